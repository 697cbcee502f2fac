// Stand-in for Google Mobile Ads' AdListener: the interstitial stand-in calls it; every callback
// does nothing unless overridden.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
