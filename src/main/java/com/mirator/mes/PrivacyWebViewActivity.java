/*
 * Shows the privacy policy page full-screen in a WebView built in code, with no layout file. The
 * action bar's up arrow closes this activity, returning to whichever screen started it.
 */
package com.mirator.mes;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

public class PrivacyWebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getActionBar();
        actionBar.setTitle("Privacy Policy");
        actionBar.setDisplayHomeAsUpEnabled(true);

        WebView webview = new WebView(this);
        setContentView(webview);

        webview.loadUrl("https://privacy.example/privacy.html");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // android.R.id.home is the id of the up arrow enabled in onCreate.
            case android.R.id.home: {
                finish();
                return true;
            }
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }
}
