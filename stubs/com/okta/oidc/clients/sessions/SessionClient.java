package com.okta.oidc.clients.sessions;

import com.okta.oidc.AuthorizationServer;
import com.okta.oidc.RequestCallback;
import com.okta.oidc.Tokens;
import com.okta.oidc.util.AuthorizationException;

/** Stand-in for the sign-in SDK's session: the tokens of the signed-in user, kept in memory. */
public class SessionClient {
    private Tokens tokens;

    public void start(Tokens tokens) {
        this.tokens = tokens;
    }

    /** Signed in and the access token is still active at the sign-in service. */
    public boolean isAuthenticated() {
        return tokens != null && AuthorizationServer.isActive(tokens.getAccessToken());
    }

    public Tokens getTokens() throws AuthorizationException {
        if (tokens == null) throw new AuthorizationException("Not signed in");
        return tokens;
    }

    /** Replaces the session's tokens with new ones; fails when there is no session. */
    public void refreshToken(RequestCallback<Tokens, AuthorizationException> callback) {
        if (tokens == null) {
            callback.onError("Not signed in", new AuthorizationException("Not signed in"));
            return;
        }
        AuthorizationServer.revoke(tokens.getAccessToken());
        tokens = new Tokens();
        callback.onSuccess(tokens);
    }

    /** Ends the session: its access token is revoked and the tokens dropped. */
    public void clear() {
        if (tokens != null) AuthorizationServer.revoke(tokens.getAccessToken());
        tokens = null;
    }
}
