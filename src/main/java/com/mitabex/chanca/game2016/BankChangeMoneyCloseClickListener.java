/*
 * Closes the change-money panel of BankActivity on click: hideKeyboard runs first, then
 * changeMoneyView.hide.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class BankChangeMoneyCloseClickListener implements View.OnClickListener {
    final BankActivity activity;

    BankChangeMoneyCloseClickListener(BankActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
        activity.changeMoneyView.hide();
    }
}
