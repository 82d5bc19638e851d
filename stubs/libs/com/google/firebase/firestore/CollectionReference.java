// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, not served by any registry):
// a collection, which is also the query for all of its documents.
package com.google.firebase.firestore;

public class CollectionReference extends Query {

    CollectionReference(String path) {
        super(path);
    }
}
