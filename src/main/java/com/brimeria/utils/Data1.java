package com.brimeria.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

/**
 * Network check before a call, with the alert shown when there is no connection.
 */
public class Data1 {

    public static boolean Internetcheck(Activity activity) {
        return AppCommon.isNetworkAvailable(activity);
    }

    public static void getAlertDialog(Context context) {
        new AlertDialog.Builder(context)
                .setMessage("Please check Internet Connection !!!")
                .setPositiveButton("OK", null)
                .show();
    }
}
