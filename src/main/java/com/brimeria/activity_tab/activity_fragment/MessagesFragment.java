/*
 * Shows a paged list of message, invite and request entries in a tab, fetching each page from a
 * web endpoint and turning the JSON reply into Request_List items. The entries, the current page
 * number and a load-more flag live in a fragment-scoped view model. The adapter is built over that
 * same list, so parsing appends to it and then notifies the adapter. Four paths start a fetch:
 * selecting the tab at index 2, pull-to-refresh, scrolling to the end, and a connectivity
 * broadcast while the list is empty; each checks is_apicalling first so requests never overlap.
 * The parent fragment, header count view and TabLayout come in through newInstance, and an
 * instance without them skips setup and sends the user home.
 */
package com.brimeria.activity_tab.activity_fragment;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.brimeria.R;
import com.brimeria.activity_tab.ActivityFragment;
import com.brimeria.activity_tab.activity_adapter.Messages_Adapter;
import com.brimeria.activity_tab.activity_model.Request_List;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;
import com.brimeria.view_modals.ActivityLiveViewModals;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the response handler interface so replies to its own requests arrive in response(),
 * with the tag and page number they were sent with.
 */
public class MessagesFragment extends Fragment implements MintShowResponseHandler{

    public static final String DB_Flag  = "MYCIRCLE";
    /**
     * Set only through newInstance; a null value marks an instance the system rebuilt through the
     * empty constructor, and onCreate, onCreateView, onResume and onDestroy all branch on it.
     */
    private ActivityFragment activityFragment;

    private LinearLayout layoutProgress, bottom_pb_layout;

    public Messages_Adapter mAdapter;

    public ActivityLiveViewModals activityLiveViewModals;
    com.brimeria.database.MintShowDB mMintShowDB;
    public TextView end_of_page, no_more_notification_text;
    public CardView no_more_notification;
    public SpannableString no_notification;

    Context context;
    MintShowResponseHandler responseHandler;
    MintShowRequestHandler requestHandler;

    TabLayout tabLayout;
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    RecyclerView mRecyclerView;
    public TextView textRequestCounts;

    RecyclerView.LayoutManager mLayoutManager;

    public SharedPreferences prefs;

    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * True from the moment a request is sent until response() handles a REQUEST_FEED reply; every
     * fetch path checks it so a second request is not started meanwhile.
     */
    boolean is_apicalling = false;

    /**
     * Stores the references directly on the instance, not in fragment arguments, so they are gone
     * if the system recreates the fragment; the null checks on activityFragment handle that case.
     */
    public static Fragment newInstance(ActivityFragment activityFragment, TextView textRequestCounts, TabLayout tabLayout) {
        MessagesFragment fragment = new MessagesFragment();
        fragment.activityFragment = activityFragment;
        fragment.textRequestCounts = textRequestCounts;
        fragment.tabLayout = tabLayout;
        return fragment;
    }

