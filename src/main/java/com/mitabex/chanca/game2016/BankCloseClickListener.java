/*
 * On a click, hides the keyboard, stops and releases the bank web view, clears the activity's
 * reference to it, and then calls exitToServer.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class BankCloseClickListener implements View.OnClickListener {
    final BankActivity activity;

    BankCloseClickListener(BankActivity bankActivity) {
        this.activity = bankActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.hideKeyboard();
        this.activity.webView.stop();
        this.activity.webView.destroyDrawingCache();
        this.activity.webView.release();
        this.activity.webView = null;
        this.activity.exitToServer();
    }
}
