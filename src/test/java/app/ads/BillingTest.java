/*
 * Checks that a billing response listener puts its client into a shared holder, reports the app
 * unlocked only once a purchase in the PURCHASED state is present, and empties the holder after a
 * setup result it does not accept. Each test builds a fresh client on a Robolectric activity and
 * reads the unlock flag back through AppSettings on that activity.
 */
package app.ads;

import static org.junit.Assert.*;

import android.app.Activity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.AppSettings;
import c.a.a.a.d_2;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    Activity activity;
    AppSettings settings;
    /**
     * JUnit makes a new test object for each test method, so every test starts with its own empty
     * holder.
     */
    BillingHolder holder = new BillingHolder();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        settings = new AppSettings(activity);
    }

    @Test
    public void storeWithoutPurchasesLeavesTheAppLocked() {
        d_2 client = new d_2(activity);
        client.a(new BillingResponseListener(holder, client));

        assertSame(client, holder.billingClient);
        assertFalse(settings.isAppUnlocked());
    }

    @Test
    public void purchaseUnlocksTheApp() {
        d_2 client = new d_2(activity);
        // The first purchase is built with state 2, which the assertion message treats as pending;
        // on its own it must leave the app locked.
        client.purchases.add(new Purchase(2));
        client.a(new BillingResponseListener(holder, client));
        assertFalse("a pending purchase", settings.isAppUnlocked());

        // With both purchases now in the list, a second run of the listener must report the app
        // unlocked.
        client.purchases.add(new Purchase(Purchase.PurchaseState.PURCHASED));
        client.a(new BillingResponseListener(holder, client));
        assertTrue(settings.isAppUnlocked());
    }

    @Test
    public void failedSetupLeavesNoClient() {
        d_2 client = new d_2(activity);
        // The holder is filled first, so a null afterwards shows the listener cleared it rather
        // than never setting it.
        holder.billingClient = client;
        new BillingResponseListener(holder, client).onBillingSetupFinished(new BillingResult(3));
        assertNull(holder.billingClient);
    }
}
