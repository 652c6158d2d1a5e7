// Stand-in for Google Play's billing library, which is not served here: only the members this
// app calls.
package com.android.billingclient.api;

public class BillingResult {

    /**
     * Only a response code is kept; the library's BillingResult also carries a debug message.
     */
    private final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
