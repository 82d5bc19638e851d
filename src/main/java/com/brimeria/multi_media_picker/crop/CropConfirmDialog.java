/*
 * Asks the user to confirm cropping an image and, on yes, opens MediaCrop for it. The constructor
 * builds and shows the dialog at once, so callers only need to construct it. The yes button
 * dismisses the dialog and passes the source tag and image path as the "from" and "filepath"
 * extras, the same keys MediaCrop reads. The no button only dismisses.
 */
package com.brimeria.multi_media_picker.crop;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.brimeria.R;

public class CropConfirmDialog {

    private Dialog confirmDialog;
    private Context context;

    public CropConfirmDialog(final Context context, final String from, final String img_path) {
        this.context = context;

        confirmDialog = new Dialog(context, R.style.chartDialog);
        confirmDialog.setCancelable(true);
        // A transparent window background combined with a match-parent layout leaves the
        // cropcnfrm_popup layout to draw the whole visible popup, with no default frame around it.
        confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        confirmDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        confirmDialog.setContentView(R.layout.cropcnfrm_popup);
        confirmDialog.show();
        TextView yes_txt = confirmDialog.findViewById(R.id.yes_txt);
        TextView no_txt = confirmDialog.findViewById(R.id.no_txt);

        yes_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the activity starts, so it is not left open
                // behind the crop screen.
                confirmDialog.dismiss();
                Intent call = new Intent(context, MediaCrop.class);
                call.putExtra("from", from);
                call.putExtra("filepath", img_path);
                context.startActivity(call);
            }
        });


        no_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();

            }
        });

    }

}
