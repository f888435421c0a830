/*
 * Forwards a click to the owning InfoUserView's presenter as a reject-friend request.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class RejectFriendListener implements View.OnClickListener {
    final InfoUserView owner;

    RejectFriendListener(InfoUserView infoUserView) {
        owner = infoUserView;
    }

    @Override
    public void onClick(View view) {
        // userId is read at click time, so it always follows the view's current user.
        owner.presenter.rejectFriend(owner.userId);
    }
}
