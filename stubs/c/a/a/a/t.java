// Stand-in for the billing library's purchases query, which is not served here: reports the
// store's purchases to the listener.
package c.a.a.a;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class t implements Callable<Void> {

    private final d_2 client;
    private final String productType;
    private final j listener;

    public t(d_2 client, String productType, j listener) {
        this.client = client;
        this.productType = productType;
        this.listener = listener;
    }

    @Override
    public Void call() {
        if (!client.b()) {
            listener.a(z.l, new ArrayList<>());
        } else {
            listener.a(new BillingResult(BillingClient.BillingResponseCode.OK),
                    new ArrayList<>(client.purchases));
        }
        return null;
    }
}
