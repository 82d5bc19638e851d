/*
 * Creates a fresh Showing_update_popup for the given context and version text and shows it, so
 * each call displays its own dialog.
 */
package com.brimeria.version_update;

import android.content.Context;

public class PopUpUtils{

    //Trigger Showing UpDate POpup
    public void CallingPopup(String ver_code, Context context) {
        Showing_update_popup update_popup = new Showing_update_popup(context,
                ver_code);

        if (update_popup.isShowing()) {
            update_popup.dismiss();
        }
        update_popup.show();
    }
}
