/*
 * Wraps one menu so a HoverRunnable can close the menu that follows the hovered one.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/** One menu showing in a CascadingPopup. */
public final class MenuInfo {
    public final MenuBuilder menu;

    public MenuInfo(MenuBuilder menu) {
        this.menu = menu;
    }
}
