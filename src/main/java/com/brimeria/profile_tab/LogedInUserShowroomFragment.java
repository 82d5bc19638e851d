/*
 * Shows two paged grids of showrooms for the profile whose id is query_user_id: one for showrooms
 * the user created and one for those they joined, with two tab buttons to switch between them.
 * Requests go out through MintShowRequestHandler tagged "CREATE_PROFILE_DETAILS" or
 * "JOINED_PROFILE_DETAILS". response() parses each JSON reply into the created or joined list held
 * by UpliftViewModals, and Profile_show_room_adapter renders that list. The scroll listeners ask
 * for the next page when the last row comes into view; createdApiCallActivity and
 * joinedApiCallActivity gate this, and response() sets them again once a page with items arrives.
 * A connectivity receiver, pull to refresh, showlistrefresh and pullToRefreshFromOutside start
 * reloads, and a local "Delete" broadcast removes a created row and lowers the counts.
 */
package com.brimeria.profile_tab;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.google.android.material.tabs.TabLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.brimeria.MainActivity;
import com.brimeria.MintShowApplication;
import com.brimeria.R;
import com.brimeria.dialogs.GuestAccessDialog;
import com.brimeria.interfaces.MediaPermission;
import com.brimeria.interfaces.ShowListRefresh;
import com.brimeria.profile.CustomShowroom;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.CommonStyle;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.HeaderGridView;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.utils.upload_mint_list;
import com.brimeria.view_modals.UpliftViewModals;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fragment is its own response and refresh callback: responseHandler and the static
 * showListRefresh both point back at the instance. Most state is plain fields shared by the two
 * tabs, so a request or response for one list can change fields the other list reads, such as
 * is_swiping and no_showrooms.
 */
public class LogedInUserShowroomFragment extends FragmentPagerFragment implements MintShowResponseHandler, ShowListRefresh {
    public SwipeRefreshLayout swipeRefreshLayout, swipeRefreshLayout_joined;
    public LinearLayout bottom_pb_layout;
    public LinearLayout connectivity_error;
    RelativeLayout edit_relative;
    /**
     * showroomname and mintcount are overwritten by each joined item that response() parses, so
     * they hold the last joined item of the latest page. The join button passes them on to
     * ComanMethods._Join_Showroom.
     */
    public String showroomname = "", mintcount = "", is_private;
    public TextView created_button;
    TextView showroom_title_text, joined_count_button, no_showrooms, end_of_page, network_error_string;
    /**
     * This field is static, so every instance reads and writes the same value. response() sets it
     * from the server on page 1, and the delete broadcast lowers it by one, never below zero.
     */
    public static String created_count;
    String joined_count;
    public String showroom_id, showroom_name, showroom_img, mint_count, member_count;
    public Profile_show_room_adapter mAdapter, mAdapter_joined;
    HeaderGridView grid;
    HeaderGridView show_room_porter_grid_joined;
    /**
     * Each list's current page starts at 1. The scroll listeners add one before requesting, the
     * created refresh resets its page to 1, and setUserVisibleHint resets both.
     */
    int page_number = 1, page_number_joined = 1;
    SharedPreferences prefs;
    /**
     * Logged-in user id from the default preferences. The adapter compares query_user_id with it,
     * ignoring case, to choose between own-profile and other-profile rows.
     */
    String uid;
    ProgressBar progressBar;
    /**
     * requestHandler sends the GET requests. responseHandler is this fragment, so every reply
     * lands in response() together with its request tag and page number.
     */
    MintShowRequestHandler requestHandler;
    MintShowResponseHandler responseHandler;
    public int position;
    boolean showroom_created_count_status = false;
    /**
     * True while the created tab is active. canScrollVertically and onFlingOver use it to pick
     * which grid to drive.
     */
    boolean flag = true;
    /**
     * One field serves both lists. Each request stores its swiping argument here, and response()
     * reads whatever value the most recent request of either kind left.
     */
    boolean is_swiping;
    BroadcastReceiver receiver;
    MainActivity mainActivity;
    MixPanelEvents event;
    String query_user_id;
    TabLayout tabLayout;
    /**
     * Static handle to the instance that last ran onCreate with a non-null query_user_id, reached
     * through the ShowListRefresh interface.
     */
    public static ShowListRefresh showListRefresh;
    UpliftViewModals upliftViewModals;

    /**
     * Values go straight into fields, not into the arguments Bundle. When the system recreates the
     * fragment through its empty constructor, these fields are null. onCreate then skips its
     * setup, and onCreateView and onResume call ComanMethods.gotoHomeMints instead.
     */
    public static LogedInUserShowroomFragment newInstance(TextView showroom_title_text, MediaPermission mediaPermission, TabLayout tabLayout, String query_user_id) {
        LogedInUserShowroomFragment fragment = new LogedInUserShowroomFragment();
        fragment.showroom_title_text = showroom_title_text;
        fragment.mediaPermission = mediaPermission;
        fragment.tabLayout = tabLayout;
        fragment.query_user_id = query_user_id;
        return fragment;
    }

    /**
     * May be left null by newInstance. InitView then falls back to MainActivity.mediaPermission
     * before the value is handed to ComanMethods.gotoCreateShowRoom.
     */
    MediaPermission mediaPermission;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Everything that needs the profile id is skipped without it. onDestroy checks the same
        // condition, so the network receiver is unregistered only when it was registered here.
        if (query_user_id != null) {
            // The scroll listeners call this activity's tab and floating-button methods, so the
            // host activity must be a MainActivity.
            mainActivity = (MainActivity) getActivity();
            requestHandler = new MintShowRequestHandler();
            responseHandler = this;
            showListRefresh = this;
            prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
            uid = prefs.getString("user_id", "");
            // The receiver is registered on the activity, not the fragment, and stays until
            // onDestroy. Its onReceive reloads both lists whenever the device is online.
            registerNetworkBroadcastForNougat();
            event = new MixPanelEvents(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.showroom_fragment_parent, container, false);
        // Without a profile id there is nothing to load. Only the inflated layout is returned,
        // after navigating away, and none of its views are bound.
        if (query_user_id == null) {
            ComanMethods.gotoHomeMints(getActivity());
            return rootView;
        } else {
            InitView(rootView);
            return rootView;
        }
    }

