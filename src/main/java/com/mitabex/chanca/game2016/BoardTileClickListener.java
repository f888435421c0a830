package com.mitabex.chanca.game2016;

import android.view.View;

class BoardTileClickListener implements View.OnClickListener {
    final BoardActivity activity;
    final int tileIndex;

    BoardTileClickListener(BoardActivity activity2, int tileId) {
        activity = activity2;
        tileIndex = tileId;
    }

    @Override
    public void onClick(View v) {
        activity.noticeView.hide();
        activity.gameClient.sendCode(tileIndex);
    }
}
