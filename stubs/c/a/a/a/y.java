// Stand-in for the billing library's log entries, which are not served here.
package c.a.a.a;

import com.android.billingclient.api.BillingResult;

public class y {

    public final int reason;
    public final int operation;
    public final int responseCode;

    private y(int reason, int operation, int responseCode) {
        this.reason = reason;
        this.operation = operation;
        this.responseCode = responseCode;
    }

    public static y a(int reason, int operation, BillingResult result) {
        return new y(reason, operation, result.getResponseCode());
    }

    @Override
    public String toString() {
        return "reason " + reason + ", operation " + operation + ", response " + responseCode;
    }
}
