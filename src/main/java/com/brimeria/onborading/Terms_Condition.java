/*
 * Shows the terms and conditions page in a WebView. onCreate sets the layout, the status bar and
 * the header typeface, loads a fixed URL with JavaScript enabled and wires the close button. Both
 * the close button and the back key just finish the activity.
 */
package com.brimeria.onborading;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimeria.R;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;

public class Terms_Condition extends Activity implements View.OnClickListener{

    TextView Login_txt;
    ImageView login_close_btn;
    ComanMethods mComanMethods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terms_condition);
        ComanMethods.statusBarUpdate(getWindow(),this);
        mComanMethods = new ComanMethods();

        Login_txt=(TextView)findViewById(R.id.Login_txt);
        login_close_btn=(ImageView)findViewById(R.id.login_close_btn);

        AppCommon.getTypeface(this);
        ComanMethods.setTypefaceHeader(this,Login_txt);


        WebView myWebView = (WebView) findViewById(R.id.terms_webview);
        // Without a custom client, link taps would be handed to another app; this client keeps
        // them in the same WebView.
        myWebView.setWebViewClient(new MyWebViewClient());
        WebSettings webSettings = myWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        myWebView.loadUrl("https://web.example/m/showroom/terms_conditions");

        login_close_btn.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        finish();

    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the tapped URL in this view and returns true, so WebView does not also handle
            // the original navigation.
            view.loadUrl(url);
            return true;
        }}

    @Override
    public void onClick(View view) {
        int id=view.getId();
        switch (id){
            // Only the close button is registered with this listener, so other ids fall through
            // with no action.
            case R.id.login_close_btn:
                finish();
                break;
        }
    }
}
