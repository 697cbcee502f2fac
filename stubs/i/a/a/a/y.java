// Stand-in for Play Billing's acknowledge task: no Play Store here, so with no service bound the listener
// is told, on the main thread, that the service is disconnected.
package i.a.a.a;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientImpl;

import java.util.concurrent.Callable;

public final class y implements Callable<Void> {
    public final AcknowledgePurchaseResponseListener listener;

    public y(BillingClientImpl client, AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public Void call() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAcknowledgePurchaseResponse(q_2.l);
            }
        });
        return null;
    }
}
