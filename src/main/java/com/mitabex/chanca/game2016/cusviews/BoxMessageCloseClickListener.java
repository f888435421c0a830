/*
 * Click handler that hides the BoxMessage it was built with whenever the attached view is clicked.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class BoxMessageCloseClickListener implements View.OnClickListener 
{
	final BoxMessage boxMessage;
	
	BoxMessageCloseClickListener(BoxMessage boxMessage)
	{
		this.boxMessage = boxMessage;
	}
	
	@Override
	public void onClick(View view) 
	{
		boxMessage.hide();
	}
}
