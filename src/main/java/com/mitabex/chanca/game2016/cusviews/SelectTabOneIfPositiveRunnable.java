/*
 * Switches BoxGift to tab 1 only when the count given at construction is positive; zero or
 * negative counts do nothing.
 */
package com.mitabex.chanca.game2016.cusviews;

class SelectTabOneIfPositiveRunnable implements Runnable {
    final BoxGift gift;
    final int count;

    SelectTabOneIfPositiveRunnable(BoxGift boxGift, int count) {
        gift = boxGift;
        this.count = count;
    }

    @Override
    public void run() {
        if (count > 0) {
            gift.selectTab(1);
        }
    }
}
