/*
 * Dispatches incoming binder transactions for the Custom Tabs service interface. Each known code
 * checks the interface token and reads its arguments from the request parcel in the exact order
 * the caller wrote them. It then casts this stub to CustomTabsSessionImpl and calls the session or
 * its service. Finally it writes a no-exception header and the result to the reply parcel. A
 * subclass that is not a CustomTabsSessionImpl fails these casts with ClassCastException, and
 * unknown codes fall through to Binder.
 */
package unnamed;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

public abstract class CustomTabsServiceStub extends Binder implements ICustomTabsService {
    /**
     * Assigned to 0 in the static block below rather than inline, so Java does not treat it as a
     * compile-time constant.
     */
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public final IBinder asBinder() {
        // The stub is itself the Binder object handed to other processes, so it returns itself.
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Stands for an absent bundle in several cases below; only code 10 ever assigns a parsed
        // bundle to it.
        Bundle bundle = null;
        // The interface transaction asks for the descriptor
        if (i != INTERFACE_TRANSACTION) {
            switch (i) {
                case 2:
                    // Throws SecurityException if the token the caller wrote does not match this
                    // descriptor, before any argument is read.
                    parcel.enforceInterface("android.support.customtabs.ICustomTabsService");
                    // The long argument is read only to consume it and is then discarded.
                    parcel.readLong();
                    boolean warmup = ((CustomTabsSessionImpl) this).service.warmup();
                    parcel2.writeNoException();
                    // Booleans travel as int 1 or 0, which the calling proxy decodes.
                    parcel2.writeInt(warmup ? 1 : 0);
                    return true;
                case 3:
                    parcel.enforceInterface("android.support.customtabs.ICustomTabsService");
                    ICustomTabsCallback fromBinder = ICustomTabsCallback.Stub.asInterface(parcel.readStrongBinder());
                    // Code 3 carries no options bundle, so the session is created with a null
                    // pending intent.
                    boolean newSession = ((CustomTabsSessionImpl) this).newSession(fromBinder, null);
                    parcel2.writeNoException();
                    parcel2.writeInt(newSession ? 1 : 0);
                    return true;
                case 4:
                    parcel.enforceInterface("android.support.customtabs.ICustomTabsService");
                    ICustomTabsCallback fromBinder2 = ICustomTabsCallback.Stub.asInterface(parcel.readStrongBinder());
                    // Each nullable parcelable is preceded by an int presence flag. For example, a
                    // flag of 0 leaves the Uri null and consumes nothing more for it.
                    Uri createFromParcel = parcel.readInt() != 0 ? Uri.CREATOR.createFromParcel(parcel) : null;
                    Bundle createFromParcel2 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : bundle;
                    // The trailing typed list of bundles is read last because the caller writes it
                    // after the optional Uri and bundle.
                    boolean mayLaunchUrl = ((CustomTabsSessionImpl) this).mayLaunchUrl(fromBinder2, createFromParcel, createFromParcel2, parcel.createTypedArrayList(Bundle.CREATOR));
                    parcel2.writeNoException();
                    parcel2.writeInt(mayLaunchUrl ? 1 : 0);
                    return true;
                case 5:
                    parcel.enforceInterface("android.support.customtabs.ICustomTabsService");
                    // The string and the optional bundle are read and discarded, so the defaults
                    // returned do not depend on them.
                    parcel.readString();
                    if (parcel.readInt() != 0) {
                        Bundle.CREATOR.createFromParcel(parcel);
                    }
                    Bundle defaults = ((CustomTabsSessionImpl) this).service.getDefaults();
                    parcel2.writeNoException();
                    // A presence flag precedes the bundle so the caller can tell a null result
                    // from an empty bundle.
                    if (defaults != null) {
                        parcel2.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE marks the bundle as a return value being
                        // written back to the caller.
                        defaults.writeToParcel(parcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                case 6:
                    parcel.enforceInterface("android.support.customtabs.ICustomTabsService");
                    ICustomTabsCallback fromBinder3 = ICustomTabsCallback.Stub.asInterface(parcel.readStrongBinder());
                    Bundle createFromParcel4 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : bundle;
                    CustomTabsSessionImpl customTabsSessionImpl2 = (CustomTabsSessionImpl) this;
                    PendingIntent extractPendingIntent = CustomTabsSessionImpl.extractPendingIntent(createFromParcel4);
                    // A session is identified by its callback, by a pending intent carried in the
                    // bundle, or by both. With neither present, the call throws before any reply
                    // is written.
                    if (fromBinder3 == null && extractPendingIntent == null) {
                        throw new IllegalStateException("CustomTabsSessionToken must have either a session id or a callback (or both).");
                    } else {
                        // None of the parsed arguments are passed on; they were read only to
                        // validate the session.
                        boolean updateVisuals = customTabsSessionImpl2.service.updateVisuals();
                        parcel2.writeNoException();
                        parcel2.writeInt(updateVisuals ? 1 : 0);
                        return true;
                    }
                case 7:
                    parcel.enforceInterface("android.support.customtabs.ICustomTabsService");
                    ICustomTabsCallback fromBinder4 = ICustomTabsCallback.Stub.asInterface(parcel.readStrongBinder());
                    if (parcel.readInt() != 0) {
                        Uri.CREATOR.createFromParcel(parcel);
                    }
                    CustomTabsSessionImpl customTabsSessionImpl3 = (CustomTabsSessionImpl) this;
                    // Code 7 carries no bundle, so only the callback can identify the session
                    // here.
                    if (fromBinder4 != null) {
                        boolean engagement = customTabsSessionImpl3.service.setEngagement();
                        parcel2.writeNoException();
                        parcel2.writeInt(engagement ? 1 : 0);
                        return true;
                    }
                    throw new IllegalStateException("CustomTabsSessionToken must have either a session id or a callback (or both).");
                case 8:
                    parcel.enforceInterface("android.support.customtabs.ICustomTabsService");
                    ICustomTabsCallback fromBinder5 = ICustomTabsCallback.Stub.asInterface(parcel.readStrongBinder());
                    parcel.readString();
                    Bundle createFromParcel5 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : bundle;
                    CustomTabsSessionImpl customTabsSessionImpl4 = (CustomTabsSessionImpl) this;
                    PendingIntent extractPendingIntent2 = CustomTabsSessionImpl.extractPendingIntent(createFromParcel5);
                    if (fromBinder5 == null && extractPendingIntent2 == null) {
                        throw new IllegalStateException("CustomTabsSessionToken must have either a session id or a callback (or both).");
                    } else {
                        // Unlike the other codes, the result is an int written as is rather than a
                        // 0 or 1 flag.
                        int keepAlive = customTabsSessionImpl4.service.keepAlive();
                        parcel2.writeNoException();
                        parcel2.writeInt(keepAlive);
                        return true;
                    }
                case 9:
                    parcel.enforceInterface("android.support.customtabs.ICustomTabsService");
                    ICustomTabsCallback fromBinder6 = ICustomTabsCallback.Stub.asInterface(parcel.readStrongBinder());
                    // This int is consumed only to reach the Uri flag that follows it.
                    parcel.readInt();
                    if (parcel.readInt() != 0) {
                        Uri.CREATOR.createFromParcel(parcel);
                    }
                    Bundle createFromParcel6 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : bundle;
                    CustomTabsSessionImpl customTabsSessionImpl5 = (CustomTabsSessionImpl) this;
                    PendingIntent extractPendingIntent3 = CustomTabsSessionImpl.extractPendingIntent(createFromParcel6);
                    if (fromBinder6 != null || extractPendingIntent3 != null) {
                        boolean postMessage = customTabsSessionImpl5.service.requestPostMessage();
                        parcel2.writeNoException();
                        parcel2.writeInt(postMessage ? 1 : 0);
                        return true;
                    }
                    throw new IllegalStateException("CustomTabsSessionToken must have either a session id or a callback (or both).");
                case 10:
                    parcel.enforceInterface("android.support.customtabs.ICustomTabsService");
                    ICustomTabsCallback fromBinder7 = ICustomTabsCallback.Stub.asInterface(parcel.readStrongBinder());
                    if (parcel.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(parcel);
                    }
                    // This case reuses the shared bundle variable, so the extraction receives
                    // either the parsed bundle or the null it started with.
                    boolean newSession2 = ((CustomTabsSessionImpl) this).newSession(fromBinder7, CustomTabsSessionImpl.extractPendingIntent(bundle));
                    parcel2.writeNoException();
                    parcel2.writeInt(newSession2 ? 1 : 0);
                    return true;
                case 11:
                    parcel.enforceInterface("android.support.customtabs.ICustomTabsService");
                    ICustomTabsCallback fromBinder8 = ICustomTabsCallback.Stub.asInterface(parcel.readStrongBinder());
                    if (parcel.readInt() != 0) {
                        Uri.CREATOR.createFromParcel(parcel);
                    }
                    Bundle createFromParcel7 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : bundle;
                    CustomTabsSessionImpl customTabsSessionImpl6 = (CustomTabsSessionImpl) this;
                    PendingIntent extractPendingIntent4 = CustomTabsSessionImpl.extractPendingIntent(createFromParcel7);
                    if (fromBinder8 == null && extractPendingIntent4 == null) {
                        throw new IllegalStateException("CustomTabsSessionToken must have either a session id or a callback (or both).");
                    } else {
                        boolean engagement2 = customTabsSessionImpl6.service.setEngagement();
                        parcel2.writeNoException();
                        parcel2.writeInt(engagement2 ? 1 : 0);
                        return true;
                    }
                case 12:
                    parcel.enforceInterface("android.support.customtabs.ICustomTabsService");
                    ICustomTabsCallback fromBinder9 = ICustomTabsCallback.Stub.asInterface(parcel.readStrongBinder());
                    if (parcel.readInt() != 0) {
                        Uri.CREATOR.createFromParcel(parcel);
                    }
                    // The int between the Uri and the bundle is consumed and ignored.
                    parcel.readInt();
                    Bundle createFromParcel8 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : bundle;
                    CustomTabsSessionImpl customTabsSessionImpl7 = (CustomTabsSessionImpl) this;
                    PendingIntent extractPendingIntent5 = CustomTabsSessionImpl.extractPendingIntent(createFromParcel8);
                    if (fromBinder9 == null && extractPendingIntent5 == null) {
                        throw new IllegalStateException("CustomTabsSessionToken must have either a session id or a callback (or both).");
                    } else {
                        boolean validatePostMessage = customTabsSessionImpl7.service.validatePostMessage();
                        parcel2.writeNoException();
                        parcel2.writeInt(validatePostMessage ? 1 : 0);
                        return true;
                    }
                default:
                    // Codes this interface does not define are left to Binder's own handling.
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        } else {
            // Answers the interface query with the descriptor, so the caller can confirm which
            // interface this binder implements.
            parcel2.writeString("android.support.customtabs.ICustomTabsService");
            return true;
        }
    }
}
