/*
 * A shared, mutable slot for one billing client, which starts as null.
 */
package app.ads;

import com.android.billingclient.api.BillingClient;

/**
 * Holds the billing client once its setup has succeeded; null until then or after a failure.
 */
public class BillingHolder {
    public BillingClient billingClient = null;
}
