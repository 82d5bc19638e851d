package com.brimeria.utils;

import android.app.Activity;

/**
 * The same permission helper under the utils package, where two screens import it.
 */
public class MarshMallowPermission extends com.brimeria.RequestPermissions.MarshMallowPermission {
    public MarshMallowPermission(Activity activity) {
        super(activity);
    }
}
