package unnamed;

import android.content.Context;
import android.view.View;

import com.alcon.fitscan.R;

public final class OverflowMenuPopup extends PopupHelper {
    public final int mode;
    public final MenuPresenter presenter;

    /**
     * Overflow menu popup (mode 1), anchored on the overflow button and aligned to the end.
     */
    public OverflowMenuPopup(MenuPresenter menuPresenter, Context context, MenuBuilder menuBuilder, OverflowMenuButton overflowButton) {
        super(R.attr.actionOverflowMenuStyle, 0, context, overflowButton, menuBuilder, true);
        this.mode = 1;
        this.presenter = menuPresenter;
        // Gravity.END
        this.dropDownGravity = 8388613;
        MultiRoleHandler handler = (MultiRoleHandler) menuPresenter.popupCallback;
        this.presenterCallback = handler;
        // The callback is set directly only if the popup already exists.
        MenuPopup popup = this.popup;
        if (popup != null) {
            popup.setPresenterCallback(handler);
        }
    }

    /**
     * Presenter references are cleared before the base dismiss runs.
     */
    @Override
    public final void onDismiss() {
        int i = this.mode;
        MenuPresenter menuPresenter = this.presenter;
        switch (i) {
            // Submenu popup: forget it and its open submenu id.
            case 0:
                menuPresenter.actionButtonPopup = null;
                menuPresenter.openSubMenuId = 0;
                super.onDismiss();
                return;
            default:
                // Overflow popup: closing it closes the whole menu as well.
                MenuBuilder menuBuilder = menuPresenter.menu;
                if (menuBuilder != null) {
                    menuBuilder.close(true);
                }
                menuPresenter.overflowPopup = null;
                super.onDismiss();
                return;
        }
    }

    /**
     * Submenu popup (mode 0); an item that is not an action button is anchored on the overflow
     * button, or on the menu view if there is none.
     */
    public OverflowMenuPopup(MenuPresenter menuPresenter, Context context, SubMenuBuilder subMenuBuilder, View view) {
        super(R.attr.actionOverflowMenuStyle, 0, context, view, subMenuBuilder, false);
        this.mode = 0;
        this.presenter = menuPresenter;
        if (!subMenuBuilder.item.isActionButton()) {
            View view2 = menuPresenter.overflowButton;
            if (view2 == null) {
                view2 = (View) menuPresenter.menuView;
            }
            this.anchorView = view2;
        }
        MultiRoleHandler handler = (MultiRoleHandler) menuPresenter.popupCallback;
        this.presenterCallback = handler;
        MenuPopup popup = this.popup;
        if (popup != null) {
            popup.setPresenterCallback(handler);
        }
    }
}
