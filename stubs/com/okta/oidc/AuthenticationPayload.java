package com.okta.oidc;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the sign-in SDK's payload: extra parameters for the sign-in page. */
public class AuthenticationPayload {
    private final Map<String, String> additionalParameters = new HashMap<>();

    public Map<String, String> getAdditionalParameters() {
        return additionalParameters;
    }

    public static class Builder {
        /**
         * Always empty, unlike Okta's builder, which carries the parameters set on it.
         */
        public AuthenticationPayload build() {
            return new AuthenticationPayload();
        }
    }
}
