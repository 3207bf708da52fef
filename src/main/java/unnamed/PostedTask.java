/*
 * The kind picks both the work and the target's type, and run casts target to match: kind 1 needs
 * a BaseHomeFragment, and any other kind needs a PandoraHomeActivity.
 */
package unnamed;

import com.example.pandora.home.BaseHomeFragment;
import com.example.pandora.home.PandoraHomeActivity;

/**
 * Work posted to the looper after a progress dialog is shown. Kind 1 checks whether the home
 * fragment's token has expired; kind 2 refreshes the home activity's token, and the handler then
 * opens the address selection.
 */
public final class PostedTask implements Runnable {
    public final int kind;
    public final Object target;

    public PostedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 1) {
            BaseHomeFragment.checkTokenExpired((BaseHomeFragment) target);
        } else {
            PandoraHomeActivity activity = (PandoraHomeActivity) target;
            // The answer goes to a MultiRoleHandler of kind 11 that is built with this activity.
            activity.getOktaManagerObject().getSessionClient().refreshToken(new MultiRoleHandler(11, activity));
        }
    }
}
