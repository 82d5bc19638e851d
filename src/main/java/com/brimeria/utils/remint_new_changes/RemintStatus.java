package com.brimeria.utils.remint_new_changes;

import android.app.Activity;
import android.content.Context;

/**
 * The remint icon flags of a mint (re_icon_active, re_icon_clickable): 1 means yes.
 */
public class RemintStatus {

    /** Whether the remint screen may open for this mint. */
    public static boolean clickable_status(Activity activity, int reIconClickable) {
        return reIconClickable == 1;
    }

    /** Whether the remint icon shows as done (the user reminted it). */
    public static boolean highlighted_status(Context context, int reIconActive) {
        return reIconActive == 1;
    }
}
