package com.mitabex.chanca.game2016;

import app.game.core.model.ShopItem;

class ServerInfoRunnable implements Runnable {
    final ShopItem info;
    final ServerActivity activity;

    ServerInfoRunnable(ServerActivity serverActivity, ShopItem shopItem) {
        this.activity = serverActivity;
        this.info = shopItem;
    }

    @Override
    public void run() {
        // Reports login success with the stored username and with info's money and level.
        this.activity.updateUserInfo(this.activity.username, this.info.getMoney(), this.info.getLevel());
    }
}
