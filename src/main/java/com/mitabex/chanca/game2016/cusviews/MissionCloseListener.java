/*
 * Click listener that calls hide on the MissionView it holds, ignoring which view was clicked.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class MissionCloseListener implements View.OnClickListener {
	final MissionView missionView;

	MissionCloseListener(MissionView missionView) {
		this.missionView = missionView;
	}

	@Override
	public void onClick(View v) {
		missionView.hide();
	}

}
