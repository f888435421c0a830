/*
 * OK handler for the friend-removal notice. It reaches the activity and the user id through the
 * FriendRemoveDialogRunnable it holds, and removes the friend through gameConnection.removeFriend.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

/**
 * Dismisses the dialog first, then removes the friend. holder.userId is read when the click
 * happens, not when the listener is built.
 */
class FriendRemoveOkListener implements View.OnClickListener
{
	final FriendRemoveDialogRunnable holder;

	FriendRemoveOkListener(FriendRemoveDialogRunnable holder)
	{
		this.holder = holder;
	}

	@Override
    public void onClick(View view)
	{
		holder.activity.noticeView.hide();
		holder.activity.gameConnection.removeFriend(holder.userId);
	}
}
