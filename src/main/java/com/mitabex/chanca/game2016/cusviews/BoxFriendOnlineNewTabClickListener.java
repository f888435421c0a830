/*
 * Click handler for the new-requests tab of BoxFriendOnline: it highlights newIcon and loads
 * request tab 0.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class BoxFriendOnlineNewTabClickListener implements View.OnClickListener {
    final BoxFriendOnline boxFriendOnline;

    BoxFriendOnlineNewTabClickListener(BoxFriendOnline boxFriendOnline) {
        this.boxFriendOnline = boxFriendOnline;
    }

    @Override
    public void onClick(View v) {
        // Clearing first keeps a single highlighted icon. newIcon pairs with tab 0, waitingIcon
        // with tab 1.
        this.boxFriendOnline.clearSelection();
        this.boxFriendOnline.newIcon.setSelected(true);
        // Tab 0 is passed as a literal, and the waiting tab passes 1 to the same method.
        this.boxFriendOnline.loadRequestList(0);
    }
}
