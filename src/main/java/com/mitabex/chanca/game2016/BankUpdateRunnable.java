/*
 * Runnable that pushes a captured ShopItem's money, level, money2 and id into updateUserInfo,
 * together with the activity's current username, when run.
 */
package com.mitabex.chanca.game2016;

import app.game.core.model.ShopItem;

class BankUpdateRunnable implements Runnable
{
    final BankActivity activity;
    final ShopItem info;
    
    BankUpdateRunnable(final BankActivity activity, final ShopItem info) {
        super();
        this.activity = activity;
        this.info = info;
    }
    
    @Override
    public void run() {
        this.activity.updateUserInfo(this.activity.username, this.info.getMoney(), this.info.getLevel(), this.info.getMoney2(), this.info.getId());
    }
}
