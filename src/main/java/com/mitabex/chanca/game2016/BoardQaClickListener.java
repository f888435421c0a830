package com.mitabex.chanca.game2016;

import android.view.View;

class BoardQaClickListener implements View.OnClickListener {
    final BoardActivity activity;

    BoardQaClickListener(BoardActivity boardActivity) {
        this.activity = boardActivity;
    }

    @Override
    public void onClick(View v) {
        // Sends an empty declaration; the clicked view is ignored.
        this.activity.sendEmptySelection();
    }
}
