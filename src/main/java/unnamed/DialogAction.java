/*
 * Routes both dialog buttons first by the runtime type of target and then by kind, so one class
 * serves the web view, home, new order and manual order screens. The checks are separate ifs
 * rather than else branches, so every action that applies runs. Kinds and targets that match
 * nothing have no effect.
 */
package unnamed;

import com.alcon.fitscan.R;
import com.example.pandora.authentication.WebViewActivity;
import com.example.pandora.baseclasses.ExitActivity;
import com.example.pandora.baseclasses.OnCustomDialogClickListener;
import com.example.pandora.baseclasses.URLS;
import com.example.pandora.home.PandoraHomeActivity;
import com.example.pandora.home.ui.manual_order.ManualOrderFragment;
import com.example.pandora.home.ui.new_order.NewOrderFragment;

import java.util.Map;

/**
 * The answer to a custom dialog, for the screen held as target; kind tells the dialogs of one
 * screen apart. Web view screen: OK closes it. Home: 1 not able to connect (retry / contact us),
 * 2 no service and 5 token expired (OK signs out), 3 clear the cart, 4 exit the app. New order:
 * 2 changing the account clears the cart. Manual order: 6 leave and 1 go to the cart drop the
 * pending selections first, 3 go to the cart. Dialogs that only inform do nothing more.
 */
public final class DialogAction implements OnCustomDialogClickListener {
    public final int kind;
    public final Object target;

    public DialogAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Same as the first constructor with the arguments swapped, so callers may pass them in either
     * order.
     */
    public DialogAction(Object target, int kind) {
        this(kind, target);
    }

    @Override
    public void onOkButtonClicked(int dialogId) {
        // A web view target closes on OK whatever its kind.
        if (target instanceof WebViewActivity) ((WebViewActivity) target).finish();
        if (target instanceof PandoraHomeActivity) {
            PandoraHomeActivity activity = (PandoraHomeActivity) target;
            // Kind 1 retries loading the country data.
            if (kind == 1) activity.loadCountryData();
            if (kind == 2 || kind == 5) activity.showLogOut();
            if (kind == 3) activity.clearCart();
            if (kind == 4) ExitActivity.exit(activity);
        }
        // Only kinds 1 and 6 clear the selection map before moving on; the cast expects the
        // LiveData to hold a Map.
        if (target instanceof ManualOrderFragment && (kind == 1 || kind == 6)) {
            ManualOrderFragment fragment = (ManualOrderFragment) target;
            ((Map) fragment.viewModel.getSelectedLensPowersArray().getValue()).clear();
            if (kind == 6) fragment.handleBackPress();
            else fragment.proceedToCheckout();
        }
    }

    @Override
    public void onCancelButtonClicked(int dialogId) {
        // Cancel on kind 1 opens the contact-us page taken from the view model's URLS, titled with
        // SB_CONTACT_US.
        if (target instanceof PandoraHomeActivity && kind == 1) {
            PandoraHomeActivity activity = (PandoraHomeActivity) target;
            URLS urls = (URLS) activity.viewModel.getUrls().getValue();
            activity.openWebView(urls.getContactUs(), activity.getString(R.string.SB_CONTACT_US));
        }
        // Cancel on a new order target clears the cart and opens the account list, whatever the
        // kind.
        if (target instanceof NewOrderFragment) {
            PandoraHomeActivity activity = (PandoraHomeActivity) ((NewOrderFragment) target).hostActivity;
            activity.clearCart();
            activity.openCommercialAccount();
        }
        // Kind 3's cancel goes to checkout without clearing the selections, unlike OK on kind 1.
        if (target instanceof ManualOrderFragment && kind == 3) ((ManualOrderFragment) target).proceedToCheckout();
    }
}
