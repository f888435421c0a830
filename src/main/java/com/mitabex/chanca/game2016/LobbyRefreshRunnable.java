package com.mitabex.chanca.game2016;

class LobbyRefreshRunnable implements Runnable {
    final LobbyActivity activity;

    LobbyRefreshRunnable(LobbyActivity lobbyActivity) {
        this.activity = lobbyActivity;
    }

    @Override
    public void run() {
        this.activity.cancelPendingTasks();
        // Marks the lobby loaded after cancelling pending tasks, without touching any list.
        this.activity.loaded = true;
    }
}
