/*
 * Drives the onboarding activity under Robolectric through its pager to the fourth and fifth
 * pages, checks the action button's label and each dot's drawable there, then clicks the button
 * and checks the stored onboarding status, the saved version and which activity was started next.
 */
package com.example.pandora.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.viewpager2.widget.ViewPager2;

import com.alcon.fitscan.R;
import com.example.pandora.AppLauncher;
import com.example.pandora.baseclasses.Utils;
import com.example.pandora.home.PandoraHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Five pages with their dots; the last one offers "let's go", which stores the status and goes home. */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingTest {
    @Test
    public void lastPageLetsGoStoresStatusAndGoesHome() throws Exception {
        OnBoardingActivity onBoarding = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        ViewPager2 pager = onBoarding.findViewById(R.id.view_pager);
        assertEquals(5, pager.getAdapter().getItemCount());
        // Index 3 is the fourth page; passing false moves the pager there at once instead of
        // animating the scroll.
        pager.setCurrentItem(3, false);
        AppLauncher.idle(200);
        assertEquals(onBoarding.getString(R.string.SKIP_INTRO), onBoarding.actionButton.getText().toString());
        // getCreatedFromResId gives the drawable resource the dot's image was loaded from, so the
        // check compares resource ids rather than pixels.
        assertEquals(R.drawable.onboard_circle_seened, shadowOf(onBoarding.fourthDot.getDrawable()).getCreatedFromResId());
        pager.setCurrentItem(4, false);
        AppLauncher.idle(200);
        assertEquals(onBoarding.getString(R.string.LETS_GO), onBoarding.actionButton.getText().toString());
        assertEquals(R.drawable.onboard_circle_seened, shadowOf(onBoarding.fifthDot.getDrawable()).getCreatedFromResId());
        // Leaving the fourth page turns its dot back to the unseen drawable, while the fifth
        // page's dot now shows as seen.
        assertEquals(R.drawable.onboard_circle_unseened, shadowOf(onBoarding.fourthDot.getDrawable()).getCreatedFromResId());

        // performClick runs the click listener at once on this thread, so the stored status, the
        // started intent and the finishing state can be checked straight after.
        onBoarding.actionButton.performClick();
        assertTrue(Utils.getOnBoardingStatus(onBoarding) && Utils.getSavedVersion(onBoarding) >= 70);
        // getNextStartedActivity returns the intent Robolectric recorded for the click's
        // startActivity, so this names the activity that was launched.
        assertEquals(PandoraHomeActivity.class.getName(), shadowOf(onBoarding.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(onBoarding.isFinishing());
    }
}
