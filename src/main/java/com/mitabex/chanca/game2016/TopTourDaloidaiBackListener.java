/*
 * Touch listener for TopTourDaloidaiActivity's backImage, following the same press, cancel and
 * release pattern as the other back buttons.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

/**
 * Back button: dimmed while pressed, restored on release, then returnToServer is called. Returning
 * true keeps ACTION_UP coming.
 */
class TopTourDaloidaiBackListener implements View.OnTouchListener {
    final TopTourDaloidaiActivity activity;

    TopTourDaloidaiBackListener(TopTourDaloidaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent event) {
        switch (event.getAction()) {
        // A cancelled press restores the image but does not leave the screen.
        case MotionEvent.ACTION_CANCEL:
            activity.backImage.setColorFilter(null);
            break;
        case MotionEvent.ACTION_DOWN:
            activity.backImage.setColorFilter(ColorFilters.brightnessFilter(-30));
            break;
        case MotionEvent.ACTION_UP:
            activity.backImage.setColorFilter(null);
            activity.returnToServer();
            break;
        // Moves and other actions fall through to here and change nothing, yet they are still
        // consumed.
        default:
            break;
        }

        return true;
    }
}
