/*
 * Endless-scroll hook for the request tabs of BoxFriendOnline, asking friendPresenter for the next
 * page of whichever tab is current.
 */
package com.mitabex.chanca.game2016.cusviews;

import com.mitabex.chanca.adapter.EndlessScrollListener;

/**
 * Differs from the friend-list scroll listener only in calling loadTabPage with a tab argument.
 */
class BoxFriendOnlineRequestScrollListener extends EndlessScrollListener {
    final BoxFriendOnline boxFriendOnline;

    BoxFriendOnlineRequestScrollListener(BoxFriendOnline boxFriendOnline) {
        this.boxFriendOnline = boxFriendOnline;
    }


    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // The page number comes from the scroll listener. currentTab is read at load time, so a
        // tab switch changes later requests.
        this.boxFriendOnline.friendPresenter.loadTabPage(page, this.boxFriendOnline.pageSize, this.boxFriendOnline.currentTab);
    }
}
