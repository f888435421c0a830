/*
 * Gives the board's setting icon a pressed look with ColorFilters.brightnessFilter(-30) on
 * ACTION_DOWN. ACTION_CANCEL and ACTION_UP clear the tint, and only ACTION_UP opens the table
 * view, so a cancelled press never opens it.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

class BoardSettingIconTouchListener implements View.OnTouchListener
{
    final BoardActivity activity;
    
    BoardSettingIconTouchListener(final BoardActivity activity) {
        super();
        this.activity = activity;
    }
    
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                this.activity.settingIcon.setColorFilter(null);
                break;
            // On release the press tint is cleared before the settings box opens; on press the button darkens
            // by 30.
            case MotionEvent.ACTION_UP:
                this.activity.settingIcon.setColorFilter(null);
                this.activity.openTableView();
                break;
            case MotionEvent.ACTION_DOWN:
                this.activity.settingIcon.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
        }
        // Returning true for every event, including ones it ignores such as ACTION_MOVE, consumes
        // the gesture so ACTION_UP reaches this listener.
        return true;
    }
}
