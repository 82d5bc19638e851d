/*
 * Sends a profile follow request and copies the new follow status into in-memory mint lists.
 * Change_Follow_Unfollow_status picks the display name from the tapped row and calls
 * unfollow_follow. It then rewrites the follow flags of every row for that user and passes the
 * status on to ComanMethods. unfollow_follow posts JSON through one Volley queue shared by all
 * calls, and its callback reports the outcome to ComanMethods and, on a follow, to MixPanelEvents.
 * The activity, preferences and connection detector are static fields that each call reassigns, so
 * the latest caller's values are used.
 */
package com.brimeria.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.brimeria.models.Detailed_Mint_list;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Mint_Utilities {
    MixPanelEvents event;
    /**
     * Lazily built single instance; all fields except event are static, so they are shared no
     * matter which instance is used.
     */
    private static Mint_Utilities obj;
    static RequestQueue queue;
    public static Activity activity;
    static ConnectionDetector connectionDetector;
    static Context context;
    static SharedPreferences sharedPreferences;

    /**
     * Synchronized so that two threads cannot both see null and build two instances.
     */
    public static synchronized Mint_Utilities getMintUtilsObj() {
        if (obj == null) {
            obj = new Mint_Utilities();
        }
        return obj;
    }

    /**
     * The request always sends type "1", whatever status holds; status is only written into the
     * list rows.
     */
    public void Change_Follow_Unfollow_status(ArrayList<Detailed_Mint_list> arrayList, Activity activity, String User_id, String status, int position,
                                              String type, String mint_id, String popup_type) {
        this.activity = activity;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.activity);
        connectionDetector = new ConnectionDetector(this.activity);
        try {
            // An out-of-range position throws here and the catch below drops it, so neither the
            // request nor the list update happens.
            boolean Remint = arrayList.get(position).isRemint();

            // A reminted row opened from the "Remint" popup reports the re_name; every other case
            // reports the mint owner's name.
            if (popup_type.equalsIgnoreCase("Remint") && Remint) {
                unfollow_follow(User_id, "1", arrayList.get(position).getRe_name(), mint_id, this.activity);
            } else {
                unfollow_follow(User_id, "1", arrayList.get(position).getMint_user_name(), mint_id, this.activity);
            }

            int index = 0;
            // For a reminted row, a match on re_user_id updates only the re flag, and user_id is
            // checked only when that misses; a plain row checks user_id alone. Ids compare
            // ignoring case, and arrayList.get(index) is the same element as item.
            for (Detailed_Mint_list item : arrayList) {

                //if mint is reminted
                if (arrayList.get(index).isRemint()) {

                    //whose mint reminted
                    if (User_id.equalsIgnoreCase(item.getRe_user_id())) {
                        arrayList.get(index).setRe_is_follow_status(status);
                    }
                    //whose reminted the mint
                    else if (User_id.equalsIgnoreCase(item.getUser_id())) {
                        arrayList.get(index).setUser_follow_status(status);
                    }
                } else {
                    if (User_id.equalsIgnoreCase(item.getUser_id())) {
                        arrayList.get(index).setUser_follow_status(status);
                    }
                }
                index++;
            }

            // Also passes the new status to the other open lists; type names the calling screen.
            ComanMethods.updateFollowStatus(type, User_id, status);

        } catch (Exception e) {
            // Failures from list access or null fields are printed and dropped, so the caller gets
            // no signal.
            e.printStackTrace();
        }
    }


    //follow or unfollow profile
    public void unfollow_follow(final String User_id, final String type, final String user_name, final String mint_id,
                                Context mContext) {
        // mContext must be an Activity, or this cast throws.
        this.activity = (Activity) mContext;
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.activity);
        this.connectionDetector = new ConnectionDetector(this.activity);
        // When offline, no request is made and only a toast is shown.
        if (connectionDetector.isNetworkAvailable()) {
            // The queue is built once and shared by later calls.
            if (queue == null) {
                queue = Volley.newRequestQueue(this.activity.getApplicationContext());
            }

            String urlJsonObj = "https://api.service.example/auth/profile-follow";
            Map<String, String> params = new HashMap<String, String>();
            // The body carries the token stored under "accesstoken", or an empty string if none is
            // stored; getHeaders separately sends the token from AppCommon.
            params.put("access_token", sharedPreferences.getString("accesstoken", ""));
            params.put("type", type);
            params.put("user_id", User_id);
            JSONObject jsonObject = new JSONObject(params);

            // With a non-null JSON body, this Volley constructor sends a POST.
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(urlJsonObj, jsonObject,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("profile", "api--response--->" + response);
                            try {
                                // Only a "Success" status does anything; a missing key throws
                                // JSONException, which the catch below prints.
                                if (response.getString("Status").equalsIgnoreCase("Success")) {
                                    String StatusMsg = response.getString("StatusMsg");
                                    // following_count is read for unfollows too, so if it is
                                    // missing neither branch runs.
                                    String following_count = response.getString("following_count");

                                    // Any other success message is treated as an unfollow.
                                    if (StatusMsg.equalsIgnoreCase("Followed User Successfully")) {
                                        String user_nm = sharedPreferences.getString("UserName", "");

                                        ComanMethods.afterFollowIncircle(mContext, User_id, "followed");
                                        // An empty user_name skips the analytics event, but the
                                        // circle update above still runs.
                                        if (!user_name.equalsIgnoreCase("")) {
                                            event = new MixPanelEvents(mContext);
                                            event.Follow(user_nm, user_name, following_count, mint_id);
                                        }
                                    } else {
                                        ComanMethods.afterFollowIncircle(mContext, User_id, "Unfollowed");
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Errors are only logged, and the rows already changed by
                    // Change_Follow_Unfollow_status are not reverted.
                    VolleyLog.e("Error: ", error.getMessage());
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Volley calls this when the request is sent, so the token is read at that
                    // moment.
                    String access_token = AppCommon.getAccessToken(mContext);
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Content-Type", "application/json");
                    params.put("token", access_token);
                    return params;
                }

            };

            // Adding request to volley request queue
            queue.add(jsonObjReq).setRetryPolicy(new RetryPolicy() {


                @Override
                public int getCurrentTimeout() {
                    // Each attempt waits at most 10000 ms.
                    return 10000;
                }

                @Override
                public int getCurrentRetryCount() {
                    return 500;
                }

                @Override
                public void retry(VolleyError error) throws VolleyError {
                    // Rethrowing makes Volley give up after the first failure and call the error
                    // listener.
                    throw error;

                }
            });
        } else {
            // activity here is the static field set at the start of this call.
            CommanFun.showCurtonToast(activity, "Please check Internet Connection !!!");
        }
    }
}
