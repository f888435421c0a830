/*
 * Refreshes the lobby's user info with the money and level carried by a shop item, keeping the
 * activity's current username.
 */
package com.mitabex.chanca.game2016;

import java.text.NumberFormat;
import java.util.Locale;

import app.game.core.model.ShopItem;

class LobbyBalanceUpdateTask implements Runnable {
    final LobbyActivity activity;
    final ShopItem item;

    LobbyBalanceUpdateTask(LobbyActivity activity, ShopItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void run() {
        NumberFormat.getNumberInstance(Locale.GERMAN);
        this.activity.showUserInfo(this.activity.username, item.getMoney(), item.getLevel());
    }
}
