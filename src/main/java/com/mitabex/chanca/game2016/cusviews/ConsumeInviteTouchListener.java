package com.mitabex.chanca.game2016.cusviews;

import android.view.MotionEvent;
import android.view.View;

/**
 * Because onTouch returns true, no click listener on the same view ever fires.
 */
class ConsumeInviteTouchListener implements View.OnTouchListener {
    final InviteView owner;

    ConsumeInviteTouchListener(InviteView inviteView) {
        owner = inviteView;
    }

    // Swallows every touch so it does not reach the views below.
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
