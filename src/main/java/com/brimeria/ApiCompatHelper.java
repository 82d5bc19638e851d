/*
 * Gathers static wrappers around platform calls marked with @TargetApi 24 or 26; the annotation
 * only quiets lint, so each caller must check the running API level before calling them.
 */
package com.brimeria;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

public final class ApiCompatHelper {
    public static void reserve() {

    }
    @TargetApi(26)
    public static NotificationChannel createNotificationChannel(String channelId, CharSequence title, int importance) {
        return new NotificationChannel(channelId, title, importance);
    }

    /**
     * Returns whatever the platform call returns: the sticky intent matching the filter, or null.
     */
    @TargetApi(26)
    public static Intent registerReceiver(MainActivity context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return context.registerReceiver(receiver, filter, flags);
    }
    @TargetApi(24)

    public static ExifInterface createExifInterface(InputStream stream) throws IOException {
        return new ExifInterface(stream);
    }

}
