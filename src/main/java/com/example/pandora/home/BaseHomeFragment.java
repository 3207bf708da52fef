/*
 * Base class for the screens shown inside the home activity. It keeps a reference to the host
 * while attached. On view creation it takes the view model shared with the activity, turns back
 * handling off and binds the header views and back button. It listens for the activity's restart
 * signal, and after a restart it can re-check the session's access token, asking the host to show
 * the token-expired dialog when needed.
 */
package com.example.pandora.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelStoreOwner;

import com.alcon.fitscan.R;
import com.example.pandora.baseclasses.BaseFragment;
import com.example.pandora.baseclasses.models.HomeActivityViewModel;
import com.okta.oidc.util.AuthorizationException;

import unnamed.MultiRoleWrapper;
import unnamed.PostedTask;
import unnamed.ResultCallback;
import unnamed.HomeActivityHost;
import unnamed.ClickHandler;
import unnamed.HomeFragmentContract;

public abstract class BaseHomeFragment extends BaseFragment implements HomeFragmentContract {

    /**
     * Set only while attached to a context that implements HomeActivityHost; it is null before
     * attach, after detach, or under any other host.
     */
    public HomeActivityHost hostActivity;
    public HomeActivityViewModel viewModel;
    public AppCompatImageView backButton;

    public AppCompatTextView headerTitle;
    public AppCompatImageView deleteButton;

    public final static int INITIAL_VALUE = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The instanceof test means an unrelated host leaves the field null instead of failing
        // with a ClassCastException.
        if (context instanceof HomeActivityHost)
            hostActivity = (HomeActivityHost) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (hostActivity != null)
            hostActivity = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Keyed to the activity, the same owner PandoraHomeActivity passes, so both read and write
        // one set of home state.
        viewModel = new MultiRoleWrapper((ViewModelStoreOwner) requireActivity()).getOrCreateViewModel(HomeActivityViewModel.class);
        // Each screen starts with back disabled; while it stays false, the activity's
        // onBackPressed shows the exit dialog instead of calling handleBackPress.
        viewModel.setBackEnable(false);

        headerTitle = view.findViewById(R.id.header_title);
        deleteButton = view.findViewById(R.id.delete_button);

        // Observed for the view's life: the screen shown answers a restart, not one left behind.
        viewModel.onRestart().observe(getViewLifecycleOwner(), new ResultCallback(2, this));

        backButton = view.findViewById(R.id.back_button);
        if (backButton != null) {
            backButton.setOnClickListener(new ClickHandler(1, this));
        }
    }

    public static void handleRestart(BaseHomeFragment fragment, Boolean isRestart) {
        // Only a true value acts; the reset below to FALSE comes back through this method as a
        // no-op.
        if (isRestart) {
            // The signal is reset before any work, because LiveData replays its last value to each
            // new observer; leaving it true would repeat the check on every new view.
            fragment.viewModel.onRestart().setValue(Boolean.FALSE);
            if (fragment.needsTokenCheck()) {
                fragment.progressDialog.show();
                // Posting to the current looper lets the progress dialog show before the queued
                // work runs.
                new Handler(Looper.myLooper()).post(new PostedTask(1, fragment));
            }
        }
    }

    public static void checkTokenExpired(BaseHomeFragment fragment) {
        // Dismissed first, so the dialog opened in handleRestart closes even on the early return
        // below.
        fragment.progressDialog.dismiss();
        // A fragment detached before the posted check ran has no host to ask.
        if (fragment.hostActivity == null)
            return;
        try {
            // The cast below needs the host to be PandoraHomeActivity, not only a
            // HomeActivityHost.
            if (fragment.hostActivity.getOktaManagerObject().getSessionClient().getTokens().isAccessTokenExpired()) {
                ((PandoraHomeActivity) fragment.hostActivity).showTokenExpiredDialog();
            }
        } catch (AuthorizationException e) {
            // A failure to read the tokens is handled the same way as an expired token.
            fragment.progressDialog.dismiss();
            ((PandoraHomeActivity) fragment.hostActivity).showTokenExpiredDialog();
            e.printStackTrace();
        }
    }
}
