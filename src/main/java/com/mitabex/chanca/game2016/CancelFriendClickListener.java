/*
 * Confirms an unfriend request. It hides the board's notice view, then sends an unfriend request
 * for the friend id held by the CancelFriendRunnable that created it.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class CancelFriendClickListener implements View.OnClickListener {

    final CancelFriendRunnable parent;

    CancelFriendClickListener(CancelFriendRunnable cfr) {
        parent = cfr;
    }

    public void onClick(View v) {
        parent.board.noticeView.hide();
        parent.board.gameClient.unfriend(parent.friendId);
    }
}