    public MessagesFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Receiver, handlers, preferences and view model are set up only for an instance made
        // through newInstance; onDestroy unregisters under the same condition so registration and
        // removal stay paired.
        if (activityFragment != null) {
            registerNetworkBroadcastForNougat();

            requestHandler = new MintShowRequestHandler();
            responseHandler = this;
            prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

            // Scoped to this fragment, so the list, page number and load-more flag outlive a
            // destroyed and recreated view; InitView needs it to be set before it builds the
            // adapter.
            activityLiveViewModals = new ViewModelProvider(this).get(ActivityLiveViewModals.class);

        }

    }
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.messages_fragment_parent, container, false);

        // A rebuilt instance has no parent, so instead of initialising views it navigates home;
        // the inflated view is still returned.
        if (activityFragment == null) {
            ComanMethods.gotoHomeMints(getActivity());
        } else {
            InitView(view);
        }

        return view;
    }

    private void InitView(View view) {

        mRecyclerView = (RecyclerView) view.findViewById(R.id.card_recycler_view_messages);
        no_more_notification  = (CardView) view.findViewById(R.id.no_more_notification);
        no_more_notification_text  = (TextView) view.findViewById(R.id.no_more_notification_text);
        no_more_notification_text.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));

        no_notification  = new SpannableString("You have no new notification, invites, or requests at this time. Remember to check back later.");
        // Bolds the first three characters of the empty-state message.
        no_notification.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, 0);

        bottom_pb_layout 		= (LinearLayout) view.findViewById(R.id.bottom_pb_layout);

        layoutProgress          = (LinearLayout) view.findViewById(R.id.layoutProgress);
        end_of_page             = (TextView) view.findViewById(R.id.end_of_page);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);

        // Both progress areas start hidden: the network receiver shows layoutProgress for a first
        // load, the scroll listener shows bottom_pb_layout for further pages, and response() hides
        // both.
        layoutProgress.setVisibility(View.GONE);
        bottom_pb_layout.setVisibility(View.GONE);

        end_of_page.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));

        swipeRefreshLayout.setColorSchemeResources(R.color.loader_orange);
        mLayoutManager            = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // The adapter holds the view model's list itself, so response() can add to that list and
        // call notifyDataSetChanged without handing over a new list.
        mAdapter = new Messages_Adapter(this, activityLiveViewModals.getMsgArrayList(), getActivity(), getActivity(), layoutProgress);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int previousLastPosition = 0;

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

                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // True once the last item is on screen: with 10 items, the first visible at index
                // 6 and 4 children attached, 4 + 6 >= 10. It is true on every scroll event near
                // the end, so the load-more flag is cleared before fetching and only one page is
                // asked for until response() sets it again.
                if (mLayoutManager.getChildCount() + firstVisibleItemPosition >= mLayoutManager.getItemCount()) {

                    if(activityLiveViewModals.getMsgIsLoadMore()){
                        bottom_pb_layout.setVisibility(View.VISIBLE);
                        activityLiveViewModals.setMsgIsLoadMore(false);
                        onLoadMoreItems();
                    }

                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                try{
                    // Ignored while a request is pending. Otherwise the parent's request count is
                    // updated, the empty-state card hidden and page 1 fetched; response() clears
                    // the list for page 1 and stops the spinner.
                    if( !is_apicalling){
                        swipeRefreshLayout.setRefreshing(true);
                        activityFragment.updateRequestCountOutside();
                        no_more_notification.setVisibility(View.GONE);
                        activityLiveViewModals.setMsgPageNumber(1);
                        getMessageData(activityLiveViewModals.getMsgPageNumber());

                    }
                }catch (Exception e) {

                    e.printStackTrace();
                }
            }
        });

        // Added on every InitView call and removed in onDestroyView, so a recreated view does not
        // leave an extra listener attached.
        if( tabLayout != null)
            tabLayout.addOnTabSelectedListener(tabSelectedListener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Index 2 is this list's tab; each selection reloads from page 1 unless a
                    // request is pending.
                    if(tab.getPosition() == 2){
                        if( !is_apicalling){
                            activityLiveViewModals.setMsgPageNumber(1);
                            getMessageData(activityLiveViewModals.getMsgPageNumber());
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
     * Advances the stored page before fetching, so page 3 becomes 4. While a request is pending
     * nothing happens and the page stays unchanged.
     */
    public void onLoadMoreItems() {
        if( !is_apicalling) {
            try {
                activityLiveViewModals.setMsgPageNumber(activityLiveViewModals.getMsgPageNumber()+ 1);
                getMessageData(activityLiveViewModals.getMsgPageNumber());

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Builds the GET URL from the saved user id (empty string when none is stored) and the page,
     * marks a request as pending, and passes page_count along so response() gets it back and can
     * tell a first page from an appended one.
     */
    public void getMessageData(int page_count) {

        String user_id = prefs.getString("user_id", "");

        String url = "https://api.app.example/auth/message-tab?"+AppCommon.USER_ID+"="+user_id
                +"&"+AppCommon.SHOW_ROOM_PAGE_NO +"="+page_count
                +"&service_type=microservice";

        is_apicalling = true;
        // The REQUEST_FEED tag is what response() matches to route this reply.
        requestHandler.getRequestWithHeader(url, "REQUEST_FEED", getActivity(),
                responseHandler, page_count);

    }

    /**
     * Only REQUEST_FEED replies are handled. Progress indicators and the pending flag are reset
     * before parsing, so they are cleared even when the JSON is malformed or Status is not
     * Success; in those cases the list is left as it was.
     */
    @Override
    public void response(String response, String tag, int page_count) {

        if (tag.equals("REQUEST_FEED")) {

            bottom_pb_layout.setVisibility(View.GONE);
            layoutProgress.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            is_apicalling = false;

            try {

                JSONObject jsonObjectStatus = new JSONObject(response);

                if (jsonObjectStatus.getString("Status").equals("Success")) {

                    // A first page replaces the list; later pages append to it.
                    if(page_count == 1)
                        activityLiveViewModals.getMsgArrayList().clear();

                    JSONArray jsonarrayNotification = jsonObjectStatus.getJSONArray("request_feeds");

                    // A non-empty page allows another load-more; an empty page turns it off, so
                    // reaching the end no longer asks for further pages.
                    if (jsonarrayNotification.length() > 0) {

                        activityLiveViewModals.setMsgIsLoadMore(true);
                        for (int i = 0; i < jsonarrayNotification.length(); i++) {

                            JSONObject jsonRequestObjet = jsonarrayNotification.getJSONObject(i);

                            String activity_id = jsonRequestObjet.getString("activity_id");
                            String activity_type = jsonRequestObjet.getString("activity_type");
                            String activity_time = jsonRequestObjet.getString("activity_time");
                            String activity_image = jsonRequestObjet.getString("activity_image");
                            String activity_text = jsonRequestObjet.getString("activity_text");
                            String is_seen = jsonRequestObjet.getString("is_seen");

                            // Every item must carry a data object and the fields read for its
                            // type; getString and getJSONObject throw JSONException on a missing
                            // key, which ends the loop with the items parsed so far kept in the
                            // list.
                            JSONObject jsonObjectData = jsonRequestObjet.getJSONObject("data");
                            String user_id, user_name, showroom_name = "", showroom_id = "", showroom_thumb_image = "" , is_user_accepted = "" ,
                                    is_user_joined = "", video_url = "" , showroom_tag = "" ;

                            // Each known activity_type reads its own set of fields:
                            // is_user_accepted comes only from invite_collaborator, is_user_joined
                            // only from shared_join_showroom and video_url only from
                            // welcome_video, and fields a type does not read stay empty strings.
                            if (jsonRequestObjet.getString("activity_type").equals("invite_collaborator")) {

                                user_id = jsonObjectData.getString("user_id");
                                user_name = jsonObjectData.getString("user_name");

                                showroom_name = jsonObjectData.getString("showroom_name");
                                showroom_id = jsonObjectData.getString("showroom_id");
                                showroom_tag = jsonObjectData.getString("showroom_tag");
                                showroom_thumb_image = jsonObjectData.getString("showroom_thumb_image");
                                is_user_accepted = jsonObjectData.getString("is_user_accepted");

                            } else if (jsonRequestObjet.getString("activity_type").equals("request_follow_showroom")) {

                                user_id = jsonObjectData.getString("user_id");
                                user_name = jsonObjectData.getString("user_name");
                                showroom_name = jsonObjectData.getString("showroom_name");
                                showroom_id = jsonObjectData.getString("showroom_id");
                                showroom_tag = jsonObjectData.getString("showroom_tag");
                                showroom_thumb_image = jsonObjectData.getString("showroom_thumb_image");

                            } else if (jsonRequestObjet.getString("activity_type").equals("shared_join_showroom")) {
                                user_id = jsonObjectData.getString("user_id");
                                user_name = jsonObjectData.getString("user_name");
                                showroom_name = jsonObjectData.getString("showroom_name");
                                showroom_id = jsonObjectData.getString("showroom_id");
                                showroom_tag = jsonObjectData.getString("showroom_tag");
                                showroom_thumb_image = jsonObjectData.getString("showroom_thumb_image");
                                is_user_joined = jsonObjectData.getString("is_user_joined");

                            } else if (jsonRequestObjet.getString("activity_type").equals("welcome_video")) {
                                user_id = jsonObjectData.getString("user_id");
                                user_name = jsonObjectData.getString("user_name");
                                video_url = jsonObjectData.getString("video_url");

                            } else if (jsonRequestObjet.getString("activity_type").equals("request_showroom")) {
                                user_id = jsonObjectData.getString("user_id");
                                user_name = jsonObjectData.getString("user_name");
                                showroom_name = jsonObjectData.getString("showroom_name");
                                showroom_id = jsonObjectData.getString("showroom_id");
                                showroom_tag = jsonObjectData.getString("showroom_tag");
                                showroom_thumb_image = jsonObjectData.getString("showroom_thumb_image");
                            } else {


                                // Unknown types still become an entry, with the common activity
                                // fields filled and every data field empty.
                                user_id = showroom_name = showroom_id = showroom_thumb_image = is_user_accepted = is_user_joined  = video_url = showroom_tag = "";
                                user_name = "";
                            }

                            Request_List rq = new Request_List(activity_id, activity_type, activity_time, activity_image, activity_text, is_seen,
                                    user_id, user_name, showroom_id, showroom_tag, showroom_name, showroom_thumb_image, is_user_accepted , is_user_joined, video_url);

                            activityLiveViewModals.getMsgArrayList().add(rq);
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        activityLiveViewModals.setMsgIsLoadMore(false);
                        mAdapter.notifyDataSetChanged();
                    }

                    // The empty-state card appears only when the reply is empty and the list is
                    // empty too, as with an empty first page; an empty later page keeps the
                    // existing entries and leaves the card as it is.
                    if (jsonarrayNotification.length() > 0) {
                        no_more_notification.setVisibility(View.GONE);
                    } else {
                        if( activityLiveViewModals.getMsgArrayList().size() == 0)
                        {
                            no_more_notification.setVisibility(View.VISIBLE);
                            no_more_notification_text.setText(no_notification);
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // Refreshes the adapter so entries added before the parse failure are shown.
                mAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Loads page 1 when connectivity is reported, showing the centre progress bar, but only if
     * nothing is loaded yet and no request is pending. The NullPointerException catch covers a
     * broadcast arriving before onCreateView has set the views.
     */
    private final BroadcastReceiver mNetworkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, android.content.Intent intent) {
            try {

                if (isOnline(context)) {
                    if( !is_apicalling && activityLiveViewModals.getMsgArrayList().size() == 0){

                        activityLiveViewModals.setMsgPageNumber(1);
                        layoutProgress.setVisibility(View.VISIBLE);
                        getMessageData(activityLiveViewModals.getMsgPageNumber());

                    }
                }

            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }

        // Reports connected only when an active network exists and is connected; no active
        // network, or a null service that throws, counts as offline.
        private boolean isOnline(Context context) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                return (netInfo != null && netInfo.isConnected());
            } catch (NullPointerException e) {
                e.printStackTrace();
                return false;
            }
        }
    };

    /**
     * Registers for the connectivity broadcast on the host activity, so the fragment must be
     * attached, as it is during onCreate.
     */
    private void registerNetworkBroadcastForNougat() {
        getActivity().registerReceiver(mNetworkReceiver, new android.content.IntentFilter(
                android.net.ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException, which is
     * caught so an unmatched call has no further effect.
     */
    protected void unregisterNetworkChanges() {
        try {
            getActivity().unregisterReceiver(mNetworkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the redirect for an instance rebuilt without its parent.
        if (activityFragment == null) {
            ComanMethods.gotoHomeMints(getActivity());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener refers to this fragment's views, so it is removed along with the view and
        // cleared so the next InitView attaches a fresh one.
        if (tabLayout != null && tabSelectedListener != null) {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
            tabSelectedListener = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activityFragment != null) {
            unregisterNetworkChanges();
        }
    }
}
