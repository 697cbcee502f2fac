// Stand-in for Play Billing's broadcast manager: no Play Store here; holds the purchases-updated receiver
// the purchase screen registers, and unregisters it.
package i.a.a.a;

import android.content.Context;

import com.android.billingclient.api.PurchasesUpdatedListener;

public final class u {
    public final Context a_4;
    public final t b;

    public u(Context context, PurchasesUpdatedListener listener) {
        a_4 = context;
        b = new t(this, listener);
    }

    public void a() {
        if (b.b) {
            a_4.unregisterReceiver(b);
            b.b = false;
        }
    }
}
