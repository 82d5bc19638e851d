// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served by any registry): the
// result of a sign-in; the app reads nothing from it.
package com.google.firebase.auth;

public interface AuthResult {
}
