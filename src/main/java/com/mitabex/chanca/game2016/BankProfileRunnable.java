package com.mitabex.chanca.game2016;

import app.game.core.model.ShopItem;

class BankProfileRunnable implements Runnable
{
    final BankActivity activity;
    final ShopItem val$info;
    
    BankProfileRunnable(final BankActivity activity, final ShopItem val$info) {
        super();
        this.activity = activity;
        this.val$info = val$info;
    }
    
    @Override
    public void run() {
        // Same body as BankUpdateRunnable: the name from the activity, the rest from info.
        this.activity.updateUserInfo(this.activity.username, this.val$info.getMoney(), this.val$info.getLevel(), this.val$info.getMoney2(), this.val$info.getId());
    }
}
