/* Stand-in for the Intercom support-chat SDK (a service not rebuilt here; the served 10.6.0 lacks the log-in calls the app makes): only the members this app calls. */
package io.intercom.android.sdk;

public class UserAttributes {
    private final String name;
    private final String email;

    private UserAttributes(Builder b) {
        name = b.name;
        email = b.email;
    }

    public static class Builder {
        private String name;
        private String email;

        public Builder withName(String name) { this.name = name; return this; }

        public Builder withEmail(String email) { this.email = email; return this; }

        public UserAttributes build() { return new UserAttributes(this); }
    }
}
