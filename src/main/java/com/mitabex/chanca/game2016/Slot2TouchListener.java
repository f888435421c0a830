package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

/**
 * Second tutorial step. A hit shows stepImages[2] and hands later touches to Slot3TouchListener.
 */
class Slot2TouchListener implements View.OnTouchListener {
    final Slot1TouchListener owner;

    Slot2TouchListener(Slot1TouchListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int xa = (int) event.getX();
        int ya = (int) event.getY();
        System.out.println("samplestudio_tutxa " + xa + " " + ya);
        // Coordinates are in the switcher's own pixels, so these bounds only fit one view size.
        if (xa >= 420 && xa <= 900 && ya >= 400 && ya <= 800) {
            owner.activity.imgSwitcher.setImageResource(owner.activity.chanStepImages[2]);
            owner.activity.imgSwitcher.setOnTouchListener(new Slot3TouchListener(this));
        } else if (xa >= 1055 && xa <= 1950 && ya >= 25 && ya <= 120) {
            owner.activity.imgSwitcher.setVisibility(View.GONE);
        }
        return false;
    }
}
