/*
 * Runnable that refreshes BoxFriendOnline's request list for its current tab, gated on a positive
 * index.
 */
package com.mitabex.chanca.game2016.cusviews;

class BoxFriendOnlineReloadTabIfPositiveTask implements Runnable {
    final BoxFriendOnline boxFriendOnline;
    /**
     * Fixed at construction, so the gate is decided when the task is built, while currentTab is
     * read when it runs.
     */
    final int index;

    BoxFriendOnlineReloadTabIfPositiveTask(BoxFriendOnline boxFriendOnline, int index) {
        this.boxFriendOnline = boxFriendOnline;
        this.index = index;
    }


    @Override
    public void run() {
        // A zero or negative index does nothing. Any positive value reloads currentTab, not the
        // given index.
        if (this.index > 0) {
            this.boxFriendOnline.loadRequestList(this.boxFriendOnline.currentTab);
        }
    }
}
