/*
 * Shows the success layout, whose login view gets a ClickHandler built with this fragment as its
 * listener. onAttach keeps the host as authenticationListener when it implements
 * OnAuthenticationClicked. AuthenticationActivity finds this fragment by its class name and
 * ignores back presses while it is visible.
 */
package com.example.pandora.authentication;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alcon.fitscan.R;
import com.example.pandora.baseclasses.BaseFragment;

import unnamed.ClickHandler;

public class SuccessDialogFragment extends BaseFragment {

    /**
     * Stays null when the host activity does not implement OnAuthenticationClicked.
     */
    public OnAuthenticationClicked authenticationListener;

    public SuccessDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_success_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new handler is attached each time the view is created, so it always refers to this
        // fragment instance.
        view.findViewById(R.id.login).setOnClickListener(new ClickHandler(0, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnAuthenticationClicked)
            authenticationListener = (OnAuthenticationClicked) context;
    }
}
