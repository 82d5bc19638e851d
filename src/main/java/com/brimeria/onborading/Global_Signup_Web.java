/*
 * Shows the guest registration web page inside a WebView, with JavaScript and DOM storage turned
 * on so the page's scripts and local storage work. The close button just finishes the activity.
 */
package com.brimeria.onborading;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.brimeria.R;
import com.brimeria.utils.ComanMethods;

public class Global_Signup_Web extends AppCompatActivity {
    WebView webView;
    ImageView login_close_btn ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_webview);
        ComanMethods.statusBarUpdate(getWindow(), this);
        login_close_btn=(ImageView)findViewById(R.id.login_close_btn);
        webView = findViewById(R.id.webview);
        // These settings are applied before loadUrl so they take effect for the first page load.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://portal.example/register/guest-registration?is_mobile=yes");
        webView.setHorizontalScrollBarEnabled(false);
        login_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing drops the WebView and anything typed in it. Nothing is returned to the
                // previous screen.
                finish();
            }
        });

    }
}
