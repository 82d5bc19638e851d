// Part of the stand-ins for Firestore and the Firebase Realtime Database (not served by any
// registry): the one place their data lives. This class keeps it in memory: Firestore documents
// by collection path ("comments", "comments/<id>/comment_reply") and document id, and the Realtime
// Database as one tree of nested maps addressed by "a/b/c" paths. Whoever writes (the backend
// stand-in in the same JVM, or a test) calls the set/add/delete methods; every write tells the
// observers, which are the stand-ins' snapshot and child listeners.
// The seam: a store kept elsewhere (for example behind HTTP) is a subclass that overrides the
// read and write methods, calls changed() when it learns of a change, and is put in with
// install() before the app adds its listeners.
package com.google.firebase.standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class Store {

    private static Store instance = new Store();

    private final Map<String, LinkedHashMap<String, Map<String, Object>>> collections = new HashMap<>();
    private final Map<String, Object> tree = new LinkedHashMap<>();
    private final List<Runnable> observers = new CopyOnWriteArrayList<>();

    public static synchronized Store get() {
        return instance;
    }

    /** Replaces the store; listeners added before stay with the store they were added to. */
    public static synchronized void install(Store store) {
        instance = store;
    }

    // ---- Firestore documents ----

    /** A copy of the documents of a collection, id to fields, in the order they were first written. */
    public synchronized Map<String, Map<String, Object>> documents(String collectionPath) {
        Map<String, Map<String, Object>> copy = new LinkedHashMap<>();
        LinkedHashMap<String, Map<String, Object>> docs = collections.get(collectionPath);
        if (docs != null) {
            for (Map.Entry<String, Map<String, Object>> e : docs.entrySet()) {
                copy.put(e.getKey(), new HashMap<>(e.getValue()));
            }
        }
        return copy;
    }

    public void setDocument(String collectionPath, String id, Map<String, Object> fields) {
        synchronized (this) {
            collections.computeIfAbsent(collectionPath, k -> new LinkedHashMap<>()).put(id, new HashMap<>(fields));
        }
        changed();
    }

    /** Writes a document under a new random id and returns the id. */
    public String addDocument(String collectionPath, Map<String, Object> fields) {
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        setDocument(collectionPath, id, fields);
        return id;
    }

    public void deleteDocument(String collectionPath, String id) {
        synchronized (this) {
            LinkedHashMap<String, Map<String, Object>> docs = collections.get(collectionPath);
            if (docs == null || docs.remove(id) == null) {
                return;
            }
        }
        changed();
    }

    // ---- Realtime Database tree ----

    /** A deep copy of the value at path ("" is the root), or null when there is none. */
    public synchronized Object node(String path) {
        Object value = tree;
        for (String key : keys(path)) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(key);
        }
        return copy(value);
    }

    /** Writes value (a map, string, number or boolean) at path; null removes the node. */
    @SuppressWarnings("unchecked")
    public void setNode(String path, Object value) {
        List<String> keys = keys(path);
        if (keys.isEmpty()) {
            throw new IllegalArgumentException("no path");
        }
        synchronized (this) {
            Map<String, Object> parent = tree;
            for (String key : keys.subList(0, keys.size() - 1)) {
                Object next = parent.get(key);
                if (!(next instanceof Map)) {
                    next = new LinkedHashMap<String, Object>();
                    parent.put(key, next);
                }
                parent = (Map<String, Object>) next;
            }
            String last = keys.get(keys.size() - 1);
            if (value == null) {
                parent.remove(last);
            } else {
                parent.put(last, copy(value));
            }
        }
        changed();
    }

    // ---- change notification ----

    public void addObserver(Runnable observer) {
        observers.add(observer);
    }

    public void removeObserver(Runnable observer) {
        observers.remove(observer);
    }

    protected void changed() {
        for (Runnable observer : observers) {
            observer.run();
        }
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

    private static List<String> keys(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys;
    }

    private static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                copy.put(String.valueOf(e.getKey()), copy(e.getValue()));
            }
            return copy;
        }
        return value;
    }
}
