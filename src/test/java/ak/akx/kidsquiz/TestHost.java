package ak.akx.kidsquiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Host set-up shared by the tests and the start runner: media, screens, background work. */
public final class TestHost {

    /** Each test's host: sounds registered before it, the app's statics reset after it. */
    public static ExternalResource rule() {
        return new ExternalResource() {
            @Override
            protected void before() {
                // Sounds are registered before each test, ahead of any screen creating a
                // MediaPlayer.
                sounds();
            }

            @Override
            protected void after() {
                try {
                    reset();
                } catch (Exception e) {
                    // after() cannot throw checked exceptions, so reflection failures are rethrown
                    // unchecked.
                    throw new RuntimeException(e);
                }
            }
        };
    }

    /** Robolectric's MediaPlayer needs each raw sound registered before MediaPlayer.create. */
    public static void sounds() {
        for (int id : new int[]{R.raw.click, R.raw.coinsound}) {
            // The URI uses the numeric resource id under the app's package name, and the package
            // must match for the lookup to hit. MediaInfo gives 100 ms duration and no preparation
            // delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://ak.akx.kidsquiz/" + id),
                    new ShadowMediaPlayer.MediaInfo(100, 0));
        }
    }

    /**
     * Robolectric keeps the app's own statics from test to test: call after each test so the next
     * one starts as a new install (new database, preferences, ads and sounds).
     */
    public static void reset() throws Exception {
        Field db = ak.akx.kidsquiz.Database.QuizDatabase.class.getDeclaredField("instance");
        db.setAccessible(true);
        // The database is closed before the reference is dropped, so the next getInstance opens a
        // fresh one.
        if (db.get(null) != null) ((ak.akx.kidsquiz.Database.QuizDatabase) db.get(null)).close();
        db.set(null, null);
        clear(ak.akx.kidsquiz.Utils.SharedPrefUtils.class, "instance", null);
        clear(ak.akx.kidsquiz.Utils.AdUtils.class, "isLoading", false);
        clear(ak.akx.kidsquiz.Utils.AdShowUtils.class, "interBackCount", 0);
        clear(com.google.firebase.firestore.FirebaseFirestore.class, "instance", null);
        ak.akx.kidsquiz.Utils.AdUtils.rewardedVideoAd = null;
        ak.akx.kidsquiz.Utils.SoundUtils.clickSound = null;
        ak.akx.kidsquiz.Utils.SoundUtils.coinSound = null;
        AdManager.current = null;
    }

    private static void clear(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() drives the activity through create, start, resume and visible before returning
        // it.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper until the condition holds, letting the app's worker threads finish. */
    public static void waitFor(BooleanSupplier condition) {
        // The 10-second limit is wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // idle() runs the main-thread tasks posted so far. The sleep then gives worker threads
            // time to post results.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The texts a person sees on the screen, in layout order. */
    public static String texts(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // Hidden and gone views are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out. Each text ends with a newline, so assertions match
        // newline-joined sequences.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), sb);
        }
    }
}
