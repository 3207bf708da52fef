/*
 * Base class for the app's fragments, with the same dialog helpers as BaseActivity: an alert whose
 * buttons are optional, a single CustomDialogFragment under the CUSTOM_DIALOG_FRAGMENT tag, and a
 * message dialog with one OK button. The custom dialog lives in the host activity's fragment
 * manager, so the activity and all its fragments share one instance under that tag. onPause
 * removes it whenever this fragment pauses. onCreate builds the loading and session dialogs from
 * the host activity.
 */
package com.example.pandora.baseclasses;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alcon.fitscan.R;

import unnamed.AlertDialogBuilder;
import unnamed.AppAlertDialog;
import unnamed.ButtonClickListener;
import unnamed.DialogParams;

public class BaseFragment extends Fragment {
    /**
     * BaseActivity and BaseFragment both look up the custom dialog under this tag, so a newly
     * shown one replaces the previous one.
     */
    public static final String CUSTOM_DIALOG_FRAGMENT = "CustomDialogFragment";
    protected Dialog progressDialog;
    /**
     * Created by the same getInstance call as progressDialog in onCreate.
     */
    protected Dialog sessionDialog;

    public static void notifyOkClicked(OnCustomDialogClickListener listener, DialogInterface dialogInterface, int i) {
        handleOkClick(listener, dialogInterface, i);
    }

    public static void notifyCancelClicked(OnCustomDialogClickListener listener, DialogInterface dialogInterface, int i) {
        handleCancelClick(listener, dialogInterface, i);
    }

    /**
     * Passes id 0 whatever dialogId holds.
     */
    private static void handleOkClick(OnCustomDialogClickListener listener, DialogInterface dialogInterface, int dialogId) {

        listener.onOkButtonClicked(0);
    }

    private static void handleCancelClick(OnCustomDialogClickListener listener, DialogInterface dialogInterface, int dialogId) {

        listener.onCancelButtonClicked(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getActivity is non-null here, because onCreate runs after the fragment is attached.
        progressDialog = CustomLoadingDialog.getInstance(getActivity());
        sessionDialog = CustomLoadingDialog.getInstance(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Returns the superclass view, so subclasses that show a UI override this.
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Searches the activity's manager, where showCustomDialog adds the dialog. Any custom
        // dialog, including one opened by the activity or another fragment, is therefore removed
        // whenever this fragment pauses.
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        Fragment obj = fm.findFragmentByTag(CUSTOM_DIALOG_FRAGMENT);
        // If the commit throws, for example after the activity has saved its state, the exception
        // is swallowed and the dialog stays.
        try {
            if (obj != null) {
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.remove(obj);
                fragmentTransaction.commit();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /***
     * custom alert notifying to provide input
     */
    public void showCustomAlert(OnCustomDialogClickListener listener, String title, String okButton, String cancelButton, Context context) {

        // Unlike the activity version, a button appears only when its caption is non-null and
        // non-empty, cancelable is set to false, and the listeners carry 2 for positive and 3 for
        // negative.
        AlertDialogBuilder alertBuilder = new AlertDialogBuilder(context);
        DialogParams params = (DialogParams) alertBuilder.params;
        params.title = title;

        params.cancelable = false;
        if (okButton != null && okButton.length() > 0) {
            params.positiveButtonText = okButton;
            params.positiveButtonListener = new ButtonClickListener(listener, 2);
        }

        if (cancelButton != null && cancelButton.length() > 0) {

            params.negativeButtonText = cancelButton;
            params.negativeButtonListener = new ButtonClickListener(listener, 3);
        }
        alertBuilder.create().show();

    }

    /**
     * Same remove-then-show flow as in BaseActivity. requireActivity throws IllegalStateException
     * when the fragment is not attached.
     */
    public CustomDialogFragment showCustomDialog(OnCustomDialogClickListener listener, String message, String ok, String cancel) {
        // Create an instance of the dialog fragment and show it
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();

        // Check for the dialog so as not to open multiple dialogs
        Fragment object = fragmentManager.findFragmentByTag(CUSTOM_DIALOG_FRAGMENT);

        // If it exists remove it from the fragment manager first
        if (object != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(object);
            transaction.commit();
        }
        CustomDialogFragment dialog = CustomDialogFragment.newInstance(message, ok, cancel, listener);

        dialog.setCancelable(false);
        dialog.show(fragmentManager, CUSTOM_DIALOG_FRAGMENT);
        return dialog;
    }

    /***
     * Show Common Dialog with message and "ok" button
     */
    public void showDialog(String message) {
        try {
            // The message goes into the title slot. The single button is the negative one,
            // captioned with R.string.OK and given no listener, so it only closes the dialog.
            String ok = requireActivity().getString(R.string.OK);
            AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity(), R.style.AlertDialog);
            DialogParams params = (DialogParams) builder.params;
            params.title = message;
            params.cancelable = false;
            params.negativeButtonText = ok;
            params.negativeButtonListener = null;

            AppAlertDialog dialog = builder.create();

            // Recolours the OK button with R.color.button_bg each time the dialog is shown.
            dialog.setOnShowListener(dialog1 -> dialog.binding.negativeButton.setTextColor(ContextCompat.getColor(requireActivity(), R.color.button_bg)));

            // Showing a dialog on a finishing activity can fail for lack of a valid window, so the
            // dialog is skipped in that case.
            if (!requireActivity().isFinishing())
                dialog.show();
        } catch (Exception e) {
            // Any failure ends here instead of propagating, including requireActivity on a
            // detached fragment.
            LoggerInfo.errorLog("show dialog exception", e.getMessage());
        }
    }


}
