/*
 * Shows two paged lists for one profile: the users who follow the queried user, and the users in
 * that user's circle. Each list is filled page by page from a web request whose result comes back
 * through response(). Both lists load on the first selection of tab position 4 in the main
 * activity's tab layout, on pull-to-refresh (page 1), and when a list is scrolled to its end while
 * more pages are expected. They also load when a connectivity broadcast reports the device online
 * before any response has been handled. Tapping the two header buttons swaps the visible list and
 * sets listType and flag, which route canScrollVertically and onFlingOver to that list. The shared
 * row adapter lets the user follow or unfollow, moving entries between the two lists and rewriting
 * the counts in the buttons.
 */
package com.brimeria.profile_tab;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.brimeria.MainActivity;
import com.brimeria.MintShowApplication;
import com.brimeria.R;
import com.brimeria.profile.model.Followers_List;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.CommonStyle;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.Mint_Utilities;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fragment is its own MintShowResponseHandler, so the results of both list requests arrive at
 * response() on this instance and are told apart by their request tag.
 */
public class LogedInUserFollowersFragment extends FragmentPagerFragment implements MintShowResponseHandler {
    /**
     * Kept in a field so onDestroyView can remove the same listener object that InitView added to
     * the activity's tab layout.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    /**
     * Static, so one list is shared by every instance of this fragment; InitView clears it each
     * time a view is built, and the circle adapter reads it directly.
     */
    public static final ArrayList<Followers_List> inCircle_List = new ArrayList<>();
    LinearLayout bottom_pb_layout;
    FollowersAdapter circle_adapter;
    ListView circle_list;
    TextView end_of_page;
    FollowersAdapter follower_adapter;
    /**
     * Held as text from the response's "total_count" or "followers_count"; the followers scroll
     * listener parses it as an int to detect the last row.
     */
    String followers_count;
    TextView follwers_button;
    /**
     * Circle total from the response, also changed by one on each follow or unfollow tap when the
     * queried user is the logged-in user.
     */
    int incircle_count;
    /**
     * Shared by both requests, so whichever request was sent last decides the value a response
     * reads.
     */
    boolean is_swiping;
    ListView list;
    MainActivity mainActivity;
    MixPanelEvents mixPanelEvents;
    TextView mycircle_count_button;
    SharedPreferences prefs;
    String query_user_id;
    MintShowRequestHandler requestHandler;
    MintShowResponseHandler responseHandler;
    SwipeRefreshLayout swipeRefreshLayout;
    SwipeRefreshLayout swipeRefreshLayout_circle;
    /**
     * Becomes true on the first selection of tab position 4, so the initial load of both lists
     * happens only once per fragment instance.
     */
    private boolean isFirstCall = false;
    private LinearLayout layoutProgress;
    ArrayList<Followers_List> followers_List = new ArrayList<>();
    /**
     * Page counters start at 1; a response for page 1 clears its list before adding rows, so
     * refresh resets them to 1.
     */
    int page_number = 1;
    int page_number_circle = 1;
    /**
     * True routes canScrollVertically and onFlingOver to the followers list, false to the circle
     * list.
     */
    boolean flag = true;
    protected int refine_PreviousTotalCount = 0;
    /**
     * Either "followers" or "mycircle", set by the header buttons; it drives flag and chooses
     * which branch of the row click runs.
     */
    String listType = "followers";
    /**
     * Set true when a page returns rows and false when the next page is requested or an empty page
     * arrives, so reaching the end of a list starts at most one request until a response comes
     * back.
     */
    boolean incircleApiCallActive = false;
    boolean followerApiCallActive = false;
    /**
     * Set true once a list response is handled; after that the network receiver no longer reloads
     * on reconnect.
     */
    boolean is_apihappening = false;

