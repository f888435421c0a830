package com.mitabex.chanca.game2016;

/**
 * Clears all board texts and the board, then raises the reset layer; the hint appears only when
 * serverId is 1.
 */
class BoardResetRunnable2 implements Runnable {
    final BoardActivity activity;

    BoardResetRunnable2(BoardActivity boardActivity2) {
        this.activity = boardActivity2;
    }

    @Override
    public void run() {
        this.activity.topText.setText("");
        this.activity.bottomText.setText("");
        this.activity.centerText.setText("");
        this.activity.infoText.setText("");
        this.activity.clearBoard();
        this.activity.resetLayer.bringToFront();
        this.activity.resetLayer.setVisibility(0);
        if (this.activity.serverId == 1) {
            this.activity.hintView.setVisibility(0);
        }
    }
}
