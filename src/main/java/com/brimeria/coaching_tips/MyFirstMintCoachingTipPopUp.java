/*
 * Presents the first-mint coaching popup with a slide animation style and a transparent window,
 * showing it from the constructor. Touching the close text posts visit type 7 through
 * MintShowRequestHandler rather than CochingTipUpdateValue, then dismisses the dialog. The class
 * is its own MintShowResponseHandler. It tags the request "EditMintPopup", and response() acts
 * only on callbacks that carry that tag. No shared preference is written here.
 */
package com.brimeria.coaching_tips;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.android.volley.Request;
import com.brimeria.R;
import com.brimeria.utils.Common_fonts;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.HashMap;

import org.json.JSONObject;

public class MyFirstMintCoachingTipPopUp implements MintShowResponseHandler{
	Activity mActivity;
	MintShowRequestHandler mintRequestHandler;
	Dialog dialog;
	MintShowResponseHandler mintResponseHandler;
	

	public MyFirstMintCoachingTipPopUp(Activity activity) {
		this.mActivity = activity;
		mintRequestHandler = new MintShowRequestHandler();
		// Holds this instance so updateVisited can hand it to the request handler as the response
		// callback.
		mintResponseHandler = this;
		dialog = new Dialog(mActivity, R.style.DialogSlideAnim);
		dialog.setContentView(R.layout.my_first_mint_popup);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		

		 TextView closImage = (TextView) dialog.findViewById(R.id.textClose);
		 closImage.setTypeface(Common_fonts.GetTyface_HelveticalNeue(mActivity));
		
		 closImage.setOnTouchListener(new OnTouchListener() {
	
		 @Override
		 public boolean onTouch(View arg0, MotionEvent arg1) {
			 updateVisited();
		    	dialog.dismiss();
		    return false;
		     }
		 });
		 
		 TextView textDesc=(TextView) dialog.findViewById(R.id.textDesc);
		 textDesc.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(mActivity));


		dialog.show();

	}
	private void updateVisited() {
		HashMap<String, String> params=new HashMap<>();
		// Here the visit type is already a string, while CochingTipUpdateValue converts its int
		// argument itself.
		params.put("visit_type", "7");
		params.put("device_id", "");
		params.put("device_type", "android");
		 String updateCoachApi_url = "https://api.coaching.example/auth/coaching-tip?service_type=microservice";
		 // The "EditMintPopup" tag passed here is the value response() compares postedUrl against.
		 mintRequestHandler.postRequestWithHeader(updateCoachApi_url, params, "EditMintPopup", mActivity, mintResponseHandler,
				 Request.Method.POST);
	}
	@Override
	public void response(String response, String postedUrl, int statusCode) {
		// Callbacks with any other tag are ignored, and a body that is not valid JSON only prints
		// a stack trace.
		if(postedUrl.equalsIgnoreCase("EditMintPopup")){
			try {
				JSONObject json = new JSONObject(response);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	
	}


}
