package com.mitabex.chanca.game2016;

import android.view.View;

class BoardActionClickListener3 implements View.OnClickListener {
    final BoardActivity activity;

    BoardActionClickListener3(BoardActivity boardActivity) {
        this.activity = boardActivity;
    }

    @Override
    public void onClick(View v) {
        // Sends the declaration; the clicked view argument is not used.
        this.activity.sendSelection();
    }
}
