package com.brimeria.web_apis;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brimeria.utils.AppCommon;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends the app's backend calls through Volley. Each answer comes back on the main thread through
 * handler.response(body, tag, code), with the caller's own tag and code. When a call fails, the
 * feeds that retry get their marker as both body and tag (table below); every other call gets the
 * body "connection_lost" with its own tag.
 */
public class MintShowRequestHandler {

    private static final Map<String, String> ERROR_MARKERS = new HashMap<>();

    static {
        ERROR_MARKERS.put("homemints", "homemintserror");
        ERROR_MARKERS.put("myshowmints", "myshowmints_error");
        ERROR_MARKERS.put("Profilemints", "profilemints_error");
        ERROR_MARKERS.put("DiscoverMints", "discover_error");
        ERROR_MARKERS.put("PROFILE_DETAILS", "profdetail_error");
        ERROR_MARKERS.put("biomints", "biomints_error");
        ERROR_MARKERS.put("FOLLOWERS_PROFILE_LIST_DETAILS", "follower_error");
        ERROR_MARKERS.put("INCIRCLE_PROFILE_LIST_DETAILS", "follower_error");
        ERROR_MARKERS.put("CREATE_PROFILE_DETAILS", "showlist_error");
        ERROR_MARKERS.put("JOINED_PROFILE_DETAILS", "showlist_error");
    }

    private static RequestQueue queue;

    private static synchronized RequestQueue queue(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }

    /** GET without the token header. */
    public void getRequest(String url, String tag, Context context, MintShowResponseHandler handler, int code) {
        send(null, Request.Method.GET, url, null, false, null, tag, context, handler, code);
    }

    /** GET with the token header. */
    public void getRequestWithHeader(String url, String tag, Context context, MintShowResponseHandler handler, int code) {
        send(null, Request.Method.GET, url, null, false, token(context), tag, context, handler, code);
    }

    /** GET with the token header, on the caller's own queue. */
    public void getRequestWithHeader(String url, String tag, Context context, MintShowResponseHandler handler, int code, RequestQueue requestQueue) {
        send(requestQueue, Request.Method.GET, url, null, false, token(context), tag, context, handler, code);
    }

    /** POST of form parameters without the token header. */
    public void postRequest(String url, Map<String, String> params, String tag, Context context, MintShowResponseHandler handler, int code) {
        send(null, Request.Method.POST, url, params, false, null, tag, context, handler, code);
    }

    /** POST of the parameters as a JSON body with the token header. */
    public void postRequestWithHeader(String url, Map<String, String> params, String tag, Context context, MintShowResponseHandler handler, int code) {
        send(null, Request.Method.POST, url, params, true, token(context), tag, context, handler, code);
    }

    /** PUT of the parameters as a JSON body with the token header. */
    public void putRequestWithHeader(String url, Map<String, String> params, String tag, Context context, MintShowResponseHandler handler, int code) {
        send(null, Request.Method.PUT, url, params, true, token(context), tag, context, handler, code);
    }

    /** POST of the parameters as a JSON body without the token header. */
    public void postRequestWithJsonBodyWithoutHeader(String url, HashMap<String, String> params, String tag, Context context, MintShowResponseHandler handler, int code) {
        send(null, Request.Method.POST, url, params, true, null, tag, context, handler, code);
    }

    /** POST with the given token as header: the stored one may be wiped before the call is sent. */
    public void Logout_postRequestWithHeader(String url, Map<String, String> params, String tag, Context context, MintShowResponseHandler handler, int code, String token) {
        send(null, Request.Method.POST, url, params, true, token, tag, context, handler, code);
    }

    private static String token(Context context) {
        return context == null ? null : AppCommon.getAccessToken(context);
    }

    private void send(RequestQueue requestQueue, int method, String url, final Map<String, String> params, final boolean json,
                      final String token, final String tag, Context context, final MintShowResponseHandler handler, final int code) {
        if (context == null) {
            return; // the calling screen has gone (getActivity() of a detached fragment): no one to answer
        }
        StringRequest request = new StringRequest(method, url,
                body -> handler.response(body, tag, code),
                error -> {
                    String marker = tag == null ? null : ERROR_MARKERS.get(tag);
                    if (marker != null) {
                        handler.response(marker, marker, code);
                    } else {
                        handler.response("connection_lost", tag, code);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                if (token != null) {
                    headers.put("token", token);
                }
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }

            @Override
            public String getBodyContentType() {
                return json ? "application/json; charset=utf-8" : super.getBodyContentType();
            }

            /** JSON is UTF-8 unless the server names another charset. */
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                try {
                    String body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
                    return Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return super.parseNetworkResponse(response);
                }
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                if (json && params != null) {
                    return new JSONObject(params).toString().getBytes(StandardCharsets.UTF_8);
                }
                return super.getBody();
            }
        };
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        (requestQueue != null ? requestQueue : queue(context)).add(request);
    }
}
