// Stand-in for Google Play's billing library, which is not served here: only the members this
// app calls.
package com.android.billingclient.api;

public class Purchase {

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    private final int purchaseState;

    /**
     * The state is taken as given here; the library builds a Purchase from its JSON and signature.
     */
    public Purchase(int purchaseState) {
        this.purchaseState = purchaseState;
    }

    public int getPurchaseState() {
        return purchaseState;
    }
}
