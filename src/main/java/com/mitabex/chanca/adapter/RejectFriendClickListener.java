package com.mitabex.chanca.adapter;

import android.view.View;

import app.game.core.model.Friend;

class RejectFriendClickListener implements View.OnClickListener 
{
	final Friend friend;
	FriendAdapter adapter;
	
	RejectFriendClickListener(FriendAdapter adapter, Friend item)
	{
		this.adapter = adapter;
		friend = item;
	}
	
	  /**
	   * Passes this row's friend id to the adapter's manager through rejectFriend.
	   */
	  public void onClick(View v) {
		    adapter.manager.rejectFriend(friend.getUid());
		  }
}
