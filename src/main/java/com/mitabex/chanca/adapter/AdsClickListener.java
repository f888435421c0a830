/*
 * Mission row click handler that logs the tap, then asks the adapter's context, cast to
 * ServerActivity, to play a video ad.
 */
package com.mitabex.chanca.adapter;

import android.util.Log;
import android.view.View;

import com.mitabex.chanca.game2016.ServerActivity;

class AdsClickListener implements View.OnClickListener 
{
	final MissionAdapter adapter;
	
	AdsClickListener(MissionAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	  public void onClick(View v) {
		    Log.i("Mission", "Open ads ");
		    ((ServerActivity)adapter.context).showVideoAd();
		  }
}
