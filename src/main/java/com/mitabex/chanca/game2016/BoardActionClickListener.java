package com.mitabex.chanca.game2016;

import android.view.View;

class BoardActionClickListener
        implements View.OnClickListener {

    final BoardActivity board;

    BoardActionClickListener(BoardActivity acgActivity) {
        board = acgActivity;
    }

    public void onClick(View paramView) {
        // Hides the notice, then leaves the table for the bank.
        board.noticeView.hide();
        board.openBank();
    }
}
