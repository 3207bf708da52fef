/*
 * One class serves three LiveData observers, and the kind fixed at construction picks the branch
 * onChanged runs. Kind 0 ignores the value. Any kind other than 0 or 1 is treated as the cart
 * count.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.example.pandora.home.PandoraHomeActivity;

/**
 * The home activity's view-model observers. Kind 0: the country product keys changed, so the
 * country data is loaded (or, with keys present, the session refreshed). Kind 1: a country data
 * error to show. Kind 2: the cart count, shown on the cart badge (hidden at 0) and the clear-cart
 * item.
 */
public final class ActivityObserver implements Observer<Object> {
    public final PandoraHomeActivity activity;
    public final int kind;

    public ActivityObserver(PandoraHomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 0) {
            activity.loadCountryData();
        } else if (kind == 1) {
            // The value must be an Integer; a null value throws when it is unboxed.
            activity.showConnectionError((Integer) value);
        } else {
            int count = (Integer) value;
            activity.cartBadge.setNumber(count);
            activity.cartBadge.setVisible(count > 0);
            // Only the clear-cart item is checked for null; the badge is assumed to exist already.
            if (activity.clearCartItem != null) activity.clearCartItem.setVisible(count > 0);
        }
    }
}
