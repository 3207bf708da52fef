/*
 * Data flows from viewModel.updateTerritoryList, through the territory-list LiveData, into
 * accountList, and the search watcher then narrows it by the typed text. A separate LiveData
 * drives the shared progress dialog while the list loads. Both observers use the view's lifecycle
 * and are registered before the request is made.
 */
package com.example.pandora.home.ui.commercial_account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alcon.fitscan.R;
import com.example.pandora.api_consumption.commercial_account.CommercialAccount;
import com.example.pandora.home.BaseHomeFragment;
import com.example.pandora.home.PandoraHomeActivity;

import java.util.ArrayList;

import unnamed.CommercialAccountAdapter;
import unnamed.MultiTextWatcher;

/**
 * The sales rep's commercial accounts: those of the first territory of the territory list of the
 * user id given as param1, searched by sold-to number. Choosing one makes it the selected account
 * and goes back to the new-order screen.
 */
public class CommercialAccountFragment extends BaseHomeFragment {

    public View emptyMessage;
    public View clearText;
    public AppCompatEditText searchText;
    /** Every account of the territory; filteredList holds those the search shows. */
    public ArrayList<CommercialAccount> accountList = new ArrayList<>();
    public ArrayList<CommercialAccount> filteredList = new ArrayList<>();
    public CommercialAccountAdapter mCommercialAccountAdapter;

    @Override
    public boolean needsTokenCheck() {
        return true;
    }

    @Override
    public void handleBackPress() {
        ((PandoraHomeActivity) hostActivity).defaultBackPress();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_commercial_account, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.setBackEnable(true);
        emptyMessage = view.findViewById(R.id.empty_message);
        clearText = view.findViewById(R.id.clear_text);
        searchText = view.findViewById(R.id.search_text);
        // Kept in a local so the territory observer can run the same watcher again after each
        // reload.
        MultiTextWatcher searchWatcher = new MultiTextWatcher(1, this);
        searchText.addTextChangedListener(searchWatcher);
        // Setting "" goes through the text watcher like any other edit, so clearing the box also
        // resets the filter.
        clearText.setOnClickListener(v -> searchText.setText(""));

        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter is given the fragment itself rather than a list.
        mCommercialAccountAdapter = new CommercialAccountAdapter(this);
        list.setAdapter(mCommercialAccountAdapter);

        viewModel.getIsTerritoryListUpdating().observe(getViewLifecycleOwner(), updating -> {
            // The value is cast to Boolean, so a null value here throws.
            if ((Boolean) updating) progressDialog.show();
            else progressDialog.dismiss();
        });
        // The territory list passed in is not used; the accounts are read from the view model
        // instead.
        viewModel.getTerritoryList().observe(getViewLifecycleOwner(), territoryList -> {
            // A fresh copy, so filtering on this screen never changes the view model's own list.
            accountList = new ArrayList<>(viewModel.getCommercialAccounts());
            // The text in the search box is applied again to the new list.
            searchWatcher.onTextChanged(searchText.getText(), 0, 0, 0);
        });
        // The user id the home screen hands on as param1 names the sales rep to the territory service.
        viewModel.updateTerritoryList(requireArguments().getString("param1"));
    }

    /** Shows filteredList anew. */
    public void refreshAccounts() {
        // Redraws every row; no per-item change is reported.
        mCommercialAccountAdapter.notifyDataSetChanged();
    }
}
