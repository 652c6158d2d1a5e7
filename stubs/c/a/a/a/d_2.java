// Stand-in for Google Play's billing client, which is not served here: only the members this app
// calls. There is no store: it connects at once and holds no purchases, unless a test adds one
// to purchases.
package c.a.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class d_2 extends BillingClient {

    /** The in-app purchases the store holds for this user. */
    public final List<Purchase> purchases = new ArrayList<>();

    private boolean ready;

    public d_2(Context context) {
    }

    @Override
    public boolean b() {
        return ready;
    }

    @Override
    public void a(BillingClientStateListener listener) {
        ready = true;
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    /** Logs an entry. */
    public void a(y entry) {
        Log.d("BillingClient", entry.toString());
    }

    /** Reports a query that timed out. */
    public void a(j listener) {
        listener.a(new BillingResult(BillingResponseCode.SERVICE_TIMEOUT), new ArrayList<>());
    }

    /** Runs the task; onTimeout runs on the handler if it has not finished within the time. */
    public Future<?> a(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        final FutureTask<?> future = new FutureTask<>(task);
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMillis);
        // Runs the task on the calling thread, so the posted check always finds it done and
        // onTimeout never runs here. The billing library runs such tasks on a background executor
        // instead.
        future.run();
        return future;
    }

    public Handler c() {
        return new Handler(Looper.getMainLooper());
    }

    /** The connection's state as a result. */
    public BillingResult d() {
        return ready ? new BillingResult(BillingResponseCode.OK) : z.l;
    }
}
