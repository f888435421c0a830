/*
 * Runs showChangeMoney on BankActivity. When the activity's tCoin is positive, it also fills the
 * change-money view with that balance and reveals it.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class BankChangeMoneyRunnable implements Runnable {
    final BankActivity activity;

    BankChangeMoneyRunnable(BankActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.showChangeMoney();
        // showChangeMoney always runs. The change-money view is shown only for a positive tCoin,
        // and is brought to front before it becomes visible.
        if (this.activity.tCoin > 0) {
            // A tCoin of zero or less leaves the view in whatever state it already had.
            this.activity.changeMoneyView.showBalance(this.activity.tCoin);
            this.activity.changeMoneyView.bringToFront();
            this.activity.changeMoneyView.setVisibility(View.VISIBLE);
        }
    }
}
