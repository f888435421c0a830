/*
 * Makes one pass over BoardActivity fields and keeps no state of its own. The msgUText,
 * msgUdeText, cuocXuongUText and scoreText views are emptied before requestDefaultDeal runs.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

/**
 * Clears the result texts and the declaration, then raises the table buttons layer.
 */
class BoardClearResultsRunnable implements Runnable {
    final BoardActivity activity;

    BoardClearResultsRunnable(BoardActivity boardActivity) {
        this.activity = boardActivity;
    }

    @Override
    public void run() {
        this.activity.msgUText.setText("");
        this.activity.msgUdeText.setText("");
        this.activity.cuocXuongUText.setText("");
        this.activity.scoreText.setText("");
        this.activity.requestDefaultDeal();
        // bringToFront comes before setVisibility, so the view is already on top when it appears.
        this.activity.viewSettingView.bringToFront();
        this.activity.viewSettingView.setVisibility(View.VISIBLE);
    }
}
