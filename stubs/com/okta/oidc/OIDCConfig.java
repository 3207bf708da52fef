package com.okta.oidc;

/** Stand-in for the sign-in SDK's client configuration; the stand-in sign-in service reads none of its values. */
public class OIDCConfig {
    /**
     * Every setter here ignores its value, unlike the SDK's builder, which keeps it.
     */
    public static class Builder {
        public Builder clientId(String value) {
            return this;
        }

        public Builder discoveryUri(String value) {
            return this;
        }

        public Builder redirectUri(String value) {
            return this;
        }

        public Builder endSessionRedirectUri(String value) {
            return this;
        }

        public Builder scopes(String... values) {
            return this;
        }

        public OIDCConfig create() {
            return new OIDCConfig();
        }
    }
}
