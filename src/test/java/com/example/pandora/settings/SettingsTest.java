/*
 * Tests the settings tab and holds helpers that other test classes import. home signs in, runs the
 * splash screen and builds the home activity from the intent the splash screen starts. shown reads
 * the base container, and dialogText reads the message of the dialog tagged CustomDialogFragment.
 * The test checks the code and version texts, that each info row starts the web view activity with
 * its own URL and title, and that a recreated web view activity restores a single page, or the
 * no-connection dialog when offline.
 */
package com.example.pandora.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alcon.fitscan.R;
import com.example.pandora.AppLauncher;
import com.example.pandora.FitscanApplication;
import com.example.pandora.authentication.WebViewActivity;
import com.example.pandora.baseclasses.SplashScreen;
import com.example.pandora.baseclasses.Utils;
import com.example.pandora.home.PandoraHomeActivity;
import com.example.pandora.home.ui.settings.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Signed in, from SplashScreen to the home screen with its country data loaded. */
    public static PandoraHomeActivity home() throws Exception {
        AppLauncher.start();
        FitscanApplication app = AppLauncher.signIn();
        // The onboarding status is updated before the splash screen starts, and the next lines
        // wait for the intent that the splash screen starts.
        Utils.updateOnBoardingStatus(app);
        Robolectric.buildActivity(SplashScreen.class).setup();
        // This waits up to 10000 ms for the intent the splash screen starts.
        Intent next = AppLauncher.runUntilNextActivity(10000);
        PandoraHomeActivity home = Robolectric.buildActivity(PandoraHomeActivity.class, next).setup().get();
        // 1500 ms of idling lets the home screen's startup loading finish before callers read it.
        AppLauncher.idle(1500);
        return home;
    }

    public static Fragment shown(PandoraHomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.base_container);
    }

    /** The message of the custom dialog shown over the activity. */
    public static String dialogText(androidx.fragment.app.FragmentActivity activity) {
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("CustomDialogFragment");
        return ((TextView) dialog.requireView().findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void settingsShowCodeAndVersionAndOpenPages() throws Exception {
        PandoraHomeActivity home = home();
        home.bottomNav.findViewById(R.id.navigation_settings).performClick();
        AppLauncher.idle(300);
        Fragment settings = shown(home);
        assertEquals(SettingsFragment.class, settings.getClass());
        assertEquals("US-FS-0001", ((TextView) settings.requireView().findViewById(R.id.veevaCode)).getText().toString());
        assertEquals("v 4.2", ((TextView) settings.requireView().findViewById(R.id.version)).getText().toString());
        // The three arrays are parallel, so index i pairs a row with its title and URL.
        int[] rows = {R.id.circle_holder_2, R.id.circle_holder_3, R.id.about_alcon, R.id.terms_and_conditions};
        int[] titles = {R.string.SB_FAQ, R.string.SB_CONTACT_US, R.string.SB_PRIVACY_POLICY, R.string.SB_T_AND_C};
        String[] urls = {"https://mail.vendor.example/int-fitscan-faq", "https://www.vendor.example/contact-us",
                "https://mail.vendor.example/int-fitscan-privacy", "https://mail.vendor.example/int-fitscan-legal-terms"};
        Intent faq = null;
        for (int i = 0; i < rows.length; i++) {
            settings.requireView().findViewById(rows[i]).performClick();
            // getNextStartedActivity returns the intent started by this click and removes it, so
            // each pass reads only its own row's page.
            Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Only the first page, the FAQ, is kept for the recreation checks below.
            if (faq == null) faq = page;
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(urls[i], page.getStringExtra("URL"));
            assertEquals(home.getString(titles[i]), page.getStringExtra("TITLE"));
        }
        // Turned (recreated), the page screen keeps its one restored page.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, faq).setup().recreate().get();
        // A single fragment after recreation shows the page was restored and not added a second
        // time.
        assertEquals(1, web.getSupportFragmentManager().getFragments().size());
        Fragment pageFragment = web.getSupportFragmentManager().findFragmentById(R.id.base_container);
        assertEquals(home.getString(R.string.SB_FAQ), ((TextView) pageFragment.requireView().findViewById(R.id.header_title)).getText().toString());
        // The restored page loads the same URL as the original FAQ intent.
        assertEquals(urls[0], shadowOf((android.webkit.WebView) pageFragment.requireView().findViewById(R.id.web_view)).getLastLoadedUrl());

        // Offline, the no-connection dialog is restored when the screen turns.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        web = Robolectric.buildActivity(WebViewActivity.class, faq).setup().recreate().get();
        AppLauncher.idle(200);
        assertEquals(home.getString(R.string.NO_INTERNET_CONNECTION), dialogText(web));
    }
}
