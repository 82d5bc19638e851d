/*
 * Builds a title-less confirm dialog from the edit_list_popup layout, relabels it for deleting a
 * CompliMint and shows it as soon as it is constructed. The keep button only dismisses it. The yes
 * button is exposed through the static delete field for outside code to wire, and dismisDialog
 * lets the owner close the dialog later.
 */
package com.brimeria.complimint;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.brimeria.R;

public class DeleteComlimint {

    /**
     * These are static, so each new instance overwrites them and they point at the most
     * recently built dialog's buttons until that dialog's window goes away.
     */
    public static TextView edit;
    public static TextView delete;
    final Dialog edit_delete_popup;
    Context mContext;

    @SuppressLint("SetTextI18n")
    public DeleteComlimint(Context mContext) {
        this.mContext = mContext;
        edit_delete_popup = new Dialog(mContext);
        edit_delete_popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        edit_delete_popup.setContentView(R.layout.edit_list_popup);
        // Replaces the default dialog window background with a transparent one, so only the
        // layout's own drawing shows.
        edit_delete_popup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        edit = (TextView) edit_delete_popup.findViewById(R.id.keep);
        delete = (TextView) edit_delete_popup.findViewById(R.id.yes);
        edit.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Clears the statics only if they still point at this dialog's button. A newer
                // instance may already have replaced them, and its references must survive this
                // one closing.
                if (edit == v) {
                    edit = null;
                    delete = null;
                }
            }
        });
        TextView edit_list_title = (TextView) edit_delete_popup.findViewById(R.id.edit_list_title);
        TextView edit_listdesc = (TextView) edit_delete_popup.findViewById(R.id.edit_list_subtitle);
        edit_list_title.setText("Delete this CompliMint");
        edit_listdesc.setText("Your complimint will be deleted.");
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_delete_popup.dismiss();
            }
        });
        // Showing from the constructor means creating an instance displays the dialog at once, so
        // mContext must be able to host a dialog window.
        edit_delete_popup.show();
    }


    public void dismisDialog() {
        // The isShowing check makes repeat calls harmless once the dialog is already closed.
        if (edit_delete_popup != null && edit_delete_popup.isShowing()) {
            edit_delete_popup.dismiss();
        }
    }


}
