/*
 * Sends a POST request with headers and a JSON body as soon as it is constructed, and registers
 * itself as the MintShowResponseHandler for the reply. The response callback picks a branch by
 * method name, ignoring case. For a successful complimint reply it copies the returned status into
 * the Detailed_Mint_list given at construction. For a successful hi-five reply it saves the user
 * subscription status to shared preferences. Other method names are accepted with no effect.
 */
package com.brimeria.web_apis;

import android.content.Context;

import com.brimeria.models.Detailed_Mint_list;
import com.brimeria.utils.SharedPreferencesData;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GetStreamAPICalls implements  MintShowResponseHandler{

	private Context context; MintShowResponseHandler responseHandler; MintShowRequestHandler requestHandler;
	private int notification_status;Detailed_Mint_list detailed_mint_list;

     /**
      * Use this constructor when a complimint reply is expected, since it alone stores the
      * Detailed_Mint_list that the response updates.
      */
     public GetStreamAPICalls(Context context, String methodURL, HashMap<String,String> headerParams,String jsonBodyRequest, Detailed_Mint_list detailed_mint){
	    this.context = context;
	    requestHandler = new MintShowRequestHandler();
	    responseHandler = this;
	    detailed_mint_list=detailed_mint;

	    requestHandler.postRequestWithHeader(methodURL, headerParams,jsonBodyRequest, context, responseHandler, 1);
    }
	public GetStreamAPICalls(Context context, String methodURL, HashMap<String,String> headerParams,String jsonBodyRequest){
	    this.context = context;
	    requestHandler = new MintShowRequestHandler();
	    responseHandler = this;
	    requestHandler.postRequestWithHeader(methodURL, headerParams,jsonBodyRequest, context, responseHandler, 1);
    }


	@Override
	public void response(String response, String methodName, int responseCode) {
		if(methodName.equalsIgnoreCase("YouTabCount")){

		}else if (methodName.equalsIgnoreCase("after_complimint")){
			try {
				JSONObject jsonObject = new JSONObject(response);
				String status = jsonObject.getString("Status");
				// Any status other than the exact, case-sensitive "Success" leaves the mint
				// unchanged; a missing key or a non-integer status throws JSONException, which is
				// only printed.
				if(status.equals("Success")){
					notification_status= jsonObject.getInt("complimint_status");
					detailed_mint_list.setComplimint_status(notification_status);
				}
			}catch (JSONException e) {
				e.printStackTrace();
			}

		}else if (methodName.equalsIgnoreCase("AFTERHIFIVE")){
			try {
				JSONObject jsonObject = new JSONObject(response);
				String status = jsonObject.getString("Status");
				if(status.equals("Success")){
					int user_subscription_status= jsonObject.getInt("user_subscription_status");
					// Stored through SharedPreferencesData, so the value outlives this object.
					SharedPreferencesData.setUserSubscriptionStatus(context,user_subscription_status);

				}
			}catch (JSONException e) {
				e.printStackTrace();
			}

		}else if (methodName.equalsIgnoreCase("afterFollowIncircle")){
		}else if (methodName.equalsIgnoreCase("aftrShowroomJoin")){
		}else if (methodName.equalsIgnoreCase("AFTERSHARE")){

		}else if (methodName.equalsIgnoreCase("afterPostMint")){

		}else if (methodName.equalsIgnoreCase("afterRemint")) {

		}else if (methodName.equalsIgnoreCase("aftrShowroomAccept")){

		}else if (methodName.equalsIgnoreCase("fcm_api")){
			try{
				JSONObject jsonObject = new JSONObject(response);
			}catch (JSONException e){
				e.printStackTrace();
			}
        }
	}
}
