/*
 * Shows four engagement rows for one profile user (high fives, CompliMints, ReMints and shares),
 * each with a per-Mint average and a total fetched from the profile-stats endpoint. newInstance
 * stores the user id. onCreateView then either sends the user to the home screen when that id is
 * null or builds the views in InitView. InitView starts the first request and wires
 * pull-to-refresh to the same request. The Volley success handler fills stateList and attaches a
 * fresh StateAdapter, which reads rows from stateList by position. A connectivity receiver,
 * registered in onCreate and unregistered in onDestroy, repeats the request when the network comes
 * back, until a response reaches the success handler.
 */
package com.brimeria.profile_tab;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.loopj.android.http.AsyncHttpClient;
import com.brimeria.MintShowApplication;
import com.brimeria.R;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Overrides two scroll hooks of FragmentPagerFragment so that scroll queries and flings are
 * forwarded to the stats list.
 */
public class Profile_Stats extends FragmentPagerFragment {

    RelativeLayout rl;
    TextView daily_text, ninety_days_text, overall_text, comming_soon_text;
    ListView list;
    ArrayList<StateBean> stateList;
    private AsyncHttpClient client;
    TextView desc_text;
    ProgressBar progressBar;
    private SharedPreferences prefs;
    SharedPreferences prefs1;
    /**
     * Read once in InitView, but each request reads the token again in getHeaders.
     */
    String access_token;
    String query_user_id;
    String apiCall;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Written by every getView call; a value of exactly 1.5 switches the row labels to two-line
     * text.
     */
    float density;
    private int mLastFirstVisibleItem;
    /**
     * Stores the profile's user id straight in a field rather than in the arguments bundle. An
     * instance created any other way, including the framework's no-argument re-creation, keeps
     * query_user_id null and takes the home-screen branches of onCreateView and onResume.
     */
    public static Profile_Stats newInstance(String userId) {
        Profile_Stats p = new Profile_Stats();
        p.query_user_id = userId;
        return p;
    }

    private boolean isFirstCall = false;
    String clicked_option = "overall";
    String logedin_userid = "";
    /**
     * Registers the connectivity receiver only when there is a user id; onDestroy tests the same
     * field, so registration and unregistration stay paired.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (query_user_id != null) {
            registerNetworkBroadcastForNougat();
        }
    }
    /**
     * Inflates without a parent, so the container's layout params are not applied to the root.
     * With a null user id the host is sent home and the bare view is returned without InitView,
     * leaving list, client and the other views null; the scroll overrides handle a null list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.stats_list, null);
        if(query_user_id == null){
            ComanMethods.gotoHomeMints(getActivity());
            return  rootview;
        }
        InitView(rootview);
        return rootview;
    }

    /**
     * Must run before profileStatesApiCall, which uses client, list, progressBar and
     * swipeRefreshLayout set here, and before StateAdapter, which reads stateList.
     */
    private void InitView(View v) {
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        logedin_userid = prefs.getString("user_id", "");
        client = new AsyncHttpClient();
        stateList = new ArrayList<StateBean>();
        rl = (RelativeLayout) v.findViewById(R.id.rl);
        daily_text = (TextView) v.findViewById(R.id.daily_text);
        ninety_days_text = (TextView) v.findViewById(R.id.ninety_days_text);
        overall_text = (TextView) v.findViewById(R.id.overall_text);

        comming_soon_text = (TextView) v.findViewById(R.id.comming_soon_text);
        desc_text = (TextView) v.findViewById(R.id.desc_text);
        swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.loader_orange);

        list = (ListView) v.findViewById(R.id.state_list);
        list.setVisibility(View.VISIBLE);
        progressBar = (ProgressBar) v.findViewById(R.id.progressBar);

        prefs1 = getActivity().getSharedPreferences("share_pref", Context.MODE_PRIVATE);
        access_token = AppCommon.getAccessToken(getActivity());

