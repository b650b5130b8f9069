/*
 * Binder end of the ResultCallback interface that delivers results to a ResultReceiver. A
 * descriptor query is answered directly, transaction 1 unpacks an int and an optional Bundle for
 * the receiver's b, and other codes fall back to Binder's default handling.
 */
package remote;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;

public final class RemoteResultStub extends Binder implements ResultCallback {
    public static final int NO_FLAGS = 0;

    public final ResultReceiver receiver;

    public RemoteResultStub(ResultReceiver resultReceiver) {
        this.receiver = resultReceiver;
        // attachInterface makes queryLocalInterface(DESCRIPTOR) return this object within the same
        // process, so local callers skip parceling.
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        int FIRST_CALL_TRANSACTION = 0x1;
        int LAST_CALL_TRANSACTION = 0xFFFFFF;
        String DESCRIPTOR = ResultCallback.DESCRIPTOR;
        // Codes 1 to 0xFFFFFF must carry the matching interface token, or enforceInterface throws
        // SecurityException; 1598968902 lies above 16777215 and so skips this check.
        if (FIRST_CALL_TRANSACTION <= code && code <= LAST_CALL_TRANSACTION) {
            parcel.enforceInterface(DESCRIPTOR);
        }
        if (code == 1598968902) {
            reply.writeString(DESCRIPTOR);
            return true;
        } else if (code != FIRST_CALL_TRANSACTION) {
            return super.onTransact(code, parcel, reply, flags);
        } else {
            int readInt = parcel.readInt();
            // readTypedObject yields null when the sender wrote no Bundle, so b can receive a null
            // bundle.
            Bundle bundle = (Bundle) parcel.readTypedObject(Bundle.CREATOR);
            this.receiver.b(readInt, bundle);
            return true;
        }
    }
}
