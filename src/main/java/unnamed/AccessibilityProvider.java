package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public abstract class AccessibilityProvider extends AccessibilityNodeProvider {
    public final NodeProviderHost viewHost;

    public AccessibilityProvider(NodeProviderHost host) {
        this.viewHost = host;
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        NodeInfoWrapper wrapper = this.viewHost.createNodeInfo(virtualViewId);
        if (wrapper == null) {
            return null;
        }
        return wrapper.info;
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        this.viewHost.getClass();
        return null;
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return this.viewHost.performNodeAction(virtualViewId, action, arguments);
    }
}
