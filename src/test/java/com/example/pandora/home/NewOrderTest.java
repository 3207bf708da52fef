/*
 * Drives the three new-order tiles through the brand list and checks where each one ends up. The
 * manual tile lists six products, which can be filtered by brand, and a row tap opens
 * ManualOrderFragment with that product. The camera and gallery tiles list four products each, and
 * a row tap starts an activity for a result instead. Each stage calls selectNewOrderTab first,
 * then lifts the next tile's brand list from the same activity.
 */
package com.example.pandora.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.MediaStore;

import com.alcon.fitscan.R;
import com.example.pandora.home.ui.manual_order.ManualOrderFragment;
import com.example.pandora.home.ui.select_brand.SelectBrandFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ProductItem;

@RunWith(RobolectricTestRunner.class)
public class NewOrderTest {
    /**
     * Collects the product keys in list order, so each assertion checks both which products are
     * shown and the order they appear in.
     */
    private static List<String> keys(SelectBrandFragment brands) {
        List<String> keys = new ArrayList<>();
        for (ProductItem product : brands.products) keys.add(product.keyProduct);
        return keys;
    }

    @Test
    public void tilesListTheCountrysProductsAndRowsStartTheOrder() throws Exception {
        PandoraHomeActivity home = Home.open();
        SelectBrandFragment brands = (SelectBrandFragment) Home.lift(home, R.id.manual_order);
        // The material-group filter: sph_legacy (MG999) is not sold in the country.
        assertEquals(List.of("sph_daily", "tor_daily", "mf_daily", "sph_monthly", "tor_monthly", "mf_monthly"), keys(brands));
        brands.requireView().findViewById(R.id.brand_toric).performClick();
        assertEquals(List.of("tor_daily", "tor_monthly"), keys(brands));
        // After the spherical filter, row 1 is sph_monthly: the filter leaves sph_daily and then
        // sph_monthly.
        brands.requireView().findViewById(R.id.brand_spherical).performClick();
        Home.row(brands.productList, 1).performClick();
        ManualOrderFragment manual = (ManualOrderFragment) Home.shown(home);
        assertEquals("sph_monthly", manual.product.keyProduct);

        home.selectNewOrderTab();
        brands = (SelectBrandFragment) Home.lift(home, R.id.camera_order);
        assertEquals(List.of("sph_daily", "tor_daily", "sph_monthly", "tor_monthly"), keys(brands));
        // Both permissions are granted before the first row tap, and the gallery stage below runs
        // on the same grant.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        Home.row(brands.productList, 1).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera capture uses request code 1. The gallery below uses 2, so results from the
        // two are told apart.
        assertEquals(1, camera.requestCode);
        // Row 1 of the camera list is tor_daily, and the choice is held on the activity while the
        // capture is out.
        assertEquals("tor_daily", home.selectedProduct.keyProduct);

        home.selectNewOrderTab();
        brands = (SelectBrandFragment) Home.lift(home, R.id.gallery_order);
        assertEquals(4, brands.products.size());
        Home.row(brands.productList, 0).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(home).getNextStartedActivityForResult();
        // The started intent carries the actual picker in its EXTRA_INTENT extra, so the action
        // and type are read from there.
        Intent picker = gallery.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        assertEquals(2, gallery.requestCode);
    }
}
