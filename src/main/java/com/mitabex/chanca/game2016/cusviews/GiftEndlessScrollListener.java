/*
 * When the EndlessScrollListener base calls onLoadMore, asks the gift presenter for that page
 * using BoxGift's current pageSize and tab.
 */
package com.mitabex.chanca.game2016.cusviews;

import com.mitabex.chanca.adapter.EndlessScrollListener;

class GiftEndlessScrollListener extends EndlessScrollListener {
    final BoxGift gift;

    GiftEndlessScrollListener(BoxGift boxGift) {
        gift = boxGift;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        gift.giftPresenter.loadGifts(page, gift.pageSize, gift.tab);
    }
}
