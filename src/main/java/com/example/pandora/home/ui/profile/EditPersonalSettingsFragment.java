/*
 * Edits the current user's profile. The form is filled from the shared view model's profile data,
 * each text field is capped in length, and the country-code spinner is loaded from
 * Utils.getCountryList. Saving first checks the network, then marks every empty required field
 * with an error background. If every field is filled, it shows the progress dialog and posts a
 * TaskRunner with the country code and phone number. updateProfile sends a profile to a web
 * service with the caller's access token, and its callback receives this fragment. Save results
 * arrive as integer codes in saveState, which onUpdateResult turns into dialogs.
 */
package com.example.pandora.home.ui.profile;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.alcon.fitscan.R;
import com.example.pandora.api_consumption.RetrofitClientInstance;
import com.example.pandora.api_consumption.axon_api.services.FitScanAPIServices;
import com.example.pandora.api_consumption.pojo_class.ECPUser;
import com.example.pandora.api_consumption.pojo_class.Profile;
import com.example.pandora.baseclasses.Utils;
import com.example.pandora.home.BaseHomeFragment;
import com.example.pandora.home.PandoraHomeActivity;
import com.okta.oidc.Tokens;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.EditSettingsDialogAction;
import unnamed.FieldVerification;
import unnamed.FragmentResponseCallback;
import unnamed.ItemSelectedHandler;
import unnamed.LiveDataHolder;
import unnamed.TaskRunner;

public class EditPersonalSettingsFragment extends BaseHomeFragment {

  public AppCompatEditText firstNameField;
  public AppCompatEditText lastNameField;
  public AppCompatTextView userNameView;
  public AppCompatEditText commercialAlconIdField;
  public AppCompatEditText cellPhoneField;
  public AppCompatTextView cellPhoneTitleView;
  public AppCompatSpinner countryCodeSpinner;
  public ArrayList countryList;
  /**
   * Starts false; onUpdateResult reads it after a successful save to choose between the log-in
   * prompt and the plain success dialog.
   */
  public boolean alconIdChanged = false;
  /**
   * Replaced with an empty buffer at the start of every save attempt that passes the network
   * check; onUpdateResult shows its text in an error dialog only when it holds some.
   */
  public StringBuffer errorMessage = new StringBuffer();
  /**
   * Result code of the last save: 0 idle, 2 success, 3 failed validation, 4 token expired. The
   * observer set in onViewCreated passes each value to onUpdateResult.
   */
  public final LiveDataHolder saveState;

  @Override
  public boolean needsTokenCheck() {
    return true;
  }

  @Override
  public void handleBackPress() {
    ((PandoraHomeActivity) hostActivity).defaultBackPress();
  }

  public EditPersonalSettingsFragment() {
    saveState = new LiveDataHolder();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      String mParam1 = getArguments().getString("param1");
      String mParam2 = getArguments().getString("param2");
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_edit_personal_settings, container, false);
    return v;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewModel.setBackEnable(true);
    // Starting at 0 makes the first delivered value a no-op in onUpdateResult, apart from
    // dismissing the progress dialog.
    saveState.setValue(0);
    // Each change to the shared profile data refills the form; populateProfile reads the current
    // value itself rather than using the lambda argument.
    viewModel.getProfileData().observe(getViewLifecycleOwner(), profile -> populateProfile());
    saveState.observe(getViewLifecycleOwner(), saveState -> onUpdateResult((Integer) saveState));
    AppCompatTextView header = view.findViewById(R.id.header_title);
    header.setText(R.string.SB_PERSONAL_SETTINGS);

