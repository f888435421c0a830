/*
 * Forwards a tap on a lixi row's open button to the adapter's listener, passing the row position
 * captured when the row was bound.
 */
package com.mitabex.chanca.adapter;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
	final LixiListAdapter adapter;
	final int position;

	PositionClickListener(LixiListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		adapter.listener.onSelect(position);
	}
}
