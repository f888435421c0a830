/*
 * Timer task that asks the payment session for the current inventory on each run. It runs on the
 * Timer's own thread, not the UI thread.
 */
package com.mitabex.chanca.game2016;

import java.util.TimerTask;

class BankRefreshTimerTask extends TimerTask {
    final BankActivity activity;

    BankRefreshTimerTask(BankActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        activity.paymentSession.requestInventory();
    }
}
