package com.brimeria.utils;

import android.content.Context;

/**
 * Tells whether the device has a network connection.
 */
public class ConnectionDetector {

    private final Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        return AppCommon.isNetworkAvailable(context);
    }
}
