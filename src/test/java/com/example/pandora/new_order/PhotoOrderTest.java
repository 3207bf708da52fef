/*
 * Runs the photo order end to end. recognize signs in, opens the home screen and picks a product
 * under the camera or gallery tile. It then draws coloured label boxes into a PNG, hands it back
 * as the activity result and waits for the recognition screen to finish. processImage moves on to
 * ManualOrderFragment and reads the selected lenses from the activity's view model, keyed by
 * power. The home field links these steps, and current always reads whatever fragment sits in
 * base_container.
 */
package com.example.pandora.new_order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alcon.fitscan.R;
import com.example.pandora.AppLauncher;
import com.example.pandora.FitscanApplication;
import com.example.pandora.baseclasses.BaseFragment;
import com.example.pandora.baseclasses.SplashScreen;
import com.example.pandora.baseclasses.Utils;
import com.example.pandora.home.PandoraHomeActivity;
import com.example.pandora.home.ui.manual_order.ManualOrderFragment;
import com.example.pandora.home.ui.new_order.BaseRecognitionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.TreeSet;

import unnamed.ProductItem;

/**
 * A photo of lens labels, from the gallery or the camera, is read by the recognizer; the powers
 * printed on red labels are selected in the manual order, those on a label without enough red are not.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoOrderTest {
    /** Red 0.94 passes both thresholds (0.40 spherical and multifocal, 0.30 toric); red 0.24 passes none. */
    private static final int RED = Color.rgb(240, 110, 100), CYAN = Color.rgb(60, 210, 230);
    /**
     * Set by recognize and read by every later step of the same test.
     */
    private PandoraHomeActivity home;

    @Test
    public void sphericalLabelsFromTheGalleryReachTheManualOrder() throws Exception {
        recognize(R.id.gallery_order, "sph_daily", new String[]{"-2.50", "+1.25", "-4.75", "-1.00"}, RED, RED, RED, CYAN);
        // The three red labels are taken and the cyan one is not. The TreeSet sorts the float
        // keys, so the order in the string is fixed.
        assertEquals("[-4.75, -2.5, 1.25]", new TreeSet<>(processImage().keySet()).toString());
    }

    @Test
    public void toricLabelsFromTheCameraSelectPowerCylinderAndAxis() throws Exception {
        // -2.25 is not in the product's lens table: that label is skipped.
        recognize(R.id.camera_order, "tor_daily", new String[]{"-2.00 -1.25 180", "-3.50 -0.75 10", "-1.00 -1.75 90", "-2.25 -1.25 90",
                "-2.00 -1.25 180", "-2.00 -0.75 10"}, RED, RED, CYAN, RED, RED, RED);
        // The selected powers are -2.00, from three red labels, and -3.50. The -1.00 label sits on
        // cyan, and the -2.25 label is skipped.
        HashMap<Float, LensObject> selected = processImage();
        assertEquals("[-3.5, -2.0]", new TreeSet<>(selected.keySet()).toString());
        assertEquals("2003042200180", selected.get(-2.0f).getToricLensProperty(-1.25f, 180).getEan_upc());
        // -2.00 -1.25 180 appears on two red labels, so their boxes add up to 2.
        assertEquals(2, selected.get(-2.0f).getToricLensProperty(-1.25f, 180).getQty());
        // Added to the cart, back to the scan and processed again: the same counts, none carried over.
        current().requireView().findViewById(R.id.add_to_cart).performClick();
        AppLauncher.idle(300);
        // The dialog shown after add_to_cart is dismissed with OK before going back.
        home.getSupportFragmentManager().findFragmentByTag(BaseFragment.CUSTOM_DIALOG_FRAGMENT).requireView().findViewById(R.id.ok).performClick();
        current().requireView().findViewById(R.id.back_button).performClick();
        AppLauncher.idle(300);
        selected = processImage();
        // The counts match the first run: 2 for the -1.25/180 cell from its two labels, and 1 for
        // the -0.75/10 cell.
        assertEquals("2 1", selected.get(-2.0f).getToricLensProperty(-1.25f, 180).getQty() + " "
                + selected.get(-2.0f).getToricLensProperty(-0.75f, 10).getQty());
    }

    @Test
    public void multifocalLabelsSelectPowerWithAddition() throws Exception {
        recognize(R.id.gallery_order, "mf_daily", new String[]{"-2.00 LO", "+2.50 HI", "-1.00 MED"}, RED, RED, CYAN);
        HashMap<Float, LensObject> selected = processImage();
        // -1.00 MED is on cyan, so only -2.0 and 2.5 are selected.
        assertEquals("[-2.0, 2.5]", new TreeSet<>(selected.keySet()).toString());
        assertEquals(1, selected.get(2.5f).getMultiFocalLensProperty("HI").getQty());
    }

    @Test
    public void imageWithoutLabelsShowsNoLensFound() throws Exception {
        recognize(R.id.gallery_order, "sph_daily", new String[0]);
        Fragment dialog = home.getSupportFragmentManager().findFragmentByTag(BaseFragment.CUSTOM_DIALOG_FRAGMENT);
        // The message reaches the dialog fragment as its param1 argument.
        assertEquals(home.getString(R.string.NO_LENS_FOUND), dialog.requireArguments().getString("param1"));
    }

    /** Signs in, starts the app, picks the product for the tile's order and hands back a photo of the labels. */
    private void recognize(int tile, String productKey, String[] labels, int... colours) throws Exception {
        AppLauncher.start();
        FitscanApplication app = AppLauncher.signIn();
        Utils.updateOnBoardingStatus(app);
        // Both permissions are granted before either tile is tapped.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        Robolectric.buildActivity(SplashScreen.class).setup();
        home = Robolectric.buildActivity(PandoraHomeActivity.class, AppLauncher.runUntilNextActivity(10000)).setup().get();
        AppLauncher.idle(1000);
        // The tile gets a raw ACTION_UP event at (1, 1) through dispatchTouchEvent, not
        // performClick.
        current().requireView().findViewById(tile).dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        AppLauncher.idle(500);
        // For an mf key the multifocal brand filter is chosen before the rows are searched.
        if (productKey.startsWith("mf")) current().requireView().findViewById(R.id.brand_multifocal).performClick();
        AppLauncher.idle(300);
        ViewGroup list = current().requireView().findViewById(R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(R.id.root_view);
            // Rows are matched by the ProductItem in the row's tag, and children without root_view
            // are skipped.
            if (row != null && productKey.equals(((ProductItem) row.getTag()).key)) row.performClick();
        }
        // The host's part: the gallery hands back the photo's Uri, the camera writes it to the app's file.
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        // The camera result is read from the activity's photoFile, so the test draws into that
        // same file. The gallery result carries only a Uri, so any temp file will do.
        File photo = tile == R.id.camera_order ? home.photoFile : File.createTempFile("labels", ".png");
        draw(photo, labels, colours);
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        BaseRecognitionFragment screen = (BaseRecognitionFragment) current();
        // Polls in 200 ms steps, up to 300 times (60 s in all), until processingView is no longer
        // visible.
        for (int i = 0; i < 300 && screen.processingView.getVisibility() == View.VISIBLE; i++) AppLauncher.idle(200);
    }

    /** Taps process_image and returns the selection that the manual order shows. */
    private HashMap<Float, LensObject> processImage() throws Exception {
        current().requireView().findViewById(R.id.process_image).performClick();
        AppLauncher.idle(500);
        assertEquals(ManualOrderFragment.class, current().getClass());
        // The view model's current map of selections, keyed by power.
        return home.viewModel.getSelectedLensPowersArray().getValue();
    }

    private Fragment current() {
        // The fragment changes as the flow moves on, so it is looked up again on each call.
        return home.getSupportFragmentManager().findFragmentById(R.id.base_container);
    }

    /** Labels of black print, one under another, each on its colour, a quarter of the scanned size. */
    private static void draw(File file, String[] labels, int[] colours) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(736, 981, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(28);
        for (int i = 0; i < labels.length; i++) {
            // Rows are spaced 880 / count apart, but never more than 220. Four labels give tops
            // 60, 280, 500 and 720. Six labels give steps of 146, still more than the 100-pixel
            // box height. With no labels the loop never runs, so the division by zero never
            // happens.
            int top = 60 + i * Math.min(220, 880 / labels.length);
            paint.setColor(colours[i]);
            // The box runs from x 120 to 540 and is 100 pixels tall. The text is drawn on it in
            // black at x 160, 62 pixels below the box top.
            canvas.drawRect(120, top, 540, top + 100, paint);
            paint.setColor(Color.BLACK);
            canvas.drawText(labels[i], 160, top + 62, paint);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the box colours reach the recognizer unchanged, and the quality
            // argument has no effect for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
