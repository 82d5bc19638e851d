/*
 * Fragment that plays one video in a WebView. It loads an inline HTML page whose iframe points at
 * an external player, with the video id taken from the "VIDEO_ID" argument. onCreateView reads the
 * argument, finds the views and calls PlayYoutub. PlayYoutub shows a toast when no network is
 * available; otherwise it configures the WebView and loads the page. A WebViewClient hides the
 * progress overlay once loading finishes. A WebChromeClient moves the player's full-screen view
 * onto the activity's decor view and back, sharing that view and its callback through two fields.
 */
package com.brimeria.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.brimeria.R;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.ConnectionDetector;

public class NextFrag extends Fragment {


    /**
     * Full-screen view handed over by the WebChromeClient. It is set in onShowCustomView and set
     * back to null in onHideCustomView.
     */
    View customView;
    /**
     * Must receive onCustomViewHidden once the full-screen view is removed, so the WebView can
     * take its player back.
     */
    WebChromeClient.CustomViewCallback customViewCallback;


    private static Resources res;
    private static Context ctx;

    /**
     * Resources and context go into static fields, so each call overwrites them for every NextFrag
     * instance. The VIDEO_ID argument is not set here.
     */
    public static Fragment newInstance(Resources resources, Context context)
    {
        NextFrag fragment =new NextFrag();
        res =resources;
        ctx =context;
        return fragment;
    }
    private RelativeLayout vediolayout,progress_lays;
    boolean isInternetOn;
    private ConnectionDetector NetDector;
    private WebView webView;
    private String strtext ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_next_frag, container, false);

        // getArguments() is used without a check, so callers must attach a bundle holding VIDEO_ID
        // via setArguments before the view is created.
        strtext = getArguments().getString("VIDEO_ID");

        NetDector =new ConnectionDetector(getActivity());
        vediolayout = (RelativeLayout)view.findViewById(R.id.youtubelayot);
        progress_lays=(RelativeLayout)view.findViewById(R.id.progress_lays);
        webView = (WebView)view.findViewById(R.id.webView);


        // Runs on every onCreateView, so recreating the view reloads the player page from the
        // start.
        PlayYoutub(strtext);
        return view;
    }

    protected void PlayYoutub(String videoid){
        // The assignment inside the condition stores the connectivity result in isInternetOn and
        // branches on it. The progress overlay appears only on the online path.
        if (isInternetOn = NetDector.isNetworkAvailable())
        {   progress_lays.setVisibility(View.VISIBLE);
            // The id is concatenated raw into unquoted attributes. For id abc, src ends in
            // &videoId=abc&noLogo=yes, and allowfullscreen and frameborder follow as separate
            // attributes, so a space or '>' in the id would change the markup.
            final String htmlPage = "<html><body>"
                    + "<iframe width=100% height=250 src=https://player.example/player?type=youtube"
                    + "&videoId=" + videoid + "&noLogo=yes" + " allowfullscreen"
                    + " frameborder=0></iframe>"
                    + "</body></html>";
            final WebSettings webSettings = webView.getSettings();
            // Both settings are applied before loadData, so they are in effect for the page and
            // its iframe.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);

            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    progress_lays.setVisibility(View.GONE);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    // Returning false lets the WebView load every navigation itself, so links
                    // followed inside the player stay in this view rather than going to another
                    // app.
                    return false;
                }
            });
            webView.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onShowCustomView(View view, CustomViewCallback callback) {

                    customView = view;
                    customViewCallback = callback;

                    // Add the custom view to its container.
                    ViewGroup decorView = (FrameLayout) getActivity().getWindow().getDecorView();
                    // The decor view is treated as a FrameLayout so that match-parent params make
                    // the player's view cover the whole window, above the fragment's layout.
                    decorView.addView(customView,
                            new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    // Hide the non-video view.
                    webView.setVisibility(View.GONE);
                    // Make the Activity Full Screen
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }

                @Override
                public void onHideCustomView() {
                    // Remove the custom view.
                    ViewGroup decorView = (FrameLayout) getActivity().getWindow().getDecorView();
                    // Removes the same view stored in onShowCustomView. That must happen before
                    // the callback is told the view is hidden.
                    decorView.removeView(customView);

                    // Show the non-video view.
                    webView.setVisibility(View.VISIBLE);

                    // Tell the WebView that the custom view is hidden.
                    customViewCallback.onCustomViewHidden();
                    // Cleared so the next onShowCustomView starts with a fresh view and callback.
                    customView = null;
                    // Return to the Activity Screen.
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            });

            // The HTML is passed inline with no base URL; the iframe's absolute src is what
            // fetches the player.
            webView.loadData(htmlPage, "text/html", "utf-8");
        }
        else
            CommanFun.showCurtonToast(getActivity(), "Please check Internet Connection !!!");

    }
}
