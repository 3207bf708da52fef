/*
 * Wraps one WebAuthClient: both public fields hold the very same instance, and getSessionClient
 * asks that client for its SessionClient on every call instead of keeping one.
 */
package unnamed;

import com.okta.oidc.clients.sessions.SessionClient;
import com.okta.oidc.clients.web.WebAuthClient;

/** The app's handle on the sign-in client: authClient signs in and out, both name the one client. */
public class OktaManager {
    public final WebAuthClient authClient;
    public final WebAuthClient webAuthClient;

    public OktaManager(WebAuthClient client) {
        this.authClient = client;
        this.webAuthClient = client;
    }

    public SessionClient getSessionClient() {
        return authClient.getSessionClient();
    }
}
