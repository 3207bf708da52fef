package com.okta.oidc;

/** Stand-in for the sign-in SDK's client configuration; it only keeps the values it is given. */
public class OIDCConfig {
    String clientId, discoveryUri, redirectUri, endSessionRedirectUri;
    String[] scopes;

    public static class Builder {
        private final OIDCConfig config = new OIDCConfig();

        public Builder clientId(String value) {
            config.clientId = value;
            return this;
        }

        public Builder discoveryUri(String value) {
            config.discoveryUri = value;
            return this;
        }

        public Builder redirectUri(String value) {
            config.redirectUri = value;
            return this;
        }

        public Builder endSessionRedirectUri(String value) {
            config.endSessionRedirectUri = value;
            return this;
        }

        public Builder scopes(String... values) {
            config.scopes = values;
            return this;
        }

        public OIDCConfig create() {
            return config;
        }
    }
}
