package unnamed;

import android.view.View;

import com.alcon.fitscan.R;
import com.example.pandora.baseclasses.URLS;
import com.example.pandora.home.PandoraHomeActivity;
import com.example.pandora.home.ui.new_order.OrderAlertDialogNew;
import com.example.pandora.home.ui.update_alcon_id.CustomAlertDialogFragment;

import java.util.Objects;

/**
 * Action 0 switches the home activity to the new-order tab, 1 acts as a back press, and any other
 * value opens the contact-us page. On a CustomAlertDialogFragment, action 0 (OK) and 1 (cancel) pass
 * the alert's left and right event ids to its listener, then close the alert.
 */
public final class DialogClickListener implements View.OnClickListener {
   public final int action;
   public final OrderAlertDialogNew host;
   public final CustomAlertDialogFragment alert;

   public DialogClickListener(OrderAlertDialogNew host, int action) {
      this.action = action;
      this.host = host;
      this.alert = null;
   }

   public DialogClickListener(CustomAlertDialogFragment alert, int action) {
      this.action = action;
      this.host = null;
      this.alert = alert;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      OrderAlertDialogNew dialog = this.host;
      if (alert != null) {
         if (alert.listener != null) {
            if (action == 0) alert.listener.onOkButtonClicked(alert.leftEventId);
            else alert.listener.onCancelButtonClicked(alert.rightEventId);
         }
         alert.dismiss();
         return;
      }
      switch(action) {
      case 0:
         ((PandoraHomeActivity)dialog.hostActivity).selectNewOrderTab();
         break;
      case 1:
         dialog.requireActivity().onBackPressed();
         break;
      default:
         HomeActivityHost activityHost = dialog.hostActivity;
         // The URLs must already be loaded; requireNonNull throws if the view model holds none.
         URLS urls = (URLS)dialog.viewModel.getUrls().getValue();
         Objects.requireNonNull(urls);
         String contactUs = urls.getContactUs();
         String title = dialog.getString(R.string.SB_CONTACT_US);
         ((PandoraHomeActivity)activityHost).openWebView(contactUs, title);
      }

   }
}
