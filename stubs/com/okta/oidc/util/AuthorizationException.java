package com.okta.oidc.util;

/** Stand-in for the sign-in SDK's error. */
public class AuthorizationException extends Exception {
    public AuthorizationException(String message) {
        super(message);
    }
}
