// Stand-in for Play Billing's internal table of fixed BillingResults: no Play Store here; the results its calls report.
package i.a.a.a;

import com.android.billingclient.api.BillingResult;

public final class q_2 {
    public static final BillingResult b = result(-2, "Client does not support this feature.");
    public static final BillingResult c = result(3, "Billing service unavailable on device.");
    public static final BillingResult d = result(5, "Client is already in the process of connecting to the billing service.");
    public static final BillingResult f = result(5, "SKU type can't be empty.");
    public static final BillingResult g = result(-2, "Client does not support extra params.");
    public static final BillingResult h = result(-2, "Client does not support offer id token.");
    public static final BillingResult i = result(5, "Invalid purchase token.");
    public static final BillingResult k = result(0, "");
    public static final BillingResult l = result(-1, "Service disconnected.");
    public static final BillingResult m = result(-3, "Timeout communicating with service.");
    public static final BillingResult n = result(-2, "Client does not support subscriptions.");
    public static final BillingResult o = result(-2, "Client does not support subscriptions update.");
    public static final BillingResult p = result(-2, "Client does not support multi-item purchases.");

    private static BillingResult result(int code, String message) {
        BillingResult billingResult = new BillingResult();
        billingResult.a = code;
        billingResult.b = message;
        return billingResult;
    }
}
