package com.mitabex.chanca.game2016.cusviews;

import android.util.Log;
import android.view.View;

import client.app.data.model.InvitePlayer;
import app.game.socket.GameClient;

class SendInviteListener implements View.OnClickListener {
    final ListInviteView listView;
    final InvitePlayer invite;
    final int table;
    final int bet;
    final GameClient client;
    final PlayerInviteView playerView;

    SendInviteListener(ListInviteView listInviteView, InvitePlayer invitePlayer, int table, int bet, GameClient gameClient, PlayerInviteView playerInviteView) {
        listView = listInviteView;
        invite = invitePlayer;
        this.table = table;
        this.bet = bet;
        client = gameClient;
        playerView = playerInviteView;
    }

    @Override
    public void onClick(View view) {
        Log.e("invite", new StringBuilder("send invite ").append(invite.id).append(":").append(table).append(":").append(bet).toString());
        // Sends id, table and bet in the same order as the log line above.
        client.sendTriple(invite.id, table, bet);
        // Hidden right after sending, without waiting for any reply; a GONE view takes no further
        // clicks.
        playerView.setVisibility(View.GONE);
    }
}
