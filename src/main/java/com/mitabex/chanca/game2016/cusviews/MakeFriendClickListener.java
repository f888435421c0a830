/*
 * Add-friend handler for InfoUserView: each click asks its presenter to add the shown user by
 * userId.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class MakeFriendClickListener implements View.OnClickListener {
    /**
     * Both presenter and userId are read through this field at click time.
     */
    final InfoUserView owner;
    MakeFriendClickListener(InfoUserView infoUserView) {
        owner = infoUserView;
    }
    @Override
    public void onClick(View view) {
        // Sends the friend request (a03) for the user owner shows; the reply comes to onFriendAdded.
        owner.presenter.addFriend(owner.userId);
    }
}
