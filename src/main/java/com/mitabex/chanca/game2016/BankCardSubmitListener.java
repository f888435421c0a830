/*
 * Submits a card typed into a bank dialog. The serial and code fields are normalized first. When
 * both are non-empty, the pin is sent through the activity's paymentSession and the dialog closes.
 * Otherwise a toast reports that the serial or card code is missing. If paymentSession is null,
 * the dialog still closes but nothing is sent.
 */
package com.mitabex.chanca.game2016;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import client.app.data.model.CardOption;

class BankCardSubmitListener implements View.OnClickListener {
    final BankActivity activity;
    final EditText codeField;
    final CardOption bankModel;
    final Dialog dialog;
    final EditText serialField;

    BankCardSubmitListener(BankActivity activity, EditText serialField, EditText codeField, CardOption bankModel, Dialog dialog) {
        this.activity = activity;
        this.serialField = serialField;
        this.codeField = codeField;
        this.bankModel = bankModel;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // All whitespace is removed and letters are uppercased, so " ab 12 " becomes "AB12". The
        // code on the next line only loses its whitespace.
        String serial = this.serialField.getText().toString().replaceAll("\\s", "").toUpperCase();
        String code = this.codeField.getText().toString().replaceAll("\\s", "");
        if (!serial.equalsIgnoreCase("") && !code.equalsIgnoreCase("")) {
            if (this.activity.paymentSession != null) {
                this.activity.paymentSession.sendPinPlayer(this.bankModel.getId(), 3, code, serial);
            }
            this.dialog.dismiss();
            return;
        }
        this.activity.showToast("Bạn chưa nhập số seri hoặc mã thẻ!");
    }
}
