/*
 * Tears down the bank web view on a click without leaving the screen: it hides the keyboard,
 * stops, releases and hides the view, then drops the activity's reference to it. Unlike the close
 * listener, it does not call exitToServer.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class BankDetachClickListener implements View.OnClickListener {
    final BankActivity activity;

    BankDetachClickListener(BankActivity bankActivity) {
        this.activity = bankActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.hideKeyboard();
        this.activity.webView.stop();
        this.activity.webView.destroyDrawingCache();
        this.activity.webView.release();
        this.activity.webView.hide();
        this.activity.webView = null;
    }
}
