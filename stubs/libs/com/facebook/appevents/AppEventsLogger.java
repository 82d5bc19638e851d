/* Stand-in for the Facebook SDK's analytics logger (an analytics service, not rebuilt here): only the members this app calls. */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class AppEventsLogger {
    public static AppEventsLogger newLogger(Context context) { return new AppEventsLogger(); }

    public void logEvent(String eventName, Bundle parameters) { Log.d("AppEventsLogger", eventName + " " + parameters); }
}