    private void InitView(View rootView) {
        // ViewModelProvider(this) scopes UpliftViewModals to this fragment. The created and joined
        // lists and the joined-notify flag therefore live there, not in this fragment's fields.
        upliftViewModals = new ViewModelProvider(this).get(UpliftViewModals.class);
        created_button = (TextView) rootView.findViewById(R.id.created_button);
        joined_count_button = (TextView) rootView.findViewById(R.id.joined_count_button);
        // edit_relative is looked up in the activity's layout, not in rootView.
        edit_relative = (RelativeLayout) getActivity().findViewById(R.id.edit_relative);
        no_showrooms = (TextView) rootView.findViewById(R.id.no_showrooms);
        created_button.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        joined_count_button.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.orange);
        swipeRefreshLayout_joined = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout_joined);
        swipeRefreshLayout_joined.setColorSchemeResources(R.color.orange);
        grid = (HeaderGridView) rootView.findViewById(R.id.show_room_porter_grid_created);
        show_room_porter_grid_joined = (HeaderGridView) rootView.findViewById(R.id.show_room_porter_grid_joined);
        bottom_pb_layout = (LinearLayout) rootView.findViewById(R.id.bottom_pb_layout);
        connectivity_error = (LinearLayout) rootView.findViewById(R.id.connectivity_error);
        network_error_string = (TextView) rootView.findViewById(R.id.network_error_string);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        end_of_page = (TextView) rootView.findViewById(R.id.end_of_page);
        end_of_page.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        // Each grid gets its own listener, with separate paging state and a separate scroll
        // counter.
        grid.setOnScrollListener(refineScrollListener);
        show_room_porter_grid_joined.setOnScrollListener(joinedlistener);
        if (mediaPermission == null)
            mediaPermission = MainActivity.mediaPermission;

        // The created tab starts selected, matching the initial true value of flag.
        created_button.setBackgroundResource(R.drawable.daily_border);
        created_button.setTextColor(Color.parseColor("#ffffff"));
        created_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to the created tab only changes visibility and styling. It sends no
                // request and keeps the created list as it was loaded.
                no_showrooms.setVisibility(View.GONE);
                grid.setVisibility(View.VISIBLE);
                bottom_pb_layout.setVisibility(View.GONE);
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                show_room_porter_grid_joined.setVisibility(View.GONE);
                swipeRefreshLayout_joined.setVisibility(View.GONE);
                flag = true;
                created_button.setBackgroundResource(R.drawable.daily_border);
                created_button.setTextColor(Color.parseColor("#ffffff"));
                joined_count_button.setBackgroundResource(0);
                joined_count_button.setTextColor(Color.parseColor("#1c7aa2"));
            }
        });
        joined_count_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grid.setVisibility(View.GONE);
                bottom_pb_layout.setVisibility(View.GONE);
                swipeRefreshLayout_joined.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setVisibility(View.GONE);
                // The joined grid or the empty message is chosen from is_joinfeedavail. response()
                // sets that flag from the last joined page 1, and checkjoinedfeeds clears it when
                // the joined list empties.
                showroom_created_count_status = false;
                flag = false;
                if (is_joinfeedavail) {
                    show_room_porter_grid_joined.setVisibility(View.VISIBLE);
                    no_showrooms.setVisibility(View.GONE);
                } else {
                    show_room_porter_grid_joined.setVisibility(View.GONE);
                    no_showrooms.setVisibility(View.VISIBLE);
                }
                joined_count_button.setBackgroundResource(R.drawable.overall_border);
                joined_count_button.setTextColor(Color.parseColor("#ffffff"));
                created_button.setBackgroundResource(0);
                created_button.setBackgroundColor(Color.TRANSPARENT);
                created_button.setTextColor(Color.parseColor("#1c7aa2"));
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The work is posted to the refresh layout's queue. Passing swiping as true keeps
                // getprofileCreatedshowroom from showing the centre progress bar, since the
                // refresh spinner is already showing.
                swipeRefreshLayout.post(new Runnable() {
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        // The page field is set here because getprofileCreatedshowroom does not
                        // store its page argument when swiping is true.
                        page_number = 1;
                        show_room_porter_grid_joined.setVisibility(View.GONE);
                        grid.setVisibility(View.VISIBLE);
                        getprofileCreatedshowroom(1, true);

                    }
                });

            }
        });


        swipeRefreshLayout_joined.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout_joined.post(new Runnable() {
                    public void run() {
                        // Page 1 is requested directly. page_number_joined is not changed here,
                        // because getProfileJoined leaves that field alone when swiping is true.
                        swipeRefreshLayout_joined.setRefreshing(true);
                        grid.setVisibility(View.GONE);
                        show_room_porter_grid_joined.setVisibility(View.VISIBLE);
                        no_showrooms.setVisibility(View.GONE);
                        showroom_created_count_status = false;
                        getProfileJoined(1, true);

                    }
                });
            }
        });


        // Removes a deleted showroom from the created grid and lowers the profile's post count and
        // created count. The receiver is registered in onStart and unregistered in onStop.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The broadcast carries a type string and, for "Delete", the index of the row to
                // remove. The index is 0 when the extra is absent.
                String receiverstring = intent.getStringExtra("com.mintshow.type");
                if (receiverstring.equalsIgnoreCase("Delete")) {
                    int i = intent.getIntExtra("com.mintshow.index_delete", 0);
                    // The index refers to the created list as stored, so on the user's own profile
                    // it counts the placeholder tile at position 0.
                    upliftViewModals.getCreatedUploadList().remove(i);
                    mAdapter.notifyDataSetChanged();
                    try {
                        // Example: title text "5" becomes "4", and created_count "3" becomes "2",
                        // shown as "2 Created"; both counts stop at 0. The created count is
                        // lowered only when the title view exists and holds text. A non-numeric
                        // text or count throws; the catch logs it and the remaining steps are
                        // skipped.
                        if (showroom_title_text != null && !showroom_title_text.getText().toString().trim().isEmpty()) {
                            int post_count = Integer.parseInt(showroom_title_text.getText().toString().trim());
                            if (post_count > 0)
                                --post_count;
                            showroom_title_text.setText(post_count + "");
                            // created_count is static, so it holds the value from the most recent
                            // response or delete of any instance.
                            int created = Integer.parseInt(LogedInUserShowroomFragment.created_count);
                            if (created > 0) {
                                --created;
                                LogedInUserShowroomFragment.created_count = String.valueOf(created);
                                created_button.setText(created + " Created");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        // The flag is reset to false before refreshing, so the same true value is not handled
        // twice. The fragment's view is used as the lifecycle owner.
        upliftViewModals.getJoinedNotify().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Both adapters are refreshed, each one only after a page-1 response has built it.
                if (aBoolean) {
                    Log.e("memb", ">>>profile_notify");
                    upliftViewModals.joinedNeedToNotify(false);
                    if (mAdapter_joined != null)
                        mAdapter_joined.notifyDataSetChanged();
                    if (mAdapter != null)
                        mAdapter.notifyDataSetChanged();
                }
            }
        });

    }


    /**
     * Pages the created grid, and hides or shows MainActivity's bottom tabs and floating button
     * depending on scroll direction.
     */
    public AbsListView.OnScrollListener refineScrollListener = new AbsListView.OnScrollListener() {
        private int mLastFirstVisibleItem;
        private int scroll = 0;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // The last row is visible when first plus visible equals total, for example first 4,
            // visible 6, total 10. createdApiCallActivity is cleared at once, so scroll callbacks
            // that arrive before the response send no second request. response() sets it true
            // again only when the page had items, so an empty page ends paging.
            if (visibleItemCount + firstVisibleItem == totalItemCount && createdApiCallActivity) {
                createdApiCallActivity = false;
                // page_number is tested before the increment, so loading page 2 shows no bottom
                // bar, while page 3 onward does. getprofileCreatedshowroom then hides the centre
                // bar because the bottom one is visible.
                if (page_number > 1) {
                    bottom_pb_layout.setVisibility(View.VISIBLE);
                }
                refine_PreviousTotalCount = totalItemCount;
                page_number = page_number + 1;
                getprofileCreatedshowroom(page_number, false);
            }

            // Direction handling starts at the fifth onScroll call. The counter keeps growing
            // after that, so every later call compares firstVisibleItem with the remembered value.
            scroll += 1;
            if (scroll >= 5) {

                // A larger first visible index than last time means the list moved down. The
                // bottom tabs are then hidden through showhidebottomtabs(GONE, 47) when
                // getbottomhidenstate returns true, and floatHideAnimation runs when
                // getFloatHidenStatus returns true. Moving up reverses both, and an equal index
                // changes nothing.
                if (this.mLastFirstVisibleItem < firstVisibleItem) {
                    Log.i("SCROLLING DOWN", "TRUE");
                    if (mainActivity.getbottomhidenstate()) {
                        mainActivity.showhidebottomtabs(View.GONE, 47);
                    }
                    if (mainActivity.getFloatHidenStatus()) {
                        mainActivity.floatHideAnimation();
                    }
                }
                if (this.mLastFirstVisibleItem > firstVisibleItem) {
                    Log.i("SCROLLING UP", "TRUE");
                    if (!mainActivity.getbottomhidenstate()) {
                        mainActivity.showhidebottomtabs(View.VISIBLE, 48);
                    }
                    if (!mainActivity.getFloatHidenStatus()) {
                        mainActivity.floatShowAnimation();
                    }
                }
                this.mLastFirstVisibleItem = firstVisibleItem;
            }
        }
    };

    /**
     * Same logic as refineScrollListener, applied to the joined grid with page_number_joined and
     * joinedApiCallActivity. Only the second argument passed to showhidebottomtabs differs.
     */
    public AbsListView.OnScrollListener joinedlistener = new AbsListView.OnScrollListener() {
        private int mLastFirstVisibleItem;
        private int scroll;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (visibleItemCount + firstVisibleItem == totalItemCount && joinedApiCallActivity) {
                joinedApiCallActivity = false;
                // As in the created listener, the bottom bar appears only when page 3 or a later
                // page is requested.
                if (page_number_joined > 1)
                    bottom_pb_layout.setVisibility(View.VISIBLE);
                refine_PreviousTotalCount = totalItemCount;
                page_number_joined = page_number_joined + 1;
                getProfileJoined(page_number_joined, false);
            }

            scroll += 1;
            if (scroll >= 5) {
                if (this.mLastFirstVisibleItem < firstVisibleItem) {
                    Log.i("SCROLLING DOWN", "TRUE");
                    if (mainActivity.getbottomhidenstate())
                        mainActivity.showhidebottomtabs(View.GONE, 49);
                    if (mainActivity.getFloatHidenStatus()) {
                        mainActivity.floatHideAnimation();
                    }
                }
                if (this.mLastFirstVisibleItem > firstVisibleItem) {
                    Log.i("SCROLLING UP", "TRUE");
                    if (!mainActivity.getbottomhidenstate())
                        mainActivity.showhidebottomtabs(View.VISIBLE, 50);
                    if (!mainActivity.getFloatHidenStatus()) {
                        mainActivity.floatShowAnimation();
                    }
                }
                this.mLastFirstVisibleItem = firstVisibleItem;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Covers returning to a fragment that was recreated without its profile id.
        if (query_user_id == null) {
            ComanMethods.gotoHomeMints(getActivity());
        }
    }


    /**
     * Requests one page of the joined list. The reply comes back through response() with
     * requestType "JOINED_PROFILE_DETAILS" and pageNo equal to the page_number argument.
     */
    private void getProfileJoined(int page_number, boolean swiping) {

        String access_token, link;
        // Only one progress indicator shows at a time. When the bottom bar is visible, the centre
        // bar is hidden; otherwise the centre bar shows, but only for non-refresh loads.
        if (bottom_pb_layout.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        } else {
            if (!swiping)
                progressBar.setVisibility(View.VISIBLE);
        }
        // Refresh calls leave the field untouched, so their page argument is used for this one
        // request only.
        if (!swiping)
            this.page_number_joined = page_number;
        this.is_swiping = swiping;
        access_token = prefs.getString("accesstoken", "");
        // The access token from preferences goes into the query string. Created requests use the
        // same address and list type, and the request tag decides which array response() reads.
        link = "https://api.showroom.example/auth/showrooms-list?" + AppCommon.APP_TOKEN + "=" + access_token + "&" + AppCommon.SHOW_ROOM_PAGE_NO + "=" + page_number + "&user_id=" + query_user_id + "&showroom_list_type=6";
        Log.e("joineddd", "API---> page " + page_number + ", user " + query_user_id);
        requestHandler.getRequestWithHeader(link, "JOINED_PROFILE_DETAILS", getActivity(), responseHandler, page_number);
    }

    /**
     * Same steps as getProfileJoined, but with the "CREATE_PROFILE_DETAILS" tag and page_number.
     * progressBar is null-checked before each use.
     */
    private void getprofileCreatedshowroom(int page_number, boolean swiping) {
        String access_token, link;
        if (bottom_pb_layout.getVisibility() == View.VISIBLE && progressBar != null) {
            progressBar.setVisibility(View.GONE);
        } else {
            if (progressBar != null) {
                if (!swiping)
                    progressBar.setVisibility(View.VISIBLE);
            }
        }
        if (!swiping)
            this.page_number = page_number;
        this.is_swiping = swiping;
        access_token = prefs.getString("accesstoken", "");
        link = "https://api.showroom.example/auth/showrooms-list?" + AppCommon.APP_TOKEN + "=" + access_token + "&" + AppCommon.SHOW_ROOM_PAGE_NO + "=" + page_number + "&user_id=" + query_user_id + "&showroom_list_type=6";
        requestHandler.getRequestWithHeader(link, "CREATE_PROFILE_DETAILS", getActivity(), responseHandler, page_number);
    }

    boolean is_apihappening = false;
    /**
     * Allows one automatic retry after an error response; any non-error response re-arms it.
     */
    boolean is_error_retried = false;

    @Override
    public void response(String resp, String requestType, int pageNo) {
        // On the first "showlist_error", both lists are requested again at their current pages and
        // nothing else happens. A second error in a row falls through: the spinners stop, and
        // parsing the error text as JSON throws inside the branch's try, so the lists stay as they
        // were.
        if (resp.equalsIgnoreCase("showlist_error")) {
            if (!is_error_retried) {
                is_error_retried = true;
                getprofileCreatedshowroom(page_number, false);
                getProfileJoined(page_number_joined, false);
                return;
            }
        } else {
            is_error_retried = false;
        }
        // Both refresh spinners and the centre bar stop for any response, whichever list it
        // belongs to.
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout_joined.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        if (requestType.equals("JOINED_PROFILE_DETAILS")) {
            Log.e("joineddd", "response--->" + resp);
            is_apihappening = true;
            progressBar.setVisibility(View.GONE);
            try {
                if (bottom_pb_layout.getVisibility() == View.VISIBLE) {
                    bottom_pb_layout.setVisibility(View.GONE);
                }
                progressBar.setVisibility(View.GONE);
                JSONObject jObj = new JSONObject(resp);
                // Nothing is read from a reply without a Status key. A reply whose Status is not
                // "Success" still updates the counts and clears the list on page 1, but leaves the
                // adapter untouched.
                if (jObj.has("Status")) {
                    // Page 1 replaces the list: counts are refreshed from the reply, and the
                    // joined list is cleared before its items are added. Later pages only append.
                    if (pageNo == 1) {
                        joined_count = jObj.getString("joined_count");
                        created_count = jObj.getString("created_count");
                        created_button.setText(created_count + " Created");
                        joined_count_button.setText(joined_count + " Joined");
                        upliftViewModals.getJoinedUploadeList().clear();
                    }
                    if (is_swiping)
                        swipeRefreshLayout_joined.setRefreshing(false);
                    // getJSONArray throws JSONException when "joined" is absent, and the outer
                    // catch logs it.
                    if (jObj.getString("Status").equalsIgnoreCase("Success")) {
                        if (jObj.getJSONArray("joined") != null) {
                            // An empty array on page 1 shows the empty message. On a later page it
                            // leaves joinedApiCallActivity false, as the scroll listener left it,
                            // so no more pages are requested.
                            if (jObj.getJSONArray("joined").length() == 0) {
                                if (pageNo == 1) {
                                    is_joinfeedavail = false;
                                    show_room_porter_grid_joined.setVisibility(View.GONE);
                                    no_showrooms.setVisibility(View.VISIBLE);
                                }
                            } else if (jObj.getString("StatusMsg").equalsIgnoreCase("Showrooms Listed Successfully") || jObj.getString("StatusMsg").equalsIgnoreCase("Joined showrooms listed successfully")) {
                                // Items are used only when StatusMsg matches one of the two texts,
                                // compared ignoring case.
                                JSONArray jArray = jObj.getJSONArray("joined");
                                if (jArray.length() > 0) {
                                    show_room_porter_grid_joined.setVisibility(View.VISIBLE);
                                    // Joined paging is re-enabled only here, after a non-empty
                                    // page.
                                    joinedApiCallActivity = true;
                                    is_joinfeedavail = true;
                                    no_showrooms.setVisibility(View.GONE);
                                    for (int i = 0; i < jArray.length(); i++) {
                                        JSONObject object = jArray.getJSONObject(i);
                                        // read only so that an item without an id fails the parse
                                        object.getString("showroom_id");
                                        String showroom_img = object.getString("showroom_img_small");
                                        // The chained assignments also overwrite the showroomname
                                        // and mintcount fields with this item's values.
                                        String showroom_name = showroomname = object.getString("showroom_name");
                                        String mint_count = mintcount = object.getString("mint_count");
                                        String member_count = object.getString("member_count");
                                        String details = object.getString("privacy_type");
                                        String privacySettings = object.getString("privacy_settings");
                                        String tag = object.getString("showroom_tag");
                                        String show_option = object.getString("show_option");
                                        String is_collaborator = object.getString("is_collaborator");
                                        // privileges_access is kept as its JSON text. The adapter
                                        // passes it to CommanFun.checkAccessAvailable with "all"
                                        // or "edit".
                                        String prevAccess = object.getJSONArray("privileges_access").toString();
                                        // The "joined" argument is the list marker that the
                                        // adapter tests against "created" when placing the
                                        // add-showroom tile.
                                        upload_mint_list list_group = new upload_mint_list(showroom_img, showroom_name, mint_count, member_count, privacySettings, details, show_option, tag, "joined", is_collaborator, prevAccess);
                                        // A normal load skips any item whose showroom_tag already
                                        // appears in the list, ignoring case, so a page fetched
                                        // twice adds nothing new.
                                        if (!is_swiping) {
                                            if (!isShowroomAvailableJoined(upliftViewModals.getJoinedUploadeList(), list_group)) {
                                                Log.e("join", "one");
                                                upliftViewModals.getJoinedUploadeList().add(list_group);
                                            }
                                        }
                                        // During a refresh, only page-1 items are merged. An index
                                        // that already exists is overwritten through
                                        // isFeedAvailable_join, and anything beyond is appended if
                                        // its tag is not present yet. Later refresh pages add
                                        // nothing.
                                        if (is_swiping) {
                                            if (pageNo == 1) {
                                                if (jArray.length() > upliftViewModals.getJoinedUploadeList().size()) {
                                                    try {
                                                        if (upliftViewModals.getJoinedUploadeList().size() - 1 >= i) {
                                                            isFeedAvailable_join(list_group, i);
                                                            Log.e("join", "two");
                                                        } else {
                                                            boolean check = isShowroomAvailableJoined(upliftViewModals.getJoinedUploadeList(), list_group);
                                                            if (!check) {
                                                                upliftViewModals.getJoinedUploadeList().add(list_group);
                                                                Log.e("join", "three");
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } else if (jArray.length() < upliftViewModals.getJoinedUploadeList().size()) {
                                                    try {
                                                        Log.e("join", "four");
                                                        isFeedAvailable_join(list_group, i);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } else {
                                                    try {
                                                        Log.e("join", "five");
                                                        isFeedAvailable_join(list_group, i);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    if (pageNo == 1) {
                                        is_joinfeedavail = false;
                                        show_room_porter_grid_joined.setVisibility(View.GONE);
                                    }
                                    joinedApiCallActivity = false;
                                }
                            }
                        }
                        // Page 1 builds a new adapter over the view-model list and sets it on the
                        // grid. Later pages only notify the existing adapter.
                        if (pageNo == 1) {
                            mAdapter_joined = new Profile_show_room_adapter(getActivity(), R.layout.show_room_porter_item, upliftViewModals.getJoinedUploadeList(), "joined");
                            show_room_porter_grid_joined.setAdapter(mAdapter_joined);
                        } else {
                            // If a later page arrives before any page-1 response, there is no
                            // adapter yet; the call throws and the catch logs it.
                            mAdapter_joined.notifyDataSetChanged();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestType.equals("CREATE_PROFILE_DETAILS")) {
            is_apihappening = true;
            progressBar.setVisibility(View.GONE);
            try {
                if (bottom_pb_layout.getVisibility() == View.VISIBLE) {
                    bottom_pb_layout.setVisibility(View.GONE);
                }
                progressBar.setVisibility(View.GONE);
                if (is_swiping)
                    swipeRefreshLayout.setRefreshing(false);
                JSONObject jObj = new JSONObject(resp);
                if (jObj.has("Status")) {
                    // Page 1 clears the created list and, on the user's own profile, puts a blank
                    // item marked "created" at index 0. The adapter draws that item as the
                    // add-showroom tile. For example, an own profile with three created showrooms
                    // gives a list of four, with the tile first.
                    if (pageNo == 1) {
                        upliftViewModals.getCreatedUploadList().clear();
                        if (query_user_id.equalsIgnoreCase(SharedPreferencesData.getUserId(getActivity()))) {
                            upliftViewModals.getCreatedUploadList().add(new upload_mint_list("", "", "", "", "", "", "", "", "created", "", ""));
                        }
                        // The counts go into the static created_count and the joined_count field,
                        // and appear on both tab buttons, for example "3 Created" and "5 Joined".
                        created_count = jObj.getString("created_count");
                        joined_count = jObj.getString("joined_count");
                        created_button.setText(created_count + " Created");
                        joined_count_button.setText(joined_count + " Joined");
                    }
                    if (jObj.getString("Status").equalsIgnoreCase("Success")) {
                        if (jObj.getJSONArray("created") == null) {
                            Log.e("list", "null");
                        } else if (jObj.getJSONArray("created").length() == 0) {
                            // An empty array leaves createdApiCallActivity false, as the scroll
                            // listener set it, which stops further paging of created showrooms.
                            showroom_created_count_status = true;
                            Log.e("list", "0");
                        } else if (jObj.getString("StatusMsg").equalsIgnoreCase("Showrooms Listed Successfully") || jObj.getString("StatusMsg").equalsIgnoreCase("Created showrooms listed successfully")) {
                            // Items are appended in server order without a tag check, unlike the
                            // joined list. They also use the medium image, where joined items use
                            // the small one.
                            JSONArray jArray = jObj.getJSONArray("created");
                            if (jArray.length() > 0) {
                                createdApiCallActivity = true;
                                for (int i = 0; i < jArray.length(); i++) {
                                    JSONObject object = jArray.getJSONObject(i);
                                    // read only so that an item without an id fails the parse
                                    object.getString("showroom_id");
                                    String showroom_img = object.getString("showroom_img_medium");
                                    String showroom_name = object.getString("showroom_name");
                                    String mint_count = object.getString("mint_count");
                                    String member_count = object.getString("member_count");
                                    String details = object.getString("privacy_type");
                                    String privacySettings = object.getString("privacy_settings");
                                    String tag = object.getString("showroom_tag");
                                    String show_option = object.getString("show_option");
                                    String is_collaborator = object.getString("is_collaborator");
                                    String prevAccess = object.getJSONArray("privileges_access").toString();
                                    upload_mint_list list_group = new upload_mint_list(showroom_img, showroom_name, mint_count, member_count, privacySettings, details, show_option, tag, "created", is_collaborator, prevAccess);
                                    upliftViewModals.getCreatedUploadList().add(list_group);
                                }
                            } else {
                                createdApiCallActivity = false;
                            }

                            if (pageNo == 1) {
                                createdApiCallActivity = true;
                            }
                        }
                        // The empty message shows only for another user's profile with no items.
                        // On the own profile, the placeholder tile keeps the list non-empty after
                        // page 1.
                        if (upliftViewModals.getCreatedUploadList().size() == 0 && !query_user_id.equalsIgnoreCase(SharedPreferencesData.getUserId(getActivity()))) {
                            no_showrooms.setVisibility(View.VISIBLE);
                        } else {
                            no_showrooms.setVisibility(View.GONE);
                        }
                        // Same page-1 adapter rebuild as for the joined list.
                        if (pageNo == 1) {
                            mAdapter = new Profile_show_room_adapter(getActivity(), R.layout.show_room_porter_item, upliftViewModals.getCreatedUploadList(), "created");
                            grid.setAdapter(mAdapter);
                        } else
                            mAdapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Renders either list. createdOrjoined records which one, and is handed to UpliftViewModals
     * when a showroom is opened. Rows also depend on the outer fragment's query_user_id and uid.
     */
    public class Profile_show_room_adapter extends BaseAdapter {
        public int i = 0;
        private static final String TAG = "SampleAdapter";
        private Context context;
        int item;
        public ArrayList<upload_mint_list> upload_list;
        private final Random mRandom;
        String str_showroom_name, access_token, showroom_id;
        private String apiCall;
        String createdOrjoined;
        View count;
        SharedPreferences prefs;
        TextView showroom_name;
        TextView mint_count;
        TextView follower_num;
        TextView join;
        ImageView follow;
        ImageView mint, im;
        ProgressDialog pd;
        int inviter_id;
        CustomShowroom custmShowroom;
        SharedPreferencesData prefDara;
        private LinkedList<Integer> selectedIndeces = new LinkedList();
        private int selectedIndex;
        private LayoutInflater mLayoutInflater;
        private final SparseArray<Double> sPositionHeightRatios = new SparseArray();
        private Uri lowResUri, highResUri;
        private DisplayImageOptions options;

        /**
         * Keeps the caller's list object itself, so items that response() adds to the view-model
         * list appear here after notifyDataSetChanged.
         */
        public Profile_show_room_adapter(Activity Context, int item, ArrayList<upload_mint_list> upload_mint_list, String createdOrjoined) {
            super();
            this.context = Context;
            this.item = item;
            this.upload_list = upload_mint_list;
            mRandom = new Random();
            this.createdOrjoined = createdOrjoined;
            prefDara = new SharedPreferencesData();
        }

        public int getCount() {
            return upload_list.size();
        }

        public Object getItem(int position) {
            return upload_list.get(position);
        }

        /**
         * Returns the position as the id, or 0 for a position past the end, so ids follow
         * positions and shift with inserts or removals.
         */
        public long getItemId(int position) {
            // return 0 if exception
            try {
                return position < upload_list.size() ? position : 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        /**
         * Binds one row. It reuses the holder of a recycled view, chooses the layout and button
         * label for own or other profiles, and loads the image. It then attaches fresh click
         * listeners that capture this position.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
            custmShowroom = new CustomShowroom();
            mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Profile_show_room_adapter.ViewHolder vh;
            View gridView = null;
            // A new view is inflated only when the grid offers none to recycle. Its subviews are
            // found once and kept in a ViewHolder stored as the view's tag.
            if (convertView == null) {
                gridView = LayoutInflater.from(context).inflate(R.layout.showroom_tab_layout_item, parent, false);
                vh = new Profile_show_room_adapter.ViewHolder();
                vh.imgView = (SimpleDraweeView) gridView.findViewById(R.id.grid_show_images);
                vh.showroom_name = (TextView) gridView.findViewById(R.id.new_sport);
                vh.showroom_name.setTypeface(Typeface.DEFAULT_BOLD);
                vh.mint_count = (TextView) gridView.findViewById(R.id.mint_count);
                vh.follower_num = (TextView) gridView.findViewById(R.id.follower_icon_num);
                vh.join = (TextView) gridView.findViewById(R.id.join);
                vh.top_layout = (RelativeLayout) gridView.findViewById(R.id.top_layout);
                vh.add_showroom_layout = (RelativeLayout) gridView.findViewById(R.id.add_showroom_layout);
                vh.star_option = (TextView) gridView.findViewById(R.id.star_option);
                vh.card_view_favorites_tab = (CardView) gridView.findViewById(R.id.card_view_favorites_tab);
                vh.new_sports = (TextView) gridView.findViewById(R.id.new_sports);
                vh.new_sports.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));
                vh.star_option.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));
                gridView.setTag(vh);
            } else {
                gridView = convertView;
                vh = (ViewHolder) convertView.getTag();
            }
            // show_option is read once here and reused for the "owner" tests below.
            String show_option = upload_list.get(position).getShow_option();
            CommonStyle.StyleforShowrooms(context, vh.showroom_name, vh.mint_count, vh.follower_num, vh.join);
            // Another user's profile never shows the add tile. Label rules, checked in order:
            // show_option "owner" gives EDIT; "follower" with collaborator "YES" and "all" or
            // "edit" access gives EDIT; "follower" with collaborator "YES" gives MANAGE;
            // "follower" gives JOINED; anything else gives JOIN. The first and last use the round
            // background with white text; the middle three use the circle background.
            if (!query_user_id.equalsIgnoreCase(uid)) {
                vh.add_showroom_layout.setVisibility(View.GONE);
                vh.top_layout.setVisibility(View.VISIBLE);
                if (show_option != null && show_option.equalsIgnoreCase("owner")) {
                    vh.join.setVisibility(View.VISIBLE);
                    vh.join.setText("EDIT");
                    vh.join.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    vh.join.setCompoundDrawablePadding(0);
                    vh.join.setBackgroundResource(R.drawable.btn_round);
                    vh.join.setTextColor(Color.parseColor("#ffffff"));
                } else if (upload_list.get(position).getShow_option().equalsIgnoreCase("follower")
                        && upload_list.get(position).getIs_collaborator().equalsIgnoreCase("YES")
                        && (CommanFun.checkAccessAvailable(upload_list.get(position).getPrevAccess(), "all")
                        || CommanFun.checkAccessAvailable(upload_list.get(position).getPrevAccess(), "edit"))) {
                    vh.join.setVisibility(View.VISIBLE);
                    vh.join.setText("EDIT");
                    vh.join.setGravity(Gravity.CENTER_HORIZONTAL);
                    vh.join.setCompoundDrawablePadding(3);
                    vh.join.setBackgroundResource(R.drawable.back_mint_circle);
                    vh.join.setTextColor(Color.parseColor("#e16a2c"));
                } else if (upload_list.get(position).getShow_option().equalsIgnoreCase("follower")
                        && upload_list.get(position).getIs_collaborator().equalsIgnoreCase("YES")) {
                    vh.join.setVisibility(View.VISIBLE);
                    vh.join.setText("MANAGE");
                    vh.join.setGravity(Gravity.CENTER_HORIZONTAL);
                    vh.join.setCompoundDrawablePadding(3);
                    vh.join.setBackgroundResource(R.drawable.back_mint_circle);
                    vh.join.setTextColor(Color.parseColor("#e16a2c"));
                } else if (upload_list.get(position).getShow_option().equalsIgnoreCase("follower")) {
                    vh.join.setVisibility(View.VISIBLE);
                    vh.join.setText("JOINED");
                    vh.join.setGravity(Gravity.CENTER_HORIZONTAL);
                    vh.join.setCompoundDrawablePadding(3);
                    vh.join.setBackgroundResource(R.drawable.back_mint_circle);
                    vh.join.setTextColor(Color.parseColor("#e16a2c"));
                } else {
                    vh.join.setVisibility(View.VISIBLE);
                    vh.join.setText("JOIN");
                    vh.join.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    vh.join.setCompoundDrawablePadding(0);
                    vh.join.setBackgroundResource(R.drawable.btn_round);
                    vh.join.setTextColor(Color.parseColor("#ffffff"));
                }
                // The star is hidden. The name line shows getShowroom_tag(), and the two counts
                // show the mint and member strings.
                vh.star_option.setVisibility(View.GONE);
                vh.showroom_name.setText("" + upload_list.get(position).getShowroom_tag());
                vh.mint_count.setText(upload_list.get(position).getMint_count());
                vh.follower_num.setText(upload_list.get(position).getMember_count());
                try {
                    // An empty image string sets no controller, so a recycled row keeps whatever
                    // image it last showed.
                    if (!upload_list.get(position).getTag_img().isEmpty()) {
                        lowResUri = Uri.parse(upload_list.get(position).getTag_img());
                        highResUri = Uri.parse(upload_list.get(position).getTag_img());
                        // The same URI serves as both the low-resolution and the final request.
                        // Passing the old controller lets Fresco reuse it instead of building a
                        // fresh one.
                        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                                .setLowResImageRequest(ImageRequest.fromUri(lowResUri))
                                .setImageRequest(ImageRequest.fromUri(highResUri))
                                .setOldController(vh.imgView.getController())
                                .build();
                        vh.imgView.setController(controller);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                str_showroom_name = vh.showroom_name.getText().toString();
            } else if (query_user_id.equalsIgnoreCase(uid)) {
                if (position == 0 && upload_list.get(0).getIs_created().equalsIgnoreCase("created")) {
                    vh.add_showroom_layout.setVisibility(View.VISIBLE);
                    vh.top_layout.setVisibility(View.GONE);
                } else {
                    vh.add_showroom_layout.setVisibility(View.GONE);
                    vh.top_layout.setVisibility(View.VISIBLE);
                    Log.e("Values", "show_option: " + show_option);
                    // Showrooms with show_option "owner" show the star option instead of the join
                    // button. Other rows follow the same label rules as for another profile,
                    // except that EDIT and MANAGE use the round background with white text here.
                    if (show_option != null && show_option.equalsIgnoreCase("owner")) {
                        vh.join.setVisibility(View.GONE);
                        vh.star_option.setVisibility(View.VISIBLE);
                    } else {
                        vh.join.setVisibility(View.VISIBLE);
                        vh.star_option.setVisibility(View.GONE);
                        if (upload_list.get(position).getShow_option().equalsIgnoreCase("follower")
                                && upload_list.get(position).getIs_collaborator().equalsIgnoreCase("YES")
                                && (CommanFun.checkAccessAvailable(upload_list.get(position).getPrevAccess(), "all")
                                || CommanFun.checkAccessAvailable(upload_list.get(position).getPrevAccess(), "edit"))) {
                            vh.join.setVisibility(View.VISIBLE);
                            vh.join.setText("EDIT");
                            vh.join.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            vh.join.setCompoundDrawablePadding(0);
                            vh.join.setBackgroundResource(R.drawable.btn_round);
                            vh.join.setTextColor(Color.parseColor("#ffffff"));
                        } else if (upload_list.get(position).getShow_option().equalsIgnoreCase("follower")
                                && upload_list.get(position).getIs_collaborator().equalsIgnoreCase("YES")) {
                            vh.join.setVisibility(View.VISIBLE);
                            vh.join.setText("MANAGE");
                            vh.join.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            vh.join.setCompoundDrawablePadding(0);
                            vh.join.setBackgroundResource(R.drawable.btn_round);
                            vh.join.setTextColor(Color.parseColor("#ffffff"));
                        } else if (upload_list.get(position).getShow_option().equalsIgnoreCase("follower")) {
                            vh.join.setText("JOINED");
                            vh.join.setGravity(Gravity.CENTER_HORIZONTAL);
                            vh.join.setCompoundDrawablePadding(3);
                            vh.join.setBackgroundResource(R.drawable.back_mint_circle);
                            vh.join.setTextColor(Color.parseColor("#e16a2c"));
                        } else {
                            vh.join.setText("JOIN");
                            vh.join.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            vh.join.setCompoundDrawablePadding(0);
                            vh.join.setBackgroundResource(R.drawable.btn_round);
                            vh.join.setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                }

                // Text and image are set for the add tile too, from its blank fields. An empty
                // image string skips the controller.
                vh.showroom_name.setText(upload_list.get(position).getShowroom_tag());
                vh.mint_count.setText(upload_list.get(position).getMint_count());
                vh.follower_num.setText(upload_list.get(position).getMember_count());
                if (!upload_list.get(position).getTag_img().isEmpty()) {
                    lowResUri = Uri.parse(upload_list.get(position).getTag_img());
                    highResUri = Uri.parse(upload_list.get(position).getTag_img());
                    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setLowResImageRequest(ImageRequest.fromUri(lowResUri))
                            .setImageRequest(ImageRequest.fromUri(highResUri))
                            .setOldController(vh.imgView.getController())
                            .build();
                    vh.imgView.setController(controller);
                }
                str_showroom_name = vh.showroom_name.getText().toString();
            }

            // #region Add showroom layout
            vh.add_showroom_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guest members get a GuestAccessDialog. Everyone else triggers a ViewScreen
                    // event, has "no" stored through setShowroomDeleteoredit, and goes to
                    // ComanMethods.gotoCreateShowRoom with "Add" and the fragment's
                    // mediaPermission.
                    if (SharedPreferencesData.getUserMembType(getActivity()).equalsIgnoreCase("guest")) {
                        new GuestAccessDialog(getActivity(), ComanMethods.guest);
                    } else {
                        event.ViewScreen("Profile", "Profile Add Showroom");
                        SharedPreferencesData.setShowroomDeleteoredit(getActivity(), "no");
                        ComanMethods.gotoCreateShowRoom(getActivity(), "Add", mediaPermission);
                    }
                }
            });
            // #endregion Add showroom layout

            vh.star_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Before a showroom opens, the view model is given the origin "profile", which
                    // list (createdOrjoined) and the row position; gotoParticularShowroom then
                    // opens it by tag. The card and image listeners below repeat these steps, as
                    // do EDIT and MANAGE on the join button.
                    upliftViewModals.setShowroomFrom("profile");
                    upliftViewModals.setShowroomProfileFrom(createdOrjoined);
                    upliftViewModals.setShowroomPos(position);
                    ComanMethods.gotoParticularShowroom(getActivity(), upload_list.get(position).getShowroom_tag(), upliftViewModals);
                }
            });

            vh.card_view_favorites_tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    upliftViewModals.setShowroomFrom("profile");
                    upliftViewModals.setShowroomProfileFrom(createdOrjoined);
                    upliftViewModals.setShowroomPos(position);
                    ComanMethods.gotoParticularShowroom(getActivity(), upload_list.get(position).getShowroom_tag(), upliftViewModals);
                }
            });
            vh.imgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    upliftViewModals.setShowroomFrom("profile");
                    upliftViewModals.setShowroomProfileFrom(createdOrjoined);
                    upliftViewModals.setShowroomPos(position);
                    ComanMethods.gotoParticularShowroom(getActivity(), upload_list.get(position).getShowroom_tag(), upliftViewModals);
                }
            });
            vh.join.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The label text is the row's state. EDIT and MANAGE open the showroom like a
                    // card tap, while JOIN and JOINED toggle membership.
                    if (vh.join.getText().toString().equalsIgnoreCase("EDIT")) {
                        upliftViewModals.setShowroomFrom("profile");
                        upliftViewModals.setShowroomProfileFrom(createdOrjoined);
                        upliftViewModals.setShowroomPos(position);
                        ComanMethods.gotoParticularShowroom(getActivity(), upload_list.get(position).getShowroom_tag(), upliftViewModals);
                    } else if (vh.join.getText().toString().equalsIgnoreCase("MANAGE")) {
                        upliftViewModals.setShowroomFrom("profile");
                        upliftViewModals.setShowroomProfileFrom(createdOrjoined);
                        upliftViewModals.setShowroomPos(position);
                        ComanMethods.gotoParticularShowroom(getActivity(), upload_list.get(position).getShowroom_tag(), upliftViewModals);
                    } else {
                        // The label is captured before anything changes, so the removal test
                        // further down sees the label as it was when clicked.
                        String join_status = vh.join.getText().toString();
                        // Join: the item becomes a follower, and counts are read back from the
                        // button texts by stripping non-digits. Example: "4 Joined" and "7
                        // Created" give 4 and 7; joined becomes 5 and the title shows 7 + 5 = 12.
                        // The on-screen counts change only on the user's own profile.
                        if (vh.join.getText().toString().equalsIgnoreCase("join")) {
                            upload_list.get(position).setShow_option("follower");
                            String get_joined = joined_count_button.getText().toString();
                            String get_created = created_button.getText().toString();
                            String replacejoined = get_joined.replaceAll("[^0-9]", "");
                            String replacecreated = get_created.replaceAll("[^0-9]", "");
                            Log.e("f", "replace  value : " + replacejoined + " : " + replacecreated);
                            int int_join = Integer.parseInt(replacejoined);
                            int int_created = Integer.parseInt(replacecreated);
                            int_join++;
                            int_created = int_created + int_join;
                            if (SharedPreferencesData.getUserId(getActivity()).equalsIgnoreCase(query_user_id)) {
                                if (showroom_title_text != null)
                                    showroom_title_text.setText(int_created + "");
                                joined_count_button.setText(int_join + " Joined");
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Leave: the item becomes "not_follower". Example: "5 Joined" and "7
                            // Created" give joined 4 and a title of 11, again only on the user's
                            // own profile.
                            upload_list.get(position).setShow_option("not_follower");

                            String get_joined = joined_count_button.getText().toString();
                            String get_created = created_button.getText().toString();
                            String replacejoined = get_joined.replaceAll("[^0-9]", "");
                            String replacecreated = get_created.replaceAll("[^0-9]", "");
                            Log.e("f", "replace  value : " + replacejoined);
                            int int_join = Integer.parseInt(replacejoined);
                            int int_created = Integer.parseInt(replacecreated);
                            int_join--;
                            int_created = int_created + int_join;

                            if (query_user_id.equalsIgnoreCase(SharedPreferencesData.getUserId(getActivity()))) {
                                try {
                                    if (showroom_title_text != null)
                                        showroom_title_text.setText(int_created + "");

                                    joined_count_button.setText(int_join + " Joined");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                        // Sends the join or leave through ComanMethods._Join_Showroom with the
                        // button view, the row's tag and the logged-in id from preferences. The
                        // showroomname, showroom_id and mintcount arguments are the fragment's
                        // fields, not this row's values.
                        ComanMethods._Join_Showroom(vh.join, upload_list.get(position).getShowroom_tag().toString(),
                                prefs.getString("user_id", ""), getActivity(), getActivity(), showroomname, showroom_id, mintcount, false, false);

                        // Leaving from a JOINED label removes the row. For the joined adapter,
                        // upload_list is the view model's joined list, so checkjoinedfeeds sees
                        // the removal and shows the empty message when it was the last row.
                        if (join_status.equalsIgnoreCase("JOINED")) {
                            try {
                                upload_list.remove(position);
                                checkjoinedfeeds();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        notifyDataSetChanged();
                    }

                }

            });

            return gridView;
        }

        /**
         * Holds the subviews looked up once per inflated row, so rebinding a row needs no further
         * findViewById calls.
         */
        class ViewHolder {
            ImageView follow;
            RelativeLayout top_layout;
            RelativeLayout add_showroom_layout;
            TextView star_option, join;
            CardView card_view_favorites_tab;
            SimpleDraweeView imgView;
            TextView showroom_name;
            TextView mint_count;
            TextView follower_num, new_sports;
            ImageView mint;
        }

    }

    public boolean isShowroomAvailableCreated(ArrayList<upload_mint_list> list, upload_mint_list listitem) {
        for (upload_mint_list item : list) {
            if (item.getShowroom_tag().equalsIgnoreCase(listitem.getShowroom_tag())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Linear scan that compares showroom_tag ignoring case and returns on the first match. With n
     * items already listed, each new item costs up to n comparisons.
     */
    public boolean isShowroomAvailableJoined(ArrayList<upload_mint_list> list, upload_mint_list listitem) {
        for (upload_mint_list item : list) {
            if (item.getShowroom_tag().equalsIgnoreCase(listitem.getShowroom_tag())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Replaces the item at index i, then refreshes the joined adapter. An index past the end
     * throws before the list changes, and a null adapter throws after the change; both are logged.
     */
    public void isFeedAvailable_join(upload_mint_list list_group, int i) {
        Log.e("Position ", String.valueOf(i));
        try {
            if (upliftViewModals.getJoinedUploadeList() != null) {
                upliftViewModals.getJoinedUploadeList().set(i, list_group);
                mAdapter_joined.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Paging gates read by the scroll listeners. Each stays false until a response brings a
     * non-empty page, and the listener clears it before each request.
     */
    boolean createdApiCallActivity = false;
    boolean joinedApiCallActivity = false;
    protected int refine_PreviousTotalCount = 0;
    /**
     * True once a response has put items in the joined list. The joined tab uses it to choose
     * between the grid and the empty message.
     */
    boolean is_joinfeedavail = false;

    /**
     * Called after a row leaves the joined list; only the empty case changes anything.
     */
    private void checkjoinedfeeds() {
        if (upliftViewModals.getJoinedUploadeList().size() == 0) {
            is_joinfeedavail = false;
            show_room_porter_grid_joined.setVisibility(View.GONE);
            no_showrooms.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by the pager when this page is shown or hidden. On show, both page counters return to
     * 1 without a reload, and each grid that has items scrolls smoothly to the top.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            MintShowApplication.getMixpanelObj().ViewScreen("Profile", "Profile Showrooms");
            page_number = 1;
            page_number_joined = 1;
            //region SCROLL TO TOP
            try {
                // The grid null checks cover calls made before InitView. Once a grid exists,
                // upliftViewModals has been set as well.
                if (show_room_porter_grid_joined != null && upliftViewModals.getJoinedUploadeList() != null && upliftViewModals.getJoinedUploadeList().size() > 0) {
                    show_room_porter_grid_joined.smoothScrollToPosition(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (grid != null && upliftViewModals.getCreatedUploadList() != null && upliftViewModals.getCreatedUploadList().size() > 0) {
                    grid.smoothScrollToPosition(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //endregion SCROLL TO TOP
        } else {
            Log.d("Profile_onResume", "else condition Profile_onResume");
        }
    }

    /**
     * Reports whether the active tab's grid can scroll in the given direction. Returns false when
     * that grid is missing or the check throws.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        try {
            if (flag) {
                return grid != null && grid.canScrollVertically(direction);
            } else {
                return show_room_porter_grid_joined != null && show_room_porter_grid_joined.canScrollVertically(direction);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Passes the leftover fling distance y and its duration, cast to int milliseconds, to the
     * active grid's smoothScrollBy.
     */
    @Override
    public void onFlingOver(int y, long duration) {

        try {
            if (flag) {
                if (grid != null)
                    grid.smoothScrollBy(y, (int) duration);
            } else {
                if (show_room_porter_grid_joined != null)
                    show_room_porter_grid_joined.smoothScrollBy(y, (int) duration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The delete receiver hears "com.mintshow.notify" local broadcasts only between onStart
        // and onStop, so deletions sent while the fragment is stopped are not applied here.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, new IntentFilter("com.mintshow.notify"));

    }

    @Override
    public void onStop() {
        // Unregistered before super.onStop, matching the registration in onStart.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        super.onStop();

    }

    /**
     * Reloads page 1 of the created list as a refresh, so the centre bar stays hidden; the joined
     * list is left alone. showlistrefresh does the same.
     */
    public void pullToRefreshFromOutside() {
        Log.e("call", "four");
        page_number = 1;
        grid.setVisibility(View.VISIBLE);
        getprofileCreatedshowroom(1, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same guard as in onCreate, so unregistering happens only when registration did.
        if (query_user_id != null)
            unregisterNetworkChanges();
    }


    private void registerNetworkBroadcastForNougat() {
        // Besides refresh, paging and showlistrefresh, this receiver is what loads both lists; no
        // other step of this class requests them when the fragment is created.
        getActivity().registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    protected void unregisterNetworkChanges() {
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is logged and ignored.
            getActivity().unregisterReceiver(mNetworkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * On any connectivity broadcast while online, both lists are requested again at their current
     * pages as normal loads, so the centre bar shows and the page fields are kept. A
     * NullPointerException from either request is logged.
     */
    private final BroadcastReceiver mNetworkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            try {
                if (isOnline(context)) {
                    getprofileCreatedshowroom(page_number, false);
                    getProfileJoined(page_number_joined, false);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        // Online means there is an active network that reports isConnected. A missing manager, no
        // active network or a NullPointerException each give false.
        private boolean isOnline(Context context) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
                    return (netInfo != null && netInfo.isConnected());
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                return false;
            }
            return false;
        }
    };

    /**
     * ShowListRefresh callback, also reachable through the static showListRefresh. It behaves
     * exactly like pullToRefreshFromOutside.
     */
    @Override
    public void showlistrefresh() {
        Log.e("call", "four");
        page_number = 1;
        grid.setVisibility(View.VISIBLE);
        getprofileCreatedshowroom(1, true);
    }
}
