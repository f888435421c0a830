/*
 * Handles switcher touches in the eighth tutorial step, either advancing to image 8 and step 9 or
 * hiding the switcher, with every box tested on every event.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

/**
 * Eighth tutorial step; its step chain reaches the server activity seven links up.
 */
class TutorialStep8TouchListener implements View.OnTouchListener {

	/**
	 * Kept only as a link: this class reads nothing from step 7 except its chain of previous
	 * fields.
	 */
	final TutorialStep7TouchListener previous;

	TutorialStep8TouchListener(TutorialStep7TouchListener previous) {
		this.previous = previous;
	}

	public boolean onTouch(View view, MotionEvent event) {
        int x = (int) event.getX();
		int y = (int) event.getY();
		System.out.println("examplestudio_tut4 " + x + " " + y);
		// A tap inside the highlighted area shows the next tutorial image
		if (x >= 900 && x <= 1700 && y >= 500 && y <= 1165) {
			// Swaps to chanStepImages[8] and hands further touches to step 9.
			ServerActivity server = previous.previous.previous.previous.previous.previous.previous.activity;
			// The image changes before the listener swap. The new step-9 listener handles events
			// from the next one on, since this call is already running.
			server.imgSwitcher
					.setImageResource(server.chanStepImages[8]);
			// Step 9 receives this step, so its own chain is one hop longer: eight hops to the
			// activity.
			previous.previous.previous.previous.previous.previous.previous.activity.imgSwitcher
					.setOnTouchListener(new TutorialStep9TouchListener(
							TutorialStep8TouchListener.this));
		}
		// A tap in the top strip closes the tutorial
		if (x >= 1000 && x <= 1900 && y >= 20 && y <= 130) {
			// The close strip here reaches y 130, against 120 in steps 9 and 10. The advance box
			// starts at y 500, so no tap matches both boxes.
			previous.previous.previous.previous.previous.previous.previous.activity.imgSwitcher
					.setVisibility(View.GONE);
		}
        if (x >= 1000 && x <= 1900 && y >= 20 && y <= 130) {
			previous.previous.previous.previous.previous.previous.previous.activity.imgSwitcher
					.setVisibility(View.GONE);
		}
		// Returning false leaves the event to the switcher's own handling.
		return false;
    }

}
