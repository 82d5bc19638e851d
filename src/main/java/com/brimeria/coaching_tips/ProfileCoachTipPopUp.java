/*
 * Wraps the profile-page coaching tip dialog. Unlike its siblings, the constructor builds it but
 * does not show it. Callers show it with showDialog, may load a picture into its round image view
 * with displayImage, and can close it from outside with dismissDialog. Clicks on the close and
 * edit-profile images both reach onClick, with this object acting as the listener. Close sets the
 * profile first-visit preference to "no", sends visit type 6 and dismisses the dialog. Edit
 * profile forwards to the hosting fragment and leaves the dialog open.
 */
package com.brimeria.coaching_tips;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.brimeria.R;
import com.brimeria.profile_tab.LogedInUserProfileDetail;
import com.brimeria.profile_tab.OtherUserProfileDetail;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.SharedPreferencesData;

public class ProfileCoachTipPopUp implements android.view.View.OnClickListener {
	Activity mActivity;
	Dialog dialog;
	/**
	 * Only LogedInUserProfileDetail and OtherUserProfileDetail get the edit-profile call. With any
	 * other fragment, or with null, that click does nothing.
	 */
	Fragment mFragment;
	SimpleDraweeView round_image_work;

	public ProfileCoachTipPopUp(Activity activity, Fragment fragments) {
		this.mActivity = activity;
		this.mFragment = fragments;
		dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.profile_page_coachtip);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(mActivity.getResources().getColor(R.color.semitranspirent)));

		round_image_work = (SimpleDraweeView) dialog.findViewById(R.id.round_image_work);

		ImageView close_image = (ImageView) dialog.findViewById(R.id.imageclose);
		// Click listeners fire on a completed tap, unlike the raw touch listeners used by the
		// other tip dialogs.
		close_image.setOnClickListener(this);

		ImageView imageEditProfile = (ImageView) dialog.findViewById(R.id.imageEditProfileCoach);
		imageEditProfile.setOnClickListener(this);

		TextView textsmg = (TextView) dialog.findViewById(R.id.textsmg);
		textsmg.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(mActivity));
	}

	public void showDialog(final String imgSrc) {

		dialog.show();
	}

	public void displayImage(String imgUrl) {
		// The same URI serves as both the low-resolution and the full request. Passing the old
		// controller lets Fresco reuse the view's current controller instead of starting from
		// scratch.
		AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
				.setLowResImageRequest(ImageRequest.fromUri(imgUrl)).setImageRequest(ImageRequest.fromUri(imgUrl))
				.setOldController(round_image_work.getController()).build();

		round_image_work.setController(controller);
	}

	public void dismissDialog() {
		dialog.dismiss();

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.imageEditProfileCoach:
			// instanceof is false for null, so a null fragment falls through both branches without
			// an exception.
			if (mFragment instanceof LogedInUserProfileDetail) {
				LogedInUserProfileDetail logFragment = (LogedInUserProfileDetail) mFragment;
				logFragment.gotoEditProfile();
			} else if (mFragment instanceof OtherUserProfileDetail) {
				OtherUserProfileDetail otherFragment = (OtherUserProfileDetail) mFragment;
				otherFragment.gotoEditProfile();
			}
			break;

		// callApi runs before dismiss, so the preference and request go out even though the dialog
		// then closes.
		case R.id.imageclose:
			callApi();
			dialog.dismiss();
			break;
		}
	}

	private void callApi() {
		SharedPreferencesData.setProfileFirstTimeVisit(mActivity, "no");
		CochingTipUpdateValue coach = new CochingTipUpdateValue(mActivity);
		coach.updateFlag(6);
	}

}
