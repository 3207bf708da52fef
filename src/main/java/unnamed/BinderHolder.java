/*
 * A mutable pair of binder and descriptor; both are null until a caller sets them.
 */
package unnamed;

import android.os.IBinder;

/**
 * The binder of a remote service and the interface descriptor its calls start with.
 */
public class BinderHolder {
    public IBinder binder;
    public String descriptor;
}
