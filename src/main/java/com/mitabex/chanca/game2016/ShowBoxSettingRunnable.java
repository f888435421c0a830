/*
 * A Runnable holding a board activity; running it only sets boxSettingView to VISIBLE and changes
 * nothing else.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class ShowBoxSettingRunnable implements Runnable {

    final BoardActivity board;

    ShowBoxSettingRunnable(BoardActivity activity) {
        board = activity;
    }

    public void run() {
        // Shows the board's boxSettingView; this must run on the UI thread.
        board.boxSettingView.setVisibility(View.VISIBLE);
    }
}
