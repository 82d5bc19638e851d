/*
 * Shows the signature-showroom coaching tip as a full-screen dialog from its constructor. Touching
 * the close image sets the signature showroom first-visit preference to "no" in shared
 * preferences. It then reports visit type 8 through CochingTipUpdateValue and dismisses the
 * dialog.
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
import android.widget.TextView;

import com.brimeria.R;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.SharedPreferencesData;

public class SignatureShowroomCoachTip {
	Activity mActivity;
	Dialog dialog;

	public SignatureShowroomCoachTip(Activity activity) {
		this.mActivity = activity;
		dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.signatureshowroom_coachtip);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(mActivity.getResources().getColor(R.color.semitranspirent)));

		ImageView close_image = (ImageView) dialog.findViewById(R.id.imageclose);

		 // Because the event's action is not checked, the close runs on the first touch event
		 // delivered, typically the press. False is returned so the touch is not consumed.
		 close_image.setOnTouchListener(new OnTouchListener() {
	
		 @Override
		 public boolean onTouch(View arg0, MotionEvent arg1) {
		    callApi();
		    dialog.dismiss();
		    return false;
		 }
		 });
		 
		 TextView textsmg=(TextView) dialog.findViewById(R.id.textsmg);
		 textsmg.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(mActivity));

		dialog.show();

	}

	/**
	 * The preference is written before updateFlag, so it is "no" even when no network is available
	 * and only the toast appears.
	 */
	private void callApi() {
		SharedPreferencesData.setSigantureShowRoomFirstTimeVisit(mActivity, "no");
		CochingTipUpdateValue coach = new CochingTipUpdateValue(mActivity);
		coach.updateFlag(8);
	}

}
