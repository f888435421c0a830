/*
 * Gives the activity's bocUChiuButton press feedback and calls requestStatus when a touch is
 * released. The button is read from the activity on every event, so replacing that field changes
 * which view gets tinted.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

class BoardBocUChiuTouchListener implements View.OnTouchListener {
    final BoardActivity activity;

    BoardBocUChiuTouchListener(BoardActivity a) {
        activity = a;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.bocUChiuButton.setColorFilter(ColorFilters
                        .brightnessFilter(-30));
                break;
            case MotionEvent.ACTION_UP:
                activity.bocUChiuButton.setColorFilter(null);
                activity.requestStatus();
                break;
            // Cancel clears the tint without calling requestStatus.
            case MotionEvent.ACTION_CANCEL:
                activity.bocUChiuButton.setColorFilter(null);
                break;
        }
        // Returning true keeps the gesture here, so ACTION_UP arrives.
        return true;
    }
}
