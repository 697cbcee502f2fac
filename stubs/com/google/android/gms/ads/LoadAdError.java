// Stand-in for Google Mobile Ads' LoadAdError: the error type of AdListener.onAdFailedToLoad; loads
// never fail here, and the project reads nothing from it.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
