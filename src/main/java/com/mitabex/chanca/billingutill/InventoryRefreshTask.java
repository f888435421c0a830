/*
 * Queries the inventory through the helper and turns an IabException into its result. It then ends
 * the async operation and posts an InventoryRefreshNotifier to the handler.
 */
package com.mitabex.chanca.billingutill;

import android.os.Handler;

import java.util.List;

class InventoryRefreshTask implements Runnable {
    final IabHelper helper;
    final boolean querySkuDetails;
    final List moreItemSkus;
    final List moreSubsSkus;
    final IabHelper.QueryInventoryFinishedListener listener;
    final Handler handler;

    InventoryRefreshTask(IabHelper helper, boolean querySkuDetails, List moreItemSkus, List moreSubsSkus, IabHelper.QueryInventoryFinishedListener listener, Handler handler) {
        this.helper = helper;
        this.querySkuDetails = querySkuDetails;
        this.moreItemSkus = moreItemSkus;
        this.moreSubsSkus = moreSubsSkus;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Starts as a success result with code 0 and is replaced only if queryInventory throws; in
        // that case inventory stays null.
        IabResult result = new IabResult(0, "Inventory refresh successful.");
        Inventory inventory = null;
        try {
            inventory = this.helper.queryInventory(this.querySkuDetails, this.moreItemSkus, this.moreSubsSkus);
        } catch (IabException exception) {
            result = exception.getResult();
        }
        this.helper.endAsync();
        // No notifier is posted if the helper was disposed during the query or no listener was
        // given.
        if (!this.helper.disposed && this.listener != null) {
            this.handler.post(new InventoryRefreshNotifier(this, result, inventory));
        }
    }
}
