// Stand-in for Play Billing's purchases-updated receiver: no Play Store here to send its broadcast, so it
// only logs what arrives; purchase updates reach the listener a_4 only through a direct call to it.
package i.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.PurchasesUpdatedListener;

public final class t extends BroadcastReceiver {
    public final PurchasesUpdatedListener a_4;
    public boolean b;
    public final u c;

    public t(u manager, PurchasesUpdatedListener listener) {
        c = manager;
        a_4 = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        i.c.b.b.f.h.a.b("BillingBroadcastManager", "Ignoring purchases update, no Play Store here: response code "
                + i.c.b.b.f.h.a.d(intent.getExtras(), "BillingBroadcastManager"));
    }
}
