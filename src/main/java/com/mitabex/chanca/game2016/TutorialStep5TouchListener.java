package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

/**
 * Fifth tutorial step; its step chain leads back to the server activity.
 */
class TutorialStep5TouchListener implements View.OnTouchListener {
    final TutorialStep4TouchListener step;

    TutorialStep5TouchListener(TutorialStep4TouchListener step4TouchListener) {
        step = step4TouchListener;
    }

    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        int i = (int) paramMotionEvent.getX();
		int j = (int) paramMotionEvent.getY();
		System.out.println("examplestudio_tut5 " + i + " " + j);
		// A tap inside the highlighted area shows the next tutorial image
		if (i > 150 && i <= 1770 && j >= 230 && j <= 1100)
		{
			// The left edge is exclusive (x > 150), unlike the other bounds. Swaps to
			// tutorialImages[9] and hands touches to step 6.
			ServerActivity server = step.step.tutorialStepTwo.tutorialStepOne.owner.owner.owner.owner.activity;
			server.imgSwitcher
					.setImageResource(server.chanStepImages[9]);
			step.step.tutorialStepTwo.tutorialStepOne.owner.owner.owner.owner.activity.imgSwitcher
					.setOnTouchListener(new TutorialStep6TouchListener(
							TutorialStep5TouchListener.this));
		}
        // A tap in the top strip closes the tutorial
        if (i >= 1000 && i <= 1900 && j >= 20 && j <= 120)
		{
			// No tap can match both boxes: y 20–120 lies above the 230–1100 band.
			step.step.tutorialStepTwo.tutorialStepOne.owner.owner.owner.owner.activity.imgSwitcher
					.setVisibility(View.GONE);
		}
		// Returning false leaves the event to the switcher's own handling.
		return false;
    }
}
