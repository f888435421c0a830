package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

/**
 * Third tutorial step. A hit shows stepImages[3] and hands touches to Slot4TouchListener.
 */
class Slot3TouchListener implements View.OnTouchListener {
    final Slot2TouchListener owner;

    Slot3TouchListener(Slot2TouchListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int xb = (int) event.getX();
        int yb = (int) event.getY();
        System.out.println("samplestudio_tutxb " + xb + " " + yb);
        // The band x 1055 to 1950, y 25 to 120 is shared by every step and hides the whole
        // tutorial.
        if (xb >= 525 && xb <= 1050 && yb >= 280 && yb <= 550) {
            owner.owner.activity.imgSwitcher.setImageResource(owner.owner.activity.chanStepImages[3]);
            owner.owner.activity.imgSwitcher.setOnTouchListener(new Slot4TouchListener(this));
        } else if (xb >= 1055 && xb <= 1950 && yb >= 25 && yb <= 120) {
            owner.owner.activity.imgSwitcher.setVisibility(View.GONE);
        }
        // The event is left unconsumed, as in every step.
        return false;
    }
}
