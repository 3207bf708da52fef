package unnamed;

import com.example.pandora.baseclasses.SplashScreen;

/**
 * Lets one Runnable type post either of two SplashScreen actions.
 */
public final class SplashScreenRunnable implements Runnable {
    public final int mode;
    public final SplashScreen screen;

    public SplashScreenRunnable(SplashScreen splashScreen, int i) {
        this.mode = i;
        this.screen = splashScreen;
    }

    @Override
    public final void run() {
        int i = this.mode;
        SplashScreen splashScreen = this.screen;
        // Mode 0 calls incrementLoadCount. Every other mode value calls checkSessionAndRefresh.
        switch (i) {
            case 0:
                SplashScreen.incrementLoadCount(splashScreen);
                break;
            default:
                SplashScreen.checkSessionAndRefresh(splashScreen);
                break;
        }
    }
}
