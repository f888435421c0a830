package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

/**
 * OK button: dimmed while pressed, restored on release, then confirmAction runs. Consuming the
 * event keeps ACTION_UP delivered.
 */
class BoardOkTouchListener implements View.OnTouchListener {
	final BoardActivity activity;

	BoardOkTouchListener(BoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			activity.actionPanel.getBtnOk().setColorFilter(ColorFilters.brightnessFilter(-30));
			break;
		case MotionEvent.ACTION_UP:
			activity.actionPanel.getBtnOk().setColorFilter(null);
			activity.confirmAction();
			break;
		default:
			break;
		}
		return true;
	}

}
