/*
 * Gives an image a pressed look and asks the board activity to join the game when the touch is
 * released. ACTION_DOWN darkens the view with a -30 brightness filter. ACTION_CANCEL clears it, so
 * an aborted touch does nothing. Returning true claims the gesture, so its later events reach this
 * listener.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.mitabex.chanca.util.ColorFilters;

class BoardImageTouchListener implements View.OnTouchListener {
    final BoardActivity activity;
    final ImageView view;

    BoardImageTouchListener(BoardActivity activity, ImageView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent event) {
        // The filter is applied to the given view, while requestJoinGame runs on release.
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                this.view.setColorFilter(null);
                break;
            case MotionEvent.ACTION_DOWN:
                this.view.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
            case MotionEvent.ACTION_UP:
                this.view.setColorFilter(null);
                this.activity.requestJoinGame();
                break;
        }
        return true;
    }
}
