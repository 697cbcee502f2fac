package app.result.receiver;

/**
 * Binder interface of a result receiver. A Stub is its own binder; a Proxy wraps a binder of
 * another process.
 */
public interface IResultReceiver extends android.os.IInterface {
    abstract class Stub extends android.os.Binder implements IResultReceiver {
        /**
         * Both ends of a call must use this same descriptor string, so it must not change.
         */
        public static final String DESCRIPTOR = "android.support.v4.os.IResultReceiver";

        public Stub() {
            // Registers this stub under DESCRIPTOR, so a lookup of a binder in the same process
            // returns this object rather than a proxy.
            attachInterface(this, DESCRIPTOR);
        }

        @Override public android.os.IBinder asBinder() {
            return this;
        }

        public static class Proxy implements IResultReceiver {
            public android.os.IBinder remote;

            public Proxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override public android.os.IBinder asBinder() {
                // Returns the wrapped remote binder, not this proxy.
                return remote;
            }
        }
    }
}
