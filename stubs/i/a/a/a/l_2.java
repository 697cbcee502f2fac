// Stand-in for Play Billing's product details query task: no Play Store here, so with no service bound the
// listener is told, on the main thread, that the service is disconnected.
package i.a.a.a;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClientImpl;

import java.util.List;
import java.util.concurrent.Callable;

public final class l_2 implements Callable<Void> {
    public final i_2 listener;

    public l_2(BillingClientImpl client, String skuType, List<s> skus, i_2 listener) {
        this.listener = listener;
    }

    @Override
    public Void call() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSkuDetailsResponse(q_2.l, null);
            }
        });
        return null;
    }
}
