// Stand-in for Google Mobile Ads' RewardedAdCallback: told what happens to a shown rewarded ad;
// every callback does nothing unless overridden.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdError;

public abstract class RewardedAdCallback {
    public void onRewardedAdClosed() {
    }

    public void onRewardedAdFailedToShow(AdError adError) {
    }

    public void onUserEarnedReward(RewardItem rewardItem) {
    }
}
