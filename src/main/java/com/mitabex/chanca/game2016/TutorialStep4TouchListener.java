/*
 * Handles touches for step four of the tutorial overlay shown in imgSwitcher. A touch in one box
 * shows step image 4 and hands off to step five; a touch in another box hides the overlay.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

/**
 * Fourth tutorial step. Its ServerActivity is reached through steps 3, 2 and 1.
 */
class TutorialStep4TouchListener implements View.OnTouchListener {
    final TutorialStep3TouchListener previous;

    TutorialStep4TouchListener(TutorialStep3TouchListener previous) {
        this.previous = previous;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Coordinates are view pixels truncated to int. For example, a touch at (500, 200) falls
        // in the advance box, and one at (1500, 60) falls in the hide box.
        int x = (int) event.getX();
        int y = (int) event.getY();
        System.out.println("samplestudio_tutxc " + x + " " + y);
        if (x >= 470 && x <= 1780 && y >= 139 && y <= 725) {
            previous.previous.previous.activity.imgSwitcher.setImageResource(previous.previous.previous.activity.chanStepImages[4]);
            previous.previous.previous.activity.imgSwitcher.setOnTouchListener(new TutorialStep5TouchListener(this));
        } else if (x >= 1055 && x <= 1950 && y >= 25 && y <= 120) {
            previous.previous.previous.activity.imgSwitcher.setVisibility(View.GONE);
        }
        // The event's action is never checked, so the boxes are tested on every event that reaches
        // this listener. It returns false each time.
        return false;
    }
}
