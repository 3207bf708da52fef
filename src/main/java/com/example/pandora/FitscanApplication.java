/*
 * Builds one OpenID Connect web sign-in client when the process starts and publishes it through
 * the public clientHolder field. That field stays null until onCreate has run, so other components
 * must read it only afterwards.
 */
package com.example.pandora;

import android.app.Application;

import com.okta.oidc.OIDCConfig;
import com.okta.oidc.Okta;
import com.okta.oidc.clients.web.WebAuthClient;
import com.okta.oidc.storage.security.DefaultEncryptionManager;

import kotlin.jvm.internal.Intrinsics;

import unnamed.OktaClientHolder;

public final class FitscanApplication extends Application {

    public OktaClientHolder clientHolder;

    @Override
    public final void onCreate() {
        super.onCreate();
        OktaClientHolder holder = new OktaClientHolder();

        OIDCConfig config = new OIDCConfig.Builder()
                .clientId("YOUR_CLIENT_ID")
                .discoveryUri("https://id.sample-company.example/oauth2/YOUR_AUTH_SERVER_ID")
                .redirectUri("com.okta.sample-app:/callback")
                .endSessionRedirectUri("com.okta.sample-app:/")
                .scopes("openid", "profile", "offline_access", "okta.myAccount.profile.manage", "okta.myAccount.profile.read")
                .create();
        // Sign-in opens only in the two listed browser packages, and key storage is accepted even
        // when the device has no hardware-backed keystore.
        WebAuthClient client = new Okta.WebAuthBuilder()
                .withConfig(config)
                .withContext(this)
                .supportedBrowsers( "com.android.browser", "org.mozilla.firefox")
                .setCacheMode(false)
                .setRequireHardwareBackedKeyStore(false)
                .withEncryptionManager(new DefaultEncryptionManager(this))
                .create();
                // Throws if the builder returned null, so clientHolder is never set to a holder
                // that has no client.
                Intrinsics.checkNotNullExpressionValue(client, "WebAuthBuilder()\n       \u2026t))\n            .create()");
        holder.client = client;
        clientHolder = holder;
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
    }
}
