// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, not served by any registry):
// the error a failed get() ends with (listeners are given none).
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {

    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
