/*
 * Shows a board toast that joins fixed text with playerName and potName, passing true as
 * showToast's second argument.
 */
package com.mitabex.chanca.game2016;

class WinMessageRunnable
        implements Runnable {

    final BoardActivity board;
    final String playerName;
    final String potName;

    WinMessageRunnable(BoardActivity activity, String playerName, String potName) {
        board = activity;
        this.playerName = playerName;
        this.potName = potName;
    }

    public void run() {
        board.showToast("Chúc mừng " + playerName + " ăn hũ " + potName + " Quan", true);
    }
}
