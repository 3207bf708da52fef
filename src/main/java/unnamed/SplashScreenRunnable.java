/*
 * Lets one Runnable class carry either SplashScreen step: mode 0 calls incrementLoadCount and any
 * other mode calls checkSessionAndRefresh, both with the stored screen.
 */
package unnamed;

import com.example.pandora.baseclasses.SplashScreen;

public final class SplashScreenRunnable implements Runnable {
    public final int mode;
    public final SplashScreen screen;

    public SplashScreenRunnable(SplashScreen screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                SplashScreen.incrementLoadCount(screen);
                break;
            default:
                SplashScreen.checkSessionAndRefresh(screen);
                break;
        }
    }
}
