// Stand-in model of a Google Play purchase (host: Google Play billing). Only the IabHelper
// stand-in makes one, and only after a test's own call.
package com.mitabex.chanca.billingutill;

public class IabPurchase {
    final String itemType;
    final String sku;
    final String developerPayload;
    final String signature;

    IabPurchase(String itemType, String sku, String developerPayload, String signature) {
        this.itemType = itemType;
        this.sku = sku;
        this.developerPayload = developerPayload;
        this.signature = signature;
    }

    public String getItemType() {
        return itemType;
    }

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getSignature() {
        return signature;
    }
}
