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
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP. handleRightAction runs only on release,
        // after the filter is cleared.
        switch (event.getAction()) {
            case 3: // ACTION_CANCEL
                this.activity.actionRightButton.setColorFilter(null);
                break;
            case 0:
                this.activity.actionRightButton.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
            case 1:
                this.activity.actionRightButton.setColorFilter(null);
                this.activity.handleRightAction();
                break;
        }
        // Consuming every event keeps the release on this listener.
        return true;
    }
}
