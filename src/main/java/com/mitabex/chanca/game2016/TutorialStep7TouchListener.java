/*
 * Handles switcher touches in the seventh tutorial step: a touch in the lower box shows image 7
 * and installs step 8, and a touch in the top strip hides the switcher.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

/**
 * Seventh tutorial step. It is installed by step six and replaces itself with the step-eight
 * handler when the advance box is hit.
 */
class TutorialStep7TouchListener implements View.OnTouchListener {
    /**
     * Six hops through this field and its predecessors reach step 1, which holds the activity.
     */
    final TutorialStep6TouchListener previous;

    TutorialStep7TouchListener(TutorialStep6TouchListener previous) {
        this.previous = previous;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        System.out.println("acmeplay_tut3 " + x + " " + y);

        // Both boxes are inclusive and in raw view pixels. The action type is not checked, so any
        // event inside a box acts.
        if (x >= 1000 && x <= 1800) {
            if (y >= 600 && y <= 1165) {
                // Step seven shows image 7, after steps five and six showed images 5 and 6.
                previous.previous.previous.previous.previous.previous.activity.imgSwitcher.setImageResource(previous.previous.previous.previous.previous.previous.activity.chanStepImages[7]);
                previous.previous.previous.previous.previous.previous.activity.imgSwitcher.setOnTouchListener(new TutorialStep8TouchListener(this));
            }
        }

        // Tested without else, but the strip's y range of 20 to 120 lies above the advance box,
        // which starts at 600, so one event fires at most one branch. The strip spans x 1000 to
        // 1900, not the 1055 to 1950 used in steps 1 to 3.
        if (x >= 1000 && x <= 1900) {
            if (y >= 20 && y <= 120) {
                previous.previous.previous.previous.previous.previous.activity.imgSwitcher.setVisibility(View.GONE);
            }
        }
        // Returning false leaves the event unconsumed.
        return false;
    }
}
