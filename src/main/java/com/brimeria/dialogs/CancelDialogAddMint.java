/*
 * Builds a non-cancelable confirmation dialog with two choice buttons, a title and a subtitle, and
 * styles each with a shared font helper. Callers set the texts through setDialogContent, attach
 * their own click handlers to the public yes and keep views, then call displayDialog.
 */
package com.brimeria.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.brimeria.R;
import com.brimeria.utils.Common_fonts;

public class CancelDialogAddMint {

	private Dialog dialog;
	/**
	 * No listeners are attached here, so unless the caller adds handlers, the dialog closes only
	 * through dissmisDialog.
	 */
	public TextView yes, keep, edit_list_title, edit_list_subtitle;
	public View linear_vertical_divider;
	Context mContext;
	
	public CancelDialogAddMint(Context mContext) {
		dialog = new Dialog(mContext);
		dialog.setCancelable(false);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.edit_list_popup);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

		keep = (TextView) dialog.findViewById(R.id.keep);
		yes = (TextView) dialog.findViewById(R.id.yes);
		linear_vertical_divider = dialog.findViewById(R.id.linear_vertical_divider);
		edit_list_subtitle = (TextView) dialog.findViewById(R.id.edit_list_subtitle);
		edit_list_title = (TextView) dialog.findViewById(R.id.edit_list_title);

		keep.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(mContext));
		yes.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(mContext));
		edit_list_subtitle.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
		edit_list_title.setTypeface(Common_fonts.getHelveticaNeueLTStdBold(mContext));
		
	}

	public void displayDialog() {
		dialog.show();
	}

	public void dissmisDialog() {
		dialog.dismiss();
	}

	/**
	 * The first argument goes to the subtitle and the second to the title: setDialogContent("Sub",
	 * "Title") puts "Title" in edit_list_title.
	 */
	public void setDialogContent(String dialog_title, String dialog_title2) {
		edit_list_subtitle.setText(dialog_title);
		edit_list_title.setText(dialog_title2);
	}
}
