package com.okta.oidc;

/** Stand-in for the sign-in SDK's tokens: access and refresh token, with the access expiry. */
public class Tokens {
    /** Lifetime of an issued access token. */
    public static long lifetimeMillis = 60 * 60 * 1000L;
    /**
     * Construction issues new tokens here; the SDK's Tokens wrap a token response.
     */
    private final String accessToken = AuthorizationServer.issueAccessToken(lifetimeMillis);
    private final long expiresAt = System.currentTimeMillis() + lifetimeMillis;
    public final String refreshToken = AuthorizationServer.issueRefreshToken();

    public String getAccessToken() {
        return accessToken;
    }

    public boolean isAccessTokenExpired() {
        return System.currentTimeMillis() >= expiresAt;
    }
}
