/*
 * Retrofit Callback whose kind chooses the screen and how target is cast: 0 a MultiTypeHolder
 * wrapping an OktaLoginFragment, 1 an OrderSummaryFragment, 2 a MultiRoleHandler whose target is a
 * SelectAddressFragment, 3 a SelectAddressFragment, and any other value a StateHolder. A target of
 * the wrong type for its kind throws ClassCastException when the call completes. Outcomes are
 * reported by setting state codes such as 2, 3, 5 and 6 on the fragment's state fields and by
 * dismissing dialogs.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.alcon.fitscan.R;
import com.example.pandora.api_consumption.axon_api.pojo_classes.ShipTo;
import com.example.pandora.api_consumption.pojo_class.AddressesPojo;
import com.example.pandora.api_consumption.pojo_class.ECPUser;
import com.example.pandora.api_consumption.pojo_class.ECPUserPojo;
import com.example.pandora.api_consumption.pojo_class.MyOrderItem;
import com.example.pandora.authentication.OktaLoginFragment;
import com.example.pandora.baseclasses.Utils;
import com.example.pandora.home.PandoraHomeActivity;
import com.example.pandora.home.ui.order_history.OrderSummaryFragment;
import com.example.pandora.home.ui.profile.SelectAddressFragment;
import com.example.pandora.tutorial.OnBoardingActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResponseCallback implements Callback {
   public final int kind;
   public final Object target;

   public ResponseCallback(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onFailure(Call call, Throwable error) {
      // 3 is the failure code for kind 2 and the default kind; kind 3 reports 2, and kind 1 uses 5
      // only for connection errors.
      Integer state = 3;
      switch(this.kind) {
      case 0:
         OktaLoginFragment.getProfileFailureDialog((OktaLoginFragment)((MultiTypeHolder)this.target).value).dismiss();
         break;
      case 1:
         OrderSummaryFragment fragment = (OrderSummaryFragment)this.target;
         OrderSummaryFragment.getProgressDialog(fragment).dismiss();
         fragment.clearOrdersAndShowEmpty();
         // The check is case-sensitive, so only a lowercase "connect" in the error's text sets 5;
         // otherwise loadingState is left unchanged after the empty view is shown.
         if (error.toString().contains("connect")) {
            state = 5;
            fragment.loadingState.setValue(state);
         }
         break;
      case 2:
         ((SelectAddressFragment)((MultiRoleHandler)this.target).target).stateData.setValue(state);
         break;
      case 3:
         ((SelectAddressFragment)this.target).stateData.setValue(2);
         break;
      default:
         ((StateHolder)this.target).fragment.saveState.setValue(state);
      }
   }

   @Override
   public final void onResponse(Call call, Response response) {
      // 2 is the success code for kind 3 and the default kind.
      Integer state = 2;
      StringBuffer errorText;
      switch(this.kind) {
      case 0:
         // A null body, which includes any unsuccessful response, signs the user out instead of
         // storing a profile.
         if (response.body() != null) {
            ECPUser.getInstance().setProfile(((ECPUserPojo)response.body()).profile);
            OktaLoginFragment loginFragment = (OktaLoginFragment)((MultiTypeHolder)this.target).value;
            Intent intent = loginFragment.requireActivity().getIntent();
            // With IS_JUST_CLOSE set to true, no activity is started and the activity only
            // finishes.
            if (intent == null || !intent.getBooleanExtra("IS_JUST_CLOSE", false)) {
               SharedPreferences preferences = loginFragment.requireActivity().getApplicationContext().getSharedPreferences("MyPref", 0);
               // Home opens only when onboarding is done and the stored version is at least 70; a
               // missing version reads as -1, and version 69 also goes to onboarding.
               if (preferences.getBoolean("is_on_boarded", false) && preferences.getInt("version", -1) >= 70) {
                  intent = new Intent(loginFragment.requireActivity(), PandoraHomeActivity.class);
               } else {
                  intent = new Intent(loginFragment.requireActivity(), OnBoardingActivity.class);
               }

               loginFragment.startActivity(intent);
            }

            loginFragment.requireActivity().finish();
         } else {
            OktaLoginFragment loginFragment = (OktaLoginFragment)((MultiTypeHolder)this.target).value;
            int defaultCode = OktaLoginFragment.DEFAULT_CODE;
            loginFragment.resumeSignOut();
         }

         // This dismiss runs on both the profile and the sign-out paths.
         OktaLoginFragment.getProfileResponseDialog((OktaLoginFragment)((MultiTypeHolder)this.target).value).dismiss();
         break;
      case 1:
         OrderSummaryFragment ordersFragment = (OrderSummaryFragment)this.target;
         // Orders are cleared first, so a repeated fetch does not add duplicates.
         ordersFragment.orderHistoryViewModel.clearAllOrders();
         if (response.isSuccessful() && response.body() != null && ((ArrayList)response.body()).size() > 0) {
            ArrayList orders = (ArrayList)response.body();
            // Orders are sorted ascending by the OrderDateKey(0) key and then added from last to
            // first, so the view model receives them in descending key order.
            orders.sort(Comparator.comparing(new OrderDateKey(0)));

            for(int index = orders.size() - 1; index >= 0; --index) {
               MyOrderItem item = (MyOrderItem)orders.get(index);
               ordersFragment.orderHistoryViewModel.addOrderItem(item);
            }
         }

         boolean hasOrders;
         if (ordersFragment.orderHistoryViewModel.getMyAllOrders().getValue() != null) {
            hasOrders = true;
         } else {
            hasOrders = false;
         }

         boolean notEmpty;
         if (((ArrayList)ordersFragment.orderHistoryViewModel.getMyAllOrders().getValue()).size() > 0) {
            notEmpty = true;
         } else {
            notEmpty = false;
         }

         // The list and its adapter are shown only when at least one order is stored; otherwise
         // clearOrdersAndShowEmpty runs.
         if (hasOrders & notEmpty) {
            ordersFragment.emptyView.setVisibility(View.GONE);
            ordersFragment.orderList.setVisibility(View.VISIBLE);
            ordersFragment.orderList.setAdapter(new OrderHistoryAdapter(ordersFragment.orderHistoryViewModel, ordersFragment.requireContext()));
         } else {
            ordersFragment.clearOrdersAndShowEmpty();
         }

         OrderSummaryFragment.getProgressDialog(ordersFragment).dismiss();
         break;
      case 2:
         // Only a successful response with ship_tos reaches the break at 677; every other response
         // falls through to the error path below.
         if (response.isSuccessful()) {
            AddressesPojo addresses = (AddressesPojo)response.body();
            Objects.requireNonNull(addresses);
            if (addresses.ship_tos != null) {
               ECPUser.getInstance().setShipToList(((AddressesPojo)response.body()).ship_tos);
               MultiRoleHandler handler = (MultiRoleHandler)this.target;
               ((SelectAddressFragment)handler.target).getClass();
               ArrayList filtered = new ArrayList();
               Iterator iterator = ECPUser.getInstance().getShipToList().iterator();

               while(iterator.hasNext()) {
                  ShipTo shipTo = (ShipTo)iterator.next();
                  // Only ship-to ids starting with "1" or "01" are kept: "0123" stays, while
                  // "0023" and "2001" are dropped.
                  if (shipTo.getShipTo().startsWith("1") || shipTo.getShipTo().startsWith("01")) {
                     filtered.add(shipTo);
                  }
               }

               // The filtered list replaces the full list stored above, so ECPUser keeps only the
               // matching ship-tos.
               ECPUser.getInstance().setShipToList(filtered);
               ((SelectAddressFragment)handler.target).userData.setValue(ECPUser.getInstance());
               ECPUser user = (ECPUser)((SelectAddressFragment)handler.target).userData.getValue();
               Objects.requireNonNull(user);
               // No surviving ship-to sets state 6; otherwise only the wrong-address text is set
               // and the state is left as it is.
               if (user.getShipToList().size() == 0) {
                  ((SelectAddressFragment)handler.target).stateData.setValue(6);
               } else {
                  SelectAddressFragment addressFragment = (SelectAddressFragment)handler.target;
                  addressFragment.wrongAddressView.setText(addressFragment.getString(R.string.WRONG_ADDRESS));
               }
               break;
            }
         }

         MultiRoleHandler addressHandler = (MultiRoleHandler)this.target;
         SelectAddressFragment selectFragment = (SelectAddressFragment)addressHandler.target;
         // The fixed message is the fallback, replaced when an error body can be read and parsed.
         selectFragment.errorMessage = selectFragment.getString(R.string.WRONG_ADDRESS_CONTACT);

         try {
            // A successful response without ship_tos has no error body and keeps the fixed message.
            if (response.errorBody() != null) {
               ((SelectAddressFragment)((MultiRoleHandler)this.target).target).errorMessage = Utils.getErrorText(response.errorBody().string(), ((SelectAddressFragment)((MultiRoleHandler)this.target).target).requireContext());
            }
         } catch (IOException e) {
            // A read failure keeps the fixed message, and state 5 is still set.
            e.printStackTrace();
         }

         ((SelectAddressFragment)addressHandler.target).stateData.setValue(5);
         break;
      case 3:
         ((SelectAddressFragment)this.target).stateData.setValue(state);
         break;
      default:
         // A failure builds a fresh StringBuffer from the parsed error body; any exception, such
         // as a null errorBody, leaves it empty, and state 3 is set either way.
         if (response.isSuccessful()) {
            ((StateHolder)this.target).fragment.saveState.setValue(state);
         } else {
            ((StateHolder)this.target).fragment.errorMessage = new StringBuffer();

            try {
               errorText = ((StateHolder)this.target).fragment.errorMessage;
               errorText.append(Utils.getErrorText(response.errorBody().string(), ((StateHolder)this.target).fragment.requireContext()));
            } catch (Exception ignored) {
            }

            ((StateHolder)this.target).fragment.saveState.setValue(3);
         }
      }

   }
}
