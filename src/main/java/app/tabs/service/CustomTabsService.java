/*
 * Declares a binder interface with two calls and a client-side proxy that turns each call into a
 * Parcel transaction on a remote IBinder. Each proxy method writes the interface token and its
 * argument, transacts with a fixed code, rethrows any exception the remote side wrote, and returns
 * true when the reply's int is nonzero. Both parcels are recycled in finally, whether or not the
 * transaction throws.
 */
package app.tabs.service;

public interface CustomTabsService extends android.os.IInterface {
    boolean newSession(CustomTabsCallback callback) throws android.os.RemoteException;
    boolean warmup(long flags) throws android.os.RemoteException;
    abstract class CustomTabsServiceStub extends android.os.Binder implements CustomTabsService {
        /**
         * Flags value 0 makes each transact a blocking two-way call that waits for the reply.
         */
        public static final int defaultFlags = 0;
        public static class CustomTabsServiceProxy implements CustomTabsService {
            public android.os.IBinder remote;

            public CustomTabsServiceProxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override public boolean newSession(CustomTabsCallback callback) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The callback must be a CustomTabsCallbackStub, or this cast throws
                    // ClassCastException; its binder is what the remote side receives.
                    data.writeStrongBinder((CustomTabsCallback.CustomTabsCallbackStub) callback);
                    // Transaction code 3 must match what the receiving side dispatches on; warmup
                    // uses 2.
                    remote.transact(3, data, reply, defaultFlags);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override public boolean warmup(long flags) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeLong(flags);
                    remote.transact(2, data, reply, defaultFlags);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Returns the wrapped remote binder itself rather than a local object.
             */
            @Override public android.os.IBinder asBinder() {
                return remote;
            }
        }

    }

}
