package com.brimeria.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Tells the user that a permission was denied and offers the app's system settings to allow it.
 */
public class DeniedPermisionDialog {

    private final Activity activity;

    public DeniedPermisionDialog(Activity activity) {
        this.activity = activity;
    }

    /** what: the permission's name as shown, e.g. "External Storage". */
    public void displayMsg(String what) {
        new AlertDialog.Builder(activity)
                .setTitle("Permission denied")
                .setMessage("Allow " + what + " permission in Settings to use this feature.")
                .setPositiveButton("Settings", (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null))))
                .setNegativeButton("Cancel", null)
                .show();
    }
}
