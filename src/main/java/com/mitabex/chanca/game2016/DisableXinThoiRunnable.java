/*
 * Disables the board's xinThoi button when run; since it touches a view, it must run on the UI
 * thread.
 */
package com.mitabex.chanca.game2016;

class DisableXinThoiRunnable implements Runnable {

    final BoardActivity board;

    DisableXinThoiRunnable(BoardActivity activity) {
        board = activity;
    }

    public void run() {
        // Only disables xinThoiButton; nothing here enables it again.
        board.xinThoiButton.setEnabled(false);
    }
}
