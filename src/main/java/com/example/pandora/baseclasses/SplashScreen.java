/*
 * Shows the splash layout and picks the next screen once two startup steps have finished: a
 * 3-second delay and a session check. Each step adds one to the observed counter, and the observer
 * registered in onCreate routes only when the count reaches 2. The session check refreshes the
 * Okta token, then fetches the user profile over Retrofit. Any failure along that chain leaves
 * tokens null, which sends the user to sign-in. With no network, neither step starts; only a
 * dialog is shown, and its OK button closes the activity.
 */
package com.example.pandora.baseclasses;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alcon.fitscan.R;
import com.example.pandora.api_consumption.RetrofitClientInstance;
import com.example.pandora.api_consumption.axon_api.services.FitScanAPIServices;
import com.example.pandora.api_consumption.pojo_class.ECPUser;
import com.example.pandora.api_consumption.pojo_class.ECPUserPojo;
import com.example.pandora.authentication.AuthenticationActivity;
import com.example.pandora.home.PandoraHomeActivity;
import com.example.pandora.tutorial.OnBoardingActivity;
import com.okta.oidc.RequestCallback;
import com.okta.oidc.Tokens;
import com.okta.oidc.util.AuthorizationException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import unnamed.LiveDataHolder;

public class SplashScreen extends BaseActivity {
    // Number of finished startup steps (splash delay and session check); navigation starts at 2
    LiveDataHolder<Integer> isDataLoaded = new LiveDataHolder<>(0);
    /**
     * Set only in the refresh success callback and cleared again if the profile request fails. Its
     * value when the counter reaches 2 chooses between sign-in and the signed-in screens.
     */
    Tokens tokens;

    /**
     * Runs on every counter change but reads the holder's stored value rather than its argument. A
     * count of 0 or 1 does nothing. Both branches call finish so the splash is not left behind the
     * next screen.
     */
    private void onDataLoadedChanged(Integer load) {
        if (isDataLoaded.getValue() >= 2) {
            Intent intent;
            // A null token at this point means there was no session, or the refresh or the profile
            // request failed.
            if (tokens == null) {
                intent = new Intent(this, AuthenticationActivity.class);
                intent.putExtra(Utils.FS_CHECK_UPDATE, true);
                startActivity(intent);
                finish();
            } else {
                // Home opens only when onboarding is marked done and the saved version is at least
                // 70. For example, with onboarding done but a saved version of 69, the user sees
                // onboarding again.
                if (Utils.getOnBoardingStatus(this.getApplicationContext()) && Utils.getSavedVersion(this.getApplicationContext()) >= 70) {
                    intent = new Intent(this, PandoraHomeActivity.class);
                    intent.putExtra(Utils.FS_CHECK_UPDATE, true);
                } else {
                    intent = new Intent(this, OnBoardingActivity.class);
                }
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * This and the next two static methods only forward to private instance methods, so code
     * holding a SplashScreen reference can drive the same steps.
     */
    public static void routeToNextScreen(SplashScreen splashScreen, Integer load) {
        splashScreen.onDataLoadedChanged(load);
    }

    public static void incrementLoadCount(SplashScreen splashScreen) {
        splashScreen.incrementLoadCountNow();
    }

    public static void checkSessionAndRefresh(SplashScreen splashScreen) {
        splashScreen.checkSessionNow();
    }

    /**
     * Counts one finished step. The delay step posts it 3000 ms after onCreate, so the splash
     * stays up at least 3 seconds; the session step calls it once it has an outcome.
     */
    private void incrementLoadCountNow() {
        // Read-then-set on the shared counter. With the two steps, it goes 0 to 1 after whichever
        // finishes first and 1 to 2 after the other, and only that second change routes.
        isDataLoaded.setValue(isDataLoaded.getValue() + 1);
    }

    /**
     * The session step. If there is no session, or the refresh or the profile request fails, it
     * counts with tokens null.
     */
    private void checkSessionNow() {
        if (getOktaManagerObject().authClient.getSessionClient().isAuthenticated()) {
            getOktaManagerObject().getSessionClient().refreshToken(new RequestCallback<Tokens, AuthorizationException>() {
                @Override
                public void onSuccess(Tokens result) {
                    tokens = result;
                    RetrofitClientInstance.resetData();
                    // The ECP client is built with the access token from the refresh just
                    // received, so the profile request uses the new token.
                    Retrofit retrofitECP = RetrofitClientInstance.getAxonECPRetrofitInstance(result.getAccessToken());
                    FitScanAPIServices apiServices = retrofitECP.create(FitScanAPIServices.class);
                    Call<ECPUserPojo> productsCall = apiServices.getECPUserData();
                    productsCall.enqueue(new Callback<ECPUserPojo>() {
                        @Override
                        public void onResponse(Call<ECPUserPojo> call, Response<ECPUserPojo> response) {
                            // A refused request has no body: with no profile, the user signs in
                            // again.
                            if (response.body() != null)
                                ECPUser.getInstance().setProfile(response.body().profile);
                            else
                                tokens = null;
                            incrementLoadCountNow();
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<ECPUserPojo> call, Throwable t) {
                            // Counted like a failed refresh, so the splash still moves on.
                            tokens = null;
                            incrementLoadCountNow();
                            progressDialog.dismiss();
                        }
                    });
                }

                @Override
                public void onError(String error, AuthorizationException exception) {
                    // onSuccess never ran, so tokens still holds its initial null and routing goes
                    // to sign-in.
                    incrementLoadCountNow();
                }
            });
        } else
            incrementLoadCountNow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.hideActionBar();
        if (Utils.isNetworkConnected(this)) {
            // Counting starts from 0 here, before the observer is attached, so the two steps below
            // must both finish before routing.
            isDataLoaded.setValue(0);
            isDataLoaded.observe(this, this::onDataLoadedChanged);
            setContentView(R.layout.activity_splash_screen);
            Utils.updateApplicationVariant(Utils.getSavedBuildFlavor(this));
            // Counted on the main looper after 3000 ms, whatever the session check takes.
            new Handler(Looper.getMainLooper()).postDelayed(this::incrementLoadCountNow, 3000);
            // Posted rather than called directly, so the session check starts after onCreate
            // returns.
            new Handler(Looper.getMainLooper()).post(this::checkSessionNow);
        } else {
            // Offline, no counter or observer is set up, so routing never happens. Cancel does
            // nothing, and OK finishes the activity.
            showCustomDialog(new OnCustomDialogClickListener() {
                @Override
                public void onCancelButtonClicked(int errorId) {

                }

                @Override
                public void onOkButtonClicked(int errorId) {
                    finish();
                }
            }, getString(R.string.NO_INTERNET_CONNECTION),getString(R.string.OK), null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
