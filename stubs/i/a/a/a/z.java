// Stand-in for Play Billing's acknowledge timeout: no Play Store here; tells the listener the acknowledge timed out.
package i.a.a.a;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

public final class z implements Runnable {
    public final AcknowledgePurchaseResponseListener listener;

    public z(AcknowledgePurchaseResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAcknowledgePurchaseResponse(q_2.m);
    }
}
