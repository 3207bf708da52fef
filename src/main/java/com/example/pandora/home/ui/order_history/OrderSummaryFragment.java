/*
 * Drives an order-history screen: it sets a linear layout manager on the list, hides the back icon
 * and the empty view, and underlines a link for orders that can't be found. Each resume shows the
 * progress dialog and posts a check that either reports no network or asks the host activity's
 * session client to refresh the token, passing this fragment to the callback. Results come back
 * through loadingState, whose observer closes the progress dialog and shows a no-network dialog
 * for code 5. If the refresh call throws, the orders are cleared and the empty view is shown.
 */
package com.example.pandora.home.ui.order_history;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alcon.fitscan.R;
import com.example.pandora.baseclasses.Utils;
import com.example.pandora.baseclasses.models.OrderHistoryViewModel;
import com.example.pandora.home.BaseHomeFragment;
import com.example.pandora.home.PandoraHomeActivity;

import unnamed.ClickHandler;
import unnamed.DefaultDialogListener;
import unnamed.LiveDataHolder;
import unnamed.MultiRoleWrapper;
import unnamed.MultiTypeHolder;

public class OrderSummaryFragment extends BaseHomeFragment {
  public View emptyView;
  public RecyclerView orderList;
  /**
   * Starts at the idle value -1, so nothing is handled until some other code is set.
   */
  public final LiveDataHolder loadingState = new LiveDataHolder(-1);
  public OrderHistoryViewModel orderHistoryViewModel;

  @Override
  public boolean needsTokenCheck() {
    return true;
  }

  @Override
  public void handleBackPress() {
    ((PandoraHomeActivity) hostActivity).defaultBackPress();
  }

  public OrderSummaryFragment() {}

  /**
   * Static accessor for the inherited progressDialog, for code that holds only a fragment
   * reference.
   */
  public static Dialog getProgressDialog(OrderSummaryFragment fragment) {
    return fragment.progressDialog;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {}
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The view model is fetched here, so clearOrdersAndShowEmpty can reach it only after
    // onCreateView has run.
    orderHistoryViewModel =
        new MultiRoleWrapper(this)
            .getOrCreateViewModel(OrderHistoryViewModel.class);
    return inflater.inflate(R.layout.order_summary_item_list, container, false);
  }

  @Override
  public void onResume() {
    super.onResume();
    // The dialog is shown at once and the network check is posted to this thread's queue, so the
    // check runs after onResume returns rather than inside it.
    this.progressDialog.show();
    final Handler handler = new Handler();
    handler.post(
        new Runnable() {
          @Override
          public void run() {
            // A fragment detached before the posted check ran has no activity to ask.
            if (isAdded()) checkNetworkAndRefreshToken();
          }
        });
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    View backIcon = view.findViewById(R.id.back_button);
    backIcon.setVisibility(View.GONE);

    emptyView = view.findViewById(R.id.order_summary_empty_view);
    emptyView.setVisibility(View.GONE);
    AppCompatTextView header = view.findViewById(R.id.header_title);
    header.setText(R.string.SB_ORDER_HISTORY);

    loadingState.observe(
        getViewLifecycleOwner(), loadingState -> onLoadingStateChanged((Integer) loadingState));

    AppCompatTextView orderNotFound = view.findViewById(R.id.order_not_found);
    orderNotFound.setOnClickListener(new ClickHandler(5, this));
    // ORing in the underline flag keeps the paint flags the view already has.
    orderNotFound.setPaintFlags(orderNotFound.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    orderNotFound.setText(R.string.CANT_FIND_ORDER);

    orderList = view.findViewById(R.id.list);
    // findViewById returns null when the layout has no view with this id, so the layout manager is
    // set only if the list exists.
    if (orderList != null) {
      Context context = orderList.getContext();
      orderList.setLayoutManager(new LinearLayoutManager(context));
    }
  }

  public void onLoadingStateChanged(Integer loadingState) {
    // -1 is the idle value; any other value is a result that is handled once
    if (loadingState == -1) {
      return;
    }
    if (this.progressDialog.isShowing()) {
      this.progressDialog.dismiss();
    }
    // Resetting to -1 before the switch leaves the holder idle, so this result is not handled
    // twice; when the observer receives that -1 it returns at the top.
    this.loadingState.setValue(-1);
    switch (loadingState) {
      case 5: // no network connection
        showCustomDialog(
            new DefaultDialogListener(),
            getString(R.string.NO_INTERNET_CONNECTION),
            getString(R.string.OK),
            null);
    }
  }

  /**
   * Relies on emptyView and orderList having been found in onViewCreated.
   */
  public void clearOrdersAndShowEmpty() {
    orderHistoryViewModel.clearAllOrders();
    emptyView.setVisibility(View.VISIBLE);
    orderList.setVisibility(View.GONE);
  }

  private void checkNetworkAndRefreshToken() {
    if (!Utils.isNetworkConnected(requireActivity())) {
      // The progress dialog from onResume is closed before the no-network dialog is shown, so the
      // two do not stack.
      if (this.progressDialog.isShowing()) {
        this.progressDialog.dismiss();
      }
      showCustomDialog(
          new DefaultDialogListener(),
          getString(R.string.NO_INTERNET_CONNECTION),
          getString(R.string.OK),
          null);
    } else {
      try {
        hostActivity
            .getOktaManagerObject()
            .getSessionClient()
            .refreshToken(new MultiTypeHolder(12, this));
      } catch (Exception e) {
        // Any exception while getting the session client or starting the refresh lands here: the
        // orders are cleared, the empty view is shown and the progress dialog is closed.
        e.printStackTrace();
        clearOrdersAndShowEmpty();
        progressDialog.dismiss();
      }
    }
  }
}
