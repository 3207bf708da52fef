/*
 * Implements both listener interfaces on one target, and the interface used decides how the target
 * is cast. Dialog clicks treat it as an OnCustomDialogClickListener, while view clicks treat it as
 * an UpdateAlconIDFragment. The same kind number therefore means different things on each path,
 * and a target of the wrong type throws ClassCastException.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.example.pandora.baseclasses.BaseActivity;
import com.example.pandora.baseclasses.BaseFragment;
import com.example.pandora.baseclasses.OnCustomDialogClickListener;
import com.example.pandora.home.ui.update_alcon_id.UpdateAlconIDFragment;

/**
 * The buttons of the alerts of BaseActivity (kind 0 OK, 1 cancel) and BaseFragment (2 OK,
 * 3 cancel): each passes the click to the alert's listener. On the buttons of an
 * UpdateAlconIDFragment, kind 0 (cancel) closes it and 1 (update) submits the id.
 */
public final class ButtonClickListener implements DialogInterface.OnClickListener, View.OnClickListener {
    public final Object target;
    public final int kind;

    public ButtonClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OnCustomDialogClickListener listener = (OnCustomDialogClickListener) target;
        switch (kind) {
            case 0: BaseActivity.notifyOkClicked(listener, dialog, which); break;
            case 1: BaseActivity.notifyCancelClicked(listener, dialog, which); break;
            case 2: BaseFragment.notifyOkClicked(listener, dialog, which); break;
            // Every kind other than 0, 1 and 2 lands here, not only 3.
            default: BaseFragment.notifyCancelClicked(listener, dialog, which);
        }
    }

    @Override
    public void onClick(View view) {
        UpdateAlconIDFragment fragment = (UpdateAlconIDFragment) target;
        // Any kind other than 0 submits, so only 0 closes the fragment.
        if (kind == 0) fragment.dismiss();
        else fragment.validateAndSubmit();
    }
}
