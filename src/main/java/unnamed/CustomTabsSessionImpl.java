/*
 * Connects the custom tabs binder to a Service object. Subclasses decide how a session is opened,
 * and the Service passed in answers the other calls.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;
import android.support.customtabs.ICustomTabsCallback;

import androidx.browser.customtabs.CustomTabsIntent;

/**
 * The binder of a custom tabs service as CustomTabsServiceStub reads its calls: it opens sessions
 * and hands the other calls to its service.
 */
public abstract class CustomTabsSessionImpl extends CustomTabsServiceStub {
    /** The answers of the service to the calls that CustomTabsServiceStub passes on. */
    public interface Service {
        boolean warmup();

        Bundle getDefaults();

        boolean updateVisuals();

        boolean setEngagement();

        int keepAlive();

        boolean requestPostMessage();

        boolean validatePostMessage();
    }

    public final Service service;

    protected CustomTabsSessionImpl(Service service) {
        this.service = service;
    }

    /**
     * Receives the client's callback together with the session id taken from the extras.
     */
    public abstract boolean newSession(ICustomTabsCallback callback, PendingIntent sessionId);

    /** The session id that the extras carry, or null. */
    public static PendingIntent extractPendingIntent(Bundle extras) {
        // Missing extras and a missing key both give null; the cast fails only if the key holds a
        // different parcelable type.
        return extras == null ? null : (PendingIntent) extras.getParcelable(CustomTabsIntent.EXTRA_SESSION_ID);
    }
}
