package com.mitabex.chanca.game2016;

import android.view.View;

class BoardShopClickListener implements View.OnClickListener {
    final BoardActivity activity;

    BoardShopClickListener(BoardActivity boardActivity) {
        this.activity = boardActivity;
    }

    @Override
    public void onClick(View v) {
        // Asks for the tour ranking first; the notice is hidden afterwards either way.
        this.activity.gameClient.requestSeats();
        this.activity.noticeView.hide();
    }
}
