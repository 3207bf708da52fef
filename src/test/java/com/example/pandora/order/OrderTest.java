/*
 * Drives the signed-in home screen under Robolectric through cart checkout, failed submits and
 * order history, and checks the screens as well as the orders and mails the server records. Each
 * test starts from the setup method, which signs in, runs the splash screen into the home activity
 * and saves a two-lens cart. The helpers read the fragment in the base container or the tagged
 * dialog, click and then idle so that server answers arrive, and lay out lists so their rows
 * exist. savedShipTo writes the preferences an earlier order leaves, so a test can open the
 * address screen without going through the cart.
 */
package com.example.pandora.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alcon.fitscan.R;
import com.example.pandora.AppLauncher;
import com.example.pandora.api_consumption.pojo_class.ECPUser;
import com.example.pandora.baseclasses.BaseFragment;
import com.example.pandora.baseclasses.SplashScreen;
import com.example.pandora.baseclasses.Utils;
import com.example.pandora.home.PandoraHomeActivity;
import com.example.pandora.home.ui.new_order.NewOrderFragment;
import com.example.pandora.home.ui.order_history.OrderSummaryFragment;
import com.example.pandora.new_order.LensObject;
import com.google.gson.JsonObject;
import com.okta.oidc.Tokens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import unnamed.CartDatabase;

