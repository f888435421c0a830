/*
 * Confirms a kick: a click closes the board's notice, then sends targetId to the game client as
 * the selected tile.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class BoardKickConfirmClickListener implements View.OnClickListener {
    final BoardActivity activity;
    final int targetId;

    BoardKickConfirmClickListener(BoardActivity activity, int targetId) {
        this.activity = activity;
        this.targetId = targetId;
    }

    @Override
    public void onClick(View v) {
        activity.noticeView.hide();
        activity.gameClient.selectTile(targetId);
    }
}
