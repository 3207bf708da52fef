/*
 * All token state is static behind the class lock, so tokens issued in one test stay active in
 * later tests in the same JVM until they expire or are revoked.
 */
package com.okta.oidc;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in (not an SDK class): the sign-in service's token store, shared in the JVM. It issues
 * access tokens with an expiry and single-use refresh tokens, and revokes them on sign-out; the
 * backend stand-in asks isActive.
 */
public class AuthorizationServer {
    private static final Map<String, Long> accessTokens = new HashMap<>();
    private static final Set<String> refreshTokens = new HashSet<>();

    public static synchronized String issueAccessToken(long lifetimeMillis) {
        String token = UUID.randomUUID().toString();
        accessTokens.put(token, System.currentTimeMillis() + lifetimeMillis);
        return token;
    }

    /** Issued, not revoked and not expired. */
    public static synchronized boolean isActive(String accessToken) {
        Long expiry = accessTokens.get(accessToken);
        return expiry != null && expiry > System.currentTimeMillis();
    }

    public static synchronized void revoke(String accessToken) {
        accessTokens.remove(accessToken);
    }

    public static synchronized String issueRefreshToken() {
        String token = UUID.randomUUID().toString();
        refreshTokens.add(token);
        return token;
    }

    /** A refresh token is used once: true if it was active, and it is spent (or revoked) now. */
    public static synchronized boolean spendRefreshToken(String refreshToken) {
        return refreshTokens.remove(refreshToken);
    }
}
