/*
 * Handles switcher touches in the third tutorial step. The advance box is tested first, and the
 * close strip only when the advance box missed.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

/**
 * Third tutorial step. A hit shows chanStepImages[3] and hands touches to TutorialStep4TouchListener.
 */
class TutorialStep3TouchListener implements View.OnTouchListener {
    final TutorialStep2TouchListener previous;

    TutorialStep3TouchListener(TutorialStep2TouchListener previous) {
        this.previous = previous;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int x = (int) event.getX();
        int y = (int) event.getY();
        System.out.println("samplestudio_tutxb " + x + " " + y);
        // The band x 1055 to 1950, y 25 to 120 is shared by every step and hides the whole
        // tutorial.
        if (x >= 525 && x <= 1050 && y >= 280 && y <= 550) {
            // Two hops reach step 1, the only link holding the activity; step 4 will need three.
            previous.previous.activity.imgSwitcher.setImageResource(previous.previous.activity.chanStepImages[3]);
            // The step-4 listener receives this, so its chain back to the activity stays unbroken.
            previous.previous.activity.imgSwitcher.setOnTouchListener(new TutorialStep4TouchListener(this));
        } else if (x >= 1055 && x <= 1950 && y >= 25 && y <= 120) {
            previous.previous.activity.imgSwitcher.setVisibility(View.GONE);
        }
        // The event is left unconsumed, as in every step.
        return false;
    }
}
