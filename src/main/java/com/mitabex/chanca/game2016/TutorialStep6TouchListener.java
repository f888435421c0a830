/*
 * Handles touches for step six. A touch with x 150–1770 and y 600–1100 shows step image 6 and
 * installs the step-seven listener. A touch with x 1000–1900 and y 20–120 hides the overlay.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

/**
 * Sixth tutorial step. It is installed by step five and hands off to step seven.
 */
class TutorialStep6TouchListener implements View.OnTouchListener{
    final TutorialStep5TouchListener previous;

    TutorialStep6TouchListener(TutorialStep5TouchListener previous)
    {
        this.previous = previous;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        System.out.println("acmeplay_tut2 " + x + " " + y);

        // The two boxes are tested separately, but their y ranges do not meet, so one touch
        // triggers at most one of them. For example, (800, 700) advances and (1500, 50) hides.
        if (x >= 150 && x <= 1770) {
            if (y >= 600 && y <= 1100) {
                previous.previous.previous.previous.previous.activity.imgSwitcher.setImageResource(previous.previous.previous.previous.previous.activity.chanStepImages[6]);
                previous.previous.previous.previous.previous.activity.imgSwitcher.setOnTouchListener(new TutorialStep7TouchListener(TutorialStep6TouchListener.this));
            }
        }

        if (x >= 1000 && x <= 1900) {
            if (y >= 20 && y <= 120) {
                previous.previous.previous.previous.previous.activity.imgSwitcher.setVisibility(View.GONE);
            }
        }
        return false;
    }
}
