package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

/**
 * Fourth tutorial step; its step chain reaches the server activity seven links up.
 */
class TutorialStep4TouchListener implements View.OnTouchListener {

	final TutorialStepThreeListener step;

	TutorialStep4TouchListener(TutorialStepThreeListener tutorialstep3listener) {
		step = tutorialstep3listener;
	}

	public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        int i = (int) paramMotionEvent.getX();
		int j = (int) paramMotionEvent.getY();
		System.out.println("examplestudio_tut4 " + i + " " + j);
		// A tap inside the highlighted area shows the next tutorial image
		if (i >= 900 && i <= 1700 && j >= 500 && j <= 1165) {
			// Swaps to tutorialImages[8] and hands further touches to step 5.
			ServerActivity server = step.tutorialStepTwo.tutorialStepOne.owner.owner.owner.owner.activity;
			server.imgSwitcher
					.setImageResource(server.chanStepImages[8]);
			step.tutorialStepTwo.tutorialStepOne.owner.owner.owner.owner.activity.imgSwitcher
					.setOnTouchListener(new TutorialStep5TouchListener(
							TutorialStep4TouchListener.this));
		}
		// A tap in the top strip closes the tutorial
		if (i >= 1000 && i <= 1900 && j >= 20 && j <= 130) {
			// The close strip here reaches y 130, against 120 in steps 5 and 6. The advance box
			// starts at y 500, so no tap matches both boxes.
			step.tutorialStepTwo.tutorialStepOne.owner.owner.owner.owner.activity.imgSwitcher
					.setVisibility(View.GONE);
		}
        if (i >= 1000 && i <= 1900 && j >= 20 && j <= 130) {
			step.tutorialStepTwo.tutorialStepOne.owner.owner.owner.owner.activity.imgSwitcher
					.setVisibility(View.GONE);
		}
		// Returning false leaves the event to the switcher's own handling.
		return false;
    }

}
