// Stand-in for a Play Billing buy intent task (product update): no Play Store here, so with no service
// bound it answers a Bundle carrying the service-disconnected result.
package i.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class d0 implements Callable<Bundle> {
    public d0(BillingClientImpl client, f_2 flowParams, SkuDetails sku) {
    }

    @Override
    public Bundle call() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", q_2.l.a);
        bundle.putString("DEBUG_MESSAGE", q_2.l.b);
        return bundle;
    }
}
