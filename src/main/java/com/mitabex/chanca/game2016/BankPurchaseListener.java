/*
 * Decides what happens after a purchase finishes for BankActivity. A failed result ends the flow
 * with loading hidden. A successful purchase whose SKU the activity reports as pending is passed
 * to consumeAsync, which reports back to the activity's inventoryListener. Any other purchase is
 * handled as an error.
 */
package com.mitabex.chanca.game2016;

import com.mitabex.chanca.billingutill.IabHelper;
import com.mitabex.chanca.billingutill.IabPurchase;
import com.mitabex.chanca.billingutill.IabResult;

class BankPurchaseListener implements IabHelper.OnIabPurchaseFinishedListener {
    final BankActivity activity;

    BankPurchaseListener(BankActivity a) {
        activity = a;
    }

    @Override
    public void onPurchaseFinished(IabResult result, IabPurchase purchase) {
        if (result.isFailure()) {
            activity.hideLoading();
            // Every failure hides loading, but a response code of -1005 skips the error message.
            if (result.getResponse() != -1005)
                activity.displayMessage("\u0110\u00e3 x\u1ea3y ra l\u1ed7i trong l\u00fac thanh to\u00e1n! m\u1eddi b\u1ea1n h\u00e3y l\u00e0m l\u1ea1i!");
            System.out.print("getResponse");
            return;
        } else if (activity.isPendingSku(purchase)) {
            try {
                activity.iabHelper.consumeAsync(purchase, activity.inventoryListener);
            } catch (IabHelper.IabAsyncInProgressException e) {
                activity.hideLoading();
                e.printStackTrace();
            }
            return;
        } else {
            activity.hideLoading();
            activity.displayMessage("\u0110\u00e3 x\u1ea3y ra l\u1ed7i trong l\u00fac thanh to\u00e1n! m\u1eddi b\u1ea1n h\u00e3y l\u00e0m l\u1ea1i!");
            System.out.print("verifyDeveloperPayload");
        }
    }
}
