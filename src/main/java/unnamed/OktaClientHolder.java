/*
 * The client field is public and mutable, and stays null until assigned.
 */
package unnamed;

import com.okta.oidc.clients.web.WebAuthClient;

/** Holds the application's one sign-in client. */
public class OktaClientHolder {
    public WebAuthClient client;
}
