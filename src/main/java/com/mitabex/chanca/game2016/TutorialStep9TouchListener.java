/*
 * Handles switcher touches in the ninth tutorial step, using a wide box over most of the view to
 * advance and the shared top strip to close.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

/**
 * Ninth tutorial step; its step chain leads back to the server activity.
 */
class TutorialStep9TouchListener implements View.OnTouchListener {
    /**
     * Step 8's listener, the first of eight hops back to step 1 and its activity.
     */
    final TutorialStep8TouchListener previous;

    TutorialStep9TouchListener(TutorialStep8TouchListener previous) {
        this.previous = previous;
    }

    public boolean onTouch(View view, MotionEvent event) {
        // Truncating to int drops the fraction, so a touch at 150.9 becomes 150 and fails the
        // exclusive left edge.
        int x = (int) event.getX();
		int y = (int) event.getY();
		System.out.println("examplestudio_tut5 " + x + " " + y);
		// A tap inside the highlighted area shows the next tutorial image
		if (x > 150 && x <= 1770 && y >= 230 && y <= 1100)
		{
			// The left edge is exclusive (x > 150), unlike the other bounds. Swaps to
			// chanStepImages[9] and hands touches to step 10.
			ServerActivity server = previous.previous.previous.previous.previous.previous.previous.previous.activity;
			server.imgSwitcher
					.setImageResource(server.chanStepImages[9]);
			// Handing this to step 10 lets that listener reach the activity in nine hops.
			previous.previous.previous.previous.previous.previous.previous.previous.activity.imgSwitcher
					.setOnTouchListener(new TutorialStep10TouchListener(
							TutorialStep9TouchListener.this));
		}
        // A tap in the top strip closes the tutorial
        if (x >= 1000 && x <= 1900 && y >= 20 && y <= 120)
		{
			// No tap can match both boxes: y 20–120 lies above the 230–1100 band.
			previous.previous.previous.previous.previous.previous.previous.previous.activity.imgSwitcher
					.setVisibility(View.GONE);
		}
		// Returning false leaves the event to the switcher's own handling.
		return false;
    }
}
