/*
 * Touch listener for the top tour screen's imgBack. A press darkens it, a cancel clears it, and a
 * release clears it and calls leaveToServer.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

/**
 * Back button of the top tour screen.
 */
class TopTourChanVuongBackListener implements View.OnTouchListener {
    final TopTourChanVuongActivity activity;

    TopTourChanVuongBackListener(TopTourChanVuongActivity a) {
        activity = a;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL: {
                // A cancel never calls leaveToServer, so an interrupted press leaves the screen
                // where it is.
                activity.imgBack.setColorFilter(null);
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                // Tinted while pressed. ACTION_UP clears the tint and returns to the server
                // screen.
                activity.imgBack.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
            }
            case MotionEvent.ACTION_UP: {
                activity.imgBack.setColorFilter(null);
                activity.leaveToServer();
                break;
            }
        }
        // Consuming the gesture is what lets ACTION_UP arrive here.
        return true;
    }
}
