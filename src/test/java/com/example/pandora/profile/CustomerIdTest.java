/*
 * Tests the dialog that asks for the customer id again when the stored one names no customer.
 * askedForId puts an unknown id into the server's stored profile before the home screen loads,
 * then returns the dialog found by its tag. submit types an id, taps update and idles so the
 * answer arrives. The tests cover padding and saving a valid id followed by a logout, blank and
 * refused ids up to the customer-care message, and an expired session or lost connection.
 */
package com.example.pandora.profile;

import static com.example.pandora.settings.SettingsTest.dialogText;
import static com.example.pandora.settings.SettingsTest.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alcon.fitscan.R;
import com.example.pandora.AppLauncher;
import com.example.pandora.authentication.AuthenticationActivity;
import com.example.pandora.home.PandoraHomeActivity;
import com.example.pandora.home.ui.update_alcon_id.UpdateAlconIDFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomerIdTest {

    /** Home start for a user whose stored customer id names no customer: the app asks for it again. */
    private static UpdateAlconIDFragment askedForId(PandoraHomeActivity[] home) throws Exception {
        AppLauncher.start();
        // The server's profile is given an id that names no customer before home() loads the
        // profile, so the app asks for the id again.
        ProfileTest.storedProfile().addProperty("sapId", "0000109999");
        // The home activity is handed back through the one-element array, because the return value
        // is the dialog.
        home[0] = home();
        return (UpdateAlconIDFragment) home[0].getSupportFragmentManager().findFragmentByTag("UpdateAlconIDFragment");
    }

    private static String alertText(PandoraHomeActivity home) {
        Fragment alert = home.getSupportFragmentManager().findFragmentByTag("CUSTOM_DIALOG_FRAGMENT");
        return ((TextView) alert.requireView().findViewById(R.id.message)).getText().toString();
    }

    private static void submit(UpdateAlconIDFragment dialog, String id) throws Exception {
        dialog.idEditText.setText(id);
        dialog.updateButton.performClick();
        AppLauncher.idle(1500);
    }

    @Test
    public void customerIdIsPaddedSavedAndLogsOut() throws Exception {
        PandoraHomeActivity[] home = new PandoraHomeActivity[1];
        UpdateAlconIDFragment dialog = askedForId(home);
        assertEquals(home[0].getString(R.string.INVALID_ALCONID, "0000109999"),
                ((TextView) dialog.requireView().findViewById(R.id.reenter_alcon_id_alert_text)).getText().toString());
        submit(dialog, "100002");
        // The typed 100002 is left-padded with zeros to ten digits, 0000100002, and that padded id
        // is what the server stores.
        assertEquals("0000100002", dialog.idEditText.getText().toString());
        assertEquals(home[0].getString(R.string.ALCONID_CHANGED), alertText(home[0]));
        assertEquals("0000100002", ProfileTest.storedProfile().get("sapId").getAsString());
        // The flag in MyPref records that the id was changed.
        assertTrue(home[0].getSharedPreferences("MyPref", 0).getBoolean("is_alcon_id_updated", false));
        home[0].getSupportFragmentManager().findFragmentByTag("CUSTOM_DIALOG_FRAGMENT").requireView().findViewById(R.id.ok).performClick();
        // Confirming the success alert logs out, which starts the authentication activity.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void emptyIdIsMarkedAndTheThirdRefusalSendsToCustomerCare() throws Exception {
        PandoraHomeActivity[] home = new PandoraHomeActivity[1];
        UpdateAlconIDFragment dialog = askedForId(home);
        submit(dialog, "");
        // A blank id only marks the field with the error background.
        assertEquals(R.drawable.edit_alcon_bg_error, shadowOf(dialog.idEditText.getBackground()).getCreatedFromResId());
        submit(dialog, "99");
        // 99 is padded to 0000000099 before it is sent, and the server's refusal text shows with
        // that padded id.
        assertEquals("Invalid customer id 0000000099", alertText(home[0]));
        // The refusal shown above is the first, and cancelling it and the next alert makes the
        // second and third, after which the customer-care message appears.
        for (int refusal = 2; refusal <= 3; refusal++) {
            home[0].getSupportFragmentManager().findFragmentByTag("CUSTOM_DIALOG_FRAGMENT").requireView().findViewById(R.id.cancel).performClick();
            AppLauncher.idle(1500);
        }
        assertEquals(home[0].getString(R.string.ALCONID_CUSTOMER_CARE), alertText(home[0]));
        // After the refusals the server still holds the original unknown id.
        assertEquals("0000109999", ProfileTest.storedProfile().get("sapId").getAsString());
    }

    @Test
    public void expiredSessionAndNoConnectionAreShown() throws Exception {
        PandoraHomeActivity[] home = new PandoraHomeActivity[1];
        UpdateAlconIDFragment dialog = askedForId(home);
        // Signing in again with a zero lifetime leaves the app holding tokens that are already
        // expired, and the next submit reports this as TOKEN_EXPIRED.
        com.okta.oidc.Tokens.lifetimeMillis = 0;
        AppLauncher.signIn();
        com.okta.oidc.Tokens.lifetimeMillis = 3600000;
        submit(dialog, "100002");
        assertEquals(home[0].getString(R.string.TOKEN_EXPIRED), dialogText(home[0]));
        ConnectivityManager connectivity = (ConnectivityManager) home[0].getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection, so the second submit shows the
        // no-internet alert.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        submit(dialog, "100002");
        assertEquals(home[0].getString(R.string.NO_INTERNET_CONNECTION), alertText(home[0]));
    }
}
