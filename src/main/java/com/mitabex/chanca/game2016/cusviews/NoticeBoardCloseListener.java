/*
 * Click listener that runs the board's back handling, so a click can step back rather than hide.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class NoticeBoardCloseListener implements View.OnClickListener {
	final NoticeBoardView boardView;

	NoticeBoardCloseListener(NoticeBoardView boardView) {
		this.boardView = boardView;
	}

	@Override
	public void onClick(View v) {
		boardView.handleBack();
	}

}
