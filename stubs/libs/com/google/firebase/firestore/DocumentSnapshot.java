// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, not served by any registry):
// the fields of one document as they were when read.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public class DocumentSnapshot {

    private final DocumentReference reference;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public String getId() {
        return reference.getId();
    }

    public DocumentReference getReference() {
        return reference;
    }

    /** A copy of the fields. */
    public Map<String, Object> getData() {
        return new HashMap<>(data);
    }

    public Object get(String field) {
        return data.get(field);
    }
}
