/*
 * clickOk checks the message of the dialog found under CUSTOM_DIALOG_FRAGMENT and taps its OK.
 * runUntilExit turns the app's System.exit into an exception that the test expects.
 */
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

import org.junit.function.ThrowingRunnable;

import java.security.Permission;

/** Test helpers: the shown CustomDialogFragment's OK button, and running the app until its System.exit. */
final class CustomDialogs {
    static void clickOk(FragmentActivity activity, int message) throws InterruptedException {
        // Idles first so that the dialog fragment is attached and its view exists before the
        // lookup.
        AppLauncher.idle(200);
        View dialog = ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(BaseFragment.CUSTOM_DIALOG_FRAGMENT)).requireView();
        assertEquals(activity.getString(message), ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        dialog.findViewById(R.id.ok).performClick();
        AppLauncher.idle(200);
    }

    /** Runs start, then the app until it calls System.exit, which is trapped so that the JVM goes on. */
    static void runUntilExit(ThrowingRunnable start) {
        // checkPermission allows everything, so checkExit is the only behaviour this manager
        // changes.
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
            // The exit must come during start or during the 10 s of idling after it. Otherwise
            // assertThrows fails the test.
            assertThrows(SecurityException.class, () -> {
                start.run();
                AppLauncher.idle(10000);
            });
        } finally {
            // The manager is removed even when the assertion fails, so later tests run without the
            // trap.
            System.setSecurityManager(null);
        }
    }
}
