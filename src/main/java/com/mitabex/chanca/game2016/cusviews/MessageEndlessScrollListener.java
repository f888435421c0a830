/*
 * When the EndlessScrollListener base calls onLoadMore, asks BoxMessage's presenter for that page
 * of messages, using the box's current pageSize and tab.
 */
package com.mitabex.chanca.game2016.cusviews;

import com.mitabex.chanca.adapter.EndlessScrollListener;

class MessageEndlessScrollListener extends EndlessScrollListener {
    final BoxMessage message;

    MessageEndlessScrollListener(BoxMessage boxMessage) {
        message = boxMessage;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        message.messagePresenter.loadMessages(page, message.pageSize, message.tab);
    }
}
