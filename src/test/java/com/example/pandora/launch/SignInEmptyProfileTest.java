/*
 * Runs sign-in with tokens that expire at once. The app must then exit, restart at SplashScreen
 * and leave the session signed out.
 */
package com.example.pandora.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.alcon.fitscan.R;
import com.example.pandora.FitscanApplication;
import com.example.pandora.baseclasses.SplashScreen;
import com.okta.oidc.Tokens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sign-in with no profile body: the backend refuses the new session's token, so the app signs out
 * and restarts. Its own class: the profile client keeps the first token of the process.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInEmptyProfileTest {
    @Test
    public void emptyProfileBodySignsOut() throws Exception {
        // A zero lifetime means the new session's access token has already expired when the
        // profile is requested.
        Tokens.lifetimeMillis = 0;
        // Starts the app and taps sign-in, and the exit that follows is trapped.
        CustomDialogs.runUntilExit(() -> SignInTest.clickOnSignInScreen(R.id.sign_in_out));
        FitscanApplication app = (FitscanApplication) RuntimeEnvironment.getApplication();
        assertEquals(SplashScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(app.clientHolder.client.getSessionClient().isAuthenticated());
    }
}
