package com.mitabex.chanca.game2016.cusviews;

import app.game.core.model.Friend;

import java.util.List;

/**
 * The list and its adapter must be changed on the UI thread, so post this there.
 */
class BoxFriendOnlineRefreshTask implements Runnable {
    final BoxFriendOnline boxFriendOnline;
    final List<Friend> items;

    BoxFriendOnlineRefreshTask(BoxFriendOnline boxFriendOnline, List<Friend> items) {
        this.boxFriendOnline = boxFriendOnline;
        this.items = items;
    }

    @Override
    public void run() {
        this.boxFriendOnline.friends.addAll(items);
        this.boxFriendOnline.friendAdapter.notifyDataSetChanged();
    }
}
