/*
 * Wraps a title-less dialog with a title, subtitle and OK button that is built once in the
 * constructor and then shown or hidden by the caller. Callers fill the text through setText and
 * setDialogContent, then call displayCharDialog to show it.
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

public class AddThreeCharDialog {

    private Dialog edit_mint_popup;

    public TextView edit_list_title, btn_ok, edit_list_subtitle;
    Context mContext;

    public AddThreeCharDialog(Context mContext) {
        edit_mint_popup = new Dialog(mContext);

        edit_mint_popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancelable off, back presses and outside taps cannot close the dialog, so only the
        // OK listener below or dissmisCharDialog closes it.
        edit_mint_popup.setCancelable(false);
        edit_mint_popup.setContentView(R.layout.add_three_char_dialog_layout);

        edit_mint_popup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The three views are public so callers can restyle or rewire them after construction.
        btn_ok = (TextView) edit_mint_popup.findViewById(R.id.btn_ok);
        edit_list_title = (TextView) edit_mint_popup.findViewById(R.id.edit_list_title);
        edit_list_subtitle = (TextView) edit_mint_popup.findViewById(R.id.edit_list_subtitle);

        edit_list_title.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
        edit_list_subtitle.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
        btn_ok.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_mint_popup.dismiss();
            }
        });
    }

    /**
     * Sets the title view, not the subtitle; the subtitle is set separately through
     * setDialogContent.
     */
    public void setText(String text){
        edit_list_title.setText(text);
    }

    public void displayCharDialog(){
        edit_mint_popup.show();
    }

    public void dissmisCharDialog(){
        edit_mint_popup.dismiss();
    }

    public void setDialogContent(String subTitle){
        edit_list_subtitle.setText(subTitle);
    }
}
