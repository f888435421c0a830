package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

/**
 * Sixth tutorial step; its step chain leads back through the earlier steps to the server activity.
 */
class TutorialStep6TouchListener implements View.OnTouchListener {

	final TutorialStep5TouchListener step;

	TutorialStep6TouchListener(TutorialStep5TouchListener step5tut) {
		step = step5tut;
	}

	public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        int i = (int) paramMotionEvent.getX();
		int j = (int) paramMotionEvent.getY();
		System.out.println("examplestudio_tut6 " + i + " " + j);
		// A tap inside the highlighted area shows the next tutorial image
		if (i >= 250 && i <= 1600 && j >= 150 && j <= 1280)
		{
			// Swaps to tutorialImages[10] and hands further touches to the last step.
			ServerActivity server = step.step.step.tutorialStepTwo.tutorialStepOne.owner.owner.owner.owner.activity;
			server.imgSwitcher
					.setImageResource(server.chanStepImages[10]);
			step.step.step.tutorialStepTwo.tutorialStepOne.owner.owner.owner.owner.activity.imgSwitcher
					.setOnTouchListener(new TutorialStepTouchListener(
							TutorialStep6TouchListener.this));
		}
		// A tap in the top strip closes the tutorial
		if (i >= 1000 && i <= 1900 && j >= 20 && j <= 120)
		{
			// The two boxes never overlap (y 20–120 against 150–1280), so one tap either advances
			// or closes.
			step.step.step.tutorialStepTwo.tutorialStepOne.owner.owner.owner.owner.activity.imgSwitcher
					.setVisibility(View.GONE);
		}
		// Returning false leaves the event to the switcher's own handling.
		return false;
	}
}
