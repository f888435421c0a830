/*
 * Touch handler for the board's uButton. It darkens the button while pressed. On release it
 * restores the colour, requests the next round and hides the button. A cancelled touch only
 * restores the colour.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

class BoardButtonTouchListener implements View.OnTouchListener {
    final BoardActivity activity;

    BoardButtonTouchListener(BoardActivity a) {
        activity = a;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.uButton.setColorFilter(ColorFilters
                        .brightnessFilter(-30));
                break;

            case MotionEvent.ACTION_UP:
                activity.uButton.setColorFilter(null);
                activity.requestNextRound();
                activity.uButton.setVisibility(View.GONE);
                break;

            case MotionEvent.ACTION_CANCEL:
                activity.uButton.setColorFilter(null);
                break;
        }

        // Returning true consumes every event, so the view keeps getting the rest of the gesture,
        // including ACTION_UP.
        return true;
    }
}
