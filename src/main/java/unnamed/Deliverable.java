/*
 * Callback for a token refresh; implementations receive the new tokens.
 */
package unnamed;

import com.okta.oidc.Tokens;

/**
 * Receives the tokens of a refreshed session.
 */
public interface Deliverable {
    void handleTokens(Tokens tokens);
}
