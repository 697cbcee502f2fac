package ak.akx.kidsquiz;

import ak.akx.kidsquiz.Network.FirebaseMessagingService;
import ak.akx.kidsquiz.Utils.PrefUtils;
import ak.akx.kidsquiz.Utils.SharedPrefUtils;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.TextView;

import app.prefs.ConfigValues;
import app.quiz.background.PurchaseSkuListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test goes through real screens, so TestHost's rule must reset preferences, the database and
 * notifications between tests.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchasePushSyncTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Rule
    public final ExternalResource host = TestHost.rule();

    private MainActivity home() {
        return TestHost.start(MainActivity.class, new Intent(app, MainActivity.class));
    }

    private PurchaseActivity purchaseScreen() {
        MainActivity main = home();
        main.findViewById(R.id.btnPremium).performClick();
        return TestHost.start(PurchaseActivity.class, shadowOf(main).getNextStartedActivity());
    }

    /**
     * The tests pass 0 (OK) and 1 (USER_CANCELED) billing response codes.
     */
    private static BillingResult result(int code) {
        BillingResult r = new BillingResult();
        r.a = code;
        return r;
    }

    @Test
    public void premiumUserSeesAlreadyPurchasedWithoutBilling() {
        // The application is created again after the write, so its start-up sees the premium
        // userType.
        SharedPrefUtils.getInstance(app).setString("userType", "zzz");
        ((QuizApplication) app).onCreate();
        PurchaseActivity screen = purchaseScreen();
        assertTrue(TestHost.texts(screen).contains("Already Purchased Premium"));
        // When the user is already premium, no billing client is ever created.
        assertNull(screen.billingClient);
    }

    @Test
    public void billingUnavailableAndTapRetries() {
        PurchaseActivity screen = purchaseScreen();
        TextView status = screen.findViewById(R.id.tvStatus);
        assertEquals("Billing service unavailable on device.\nClick to retry", status.getText().toString());
        BillingClient first = screen.billingClient;
        // Cleared, so the next assertion proves the retry wrote the text again.
        status.setText("");
        screen.findViewById(R.id.layoutPurchase).performClick();
        // A tap on the purchase row replaces the billing client instead of reusing it.
        assertNotSame(first, screen.billingClient);
        assertEquals("Billing service unavailable on device.\nClick to retry", status.getText().toString());
    }

    @Test
    public void priceShownAndOnlyAPurchaseUpdateMakesPremium() throws Exception {
        PurchaseActivity screen = purchaseScreen();
        // The SKU listener is fed directly, because no billing connection exists in the test.
        new PurchaseSkuListener(screen).onSkuDetailsResponse(result(0), Collections.singletonList(new SkuDetails(
                "{\"productId\":\"kids_quiz_premium\",\"type\":\"inapp\",\"price\":\"$1.99\"}")));
        // There are two spaces between the label and the price.
        assertTrue(TestHost.texts(screen).contains("Purchase  $1.99"));
        screen.findViewById(R.id.layoutPurchase).performClick();
        // Code 1 with no purchases must change neither the marker nor the stored user type, and
        // must open no screen.
        screen.onPurchasesUpdated(result(1), null);
        assertEquals("qqq", ConfigValues.marker);
        // qqq is also the default passed here, so this holds whether or not the key was written.
        assertEquals("qqq", SharedPrefUtils.getInstance(app).getString("userType", "qqq"));
        assertNull(shadowOf(screen).getNextStartedActivity());
        screen.onPurchasesUpdated(result(0), Collections.singletonList(new Purchase(
                "{\"productId\":\"kids_quiz_premium\",\"purchaseToken\":\"tok\",\"orderId\":\"o1\"}", "sig")));
        // Only a successful update with a purchase stores zzz.
        assertEquals("zzz", SharedPrefUtils.getInstance(app).getString("userType", "qqq"));
        assertEquals("zzz", ConfigValues.marker);
        // After a purchase, the app restarts from the splash screen.
        assertEquals(SplashActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private Notification push(Bundle bundle) {
        FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(bundle));
        List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Exactly one notification is expected per message.
        assertEquals(1, all.size());
        return all.get(0);
    }

    private static void assertShows(Notification n, String title, String text, Class<?> target) {
        assertEquals(title, n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(text, n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(target.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void dataAndNotificationMessagesPostNotifications() {
        Bundle data = new Bundle();
        data.putString("title", "New quiz");
        data.putString("body", "Try Animals");
        // A data message whose click_action names an existing activity opens that activity.
        data.putString("click_action", "ak.akx.kidsquiz.ScoreActivity");
        assertShows(push(data), "New quiz", "Try Animals", ScoreActivity.class);
        Bundle note = new Bundle();
        // gcm.n.e marks a notification message; its unknown click_action falls back to
        // MainActivity.
        note.putString("gcm.n.e", "1");
        note.putString("gcm.n.title", "Hello");
        note.putString("gcm.n.body", "Come back");
        note.putString("gcm.n.click_action", "ak.akx.kidsquiz.NoSuchScreen");
        // The second push still leaves one notification, so it replaces the first rather than
        // adding to it.
        assertShows(push(note), "Hello", "Come back", MainActivity.class);
    }

    @Test
    public void imageMessageCarriesLocalPicture() throws Exception {
        File png = new File(app.getCacheDir(), "pic.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A real 4x4 PNG, so the picture load succeeds.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bundle data = new Bundle();
        data.putString("title", "Picture");
        data.putString("body", "Look");
        data.putString("image", "file://" + png.getAbsolutePath());
        Robolectric.buildService(FirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted only after the picture loads, so the test waits for it.
        TestHost.waitFor(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertShows(n, "Picture", "Look", MainActivity.class);
        assertNotNull(n.extras.getParcelable(Notification.EXTRA_PICTURE));

        // an animated picture loads as a non-bitmap drawable; a link that fails to load still posts the text
        File gif = new File(app.getCacheDir(), "pic.gif");
        Files.write(gif.toPath(), Base64.getDecoder().decode("R0lGODlhAQABAIAAAP///wAAACH5BAEAAAAALAAAAAABAAEAAAICRAEAOw=="));
        for (String image : new String[]{gif.getAbsolutePath(), new File(app.getCacheDir(), "missing.png").getAbsolutePath()}) {
            // Cleared, so get(0) is this round's notification.
            nm.cancelAll();
            data.putString("image", "file://" + image);
            Robolectric.buildService(FirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
            TestHost.waitFor(() -> !shadowOf(nm).getAllNotifications().isEmpty());
            n = shadowOf(nm).getAllNotifications().get(0);
            assertShows(n, "Picture", "Look", MainActivity.class);
            // There is a picture for the GIF and none for the missing file.
            assertEquals(image.endsWith(".gif"), n.extras.getParcelable(Notification.EXTRA_PICTURE) != null);
        }
    }

    private static HashMap<String, Object> map(Object... kv) {
        HashMap<String, Object> m = new HashMap<>();
        // Keys and values alternate; an odd count throws at kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void utilsDocumentReachesPreferencesOnlyWithTextCount() {
        // AsyncTasks run inline, so the Firestore sync finishes within home().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        HashMap<String, Object> rate = map("isShowable", false, "showCount", 5L);
        // With interBackCount stored as a number, neither section reaches the preferences, not
        // even rateDialog.
        FirebaseFirestore.getInstance().collection("Utils").document("util")
                .set(map("AdUtils", map("interBackCount", 3L), "rateDialog", rate));
        home();
        assertEquals(-1, new PrefUtils(app, "utils").getField("interBackCount", -1));
        assertEquals(-1, new PrefUtils(app, "rateDialog").getField("showCount", -1));
        FirebaseFirestore.getInstance().collection("Utils").document("util")
                .set(map("AdUtils", map("interBackCount", "3"), "rateDialog", rate));
        home();
        assertEquals(3, new PrefUtils(app, "utils").getField("interBackCount", -1));
        assertFalse(new PrefUtils(app, "rateDialog").getField("isShowable", true));
        assertEquals(5, new PrefUtils(app, "rateDialog").getField("showCount", -1));
    }
}
