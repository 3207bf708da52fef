/*
 * Reads the error code of a failed response and picks one of three ends: resend the update, ask
 * for the id, or just close the progress dialog. A network failure goes straight to closing the
 * dialog.
 */
package unnamed;

import android.os.Bundle;

import com.alcon.fitscan.R;
import com.example.pandora.api_consumption.axon_api.pojo_classes.countrycode.CountryCodeResponse;
import com.example.pandora.api_consumption.pojo_class.ECPUser;
import com.example.pandora.baseclasses.Utils;
import com.example.pandora.home.PandoraHomeActivity;
import com.example.pandora.home.ui.update_alcon_id.UpdateAlconIDFragment;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer to the profile language update. Error "0042" (the profile would have no language) sends
 * it again with the app's own language code; error "0048" (the profile's customer id is not
 * valid) asks for the id again in UpdateAlconIDFragment, under the tag that PandoraHomeActivity
 * looks it up by. Every outcome but the retry closes the progress dialog.
 */
public final class ProfileUpdateCallback implements Callback<Void> {
    public final PandoraHomeActivity activity;
    public final CountryCodeResponse countryCodeResponse;
    public final String accessToken;

    public ProfileUpdateCallback(PandoraHomeActivity activity, CountryCodeResponse countryCodeResponse, String accessToken) {
        this.activity = activity;
        this.countryCodeResponse = countryCodeResponse;
        this.accessToken = accessToken;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        try {
            // A success gives an empty code, which contains neither error, so it falls through to
            // closing the dialog.
            String code = response.isSuccessful() ? "" : Utils.getErrorCode(response.errorBody().string(), activity);
            if (code.contains("0042")) {
                // Changes the same response object that is then handed to updateUserLanguage, so
                // the retry carries the new language.
                countryCodeResponse.country.profile.language = activity.getString(R.string.APP_LANGUAGE_CODE);
                PandoraHomeActivity.updateUserLanguage(activity, countryCodeResponse, accessToken);
                // Returning skips the dismiss below, so the dialog stays up while the repeated
                // request runs.
                return;
            }
            if (code.contains("0048")) {
                UpdateAlconIDFragment dialog = new UpdateAlconIDFragment();
                Bundle args = new Bundle();
                // The form opens with the cached profile's current sapId filled in.
                args.putString("id", ECPUser.getInstance().getProfile().sapId);
                dialog.setArguments(args);
                dialog.show(activity.getSupportFragmentManager(), "UpdateAlconIDFragment");
            }
        } catch (IOException ignored) {
        }
        // Reached after a success, after the 0048 dialog is shown, on any other code, and when
        // reading the error body throws IOException.
        PandoraHomeActivity.getProgressDialog(activity).dismiss();
    }

    @Override
    public void onFailure(Call<Void> call, Throwable error) {
        PandoraHomeActivity.getProgressDialog(activity).dismiss();
    }
}
