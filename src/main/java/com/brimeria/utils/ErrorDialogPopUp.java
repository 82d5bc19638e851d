/*
 * Shows a one-off alert that fills the screen width and height, displaying a caller-supplied
 * message and an OK button that closes it. Each call builds a new Dialog from the
 * add_mint_alert_popup layout. It sizes the window to the display's pixel size, anchors it to the
 * bottom and clears the fullscreen flag. Only after show() does it look up the two text views, set
 * their font and message, and attach the dismiss handler.
 */
package com.brimeria.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.brimeria.R;

public class ErrorDialogPopUp {

    private final Context context;
    private Dialog dialog;
    private int dialogwidth,dialogheight;

    public ErrorDialogPopUp(Context context) {
        this.context = context;
    }

    /* Shows a full-screen alert dialog with the given message and an OK button */
    public void ErrorDialog(String alert_message){

        // Each call replaces this field, and the OK listener reads the field when it is clicked,
        // so it dismisses the most recently built dialog.
        dialog = new Dialog(context,R.style.DialogSlideAnim);
        dialog.setContentView(R.layout.add_mint_alert_popup);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // These display pixel sizes replace the MATCH_PARENT layout set above, because
        // setAttributes runs after setLayout.
        dialogwidth = wm.getDefaultDisplay().getWidth();
        dialogheight = wm.getDefaultDisplay().getHeight();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = dialogwidth;
        lp.height = dialogheight;
        lp.gravity = Gravity.BOTTOM;
        // Clearing FLAG_FULLSCREEN keeps the status bar visible while the dialog is up.
        lp.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        dialog.getWindow().setAttributes(lp);
        dialog.show();


        // The views are looked up after show(), and the code expects both ids to exist in the
        // inflated layout.
        TextView ok_button = (TextView) dialog.findViewById(R.id.ok_button);
        TextView alert_txt = (TextView) dialog.findViewById(R.id.alert_txt);

        ok_button.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));
        alert_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));

        alert_txt.setText(alert_message);



        ok_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }

}
