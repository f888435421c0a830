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
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP. Returning true keeps the whole gesture on
        // this listener.
        switch (event.getAction()) {
            case 3: // ACTION_CANCEL
                this.activity.beginButton.setColorFilter(null);
                break;
            case 0:
                this.activity.beginButton.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
            case 1:
                this.activity.beginButton.setColorFilter(null);
                // On release the action runs and the button is hidden, so it cannot fire again
                // until something shows it.
                this.activity.requestPingIfMany();
                this.activity.beginButton.setVisibility(8);
                break;
        }
        return true;
    }
}
