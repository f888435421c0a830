/*
 * Touch listener for LixiView that hides its info image on any touch and returns true, so the
 * event goes no further.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.MotionEvent;
import android.view.View;

class LixiTouchListener implements View.OnTouchListener {
    final LixiView lixiView;

    LixiTouchListener(LixiView lixiView) {
        this.lixiView = lixiView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        lixiView.infoView.setVisibility(View.GONE);
        return true;
    }
}
