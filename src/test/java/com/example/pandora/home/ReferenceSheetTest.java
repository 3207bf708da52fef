/*
 * Orders a toric lens through the power-row sheet of ManualOrderFragment and checks what reaches
 * the cart. choose opens a sheet, picks cylinder and axis by spinner position and taps plus. The
 * test saves one sheet, then closes another unsaved to get the pending-reference prompt. It then
 * works the quantity buttons against the country's limit_sku, and finally add_to_cart writes to
 * CartDatabase.
 */
package com.example.pandora.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.alcon.fitscan.R;
import com.example.pandora.AppLauncher;
import com.example.pandora.baseclasses.BaseFragment;
import com.example.pandora.baseclasses.CustomDialogFragment;
import com.example.pandora.home.ui.manual_order.ManualOrderFragment;
import com.example.pandora.home.ui.select_brand.SelectBrandFragment;
import com.example.pandora.new_order.LensObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import unnamed.CartDatabase;

@RunWith(RobolectricTestRunner.class)
public class ReferenceSheetTest {
    /** Opens the sheet of a power row, picks cylinder and axis by position and adds qty boxes. */
    private static Dialog choose(ManualOrderFragment manual, int row, int cylinder, int axis, int qty) throws Exception {
        Home.row(manual.recyclerView, row).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((Spinner) sheet.findViewById(R.id.cylinder)).setSelection(cylinder);
        // Idling lets work posted by the cylinder selection run before the axis spinner is read
        // and set. Position 3 must be 180 for every cylinder this test picks.
        AppLauncher.idle(200);
        Spinner axes = sheet.findViewById(R.id.axes);
        assertEquals("180", axes.getItemAtPosition(3));
        axes.setSelection(axis);
        AppLauncher.idle(200);
        // The quantity is raised only by plus taps; choose never touches minus.
        for (int i = 0; i < qty; i++) sheet.findViewById(R.id.lens_plus).performClick();
        return sheet;
    }

    @Test
    public void toricSheetSavesCylinderAxisQuantityAndReferenceOrDiscards() throws Exception {
        PandoraHomeActivity home = Home.open();
        SelectBrandFragment brands = (SelectBrandFragment) Home.lift(home, R.id.manual_order);
        // Row 1 of the unfiltered manual list is tor_daily, a toric product, so its power rows
        // open the cylinder and axis sheet.
        Home.row(brands.productList, 1).performClick();
        ManualOrderFragment manual = (ManualOrderFragment) Home.shown(home);
        assertEquals(-0.5f, manual.adapter.powerValues.get(1));

        // This picks power row 1 (-0.50), cylinder position 2 (-1.25), axis position 3 (180) and
        // two boxes. These are the values the cart entry must show at the end.
        Dialog sheet = choose(manual, 1, 2, 3, 2);
        Spinner cylinders = sheet.findViewById(R.id.cylinder);
        assertEquals(List.of("-0.75", "-1.25", "-1.75"), List.of(cylinders.getItemAtPosition(1), cylinders.getItemAtPosition(2), cylinders.getItemAtPosition(3)));
        ((CheckBox) sheet.findViewById(R.id.condition)).setChecked(true);
        ((TextView) sheet.findViewById(R.id.reference_text)).setText("Room 4");
        sheet.findViewById(R.id.save_lens).performClick();
        sheet.findViewById(R.id.close).performClick();

        // Row 2 holds the -1 power. It takes cylinder position 1, axis position 1 and one box,
        // then closes without save_lens.
        sheet = choose(manual, 2, 1, 1, 1);
        sheet.findViewById(R.id.close).performClick();
        home.getSupportFragmentManager().executePendingTransactions();
        CustomDialogFragment ask = (CustomDialogFragment) home.getSupportFragmentManager().findFragmentByTag("fragment_edit_name");
        assertEquals(home.getString(R.string.PENDING_REF_SAVE), ((TextView) ask.requireView().findViewById(R.id.message)).getText().toString());
        // Cancel on the pending-save prompt discards that sheet's choice, so the -1 power has no
        // selection.
        ask.requireView().findViewById(R.id.cancel).performClick();
        assertNull(manual.viewModel.getSelectedLensPowersArray().getValue().get(-1f));

        // With a limit of one, reaching it turns minus on, and going back to 0 turns plus on again.
        manual.viewModel.getCountryData().limit_sku = 1;
        // The limit is lowered only while the sheet is built and is raised again right away. The
        // button states read below were set under the limit of one.
        sheet = choose(manual, 2, 1, 1, 1);
        manual.viewModel.getCountryData().limit_sku = 10;
        View plus = sheet.findViewById(R.id.lens_plus), minus = sheet.findViewById(R.id.lens_minus);
        assertEquals("false true", plus.isEnabled() + " " + minus.isEnabled());
        minus.performClick();
        // After minus the quantity is back at 0, so minus is off even though the limit is now 10.
        assertEquals("true false", plus.isEnabled() + " " + minus.isEnabled());
        sheet.findViewById(R.id.close).performClick();

        // Only the saved -0.50 entry reaches the cart, and it is read back through a new
        // CartDatabase(home, 0).
        manual.requireView().findViewById(R.id.add_to_cart).performClick();
        LensObject lens = new CartDatabase(home, 0).getCartItems().get(0);
        // All the fields are joined into one string, so a single assertion shows every mismatch.
        // Power and cylinder come back formatted with two decimals, as in -0.50, not as the float
        // -0.5.
        assertEquals("-0.50 -1.25 180 2 Room 4 2003048200180", lens.getPower() + " " + lens.getCylinder() + " " + lens.getAxis() + " " + lens.getQty() + " " + lens.getReference() + " " + lens.getEan_upc());
    }
}
