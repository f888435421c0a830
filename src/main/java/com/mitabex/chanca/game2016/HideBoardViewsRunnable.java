package com.mitabex.chanca.game2016;

import android.view.View;

class HideBoardViewsRunnable
    implements Runnable {

    final BoardActivity board;

    HideBoardViewsRunnable(BoardActivity acgActivity) {
        board = acgActivity;
    }

    public void run() {
    	// Panels are created on demand, so any of them may still be null; null ones are skipped.
    	if(board.gaPanel != null)
    		board.gaPanel.setVisibility(View.GONE);
    	if(board.betPanel != null)
    		board.betPanel.setVisibility(View.GONE);
    	if(board.listPanel != null)
    		board.listPanel.setVisibility(View.GONE);
    }
}
