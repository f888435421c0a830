/*
 * Asks the lobby user to confirm a transfer and wires the OK button to a listener that carries
 * this request.
 */
package com.mitabex.chanca.game2016;

import java.text.NumberFormat;
import java.util.Locale;

class TransferConfirmRunnable implements Runnable {
    final LobbyActivity activity;
    final int amount;
    final String accountName;
    final int requestId;

    TransferConfirmRunnable(LobbyActivity a, int amount, String name, int requestId) {
        activity = a;
        this.amount = amount;
        accountName = name;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        // German grouping writes 50000 as "50.000" in the prompt.
        NumberFormat formatter = NumberFormat.getNumberInstance(Locale.GERMAN);
        activity.noticeView.bringToFront();
        activity.noticeView.showMessage("Bạn có chắc chắn muốn chuyển " + formatter.format(amount) + " Quan cho tài khoản " + accountName);
        // The OK listener is replaced on each run, so it always holds the latest amount, account
        // name and request id.
        activity.noticeView.getBtnOk().setOnClickListener(new TransferConfirmClickListener(this));
    }
}
