package com.brimeria.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brimeria.R;

/**
 * Asks before a mint is posted or edited when its tags need a word from the user (a private or
 * public showroom tag, or tags that do not exist). The screen sets what Yes and No do.
 */
public class AddMintFeatureCheckDialog {
    private final Dialog dialog;
    private final TextView title;
    private final TextView message;
    public final View button_yes;
    public final View button_no;

    public AddMintFeatureCheckDialog(Context context) {
        dialog = new Dialog(context, R.style.chartDialog);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.add_mint_feature_check_popup);
        dialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        title = dialog.findViewById(R.id.title);
        message = dialog.findViewById(R.id.textmsg);
        button_yes = dialog.findViewById(R.id.yes);
        button_no = dialog.findViewById(R.id.cancel);
    }

    public void displayMsg(String titleText, String msg) {
        title.setText(titleText);
        message.setText(msg);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
