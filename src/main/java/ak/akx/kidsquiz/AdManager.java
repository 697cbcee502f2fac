package ak.akx.kidsquiz;

import ak.akx.kidsquiz.Listener.OnInterAdListener;
import ak.akx.kidsquiz.Utils.AdShowUtils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Back presses of the screens: finishes the screen in front, which the application's lifecycle
 * callbacks (this class) keep track of (a screen being created is in front for a back press from
 * its onCreate); show() may first show the back-press interstitial.
 */
public class AdManager implements Application.ActivityLifecycleCallbacks {
    /**
     * The screen last created or resumed, or null once it pauses. Back presses finish this screen.
     */
    public static Activity current;

    /**
     * Does nothing when no screen is current. The application must implement OnInterAdListener, or
     * the cast throws.
     */
    public static void show() {
        if (current == null)
            return;
        OnInterAdListener interAdListener = (OnInterAdListener) current.getApplicationContext();
        if (AdShowUtils.reqInterBackShow() && interAdListener.isInterstitialAdLoaded())
            interAdListener.showInterstitialAd(null);
        // The screen finishes whether or not the interstitial was shown.
        current.finish();
    }

    public static void handleBackPressed() {
        if (current != null)
            current.finish();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // A pause of a screen that is no longer current leaves the newer one in place.
        if (current == activity)
            current = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        current = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
