/*
 * Tests the personal settings screens: the profile fetched from the server, how load errors are
 * shown, editing and saving, field validation and server error codes, a session that outlives its
 * first tokens, and the parsing of error bodies. profileView reaches the profile through the
 * settings tab and its first row, edit goes on to the form, and save taps save and idles.
 * storedProfile reads the server's private profile by reflection, so tests can check or change
 * what the server holds. Most tests start from SettingsTest.home.
 */
package com.example.pandora.profile;

import static com.example.pandora.settings.SettingsTest.dialogText;
import static com.example.pandora.settings.SettingsTest.home;
import static com.example.pandora.settings.SettingsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.alcon.fitscan.R;
import com.example.pandora.AppLauncher;
import com.example.pandora.baseclasses.SplashScreen;
import com.example.pandora.baseclasses.Utils;
import com.example.pandora.home.PandoraHomeActivity;
import com.example.pandora.home.ui.profile.EditPersonalSettingsFragment;
import com.example.pandora.home.ui.profile.PersonalSettingsFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private static PersonalSettingsFragment profileView(PandoraHomeActivity home) throws Exception {
        home.bottomNav.findViewById(R.id.navigation_settings).performClick();
        AppLauncher.idle(300);
        // The first settings row opens the profile, and 1500 ms gives the profile fetch time to
        // answer.
        shown(home).requireView().findViewById(R.id.circle_holder_1).performClick();
        AppLauncher.idle(1500);
        return (PersonalSettingsFragment) shown(home);
    }

    private static EditPersonalSettingsFragment edit(PandoraHomeActivity home) throws Exception {
        profileView(home).requireView().findViewById(R.id.editProfile).performClick();
        AppLauncher.idle(300);
        return (EditPersonalSettingsFragment) shown(home);
    }

    private static void save(EditPersonalSettingsFragment form) throws Exception {
        form.requireView().findViewById(R.id.saveProfile).performClick();
        AppLauncher.idle(2000);
    }

    static JsonObject storedProfile() throws Exception {
        // The field is private to BackendServer, so it is made accessible. The returned object is
        // the server's own, so edits made through it change later answers, as the language check
        // relies on.
        Field profile = BackendServer.class.getDeclaredField("profile");
        profile.setAccessible(true);
        return (JsonObject) profile.get(AppLauncher.server);
    }

    @Test
    public void profileViewShowsTheFetchedProfile() throws Exception {
        PersonalSettingsFragment view = profileView(home());
        assertEquals("dana.rivera@clinic.example", view.emailView.getText().toString());
        assertEquals("Rivera", view.lastNameView.getText().toString());
        assertEquals("0000100001", view.alconIdView.getText().toString());
    }

    @Test
    public void profileErrorsAreClassified() throws Exception {
        PandoraHomeActivity home = home();
        // Signing in with a zero lifetime leaves expired tokens, so loading the profile ends in
        // the TOKEN_EXPIRED dialog.
        com.okta.oidc.Tokens.lifetimeMillis = 0;
        AppLauncher.signIn();
        com.okta.oidc.Tokens.lifetimeMillis = 3600000;
        PersonalSettingsFragment view = profileView(home);
        assertEquals(home.getString(R.string.TOKEN_EXPIRED), dialogText(home));
        // Setting errorState directly goes through the same path as a failed load. After 200 ms of
        // idling each value shows as the dialog message, whether it is the no-connection string or
        // any other server text.
        view.errorState.setValue(home.getString(R.string.NO_INTERNET_CONNECTION));
        AppLauncher.idle(200);
        assertEquals(home.getString(R.string.NO_INTERNET_CONNECTION), dialogText(home));
        view.errorState.setValue("Invalid session");
        AppLauncher.idle(200);
        assertEquals("Invalid session", dialogText(home));
    }

    @Test
    public void profileEditSavesAndTheViewShowsTheNewValues() throws Exception {
        PandoraHomeActivity home = home();
        EditPersonalSettingsFragment form = edit(home);
        form.firstNameField.setText("Dina");
        form.cellPhoneField.setText("5550199");
        // A country code is chosen at index 1, because the validation test shows the spinner
        // marked as an error when it is left as the form opened.
        form.countryCodeSpinner.setSelection(1);
        save(form);
        assertEquals(home.getString(R.string.profile_update_success), dialogText(home));
        // Dismissing the success dialog returns to the profile view, which shows the saved values.
        home.getSupportFragmentManager().findFragmentByTag("CustomDialogFragment").requireView().findViewById(R.id.ok).performClick();
        AppLauncher.idle(1500);
        PersonalSettingsFragment view = (PersonalSettingsFragment) shown(home);
        assertEquals("Dina", view.firstNameView.getText().toString());
        assertEquals("5550199", view.mobilePhoneView.getText().toString());
    }

    @Test
    public void sessionOutlivesItsFirstAccessTokens() throws Exception {
        // A 2000 ms lifetime together with the sleeps below lets the first tokens expire between
        // two starts.
        com.okta.oidc.Tokens.lifetimeMillis = 2000;
        AppLauncher.start();
        Utils.updateOnBoardingStatus(AppLauncher.signIn());
        Robolectric.buildActivity(SplashScreen.class).setup();
        AppLauncher.runUntilNextActivity(10000);
        // A new start after the first access token expired: the session is refreshed, not ended.
        Thread.sleep(2000);
        Robolectric.buildActivity(SplashScreen.class).setup();
        Intent next = AppLauncher.runUntilNextActivity(10000);
        assertEquals(PandoraHomeActivity.class.getName(), next.getComponent().getClassName());
        // The second sleep lets the tokens of the second start expire too, and the lifetime is
        // then set back to an hour so the renewed tokens last.
        Thread.sleep(2000);
        com.okta.oidc.Tokens.lifetimeMillis = 3600000;
        PandoraHomeActivity home = Robolectric.buildActivity(PandoraHomeActivity.class, next).setup().get();
        AppLauncher.idle(1500);
        // Home renewed the tokens; the profile and its update are sent with the renewed one.
        PersonalSettingsFragment view = profileView(home);
        assertEquals("Rivera", view.lastNameView.getText().toString());
        view.requireView().findViewById(R.id.editProfile).performClick();
        AppLauncher.idle(300);
        EditPersonalSettingsFragment form = (EditPersonalSettingsFragment) shown(home);
        form.cellPhoneField.setText("5550199");
        form.countryCodeSpinner.setSelection(1);
        save(form);
        assertEquals(home.getString(R.string.profile_update_success), dialogText(home));
    }

    @Test
    public void profileEditValidatesFieldsAndHandlesErrorCodes() throws Exception {
        PandoraHomeActivity home = home();
        EditPersonalSettingsFragment form = edit(home);
        form.lastNameField.setText("");
        save(form);
        // With a blank last name, save marks last name, cell phone and country code, which this
        // form has not filled, while first name keeps its normal background.
        assertEquals(R.drawable.edit_text_bg_error, shadowOf(form.lastNameField.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.edit_text_bg_error, shadowOf(form.cellPhoneField.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.edit_text_bg_error, shadowOf(form.countryCodeSpinner.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.edit_text_bg_normal, shadowOf(form.firstNameField.getBackground()).getCreatedFromResId());
        // The server's last name is unchanged, so nothing was sent while fields were invalid.
        assertEquals("Rivera", storedProfile().get("lastName").getAsString());

        form.lastNameField.setText("Rivera");
        form.cellPhoneField.setText("5550101");
        form.countryCodeSpinner.setSelection(1);
        // An id that names no customer makes the server refuse the save with the INVALID_ALCONID
        // text for that id.
        form.commercialAlconIdField.setText("0000109999");
        save(form);
        assertEquals(home.getString(R.string.INVALID_ALCONID, "0000109999"), dialogText(home));

        // Removing language from the server's profile checks that save fills it in with the app's
        // language code.
        storedProfile().remove("language");
        form.commercialAlconIdField.setText("0000100001");
        save(form);
        assertEquals(home.getString(R.string.profile_update_success), dialogText(home));
        assertEquals(home.getString(R.string.APP_LANGUAGE_CODE), storedProfile().get("language").getAsString());
    }

    @Test
    public void errorBodiesGiveTheirCodeAndText() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // The code comes from the first entry of errorCauses, here 0048. A body without
        // errorCauses gives an empty code, and a non-JSON body gives the generic
        // SOMETHING_WENT_WRONG text.
        String body = "{\"message\":\"Invalid customer id\",\"errorSummary\":\"Invalid customer id\",\"errorCauses\":[{\"errorSummary\":\"0048\"}]}";
        assertEquals("0048", Utils.getErrorCode(body, context));
        assertEquals("Invalid customer id", Utils.getErrorText(body, context));
        assertEquals("", Utils.getErrorCode("{\"errorSummary\":\"x\"}", context));
        assertEquals(context.getString(R.string.SOMETHING_WENT_WRONG), Utils.getErrorText("<html>", context));
    }
}
