// Stand-in for a Play Billing buy intent task (product update): no Play Store here, so with no service
// bound it answers as j_2 does.
package i.a.a.a;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;

public final class d0 extends j_2 {
    public d0(BillingClientImpl client, f_2 flowParams, SkuDetails sku) {
        super(client, sku, null);
    }
}
