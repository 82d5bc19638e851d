// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, not served by any registry):
// the address of one document, under which subcollections lie.
package com.google.firebase.firestore;

public class DocumentReference {

    private final String collectionPath;
    private final String id;

    DocumentReference(String collectionPath, String id) {
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this.collectionPath + "/" + id + "/" + collectionPath);
    }
}
