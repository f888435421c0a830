/*
 * Holds the outcome of an inventory query as two maps keyed by SKU, one for product details and
 * one for owned purchases. Only code in this package can create an Inventory and add entries;
 * other callers read from it.
 */
package com.mitabex.chanca.billingutill;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Inventory {
    Map<String, SkuDetails> skuDetailsMap = new HashMap();
    Map<String, IabPurchase> purchaseMap = new HashMap();

    Inventory() {
    }

    public IabPurchase getPurchase(String sku) {
        return (IabPurchase) this.purchaseMap.get(sku);
    }

    public boolean hasPurchase(String sku) {
        return this.purchaseMap.containsKey(sku);
    }

    public boolean hasDetails(String sku) {
        return this.skuDetailsMap.containsKey(sku);
    }

    /**
     * An unknown SKU leaves the map unchanged.
     */
    public void erasePurchase(String sku) {
        if (this.purchaseMap.containsKey(sku)) {
            this.purchaseMap.remove(sku);
        }
    }

    public List<String> getAllOwnedSkus() {
        // Returns a new list, so changing it leaves the map alone; its order follows HashMap
        // iteration and is not fixed.
        return new ArrayList(this.purchaseMap.keySet());
    }

    List<IabPurchase> getAllPurchases() {
        return new ArrayList(this.purchaseMap.values());
    }

    void addSkuDetails(SkuDetails d) {
        this.skuDetailsMap.put(d.getSku(), d);
    }

    /**
     * A second purchase with the same SKU replaces the first, so each SKU holds at most one
     * purchase.
     */
    void addPurchase(IabPurchase p) {
        this.purchaseMap.put(p.getSku(), p);
    }

    public SkuDetails getSkuDetails(String sku) {
        return (SkuDetails) this.skuDetailsMap.get(sku);
    }

    /**
     * Scans owned purchases only, so SKUs known just through details never appear; when nothing
     * matches, the list is empty.
     */
    public List<String> getSkusOfType(String itemType) {
        List<String> ret = new ArrayList();
        for (IabPurchase purchase : this.purchaseMap.values()) {
            if (purchase.getItemType().equals(itemType)) {
                ret.add(purchase.getSku());
            }
        }
        return ret;
    }
}
