/*
 * Gives the board's actionLeftButton touch feedback and sends a completed tap to handleLeftAction.
 * ACTION_DOWN tints the button held by the activity, not the touched view v. ACTION_CANCEL removes
 * the tint, so an aborted press leaves the button unchanged. Other actions, such as moves, are
 * ignored but still consumed.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

class BoardPrimaryActionTouchListener implements View.OnTouchListener {
    final BoardActivity activity;

    BoardPrimaryActionTouchListener(BoardActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent event) {
        // handleLeftAction runs only on release, after the filter is cleared.
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                this.activity.actionLeftButton.setColorFilter(null);
                break;
            case MotionEvent.ACTION_DOWN:
                this.activity.actionLeftButton.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
            case MotionEvent.ACTION_UP:
                this.activity.actionLeftButton.setColorFilter(null);
                this.activity.handleLeftAction();
                break;
        }
        return true;
    }
}
