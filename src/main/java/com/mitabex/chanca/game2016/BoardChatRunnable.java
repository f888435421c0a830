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
        // An emoticon code plays its effect on the seat instead of adding a chat line and the badge.
        if (board.tryEmotionCommand(sender, id) == false) {
            board.appendChatMessage("[" + label + "]: " + sender + "\n");
            board.showPlayerBubble(id, sender);
            board.msgCountText.setVisibility(View.VISIBLE);
            // Shows chatView.appendCount as it is; this runnable never increments it.
            board.msgCountText.setText(board.chatView.appendCount + "");
        }
    }
}
