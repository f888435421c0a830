package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

/**
 * First tutorial touch handler. It advances to step two or hides the overlay.
 */
class TutorialStepOneListener implements View.OnTouchListener {
    final Slot4TouchListener owner;

    TutorialStepOneListener(Slot4TouchListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        System.out.println("acmeplay_tutxd " + x + " " + y);

        // The close box is tested only when x is outside 105–500, because of the else.
        if (x >= 105 && x <= 500) {
            if (y >= 615 && y <= 1100) {
                // Shows image 5 and swaps in the step-two listener.
                owner.owner.owner.owner.activity.imgSwitcher.setImageResource(owner.owner.owner.owner.activity.chanStepImages[5]);
                owner.owner.owner.owner.activity.imgSwitcher.setOnTouchListener(new TutorialStepTwoListener(TutorialStepOneListener.this));
            }
        }
        else if(x >= 1055 && x <= 1950)
        {
            if (y >= 25 && y <= 120) {
                owner.owner.owner.owner.activity.imgSwitcher.setVisibility(View.GONE);
            }
        }
        return false;
    }
}
