/*
 * Click handler that opens the BoxMessage write form on each click, passing empty text and -1 as
 * the second argument.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class BoxMessageWriteClickListener implements View.OnClickListener 
{
	final BoxMessage boxMessage;
	
	BoxMessageWriteClickListener(BoxMessage boxMessage)
	{
		this.boxMessage = boxMessage;
	}
	
	@Override
	public void onClick(View v) 
	{
		boxMessage.showWriteMessage("", -1);
	}
}
