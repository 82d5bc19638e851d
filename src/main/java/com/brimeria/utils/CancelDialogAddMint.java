/*
 * Builds a non-cancelable two-button confirmation dialog with a title and subtitle. The keep and
 * yes buttons and the divider are public fields, so the caller attaches its own click handling and
 * can hide parts. The constructor only looks up and styles views; setDialogContent fills the text,
 * and displayDialog and dissmisDialog show and close it.
 */
package com.brimeria.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.brimeria.R;

public class CancelDialogAddMint {

    private Dialog edit_mint_popup;
    public TextView keep, yes, edit_list_subtitle, edit_list_title;
    Context mContext;
    public View linear_vertical_divider;

    public CancelDialogAddMint(Context mContext) {
        edit_mint_popup = new Dialog(mContext);


        // No click listener is set here, and back presses or outside taps cannot close the dialog,
        // so it stays on screen unless the caller wires keep or yes to dissmisDialog.
        edit_mint_popup.setCancelable(false);
        edit_mint_popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        edit_mint_popup.setContentView(R.layout.edit_list_popup);

        edit_mint_popup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        keep = (TextView) edit_mint_popup.findViewById(R.id.keep);
        yes = (TextView) edit_mint_popup.findViewById(R.id.yes);

        linear_vertical_divider = edit_mint_popup.findViewById(R.id.linear_vertical_divider);

        edit_list_subtitle = (TextView) edit_mint_popup.findViewById(R.id.edit_list_subtitle);
        edit_list_title = (TextView) edit_mint_popup.findViewById(R.id.edit_list_title);
        // Buttons use the 65 Medium face, the subtitle the 55 Roman face and the title the bold
        // face.
        keep.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(mContext));
        yes.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(mContext));
        edit_list_subtitle.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
        edit_list_title.setTypeface(Common_fonts.getHelveticaNeueLTStdBold(mContext));
    }

    public void displayDialog(){
        edit_mint_popup.show();
    }

    public void dissmisDialog(){
        edit_mint_popup.dismiss();
    }

    /**
     * The subtitle comes first in the argument list, so swapping the arguments puts each text in
     * the other view.
     */
    public void setDialogContent(String subTitle, String title){
        edit_list_subtitle.setText(subTitle);
        edit_list_title.setText(title);
    }
}
