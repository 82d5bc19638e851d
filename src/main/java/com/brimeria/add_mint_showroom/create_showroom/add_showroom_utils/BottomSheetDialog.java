/*
 * Wraps a dialog that slides in at the bottom of the screen with a transparent background, and
 * exposes its edit, delete and cancel rows, which callers hook up before calling show.
 */
package com.brimeria.add_mint_showroom.create_showroom.add_showroom_utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.brimeria.R;

public class BottomSheetDialog {
    /**
     * Public so the owner can attach click listeners; none are set here.
     */
    public LinearLayout edit,delete,cancel;
    private Dialog dialog ;
    public BottomSheetDialog(Context context){
        dialog = new Dialog(context,R.style.DialogSlideAnim);
        dialog.setContentView(R.layout.bottomsheet);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // Copies the current attributes, including the full-size layout set above, then changes
        // only gravity, so applying them keeps that size.
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        wlp.copyFrom(dialog.getWindow().getAttributes());
        wlp.gravity = Gravity.BOTTOM;

        dialog.getWindow().setAttributes(wlp);


        edit = (LinearLayout)dialog.findViewById(R.id.linear_edit);
        delete = (LinearLayout)dialog.findViewById(R.id.linear_delete);
        cancel = (LinearLayout)dialog.findViewById(R.id.linear_cancel);
    }

    public void show(){
        dialog.show();
    }
    public void dismiss(){
        dialog.dismiss();
    }
}
