/*
 * Spinner listener that gives the country-code picker its normal edit-text background back once a
 * real code is chosen.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;

import com.alcon.fitscan.R;
import com.example.pandora.home.ui.profile.EditPersonalSettingsFragment;

/**
 * Kind 2: the profile form's phone country code. Choosing a code (the first entry is empty)
 * clears the picker's error mark.
 */
public final class ItemSelectedHandler implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final EditPersonalSettingsFragment fragment;

    public ItemSelectedHandler(int kind, EditPersonalSettingsFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the empty entry, so choosing it leaves any error background in place;
        // choosing position 3, for example, resets it.
        if (position > 0) {
            fragment.countryCodeSpinner.setBackgroundDrawable(
                    ContextCompat.getDrawable(fragment.requireContext(), R.drawable.edit_text_bg_normal));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
