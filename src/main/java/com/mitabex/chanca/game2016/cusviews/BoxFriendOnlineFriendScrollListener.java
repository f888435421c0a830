/*
 * Endless-scroll hook for the friend list of BoxFriendOnline; each load request asks
 * friendPresenter for the next page.
 */
package com.mitabex.chanca.game2016.cusviews;

import com.mitabex.chanca.adapter.EndlessScrollListener;

class BoxFriendOnlineFriendScrollListener extends EndlessScrollListener {
    /**
     * Read on every load, so later pages use the friendPresenter and pageSize the box holds at
     * that moment.
     */
    final BoxFriendOnline boxFriendOnline;

    BoxFriendOnlineFriendScrollListener(BoxFriendOnline boxFriendOnline) {
        this.boxFriendOnline = boxFriendOnline;
    }


    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // Pages the whole friend list with no tab argument, using the same pageSize as the tab
        // listener.
        this.boxFriendOnline.friendPresenter.loadFriendListPage(page, this.boxFriendOnline.pageSize);
    }
}
