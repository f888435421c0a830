/*
 * Handles touches on the tutorial image switcher at step ten. It reads the touch point, advances
 * to the next image when the point is inside one box, and hides the switcher when it is inside
 * another. The server activity is reached by walking nine previous links back, so every earlier
 * step must keep its previous reference.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

/**
 * Tenth tutorial step; its step chain leads back through the earlier steps to the server activity.
 */
class TutorialStep10TouchListener implements View.OnTouchListener {

	final TutorialStep9TouchListener previous;

	TutorialStep10TouchListener(TutorialStep9TouchListener previous) {
		this.previous = previous;
	}

	public boolean onTouch(View view, MotionEvent event) {
        // getX and getY are relative to the touched view, and the casts truncate them, so an x of
        // 1600.7 still counts as inside the box.
        int x = (int) event.getX();
		int y = (int) event.getY();
		System.out.println("examplestudio_tut6 " + x + " " + y);
		// A tap inside the highlighted area shows the next tutorial image
		if (x >= 250 && x <= 1600 && y >= 150 && y <= 1280)
		{
			// Swaps to chanStepImages[10] and hands further touches to the last step.
			ServerActivity server = previous.previous.previous.previous.previous.previous.previous.previous.previous.activity;
			server.imgSwitcher
					.setImageResource(server.chanStepImages[10]);
			// The new listener replaces this one, so later touches go to step eleven, which
			// receives this step and can walk the same chain back.
			previous.previous.previous.previous.previous.previous.previous.previous.previous.activity.imgSwitcher
					.setOnTouchListener(new TutorialStep11TouchListener(
							TutorialStep10TouchListener.this));
		}
		// A tap in the top strip closes the tutorial
		if (x >= 1000 && x <= 1900 && y >= 20 && y <= 120)
		{
			// The two boxes never overlap (y 20–120 against 150–1280), so one tap either advances
			// or closes.
			previous.previous.previous.previous.previous.previous.previous.previous.previous.activity.imgSwitcher
					.setVisibility(View.GONE);
		}
		// Returning false leaves the event to the switcher's own handling.
		return false;
	}
}
