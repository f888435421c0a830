/*
 * Pushes a ShopItem's money, level, money2 and id into BankActivity.updateUserInfo when run. The
 * username is read from the activity at run time and is not captured at construction.
 */
package com.mitabex.chanca.game2016;

import app.game.core.model.ShopItem;

class BankProfileRunnable implements Runnable
{
    final BankActivity activity;
    final ShopItem info;
    
    BankProfileRunnable(final BankActivity activity, final ShopItem info) {
        super();
        this.activity = activity;
        this.info = info;
    }
    
    @Override
    public void run() {
        // Same body as BankUpdateRunnable: the name from the activity, the rest from info.
        this.activity.updateUserInfo(this.activity.username, this.info.getMoney(), this.info.getLevel(), this.info.getMoney2(), this.info.getId());
    }
}
