// Stand-in for the billing library's purchases listener, which is not served here.
package c.a.a.a;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface j {
    void a(BillingResult result, List<Purchase> purchases);
}
