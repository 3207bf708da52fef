/*
 * Both callbacks are empty, so it suits dialogs that need a listener but have nothing to do on
 * either button.
 */
package unnamed;

import com.example.pandora.baseclasses.OnCustomDialogClickListener;

/** A dialog listener that does nothing: the dialog only closes. */
public final class DefaultDialogListener implements OnCustomDialogClickListener {
    @Override
    public void onOkButtonClicked(int dialogId) {
    }

    @Override
    public void onCancelButtonClicked(int dialogId) {
    }
}
