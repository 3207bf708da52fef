/*
 * Dialog fragment that shows an HTML-formatted message with up to two buttons, OK and cancel, and
 * reports clicks to an OnCustomDialogClickListener. newInstance stores the message, captions and
 * listener in the arguments bundle. onCreate reads them back, also when the system recreates the
 * fragment, and onViewCreated binds them to the inflated layout, hiding any button whose caption
 * is null or empty. Each visible button dismisses the dialog and then calls the listener with
 * dialog id 0.
 */
package com.example.pandora.baseclasses;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.alcon.fitscan.R;

import unnamed.DialogButtonClickListener;

/***
 * Custom Dialog Fragment With Types
 * Message,Ok(Action) & Cancel Buttons
 * */
public class CustomDialogFragment extends BaseDialogFragment {
    /**
     * Click Listener
     * If Ok Or Cancel Is Clicked
     */
    public static final String LISTENER = "listener";
    /**
     * newInstance writes these argument keys and onCreate reads them, so the two must stay in
     * step.
     */
    private static final String ARG_MSG = "param1";
    private static final String ARG_OK = "param2";
    private static final String ARG_CANCEL = "cancel";
    /**
     * onCreate overwrites this from the arguments, replacing anything set earlier through
     * setListener. When it is null, clicks only dismiss the dialog.
     */
    OnCustomDialogClickListener listener;
    private String mMessage;
    private String mOK;
    private String mCancel;

    /**
     * Public so the system can recreate the dialog; create instances through newInstance, which
     * fills the arguments onCreate reads.
     */
    public CustomDialogFragment() {
    }

    public static void onCancelClick(CustomDialogFragment dialog, View view) {
        dialog.handleCancelClick(view);
    }

    public static void onOkClick(CustomDialogFragment dialog, View view) {
        dialog.handleOkClick(view);
    }

    /**
     * Dismisses first, then reports id 0; a null listener means the click only closes the dialog.
     */
    private void handleOkClick(View v) {
        dismiss();
        if (listener != null)
            listener.onOkButtonClicked(0);
    }

    private void handleCancelClick(View v) {

        dismiss();
        if (listener != null)
            listener.onCancelButtonClicked(0);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param message | Message
     * @param ok      | Ok Button Text
     * @param cancel  | Cancel Button Text
     * @return A new instance of fragment CustomDialogFragment.
     */
    public static CustomDialogFragment newInstance(String message, String ok, String cancel, OnCustomDialogClickListener listener) {
        CustomDialogFragment fragment = new CustomDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MSG, message);
        args.putString(ARG_OK, ok);
        args.putString(ARG_CANCEL, cancel);
        // The listener is stored as a Serializable, so it must be serializable for the arguments
        // to be saved with the activity state.
        args.putSerializable(LISTENER, listener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mMessage = getArguments().getString(ARG_MSG);
            mOK = getArguments().getString(ARG_OK);
            mCancel = getArguments().getString(ARG_CANCEL);
            listener = (OnCustomDialogClickListener) getArguments().getSerializable(LISTENER);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_custom_dialog, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Runs after super.onStart has shown the dialog, so its window exists; the width
            // becomes the full screen and the height wraps the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        AppCompatTextView message = view.findViewById(R.id.message);
        // The message is parsed as HTML, so tags such as <b> are rendered and literal angle
        // brackets must be escaped. This overload of fromHtml needs API 24 or later.
        message.setText(Html.fromHtml(mMessage, Html.FROM_HTML_MODE_COMPACT));


        AppCompatButton okBtn = view.findViewById(R.id.ok);
        // A null or empty caption hides the button with GONE, which also removes its space in the
        // layout.
        if (mOK != null && mOK.length() > 0) {

            okBtn.setText(mOK);
            okBtn.setOnClickListener(new DialogButtonClickListener(this, 0));
        } else {
            okBtn.setVisibility(View.GONE);
        }


        AppCompatButton cancelBtn = view.findViewById(R.id.cancel);
        if (mCancel != null && mCancel.length() > 0) {

            cancelBtn.setText(mCancel);
            cancelBtn.setOnClickListener(new DialogButtonClickListener(this, 1));
        } else {
            cancelBtn.setVisibility(View.GONE);
        }

    }

    /**
     * Takes effect only after onCreate has run, since onCreate replaces the field from the
     * arguments.
     */
    public void setListener(OnCustomDialogClickListener listener) {
        this.listener = listener;
    }
}
