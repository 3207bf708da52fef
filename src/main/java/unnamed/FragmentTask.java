/*
 * Checks the sign-in session and then fetches the profile asynchronously, with this object as its
 * own Retrofit callback, so run and the two callbacks make up one request cycle. run has to come
 * first. onResponse and onFailure act only while the fragment is still added, so a screen closed
 * during the request gets no updates.
 */
package unnamed;

import com.alcon.fitscan.R;
import com.example.pandora.api_consumption.RetrofitClientInstance;
import com.example.pandora.api_consumption.axon_api.services.FitScanAPIServices;
import com.example.pandora.api_consumption.pojo_class.ECPUser;
import com.example.pandora.api_consumption.pojo_class.ECPUserPojo;
import com.example.pandora.baseclasses.Utils;
import com.example.pandora.home.ui.profile.PersonalSettingsFragment;
import com.okta.oidc.Tokens;
import com.okta.oidc.util.AuthorizationException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Kind 4: the profile screen's fetch of the signed-in user's profile (GET idp/myaccount/profile).
 * The profile goes to the fragment's profileState and the stored ECPUser; a failure posts its text
 * to errorState: TOKEN_EXPIRED for a missing or expired session, NO_INTERNET_CONNECTION when the
 * server can't be reached, else the server's error text.
 */
public final class FragmentTask implements Runnable, Callback<ECPUserPojo> {
    public final int kind;
    public final PersonalSettingsFragment fragment;

    public FragmentTask(int kind, PersonalSettingsFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Tokens tokens;
        try {
            // A thrown AuthorizationException is treated like having no tokens, so both cases end
            // in the expired-session message.
            tokens = fragment.hostActivity.getOktaManagerObject().getSessionClient().getTokens();
        } catch (AuthorizationException e) {
            tokens = null;
        }
        if (tokens == null || tokens.isAccessTokenExpired()) {
            fragment.errorState.setValue(fragment.getString(R.string.TOKEN_EXPIRED));
            return;
        }
        // The access token goes to the Retrofit instance builder. enqueue returns at once, and the
        // answer arrives in onResponse or onFailure.
        RetrofitClientInstance.getAxonECPRetrofitInstance(tokens.getAccessToken())
                .create(FitScanAPIServices.class).getECPUserData().enqueue(this);
    }

    @Override
    public void onResponse(Call<ECPUserPojo> call, Response<ECPUserPojo> response) {
        // getString and requireContext need an attached fragment, so a response that arrives after
        // detaching is dropped.
        if (!fragment.isAdded()) return;
        // A 2xx reply with an empty body is not 401, so it falls to the last branch; errorBody is
        // then null, and getErrorText receives null.
        if (response.isSuccessful() && response.body() != null) {
            // The ECPUser singleton is updated before profileState, so observers that setValue
            // calls synchronously can already read the new profile there.
            ECPUser.getInstance().setProfile(response.body().profile);
            fragment.profileState.setValue(response.body().profile);
        } else if (response.code() == 401) {
            fragment.errorState.setValue(fragment.getString(R.string.TOKEN_EXPIRED));
        } else {
            String body = null;
            try {
                // An error body that cannot be read stays null and is passed on as null.
                body = response.errorBody() == null ? null : response.errorBody().string();
            } catch (java.io.IOException ignored) {
            }
            fragment.errorState.setValue(Utils.getErrorText(body, fragment.requireContext()));
        }
    }

    @Override
    public void onFailure(Call<ECPUserPojo> call, Throwable error) {
        if (fragment.isAdded()) {
            // Any transport failure shows the no-connection text, whatever its cause.
            fragment.errorState.setValue(fragment.getString(R.string.NO_INTERNET_CONNECTION));
        }
    }
}
