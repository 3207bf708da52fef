/*
 * Keeps one final callback reference, so every task that shares this proxy delivers to the same
 * callback.
 */
package unnamed;

import android.support.customtabs.ICustomTabsCallback;

/**
 * Holds the custom tabs callback that a BundleNotifyTask delivers to.
 */
public final class NotifierProxy {
    public final ICustomTabsCallback notifier;

    public NotifierProxy(ICustomTabsCallback notifier) {
        this.notifier = notifier;
    }
}
