/* Stand-in for the Intercom support-chat SDK (a service not rebuilt here; the served 10.6.0 lacks the log-in calls the app makes): only the members this app calls. */
package io.intercom.android.sdk.identity;

public class Registration {
    private String userId;

    public static Registration create() { return new Registration(); }

    public Registration withUserId(String userId) { this.userId = userId; return this; }

    public String getUserId() { return userId; }
}
