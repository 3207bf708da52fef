/*
 * Abstract base for the app's activities. It hosts BaseFragment screens in the R.id.base_container
 * view through add and replace transactions, styles the action bar, and shows alert and
 * fragment-based dialogs whose buttons call back an OnCustomDialogClickListener. onCreate creates
 * the loading dialog that subclasses reach through progressDialog. onOkButtonClicked starts the
 * logout flow, and showLogOut replaces the whole task with AuthenticationActivity.
 */
package com.example.pandora.baseclasses;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alcon.fitscan.R;
import com.example.pandora.authentication.AuthenticationActivity;

import java.util.Objects;

import unnamed.AlertDialogBuilder;
import unnamed.ButtonClickListener;
import unnamed.DialogParams;

public abstract class BaseActivity extends BaseActivityKT implements BaseListener {

    /**
     * Set in onCreate, so it is null before onCreate has run.
     */
    protected Dialog progressDialog;

    /**
     * Static bridge that passes a negative-button click to the listener; the dialog interface and
     * the int argument are not used.
     */
    public static void notifyCancelClicked(OnCustomDialogClickListener listener, DialogInterface dialogInterface, int i) {
        handleCancelClick(listener, dialogInterface, i);
    }

    public static void notifyOkClicked(OnCustomDialogClickListener listener, DialogInterface dialogInterface, int i) {
        handleOkClick(listener, dialogInterface, i);
    }

    /**
     * Reports dialog id 0 whatever dialogId holds, so the listener gets the same id from every
     * dialog.
     */
    private static void handleOkClick(OnCustomDialogClickListener listener, DialogInterface dialogInterface, int dialogId) {
        listener.onOkButtonClicked(0);
    }

    private static void handleCancelClick(OnCustomDialogClickListener listener, DialogInterface dialogInterface, int dialogId) {
        listener.onCancelButtonClicked(0);
    }

    /**
     * Puts the fragment on top of whatever already sits in base_container, and earlier fragments
     * stay attached underneath. With addToBackStack true, pressing back removes it again. The
     * commit runs later, unlike in replaceFragment, which runs pending transactions before
     * returning.
     */
    public void addFragment(BaseFragment fragment, String tag, boolean addToBackStack) {

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.add(R.id.base_container, fragment, tag);
        // put the transaction on the back stack under the tag
        if (addToBackStack) {
            if (!fragmentTransaction.isAddToBackStackAllowed()) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            fragmentTransaction.addToBackStack(tag);
        }
        // commit() forbids state loss, so committing after the activity has saved its state
        // throws.
        fragmentTransaction.commit();
    }

    /***
     * Hide ActionBar
     */
    public void hideActionBar() {
        // requireNonNull turns a missing action bar, as under a theme without one, into an
        // exception that is caught, so the call then does nothing.
        try {

            Objects.requireNonNull(getSupportActionBar()).hide();
        } catch (NullPointerException ignored) {
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressDialog = CustomLoadingDialog.getInstance(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Any dialog id leads to logout, because the id is not read.
     */
    public void onOkButtonClicked(int dialogId) {
        showLogOut();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:

                // The home arrow closes this activity, and the call still goes on to super, whose
                // result is returned.
                finish();


        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Replace Fragment from FrameLayout
     */
    public void replaceFragment(BaseFragment fragment, String tag, boolean addToBackStack) {
        // Removes every fragment currently in base_container and puts this one in its place. With
        // addToBackStack true, back brings the previous ones back.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.base_container, fragment, tag);
        // put the transaction on the back stack under the tag
        if (addToBackStack) {
            if (!fragmentTransaction.isAddToBackStackAllowed()) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            fragmentTransaction.addToBackStack(tag);
        }
        fragmentTransaction.commit();

        // run the pending transactions right away
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Running the commit at once means the new fragment is attached and findFragmentByTag(tag)
        // finds it as soon as this method returns.
        fragmentManager.executePendingTransactions();
    }

    /***
     * Custom Action Bar Title
     */
    public void setTitle(String s, boolean visible) {
        // Builds a centred, bold, 20sp white TextView and installs it as the action bar's custom
        // view in place of the standard title.
        TextView titleTV = new TextView(this);

        titleTV.setText(s);
        titleTV.setTextSize(20);
        titleTV.setTypeface(null, Typeface.BOLD);

        LinearLayout.LayoutParams l1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        titleTV.setLayoutParams(l1);
        titleTV.setGravity(Gravity.CENTER);

        titleTV.setTextColor(getResources().getColor(R.color.white));

        // Requires an action bar: getSupportActionBar returns null under a theme without one, and
        // these calls then throw NullPointerException.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setCustomView(titleTV);
        getSupportActionBar().setDisplayShowCustomEnabled(visible);
        // setDisplayOptions replaces every display flag with DISPLAY_SHOW_CUSTOM alone, which
        // clears flags such as home-as-up and overrides the call just above. The call after it
        // applies visible again, so false ends with the custom view hidden and no other flag set.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(visible);

    }

    /***
     * custom alert notifying to provide input
     */
    public void showCustomAlert(OnCustomDialogClickListener listener, String title, String okButton, String cancelButton, Context context) {

        // Each button gets a ButtonClickListener around the same listener, built with 0 for
        // positive and 1 for negative. Unlike the BaseFragment version, both buttons are set even
        // for null or empty captions, and cancelable is left untouched.
        AlertDialogBuilder alertBuilder = new AlertDialogBuilder(context);
        DialogParams params = (DialogParams) alertBuilder.params;
        params.title = title;

        params.positiveButtonText = okButton;
        params.positiveButtonListener = new ButtonClickListener(listener, 0);
        params.negativeButtonText = cancelButton;
        params.negativeButtonListener = new ButtonClickListener(listener, 1);
        alertBuilder.create().show();

    }

    /**
     * Shows Custom Dialog Fragment With Given Input
     */
    public CustomDialogFragment showCustomDialog(OnCustomDialogClickListener listener, String message, String ok, String cancel) {
        // Create an instance of the dialog fragment and show it
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Check for the dialog so as not to open multiple dialogs
        Fragment previousInstance = fragmentManager.findFragmentByTag(BaseFragment.CUSTOM_DIALOG_FRAGMENT);

        // If it exists remove it from the fragment manager first
        if (previousInstance != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(previousInstance);
            // The removal commits asynchronously, but show below commits on the same manager after
            // it, so the old dialog is removed before the new one is added.
            transaction.commit();
        }
        CustomDialogFragment dialog = CustomDialogFragment.newInstance(message, ok, cancel, listener);

        // Back presses and outside taps cannot close the dialog, so it closes only through its
        // buttons.
        dialog.setCancelable(false);
        dialog.show(fragmentManager, BaseFragment.CUSTOM_DIALOG_FRAGMENT);
        // Returned so the caller can dismiss it or give it a new listener.
        return dialog;
    }

    /***
     * Clear all activities and open AuthenticationActivity to log out
     */
    public void showLogOut() {
        // The R.string.SB_LOGOUT text goes to the new activity under the "key" extra. NEW_TASK
        // together with CLEAR_TASK finishes every activity in the current task, so back cannot
        // return to the earlier screens.
        Intent intent = new Intent(this, AuthenticationActivity.class);
        intent.putExtra("key", getString(R.string.SB_LOGOUT));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    @Override
    public void onResume() {
        super.onResume();

    }

}
