/*
 * Runnable that takes two strings and, when run, passes them to sendSms on the payment bridge's
 * activity, which it casts to BankActivity.
 */
package com.mitabex.chanca.game2016.cusviews;

import com.mitabex.chanca.game2016.BankActivity;

class BankTwoArgTask implements Runnable {
    final String first;
    final DialogWebview.PaymentBridge host;
    final String second;

    BankTwoArgTask(DialogWebview.PaymentBridge host, String first, String second) {
        this.host = host;
        this.first = first;
        this.second = second;
    }

    /**
     * The cast throws ClassCastException if the bridge's activity is not a BankActivity.
     */
    @Override
    public void run() {
        ((BankActivity) this.host.activity).sendSms(this.first, this.second);
    }
}
