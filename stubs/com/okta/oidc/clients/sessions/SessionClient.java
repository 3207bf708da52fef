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

    /** The session holds tokens; whether the access token is still valid is not checked. */
    public boolean isAuthenticated() {
        return tokens != null;
    }

    public Tokens getTokens() throws AuthorizationException {
        if (tokens == null) throw new AuthorizationException("Not signed in");
        return tokens;
    }

    /**
     * Trades the session's refresh token for new tokens; fails when there is no session or the
     * refresh token is no longer active. Access tokens already handed out stay valid until expiry.
     */
    public void refreshToken(RequestCallback<Tokens, AuthorizationException> callback) {
        // The callback runs at once on the calling thread, while the SDK's session client reports
        // asynchronously.
        if (tokens == null || !AuthorizationServer.spendRefreshToken(tokens.refreshToken)) {
            callback.onError("Not signed in", new AuthorizationException("Not signed in"));
            return;
        }
        tokens = new Tokens();
        callback.onSuccess(tokens);
    }

    /** Ends the session: its access token is revoked and the tokens dropped. */
    public void clear() {
        if (tokens != null) {
            // The SDK's clear only drops stored tokens; revoking there is a separate call.
            AuthorizationServer.revoke(tokens.getAccessToken());
            AuthorizationServer.spendRefreshToken(tokens.refreshToken);
        }
        tokens = null;
    }
}
