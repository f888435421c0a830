/*
 * Sends a game invite for one InvitePlayer to a fixed table and room through GameClient, then
 * hides that player's row view.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.util.Log;
import android.view.View;

import client.app.data.model.InvitePlayer;
import app.game.socket.GameClient;

class SendInviteListener implements View.OnClickListener {
    final ListInviteView listView;
    final InvitePlayer invite;
    final int tableId;
    final int roomId;
    final GameClient client;
    final PlayerInviteView playerView;

    SendInviteListener(ListInviteView listInviteView, InvitePlayer invitePlayer, int tableId, int roomId, GameClient gameClient, PlayerInviteView playerInviteView) {
        listView = listInviteView;
        invite = invitePlayer;
        this.tableId = tableId;
        this.roomId = roomId;
        client = gameClient;
        playerView = playerInviteView;
    }

    @Override
    public void onClick(View view) {
        // Logs at error level with id, table and room joined by colons; player 7, table 3, room 2
        // gives "send invite 7:3:2".
        Log.e("invite", new StringBuilder("send invite ").append(invite.id).append(":").append(tableId).append(":").append(roomId).toString());
        // Sends id, table and room in the same order as the log line above.
        client.sendInvite(invite.id, tableId, roomId);
        // Hiding happens right after the send call, without waiting for any server reply, so the
        // row disappears even if the invite later fails.
        playerView.setVisibility(View.GONE);
    }
}
