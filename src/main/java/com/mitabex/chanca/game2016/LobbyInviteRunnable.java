/*
 * Holds one invitation's fields from construction until run(), which hands them to the lobby
 * activity's inviteView.showInvite. Before showing, run() reduces the room code to its trailing
 * number through AppUtils.parseTrailingNumber and turns the bet into an int. Because it is a
 * Runnable, whoever posts it decides which thread runs it.
 */
package com.mitabex.chanca.game2016;

import java.text.NumberFormat;
import java.util.Locale;

import com.mitabex.chanca.util.AppUtils;

class LobbyInviteRunnable implements Runnable {
    final double bet;
    final String tag;
    final String roomCode;
    final LobbyActivity activity;
    final String name;
    final int time;

    LobbyInviteRunnable(LobbyActivity lobbyActivity, String name, String roomCode, double bet, int time, String tag) {
        this.activity = lobbyActivity;
        this.name = name;
        this.roomCode = roomCode;
        this.bet = bet;
        this.time = time;
        this.tag = tag;
    }

    @Override
    public void run() {
        NumberFormat.getNumberInstance( Locale.GERMAN );
        // The int cast truncates bet toward zero, so 1500.9 becomes 1500; values too large for
        // an int clamp to Integer.MAX_VALUE.
        this.activity.inviteView.showInvite(this.name, AppUtils.parseTrailingNumber(this.roomCode), (int)this.bet, this.time, this.tag);
    }
}
