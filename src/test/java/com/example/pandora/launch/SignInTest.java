/*
 * Drives the buttons of the sign-in screen. clickOnSignInScreen, also used by
 * SignInEmptyProfileTest, starts the app, builds AuthenticationActivity and taps one button. Each
 * test then runs until the next activity starts and checks its target. A first sign-in leads to
 * onboarding and also fills the ECPUser profile. Registration by a user who is already onboarded
 * leads home.
 */
package com.example.pandora.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alcon.fitscan.R;
import com.example.pandora.AppLauncher;
import com.example.pandora.api_consumption.pojo_class.ECPUser;
import com.example.pandora.authentication.AuthenticationActivity;
import com.example.pandora.baseclasses.Utils;
import com.example.pandora.home.PandoraHomeActivity;
import com.example.pandora.tutorial.OnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sign-in and registration buttons, then the profile, then onboarding or home. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    static AuthenticationActivity clickOnSignInScreen(int button) throws Exception {
        AppLauncher.start();
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        auth.findViewById(button).performClick();
        return auth;
    }

    @Test
    public void signInFetchesProfileAndGoesToOnboarding() throws Exception {
        // Turned (recreated) first: the restored login screen stays the only one.
        AppLauncher.start();
        // recreate destroys the activity and rebuilds it from its saved state. Exactly one
        // fragment afterwards means the login fragment was restored, not added a second time.
        AuthenticationActivity turned = Robolectric.buildActivity(AuthenticationActivity.class).setup().recreate().get();
        assertEquals(1, turned.getSupportFragmentManager().getFragments().size());
        // A second, separate screen does the actual sign-in.
        AuthenticationActivity auth = clickOnSignInScreen(R.id.sign_in_out);
        Intent next = AppLauncher.runUntilNextActivity(10000);
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("dana.rivera@clinic.example", ECPUser.getInstance().getProfile().email);
        // The sign-in screen finishes itself once it has handed over to onboarding.
        assertTrue(auth.isFinishing());
    }

    @Test
    public void registrationOfOnboardedUserGoesHome() throws Exception {
        // The user is signed in and marked onboarded beforehand, so registration goes straight to
        // the home screen.
        Utils.updateOnBoardingStatus(AppLauncher.signIn());
        clickOnSignInScreen(R.id.registration);
        Intent next = AppLauncher.runUntilNextActivity(10000);
        assertEquals(PandoraHomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
