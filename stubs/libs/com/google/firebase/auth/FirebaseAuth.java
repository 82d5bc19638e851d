// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served by any registry): a
// plain stand-in for the sign-in service, with only the members this app calls. A custom token
// (issued by the backend) signs in when it is not empty; the task completes on the main thread.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        if (token == null || token.trim().isEmpty()) {
            return Tasks.forException(new FirebaseException("The custom token is empty"));
        }
        return Tasks.forResult(new AuthResult() {
        });
    }
}
