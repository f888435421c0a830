/*
 * Shows the invite panel with the given player list, creating the panel on first use. The game
 * client, table id and room id are passed along with the list.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

import java.util.List;

class ShowListRunnable
        implements Runnable {

    final BoardActivity board;
    final List list;

    ShowListRunnable(BoardActivity activity, List players) {
        board = activity;
        list = players;
    }

    public void run() {
        // Nothing happens while the chat view is on screen, so the invite panel never opens over
        // an open chat.
        if(board.chatView != null &&
                board.chatView.getVisibility() == View.VISIBLE)
            return;
        if(board.inviteView == null)
            board.initInviteView();
        board.inviteView.setPlayers(list, board.gameClient, board.idTable, board.roomId);
        board.inviteView.setVisibility(View.VISIBLE);
    }
}
