// Stand-in for the Firebase Realtime Database (com.google.firebase:firebase-database, not served by any registry):
// the error a listener may be given (this stand-in gives none).
package com.google.firebase.database;

public class DatabaseError {

    private DatabaseError() {
    }
}
