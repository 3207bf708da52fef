/*
 * Retrofit callback shared by two fragments and switched on kind: kind 0 completes a profile save
 * on an EditPersonalSettingsFragment, and any other kind completes an order request on a
 * SelectAddressFragment. Outcomes are reported by setting saveState or stateData on the fragment,
 * after the error body is parsed for a code or message when the response failed. A successful
 * order response instead sends a confirmation mail built from the lens list and order object
 * passed in.
 */
package unnamed;

import com.alcon.fitscan.R;
import com.example.pandora.api_consumption.RetrofitClientInstance;
import com.example.pandora.api_consumption.axon_api.services.FitScanAPIServices;
import com.example.pandora.api_consumption.pojo_class.ECPUser;
import com.example.pandora.api_consumption.pojo_class.Profile;
import com.example.pandora.baseclasses.Utils;
import com.example.pandora.home.BaseHomeFragment;
import com.example.pandora.home.ui.profile.EditPersonalSettingsFragment;
import com.example.pandora.home.ui.profile.SelectAddressFragment;
import com.example.pandora.new_order.LensObject;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.okta.oidc.Tokens;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FragmentResponseCallback implements Callback {
    /**
     * Kind 0 needs a Profile as data and Tokens as extra; other kinds need an ArrayList of
     * LensObject as data and the order JsonObject as extra, or the casts below throw
     * ClassCastException.
     */
    public final int kind;
    public final BaseHomeFragment fragment;
    public final Object data;
    public final Object extra;

    public FragmentResponseCallback(BaseHomeFragment fragment, Object outer_Args, Object extra, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.data = outer_Args;
        this.extra = extra;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Transport failures set state 3 for both kinds, the same value used for failed responses
        // without a usable message.
        switch (kind) {
            case 0:
                ((EditPersonalSettingsFragment) fragment).saveState.setValue(3);
                break;
            default:
                ((SelectAddressFragment) fragment).stateData.setValue(3);
                break;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (kind) {
            case 0: {
                if (response.isSuccessful()) {
                    ((EditPersonalSettingsFragment) fragment).saveState.setValue(2);
                } else {
                    // Reading or parsing the error body may throw; any exception falls back to
                    // state 3 and leaves the earlier errorMessage as it was.
                    try {
                        // The body is read once into a string and reused by every check below,
                        // because an OkHttp response body can only be consumed once.
                        String errorBody = response.errorBody().string();
                        // Code 0042 retries the save: the profile's language is overwritten with
                        // the app's language code and updateProfile is called again with the same
                        // tokens, without setting any state here.
                        if (Utils.getErrorCode(errorBody, fragment.requireContext()).contains("0042")) {
                            ((Profile) data).language = fragment.getString(R.string.APP_LANGUAGE_CODE);
                            EditPersonalSettingsFragment.updateProfile((EditPersonalSettingsFragment) fragment, (Tokens) extra, (Profile) data);
                        } else {
                            // Code 0048 puts a message built from the profile's sapId into a new
                            // errorMessage buffer; any other code uses the text from
                            // Utils.getErrorText. Both set state 3.
                            if (Utils.getErrorCode(errorBody, fragment.requireContext()).contains("0048")) {
                                ((EditPersonalSettingsFragment) fragment).errorMessage = new StringBuffer();
                                ((EditPersonalSettingsFragment) fragment).errorMessage.append(fragment.getString(R.string.INVALID_ALCONID, ((Profile) data).sapId));
                                ((EditPersonalSettingsFragment) fragment).saveState.setValue(3);
                            } else {
                                ((EditPersonalSettingsFragment) fragment).errorMessage = new StringBuffer();
                                ((EditPersonalSettingsFragment) fragment).errorMessage.append(Utils.getErrorText(errorBody, fragment.requireContext()));
                                ((EditPersonalSettingsFragment) fragment).saveState.setValue(3);
                            }
                        }
                    } catch (Exception ignore) {
                        ((EditPersonalSettingsFragment) fragment).saveState.setValue(3);
                    }
                }
            }
            break;
            default: {
                if (response.isSuccessful()) {
                    SelectAddressFragment addressFragment = (SelectAddressFragment) fragment;
                    ArrayList<LensObject> array_lens = (ArrayList<LensObject>) data;
                    JsonObject order = (JsonObject) extra;

                    // Build the confirmation e-mail for the placed order and send it
                    JsonObject email = new JsonObject();
                    // Each of order_id, order_source, text_id and shipping_address must be present
                    // in the order; Gson returns null for a missing key, and getAsString on it
                    // throws before any mail is sent.
                    email.addProperty("order_id", order.get("order_id").getAsString());
                    email.addProperty("order_source", order.get("order_source").getAsString());
                    email.addProperty("requestor_email", order.get("text_id").getAsString());
                    email.addProperty("language_code", addressFragment.getString(R.string.APP_LANGUAGE_CODE));
                    email.addProperty("shipping_address", order.get("shipping_address").getAsString());
                    // The user must already be loaded; requireNonNull throws here otherwise, so no
                    // mail request starts.
                    ECPUser user = (ECPUser) addressFragment.userData.getValue();
                    Objects.requireNonNull(user);
                    // All digits are removed from the profile's country code, for example "AB12"
                    // becomes "AB".
                    email.addProperty("country_code", user.getProfile().country_code.replaceAll("\\d", ""));
                    email.addProperty("email_type", "SUCCESS");
                    JsonArray items = new JsonArray();
                    for (LensObject lens : array_lens) {
                        // Null entries and lenses with a quantity of zero or less are left out of
                        // order_items.
                        if (lens != null && lens.getQty() > 0) {
                            JsonObject item = new JsonObject();
                            Integer quantity = lens.getQty();
                            item.add("quantity", new JsonPrimitive(quantity));
                            String power = lens.getPower();
                            // A Multifocal lens with power "-2.00" and addition "high" gives
                            // "-2.00 HIGH", a Toric lens with cylinder "-1.25" and axis 90 gives
                            // "-2.00 -1.25 X 90", and any other type keeps the power alone.
                            if (lens.getType().equals("Multifocal")) {
                                power = power + " " + lens.getAddition().toUpperCase();
                            } else if (lens.getType().equals("Toric")) {
                                power = power + " "
                                        + String.format("%s X %d", lens.getCylinder(), lens.getAxis());
                            }
                            item.addProperty("param", power);
                            item.addProperty("product_name",
                                    addressFragment.getString(Utils.getResourcesID(lens.getKey_product(), "string",
                                            false, addressFragment.requireContext())));
                            items.add(item);
                        }
                    }
                    email.add("order_items", items);
                    // On success this callback sets no screen state itself. Sending the mail is
                    // asynchronous and reports to ResponseCallback kind 3.
                    RetrofitClientInstance.getMuleSoftSendMailInstance(Utils.SEND_EMAIL_CLIENT_ID,
                            Utils.SEND_EMAIL_CLIENT_SECRET).create(FitScanAPIServices.class).sendEmail(email)
                            .enqueue(new ResponseCallback(3, addressFragment));
                } else {
                    // message stays empty when the error body is missing, is not JSON or has no
                    // message key; both catches only swallow those cases so the state choice below
                    // still runs.
                    String message = "";
                    try {
                        JSONObject error = new JSONObject(response.errorBody().string());
                        try {
                            message += error.getString("message");
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    // The checks run in order: any message containing "Token" sets state 4, any
                    // other non-empty message is stored in errorMessage with state 5, and an empty
                    // one gives state 3.
                    if (message.contains("Token")) {
                        ((SelectAddressFragment) fragment).stateData.setValue(4);
                    } else {
                        if (message.length() > 0) {
                            ((SelectAddressFragment) fragment).errorMessage = message;
                            ((SelectAddressFragment) fragment).stateData.setValue(5);
                        } else {
                            ((SelectAddressFragment) fragment).stateData.setValue(3);
                        }
                    }
                }
            }
            break;
        }
    }
}
