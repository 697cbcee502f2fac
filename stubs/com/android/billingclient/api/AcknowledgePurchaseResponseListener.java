// Stand-in for Play Billing's AcknowledgePurchaseResponseListener: no Play Store here; told how an acknowledge ended.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
