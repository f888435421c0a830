/*
 * Closes the bank activity's alertDialog field whichever dialog button is pressed, rather than
 * acting on the DialogInterface passed to onClick.
 */
package com.mitabex.chanca.game2016;

import android.content.DialogInterface;

class BankDialogOkListener implements DialogInterface.OnClickListener {
    final BankActivity activity;

    BankDialogOkListener(BankActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        this.activity.alertDialog.dismiss();
    }
}
