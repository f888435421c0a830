/*
 * Handles the result of an in-app billing inventory query for BankActivity. If the query succeeds,
 * it walks the owned SKUs and asks the bank's IabHelper to consume one purchase asynchronously.
 * The bank's inventoryListener field is passed as the callback for that consume.
 */
package com.mitabex.chanca.game2016;

import com.mitabex.chanca.billingutill.IabHelper;
import com.mitabex.chanca.billingutill.IabPurchase;
import com.mitabex.chanca.billingutill.IabResult;
import com.mitabex.chanca.billingutill.Inventory;

import java.util.Iterator;

class BankInventoryListener
        implements IabHelper.QueryInventoryFinishedListener {

    final BankActivity bank;

    BankInventoryListener(BankActivity paramActivity) {
        bank = paramActivity;
    }

    @Override
    public void onQueryInventoryFinished(IabResult paramResult, Inventory paramInventory) {
        // If the query fails, the method returns without touching the inventory, so nothing is
        // consumed.
        if (paramResult.isFailure()) {
            return;
        }
        Iterator localIterator = paramInventory.getAllOwnedSkus().iterator();
        // Only the first owned purchase found is consumed.
        while (true) {
            if (localIterator.hasNext()) {
                String str = (String) localIterator.next();
                IabPurchase localIabPurchase = paramInventory.getPurchase(str);
                // A SKU with no purchase record is skipped and the loop tries the next SKU. If no
                // SKU has a record, the loop ends with nothing consumed.
                if (localIabPurchase == null) continue;
                try {
                    bank.iabHelper.consumeAsync(localIabPurchase, bank.inventoryListener);
                } catch (IabHelper.IabAsyncInProgressException localIabAsyncInProgressException) {
                    // If another async billing operation is already running, this consume is
                    // dropped and only the stack trace is printed.
                    localIabAsyncInProgressException.printStackTrace();
                }
            }
            return;
        }
    }
}
