package com.mitabex.chanca.game2016;

class DisableButtonRunnable implements Runnable {

    final BoardActivity board;

    DisableButtonRunnable(BoardActivity activity) {
        board = activity;
    }

    public void run() {
        // Only disables actionButton; nothing here enables it again.
        board.xinThoiButton.setEnabled(false);
    }
}
