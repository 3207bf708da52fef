/*
 * One listener class serves two dialogs, and kind decides how fragment and data are cast: a
 * SelectAddressFragment with a ShipTo for kind 0, and a ShoppingCartFragment with a list of
 * LensObject for every other kind. dialogId is never read by either button.
 */
package unnamed;

import com.example.pandora.api_consumption.axon_api.pojo_classes.ShipTo;
import com.example.pandora.api_consumption.pojo_class.ECPUser;
import com.example.pandora.baseclasses.OnCustomDialogClickListener;
import com.example.pandora.baseclasses.Utils;
import com.example.pandora.home.PandoraHomeActivity;
import com.example.pandora.home.ui.profile.SelectAddressFragment;
import com.example.pandora.home.ui.shopping_cart.ShoppingCartFragment;
import com.example.pandora.new_order.LensObject;

import java.util.ArrayList;

/**
 * Kind 0, on the address screen: YES keeps the chosen ship-to for later orders, and either answer
 * submits the order to it. Kind 1, on the cart screen: OK removes the lenses of the products that
 * are no longer available (their material groups) from the cart and shows the cart again.
 */
public final class ShipToDialogCallback implements OnCustomDialogClickListener {
    public final Object fragment;
    public final Object data;
    public final int kind;

    public ShipToDialogCallback(Object fragment, Object data, int kind) {
        this.fragment = fragment;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void onOkButtonClicked(int dialogId) {
        if (kind == 0) {
            SelectAddressFragment addressFragment = (SelectAddressFragment) fragment;
            // The ship-to is stored with the current ECPUser before saveSelectedAddress runs.
            Utils.updateSavedData((ShipTo) data, addressFragment.requireActivity(), ECPUser.getInstance());
            addressFragment.saveSelectedAddress((ShipTo) data);
            return;
        }
        ShoppingCartFragment cart = (ShoppingCartFragment) fragment;
        // Items are matched by material group and deleted by EAN/UPC, so a whole group goes.
        // Example: data holding one lens of group G removes all three G items from a five-item
        // cart.
        ArrayList<String> groups = new ArrayList<>();
        for (LensObject lens : (ArrayList<LensObject>) data) groups.add(lens.getMaterialGroup());
        for (LensObject lens : cart.cartDatabase.getCartItems()) {
            if (groups.contains(lens.getMaterialGroup())) cart.cartDatabase.deleteCartItem(lens.getEan_upc());
        }
        ((PandoraHomeActivity) cart.hostActivity).updateCartCount();
        // The count is refreshed first, then the cart is rebuilt from every product in the bundled
        // read-only database.
        cart.reloadCart(new ProductDatabaseHelper(cart.requireContext(), "cdit_dm_pandoraglobal_read_only.sqlite").getAllProducts());
    }

    @Override
    public void onCancelButtonClicked(int dialogId) {
        // Cancel does nothing on the cart dialog; on the address dialog it submits without storing
        // the ship-to.
        if (kind == 0) ((SelectAddressFragment) fragment).saveSelectedAddress((ShipTo) data);
    }
}
