package unnamed;

import android.view.View;

import com.alcon.fitscan.R;
import com.example.pandora.baseclasses.URLS;
import com.example.pandora.home.PandoraHomeActivity;
import com.example.pandora.home.ui.new_order.OrderAlertDialogNew;

import java.util.Objects;

/**
 * Action 0 switches the home activity to the new-order tab, 1 acts as a back press, and any other
 * value opens the contact-us page.
 */
public final class DialogClickListener implements View.OnClickListener {
   public final int action;
   public final OrderAlertDialogNew host;

   public DialogClickListener(OrderAlertDialogNew host, int action) {
      this.action = action;
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      OrderAlertDialogNew dialog = this.host;
      int defaultPosition;
      switch(action) {
      case 0:
         defaultPosition = OrderAlertDialogNew.DEFAULT_POSITION;
         ((PandoraHomeActivity)dialog.hostActivity).selectNewOrderTab();
         break;
      case 1:
         defaultPosition = OrderAlertDialogNew.DEFAULT_POSITION;
         dialog.requireActivity().onBackPressed();
         break;
      default:
         defaultPosition = OrderAlertDialogNew.DEFAULT_POSITION;
         HomeActivityHost activityHost = dialog.hostActivity;
         // The URLs must already be loaded; requireNonNull throws if the view model holds none.
         URLS urls = (URLS)dialog.viewModel.getUrls().getValue();
         Objects.requireNonNull(urls);
         String contactUs = urls.getContactUs();
         String title = dialog.getString(R.string.SB_CONTACT_US);
         ((PandoraHomeActivity)activityHost).openWebPage(contactUs, title);
      }

   }
}
