package ak.akx.kidsquiz;

import ak.akx.kidsquiz.Listener.OnInterAdListener;
import ak.akx.kidsquiz.Utils.AdShowUtils;
import ak.akx.kidsquiz.Utils.PrefUtils;
import ak.akx.kidsquiz.Utils.SharedPrefUtils;

import android.app.Application;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.prefs.ConfigValues;

import java.util.Objects;

/**
 * Restores the saved premium state and ad count at start-up and holds the one interstitial every
 * screen asks for; the next one loads after each show.
 */
public class QuizApplication extends Application implements OnInterAdListener {
    public InterstitialAd interstitialAd;
    public AdListener adListener;

    @Override
    public void onCreate() {
        super.onCreate();
        // Falls back to "qqq" when nothing is saved. Only "zzz" turns the interstitial off.
        ConfigValues.marker = SharedPrefUtils.getInstance(this).getString("userType", "qqq");
        // 2 is used until a count has been saved.
        AdShowUtils.interBackCountSer = new PrefUtils(this, "utils").getField("interBackCount", 2);
        // Registered here, before any screen starts, so AdManager sees every screen's creation.
        registerActivityLifecycleCallbacks(new AdManager());
    }

    @Override
    public void reInitInterstitialAd() {
        // premium users get no interstitial
        if (Objects.equals(ConfigValues.marker, "zzz"))
            return;
        // Keeps a loaded or loading ad rather than starting a second request.
        if (interstitialAd != null && (interstitialAd.isLoaded() || interstitialAd.isLoading()))
            return;
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void showInterstitialAd(AdListener listener) {
        // The listener is stored even when no ad is ready. Nothing then calls it, so the caller
        // has to go on by itself.
        setAdListener(listener);
        if (!isInterstitialAdLoaded())
            return;
        // Captured now so a later setAdListener cannot change which listener this show reports to.
        final AdListener closeListener = adListener;
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                if (closeListener != null)
                    closeListener.onAdClosed();
                // The next ad loads only after this one closes.
                reInitInterstitialAd();
            }
        });
        interstitialAd.show();
    }

    @Override
    public void forceInterstitialAd(AdListener listener) {
        showInterstitialAd(listener);
    }

    @Override
    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    @Override
    public boolean isInterstitialAdLoaded() {
        return interstitialAd != null && interstitialAd.isLoaded();
    }
}
