package com.mitabex.chanca.game2016.cusviews;

import android.view.MotionEvent;
import android.view.View;

/**
 * Because onTouch returns true, no click listener on the same view ever fires.
 */
class ConsumeSetGaTouchListener implements View.OnTouchListener {
    final SetGaView owner;

    ConsumeSetGaTouchListener(SetGaView setGaView) {
        owner = setGaView;
    }

    // Swallows every touch so it does not reach the views below.
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
