/*
 * Seeds the saved cart with two sph_daily lines and one line of a product the country no longer
 * sells, then works the cart screen. It edits quantities through the expandable list's child views
 * and checks the badge, the header and the saved lines after each step. Checkout first offers to
 * drop the unavailable line, then moves on to address selection. The delete button asks before it
 * empties the cart.
 */
package com.example.pandora.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alcon.fitscan.R;
import com.example.pandora.AppLauncher;
import com.example.pandora.home.ui.profile.SelectAddressFragment;
import com.example.pandora.home.ui.shopping_cart.ShoppingCartFragment;
import com.example.pandora.new_order.LensObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.CartDatabase;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCartTest {
    /**
     * Builds a cart line of type Spherical with the given key, material group, power, EAN and
     * quantity.
     */
    private static LensObject lens(String key, String group, float power, String ean, int qty) {
        LensObject lens = new LensObject();
        lens.setKey_product(key);
        lens.setMaterialGroup(group);
        lens.setType("Spherical");
        lens.setPowerValue(power);
        lens.setEan_upc(ean);
        lens.setQty(qty);
        return lens;
    }

    private static void tap(ShoppingCartFragment cart, int child, int button) {
        // Builds child view number child of group 0 through the adapter, with no view to reuse,
        // and clicks the button on it, so no list layout pass is needed.
        cart.cartAdapter.getChildView(0, child, false, null, cart.expandableList).findViewById(button).performClick();
    }

    @Test
    public void cartGroupsEditsChecksAvailabilityAndClears() throws Exception {
        // A sph_legacy box was ordered before the country stopped selling it (MG999).
        new CartDatabase(RuntimeEnvironment.getApplication(), 0).saveCart(new ArrayList<>(List.of(
                lens("sph_daily", "MG100", -1f, "2001000000046", 2), lens("sph_daily", "MG100", -2f, "2001000000042", 3),
                lens("sph_legacy", "MG999", -1f, "2007000000046", 1))));
        PandoraHomeActivity home = Home.open();
        // The badge shows 2 + 3 + 1 = 6 boxes across the three saved lines.
        assertEquals(6, home.cartBadge.getNumber());
        home.bottomNav.setSelectedItemId(R.id.navigation_my_cart);
        AppLauncher.idle(200);
        ShoppingCartFragment cart = (ShoppingCartFragment) Home.shown(home);
        assertEquals("Your cart (6)", cart.headerTitle.getText().toString());
        // There are two groups: the two sph_daily lines share one, and the sph_legacy line has its
        // own.
        assertEquals(2, cart.cartAdapter.getGroupCount());

        tap(cart, 0, R.id.lens_plus);
        // Child 0 goes from 2 to 3 and child 1 from 3 to 0, which removes its line. That leaves 3
        // + 1 = 4 boxes in two saved lines.
        for (int i = 0; i < 3; i++) tap(cart, 1, R.id.lens_minus);
        assertEquals(4, home.cartBadge.getNumber());
        assertEquals(2, new CartDatabase(home, 0).getCartItems().size());

        View screen = cart.requireView();
        screen.findViewById(R.id.add_to_cart_text).performClick();
        // Checkout first checks availability. The MG999 line is no longer sold, so a dialog names
        // its product.
        assertEquals(home.getString(R.string.PRODUCT_NO_LONGER_AVAILABLE, "Aquaform Legacy Sphere"), Home.message(home));
        // Accepting drops the legacy line, which leaves one group and 3 boxes.
        Home.answer(home, true);
        AppLauncher.idle(200);
        assertEquals(1, cart.cartAdapter.getGroupCount());
        assertEquals(3, home.cartBadge.getNumber());

        screen.findViewById(R.id.delete_button).performClick();
        assertEquals(home.getString(R.string.DELETE_CART), Home.message(home));
        // Declining the delete keeps the cart, so the next checkout goes on to address selection
        // after up to 2 s.
        Home.answer(home, false);
        screen.findViewById(R.id.add_to_cart_text).performClick();
        AppLauncher.idle(2000);
        assertTrue(Home.shown(home) instanceof SelectAddressFragment);

        home.bottomNav.setSelectedItemId(R.id.navigation_my_cart);
        Home.shown(home).requireView().findViewById(R.id.delete_button).performClick();
        // Accepting this time empties the saved cart and hides the badge.
        Home.answer(home, true);
        assertTrue(new CartDatabase(home, 0).getCartItems().isEmpty());
        assertFalse(home.cartBadge.isVisible());
    }
}
