/*
 * Binder-side dispatch for a service that receives a callback binder. The interface query answers
 * with the service descriptor, the first call transaction reads a callback and passes it to the
 * host, and any other code goes to Binder's default handling. The handler casts itself to
 * UnusedAppRestrictionsService, so it works only when the object is of that type.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class UnusedAppRestrictionsStub extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != IBinder.FIRST_CALL_TRANSACTION) {
            if (code != IBinder.INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            reply.writeString("androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportService");
            return true;
        }
        // enforceInterface checks that the caller wrote the same descriptor, and throws
        // SecurityException when it does not.
        data.enforceInterface("androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportService");
        IBinder readStrongBinder = data.readStrongBinder();
        UnusedAppRestrictionsCallback unusedAppRestrictionsCallback = null;
        if (readStrongBinder != null) {
            // A binder from this process yields the local callback object directly; a remote
            // binder is wrapped in a proxy that keeps it.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportCallback");
            if (queryLocalInterface != null && (queryLocalInterface instanceof UnusedAppRestrictionsCallback)) {
                unusedAppRestrictionsCallback = (UnusedAppRestrictionsCallback) queryLocalInterface;
            } else {
                UnusedAppRestrictionsCallbackProxy unusedAppRestrictionsCallbackProxy = new UnusedAppRestrictionsCallbackProxy();
                unusedAppRestrictionsCallbackProxy.remote = readStrongBinder;
                unusedAppRestrictionsCallback = unusedAppRestrictionsCallbackProxy;
            }
        }
        // A null callback binder skips the host call, but the transaction is still reported as
        // handled.
        if (unusedAppRestrictionsCallback != null) {
            ((UnusedAppRestrictionsService) this).host.handleCallback(unusedAppRestrictionsCallback);
        }
        return true;
    }
}
