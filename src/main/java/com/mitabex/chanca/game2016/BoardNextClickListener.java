package com.mitabex.chanca.game2016;

import android.view.View;

class BoardNextClickListener
        implements View.OnClickListener {

    final BoardActivity board;

    BoardNextClickListener(BoardActivity acgActivity) {
        board = acgActivity;
    }

    public void onClick(View paramView) {
        board.confirmDialog.hide();
        // Server id 6 returns to the menu; every other id goes to the lobby.
        if (board.serverId != 6) {
            board.exitToLobby();
        }
        else{
            board.exitToMenu();
        }
    }
}
