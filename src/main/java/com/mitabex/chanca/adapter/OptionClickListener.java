package com.mitabex.chanca.adapter;

import android.view.View;

import app.game.core.model.MessageItem;

/**
 * Sends the item's id with the adapter's mode. The mode is read when the click happens, not when
 * the listener is bound.
 */
class OptionClickListener implements View.OnClickListener {
	final MessageAdapter adapter;
	final MessageItem option;

	OptionClickListener(MessageAdapter adapter, MessageItem option) {
		this.adapter = adapter;
		this.option = option;
	}
	
	@Override
	public void onClick(View v) {
		adapter.callback.sendPair(option.getId(), adapter.mode);
	}
}
