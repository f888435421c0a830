package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

/**
 * OK button: dimmed while pressed, restored on release, then the bet settings are sent. Consuming the
 * event keeps ACTION_UP delivered.
 */
class BoardOkTouchListener implements View.OnTouchListener {
	final BoardActivity activity;

	BoardOkTouchListener(BoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_CANCEL:
			activity.betSettingsView.getBtnOk().setColorFilter(null);
			break;
		case MotionEvent.ACTION_DOWN:
			activity.betSettingsView.getBtnOk().setColorFilter(ColorFilters.brightnessFilter(-30));
			break;
		case MotionEvent.ACTION_UP:
			activity.betSettingsView.getBtnOk().setColorFilter(null);
			activity.submitBetSettings();
			break;
		default:
			break;
		}
		return true;
	}

}
