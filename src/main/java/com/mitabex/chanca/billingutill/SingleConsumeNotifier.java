/*
 * Reports only the first purchase and first result of a consume batch to the single listener, so
 * the task needs at least one purchase.
 */
package com.mitabex.chanca.billingutill;

import java.util.List;

class SingleConsumeNotifier implements Runnable {
    final ConsumeTask task;
    final List results;

    SingleConsumeNotifier(ConsumeTask task, List results) {
        this.task = task;
        this.results = results;
    }

    @Override
    public void run() {
        this.task.singleListener.onConsumeFinished((IabPurchase) task.purchases.get(0), (IabResult) results.get(0));
    }
}
