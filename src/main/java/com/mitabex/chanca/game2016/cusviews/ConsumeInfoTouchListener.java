package com.mitabex.chanca.game2016.cusviews;

import android.view.MotionEvent;
import android.view.View;

/**
 * Because onTouch returns true, no click listener on the same view ever fires.
 */
class ConsumeInfoTouchListener implements View.OnTouchListener {
    final InfoUserView owner;

    ConsumeInfoTouchListener(InfoUserView infoUserView) {
        owner = infoUserView;
    }

    // Swallows every touch so it does not reach the views below.
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
