package ak.akx.kidsquiz.Listener;

import androidx.annotation.Keep;

import i.c.b.b.a.c;

/**
 * Callback contract the screens use to request interstitial ads; the listener type is passed
 * through unchanged to whoever implements it.
 */
@Keep
public interface OnInterAdListener {
    void showInterstitialAd(c listener);
    void forceInterstitialAd(c listener);
    void reInitInterstitialAd();

    void setAdListener(c listener);
    boolean isInterstitialAdLoaded();
}
