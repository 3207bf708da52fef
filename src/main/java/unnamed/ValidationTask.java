/*
 * run() checks connectivity, then reads the session tokens, and only with an unexpired access
 * token builds the body and enqueues the update. Each early exit sets statusValue and returns
 * without a request. The task is also the Retrofit callback, so onResponse or onFailure sets the
 * final status.
 */
package unnamed;

import com.example.pandora.api_consumption.RetrofitClientInstance;
import com.example.pandora.api_consumption.axon_api.services.FitScanAPIServices;
import com.example.pandora.api_consumption.pojo_class.ECPUser;
import com.example.pandora.baseclasses.Utils;
import com.example.pandora.home.ui.update_alcon_id.UpdateAlconIDFragment;
import com.google.gson.JsonObject;
import com.okta.oidc.Tokens;
import com.okta.oidc.util.AuthorizationException;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the customer id entered in the re-enter dialog as the signed-in user's profile update
 * {"profile": {"alcon_id": id}}; the backend refuses an id that names no customer. The
 * outcome goes to the dialog's statusValue: 2 accepted, 4 session expired, 5 offline, 3 refused
 * or unreachable, with the reason in its buffer.
 */
public final class ValidationTask implements Runnable, Callback<Void> {
    public final UpdateAlconIDFragment fragment;
    public final JsonObject data;
    public final String id;
    public final JsonObject properties;

    public ValidationTask(UpdateAlconIDFragment fragment, JsonObject data, String id, JsonObject properties) {
        this.fragment = fragment;
        this.data = data;
        this.id = id;
        this.properties = properties;
    }

    @Override
    public void run() {
        if (!Utils.isNetworkConnected(fragment.requireContext())) {
            fragment.statusValue.setValue(5);
            return;
        }
        Tokens tokens;
        // A thrown AuthorizationException is treated like missing tokens, so both end as an
        // expired session (4).
        try {
            tokens = fragment.listener.getOktaManagerObject().getSessionClient().getTokens();
        } catch (AuthorizationException e) {
            tokens = null;
        }
        if (tokens == null || tokens.isAccessTokenExpired()) {
            fragment.statusValue.setValue(4);
            return;
        }
        // properties and data are changed in place; running the task again overwrites the same
        // keys in the same objects.
        properties.addProperty("alcon_id", id);
        data.add("profile", properties);
        // A fresh buffer for each request keeps reasons from an earlier attempt out; both
        // callbacks append to it.
        fragment.buffer = new StringBuffer();
        RetrofitClientInstance.getECPAddressesRetrofitInstance(tokens.getAccessToken(), "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET")
                .create(FitScanAPIServices.class)
                .muleSoftUpdateUserData(ECPUser.getInstance().getProfile().email, "fitscan", data)
                .enqueue(this);
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        if (response.isSuccessful()) {
            fragment.statusValue.setValue(2);
        } else if (response.code() == 401) {
            fragment.statusValue.setValue(4);
        } else {
            try {
                // If reading or translating the error body fails, the buffer stays empty, but
                // status 3 is still set.
                fragment.buffer.append(Utils.getErrorText(response.errorBody().string(), fragment.requireContext()));
            } catch (IOException | RuntimeException ignored) {
            }
            fragment.statusValue.setValue(3);
        }
    }

    @Override
    public void onFailure(Call<Void> call, Throwable error) {
        fragment.buffer.append(error);
        fragment.statusValue.setValue(3);
    }
}
