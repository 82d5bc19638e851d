/* Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): only the members this app calls. */
package com.facebook;

/** A signed-in Facebook identity. None exists until one is set (tests or a host may set it). */
public class AccessToken {
    private static AccessToken current;
    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public static AccessToken getCurrentAccessToken() { return current; }

    public static void setCurrentAccessToken(AccessToken token) {
        AccessToken old = current;
        current = token;
        AccessTokenTracker.notifyAll(old, token);
    }

    public String getToken() { return token; }

    public String getUserId() { return userId; }
}
