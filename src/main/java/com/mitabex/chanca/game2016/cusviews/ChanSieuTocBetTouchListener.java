/*
 * Consumes every touch event by returning true, so the attached view's own touch handling never
 * runs and the event stops there.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.MotionEvent;
import android.view.View;

class ChanSieuTocBetTouchListener implements View.OnTouchListener {
    final ChanSieuTocBetView betView;

    ChanSieuTocBetTouchListener(final ChanSieuTocBetView betView) {
        this.betView = betView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
