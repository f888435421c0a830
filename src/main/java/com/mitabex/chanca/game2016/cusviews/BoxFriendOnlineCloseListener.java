/*
 * Click listener that hides the BoxFriendOnline it was built with, whichever view it is attached
 * to is clicked.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class BoxFriendOnlineCloseListener implements View.OnClickListener {
    final BoxFriendOnline boxFriendOnline;

    BoxFriendOnlineCloseListener(BoxFriendOnline boxFriendOnline) {
        this.boxFriendOnline = boxFriendOnline;
    }

    @Override
    public void onClick(View v) {
        this.boxFriendOnline.hide();
    }
}
