/*
 * Builds a title-less confirmation popup from the delete-showroom layout, with a transparent
 * window background and one font applied to all five text views. Callers set its text with
 * setDialogContent, attach listeners to the public yes and no views, then show and dismiss it
 * through the two wrapper methods.
 */
package com.brimeria.add_mint_showroom.create_showroom.add_showroom_utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.brimeria.R;
import com.brimeria.utils.Common_fonts;

public class CancelDialogDeleteShowroom {
    Context mContext;
    private Dialog edit_mint_popup;
    /**
     * All five must exist in the layout; the constructor styles each one and would throw on a
     * missing id.
     */
    public TextView no, yes, edit_list_subtitle, edit_list_title, edit_list_subtitle1;

    public CancelDialogDeleteShowroom(Context context) {
        edit_mint_popup = new Dialog(context);
        edit_mint_popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        edit_mint_popup.setContentView(R.layout.delete_showroom_popup);
        edit_mint_popup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        no = edit_mint_popup.findViewById(R.id.no);
        yes = edit_mint_popup.findViewById(R.id.yes);
        edit_list_subtitle = edit_mint_popup.findViewById(R.id.edit_list_subtitle);
        edit_list_title = edit_mint_popup.findViewById(R.id.edit_list_title);
        edit_list_subtitle1 = edit_mint_popup.findViewById(R.id.edit_list_subtitle1);
        no.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));
        yes.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));
        edit_list_title.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));
        edit_list_subtitle.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));
        edit_list_subtitle1.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));


    }


    public void displayDialogDeleteShowroom() {
        edit_mint_popup.show();
    }

    public void dissmisDialogDeleteShowroom() {
        edit_mint_popup.dismiss();
    }

    /**
     * Sets only the title and first subtitle; edit_list_subtitle1 keeps its layout text.
     */
    public void setDialogContent(String subtitle, String title) {
        edit_list_subtitle.setText(subtitle);
        edit_list_title.setText(title);
    }
}
