/*
 * Reads device state for APM data: battery level, power-save mode, screen orientation, display
 * refresh rate and an emulator guess. Battery level is delegated to the library's
 * DeviceStateProvider, and the other values come from Android system services, resources and Build
 * fields.
 */
package com.instabug.apm.util.device;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.PowerManager;
import android.view.Display;

import com.instabug.library.util.DeviceStateProvider;

public class DeviceStateProvider2 implements DeviceInfoProvider {
    @Override
    public int getBatteryLevel(Context context) {
        return DeviceStateProvider.getBatteryLevel(context);
    }

    @Override
    public Boolean isPowerSaveMode(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager is reported as false, not null, even though the return type
        // allows null.
        return powerManager != null && powerManager.isPowerSaveMode();
    }

    @Override
    public String getOrientation(Activity activity) {
        // Any value other than landscape, including undefined or square, maps to "portrait".
        int orientation = activity.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return "landscape";
        } else {
            return "portrait";
        }
    }

    @Override
    public int getRefreshRate(Context context) {
        int refreshRate = 60;
        DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        // Display id 0 is the default display.
        Display display = displayManager.getDisplay(0);
        if (display != null) {
            // The cast truncates the float rate, so 59.94 Hz becomes 59.
            refreshRate = (int) display.getRefreshRate();
            return refreshRate;
        } else {
            // Falls back to 60 when the default display cannot be obtained.
            return refreshRate;
        }
    }

    @Override
    public boolean isProbablyEmulator() {
        // A heuristic: a single matching fingerprint, model, board, manufacturer, host,
        // brand/device or product pattern is enough to return true.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.BOARD.equals("QC_Reference_Phone")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.MANUFACTURER.contains("unknown")
                || Build.HOST.startsWith("Build")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }
}
