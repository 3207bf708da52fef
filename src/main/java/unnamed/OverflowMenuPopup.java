/*
 * Menu popup helper with two modes set by its constructors. Mode 1 shows the overflow menu aligned
 * to the end edge of the overflow button, and mode 0 shows a submenu. Both constructors pass the
 * presenter's callback on to the popup. On dismiss, mode 1 first closes the whole menu and then
 * runs the base dismissal, while mode 0 only runs the base dismissal.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.view.menu.BaseMenuPresenter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.view.menu.SubMenuBuilder;

import com.alcon.fitscan.R;

public final class OverflowMenuPopup extends MenuPopupHelper {
    public final int mode;
    /**
     * Set only by the overflow constructor; in submenu mode it stays null and onDismiss never
     * reads it.
     */
    private MenuBuilder menu;

    public OverflowMenuPopup(BaseMenuPresenter menuPresenter, Context context, MenuBuilder menuBuilder, View overflowButton) {
        super(context, menuBuilder, overflowButton, true, R.attr.actionOverflowMenuStyle);
        this.mode = 1;
        this.menu = menuBuilder;
        // Gravity.END follows the layout direction, so the popup lines up with the right edge in
        // left-to-right layouts and the left edge in right-to-left ones.
        setGravity(Gravity.END);
        setPresenterCallback(menuPresenter.getCallback());
    }

    /**
     * The overflow popup closes its whole menu before the base dismiss runs.
     */
    @Override
    public final void onDismiss() {
        switch (mode) {
            case 0:
                super.onDismiss();
                return;
            default:
                MenuBuilder menuBuilder = this.menu;
                if (menuBuilder != null) {
                    menuBuilder.close(true);
                }
                super.onDismiss();
                return;
        }
    }

    /**
     * Submenu popup (mode 0); an item that is not an action button is anchored on the menu view.
     */
    public OverflowMenuPopup(BaseMenuPresenter menuPresenter, Context context, SubMenuBuilder subMenuBuilder, View view) {
        super(context, subMenuBuilder, view, false, R.attr.actionOverflowMenuStyle);
        this.mode = 0;
        // An item shown as an action button keeps the view passed in as its anchor.
        if (!((MenuItemImpl) subMenuBuilder.getItem()).isActionButton()) {
            setAnchorView((View) menuPresenter.getMenuView(null));
        }
        setPresenterCallback(menuPresenter.getCallback());
    }
}
