/*
 * Hides the board's gaSettingsView, betSettingsView and inviteView panels by setting each one to
 * GONE.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class HideBoardViewsRunnable
    implements Runnable {

    final BoardActivity board;

    HideBoardViewsRunnable(BoardActivity activity) {
        board = activity;
    }

    public void run() {
    	// Each panel is created only on first use by its show runnable, so a panel that was never
    	// shown is still null and is skipped.
    	if(board.gaSettingsView != null)
    		board.gaSettingsView.setVisibility(View.GONE);
    	if(board.betSettingsView != null)
    		board.betSettingsView.setVisibility(View.GONE);
    	if(board.inviteView != null)
    		board.inviteView.setVisibility(View.GONE);
    }
}
