/*
 * Touch listener that gives an ImageView set at construction a pressed tint and calls the server
 * activity's openNotify on release. It matches ServerBackTouchListener step for step except for
 * the release action, and only the stored image is tinted, never the View passed to onTouch.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.mitabex.chanca.util.ColorFilters;

/**
 * A press button on the server screen that opens the notice on release.
 */
class ServerNotifyTouchListener implements View.OnTouchListener {
    final ServerActivity activity;
    final ImageView view;

    ServerNotifyTouchListener(ServerActivity a, ImageView v) {
        activity = a;
        view = v;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL: {
                // A cancelled gesture restores the image but never opens the notice.
                view.setColorFilter(null);
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                // Tints the image while the finger is down. ACTION_UP clears it again.
                view.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
            }
            case MotionEvent.ACTION_UP: {
                view.setColorFilter(null);
                activity.openNotify();
                break;
            }
        }
        // Returning true claims the gesture, so the later ACTION_UP is delivered here and triggers
        // openNotify.
        return true;
    }
}
