// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, not served by any registry):
// only the members this app calls. A query over one collection: equality and "in" filters, one
// ordering (ties by document id), a start-after cursor and a limit. Documents missing a filtered
// or ordered field are left out. Numbers compare by value whatever their Java type. Snapshots
// reach listeners on the main thread: the first one soon after the listener is added, then one
// after each write that changes the result.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.standin.Store;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds each query as a changed copy, as Firestore does, but keeps one filter per field and one
 * ordering: a later whereEqualTo or whereIn on the same field, or a later orderBy, replaces the
 * earlier one here, where Firestore applies both.
 */
public class Query {

    public enum Direction { ASCENDING, DESCENDING }

    private final String path;
    private final Map<String, List<Object>> filters = new HashMap<>();
    private String orderField;
    private Direction direction = Direction.ASCENDING;
    private DocumentSnapshot after;
    private long limit = -1;

    Query(String path) {
        this.path = path;
    }

    private Query copy() {
        Query q = new Query(path);
        q.filters.putAll(filters);
        q.orderField = orderField;
        q.direction = direction;
        q.after = after;
        q.limit = limit;
        return q;
    }

    public Query whereEqualTo(String field, Object value) {
        return whereIn(field, Collections.singletonList(value));
    }

    public Query whereIn(String field, List<? extends Object> values) {
        Query q = copy();
        // An empty list is accepted here and then matches no document, and the number of values is
        // not capped, unlike Firestore, which rejects an empty or too long "in" list.
        q.filters.put(field, new ArrayList<>(values));
        return q;
    }

    public Query orderBy(String field, Direction direction) {
        Query q = copy();
        q.orderField = field;
        q.direction = direction;
        return q;
    }

    public Query startAfter(DocumentSnapshot snapshot) {
        Query q = copy();
        q.after = snapshot;
        return q;
    }

    public Query limit(long limit) {
        Query q = copy();
        // Any value is taken here: a negative one means no limit and zero gives an empty result,
        // whereas Firestore requires a positive limit and throws otherwise.
        q.limit = limit;
        return q;
    }

    public Task<QuerySnapshot> get() {
        TaskCompletionSource<QuerySnapshot> result = new TaskCompletionSource<>();
        Store store = Store.get();
        store.execute(() -> {
            try {
                List<QueryDocumentSnapshot> docs = run(store);
                result.setResult(new QuerySnapshot(docs, diff(Collections.emptyList(), docs)));
            } catch (RuntimeException e) {
                result.setException(new FirebaseFirestoreException(String.valueOf(e.getMessage())));
            }
        });
        return result.getTask();
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        Watch watch = new Watch(listener);
        watch.store.addObserver(watch);
        return watch;
    }

    private boolean matches(Map<String, Object> fields) {
        for (Map.Entry<String, List<Object>> filter : filters.entrySet()) {
            Object value = fields.get(filter.getKey());
            boolean any = false;
            for (Object wanted : filter.getValue()) {
                any |= value != null && Store.compareValues(value, wanted) == 0;
            }
            if (!any) {
                return false;
            }
        }
        return orderField == null || fields.get(orderField) != null;
    }

    private Comparator<DocumentSnapshot> order() {
        Comparator<DocumentSnapshot> c = (a, b) -> {
            int byField = orderField == null ? 0 : Store.compareValues(a.get(orderField), b.get(orderField));
            return byField != 0 ? byField : a.getId().compareTo(b.getId());
        };
        return direction == Direction.DESCENDING ? c.reversed() : c;
    }

    private List<QueryDocumentSnapshot> run(Store store) {
        List<QueryDocumentSnapshot> docs = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : store.documents(path).entrySet()) {
            if (matches(e.getValue())) {
                docs.add(new QueryDocumentSnapshot(new DocumentReference(path, e.getKey()), e.getValue()));
            }
        }
        Comparator<DocumentSnapshot> order = order();
        docs.sort(order);
        if (after != null) {
            docs.removeIf(d -> order.compare(d, after) <= 0);
        }
        if (limit >= 0 && docs.size() > limit) {
            docs = new ArrayList<>(docs.subList(0, (int) limit));
        }
        return docs;
    }

    private static List<DocumentChange> diff(List<QueryDocumentSnapshot> before, List<QueryDocumentSnapshot> now) {
        Map<String, QueryDocumentSnapshot> old = new HashMap<>();
        for (QueryDocumentSnapshot d : before) {
            old.put(d.getId(), d);
        }
        List<DocumentChange> changes = new ArrayList<>();
        for (QueryDocumentSnapshot d : before) {
            if (!containsId(now, d.getId())) {
                changes.add(new DocumentChange(DocumentChange.Type.REMOVED, d));
            }
        }
        for (QueryDocumentSnapshot d : now) {
            QueryDocumentSnapshot was = old.get(d.getId());
            if (was == null) {
                changes.add(new DocumentChange(DocumentChange.Type.ADDED, d));
            } else if (!was.getData().equals(d.getData())) {
                changes.add(new DocumentChange(DocumentChange.Type.MODIFIED, d));
            }
        }
        return changes;
    }

    private static boolean containsId(List<QueryDocumentSnapshot> docs, String id) {
        for (QueryDocumentSnapshot d : docs) {
            if (d.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * One snapshot listener: runs the query on the store's thread after each change and compares
     * the result with the previous one on the main thread.
     */
    private final class Watch implements ListenerRegistration, Runnable {
        private final EventListener<QuerySnapshot> listener;
        private final Store store = Store.get();
        private List<QueryDocumentSnapshot> last = Collections.emptyList();
        private boolean delivered;
        private volatile boolean removed;

        Watch(EventListener<QuerySnapshot> listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            if (removed) {
                return;
            }
            List<QueryDocumentSnapshot> now = Query.this.run(store);
            new Handler(Looper.getMainLooper()).post(() -> deliver(now));
        }

        private void deliver(List<QueryDocumentSnapshot> now) {
            if (removed) {
                return;
            }
            List<DocumentChange> changes = diff(last, now);
            last = now;
            if (!delivered || !changes.isEmpty()) {
                delivered = true;
                listener.onEvent(new QuerySnapshot(now, changes), null);
            }
        }

        @Override
        public void remove() {
            removed = true;
            store.removeObserver(this);
        }
    }
}
