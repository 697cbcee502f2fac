// Stand-in for a Play Billing buy intent task (with extra params): no Play Store here, so with no service
// bound it answers as j_2 does.
package i.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;

public final class c0 extends j_2 {
    public c0(BillingClientImpl client, int apiVersion, SkuDetails sku, String skuType, f_2 flowParams, Bundle extraParams) {
        super(client, sku, skuType);
    }
}
