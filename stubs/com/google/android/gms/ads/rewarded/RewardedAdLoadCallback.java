// Stand-in for Google Mobile Ads' RewardedAdLoadCallback: told when a rewarded ad has loaded or
// failed to load (loads never fail here).
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(LoadAdError loadAdError) {
    }
}
