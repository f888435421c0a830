/*
 * Gives the InfoUserView back button pressed-state feedback with a colour filter and, on release,
 * switches the panel from changeMkView back to infoView.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

class BackButtonTouchListener implements View.OnTouchListener {
    final InfoUserView owner;

    BackButtonTouchListener(InfoUserView infoUserView) {
        owner = infoUserView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            // A cancelled gesture only clears the darkening and leaves the visible panel
            // unchanged, unlike ACTION_UP.
            case MotionEvent.ACTION_CANCEL:
                owner.backButton.setColorFilter(null);
                break;
            // Darken the button by 30 while it is pressed.
            case MotionEvent.ACTION_DOWN:
                owner.backButton.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
            // On release: restore the button colour, then swap changeMkView out for infoView.
            case MotionEvent.ACTION_UP:
                owner.backButton.setColorFilter(null);
                owner.changeMkView.setVisibility(View.GONE);
                owner.infoView.setVisibility(View.VISIBLE);
                break;
        }
        // Returns true for every action, unmatched ones included, so this listener consumes the
        // whole gesture and no click event reaches the button.
        return true;
    }
}
