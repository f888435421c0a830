/*
 * Shows the board's gaSettingsView, creating it on first use. The board's pendingIds are passed to
 * the panel before it is made visible.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class ShowBoardGaRunnable implements Runnable {

    final BoardActivity board;

    ShowBoardGaRunnable(BoardActivity activity) {
        board = activity;
    }

    public void run() {
        if(board.gaSettingsView == null)
            board.initGaSettingsView();
        board.gaSettingsView.setGa(board.pendingIds);
        board.gaSettingsView.setVisibility(View.VISIBLE);
    }
}
