/*
 * Drives the server screen's ivKhoBau image as a press button, reading the image from the activity
 * on every event instead of holding it. ACTION_DOWN darkens it with brightnessFilter(-30) and
 * ACTION_CANCEL clears the tint. ACTION_UP clears the tint and calls openTreasure.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;
import com.mitabex.chanca.util.ColorFilters;

/**
 * Gives the treasure button a press effect and fires its click on release.
 */
class KhoBauTouchListener implements View.OnTouchListener {

    final ServerActivity activity;

    KhoBauTouchListener(ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL: {
                activity.ivKhoBau.setColorFilter(null);
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                // The button is darkened only while the finger is down.
                activity.ivKhoBau.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
            }
            case MotionEvent.ACTION_UP: {
                // The tint is removed before openTreasure runs, so the image is restored whatever
                // that call shows next.
                activity.ivKhoBau.setColorFilter(null);
                activity.openTreasure();
            }
        }
        // Returning true keeps this view receiving the gesture, so the ACTION_UP arrives.
        return true;
    }
}
