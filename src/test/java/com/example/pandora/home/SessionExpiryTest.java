/*
 * Takes the signed-in, onboarded app from SplashScreen to PandoraHomeActivity, makes new tokens
 * expire at once, opens order history and cycles the activity through stop and restart. On return
 * the TOKEN_EXPIRED dialog must show, and OK must start AuthenticationActivity with SB_LOGOUT in
 * the key extra. A last restart followed at once by destroy checks only that nothing throws after
 * the screen is gone.
 */
package com.example.pandora.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alcon.fitscan.R;
import com.example.pandora.AppLauncher;
import com.example.pandora.authentication.AuthenticationActivity;
import com.example.pandora.baseclasses.BaseFragment;
import com.example.pandora.baseclasses.SplashScreen;
import com.example.pandora.baseclasses.Utils;
import com.okta.oidc.Tokens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Back on a server screen with an expired access token, TOKEN_EXPIRED shows and OK logs out. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {
    @Test
    public void restartWithExpiredTokenOffersLogout() throws Exception {
        AppLauncher.start();
        Utils.updateOnBoardingStatus(AppLauncher.signIn());
        Robolectric.buildActivity(SplashScreen.class).setup();
        // SplashScreen gets up to 10 s of idling to start its next activity, and that intent then
        // builds the home screen.
        Intent next = AppLauncher.runUntilNextActivity(10000);
        ActivityController<PandoraHomeActivity> controller = Robolectric.buildActivity(PandoraHomeActivity.class, next).setup();
        PandoraHomeActivity home = controller.get();
        AppLauncher.idle(1000);
        Tokens.lifetimeMillis = 0; // the history screen's token refresh gets an expired token
        home.bottomNav.setSelectedItemId(R.id.navigation_order_history);
        AppLauncher.idle(1000);
        // Stop and restart bring the history screen back to the front while it holds the expired
        // token from its refresh.
        controller.pause().stop().restart().start().resume();
        AppLauncher.idle(500);

        View dialog = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag(BaseFragment.CUSTOM_DIALOG_FRAGMENT)).requireView();
        assertEquals(home.getString(R.string.TOKEN_EXPIRED), ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        // Cleared so that the next started activity read after OK is the one the dialog starts,
        // not one queued earlier by splash or home.
        shadowOf(home.getApplication()).clearNextStartedActivities();
        dialog.findViewById(R.id.ok).performClick();
        Intent logout = shadowOf(home.getApplication()).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), logout.getComponent().getClassName());
        assertEquals(home.getString(R.string.SB_LOGOUT), logout.getStringExtra("key"));

        // Back once more and closed at once: the posted token check finds its screen gone.
        controller.pause().stop().restart().start().resume().pause().stop().destroy();
        // Nothing is asserted here: the test fails only if the late token check throws.
        AppLauncher.idle(500);
    }
}
