/*
 * Shows the fragment's progress dialog when a page starts loading and dismisses it when loading
 * finishes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.pandora.home.ui.settings.ShowWebViewFragment;

/** Keeps the web page screen's progress dialog up while a page loads. */
public final class LoadingWebViewClient extends WebViewClient {
    public final ShowWebViewFragment fragment;

    public LoadingWebViewClient(ShowWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The isShowing check means several page starts in a row show the dialog only once.
        if (!ShowWebViewFragment.getProgressDialog(fragment).isShowing()) {
            ShowWebViewFragment.getProgressDialog(fragment).show();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The check keeps a finish without a matching start, or a second finish, from dismissing a
        // dialog that is already gone.
        if (ShowWebViewFragment.getProgressDialog(fragment).isShowing()) {
            ShowWebViewFragment.getProgressDialog(fragment).dismiss();
        }
    }
}
