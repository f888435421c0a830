/*
 * Click handler for the friend-list tab of BoxFriendOnline: it moves the highlight to listIcon and
 * reloads the full friend list.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class BoxFriendOnlineListTabClickListener implements View.OnClickListener {
    final BoxFriendOnline boxFriendOnline;

    BoxFriendOnlineListTabClickListener(BoxFriendOnline boxFriendOnline) {
        this.boxFriendOnline = boxFriendOnline;
    }

    @Override
    public void onClick(View v) {
        // Unlike the other tabs, this calls loadFriendList directly rather than loadRequestList.
        this.boxFriendOnline.clearSelection();
        // Set after clearSelection, so the other tab icons are already unselected.
        this.boxFriendOnline.listIcon.setSelected(true);
        this.boxFriendOnline.loadFriendList();
    }
}
