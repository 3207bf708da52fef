package com.example.pandora.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alcon.fitscan.R;
import com.example.pandora.AppLauncher;
import com.example.pandora.baseclasses.BaseFragment;

import java.security.Permission;

/** Test helpers: the shown CustomDialogFragment's OK button, and running the app until its System.exit. */
final class CustomDialogs {
    static void clickOk(FragmentActivity activity, int message) throws InterruptedException {
        AppLauncher.idle(200);
        View dialog = ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(BaseFragment.CUSTOM_DIALOG_FRAGMENT)).requireView();
        assertEquals(activity.getString(message), ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        dialog.findViewById(R.id.ok).performClick();
        AppLauncher.idle(200);
    }

    /** Runs the app until it calls System.exit, which the test traps so that the JVM goes on. */
    static void runUntilExit(long maxMillis) {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("System.exit(" + status + ")");
            }
        });
        try {
            assertThrows(SecurityException.class, () -> AppLauncher.idle(maxMillis));
        } finally {
            System.setSecurityManager(null);
        }
    }
}
