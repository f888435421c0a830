/*
 * Click handler for the waiting-requests tab of BoxFriendOnline, highlighting waitingIcon and
 * loading request tab 1.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class BoxFriendOnlineWaitingTabClickListener implements View.OnClickListener {
    /**
     * The box whose icons and request list this handler drives.
     */
    final BoxFriendOnline boxFriendOnline;

    BoxFriendOnlineWaitingTabClickListener(BoxFriendOnline boxFriendOnline) {
        this.boxFriendOnline = boxFriendOnline;
    }

    @Override
    public void onClick(View v) {
        // Clear first so only waitingIcon stays selected, then load tab 1 via loadRequestList.
        this.boxFriendOnline.clearSelection();
        this.boxFriendOnline.waitingIcon.setSelected(true);
        this.boxFriendOnline.loadRequestList(1);
    }
}
