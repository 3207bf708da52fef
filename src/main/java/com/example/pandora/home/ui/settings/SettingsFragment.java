/*
 * Builds the settings-and-support screen and routes its taps. onViewCreated fills the header,
 * shows a code taken from the URL set held in the shared viewModel and a fixed version label, then
 * makes this fragment the click listener of three circle holders and three list rows. onClick
 * drops every tap while offline. Otherwise, by the tapped view's id, it opens a personal settings
 * fragment, opens a web page through the host's openWebView, or starts the host's log-out flow.
 */
package com.example.pandora.home.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.alcon.fitscan.R;
import com.example.pandora.baseclasses.BaseActivity;
import com.example.pandora.baseclasses.URLS;
import com.example.pandora.baseclasses.Utils;
import com.example.pandora.home.BaseHomeFragment;
import com.example.pandora.home.PandoraHomeActivity;
import com.example.pandora.home.ui.profile.PersonalSettingsFragment;

import java.util.Objects;

import unnamed.DefaultDialogListener;

public class SettingsFragment extends BaseHomeFragment implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Passes false where ShowWebViewFragment passes true; the flag lives in the shared
        // viewModel, so each screen sets it again when its view is created.
        viewModel.setBackEnable(false);

        AppCompatTextView headerTitle = view.findViewById(R.id.header_title);
        headerTitle.setText(R.string.SB_SETTINGS_AND_SUPPORT);

        AppCompatTextView veevaCode = view.findViewById(R.id.veevaCode);
        // requireNonNull throws a NullPointerException if the viewModel has no URL set yet, so
        // this screen needs that value before it opens; onClick reads the same value for every web
        // page it opens.
        veevaCode.setText(((URLS) Objects.requireNonNull(viewModel.getUrls().getValue())).getVeevaCode());

        AppCompatTextView version = view.findViewById(R.id.version);
        version.setText("v 4.2");

        view.findViewById(R.id.circle_holder_1).setOnClickListener(this);
        view.findViewById(R.id.circle_holder_3).setOnClickListener(this);
        view.findViewById(R.id.circle_holder_2).setOnClickListener(this);

        View aboutAlcon = view.findViewById(R.id.about_alcon);

        // Each of the three list rows holds a child TextView with id name, so the lookup is scoped
        // to the row; searching the whole layout would return only the first match.
        AppCompatTextView aboutAlconTitle = aboutAlcon.findViewById(R.id.name);
        aboutAlconTitle.setText(R.string.SB_PRIVACY_POLICY);
        aboutAlcon.setOnClickListener(this);

        View termsAndCondition = view.findViewById(R.id.terms_and_conditions);
        AppCompatTextView termsAndConditionTitle = termsAndCondition.findViewById(R.id.name);
        termsAndConditionTitle.setText(R.string.SB_T_AND_C);
        termsAndCondition.setOnClickListener(this);

        View logOut = view.findViewById(R.id.log_out);
        AppCompatTextView logOutTitle = logOut.findViewById(R.id.name);
        logOutTitle.setText(R.string.SB_LOGOUT);
        logOut.setOnClickListener(this);
    }

    @Override
    public boolean needsTokenCheck() {
        return false;
    }

    @Override
    public void handleBackPress() {
        ((PandoraHomeActivity) hostActivity).defaultBackPress();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {

        // Runs before the id switch, so every tap, log-out included, only shows a no-connection
        // dialog while the device is offline.
        if(!Utils.isNetworkConnected(requireActivity())) {

            showCustomDialog(new DefaultDialogListener(), getString(R.string.NO_INTERNET_CONNECTION), getString(R.string.OK), null);

            return;
        }

        switch (v.getId()) {
            case R.id.circle_holder_1:
                // Personal settings is the only in-app screen here; it goes through the host's
                // replaceFragment with its class name as the tag, while the other entries open web
                // pages or log out.
                BaseActivity activity = (PandoraHomeActivity) hostActivity;
                PersonalSettingsFragment personalSettingsFragment = new PersonalSettingsFragment();
                Bundle args = new Bundle();
                args.putString("param1", "");
                args.putString("param2", "");
                personalSettingsFragment.setArguments(args);
                activity.replaceFragment(personalSettingsFragment, PersonalSettingsFragment.class.getName(), true);
                break;

            // Contact-us and FAQ URLs come from the same viewModel URL set as the code text, and
            // openWebView also receives the localized page title.
            case R.id.circle_holder_3:
                ((PandoraHomeActivity) hostActivity).openWebView(((URLS) Objects.requireNonNull(viewModel.getUrls().getValue())).getContactUs(),
                        getString(R.string.SB_CONTACT_US));
                break;

            case R.id.circle_holder_2:
                ((PandoraHomeActivity) hostActivity).openWebView(((URLS) Objects.requireNonNull(viewModel.getUrls().getValue())).getFAQ(),
                        getString(R.string.SB_FAQ));
                break;

            case R.id.about_alcon:
                ((PandoraHomeActivity) hostActivity).openWebView(((URLS) Objects.requireNonNull(viewModel.getUrls().getValue())).getPrivacyPolicy(),
                        getString(R.string.SB_PRIVACY_POLICY));
                break;

            case R.id.terms_and_conditions:

                ((PandoraHomeActivity) hostActivity).openWebView(((URLS) Objects.requireNonNull(viewModel.getUrls().getValue())).getTerms(),
                        getString(R.string.SB_T_AND_C));
                break;

            case R.id.log_out:
                hostActivity.showLogOut();
                break;

            // Reached for any clicked view id not listed above, and it shows a generic error
            // dialog.
            default:
                showCustomDialog(new DefaultDialogListener(), getString(R.string.SOMETHING_WENT_WRONG), getString(R.string.OK), null);


                break;
        }
    }
}
