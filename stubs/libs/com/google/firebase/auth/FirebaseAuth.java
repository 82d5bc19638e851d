// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served by any registry): a
// plain stand-in for the sign-in service, with only the members this app calls. A custom token
// (issued by the backend's GET /auth/complimint-token) is checked by the backend stand-in
// (stubs/server), at the host the real SDK signs in with; the task completes on the main thread.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseException;
import com.google.firebase.standin.Store;

import java.util.Collections;

public class FirebaseAuth {

    private static final String SIGN_IN_URL = "https://identitytoolkit.googleapis.com/firebase-auth/signInWithCustomToken";
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        TaskCompletionSource<AuthResult> result = new TaskCompletionSource<>();
        Store.get().execute(() -> {
            try {
                Store.request("POST", SIGN_IN_URL, Collections.singletonMap("token", token));
                result.setResult(new AuthResult() {
                });
            } catch (RuntimeException e) {
                result.setException(new FirebaseException("The custom token was refused: " + e.getMessage()));
            }
        });
        return result.getTask();
    }
}
