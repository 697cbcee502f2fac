package ak.akx.kidsquiz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import ak.akx.kidsquiz.Custom.IosSheet;
import ak.akx.kidsquiz.Utils.SharedPrefUtils;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import app.result.receiver.ResultReceiver;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import java.time.Duration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Banner replaces AdView.loadAd, so no ad request is made and each load is only counted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartTest.Banner.class)
public class StartTest {

    /** Counts banner loads. */
    @Implements(AdView.class)
    public static class Banner extends org.robolectric.shadows.ShadowView {
        /**
         * The counter is static and outlives a single test, so setUp sets it back to zero.
         */
        static int loads;

        @Implementation
        protected void loadAd(AdRequest request) {
            loads++;
        }
    }

    @Rule
    public final ExternalResource host = TestHost.rule();

    @Before
    public void setUp() {
        Banner.loads = 0;
    }

    /**
     * The source activity stays alive, so one home screen can open several screens in turn.
     */
    private static Activity open(Activity from, int button) throws Exception {
        from.findViewById(button).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        return TestHost.start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    @Test
    public void launcherShowsHomeAfterSplash() throws Exception {
        Activity home = StartApp.launch();
        assertTrue(home instanceof MainActivity);
        assertEquals("Kids Quiz\nPlay\nScores\nPremium\n", TestHost.texts(home));
    }

    @Test
    public void homeEntriesOpenTheirScreens() throws Exception {
        Activity home = StartApp.launch();
        Activity topics = open(home, R.id.btnStart);
        assertTrue(topics instanceof TopicActivity);
        TestHost.waitFor(() -> TestHost.texts(topics).contains("Animals"));
        Activity scores = open(home, R.id.btnScore);
        assertTrue(scores instanceof ScoreActivity);
        assertTrue(TestHost.texts(scores).startsWith("Scores\n"));
        Activity buy = open(home, R.id.btnPremium);
        assertTrue(buy instanceof PurchaseActivity);
        assertTrue(TestHost.texts(buy).startsWith("Go Premium\n"));
    }

    @Test
    public void everySecondBackShowsInterstitialFirst() throws Exception {
        Activity home = StartApp.launch();
        QuizApplication app = (QuizApplication) home.getApplication();
        Activity topics = open(home, R.id.btnStart);
        // Opening the topic screen loads exactly one banner.
        assertEquals(1, Banner.loads);
        InterstitialAd ad = app.interstitialAd;
        assertTrue(app.isInterstitialAdLoaded());
        // First back: the screen finishes and the same interstitial object stays in place.
        topics.findViewById(R.id.imgBack).performClick();
        assertTrue(topics.isFinishing());
        assertSame(ad, app.interstitialAd);
        // Second back: the interstitial is replaced and a new one is loaded. The back count is
        // shared across screens and reset by TestHost.reset.
        topics = open(home, R.id.btnStart);
        topics.onBackPressed();
        assertTrue(topics.isFinishing());
        assertNotSame(ad, app.interstitialAd);
        assertTrue(app.isInterstitialAdLoaded());
        Activity buy = open(home, R.id.btnPremium);
        buy.onBackPressed();
        assertTrue(buy.isFinishing());
    }

    @Test
    public void purchaseSavedBeforeStartMakesAppPremium() throws Exception {
        QuizApplication app = (QuizApplication) RuntimeEnvironment.getApplication();
        // The stored userType must be in place before onCreate runs for it to take effect.
        SharedPrefUtils.getInstance(app).setString("userType", "zzz");
        app.onCreate();
        open(StartApp.launch(), R.id.btnStart);
        // Even after a forced reload no interstitial is loaded, and opening topics loaded no
        // banner.
        app.reInitInterstitialAd();
        assertFalse(app.isInterstitialAdLoaded());
        assertEquals(0, Banner.loads);
    }

    @Test
    public void iosSheetShowsAndHidesAfterTv0() throws Exception {
        Activity home = TestHost.start(MainActivity.class, new Intent());
        FrameLayout box = new FrameLayout(home);
        home.addContentView(box, new FrameLayout.LayoutParams(-1, -1));
        box.setVisibility(View.GONE);
        IosSheet sheet = new IosSheet(home);
        sheet.setInflateContainer(box);
        sheet.setLayout(R.layout.layout_sheet);
        sheet.show();
        // A second show call must not inflate the sheet again.
        sheet.show();
        assertEquals(1, box.getChildCount());
        assertEquals(View.VISIBLE, box.getVisibility());
        TextView ok = box.findViewById(R.id.tv0);
        assertEquals("OK", ok.getText().toString());
        ok.performClick();
        // Hiding is delayed: the container stays visible right after the click and is gone after
        // 500 ms of looper time.
        assertEquals(View.VISIBLE, box.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, box.getVisibility());
    }

    @Test
    public void resultReceiverParcelReachesSameReceiver() {
        Parcel empty = Parcel.obtain();
        // This builds a parcel holding only a null binder to create the first receiver.
        empty.writeStrongBinder(null);
        empty.setDataPosition(0);
        ResultReceiver sent = ResultReceiver.CREATOR.createFromParcel(empty);
        assertNull(sent.receiver);
        Parcel parcel = Parcel.obtain();
        // Writing twice gives two records in one parcel, and each read below consumes one of them.
        sent.writeToParcel(parcel, 0);
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ResultReceiver got = ResultReceiver.CREATOR.createFromParcel(parcel);
        assertSame(sent.receiver, got.receiver);
        assertSame(sent.receiver, ResultReceiver.CREATOR.createFromParcel(parcel).receiver);
    }
}
