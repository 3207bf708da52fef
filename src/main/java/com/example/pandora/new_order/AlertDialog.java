/*
 * Dialog fragment that shows the fragment_custom_dialog layout, created through newInstance, which
 * stores the given title in the fragment's arguments.
 */
package com.example.pandora.new_order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;

import com.alcon.fitscan.R;

public class AlertDialog extends DialogFragment {

    private AppCompatEditText mEditText;

    public AlertDialog() {
        // Empty constructor required for DialogFragment
    }

    /**
     * The title goes into arguments rather than a field, so it survives when the system recreates
     * the fragment through the empty constructor.
     */
    public static AlertDialog newInstance(String title) {
        AlertDialog frag = new AlertDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_dialog, container);
        return view;
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
