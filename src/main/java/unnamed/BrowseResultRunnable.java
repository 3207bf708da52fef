/*
 * Runs one queued browser request against the service, with the operation field choosing the
 * branch. Operation 0 builds a SearchResultTask for the query id and requires it to end up
 * detached. Operation 1 answers the ResultReceiver with code -1. Any other value, and the fixed 2
 * of the first constructor, records a subscription of the caller's binder to id and then loads
 * children. Each branch first looks up the ConnectionRecord keyed by the connection's binder, and
 * takes no further action when there is none.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.ResultReceiver;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * A Runnable that carries out a queued request of a connected browser against the
 * MediaBrowserServiceCompat.
 */
public final class BrowseResultRunnable implements Runnable {
    /**
     * Supplies service.service, the ServiceEntry whose connections map is keyed by IBinder and
     * whose methods each branch calls.
     */
    public final ServiceHolder service;
    /**
     * Only its getBinder() result is used, as the key into the connections map.
     */
    public final ServiceHolder connection;
    public final String id;
    public final Bundle extras;
    /**
     * Holds an IBinder when built by the first constructor and a ResultReceiver when built by the
     * second; run casts it according to operation.
     */
    public final Object callback;
    public final int operation;

    /**
     * Fixes operation to 2, so run takes the subscription branch with token as the subscriber.
     */
    public BrowseResultRunnable(
            ServiceHolder service,
            ServiceHolder connection,
            String id,
            IBinder token,
            Bundle extras
    ) {
        this.operation = 2;
        this.service = service;
        this.connection = connection;
        this.id = id;
        this.callback = token;
        this.extras = extras;
    }

    /**
     * Operation 0 selects the search branch and 1 the ResultReceiver reply; any other value
     * reaches the default branch, which casts the callback to IBinder.
     */
    public BrowseResultRunnable(
            ServiceHolder service,
            ServiceHolder connection,
            String id,
            Bundle extras,
            ResultReceiver result,
            int operation
    ) {
        this.operation = operation;
        this.service = service;
        this.connection = connection;
        this.id = id;
        this.extras = extras;
        this.callback = result;
    }

    @Override
    public final void run() {
        int operation = this.operation;
        final Bundle extras = this.extras;
        final String id = this.id;
        final Object callback = this.callback;
        final ServiceHolder service = this.service;
        final ServiceHolder connection = this.connection;
        switch (operation) {
            case 0: {
                IBinder binder = connection.getBinder();
                ConnectionRecord connectionRecord =
                        (ConnectionRecord) service.service.connections.getOrDefault(binder, null);
                if (connectionRecord != null) {
                    ServiceEntry browserService =
                            service.service;
                    ResultReceiver result = (ResultReceiver) callback;
                    // Throws NullPointerException when the holder has no ServiceEntry.
                    Objects.requireNonNull(browserService);
                    SearchResultTask task = new SearchResultTask(id, result, 1);
                    task.status = 4;
                    task.send();
                    // After send the task must report itself detached; otherwise the query id goes
                    // into an IllegalStateException.
                    if (task.isDetached()) {
                        break;
                    } else {
                        throw new IllegalStateException(
                                SchemaUtil.buildMessage("onSearch must call detach() or sendResult() before returning for query=", id));
                    }
                }
                break;
            }
            case 1: {
                IBinder binder = connection.getBinder();
                ConnectionRecord connectionRecord =
                        (ConnectionRecord) service.service.connections.getOrDefault(binder, null);
                if (connectionRecord == null) {
                    Objects.toString(extras);
                    break;
                } else {
                    ServiceEntry browserService = service.service;
                    ResultReceiver result = (ResultReceiver) callback;
                    Objects.requireNonNull(browserService);
                    // Replies with result code -1 and no data Bundle.
                    result.send(-1, null);
                    break;
                }
            }
            default: {
                IBinder binder = connection.getBinder();
                ConnectionRecord connectionRecord =
                        (ConnectionRecord) service.service.connections.getOrDefault(binder, null);
                if (connectionRecord != null) {
                    ServiceEntry browserService = service.service;
                    Object subscriber = (IBinder) callback;
                    Objects.requireNonNull(browserService);
                    // Maps each id to a list of (subscriber binder, options Bundle) pairs for this
                    // connection.
                    HashMap mSubscriptions = connectionRecord.subscriptions;
                    List subs = (List) mSubscriptions.get(id);
                    // A first subscription to this id starts a fresh list, which the put below
                    // stores in the map.
                    if (subs == null) {
                        subs = new ArrayList();
                    }
                    // An equal subscription (same page options) from this subscriber is already registered.
                    Iterator it = ((List) subs).iterator();
                    while (it.hasNext()) {
                        Pair pair = (Pair) it.next();
                        // Subscribers are matched by reference identity of the binder.
                        if (subscriber == pair.first) {
                            Bundle otherBundle = (Bundle) pair.second;
                            // The same Bundle reference, including both being null, counts as a
                            // duplicate.
                            if (extras == otherBundle) {
                                return;
                            }
                            // A null options Bundle matches a stored one only if PAGE and
                            // PAGE_SIZE are both absent, which reads back as the default -1.
                            if (extras == null) {
                                if (otherBundle.getInt("android.media.browse.extra.PAGE", -1) == -1 && otherBundle.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1) {
                                    return;
                                }
                            } else {
                                if (otherBundle == null) {
                                    if (extras.getInt("android.media.browse.extra.PAGE", -1) == -1 && extras.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1) {
                                        return;
                                    }
                                } else if (extras.getInt("android.media.browse.extra.PAGE", -1) == otherBundle.getInt("android.media.browse.extra.PAGE", -1) && extras.getInt("android.media.browse.extra.PAGE_SIZE", -1) == otherBundle.getInt("android.media.browse.extra.PAGE_SIZE", -1)) {
                                    return;
                                }
                            }
                        }
                    }
                    ((List) subs).add(new Pair<>((IBinder) subscriber, extras));
                    mSubscriptions.put(id, (List) subs);
                    boolean done;
                    if (extras == null) {
                        done = browserService.performLoadChildren();
                    } else {
                        done = browserService.performLoadChildren();
                    }
                    // performLoadChildren must report completion; a false result throws with the
                    // connection's package name and the id.
                    if (!done) {
                        throw new IllegalStateException("onLoadChildren must call detach() or sendResult() before returning for package=" + connectionRecord.packageName + " id=" + id);
                    }
                }
                break;
            }
        }
    }
}
