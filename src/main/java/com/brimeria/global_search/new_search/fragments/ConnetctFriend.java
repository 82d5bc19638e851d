/*
 * Loads suggested users to connect with and shows them in an expandable sticky-header list.
 * onCreateView builds a fresh Volley queue, the backing list and its adapter. Each onResume then
 * sends a GET to the connect-suggested-users endpoint, and the response listener rebuilds that
 * shared list in place and tells the adapter to redraw. The queue is stopped and dropped in
 * onDestroyView and recreated with the next view. A static field holds one instance, which
 * getInstance hands out until onDestroy clears it.
 */
package com.brimeria.global_search.new_search.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brimeria.MintShowApplication;
import com.brimeria.R;
import com.brimeria.global_search.adapter.MainListAdapter;
import com.brimeria.global_search.new_search.FragmentLifecycle;
import com.brimeria.suggest_friend.Find_Friends_Model.SocialFriendList;
import com.brimeria.utils.AppCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;

public class ConnetctFriend extends Fragment implements FragmentLifecycle {

    /**
     * Shared instance returned by getInstance; onDestroy clears it only when it still points to
     * the fragment being destroyed.
     */
    static ConnetctFriend fragment;
    com.brimeria.utils.MixPanelEvents event;
    MainListAdapter friendAdapter;
    ExpandableStickyListHeadersListView friendList;
    LinearLayout layoutProgress;

    private SharedPreferences prefs;
    private ArrayList<SocialFriendList> sugg_list;
    /**
     * Scratch fields overwritten for each JSON entry in getSuggestedlist before being copied into
     * a SocialFriendList, so afterwards they hold the values of the last entry parsed.
     */
    private String list_categoryname, list_user_id, list_username,
            list_user_image, list_follow_status;
    RequestQueue queue;

    public ConnetctFriend() {
    }

    /**
     * The static field keeps one shared instance. After the first call, every caller gets that
     * same fragment until it is destroyed.
     */
    public static ConnetctFriend getInstance() {
        if (fragment == null) {
            fragment = new ConnetctFriend();
        }
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.search_connect_layout, null);
        // A queue left from an earlier view is stopped before being replaced, so it does not keep
        // running alongside the new one.
        if (queue != null) {
            queue.stop();
        }
        queue = Volley.newRequestQueue(getActivity());
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        friendList = (ExpandableStickyListHeadersListView) fragmentView.findViewById(R.id.list);
        layoutProgress = (LinearLayout) fragmentView.findViewById(R.id.layoutProgress);
        layoutProgress.setVisibility(View.GONE);
        // Responses clear and refill this same list object, the one handed to the adapter, and
        // then notify the adapter.
        sugg_list = new ArrayList<SocialFriendList>();
        friendAdapter = new MainListAdapter(getActivity(), sugg_list, layoutProgress);
        friendList.setAdapter(friendAdapter);
        return fragmentView;
    }

    /**
     * Requests suggested users and rebuilds sugg_list from the reply; the token header is read
     * through AppCommon when Volley builds the request headers.
     */
    private void getSuggestedlist() {
        String token = prefs.getString("accesstoken", "");
        StringRequest jsonReq = new StringRequest(Request.Method.GET,
                "https://api.app.example/auth/connect-suggested-users?service_type=microservice",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        try {
                            // The list is cleared before parsing, so a reply that is not valid
                            // JSON, lacks Status, or has a Status other than "Success" leaves the
                            // list empty.
                            sugg_list.clear();
                            JSONObject objectJSON = new JSONObject(s);
                            if ((objectJSON.getString("Status")).equals("Success")) {
                                JSONArray listArr = objectJSON.getJSONArray("list");
                                if (listArr.length() > 0) {
                                    // Each entry must have all five string fields and a
                                    // mint_images array; a missing key throws, which ends the loop
                                    // but keeps the entries already added.
                                    for (int h = 0; h < listArr.length(); h++) {
                                        JSONObject mlist = listArr.getJSONObject(h);
                                        list_categoryname = mlist.getString("categoryname");
                                        list_user_id = mlist.getString("user_id");
                                        list_username = mlist.getString("username");
                                        list_user_image = mlist.getString("user_image");
                                        list_follow_status = mlist.getString("follow_status");
                                        JSONArray mint_images_array = mlist.getJSONArray("mint_images");
                                        ArrayList<String> mint_images_arrayList = new ArrayList<String>();
                                        for (int p = 0; p < mint_images_array.length(); p++) {
                                            // Concatenating with "" turns each element into text,
                                            // so a number 5 becomes "5".
                                            String mint_images = "" + mint_images_array.get(p);
                                            mint_images_arrayList.add(mint_images);
                                        }
                                        SocialFriendList friendListmain = new SocialFriendList(list_categoryname, list_user_id, list_username, list_user_image, list_follow_status, mint_images_arrayList, false);
                                        sugg_list.add(friendListmain);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs both after a successful parse and after a caught exception, so the
                        // adapter redraws the cleared or refilled list either way.
                        friendAdapter.notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network and HTTP errors are only printed, and the list keeps its previous
                // contents.
                volleyError.printStackTrace();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                String token = AppCommon.getAccessToken(getActivity());
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                headers.put("token", token);

                return headers;
            }
        };
        // Each attempt waits up to 20 seconds before timing out.
        queue.add(jsonReq).setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 20000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 20000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                // No retry: the error is passed on to the error listener.
                throw error;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreateView, so queue and prefs are already set when the request is
        // built; the list is reloaded on every resume.
        getSuggestedlist();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping and nulling the queue ends request dispatch for the destroyed view, and
        // onCreateView creates a new one.
        if (queue != null) {
            queue.stop();
            queue = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check stops an older, replaced instance from clearing the field when it
        // already holds a newer one.
        if (fragment == this) {
            fragment = null;
        }
    }

    /**
     * The pager callbacks do nothing here; reloading happens in onResume instead.
     */
    @Override
    public void onPauseFragment() {

    }

    @Override
    public void onResumeFragment() {

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs a screen view each time this tab becomes visible to the user.
        if(isVisibleToUser){
            MintShowApplication.getMixpanelObj().ViewScreen("Search", "Search Connect Tab");
        }
    }

}
