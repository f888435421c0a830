/*
 * A Runnable that, when run, cancels the lobby activity's pending tasks and then sets its loaded
 * flag to true.
 */
package com.mitabex.chanca.game2016;

class LobbyLoginRunnable implements Runnable {
    final LobbyActivity activity;

    LobbyLoginRunnable(LobbyActivity lobbyActivity) {
        this.activity = lobbyActivity;
    }

    @Override
    public void run() {
        this.activity.cancelPendingTasks();
        // Marks the lobby loaded after cancelling pending tasks, without touching any list.
        this.activity.loaded = true;
    }
}
