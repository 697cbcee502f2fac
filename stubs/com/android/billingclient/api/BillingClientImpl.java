// Stand-in for Play Billing's BillingClientImpl: no Play Store here, so no billing service is ever bound
// (g stays null, a() stays false) and the purchase screen's own set-up code reports billing unavailable.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import i.a.a.a.p_2;
import i.a.a.a.q_2;
import i.a.a.a.u;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BillingClientImpl extends BillingClient {
    // 0 disconnected, 1 connecting, 2 connected, 3 closed
    public int a_4;
    public final String b;
    public final u d;
    public final Context e;
    public final Context f;
    public IBinder g;
    public p_2 h;
    public boolean i_4, j, l, m, o, p, q;
    public ExecutorService r;

    public BillingClientImpl(String version, Context context, PurchasesUpdatedListener listener) {
        b = version != null ? version : "stand-in";
        e = context;
        f = context.getApplicationContext();
        d = new u(f, listener);
    }

    @Override
    public boolean a() {
        return a_4 == 2 && g != null;
    }

    public BillingResult b() {
        return a() ? q_2.k : q_2.l;
    }

    /** Runs the task on the executor; if it is not done after timeoutMs, cancels it and runs onTimeout on the main thread. */
    public Future<?> d(Callable<?> task, long timeoutMs, final Runnable onTimeout) {
        if (r == null) {
            r = Executors.newSingleThreadExecutor();
        }
        try {
            final Future<?> future = r.submit(task);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!future.isDone() && !future.isCancelled()) {
                        future.cancel(true);
                        if (onTimeout != null) {
                            onTimeout.run();
                        }
                    }
                }
            }, timeoutMs);
            return future;
        } catch (Exception ex) {
            i.c.b.b.f.h.a.b("BillingClient", "Async task throws exception " + ex);
            return null;
        }
    }
}
