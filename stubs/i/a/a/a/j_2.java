// Stand-in for a Play Billing buy intent task (product and type only): no Play Store here, so with no
// service bound it answers a Bundle carrying the service-disconnected result.
package i.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class j_2 implements Callable<Bundle> {
    public j_2(BillingClientImpl client, SkuDetails sku, String skuType) {
    }

    @Override
    public Bundle call() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", q_2.l.a);
        bundle.putString("DEBUG_MESSAGE", q_2.l.b);
        return bundle;
    }
}
