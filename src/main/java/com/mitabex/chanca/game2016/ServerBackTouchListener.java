/*
 * Touch listener that gives an ImageView passed at construction a pressed tint and logs the server
 * activity out on release. The image is stored on its own, and the View argument of onTouch is
 * never used, so the tint always goes to the stored image.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.mitabex.chanca.util.ColorFilters;

/**
 * Same press behaviour as ServerNotifyTouchListener, but release logs out.
 */
class ServerBackTouchListener implements View.OnTouchListener {
    final ServerActivity activity;
    final ImageView view;

    ServerBackTouchListener(ServerActivity a, ImageView v) {
        activity = a;
        view = v;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL: {
                // A cancelled gesture only clears the tint and never logs out.
                view.setColorFilter(null);
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                // Tints the image while pressed. ACTION_UP clears the tint before logging out.
                view.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
            }
            case MotionEvent.ACTION_UP: {
                view.setColorFilter(null);
                activity.logout();
                break;
            }
        }
        // Consuming the gesture keeps ACTION_UP coming here, which is what triggers logout.
        return true;
    }
}
