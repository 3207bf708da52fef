/*
 * Maps its own kind onto the superclass's: 0 becomes 2, and any other kind becomes 0. The root
 * view is only stored.
 */
package unnamed;

import android.view.View;

/** The gallery (kind 0) and manual (kind 1) new-order tiles of a new-order screen's view. */
public final class ViewTouchListener extends FragmentTouchListener {
    public final View root;

    public ViewTouchListener(Object fragment, View root, int kind) {
        super(kind == 0 ? 2 : 0, fragment);
        this.root = root;
    }
}
