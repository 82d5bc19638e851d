// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, not served by any registry):
// only the members this app calls. The documents are kept by the backend stand-in (stubs/server),
// reached through com.google.firebase.standin.Store.
package com.google.firebase.firestore;

public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }
}
