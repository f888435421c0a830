package com.mitabex.chanca.game2016.cusviews;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for the notice board. onTouch never reads the stored view.
 */
class NoticeBoardTouchBlocker implements View.OnTouchListener {
	final NoticeBoardView boardView;

	NoticeBoardTouchBlocker(NoticeBoardView boardView) {
		this.boardView = boardView;
	}

	// Consumes every touch so it does not reach the views underneath.
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
