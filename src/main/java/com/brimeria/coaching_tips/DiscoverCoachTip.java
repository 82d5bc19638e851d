/*
 * Shows a full-screen, semi-transparent coaching-tip dialog as soon as it is constructed. Touching
 * the close image first writes "no" to the discover first-visit preference and sends visit type 1
 * through CochingTipUpdateValue. It then dismisses the dialog. The Activity and dialog are kept in
 * fields so the touch handler and callApi can reach them.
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

public class DiscoverCoachTip {
	Dialog dialog;
	Activity mActivity;

	public DiscoverCoachTip(Activity activity) {
		this.mActivity = activity;
		dialog = new Dialog(mActivity,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.coachingtip_discover);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(mActivity.getResources().getColor(R.color.semitranspirent)));

		ImageView close_image = (ImageView) dialog.findViewById(R.id.btn_close1);
		
		TextView discover_tip_text1=(TextView) dialog.findViewById(R.id.discover_inspire_text);
		discover_tip_text1.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(mActivity));
		
		TextView discover_tip_text2=(TextView) dialog.findViewById(R.id.add_photo_text2);
		discover_tip_text2.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(mActivity));
		
		TextView discover_tip_text3=(TextView) dialog.findViewById(R.id.add_photo_text1);
		discover_tip_text3.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(mActivity));
		
		// The handler never checks the event's action, so it fires on the first touch event
		// delivered, normally the press rather than a finished tap. Returning false leaves that
		// event unconsumed.
		close_image.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				callApi();
				dialog.dismiss();
				return false;
			}
		});

		dialog.show();
	}

	/**
	 * The preference is written before updateFlag runs, so it reads "no" even when there is no
	 * network and only the toast appears.
	 */
	private void callApi() {
		CochingTipUpdateValue coach = new CochingTipUpdateValue(mActivity);
		SharedPreferencesData.setDiscoverAllFirstVisit(mActivity, "no");
		coach.updateFlag(1);
	}

}
