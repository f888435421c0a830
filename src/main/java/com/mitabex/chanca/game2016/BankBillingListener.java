/*
 * Reacts to a billing helper result for the bank screen: success starts an async query reported to
 * the activity's setup listener, and failure hides the loading indicator.
 */
package com.mitabex.chanca.game2016;

import com.mitabex.chanca.billingutill.IabHelper;
import com.mitabex.chanca.billingutill.IabResult;

class BankBillingListener implements IabHelper.ResultListener {
    final BankActivity activity;

    BankBillingListener(BankActivity bankActivity) {
        this.activity = bankActivity;
    }

    @Override
    public void onResult(IabResult result) {
        if (result.isSuccess()) {
            try {
                this.activity.iabHelper.queryAsync(this.activity.setupListener);
                return;
            } catch (IabHelper.IabAsyncInProgressException e) {
                e.printStackTrace();
                return;
            }
        }
        this.activity.hideLoading();
    }
}
