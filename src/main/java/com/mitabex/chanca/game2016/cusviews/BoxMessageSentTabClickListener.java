/*
 * Click handler that switches BoxMessage to tab 2, the same tab BoxMessageSentTabIfPositiveTask
 * selects.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class BoxMessageSentTabClickListener implements View.OnClickListener 
{
	final BoxMessage boxMessage;
	
	BoxMessageSentTabClickListener(BoxMessage boxMessage)
	{
		this.boxMessage = boxMessage;
	}
	
	@Override
	public void onClick(View v) 
	{
		boxMessage.selectTab(2);
	}
}
