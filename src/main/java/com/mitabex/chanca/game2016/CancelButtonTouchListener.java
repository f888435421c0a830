/*
 * Drives the invite view's cancel button by hand, tinting it while pressed and hiding the board
 * views on release.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

class CancelButtonTouchListener implements View.OnTouchListener {
    final BoardActivity activity;

    CancelButtonTouchListener(BoardActivity a) {
        activity = a;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true for every action keeps this view receiving the gesture, which it needs in
        // order to get ACTION_UP after ACTION_DOWN.
        switch (event.getAction()) {
            // A cancelled gesture only clears the tint, so the board views stay up.
            case MotionEvent.ACTION_CANCEL: {
                activity.inviteView.getButtonCancel().setColorFilter(null);
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                // Tinted while pressed. ACTION_UP clears the tint, then hides the board views.
                activity.inviteView.getButtonCancel().setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
            }
            case MotionEvent.ACTION_UP: {
                activity.inviteView.getButtonCancel().setColorFilter(null);
                activity.hideBoardViews();
                break;
            }
        }
        return true;
    }
}
