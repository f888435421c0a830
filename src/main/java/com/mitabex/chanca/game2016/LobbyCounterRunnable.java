/*
 * Updates the three lobby badges for friends, mail and gifts from counts passed in at
 * construction. Each badge shows its count when that count is positive; otherwise it is removed
 * from the layout.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class LobbyCounterRunnable
        implements Runnable {

    final LobbyActivity lobby;
    final int friendCount;
    final int mailCount;
    final int giftCount;

    LobbyCounterRunnable(LobbyActivity activity,
                         int friendCount, int mailCount, int giftCount) {
        lobby = activity;
        this.friendCount = friendCount;
        this.mailCount = mailCount;
        this.giftCount = giftCount;
    }

    public void run(){
        // For example, a friendCount of 3 shows the text "3". A count of 0 or any negative count
        // sets the badge to GONE and leaves its previous text in place.
        if(friendCount > 0){
            lobby.friendCountText.setText("" + friendCount);
            lobby.friendCountText.setVisibility(View.VISIBLE);
        }else
            lobby.friendCountText.setVisibility(View.GONE);
        if(mailCount > 0){
            lobby.mailCountText.setText("" + mailCount);
            lobby.mailCountText.setVisibility(View.VISIBLE);
        }else
            lobby.mailCountText.setVisibility(View.GONE);
        if(giftCount > 0){
            lobby.giftCountText.setText("" + giftCount);
            lobby.giftCountText.setVisibility(View.VISIBLE);
        }else
            lobby.giftCountText.setVisibility(View.GONE);
    }
}
