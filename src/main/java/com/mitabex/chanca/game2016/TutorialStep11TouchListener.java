/*
 * Final listener in the tutorial chain. It never installs a successor and has no close strip, so
 * only a touch in its box changes anything, and that touch hides the switcher.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

/**
 * Last tutorial step; its step chain leads back to the server activity.
 */
class TutorialStep11TouchListener implements View.OnTouchListener {

	final TutorialStep10TouchListener previous;

	TutorialStep11TouchListener(TutorialStep10TouchListener previous) {
		this.previous = previous;
	}

	/**
	 * Coordinates are view-relative pixels. No action is checked, so any delivered event inside
	 * the box counts.
	 */
	public boolean onTouch(View view, MotionEvent event) {
           int x = (int) event.getX();
			 int y = (int) event.getY();
			System.out.println("examplestudio_tut7 " + x + " " + y);
		   // A tap inside the highlighted area ends the tutorial
		   if (x >= 450 && x <= 1100 && y >= 150 && y <= 880) {
		   // Ten previous hops walk back through steps 10 to 1, and only step 1 holds the
		   // activity.
		   previous.previous.previous.previous.previous.previous.previous.previous.previous.previous.activity.imgSwitcher
					.setVisibility(View.GONE);
		   }
			return false;
	}

}
