/*
 * Closes the BoxGift by calling its hide method whenever the bound view is clicked.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class HideGiftListener implements View.OnClickListener {
    final BoxGift gift;

    HideGiftListener(BoxGift boxGift) {
        gift = boxGift;
    }

    @Override
    public void onClick(View view) {
        gift.hide();
    }
}
