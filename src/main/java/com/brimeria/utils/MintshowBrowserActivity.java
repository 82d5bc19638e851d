/*
 * Shows a web page in a WebView with JavaScript on and file and content access off. The address
 * comes from the "URL" intent extra and is loaded only when isWebUrl accepts it; otherwise the
 * view stays blank.
 */
package com.brimeria.utils;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.brimeria.R;

public class MintshowBrowserActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mintshow_browser);
        ComanMethods.statusBarUpdate(getWindow(),this);
//      configure elements
        WebView browser = (WebView) findViewById(R.id.webView);
        String url = getIntent().getStringExtra("URL");
        //enabling java script in my activity
        browser.getSettings().setJavaScriptEnabled(true);
        browser.getSettings().setAllowFileAccess(false);
        browser.getSettings().setAllowContentAccess(false);
        if (isWebUrl(url)) {
            browser.loadUrl(url);
        }
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
}
