package com.mitabex.chanca.game2016;

/**
 * 8 is View.GONE, so the info view also gives up its layout space.
 */
class BoardHideViewTask implements Runnable {
    final BoardActivity activity;

    BoardHideViewTask(BoardActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.infoView.setVisibility(8);
    }
}
