package com.mitabex.chanca.game2016;

import android.view.View;

class BoardChatRunnable
        implements Runnable {


    final BoardActivity board;
    final String sender;
    final int id;
    final String label;

    BoardChatRunnable(BoardActivity paramActivity, String paramString1, int paramInt, String paramString2) {
        board = paramActivity;
        sender = paramString1;
        id = paramInt;
        label = paramString2;
    }

    public void run() {
        // Skips a sender and id pair already recorded, so a repeat neither appends a line nor
        // shows the badge again.
        if (BoardActivity.containsMessage(board, sender, id) == false) {
            BoardActivity.appendChat(board, "[" + label + "]: " + sender + "\n");
            BoardActivity.addChatEntry(board,id, sender);
            board.unreadBadge.setVisibility(View.VISIBLE);
            // Shows chatCounter.unreadCount as it is; this runnable never increments it.
            board.unreadBadge.setText(board.chatCounter.unreadCount + "");
        }
    }
}
