package com.brimeria.web_apis;

import com.android.volley.toolbox.HurlStack;

import javax.net.ssl.HttpsURLConnection;

/**
 * The HTTP stack of the queues built with Volley.newRequestQueue(context, stack): plain
 * HttpURLConnection with the platform's default TLS socket factory.
 */
public class CustomHurlStack extends HurlStack {
    public CustomHurlStack() {
        super(null, HttpsURLConnection.getDefaultSSLSocketFactory());
    }
}
