package com.mitabex.chanca.game2016;

class ServerInfoRunnable implements Runnable {
    final c.a.a.b.B info;
    final ServerActivity activity;

    ServerInfoRunnable(ServerActivity serverActivity, c.a.a.b.B shopItem) {
        this.activity = serverActivity;
        this.info = shopItem;
    }

    @Override
    public void run() {
        // Reports login success with the stored username and with info's h() and g().
        this.activity.onLoginSuccess(this.activity.username, this.info.h(), this.info.g());
    }
}
