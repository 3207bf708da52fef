/*
 * Wraps the WindowId a view had at construction, so wrappers compare equal and hash alike exactly
 * when those WindowIds are equal.
 */
package unnamed;

import android.view.View;
import android.view.WindowId;

public final class WindowIdWrapper implements WindowIdProvider {

    public final WindowId windowId;

    public WindowIdWrapper(View view) {
        this.windowId = view.getWindowId();
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof WindowIdWrapper && ((WindowIdWrapper) o).windowId.equals(windowId);
    }

    @Override
    public final int hashCode() {
        return windowId.hashCode();
    }
}
