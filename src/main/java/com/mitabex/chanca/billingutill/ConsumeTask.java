/*
 * Consumes a list of purchases one at a time through the helper and reports the outcome through a
 * Handler. run builds one IabResult per purchase, closes the async operation with endAsync, then
 * posts SingleConsumeNotifier, ConsumeMultiNotifier or both; each notifier shares this task and
 * the same results list.
 */
package com.mitabex.chanca.billingutill;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

class ConsumeTask implements Runnable {
    final IabHelper helper;
    final List purchases;
    final IabHelper.ConsumeFinishedListener singleListener;
    final Handler handler;
    final IabHelper.ConsumeMultiFinishedListener multiListener;

    ConsumeTask(IabHelper helper, List purchases, IabHelper.ConsumeFinishedListener singleListener, Handler handler, IabHelper.ConsumeMultiFinishedListener multiListener) {
        this.helper = helper;
        this.purchases = purchases;
        this.singleListener = singleListener;
        this.handler = handler;
        this.multiListener = multiListener;
    }

    @Override
    public void run() {
        // One entry is added per purchase whether consume succeeds or throws IabException, so
        // index i of results matches index i of purchases.
        List results = new ArrayList();
        for (IabPurchase purchase : (List<IabPurchase>) this.purchases) {
            try {
                this.helper.consume(purchase);
                results.add(new IabResult(0, "Successful consume of sku " + purchase.getSku()));
            } catch (IabException ex) {
                results.add(ex.getResult());
            }
        }
        this.helper.endAsync();
        // Nothing is posted once the helper is disposed; when both listeners are set, both get a
        // notifier.
        if (!this.helper.disposed && this.singleListener != null) {
            this.handler.post(new SingleConsumeNotifier(this, results));
        }
        if (!this.helper.disposed && this.multiListener != null) {
            this.handler.post(new ConsumeMultiNotifier(this, results));
        }
    }
}
