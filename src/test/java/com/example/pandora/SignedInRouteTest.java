/*
 * A user who is signed in and has finished onboarding goes from the splash screen to home. The
 * profile email served by the BackendServer is checked, then home is opened from that intent. The
 * looper is stepped until the six country product keys arrive, and the country's SKU limit is
 * checked.
 */
package com.example.pandora;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.example.pandora.api_consumption.pojo_class.ECPUser;
import com.example.pandora.baseclasses.SplashScreen;
import com.example.pandora.baseclasses.Utils;
import com.example.pandora.home.PandoraHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SignedInRouteTest {
    @Test
    public void signedInUserReachesHomeWithProfileAndCountryData() throws Exception {
        AppLauncher.start();
        FitscanApplication app = AppLauncher.signIn();
        // Onboarding is marked as done before the splash screen is built, so routing sees it.
        Utils.updateOnBoardingStatus(app);
        Robolectric.buildActivity(SplashScreen.class).setup();
        Intent next = AppLauncher.runUntilNextActivity(10000);
        // If no activity started within 10 s, next is null and this line throws.
        assertEquals(PandoraHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("dana.rivera@clinic.example", ECPUser.getInstance().getProfile().email);
        PandoraHomeActivity home = Robolectric.buildActivity(PandoraHomeActivity.class, next).setup().get();
        // Polls at most 50 times, about 5 s of looper time, and stops as soon as the six keys are
        // there.
        for (int i = 0; i < 50 && home.viewModel.getCountryProductKeyList().size() < 6; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(6, home.viewModel.getCountryProductKeyList().size());
        // limit_sku of 10 is the per-line quantity cap that the cart and manual-order checks rely
        // on.
        assertEquals(10, home.viewModel.getCountryData().limit_sku);
    }
}
