/*
 * Shows the stored user's activity notifications as a paged list with pull-to-refresh.
 * updateYouTab fetches one page, parses each JSON entry into a YouFeedData and adds it to the list
 * held by ActivityLiveViewModals, which You_Adapter displays; page 1 replaces the list and later
 * pages append to it. Page 1 is reloaded by pull-to-refresh, by a connectivity broadcast while the
 * list is empty and by a local notification broadcast, while scrolling to the end fetches the next
 * page. The is_apicalling flag keeps these requests from overlapping. Static interface fields
 * expose the fragment so other code can mute its dialogs or patch follow and membership state in
 * loaded entries.
 */
package com.brimeria.activity_tab.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.brimeria.MainActivity;
import com.brimeria.MintShowApplication;
import com.brimeria.R;
import com.brimeria.activity_tab.ActivityFragment;
import com.brimeria.activity_tab.adpters.You_Adapter;
import com.brimeria.activity_tab.you_model_data.AtMentionedUser;
import com.brimeria.activity_tab.you_model_data.DirectPoint;
import com.brimeria.activity_tab.you_model_data.IndirectPoint;
import com.brimeria.activity_tab.you_model_data.Reciever;
import com.brimeria.activity_tab.you_model_data.Showroom;
import com.brimeria.activity_tab.you_model_data.StarMentionedShowroom;
import com.brimeria.activity_tab.you_model_data.User;
import com.brimeria.activity_tab.you_model_data.YouFeedData;
import com.brimeria.gamification_pop.DailySnapShotEmptyPopoup;
import com.brimeria.gamification_pop.DailySnapShotWithPoints;
import com.brimeria.gamification_pop.LevelReachPopup;
import com.brimeria.gamification_pop.MintMintStoneCelebratipnPoUp;
import com.brimeria.gamification_pop.MintStricPopUp;
import com.brimeria.gamification_pop.ShowReportPopup;
import com.brimeria.gamification_pop.StagePopup;
import com.brimeria.gamification_pop.UpliftZone_Popup;
import com.brimeria.gamification_pop.Uplift_Score_PopUp;
import com.brimeria.gamification_pop.WeeklyGoldNotification;
import com.brimeria.interfaces.FollowUpdate;
import com.brimeria.interfaces.MuteDialogs;
import com.brimeria.interfaces.ShowMembUpdate;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.view_modals.ActivityLiveViewModals;
import com.brimeria.web_apis.GetStreamAPICalls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class YouFragment extends Fragment implements MuteDialogs, FollowUpdate, ShowMembUpdate {
    /**
     * Connectivity receiver, registered on the activity in onCreate and unregistered in onDestroy.
     * It reloads the first page once the device is back online, but only when nothing has loaded
     * yet.
     */
    private final BroadcastReceiver mNetworkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (isOnline(context)) {
                    // A reload happens only if no request is in flight and the list is empty, so a
                    // connectivity change never wipes or duplicates an already loaded feed. If the
                    // views or view model are still null, the NullPointerException is printed and
                    // the broadcast is ignored.
                    if (!is_apicalling && activityLiveViewModals.getYouFeedDataArrayList().size() == 0) {
                        facebookShimmerLayout.setVisibility(View.VISIBLE);
                        facebookShimmerLayout.startShimmer();
                        activityLiveViewModals.setYouPageNumber(1);
                        // The arguments are dragcall false, firstTime false, the page just reset
                        // to 1 and an empty cursor. This is the same call pull-to-refresh makes,
                        // so the response clears the list before adding the new entries.
                        updateYouTab(false, false, activityLiveViewModals.getYouPageNumber(), "");
                    }

                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        // Reports connectivity from the active network's connected state. Any NullPointerException
        // while reading it counts as offline.
        private boolean isOnline(Context context) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                // the active network may be null when there is no connection
                return (netInfo != null && netInfo.isConnected());
            } catch (NullPointerException e) {
                e.printStackTrace();
                return false;
            }
        }
    };
    public ActivityFragment activityFragment;
    /**
     * These static fields are overwritten in onCreate by each new instance, so they always point
     * at the most recently created fragment and let other classes call its MuteDialogs,
     * FollowUpdate and ShowMembUpdate methods.
     */
    public static MuteDialogs muteDialogs;
    public static FollowUpdate followUpdate;
    public static ShowMembUpdate showMembUpdate;
    public SwipeRefreshLayout swipeRefreshLayout;
    public You_Adapter mAdapter;
    public Uplift_Score_PopUp mUplift_score_popUp;
    public DailySnapShotWithPoints mDailySnapShotWithPoints;
    public DailySnapShotEmptyPopoup mDailySnapShotEmptyPopoup;
    public WeeklyGoldNotification mweeklyGoldNotification;
    public MintStricPopUp mMintStricPopUp;
    public MintMintStoneCelebratipnPoUp mMintMintStoneCelebratipnPoUp;
    public UpliftZone_Popup mupliftZone_popup;
    public LevelReachPopup mlevelReachPopup;
    public StagePopup mstagePopup;
    public SharedPreferences prefs;
    public ShowReportPopup showReportPopup;
    /**
     * Holds the feed list, page number, next-page cursor and load-more flag. Because it is
     * obtained from ViewModelProvider(this), these survive view recreation while the fragment
     * instance lives.
     */
    ActivityLiveViewModals activityLiveViewModals;
    LinearLayout bottom_pb_layout;
    Context context;
    TextView end_of_page;
    LinearLayoutManager mLayoutManager;
    RecyclerView mRecyclerView;
    CardView no_more_notification;
    TextView no_more_notification_text;
    /**
     * Set true by updateYouTab before the request is queued and cleared by both Volley listeners.
     * Every reload and load-more path checks it first.
     */
    boolean is_apicalling = false;
    View footerView;
    /**
     * Set true whenever a refresh or load-more is triggered. Nothing shown here reads it back.
     */
    Boolean call = false;
    /**
     * Copies of the last updateYouTab flags. The response listener reads the final parameters
     * instead of these fields.
     */
    Boolean dragcall;
    Boolean veryFirstTime;
    RequestQueue queue;
    ShimmerFrameLayout facebookShimmerLayout;
    /**
     * Local broadcast receiver created in onCreate and registered only between onStart and onStop.
     */
    BroadcastReceiver receiver;
    /**
     * Empty-state message built in onCreateView; its first three characters ("You") are set bold.
     */
    SpannableString no_notification;
    private LinearLayout layoutProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The connectivity receiver is registered before any view exists, so its callback can run
        // while the shimmer view is still null. Its NullPointerException handler covers that case.
        registerNetworkBroadcastForNougat();
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Publishes this instance through the static interface fields so callers outside the
        // fragment can reach it.
        muteDialogs = this;
        followUpdate =this;
        showMembUpdate = this;
        mUplift_score_popUp = new Uplift_Score_PopUp();
        mDailySnapShotWithPoints = new DailySnapShotWithPoints();
        mDailySnapShotEmptyPopoup = new DailySnapShotEmptyPopoup();
        mweeklyGoldNotification = new WeeklyGoldNotification();
        mMintStricPopUp = new MintStricPopUp();
        mMintMintStoneCelebratipnPoUp = new MintMintStoneCelebratipnPoUp();
        mupliftZone_popup = new UpliftZone_Popup();
        mlevelReachPopup = new LevelReachPopup();
        mstagePopup = new StagePopup();
        showReportPopup = new ShowReportPopup();
        // The view model is tied to this fragment, so its list stays in memory across onCreateView
        // calls and the adapter is rebound to that same list.
        activityLiveViewModals = new ViewModelProvider(this).get(ActivityLiveViewModals.class);

        // On a local notification broadcast, reloads page 1 unless a request is already in flight;
        // in that case the broadcast is simply dropped.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Unlike the connectivity receiver, this reload does not require an empty list, so
                // it replaces whatever is loaded with a fresh first page.
                if (!is_apicalling) {
                    activityLiveViewModals.setYouPageNumber(1);
                    updateYouTab(false, false, activityLiveViewModals.getYouPageNumber(), "");

                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.you_fragment_parent, container, false);

        // A queue left from an earlier view is stopped before a new one is made. Feed requests are
        // added to the application-wide queue in updateYouTab, not to this one.
        if (queue != null) {
            queue.stop();
        }
        queue = Volley.newRequestQueue(getActivity());
        mRecyclerView = view.findViewById(R.id.card_recycler_you_view);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);

        facebookShimmerLayout = (ShimmerFrameLayout) view.findViewById(R.id.facebookShimmerLayout);

        // Footer view inflated with a fixed "No More Notifications" label. It is not attached to
        // the list here.
        footerView = getActivity().getLayoutInflater().inflate(R.layout.no_more_mints, null);
        TextView no_more_mints = footerView.findViewById(R.id.no_mints);
        no_more_mints.setText("No More Notifications");
        // bottom ProgressBar
        bottom_pb_layout = view.findViewById(R.id.bottom_pb_layout);
        layoutProgress = view.findViewById(R.id.layoutProgress);
        end_of_page = view.findViewById(R.id.end_of_page);
        end_of_page.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));


        no_more_notification = view.findViewById(R.id.no_more_notification);
        no_more_notification_text = view.findViewById(R.id.no_more_notification_text);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.loader_orange);
        no_notification = new SpannableString("You have no new notification, invites, or requests at this time. Remember to check back later.");
        // The span runs from index 0 to 3, so only "You" at the start of the message is bold.
        no_notification.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, 0);
        // The adapter gets the view model's own list, not a copy, so every later clear or add on
        // that list must be followed by a notify call to keep the RecyclerView in step.
        mAdapter = new You_Adapter(activityLiveViewModals.getYouFeedDataArrayList(), getActivity(), this);
        mRecyclerView.setAdapter(mAdapter);

        layoutProgress.setVisibility(View.GONE);

        bottom_pb_layout.setVisibility(View.GONE);
        // The scroll listener below depends on this cast and the parent-fragment cast that
        // follows. It calls into both to show and hide the bottom tabs, floating button and top
        // bar.
        final MainActivity mainActivity = ((MainActivity) getActivity());
        // Can be null when the fragment is not hosted by an ActivityFragment. onRefresh checks for
        // that before calling the parent.
        activityFragment = (ActivityFragment) getParentFragment();

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int previousLastPosition;

            public void resetLastIndex() {
                this.previousLastPosition = 0;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // The last row is on screen when visible children plus the first visible index
                // reach the item count. Example: 5 children plus first index 15 is 20, which is at
                // least 20 items, so it triggers.
                if ((mLayoutManager.getChildCount() + firstVisibleItem) >= mLayoutManager.getItemCount()) {
                    if (activityLiveViewModals.getYouIsLoadMore()) {
                        bottom_pb_layout.setVisibility(View.VISIBLE);
                        // The load-more flag is cleared before the request starts, so further
                        // scroll events do not trigger again. It is set true again only by a page
                        // with entries or by a failed later page.
                        activityLiveViewModals.setYouIsLoadMore(false);
                        call = true;
                        onLoadMoreItems();
                    }
                }
                // Any upward scroll (negative dy) shows the parent's top bar and the bottom tabs
                // if they are hidden, and brings back the floating button if its hidden status is
                // false.
                if ((dy < -20 && dy > -26) || (dy < 0)) {
                    if (!mainActivity.getbottomhidenstate()) {
                        activityFragment.animSetShowTop();
                        mainActivity.showhidebottomtabs(View.VISIBLE, 7);
                    }
                    if (!mainActivity.getFloatHidenStatus())
                        mainActivity.floatShowAnimation();
                } else if ((dy > 20 && dy < 26) || (dy > 300)) {
                    if (mainActivity.getbottomhidenstate()) {
                        activityFragment.animSetHideTop();
                        mainActivity.showhidebottomtabs(View.GONE, 8);
                    }
                    if (mainActivity.getFloatHidenStatus())
                        mainActivity.floatHideAnimation();
                }
            }

        });

        // Set an OnRefreshListener to start a task when the feed has been pulled down.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    // The spinner is cleared only by a successful response or a failed request.
                    // Offline, or with a request already in flight, it keeps spinning.
                    swipeRefreshLayout.setRefreshing(true);
                    // The parent tab is notified on every pull, even when no reload follows
                    // because a call is in flight or the device is offline.
                    call = true;
                    if (activityFragment != null){
                        activityFragment.updateYouFromOutside();
                    }
                    layoutProgress.setVisibility(View.GONE);
                    if (!is_apicalling) {
                        if (ComanMethods.isNetworkOnline1(getActivity())) {
                            // Resetting the page to 1 makes the response clear the list before
                            // appending, so a refresh replaces the feed instead of adding
                            // duplicates.
                            activityLiveViewModals.setYouPageNumber(1);
                            updateYouTab(false, false, activityLiveViewModals.getYouPageNumber(), "");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        return view;
    }

    /**
     * Requests one page of the feed and applies it to the view model. With page 1 it replaces the
     * list, otherwise it appends. nextPageId is the cursor returned by the previous response, and
     * an empty one is sent for a first page.
     */
    private void updateYouTab(final boolean dragcall, final boolean firstTime, final int pagenumber, final String nextPageId) {

        // Only stored; firstTime does not change the request or how the response is handled.
        this.dragcall = dragcall;
        this.veryFirstTime = firstTime;
        // This flag is the only guard against overlapping requests. It is cleared by both the
        // success and the error listener.
        is_apicalling = true;
        if (dragcall)
            layoutProgress.setVisibility(View.GONE);

        // The query carries the stored user id (an empty string if none is saved), the cursor, a
        // fixed limit of 20 entries and the page number.
        String url = "https://api.notifyhub.example/auth/activity-you?user_id="+prefs.getString("user_id","")
                +"&next=" + nextPageId + "&limit=20&service_type=microservice&page=" + pagenumber;


        // A GET StringRequest. Both listeners run on the main thread, so they can touch views and
        // the shared list directly.
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("YouTabAPI","Response: "+response);
                Log.d("YouTabAPIUrl","Response: "+url);
                // The flag and the shimmer are cleared before parsing, so they end up cleared even
                // if the body is not valid JSON or its Status is not "Success".
                is_apicalling = false;
                facebookShimmerLayout.stopShimmer();

                facebookShimmerLayout.setVisibility(View.GONE);

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    // Any other Status leaves the list, the page counter and the load-more flag
                    // unchanged.
                    if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {

                        if (!dragcall && activityLiveViewModals.getYouFeedDataArrayList().size() == 0)
                            layoutProgress.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        // The list is cleared only after a successful status arrives, so a failed
                        // refresh keeps showing the old entries.
                        if (pagenumber == 1) {
                            activityLiveViewModals.getYouFeedDataArrayList().clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        bottom_pb_layout.setVisibility(View.GONE);
                        // The cursor for the next page is saved whenever a page is received.
                        // onLoadMoreItems stops paging once it becomes empty.
                        String nextPageId = jsonObject.getString("next");
                        activityLiveViewModals.setYouNextPageId(nextPageId);
                        JSONArray you_feed_jsonArray = jsonObject.getJSONArray("you_feeds");
                        // An empty page turns load-more off, so scrolling to the end stops
                        // requesting. Any non-empty page turns it back on.
                        if (you_feed_jsonArray.length() == 0) {
                            activityLiveViewModals.setYouIsLoadMore(false);
                        } else {
                            activityLiveViewModals.setYouIsLoadMore(true);
                        }
                        for (int i = 0; i < you_feed_jsonArray.length(); i++) {
                            JSONObject joYouFeed = you_feed_jsonArray.getJSONObject(i);
                            String activity_id = joYouFeed.getString("activity_id");
                            String verb = joYouFeed.getString("verb");
                            int activity_count = joYouFeed.getInt("activity_count");
                            String activity_text = joYouFeed.getString("activity_text");
                            String activity_image = joYouFeed.getString("activity_image");
                            String activity_time = joYouFeed.getString("activity_time");
                            int is_read = joYouFeed.getInt("is_read");

                            JSONObject joMeta_data = joYouFeed.getJSONObject("meta_data");

                            // Every meta_data field below is optional; a key that is absent keeps
                            // the "" or 0 default shown here.
                            String uplift_score = "", uplift_type = "", medal_type = "", mint_count = "", level_name = "", stage = "", stage_name = "", totalScore = "", Total_score = "", stage_banner_url = "", zone_color = "", highlight_text = "", current_zone = "", point_action = "", mint_description = "", mint_thumb_image = "";
                            int streak_day = 0, point = 0, directPoint = 0, indirect_point = 0;

                            String mintType = "";
                            String isShowroomMember = "";
                            int isVideo = 0;
                            int mint_id = 0;
                            if (joMeta_data.has("uplift_score")) {
                                uplift_score = joMeta_data.getString("uplift_score");
                            }
                            if (joMeta_data.has("uplift_type")) {
                                uplift_type = joMeta_data.getString("uplift_type");
                            }
                            if (joMeta_data.has("medal_type")) {
                                medal_type = joMeta_data.getString("medal_type");
                            }
                            if (joMeta_data.has("mint_count")) {
                                mint_count = joMeta_data.getString("mint_count");
                            }
                            if (joMeta_data.has("Level_name")) {
                                level_name = joMeta_data.getString("Level_name");
                            }
                            if (joMeta_data.has("Stage")) {
                                stage = joMeta_data.getString("Stage");
                            }
                            if (joMeta_data.has("Stage_name")) {
                                stage_name = joMeta_data.getString("Stage_name");
                            }
                            if (joMeta_data.has("totalScore")) {
                                totalScore = joMeta_data.getString("totalScore");
                            }
                            if (joMeta_data.has("Total_score")) {
                                Total_score = joMeta_data.getString("Total_score");
                            }
                            if (joMeta_data.has("Stage_banner_url")) {
                                stage_banner_url = joMeta_data.getString("Stage_banner_url");
                            }
                            if (joMeta_data.has("zone_color")) {
                                zone_color = joMeta_data.getString("zone_color");
                            }
                            if (joMeta_data.has("highlight_text")) {
                                highlight_text = joMeta_data.getString("highlight_text");
                            }
                            if (joMeta_data.has("current_zone")) {
                                current_zone = joMeta_data.getString("current_zone");
                            }
                            if (joMeta_data.has("point_action")) {
                                point_action = joMeta_data.getString("point_action");
                            }
                            // The three point totals are read with getInt, so a present but
                            // non-numeric value throws and aborts the rest of the page.
                            if (joMeta_data.has("total-Indirect-point")) {
                                indirect_point = joMeta_data.getInt("total-Indirect-point");
                            }
                            if (joMeta_data.has("total-direct-point")) {
                                directPoint = joMeta_data.getInt("total-direct-point");
                            }
                            if (joMeta_data.has("total-point")) {
                                point = joMeta_data.getInt("total-point");
                            }
                            if (joMeta_data.has("streak_day")) {
                                streak_day = joMeta_data.getInt("streak_day");
                            }
                            ArrayList<AtMentionedUser> at_mentioned_users = new ArrayList<>();
                            ArrayList<StarMentionedShowroom> star_mentioned_showroom = new ArrayList<>();
                            // Inside a mints object, every key except is_showroom_member is
                            // required. A missing key throws JSONException, which the catch below
                            // handles.
                            if (joMeta_data.has("mints")) {

                                JSONObject mints = joMeta_data.getJSONObject("mints");
                                mint_description = mints.getString("mint_description");
                                mint_thumb_image = mints.getString("mint_thumb_image");
                                mintType = mints.getString("type");
                                isVideo = mints.getInt("is_video");
                                mint_id = mints.getInt("mint_id");
                                if (mints.has("is_showroom_member")) {
                                    isShowroomMember = mints.getString("is_showroom_member");
                                }
                                JSONArray atMentionedUsersArray = mints.getJSONArray("at_mentioned_users");
                                for (int j = 0; j < atMentionedUsersArray.length(); j++) {

                                    JSONObject atMentionedObject = atMentionedUsersArray.getJSONObject(j);
                                    String id = atMentionedObject.getString("id");
                                    String name = atMentionedObject.getString("name");
                                    AtMentionedUser atMentionedUser = new AtMentionedUser(id, name);
                                    at_mentioned_users.add(atMentionedUser);

                                }
                                JSONArray star_mentioned_showroomArray = mints.getJSONArray("star_mentioned_showroom");
                                for (int k = 0; k < star_mentioned_showroomArray.length(); k++) {

                                    JSONObject starMentionShowroomObject = star_mentioned_showroomArray.getJSONObject(k);
                                    String access_key = starMentionShowroomObject.getString("access_key");
                                    String is_private = starMentionShowroomObject.getString("is_private");
                                    String is_signature = starMentionShowroomObject.getString("is_signature");
                                    String name = starMentionShowroomObject.getString("name");
                                    String privacy_type = starMentionShowroomObject.getString("privacy_type");
                                    String showroom_exist = starMentionShowroomObject.getString("showroom_exist");
                                    Integer id = starMentionShowroomObject.getInt("id");
                                    StarMentionedShowroom starMentionedShowroom = new StarMentionedShowroom(access_key, is_private, is_signature, name, privacy_type, showroom_exist, id);
                                    star_mentioned_showroom.add(starMentionedShowroom);
                                }
                            }

                            // Each entry gets its own lists. Any kind missing from meta_data stays
                            // an empty list, except users.
                            ArrayList<DirectPoint> direct_point = new ArrayList<>();
                            ArrayList<IndirectPoint> indirect_point_ = new ArrayList<>();
                            ArrayList<User> users = new ArrayList<>();
                            ArrayList<Showroom> showrooms = new ArrayList<>();
                            ArrayList<Reciever> reciever = new ArrayList<>();
                            if (joMeta_data.has("direct-point")) {

                                JSONArray direct_point_array = joMeta_data.getJSONArray("direct-point");

                                for (int k = 0; k < direct_point_array.length(); k++) {
                                    JSONObject joDirectPoint = direct_point_array.getJSONObject(k);

                                    String action = joDirectPoint.getString("action");
                                    int value = joDirectPoint.getInt("value");
                                    DirectPoint directPoint1 = new DirectPoint(action, value);
                                    direct_point.add(directPoint1);
                                }

                            }

                            if (joMeta_data.has("indirect-point")) {
                                JSONArray indirect_point_array = joMeta_data.getJSONArray("indirect-point");

                                for (int k = 0; k < indirect_point_array.length(); k++) {
                                    JSONObject joIndirectPoint = indirect_point_array.getJSONObject(k);
                                    String action = joIndirectPoint.getString("action");
                                    int value = joIndirectPoint.getInt("value");
                                    IndirectPoint indirectPoint = new IndirectPoint(action, value);
                                    indirect_point_.add(indirectPoint);
                                }
                            }
                            // An entry without "users" gets null instead of an empty list. Code
                            // that reads getUsers(), such as mintFollowUpdate, relies on entries
                            // with the "following-user" verb having at least one user.
                            if (joMeta_data.has("users")) {

                                JSONArray users_array = joMeta_data.getJSONArray("users");
                                for (int k = 0; k < users_array.length(); k++) {
                                    JSONObject user_object = users_array.getJSONObject(k);
                                    String name = user_object.getString("name");
                                    String user_name = user_object.getString("user_name");
                                    String user_thumb_image = user_object.getString("user_thumb_image");
                                    int user_id = user_object.getInt("user_id");

                                    int is_follow_status = 0;
                                    String room_id = "";
                                    String stream_id = "";

                                    // an empty follow status is treated as 0
                                    if (user_object.has("is_follow_status")) {
                                        String follow_status = user_object.getString("is_follow_status");
                                        if (!follow_status.isEmpty()) {
                                            is_follow_status = user_object.getInt("is_follow_status");
                                        }
                                    }
                                    if (user_object.has("room_id")) {
                                        room_id = user_object.getString("room_id");
                                    }
                                    if (user_object.has("stream_id")) {
                                        stream_id = user_object.getString("stream_id");
                                    }
                                    String is_deleted = "";
                                    if (user_object.has("isDeleted")) {
                                        is_deleted = user_object.getString("isDeleted");
                                    }

                                    User user = new User(name, user_name, user_thumb_image, user_id, is_follow_status, room_id, stream_id, is_deleted);
                                    users.add(user);
                                }
                            } else {
                                users = null;
                            }
                            // The JSON type of "showrooms" is chosen by verb. If another verb
                            // sends an array, getJSONObject throws and the rest of the page is
                            // dropped.
                            if (joMeta_data.has("showrooms")) {

                                // these verbs carry a list of showrooms, all others a single showroom object
                                if (verb.equalsIgnoreCase("social-shared-showroom") || verb.equalsIgnoreCase("you-joined-showroom") || verb.equalsIgnoreCase("joined-showroom")
                                        || verb.equalsIgnoreCase("showroom-member-removed") || verb.equalsIgnoreCase("mint-private-showroom") || verb.equalsIgnoreCase("delete-mint-notification")) {
                                    JSONArray showrooms_array = joMeta_data.getJSONArray("showrooms");
                                    for (int k = 0; k < showrooms_array.length(); k++) {
                                        JSONObject showrooms_object = showrooms_array.getJSONObject(k);
                                        String showroom_name = showrooms_object.getString("showroom_name");
                                        String showroom_tag = showrooms_object.getString("showroom_tag");
                                        String getShowroom_thumb_image = showrooms_object.getString("showroom_thumb_image");
                                        int getShowroom_id = showrooms_object.getInt("showroom_id");

                                        Showroom showroom = new Showroom(showroom_name, showroom_tag, getShowroom_thumb_image, getShowroom_id);
                                        showrooms.add(showroom);
                                    }
                                } else {
                                    // A single showroom object still ends up as a one-element
                                    // list, so the adapter always reads showrooms as a list.
                                    JSONObject showrooms_object = joMeta_data.getJSONObject("showrooms");

                                    String showroom_name = showrooms_object.getString("showroom_name");
                                    String showroom_tag = showrooms_object.getString("showroom_tag");
                                    String getShowroom_thumb_image = showrooms_object.getString("showroom_thumb_image");
                                    int getShowroom_id = showrooms_object.getInt("showroom_id");

                                    Showroom showroom = new Showroom(showroom_name, showroom_tag, getShowroom_thumb_image, getShowroom_id);
                                    showrooms.add(showroom);
                                }
                            }
                            if (joMeta_data.has("receiver")) {

                                JSONArray recever_array = joMeta_data.getJSONArray("receiver");

                                for (int k = 0; k < recever_array.length(); k++) {

                                    JSONObject recever_object = recever_array.getJSONObject(k);
                                    String name = recever_object.getString("name");
                                    String user_name = recever_object.getString("user_name");
                                    String user_thumb_image = recever_object.getString("user_thumb_image");
                                    int user_id = recever_object.getInt("user_id");
                                    Reciever recever = new Reciever(name, user_name, user_thumb_image, user_id);
                                    reciever.add(recever);
                                }


                            }
                            // Defaults to 0 when meta_data has no report_id.
                            int report_id=0;
                            if (joMeta_data.has("report_id")) {
                                report_id=joMeta_data.getInt("report_id");
                            }
                            // The constructor takes 39 positional arguments, and several share a
                            // type, such as the String fields and the int counters. Adding or
                            // reordering a field here must match the YouFeedData constructor
                            // exactly.
                            YouFeedData youFeedData = new YouFeedData(activity_id, verb, activity_text, activity_image, activity_time, uplift_score, uplift_type, medal_type, mint_count, level_name, stage, stage_name, totalScore, Total_score, stage_banner_url, zone_color, highlight_text, current_zone, point_action, mint_description, mint_thumb_image, mintType, activity_count, is_read, indirect_point, directPoint, point, streak_day, isVideo, mint_id, isShowroomMember, at_mentioned_users, direct_point, indirect_point_, reciever, showrooms, star_mentioned_showroom, users,report_id);
                            // Entries are added one at a time, so a parse error partway through
                            // leaves the entries already added on the list. The catch then
                            // refreshes the adapter to show them.
                            activityLiveViewModals.getYouFeedDataArrayList().add(youFeedData);
                        }

                        // The unseen count is refreshed only for a first page requested with
                        // dragcall true.
                        if (pagenumber == 1 && dragcall) {
                            updateYouCaount();
                        }
                        // The empty-state card depends on the whole list, not this page, so a
                        // later empty page does not show it while older entries remain.
                        if (activityLiveViewModals.getYouFeedDataArrayList().size() == 0) {
                            no_more_notification.setVisibility(View.VISIBLE);
                            no_more_notification_text.setText(no_notification);
                        } else
                            no_more_notification.setVisibility(View.GONE);
                        // A single full notify after all entries are added. Page 1 also scrolls
                        // back to the top so the newest entries are visible.
                        mAdapter.notifyDataSetChanged();
                        if (pagenumber == 1)
                            mRecyclerView.scrollToPosition(0);

                        // Both top-level values are read with getInt after the list is updated, so
                        // a response missing them still shows the feed but ends in the catch block
                        // below.
                        SharedPreferencesData.setUserSubscriptionStatus(getActivity(), jsonObject.getInt("user_subscription_status"));
                        SharedPreferencesData.setDeactivateAcctStatus(getActivity(), jsonObject.getInt("deactivate_account"));

                    }
                } catch (Exception e) {
                    // JSON errors from any required key end up here. The adapter is refreshed so
                    // the list on screen matches the entries added before the failure.
                    e.printStackTrace();
                    mAdapter.notifyDataSetChanged();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure, the in-flight flag is cleared so refresh, broadcast and load-more
                // calls can try again. A failed later page restores the page counter and paging.
                is_apicalling = false;
                swipeRefreshLayout.setRefreshing(false);
                bottom_pb_layout.setVisibility(View.GONE);
                // A failed later page rolls the counter back and turns paging back on, so the same
                // page is requested on the next scroll. Example: page 3 fails, the counter becomes
                // 2, and the next load-more asks for page 3 again. A failed page 1 changes neither
                // value.
                if (pagenumber > 1) {
                    activityLiveViewModals.setYouPageNumber(pagenumber - 1);
                    activityLiveViewModals.setYouIsLoadMore(true);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                String token = AppCommon.getAccessToken(getActivity());
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                params.put("token", token);
                return params;
            }
        };

        // The request goes to the application-wide queue, not to the fragment's own queue, so
        // stopping that queue in onDestroyView does not cancel it.
        MintShowApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Sends the stored user id to the unseen-count endpoint through GetStreamAPICalls, tagged
     * "YouTabCount". The fragment does nothing with the result itself.
     */
    private void updateYouCaount() {
        HashMap<String, String> postparam = new HashMap<>();
        postparam.put("user_id", prefs.getString("user_id", ""));
        new GetStreamAPICalls(getActivity(), "https://api.notifyhub.example/auth/you-unseen-count?service_type=activity", postparam, "YouTabCount");

    }

    @Override
    public void onStart() {
        super.onStart();
        // Register the receiver for notification broadcasts.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver,
                new IntentFilter("com.mintshow.noti"));
    }

    @Override
    public void onStop() {
        // Unregister since the fragment is no longer visible
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Stops and drops the fragment's own queue along with the view. onCreateView builds a new
        // one when the view is recreated.
        super.onDestroyView();
        if (queue != null) {
            queue.stop();
            queue = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. An IllegalArgumentException, thrown when the
        // receiver is not registered, is printed and ignored.
        unregisterNetworkChanges();
    }

    /**
     * Requests the next page using the saved cursor. It does nothing while a request is in flight
     * and only hides the bottom spinner once the cursor is empty.
     */
    public void onLoadMoreItems() {
        if (!is_apicalling) {
            // The counter is advanced before the request, and onErrorResponse steps it back if
            // this page fails.
            activityLiveViewModals.setYouPageNumber(activityLiveViewModals.getYouPageNumber() + 1);
            // The page-1 case applies only when the counter was 0 before the increment. Otherwise
            // an empty cursor means no further pages exist.
            if (activityLiveViewModals.getYouPageNumber() == 1 || !activityLiveViewModals.getYouNextPageId().isEmpty()) {
                updateYouTab(false, true, activityLiveViewModals.getYouPageNumber(), activityLiveViewModals.getYouNextPageId());

            } else {
                // No request is made, so the load-more flag cleared by the scroll listener stays
                // off and scrolling no longer tries for more pages.
                bottom_pb_layout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // All gamification popups are dismissed whenever the fragment pauses.
        dismissAllDialogs();
    }

    @Override
    public void onResume() {
        super.onResume();
            // The parent tab is notified each time the fragment resumes, through the reference
            // cached in onCreateView.
            activityFragment.updateYouFromOutside();
    }
    private void registerNetworkBroadcastForNougat() {
        // Registers with the hosting activity, so it is called from onCreate, where getActivity()
        // must already be available.
        getActivity().registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    protected void unregisterNetworkChanges() {
        try {
            // Unregisters from the activity the receiver was registered on in onCreate.
            getActivity().unregisterReceiver(mNetworkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each popup is dismissed in a fixed order under a single try, so an exception from one stops
     * the calls to those after it; the exception is printed.
     */
    public void dismissAllDialogs() {
        try {
            mDailySnapShotWithPoints.dissMissDialog();
            mDailySnapShotEmptyPopoup.dissMissDialog();
            mweeklyGoldNotification.dimDialog();
            mUplift_score_popUp.dissmissDialog();
            mMintStricPopUp.dissmissDilaog();
            mMintMintStoneCelebratipnPoUp.dissmissDialog();
            mupliftZone_popup.dissMissDialog();
            mlevelReachPopup.dissMissDialog();
            mstagePopup.dissMissDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the mute request to the same nine popups in the same order. As in
     * dismissAllDialogs, one exception stops the remaining calls.
     */
    @Override
    public void muteDialog() {
        try {
            mDailySnapShotWithPoints.muteDialog();
            mDailySnapShotEmptyPopoup.muteDialog();
            mweeklyGoldNotification.muteDialog();
            mUplift_score_popUp.muteDialog();
            mMintStricPopUp.muteDialog();
            mMintMintStoneCelebratipnPoUp.muteDialog();
            mupliftZone_popup.muteDialog();
            mlevelReachPopup.muteDialog();
            mstagePopup.muteDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies a follow change into matching "following-user" entries. Both arguments must be
     * numeric strings, since Integer.parseInt throws otherwise.
     */
    @Override
    public void mintFollowUpdate(String userId, String followStatus) {
        for (int i = 0; i < activityLiveViewModals.getYouFeedDataArrayList().size(); i++) {
            if (activityLiveViewModals.getYouFeedDataArrayList().get(i).getVerb().equalsIgnoreCase("following-user")) {
                // Only the first user of each entry is compared and updated, and userId is parsed
                // again for every such entry.
                if (activityLiveViewModals.getYouFeedDataArrayList().get(i).getUsers().get(0).getUserId() == Integer.parseInt(userId)) {
                    activityLiveViewModals.getYouFeedDataArrayList().get(i).getUsers().get(0).setIsFollowStatus(Integer.parseInt(followStatus));
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMemb(String showroomName) {
        // Marks the user as no longer a member in entries whose first star-mentioned showroom
        // matches the name, then refreshes the whole list.
        for (int i = 0; i < activityLiveViewModals.getYouFeedDataArrayList().size(); i++) {
            if (!activityLiveViewModals.getYouFeedDataArrayList().get(i).getStarMentionedShowrooms().isEmpty()) {
                // Names match ignoring case, and only entries that already have a non-empty
                // membership value are changed to "no".
                if (activityLiveViewModals.getYouFeedDataArrayList().get(i).getStarMentionedShowrooms().get(0).getName().equalsIgnoreCase(showroomName) && !activityLiveViewModals.getYouFeedDataArrayList().get(i).getIs_showroom_member().isEmpty()) {
                    activityLiveViewModals.getYouFeedDataArrayList().get(i).setIs_showroom_member("no");
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }
}
