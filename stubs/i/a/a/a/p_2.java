// Stand-in for Play Billing's billing service connection: no Play Store here, so nothing binds it; were a
// service bound, the stand-in has no billing protocol to speak with it and reports billing unavailable.
package i.a.a.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;

public final class p_2 implements ServiceConnection {
    public final BillingClientImpl client;
    public final Object e = new Object();
    public boolean f;
    public BillingClientStateListener g;

    public p_2(BillingClientImpl client, BillingClientStateListener listener) {
        this.client = client;
        g = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Never reports success, unlike Play Billing, which checks support and can connect.
        client.a_4 = 0;
        synchronized (e) {
            if (g != null && !f) {
                g.onBillingSetupFinished(q_2.c);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.g = null;
        client.a_4 = 0;
        synchronized (e) {
            if (g != null) {
                g.onBillingServiceDisconnected();
            }
        }
    }
}
