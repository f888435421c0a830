/*
 * Switches the BoxGift to tab 1 when clicked; SelectTabTwoListener does the same for tab 2.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class SelectTabOneListener implements View.OnClickListener {
    final BoxGift gift;

    SelectTabOneListener(BoxGift boxGift) {
        gift = boxGift;
    }

    @Override
    public void onClick(View view) {
        gift.selectTab(1);
    }
}
