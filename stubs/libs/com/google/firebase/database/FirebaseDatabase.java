// Stand-in for the Firebase Realtime Database (com.google.firebase:firebase-database, not served by any registry):
// only the members this app calls. The tree is kept by the backend stand-in (stubs/server), reached
// through com.google.firebase.standin.Store.
package com.google.firebase.database;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
