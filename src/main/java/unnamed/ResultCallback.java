/*
 * A single callback that serves several screens: mode picks the behaviour and owner is cast to
 * that mode's screen type. As a lifecycle Observer, mode 1 goes to splash routing, 2 to the home
 * restart handler, 3 to the manual-order cart badge, 5 to order-summary loading state and 6 to the
 * shopping-cart header. Any other mode goes to the ID update fragment's status handling. onFailure
 * and onSuccess ignore mode and take owner as a recognition fragment and as a version checker.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import com.alcon.fitscan.R;
import com.example.pandora.baseclasses.CheckPlayStoreAppVersion;
import com.example.pandora.baseclasses.SplashScreen;
import com.example.pandora.baseclasses.Utils;
import com.example.pandora.home.BaseHomeFragment;
import com.example.pandora.home.PandoraHomeActivity;
import com.example.pandora.home.ui.manual_order.ManualOrderFragment;
import com.example.pandora.home.ui.new_order.BaseRecognitionFragment;
import com.example.pandora.home.ui.order_history.OrderSummaryFragment;
import com.example.pandora.home.ui.shopping_cart.ShoppingCartFragment;
import com.example.pandora.home.ui.update_alcon_id.UpdateAlconIDFragment;

public final class ResultCallback implements FailureListener, Observer, SuccessListener {
    /**
     * owner must match the type this mode expects; a mismatch shows only as a ClassCastException
     * once an event arrives.
     */
    public final int mode;
    public final Object owner;

    public ResultCallback(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onFailure(Exception exception) {
        // The owner is always taken as a BaseRecognitionFragment, whatever the mode. The
        // processing view is hidden before the dialog is shown.
        BaseRecognitionFragment fragment = (BaseRecognitionFragment) this.owner;
        fragment.processingView.setVisibility(View.GONE);
        fragment.showCustomDialog(new DialogAction(fragment, 2), fragment.getString(R.string.NO_LENS_FOUND), fragment.getString(R.string.OK), null);
    }

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            default: {
                // Status codes: 2 resets the retry count, records the update through Utils and
                // shows the changed dialog. 4 resets statusValue and shows the expired-session
                // dialog, and 5 shows the no-internet dialog. Null and 0 only close the loading
                // dialog, and any other value counts as a failed attempt.
                Integer integer = (Integer) obj;
                UpdateAlconIDFragment updateAlconIDFragment = (UpdateAlconIDFragment) this.owner;
                updateAlconIDFragment.getClass();
                try {
                    // The loading dialog is closed before any code is examined, so every emitted
                    // value, including null, ends the loading state.
                    if (updateAlconIDFragment.loadingDialog.isShowing()) {
                        updateAlconIDFragment.loadingDialog.dismiss();
                    }
                    if (integer != null && integer == 2) {
                        updateAlconIDFragment.count = 0;
                        Utils.updatedAlconId(updateAlconIDFragment.requireContext(), true);
                        updateAlconIDFragment.showCustomDialog(updateAlconIDFragment.getString(R.string.ALCONID_CHANGED), updateAlconIDFragment.getString(R.string.SB_LOG_IN), null, 1);
                    } else {
                        if (integer != null && integer == 4) {
                            updateAlconIDFragment.statusValue.setValue(0);
                            ((PandoraHomeActivity) updateAlconIDFragment.listener).showTokenExpiredDialog();
                        }
                        else {
                            if (integer != null && integer == 5) {
                                updateAlconIDFragment.showCustomDialog(updateAlconIDFragment.getString(R.string.NO_INTERNET_CONNECTION),
                                        updateAlconIDFragment.getString(R.string.CANCEL), updateAlconIDFragment.getString(R.string.RETRY), 1);
                            } else if (integer != null && integer != 0) {
                                // The third failure counted since the last reset sets count back
                                // to 0 and shows the customer-care dialog with option 3; failures
                                // 1 and 2 show a retry dialog instead.
                                if (++updateAlconIDFragment.count >= 3) {
                                    updateAlconIDFragment.count = 0;
                                    updateAlconIDFragment.showCustomDialog(updateAlconIDFragment.getString(R.string.ALCONID_CUSTOMER_CARE),
                                            updateAlconIDFragment.getString(R.string.OK), updateAlconIDFragment.getString(R.string.RETRY), 3);
                                } else if (updateAlconIDFragment.buffer != null && updateAlconIDFragment.buffer.length() > 0) {
                                    String errorMessage = updateAlconIDFragment.buffer.toString();
                                    // A buffered message that mentions "host" is shown as the
                                    // no-internet text rather than raw.
                                    if (errorMessage.contains("host")) {
                                        errorMessage = updateAlconIDFragment.getString(R.string.NO_INTERNET_CONNECTION);
                                    }
                                    updateAlconIDFragment.showCustomDialog(errorMessage,
                                            updateAlconIDFragment.getString(R.string.CANCEL), updateAlconIDFragment.getString(R.string.RETRY), 1);
                                } else {
                                    // Standard error mesage:
                                    updateAlconIDFragment.showCustomDialog(updateAlconIDFragment.getString(R.string.NO_INTERNET_CONNECTION),
                                            updateAlconIDFragment.getString(R.string.CANCEL), updateAlconIDFragment.getString(R.string.RETRY), 1);
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    // Any exception from the dialog calls stops this branch here and is not passed
                    // to the LiveData caller.
                    String as = ex.toString();
                }
                return;
            }
            case 3: {
                ManualOrderFragment manualOrderFragment = (ManualOrderFragment) this.owner;
                Integer count = (Integer) obj;
                manualOrderFragment.getClass();
                manualOrderFragment.cartItemCount = count;
                // Unboxing a null count throws here. The badge is visible only for a positive
                // count.
                if (count.intValue() > 0) {
                    manualOrderFragment.cartCountView.setVisibility(View.VISIBLE);
                    manualOrderFragment.cartCountView.setText(String.format("%d", count));
                    return;
                }
                manualOrderFragment.cartCountView.setVisibility(View.GONE);
                return;
            }
            case 2: {
                // The emitted Boolean is passed as it is, without unboxing.
                BaseHomeFragment.handleRestart((BaseHomeFragment) this.owner, (Boolean) obj);
                return;
            }
            case 5: {
                ((OrderSummaryFragment) this.owner).onLoadingStateChanged((Integer) obj);
                return;
            }
            case 1: {
                SplashScreen.routeToNextScreen((SplashScreen) this.owner, (Integer) obj);
                return;
            }
            case 6: {
                ShoppingCartFragment shoppingCartFragment = (ShoppingCartFragment) this.owner;
                Integer integer = (Integer) obj;
                shoppingCartFragment.cachedCount = integer;
                // Unboxing throws NullPointerException for a null value. A count of 0 or less
                // shows the empty view and hides the list and add-to-cart text; a positive count
                // leaves those views untouched.
                if (integer <= 0) {
                    shoppingCartFragment.emptyView.setVisibility(View.VISIBLE);
                    shoppingCartFragment.expandableList.setVisibility(View.GONE);
                    shoppingCartFragment.addToCartText.setVisibility(View.GONE);
                }
                // The cart text is used as a format pattern with cachedCount as its argument, so
                // the header is refreshed for every count, including 0.
                shoppingCartFragment.headerTitle.setText(String.format(String.valueOf(shoppingCartFragment.getText(R.string.YOUR_CART)), shoppingCartFragment.cachedCount));
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result is passed on with the owner to a static handler on the version-check class.
        CheckPlayStoreAppVersion.handleUpdateInfo((CheckPlayStoreAppVersion) this.owner, (UpdateInfo) obj);
    }
}
