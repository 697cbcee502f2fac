// Stand-in for Play Billing's SkuDetailsResponseListener: no Play Store here; told the product details query's result.
package i.a.a.a;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface i_2 {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
