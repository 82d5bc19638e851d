/*
 * Saves the three "Me In Three" texts and a bio text to the profile-bio endpoint as soon as it is
 * constructed. The constructor reads the access token and user id from the default shared
 * preferences, then calls callEditPageAPI. That method shows Edit_three_text_activity's static
 * progress layout and posts the form through MintShowRequestHandler, with this object as the
 * response handler. parseEditPageResponse handles the reply: on "Success" it closes the editing
 * activity, otherwise it shows a toast, and in both cases it clears the shared flags. The Context
 * must be an Activity, since it is cast and finished.
 */
package com.brimeria.profile_tab.bio_module;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.brimeria.profile_tab.BioFragmentCopy;
import com.brimeria.utils.ComanMethods;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Bio_Edit_Page_Api_Call implements MintShowResponseHandler {

    private String bioType;
    private String first_text;
    private String second_text;
    private String third_text;
    private String query_userID;
    private String bio_text;
    private SharedPreferences prefs;
    private String access_token = "";
    Context mContext;
    String logedin_userid = "";
    private String url = "";


    /**
     * Passed to the request handler so replies come back to response on this instance.
     */
    MintShowResponseHandler responseHandler = this;
    MintShowRequestHandler requestHandler = new MintShowRequestHandler();

    public Bio_Edit_Page_Api_Call(Context context, String bioType, String first_text, String second_text, String third_text, String bio_text, String query_userID) {
        mContext = context;
        this.bioType = bioType;
        this.first_text = first_text;
        this.second_text = second_text;
        this.third_text = third_text;
        this.query_userID = query_userID;
        this.bio_text = bio_text;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        access_token = prefs.getString("accesstoken", "");
        logedin_userid = prefs.getString("user_id", "");
        // Edit_three_text_activity.layoutProgress must be set before construction, since the
        // request starts immediately.
        callEditPageAPI();
    }

    private void callEditPageAPI() {
        Edit_three_text_activity.layoutProgress.setVisibility(View.VISIBLE);
        Map<String, String> param = new HashMap<>();
        param.put("access_token", access_token);
        param.put("mint_type", bioType);
        param.put("is_type", "1");
        param.put("first_text", first_text);
        param.put("second_text", second_text);
        // Keys are sent exactly as written, including thrid_text and mintText, and the endpoint
        // receives these names.
        param.put("thrid_text", third_text);
        param.put("mintText", bio_text);

        url = "https://api.bioapp.example/auth/profile-bio";

        requestHandler.postRequestWithHeader("https://api.bioapp.example/auth/profile-bio", param, "BioEditMint", mContext, responseHandler, 1);

    }

    @Override
    public void response(String response, String RequestTag, int requestcode) {
        parseEditPageResponse(response);
    }

    private void parseEditPageResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing Status key throws JSONException and takes the same failure path as a
            // non-Success status.
            if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                Edit_three_text_activity.layoutProgress.setVisibility(View.GONE);
                ((Activity) mContext).finish();
                View_three_text_activity.dissmissActivity();
            } else {
                Edit_three_text_activity.layoutProgress.setVisibility(View.GONE);
                Toast.makeText(mContext, "Could not save your changes. Please try again.", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Edit_three_text_activity.layoutProgress.setVisibility(View.GONE);
            Toast.makeText(mContext, "Could not save your changes. Please try again.", Toast.LENGTH_SHORT).show();
        }
        // Runs after success, failure and parse errors alike, so BioFragmentCopy is told to call
        // its API again and the adapter's edit icon works again.
        BioFragmentCopy.needtocallAPI = true;
        ComanMethods.isOpenBioEdit = false;
    }


}
