package com.mitabex.chanca.game2016;

import android.view.View;

class BoardStartClickListener
        implements View.OnClickListener {

    final BoardActivity board;

    BoardStartClickListener(BoardActivity acgActivity) {
        board = acgActivity;
    }

    public void onClick(View paramView) {
        // Hides the notice, then starts the game on the board.
        board.noticeView.hide();
        board.requestStartGame();
    }
}
