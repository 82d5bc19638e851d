/*
 * Reads the screen height in pixels from the display metrics.
 */
package com.brimeria.utils;

import android.content.Context;

/**
 * Screen sizes.
 */
public class DeviceUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
