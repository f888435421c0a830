package com.mitabex.chanca.game2016;

import java.text.NumberFormat;
import java.util.Locale;

import com.mitabex.chanca.util.AppUtils;

class LobbyInviteRunnable implements Runnable {
    final double money;
    final String message;
    final String roomCode;
    final LobbyActivity activity;
    final String name;
    final int type;

    LobbyInviteRunnable(LobbyActivity lobbyActivity, String name, String roomCode, double money, int type, String message) {
        this.activity = lobbyActivity;
        this.name = name;
        this.roomCode = roomCode;
        this.money = money;
        this.type = type;
        this.message = message;
    }

    @Override
    public void run() {
        NumberFormat.getNumberInstance( Locale.GERMAN );
        // The int cast truncates money toward zero, so 1500.9 becomes 1500; values too large for
        // an int clamp to Integer.MAX_VALUE.
        this.activity.inviteView.showInvite(this.name, AppUtils.parseTrailingNumber(this.roomCode), (int)this.money, this.type, this.message);
    }
}
