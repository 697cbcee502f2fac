// Stand-in for Google Mobile Ads' RewardItem: the reward handed to onUserEarnedReward; the project
// reads nothing from it.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
