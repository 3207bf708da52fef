/*
 * Adapts an AccessibilityNodeProviderCompat to the framework AccessibilityNodeProvider. Node
 * creation and actions for virtual views are forwarded to the held compat provider, and compat
 * node wrappers are unwrapped into framework nodes before they are returned. Text search does no
 * lookup and returns null.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import java.util.List;

public abstract class AccessibilityProvider extends AccessibilityNodeProvider {
    public final AccessibilityNodeProviderCompat viewHost;

    public AccessibilityProvider(AccessibilityNodeProviderCompat host) {
        this.viewHost = host;
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        AccessibilityNodeInfoCompat wrapper = this.viewHost.createAccessibilityNodeInfo(virtualViewId);
        // A null wrapper from the host means there is no node for this virtual view id, so null is
        // returned instead of calling unwrap on it.
        if (wrapper == null) {
            return null;
        }
        return wrapper.unwrap();
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        // The getClass call only dereferences the host, throwing NullPointerException if it is
        // null; no search is done.
        this.viewHost.getClass();
        return null;
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return this.viewHost.performAction(virtualViewId, action, arguments);
    }
}
