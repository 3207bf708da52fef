/*
 * fragment is a plain mutable field and stays null until it is assigned.
 */
package unnamed;

import com.example.pandora.home.ui.profile.EditPersonalSettingsFragment;

/** Holds the profile form whose save state a ResponseCallback of the default kind reports to. */
public final class StateHolder {
    public EditPersonalSettingsFragment fragment;
}
