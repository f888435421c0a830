package com.mitabex.chanca.game2016;

class SetTextRunnable implements Runnable {

    final BoardActivity board;
    final String text;

    SetTextRunnable(BoardActivity acgActivity, String str) {
        board = acgActivity;
        text = str;
    }

    public void run() {
        board.statusText.setText(text);
        // The chat panel may not exist yet; in that case refresh is skipped.
        if(board.chatPanel != null)
            board.chatPanel.refresh();
    }
}
