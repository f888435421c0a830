/*
 * Handles switcher touches in the first tutorial step and holds the ServerActivity that every
 * later step reaches by walking its previous fields back to this object.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

/**
 * First tutorial step. A hit shows chanStepImages[1] and hands later touches to TutorialStep2TouchListener.
 */
class TutorialStep1TouchListener implements View.OnTouchListener {
    final ServerActivity activity;

    TutorialStep1TouchListener(ServerActivity a) {
        activity = a;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int x = (int) event.getX();
        int y = (int) event.getY();
        System.out.println("codinate " + x + " " + y);
        // Int-truncated view pixels. Any action inside the box advances, not only a tap.
        if (x >= 755 && x <= 1300 && y >= 430 && y <= 750) {
            activity.imgSwitcher.setImageResource(activity.chanStepImages[1]);
            // Passing this lets step 2 reach activity. The swap applies from the next event, and
            // this listener then stops receiving touches.
            activity.imgSwitcher.setOnTouchListener(new TutorialStep2TouchListener(this));
        } else if (x >= 1055 && x <= 1950 && y >= 25 && y <= 120) {
            activity.imgSwitcher.setVisibility(View.GONE);
        }
        return false;
    }
}
