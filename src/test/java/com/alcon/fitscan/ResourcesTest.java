/*
 * Inflates every layout under the app theme to prove that it builds, then checks the view classes
 * the app code casts to. Each typed local in the second half is a check. The generic view helper's
 * result is cast at the assignment, so a layout whose view has a different class fails there with
 * a ClassCastException, and a missing id fails the assertNotNull. The menu part checks that the
 * clear-cart item carries an action view.
 */
package com.alcon.fitscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    private AppCompatActivity activity;

    /**
     * The throwaway FrameLayout parent lets the root's layout_ params resolve; attachToRoot false
     * keeps the view detached.
     */
    private View inflate(int layout) {
        return LayoutInflater.from(activity).inflate(layout, new FrameLayout(activity), false);
    }

    /**
     * T is inferred from the variable the caller assigns to, and each call inflates the layout
     * anew.
     */
    private <T extends View> T view(int layout, int id) {
        T view = inflate(layout).findViewById(id);
        assertNotNull(view);
        return view;
    }

    @Test
    public void everyLayoutInflatesWithTheViewTypesTheCodeCastsTo() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        activity = controller.get();
        // The theme must be applied before setup, because AppCompat and Material widgets fail to
        // inflate outside an AppCompat theme.
        activity.setTheme(R.style.AppTheme);
        controller.setup();
        // The folder path is relative to the working directory, so this must run from the module
        // folder. Every file found must have a field of the same name in R.layout.
        for (String file : new File("src/main/res/layout").list()) {
            // Drops the four characters of ".xml": for example, "fragment_reference.xml" becomes
            // "fragment_reference".
            String name = file.substring(0, file.length() - 4);
            // Reads the static int of the R.layout field by reflection. A missing field throws
            // NoSuchFieldException.
            assertNotNull(name, inflate(R.layout.class.getField(name).getInt(null)));
        }

        BottomNavigationView nav = view(R.layout.activity_pandora_home, R.id.bottom_nav_view);
        // The bottom navigation must hold exactly four items, one of them the cart tab.
        assertEquals(4, nav.getMenu().size());
        assertNotNull(nav.getMenu().findItem(R.id.navigation_my_cart));
        // The same id, ok, is an AppCompatButton in one dialog layout and an AppCompatTextView in
        // the other, so the two casts are checked separately.
        AppCompatButton ok = view(R.layout.fragment_custom_dialog, R.id.ok);
        AppCompatTextView dialogOk = view(R.layout.fragment_order_dialog_new, R.id.ok);
        // reference_text is an edit field here but a text view in the cart row below.
        AppCompatEditText reference = view(R.layout.fragment_reference, R.id.reference_text);
        AppCompatSpinner cylinder = view(R.layout.fragment_reference, R.id.cylinder);
        AppCompatButton lo = view(R.layout.fragment_reference, R.id.lo);
        AppCompatTextView cartReference = view(R.layout.manual_order_item, R.id.reference_text);
        AppCompatImageView plus = view(R.layout.manual_order_item, R.id.lens_plus);
        ExpandableListView cart = view(R.layout.fragment_shopping_cart_list, R.id.list);
        RecyclerView lenses = view(R.layout.fragment_manual_order, R.id.list);
        WebView web = view(R.layout.fragment_show_webview, R.id.web_view);

        // A MenuBuilder stands outside any toolbar, so the menu inflates directly and its item's
        // action view can be read.
        MenuBuilder menu = new MenuBuilder(activity);
        activity.getMenuInflater().inflate(R.menu.menu_clear_cart, menu);
        assertNotNull(menu.findItem(R.id.clear_cart).getActionView());
    }
}
