/*
 * Every successful refresh first clears the cached API clients, and only kind 14 goes further.
 * Errors split on whether the failure looks like a lost connection. Kind 14 reports both cases
 * through the fragment's saveState, and other kinds act only when the connection was not lost.
 */
package unnamed;

import com.alcon.fitscan.R;
import com.example.pandora.api_consumption.RetrofitClientInstance;
import com.example.pandora.api_consumption.pojo_class.ECPUser;
import com.example.pandora.api_consumption.pojo_class.Profile;
import com.example.pandora.home.PandoraHomeActivity;
import com.example.pandora.home.ui.profile.EditPersonalSettingsFragment;
import com.okta.oidc.RequestCallback;
import com.okta.oidc.Tokens;
import com.okta.oidc.util.AuthorizationException;

/**
 * Token refresh answers. Kind 9, the home activity: only keeps the session fresh; a refresh that
 * fails for any reason other than a lost connection means the session has expired. Kind 14, the
 * profile form: the new token sends the edited profile (country code and phone travel along);
 * a lost connection gives state 5 with the no-internet text, any other failure state 4.
 */
public final class RefreshCallback implements RequestCallback<Tokens, AuthorizationException> {
    public final Object target;
    public final String countryCode;
    public final String cellPhone;
    public final int kind;

    public RefreshCallback(int kind, Object target) {
        // Short form for the kinds that carry no phone data; both phone fields stay null.
        this(target, null, null, kind);
    }

    public RefreshCallback(Object target, String countryCode, String cellPhone, int kind) {
        this.target = target;
        this.countryCode = countryCode;
        this.cellPhone = cellPhone;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Tokens tokens) {
        // The cached profile and address clients are built again with the renewed token.
        RetrofitClientInstance.resetData();
        // Other kinds, such as 9, need nothing beyond the reset.
        if (kind != 14) return;
        EditPersonalSettingsFragment fragment = (EditPersonalSettingsFragment) target;
        Profile profile = new Profile();
        // The form's text is read when the token arrives, not when the save began.
        profile.firstName = fragment.firstNameField.getText().toString();
        profile.lastName = fragment.lastNameField.getText().toString();
        profile.sapId = fragment.commercialAlconIdField.getText().toString();
        profile.mobileNumberCountryCode = countryCode;
        profile.mobilePhone = cellPhone;
        // Compared with the cached profile before the update is sent, so the flag records whether
        // this save changes the id.
        fragment.alconIdChanged = !profile.sapId.equals(ECPUser.getInstance().getProfile().sapId);
        EditPersonalSettingsFragment.updateProfile(fragment, tokens, profile);
    }

    @Override
    public void onError(String error, AuthorizationException exception) {
        // A lost connection is judged from the exception's text containing "host"; a null
        // exception prints as "null", so it counts as not offline.
        boolean offline = String.valueOf(exception).contains("host");
        if (kind == 14) {
            EditPersonalSettingsFragment fragment = (EditPersonalSettingsFragment) target;
            // The message is set before the state, so an observer reacting to state 5 finds the
            // text ready.
            if (offline) fragment.errorMessage = new StringBuffer(fragment.getString(R.string.NO_INTERNET_CONNECTION));
            fragment.saveState.setValue(offline ? 5 : 4);
        } else if (!offline) {
            ((PandoraHomeActivity) target).showTokenExpiredDialog();
        }
    }
}
