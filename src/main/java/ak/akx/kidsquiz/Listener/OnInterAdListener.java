/*
 * Declares the interstitial-ad calls an implementer supplies: showing or forcing an ad with a
 * listener, reloading it, and querying its load state.
 */
package ak.akx.kidsquiz.Listener;

import androidx.annotation.Keep;

import com.google.android.gms.ads.AdListener;

@Keep
public interface OnInterAdListener {
    void showInterstitialAd(AdListener listener);
    void forceInterstitialAd(AdListener listener);
    void reInitInterstitialAd();

    void setAdListener(AdListener listener);
    boolean isInterstitialAdLoaded();
}
