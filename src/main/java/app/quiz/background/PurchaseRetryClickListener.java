/*
 * Gives the purchase screen a retry action: a click restarts the purchase activity's billing
 * connection.
 */
package app.quiz.background;

import ak.akx.kidsquiz.PurchaseActivity;

import android.view.View;

public final class PurchaseRetryClickListener implements View.OnClickListener {
    public final PurchaseActivity host;

    public PurchaseRetryClickListener(PurchaseActivity activity) {
        host = activity;
    }

    @Override
    public final void onClick(View view) {
        PurchaseActivity activity = host;
        int i = PurchaseActivity.DEFAULT_CODE;
        activity.startBillingConnection();
    }
}
