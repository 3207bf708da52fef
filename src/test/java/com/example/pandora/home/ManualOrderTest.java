/*
 * Walks the manual order from the brand list to the power list of sph_daily. It filters the powers
 * by sign and by chosen rows, raises one power to the country cap of 10, and adds it to the cart
 * twice to check the plain and the capped alerts. The check ends with one cart line of 10, the
 * badge and the cart header.
 */
package com.example.pandora.home;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alcon.fitscan.R;
import com.example.pandora.AppLauncher;
import com.example.pandora.home.ui.manual_order.ManualOrderFragment;
import com.example.pandora.home.ui.select_brand.SelectBrandFragment;
import com.example.pandora.home.ui.shopping_cart.ShoppingCartFragment;
import com.example.pandora.new_order.LensObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.CartDatabase;

@RunWith(RobolectricTestRunner.class)
public class ManualOrderTest {
    /**
     * Each performClick runs the button's handler synchronously.
     */
    private static void click(View button, int times) {
        for (int i = 0; i < times; i++) button.performClick();
    }

    @Test
    public void powersFromTheLensTableGoToTheCartMergedAndCapped() throws Exception {
        PandoraHomeActivity home = Home.open();
        // The cart, opened and left with its back arrow, no longer observes the count.
        home.bottomNav.setSelectedItemId(R.id.navigation_my_cart);
        AppLauncher.idle(200);
        ((ShoppingCartFragment) Home.shown(home)).backButton.performClick();
        // The manual-order tile acts on lifting the finger and opens the brand list.
        SelectBrandFragment brands = (SelectBrandFragment) Home.lift(home, R.id.manual_order);
        // The first brand row opens the manual-order screen for that product.
        Home.row(brands.productList, 0).performClick();
        ManualOrderFragment manual = (ManualOrderFragment) Home.shown(home);
        View screen = manual.requireView();
        // sph_daily: -6.00 .. +4.00 in steps of 0.25 but plano, highest first.
        assertEquals(40, manual.adapter.powerValues.size());
        assertEquals(4f, manual.adapter.powerValues.get(0));
        screen.findViewById(R.id.positive_list).performClick();
        // The positive list holds +0.25 to +4.00 in steps of 0.25, which is 16 values. The other
        // 24 are negative, making 40 in all.
        assertEquals(16, manual.adapter.powerValues.size());
        screen.findViewById(R.id.negative_list).performClick();
        // Negative powers are listed nearest zero first.
        assertEquals(List.of(-0.25f, -0.5f, -0.75f, -1f), manual.adapter.powerValues.subList(0, 4));

        // Plus stops at the country's limit_sku (10).
        View row = Home.row(manual.recyclerView, 3);
        // Twelve taps stop at 10.
        click(row.findViewById(R.id.lens_plus), 12);
        assertEquals(10, manual.viewModel.getSelectedLensPowersArray().getValue().get(-1f).getQty());
        // Seven taps of minus leave 10 - 7 = 3.
        click(row.findViewById(R.id.lens_minus), 7);
        screen.findViewById(R.id.only_chosen).performClick();
        // Only the one power with a quantity remains listed.
        assertEquals(List.of(-1f), manual.adapter.powerValues);

        screen.findViewById(R.id.add_to_cart).performClick();
        // The alert names the 3 lenses just added, and OK dismisses it.
        assertEquals(home.getString(R.string.PRODUCTS_ADD_ALERT, "3"), Home.message(home));
        Home.answer(home, true);
        // Returns to the negative list of all powers so that row 3 is -1.00 again.
        screen.findViewById(R.id.all_powers).performClick();
        screen.findViewById(R.id.negative_list).performClick();
        // 3 in the cart and 9 more make 12, capped at the country's 10.
        click(Home.row(manual.recyclerView, 3).findViewById(R.id.lens_plus), 9);
        screen.findViewById(R.id.add_to_cart).performClick();
        assertEquals(home.getString(R.string.PRODUCTS_ADD_ALERT_WITH_ADJESTED_QTY_TO_MAX), Home.message(home));

        List<LensObject> cart = new CartDatabase(home, 0).getCartItems();
        assertEquals(1, cart.size());
        assertEquals(10, cart.get(0).getQty());
        // Both adds merged into this one EAN line rather than creating a second line.
        assertEquals("2001000000046", cart.get(0).getEan_upc());
        // The cart badge shows the total quantity in the cart.
        assertEquals(10, home.cartBadge.getNumber());
        Home.answer(home, false);
        // Cancel on the alert opens the cart, whose header shows the total of 10.
        assertEquals("Your cart (10)", ((ShoppingCartFragment) Home.shown(home)).headerTitle.getText().toString());
    }
}
