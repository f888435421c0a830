/*
 * Switches the BoxGift to tab 2 when clicked; SelectTabOneListener does the same for tab 1.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class SelectTabTwoListener implements View.OnClickListener {
    final BoxGift gift;

    SelectTabTwoListener(BoxGift boxGift) {
        gift = boxGift;
    }

    @Override
    public void onClick(View view) {
        gift.selectTab(2);
    }
}
