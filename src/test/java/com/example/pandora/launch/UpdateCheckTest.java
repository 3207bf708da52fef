/*
 * Launches AuthenticationActivity with FS_CHECK_UPDATE set and watches whether it starts an update
 * prompt through an IntentSender, with request code 11. AppContextService.answer sets the reply
 * the update check gets before each launch. Reply 1 leads to no prompt. Reply 2 leads to a prompt
 * that is raised again after it is declined.
 */
package com.example.pandora.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.pandora.AppLauncher;
import com.example.pandora.authentication.AuthenticationActivity;
import com.example.pandora.baseclasses.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentSenderRequest;

import unnamed.AppContextService;

/** The sign-in screen, launched with FS_CHECK_UPDATE, asks the store for an update (request 11). */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private static AuthenticationActivity launchWithUpdateCheck() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class).putExtra(Utils.FS_CHECK_UPDATE, true);
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class, intent).setup().get();
        // 500 ms of idling lets the update check reply and act before the request is read.
        AppLauncher.idle(500);
        return auth;
    }

    @Test
    public void noUpdatePromptsNothing() throws Exception {
        AppContextService.answer(1); // the stand-in's own answer, whichever test ran first
        assertNull(shadowOf(launchWithUpdateCheck()).getLastIntentSenderRequest());
    }

    @Test
    public void availableUpdateStartsFlowAndDeclineChecksAgain() throws Exception {
        AppContextService.answer(2);
        AuthenticationActivity auth = launchWithUpdateCheck();
        IntentSenderRequest prompt = shadowOf(auth).getLastIntentSenderRequest();
        assertEquals(11, prompt.requestCode);
        // A RESULT_CANCELED for request 11 is how a declined update comes back.
        auth.onActivityResult(11, Activity.RESULT_CANCELED, null);
        AppLauncher.idle(500);
        // A new request object, not the first one read again, shows that the prompt was started a
        // second time.
        assertNotSame(prompt, shadowOf(auth).getLastIntentSenderRequest());
        assertEquals(11, shadowOf(auth).getLastIntentSenderRequest().requestCode);
    }
}
