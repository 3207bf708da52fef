/*
 * window must be set before onMenuClosed runs. If the window has no callback, closing the menu
 * does nothing; otherwise the callback gets FEATURE_SUPPORT_ACTION_BAR as the panel id.
 */
package unnamed;

import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The window that shows a support action bar menu; closing the menu tells the window's callback.
 */
public class ToolbarWrapper {
    public Window window;

    public void onMenuClosed(MenuBuilder menu) {
        Window.Callback callback = window.getCallback();
        if (callback != null) {
            callback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        }
    }
}
