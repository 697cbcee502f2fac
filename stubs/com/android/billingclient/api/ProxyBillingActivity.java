// Stand-in for Play Billing's ProxyBillingActivity: no Play Store here, so no buy intent ever reaches it.
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivity extends Activity {
}
