/*
 * Sells the single "kids_quiz_premium" in-app product and records the purchase. onCreate animates
 * the panels; if the stored marker already equals "zzz", it shows the purchased state and stops
 * there. Otherwise startBillingConnection binds the billing service, and its setup listener either
 * queries the product or offers a retry. onPurchasesUpdated handles each purchase in turn: it
 * acknowledges it, stores "zzz", restarts from SplashActivity and writes the purchase details to
 * Firestore. onDestroy ends the connection and stops the shimmer, and every view is read through
 * the id-keyed cache in findCachedView.
 */
package ak.akx.kidsquiz;

import ak.akx.kidsquiz.Utils.SharedPrefUtils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.quiz.background.AcknowledgeListener;
import app.quiz.background.PurchaseRetryClickListener;
import app.quiz.background.PurchaseSkuListener;
import app.prefs.ConfigValues;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import h.g.b.f_2;

import i.a.a.a.l_2;
import i.a.a.a.p_2;
import i.a.a.a.q_2;
import i.a.a.a.s;
import i.a.a.a.t;
import i.a.a.a.u;
import i.a.a.a.v;
import i.a.a.a.y;
import i.a.a.a.z;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.Future;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * Implements PurchasesUpdatedListener so that the results of purchases made on this screen arrive
 * in onPurchasesUpdated.
 */
public final class PurchaseActivity extends AppCompatActivity implements PurchasesUpdatedListener {
    public static final int DEFAULT_CODE = 0;
    public final String logTag = "PTAGER";
    public BillingClient billingClient;
    /**
     * The one product id that is queried; each entry must be non-empty, or the query loop throws
     * IllegalArgumentException before anything is sent.
     */
    public final List<String> productIds = java.util.Collections.singletonList("kids_quiz_premium");
    /**
     * Built in the constructor, so it exists before onCreate starts it and can still be cancelled
     * in onDestroy when onCreate returned early.
     */
    public final Shimmer shimmer;
    /**
     * A raw map from boxed view id to view, created on first use by findCachedView.
     */
    public HashMap viewCache;

    @Override
    public void onBackPressed() {
        AdManager.handleBackPressed();
        f_2.a(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);

        // The purchase label shimmers once per 1500 ms sweep until onDestroy cancels it.
        shimmer.setDuration(1500);
        ShimmerTextView shimmer_tv = (ShimmerTextView) findCachedView(R.id.tvPurchase);
        shimmer.start(shimmer_tv);

        /** Initialize views animation & start*/
        View[] viewArr = {
                (TextView) findCachedView(R.id.tvHeader),
                (TextView) findCachedView(R.id.tvHeaderSecond),
                (ConstraintLayout) findCachedView(R.id.layoutInfo),
                (ConstraintLayout) findCachedView(R.id.layoutPurchase)
        };


        // Each view gets its own Animation so it can carry its own start offset of 150*(i+1) ms:
        // the header starts at 150, the second header at 300, the info layout at 450 and the
        // purchase layout at 600.
        final int length = viewArr.length;
        Animation[] animArr = new Animation[length];
        for (int i = 0; i < length; i++) {
            animArr[i] = AnimationUtils.loadAnimation(this, R.anim.anim_scale_out);
            Animation animation = animArr[i];
            if (animation != null) {
                animation.setStartOffset(150 * (((long) i) + 1));
            }
            viewArr[i].startAnimation(animArr[i]);
        }
        /**End*/
        if (Intrinsics.areEqual(ConfigValues.marker, "zzz")) {
            TextView tvStatus = (TextView) findCachedView(R.id.tvStatus);
            tvStatus.setVisibility(View.GONE);
            ProgressBar progressBar = (ProgressBar) findCachedView(R.id.progressLoad);
            progressBar.setVisibility(View.GONE);

            ConstraintLayout layoutPurchase = (ConstraintLayout) findCachedView(R.id.layoutPurchase);
            layoutPurchase.setBackground(getApplicationContext().getDrawable(R.drawable.bg_gradient_blue_purple));

            ShimmerTextView tvPurchase = (ShimmerTextView) findCachedView(R.id.tvPurchase);
            tvPurchase.setVisibility(View.VISIBLE);
            ImageView imgPurchase = (ImageView) findCachedView(R.id.imgPurchase);
            imgPurchase.setVisibility(View.VISIBLE);
            ShimmerTextView tvPurchase2 = (ShimmerTextView) findCachedView(R.id.tvPurchase);
            tvPurchase2.setText("Already Purchased Premium");
            return;
        }
        startBillingConnection();
    }

