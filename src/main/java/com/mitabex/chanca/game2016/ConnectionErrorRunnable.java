/*
 * Shows a connection error only while the server activity has not loaded its info.
 */
package com.mitabex.chanca.game2016;

class ConnectionErrorRunnable implements Runnable {
    final ServerActivity activity;

    ConnectionErrorRunnable(ServerActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        if (!activity.infoLoaded) {
            activity.showError("L\u1ed7i k\u1ebft n\u1ed1i t\u1edbi server");
        }
    }
}
