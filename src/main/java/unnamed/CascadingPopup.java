/*
 * Plain holder with both fields public: the list starts empty, and callers add and remove MenuInfo
 * entries themselves, keeping outermost first.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/** A cascading menu popup: its showing menus (MenuInfo, outermost first) and the sub-menu hover handler. */
public final class CascadingPopup {
    public final Handler handler;
    public final List menuInfos = new ArrayList();

    public CascadingPopup(Handler handler) {
        this.handler = handler;
    }
}
