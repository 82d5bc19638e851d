/*
 * Runs a discover tab that shows a horizontal row of trending showrooms above a two-column
 * staggered grid of mints. Requests go out through MintShowRequestHandler and come back to
 * response(), which routes each reply by its flag to a parser that fills lists held in two
 * fragment-scoped view models. Page 1 of the mint request also carries the showrooms, and later
 * showroom pages are fetched separately when the row is scrolled to its end. The is_mintloading
 * and is_showroomloading flags keep those two paged requests from overlapping. When there is no
 * network, first loads read from the local database, and a connectivity receiver starts the load
 * once a connection returns. The MintsListUpdate callbacks patch items in the shared mint list by
 * feed id or user id, then redraw through notifyAdapter on the main looper.
 */
package com.brimeria.discover_tab;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brimeria.MainActivity;
import com.brimeria.R;
import com.brimeria.complimint.modal.Comment;
import com.brimeria.database.DbWorkerThread;
import com.brimeria.database.MintShowDB;
import com.brimeria.discover_tab.Beans.DiscoverShowroom;
import com.brimeria.global_search.new_search.NewSearchFeature;
import com.brimeria.interfaces.MintsListUpdate;
import com.brimeria.models.Detailed_Mint_list;
import com.brimeria.models.star_showrooms;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.ForceLogout;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.view_modals.MintsViewModals;
import com.brimeria.view_modals.UpliftViewModals;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the tab's fragment, as the receiver of network replies, and as the listener that other
 * screens call to patch mints already on screen.
 */
