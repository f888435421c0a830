/*
 * Resets BoxGift's icon selection, marks sendIcon, then calls showSendGift with an empty string
 * and -1 as its arguments.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class ShowSendGiftListener implements View.OnClickListener {
    final BoxGift gift;

    ShowSendGiftListener(BoxGift boxGift) {
        gift = boxGift;
    }

    @Override
    public void onClick(View view) {
        gift.clearSelection();
        gift.sendIcon.setSelected(true);
        gift.showSendGift("", -1);
    }
}
