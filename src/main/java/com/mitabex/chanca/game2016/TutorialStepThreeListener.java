package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

/**
 * Third tutorial touch handler. It is installed by step two and replaces itself with the step-four
 * handler when the advance box is hit.
 */
class TutorialStepThreeListener implements View.OnTouchListener {
    final TutorialStepTwoListener tutorialStepTwo;

    TutorialStepThreeListener(TutorialStepTwoListener tutorialStepTwo) {
        this.tutorialStepTwo = tutorialStepTwo;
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
                // Step three shows image 7, after steps one and two showed images 5 and 6.
                tutorialStepTwo.tutorialStepOne.owner.owner.owner.owner.activity.imgSwitcher.setImageResource(tutorialStepTwo.tutorialStepOne.owner.owner.owner.owner.activity.chanStepImages[7]);
                tutorialStepTwo.tutorialStepOne.owner.owner.owner.owner.activity.imgSwitcher.setOnTouchListener(new TutorialStep4TouchListener(this));
            }
        }

        if (x >= 1000 && x <= 1900) {
            if (y >= 20 && y <= 120) {
                tutorialStepTwo.tutorialStepOne.owner.owner.owner.owner.activity.imgSwitcher.setVisibility(View.GONE);
            }
        }
        // Returning false leaves the event unconsumed.
        return false;
    }
}
