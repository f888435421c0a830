/*
 * Hands a finished consume batch to the task's multi listener, passing the task's purchases with
 * the results list that ConsumeTask fills in the same order.
 */
package com.mitabex.chanca.billingutill;

import java.util.List;

class ConsumeMultiNotifier implements Runnable {
    final ConsumeTask task;
    final List results;
    ConsumeMultiNotifier(ConsumeTask task, List results) {
        this.task = task;
        this.results = results;
    }
    @Override
    public void run() {
        this.task.multiListener.onConsumeMultiFinished(task.purchases, results);
    }
}
