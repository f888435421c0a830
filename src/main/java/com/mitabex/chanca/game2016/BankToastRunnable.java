/*
 * Holds a message and, when run, shows it as a long toast over the bank activity, so callers can
 * post it rather than build the toast themselves.
 */
package com.mitabex.chanca.game2016;

import android.widget.Toast;

class BankToastRunnable implements Runnable {
    final BankActivity activity;
    final String text;

    BankToastRunnable(BankActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The text is shown as given.
        Toast.makeText(this.activity, this.text, Toast.LENGTH_LONG).show();
    }
}