    /**
     * Debounce for opening a profile from a row; it is cleared by a delayed runnable three seconds
     * after a tap.
     */
    boolean is_profileopen = false;
    /**
     * Drives paging and the show or hide of the main activity's bottom tabs and floating view for
     * the followers list.
     */
    public AbsListView.OnScrollListener refineScrollListener = new AbsListView.OnScrollListener() {
        // Counts onScroll calls; direction handling starts only from the fifth call on.
        private int scroll = 0;

        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        private int mLastFirstVisibleItem;

        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {


            // Number of rows up to and including the last visible one, e.g. first visible 12 and 8
            // visible gives 20, which equals totalItemCount when the final row is on screen.
            int lastitem = firstVisibleItem + visibleItemCount;
            Log.e("lastitem", "-->" + lastitem);

            if (lastitem == totalItemCount) {

                // The guard is cleared before the request, so further onScroll calls at the list
                // end send no duplicate request; a non-empty response sets it true again.
                if (followerApiCallActive) {
                    followerApiCallActive = false;
                    bottom_pb_layout.setVisibility(View.VISIBLE);
                    refine_PreviousTotalCount = totalItemCount;
                    // The counter advances before the request, so the next page number goes out,
                    // e.g. page 2 after the first page.
                    page_number++;
                    getProfileFollowers(page_number, false);

                }

            }

            scroll++;
            if (scroll >= 5) {
                // Ignored while the last visible row is at position 10 or less, so short lists
                // never hide the bottom tabs.
                if (lastitem > 10) {

                    // Hide the bottom tabs at the end of the list, otherwise follow the scroll direction
                    if (lastitem == Integer.parseInt(followers_count) && CommanFun.ismainprofiletab && CommanFun.issubfollowtab) {
                        Log.e("SCROLLING", "FIRST");
                        if (mainActivity.getbottomhidenstate())
                            mainActivity.showhidebottomtabs(View.GONE, 38);
                        if (mainActivity.getFloatHidenStatus())
                            mainActivity.floatHideAnimation();
                    } else if (mLastFirstVisibleItem < firstVisibleItem) {
                        Log.e("SCROLLING DOWN", "TRUE");
                        if (mainActivity.getbottomhidenstate())
                            mainActivity.showhidebottomtabs(View.GONE, 39);
                        if (mainActivity.getFloatHidenStatus())
                            mainActivity.floatHideAnimation();
                    } else if (mLastFirstVisibleItem > firstVisibleItem) {
                        Log.e("SCROLLING UP", "TRUE");
                        if (!mainActivity.getbottomhidenstate())
                            mainActivity.showhidebottomtabs(View.VISIBLE, 40);
                        if (!mainActivity.getFloatHidenStatus())
                            mainActivity.floatShowAnimation();
                    }
                    // Remembered so the next call can compare first visible positions and tell a
                    // downward scroll from an upward one.
                    mLastFirstVisibleItem = firstVisibleItem;
                }
            }

        }

    };
    /**
     * Same paging and tab show or hide logic as the followers listener, for the circle list, with
     * the end detected against incircle_count and page_number_circle.
     */
    public AbsListView.OnScrollListener circle_scroll_listener = new AbsListView.OnScrollListener() {
        private int scroll = 0;

        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        private int mLastFirstVisibleItem;

        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            int lastitem = firstVisibleItem + visibleItemCount;
            // The bottom progress row is shown here and hidden again in response() when the next
            // page arrives.
            if (lastitem == totalItemCount) {
                if (incircleApiCallActive) {
                    incircleApiCallActive = false;
                    refine_PreviousTotalCount = totalItemCount;
                    page_number_circle++;
                    bottom_pb_layout.setVisibility(View.VISIBLE);
                    getProfileIncircel(page_number_circle, false);

                }

            }

            scroll++;
            if (scroll >= 5) {
                if (lastitem > 10) {
                    // Hide the bottom tabs at the end of the list, otherwise follow the scroll direction
                    if (lastitem == incircle_count && CommanFun.ismainprofiletab && CommanFun.issubfollowtab) {


                        if (mainActivity.getbottomhidenstate())
                            mainActivity.showhidebottomtabs(View.GONE, 41);
                        if (mainActivity.getFloatHidenStatus())
                            mainActivity.floatHideAnimation();
                    } else if (mLastFirstVisibleItem < firstVisibleItem) {
                        Log.i("SCROLLING DOWN", "TRUE");
                        if (mainActivity.getbottomhidenstate())
                            mainActivity.showhidebottomtabs(View.GONE, 42);
                        if (mainActivity.getFloatHidenStatus())
                            mainActivity.floatHideAnimation();


                    } else if (mLastFirstVisibleItem > firstVisibleItem) {
                        Log.i("SCROLLING UP", "TRUE");
                        if (!mainActivity.getbottomhidenstate())
                            mainActivity.showhidebottomtabs(View.VISIBLE, 43);
                        if (!mainActivity.getFloatHidenStatus())
                            mainActivity.floatShowAnimation();
                    }
                    mLastFirstVisibleItem = firstVisibleItem;
                }

            }

        }

    };
    /**
     * On each connectivity change, if the device is online and no list response has been handled
     * yet, both lists are requested again at their current page numbers.
     */
    private final BroadcastReceiver mNetworkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (isOnline(context)) {
                    Log.e("profile", "isonline");
                    if (!is_apihappening) {
                        getProfileFollowers(page_number, false);
                        getProfileIncircel(page_number_circle, false);
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        // Returns true only when an active network exists and reports itself connected; no active
        // network or a null service gives false.
        private boolean isOnline(Context context) {
            try {
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    if (activeNetworkInfo.isConnected()) {
                        return true;
                    }
                }
                return false;
            } catch (NullPointerException e) {
                e.printStackTrace();
                return false;
            }
        }
    };

    /**
     * The user id is kept in a plain field and in the arguments. A fragment that the framework
     * re-creates from saved state reads it back from the arguments in onCreate.
     */
    public static LogedInUserFollowersFragment newInstance(String user) {
        LogedInUserFollowersFragment followersFragment = new LogedInUserFollowersFragment();
        followersFragment.query_user_id = user;
        Bundle args = new Bundle();
        args.putString("query_user_id", user);
        followersFragment.setArguments(args);


        return followersFragment;
    }

    /**
     * The id falls back to the arguments when the field is null; the handlers and the network
     * receiver are set up only when an id exists, which matches the guard in onDestroy.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (query_user_id == null && getArguments() != null) {
            query_user_id = getArguments().getString("query_user_id");
        }
        if (query_user_id != null) {
            mainActivity = (MainActivity) getActivity();

            requestHandler = new MintShowRequestHandler();
            // Passed with every request, so results are delivered to this fragment's response().
            responseHandler = this;
            prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
            registerNetworkBroadcastForNougat();
        }
    }


    /**
     * The view is always inflated; without a user id the user is sent to the home screen and
     * InitView is skipped, so the list and button fields stay null.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.followers_fragments_parents, container, false);
        if (query_user_id == null) {
            ComanMethods.gotoHomeMints(getActivity());
        } else {
            InitView(view);
        }
        return view;
    }

    /**
     * Binds views, gives each ListView an adapter over one of the two lists, and wires the header
     * buttons, refresh gestures and the tab listener that starts the first load.
     */
    private void InitView(View rootView) {
        bottom_pb_layout = rootView.findViewById(R.id.bottom_pb_layout);
        end_of_page = rootView.findViewById(R.id.end_of_page);
        end_of_page.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        follwers_button = rootView.findViewById(R.id.follwers_button);
        mycircle_count_button = rootView.findViewById(R.id.mycircle_count_button);
        list = rootView.findViewById(R.id.followers_list);
        circle_list = rootView.findViewById(R.id.circle_list);
        layoutProgress = rootView.findViewById(R.id.layoutProgress);

        follwers_button.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        mycircle_count_button.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));

        // Both lists are emptied before the adapters are built; the adapters hold these same list
        // objects, so later add and clear calls show up after notifyDataSetChanged.
        inCircle_List.clear();
        followers_List.clear();
        follower_adapter = new FollowersAdapter(getActivity(), R.layout.followers_list_item, followers_List);
        circle_adapter = new FollowersAdapter(getActivity(), R.layout.followers_list_item, inCircle_List);

        list.setAdapter(follower_adapter);
        circle_list.setAdapter(circle_adapter);
        list.setOnScrollListener(refineScrollListener);
        circle_list.setOnScrollListener(circle_scroll_listener);

        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout_circle = rootView.findViewById(R.id.swipeRefreshLayout_circle);

        swipeRefreshLayout.setColorSchemeResources(R.color.orange);
        swipeRefreshLayout_circle.setColorSchemeResources(R.color.orange);
        // The full-screen progress layout stays up until a response or a header tap hides it.
        progressVisible();
        follwers_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                myprofileTab();
            }
        });
        // Shows the circle list and hides the followers list; flag false makes scroll and fling
        // calls go to the circle list.
        mycircle_count_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                flag = false;
                listType = "mycircle";
                layoutProgress.setVisibility(View.GONE);
                swipeRefreshLayout.setVisibility(View.GONE);
                swipeRefreshLayout_circle.setVisibility(View.VISIBLE);

                mycircle_count_button.setBackgroundResource(R.drawable.overall_border);
                mycircle_count_button.setTextColor(Color.parseColor("#ffffff"));

                follwers_button.setBackgroundResource(0);
                follwers_button.setBackgroundColor(Color.TRANSPARENT);
                follwers_button.setTextColor(Color.parseColor("#1c7aa2"));

                circle_adapter.notifyDataSetChanged();
            }
        });
        // The refresh work is posted to the layout's message queue, so it runs after this callback
        // returns; it reloads page 1 with is_swiping true so the response stops the spinner.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        page_number = 1;
                        getProfileFollowers(page_number, true);

                    }
                });
            }
        });
        // Same refresh behavior for the circle list, resetting page_number_circle to 1.
        swipeRefreshLayout_circle.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {


            @Override
            public void onRefresh() {
                swipeRefreshLayout_circle.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout_circle.setRefreshing(true);
                        page_number_circle = 1;
                        getProfileIncircel(page_number_circle, true);

                    }
                });
            }
        });
        ((MainActivity) getActivity()).tabLayout.addOnTabSelectedListener(tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Load both lists the first time the profile tab is opened
                if (!isFirstCall) {
                    // Only a selection of tab position 4 triggers the load; isFirstCall makes it
                    // run once per instance, resetting both page counters to 1 first.
                    if (tab.getPosition() == 4) {
                        isFirstCall = true;
                        page_number = 1;
                        getProfileFollowers(page_number, false);
                        page_number_circle = 1;
                        getProfileIncircel(page_number_circle, false);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    /**
     * Shows the followers list, hides the circle list and restyles both header buttons; flag true
     * routes scroll and fling calls to the followers list.
     */
    private void myprofileTab() {
        flag = true;
        listType = "followers";
        layoutProgress.setVisibility(View.GONE);
        swipeRefreshLayout_circle.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        follwers_button.setBackgroundResource(R.drawable.daily_border);
        follwers_button.setTextColor(Color.parseColor("#ffffff"));

        mycircle_count_button.setBackgroundResource(0);
        mycircle_count_button.setTextColor(Color.parseColor("#1c7aa2"));
        follower_adapter.notifyDataSetChanged();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * The try catches a call made before InitView has set layoutProgress, which would otherwise
     * throw.
     */
    private void progressVisible() {
        try {
            layoutProgress.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same guard as progressVisible for a layoutProgress that is not yet set.
     */
    private void progressGone() {
        try {
            layoutProgress.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This has side effects: flag is set from listType, which routes canScrollVertically and
     * onFlingOver to the visible list, and is_swiping is overwritten. Both requests share
     * is_swiping, so a response reads the value from the latest call.
     */
    public void getProfileFollowers(int page_number, boolean is_swiping) {
        // listType decides flag, so after this call scrolling follows whichever list is visible,
        // not the one being loaded.
        flag = listType.equalsIgnoreCase("followers");
        this.is_swiping = is_swiping;
        // The request carries query_user_id and the page number; the tag and page number are
        // passed along so response() can choose its branch and tell a first page from a later one.
        requestHandler.getRequestWithHeader("https://api.app.example/auth/profile-followers?user_id=" + query_user_id + "&page_number=" + page_number, "FOLLOWERS_PROFILE_LIST_DETAILS", getActivity(), responseHandler, page_number);

    }

    /**
     * Sets flag from listType, which routes scrolling to the visible list, and overwrites the
     * shared is_swiping.
     */
    public void getProfileIncircel(int page_number, boolean is_swiping) {
        // Sets flag from listType in the same way as getProfileFollowers.
        flag = listType.equalsIgnoreCase("followers");
        this.is_swiping = is_swiping;
        // The circle request uses its own tag, which response() matches to fill inCircle_List.
        requestHandler.getRequestWithHeader("https://api.app.example/auth/profile-followings?user_id=" + query_user_id + "&page_number=" + page_number, "INCIRCLE_PROFILE_LIST_DETAILS", getActivity(), responseHandler, page_number);

    }

    /**
     * A "follower_error" result is not requested again here (the network receiver loads again on
     * reconnect); it only stops the progress views. Any other result is handled by requestType, and
     * an unknown type leaves the progress layout visible.
     */
    public void response(String result, String requestType, int page_number) {
        // The progress layout is shown first; each handled branch hides it again.
        progressVisible();
        JSONObject jsonObj;
        JSONArray jsonFollowingList;
        if (result.equalsIgnoreCase("follower_error")) {
            progressGone();
            // The null check covers a response arriving when no view was built; then only
            // progressGone runs, and it catches its own failure.
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout_circle.setRefreshing(false);
                bottom_pb_layout.setVisibility(View.GONE);
            }
        } else {
            if (requestType.equals("FOLLOWERS_PROFILE_LIST_DETAILS")) {
                is_apihappening = true;
                // Page 1 replaces the list: the rows are cleared before any new rows are added, so
                // a refresh shows no duplicates.
                if (page_number == 1) {
                    followers_List.clear();
                    follower_adapter.notifyDataSetChanged();
                }
                progressGone();
                Log.d("profile_followers_url:", "profile_followers_url:" + result);


                // Stops the spinner when the request came from a pull-to-refresh or a spinner is
                // still running.
                if (is_swiping || swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                try {
                    if (bottom_pb_layout.getVisibility() == View.VISIBLE) {
                        bottom_pb_layout.setVisibility(View.GONE);
                    }
                    layoutProgress.setVisibility(View.GONE);
                    jsonObj = new JSONObject(result);
                    if (jsonObj.has("Status")) {
                        if (jsonObj.getString("Status").equalsIgnoreCase("Success")) {
                            // The followers response also carries the circle total, so either
                            // response updates both header counts.
                            incircle_count = jsonObj.getInt("following_count");
                            followers_count = jsonObj.getString("total_count");
                            jsonFollowingList = jsonObj.getJSONArray("followerlist");
                            // A non-empty page arms the next end-of-list load; an empty page stops
                            // paging for this list.
                            if (jsonFollowingList.length() > 0) {
                                followerApiCallActive = true;
                                for (int index = 0; index < jsonFollowingList.length(); index++) {
                                    JSONObject jsonobfolowing = jsonFollowingList.getJSONObject(index);
                                    String user_id = jsonobfolowing.getString("user_id");
                                    String userName = jsonobfolowing.getString("user_name");
                                    String nname = jsonobfolowing.getString("name");
                                    // Every backslash is removed from the thumbnail value, so a
                                    // text like a\/b.jpg becomes a/b.jpg.
                                    String user_thumb_image = jsonobfolowing.getString("user_thumb_image").replace("\\", "");
                                    String user_location = jsonobfolowing.getString("user_location");
                                    String user_follow_status = jsonobfolowing.getString("user_follow_status");
                                    Followers_List list = new Followers_List(user_id, userName, nname, user_thumb_image, user_location, user_follow_status, "", user_follow_status);
                                    followers_List.add(list);
                                }
                            } else {
                                followerApiCallActive = false;
                            }
                            // Button labels are built from the counts, e.g. total_count 12 gives
                            // "12 Followers".
                            follwers_button.setText(followers_count + " Followers");
                            mycircle_count_button.setText(incircle_count + " in MY Circle");
                            // The adapter refresh is skipped when the fragment is no longer
                            // attached to an activity.
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    public void run() {
                                        follower_adapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
            // Checked as a separate if, so a tag that matches neither branch leaves the progress
            // layout visible.
            if (requestType.equals("INCIRCLE_PROFILE_LIST_DETAILS")) {
                is_apihappening = true;
                Log.d("profile_incircle_url:", "profile_incircle_url:" + result);

                if (page_number == 1) {
                    inCircle_List.clear();
                    circle_adapter.notifyDataSetChanged();
                }
                if (is_swiping || swipeRefreshLayout_circle.isRefreshing()) {
                    swipeRefreshLayout_circle.setRefreshing(false);
                }
                try {
                    if (bottom_pb_layout.getVisibility() == View.VISIBLE) {
                        bottom_pb_layout.setVisibility(View.GONE);
                    }
                    layoutProgress.setVisibility(View.GONE);
                    jsonObj = new JSONObject(result);
                    if (jsonObj.has("Status")) {
                        if (jsonObj.getString("Status").equalsIgnoreCase("Success")) {
                            // Here the roles swap: the circle total is "total_count" and the
                            // followers total comes from "followers_count".
                            followers_count = jsonObj.getString("followers_count");
                            incircle_count = jsonObj.getInt("total_count");
                            jsonFollowingList = jsonObj.getJSONArray("followinglist");
                            if (jsonFollowingList.length() > 0) {
                                incircleApiCallActive = true;
                                for (int loop_index2 = 0; loop_index2 < jsonFollowingList.length(); loop_index2++) {
                                    JSONObject following = jsonFollowingList.getJSONObject(loop_index2);
                                    String user_id = following.getString("user_id");
                                    String userName = following.getString("user_name");
                                    String nname = following.getString("name");
                                    String thumbimg = following.getString("user_thumb_image").replace("\\", "");
                                    String user_location = following.getString("user_location");
                                    String user_follow_status = following.getString("user_follow_status");

                                    Followers_List followers_List2 = new Followers_List(user_id, userName, nname, thumbimg, user_location, user_follow_status, "", user_follow_status);
                                    inCircle_List.add(followers_List2);
                                }
                            } else {
                                incircleApiCallActive = false;
                            }
                            mycircle_count_button.setText(incircle_count + " in MY Circle");
                            follwers_button.setText(followers_count + " Followers");

                            getActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    circle_adapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reports whether the visible list can scroll in the given direction; false when that list is
     * not yet built or a call throws.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        try {

            if (flag) {
                if (list != null) {
                    return list.canScrollVertically(direction);
                } else {
                    return false;
                }
            } else {
                if (circle_list != null) {
                    return circle_list.canScrollVertically(direction);
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Passes the fling distance and duration to the visible list as a smooth scroll; the duration
     * is cast from long to int.
     */
    @Override
    public void onFlingOver(int y, long duration) {
        try {
            if (flag) {
                if (list != null) {
                    list.smoothScrollBy(y, (int) duration);
                }
            } else {
                if (circle_list != null) {
                    circle_list.smoothScrollBy(y, (int) duration);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a screen-view event to the application's Mixpanel object each time the fragment
     * becomes visible to the user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            MintShowApplication.getMixpanelObj().ViewScreen("Profile", "Profile Followers");
        }
    }

    /**
     * Removes the tab listener added in InitView, so a later tab selection does not reach this
     * destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((MainActivity) getActivity()).tabLayout.removeOnTabSelectedListener(tabSelectedListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when an id exists, since onCreate registered the receiver only in that
        // case.
        if (query_user_id != null) {
            unregisterNetworkChanges();
        }
    }

    /**
     * Register Network Change Broadcast
     */
    private void registerNetworkBroadcastForNougat() {
        // The receiver is registered on the activity for connectivity changes and stays until
        // onDestroy unregisters it.
        getActivity().registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    protected void unregisterNetworkChanges() {

        try {
            // An IllegalArgumentException from unregisterReceiver, raised when the receiver is not
            // registered, is printed and ignored.
            getActivity().unregisterReceiver(mNetworkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment still without a user id sends the user to the home screen each time it
        // resumes.
        if (query_user_id == null) {
            ComanMethods.gotoHomeMints(getActivity());
        }
    }

    /**
     * Renders rows from the list it is given and handles follow, unfollow and profile taps; it
     * reads and writes the outer fragment's lists, counts and buttons.
     */
    public class FollowersAdapter extends BaseAdapter {
        Context context;
        ArrayList<Followers_List> Following_List;
        int layout;
        SharedPreferences prefs;
        private final LayoutInflater mLayoutInflater;
        FragmentManager fragmentManager;

        public FollowersAdapter(Activity context, int layout, ArrayList<Followers_List> list_data) {
            this.context = context;
            this.Following_List = list_data;
            this.mLayoutInflater = LayoutInflater.from(context);
            this.layout = layout;
            // The constructor casts the given activity to AppCompatActivity to get its support
            // fragment manager.
            fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();

        }

        @Override
        public int getCount() {
            return Following_List.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the row object; callers that need data read the
            // list directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            prefs =
                    PreferenceManager.getDefaultSharedPreferences(context);
            ViewHolder mViewHolder;
            // A new row view is inflated and its children cached in a ViewHolder tag; a recycled
            // view reuses the cached children.
            if (convertView == null) {
                convertView = mLayoutInflater.inflate(R.layout.followers_list_item, parent, false);

                mViewHolder = new ViewHolder();
                mViewHolder.imgView = convertView.findViewById(R.id.follower_list_item_imageview);
                mViewHolder.followers_name = convertView.findViewById(R.id.followers_name);
                mViewHolder.text = convertView.findViewById(R.id.following_text);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }

            CommonStyle.StyleforFollowers(getActivity(), mViewHolder.followers_name, mViewHolder.text);
            mViewHolder.followers_name.setText(Following_List.get(position).getName().toString());
            // The thumbnail is loaded only when the value is non-empty.
            if (!Following_List.get(position).getUser_thumb_image().isEmpty()) {
                CommanFun.imageLoader(Following_List.get(position).getUser_thumb_image(), Following_List.get(position).getUser_thumb_image(), mViewHolder.imgView);

            }
            // Both ids are trimmed, so surrounding spaces do not stop a match with the logged-in
            // user.
            final String loger_id = SharedPreferencesData.getUserId(context).trim();
            final String loger_follow_id = Following_List.get(position).getUser_id().trim();
            // The logged-in user gets no follow button on their own row
            if (loger_follow_id.compareToIgnoreCase(loger_id) == 0) {
                // A status other than "Yes" or "No" on another user's row leaves the button as the
                // recycled view had it.
                mViewHolder.text.setVisibility(View.GONE);
            } else if (!loger_follow_id.equalsIgnoreCase(loger_id) && Following_List.get(position).getUser_follow_status().equalsIgnoreCase("Yes")) {
                mViewHolder.text.setVisibility(View.VISIBLE);
                mViewHolder.text.setText("IN CIRCLE");
                mViewHolder.text.setTextColor(Color.parseColor("#e16a2c"));
                mViewHolder.text.setBackgroundColor(Color.parseColor("#FFFFFF"));
                mViewHolder.text.setBackgroundResource(R.drawable.following_round);
            } else if (!loger_follow_id.equalsIgnoreCase(loger_id) && Following_List.get(position).getUser_follow_status().equalsIgnoreCase("No")) {
                mViewHolder.text.setVisibility(View.VISIBLE);
                mViewHolder.text.setText("FOLLOW");
                mViewHolder.text.setTextColor(Color.parseColor("#ffffff"));
                mViewHolder.text.setBackgroundColor(Color.parseColor("#FFFFFF"));
                mViewHolder.text.setBackgroundResource(R.drawable.your_how_orange_rounded_edges);
            }


            // The click handler toggles this row's follow status, updates the header counts and
            // the other list, then sends the change through Mint_Utilities.
            mViewHolder.text.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    final String userFollowerId = Following_List.get(position).getUser_id();
                    String username = Following_List.get(position).getName();
                    String userFollowerId1 = Following_List.get(position).getUser_name();

                    // A status of "no" in any case follows the user; any other status is treated
                    // as unfollowing.
                    if (Following_List.get(position).getUser_follow_status().equalsIgnoreCase("no")) {
                        Following_List.get(position).setUser_follow_status("Yes");

                        String followers_count = follwers_button.getText().toString();
                        String following_count = mycircle_count_button.getText().toString();
                        // Strips everything but digits, e.g. "12 Followers" gives "12", which is
                        // written back unchanged; only the circle count moves.
                        String follow_updatedcout = followers_count.replaceAll("[^0-9]", "");
                        Integer.parseInt(following_count.replaceAll("[^0-9]", ""));
                        // The circle count changes only when the profile shown belongs to the
                        // logged-in user.
                        if (query_user_id.equalsIgnoreCase(SharedPreferencesData.getUserId(context))) {
                            incircle_count = incircle_count + 1;
                            mycircle_count_button.setText(String.valueOf(incircle_count) + " in MY Circle");
                            follwers_button.setText(follow_updatedcout + " Followers");
                        }
                        // On the followers list, any circle entry with the same user id is removed
                        // before the new one is inserted, so the user is not listed twice.
                        if (listType.equalsIgnoreCase("followers")) {
                            for (int i = 0; i < inCircle_List.size(); i++) {
                                if (Following_List.get(position).getUser_id().equalsIgnoreCase(inCircle_List.get(i).getUser_id())) {
                                    inCircle_List.remove(i);
                                }
                            }
                        }
                        try {
                            // The entry at the same position in followers_List is marked "Yes" and
                            // put first in inCircle_List; a position outside that list is caught
                            // and printed.
                            Followers_List follwerListitem = followers_List.get(position);
                            follwerListitem.setUser_follow_status("Yes");
                            inCircle_List.add(0, follwerListitem);
                            circle_adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                follower_adapter.notifyDataSetChanged();
                                circle_adapter.notifyDataSetChanged();
                            }
                        });
                        notifyDataSetChanged();
                        // The change is sent for this user's id, with the row's display name and
                        // the "Followers on Profile" label.
                        Mint_Utilities.getMintUtilsObj().unfollow_follow(userFollowerId, "1", username, "Followers on Profile", context);

                    } else {

                        // Unfollowing marks the row "No" first, so the redraw shows the FOLLOW
                        // style.
                        Following_List.get(position).setUser_follow_status("No");
                        String followers_count = follwers_button.getText().toString();
                        String following_count = mycircle_count_button.getText().toString();
                        String follow_updatedcout = followers_count.replaceAll("[^0-9]", "");
                        Integer.parseInt(following_count.replaceAll("[^0-9]", ""));
                        if (query_user_id.equalsIgnoreCase(SharedPreferencesData.getUserId(context))) {
                            // Lowers the circle total by one, e.g. from 5 to 4, and rewrites both
                            // buttons.
                            incircle_count = incircle_count - 1;
                            mycircle_count_button.setText(String.valueOf(incircle_count) + " in MY Circle");
                            follwers_button.setText(follow_updatedcout + " Followers");
                            if (followers_List.size() > 0) {
                                notifyDataSetChanged();
                            }
                        }
                        // On the followers list, every circle entry with the same user id is
                        // removed and both adapters are redrawn.
                        if (listType.equalsIgnoreCase("followers")) {
                            Log.e("userfollow", "--->" + userFollowerId);
                            for (int i = 0; i < inCircle_List.size(); i++) {
                                Log.e("circle_id", "--->>>" + inCircle_List.get(i).getUser_id());
                                if (userFollowerId.equalsIgnoreCase(inCircle_List.get(i).getUser_id())) {
                                    inCircle_List.remove(i);

                                }

                            }
                            getActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    follower_adapter.notifyDataSetChanged();
                                    circle_adapter.notifyDataSetChanged();
                                }
                            });
                        }
                        // On the circle list, the matching followers row is marked "No" (the first
                        // match only), then this row is removed from the circle list.
                        if (listType.equalsIgnoreCase("mycircle")) {
                            final String circleUserId = Following_List.get(position).getUser_id().trim();

                            for (int i = 0; i < followers_List.size(); i++) {
                                if (followers_List.get(i).getUser_id().trim().equalsIgnoreCase(circleUserId)) {
                                    followers_List.get(i).setUser_follow_status("No");
                                    break;
                                }
                            }
                            inCircle_List.remove(position);

                            getActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    follower_adapter.notifyDataSetChanged();
                                    circle_adapter.notifyDataSetChanged();
                                }
                            });
                        }

                        // Unlike the follow branch, the user_name value is passed here in place of
                        // the display name.
                        Mint_Utilities.getMintUtilsObj().unfollow_follow(userFollowerId, "1", userFollowerId1, "Followers on Profile", context);

                    }
                }
            });

            // A tap on the image opens the user's profile; is_profileopen ignores further taps for
            // 3000 ms.
            mViewHolder.imgView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (!is_profileopen) {
                        is_profileopen = true;
                        ComanMethods.gotoProfile(Following_List.get(position).getUser_id(), getActivity());
                        // Allow opening a profile again after a short delay
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                is_profileopen = false;
                            }
                        }, 3000);
                    }
                }
            });

            // Same debounced profile opening for a tap on the name.
            mViewHolder.followers_name.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (!is_profileopen) {
                        is_profileopen = true;
                        ComanMethods.gotoProfile(Following_List.get(position).getUser_id(), getActivity());
                        // Allow opening a profile again after a short delay
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                is_profileopen = false;
                            }
                        }, 3000);
                    }
                }
            });

            return convertView;
        }

        /**
         * Caches the row's image, name and follow button views so recycled rows skip findViewById.
         */
        public class ViewHolder {
            SimpleDraweeView imgView;
            TextView followers_name, text;

        }
    }
}
