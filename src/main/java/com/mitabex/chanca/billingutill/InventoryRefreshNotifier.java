/*
 * Calls the query listener with the result and inventory captured by InventoryRefreshTask; the
 * inventory is null when the query failed.
 */
package com.mitabex.chanca.billingutill;

class InventoryRefreshNotifier implements Runnable {
    final InventoryRefreshTask task;
    final IabResult result;
    final Inventory inventory;

    InventoryRefreshNotifier(InventoryRefreshTask task, IabResult result, Inventory inventory) {
        this.task = task;
        this.result = result;
        this.inventory = inventory;
    }

    @Override
    public void run() {
        task.listener.onQueryInventoryFinished(result, inventory);
    }
}
