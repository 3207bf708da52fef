/*
 * kind is stored but never read. On success the tokens go to a MultiTypeHolder of kind 11 built
 * around the same fragment.
 */
package unnamed;

import com.alcon.fitscan.R;
import com.example.pandora.authentication.OktaLoginFragment;
import com.okta.oidc.RequestCallback;
import com.okta.oidc.Tokens;
import com.okta.oidc.util.AuthorizationException;

/**
 * The sign-in result of OktaLoginFragment: the new session's tokens go to the fragment's token
 * handler (which loads the user and moves on); a failure closes the dialog and resets the button.
 */
public final class SignInCallback implements RequestCallback<Tokens, AuthorizationException> {
    public final int kind;
    public final OktaLoginFragment fragment;

    public SignInCallback(int kind, OktaLoginFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Tokens tokens) {
        new MultiTypeHolder(11, fragment).onSuccess(tokens);
    }

    @Override
    public void onError(String error, AuthorizationException exception) {
        // The error text and exception are dropped, so the user sees only the closed dialog and
        // the log-in label back on the button.
        OktaLoginFragment.getSignInDialog(fragment).dismiss();
        fragment.signInOutView.setText(R.string.SB_LOG_IN);
    }
}
