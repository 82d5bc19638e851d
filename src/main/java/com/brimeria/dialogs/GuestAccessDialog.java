/*
 * Shows a full-screen upgrade prompt as soon as it is constructed, fills in fixed HTML-formatted
 * text, and labels its button according to the from argument. The button dismisses the dialog and
 * opens a subscription page in a browser. Tapping the top or bottom regions only dismisses it.
 */
package com.brimeria.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimeria.R;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;

public class GuestAccessDialog {
	Dialog dialog;
	public GuestAccessDialog(final Context context,String from) {
		dialog = new Dialog(context, R.style.chartDialog);
		// Unlike the other dialogs, this one can be closed with the back button or an outside
		// touch.
		dialog.setCancelable(true);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		// Stretches the window to the full screen so the layout can fill it edge to edge.
		dialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		dialog.setContentView(R.layout.guest_access_popup);
		// Showing the dialog before the lookups works because the content view is already set, and
		// later text changes appear on the visible dialog.
		dialog.show();
		
		
		Typeface face_lstd65Reg=Common_fonts.getHelveticaNeueLtstd65Medium(context);
		RelativeLayout relative_top=(RelativeLayout) dialog.findViewById(R.id.top_rela);
		RelativeLayout relative_bottom=(RelativeLayout) dialog.findViewById(R.id.bottom_rela);

		TextView txt_first=(TextView) dialog.findViewById(R.id.first_txt);
		TextView txt_second=(TextView) dialog.findViewById(R.id.second_txt);
		TextView txt_third=(TextView) dialog.findViewById(R.id.third_txt);
		TextView txt_four=(TextView) dialog.findViewById(R.id.four_txt);
		TextView txt_btn=(TextView) dialog.findViewById(R.id.btn);
		// The fourth line is hidden and given empty text, which leaves three paragraphs on screen.
		txt_four.setVisibility(View.GONE);
	

		
		txt_first.setTypeface(face_lstd65Reg);
		txt_second.setTypeface(face_lstd65Reg);
		txt_third.setTypeface(face_lstd65Reg);

		// Html.fromHtml turns the b and br tags into bold spans and line breaks.
		txt_first.setText(Html.fromHtml("<b>Upgrade to create the life, business, <br/>and wealth you are striving for!</b>"));
		txt_second.setText(Html.fromHtml("Take charge of your <b>life, business,</b> and <br/><b>wealth</b> with our premium coaching <br/>programs. Master personal focus, scale <br/>your business to new heights, and build <br/>lasting financial freedom."));
		txt_third.setText(Html.fromHtml("Join a supportive network of growth <br/>minded entrepreneurs, access <br/>exclusive tools like the <b>CEO Marketing <br/>Machine</b> and <b>WealthCEO,</b> and <br/>participate in live events designed <br/>to accelerate your success"));
		txt_four.setText(Html.fromHtml(""));
		

		// from must be non-null, and the comparison ignores case. If it matches neither
		// ComanMethods.guest nor ComanMethods.acl, the button keeps the text from the layout.
		if(from.equalsIgnoreCase(ComanMethods.guest)){
			txt_btn.setText("BECOME A MEMBER");
		}else if(from.equalsIgnoreCase(ComanMethods.acl)){
			txt_btn.setText("UPGRADE NOW");
		}
		txt_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				
				// Opens the subscription page in the browser
				Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("https://app.uplift.example/my-subscriptions"));
		   		// NEW_TASK is required when an activity is started from a Context that isn't an
		   		// Activity.
		   		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);   
		    	// A failure, such as no app being able to handle the link, is printed and ignored;
		    	// the dialog is already gone by then.
		    	try { context.startActivity(intent); } catch (Exception e) { e.printStackTrace(); } 
			}
		});
		
		// Both regions only close the dialog and open nothing.
		relative_top.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		relative_bottom.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

	}

}
