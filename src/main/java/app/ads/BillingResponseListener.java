/*
 * Handles the billing client's setup result. On success it publishes the client through the shared
 * BillingHolder and at once starts a query for "inapp" purchases, whose result goes to a
 * QueryListener bound to the same holder. On any other response code it clears the holder's
 * client.
 */
package app.ads;

import android.text.TextUtils;

import c.a.a.a.y;
import c.a.a.a.z;
import c.b.b.b.j.k.t;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

public class BillingResponseListener implements BillingClientStateListener {
    /**
     * Callback called after billing set up is completed
     */
    public final BillingHolder holder;
    /**
     * Client whose setup this listener watches; it is copied into holder only on success.
     */
    public final BillingClient billingClient;

    public BillingResponseListener(BillingHolder holder, BillingClient client){

        this.holder = holder;
        billingClient = client;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {

            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                // The billing client is ready. You can query purchases here.
                holder.billingClient = billingClient;

                // The holder's client must also pass its b() check before any query is made;
                // otherwise nothing more happens.
                if(holder.billingClient != null &&
                        holder.billingClient.b())
                {
                    BillingClient client = holder.billingClient;
                    QueryListener queryListener = new QueryListener(holder);
                    // The same QueryListener, typed as c.a.a.a.j for the lambda passed below.
                    c.a.a.a.j listener = queryListener;
                    c.a.a.a.d_2 clientImpl = (c.a.a.a.d_2) client;
                    BillingResult queryResult;
                    // Query the in-app purchases
                    if (!clientImpl.b()) {
                        clientImpl.a(y.a(2, 9, z.l));
                        queryResult = z.l;
                    } else if (TextUtils.isEmpty("inapp")) {
                        t.b("BillingClient", "Please provide a valid product type.");
                        clientImpl.a(y.a(50, 9, z.g));
                        queryResult = z.g;
                    } else {
                        // A non-null return ends the method here without the direct report below;
                        // otherwise the result from d() is used.
                        if (clientImpl.a(new c.a.a.a.t(clientImpl, "inapp", queryListener), 30000L,
                                () -> clientImpl.a(listener), clientImpl.c()) != null) {
                            return;
                        }
                        queryResult = clientImpl.d();
                        clientImpl.a(y.a(25, 9, queryResult));
                    }
                    // Every path that did not return early reports its result to queryListener
                    // here.
                    queryListener.a(queryResult, c.b.b.b.j.k.f.d());

                }


            } else {
                // A failed setup leaves the holder with no client.
                holder.billingClient = null;
            }

    }
}
