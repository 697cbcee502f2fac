// Stand-in for Google Mobile Ads' AdError: passed to a callback when an ad cannot be shown; the
// project reads nothing from it.
package com.google.android.gms.ads;

public class AdError {
}
