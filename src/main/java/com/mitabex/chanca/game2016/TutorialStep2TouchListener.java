/*
 * Handles switcher touches in the second tutorial step, reaching ServerActivity through the step-1
 * listener it was built with.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

/**
 * Second tutorial step. A hit shows chanStepImages[2] and hands later touches to TutorialStep3TouchListener.
 */
class TutorialStep2TouchListener implements View.OnTouchListener {
    final TutorialStep1TouchListener previous;

    TutorialStep2TouchListener(TutorialStep1TouchListener previous) {
        this.previous = previous;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int x = (int) event.getX();
        int y = (int) event.getY();
        System.out.println("samplestudio_tutxa " + x + " " + y);
        // Coordinates are in the switcher's own pixels, so these bounds only fit one view size.
        if (x >= 420 && x <= 900 && y >= 400 && y <= 800) {
            previous.activity.imgSwitcher.setImageResource(previous.activity.chanStepImages[2]);
            // Passing this adds one link to the chain, so step 3 reaches the activity in two hops.
            previous.activity.imgSwitcher.setOnTouchListener(new TutorialStep3TouchListener(this));
        } else if (x >= 1055 && x <= 1950 && y >= 25 && y <= 120) {
            // The close strip hides the switcher but keeps this listener attached, so if the
            // switcher is shown again, touches still start at step 2.
            previous.activity.imgSwitcher.setVisibility(View.GONE);
        }
        return false;
    }
}
