/*
 * Helpers shared by the home screen checks: routing a signed-in user to home, opening home until
 * its country keys arrive, and reaching the shown screen, dialogs and list rows. The lookups flush
 * pending fragment transactions first, so a click that committed a transaction is already
 * reflected.
 */
package com.example.pandora.home;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.alcon.fitscan.R;
import com.example.pandora.AppLauncher;
import com.example.pandora.baseclasses.BaseFragment;
import com.example.pandora.baseclasses.CustomDialogFragment;
import com.example.pandora.baseclasses.SplashScreen;
import com.example.pandora.baseclasses.Utils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test helpers of the home screens: the signed-in user reaches home with the country data loaded. */
final class Home {
    /**
     * Holds only the most recently opened home's controller, so checks can drive its lifecycle,
     * such as pause and resume.
     */
    static ActivityController<PandoraHomeActivity> controller;

    static PandoraHomeActivity open() throws Exception {
        return open(route());
    }

    /** Signs in and runs SplashScreen (through its profile request) until it starts home; returns that intent. */
    static Intent route() throws Exception {
        AppLauncher.start();
        Utils.updateOnBoardingStatus(AppLauncher.signIn());
        Robolectric.buildActivity(SplashScreen.class).setup();
        // May be null if the splash screen does not start home within 10 s.
        return AppLauncher.runUntilNextActivity(10000);
    }

    static PandoraHomeActivity open(Intent next) throws Exception {
        controller = Robolectric.buildActivity(PandoraHomeActivity.class, next).setup();
        PandoraHomeActivity home = controller.get();
        // Steps at most 50 times 100 ms and returns even if the keys never arrive. The failure
        // case in CountryDataTest relies on this, since the key list stays empty when the
        // connection fails.
        for (int i = 0; i < 50 && home.viewModel.getCountryProductKeyList().isEmpty(); i++) AppLauncher.idle(100);
        return home;
    }

    /** Lifts a finger off a tile of the shown screen (the new-order tiles act on ACTION_UP). */
    static Fragment lift(PandoraHomeActivity home, int id) {
        // Only an ACTION_UP at (1, 1) is dispatched, with no preceding ACTION_DOWN. The screen
        // shown afterwards, the one the tile opened, is returned.
        shown(home).requireView().findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        return shown(home);
    }

    /** The row view at position of a list, scrolled to and laid out. */
    static View row(RecyclerView list, int position) throws InterruptedException {
        // Positions off screen have no view holder until the list scrolls and lays out, which the
        // idle allows.
        list.scrollToPosition(position);
        AppLauncher.idle(200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static Fragment shown(PandoraHomeActivity home) {
        // Transactions committed by a click are otherwise only applied later, so the container
        // would still hold the old screen.
        home.getSupportFragmentManager().executePendingTransactions();
        return home.getSupportFragmentManager().findFragmentById(R.id.base_container);
    }

    /**
     * Returns null when no dialog is shown. The cast fails if another fragment carries that tag.
     */
    static CustomDialogFragment dialog(PandoraHomeActivity home) {
        home.getSupportFragmentManager().executePendingTransactions();
        return (CustomDialogFragment) home.getSupportFragmentManager().findFragmentByTag(BaseFragment.CUSTOM_DIALOG_FRAGMENT);
    }

    static String message(PandoraHomeActivity home) {
        return ((android.widget.TextView) dialog(home).requireView().findViewById(R.id.message)).getText().toString();
    }

    /** Taps the dialog's OK (ok) or cancel button. */
    static void answer(PandoraHomeActivity home, boolean ok) {
        dialog(home).requireView().findViewById(ok ? R.id.ok : R.id.cancel).performClick();
    }
}
