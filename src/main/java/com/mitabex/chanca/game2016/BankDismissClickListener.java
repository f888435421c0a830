/*
 * Closes the Dialog handed to its constructor whenever the clicked view fires, without changing
 * any activity state.
 */
package com.mitabex.chanca.game2016;

import android.app.Dialog;
import android.view.View;

class BankDismissClickListener implements View.OnClickListener {
    final BankActivity activity;
    final Dialog dialog;

    BankDismissClickListener(BankActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
