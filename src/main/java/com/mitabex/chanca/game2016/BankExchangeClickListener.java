/*
 * When tapped, it reads the amount from the exchange view and sends it through the payment
 * session, then hides the keyboard and the view and shows a fixed toast.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class BankExchangeClickListener implements View.OnClickListener {
    final BankActivity activity;

    BankExchangeClickListener(BankActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        int amount = activity.changeMoneyView.getAmountTcoin();
        activity.paymentSession.sendSit(amount);
        activity.hideKeyboard();
        activity.changeMoneyView.hide();
        // The toast appears as soon as sendSit returns, without waiting for any reply.
        activity.showToast("\u0110\u1ed5i ti\u1ec1n th\u00e0nh c\u00f4ng !");
    }
}
