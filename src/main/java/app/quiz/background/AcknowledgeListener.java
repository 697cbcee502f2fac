package app.quiz.background;

import ak.akx.kidsquiz.PurchaseActivity;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

/**
 * Logs the result of acknowledging a purchase on the purchase screen.
 */
public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final PurchaseActivity purchaseActivity;

    public AcknowledgeListener(PurchaseActivity activity) {
        purchaseActivity = activity;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Only logs, under the purchase screen's tag. The result changes no state here.
        Log.d(purchaseActivity.logTag, "onAcknowledgePurchaseResponse: " + billingResult.a + " " + billingResult.b);
    }
}
