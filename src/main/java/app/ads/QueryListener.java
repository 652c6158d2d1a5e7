/*
 * Unlocks the app when the result passed to a reports success and any listed purchase is in the
 * purchased state, by storing true under the AppUnlocked preference key.
 */
package app.ads;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

import app.util.AppSettings;

/**
 * Receives the in-app purchases. A purchased one unlocks the app, under the flag that
 * AppSettings.isAppUnlocked reads.
 */
public class QueryListener implements c.a.a.a.j {

    public final BillingHolder holder;

    public QueryListener(BillingHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a(BillingResult result, List<Purchase> purchases) {
        // A failed response or a null list changes nothing, and nothing here ever sets the flag
        // back to false.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null)
            return;

        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                // commit writes before returning, and one purchased item is enough, so the loop
                // stops there.
                AppSettings.instance.prefs.edit().putBoolean("AppUnlocked", true).commit();
                return;
            }
        }
    }
}
