package com.mitabex.chanca.game2016;

/**
 * Posts a task to the UI thread.
 */
class BoardUiRunnable implements Runnable {

    final BoardActivity activity;

    BoardUiRunnable(BoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // run() may be called off the UI thread, so the work is posted to it.
        activity.runOnUiThread(new BoardUiClearBackgroundRunnable(this));
    }
}
