/*
 * A sales rep picks a commercial account from the new-order screen. Before each check, a signed-in
 * session routes through the splash screen to home, and 500 ms of idling lets the country data
 * arrive. Tapping the sold-to field either opens the account list or, when the cart is not empty,
 * first shows a confirmation dialog. The account list starts with two entries, filters as the
 * search text changes, and a chosen account is written back onto the new-order screen.
 */
package com.example.pandora.commercial_account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alcon.fitscan.R;
import com.example.pandora.AppLauncher;
import com.example.pandora.baseclasses.BaseFragment;
import com.example.pandora.baseclasses.SplashScreen;
import com.example.pandora.baseclasses.Utils;
import com.example.pandora.home.PandoraHomeActivity;
import com.example.pandora.home.ui.commercial_account.CommercialAccountFragment;
import com.example.pandora.home.ui.new_order.NewOrderFragment;
import com.example.pandora.new_order.LensObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.CartDatabase;

/** A sales rep chooses a commercial account from the new-order screen. */
@RunWith(RobolectricTestRunner.class)
public class CommercialAccountTest {
    /**
     * Rebuilt by openHome before every check.
     */
    private PandoraHomeActivity home;

    @Before
    public void openHome() throws Exception {
        AppLauncher.start();
        Utils.updateOnBoardingStatus(AppLauncher.signIn());
        Robolectric.buildActivity(SplashScreen.class).setup();
        // A null intent, when the splash screen never routes, would fail the build here.
        home = Robolectric.buildActivity(PandoraHomeActivity.class, AppLauncher.runUntilNextActivity(10000)).setup().get();
        AppLauncher.idle(500);
    }

    /**
     * Returns the first attached fragment of the given type, or null when none is shown. That is
     * how a blocked account list is detected.
     */
    private <T extends Fragment> T shown(Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    private CommercialAccountFragment openAccounts() throws Exception {
        shown(NewOrderFragment.class).requireView().findViewById(R.id.sales_rep_sold_to).performClick();
        // 1500 ms lets the account list load from the backend before it is looked up.
        AppLauncher.idle(1500);
        return shown(CommercialAccountFragment.class);
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void chosenAccountShowsOnNewOrderScreen() throws Exception {
        CommercialAccountFragment accounts = openAccounts();
        // The backend serves two accounts, and with no search text both are shown.
        assertEquals(2, accounts.filteredList.size());
        // Searching by sold-to number leaves one match, which the adapter shows after a short
        // idle.
        accounts.searchText.setText("100003");
        AppLauncher.idle(300);
        RecyclerView list = accounts.requireView().findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppLauncher.idle(500);
        View screen = shown(NewOrderFragment.class).requireView();
        // The sold-to number is shown padded with zeros to ten digits: 100003 becomes 0000100003.
        assertEquals("0000100003", text(screen, R.id.sales_rep_sold_to));
        assertEquals("Lakeside Optometry", text(screen, R.id.sales_rep_account_name));
        // The address is joined from street, city, state and country with ", ".
        assertEquals("5 Lake Dr, Madison, WI, US", text(screen, R.id.sales_rep_account_address));
    }

    @Test
    public void searchWithoutMatchShowsEmptyMessageAndClearRestoresAll() throws Exception {
        CommercialAccountFragment accounts = openAccounts();
        // The filter applies at once on setText, so these assertions run without idling.
        accounts.searchText.setText("999");
        assertEquals(0, accounts.filteredList.size());
        assertEquals(View.VISIBLE, accounts.emptyMessage.getVisibility());
        assertEquals(View.VISIBLE, accounts.clearText.getVisibility());
        // Clearing the search restores both accounts and hides the empty message and the clear
        // button.
        accounts.clearText.performClick();
        assertEquals(2, accounts.filteredList.size());
        assertEquals(View.GONE, accounts.emptyMessage.getVisibility());
        assertEquals(View.GONE, accounts.clearText.getVisibility());
    }

    @Test
    public void nonEmptyCartAsksBeforeChangingAccount() throws Exception {
        // One cart line of quantity 2, saved directly through CartDatabase so the cart is not
        // empty.
        LensObject lens = new LensObject();
        lens.setKey_product("sph_daily");
        lens.setEan_upc("2001000000026");
        lens.setQty(2);
        new CartDatabase(home, 0).saveCart(new ArrayList<>(List.of(lens)));
        // Refreshes the cart count so the new-order screen sees the saved line.
        home.updateCartCount();
        // With items in the cart, tapping the sold-to field shows the clear-cart dialog instead of
        // the account list, so no account fragment is found.
        assertNull(openAccounts());
        Fragment dialog = home.getSupportFragmentManager().findFragmentByTag(BaseFragment.CUSTOM_DIALOG_FRAGMENT);
        assertEquals(home.getString(R.string.SB_COMMERCIAL_ACCOUNT_CLEAR_CART), text(dialog.requireView(), R.id.message));
        // OK keeps the cart: the account list is not opened and the count stays 2.
        dialog.requireView().findViewById(R.id.ok).performClick();
        AppLauncher.idle(300);
        assertNull(shown(CommercialAccountFragment.class));
        assertEquals(2, (int) home.viewModel.getCartCount().getValue());
        assertNull(openAccounts());
        // Cancel clears the cart and then opens the account list, so the count becomes 0 and both
        // accounts appear.
        home.getSupportFragmentManager().findFragmentByTag(BaseFragment.CUSTOM_DIALOG_FRAGMENT).requireView().findViewById(R.id.cancel).performClick();
        AppLauncher.idle(1500);
        assertEquals(0, home.updateCartCount());
        assertEquals(2, shown(CommercialAccountFragment.class).filteredList.size());
    }
}
