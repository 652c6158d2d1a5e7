// Stand-in for Google Play's billing library, which is not served here: only the members this
// app calls.
package com.android.billingclient.api;

/**
 * Lacks onBillingServiceDisconnected, which the billing library's listener also declares.
 */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);
}
