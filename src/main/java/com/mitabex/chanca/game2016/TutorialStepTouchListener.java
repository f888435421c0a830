package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

/**
 * Last tutorial step; its step chain leads back to the server activity.
 */
class TutorialStepTouchListener implements View.OnTouchListener {

	final TutorialStep6TouchListener step;

	TutorialStepTouchListener(TutorialStep6TouchListener tutorialstep7listener) {
		step = tutorialstep7listener;
	}

	/**
	 * Coordinates are view-relative pixels. No action is checked, so any delivered event inside
	 * the box counts.
	 */
	public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
           int i = (int) paramMotionEvent.getX();
			 int j = (int) paramMotionEvent.getY();
			System.out.println("examplestudio_tut7 " + i + " " + j);
		   // A tap inside the highlighted area ends the tutorial
		   if (i >= 450 && i <= 1100 && j >= 150 && j <= 880) {
		   step.step.step.step.tutorialStepTwo.tutorialStepOne.owner.owner.owner.owner.activity.imgSwitcher
					.setVisibility(View.GONE);
		   }
			return false;
	}

}
