/*
 * A runnable that keeps a server activity reference and does nothing when run.
 */
package com.mitabex.chanca.game2016;

class ServerEmptyRunnable implements Runnable {
    final ServerActivity activity;

    ServerEmptyRunnable(ServerActivity serverActivity) {
        this.activity = serverActivity;
    }

    @Override
    public void run() {
    }
}
