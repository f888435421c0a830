package com.mitabex.chanca.game2016.cusviews;

/**
 * The adapter must be notified on the UI thread, so post this there.
 */
class BoxFriendOnlineRefreshTask implements Runnable {
    final BoxFriendOnline boxFriendOnline;

    BoxFriendOnlineRefreshTask(BoxFriendOnline boxFriendOnline) {
        this.boxFriendOnline = boxFriendOnline;
    }

    @Override
    public void run() {
        this.boxFriendOnline.friendAdapter.notifyDataSetChanged();
    }
}
