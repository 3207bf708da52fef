/*
 * Shows the user's profile read-only in five text views: first and last name, email, commercial ID
 * and mobile phone. The locale and build-variant spinners are hidden. Each resume blanks the
 * fields and shows the progress dialog, then either reports no network or posts a FragmentTask to
 * the current looper. Results arrive through two holders: profileState, whose observer fills the
 * fields, and errorState, whose observer picks a dialog by comparing the message with localized
 * strings.
 */
package com.example.pandora.home.ui.profile;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import com.alcon.fitscan.R;
import com.example.pandora.api_consumption.pojo_class.Profile;
import com.example.pandora.baseclasses.Utils;
import com.example.pandora.home.BaseHomeFragment;
import com.example.pandora.home.PandoraHomeActivity;

import unnamed.ClickHandler;
import unnamed.FragmentTask;
import unnamed.LiveDataHolder;
import unnamed.PersonalSettingsDialogAction;

public class PersonalSettingsFragment extends BaseHomeFragment {


  /**
   * Created anew in onViewCreated, so it is null until the view exists and is replaced for each
   * new view.
   */
  public LiveDataHolder profileState;
  /**
   * Holds the latest error text; an empty string means there is nothing to report.
   */
  public final LiveDataHolder errorState = new LiveDataHolder();
  @Override
  public boolean needsTokenCheck() {
    return true;
  }

  @Override
  public void handleBackPress() {
    ((PandoraHomeActivity) hostActivity).defaultBackPress();
  }

  public PersonalSettingsFragment() {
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
    View v = inflater.inflate(R.layout.fragment_personal_settings, container, false);
    return v;
  }

  @Override
  public void onResume() {
    super.onResume();
    this.progressDialog.show();
    // The views come from onViewCreated, which runs before onResume, so they are set here;
    // blanking them keeps old values off the screen while the profile loads.
    this.firstNameView.setText("");
    this.mobilePhoneView.setText("");
    this.alconIdView.setText("");
    this.emailView.setText("");
    this.lastNameView.setText("");
    // Offline, the progress dialog shown above is not dismissed here; the dialog action built with
    // 2 receives the user's response.
    if (!Utils.isNetworkConnected(requireActivity())) {
      showCustomDialog(
              new PersonalSettingsDialogAction(this, 2), getString(R.string.NO_INTERNET_CONNECTION), getString(R.string.OK), null);
    } else {
      progressDialog.show();
      Handler mainHandler = new Handler(Looper.myLooper());
      mainHandler.post(new FragmentTask(4, this));
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewModel.setBackEnable(true);
    profileState = new LiveDataHolder(null);
    profileState.observe(getViewLifecycleOwner(), profile -> showProfile((Profile) profile));
    errorState.observe(getViewLifecycleOwner(), error -> onErrorMessage((String) error));
    AppCompatTextView header = view.findViewById(R.id.header_title);
    header.setText(R.string.SB_PERSONAL_SETTINGS);
    this.firstNameView = view.findViewById(R.id.first_name);
    this.lastNameView = view.findViewById(R.id.last_name);
    this.emailView = view.findViewById(R.id.user_name);
    this.alconIdView = view.findViewById(R.id.commercial_alconid);
    this.mobilePhoneView = view.findViewById(R.id.cell_phone);

    View editProfile = view.findViewById(R.id.editProfile);
    editProfile.setOnClickListener(new ClickHandler(7, this));

    // Both spinners are found only so they can be hidden; this screen sets no adapter on them.
    this.localeSpinner = view.findViewById(R.id.locale);
    AppCompatSpinner build_variant_spinner = view.findViewById(R.id.build_variant);
    build_variant_spinner.setVisibility(View.GONE);
    this.localeSpinner.setVisibility(View.GONE);
  }

  private void onErrorMessage(String errorMessage) {
    if (errorMessage.length() > 0) {
      if (this.progressDialog.isShowing()) {
        this.progressDialog.dismiss();
      }
      // Matching ignores case but needs the whole localized string, so only an exact token-expired
      // or no-internet text reaches those branches; any other text gets the generic dialog with
      // action 1.
      if (errorMessage.equalsIgnoreCase(getString(R.string.TOKEN_EXPIRED))) {
        ((PandoraHomeActivity) hostActivity).showTokenExpiredDialog();
      } else {
        if (errorMessage.equalsIgnoreCase(getString(R.string.NO_INTERNET_CONNECTION))) {
          showCustomDialog(
                  new PersonalSettingsDialogAction(this, 0), errorMessage, getString(R.string.OK), null);
        } else {
          showCustomDialog(
                  new PersonalSettingsDialogAction(this, 1), errorMessage, getString(R.string.OK), null);
        }
      }
      // Setting it to the empty string marks the error as handled; the observer then receives ""
      // and skips everything.
      errorState.setValue("");
    }
  }

  private void showProfile(Profile userProfile) {
    if (this.progressDialog.isShowing()) {
      this.progressDialog.dismiss();
    }
    // A null profile, the holder's starting value, only dismisses the progress dialog and leaves
    // the fields blank, as onResume set them.
    if (userProfile != null) {
      firstNameView.setText(userProfile.firstName);
      mobilePhoneView.setText(userProfile.mobilePhone);
      alconIdView.setText(userProfile.sapId);
      emailView.setText(userProfile.email);
      lastNameView.setText(userProfile.lastName);
    }
  }

  public AppCompatTextView firstNameView;
  public AppCompatTextView mobilePhoneView;
  public AppCompatTextView alconIdView;
  public AppCompatTextView emailView;
  public AppCompatSpinner localeSpinner;
  public AppCompatTextView lastNameView;
}
