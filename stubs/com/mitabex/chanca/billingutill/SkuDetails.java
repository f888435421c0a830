// Stand-in model of a Google Play product's details (host: Google Play billing). Billing is
// unavailable here, so the IabHelper stand-in never makes one.
package com.mitabex.chanca.billingutill;

public class SkuDetails {
    String sku;

    public String getSku() {
        return sku;
    }
}
