// Stand-in for Google Mobile Ads' RewardedAdLoadCallback: told when a rewarded ad has loaded.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback {
    public void onRewardedAdLoaded() {
    }
}
