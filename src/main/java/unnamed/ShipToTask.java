/*
 * kind decides the casts: a SelectAddressFragment with a ShipTo for kind 0, and a
 * ShoppingCartFragment with a list of ProductItem for every other kind.
 */
package unnamed;

import com.example.pandora.api_consumption.axon_api.pojo_classes.ShipTo;
import com.example.pandora.home.ui.profile.SelectAddressFragment;
import com.example.pandora.home.ui.shopping_cart.ShoppingCartFragment;

import java.util.ArrayList;

/**
 * Kind 0 refreshes the token of the address screen, and the refreshed token submits the cart to
 * the chosen ship-to. Kind 1 fills the cart screen with the given products.
 */
public final class ShipToTask implements Runnable {
    public final Object fragment;
    public final Object data;
    public final int kind;

    public ShipToTask(Object fragment, Object data, int kind) {
        this.fragment = fragment;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            SelectAddressFragment addressFragment = (SelectAddressFragment) fragment;
            // A MultiRoleWrapper of kind 12, holding the ship-to and the fragment, is the refresh
            // callback, so the submit happens only after the session client has answered the
            // refresh.
            addressFragment.hostActivity.getOktaManagerObject().getSessionClient()
                    .refreshToken(new MultiRoleWrapper(12, (ShipTo) data, addressFragment));
        } else {
            ShoppingCartFragment.showCartItems((ShoppingCartFragment) fragment, (ArrayList<ProductItem>) data);
        }
    }
}
