/*
 * Opens a web page inside ShowWebViewFragment. onCreate passes the "URL" and "TITLE" intent extras
 * to it as the "param1" and "title" arguments. When there is no network, no fragment is added and
 * a no-internet dialog appears instead, with a DialogAction tied to this activity as its listener.
 */
package com.example.pandora.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.alcon.fitscan.R;
import com.example.pandora.baseclasses.BaseActivity;
import com.example.pandora.baseclasses.Utils;
import com.example.pandora.home.ui.settings.ShowWebViewFragment;

import unnamed.DialogAction;

public class WebViewActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.base_container);

        // The network check runs on every onCreate and comes before any fragment is added.
        if (Utils.isNetworkConnected(this)) {
            Intent intent = getIntent();
            // A missing extra gives null, and that null is passed on to the fragment's arguments
            // unchanged.
            String url = intent.getStringExtra("URL");
            String title = intent.getStringExtra("TITLE");
            ShowWebViewFragment showWebViewFragment = new ShowWebViewFragment();
            Bundle arguments = new Bundle();
            arguments.putString("param1", url);
            arguments.putString("title", title);
            showWebViewFragment.setArguments(arguments);
            // A recreated activity gets its page fragment back from the saved state.
            if (savedInstanceState == null)
                addFragment(showWebViewFragment, ShowWebViewFragment.class.getName(), false);
        } else {
            showCustomDialog(new DialogAction(0, this), getString(R.string.NO_INTERNET_CONNECTION), getString(R.string.OK), null);
        }
    }
}
