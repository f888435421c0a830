/*
 * Runnable that, when run, hands its URL to startIapPurchase on the payment bridge's activity,
 * which it casts to BankActivity.
 */
package com.mitabex.chanca.game2016.cusviews;

import com.mitabex.chanca.game2016.BankActivity;

class BankUrlTask implements Runnable {
    final String url;
    final DialogWebview.PaymentBridge host;

    BankUrlTask(DialogWebview.PaymentBridge host, String url) {
        this.host = host;
        this.url = url;
    }

    /**
     * The cast fails with ClassCastException when the activity is any other type.
     */
    @Override
    public void run() {
        ((BankActivity) this.host.activity).startIapPurchase(this.url);
    }
}
