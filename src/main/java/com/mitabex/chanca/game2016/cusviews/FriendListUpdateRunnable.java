/*
 * Applies a loaded friend page to a BoxFriendOnline: records the tab, appends the items to its
 * friends list, then refreshes the list adapter.
 */
package com.mitabex.chanca.game2016.cusviews;

import app.game.core.model.Friend;

import java.util.List;

class FriendListUpdateRunnable implements Runnable {
    final BoxFriendOnline box;
    final int tab;
    final List<Friend> items;

    FriendListUpdateRunnable(BoxFriendOnline boxFriendOnline, int tab, List<Friend> list) {
        box = boxFriendOnline;
        this.tab = tab;
        items = list;
    }

    @Override
    public void run() {
        box.currentTab = tab;
        // Appends rather than replaces, so items from earlier runs stay in the list.
        box.friends.addAll(items);
        box.listAdapter.notifyDataSetChanged();
    }
}
