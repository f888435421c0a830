/*
 * Delegates a click straight to BoxGift.confirmGift, adding no checks or arguments of its own.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class ConfirmGiftListener implements View.OnClickListener {
    final BoxGift gift;

    ConfirmGiftListener(BoxGift boxGift) {
        gift = boxGift;
    }

    @Override
    public void onClick(View view) {
        gift.confirmGift();
    }
}
