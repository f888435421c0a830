/*
 * Click handler for web-type missions: it logs the url, asks the hosting ServerActivity to open it
 * in a web dialog, then hides that activity's mission view.
 */
package com.mitabex.chanca.adapter;

import android.util.Log;
import android.view.View;

import com.mitabex.chanca.game2016.ServerActivity;

import app.game.core.model.MissionItem;

class OpenWebClickListener implements View.OnClickListener 
{
	final MissionItem mission;
	final MissionAdapter adapter;
	
	OpenWebClickListener(MissionAdapter adapter, MissionItem mission)
	{
		this.adapter = adapter;
		this.mission = mission;
	}
	
	  public void onClick(View v) {
		    Log.i("Mission", "Open webview " + mission.url);
		    ((ServerActivity)adapter.context).openWebDialog(mission.url);
		    ((ServerActivity)adapter.context).missionView.hide();
		  }
}
