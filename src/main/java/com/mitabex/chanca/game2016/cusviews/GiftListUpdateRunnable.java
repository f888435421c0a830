/*
 * Applies a loaded gift page to BoxGift: stores the tab, appends the items, resets the icon
 * highlight, marks one icon, then refreshes the adapter.
 */
package com.mitabex.chanca.game2016.cusviews;

import app.buildconfig.model.GiftRecord;

import java.util.List;

class GiftListUpdateRunnable implements Runnable {
    final BoxGift gift;
    final int tab;
    final List<GiftRecord> items;

    GiftListUpdateRunnable(BoxGift boxGift, int tab, List<GiftRecord> list) {
        gift = boxGift;
        this.tab = tab;
        items = list;
    }

    @Override
    public void run() {
        gift.tab = tab;
        gift.giftList.addAll(items);
        // Selection is cleared first; tab 1 then marks sentIcon, and any other tab value marks
        // receivedIcon.
        gift.clearSelection();
        (gift.tab == 1 ? gift.sentIcon : gift.receivedIcon).setSelected(true);
        gift.giftAdapter.notifyDataSetChanged();
    }
}
