/*
 * Each connected browser's ConnectionRecord sits in connections under its callback binder, so one
 * binder maps to one record and putting another under it replaces the first.
 */
package unnamed;

import android.os.IBinder;

import androidx.media.MediaBrowserServiceCompat;

import java.util.HashMap;

/**
 * A media browser service that BrowseResultRunnable works on: it keeps its connected browsers by
 * the binder of their callbacks, and performLoadChildren() loads the children of a subscription just added and
 * says whether it sent or detached their result.
 */
public abstract class ServiceEntry extends MediaBrowserServiceCompat {
    public final HashMap<IBinder, ConnectionRecord> connections = new HashMap<>();

    public abstract boolean performLoadChildren();
}
