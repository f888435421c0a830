// Stand-in for the Google Play billing helper's error (host: Google Play billing): the failed
// result the IabHelper stand-in throws.
package com.mitabex.chanca.billingutill;

public class IabException extends Exception {
    final IabResult result;

    public IabException(int response, String message) {
        super(message);
        this.result = new IabResult(response, message);
    }

    public IabResult getResult() {
        return result;
    }
}
