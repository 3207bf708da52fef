package unnamed;

import android.content.DialogInterface;

import com.example.pandora.baseclasses.BaseActivity;
import com.example.pandora.baseclasses.BaseFragment;
import com.example.pandora.baseclasses.OnCustomDialogClickListener;

/**
 * The buttons of the alerts of BaseActivity (kind 0 OK, 1 cancel) and BaseFragment (2 OK,
 * 3 cancel): each passes the click to the alert's listener.
 */
public final class ButtonClickListener implements DialogInterface.OnClickListener {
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
            default: BaseFragment.notifyCancelClicked(listener, dialog, which);
        }
    }
}
