/*
 * Wraps a title-less, non-cancelable dialog that shows a title and a subtitle with a single OK
 * button. The constructor builds and styles it; callers fill the text with setText and
 * setDialogContent, then call displayCharDialog.
 */
package com.brimeria.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.brimeria.R;
import com.brimeria.utils.Common_fonts;

public class AddThreeCharDialog {

	private Dialog dialog;
	public TextView btn_ok, edit_list_title, edit_list_subtitle;
	Context mContext;
	
	public AddThreeCharDialog(Context mContext) {
		dialog = new Dialog(mContext);
		// This must run before setContentView, because Android throws if a window feature is
		// requested after content is added.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Back presses and outside touches don't close it, so btn_ok or dissmisCharDialog are the
		// only ways to dismiss it.
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.add_three_char_dialog_layout);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

		// These lookups work only because setContentView has already inflated the layout.
		btn_ok = (TextView) dialog.findViewById(R.id.btn_ok);
		edit_list_title = (TextView) dialog.findViewById(R.id.edit_list_title);
		edit_list_subtitle = (TextView) dialog.findViewById(R.id.edit_list_subtitle);

		edit_list_title.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
		edit_list_subtitle.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
		btn_ok.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));

		btn_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

	}

	/**
	 * Both setText overloads fill the title; the Spanned one keeps any styled spans.
	 */
	public void setText(String content)
	{
		edit_list_title.setText(content);
	}
	
	public void displayCharDialog() {
		dialog.show();
	}

	public void dissmisCharDialog() {
		dialog.dismiss();
	}

	public void setDialogContent(String dialog_title) {
		edit_list_subtitle.setText(dialog_title);
	}

	public void setText(Spanned content) {
		edit_list_title.setText(content);		
	}

}
