package com.mitabex.chanca.game2016;

import android.view.View;

import java.util.List;

class ShowListRunnable
        implements Runnable {

    final BoardActivity board;
    final List list;

    ShowListRunnable(BoardActivity paramActivity, List paramList) {
        board = paramActivity;
        list = paramList;
    }

    public void run() {
        // An open chat panel takes precedence, and the list is not shown over it.
        if(board.chatPanel != null &&
                board.chatPanel.getVisibility() == View.VISIBLE)
            return;
        // Created on first use; later runs reuse the same panel and only replace its data.
        if(board.listPanel == null)
            board.createListPanel();
        board.listPanel.setData(list, board.gameClient,board.betFour, board.betThree);
        board.listPanel.setVisibility(View.VISIBLE);
    }
}
