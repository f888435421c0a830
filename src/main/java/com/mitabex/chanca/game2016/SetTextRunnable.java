package com.mitabex.chanca.game2016;

class SetTextRunnable implements Runnable {

    final BoardActivity board;
    final String text;

    SetTextRunnable(BoardActivity acgActivity, String str) {
        board = acgActivity;
        text = str;
    }

    public void run() {
        board.configText.setText(text);
    }
}
