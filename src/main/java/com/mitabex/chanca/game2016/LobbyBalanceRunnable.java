/*
 * Runnable that shows the activity's username through showUserInfo, with the money and level of a
 * captured ShopItem.
 */
package com.mitabex.chanca.game2016;

import app.game.core.model.ShopItem;

import java.text.NumberFormat;
import java.util.Locale;

class LobbyBalanceRunnable implements Runnable
{
    final LobbyActivity activity;
    final ShopItem item;
    
    LobbyBalanceRunnable(final LobbyActivity activity, final ShopItem item) {
        super();
        this.activity = activity;
        this.item = item;
    }
    
    @Override
    public void run() {
        NumberFormat.getNumberInstance(Locale.GERMAN);
        // username is read from the activity at run time, not when the runnable was built.
        this.activity.showUserInfo(this.activity.username, this.item.getMoney(), this.item.getLevel());
    }
}
