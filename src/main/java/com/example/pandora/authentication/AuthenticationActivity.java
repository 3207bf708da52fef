/*
 * Hosts the login screen. onCreate hides the title and action bar and adds an OktaLoginFragment
 * into the base container. It creates a store version checker only when the launching intent asks
 * for one. The checker is then used in two places: onActivityResult sends it back to checkUpdate,
 * and onDestroy unregisters its listener. Back presses are ignored while a SuccessDialogFragment
 * is on screen.
 */
package com.example.pandora.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.alcon.fitscan.R;
import com.example.pandora.baseclasses.BaseActivity;
import com.example.pandora.baseclasses.CheckPlayStoreAppVersion;
import com.example.pandora.baseclasses.Utils;

public class AuthenticationActivity extends BaseActivity implements OnAuthenticationClicked {

    public CheckPlayStoreAppVersion appVersionChecker;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the result of the update flow is anything but RESULT_OK, the version check runs again.
        if (requestCode == CheckPlayStoreAppVersion.RC_APP_UPDATE) {
            if (resultCode != RESULT_OK) {
                appVersionChecker.checkUpdate();
            }
        }
    }

    @Override
    public void onBackPressed() {

        // The lookup uses the class name as tag, so the success dialog must be added under that
        // same tag for back presses to be blocked.
        SuccessDialogFragment dialogFragment = (SuccessDialogFragment) getSupportFragmentManager().findFragmentByTag(SuccessDialogFragment.class.getName());
        if (dialogFragment != null && dialogFragment.isVisible()) {
            // back press is ignored while the success dialog is shown
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.base_container);
        OktaLoginFragment oktaLoginFragment = new OktaLoginFragment();
        Bundle arguments = new Bundle();
        arguments.putString("param1", "");
        arguments.putString("param2", "");
        oktaLoginFragment.setArguments(arguments);
        // A recreated activity gets its login fragment back from the saved state.
        if (savedInstanceState == null)
            addFragment(oktaLoginFragment, OktaLoginFragment.class.getName(), false);
        Bundle bundle = getIntent().getExtras();
        // getBoolean returns false when the extra is missing, so the checker exists only when a
        // caller put true under Utils.FS_CHECK_UPDATE.
        if (null != bundle && bundle.getBoolean(Utils.FS_CHECK_UPDATE)) {
            appVersionChecker = new CheckPlayStoreAppVersion(this, getApplicationContext());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check is needed because the checker is created only when the update flag was
        // set in onCreate.
        if (null != appVersionChecker) {
            appVersionChecker.unRegisterListener();
        }
    }
}
