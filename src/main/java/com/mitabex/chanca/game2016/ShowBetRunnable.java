/*
 * Shows the board's bet settings panel, creating it on first use. The panel is filled with a
 * BetData built from the board's current mode flags, round time and pot amount.
 */
package com.mitabex.chanca.game2016;

import android.view.View;
import app.buildconfig.model.BetData;

class ShowBetRunnable
        implements Runnable {

    final BoardActivity board;

    ShowBetRunnable(BoardActivity activity) {
        board = activity;
    }

    public void run() {
         if (board.betSettingsView == null)
            board.initBetSettingsView();
         board.betSettingsView.setCuoc(new BetData(board.fourElevenMode, board.noCutMode, board.roundTime, board.potAmount, 0, board.fourSeventeenMode));
         board.betSettingsView.setVisibility(View.VISIBLE);
    }
}
