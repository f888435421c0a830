package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

/**
 * Fourth tutorial step. Its ServerActivity is reached through the Slot3, Slot2 and Slot1 owners.
 */
class Slot4TouchListener implements View.OnTouchListener {
    final Slot3TouchListener owner;

    Slot4TouchListener(Slot3TouchListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int xc = (int) event.getX();
        int yc = (int) event.getY();
        System.out.println("samplestudio_tutxc " + xc + " " + yc);
        // Hits use raw view pixels cut to int. Any event type inside the rectangle counts, not
        // only a tap.
        if (xc >= 470 && xc <= 1780 && yc >= 139 && yc <= 725) {
            owner.owner.owner.activity.imgSwitcher.setImageResource(owner.owner.owner.activity.chanStepImages[4]);
            owner.owner.owner.activity.imgSwitcher.setOnTouchListener(new TutorialStepOneListener(this));
        } else if (xc >= 1055 && xc <= 1950 && yc >= 25 && yc <= 120) {
            owner.owner.owner.activity.imgSwitcher.setVisibility(View.GONE);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
