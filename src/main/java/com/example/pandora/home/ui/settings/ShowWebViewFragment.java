/*
 * Shows one web page inside the home screen under a header title. onCreate reads the URL from
 * argument param1 and the title from argument title. onViewCreated enables JavaScript, starts the
 * load and shows the inherited progress dialog, then attaches a LoadingWebViewClient built with
 * this fragment, which can reach that dialog through getProgressDialog.
 */
package com.example.pandora.home.ui.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.alcon.fitscan.R;
import com.example.pandora.home.BaseHomeFragment;
import com.example.pandora.home.PandoraHomeActivity;

import unnamed.ClickHandler;
import unnamed.LoadingWebViewClient;

public class ShowWebViewFragment extends BaseHomeFragment {

    /**
     * Both stay null when the fragment is created without arguments, and the header text is then
     * set from a null title.
     */
    public String url;
    public String title;

    /**
     * The way other classes reach the protected progressDialog.
     */
    public static Dialog getProgressDialog(ShowWebViewFragment fragment) {
        return fragment.progressDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString("param1");
            title = getArguments().getString("title");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_show_webview, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The back flag lives in the shared viewModel; this screen enables it, while
        // SettingsFragment disables it when its own view is created.
        viewModel.setBackEnable(true);
        WebView webView = view.findViewById(R.id.web_view);
        // JavaScript is switched on before loadUrl, so scripts can run from the first page load.
        webView.getSettings().setJavaScriptEnabled(true);

        AppCompatTextView headerTitle = view.findViewById(R.id.header_title);
        headerTitle.setText(title);

        webView.loadUrl(url);

        progressDialog.show();

        webView.setWebViewClient(new LoadingWebViewClient(this));

        view.findViewById(R.id.back_button).setOnClickListener(new ClickHandler(8, this));
    }

    @Override
    public boolean needsTokenCheck() {
        return false;
    }

    @Override
    public void handleBackPress() {
        ((PandoraHomeActivity) hostActivity).defaultBackPress();
    }
}
