/*
 * Shows a second mint-detail coaching tip as a full-screen dialog with a semi-transparent
 * background, opened directly from the constructor. Touching the close image invokes callApi and
 * then dismisses the dialog.
 */
package com.brimeria.coaching_tips;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimeria.R;
import com.brimeria.utils.Common_fonts;

public class MintDetailCoachTip2 {
	Activity mActivity;
	Dialog dialog;

	/**
	 * The suppression covers Resources.getColor(int), which has been deprecated since API level 23
	 * in favour of the theme-aware overload.
	 */
	@SuppressWarnings("deprecation")
	public MintDetailCoachTip2(Activity activity) {
		this.mActivity = activity;
		dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.mint_detail_coachtip2);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(mActivity.getResources().getColor(R.color.semitranspirent)));

		ImageView close_image = (ImageView) dialog.findViewById(R.id.imageclose);

		 // The handler runs on whatever touch event reaches the close image first, not on a
		 // completed click, because the action is never checked. Returning false means the event
		 // is not consumed.
		 close_image.setOnTouchListener(new OnTouchListener() {
	
		 @Override
		    public boolean onTouch(View arg0, MotionEvent arg1) {
				callApi();
				dialog.dismiss();
				return false;
			}
		 });
		 
		 RelativeLayout mainRelative = (RelativeLayout) dialog.findViewById(R.id.relativeMain);
		 
		 TextView textsmg=(TextView) dialog.findViewById(R.id.textsmg);
		 // The typeface can only be applied after setContentView, because findViewById on a dialog
		 // finds nothing before its layout is inflated.
		 textsmg.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(mActivity));
		dialog.show();

	}

	private void callApi() {
		
	}

}
