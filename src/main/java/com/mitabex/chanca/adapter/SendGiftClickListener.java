/*
 * Turns a tap on a friend row's gift button into a locally built "extensionResponse" event whose
 * command is "r_send_gift" and whose params hold the friend's uid and name, then forwards it
 * through the adapter's controller.
 */
package com.mitabex.chanca.adapter;

import android.view.View;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.util.HashMap;
import java.util.Map;

import app.game.core.model.Friend;
import sfs2x.client.core.BaseEvent;

class SendGiftClickListener implements View.OnClickListener {
	final FriendListAdapter adapter;
	final Friend friend;

	SendGiftClickListener(FriendListAdapter adapter, Friend friend) {
		this.adapter = adapter;
		this.friend = friend;
	}
	
	@Override
	public void onClick(View v) {
		Map<String, Object> args = new HashMap<String, Object>();
        ISFSObject data = new SFSObject();
    	// uid and name are read at tap time from the Friend captured when the row was bound.
    	data.putInt("uid", friend.getUid());
    	data.putUtfString("name", friend.getName());
    	args.put("cmd", "r_send_gift");
    	args.put("params", data);
    	BaseEvent event = new BaseEvent("extensionResponse", args);
    	adapter.controller.forwardEvent(event);
	}
}
