package com.mitabex.chanca.game2016;

import java.text.NumberFormat;
import java.util.Locale;

import com.mitabex.chanca.util.AppUtils;

class LobbyChatRunnable implements Runnable {
    final double money;
    final String message;
    final String roomCode;
    final LobbyActivity activity;
    final String name;
    final int type;

    LobbyChatRunnable(LobbyActivity lobbyActivity, String str, String str2, double d, int i, String str3) {
        this.activity = lobbyActivity;
        this.name = str;
        this.roomCode = str2;
        this.money = d;
        this.type = i;
        this.message = str3;
    }

    @Override
    public void run() {
        NumberFormat.getNumberInstance( Locale.GERMAN );
        // The int cast truncates money toward zero, so 1500.9 becomes 1500; values too large for
        // an int clamp to Integer.MAX_VALUE.
        this.activity.inviteView.showInvite(this.name, AppUtils.parseTrailingNumber(this.roomCode), (int)this.money, this.type, this.message);
    }
}
