/*
 * Sends a click on the address screen to one of two static fragment methods, picked by a kind that
 * is fixed at construction.
 */
package unnamed;

import android.view.View;

import com.example.pandora.home.ui.profile.SelectAddressFragment;

/** The address screen's buttons: kind 0 submits the order to the chosen ship-to, 1 is the wrong-address link. */
public final class ClickListener implements View.OnClickListener {
    public final SelectAddressFragment fragment;
    public final int kind;

    public ClickListener(SelectAddressFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 goes to confirmAddress, so kind 1 and any other value act the
        // same.
        if (kind == 0) SelectAddressFragment.chooseShipTo(fragment);
        else SelectAddressFragment.confirmAddress(fragment);
    }
}
