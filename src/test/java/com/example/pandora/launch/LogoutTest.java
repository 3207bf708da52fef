/*
 * Signs in, marks onboarding done, goes through SplashScreen to the home screen and taps log out
 * in settings. The AuthenticationActivity that this starts, with SB_LOGOUT in its key extra, is
 * then run until the app exits. After that the session client must no longer be authenticated, and
 * SplashScreen must be the next activity started.
 */
package com.example.pandora.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alcon.fitscan.R;
import com.example.pandora.AppLauncher;
import com.example.pandora.FitscanApplication;
import com.example.pandora.authentication.AuthenticationActivity;
import com.example.pandora.baseclasses.SplashScreen;
import com.example.pandora.baseclasses.Utils;
import com.example.pandora.home.PandoraHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settings' log out signs out at the sign-in service, clears the session and starts over. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Test
    public void settingsLogOutSignsOutAndRestarts() throws Exception {
        AppLauncher.start();
        FitscanApplication app = AppLauncher.signIn();
        Utils.updateOnBoardingStatus(app);
        Robolectric.buildActivity(SplashScreen.class).setup();
        // The intent that SplashScreen starts within 10 s builds the home screen.
        PandoraHomeActivity home = Robolectric.buildActivity(PandoraHomeActivity.class, AppLauncher.runUntilNextActivity(10000)).setup().get();
        home.bottomNav.setSelectedItemId(R.id.navigation_settings);
        AppLauncher.idle(500);
        home.findViewById(R.id.log_out).performClick();
        // Log out must start its next activity within 2 s of idling.
        Intent logout = AppLauncher.runUntilNextActivity(2000);
        assertEquals(AuthenticationActivity.class.getName(), logout.getComponent().getClassName());
        assertEquals(home.getString(R.string.SB_LOGOUT), logout.getStringExtra("key"));

        // Building the sign-in screen with the logout intent carries out the sign-out. The app's
        // System.exit is trapped, so the assertions below still run.
        CustomDialogs.runUntilExit(() -> Robolectric.buildActivity(AuthenticationActivity.class, logout).setup());
        assertFalse(app.clientHolder.client.getSessionClient().isAuthenticated());
        assertEquals(SplashScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
