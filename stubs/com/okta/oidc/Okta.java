package com.okta.oidc;

import android.content.Context;

import com.okta.oidc.clients.web.WebAuthClient;
import com.okta.oidc.storage.security.DefaultEncryptionManager;

/** Stand-in for the sign-in SDK's entry point: builds the client of the stand-in sign-in service. */
public class Okta {
    /**
     * Every setter here ignores its argument, while the SDK's builder applies each to the client
     * it creates.
     */
    public static class WebAuthBuilder {
        public WebAuthBuilder withConfig(OIDCConfig config) {
            return this;
        }

        public WebAuthBuilder withContext(Context context) {
            return this;
        }

        public WebAuthBuilder supportedBrowsers(String... browsers) {
            return this;
        }

        public WebAuthBuilder setCacheMode(boolean cacheMode) {
            return this;
        }

        public WebAuthBuilder setRequireHardwareBackedKeyStore(boolean required) {
            return this;
        }

        public WebAuthBuilder withEncryptionManager(DefaultEncryptionManager manager) {
            return this;
        }

        public WebAuthClient create() {
            return new WebAuthClient();
        }
    }
}
