package com.mitabex.chanca.game2016;

import android.view.View;
import app.buildconfig.model.BetData;

class ShowBetRunnable
        implements Runnable {

    final BoardActivity board;

    ShowBetRunnable(BoardActivity paramActivity) {
        board = paramActivity;
    }

    public void run() {
         // Built on first use. Each run passes a fresh BetData made from the current bets and
         // options.
         if (board.betPanel == null)
            board.createBetPanel();
         board.betPanel.setCuoc(new BetData(board.betOne, board.betTwo, board.betThree, board.betFour, board.betOptions));
         board.betPanel.setVisibility(View.VISIBLE);
    }
}
