package com.mitabex.chanca.game2016;

import android.view.View;

class BoardNextClickListener
        implements View.OnClickListener {

    final BoardActivity board;

    BoardNextClickListener(BoardActivity acgActivity) {
        board = acgActivity;
    }

    public void onClick(View paramView) {
        board.noticeView.hide();
        // Server id 6 leaves the tournament for the server list; every other id goes to the lobby.
        if (board.serverId != 6) {
            board.exitToLobby();
        }
        else{
            board.leaveGame();
        }
    }
}
