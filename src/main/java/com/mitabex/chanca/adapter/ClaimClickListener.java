/*
 * Starts a background claim for one mission and at once shows the claimed image on its button,
 * before any server answer.
 */
package com.mitabex.chanca.adapter;

import android.view.View;

import com.mitabex.chanca.R;
import com.mitabex.chanca.game2016.cusviews.DontPressWithParentButton;

import app.game.core.model.MissionItem;

class ClaimClickListener implements View.OnClickListener 
{
	final MissionItem mission;
	final DontPressWithParentButton button;
	final MissionAdapter adapter;
	
	ClaimClickListener(MissionAdapter adapter, MissionItem mission, DontPressWithParentButton button)
	{
		this.adapter = adapter;
		this.mission = mission;
		this.button = button;
	}
	
	public void onClick(View v) {
		  // The mission id becomes params[0] of the adapter's ClaimTask, whose result is handed
		  // back to the adapter on the UI thread.
		  adapter.new ClaimTask().execute(mission.getId());
		  button.setBackgroundResource(R.drawable.btn_da_nhan);
	  }
}
