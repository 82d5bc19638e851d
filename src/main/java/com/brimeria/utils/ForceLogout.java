/*
 * Logs the user out by posting the access token, device id and build type to the logout endpoint,
 * then at once, without waiting for the reply, restarts the app at the onboarding screen in a new,
 * cleared task. Local data is wiped only when the request handler calls response() on this object.
 * Implementing Runnable lets a logout be posted to a thread or handler, and run() simply calls
 * logout().
 */
package com.brimeria.utils;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brimeria.onborading.new_onboarding.OnBordingSlidingMainActivity;
import com.brimeria.web_apis.HttpUrls;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.HashMap;

public class ForceLogout implements Runnable, MintShowResponseHandler {

    /**
     * This is static, so every instance shares it and each new ForceLogout overwrites it with the
     * latest activity.
     */
    private static Activity activity;
    private MintShowResponseHandler responseHandler;
    private MintShowRequestHandler requestHandler;
    private SharedPreferences prefs;

    public ForceLogout(Activity activity) {
        ForceLogout.activity = activity;
        requestHandler = new MintShowRequestHandler();
        // The object is its own response handler, so the server reply comes back to response()
        // below.
        responseHandler = this;
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    @Override
    public void run() {
        logout();
    }

    private void logout() {
        HashMap<String, String> params = new HashMap<>();

        params.put("token", AppCommon.getAccessToken(activity));
        params.put("device_id", SharedPreferencesData.getDeviceId(activity));
        params.put("app_env", HttpUrls.BUILD_TYPE);

        // Tag "Logout" and request code 0 go back unchanged to response(); neither is checked
        // there.
        requestHandler.postRequestWithHeader("https://api.prod.app-service.example/auth/logout?service_type=microservice", params, "Logout", activity, responseHandler, 0);

        // This navigation is posted to the UI thread because run() may be called from a background
        // thread, and it does not wait for the logout reply.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(activity, OnBordingSlidingMainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The onboarding screen receives the extra "from" with the value "splash".
                i.putExtra("from","splash");
                activity.startActivity(i);
                activity.finish();
            }
        });
    }

    @Override
    public void response(String response, String REQUEST_TAG, int requestCode) {
        // Every reply, whatever its content, triggers the same clearing; an exception is printed
        // and swallowed, so steps after the failing one are skipped.
        try {
            SharedPreferencesData.clearAppPreferencesData(activity);
            SharedPreferencesData.clearDetailShowRoomList(activity);
            SharedPreferencesData.clearDetailProfileMintsList(activity);
            SharedPreferencesData.clearMyShowList(activity);
            // Besides the named app stores, this also empties the default shared preferences
            // obtained in the constructor.
            prefs.edit().clear().apply();

            NotificationManager notificationManager = (NotificationManager) activity.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
