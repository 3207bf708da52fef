/*
 * Runnable that calls the static SelectAddressFragment.refreshAuthToken with the fragment given at
 * construction, so the token refresh can be scheduled as a task.
 */
package unnamed;

import com.example.pandora.home.ui.profile.SelectAddressFragment;

public final class SelectAddressRunnable implements Runnable {
    public final int kind;
    public final SelectAddressFragment fragment;

    public SelectAddressRunnable(SelectAddressFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        SelectAddressFragment.refreshAuthToken(fragment);
    }
}
