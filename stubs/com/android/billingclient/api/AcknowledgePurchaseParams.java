// Stand-in for Play Billing's AcknowledgePurchaseParams: no Play Store here; the purchase token to acknowledge.
package com.android.billingclient.api;

public class AcknowledgePurchaseParams {
    public String a;
}
