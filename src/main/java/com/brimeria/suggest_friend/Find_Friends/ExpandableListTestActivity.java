/*
 * Requests the suggested users once when the screen is created and shows them in a sticky-header
 * list through the adapter that buildAdapter returns. The Volley response clears and refills
 * sugg_list, the list handed to that adapter, then notifies the adapter. The request queue is made
 * on first use and stopped in onDestroy, and activity results go on to TestBaseAdapter's static
 * handler.
 */
package com.brimeria.suggest_friend.Find_Friends;

import android.content.Intent;
import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brimeria.R;
import com.brimeria.suggest_friend.Find_Friends_Adapter.TestBaseAdapter;
import com.brimeria.suggest_friend.Find_Friends_Model.SocialFriendList;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.MixPanelEvents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Find Friends: the Facebook row and the suggested users to follow. The "from" extra names the
 * screen that opened it, for the analytics events.
 */
public class ExpandableListTestActivity extends AppCompatActivity {
    MixPanelEvents mixpanel;
    /**
     * Final, so the instance passed to the adapter is never replaced; each successful response
     * clears and refills it.
     */
    protected final ArrayList<SocialFriendList> sugg_list = new ArrayList<>();
    BaseAdapter adapter;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_friends_main);
        mixpanel = new MixPanelEvents(this);
        adapter = buildAdapter((ImageView) findViewById(R.id.back_arrow));
        ((ExpandableStickyListHeadersListView) findViewById(R.id.list)).setAdapter((StickyListHeadersAdapter) adapter);
        getSuggestedlist();
    }

    protected BaseAdapter buildAdapter(ImageView backArrow) {
        // getStringExtra gives null when the intent has no "from" extra, and that value is passed
        // on as it is.
        return new TestBaseAdapter(this, sugg_list, backArrow, getIntent().getStringExtra("from"));
    }

    /**
     * The same suggestions as the search screen's Connect tab.
     */
    void getSuggestedlist() {
        StringRequest request = new StringRequest(Request.Method.GET,
                "https://api.app.example/auth/connect-suggested-users?service_type=microservice",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        try {
                            JSONObject json = new JSONObject(s);
                            // Status is compared exactly; on any other value the previous
                            // suggestions stay as they were.
                            if (json.getString("Status").equals("Success")) {
                                // The list is cleared only on success, so a failed reload keeps
                                // the old rows.
                                sugg_list.clear();
                                JSONArray list = json.getJSONArray("list");
                                for (int i = 0; i < list.length(); i++) {
                                    JSONObject user = list.getJSONObject(i);
                                    // Each user must carry mint_images; if one does not, the
                                    // exception ends the loop and the rows added so far stay in
                                    // the list without a notify.
                                    JSONArray mints = user.getJSONArray("mint_images");
                                    ArrayList<String> images = new ArrayList<>();
                                    for (int p = 0; p < mints.length(); p++) {
                                        // Each entry is turned into its string form by
                                        // concatenation, so numbers are kept as text.
                                        images.add("" + mints.get(p));
                                    }
                                    sugg_list.add(new SocialFriendList(user.getString("categoryname"), user.getString("user_id"),
                                            user.getString("username"), user.getString("user_image"), user.getString("follow_status"), images, false));
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors are only logged, leaving the list as it was.
                error.printStackTrace();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                // The access token goes in a header named token rather than in the query string.
                headers.put("token", AppCommon.getAccessToken(ExpandableListTestActivity.this));
                return headers;
            }
        };
        // One queue per activity, made on first use and reused by later calls.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The forward happens only when the adapter is a TestBaseAdapter; its handler is static,
        // so it is called on the class.
        if (adapter instanceof TestBaseAdapter) {
            TestBaseAdapter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            // Stopping ends the queue's dispatcher threads; clearing the field means a later
            // getSuggestedlist would build a new queue.
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }
}
