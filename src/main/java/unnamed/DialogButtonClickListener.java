/*
 * Forwards each button click to a static CustomDialogFragment method, passing the dialog and the
 * clicked view.
 */
package unnamed;

import android.view.View;

import com.example.pandora.baseclasses.CustomDialogFragment;

/** The OK (kind 0) and cancel (kind 1) buttons of a CustomDialogFragment. */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final CustomDialogFragment dialog;
    public final int kind;

    public DialogButtonClickListener(CustomDialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 counts as cancel.
        if (kind == 0) CustomDialogFragment.onOkClick(dialog, view);
        else CustomDialogFragment.onCancelClick(dialog, view);
    }
}
