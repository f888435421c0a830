/*
 * Holds final references to one MessageAdapter and one MessageItem. onClick calls the adapter's
 * callback.deleteMessage with the message id, so the callback must be set before any click.
 */
package com.mitabex.chanca.adapter;

import android.view.View;

import app.game.core.model.MessageItem;

/**
 * Sends the item's id with the adapter's mode. The mode is read when the click happens, not when
 * the listener is bound.
 */
class DeleteMessageClickListener implements View.OnClickListener {
	final MessageAdapter adapter;
	final MessageItem message;

	DeleteMessageClickListener(MessageAdapter adapter, MessageItem message) {
		this.adapter = adapter;
		this.message = message;
	}
	
	@Override
	public void onClick(View v) {
		adapter.callback.deleteMessage(message.getId(), adapter.mode);
	}
}
