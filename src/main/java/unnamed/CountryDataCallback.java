/*
 * Retrofit callback that reads its activity from the dispatch handler each time it is called. On
 * success it stores the response and refreshes the session; otherwise it shows an error through
 * the view model. Both failure paths share fail, so the dialog, the loading flag and the profile
 * state are reset the same way.
 */
package unnamed;

import com.alcon.fitscan.R;
import com.example.pandora.api_consumption.axon_api.pojo_classes.countrycode.CountryCodeResponse;
import com.example.pandora.home.PandoraHomeActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer to the country data request of the home activity (the DispatchHandler's target). The
 * data is stored in the country tables, which reloads the product keys, and the profile language
 * is then synced to the country's with a fresh token. No data for the country (404) ends the load
 * with NO_SERVICE; any other failure with NOT_ABLE_TO_CONNECT.
 */
public final class CountryDataCallback implements Callback<CountryCodeResponse> {
    public final DispatchHandler handler;

    public CountryDataCallback(DispatchHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResponse(Call<CountryCodeResponse> call, Response<CountryCodeResponse> response) {
        PandoraHomeActivity activity = (PandoraHomeActivity) handler.target;
        // A successful status with an empty body counts as a failure; its code, such as 204, is
        // not 404, so it reports NOT_ABLE_TO_CONNECT.
        if (response.isSuccessful() && response.body() != null) {
            activity.viewModel.insertDataIntoCountryTable(response.body(), activity);
            // The refresh callback receives the response body and the activity, so the language
            // sync runs only after a new token arrives.
            activity.getOktaManagerObject().getSessionClient().refreshToken(new MultiRoleWrapper(13, response.body(), activity));
        } else {
            fail(activity, response.code() == 404 ? R.string.NO_SERVICE : R.string.NOT_ABLE_TO_CONNECT);
        }
    }

    @Override
    public void onFailure(Call<CountryCodeResponse> call, Throwable error) {
        // Network errors and conversion exceptions arrive here and are reported as
        // NOT_ABLE_TO_CONNECT.
        fail((PandoraHomeActivity) handler.target, R.string.NOT_ABLE_TO_CONNECT);
    }

    private static void fail(PandoraHomeActivity activity, int error) {
        // Every failure dismisses the dialog, stops loading and marks the profile invalid before
        // posting the error, so observers of the error already see loading as false.
        PandoraHomeActivity.getProgressDialog(activity).dismiss();
        activity.viewModel.setCountryDataLoading(false);
        activity.viewModel.setValidProfile(false);
        // setValue must run on the main thread; Retrofit on Android delivers its callbacks there
        // by default.
        activity.viewModel.getCountryDataError().setValue(error);
    }
}
