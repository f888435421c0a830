/*
 * Forwards each item tap in a list to the BoxMessage it was built with, passing only the tapped
 * row's position to replyToMessage.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;
import android.widget.AdapterView;

class BoxMessageItemClickListener implements AdapterView.OnItemClickListener {
	final BoxMessage boxMessage;

	BoxMessageItemClickListener(
			BoxMessage boxMessage) {
		this.boxMessage = boxMessage;
	}

	@Override
	public void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		this.boxMessage.replyToMessage(position);
	}

}
