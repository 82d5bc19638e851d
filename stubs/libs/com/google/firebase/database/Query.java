// Stand-in for the Firebase Realtime Database (com.google.firebase:firebase-database, not served by
// any registry): only the members this app calls. A child listener first gets onChildAdded for
// each child already there, then, after each write, onChildAdded, onChildChanged or
// onChildRemoved for the children that differ; all on the main thread. Children come in key
// order, or ordered by the value at a child path (ties by key) after orderByChild.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.standin.Store;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {

    final String path;
    private final String orderChild;

    Query(String path, String orderChild) {
        this.path = path;
        this.orderChild = orderChild;
    }

    public Query orderByChild(String childPath) {
        return new Query(path, childPath);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        Store store = Store.get();
        Runnable watch = new Runnable() {
            private Map<String, Object> last = Collections.emptyMap();

            // On the store's thread after each change: reads the children, which the main thread
            // then compares with the previous ones.
            @Override
            public void run() {
                Map<String, Object> now = children(store);
                new Handler(Looper.getMainLooper()).post(() -> deliver(now));
            }

            private void deliver(Map<String, Object> now) {
                for (Map.Entry<String, Object> e : last.entrySet()) {
                    if (!now.containsKey(e.getKey())) {
                        listener.onChildRemoved(new DataSnapshot(e.getKey(), e.getValue()));
                    }
                }
                String previous = null;
                for (Map.Entry<String, Object> e : now.entrySet()) {
                    DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue());
                    if (!last.containsKey(e.getKey())) {
                        listener.onChildAdded(snapshot, previous);
                    } else if (!last.get(e.getKey()).equals(e.getValue())) {
                        listener.onChildChanged(snapshot, previous);
                    }
                    previous = e.getKey();
                }
                last = now;
            }
        };
        store.addObserver(watch);
        return listener;
    }

    /** The children of this node, in this query's order. */
    private Map<String, Object> children(Store store) {
        Object node = store.node(path);
        Map<String, Object> ordered = new LinkedHashMap<>();
        if (node instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) node;
            List<String> keys = new ArrayList<>();
            for (Object k : map.keySet()) {
                keys.add((String) k);
            }
            keys.sort((a, b) -> {
                if (orderChild != null) {
                    DataSnapshot sa = new DataSnapshot(a, map.get(a)).child(orderChild);
                    DataSnapshot sb = new DataSnapshot(b, map.get(b)).child(orderChild);
                    int c = Store.compareValues(sa.getValue(), sb.getValue());
                    if (c != 0) {
                        return c;
                    }
                }
                return compareKeys(a, b);
            });
            for (String k : keys) {
                ordered.put(k, map.get(k));
            }
        }
        return ordered;
    }

    /** Key order: keys that are integers first, by value, then the rest as text. */
    static int compareKeys(String a, String b) {
        Long la = asLong(a), lb = asLong(b);
        if (la != null && lb != null) {
            return Long.compare(la, lb);
        }
        if (la != null || lb != null) {
            return la != null ? -1 : 1;
        }
        return a.compareTo(b);
    }

    private static Long asLong(String key) {
        try {
            return Long.parseLong(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
