/*
 * Parcelable wrapper around an IResultReceiver binder, letting a result callback travel through a
 * Parcel. Writing lazily creates a local stub and sends its binder; reading turns the binder back
 * into the same-process object or a proxy.
 */
package app.result.receiver;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class ResultReceiver implements Parcelable {
    public IResultReceiver receiver;

    public class ResultReceiverStub extends IResultReceiver.Stub {
    }

    public ResultReceiver(Parcel in) {
        IBinder binder = in.readStrongBinder();
        IResultReceiver remoteReceiver;
        // A null binder leaves receiver null, and writeToParcel later replaces it with a local
        // stub.
        if (binder == null) {
            remoteReceiver = null;
        } else {
            // In-process binders are used directly, others go through a proxy
            IInterface local = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            remoteReceiver = local != null && local instanceof IResultReceiver
                    ? (IResultReceiver) local
                    : new IResultReceiver.Stub.Proxy(binder);
        }
        receiver = remoteReceiver;
    }

    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Parcelable.Creator<ResultReceiver> CREATOR = new Parcelable.Creator() {
        public ResultReceiver createFromParcel(Parcel in) {
            return new ResultReceiver(in);
        }

        public ResultReceiver[] newArray(int size) {
            return new ResultReceiver[size];
        }
    };

    public void writeToParcel(Parcel out, int flags) {
        // The lock makes concurrent writers share one stub instead of each creating its own.
        synchronized (this) {
            if (receiver == null) receiver = new ResultReceiverStub();
            out.writeStrongBinder(receiver.asBinder());
        }
    }
}
