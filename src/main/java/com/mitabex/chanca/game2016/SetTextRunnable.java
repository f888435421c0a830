/*
 * Sets the board's configText to the string given at construction, packaged as a Runnable.
 */
package com.mitabex.chanca.game2016;

class SetTextRunnable implements Runnable {

    final BoardActivity board;
    final String text;

    SetTextRunnable(BoardActivity activity, String text) {
        board = activity;
        this.text = text;
    }

    public void run() {
        board.configText.setText(text);
    }
}
