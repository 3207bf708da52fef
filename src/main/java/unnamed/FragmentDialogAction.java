/*
 * Dialog listener: the OK answer calls the fragment's resetSelection, and the cancel answer
 * changes nothing.
 */
package unnamed;

import com.example.pandora.baseclasses.OnCustomDialogClickListener;
import com.example.pandora.home.ui.new_order.BaseRecognitionFragment;

/**
 * The answer to the recognition screen's "pick another image?" dialog: yes drops the scanned image
 * and its selection and goes back to pick another; no stays on the screen.
 */
public final class FragmentDialogAction implements OnCustomDialogClickListener {
    public final BaseRecognitionFragment fragment;
    public final int kind;

    public FragmentDialogAction(BaseRecognitionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onOkButtonClicked(int dialogId) {
        // This reset runs for whatever dialog id arrives, so an instance should only be attached
        // to the pick-another-image dialog.
        fragment.resetSelection();
    }

    @Override
    public void onCancelButtonClicked(int dialogId) {
    }
}