        // Starts with the overall option highlighted and the other two options in the plain text
        // colour; clicked_option records that choice.
        rl.setVisibility(View.GONE);
        clicked_option = "overall";
        overall_text.setBackgroundResource(R.drawable.overall_border);
        overall_text.setTextColor(Color.WHITE);
        ninety_days_text.setBackgroundColor(Color.TRANSPARENT);
        ninety_days_text.setTextColor(Color.parseColor("#F45E1B"));
        daily_text.setBackgroundResource(0);
        daily_text.setTextColor(Color.parseColor("#F45E1B"));
        // The first load happens on view creation; later loads come from pull-to-refresh or the
        // connectivity receiver.
        profileStatesApiCall();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                profileStatesApiCall();
            }
        });
    }

    /**
     * Becomes true when any response reaches the success listener and is never reset. After that,
     * connectivity broadcasts stop triggering requests, while swipe refresh ignores the flag.
     */
    boolean is_apihappening = false;
    /**
     * Only queues one GET; results arrive later on the Volley callbacks, so callers just start the
     * request.
     */
    private String profileStatesApiCall() {
        client.setTimeout(30 * 10000);
        String url;
        Log.e("Stats-query_userid", ">>>"+query_user_id);
        Log.e("Stats-logedin_userid", ">>>"+logedin_userid);

        // For the user's own profile only user_id is sent. For another profile, user_id is the
        // logged-in id and profile_user_id the viewed one. The comparison ignores letter case, so
        // "AB12" and "ab12" count as the same user.
        if (query_user_id.equalsIgnoreCase(logedin_userid)) {
            url = "https://api.prod.app.example/auth/profile-stats?user_id=" + logedin_userid;
        } else {
            url = "https://api.prod.app.example/auth/profile-stats?user_id=" + logedin_userid + "&profile_user_id=" + query_user_id;
        }


        StringRequest sr = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressBar.setVisibility(View.GONE);

                // Set before parsing, so even a non-success Status or an unparsable body stops the
                // connectivity retries.
                is_apihappening = true;
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject main_obj = new JSONObject(response);
                    // getString and getJSONObject throw if a key is missing. The catch below then
                    // leaves stateList and the adapter unchanged.
                    String status = main_obj.getString("Status");
                    if (status.equalsIgnoreCase("Success")) {
                        JSONObject dataObj = main_obj.getJSONObject("data");
                        String avgHighFiveCount = dataObj.getString("hifive_all");
                        String avgComplimintCount = dataObj.getString("comment_all");
                        String avgRemintCount = dataObj.getString("remint_all");
                        String avgShareCount = dataObj.getString("share_all");
                        String totalHighFiveCount = dataObj.getString("hifive_total");
                        String totalComplimintCount = dataObj.getString("comment_total");
                        String totalRemintCount = dataObj.getString("remint_total");
                        String totalShareCount = dataObj.getString("share_total");
                        // Rows are added in the order the adapter expects: position 0 high fives,
                        // 1 CompliMints, 2 ReMints, 3 shares. Each StateBean takes the "_all"
                        // value as its first argument and the "_total" value as its second.
                        // The list is cleared only here, once every value is read, so that
                        // repeated refreshes replace the four rows instead of appending another
                        // four, and a failed refresh keeps the rows the attached adapter shows.
                        stateList.clear();
                        stateList.add(new StateBean(avgHighFiveCount, totalHighFiveCount));
                        stateList.add(new StateBean(avgComplimintCount, totalComplimintCount));
                        stateList.add(new StateBean(avgRemintCount, totalRemintCount));
                        stateList.add(new StateBean(avgShareCount, totalShareCount));
                        // Attaching a new adapter on each success makes the ListView redraw every
                        // row from stateList.
                        StateAdapter adapter = new StateAdapter();
                        list.setAdapter(adapter);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request stops both spinners, keeps the rows shown and says so.
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Unable to load stats. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        }) {
            // Fetches the token on every request instead of using the access_token field, so a
            // token changed after InitView is still sent; it goes in a header named token.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                String accessToken = AppCommon.getAccessToken(getActivity());
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                headers.put("token", accessToken);
                return headers;
            }
        };

        MintShowApplication.getInstance().addToRequestQueue(sr);
        return apiCall;
    }

    /**
     * Answers whether the list can scroll further in the given direction (negative up, positive
     * down); false when the view was never built or the call throws.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        try {
            return list != null && list.canScrollVertically(direction);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Turns the fling's distance y in pixels and its duration in milliseconds into a smooth scroll
     * of the list; does nothing before the list exists.
     */
    @Override
    public void onFlingOver(int y, long duration) {

        try {
            if (list != null) {
                list.smoothScrollBy(y, (int) duration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * The response handler stores each _all value in totalCount and each _total value in perCount.
     * getView shows totalCount in hifive_count_total_text and perCount in total_highfive_count.
     */
    class StateBean {
        String totalCount, perCount;

        public StateBean(String totalCount, String perCount) {
            this.totalCount = totalCount;
            this.perCount = perCount;
        }

        public String getPerCount() {
            return perCount;
        }

        public void setPerCount(String perCount) {
            this.perCount = perCount;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

    }

    /**
     * getCount follows stateList, which holds 0 rows before the first success and 4 after each
     * one.
     */
    class StateAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return stateList.size();
        }

        /**
         * Rows are read straight from stateList by position, so getItem and getItemId return
         * placeholders.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Inflates a new row on every call and ignores convertView, so no row view is reused.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = getActivity().getLayoutInflater().inflate(
                    R.layout.state_child_row, null);
            ImageView hifive_icon = (ImageView) v.findViewById(R.id.hivefive_icon);
           TextView hifive_count_total_text = (TextView) v.findViewById(R.id.hivefive_count_total_text);
            TextView total_hifive = (TextView) v.findViewById(R.id.total_highfive_count);
            TextView hifive_text_states = (TextView) v.findViewById(R.id.hivefive_text_states);
            TextView total_hifive_txt = (TextView) v.findViewById(R.id.total_highfive_txt);

            hifive_count_total_text.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
            total_hifive.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
            hifive_text_states.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
            total_hifive_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));

            // Density is the display's scale factor. A device at exactly 1.5 gets a line break
            // before "per Mint"; every other density gets one-line labels.
            density = getResources().getDisplayMetrics().density;
            if (position == 0) {
                hifive_icon.setImageResource(R.drawable.stats_highfive_icon);
                if (density == 1.5) {
                    hifive_text_states.setText("Average High Five\n per Mint");
                } else {
                    hifive_text_states.setText("Average High Five per Mint");
                }

            } else if (position == 1) {
                // Rows 1 and 3 force the icon to 60dp square, which is 120 by 120 pixels at
                // density 2.0. Rows 0 and 2 keep the layout's icon size, and row 0 also keeps the
                // layout's own total caption.
                int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
                hifive_icon.getLayoutParams().height = height;
                hifive_icon.getLayoutParams().width = height;
                hifive_icon.setImageResource(R.drawable.stats_complimint_icon);
                if (density == 1.5) {
                    hifive_text_states.setText("Average CompliMint\n per Mint");
                } else {
                    hifive_text_states.setText("Average CompliMint per Mint");
                }
                total_hifive_txt.setText("Total CompliMints");
            } else if (position == 2) {
                hifive_icon.setImageResource(R.drawable.stats_remint_icon);
                if (density == 1.5) {
                    hifive_text_states.setText("Average ReMint\n per Mint");
                } else {
                    hifive_text_states.setText("Average ReMint per Mint");
                }
                total_hifive_txt.setText("Total ReMints");

            } else if (position == 3) {
                int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
                hifive_icon.getLayoutParams().height = height;
                hifive_icon.getLayoutParams().width = height;
                hifive_icon.setImageResource(R.drawable.stats_share_icon);
                if (density == 1.5) {
                    hifive_text_states.setText("Average Share\nper Mint");
                } else {
                    hifive_text_states.setText("Average Share per Mint");
                }
                total_hifive_txt.setText("Total Shares");
            }
            // Values appear exactly as the server's strings, with no number formatting.
            hifive_count_total_text.setText(stateList.get(position).getTotalCount());
            total_hifive.setText(stateList.get(position).getPerCount());
            return v;
        }

    }

    /**
     * Records a screen view through the application's analytics object each time this page becomes
     * visible to the user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            MintShowApplication.getMixpanelObj().ViewScreen("Profile", "Profile Stats");
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (query_user_id != null) {
            unregisterNetworkChanges();
        }

    }
    /**
     * CONNECTIVITY_ACTION is a sticky broadcast, so the receiver may fire right after registration
     * with the current state, before InitView has run.
     */
    private void registerNetworkBroadcastForNougat() {
        getActivity().registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Unregistering a receiver that was never registered throws IllegalArgumentException; catching
     * it lets onDestroy finish.
     */
    protected void unregisterNetworkChanges() {
        try {
            getActivity().unregisterReceiver(mNetworkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
    /**
     * A NullPointerException from profileStatesApiCall, for example while client or the views are
     * still null, is caught and only logged.
     */
    private final BroadcastReceiver mNetworkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (isOnline(context)) {
                    Log.e("profile", "isonline");
                    // Retries only while no response has reached the success listener, so a
                    // connection dropped and restored after that does not refetch.
                    if (!is_apihappening) {
                        if (query_user_id != null)
                            profileStatesApiCall();
                    }

                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }

        // A missing active network counts as offline; only a connected active network counts as
        // online.
        private boolean isOnline(Context context) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
                return netInfo != null && netInfo.isConnected();
            } catch (NullPointerException e) {
                e.printStackTrace();
                return false;
            }


        }
    };
    /**
     * Repeats the home redirect each time the page resumes without a user id.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(query_user_id == null){
            ComanMethods.gotoHomeMints(getActivity());
        }
    }
}
