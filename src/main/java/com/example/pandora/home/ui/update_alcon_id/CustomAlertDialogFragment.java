package com.example.pandora.home.ui.update_alcon_id;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.alcon.fitscan.R;
import com.example.pandora.baseclasses.OnCustomDialogClickListener;

import unnamed.DialogClickListener;

/**
 * Dialog with a message and up to two buttons. Its texts and event ids come from the argument keys
 * "param1", "param2", "cancel", "event_id_left" and "event_id_right".
 */
public class CustomAlertDialogFragment extends DialogFragment {
    public String message, okText, cancelText;
    public static final int DEFAULT_EVENT_ID = 0;
    public OnCustomDialogClickListener listener;
    public AppCompatButton okButton, cancelButton;
    public int leftEventId, rightEventId;
    /***
     * Attach the component that would listen to click events
     * @param context
     */
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host is used as listener only if it implements OnCustomDialogClickListener;
        // otherwise listener stays null.
        if (context instanceof OnCustomDialogClickListener) {
            this.listener = (OnCustomDialogClickListener) context;
        }
    }

    /***
     * Remove listener attached after use
     */
    @Override
    public final void onDetach() {
        // Dropping the reference on detach keeps the fragment from holding on to the activity
        // after it is gone.
        super.onDetach();
        if (this.listener != null) {
            this.listener = null;
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate this UI to show as a dialog fragment
        return inflater.inflate(R.layout.fragment_custom_dialog, container, false);
    }
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Retrieve the strings
        if (getArguments() != null) {
            // With no arguments the texts stay null and both event ids keep 0, not the -1 fallback
            // used when a key is missing.
            message = getArguments().getString("param1", null);
            okText = getArguments().getString("param2", null);
            cancelText = getArguments().getString("cancel", null);
            leftEventId = getArguments().getInt("event_id_left", -1);
            rightEventId = getArguments().getInt("event_id_right", -1);
        }
        // Set the message to the text
        AppCompatTextView textView = view.findViewById(R.id.message);
        textView.setText(message);

        // Set the button text and handle click events
        okButton = view.findViewById(R.id.ok);
        // A null or empty label hides the button, so a dialog built with both labels empty shows
        // no buttons at all.
        if (okText != null && okText.length() > 0) {
            okButton.setText(okText);
            // The second argument differs per button: 0 here, 1 for cancel.
            okButton.setOnClickListener(new DialogClickListener(this, 0));
        } else {  // Let the button be hidden if no button strings provided
            okButton.setVisibility(View.GONE);
        }
        // Set the button text and handle click events
        cancelButton = view.findViewById(R.id.cancel);
        if (cancelText != null && cancelText.length() > 0) {
            cancelButton.setText(cancelText);
            cancelButton.setOnClickListener(new DialogClickListener(this, 1));
        } else {  // Let the button be hidden if no button strings provided
            cancelButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog. The window only gets its
        // size once the dialog exists, hence onStart.
        if (dialog != null) { // Full width, height wraps the content
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }
}
