/*
 * Shows the login screen with a sign-in view and a registration view, and both lead to signIn. The
 * register flag chooses between Okta's registration page and a sign-in page with the registration
 * link hidden. The host activity must implement OnAuthenticationClicked, because every Okta call
 * goes through its getOktaManagerObject. The inherited progressDialog is shown before each sign-in
 * or sign-out and dismissed on failure or when the view is destroyed. If the activity was started
 * with "key" equal to the SB_LOGOUT string, sign-out starts as soon as the view exists.
 */
package com.example.pandora.authentication;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.alcon.fitscan.R;
import com.example.pandora.baseclasses.BaseFragment;
import com.example.pandora.baseclasses.Utils;
import com.okta.oidc.AuthenticationPayload;

import java.util.Map;

import unnamed.DefaultDialogListener;
import unnamed.DispatchHandler;
import unnamed.OktaManager;
import unnamed.SignInCallback;

public class OktaLoginFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set only in onAttach when the host implements the interface, and cleared in onDetach. signIn
     * and resumeSignOut dereference it without a check.
     */
    public OnAuthenticationClicked authenticationListener;
    public AppCompatTextView signInOutView;
    public SignInCallback signInCallback;
    public DispatchHandler signOutCallback;

    public static final int DEFAULT_CODE = 0;

    // The callbacks of sign-in, sign-out and the profile request after sign-in reach the one
    // progress dialog through these.
    public static Dialog getSignInDialog(OktaLoginFragment fragment) { return fragment.progressDialog; }

    public static Dialog getSignOutDialog(OktaLoginFragment fragment) { return fragment.progressDialog; }

    public static Dialog getProfileResponseDialog(OktaLoginFragment fragment) { return fragment.progressDialog; }

    public static Dialog getProfileFailureDialog(OktaLoginFragment fragment) { return fragment.progressDialog; }

    /**
     * Required empty public constructor
     */
    public OktaLoginFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.registration).setOnClickListener(this);
        signInOutView = view.findViewById(R.id.sign_in_out);
        signInOutView.setOnClickListener(this);
        // New callbacks are built on every view creation. signIn registers signInCallback with the
        // auth client, and resumeSignOut hands signOutCallback to signOut.
        signInCallback = new SignInCallback(8, this);
        signOutCallback = new DispatchHandler(9, this);
        Intent intent = requireActivity().getIntent();
        // The intent and extra null checks come first, so equals is never called on a missing
        // extra.
        if (null != intent && intent.getStringExtra("key") != null && intent.getStringExtra("key").equals(getString(R.string.SB_LOGOUT)))
            resumeSignOut();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnAuthenticationClicked)
            authenticationListener = (OnAuthenticationClicked) context;
    }

    @Override
    public void onClick(View view) {
        boolean isRegister = view.getId() == R.id.registration;
        // The dialog is shown here and the work is posted to run after this click handler returns.
        // Every branch of signIn either leaves it to the auth flow or dismisses it.
        progressDialog.show();
        new Handler(Looper.myLooper()).post(() -> signIn(isRegister));
    }

    /**
     * Signs the user out of Okta when the activity was started for logout.
     */
    public void resumeSignOut() {
        progressDialog.show();
        new Handler(Looper.myLooper()).post(() -> {
            // Connectivity is checked inside the posted task, at the moment sign-out actually
            // starts.
            if (Utils.isNetworkConnected(requireContext())) {
                signInOutView.setText(R.string.SB_LOGOUT);
                authenticationListener.getOktaManagerObject().authClient.signOut(requireActivity(), signOutCallback);
            } else {
                progressDialog.dismiss();
                showCustomDialog(new DefaultDialogListener(), getString(R.string.NO_INTERNET_CONNECTION), getString(R.string.OK), null);
            }
        });
    }

    /**
     * Start authentication with Okta SDK.
     */
    public void signIn(boolean register) {
        if (Utils.isNetworkConnected(requireContext())) {
            // The callback is registered before signIn so that the result of this attempt reaches
            // signInCallback.
            authenticationListener.getOktaManagerObject().authClient.registerCallback(signInCallback, requireActivity());
            OktaManager oktaManager = authenticationListener.getOktaManagerObject();
            String languageCode = Utils.getLanguageCode(getString(R.string.APP_LANGUAGE_CODE), requireContext());
            AuthenticationPayload payload = new AuthenticationPayload.Builder().build();
            // Entries put into this map travel as extra parameters of the Okta authorize request.
            // Here that is the language code and one of the two registration flags.
            Map<String, String> additionalParameters = payload.getAdditionalParameters();
            additionalParameters.put("language", languageCode);
            // Exactly one flag is sent: reg_page=true for the registration view, show_reg=false
            // for the sign-in view.
            if (register) {
                payload.getAdditionalParameters().put("reg_page", "true");
            } else {
                payload.getAdditionalParameters().put("show_reg", "false");
            }
            oktaManager.authClient.signIn(requireActivity(), payload);
        } else {
            // The dialog shown by onClick or resumeSignOut is closed here, because no auth flow
            // was started.
            progressDialog.dismiss();
            showCustomDialog(new DefaultDialogListener(), getString(R.string.NO_INTERNET_CONNECTION), getString(R.string.OK), null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here keeps a dialog shown by onClick or resumeSignOut from staying attached
        // to a window that is going away.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops the fragment from holding the detached activity.
        authenticationListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
