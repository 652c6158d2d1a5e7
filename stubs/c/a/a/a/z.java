// Stand-in for the billing library's fixed results, which are not served here.
package c.a.a.a;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

public class z {
    /** Not connected. */
    public static final BillingResult l = new BillingResult(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED);
    /** No product type. */
    public static final BillingResult g = new BillingResult(BillingClient.BillingResponseCode.DEVELOPER_ERROR);
}
