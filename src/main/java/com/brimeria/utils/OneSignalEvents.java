/*
 * Wraps static OneSignal calls. Initial sets logging and binds the SDK to the context and app id,
 * and setKeys links the device to an email, a user_name tag and an external id. logoutOneSingal
 * removes the email and the external id.
 */
package com.brimeria.utils;

import android.content.Context;

import com.onesignal.OneSignal;

public class OneSignalEvents {

    Context context;
    OneSignal oneSignal;
    public OneSignalEvents(Context context) {
        this.context = context;
        if (oneSignal == null) {
            oneSignal = new OneSignal();
        }
    }

    public void Initial(String appid) {
        // Verbose logcat output with no on-screen log alerts.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        // Initialize


        OneSignal.initWithContext(context);
        OneSignal.setAppId(appid);
    }

    public void setKeys(String email, String username, String userid) {


        OneSignal.setEmail(email);

        OneSignal.sendTag("user_name", username);
        OneSignal.setExternalUserId(userid);
    }

    public void logoutOneSingal(){
        OneSignal.logoutEmail();
        OneSignal.removeExternalUserId();
    }

}
