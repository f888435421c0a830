/*
 * Starts an in-app purchase when a product row is picked. The row index selects an IapProduct from
 * val$products. A fresh random string is stored in the activity's pendingSku. The SKU and that
 * string then go to iabHelper.launchPurchaseFlow, with the activity's purchaseListener receiving
 * the result.
 */
package com.mitabex.chanca.game2016;

import android.view.View;
import android.widget.AdapterView;

import com.mitabex.chanca.billingutill.IabHelper;

import app.game.client.model.IapProduct;

import java.util.List;

class BankProductClickListener implements AdapterView.OnItemClickListener
{
    final BankActivity activity;
    final List val$products;
    
    BankProductClickListener(final BankActivity activity, final List val$products) {
        super();
        this.activity = activity;
        this.val$products = val$products;
    }
    
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int index, final long n) {
        this.activity.hideLoading();
        // index is the adapter position, so val$products must hold products in the same order as
        // the list's rows.
        final String sku = ((IapProduct) this.val$products.get(index)).sku;
        System.out.println("skuabc " + sku);
        this.activity.pendingSku = this.activity.generateRandomString();
        try {
            this.activity.iabHelper.launchPurchaseFlow(this.activity, sku, 10001, this.activity.purchaseListener, this.activity.pendingSku);
            System.out.println("launchPurchaseFlow " + sku + " " + this.activity.pendingSku);
        }
        catch (IabHelper.IabAsyncInProgressException ex) {
            ex.printStackTrace();
        }
    }
}
