package com.mitabex.chanca.game2016;

import android.view.View;
import com.mitabex.chanca.game2016.cusviews.BoxGift;

class LobbyGiftRunnable
    implements Runnable {

	final LobbyActivity lobby;
	final String name;
	final int userId;

	LobbyGiftRunnable(LobbyActivity activity,
					  String name, int userId) {
		lobby = activity;
		this.name = name;
		this.userId = userId;
	}

	public void run() {
		// The friend list is hidden so the gift box shows alone.
		if(lobby.friendOnlineBox != null)
			lobby.friendOnlineBox.setVisibility(View.GONE);
		// Created and attached only once; each run calls showSendGift with the new name and user id.
		if(lobby.giftBox == null) {
			lobby.giftBox = new BoxGift(lobby);
			lobby.contentContainer.addView(
					lobby.giftBox, lobby.fullSizeLayoutParams());
		}
		lobby.giftBox.showSendGift(name, userId);
	}
}