public class DiscoverTrendingMints extends Fragment implements View.OnClickListener, MintShowResponseHandler, MintsListUpdate {
    /**
     * Key under which parsed mints are stored and read back locally, passed to both
     * ComanMethods.parseMints and getMintsFromLocal.
     */
    public final String feedFlag = "TrendingMint";
    /**
     * Key for the showroom cache, used both when writing page-1 showrooms and when reading them
     * back offline.
     */
    public static final String feed_flagShowrooms = "TrendingShowrooms";
    View search_bar_linear;
    RecyclerView discover_Mints;
    private DiscoverTrendingMintsAdapter recyclerMintsAdapter;
    RelativeLayout trending_mints,trending_showrooms_layout;
    public SharedPreferences prefs;
    MintsViewModals mintsViewModals;
    UpliftViewModals upliftViewModals;
    /**
     * Passed to the adapter as the mint type for this grid.
     */
    private String mintType="DiscoverDoubleMints";
    private RequestQueue queue;
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    /**
     * Set once the first load has been started, by the tab listener or by ApiRunner, so that
     * selecting the tab again does not start another initial load.
     */
    private boolean isFstTimeCall=false;
    TextView mint_dummy_text, no_trending_showroom_text;
    HorizontalScrollView trending_horizontalScroll;
    LinearLayout trending_linear,bottom_pb_layout;
    TextView trending_mints_text,trending_showroom_text,end_of_page;
    /**
     * Page of the showroom row. Pull-to-refresh resets it to 1, and loadmoreShowrooms raises it
     * before each request, so the first request after a refresh asks for page 2.
     */
    public int showroomPagenumber = 1;
    MintShowRequestHandler requestHandler;
    MintShowResponseHandler responseHandler;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Marks a pull-to-refresh in flight, so that the mint parser stops the spinner and tells
     * parseMints the reply is a refresh.
     */
    boolean DragCall = false;
    /**
     * Set to true when the first mint reply is handled. The tab listener and the network receiver
     * check it to avoid starting a second initial load.
     */
    boolean is_apihappening =false;
    /**
     * These two flags guard against overlap. A showroom page is not requested while mints are
     * loading, and LoadMore waits for both flags to clear.
     */
    boolean is_showroomloading =false;
    boolean is_mintloading =false;
    MintShowDB myshowDb;
    /**
     * Slide animations for the search bar and the showroom row, built in Init_Views. They are
     * static, so each new view replaces the previous set.
     */
    public static AnimatorSet animSetHideTop,animSetHideTop_two,animSetShowTop_two,animSetShowTop;
    Activity activity;
    private ForceLogout forceLogoutRunnable;
    /**
     * A Thread can be started only once, so threadSafe makes sure this one is started at most once
     * per view.
     */
    private Thread forceLogoutThread;
    ApiRunner discoverRunner;
    Thread discoverThread;
    private boolean threadSafe=true;
    /**
     * Read by the grid's scroll listener: at positions above 8 the header is hidden, and below 8
     * it is shown.
     */
    public int current_pos=0;
    /**
     * Static handle to the current fragment as a MintsListUpdate, assigned in onViewCreated.
     */
    public static MintsListUpdate mintsListUpdate;
    StaggeredGridLayoutManager mLayoutManager;
    /**
     * Remembers whether the header is shown, so each show or hide animation starts once per change
     * instead of on every scroll event.
     */
    boolean is_top_showing=true;
    SharedPreferences sharedPreferences;
    String uid;
    EditText search_text;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.discover_trending_tag_showroom, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the receiver follows the fragment's
        // lifetime rather than its view's. The view model is only set in onViewCreated, so a
        // broadcast that arrives before then hits a null that the receiver catches.
        registerNetworkBroadcastForNougat();
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle bundle) {
        // The activity is captured before anything else so the logout runnable and later callbacks
        // can use it.
        activity=getActivity();
        super.onViewCreated(v, bundle);
        myshowDb=new MintShowDB(getActivity());
        // Reset for each new view, so a freshly created logout thread can be started once more.
        threadSafe=true;
        mintsListUpdate=this;
        forceLogoutRunnable = new ForceLogout(activity);
        forceLogoutThread = new Thread(forceLogoutRunnable);
        // Each view gets its own Volley queue, and onDestroyView stops it.
        queue = Volley.newRequestQueue(getActivity());
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Both view models are scoped to this fragment, so their lists outlive a destroyed and
        // recreated view; that is why the showroom row is rebuilt from them below.
        mintsViewModals=new ViewModelProvider(DiscoverTrendingMints.this).get(MintsViewModals.class);
        upliftViewModals=new ViewModelProvider(DiscoverTrendingMints.this).get(UpliftViewModals.class);
        Init_Views(v);
    }

    /**
     * Binds the views, builds the animations, and wires the refresh, scroll, tab, search and
     * view-model listeners. It must run after the view models are assigned, because several
     * listeners read them.
     */
    public void Init_Views(View v) {
        search_bar_linear = v.findViewById(R.id.search_bar_linear);
        search_text= (EditText) v.findViewById(R.id.search_text);
        // Not focusable, so a tap runs the click listener that opens the search screen instead of
        // raising the keyboard.
        search_text.setFocusable(false);
        search_text.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        int anim_value=(int)getResources().getDimension(R.dimen.extra_height);

        // The hide and show sets are given the same distance in opposite order.
        animSetHideTop = ComanMethods.initAnimationObject(search_bar_linear,anim_value,0);
        animSetShowTop = ComanMethods.initAnimationObject(search_bar_linear,0,anim_value);
        discover_Mints=(RecyclerView)v.findViewById(R.id.trending_mints_scroll);
        bottom_pb_layout=(LinearLayout)v.findViewById(R.id.bottom_pb_layout);
        end_of_page=(TextView) v.findViewById(R.id.end_of_page);
        end_of_page.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        requestHandler = new MintShowRequestHandler();
        responseHandler = this;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        uid=sharedPreferences.getString("user_id","");

        swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.loader_orange);
        // A pull-to-refresh asks for page 1 again, which returns showrooms and mints together.
        // Setting is_mintloading blocks LoadMore and loadmoreShowrooms until the reply arrives.
        swipeRefreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        is_mintloading=true;
                        DragCall = true;
                        swipeRefreshLayout.setRefreshing(true);
                        showroomPagenumber = 1;
                        Trending_Showroom_tag_Api_call(showroomPagenumber);
                    }
                });

        trending_mints=(RelativeLayout)v.findViewById(R.id.trending_mints);
        mint_dummy_text=(TextView) v.findViewById(R.id.mint_dummy_text);
        trending_showrooms_layout=(RelativeLayout)v.findViewById(R.id.trending_showrooms_layout);
        int anim_value2=(int)getResources().getDimension(R.dimen.one_ninetyDP);
        animSetHideTop_two = ComanMethods.initAnimationObject(trending_showrooms_layout,anim_value2,0);
        animSetShowTop_two = ComanMethods.initAnimationObject(trending_showrooms_layout,0,anim_value2);
        trending_horizontalScroll=v.findViewById(R.id.trending_horizontalScroll);
        trending_linear=(LinearLayout)v.findViewById(R.id.trending_linear);
        trending_mints_text=(TextView)v.findViewById(R.id.trending_mints_text);
        trending_showroom_text=(TextView)v.findViewById(R.id.trending_showroom_text);
        no_trending_showroom_text=(TextView)v.findViewById(R.id.no_trending_showroom_text);

        trending_horizontalScroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // load the next showroom page once the row is scrolled to its right end
                int scrollX = trending_horizontalScroll.getChildAt(0).getMeasuredWidth()-trending_horizontalScroll.getMeasuredWidth();
                // The right end is reached when the scroll offset equals content width minus
                // viewport width. For example, a 1500px row in a 1080px view hits its end when
                // getScrollX is 420.
                if(scrollX == trending_horizontalScroll.getScrollX()){
                    loadmoreShowrooms();
                }
            }
        });

        // The row is refilled from the view model when the view is recreated while the fragment
        // still holds data from earlier replies.
        if (upliftViewModals.getDiscoverShowroomList().size()>0){
            TrendingLinearShowrooms(upliftViewModals.getDiscoverShowroomList());
        }
        mLayoutManager=new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        discover_Mints.setLayoutManager(mLayoutManager);
        discover_Mints.setNestedScrollingEnabled(false);

        setting_Typeface();

        DragCall = false;

        // The adapter is given the view model's own list, so later edits to that list show up
        // after a data-set notify without making a new adapter.
        discover_Mints.setHasFixedSize(true);
        recyclerMintsAdapter = new DiscoverTrendingMintsAdapter(getActivity(), mintsViewModals.getDetailedMintList(), mintType, this,mintsViewModals);
        discover_Mints.setAdapter(recyclerMintsAdapter);

        // Tab position 1 is the tab this listener reacts to. The first load runs only on the first
        // selection, with an empty list and no mint reply yet handled. It goes to the network when
        // online and to the local cache otherwise. Every selection of tab 1 also refreshes the
        // account status.
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (!is_apihappening && mintsViewModals.getDetailedMintList().size()==0 && tab.getPosition() == 1 && !isFstTimeCall) {
                    isFstTimeCall=true;

                        if (AppCommon.isNetworkAvailable(getActivity())) {
                            discoverRunner = new ApiRunner();
                            discoverThread = new Thread(discoverRunner);
                            discoverThread.start();
                        } else {
                            new Async4Mints().execute();
                            new Async4ShowRooms().execute();

                        }

                }

                if (tab.getPosition() == 1) {
                    CheckStatus();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        ((MainActivity)getActivity()).tabLayout.addOnTabSelectedListener(tabSelectedListener);

        // This local activity shadows the field of the same name inside the scroll listener below.
        final MainActivity activity = (MainActivity) getActivity();
        discover_Mints.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // A position of exactly 8 matches neither branch and leaves the header as it is.
                if (current_pos<8 && !is_top_showing){
                    is_top_showing=true;
                    animSetShowTop_two.start();
                    animSetShowTop.start();
                }else if (current_pos>8 && is_top_showing){
                    is_top_showing=false;
                    animSetHideTop.start();
                    animSetHideTop_two.start();
                }

                // Any upward scroll (dy < 0) shows the bottom tabs and the floating button. A
                // downward scroll hides them only when dy is 21 to 25 or above 300; for example,
                // dy 10 or 100 leaves them as they are.
                if ((dy < -20 && dy > -26) || dy<0) {

                    if (!activity.getbottomhidenstate()) {
                        activity.showhidebottomtabs(View.VISIBLE, 19);
                    }
                    if (!activity.getFloatHidenStatus()) {
                        activity.floatShowAnimation();
                    }
                } else if ((dy > 20 && dy < 26) || dy>300) {

                    if (activity.getbottomhidenstate()) {
                        activity.showhidebottomtabs(View.GONE, 20);
                    }
                    if (activity.getFloatHidenStatus()) {
                        activity.floatHideAnimation();
                    }

                }
            }
        });

        search_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppCompatActivity activity_2 = (AppCompatActivity) getActivity();
                FragmentManager fm = activity_2.getSupportFragmentManager();
                int count = fm.getBackStackEntryCount();
                // The top back-stack entry is popped first, so opening search replaces that entry
                // rather than piling onto it.
                if (count > 0) {
                    fm.popBackStack();
                }
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.add(R.id.framMain, NewSearchFeature.newInstance("check"));
                fragmentTransaction.addToBackStack("global_search");
                fragmentTransaction.commit();
            }
        });


        // The flag is reset to false after notifying. LiveData hands its last value to a new
        // observer, so leaving it true would trigger another refresh when the view is recreated.
        mintsViewModals.isMintsNeedToNotify().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean needToNotify) {
                if (needToNotify){
                    recyclerMintsAdapter.notifyDataSetChanged();
                    mintsViewModals.setIsMintsNeedToNotify(false);
                }
            }
        });

    }



    /**
     * Sends the account-status request tagged "STATUS" with page 0, and response() stores its
     * fields in preferences.
     */
    private void CheckStatus( )
    {
        String user_id = prefs.getString("user_id", "");
        requestHandler.getRequestWithHeader("https://api.service.example/auth/account-status?user_id=" + user_id, "STATUS", getActivity(), responseHandler, 0);
    }

    /**
     * Fetches the next mint page unless the view model reports the last page or either request is
     * already running. The page number comes from the view model, and the bottom spinner stays up
     * until the reply is parsed.
     */
    public void LoadMore() {
        if (mintsViewModals.getLastPage() != true) {
            if (!is_showroomloading && !is_mintloading){
                is_mintloading=true;
                bottom_pb_layout.setVisibility(View.VISIBLE);
                Trending_Showroom_tag_Api_call(mintsViewModals.getPageNumber());
            }
        }
    }

    /**
     * Page 1 uses a different endpoint from later pages, and only its reply is read for showrooms.
     * Later pages ask for 5 mints each. Every reply comes back tagged "DiscoverMints" with the
     * page number.
     */
    public void Trending_Showroom_tag_Api_call(int pageNumber) {
        String url = "";
        if (pageNumber==1){
            url= "https://api.service.example/auth/trending-v2?service_type=microservice";
        }else{
            url= "https://api.service.example/auth/trending-mints-v2?page=" + pageNumber+"&limit=5&service_type=microservice";
        }
        Log.e("Home","TrendingApi>>>"+url);
        requestHandler.getRequestWithHeader(url, "DiscoverMints", getActivity(), responseHandler, pageNumber,queue);
    }

    public void setting_Typeface() {
        Typeface gothamBook = Common_fonts.getGothamBook(getActivity());
        trending_mints_text.setTypeface(gothamBook);
        trending_showroom_text.setTypeface(gothamBook);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void response(String response, String flag, int pageNumber) {
        // The runner checks its exit flag only once, at the start of run, so stopping it here only
        // matters if its thread has not yet run.
        if (discoverRunner!=null)
            discoverRunner.stop();
        // A "discover_error" reply is not re-sent at once, so a failing server is not asked again
        // without end; a swipe, a scroll or the network receiver asks again.
        if (response.equalsIgnoreCase("discover_error")){
            // Both loading flags and both spinners are cleared, so a later refresh or scroll can
            // ask again.
            is_mintloading = false;
            DragCall = false;
            swipeRefreshLayout.setRefreshing(false);
            bottom_pb_layout.setVisibility(View.GONE);
        }else {
                try {
                    JSONObject jObj = new JSONObject(response);
                    // An authentication failure starts the logout thread at most once. Routing by
                    // flag still goes on after this.
                    if (jObj.has("error_message")){
                        String error_message=jObj.getString("error_message");
                        if (error_message.equalsIgnoreCase("Authentication failed")) {
                            if (threadSafe) {
                                threadSafe = false;
                                forceLogoutThread.start();
                            }
                        }
                    }
                    // Replies are routed by the flag given with the request: mints, extra showroom
                    // pages, or the account status.
                    if (flag.equalsIgnoreCase("DiscoverMints")) {

                        // From here on, the tab listener and the network receiver no longer start
                        // an initial load.
                        is_apihappening = true;
                        is_mintloading =false;
                        ParseDiscoverTrendingresponse(response, pageNumber);

                    } else if (flag.equalsIgnoreCase("Showrooms")) {

                        is_showroomloading = false;
                        parseShowrooms(response, pageNumber);

                    }else if (flag.equalsIgnoreCase("STATUS")) {
                        try {
                            JSONObject jObjj = new JSONObject(response);
                            if (jObjj.has("Status"))
                            {
                                String status= jObjj.getString("Status");
                                if (status.equalsIgnoreCase("Success"))
                                {
                                    if (jObjj.has("deactivate_account"))
                                    {
                                        // These values come from jObj, the outer parse of the same
                                        // response string. The acl array is read by position, with
                                        // index 0 holding livestream and index 1 private_showroom.
                                        int deac_acct_status=jObj.getInt("deactivate_account");
                                        int membershipstatus=jObj.getInt("user_membership_status");
                                        String user_member_type = jObj.getString("user_member_type");

                                        JSONArray parent_array = jObj.getJSONArray("acl");

                                        JSONObject zero_position = parent_array.getJSONObject(0);
                                        String liveStreamACL = zero_position.getString("livestream");

                                        JSONObject one_position = parent_array.getJSONObject(1);
                                        String privateShowACL = one_position.getString("private_showroom");

                                        // Every read happens before any write, so a missing key or
                                        // a short acl array throws, the catch below takes it, and
                                        // nothing is stored.
                                        SharedPreferencesData.setDeactivateAcctStatus(getActivity(),deac_acct_status);
                                        SharedPreferencesData.setMembershipAcctStatus(getActivity(),membershipstatus);
                                        SharedPreferencesData.setACLLiveStream(getActivity(), liveStreamACL);
                                        SharedPreferencesData.setACLPrivateShow(getActivity(), privateShowACL);

                                        SharedPreferencesData.setUserMembType(getActivity(), user_member_type);
                                    }
                                }
                            }

                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * Appends one extra page of showrooms. Each item becomes two equal objects: one is added to
     * the view model's full list, kept so the row can be rebuilt, and the other goes to a page
     * list so only the new views are added to the row. An empty array changes nothing. A missing
     * key ends the loop after the earlier items have joined the view model, but before any view is
     * added.
     */
    private void parseShowrooms(String response, int pageNumber) {
        try {
            JSONObject jObj = new JSONObject(response);
            JSONArray trendingtags_array = jObj.getJSONArray("showrooms");
            if (trendingtags_array.length() > 0) {
                ArrayList<DiscoverShowroom> discoverShowRoom_List = new ArrayList<>();
                for (int i = 0; i < trendingtags_array.length(); i++) {
                    JSONObject trendingtags_obj = trendingtags_array.getJSONObject(i);
                    String showroom_img = trendingtags_obj.getString("showroom_img");
                    String showroom_name = trendingtags_obj.getString("showroom_name");
                    String showroom_tag = trendingtags_obj.getString("showroom_tag");
                    String showroom_description = trendingtags_obj.getString("showroom_description");
                    String showroom_link = trendingtags_obj.getString("showroom_link");
                    String mint_count = trendingtags_obj.getString("mint_count");
                    String member_count = trendingtags_obj.getString("member_count");
                    String privacy_settings = trendingtags_obj.getString("privacy_settings");
                    String follow_status = trendingtags_obj.getString("follow_status");
                    String showroom_id = trendingtags_obj.getString("showroom_id");
                    String show_option = trendingtags_obj.getString("show_option");

                    DiscoverShowroom discoverShowroom_lists = new DiscoverShowroom(showroom_img, showroom_name, showroom_tag, showroom_description, showroom_link,
                            mint_count, member_count, privacy_settings, follow_status, showroom_id, show_option, "","","");
                    upliftViewModals.getDiscoverShowroomList().add(discoverShowroom_lists);

                    DiscoverShowroom discoverShowroom_list = new DiscoverShowroom(showroom_img, showroom_name, showroom_tag, showroom_description, showroom_link,
                            mint_count, member_count, privacy_settings, follow_status, showroom_id, show_option, "","","");
                    discoverShowRoom_List.add(discoverShowroom_list);
                }
                TrendingLinearShowrooms(discoverShowRoom_List);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the mint reply. It ends any pull-to-refresh and hides the bottom spinner, then
     * either rebuilds the showrooms and mints or, for a "Failjson" status, shows the placeholder.
     * The refresh flag is used once, so the next reply is treated as a normal page.
     */
    public void ParseDiscoverTrendingresponse(String response, final int pageNumber) {

        try {
            boolean is_ptr = false;
            if (DragCall == true) {
                DragCall = false;
                is_ptr = true;
                swipeRefreshLayout.setRefreshing(false);
            }

            boolean is_ptr_two=is_ptr;
            // Hidden whatever the code is, so a failed page does not leave the spinner showing.
            bottom_pb_layout.setVisibility(View.GONE);
            JSONObject jObj = new JSONObject(response);
            int status =jObj.getInt("code");
            if (status==200) {

                if (pageNumber==1){
                    // Page 1 replaces the row instead of adding to it, so the list and the views
                    // are both cleared before the new items are parsed.
                    upliftViewModals.getDiscoverShowroomList().clear();
                    trending_linear.removeAllViews();

                    try {
                        JSONArray trendingtags_array = jObj.getJSONArray("showrooms");
                        if (trendingtags_array.length() > 0) {

                            // store the showrooms in the local database
                            DbWorkerThread dbWorkerThread = new DbWorkerThread(getActivity(),feed_flagShowrooms,trendingtags_array,"Showrooms");
                            Thread mDbWorkerThread2 = new Thread(dbWorkerThread);
                            mDbWorkerThread2.start();
                            no_trending_showroom_text.setVisibility(View.GONE);
                            ArrayList<DiscoverShowroom> discoverShowRoom_List = new ArrayList<>();
                            // Builds the same two-object split as parseShowrooms: one copy for the
                            // view model, one for adding this page's views.
                            for (int i = 0; i < trendingtags_array.length(); i++) {
                                JSONObject trendingtags_obj = trendingtags_array.getJSONObject(i);
                                String showroom_img = trendingtags_obj.getString("showroom_img");
                                String showroom_name = trendingtags_obj.getString("showroom_name");
                                String showroom_tag = trendingtags_obj.getString("showroom_tag");
                                String showroom_description = trendingtags_obj.getString("showroom_description");
                                String showroom_link = trendingtags_obj.getString("showroom_link");
                                String mint_count = trendingtags_obj.getString("mint_count");
                                String member_count = trendingtags_obj.getString("member_count");
                                String privacy_settings = trendingtags_obj.getString("privacy_settings");
                                String follow_status = trendingtags_obj.getString("follow_status");
                                String showroom_id = trendingtags_obj.getString("showroom_id");
                                String show_option = trendingtags_obj.getString("show_option");

                                DiscoverShowroom discoverShowroom_lists = new DiscoverShowroom(showroom_img, showroom_name, showroom_tag, showroom_description, showroom_link,
                                        mint_count, member_count, privacy_settings, follow_status, showroom_id, show_option,"","","");
                                upliftViewModals.getDiscoverShowroomList().add(discoverShowroom_lists);

                                DiscoverShowroom discoverShowroom_list = new DiscoverShowroom(showroom_img, showroom_name, showroom_tag, showroom_description, showroom_link,
                                        mint_count, member_count, privacy_settings, follow_status, showroom_id, show_option,"","","");
                                discoverShowRoom_List.add(discoverShowroom_list);
                            }
                            TrendingLinearShowrooms(discoverShowRoom_List);

                        } else {
                            // An empty showroom array shows the no-showrooms text, and the row
                            // stays cleared.
                            no_trending_showroom_text.setVisibility(View.VISIBLE);

                        }
                    } catch (JSONException e1) {

                        e1.printStackTrace();

                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }



                // The mints are parsed into the view model's list, which the adapter already
                // holds, along with the refresh flag and the current user id.
                ComanMethods.parseMints(jObj,mintsViewModals.getDetailedMintList(),pageNumber,getContext(),feedFlag,mintsViewModals, SharedPreferencesData.getUserId(getActivity()),is_ptr_two);

            }else {

                try {
                    // Any non-200 reply without a "Status" field throws here and is only printed,
                    // so no placeholder is shown.
                    String status_mints = jObj.getString("Status");
                    if (status_mints.equalsIgnoreCase("Failjson")) {
                        trending_mints.setVisibility(View.VISIBLE);
                        mint_dummy_text.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the refresh to the main looper, so callbacks and background tasks can call this from
     * any thread. The null check covers calls made before Init_Views has created the adapter.
     */
    public void notifyAdapter() {
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                try {
                    if (recyclerMintsAdapter != null) {
                        recyclerMintsAdapter.notifyDataSetChanged();
                    }
                }catch (NullPointerException e){
                    e.printStackTrace();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Skipped while a mint load or refresh runs, because a page-1 reply rebuilds the whole row.
     * The page is raised before the request, and the reply comes back tagged "Showrooms" for
     * parseShowrooms.
     */
    public void loadmoreShowrooms() {
      if (!is_mintloading) {
          is_showroomloading = true;
          showroomPagenumber = showroomPagenumber + 1;
          String url = "https://api.service.example/auth/trending-showrooms?page=" + showroomPagenumber+"&limit=5&service_type=microservice";
            requestHandler.getRequestWithHeader(url, "Showrooms", getActivity(), responseHandler, showroomPagenumber);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the grid so that edits made to the shared list while the fragment was paused
        // appear on screen.
        notifyAdapter();
    }

    /**
     * Adds one inflated view per showroom to the end of trending_linear without clearing it first,
     * so callers that rebuild the row clear it beforehand. Inflating with a null parent drops any
     * layout params set on the item's root.
     */
    private void TrendingLinearShowrooms(ArrayList<DiscoverShowroom> discover_Showroom_List) {
        for (int i =0; i<discover_Showroom_List.size(); i++){
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            View view = layoutInflater.inflate(R.layout.trendingtag_horizontal_items, null);


            RoundedImageView trend_image= (RoundedImageView)view.findViewById(R.id.trend_image);
            TextView trend_text= (TextView)view.findViewById(R.id.trend_text);
            TextView hash_tag_text= (TextView)view.findViewById(R.id.hash_tag_text);
            trend_text.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
            trend_image.requestLayout();
            hash_tag_text.setMaxLines(4);
            hash_tag_text.setEllipsize(TextUtils.TruncateAt.END);



            // A null or empty image URL hides the image. Since the click listener is on the image,
            // such a showroom cannot be opened from the row.
            if (discover_Showroom_List.get(i).getShowroom_img()!=null && discover_Showroom_List.get(i).getShowroom_img().length()!=0 ){
                hash_tag_text.setVisibility(View.GONE);
                trend_image.setVisibility(View.VISIBLE);
                // Disk and memory caching are both off, so every rebuild of the row loads the
                // images again.
                Glide.with(getActivity())
                        .load(discover_Showroom_List.get(i).getShowroom_img())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(trend_image);
            }else {
                trend_image.setVisibility(View.GONE);
                hash_tag_text.setVisibility(View.VISIBLE);
                hash_tag_text.setVisibility(View.GONE);
            }
            trend_text.setText(discover_Showroom_List.get(i).getShowroom_name());
            // The index is copied into a final local so the click listener can read the item at
            // that position.
            final int finalI = i;
            trend_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String is_public="";
                    is_public = discover_Showroom_List.get(finalI).getShowroom_tag();
                    ComanMethods.gotoParticularShowroom(getActivity(),is_public);
                }
            });

            trending_linear.addView(view);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The activity's tab layout outlives this view, so the listener is removed here. Otherwise
        // it would keep pointing at destroyed views.
        if (tabSelectedListener != null && getActivity() != null) {
            ((MainActivity)getActivity()).tabLayout.removeOnTabSelectedListener(tabSelectedListener);
            tabSelectedListener = null;
        }
        if (queue != null) {
            // Stops dispatching for the queue that was created for this view.
            queue.stop();
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterNetworkChanges();
    }

    private final BroadcastReceiver mNetworkReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            try {
                // When a connection is present and no mint reply has been handled yet with an
                // empty list, cached mints are shown first and a network load is started.
                if (isOnline(context)) {

                    if (!is_apihappening && mintsViewModals.getDetailedMintList().size()==0) {
                        getLocalMintsData();
                        discoverRunner = new ApiRunner();
                        discoverThread = new Thread(discoverRunner);
                        discoverThread.start();
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        private boolean isOnline(Context context) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                // A null active network means no connection, and a NullPointerException is treated
                // as offline too.
                return (netInfo != null && netInfo.isConnected());
            } catch (NullPointerException e) {
                e.printStackTrace();
                return false;
            }
        }
    };

    private void registerNetworkBroadcastForNougat() {
        // Registered on the activity, so onDestroy must unregister from the same activity.
        getActivity().registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    protected void unregisterNetworkChanges() {
        try {
            getActivity().unregisterReceiver(mNetworkReceiver);
        } catch (IllegalArgumentException e) {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is caught and printed here.
            e.printStackTrace();
        }
    }

    /**
     * Wraps the first page-1 request so it can be started on its own thread. It can be called off
     * before it runs.
     */
    class ApiRunner implements Runnable {
        /**
         * Volatile, so a stop() called on the main thread is seen by the runner's thread.
         */
        private volatile boolean exit = false;

        @Override
        public void run() {

            if (!exit) {
                isFstTimeCall=true;
                Trending_Showroom_tag_Api_call(1);

            }

        }

        public void stop() {
            exit = true;
        }
    }

    /**
     * Does no background work; its post-execute step only redraws the grid through notifyAdapter.
     */
    class Async4Mints extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            return null;

        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            notifyAdapter();

        }

    }

    /**
     * Loads cached showrooms for the offline path. It reads the cache twice, storing one list in
     * the view model and keeping the other to build the row.
     */
    class Async4ShowRooms extends AsyncTask<String, String, String> {
        ArrayList<DiscoverShowroom> discover_Showroom_Listt = new ArrayList<>();

        @Override
        protected String doInBackground(String... params) {
            upliftViewModals.setDiscoverShowroomList(myshowDb.getTrendingShowRooms(feed_flagShowrooms));
            discover_Showroom_Listt= myshowDb.getTrendingShowRooms(feed_flagShowrooms);
            return null;

        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // onPostExecute runs on the main thread, so the row views can be added here. An empty
            // cache leaves the row as it is.
            if (discover_Showroom_Listt.size() > 0) {
                TrendingLinearShowrooms(discover_Showroom_Listt);
            }
        }

    }

    /**
     * Fills the shared mint list from the local cache, and redraws only if at least one mint was
     * found.
     */
    private void getLocalMintsData() {

        ComanMethods.getMintsFromLocal(getActivity(),feedFlag,mintsViewModals.getDetailedMintList());
        if (mintsViewModals.getDetailedMintList().size()>0) {
            notifyAdapter();
        }
    }

    /**
     * Applies an edit to the mint with this feed id, reading the new text, privacy, tagged users
     * and showrooms from static ComanMethods fields. Those fields must be set before this is
     * called.
     */
    @Override
    public void mintEditUpdate(String feedId) {
        for (int position=0;position<mintsViewModals.getDetailedMintList().size();position++){

            Detailed_Mint_list currentList=mintsViewModals.getDetailedMintList().get(position);

            if (currentList.getFeed_id().equalsIgnoreCase(feedId)){
                currentList.setMint_txt(ComanMethods.str);
                currentList.setMint_feed_posted_edited_text("edited");

                // An isPublicShowroom of 0 marks the mint as posted in a private showroom, and any
                // other value marks it as not private.
                if (ComanMethods.isPublicShowroom == 0) {
                    currentList.setIs_private_showroom_mint("Yes");
                } else {
                    currentList.setIs_private_showroom_mint("No");
                }
                if (ComanMethods.user_infos.size()>0){
                    currentList.setUsersProfiles(ComanMethods.user_infos);
                }

                // The new showrooms are appended first. When any were given, the combined list is
                // then replaced by the one getting_originallist_showrooms derives from the edited
                // text.
                for (int i=0; i<ComanMethods.start_showroms.size(); i++){
                    currentList.getStar_showrooms().add(ComanMethods.start_showroms.get(i));
                }

                if (ComanMethods.start_showroms.size() > 0) {
                    ArrayList<star_showrooms> new_Showrooms = ComanMethods.getting_originallist_showrooms(ComanMethods.str, currentList.getStar_showrooms());
                    currentList.setStar_showrooms(new_Showrooms);
                }
            }
        }
        notifyAdapter();
    }

    @Override
    public void remintEditUpdate(String feedId) {
        for (int position=0;position<mintsViewModals.getDetailedMintList().size();position++){

            if (mintsViewModals.getDetailedMintList().get(position).getFeed_id().equalsIgnoreCase(feedId)){
                mintsViewModals.getDetailedMintList().get(position).setRe_message(ComanMethods.remint_txt);
                mintsViewModals.getDetailedMintList().get(position).setRemintInformations(ComanMethods.remint_user_infos);
            }

        }
        notifyAdapter();
    }

    @Override
    public void mintFavupdate(String feedId, int is_favorite) {
        for (int position=0;position<mintsViewModals.getDetailedMintList().size();position++){

            if (mintsViewModals.getDetailedMintList().get(position).getFeed_id().equalsIgnoreCase(feedId)){
                mintsViewModals.getDetailedMintList().get(position).setIs_favorite(is_favorite);
            }
        }
        notifyAdapter();
    }

    @Override
    public void mintHifiUpdate(String feedId, boolean like_status, int mint_like_count) {
        for (int position=0;position<mintsViewModals.getDetailedMintList().size();position++){

            if (mintsViewModals.getDetailedMintList().get(position).getFeed_id().equalsIgnoreCase(feedId)){
                if (like_status){
                    mintsViewModals.getDetailedMintList().get(position).setIs_user_liked("1");
                }else {
                    mintsViewModals.getDetailedMintList().get(position).setIs_user_liked("0");
                }
                mintsViewModals.getDetailedMintList().get(position).setMint_like_count(""+mint_like_count);
            }

        }
        notifyAdapter();
    }

    @Override
    public void mintCommentUpdate(String feedId, boolean comment_status, int mint_comment_count, ArrayList<Comment> comment) {
        for (int position=0;position<mintsViewModals.getDetailedMintList().size();position++){

            if (mintsViewModals.getDetailedMintList().get(position).getFeed_id().equalsIgnoreCase(feedId)){
                mintsViewModals.getDetailedMintList().get(position).setIsCommented(comment_status);
                mintsViewModals.getDetailedMintList().get(position).setMint_comment_count(mint_comment_count);
                mintsViewModals.getDetailedMintList().get(position).setComment(comment);
            }

        }
        notifyAdapter();
    }

    @Override
    public void mintDeleteUpdate(String feedId) {
        for (int position=0;position<mintsViewModals.getDetailedMintList().size();position++){

            if (mintsViewModals.getDetailedMintList().get(position).getFeed_id().equalsIgnoreCase(feedId)){
                mintsViewModals.getDetailedMintList().remove(position);
            }

        }
        notifyAdapter();
    }

    @Override
    public void mintOrginalDeletedReMintUpdate(String parentFeedId) {

        for (int position=0;position<mintsViewModals.getDetailedMintList().size();position++){

            if (mintsViewModals.getDetailedMintList().get(position).getOriginal_feed_id().trim().equalsIgnoreCase(parentFeedId)){
                int val = Integer.parseInt(mintsViewModals.getDetailedMintList().get(position).getMint_remint_count())-1;
                mintsViewModals.getDetailedMintList().get(position).setMint_remint_count(String.valueOf(val));
                mintsViewModals.getDetailedMintList().get(position).setRe_icon_active(0);
                mintsViewModals.getDetailedMintList().get(position).setRe_icon_clickable(1);
                mintsViewModals.getDetailedMintList().get(position).setIs_user_riminted("0");
            }

        }
        notifyAdapter();
    }

    @Override
    public void mintRemoveBlockedUserMints(String user_id) {

        // Loops over a copy so that removing from the live list does not throw
        // ConcurrentModificationException. Pinned mints (is_pinned_mint == 1) are kept even when
        // their author or reminter is the blocked user.
        ArrayList<Detailed_Mint_list> our_mint_list_block = new ArrayList<>(mintsViewModals.getDetailedMintList());
        for (Detailed_Mint_list mintList : our_mint_list_block){

            if (user_id.trim().equalsIgnoreCase(mintList.getUser_id().trim()) || user_id.equalsIgnoreCase(mintList.getRe_user_id().trim())){
                if (mintList.getIs_pinned_mint()!=1){
                    mintsViewModals.getDetailedMintList().remove(mintList);
                }
            }
        }
        notifyAdapter();
    }

    @Override
    public void mintUpdateBlockStatus(String user_id, boolean is_block) {

        // A block sets the follow status to "2" and the blocked state to "3", and an unblock sets
        // both to "0". Any blocked value of "2" is left unchanged either way. The author is
        // checked before the reminter, so an item matching both has only its author fields
        // updated.
        if (is_block){

            for (int position=0;position<mintsViewModals.getDetailedMintList().size();position++){

                if (user_id.equalsIgnoreCase(mintsViewModals.getDetailedMintList().get(position).getUser_id())){
                    mintsViewModals.getDetailedMintList().get(position).setUser_follow_status("2");

                    if(!mintsViewModals.getDetailedMintList().get(position).getIs_user_blocked().equalsIgnoreCase("2")){
                        mintsViewModals.getDetailedMintList().get(position).setIs_user_blocked("3");
                    }
                }else if (user_id.equalsIgnoreCase(mintsViewModals.getDetailedMintList().get(position).getRe_user_id())){
                    mintsViewModals.getDetailedMintList().get(position).setRe_is_follow_status("2");

                    if(!mintsViewModals.getDetailedMintList().get(position).getRe_is_user_blocked().equalsIgnoreCase("2")){
                        mintsViewModals.getDetailedMintList().get(position).setRe_is_user_blocked("3");
                    }
                }

            }
        }else {
            for (int position=0;position<mintsViewModals.getDetailedMintList().size();position++){

                if (user_id.equalsIgnoreCase(mintsViewModals.getDetailedMintList().get(position).getUser_id())){
                    mintsViewModals.getDetailedMintList().get(position).setUser_follow_status("0");

                    if(!mintsViewModals.getDetailedMintList().get(position).getIs_user_blocked().equalsIgnoreCase("2")){
                        mintsViewModals.getDetailedMintList().get(position).setIs_user_blocked("0");
                    }
                }else if (user_id.equalsIgnoreCase(mintsViewModals.getDetailedMintList().get(position).getRe_user_id())){
                    mintsViewModals.getDetailedMintList().get(position).setRe_is_follow_status("0");
                    if(!mintsViewModals.getDetailedMintList().get(position).getRe_is_user_blocked().equalsIgnoreCase("2")){
                        mintsViewModals.getDetailedMintList().get(position).setRe_is_user_blocked("0");
                    }
                }

            }
        }


        notifyAdapter();
    }

    @Override
    public void mintUpdateMuteUsermints(String user_id) {

        // Works like blocked-user removal: it loops over a copy, matches on author or reminter,
        // and keeps pinned mints.
        ArrayList<Detailed_Mint_list> our_mint_list_block = new ArrayList<>(mintsViewModals.getDetailedMintList());
        for (Detailed_Mint_list mintList : our_mint_list_block){

            if (user_id.trim().equalsIgnoreCase(mintList.getUser_id().trim()) || user_id.equalsIgnoreCase(mintList.getRe_user_id().trim())){
                if (mintList.getIs_pinned_mint()!=1){
                    mintsViewModals.getDetailedMintList().remove(mintList);
                }
            }
        }
        notifyAdapter();
    }

    @Override
    public void mintFollowUpdate(String user_id, String follow_status) {
        for (int position=0;position<mintsViewModals.getDetailedMintList().size();position++){
            // For remints the reminter id is checked before the author id, and only one of them is
            // updated per item. Other mints are matched on the author only.
            if (mintsViewModals.getDetailedMintList().get(position).isRemint()){
                if (user_id.equalsIgnoreCase(mintsViewModals.getDetailedMintList().get(position).getRe_user_id())){
                    mintsViewModals.getDetailedMintList().get(position).setRe_is_follow_status(follow_status);
                }else if (user_id.equalsIgnoreCase(mintsViewModals.getDetailedMintList().get(position).getUser_id())){
                    mintsViewModals.getDetailedMintList().get(position).setUser_follow_status(follow_status);
                }
            }else {
                if (user_id.equalsIgnoreCase(mintsViewModals.getDetailedMintList().get(position).getUser_id())){
                    mintsViewModals.getDetailedMintList().get(position).setUser_follow_status(follow_status);
                }
            }
        }
        notifyAdapter();
    }
}
