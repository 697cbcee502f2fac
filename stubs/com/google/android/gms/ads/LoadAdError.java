// Stand-in for Google Mobile Ads' LoadAdError: the error type of AdListener.onAdFailedToLoad and
// RewardedAdLoadCallback.onRewardedAdFailedToLoad; loads never fail here, and the project reads
// nothing from it.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
