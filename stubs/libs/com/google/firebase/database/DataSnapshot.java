// Stand-in for the Firebase Realtime Database (com.google.firebase:firebase-database, not served by any registry):
// the value of one node as it was when read: a map for a node with children, else a string,
// number or boolean. Children are listed in key order (integer keys first, by value).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    /** The snapshot of the node at a relative path ("a/b"); its value is null when there is none. */
    public DataSnapshot child(String path) {
        String childKey = key;
        Object v = value;
        for (String k : path.split("/")) {
            childKey = k;
            v = v instanceof Map ? ((Map<?, ?>) v).get(k) : null;
        }
        return new DataSnapshot(childKey, v);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            List<String> keys = new ArrayList<>();
            for (Object k : ((Map<?, ?>) value).keySet()) {
                keys.add((String) k);
            }
            keys.sort(Query::compareKeys);
            for (String k : keys) {
                children.add(new DataSnapshot(k, ((Map<?, ?>) value).get(k)));
            }
        }
        return children;
    }
}
