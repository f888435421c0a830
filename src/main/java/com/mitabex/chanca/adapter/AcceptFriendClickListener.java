package com.mitabex.chanca.adapter;

import android.view.View;

import app.game.core.model.Friend;

class AcceptFriendClickListener implements View.OnClickListener 
{
	final Friend friend;
	FriendAdapter adapter;
	
	AcceptFriendClickListener(FriendAdapter adapter, Friend item)
	{
		this.adapter = adapter;
		friend = item;
	}
	
	  /**
	   * Passes this row's friend id to the adapter's manager through acceptFriend.
	   */
	  public void onClick(View v) {
		    adapter.manager.acceptFriend(friend.getUid());
		  }
}
