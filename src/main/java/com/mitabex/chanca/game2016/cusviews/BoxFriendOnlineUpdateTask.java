package com.mitabex.chanca.game2016.cusviews;

import app.game.core.model.Friend;

/**
 * Puts the found friend in the list and redraws it. It must also run on the UI thread.
 */
class BoxFriendOnlineUpdateTask implements Runnable {
    final BoxFriendOnline boxFriendOnline;
    final Friend friend;

    BoxFriendOnlineUpdateTask(BoxFriendOnline boxFriendOnline, Friend friend) {
        this.boxFriendOnline = boxFriendOnline;
        this.friend = friend;
    }

    @Override
    public void run() {
        this.boxFriendOnline.friendAdapter.replaceFriends(friend);
        this.boxFriendOnline.friendAdapter.notifyDataSetChanged();
    }
}
