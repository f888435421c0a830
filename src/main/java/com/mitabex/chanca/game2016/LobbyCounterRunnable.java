package com.mitabex.chanca.game2016;

import android.view.View;

/**
 * Updates the friend, mail and gift badges from the first, second and third counts.
 */
class LobbyCounterRunnable
        implements Runnable {

    final LobbyActivity lobby;
    final int firstCount;
    final int secondCount;
    final int thirdCount;

    LobbyCounterRunnable(LobbyActivity paramLobbyActivity,
                         int paramInt1, int paramInt2, int paramInt3) {
        lobby = paramLobbyActivity;
        firstCount = paramInt1;
        secondCount = paramInt2;
        thirdCount = paramInt3;
    }

    public void run(){
        // A count of zero or less hides the badge with GONE, so it takes no layout space. Any
        // positive count is shown as its plain number, e.g. 12 as "12".
        if(firstCount > 0){
            lobby.friendCountText.setText("" + firstCount);
            lobby.friendCountText.setVisibility(View.VISIBLE);
        }else
            lobby.friendCountText.setVisibility(View.GONE);
        if(secondCount > 0){
            lobby.mailCountText.setText("" + secondCount);
            lobby.mailCountText.setVisibility(View.VISIBLE);
        }else
            lobby.mailCountText.setVisibility(View.GONE);
        if(thirdCount > 0){
            lobby.giftCountText.setText("" + thirdCount);
            lobby.giftCountText.setVisibility(View.VISIBLE);
        }else
            lobby.giftCountText.setVisibility(View.GONE);
    }
}
