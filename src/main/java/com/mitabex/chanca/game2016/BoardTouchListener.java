/*
 * Touch handler that calls showBoard when a touch is released. Press and cancel do nothing.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

class BoardTouchListener implements View.OnTouchListener {
    final BoardActivity activity;

    BoardTouchListener(BoardActivity a) {
        activity = a;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                activity.showBoard();
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        // Returning true even for ignored actions is what lets ACTION_UP arrive. A view that
        // declines ACTION_DOWN gets no further events from that gesture.
        return true;
    }
}
