/*
 * Posted after a hover delay: it closes the next cascading menu if there is one, then opens the
 * hovered item's sub-menu and keeps the parent open.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Runs when the pointer has rested on a menu item: closes the menu that was open after the hovered
 * one and opens the item's sub-menu, if it has one and is enabled.
 */
public final class HoverRunnable implements Runnable {
    private final MenuInfo nextInfo;
    private final MenuItem item;
    private final MenuBuilder menu;

    public HoverRunnable(Object popupHolder, MenuInfo nextInfo, MenuItem item, MenuBuilder menu, int kind) {
        this.nextInfo = nextInfo;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (nextInfo != null) {
            // nextInfo is null when no menu was open after the hovered one; passing false closes
            // only that menu, not the whole cascade.
            nextInfo.menu.close(false);
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            // Disabled items, and items without a sub-menu, open nothing.
            menu.performItemAction(item, MenuBuilder.FLAG_KEEP_OPEN_ON_SUBMENU_OPENED);
        }
    }
}
