/*
 * Board click listener that ignores the clicked view and calls requestDefaultDeal on the activity.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class BoardResetClickListener implements View.OnClickListener {
    final BoardActivity activity;

    BoardResetClickListener(BoardActivity boardActivity) {
        this.activity = boardActivity;
    }

    @Override
    public void onClick(View v) {
        // Clears the declaration only.
        this.activity.requestDefaultDeal();
    }
}
