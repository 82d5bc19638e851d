/*
 * Shows the signed-in user's own mints in a two-column staggered grid inside a pager tab. Mints
 * load page by page over Volley into a list held by MintsViewModals, which ProfileMintsAdapter
 * also renders. Pull-to-refresh, selecting the bottom tab at position 4, loadmore and connectivity
 * broadcasts all call profileMintAPI. Its result comes back through response and is parsed by
 * ComanMethods.parseMints into that shared list. The is_mintloading and is_retrying flags keep
 * loads from overlapping and allow one retry. Other screens reach the current instance through the
 * static mintsListUpdate hook and push changes to likes, comments, edits, deletions, mutes and
 * follows, which are applied to matching entries before a full adapter refresh.
 */
package com.brimeria.profile_tab;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.material.tabs.TabLayout;
import com.brimeria.MainActivity;
import com.brimeria.R;
import com.brimeria.complimint.modal.Comment;
import com.brimeria.database.MintShowDB;
import com.brimeria.interfaces.MintsListUpdate;
import com.brimeria.models.Detailed_Mint_list;
import com.brimeria.models.star_showrooms;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.ItemOffsetDecoration;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.view_modals.MintsViewModals;
import com.brimeria.view_modals.UpliftViewModals;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LogedInUserProfileMints extends FragmentPagerFragment implements MintShowResponseHandler, MintsListUpdate {
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    UpliftViewModals upliftViewModals;
    private ProfileMintsAdapter adapter;
    private RecyclerView recycler_view;
    RequestQueue queue;
    /**
     * Together with isDragCall, this holds the page and refresh mode of the last request, so that
     * a retry after an error repeats exactly that request.
     */
    private int pageNumber = 1;
    private String logedin_userid;
    MixPanelEvents mixPanelEvents;
    MintShowDB myshowDB;
    private SharedPreferences prefs;
    private LinearLayout bottom_pb_layout;
    /**
     * is_apihappening is set after the first successful response and is not reset in this class,
     * so after that the network receiver stops reloading. is_mintloading blocks new loads while a
     * request or its retry is in flight.
     */
    private boolean is_apihappening = false, is_mintloading=false, isDragCall = false;
    TextView end_of_page, no_mint_txt;
    MintsViewModals mintsViewModals;

    /**
     * Static so other screens can reach the live instance without a reference; onDestroy clears it
     * only if it still points at that instance.
     */
    public static MintsListUpdate mintsListUpdate;

    /**
     * feedFlag is handed to ComanMethods.parseMints; mintType is handed to the adapter.
     */
    public static final String feedFlag="ProfileMints";
    private final String mintType = "ProfileSingleMintsList";

    MintShowResponseHandler responseHandler;
    MintShowRequestHandler requestHandler;

    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * True only between the first error response and the retry's reply, so at most one retry is
     * made per load.
     */
    private boolean is_retrying = false;
    LogedInUserProfileDetail logedInUserProfileDetail;

    /**
     * The dependencies are set as plain fields and not through an arguments Bundle, so an instance
     * the system recreates has them null. The null checks in onCreate, onViewCreated and onResume
     * handle that case.
     */
    public static LogedInUserProfileMints newInstance(UpliftViewModals editInterface,LogedInUserProfileDetail csDetailPage) {
        LogedInUserProfileMints logedInUserProfileMints = new LogedInUserProfileMints();
        logedInUserProfileMints.upliftViewModals = editInterface;
        logedInUserProfileMints.logedInUserProfileDetail = csDetailPage;
        return logedInUserProfileMints;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration uses the same condition as the unregister call in onDestroy, so only
        // instances that registered the receiver try to unregister it.
        if(upliftViewModals != null) registerNetworkBroadcastForNougat();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.profilemints_mints, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without the injected view models the list can't be set up, so the user is sent to the
        // home mints screen and InitView is skipped.
        if(upliftViewModals == null) {
            ComanMethods.gotoHomeMints(getActivity());
        }
        else InitView(view);
    }

    private void InitView(View view) {
        myshowDB = new MintShowDB(getActivity());
        mixPanelEvents = new MixPanelEvents(getActivity());

        // This is a static hook, so the most recently initialised instance receives updates raised
        // elsewhere, until onDestroy clears it.
        mintsListUpdate = this;

        responseHandler = this;
        requestHandler = new MintShowRequestHandler();
        // An existing queue is reused; onDestroy stops it.
        if (queue == null) queue = Volley.newRequestQueue(getActivity());

        // Scoped to this fragment rather than its view, so the loaded list and paging state
        // survive view recreation while the fragment lives.
        mintsViewModals = new ViewModelProvider(this).get(MintsViewModals.class);
        bottom_pb_layout = (LinearLayout) view.findViewById(R.id.bottom_pb_layout);
        end_of_page = (TextView) view.findViewById(R.id.end_of_page);
        end_of_page.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));

        no_mint_txt = (TextView) view.findViewById(R.id.no_mint_txt);
        no_mint_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        no_mint_txt.setVisibility(View.GONE);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.loader_orange);


        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, 
                StaggeredGridLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(staggeredGridLayoutManager);
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.item_offset);
        recycler_view.addItemDecoration(itemDecoration);

        // The adapter gets the same list instance that parseMints fills and the update hooks
        // change, so calling notifyDataSetChanged is enough to show those changes.
        adapter = new ProfileMintsAdapter(getActivity(), mintsViewModals.getDetailedMintList(), mintType, this, mintsViewModals,upliftViewModals);
        recycler_view.setAdapter(adapter);
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // With no stored id the default is an empty string, which is then sent as user_id in every
        // request.
        logedin_userid = prefs.getString("user_id", "");
        mintsViewModals.setHashTagId(logedin_userid);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh reloads from page 1 with dragCall true and asks upliftViewModals
                // to refresh the profile as well.
                profileMintAPI(1, true);
                upliftViewModals.profileApiCallNotify(true);
            }
        });

        ((MainActivity) getActivity()).tabLayout.addOnTabSelectedListener(tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting the tab at position 4 reloads page 1 and the profile header. It is
                // skipped while a load is running, when the fragment is detached, or when
                // AppCommon reports no network.
                if (tab.getPosition() == 4) {
                    if (!is_mintloading && getActivity() != null && AppCommon.isNetworkAvailable(getActivity())) {
                        profileMintAPI(1, false);
                        logedInUserProfileDetail.getProfileData();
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
        MainActivity mainActivity = (MainActivity) getActivity();
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Any upward scroll (dy < 0) shows the bottom tabs and floating button; the -21 to
                // -25 range is already covered by dy < 0. Downward scrolls hide them only when dy
                // is 21 to 25 or above 300. Examples: dy=-3 shows them, dy=22 hides them, dy=10 or
                // dy=150 does nothing. Each MainActivity call is made only when its state flag
                // does not already match, so the animations don't restart on every scroll event.
                if ((dy < -20 && dy > -26) || dy < 0) {
                    if (!mainActivity.getbottomhidenstate()) {
                        mainActivity.showhidebottomtabs(View.VISIBLE,45);
                    }
                    if(!mainActivity.getFloatHidenStatus()) {
                        mainActivity.floatShowAnimation();
                    }
                } else if ( (dy > 20 && dy < 26) || dy > 300) {
                    if (mainActivity.getbottomhidenstate()) {
                        mainActivity.showhidebottomtabs(View.GONE,46);
                    }
                    if(mainActivity.getFloatHidenStatus()) {
                        mainActivity.floatHideAnimation();
                    }
                }
            }

        });

        // The flag is reset after each refresh so one set-to-true causes exactly one
        // notifyDataSetChanged. The observer is tied to the view's lifecycle.
        mintsViewModals.isMintsNeedToNotify().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isNeedToNotify) {
                if (isNeedToNotify) {
                    adapter.notifyDataSetChanged();
                    mintsViewModals.setIsMintsNeedToNotify(false);
                }
            }
        });
    }

    /**
     * The next page comes from the view model, whose page number and last-page flag are left to
     * parseMints to maintain. The bottom spinner is hidden again by response.
     */
    public void loadmore() {
        if (!mintsViewModals.getLastPage()) {
            if (!is_mintloading) {
                profileMintAPI(mintsViewModals.getPageNumber(), false);
                bottom_pb_layout.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Sets is_mintloading before sending; it is cleared by a non-error response or a repeated
     * error response.
     */
    public void profileMintAPI(int page, boolean dragCall) {
        this.pageNumber = page;
        this.isDragCall = dragCall;
        is_mintloading = true;

        // Page 1 is requested with no cursor. Later pages add next_id from the view model, so they
        // depend on the previous page's parse having stored it. For example, page 3 sends page=3
        // plus the cursor saved from page 2.
        String url;
        if(page == 1){
            url = "https://api.prod.sample-app.example/auth/profile-mints-v2?user_id=" +logedin_userid + "&page=" + page + "&service_type=microservice";
        }
        else url = "https://api.prod.sample-app.example/auth/profile-mints-v2?user_id=" +logedin_userid + "&page=" + page + "&next_id=" + mintsViewModals.getNextPageId() + "&service_type=microservice";
        // The page is passed through to the handler, which returns it as the pageNumber argument
        // of response.
        requestHandler.getRequestWithHeader(url, "Profilemints", getActivity(), responseHandler, page, queue);
    }


    @Override
    public void response(String response, String FLAG, int pageNumber) {
        // On the error marker the same page and drag flag are requested again once. While that
        // runs is_mintloading stays true, so loadmore and tab selection don't start a parallel
        // load; a second error ends the load.
        if(response.equalsIgnoreCase("profilemints_error")) {
            if (!is_retrying) {
                is_retrying = true;
                profileMintAPI(this.pageNumber, isDragCall);
            } else {
                is_retrying = false;
                is_mintloading = false;
                swipeRefreshLayout.setRefreshing(false);
                bottom_pb_layout.setVisibility(View.GONE);
            }
        }
        else {
            // The success path clears the retry flag and hides both spinners before parsing, so
            // the UI stops loading even if parsing throws.
            is_retrying = false;
            swipeRefreshLayout.setRefreshing(false);
            bottom_pb_layout.setVisibility(View.GONE);
            is_apihappening = true;
            is_mintloading=false;
            // Here pageNumber is the parameter returned by the request handler, not the field set
            // in profileMintAPI.
            parseProfiledata(response, pageNumber);
        }
    }

    /**
     * A body that is not valid JSON, or any exception inside parseMints, is only printed. Nothing
     * further happens, and the spinners have already been hidden.
     */
    private void parseProfiledata(String response, int page_count) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // isDragCall is the flag stored by the latest profileMintAPI call; parseMints uses it
            // together with the page count to decide how to merge the page into the list.
            ComanMethods.parseMints(jsonObject, mintsViewModals.getDetailedMintList(), page_count, getContext(), feedFlag, mintsViewModals, SharedPreferencesData.getUserId(getActivity()), isDragCall);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The adapter is null when update hooks arrive before InitView has run, or when the fragment
     * redirected instead of initialising, so the check skips the refresh in those cases.
     */
    public void notifyAdapter()
    {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(upliftViewModals == null) {
            ComanMethods.gotoHomeMints(getActivity());
            return;
        }

    }

    /**
     * Lets the pager parent ask whether the list can still scroll; the answer is false when the
     * view is not built or the check throws.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        try{
            return recycler_view!=null?recycler_view.canScrollVertically(direction):false;
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Passes the rest of a fling from the pager parent on to the list as a smooth scroll of y
     * pixels.
     */
    @Override
    public void onFlingOver(int y, long duration) {
        try{
            if (recycler_view != null) {
                recycler_view.smoothScrollBy(0, y);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((MainActivity) getActivity()).tabLayout.removeOnTabSelectedListener(tabSelectedListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(upliftViewModals != null) unregisterNetworkChanges();
        // Only clears the hook if it still points at this instance, so a newer instance that
        // registered later keeps receiving updates.
        if (mintsListUpdate == this) mintsListUpdate = null;
        // Stopping the queue ends its dispatchers so requests queued by this fragment are not
        // processed after it is gone.
        if (queue != null) queue.stop();
    }

    private final BroadcastReceiver mNetworkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (isOnline(context)) {
                    Log.e("profile","isonline");
                    // When connectivity comes back before any response has arrived, page 1 is
                    // loaded. The extra AppCommon check comes first; if it reports no network,
                    // getLocalData is called instead.
                    if (!is_apihappening) {
                        if (getActivity() != null && AppCommon.isNetworkAvailable(getActivity()))
                            profileMintAPI(1, false);
                        else getLocalData();
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        // Connected means there is an active network and it reports isConnected; a missing
        // ConnectivityManager is caught and treated as offline.
        private boolean isOnline(Context context) {
            try {
                ConnectivityManager cm = (ConnectivityManager)
                        context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                // active network info is null when there is no network
                return (netInfo != null && netInfo.isConnected());
            } catch (NullPointerException e) {
                e.printStackTrace();
                return false;
            }
        }
    };

    private void registerNetworkBroadcastForNougat() {
        // Registered on the host activity with a filter for connectivity changes, so the receiver
        // is tied to the activity context until unregisterNetworkChanges runs.
        getActivity().registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    protected void unregisterNetworkChanges() {
        try {
            // unregisterReceiver throws IllegalArgumentException if the receiver is not
            // registered; that is caught, so a repeated call does no harm.
            getActivity().unregisterReceiver(mNetworkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void mintEditUpdate(String feedId) {
        // The new values come from static fields on ComanMethods, which the edit screen must set
        // before calling. isPublicShowroom == 0 marks the mint as private. Tagged users are
        // replaced only when the new list is non-empty. New star showrooms are appended and then
        // rebuilt against the edited text by getting_originallist_showrooms.
        for (int i = 0; i < mintsViewModals.getDetailedMintList().size(); i++) {
            if (mintsViewModals.getDetailedMintList().get(i).getFeed_id().equalsIgnoreCase(feedId)) {
                mintsViewModals.getDetailedMintList().get(i).setMint_txt(ComanMethods.str);
                mintsViewModals.getDetailedMintList().get(i).setMint_feed_posted_edited_text("edited");

                if (ComanMethods.isPublicShowroom == 0)
                    mintsViewModals.getDetailedMintList().get(i).setIs_private_showroom_mint("Yes");
                else
                    mintsViewModals.getDetailedMintList().get(i).setIs_private_showroom_mint("No");

                if (ComanMethods.user_infos.size() > 0) {
                    mintsViewModals.getDetailedMintList().get(i).setUsersProfiles(ComanMethods.user_infos);
                }

                for (int j = 0; j < ComanMethods.start_showroms.size(); j++) {
                    mintsViewModals.getDetailedMintList().get(i).getStar_showrooms().add(ComanMethods.start_showroms.get(j));
                }

                if (ComanMethods.start_showroms.size() > 0) {
                    ArrayList<star_showrooms> star_showrooms_list = ComanMethods.getting_originallist_showrooms(ComanMethods.str, mintsViewModals.getDetailedMintList().get(i).getStar_showrooms());
                    mintsViewModals.getDetailedMintList().get(i).setStar_showrooms(star_showrooms_list);
                }
            }
        }
        notifyAdapter();
    }

    @Override
    public void remintEditUpdate(String feedId) {
        // Copies the remint text and remint user info from ComanMethods' static fields onto every
        // entry with this feed id, ignoring case.
        for (int i = 0; i < mintsViewModals.getDetailedMintList().size(); i++) {
            if (mintsViewModals.getDetailedMintList().get(i).getFeed_id().equalsIgnoreCase(feedId)) {
                mintsViewModals.getDetailedMintList().get(i).setRe_message(ComanMethods.remint_txt);
                mintsViewModals.getDetailedMintList().get(i).setRemintInformations(ComanMethods.remint_user_infos);
            }
        }
        notifyAdapter();
    }

    @Override
    public void mintFavupdate(String feedId, int fav) {
        for (int i = 0; i < mintsViewModals.getDetailedMintList().size(); i++) {
            // Feed ids are compared ignoring case, and every matching entry gets the new favourite
            // value.
            if (mintsViewModals.getDetailedMintList().get(i).getFeed_id().equalsIgnoreCase(feedId)) {
                mintsViewModals.getDetailedMintList().get(i).setIs_favorite(fav);
            }
        }
        notifyAdapter();
    }

    @Override
    public void mintHifiUpdate(String feedId, boolean ishifi, int total_hifi_count) {
        for (int i = 0; i < mintsViewModals.getDetailedMintList().size(); i++) {
            if (mintsViewModals.getDetailedMintList().get(i).getFeed_id().equalsIgnoreCase(feedId)) {
                // The like state is stored as the string "1" or "0", and the count as a string
                // too; for example total_hifi_count 12 becomes "12".
                if (ishifi)
                    mintsViewModals.getDetailedMintList().get(i).setIs_user_liked("1");
                else
                    mintsViewModals.getDetailedMintList().get(i).setIs_user_liked("0");

                mintsViewModals.getDetailedMintList().get(i).setMint_like_count("" + total_hifi_count);
            }
        }
        notifyAdapter();
    }

    @Override
    public void mintCommentUpdate(String feedId, boolean isCommented, int total_comment_count, ArrayList<Comment> update_comments) {
        for (int i = 0; i < mintsViewModals.getDetailedMintList().size(); i++) {
            // The comment flag, total count and comment list are all replaced from the caller's
            // values, so the caller must pass the full updated list.
            if (mintsViewModals.getDetailedMintList().get(i).getFeed_id().equalsIgnoreCase(feedId)) {
                mintsViewModals.getDetailedMintList().get(i).setIsCommented(isCommented);
                mintsViewModals.getDetailedMintList().get(i).setMint_comment_count(total_comment_count);
                mintsViewModals.getDetailedMintList().get(i).setComment(update_comments);
            }
        }
        notifyAdapter();
    }

    @Override
    public void mintDeleteUpdate(String feedId) {
        for (int i = 0; i < mintsViewModals.getDetailedMintList().size(); i++) {
            // The match is removed by index from the shared list, then the whole adapter is
            // refreshed.
            if (mintsViewModals.getDetailedMintList().get(i).getFeed_id().equalsIgnoreCase(feedId)) {
                mintsViewModals.getDetailedMintList().remove(i);
            }
        }
        notifyAdapter();
    }

    @Override
    public void mintOrginalDeletedReMintUpdate(String origina_feed_id) {
        for (int i = 0; i < mintsViewModals.getDetailedMintList().size(); i++) {
            // Matches on the trimmed original feed id, so all remints of one deleted original are
            // updated. Each has its remint count lowered by one (for example "5" becomes "4"), its
            // remint icon set inactive but clickable, and its reminted flag set to "0".
            if (mintsViewModals.getDetailedMintList().get(i).getOriginal_feed_id().trim().equalsIgnoreCase(origina_feed_id)) {
                int mint_count = Integer.parseInt(mintsViewModals.getDetailedMintList().get(i).getMint_remint_count());
                mint_count--;
                mintsViewModals.getDetailedMintList().get(i).setMint_remint_count(String.valueOf(mint_count));
                mintsViewModals.getDetailedMintList().get(i).setRe_icon_active(0);
                mintsViewModals.getDetailedMintList().get(i).setRe_icon_clickable(1);
                mintsViewModals.getDetailedMintList().get(i).setIs_user_riminted("0");
            }
        }
        notifyAdapter();
    }

    @Override
    public void mintUpdateMuteUsermints(String mute_user_id) {
        // Loops over a copy so that removing from the live list does not disturb the iteration.
        // Entries by the muted user, whether as author or reminter, are removed unless their
        // pinned flag is 1.
        List<Detailed_Mint_list> list_to = new ArrayList<>(mintsViewModals.getDetailedMintList());
        for (Detailed_Mint_list dest : list_to) {
            if (mute_user_id.trim().equalsIgnoreCase(dest.getUser_id().trim()) || mute_user_id.equalsIgnoreCase(dest.getRe_user_id().trim())) {
                if(dest.getIs_pinned_mint()!=1)
                    mintsViewModals.getDetailedMintList().remove(dest);
            }
        }
        notifyAdapter();
    }

    @Override
    public void mintUpdateBlockStatus(String user_id, boolean isBlocked) {

    }


    @Override
    public void mintRemoveBlockedUserMints(String USER_ID) {

    }

    @Override
    public void mintFollowUpdate(String user_id, String is_follow_status) {
        for (int i = 0; i < mintsViewModals.getDetailedMintList().size(); i++) {
            // For remints the reminter id is checked first and the author only otherwise, so each
            // entry updates at most one of its two follow fields. Plain mints check only the
            // author.
            if (mintsViewModals.getDetailedMintList().get(i).isRemint()) {
                if (user_id.equalsIgnoreCase(mintsViewModals.getDetailedMintList().get(i).getRe_user_id())) {
                    mintsViewModals.getDetailedMintList().get(i).setRe_is_follow_status(is_follow_status);
                } else if (user_id.equalsIgnoreCase(mintsViewModals.getDetailedMintList().get(i).getUser_id())) {
                    mintsViewModals.getDetailedMintList().get(i).setUser_follow_status(is_follow_status);
                }
            } else {
                if (user_id.equalsIgnoreCase(mintsViewModals.getDetailedMintList().get(i).getUser_id())) {
                    mintsViewModals.getDetailedMintList().get(i).setUser_follow_status(is_follow_status);
                }
            }
        }
        notifyAdapter();
    }

    private void getLocalData() {

    }

}
