// Stand-in for the Google Play in-app billing v3 helper (host: Google Play billing).
// Billing is unavailable here: setup, inventory queries and purchases answer response 3 and no
// purchase is ever reported. Only a test's own call to reportNextPurchase makes the next
// purchase flow report one; that purchase is then owned, so it alone can be consumed.
package com.mitabex.chanca.billingutill;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class IabHelper {
    static final int BILLING_UNAVAILABLE = 3;
    static final String ITEM_TYPE_INAPP = "inapp";

    static boolean purchaseSet;
    static String purchasePayload;
    static String purchaseSignature;

    boolean disposed = false;
    final List<IabPurchase> owned = new ArrayList<IabPurchase>();

    public interface ResultListener {
        void onResult(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface ConsumeFinishedListener {
        void onConsumeFinished(IabPurchase purchase, IabResult result);
    }

    public interface ConsumeMultiFinishedListener {
        void onConsumeMultiFinished(List purchases, List results);
    }

    public interface OnIabPurchaseFinishedListener {
        void onPurchaseFinished(IabResult result, IabPurchase purchase);
    }

    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }

    public IabHelper(Context context, String base64PublicKey) {
    }

    /**
     * For tests only: the next purchase flow reports a purchase of the sku it is asked for, with
     * this payload (null: the payload the app gave, as Play hands it back) and signature.
     */
    public static void reportNextPurchase(String developerPayload, String signature) {
        purchaseSet = true;
        purchasePayload = developerPayload;
        purchaseSignature = signature;
    }

    public void startSetup(ResultListener listener) {
        // Answers at once, on the caller's thread, with response 3; the Google Play helper binds
        // to the billing service and answers only once it connects.
        listener.onResult(new IabResult(BILLING_UNAVAILABLE, "Billing service unavailable on device."));
    }

    public void queryAsync(QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        new InventoryRefreshTask(this, false, null, null, listener, new Handler(Looper.getMainLooper())).run();
    }

    Inventory queryInventory(boolean querySkuDetails, List moreItemSkus, List moreSubsSkus) throws IabException {
        throw new IabException(BILLING_UNAVAILABLE, "Error refreshing inventory.");
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String developerPayload) throws IabAsyncInProgressException {
        if (!purchaseSet) {
            listener.onPurchaseFinished(new IabResult(BILLING_UNAVAILABLE, "Unable to buy item"), null);
            return;
        }
        purchaseSet = false;
        IabPurchase purchase = new IabPurchase(ITEM_TYPE_INAPP, sku, purchasePayload != null ? purchasePayload : developerPayload, purchaseSignature);
        owned.add(purchase);
        listener.onPurchaseFinished(new IabResult(0, "Success"), purchase);
    }

    public void consumeAsync(IabPurchase purchase, ConsumeFinishedListener listener) throws IabAsyncInProgressException {
        List<IabPurchase> purchases = new ArrayList<IabPurchase>();
        purchases.add(purchase);
        new ConsumeTask(this, purchases, listener, new Handler(Looper.getMainLooper()), null).run();
    }

    void consume(IabPurchase purchase) throws IabException {
        if (!owned.remove(purchase)) {
            throw new IabException(BILLING_UNAVAILABLE, "Error consuming sku " + purchase.getSku());
        }
    }

    void endAsync() {
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Always false here, whereas the Google Play helper returns true for its own purchase
        // request code and finishes that purchase.
        return false;
    }

    public void dispose() {
        disposed = true;
    }

    public static String getResponseDescription(int code) {
        switch (code) {
            case 0:
                return "0:OK";
            case BILLING_UNAVAILABLE:
                return "3:Billing Unavailable";
            case -1005:
                return "-1005:User cancelled";
            default:
                // Only 0, 3 and -1005 have names here; the Google Play helper names every billing
                // and helper response code.
                return code + ":Unknown";
        }
    }
}
