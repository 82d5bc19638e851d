package com.brimeria.pushnotifications;

import android.content.Context;
import android.content.Intent;

/**
 * Hands a push message to the screens that listen for it.
 */
public final class CommonUtilities {

    /** The broadcast that carries a push message in its "message" extra. */
    public static final String DISPLAY_MESSAGE_ACTION = "com.brimeria.DISPLAY_MESSAGE";

    public static void displayMessage(Context context, String message) {
        Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
        intent.putExtra("message", message);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
