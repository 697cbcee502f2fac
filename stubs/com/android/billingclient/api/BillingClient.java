// Stand-in for Play Billing's BillingClient: no Play Store here; the client type the purchase screen holds.
package com.android.billingclient.api;

public abstract class BillingClient {
    public abstract boolean a();
}
