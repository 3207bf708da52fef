/*
 * Dialog fragment that tells the user the ID passed in its "id" argument is invalid and lets them
 * enter a replacement. When the view is created, it turns off back navigation in the
 * activity-scoped HomeActivityViewModel. It then resets and observes statusValue, and wires the
 * cancel and update buttons to ButtonClickListener with tags 0 and 1. validateAndSubmit checks the
 * entered ID and left-pads it with zeros to ten characters. It then shows the loading dialog and
 * posts a ValidationTask on the current looper. showCustomDialog opens a CustomAlertDialogFragment
 * on top, with the given message, button labels and right-side event ID.
 */
package com.example.pandora.home.ui.update_alcon_id;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelStoreOwner;

import com.alcon.fitscan.R;
import com.example.pandora.baseclasses.CustomLoadingDialog;
import com.example.pandora.baseclasses.models.HomeActivityViewModel;

import java.util.Objects;

import unnamed.ButtonClickListener;
import unnamed.HomeActivityHost;
import com.google.gson.JsonObject;
import unnamed.LiveDataHolder;
import unnamed.MultiRoleWrapper;
import unnamed.ResultCallback;
import unnamed.ValidationTask;

public class UpdateAlconIDFragment extends DialogFragment {

    public AppCompatEditText idEditText;
    public AppCompatButton updateButton;
    public AppCompatButton cancelButton;
    /**
     * Result of the last validateAndSubmit check: it starts true and is set false when the ID
     * field is empty, which stops submission.
     */
    public boolean valid = true;
    public StringBuffer buffer = new StringBuffer();
    public int count = 0;

    public HomeActivityHost listener;
    /**
     * Created in onCreateView, so it is null until the view has been built; validateAndSubmit
     * shows it right before posting the task.
     */
    public Dialog loadingDialog;
    public static final int DEFAULT_EVENT_ID = 0;
    public final LiveDataHolder statusValue = new LiveDataHolder();

    /***
     * Attach the component that would listen to click events
     * @param context
     */
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The listener is set only when the host activity implements HomeActivityHost; otherwise
        // it stays null.
        if (context instanceof HomeActivityHost) {
            this.listener = (HomeActivityHost) context;
        }
    }

    /***
     * Remove listener attached after use
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        // Clearing the reference means the fragment keeps no hold on the activity once it is
        // detached.
        if (this.listener != null) {
            this.listener = null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The dialog window exists once super.onStart has run, so the layout set here applies to
        // the dialog being shown.
        if (dialog != null) { // Full width, height wraps the content
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        loadingDialog = CustomLoadingDialog.getInstance(getActivity());
        // Inflate this UI to show as a dialog fragment
        return inflater.inflate(R.layout.fragment_dialog_re_enter_alcon_id, container, false);
    }
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity must be a ViewModelStoreOwner, or this cast throws
        // ClassCastException.
        MultiRoleWrapper roleProvider = new MultiRoleWrapper((ViewModelStoreOwner) requireActivity());
        HomeActivityViewModel homeActivityViewModel = roleProvider.getOrCreateViewModel(HomeActivityViewModel.class);
        // Turns back navigation off in the activity-scoped view model; this class never sets it
        // back to true.
        homeActivityViewModel.setBackEnable(false);
        // The status is reset to 0 before the observer is registered, and the observer is tied to
        // the view's lifecycle owner rather than the fragment's.
        statusValue.setValue(0);
        statusValue.observe(getViewLifecycleOwner(), new ResultCallback(7, this));
        // Retrieve the id from the arguments
        String id = getString(R.string.INVALID_ALCONID, getArguments().getString("id"));
        AppCompatTextView textView = view.findViewById(R.id.reenter_alcon_id_alert_text);
        textView.setText(id);
        idEditText = view.findViewById(R.id.reenter_alcon_id);
        cancelButton = view.findViewById(R.id.cancel);
        updateButton = view.findViewById(R.id.update);
        // The integer given to ButtonClickListener tells the two buttons apart: 0 for cancel and 1
        // for update.
        cancelButton.setOnClickListener(new ButtonClickListener(this, 0));
        updateButton.setOnClickListener(new ButtonClickListener(this, 1));
    }

    /**
     * The bundle keys must match the ones CustomAlertDialogFragment reads in onViewCreated, where
     * a null or empty okText or cancelText hides that button. The left event ID is always 2 and
     * the right one is the eventId passed in.
     */
    public final void showCustomDialog(String message, String okText, String cancelText, int eventId) {
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        CustomAlertDialogFragment dialogFragment = new CustomAlertDialogFragment();
        // Add data to the class using a key-value system
        Bundle bundle = new Bundle();
        bundle.putString("param1", message);
        bundle.putString("param2", okText);
        bundle.putString("cancel", cancelText);
        bundle.putInt("event_id_left", 2);
        bundle.putInt("event_id_right", eventId);
        // Set the bundle to the dialogFragment arguments
        dialogFragment.setArguments(bundle);
        // Not cancelable, so a back press or an outside tap does not dismiss it; the user has to
        // press a shown button.
        dialogFragment.setCancelable(false);
        dialogFragment.show(transaction, "CUSTOM_DIALOG_FRAGMENT");
    }

    public final void validateAndSubmit() {
        JsonObject properties = new JsonObject();
        JsonObject data = new JsonObject();
        // Check if all mandatory fields are properly filled
        String result = "";
        // An empty field marks the form invalid and switches to the error background, and nothing
        // is submitted.
        if (idEditText.getText().length() <= 0) {
            valid = false;
            idEditText.setBackgroundDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.edit_alcon_bg_error));
        } else {
            valid = true;
            idEditText.setBackgroundDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.edit_alcon_id_bg_normal));
            if (!Objects.requireNonNull(idEditText.getText()).toString().isEmpty()) {
                result = idEditText.getText().toString();
                // Pad the id with leading zeros to 10 digits
                int totalSize = 10;
                // Example: "12345" has length 5, so 5 zeros are prepended to give "0000012345".
                // Input of ten or more characters is left as is. The padded value is written back
                // so the user sees it.
                int numberOfCharRequired = totalSize - result.length();
                if (numberOfCharRequired > 0) {
                    StringBuffer zeroBuffer = new StringBuffer();
                    for (int i = 0; i < numberOfCharRequired; i++) {
                        zeroBuffer.append("0");
                    }
                    result = zeroBuffer + result;
                    idEditText.setText(result);
                    idEditText.invalidate();
                }
            }
        }

        if (valid) { // Run the validation on the current looper
            // Looper.myLooper() is the calling thread's looper, so this must run on a looper
            // thread such as the main thread in a click. The posted task runs after the current
            // call returns, by which point the loading dialog has already been requested.
            Handler handler = new Handler(Looper.myLooper());
            loadingDialog.show();
            handler.post(new ValidationTask(this, data, result, properties));
        }
    }
}
