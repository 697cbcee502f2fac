package ak.akx.kidsquiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host does: the launcher intent from the manifest, the splash timer, then
 * prints the screen in front. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Launches the launcher activity and returns the screen in front once the splash is done. */
    public static Activity launch() throws Exception {
        // This runner works without TestHost.rule, so the sounds are registered here before the
        // splash screen creates its players.
        TestHost.sounds();
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The launch intent is resolved from the manifest, so this follows whichever activity is
        // marked as launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = TestHost.start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        // This advances the main looper's clock 1200 ms so the splash timer fires. A longer splash
        // delay leaves no started intent, and the next line's lookup fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        return TestHost.start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    @Test
    public void start() throws Exception {
        Activity front = launch();
        System.out.println("Screen in front: " + front.getClass().getSimpleName());
        System.out.print(TestHost.texts(front));
    }
}
