package unnamed;

import com.google.android.play.core.install.InstallState;

/** Play Core stand-in: an install state with its status code (11 downloaded, 4 installed, 6 canceled). */
public class InstallStateImpl extends InstallState {
    public final int status;

    public InstallStateImpl(int status) {
        this.status = status;
    }
}
