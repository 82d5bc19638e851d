/*
 * Sends a user's Facebook login details to the backend and only logs the reply. postFacebookData
 * builds the form fields and passes this object as the response handler, so the answer returns
 * through response with the "Fb_Auth" tag.
 */
package com.brimeria.suggest_friend;

import android.content.Context;
import android.util.Log;

import com.brimeria.utils.AppCommon;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.HashMap;

public class Facebook_Auth_Api implements MintShowResponseHandler {

    Context context;
    MintShowRequestHandler requestHandler;
    MintShowResponseHandler responseHandler;

    public Facebook_Auth_Api(Context context) {
        this.context = context;
        requestHandler = new MintShowRequestHandler();
        responseHandler = this;
    }

    public void postFacebookData(String fbUsername, String fbLoggedId, String fbAccesstoken) {

        HashMap<String, String> data = new HashMap<>();
        // The app's own access token goes alongside the three Facebook values, which are sent as
        // given.
        data.put("access_token", AppCommon.getAccessToken(context));
        data.put("fb_username", fbUsername);
        data.put("fb_logged_id", fbLoggedId);
        data.put("fb_accesstoken", fbAccesstoken);


        requestHandler.postRequest("https://api.example/v1/facebookfriends/fb_auth/", data, "Fb_Auth", context, responseHandler, 0);
    }


    @Override
    public void response(String response, String apiTag, int apiId) {
        // Concatenating with "" makes a null response log as "null".
        Log.d("Facebook_auth_Api", "" + response);
    }
}
