/*
 * Keeps the state of one connected browser, keyed by the package it came from.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;

import androidx.core.util.Pair;

import java.util.HashMap;
import java.util.List;

/**
 * A browser connected to a media browser service: its package and, per media id, the subscribers
 * with their page options.
 */
public final class ConnectionRecord {
    public final String packageName;
    /**
     * Each media id maps to a list of subscriber binder and options pairs; the map starts empty
     * and its users fill it.
     */
    public final HashMap<String, List<Pair<IBinder, Bundle>>> subscriptions = new HashMap<>();

    public ConnectionRecord(String packageName) {
        this.packageName = packageName;
    }
}