    cellPhoneTitleView = view.findViewById(R.id.cell_phone_title);
    countryCodeSpinner = view.findViewById(R.id.country_code);
    countryCodeSpinner.setOnItemSelectedListener(new ItemSelectedHandler(2, this));
    // The spinner's items are the entries from Utils.getCountryList; validateAndSave later reads
    // the selected one through toString.
    countryList = Utils.getCountryList(requireContext());
    ArrayAdapter countryListAdapter = new ArrayAdapter(requireActivity(), R.layout.country_spinner_item, countryList);
    countryListAdapter.setDropDownViewResource(R.layout.country_spinner_dropdown_item);
    countryCodeSpinner.setAdapter(countryListAdapter);
    firstNameField = view.findViewById(R.id.first_name);
    // Names are capped at 50 characters; the commercial ID and cell phone fields at 10.
    setMaxLength(firstNameField, 50);
    lastNameField = view.findViewById(R.id.last_name);
    setMaxLength(lastNameField, 50);
    userNameView = view.findViewById(R.id.user_name);
    commercialAlconIdField = view.findViewById(R.id.commercial_alconid);
    setMaxLength(commercialAlconIdField, 10);
    cellPhoneField = view.findViewById(R.id.cell_phone);
    setMaxLength(cellPhoneField, 10);
    View save = view.findViewById(R.id.saveProfile);
    save.setOnClickListener((v) -> validateAndSave());
  }

  /**
   * Replaces any filters already on the field with a single length filter, so with len 10 any
   * input past the tenth character is cut off.
   */
  public static void setMaxLength(AppCompatEditText field, int len) {
    InputFilter[] filters = new InputFilter[1];
    filters[0] = new InputFilter.LengthFilter(len);
    field.setFilters(filters);
  }

  private void populateProfile() {
    if (this.progressDialog.isShowing()) {
      this.progressDialog.dismiss();
    }
    Profile userProfile = (Profile) viewModel.getProfileData().getValue();
    if (userProfile != null) {
      firstNameField.setText(userProfile.firstName);
      // The phone field is always emptied and never filled from the profile, so the user must type
      // a number again before saving, because validateAndSave rejects an empty one.
      cellPhoneField.setText("");
      cellPhoneTitleView.setText(getString(R.string.SB_MOBILE_NUMBER));
      commercialAlconIdField.setText(userProfile.sapId);
      userNameView.setText(userProfile.login);
      lastNameField.setText(userProfile.lastName);
    }

    // All five inputs return to the normal background, clearing error marks left by an earlier
    // failed save.
    firstNameField.setBackgroundDrawable(
        ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_bg_normal));
    lastNameField.setBackgroundDrawable(
        ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_bg_normal));
    commercialAlconIdField.setBackgroundDrawable(
        ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_bg_normal));
    cellPhoneField.setBackgroundDrawable(
        ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_bg_normal));
    countryCodeSpinner.setBackgroundDrawable(
        ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_bg_normal));
  }

  public void validateAndSave() {
    // Offline, the dialog is shown and no field is checked or marked.
    if (!Utils.isNetworkConnected(requireActivity())) {
      showCustomDialog(
          new EditSettingsDialogAction(this, 3),
          getString(R.string.NO_INTERNET_CONNECTION),
          getString(R.string.OK),
          null);
    } else {
      errorMessage = new StringBuffer();
      FieldVerification firstNameVerification = new FieldVerification(false);
      FieldVerification lastNameVerification = new FieldVerification(false);
      // Every field is checked even after one fails, so all empty fields get the error background
      // in one pass; only length 0 fails, so a value of spaces passes.
      boolean valid = true;
      if (firstNameField.getText().length() <= 0) {
        firstNameField.setBackgroundDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_bg_error));
        valid = false;
      } else {
        firstNameField.setBackgroundDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_bg_normal));
      }

      if (lastNameField.getText().length() <= 0) {
        lastNameField.setBackgroundDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_bg_error));
        valid = false;
      } else {
        lastNameField.setBackgroundDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_bg_normal));
      }

      if (commercialAlconIdField.getText().length() <= 0) {
        commercialAlconIdField.setBackgroundDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_bg_error));
        valid = false;
      } else {
        commercialAlconIdField.setBackgroundDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_bg_normal));
      }

      // The selected entry's text is checked like the text fields; an entry whose string is empty
      // fails.
      String countryCode = countryCodeSpinner.getSelectedItem().toString();
      if (countryCode.length() <= 0) {
        countryCodeSpinner.setBackgroundDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_bg_error));
        valid = false;
      } else {
        countryCodeSpinner.setBackgroundDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_bg_normal));
      }

      String cellPhone = Objects.requireNonNull(cellPhoneField.getText()).toString();
      if (cellPhone.length() <= 0) {
        cellPhoneField.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_bg_error));
        valid = false;
      } else {
        cellPhoneField.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_bg_normal));
      }

      if (valid) {
        // Posting to the current thread's looper runs the TaskRunner in a later pass of the loop,
        // after this click handler returns with the progress dialog already shown.
        Handler mainHandler = new Handler(Looper.myLooper());
        this.progressDialog.show();
        mainHandler.post(
            new TaskRunner(
                this,
                countryCode,
                cellPhone,
                1));
      } else {
        // With errorMessage just emptied, onUpdateResult handles this 3 by only dismissing the
        // progress dialog, so the error backgrounds are the only feedback.
        saveState.setValue(3);
      }
    }
  }

  // 2: update done, 4: token expired, any other non-zero value: error
  private void onUpdateResult(Integer saveState) {
    try {
      if (this.progressDialog.isShowing()) {
        this.progressDialog.dismiss();
      }
      // For code 2, alconIdChanged decides the dialog: true asks the user to log in again, false
      // shows the success message.
      if (saveState != null && saveState == 2) {
        if (alconIdChanged) {
          showCustomDialog(
              new EditSettingsDialogAction(this, 0),
              getString(R.string.ALCONID_CHANGED),
              getString(R.string.SB_LOG_IN),
              null);
        } else {
          showCustomDialog(
              new EditSettingsDialogAction(this, 1),
              getString(R.string.profile_update_success),
              getString(R.string.OK),
              null);
        }

      } else if (saveState != null && saveState == 4) {
        // Reset to 0 before the token dialog so the 4 is not acted on again; the 0 this delivers
        // falls through every branch.
        this.saveState.setValue(0);
        ((PandoraHomeActivity) hostActivity).showTokenExpiredDialog();

      } else if (saveState != null && saveState != 0) {
        if (errorMessage != null && errorMessage.length() > 0) {
          String message = this.errorMessage.toString();
          // An error text containing "host", such as a host-resolution failure, is shown as the
          // no-internet message instead.
          if (message.contains("host")) {
            message = getString(R.string.NO_INTERNET_CONNECTION);
          }
          showCustomDialog(
              new EditSettingsDialogAction(this, 2), message, getString(R.string.OK), null);
        }
      }
    } catch (Exception e) {
      e.toString();
    }
  }

  /**
   * Builds the service with the access token from oktaTokens and sends the profile converted by
   * ECPUser, keyed by the stored profile's email rather than by the new profile's. The call is
   * enqueued, so the result reaches FragmentResponseCallback later with the fragment, profile and
   * tokens.
   */
  public static void updateProfile(
      EditPersonalSettingsFragment fragment, final Tokens oktaTokens, final Profile profile) {

    FitScanAPIServices fitScanApis =
        RetrofitClientInstance.getECPAddressesRetrofitInstance(
                oktaTokens.getAccessToken(), "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET")
            .create(FitScanAPIServices.class);

    fitScanApis
        .muleSoftUpdateUserData(
            ECPUser.getInstance().getProfile().email,
            "fitscan",
            ECPUser.getInstance().getUpdateProfileAPIObject(profile))
        .enqueue(new FragmentResponseCallback(fragment, profile, oktaTokens, 0));
  }
}
