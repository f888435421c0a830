/*
 * Press feedback and close action for the cancel button in a BoardActivity's bet settings view.
 * The button is fetched from betSettingsView on every event, and the activity does the hiding.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

/**
 * Cancel button: dimmed while pressed, restored on release, then the settings panels are hidden. Returns
 * true so ACTION_UP is still received.
 */
class BoardCancelTouchListener implements View.OnTouchListener {

    final BoardActivity activity;

    BoardCancelTouchListener(BoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_CANCEL only clears the dim. A gesture taken over elsewhere leaves the panels
        // open, because only ACTION_UP calls hideBoardViews. A brightness of -30 gives the pressed
        // look.
        switch (event.getAction()) {
        case MotionEvent.ACTION_CANCEL:
            activity.betSettingsView.getButtonCancel().setColorFilter(null);
            break;
        case MotionEvent.ACTION_DOWN:
            activity.betSettingsView.getButtonCancel()
                    .setColorFilter(ColorFilters.brightnessFilter(-30));
            break;
        case MotionEvent.ACTION_UP:
            activity.betSettingsView.getButtonCancel().setColorFilter(null);
            activity.hideBoardViews();
            break;
        default:
            break;
        }
        
        return true;
    }

}
