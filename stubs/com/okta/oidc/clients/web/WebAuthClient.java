package com.okta.oidc.clients.web;

import android.app.Activity;

import com.okta.oidc.AuthenticationPayload;
import com.okta.oidc.RequestCallback;
import com.okta.oidc.Tokens;
import com.okta.oidc.clients.sessions.SessionClient;
import com.okta.oidc.util.AuthorizationException;

/**
 * Stand-in for the sign-in SDK's browser client. Signing in (or registering) succeeds at once: it
 * starts a session with new tokens and hands them to the registered callback.
 */
public class WebAuthClient {
    private final SessionClient sessionClient = new SessionClient();
    private RequestCallback<Tokens, AuthorizationException> callback;

    public SessionClient getSessionClient() {
        return sessionClient;
    }

    public void registerCallback(RequestCallback<Tokens, AuthorizationException> callback, Activity activity) {
        this.callback = callback;
    }

    public void signIn(Activity activity, AuthenticationPayload payload) {
        // No browser opens and the payload is ignored, while the SDK's signIn starts a browser
        // flow and reports when it returns.
        Tokens tokens = new Tokens();
        sessionClient.start(tokens);
        if (callback != null) callback.onSuccess(tokens);
    }

    /** Ends the session at the sign-in service, then reports to callback. */
    public void signOut(Activity activity, RequestCallback<Integer, AuthorizationException> callback) {
        signOutOfOkta(activity);
        callback.onSuccess(0);
    }

    public void signOutOfOkta(Activity activity) {
        sessionClient.clear();
    }
}
