package com.brimeria.testing;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import com.brimeria.R;
import com.brimeria.onborading.Global_Discover_Login;
import com.brimeria.stubserver.Store;
import com.brimeria.stubserver.StubServer;
import com.brimeria.utils.SharedPreferencesData;
import java.io.File;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** A user of the app: registered with the backend stand-in, then logged in through the real login screen. */
public final class Session {
    private static final AtomicInteger SEQ = new AtomicInteger();

    public final String email;
    public final String password = "secret-pass";
    public final String firstName;
    /** The backend's access token and user id, from the registration answer. */
    public String token, userId;

    private Session(String firstName) {
        this.firstName = firstName;
        this.email = firstName.toLowerCase() + System.nanoTime() + SEQ.incrementAndGet() + "@test.example";
    }

    /** Registers a new user on the backend (as the sign-up screen does), without logging in. */
    public static Session register(String firstName) {
        Session s = new Session(firstName);
        JSONObject answer = post("https://sapi-ipv4.backend.example/v1/users/get_registeruser",
                "email=" + enc(s.email) + "&password=" + enc(s.password) + "&firstname=" + enc(firstName) + "&lastname=Tester&gender=female");
        assertTrue(answer.toString(), "Success".equalsIgnoreCase(answer.optString("Status")));
        s.token = answer.optString("access_token");
        s.userId = answer.optString("user_id");
        return s;
    }

    /** Registers a user whose terms are accepted and interests picked, and logs in through the login screen; returns the screen reached (MainActivity). */
    public static Session signedIn(String firstName) {
        Host.startBackend();
        Session s = register(firstName);
        try { // interests picked: the login then goes home, not to the picker
            StubServer server = StubServer.startIfNeeded(new File(System.getProperty("test.net.dir", "target/test-net")));
            if (server != null) for (Store.User u : server.store.users.values()) if (u.email.equals(s.email)) u.picked = true;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        SharedPreferencesData.setAcceptedTerms(RuntimeEnvironment.getApplication(), "yes");
        Activity login = Host.launch(Global_Discover_Login.class, new Intent());
        ((EditText) login.findViewById(R.id.mail_login)).setText(s.email);
        ((EditText) login.findViewById(R.id.password_login)).setText(s.password);
        login.findViewById(R.id.next_btn_layout).performClick();
        assertTrue("login answered", Host.idleUntil(() -> !SharedPreferencesData.getAccessToken(login).isEmpty(), 15000));
        return s;
    }

    /** Calls the backend as this user: "GET /auth/x", form parameters; the answer. */
    public JSONObject call(String methodAndPath, String form) {
        String[] mp = methodAndPath.split(" ");
        String body = "access_token=" + enc(token) + (form.isEmpty() ? "" : "&" + form);
        return mp[0].equals("GET") ? send("GET", "https://api.app.example" + mp[1] + "?" + body, null)
                : send(mp[0], "https://api.app.example" + mp[1], body);
    }

    public static JSONObject post(String url, String form) {
        return send("POST", url, form);
    }

    private static JSONObject send(String method, String url, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod(method);
            if (form != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(body);
            }
            return new JSONObject(body.toString("UTF-8"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
