/*
 * Finishes the consume step of an in-app purchase for BankActivity. On success it passes the
 * product SKU and signature to the activity's notifyPayment. On failure it clears the loading
 * indicator and shows a fixed payment error message.
 */
package com.mitabex.chanca.game2016;

import com.mitabex.chanca.billingutill.IabHelper;
import com.mitabex.chanca.billingutill.IabPurchase;
import com.mitabex.chanca.billingutill.IabResult;

class BankConsumeListener implements IabHelper.ConsumeFinishedListener {
    final BankActivity activity;

    BankConsumeListener(BankActivity a) {
        activity = a;
    }

    @Override
    public void onConsumeFinished(IabPurchase purchase, IabResult result) {
        if (result.isSuccess()) {
            activity.notifyPayment(purchase.getSku(), purchase.getSignature());
            System.out.println("purchase.getSignature " + purchase.getSignature());
        } else {
            // Nothing runs after a failed consume, so the loading indicator has to be cleared
            // here.
            activity.hideLoading();
            activity.displayMessage("\u0110\u00e3 x\u1ea3y ra l\u1ed7i trong l\u00fac thanh to\u00e1n! m\u1eddi b\u1ea1n h\u00e3y l\u00e0m l\u1ea1i!");
            System.out.print("onConsumeFinished");
        }
    }
}
