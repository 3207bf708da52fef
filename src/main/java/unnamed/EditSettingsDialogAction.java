/*
 * The OK button's action depends on kind; cancel does nothing for any kind.
 */
package unnamed;

import com.example.pandora.baseclasses.OnCustomDialogClickListener;
import com.example.pandora.home.ui.profile.EditPersonalSettingsFragment;

/**
 * The profile form's dialogs: kind 0 (id changed, button "log in") signs out so the user signs in
 * again; kind 1 (saved) goes back to the profile; 2 (error) and 3 (offline) keep the form open.
 */
public final class EditSettingsDialogAction implements OnCustomDialogClickListener {
    public final EditPersonalSettingsFragment fragment;
    public final int kind;

    public EditSettingsDialogAction(EditPersonalSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onOkButtonClicked(int dialogId) {
        if (kind == 0) {
            // Signing out through the host activity makes the user sign in again with the changed
            // id.
            fragment.hostActivity.showLogOut();
        } else if (kind == 1) {
            // Kinds 2 and 3, and any other kind, skip both branches, so OK only closes the dialog.
            fragment.handleBackPress();
        }
    }

    @Override
    public void onCancelButtonClicked(int dialogId) {
    }
}
