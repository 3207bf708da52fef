/*
 * A plain holder with three public, mutable fields and no behavior; code holding an instance reads
 * and writes them directly.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/**
 * What the sub-menu callback of an action menu presenter reads and sets (appcompat keeps it
 * package-private): the presenter's callback, its root menu and the id of the open sub-menu.
 */
public class ActionMenuPresenter {
    public MenuPresenter.Callback mCallback;
    public MenuBuilder mMenu;
    public int mOpenSubMenuId;
}
