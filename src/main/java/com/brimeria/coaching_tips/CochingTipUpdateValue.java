/*
 * Reports a coaching-tip visit to the server. updateFlag turns its int into a JSON body with the
 * visit type and device type. It then queues a POST on the application's shared Volley queue and
 * sends the stored access token as a header. The tip dialogs in this package each create one on
 * close and call updateFlag once, each with its own visit type. When offline, nothing is queued
 * and a long toast is shown instead.
 */
package com.brimeria.coaching_tips;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brimeria.MintShowApplication;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ConnectionDetector;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CochingTipUpdateValue {
	Context mContext;

	public CochingTipUpdateValue(Context  mContext) {
		this.mContext= mContext;

	}

public void updateFlag(int i) {
	if (new ConnectionDetector(mContext).isNetworkAvailable()) {
	
		Map<String, String> params = new HashMap<String, String>();
		// The int goes into the body as a decimal string, so updateFlag(3) sends "3".
		params.put("visit_type", ""+i);
		params.put("device_id", "");
		params.put("device_type", "android");
        JSONObject jsonObject = new JSONObject(params);

		            
	String updateCoachApi_url = "https://api.coaching.example/auth/coaching-tip?service_type=microservice";
	// Because a non-null JSON body is passed, Volley sends this request as a POST.
	JsonObjectRequest signUpRequest = new JsonObjectRequest(updateCoachApi_url,jsonObject, new Listener<JSONObject>() {

		@Override
		public void onResponse(JSONObject response) {
			try {
				JSONObject json = new JSONObject(response.toString());
	
				String jsonStr=json.toString();
				// A response without "Status" throws here, and the catch below only prints it.
				String IsSuccess = json.getString("Status");
				if (IsSuccess.equalsIgnoreCase("Success")) {
					// nothing further to do on success
				}
	
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					VolleyLog.e("Error: ", error.getMessage());

				}
			}) {
		@Override
		public Map<String, String> getHeaders() throws AuthFailureError {
			// Volley builds the headers when it sends the request, so the token stored at that
			// moment is the one used.
			String rawPassword = AppCommon.getAccessToken(mContext);

			Map<String, String> params = new HashMap<String, String>();
			params.put("Content-Type", "application/json");
			params.put("token", rawPassword);
			return params;
		}
	};
	
	MintShowApplication.getInstance().addToRequestQueue(signUpRequest);
	}else{
		Toast.makeText(mContext, "Please check internet connection...", Toast.LENGTH_LONG).show();
	}
}


}
