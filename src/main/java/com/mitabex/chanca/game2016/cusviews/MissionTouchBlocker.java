package com.mitabex.chanca.game2016.cusviews;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for the mission view. onTouch never reads the stored view.
 */
class MissionTouchBlocker implements View.OnTouchListener {
	final MissionView missionView;

	MissionTouchBlocker(MissionView missionView) {
		this.missionView = missionView;
	}

	// Consumes every touch so it does not reach the views underneath.
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
