/*
 * Gives the board's actionRightButton touch feedback and sends a completed tap to
 * handleRightAction. ACTION_DOWN applies a -30 brightness filter to the button held by the
 * activity, not the touched view v. ACTION_CANCEL removes the filter, so an aborted press leaves
 * no tint. Moves and other actions are ignored but still consumed.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

class BoardSecondaryActionTouchListener implements View.OnTouchListener {
    final BoardActivity activity;

    BoardSecondaryActionTouchListener(BoardActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent event) {
        // handleRightAction runs only on release, after the filter is cleared.
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                this.activity.actionRightButton.setColorFilter(null);
                break;
            case MotionEvent.ACTION_DOWN:
                this.activity.actionRightButton.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
            case MotionEvent.ACTION_UP:
                this.activity.actionRightButton.setColorFilter(null);
                this.activity.handleRightAction();
                break;
        }
        return true;
    }
}
