/*
 * Binds the board's xuongU button to the activity, so each click calls sendSelection and keeps no
 * state of its own.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class BoardXuongUClickListener implements View.OnClickListener {
    final BoardActivity activity;

    BoardXuongUClickListener(BoardActivity boardActivity) {
        this.activity = boardActivity;
    }

    @Override
    public void onClick(View v) {
        // Sends the declaration; the clicked view argument is not used.
        this.activity.sendSelection();
    }
}
