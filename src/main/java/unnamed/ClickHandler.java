/*
 * One click listener class serves several screens. The constructor stores a kind code and a target
 * object, and onClick switches on the kind, casts the target to the screen type it expects and
 * runs that screen's action. The actions restart the login flow, go back, show confirmation or
 * alert dialogs, validate and save settings, open the personal settings editor, or leave
 * onboarding for the home screen. Kind and target must be paired correctly, because each case
 * casts without checking and a mismatched target throws ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alcon.fitscan.R;
import com.example.pandora.api_consumption.pojo_class.Profile;
import com.example.pandora.authentication.AuthenticationActivity;
import com.example.pandora.authentication.SuccessDialogFragment;
import com.example.pandora.baseclasses.BaseActivity;
import com.example.pandora.baseclasses.Utils;
import com.example.pandora.home.BaseHomeFragment;
import com.example.pandora.home.PandoraHomeActivity;
import com.example.pandora.home.ui.manual_order.ManualOrderFragment;
import com.example.pandora.home.ui.new_order.NewOrderFragment;
import com.example.pandora.home.ui.order_history.OrderSummaryFragment;
import com.example.pandora.home.ui.profile.EditPersonalSettingsFragment;
import com.example.pandora.home.ui.profile.PersonalSettingsFragment;
import com.example.pandora.home.ui.settings.ShowWebViewFragment;
import com.example.pandora.tutorial.OnBoardingActivity;

public final class ClickHandler implements View.OnClickListener
{
    /**
     * Selects the branch in onClick; values 0 to 8 have their own cases, and every other value
     * runs the onboarding action.
     */
    public final int kind;
    /**
     * The object the action runs on; its runtime type must match the kind, since each case casts
     * it directly.
     */
    public final Object target;

    public ClickHandler(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view)
    {
        int kind = this.kind;
        Object target = this.target;
        switch (kind)
        {
            case 0:
                Fragment successDialog = (SuccessDialogFragment) target;
                // The getClass call only dereferences the target, so a null target fails here with
                // NullPointerException before the intent is built.
                successDialog.getClass();
                Intent intent = new Intent(successDialog.requireContext(), AuthenticationActivity.class);
                // clear top, new task, clear task: restart the login flow on an empty back stack
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                successDialog.startActivity(intent);
                return;
            case 1:
                Fragment homeFragment = (BaseHomeFragment) target;
                // Going back is delegated to the hosting activity's back handling rather than done
                // on the fragment itself.
                homeFragment.requireActivity().onBackPressed();
                return;
            case 2:
                PandoraHomeActivity homeActivity = (PandoraHomeActivity) target;
                homeActivity.getClass();
                // The dialog's listener is a DialogAction of kind 3 bound to this activity, and
                // its two buttons are labelled yes and no.
                homeActivity.showCustomDialog(new DialogAction(homeActivity, 3), homeActivity.getString(R.string.DELETE_CART), homeActivity.getString(R.string.YES), homeActivity.getString(R.string.NO));
                return;
            case 3:
                ManualOrderFragment manualOrderFragment = (ManualOrderFragment) target;
                manualOrderFragment.handleBackPress();
                return;
            case 4:
                NewOrderFragment newOrderFragment = (NewOrderFragment) target;
                // The cart count comes from LiveData and can be null. Example: a count of 2 shows
                // the clear-cart warning, while null or 0 opens the commercial account screen at
                // once.
                Integer num = (Integer) newOrderFragment.viewModel.getCartCount().getValue();
                if (num != null && num.intValue() > 0)
                {
                    // The listener is a DialogAction of kind 2 bound to this fragment; the buttons
                    // are cancel and change account, in that order.
                    newOrderFragment.showCustomDialog(new DialogAction(2, newOrderFragment), newOrderFragment.getString(R.string.SB_COMMERCIAL_ACCOUNT_CLEAR_CART), newOrderFragment.getString(R.string.CANCEL), newOrderFragment.getString(R.string.SB_Change_account));
                    return;
                }
                ((PandoraHomeActivity) newOrderFragment.hostActivity).openCommercialAccount();
                return;
            case 5:
                OrderSummaryFragment orderSummaryFragment = (OrderSummaryFragment) target;
                orderSummaryFragment.getClass();
                // An alert with only an OK button, since null is passed as the second button
                // label.
                orderSummaryFragment.showCustomDialog(new DefaultDialogListener(), orderSummaryFragment.getString(R.string.NO_RECENT_ORDER_ALERT), orderSummaryFragment.getString(R.string.OK), null);
                return;
            case 6:
                ((EditPersonalSettingsFragment) target).validateAndSave();
                return;
            case 7:
                PersonalSettingsFragment personalSettingsFragment = (PersonalSettingsFragment) target;
                // The current profile state is copied into the view model's profile data before
                // the editor fragment replaces this screen.
                personalSettingsFragment.viewModel.getProfileData().setValue((Profile) personalSettingsFragment.profileState.getValue());
                BaseActivity pandoraHomeActivity = (PandoraHomeActivity) personalSettingsFragment.hostActivity;
                pandoraHomeActivity.getClass();
                EditPersonalSettingsFragment editPersonalSettingsFragment = new EditPersonalSettingsFragment();
                Bundle bundle = new Bundle();
                // Both arguments are set to empty strings.
                bundle.putString("param1", "");
                bundle.putString("param2", "");
                editPersonalSettingsFragment.setArguments(bundle);
                pandoraHomeActivity.replaceFragment(editPersonalSettingsFragment, EditPersonalSettingsFragment.class.getName(), true);
                return;
            case 8:
                Fragment webViewFragment = (ShowWebViewFragment) target;
                webViewFragment.requireActivity().onBackPressed();
                return;
            default:
                OnBoardingActivity onBoardingActivity = (OnBoardingActivity) target;
                // The onboarding status is updated before the home activity starts, and finish
                // removes the onboarding activity so Back does not return to it.
                Utils.updateOnBoardingStatus(onBoardingActivity.getApplicationContext());
                Intent intent2 = new Intent(onBoardingActivity, PandoraHomeActivity.class);
                onBoardingActivity.startActivity(intent2);
                onBoardingActivity.finish();
                return;
        }
    }
}
