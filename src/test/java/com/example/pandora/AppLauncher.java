/*
 * Gives the other test classes their shared setup: a single BackendServer reused within the
 * process, the app pointed at it, a signed-in session and helpers that step Robolectric's main
 * looper while the app's network threads answer in real time. The start_app run ties them
 * together. It starts the splash screen, follows the first activity launch, builds that activity
 * from its intent and then captures the screen.
 */
package com.example.pandora;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.pandora.baseclasses.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.BackendServer;

/**
 * The start command (see the README): Robolectric, the host, creates FitscanApplication; the
 * backend stand-in starts; the launcher activity, SplashScreen, starts, and the main looper runs
 * until the app has routed to its next screen, which the host then starts as Android would. It
 * prints the activity and fragments shown and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    /**
     * Runs the main looper in steps of 100 ms (and lets the app's network threads answer) until an
     * activity is started, for at most maxMillis of real time.
     */
    public static Intent runUntilNextActivity(long maxMillis) throws InterruptedException {
        // The application comes from Robolectric, which creates it before each test.
        Application app = RuntimeEnvironment.getApplication();
        // The deadline is measured in wall-clock time, because the replies come from real threads
        // and not from the looper.
        for (long end = System.currentTimeMillis() + maxMillis; System.currentTimeMillis() < end; ) {
            // Advances the paused main looper by 100 ms of simulated time and runs every task that
            // falls due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // getNextStartedActivity consumes the intent, so a second call will not see the same
            // launch.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            // A short real pause lets the background threads post their replies before the next
            // step.
            Thread.sleep(20);
        }
        // Returns null when nothing starts in time. start_app then stays on the splash screen,
        // while callers that read next.getComponent() fail.
        return null;
    }

    /** The backend stand-in, one per process (the app's Retrofit clients keep their first base URL). */
    public static BackendServer server;
    /**
     * Null until the first start. Once it is set, later calls reuse the same server and URL.
     */
    private static String root;

    /** Starts the backend stand-in once and saves its root URL as the app's build flavour. */
    public static String start() throws Exception {
        // Only the first call creates and starts a BackendServer; later calls skip straight to
        // configuring the app.
        if (root == null) {
            server = new BackendServer();
            root = server.start();
        }
        // The preference is written on every call, since each test gets a fresh application.
        // commit writes synchronously, so the value is in place before the app reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0).edit().putString("build_flavor", root).commit();
        com.example.pandora.baseclasses.Utils.updateApplicationVariant(root);
        return root;
    }

    /** A signed-in session at the sign-in stand-in, as after the user logged in. */
    public static FitscanApplication signIn() {
        FitscanApplication app = (FitscanApplication) RuntimeEnvironment.getApplication();
        // Starts the app's session client with a Tokens built by its no-argument constructor.
        // clientHolder must already exist on the created application.
        app.clientHolder.client.getSessionClient().start(new com.okta.oidc.Tokens());
        return app;
    }

    /** Runs the main looper for millis, letting the app's network threads answer meanwhile. */
    public static void idle(long millis) throws InterruptedException {
        // Each step advances the looper 100 ms and sleeps 50 ms. idle(500) runs five steps;
        // idle(150) runs two, because the loop rounds up to whole steps.
        for (long waited = 0; waited < millis; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    @Test
    public void start_app() throws Exception {
        String root = start();
        System.out.println("Backend stand-in at " + root);
        // setup drives the splash screen through create, start and resume, so its routing begins.
        Activity activity = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent next = runUntilNextActivity(10000);
        if (next != null) {
            // The intent is passed on, so its extras reach the new activity. asSubclass throws if
            // the named class is not an Activity.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // Gives the new screen one simulated second to run its startup work before it is
            // captured.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        System.out.println("Activity shown: " + activity.getClass().getName());
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                System.out.println("Fragment shown: " + fragment.getClass().getName());
            }
        }
        View screen = activity.getWindow().getDecorView().getRootView();
        // createBitmap rejects a width or height of 0, which a view that was never laid out would
        // report, so each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must exist or
        // FileOutputStream throws.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }
}
