// Stand-in for Play Billing's product details timeout: no Play Store here; tells the listener the query timed out.
package i.a.a.a;

public final class v implements Runnable {
    public final i_2 listener;

    public v(i_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onSkuDetailsResponse(q_2.m, null);
    }
}
