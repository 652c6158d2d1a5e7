// Stand-in for Google Play's billing library, which is not served here: only the members this
// app calls. c.a.a.a.d_2 is the client.
package com.android.billingclient.api;

public abstract class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int DEVELOPER_ERROR = 5;
    }

    /** Whether the client is connected to the store. */
    public abstract boolean b();

    /** Connects to the store and reports the setup to the listener. */
    public abstract void a(BillingClientStateListener listener);
}
