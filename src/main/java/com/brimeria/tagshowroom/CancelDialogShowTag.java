/*
 * Builds a confirmation dialog asking whether to leave without tagging a showroom. The constructor
 * inflates the popup layout without a title bar and makes the window background transparent. It
 * fills the title, subtitle and No and Yes labels, gives all four one typeface, and wires No to
 * close the dialog. Callers show it with displayDialog, may replace the texts with
 * setDialogContent, and use the public views to add handlers such as one for Yes.
 */
package com.brimeria.tagshowroom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.brimeria.R;
import com.brimeria.utils.Common_fonts;

public class CancelDialogShowTag {
    Context mContext;
    private Dialog edit_mint_popup;
    public TextView keep, yes, edit_list_subtitle, edit_list_title;

    public CancelDialogShowTag(Context mContext) {
        edit_mint_popup = new Dialog(mContext);
        edit_mint_popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        edit_mint_popup.setContentView(R.layout.edit_list_popup);
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        edit_mint_popup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        keep = (TextView) edit_mint_popup.findViewById(R.id.keep);
        yes = (TextView) edit_mint_popup.findViewById(R.id.yes);
        keep.setText("No");
        yes.setText("Yes");
        edit_list_subtitle = (TextView) edit_mint_popup.findViewById(R.id.edit_list_subtitle);
        edit_list_title = (TextView) edit_mint_popup.findViewById(R.id.edit_list_title);
        edit_list_title.setText("Are you sure?");
        edit_list_subtitle.setText("You haven't tagged a Showroom yet!\nAre you sure you want to go back?");
        keep.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
        yes.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
        edit_list_title.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
        edit_list_subtitle.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
        keep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmisDialog();
            }
        });
    }

    public void displayDialog() {
        edit_mint_popup.show();
    }

    public void dissmisDialog() {
        edit_mint_popup.dismiss();
    }

    /**
     * Replaces the default texts; the subtitle comes first in the argument order, before the
     * title.
     */
    public void setDialogContent(String editlistsubtitle, String editlisttitle) {
        edit_list_subtitle.setText(editlistsubtitle);
        edit_list_title.setText(editlisttitle);
    }
}
