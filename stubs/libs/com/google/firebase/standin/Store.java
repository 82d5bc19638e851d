// Part of the stand-ins for Firestore and the Firebase Realtime Database (not served by any
// registry): the one place their data is read and written, which is the backend stand-in
// (stubs/server), over HTTP at the Firestore host (the JVM's hosts file maps it to that server).
// Firestore documents lie by collection path ("comments", "comments/<id>/comment_reply") and
// document id under /firestore, the Realtime Database is one JSON tree addressed by "a/b/c" paths
// under /rtdb. While there are observers (the stand-ins' snapshot and child listeners), one
// background thread polls the server's change feed and runs every observer after each change;
// the observers read on that thread and hand their results to the main thread.
package com.google.firebase.standin;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class Store {

    private static final String TAG = "FirebaseStandin";
    private static final String HOST = "https://firestore.googleapis.com";
    private static final long POLL_MILLIS = 200;
    private static final Store INSTANCE = new Store();

    private final List<Runnable> observers = new CopyOnWriteArrayList<>();
    private final ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "firebase-standin");
        t.setDaemon(true);
        return t;
    });
    private ScheduledFuture<?> polling;
    // The last change seen. From 0 the first poll runs the observers once more; they find nothing new.
    private long seq;

    public static Store get() {
        return INSTANCE;
    }

    // ---- Firestore documents ----

    /** The documents of a collection, id to fields. */
    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> documents(String collectionPath) {
        Map<String, Map<String, Object>> docs = new LinkedHashMap<>();
        Map<?, ?> answer = (Map<?, ?>) request("GET", HOST + "/firestore/" + collectionPath, null);
        for (Object d : (List<?>) answer.get("documents")) {
            Map<?, ?> doc = (Map<?, ?>) d;
            docs.put((String) doc.get("id"), (Map<String, Object>) doc.get("data"));
        }
        return docs;
    }

    public void setDocument(String collectionPath, String id, Map<String, Object> fields) {
        request("PUT", HOST + "/firestore/" + collectionPath + "/" + id, fields);
    }

    /** Writes a document under a new id (given by the server) and returns the id. */
    public String addDocument(String collectionPath, Map<String, Object> fields) {
        return (String) ((Map<?, ?>) request("POST", HOST + "/firestore/" + collectionPath, fields)).get("id");
    }

    public void deleteDocument(String collectionPath, String id) {
        request("DELETE", HOST + "/firestore/" + collectionPath + "/" + id, null);
    }

    // ---- Realtime Database tree ----

    /** The value at path ("" is the root), or null when there is none. */
    public Object node(String path) {
        return request("GET", HOST + "/rtdb/" + path, null);
    }

    /** Writes value (a map, string, number or boolean) at path; null removes the node. */
    public void setNode(String path, Object value) {
        request(value == null ? "DELETE" : "PUT", HOST + "/rtdb/" + path, value);
    }

    // ---- change notification ----

    /** Adds an observer and runs it once soon; the change feed is polled while there are observers. */
    public synchronized void addObserver(Runnable observer) {
        observers.add(observer);
        thread.execute(() -> run(observer));
        if (polling == null) {
            polling = thread.scheduleWithFixedDelay(this::poll, POLL_MILLIS, POLL_MILLIS, TimeUnit.MILLISECONDS);
        }
    }

    public synchronized void removeObserver(Runnable observer) {
        observers.remove(observer);
        if (observers.isEmpty() && polling != null) {
            polling.cancel(false);
            polling = null;
        }
    }

    /** Runs a task on the thread where the observers run (where requests are sent). */
    public void execute(Runnable task) {
        thread.execute(task);
    }

    private void poll() {
        Map<?, ?> feed;
        try {
            feed = (Map<?, ?>) request("GET", HOST + "/firestore?since=" + seq, null);
        } catch (RuntimeException e) {
            // The server did not answer: the next poll asks again for the same changes.
            Log.w(TAG, e.toString());
            return;
        }
        seq = ((Number) feed.get("seq")).longValue();
        if (!((List<?>) feed.get("changes")).isEmpty()) {
            for (Runnable observer : observers) {
                run(observer);
            }
        }
    }

    private static void run(Runnable observer) {
        try {
            observer.run();
        } catch (RuntimeException e) {
            Log.w(TAG, "a listener could not read: " + e);
        }
    }

    // ---- HTTP ----

    /**
     * Sends one request to the backend stand-in, with body (a map, list or plain value) as JSON
     * when it is not null, and returns the JSON answer as maps, lists and plain values. An error
     * status or an unreachable server throws UncheckedIOException.
     */
    public static Object request(String method, String url, Object body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod(method);
            c.setConnectTimeout(5000);
            c.setReadTimeout(10000);
            if (body != null) {
                Object json = JSONObject.wrap(body);
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write((json instanceof String ? JSONObject.quote((String) json) : String.valueOf(json))
                            .getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = c.getResponseCode();
            InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
            String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (code >= 400) {
                throw new IOException(method + " " + url + ": HTTP " + code + " " + text);
            }
            return plain(new JSONTokener(text).nextValue());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (JSONException e) {
            throw new UncheckedIOException(new IOException(method + " " + url + ": " + e.getMessage()));
        }
    }

    private static Object plain(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(plain(array.get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }

    /**
     * Orders values as both databases do: missing (null) first, then booleans, numbers (by value,
     * whatever their Java type), strings, and anything else by its text.
     */
    public static int compareValues(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        switch (ra) {
            case 0:
                return 0;
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            default:
                return a.toString().compareTo(b.toString());
        }
    }

    private static int rank(Object v) {
        return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number ? 2 : v instanceof String ? 3 : 4;
    }
}