/** Ship-to, order submit, confirmation mail and order history against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * The controller is kept so the confirmation test can recreate the activity, and home is then
     * reassigned to the new instance.
     */
    ActivityController<PandoraHomeActivity> controller;
    PandoraHomeActivity home;

    @Before
    public void signedInHomeWithCart() throws Exception {
        // An hour's token lifetime keeps tokens valid through a test, and tests that shorten it
        // set it back to this value.
        Tokens.lifetimeMillis = 3600000;
        AppLauncher.start();
        // The onboarding status is updated from the signed-in application before the splash screen
        // runs, and the next line waits for the intent that the splash screen starts.
        Utils.updateOnBoardingStatus(AppLauncher.signIn());
        Robolectric.buildActivity(SplashScreen.class).setup();
        // runUntilNextActivity waits up to 10000 ms for the intent the splash screen starts, and
        // the home activity is built from that intent.
        controller = Robolectric.buildActivity(PandoraHomeActivity.class, AppLauncher.runUntilNextActivity(10000)).setup();
        home = controller.get();
        AppLauncher.idle(1500);
        ArrayList<LensObject> lenses = new ArrayList<>();
        // Each row holds key, type, material group, EAN/UPC and quantity. The quantities 2 and 1
        // and the REF- references come back in the submitted order_items.
        for (String[] row : new String[][]{{"sph_daily", "Spherical", "MG100", "2001000000026", "2"}, {"tor_daily", "Toric", "MG200", "2003034100090", "1"}}) {
            LensObject lens = new LensObject();
            lens.setKey_product(row[0]);
            lens.setType(row[1]);
            lens.setMaterialGroup(row[2]);
            lens.setEan_upc(row[3]);
            lens.setQty(Integer.parseInt(row[4]));
            // Both rows share one prescription, so only the row fields tell them apart.
            lens.setPowerValue(-4.0f);
            lens.setCylinder(-0.75f);
            lens.setAxis(90);
            lens.setReference("REF-" + row[0]);
            lenses.add(lens);
        }
        // The cart is saved before any test opens it, so the cart count of 3 and the submitted
        // items come from these two rows.
        new CartDatabase(home, 0).saveCart(lenses);
    }

    Fragment shown() {
        return home.getSupportFragmentManager().findFragmentById(R.id.base_container);
    }

    Fragment dialog() {
        return home.getSupportFragmentManager().findFragmentByTag(BaseFragment.CUSTOM_DIALOG_FRAGMENT);
    }

    /**
     * Takes either a fragment, read through its view, or a list row view, so the same helper reads
     * screen texts and row texts. It throws if the id is missing or is not a TextView.
     */
    static String text(Object in, int id) {
        View view = in instanceof Fragment ? ((Fragment) in).requireView() : (View) in;
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Each click is followed by 2000 ms of idling, so server answers and fragment changes finish
     * before the caller reads the screen.
     */
    static void click(Fragment fragment, int id) throws InterruptedException {
        fragment.requireView().findViewById(id).performClick();
        AppLauncher.idle(2000);
    }

    /**
     * A RecyclerView creates no child rows until it is measured and laid out. The fixed 1000 by
     * 3000 box gives getChildAt the rows these tests read.
     */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    /** Opens the address screen with a ship-to saved by an earlier order (Utils.updateSavedData's keys). */
    Fragment savedShipTo(String soldTo, String shipTo) throws InterruptedException {
        // commit writes synchronously, unlike apply, so the address screen opened next reads these
        // values at once.
        home.getSharedPreferences("MyPref", 0).edit().putString("assoldtodfg", soldTo).putString("asshiptodfg", shipTo)
                .putString("asshippingaddressdfg", "12 Main St").putString("trycodesalesorganization", "US10").commit();
        home.proceedToSelectAddress();
        AppLauncher.idle(500);
        return shown();
    }

    @Test
    public void cartOrderGoesToTheChosenShipToWithMailAndConfirmation() throws Exception {
        home.openShoppingCart();
        AppLauncher.idle(500);
        click(shown(), R.id.add_to_cart_text);
        Fragment address = shown();
        RecyclerView list = laidOut(address.requireView().findViewById(R.id.list));
        // The addresses answer gives 1000200001, 0100200002 and 2000200003: only those starting with 1 or 01 stay.
        assertEquals(2, list.getChildCount());
        assertEquals("0100200002", text(list.getChildAt(1), R.id.ship_to));
        // Clicking the second row chooses ship-to 0100200002 before the order is submitted.
        list.getChildAt(1).performClick();
        click(address, R.id.submit_order);
        // The ok button of the confirmation dialog sends the order.
        click(dialog(), R.id.ok);

        assertEquals(home.getString(R.string.ORDER_RECEIVED), text(shown(), R.id.custom_dialog_text_1));
        // A count of 0 shows the cart was emptied once the order went through.
        assertEquals(0, home.updateCartCount());
        // The chosen ship-to is saved as the default for the next order.
        assertEquals("0100200002", home.getSharedPreferences("MyPref", 0).getString("asshiptodfg", ""));
        List<JsonObject> orders = AppLauncher.server.placedOrders();
        // The last order the server recorded is the one this test just placed.
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("0100200002", order.get("ship_to").getAsString());
        assertEquals("0000100001", order.get("sold_to").getAsString());
        // Each cart row becomes one item, numbered from 1 in cart order, with its quantity,
        // EAN/UPC and reference.
        assertEquals("[{\"quantity\":2,\"ean_upc\":\"2001000000026\",\"customer_reference\":\"REF-sph_daily\",\"category\":\"Z8CP\",\"line_number\":\"1\"},"
                + "{\"quantity\":1,\"ean_upc\":\"2003034100090\",\"customer_reference\":\"REF-tor_daily\",\"category\":\"Z8CP\",\"line_number\":\"2\"}]",
                order.get("order_items").toString());
        List<JsonObject> mails = AppLauncher.server.sentMails();
        // The last mail carries the same order_id as the order, so it confirms that order.
        assertEquals(order.get("order_id"), mails.get(mails.size() - 1).get("order_id"));

        // Dismissing the confirmation returns to the new-order screen.
        click(shown(), R.id.ok);
        assertTrue(shown() instanceof NewOrderFragment);

        // Turned (recreated), the screen restores its fragments, the confirmation among them.
        home = controller.recreate().get();
        AppLauncher.idle(500);
        assertTrue(shown() instanceof NewOrderFragment);
    }

    @Test
    public void eachFailedSubmitShowsItsOwnState() throws Exception {
        // 3: the order service rejects a ship-to it doesn't know for the sold-to, with no message.
        click(savedShipTo("0000100001", "1999999999"), R.id.submit_order);
        // An unknown ship-to shows the wrong-address dialog and not a generic error.
        assertEquals(home.getString(R.string.WRONG_ADDRESS_TITLE), text(shown(), R.id.custom_dialog_title));

        // 4: the refreshed access token is already expired, and the backend says "Token ...".
        Fragment address = savedShipTo("0000100001", "1000200001");
        Tokens.lifetimeMillis = -1000;
        click(address, R.id.submit_order);
        assertEquals(home.getString(R.string.TOKEN_EXPIRED), text(dialog(), R.id.message));
        // The lifetime is restored at once, so later submits in this test get valid tokens.
        Tokens.lifetimeMillis = 3600000;

        // 5: the order service refuses a sold-to it doesn't know, with a message, which shows.
        ECPUser.getInstance().getProfile().sapId = "0000199999";
        click(savedShipTo("0000199999", "1000200001"), R.id.submit_order);
        ECPUser.getInstance().getProfile().sapId = "0000100001";
        assertEquals(home.getString(R.string.Error), text(shown(), R.id.custom_dialog_title));
        assertTrue(text(shown(), R.id.custom_dialog_text_2).contains("Unknown sold-to 0000199999"));
        click(shown(), R.id.ok);
        // Confirming the error dialog starts a page whose URL extra is the contact page.
        assertEquals("https://www.vendor.example/contact-us", shadowOf(home).getNextStartedActivity().getStringExtra("URL"));

        // 6: the addresses fetched through the "can't see the correct address" link all drop out.
        address = savedShipTo("0000100005", "2000500001");
        assertEquals(home.getString(R.string.CANT_SEE_CORRECT_ADDRESS), text(address, R.id.wrong_address));
        click(address, R.id.wrong_address);
        assertEquals(home.getString(R.string.NO_ADDRESS_LINKED), text(shown(), R.id.custom_dialog_title));
        // The cart still holds 3 lenses (2 + 1), which shows no order went through.
        assertEquals(3, home.updateCartCount());

        // 5 again: a sold-to whose addresses come back without a ship-to list.
        click(savedShipTo("0000100006", "1000600001"), R.id.wrong_address);
        assertEquals(home.getString(R.string.WRONG_ADDRESS_CONTACT), text(shown(), R.id.custom_dialog_text_2));
    }

    @Test
    public void historyListsTheSoldToOrdersOfLast100DaysWithTheSubmittedOneFirst() throws Exception {
        // A saved ship-to goes straight to a one-entry list, which is submitted without a question.
        click(savedShipTo("0000100001", "1000200001"), R.id.submit_order);
        assertEquals(home.getString(R.string.ORDER_RECEIVED), text(shown(), R.id.custom_dialog_text_1));
        List<JsonObject> orders = AppLauncher.server.placedOrders();
        // Counts this sold-to's orders from the last 100 days. isAfter(now - 101 days) includes an
        // order from exactly 100 days ago but not one from 101 days ago.
        int recent = 0;
        for (JsonObject order : orders) {
            if (order.get("sold_to").getAsString().equals("0000100001")
                    && LocalDate.parse(order.get("created_on").getAsString()).isAfter(LocalDate.now().minusDays(101))) recent++;
        }

        // Opens the history tab and idles so the order list loads.
        home.bottomNav.findViewById(R.id.navigation_order_history).performClick();
        AppLauncher.idle(2000);
        // The list is laid out so getChildAt(0) returns the first row.
        RecyclerView list = laidOut(((OrderSummaryFragment) shown()).orderList);
        assertEquals(recent, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        // The first row is the order submitted above, which is the last one the server recorded,
        // so the newest order comes first.
        assertEquals(orders.get(orders.size() - 1).get("sales_order_number").getAsString(), text(first, R.id.order_number));
        assertEquals(orders.get(orders.size() - 1).get("created_on").getAsString(), text(first, R.id.order_date));
        // A just-submitted order shows the in-progress status.
        assertEquals(home.getString(R.string.order_in_progress), text(first, R.id.order_status));
    }

    @Test
    public void soldToWithoutRecentOrdersShowsOrderNotFound() throws Exception {
        // The saved ship-to's sold-to becomes the user's: 0000100002 has no orders.
        savedShipTo("0000100002", "1000300001");
        home.bottomNav.findViewById(R.id.navigation_order_history).performClick();
        AppLauncher.idle(2000);
        OrderSummaryFragment history = (OrderSummaryFragment) shown();
        // With no orders the empty view is visible instead of the list.
        assertEquals(View.VISIBLE, history.emptyView.getVisibility());
        assertEquals(home.getString(R.string.CANT_FIND_ORDER), text(history, R.id.order_not_found));
        click(history, R.id.order_not_found);
        // Tapping the not-found text opens the alert that there are no recent orders.
        assertEquals(home.getString(R.string.NO_RECENT_ORDER_ALERT), text(dialog(), R.id.message));
    }
}
