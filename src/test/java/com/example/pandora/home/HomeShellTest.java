/*
 * Switching through the four bottom tabs shows the matching screen each time. Back on the
 * new-order screen asks to exit, and confirming starts ExitActivity in a cleared task.
 */
package com.example.pandora.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alcon.fitscan.R;
import com.example.pandora.baseclasses.ExitActivity;
import com.example.pandora.home.ui.new_order.NewOrderFragment;
import com.example.pandora.home.ui.order_history.OrderSummaryFragment;
import com.example.pandora.home.ui.settings.SettingsFragment;
import com.example.pandora.home.ui.shopping_cart.ShoppingCartFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {
    @Test
    public void tabsSwitchScreensAndBackOnHomeAsksToExit() throws Exception {
        PandoraHomeActivity home = Home.open();
        assertTrue(Home.shown(home) instanceof NewOrderFragment);
        // Selecting by id fires the navigation listener as a tap would. Home.shown then flushes
        // the resulting transaction.
        home.bottomNav.setSelectedItemId(R.id.navigation_my_cart);
        assertTrue(Home.shown(home) instanceof ShoppingCartFragment);
        home.bottomNav.setSelectedItemId(R.id.navigation_settings);
        assertTrue(Home.shown(home) instanceof SettingsFragment);
        home.bottomNav.setSelectedItemId(R.id.navigation_order_history);
        assertTrue(Home.shown(home) instanceof OrderSummaryFragment);
        home.bottomNav.setSelectedItemId(R.id.navigation_new_order);
        assertTrue(Home.shown(home) instanceof NewOrderFragment);

        // Back from the new-order tab does not leave at once; it opens the exit dialog.
        home.onBackPressed();
        assertEquals(home.getString(R.string.exit_alert), Home.message(home));
        Home.answer(home, true);
        Intent exit = shadowOf(home).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        // The clear-task flag must be set so that nothing remains beneath ExitActivity.
        assertTrue((exit.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
