/*
 * Pairs a billing response code with a readable message; only code 0 counts as success, and
 * isFailure is its negation.
 */
package com.mitabex.chanca.billingutill;

public class IabResult {
    String message;
    int response;

    public IabResult(int response, String message) {
        this.response = response;
        // A null or blank message falls back to the helper's description of the code. Otherwise
        // the description is appended, so (0, "Inventory refresh successful.") becomes that text
        // followed by " (response: ", the description and ")".
        if (message == null || message.trim().length() == 0) {
            this.message = IabHelper.getResponseDescription(response);
        } else {
            this.message = message + " (response: " + IabHelper.getResponseDescription(response) + ")";
        }
    }

    public int getResponse() {
        return this.response;
    }

    public String getMessage() {
        return this.message;
    }

    public boolean isSuccess() {
        return this.response == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + getMessage();
    }
}
