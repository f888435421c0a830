/*
 * Drives the board's beginButton. Pressing darkens it and cancelling restores it. Releasing
 * restores it, calls startGameIfEnoughPlayers and then hides the button with GONE. Because the
 * button is hidden after the first release, it cannot be tapped again unless it is made visible
 * elsewhere.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

class BoardOneTimeButtonTouchListener implements View.OnTouchListener {
    final BoardActivity activity;

    BoardOneTimeButtonTouchListener(BoardActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true keeps the whole gesture on this listener.
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                this.activity.beginButton.setColorFilter(null);
                break;
            case MotionEvent.ACTION_DOWN:
                this.activity.beginButton.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
            case MotionEvent.ACTION_UP:
                this.activity.beginButton.setColorFilter(null);
                this.activity.startGameIfEnoughPlayers();
                this.activity.beginButton.setVisibility(View.GONE);
                break;
        }
        return true;
    }
}