    /**
     * Shows a loading state, builds a new client and starts its connection with a listener that
     * updates the screen. Tapping retry after a failed setup calls this method again, so every
     * retry builds a fresh client and overwrites billingClient.
     */
    public final void startBillingConnection() {
        try {
            TextView tvStatus = (TextView) findCachedView(R.id.tvStatus);
            tvStatus.setText("Loading...");
            ProgressBar progressLoad = (ProgressBar) findCachedView(R.id.progressLoad);
            progressLoad.setVisibility(View.VISIBLE);
            TextView tvStatus2 = (TextView) findCachedView(R.id.tvStatus);
            tvStatus2.setVisibility(View.VISIBLE);

            BillingClientImpl build = new BillingClientImpl(null, this, this);

            this.billingClient = build;
            // Every outcome of the connection attempt below is passed to this listener, including
            // the early exits that never bind. So its branches decide whether the screen shows the
            // product query or a retry prompt.
            BillingClientStateListener setupListener = new BillingClientStateListener() {
                @Override
                public void onBillingServiceDisconnected() {
                    // A disconnect is only logged; the screen keeps whatever it shows at that
                    // moment.
                    Log.d(PurchaseActivity.this.logTag, "onBillingServiceDisconnected: ");
                }

                @Override
                public void onBillingSetupFinished(BillingResult _billingResult) {
                    // A value of 0 goes on to the product query; any other value shows the text in
                    // b with a retry prompt.
                    if (_billingResult.a == 0) {
                        Log.d(logTag, "onBillingSetupFinished:OK");
                        PurchaseActivity purchaseActivity = PurchaseActivity.this;
                        Log.d(logTag, "loadAllSKUs:");
                        BillingClient billingClient = purchaseActivity.billingClient;
                        // The client is checked again before querying. If the check fails, the
                        // spinner is hidden and a tap on the purchase panel is handled by
                        // PurchaseRetryClickListener.
                        if (billingClient.a()) {
                            Log.d(logTag, "loadAllSKUs: Ready");
                            List<String> skuIds = productIds;
                            // A mutable copy of the product ids, which the loop below checks and
                            // wraps one by one.
                            List skuList = new ArrayList(skuIds);
                            BillingClient skuClient = purchaseActivity.billingClient;
                            PurchaseSkuListener skuListener = new PurchaseSkuListener(purchaseActivity);
                            BillingClientImpl impl = (BillingClientImpl) skuClient;
                            BillingResult result;
                            if (!impl.a()) {
                                result = q_2.l;
                            } else if (TextUtils.isEmpty("inapp")) {
                                i.c.b.b.f.h.a.b("BillingClient",
                                        "Please fix the input params. SKU type can't be empty.");
                                result = q_2.f;
                            } else {
                                ArrayList skuParams = new ArrayList();
                                for (String sku : (ArrayList<String>) skuList) {
                                    if (TextUtils.isEmpty(sku)) {
                                        throw new IllegalArgumentException("SKU must be set.");
                                    }
                                    skuParams.add(new s(sku));
                                }
                                // The query is handed off together with 30000L and a second
                                // listener. A non-null Future means skuListener will hear back
                                // later, so the callback returns here. A null Future falls through
                                // and reports the result of impl.b() at once.
                                if (((Future) impl.d(new l_2(impl, "inapp", skuParams, skuListener), 30000L, new v(skuListener))) != null) {
                                    return;
                                }
                                result = impl.b();
                            }
                            // Every branch that does not return ends here and gives its result,
                            // with null details, to the same listener.
                            skuListener.onSkuDetailsResponse(result, null);
                        } else {
                            Log.d(logTag, "loadAllSKUs: billingClient not ready");
                            ProgressBar progressLoad2 = (ProgressBar) purchaseActivity.findCachedView(R.id.progressLoad);
                            progressLoad2.setVisibility(View.GONE);
                            TextView tvStatus3 = (TextView) purchaseActivity.findCachedView(R.id.tvStatus);
                            tvStatus3.setText("Billing client not ready\nClick to retry");
                            ((ConstraintLayout) purchaseActivity.findCachedView(R.id.layoutPurchase)).setOnClickListener(new PurchaseRetryClickListener(purchaseActivity));
                        }
                    } else {
                        // The text in b is appended straight after "not OK" with no separator; if
                        // b is "X", the log reads "onBillingSetupFinished: not OKX".
                        StringBuilder message = new StringBuilder("onBillingSetupFinished: not OK");
                        String debugMessage = _billingResult.b;
                        Log.d(logTag, message.append(debugMessage).toString());
                        ProgressBar progressLoad3 = (ProgressBar) PurchaseActivity.this.findCachedView(R.id.progressLoad);
                        progressLoad3.setVisibility(View.GONE);
                        TextView tvStatus4 = (TextView) PurchaseActivity.this.findCachedView(R.id.tvStatus);
                        // The same text is shown to the user with a second line asking for a tap;
                        // the tap handler below runs the whole connection again.
                        tvStatus4.setText(_billingResult.b + "\nClick to retry");
                        ((ConstraintLayout) PurchaseActivity.this.findCachedView(R.id.layoutPurchase)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                PurchaseActivity.this.startBillingConnection();
                            }
                        });
                    }
                }
            };
            // Three cases skip binding and report a fixed result to the listener at once. The log
            // messages name them as a valid connection, a state of 1 (still connecting) and a
            // state of 3 (closed).
            if (build.a()) {
                i.c.b.b.f.h.a.a("BillingClient", "Service connection is valid. No need to re-initialize.");
                BillingResult billingResult = q_2.k;
                setupListener.onBillingSetupFinished(billingResult);
            } else {
                int state = build.a_4;
                if (state == 1) {
                    i.c.b.b.f.h.a.b("BillingClient", "Client is already in the process of connecting to billing service.");
                    BillingResult billingResult = q_2.d;
                    setupListener.onBillingSetupFinished(billingResult);
                } else if (state == 3) {
                    i.c.b.b.f.h.a.b("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                    BillingResult billingResult = q_2.l;
                    setupListener.onBillingSetupFinished(billingResult);
                } else {
                    // The state is set to 1 before anything is registered, so a call that arrives
                    // before setup finishes takes the connecting branch and does not bind a second
                    // time.
                    build.a_4 = 1;
                    u broadcastManager = build.d;
                    t receiver = broadcastManager.b;
                    Context receiverContext = broadcastManager.a_4;
                    IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    // The receiver flag stops the PURCHASES_UPDATED receiver from being registered
                    // more than once for the same client.
                    if (!receiver.b) {
                        receiverContext.registerReceiver(receiver.c.b, filter);
                        receiver.b = true;
                    }
                    i.c.b.b.f.h.a.a("BillingClient", "Starting in-app billing setup.");
                    // The service connection wraps setupListener. It is kept in build.h so that
                    // onDestroy can clear it and unbind it.
                    build.h = new p_2(build, setupListener);

                    // Binding targets only the Play Store package. The first service resolved for
                    // this action is used, and it must belong to that package and have a non-null
                    // name.
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    PackageManager packageManager = build.f.getPackageManager();
                    List<ResolveInfo> queryIntentServices = packageManager.queryIntentServices(intent, 0);
                    if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                        ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String servicePackage = serviceInfo.packageName;
                            String serviceName = serviceInfo.name;
                            String message;
                            if ("com.android.vending".equals(servicePackage) && serviceName != null) {
                                ComponentName componentName = new ComponentName(servicePackage, serviceName);
                                Intent intent2 = new Intent(intent);
                                intent2.setComponent(componentName);
                                intent2.putExtra("playBillingLibraryVersion", build.b);
                                // Flag 1 is Context.BIND_AUTO_CREATE. When the bind succeeds the
                                // method returns, and the setup result arrives later through the
                                // connection.
                                if (build.f.bindService(intent2, build.h, 1)) {
                                    i.c.b.b.f.h.a.a("BillingClient", "Service was bonded successfully.");
                                    return;
                                }
                                message = "Connection to Billing service is blocked.";
                            } else {
                                message = "The device doesn't have valid Play Store.";
                            }
                            i.c.b.b.f.h.a.b("BillingClient", message);
                        }
                    }
                    // Every failure to find or bind the service ends here. The state goes back to
                    // 0, so a later retry can bind again, and the listener gets a fixed result.
                    build.a_4 = 0;
                    i.c.b.b.f.h.a.a("BillingClient", "Billing service unavailable on device.");
                    BillingResult billingResult = q_2.c;
                    setupListener.onBillingSetupFinished(billingResult);
                }
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BillingClient billingClient = this.billingClient;
        // no connection was started when the premium state was already known in onCreate
        if (billingClient != null) {
            try {
                ((BillingClientImpl) billingClient).d.a();
                p_2 serviceConnection = ((BillingClientImpl) billingClient).h;
                if (serviceConnection != null) {
                    // The listener is cleared and the flag set while holding the lock on e, so
                    // other code that takes the same lock sees both changes together.
                    synchronized (serviceConnection.e) {
                        serviceConnection.g = null;
                        serviceConnection.f = true;
                    }
                }
                // Unbinding happens only when both h and g are set; h is then nulled so the
                // connection cannot be unbound twice.
                if (!(((BillingClientImpl) billingClient).h == null || ((BillingClientImpl) billingClient).g == null)) {
                    i.c.b.b.f.h.a.a("BillingClient", "Unbinding from service.");
                    ((BillingClientImpl) billingClient).f.unbindService(((BillingClientImpl) billingClient).h);
                    ((BillingClientImpl) billingClient).h = null;
                }
                ((BillingClientImpl) billingClient).g = null;
                if (((BillingClientImpl) billingClient).r != null) {
                    ((BillingClientImpl) billingClient).r.shutdownNow();
                    ((BillingClientImpl) billingClient).r = null;
                }
            } catch (Exception e) {
                StringBuilder sb = new StringBuilder(String.valueOf(e).length() + 48);
                sb.append("There was an exception while ending connection: ");
                sb.append(e);
                i.c.b.b.f.h.a.b("BillingClient", sb.toString());
            } finally {
                ((BillingClientImpl) billingClient).a_4 = 3;
            }
        }
        // The shimmer is cancelled in every case, including the premium path where no client was
        // ever built.
        Shimmer shimmerAni = this.shimmer;
        shimmerAni.cancel();
    }

    /**
     * Each purchase is handled only when a is 0 and the list is non-null. A value of 7 is checked
     * on its own below.
     */
    @Override
    public void onPurchasesUpdated(BillingResult _billingResult, List<Purchase> purchaseList) {
        String token;
        if (_billingResult.a == 0 && purchaseList != null) {
            for (Purchase purchase : purchaseList) {
                JSONObject purchaseJson;
                purchaseJson = purchase.c;
                // The token is read from "token", falling back to "purchaseToken". optString
                // returns "" when both are missing, which leads to the empty-token branch below.
                token = String.valueOf(purchaseJson.optString("token", purchaseJson.optString("purchaseToken")));
                AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();
                params.a = token;
                BillingClient billingClient = this.billingClient;
                BillingClientImpl impl = (BillingClientImpl) billingClient;

                BillingResult result;
                AcknowledgeListener acknowledgeListener = new AcknowledgeListener(this);
                // Each failure branch reports straight to AcknowledgeListener; only a request that
                // was handed off reports later.
                if (!impl.a()) {
                    result = q_2.l;
                    acknowledgeListener.onAcknowledgePurchaseResponse(result);
                } else if (TextUtils.isEmpty(params.a)) {
                    i.c.b.b.f.h.a.b("BillingClient", "Please provide a valid purchase token.");
                    BillingResult billingResult = q_2.i;
                    acknowledgeListener.onAcknowledgePurchaseResponse(billingResult);
                } else if (!impl.m) {
                    result = q_2.b;
                    acknowledgeListener.onAcknowledgePurchaseResponse(result);
                } else {
                    // A null Future means the request was not handed off, so the result of
                    // impl.b() is reported at once.
                    if (((Future) impl.d(new y(impl, params, acknowledgeListener), 30000L, new z(acknowledgeListener))) == null) {
                        result = impl.b();
                        acknowledgeListener.onAcknowledgePurchaseResponse(result);
                    }
                }
                // "zzz" is written and then read back, with "qqq" as the default, so
                // ConfigValues.marker matches what is stored and LevelActivity stops loading its
                // banner.
                SharedPrefUtils shrPrefUtil = SharedPrefUtils.getInstance(getApplicationContext());
                shrPrefUtil.setString("userType", "zzz");

                Context applicationContext = getApplicationContext();
                String string = SharedPrefUtils.getInstance(applicationContext).getString("userType", "qqq");
                ConfigValues.marker = string;


                Toast.makeText(this, "Purchase successful", Toast.LENGTH_LONG).show();
                // finish only schedules the activity to close, so the analytics and Firestore
                // steps below still run in this callback.
                startActivity(new Intent(this, SplashActivity.class));
                finish();

                Bundle bundle = new Bundle();
                bundle.putString("item_name", purchase.c.optString("packageName"));
                bundle.putString("item_id", purchase.c.optString("orderId"));
                FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("purchase_premium", bundle);

                purchaseJson = purchase.c;
                try {
                    // The purchase fields are flattened to strings for one Firestore document. Any
                    // exception while building or writing it is caught and ignored, so the loop
                    // goes on to the next purchase.
                    HashMap map = new HashMap();

                    String orderId = purchaseJson.optString("orderId");
                    map.put("orderId", orderId);

                    String packageName = purchaseJson.optString("packageName");
                    map.put("packageName", packageName);

                    String devPayload = purchaseJson.optString("developerPayload");
                    map.put("developerPayload", devPayload);


                    String jsonAtString = purchase.a;
                    map.put("originalJson", jsonAtString);

                    String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                    map.put("purchaseToken", purchaseToken);

                    String signature = purchase.b;
                    map.put("signature", signature);

                    String productId = purchaseJson.optString("productId");
                    map.put("sku", productId);

                    // purchaseState is stored as "2" when the JSON value is 4 and as "1"
                    // otherwise, including when the field is missing, since the default is 1; for
                    // example 4 gives "2" and 0 gives "1".
                    map.put("purchaseState", String.valueOf(((purchaseJson.optInt("purchaseState", 1) != 4) ? 1 : 2)));
                    // A missing purchaseTime is stored as "0", because optLong defaults to 0.
                    map.put("purchaseTime", String.valueOf(purchaseJson.optLong("purchaseTime")));

                    // The date is formatted in UTC, so it does not depend on the device's time
                    // zone.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                    String purchaseDate = formatter.format(new Date());
                    map.put("purchaseDate", purchaseDate);

                    /** Firebase storage start */
                    FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                    CollectionReference ref = firestore.collection("InAppPurchase");
                    SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    formatter2.setTimeZone(TimeZone.getTimeZone("UTC"));
                    // The document id is the UTC timestamp, an underscore and a four-digit
                    // zero-padded number from 0 to 9998. For example, nextInt returning 42 gives
                    // the suffix "0042", so two purchases in the same second share an id only if
                    // their numbers match.
                    int randomInt = new Random().nextInt(9999);
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(formatter2.format(new Date()));
                    sb2.append("_");
                    StringBuilder sb3 = sb2;
                    String toFormatTag = String.format("%04d", Arrays.copyOf(new Object[]{randomInt}, 1));
                    sb3.append(toFormatTag);
                    DocumentReference docRef = ref.document(sb3.toString());

                    // set replaces any document that already has this id; the returned Task is not
                    // awaited.
                    docRef.set(map);
                    /** Firebase storage end */
                } catch (Exception e) {
                }
            }
        }
        // This check is separate from the one above and runs after the loop. For 7, premium is
        // stored and the app restarts with no purchase acknowledged or recorded.
        if (_billingResult.a == 7) {
            SharedPrefUtils shrPrefUtil = SharedPrefUtils.getInstance(getApplicationContext());
            shrPrefUtil.setString("userType", "zzz");

            Context applicationContext2 = getApplicationContext();
            String string2 = SharedPrefUtils.getInstance(applicationContext2).getString("userType", "qqq");
            ConfigValues.marker = string2;


            Toast.makeText(this, "Purchase renewed successfully", Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        }
    }

    /**
     * Calls findViewById only the first time an id is asked for and returns the cached view after
     * that. A null result is stored too, but get then returns null, so that id is looked up again
     * on the next call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    public PurchaseActivity() {
        Shimmer shimmerAni = new Shimmer();
        this.shimmer = shimmerAni;
    }
}
