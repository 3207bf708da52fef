/*
 * Backs out of the screen through handleBackPress whenever OK is pressed, whatever the kind or
 * dialogId; Cancel does nothing at all.
 */
package unnamed;

import com.example.pandora.baseclasses.OnCustomDialogClickListener;
import com.example.pandora.home.ui.profile.PersonalSettingsFragment;

/**
 * The profile screen's error dialogs (kind 0 no connection, 1 a server error, 2 offline on
 * arrival): with no profile to show, OK leaves the screen.
 */
public final class PersonalSettingsDialogAction implements OnCustomDialogClickListener {
    public final PersonalSettingsFragment fragment;
    public final int kind;

    public PersonalSettingsDialogAction(PersonalSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onOkButtonClicked(int dialogId) {
        // Going back is all that happens here; the failed load is not tried again.
        fragment.handleBackPress();
    }

    @Override
    public void onCancelButtonClicked(int dialogId) {
    }
}
