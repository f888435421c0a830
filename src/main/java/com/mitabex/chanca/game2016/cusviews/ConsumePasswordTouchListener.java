package com.mitabex.chanca.game2016.cusviews;

import android.view.MotionEvent;
import android.view.View;

/**
 * Because onTouch returns true, no click listener on the same view ever fires.
 */
class ConsumePasswordTouchListener implements View.OnTouchListener {
    final SetPasswordView owner;

    ConsumePasswordTouchListener(SetPasswordView setPasswordView) {
        owner = setPasswordView;
    }

    // Swallows every touch so it does not reach the views below.
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
