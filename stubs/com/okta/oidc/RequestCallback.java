package com.okta.oidc;

/** Stand-in for the sign-in SDK's asynchronous result callback. */
public interface RequestCallback<T, U extends Exception> {
    void onSuccess(T result);

    void onError(String error, U exception);
}
