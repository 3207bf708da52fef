/*
 * remote is public and stays null until assigned; asBinder returns it as it is.
 */
package unnamed;

import android.os.IBinder;

/**
 * An UnusedAppRestrictionsCallback in another process, reached through its binder.
 */
public final class UnusedAppRestrictionsCallbackProxy implements UnusedAppRestrictionsCallback {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
