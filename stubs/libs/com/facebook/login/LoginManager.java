/* Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): only the members this app calls. */
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import java.util.Collection;

/**
 * No Facebook sign-in screen exists here: a log-in succeeds with the device's account (the identity
 * once set through AccessToken.setCurrentAccessToken), and is cancelled when there is none. The result
 * reaches the callback registered by then.
 */
public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() { return INSTANCE; }

    public void registerCallback(CallbackManager manager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FacebookCallback<LoginResult> cb = callback;
            if (cb == null) return;
            AccessToken token = AccessToken.getDeviceAccount();
            if (token != null) {
                AccessToken.setCurrentAccessToken(token);
                cb.onSuccess(new LoginResult(token));
            } else {
                cb.onCancel();
            }
        });
    }

    public void logOut() { AccessToken.setCurrentAccessToken(null); }
}
