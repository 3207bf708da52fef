package unnamed;

import com.example.pandora.authentication.WebViewActivity;
import com.example.pandora.baseclasses.OnCustomDialogClickListener;

/**
 * The answer to a custom dialog, for the screen held as target; kind tells the dialogs of one
 * screen apart. On the web view screen (kind 0, no connection) OK closes the screen.
 */
public final class DialogAction implements OnCustomDialogClickListener {
    public final int kind;
    public final Object target;

    public DialogAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public DialogAction(Object target, int kind) {
        this(kind, target);
    }

    @Override
    public void onOkButtonClicked(int dialogId) {
        if (target instanceof WebViewActivity) ((WebViewActivity) target).finish();
    }

    @Override
    public void onCancelButtonClicked(int dialogId) {
    }
}
