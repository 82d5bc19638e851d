/* Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): only the members this app calls. */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.net.Uri;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import org.json.JSONObject;

/** Asks the Graph host (graph.facebook.com: the backend stand-in under the test hosts file) and answers on the main thread. */
public class GraphRequest {
    public interface Callback { void onCompleted(GraphResponse response); }

    public interface GraphJSONObjectCallback { void onCompleted(JSONObject object, GraphResponse response); }

    private final AccessToken token;
    private final String path;
    private final HttpMethod method;
    private final Callback callback;
    private Bundle parameters;

    public GraphRequest(AccessToken token, String path, Bundle parameters, HttpMethod method, Callback callback) {
        this.token = token;
        this.path = path;
        this.parameters = parameters;
        this.method = method == null ? HttpMethod.GET : method;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken token, GraphJSONObjectCallback callback) {
        return new GraphRequest(token, "/me", null, HttpMethod.GET,
                response -> callback.onCompleted(response.getJSONObject(), response));
    }

    public void setParameters(Bundle parameters) { this.parameters = parameters; }

    public void executeAsync() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            GraphResponse response = execute();
            if (callback != null) main.post(() -> callback.onCompleted(response));
        }).start();
    }

    private GraphResponse execute() {
        try {
            Uri.Builder b = Uri.parse("https://graph.facebook.com" + path).buildUpon();
            // Parameters always go in the query string, whereas the Facebook SDK sends a POST's
            // parameters in the request body.
            if (parameters != null) for (String k : parameters.keySet()) b.appendQueryParameter(k, String.valueOf(parameters.get(k)));
            if (token != null) b.appendQueryParameter("access_token", token.getToken());
            HttpURLConnection c = (HttpURLConnection) new URL(b.build().toString()).openConnection();
            c.setRequestMethod(method.name());
            int code = c.getResponseCode();
            InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; in != null && (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            String body = out.toString("UTF-8");
            // The error keeps the raw response body as its message, whereas the SDK parses the
            // JSON error object into its fields.
            if (code >= 400) return new GraphResponse(null, new FacebookRequestError(body));
            return new GraphResponse(new JSONObject(body), null);
        } catch (Exception e) {
            return new GraphResponse(null, new FacebookRequestError(String.valueOf(e)));
        }
    }
}
