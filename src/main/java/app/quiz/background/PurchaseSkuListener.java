/*
 * Turns the purchase screen's product-details result into UI state. A null list gets a retry
 * prompt, and a code other than 0 or an empty list is only logged. The product whose sku is
 * kids_quiz_premium becomes a visible price button. Tapping that button builds flow parameters for
 * that single product and checks them against flags on the connected billing client. A failed
 * check reports a fixed result to the client's onPurchasesUpdated listener. Otherwise a buy intent
 * is fetched through a future and handed to ProxyBillingActivity. Every completed tap then logs a
 * purchase_click analytics event.
 */
package app.quiz.background;

import ak.akx.kidsquiz.PurchaseActivity;
import ak.akx.kidsquiz.R;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.romainpiel.shimmer.ShimmerTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only the purchase activity; views, the billing client and the log tag are all read from it
 * when the callback runs.
 */
public final class PurchaseSkuListener implements i.a.a.a.i_2 {
    public final PurchaseActivity purchaseActivity;

    public PurchaseSkuListener(PurchaseActivity activity) {
        purchaseActivity = activity;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // A null list hides the spinner, turns the status line into a retry prompt, and makes the
        // purchase area restart the billing connection when tapped.
        if (skuDetailsList == null) {
            ProgressBar progressLoad = (ProgressBar) purchaseActivity.findCachedView(R.id.progressLoad);
            Intrinsics.checkNotNullExpressionValue(progressLoad, "progressLoad");
            progressLoad.setVisibility(View.GONE);
            TextView tvStatus = (TextView) purchaseActivity.findCachedView(R.id.tvStatus);
            Intrinsics.checkNotNullExpressionValue(tvStatus, "tvStatus");
            tvStatus.setText("Can't found any products\nClick to retry");
            ((ConstraintLayout) purchaseActivity.findCachedView(R.id.layoutPurchase)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    PurchaseActivity activity = PurchaseSkuListener.this.purchaseActivity;
                    int i = PurchaseActivity.DEFAULT_CODE;
                    activity.startBillingConnection();
                }
            });
            return;
        }
        int responseCode = billingResult.a;
        // On this path the spinner and status text are left unchanged and no purchase listener is
        // set, so the screen keeps its loading look.
        if (responseCode != 0 || skuDetailsList.isEmpty()) {
            Log.d(purchaseActivity.logTag, new StringBuilder("loadAllSKUs2: ").append(billingResult.a).append("  ").append(skuDetailsList.toString()).toString());
            return;
        }
        Log.d(purchaseActivity.logTag, new StringBuilder("loadAllSKUs: ").append(skuDetailsList.toString()).toString());
        // Every entry is scanned, but only one whose sku equals kids_quiz_premium changes the UI.
        // If no entry matches, the spinner stays visible and the purchase area gets no listener.
        for (final SkuDetails skuDetails : skuDetailsList) {
            Intrinsics.checkNotNullExpressionValue(skuDetails, "skuDetails");
            String sku = skuDetails.a();
            if (Intrinsics.areEqual(sku, "kids_quiz_premium")) {
                // Swaps the loading state for the purchase state: spinner and status hidden, image
                // and shimmer label shown.
                ProgressBar progressLoad2 = (ProgressBar) purchaseActivity.findCachedView(R.id.progressLoad);
                Intrinsics.checkNotNullExpressionValue(progressLoad2, "progressLoad");
                progressLoad2.setVisibility(View.GONE);
                TextView tvStatus2 = (TextView) purchaseActivity.findCachedView(R.id.tvStatus);
                Intrinsics.checkNotNullExpressionValue(tvStatus2, "tvStatus");
                tvStatus2.setVisibility(View.GONE);
                ImageView imgPurchase = (ImageView) purchaseActivity.findCachedView(R.id.imgPurchase);
                Intrinsics.checkNotNullExpressionValue(imgPurchase, "imgPurchase");
                imgPurchase.setVisibility(View.VISIBLE);
                TextView tvPurchase = (ShimmerTextView) purchaseActivity.findCachedView(R.id.tvPurchase);
                Intrinsics.checkNotNullExpressionValue(tvPurchase, "tvPurchase");
                tvPurchase.setVisibility(View.VISIBLE);
                TextView tvPurchase2 = (ShimmerTextView) purchaseActivity.findCachedView(R.id.tvPurchase);
                Intrinsics.checkNotNullExpressionValue(tvPurchase2, "tvPurchase");
                // optString yields an empty string when the price key is missing, which leaves the
                // label as Purchase followed by two spaces.
                tvPurchase2.setText("Purchase  " + skuDetails.b.optString("price"));
                ((ConstraintLayout) purchaseActivity.findCachedView(R.id.layoutPurchase)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        SkuDetails selectedSku = skuDetails;
                        // The list always holds exactly the one captured product, which was
                        // non-null when it was used above. So the null check passes and the type
                        // and package checks are skipped, since they run only for more than one
                        // entry.
                        ArrayList<SkuDetails> skuList = new ArrayList<>();
                        skuList.add(selectedSku);
                        if (!skuList.isEmpty()) {
                            int size = skuList.size();
                            for (int index = 0; index < size; index++) {
                                if (skuList.get(index) == null) {
                                    throw new IllegalArgumentException("SKU cannot be null.");
                                }
                            }
                            // With several products, each must match the first one's type string
                            // and its c() value, otherwise IllegalArgumentException is thrown
                            // before any flow parameters exist.
                            if (skuList.size() > 1) {
                                SkuDetails firstListed = skuList.get(0);
                                String type = firstListed.b();
                                int typeCount = skuList.size();
                                for (int index = 0; index < typeCount; index++) {
                                    if (!type.equals(skuList.get(index).b())) {
                                        throw new IllegalArgumentException("SKUs should have the same type.");
                                    }
                                }
                                String packageName = firstListed.c();
                                int packageCount = skuList.size();
                                for (int index = 0; index < packageCount; index++) {
                                    if (!packageName.equals(skuList.get(index).c())) {
                                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                                    }
                                }
                            }
                            // Fields are set directly. With c and d null, f at 0 and h false, the
                            // replacement, proration, old-token and vr keys are never added for
                            // this screen. Only a varies, being true when the first product's c()
                            // value is non-empty.
                            i.a.a.a.f_2 flowParams = new i.a.a.a.f_2();

                            flowParams.a = !skuList.get(0).c().isEmpty();
                            flowParams.b = null;
                            flowParams.e = null;
                            flowParams.c = null;
                            flowParams.d = null;
                            flowParams.f = 0;
                            flowParams.g = skuList;
                            flowParams.h = false;

                            Intrinsics.checkNotNullExpressionValue(flowParams, "BillingFlowParams\n      \u2026                 .build()");

                            PurchaseActivity activity = purchaseActivity;
                            BillingClient client = activity.billingClient;
                            // An uninitialised billingClient property throws from the Kotlin
                            // helper; the throw null after it only ends the branch.
                            if (client == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                                throw null;
                            }
                            // The cast requires the activity's client to be a BillingClientImpl;
                            // any other BillingClient would raise ClassCastException here.
                            BillingClientImpl clientImpl = (BillingClientImpl) client;
                            // Checks what the connected client supports, then builds the buy intent and starts the purchase screen.
                            if (!clientImpl.a()) {
                                // Each refusal below sends a fixed BillingResult and a null
                                // purchase list to the client's onPurchasesUpdated listener and
                                // requests nothing. The tap then ends without an exception and
                                // goes on to the analytics event.
                                BillingResult notReady = i.a.a.a.q_2.l;
                                clientImpl.d.b.a_4.onPurchasesUpdated(notReady, null);
                            } else {
                                ArrayList skus = new ArrayList();
                                skus.addAll(flowParams.g);
                                SkuDetails firstSku = (SkuDetails) skus.get(0);
                                String skuType = firstSku.b();
                                // A product whose type string is subs is refused unless the
                                // client's i_4 flag is set; other types pass this check.
                                if (skuType.equals("subs") && !clientImpl.i_4) {
                                    i.c.b.b.f.h.a.b("BillingClient", "Current client doesn't support subscriptions.");
                                    BillingResult subsUnsupported = i.a.a.a.q_2.n;
                                    clientImpl.d.b.a_4.onPurchasesUpdated(subsUnsupported, null);
                                } else {
                                    String oldSku = flowParams.c;
                                    // c was set to null above, so for this screen the update check
                                    // never refuses.
                                    if (oldSku != null && !clientImpl.j) {
                                        i.c.b.b.f.h.a.b("BillingClient", "Current client doesn't support subscriptions update.");
                                        BillingResult updateUnsupported = i.a.a.a.q_2.o;
                                        clientImpl.d.b.a_4.onPurchasesUpdated(updateUnsupported, null);
                                    } else if ((flowParams.h || flowParams.b != null || flowParams.e != null || flowParams.f != 0 || flowParams.a) && !clientImpl.l) {
                                        i.c.b.b.f.h.a.b("BillingClient", "Current client doesn't support extra params for buy intent.");
                                        BillingResult extraParamsUnsupported = i.a.a.a.q_2.g;
                                        clientImpl.d.b.a_4.onPurchasesUpdated(extraParamsUnsupported, null);
                                    } else if (skus.size() <= 1 || clientImpl.o) {
                                        // Builds a log-only description by joining each product's
                                        // string form with ", " between entries: two products A
                                        // and B give "A, B", with nothing after the last.
                                        String skuDescription = "";
                                        for (int index = 0; index < skus.size(); index++) {
                                            String prefix = String.valueOf(skuDescription);
                                            String item = String.valueOf(skus.get(index));
                                            skuDescription = new StringBuilder(item.length() + prefix.length()).append(prefix).append(item).toString();
                                            if (index < skus.size() - 1) {
                                                skuDescription = String.valueOf(skuDescription).concat(", ");
                                            }
                                        }
                                        // The StringBuilder capacity is only a size hint; 41 is
                                        // the length of the two fixed pieces of text, 28 plus 13
                                        // characters.
                                        i.c.b.b.f.h.a.a("BillingClient", new StringBuilder(String.valueOf(skuDescription).length() + 41 + String.valueOf(skuType).length()).append("Constructing buy intent for ").append(skuDescription).append(", item type: ").append(skuType).toString());
                                        // The label lets the offer-token refusal break out of the
                                        // block without building or running a callable, then carry
                                        // on to the analytics event.
                                        buyIntent:
                                        {
                                            Callable callable;
                                            // With l set, all request data goes into a Bundle
                                            // passed to c0. Without it, the callable depends only
                                            // on whether oldSku is present, and here it is always
                                            // j_2.
                                            if (clientImpl.l) {
                                                boolean pendingSupported = clientImpl.m;
                                                boolean pendingEnabled = clientImpl.q;
                                                String libraryVersion = clientImpl.b;
                                                // Keys are added only for non-empty or nonzero
                                                // values, so the service gets no entry rather than
                                                // an empty string or 0. The two checks on a literal
                                                // null never add their keys.
                                                Bundle bundle = new Bundle();
                                                bundle.putString("playBillingLibraryVersion", libraryVersion);
                                                int prorationMode = flowParams.f;
                                                if (prorationMode != 0) {
                                                    bundle.putInt("prorationMode", prorationMode);
                                                }
                                                if (!TextUtils.isEmpty(flowParams.b)) {
                                                    bundle.putString("accountId", flowParams.b);
                                                }
                                                if (!TextUtils.isEmpty(flowParams.e)) {
                                                    bundle.putString("obfuscatedProfileId", flowParams.e);
                                                }
                                                if (flowParams.h) {
                                                    bundle.putBoolean("vr", true);
                                                }
                                                if (!TextUtils.isEmpty(flowParams.c)) {
                                                    bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(flowParams.c)));
                                                }
                                                if (!TextUtils.isEmpty(flowParams.d)) {
                                                    bundle.putString("oldSkuPurchaseToken", flowParams.d);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putString("oldSkuPurchaseId", null);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putString("paymentsSessionData", null);
                                                }
                                                // enablePendingPurchases is set only when the
                                                // client's m and q flags are both true.
                                                if (pendingSupported && pendingEnabled) {
                                                    bundle.putBoolean("enablePendingPurchases", true);
                                                }
                                                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                ArrayList<String> offerIdTokens = new ArrayList<>();
                                                ArrayList<String> offerIds = new ArrayList<>();
                                                ArrayList<Integer> offerTypes = new ArrayList<>();
                                                int skuCount = skus.size();
                                                boolean hasOfferIdToken = false;
                                                boolean hasOfferId = false;
                                                boolean hasOfferType = false;
                                                // One pass builds three parallel lists with one
                                                // entry per product, even an empty one, so positions
                                                // match the product order. Each list is added only
                                                // if at least one entry is non-empty or nonzero. The
                                                // token list instead keeps only non-empty tokens.
                                                for (int index = 0; index < skuCount; index++) {
                                                    SkuDetails details = (SkuDetails) skus.get(index);
                                                    if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                                        skuDetailsTokens.add(details.b.optString("skuDetailsToken"));
                                                    }
                                                    String originalJson = details.a;
                                                    String offerIdToken = "";
                                                    // If the product's raw string is not valid JSON, the
                                                    // offer token stays empty and counts as absent.
                                                    try {
                                                        offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                                                    } catch (JSONException e) {
                                                    }
                                                    String offerId = details.b.optString("offer_id");
                                                    int offerType = details.b.optInt("offer_type");
                                                    offerIdTokens.add(offerIdToken);
                                                    hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                                    offerIds.add(offerId);
                                                    hasOfferId |= !TextUtils.isEmpty(offerId);
                                                    offerTypes.add(Integer.valueOf(offerType));
                                                    hasOfferType |= offerType != 0;
                                                }
                                                if (!skuDetailsTokens.isEmpty()) {
                                                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                }
                                                // Offer tokens need the client's o flag; without it
                                                // the request is abandoned with a fixed result and
                                                // the labelled block is left.
                                                if (hasOfferIdToken) {
                                                    if (!clientImpl.o) {
                                                        BillingResult offerTokenUnsupported = i.a.a.a.q_2.h;
                                                        clientImpl.d.b.a_4.onPurchasesUpdated(offerTokenUnsupported, null);
                                                        break buyIntent;
                                                    }
                                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                                }
                                                if (hasOfferId) {
                                                    bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                                }
                                                if (hasOfferType) {
                                                    bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                                }
                                                boolean hasSkuPackageName = false;
                                                if (!TextUtils.isEmpty(firstSku.c())) {
                                                    bundle.putString("skuPackageName", firstSku.c());
                                                    hasSkuPackageName = true;
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putString("accountName", null);
                                                }
                                                // Products after the first go into additionalSkus by
                                                // sku string, because the first product is passed to
                                                // the callable separately.
                                                if (skus.size() > 1) {
                                                    ArrayList<String> additionalSkus = new ArrayList<>(skus.size() - 1);
                                                    for (int index = 1; index < skus.size(); index++) {
                                                        additionalSkus.add(((SkuDetails) skus.get(index)).a());
                                                    }
                                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                }
                                                // The proxy package name comes from the purchase
                                                // activity's own launch intent. When the package
                                                // manager cannot find that package, the literal
                                                // package not found is sent as its version.
                                                if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                                    String stringExtra = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                                                    bundle.putString("proxyPackage", stringExtra);
                                                    try {
                                                        bundle.putString("proxyPackageVersion", clientImpl.e.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                                    } catch (PackageManager.NameNotFoundException e) {
                                                        bundle.putString("proxyPackageVersion", "package not found");
                                                    }
                                                }
                                                // Buy intent API version requested from the billing service.
                                                int apiVersion = clientImpl.p && hasSkuPackageName ? 15 : clientImpl.m ? 9 : flowParams.h ? 7 : 6;
                                                // The first matching case wins: 15 when p is set and
                                                // a package name was added, else 9 when m is set,
                                                // else 7 when h is true, else 6. With h false here,
                                                // a client lacking p and m gets 6.
                                                callable = new i.a.a.a.c0(clientImpl, apiVersion, firstSku, skuType, flowParams, bundle);
                                            } else {
                                                callable = oldSku != null ? new i.a.a.a.d0(clientImpl, flowParams, firstSku) : new i.a.a.a.j_2(clientImpl, firstSku, skuType);
                                            }
                                            // get waits at most 5000 ms, and a click listener runs
                                            // on the main thread, so the tap can hold the UI for
                                            // up to five seconds.
                                            Future future = clientImpl.d(callable, 5000L, null);
                                            try {
                                                Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                                int buyResponseCode = i.c.b.b.f.h.a.d(buyIntentBundle, "BillingClient");
                                                String debugMessage = i.c.b.b.f.h.a.e(buyIntentBundle, "BillingClient");
                                                // A nonzero value from the bundle, together with its
                                                // message string, goes to the listener as a new
                                                // BillingResult; no activity is started.
                                                if (buyResponseCode != 0) {
                                                    i.c.b.b.f.h.a.b("BillingClient", new StringBuilder(52).append("Unable to buy item, Error response code: ").append(buyResponseCode).toString());
                                                    BillingResult errorResult = new BillingResult();
                                                    errorResult.a = buyResponseCode;
                                                    errorResult.b = debugMessage;
                                                    clientImpl.d.b.a_4.onPurchasesUpdated(errorResult, null);
                                                } else {
                                                    // When the value is 0, the PendingIntent under
                                                    // BUY_INTENT is passed as an extra to
                                                    // ProxyBillingActivity, which the purchase activity
                                                    // starts.
                                                    Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                                    intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                                    activity.startActivity(intent);
                                                }
                                            } catch (CancellationException | TimeoutException e) {
                                                i.c.b.b.f.h.a.b("BillingClient", "Time out while launching billing flow: ; for sku: " + skuDescription + "; try to reconnect");
                                                BillingResult timeoutResult = i.a.a.a.q_2.m;
                                                clientImpl.d.b.a_4.onPurchasesUpdated(timeoutResult, null);
                                            } catch (Exception e) {
                                                i.c.b.b.f.h.a.b("BillingClient", new StringBuilder(String.valueOf(skuDescription).length() + 69).append("Exception while launching billing flow: ; for sku: ").append(skuDescription).append("; try to reconnect").toString());
                                                BillingResult failureResult = i.a.a.a.q_2.l;
                                                clientImpl.d.b.a_4.onPurchasesUpdated(failureResult, null);
                                            }
                                        }
                                    } else {
                                        i.c.b.b.f.h.a.b("BillingClient", "Current client doesn't support multi-item purchases.");
                                        BillingResult multiItemUnsupported = i.a.a.a.q_2.p;
                                        clientImpl.d.b.a_4.onPurchasesUpdated(multiItemUnsupported, null);
                                    }
                                }
                            }
                            // Every tap that reaches this point logs purchase_click, whether the
                            // flow started, was refused or failed, because all the branches above
                            // fall through to here.
                            Bundle bundle3 = new Bundle();
                            FirebaseAnalytics.getInstance(purchaseActivity.getApplicationContext()).logEvent("purchase_click", bundle3);
                        } else {
                            throw new IllegalArgumentException("SkuDetails must be provided.");
                        }
                    }
                });
            }
        }
    }
}
