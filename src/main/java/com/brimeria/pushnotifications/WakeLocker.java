/*
 * Holds one shared partial wake lock for the app: acquire drops any lock still held and takes a
 * new one that lapses by itself after ten seconds, while release lets it go and clears the field.
 */
package com.brimeria.pushnotifications;

import android.content.Context;
import android.os.PowerManager;

/**
 * Keeps the device awake while a push message is shown.
 */
public abstract class WakeLocker {

    private static PowerManager.WakeLock wakeLock;

    public static void acquire(Context context) {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "brimeria:push");
        wakeLock.acquire(10 * 1000L);
    }

    public static void release() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        wakeLock = null;
    }
}
