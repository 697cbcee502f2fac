// Stand-in for Play Billing's BillingClientStateListener: no Play Store here; told how setting up ended.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
