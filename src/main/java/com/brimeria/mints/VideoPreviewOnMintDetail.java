/*
 * Plays one video, whose id arrives as the "videoId" intent extra, inside a WebView with a close
 * icon that finishes the activity. loadVideo builds an iframe player page and installs two
 * clients. One keeps page navigation inside the WebView; the other swaps the player's full-screen
 * view into the window decor and back. customView and customViewCallback hold that full-screen
 * state between onShowCustomView and onHideCustomView. The lifecycle overrides pause and clear the
 * WebView, and destroy it at the end.
 */
package com.brimeria.mints;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.brimeria.R;
import com.brimeria.utils.ComanMethods;

public class VideoPreviewOnMintDetail extends AppCompatActivity {
    private WebView webView;
    private ImageView imageviewClose;
    View customView;
    String youtubeIdMediaId;
    WebChromeClient.CustomViewCallback customViewCallback;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_preview_mintdetail);
        // getExtras() returns null when the intent carries no extras, so this activity must be
        // started with a "videoId" extra.
        youtubeIdMediaId=getIntent().getExtras().getString("videoId");

        ComanMethods.statusBarUpdate(getWindow(),VideoPreviewOnMintDetail.this);

        imageviewClose=(ImageView)findViewById(R.id.imageviewClose);
        webView=(WebView)findViewById(R.id.webView);

        imageviewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

        loadVideo(youtubeIdMediaId);
    }

    public void loadVideo(String videoIdNo){

        // The id goes through Uri.encode, so characters such as & or spaces stay inside the
        // videoId parameter; for example, "a&b" becomes "a%26b".
        final String PostData="<html><body><iframe width=100% height=200 src=https://media.example/player?type=youtube&videoId="+Uri.encode(videoIdNo)+"&noLogo=yes allowfullscreen frameborder=0></iframe></body></html>";

        WebSettings webSettings=webView.getSettings();

        // JavaScript and DOM storage are off by default in WebView; they are switched on here for
        // the iframe player page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load each navigated URL itself instead of
                // handing it to another app.
                return false;
            }
        });

        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // The full-screen view and its callback are kept so that onHideCustomView can
                // remove that same view and report back through the callback.
                customView = view;
                customViewCallback = callback;
                ((FrameLayout)getWindow().getDecorView()).addView(customView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                webView.setVisibility(View.GONE);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            @Override
            public void onHideCustomView() {
                ((FrameLayout)getWindow().getDecorView()).removeView(customView);
                webView.setVisibility(View.VISIBLE);
                // Tells the WebView that its full-screen view is gone; customView is then cleared
                // so the next show starts fresh.
                customViewCallback.onCustomViewHidden();
                customView = null;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }


        });
        // loadData renders the HTML string directly with no base URL, so the iframe's absolute src
        // is what fetches the player.
        webView.loadData(PostData, "text/html", "utf-8");
    }



    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            // The cache is cleared and the WebView is paused each time the activity leaves the
            // foreground.
            webView.clearCache(true);
            webView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // destroy() runs after pausing, and the WebView must not be used after it.
        super.onDestroy();
        if (webView != null) {
            webView.clearCache(true);
            webView.onPause();
            webView.destroy();
        }
    }
}
