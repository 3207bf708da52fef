/*
 * Checks CartDatabase.mergeLensCursor. It merges a stored cart line read from a cursor with a
 * newly added lens under a quantity limit of 10, and checks the kept quantity, the ignored surplus
 * and the joined reference.
 */
package com.example.pandora.home;

import static org.junit.Assert.assertEquals;

import android.database.MatrixCursor;

import com.example.pandora.new_order.LensObject;
import com.example.pandora.new_order.LensProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CartDatabase;

@RunWith(RobolectricTestRunner.class)
public class CartMergeTest {
    /**
     * Builds a one-row cursor holding a stored toric line with the given quantity and reference.
     * It merges the added quantity and reference into it with limit 10 and returns "qty ignored
     * reference".
     */
    private static String merge(int storedQty, String storedReference, int qty, String reference) {
        MatrixCursor cart = new MatrixCursor(new String[]{"addition", "axis", "cylinder", "ean_upc", "power", "qty", "reference",
                "key_brand", "key_product", "sequence_brand", "sequence_product", "material_group", "type"});
        cart.addRow(new Object[]{"", 180, -1.25f, "2003048200180", -0.5f, storedQty, storedReference, "clearview", "tor_daily", 1, 2, "MG200", "Toric"});
        LensProperties added = new LensProperties();
        added.setQty(qty);
        added.setCustomer_reference(reference);
        LensObject merged = CartDatabase.mergeLensCursor(added, cart, 10);
        return merged.getQty() + " " + merged.getQtyIgnored() + " " + merged.getReference();
    }

    @Test
    public void mergedQuantityIsCappedAtTheCountryLimitAndReferencesJoined() {
        // 3 + 9 = 12 exceeds 10, so 10 is kept and 2 are ignored. The references join as "A ,B".
        assertEquals("10 2 A ,B", merge(3, "A", 9, "B"));
        // 2 + 8 = 10 reaches the cap exactly, so nothing is ignored, and the blank reference " "
        // is not appended.
        assertEquals("10 0 A", merge(2, "A", 8, " "));
        // 1 + 1 = 2. An empty stored reference gives just the new one, "B".
        assertEquals("2 0 B", merge(1, "", 1, "B"));
    }
}
