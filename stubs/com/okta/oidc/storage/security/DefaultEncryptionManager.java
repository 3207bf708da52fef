package com.okta.oidc.storage.security;

import android.content.Context;

/** Stand-in for the sign-in SDK's token encryption; the stand-in keeps its session in memory. */
public class DefaultEncryptionManager {
    public DefaultEncryptionManager(Context context) {
    }
}
