/*
 * Runnable that reloads the friend list of its BoxFriendOnline only when the index it was given is
 * positive.
 */
package com.mitabex.chanca.game2016.cusviews;

class BoxFriendOnlineRefreshIfPositiveTask implements Runnable {
    final BoxFriendOnline boxFriendOnline;
    final int index;

    BoxFriendOnlineRefreshIfPositiveTask(BoxFriendOnline boxFriendOnline, int index) {
        this.boxFriendOnline = boxFriendOnline;
        this.index = index;
    }

    @Override
    public void run() {
        // Zero and negative values do nothing: index 3 reloads the list, while index 0 or -1
        // leaves it as it is.
        if (this.index > 0) {
            this.boxFriendOnline.loadFriendList();
        }
    }
}
