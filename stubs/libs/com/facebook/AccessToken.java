/* Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): only the members this app calls. */
package com.facebook;

/** A signed-in Facebook identity. None exists until one is set (tests or a host may set it); it stays the device's account. */
public class AccessToken {
    private static AccessToken current;
    /** The Facebook account signed in on the device: a log-in hands it to the app again after logOut. */
    private static AccessToken deviceAccount;

    public static AccessToken getDeviceAccount() { return deviceAccount; }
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
        if (token != null) deviceAccount = token;
        AccessTokenTracker.notifyAll(old, token);
    }

    public String getToken() { return token; }

    public String getUserId() { return userId; }
}
