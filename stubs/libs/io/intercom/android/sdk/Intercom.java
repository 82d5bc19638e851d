/* Stand-in for the Intercom support-chat SDK (a service not rebuilt here; the served 10.6.0 lacks the log-in calls the app makes): only the members this app calls. */
package io.intercom.android.sdk;

import android.app.Application;
import android.util.Log;
import io.intercom.android.sdk.identity.Registration;

/** Keeps who is logged in to support chat; presenting the chat only logs, as there is no chat service here. */
public class Intercom {
    private static final Intercom CLIENT = new Intercom();
    private Registration user;
    private boolean loggedIn;

    public static void initialize(Application application, String apiKey, String appId) {}

    public static Intercom client() { return CLIENT; }

    public void loginIdentifiedUser(Registration registration, IntercomStatusCallback callback) {
        user = registration;
        loggedIn = true;
        callback.onSuccess();
    }

    public void loginUnidentifiedUser(IntercomStatusCallback callback) {
        user = null;
        loggedIn = true;
        callback.onSuccess();
    }

    public void updateUser(UserAttributes attributes, IntercomStatusCallback callback) {
        if (loggedIn) callback.onSuccess(); else callback.onFailure(new IntercomError(1, "no user is logged in"));
    }

    public void present() { Log.i("Intercom", "present messenger for " + (user != null ? user.getUserId() : "visitor")); }

    public void displayMessageComposer() { Log.i("Intercom", "display message composer"); }

    public void logout() {
        user = null;
        loggedIn = false;
    }
}
