/*
 * Each change of an observed value goes to one of three address-screen actions, picked by the kind
 * fixed at construction. The value is cast to the type that action takes.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.example.pandora.api_consumption.pojo_class.ECPUser;
import com.example.pandora.home.ui.profile.SelectAddressFragment;

/**
 * The address screen's observers. Kind 0: the user whose ship-to list is shown. Kind 1: the text
 * of the wrong-address link. Kind 2: the screen state, see SelectAddressFragment.handleStateChange.
 */
public final class ValueObserver implements Observer<Object> {
    public final SelectAddressFragment fragment;
    public final int kind;

    public ValueObserver(SelectAddressFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // Any kind other than 0 or 1 takes the state branch. A value of the wrong type for its
        // kind surfaces as a ClassCastException inside onChanged.
        if (kind == 0) SelectAddressFragment.showShipToList(fragment, (ECPUser) value);
        else if (kind == 1) fragment.wrongAddressView.setText((String) value);
        else SelectAddressFragment.handleStateChange(fragment, (Integer) value);
    }
}
