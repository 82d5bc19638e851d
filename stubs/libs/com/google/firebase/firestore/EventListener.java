// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, not served by any registry):
// receives each snapshot of a listened query.
package com.google.firebase.firestore;

public interface EventListener<T> {

    void onEvent(T value, FirebaseFirestoreException error);
}
