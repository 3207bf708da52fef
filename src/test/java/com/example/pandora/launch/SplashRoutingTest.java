/*
 * Checks each route SplashScreen can take. routeFromSplash builds a splash screen and reports
 * which activity it starts. The cases are no session, a session before and after onboarding, a
 * failed token refresh, and a profile service that refuses or cannot be reached. Each case sets up
 * its state before routing and then reads the target class name. The offline case routes nowhere:
 * its dialog's OK only finishes the splash.
 */
package com.example.pandora.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.alcon.fitscan.R;
import com.example.pandora.AppLauncher;
import com.example.pandora.FitscanApplication;
import com.example.pandora.authentication.AuthenticationActivity;
import com.example.pandora.baseclasses.SplashScreen;
import com.example.pandora.baseclasses.Utils;
import com.example.pandora.tutorial.OnBoardingActivity;
import com.okta.oidc.AuthorizationServer;
import com.okta.oidc.Tokens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;

/** Where SplashScreen routes once its delay and its session check have both counted. */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {
    /**
     * Builds a SplashScreen and returns the class of the activity it starts within 10 s of idling.
     */
    private static String routeFromSplash() throws Exception {
        Robolectric.buildActivity(SplashScreen.class).setup();
        Intent next = AppLauncher.runUntilNextActivity(10000);
        return next.getComponent().getClassName();
    }

    @Test
    public void noSessionGoesToSignInWithUpdateCheck() throws Exception {
        AppLauncher.start();
        Robolectric.buildActivity(SplashScreen.class).setup();
        Intent next = AppLauncher.runUntilNextActivity(10000);
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
        // FS_CHECK_UPDATE makes the sign-in screen ask for an app update, the behaviour
        // UpdateCheckTest covers.
        assertTrue(next.getBooleanExtra(Utils.FS_CHECK_UPDATE, false));
    }

    @Test
    public void signedInGoesToOnboardingUntilDoneAtVersion70() throws Exception {
        AppLauncher.start();
        FitscanApplication app = AppLauncher.signIn();
        assertEquals(OnBoardingActivity.class.getName(), routeFromSplash());
        // A done flag saved at version 69 is not enough, and the route stays at onboarding. The
        // other cases mark onboarding done through updateOnBoardingStatus instead.
        app.getSharedPreferences("MyPref", 0).edit().putBoolean("is_on_boarded", true).putInt("version", 69).commit();
        assertEquals(OnBoardingActivity.class.getName(), routeFromSplash());
    }

    @Test
    public void failedTokenRefreshGoesToSignIn() throws Exception {
        AppLauncher.start();
        FitscanApplication app = AppLauncher.signIn();
        Utils.updateOnBoardingStatus(app);
        // Spending the refresh token makes the refresh fail when the splash makes it.
        AuthorizationServer.spendRefreshToken(app.clientHolder.client.getSessionClient().getTokens().refreshToken);
        assertEquals(AuthenticationActivity.class.getName(), routeFromSplash());
    }

    @Test
    public void refusedOrUnreachableProfileGoesToSignIn() throws Exception {
        AppLauncher.start();
        FitscanApplication app = AppLauncher.signIn();
        Utils.updateOnBoardingStatus(app);
        // The refreshed access token is already expired, so the profile service answers 401.
        Tokens.lifetimeMillis = -1000;
        assertEquals(AuthenticationActivity.class.getName(), routeFromSplash());
        // Back to one hour, so the next case fails only on the connection.
        Tokens.lifetimeMillis = 3600000;
        // Nothing listens at the profile service's address.
        int port;
        // Binding to port 0 takes a free loopback port. The try block closes the socket at once,
        // so connections to that port are refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        String host = InetAddress.getLoopbackAddress().getHostAddress();
        // build_flavor is pointed at the closed port, so the profile request cannot connect.
        app.getSharedPreferences("MyPref", 0).edit().putString("build_flavor", "http://" + host + ":" + port + "/").commit();
        assertEquals(AuthenticationActivity.class.getName(), routeFromSplash());
    }

    @Test
    public void offlineShowsNoConnectionAndOkFinishes() throws Exception {
        Context app = AppLauncher.signIn();
        // A null active network makes the device look offline to the splash.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // 4 s of idling lets the splash delay pass before the dialog is looked for.
        AppLauncher.idle(4000);
        CustomDialogs.clickOk(splash, R.string.NO_INTERNET_CONNECTION);
        assertTrue(splash.isFinishing());
        // OK only finishes the splash and starts no other activity.
        assertNull(shadowOf(splash.getApplication()).getNextStartedActivity());
    }
}
