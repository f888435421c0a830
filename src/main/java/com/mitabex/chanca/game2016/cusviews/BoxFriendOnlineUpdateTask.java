package com.mitabex.chanca.game2016.cusviews;

/**
 * Same body as the refresh task. It must also run on the UI thread.
 */
class BoxFriendOnlineUpdateTask implements Runnable {
    final BoxFriendOnline boxFriendOnline;

    BoxFriendOnlineUpdateTask(BoxFriendOnline boxFriendOnline) {
        this.boxFriendOnline = boxFriendOnline;
    }

    @Override
    public void run() {
        this.boxFriendOnline.friendAdapter.notifyDataSetChanged();
    }
}
