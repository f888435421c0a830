/*
 * Touch handler that returns true for every event. It consumes all touches so they never reach the
 * views behind the ranking panel.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.MotionEvent;
import android.view.View;

class XepHangTouchListener implements View.OnTouchListener {
    final XepHangView xepHangView;

    XepHangTouchListener(final XepHangView xepHangView) {
        this.xepHangView = xepHangView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
