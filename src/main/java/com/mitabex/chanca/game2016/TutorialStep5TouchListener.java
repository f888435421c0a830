/*
 * Handles touches for step five. A touch with x 105–500 and y 615–1100 advances to step six. A
 * touch with x 1055–1950 and y 25–120 hides the overlay.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

/**
 * Fifth tutorial step. It advances to step six or hides the overlay.
 */
class TutorialStep5TouchListener implements View.OnTouchListener {
    final TutorialStep4TouchListener previous;

    TutorialStep5TouchListener(TutorialStep4TouchListener previous) {
        this.previous = previous;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        System.out.println("acmeplay_tutxd " + x + " " + y);

        // The two x ranges do not overlap, so a touch can match at most one box. For example,
        // (300, 800) advances, (1200, 80) hides, and (300, 80) does nothing, because its x picks
        // the first box but its y misses it.
        if (x >= 105 && x <= 500) {
            if (y >= 615 && y <= 1100) {
                // Shows image 5 and swaps in the step-six listener.
                previous.previous.previous.previous.activity.imgSwitcher.setImageResource(previous.previous.previous.previous.activity.chanStepImages[5]);
                previous.previous.previous.previous.activity.imgSwitcher.setOnTouchListener(new TutorialStep6TouchListener(TutorialStep5TouchListener.this));
            }
        }
        else if(x >= 1055 && x <= 1950)
        {
            if (y >= 25 && y <= 120) {
                previous.previous.previous.previous.activity.imgSwitcher.setVisibility(View.GONE);
            }
        }
        // Four previous hops reach step one, whose activity holds imgSwitcher. The listener is
        // replaced only when the touch advances the tutorial.
        return false;
    }
}
