package com.mitabex.chanca.game2016;

class LobbyConnectionCheckRunnable implements Runnable {
    final LobbyActivity activity;

    LobbyConnectionCheckRunnable(LobbyActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The flag is read when this runs, so the error appears only if the lobby has still not
        // loaded at that moment.
        if (!this.activity.loaded) {
            this.activity.showNotice("Lỗi kết nối tới server");
        }
    }
}
