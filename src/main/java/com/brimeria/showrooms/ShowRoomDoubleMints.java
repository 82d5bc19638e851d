/*
 * Shows one showroom: a header fetched from the showrooms endpoint and a two-column staggered grid
 * of its mints fetched page by page. newInstance stores the tag and private flag in fields;
 * onCreateView pops back if either is missing, otherwise InitCreate binds the views, creates the
 * MintsViewModals that holds the list, page number and last-page flag, and wires the scroll,
 * refresh and observer callbacks. Every request goes through MintShowRequestHandler and its reply
 * comes back to response(), routed by its tag: "Showrooms", "ShowroomHeader" or "RequestShow". The
 * header reply decides whether the grid shows plainly or under a blurred private or blocked panel
 * with a join button. While resumed, a local "REFRESH_SHOWROOM" broadcast resets paging and
 * reloads both the header and the mints.
 */
package com.brimeria.showrooms;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brimeria.MainActivity;
import com.brimeria.R;
import com.brimeria.global_search.new_search.NewSearchFeature;
import com.brimeria.interfaces.OnhandleListener;
import com.brimeria.mints.Home_SingleColumnMintsList;
import com.brimeria.mints.SingleColumnMintsList;
import com.brimeria.mints.adapters.ShowRoomMintsAdapter;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.EndlessRecyclerViewScrollListener;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.utils.WrapContentStaggeredGridLayoutManager;
import com.brimeria.view_modals.MintsViewModals;
import com.brimeria.view_modals.UpliftViewModals;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own response handler and as the click listener for the back, close, join and invite
 * views, so each reply and tap is dispatched by tag or view id in one place.
 */
public class ShowRoomDoubleMints extends Fragment implements MintShowResponseHandler, View.OnClickListener {

    private RecyclerView recyclerview_showrooms;
    private LinearLayout bottom_pb_layout, layoutProgress;
    private RelativeLayout relaparent, relaactivity;
    /**
     * The tag and private flag come from newInstance; the id, name and owner id are filled from
     * the header reply, and requestShowroom reads them, so a join request needs a header reply
     * first.
     */
    public String isPrivateMint, ShowroomTag, showroom_request_status, showroomid, showroomname, showroomownerid;
    public AnimatorSet animSetHideTop;
    public AnimatorSet animSetShowTop;
    /**
     * These start empty rather than null so the isEmpty checks on the rules work before any header
     * reply has arrived.
     */
    public String showroom_rules = "";
    public String privacy_settings = "";
    public String user_can_access = "";
    /**
     * Passed to ShowRoomMintsAdapter as the list type for this screen.
     */
    public static final String mintType = "ShowroomDoubleMinte";
    /**
     * Header height in pixels, read from a dimension resource and used as the travel distance of
     * the two header animations.
     */
    private float topTabHeight = 0;
    /**
     * Compared with 10 in onScrolled to decide whether the full header or the compact action bar
     * shows; it is public and is not changed in this class.
     */
    public int current_pos = 0;
    /**
     * Tracks which header is showing, so each animation starts only once per crossing of the
     * threshold and not on every scroll event.
     */
    boolean is_top_showing = true;
    /**
     * Set when a page request is sent and cleared when the "Showrooms" reply arrives; onLoadMore
     * checks it so a second page is not requested while one is pending.
     */
    boolean is_mintloading = false;
    /**
     * Carries the swipe-refresh flag from the call that schedules a request to the reply handler,
     * which passes it to the mint parser.
     */
    boolean isDragcall = false;
    private SwipeRefreshLayout swipeRefreshLayout;
    private SharedPreferences prefs;
    private ShowRoomHeader mShowRoomHeader;
    private MintShowRequestHandler requestHandler;
    private MintShowResponseHandler responseHandler;
    private FragmentManager fragmentManager;
    TextView showrule_txt, private_mint_text, private_instruction, private_txt, private_text, blockDsp, req_join, go_back;
    private TextView closeBlock;
    LinearLayout member_blocked, rules_list_linear, showrule_head;
    private ShowRoomMintsAdapter adapter;
    public String is_blocked;
    TextView textView19, textView20;
    private TextView textActionbarJoinUnJoin, textActionbarShowroomName;

    private ImageView imageActionbarBack, imageActionabrInvite, imageActionbarLock;
    ImageView share_icon, closeButton, ic_lock;
    LinearLayout rule_linear, rl_join_unjoin, rl_mint_member, ll_mint, linearMemberCount, lock_linear;
    RelativeLayout private_lay, show_lay, name_layout;
    private TextView textShowroomName;
    TextView textShowroomTag, textShowroomDesc,
            showroom_found, txt_noshowroomfound, textHeaderJoinUnJoin, textCreatebyName, textMemberCount, textMintscounts;
    ImageView imageHeaderback, imageHeadrInvite, share_icon_image;
    SimpleDraweeView showroomCoverImage, imageProfilePic;
    BlurView blurView;
    MainActivity mainActivity;
    OnhandleListener onhandleListener;
    MixPanelEvents event;
    private WrapContentStaggeredGridLayoutManager layoutManager;
    MintsViewModals mintsViewModals;
    UpliftViewModals upliftViewModals;
    /**
     * Static, so every instance shares the token read from preferences in InitCreate; it is put
     * into both request URLs.
     */
    private static String access_token;
    LocalBroadcastManager broadcaster;

    /**
     * Sets the fields directly rather than through an arguments bundle, so a fragment rebuilt by
     * the system has a null tag and flag, which onCreateView handles by popping back.
     */
    public static ShowRoomDoubleMints newInstance(UpliftViewModals upliftViewModals, String showroom_tag, String isPrivate) {
        ShowRoomDoubleMints fragment = new ShowRoomDoubleMints();
        fragment.upliftViewModals = upliftViewModals;
        fragment.ShowroomTag = showroom_tag;
        fragment.isPrivateMint = isPrivate;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is always inflated and returned; when the tag or private flag is missing the
        // fragment is popped and InitCreate is skipped, so no views are bound and mintsViewModals
        // stays null.
        View view = inflater.inflate(R.layout.showroom_double_mintstemp, container, false);
        if (ShowroomTag == null) {
            getFragmentManager().popBackStack();
            return view;
        } else if (isPrivateMint == null) {
            getFragmentManager().popBackStack();
            return view;
        }
        InitCreate(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null ViewModel means InitCreate did not run because of a missing tag or flag, so
        // header and mint loading are skipped.
        if (mintsViewModals == null) {
            return;
        }
        mShowRoomHeader = new ShowRoomHeader(getActivity());
        // The header is requested on every view creation, while page 1 of the mints is requested
        // only when the list holds nothing yet.
        loadheadr(ShowroomTag);
        if (mintsViewModals.getDetailedMintList().isEmpty()) {
            layoutProgress.setVisibility(View.VISIBLE);
            getMintListAPICALL(ShowroomTag, 1, false);
        }
    }

    /**
     * Binds every view, sets fonts and listeners, and creates the ViewModel and adapter; it must
     * run before onViewCreated, onResume and response(), which all use these fields.
     */
    private void InitCreate(View view) {
        setHasOptionsMenu(true);
        ComanMethods.Visiblebottomandfloat(getActivity());
        event = new MixPanelEvents(getActivity());
        mainActivity = (MainActivity) getActivity();
        broadcaster = LocalBroadcastManager.getInstance(getActivity());
        onhandleListener = (OnhandleListener) getActivity();
        onhandleListener.ongetEvent();
        // Scoped to this fragment; onDestroyView clears the store, so each new view gets a fresh
        // instance with an empty list.
        mintsViewModals = new ViewModelProvider(this).get(MintsViewModals.class);
        // Replies come back to this fragment through the handler passed with each request.
        responseHandler = this;
        requestHandler = new MintShowRequestHandler();
        fragmentManager = getFragmentManager();
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Passes false to the video state holders of the two single-column mint lists;
        // onDestroyView passes true back when this screen goes away.
        checkMintdetailVideoPlay();
        // Read once per view creation; an empty string is used when no token is stored.
        access_token = prefs.getString("accesstoken", "");
        blurView = view.findViewById(R.id.blurView);
        closeBlock = view.findViewById(R.id.str_close);
        show_lay = view.findViewById(R.id.show_lay);
        private_lay = view.findViewById(R.id.private_lay);
        closeButton = view.findViewById(R.id.closeButton);
        showrule_head = view.findViewById(R.id.showrule_head);
        rules_list_linear = view.findViewById(R.id.rules_list_linear);
        member_blocked = view.findViewById(R.id.layoutMemberBlocked);
        recyclerview_showrooms = view.findViewById(R.id.recycleMints);
        layoutProgress = view.findViewById(R.id.layoutProgress);
        layoutProgress.setVisibility(View.VISIBLE);
        bottom_pb_layout = view.findViewById(R.id.bottom_pb_layout);
        relaparent = view.findViewById(R.id.parent);
        relaactivity = view.findViewById(R.id.parent_header_layout);
        // The compact action-bar header stays hidden until the grid scrolls far enough for
        // onScrolled to show it.
        relaactivity.setVisibility(View.GONE);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.loader_orange);
        private_text = view.findViewById(R.id.private_text);
        private_mint_text = view.findViewById(R.id.private_mint_text);
        private_instruction = view.findViewById(R.id.private_instruction);
        blockDsp = view.findViewById(R.id.blockDsp);
        showrule_txt = view.findViewById(R.id.showrule_txt);
        req_join = view.findViewById(R.id.req_join);
        go_back = view.findViewById(R.id.go_back);
        private_text.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        private_mint_text.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        private_instruction.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        blockDsp.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        closeBlock.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        showrule_txt.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        req_join.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        go_back.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        // The blur overlay, the showroom panel and the private notice stay hidden until the header
        // reply decides which ones apply.
        blurView.setVisibility(View.GONE);
        show_lay.setVisibility(View.GONE);
        private_mint_text.setVisibility(View.GONE);
        textActionbarJoinUnJoin = view.findViewById(R.id.textviewJoinUnJOin);
        textActionbarShowroomName = view.findViewById(R.id.textView1);
        ComanMethods.setTypefaceHeader(getActivity(), textActionbarShowroomName);
        imageActionbarBack = view.findViewById(R.id.imageView1);
        imageActionabrInvite = view.findViewById(R.id.invite_icon);
        share_icon = view.findViewById(R.id.share_icon);
        imageActionbarLock = view.findViewById(R.id.lock_icon);
        imageActionbarLock.setVisibility(View.GONE);
        imageActionabrInvite.setVisibility(View.INVISIBLE);
        rl_join_unjoin = view.findViewById(R.id.rl_join_unjoin);
        rl_mint_member = view.findViewById(R.id.rl_mint_member);
        textCreatebyName = view.findViewById(R.id.txt_showroom_owner);
        textShowroomName = view.findViewById(R.id.txt_showroom_name);
        textShowroomTag = view.findViewById(R.id.txt_showTag);
        textShowroomDesc = view.findViewById(R.id.txt_showroom_desc);
        textHeaderJoinUnJoin = view.findViewById(R.id.txt_join_unjoin_showroom);
        textMintscounts = view.findViewById(R.id.txt_mintCount);
        textMemberCount = view.findViewById(R.id.txt_member_count);
        textView19 = view.findViewById(R.id.textView19);
        textView20 = view.findViewById(R.id.textView20);
        private_txt = view.findViewById(R.id.private_txt);
        imageHeadrInvite = view.findViewById(R.id.invite_icon_image);
        imageHeaderback = view.findViewById(R.id.close_button);
        showroomCoverImage = view.findViewById(R.id.image_header);
        imageProfilePic = view.findViewById(R.id.showroom_profile_pic);
        ll_mint = view.findViewById(R.id.ll_mint);
        share_icon_image = view.findViewById(R.id.share_icon_image);
        ic_lock = view.findViewById(R.id.lock_ic);
        linearMemberCount = view.findViewById(R.id.linearMemberCount);
        lock_linear = view.findViewById(R.id.lock_linear);
        rule_linear = view.findViewById(R.id.rule_linear);
        showroom_found = view.findViewById(R.id.showroom_found);
        showroom_found.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        showroom_found.setVisibility(View.GONE);
        txt_noshowroomfound = view.findViewById(R.id.txt_noshowroomfound);
        name_layout = view.findViewById(R.id.name_layout);
        textActionbarJoinUnJoin.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));

        textCreatebyName.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        textShowroomName.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        textShowroomTag.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        textShowroomDesc.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        textHeaderJoinUnJoin.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        textMintscounts.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        textMemberCount.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        textView19.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        textView20.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        req_join.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        private_txt.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        closeButton.setOnClickListener(this);
        imageActionbarBack.setOnClickListener(this);
        textActionbarJoinUnJoin.setOnClickListener(this);
        imageActionabrInvite.setOnClickListener(this);
        textHeaderJoinUnJoin.setOnClickListener(this);
        imageHeadrInvite.setOnClickListener(this);
        linearMemberCount.setOnClickListener(this);
        req_join.setOnClickListener(this);
        go_back.setOnClickListener(this);
        closeBlock.setOnClickListener(this);
        mainActivity.hideshowFlaotingMenu(View.VISIBLE);
        // Two vertical columns; the wrap-content variant is also the manager that the endless
        // scroll listener watches.
        layoutManager = new WrapContentStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerview_showrooms.setLayoutManager(layoutManager);
        recyclerview_showrooms.setNestedScrollingEnabled(false);
        // Item changes are not expected to change the RecyclerView's own size, so it can skip
        // measuring itself again.
        recyclerview_showrooms.setHasFixedSize(true);
        // A pull resets paging to page 1, marks the call as a drag refresh and reloads the header,
        // so both parts of the screen are fetched again.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(true);
            mintsViewModals.setPageNumber(1);
            getMintListAPICALL(ShowroomTag, 1, true);
            loadheadr(ShowroomTag);
        });
        // Replaces the listener set on this view through onClick, though both pop the back stack.
        imageHeaderback.setOnClickListener(v -> fragmentManager.popBackStack());
        // The dimension is cast to whole pixels, so the animations move by an integer height.
        topTabHeight = (int) getResources().getDimension(R.dimen.two_sixtyfiveDP);
        // Both animator sets are built once from that height; the hide set runs from the height to
        // 0 and the show set from 0 to the height.
        animSetHideTop = ComanMethods.initAnimationObject(relaparent, (int) topTabHeight, 0);
        animSetShowTop = ComanMethods.initAnimationObject(relaparent, 0, (int) topTabHeight);
        // Drives paging on scroll and also shows or hides the bottom tabs, floating menu and
        // headers by scroll direction and position.
        recyclerview_showrooms.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Requests the page number held by the ViewModel, and only when the last page has
                // not been reached and no request is pending; the small spinner at the bottom
                // marks the load.
                if (!mintsViewModals.getLastPage() && !is_mintloading) {
                    bottom_pb_layout.setVisibility(View.VISIBLE);
                    getMintListAPICALL(ShowroomTag, mintsViewModals.getPageNumber(), false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any upward scroll (negative dy) shows the bottom tabs and floating menu if
                // hidden; a downward step hides them only for dy from 21 to 25 or above 300, so dy
                // 22 and dy 400 hide them but dy 100 changes nothing.
                if ((dy < -20 && dy > -26) || dy < 0) {
                    if (!mainActivity.getbottomhidenstate()) {
                        mainActivity.showhidebottomtabs(View.VISIBLE, 68);
                    }
                    if (!mainActivity.getFloatHidenStatus()) {
                        mainActivity.floatShowAnimation();
                    }
                } else if ((dy > 20 && dy < 26) || dy > 300) {
                    if (mainActivity.getbottomhidenstate()) {
                        mainActivity.showhidebottomtabs(View.GONE, 69);
                    }
                    if (mainActivity.getFloatHidenStatus()) {
                        mainActivity.floatHideAnimation();
                    }
                }
                // Below 10 the full header slides in and the compact bar hides; above 10 the
                // reverse happens; at exactly 10 neither branch runs, so the current state is
                // kept.
                if (current_pos < 10 && !is_top_showing) {
                    is_top_showing = true;
                    animSetShowTop.start();
                    relaactivity.setVisibility(View.GONE);
                } else if (current_pos > 10 && is_top_showing) {
                    is_top_showing = false;
                    animSetHideTop.start();
                    relaactivity.setVisibility(View.VISIBLE);
                }
            }
        });
        // The adapter holds the ViewModel's list itself, so the parser fills that list in place
        // and a notify call is enough to refresh the grid.
        adapter = new ShowRoomMintsAdapter(getActivity(), mintsViewModals.getDetailedMintList(), mintType, this, mintsViewModals, upliftViewModals);
        recyclerview_showrooms.setAdapter(adapter);
        // Tied to the view lifecycle, so the observer stops when the view is destroyed and a new
        // one is attached by the next InitCreate.
        mintsViewModals.isMintsNeedToNotify().observe(getViewLifecycleOwner(), isnotify -> {
            if (isnotify) {
                // The flag is reset before it is handled, so each raise refreshes the grid once.
                mintsViewModals.setIsMintsNeedToNotify(false);
                if (!mintsViewModals.getDetailedMintList().isEmpty()) {
                    if (adapter == null) {
                        adapter = new ShowRoomMintsAdapter(getActivity(), mintsViewModals.getDetailedMintList(), mintType, this, mintsViewModals, upliftViewModals);
                        recyclerview_showrooms.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
                // The empty message shows only when the list is empty, the last page has been
                // reached and no request is pending; otherwise it is hidden.
                if (mintsViewModals.getDetailedMintList().isEmpty() && mintsViewModals.getLastPage() && !is_mintloading) {
                    showroom_found.setVisibility(View.VISIBLE);
                    showroom_found.setText("No mints to show");
                } else {
                    showroom_found.setVisibility(View.GONE);
                }
            }
        });
        // The header reply stores the mint count in the ViewModel, and this observer copies it
        // into the count text.
        mintsViewModals.getShowMintCount().observe(getViewLifecycleOwner(), mintCountString -> textMintscounts.setText(mintCountString));
    }

    /**
     * Sends a join request from the current user to the owner; the ids come from the header reply,
     * and the reply returns under "RequestShow".
     */
    private void requestShowroom() {
        layoutProgress.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put("sender_id", SharedPreferencesData.getUserId(getActivity()));
        params.put("receiver_id", showroomownerid);
        params.put("showroom_id", showroomid);
        params.put("activity_action", "request_showroom");
        String Request_API = "https://api.sample-service.example/auth/message-tab?";
        // Page number 0 is passed through; the "RequestShow" branch of response() ignores it.
        requestHandler.postRequestWithHeader(Request_API, params, "RequestShow", getActivity(), responseHandler, 0);
    }

    /**
     * Loads one page of mints for a tag; the reply comes back under "Showrooms" with the same page
     * number, so response() knows which page it parsed.
     */
    private void getMintListAPICALL(String showTag, int pageNo, boolean isDragRefresh) {
        this.isDragcall = isDragRefresh;
        // Pages 1 and 2 wait 1000 ms before the request, later pages go at once; for example page
        // 3 has a delay of 0.
        final int delay = (pageNo == 1 || pageNo == 2) ? 1000 : 0;
        // Handler() binds to the calling thread's looper, so the request is sent from the thread
        // that called this method.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String Endpoint = "https://api.sample-service.example";
                // Marked as loading only when the delayed runnable runs, not when it is scheduled.
                is_mintloading = true;
                String Show_List = Endpoint + "/auth/showrooms-mints?" +
                        AppCommon.APP_TOKEN + "=" + access_token +
                        "&showroom_tag=" + showTag + "&" +
                        AppCommon.SHOW_ROOM_PAGE_NO + "=" + pageNo;
                // The request URL carries the access token, so only the non-secret parts are logged
                Log.e("Show_List", ">>>showroom_tag=" + showTag + "&" + AppCommon.SHOW_ROOM_PAGE_NO + "=" + pageNo);
                Log.e("API_CALL", "Fetching page: " + pageNo + " for showroom: " + showTag);
                // Tagged "Showrooms" so response() routes the reply to the mint parser.
                requestHandler.getRequestWithHeader(Show_List, "Showrooms", getActivity(), responseHandler, pageNo);
            }
        }, delay);
    }


    /**
     * Fetches the showroom's header data; the reply is tagged "ShowroomHeader" and always carries
     * page number 1.
     */
    public void loadheadr(String showtag) {
        String Show_head = "https://api.sample-service.example/auth/showrooms?access_token=" + access_token +
                "&showroom_tag=" + showtag;
        // The request URL carries the access token, so only the tag is logged
        Log.e("Show_Header", ">>>showroom_tag=" + showtag);
        requestHandler.getRequestWithHeader(Show_head, "ShowroomHeader", getActivity(), responseHandler, 1);
    }

    /**
     * Handles every reply from MintShowRequestHandler, routed by the tag given with the request;
     * any exception is printed and the rest of that branch is skipped.
     */
    @Override
    public void response(String response, String APITag, int pageNo) {
        try {
            // Clears every loading indicator before parsing, so they stop even if the JSON fails
            // to parse.
            if (APITag.equalsIgnoreCase("Showrooms")) {
                // Cleared first, which also lets the empty check below rely only on the list and
                // the page number.
                is_mintloading = false;
                swipeRefreshLayout.setRefreshing(false);
                bottom_pb_layout.setVisibility(View.GONE);
                layoutProgress.setVisibility(View.GONE);
                JSONObject jsonObject = new JSONObject(response);
                // Parses the reply into the ViewModel's list for the given page, with the current
                // user id and the drag flag carried from the request.
                ComanMethods.parseMints(jsonObject, mintsViewModals.getDetailedMintList(), pageNo, getActivity(), "", mintsViewModals, SharedPreferencesData.getUserId(getActivity()), isDragcall);
                // The empty message shows only when page 1 returned nothing; an empty later page
                // leaves earlier items and hides the message.
                if (mintsViewModals.getDetailedMintList().isEmpty() && pageNo == 1 && !is_mintloading) {
                    showroom_found.setVisibility(View.VISIBLE);
                    showroom_found.setText("No mints to show");
                } else {
                    showroom_found.setVisibility(View.GONE);
                }
                // The adapter shares the list, so one full notify shows whatever the parser added
                // or replaced.
                adapter.notifyDataSetChanged();
                event.MintsLoaded(mintsViewModals.getDetailedMintList().size(), "Showroom Mints");
            } else if (APITag.equalsIgnoreCase("ShowroomHeader")) {
                Log.e("Show_Header_Res", ">>>" + response);
                try {
                    // A missing field makes getString throw, and the inner catch then stops the
                    // header update at that point.
                    final JSONObject jobject = new JSONObject(response);
                    // Only a "Success" status fills the header; any other status shows the
                    // not-found state.
                    final String status = jobject.getString("Status");
                    Log.e("Show_Header", ">>>Called");
                    if (status.equalsIgnoreCase("Success")) {
                        swipeRefreshLayout.setRefreshing(false);
                        privacy_settings = jobject.getString("privacy_settings");
                        user_can_access = jobject.getString("user_can_access");
                        // Rules are kept from an earlier reply when a later one lacks the key.
                        if (jobject.has("showroom_rules")) {
                            showroom_rules = jobject.getString("showroom_rules");
                        }
                        // Privileges are stored as JSON array text, or as an empty string when the
                        // key is absent.
                        if (jobject.has("privileges_access")) {
                            mintsViewModals.setPrevAccess(jobject.getJSONArray("privileges_access").toString());
                        } else {
                            mintsViewModals.setPrevAccess("");
                        }
                        // Setting the mint count here triggers the observer that writes it into
                        // the header count text.
                        mintsViewModals.setShowMintCount(jobject.getString("mint_count"));
                        mintsViewModals.setShowroomId(jobject.getString("showroom_id"));
                        mintsViewModals.setShowOption(jobject.getString("show_option"));
                        mintsViewModals.setIsCollaborator(jobject.getString("is_collaborator"));
                        // The rules entry in the header shows only when rule text exists.
                        if (showroom_rules.isEmpty()) {
                            rule_linear.setVisibility(View.GONE);
                        } else {
                            rule_linear.setVisibility(View.VISIBLE);
                        }

                        // Posts the name update to the UI thread through the helper, which drops
                        // it when the fragment is detached.
                        runOnUiThread(() -> {
                            if (textShowroomName != null && showroomname != null) {
                                textShowroomName.setText(showroomname);
                            }
                            if (textActionbarShowroomName != null) {
                                textActionbarShowroomName.setText(showroomname);
                            }
                        });

                        // "YES" opens the showroom; any other value shows the blurred panel with
                        // either the blocked notice or the join request.
                        if (jobject.getString("user_can_access").equalsIgnoreCase("YES")) {
                            show_lay.setVisibility(View.VISIBLE);
                            blurView.setVisibility(View.GONE);
                            showroomid = jobject.getString("showroom_id");
                            showroomname = jobject.getString("showroom_name");
                            ShowroomTag = jobject.getString("showroom_tag");
                            showroomownerid = jobject.getString("owner_id");
                            String show_rootor_owner = jobject.getString("showroom_createdby_user_id");
                            // The invite dialog shows once, and the stored flag is set back to
                            // "no" so it does not show again on the next header reply.
                            if (SharedPreferencesData.getIsShowroom_Invite(getActivity()).equalsIgnoreCase("yes")) {
                                ComanMethods.show_invite_dialog(getActivity(), ShowroomTag, show_rootor_owner);
                                SharedPreferencesData.setIsShowroom_Invite(getActivity(), "no");
                            }
                        } else {
                            // Without access the ids, name, request status and block state are
                            // still read, because the join button and requestShowroom need them.
                            showroomid = jobject.getString("showroom_id");
                            showroomname = jobject.getString("showroom_name");
                            ShowroomTag = jobject.getString("showroom_tag");
                            showroomownerid = jobject.getString("owner_id");
                            showroom_request_status = jobject.getString("showroom_request_status");
                            is_blocked = jobject.getString("is_block");
                            show_lay.setVisibility(View.VISIBLE);
                            blurView.setVisibility(View.VISIBLE);
                            layoutProgress.setVisibility(View.GONE);
                            bottom_pb_layout.setVisibility(View.GONE);
                            // Blocked members see the blocked notice with a close button instead
                            // of the join panel.
                            if (Objects.equals(is_blocked, "YES")) {
                                member_blocked.setVisibility(View.VISIBLE);
                                private_lay.setVisibility(View.GONE);
                            } else {
                                member_blocked.setVisibility(View.GONE);
                                private_lay.setVisibility(View.VISIBLE);
                            }

                            // "yes" in any case shows the private notice; otherwise it is
                            // INVISIBLE, which keeps its space in the layout.
                            if (isPrivateMint.equalsIgnoreCase("yes")) {
                                private_mint_text.setVisibility(View.VISIBLE);
                            } else {
                                private_mint_text.setVisibility(View.INVISIBLE);
                            }
                            // Rows are removed before the rules are added, so repeated header
                            // replies do not stack duplicate rows.
                            if (showroom_rules.isEmpty()) {
                                showrule_head.setVisibility(View.GONE);
                                rules_list_linear.setVisibility(View.GONE);
                            } else {
                                showrule_head.setVisibility(View.VISIBLE);
                                rules_list_linear.setVisibility(View.VISIBLE);
                                rules_list_linear.removeAllViews();
                                ShowRules(showroom_rules, rules_list_linear);
                            }
                            // Blurs the showroom panel behind the overlay at radius 14 and keeps
                            // the blur updated as the content changes.
                            blurView.setupWith(show_lay)
                                    .setBlurAlgorithm(new RenderScriptBlur(getActivity()))
                                    .setBlurRadius(14f)
                                    .setBlurAutoUpdate(true);

                            // Only "pending" shows "Request Pending"; "no_request", "declined" and
                            // any other status all show "Request to Join".
                            if (showroom_request_status.equalsIgnoreCase("no_request")) {
                                req_join.setText("Request to Join");
                            } else if (showroom_request_status.equalsIgnoreCase("pending")) {
                                req_join.setText("Request Pending");
                            } else if (showroom_request_status.equalsIgnoreCase("declined")) {
                                req_join.setText("Request to Join");
                            } else {
                                req_join.setText("Request to Join");
                            }
                            req_join.setVisibility(View.VISIBLE);
                        }

                        // Re-initialize header with current textViews
                        mintsViewModals.setHashTagId(ShowroomTag + "|" + showroomname);
                        // The tag and name are stored joined by a bar, for example "garden|My
                        // Garden"; the header helper then fills the texts, images and buttons from
                        // the raw reply.
                        mShowRoomHeader.loadHeadrPartShowRoom(textCreatebyName, textShowroomName, textShowroomTag, textShowroomDesc, textHeaderJoinUnJoin,
                                textMintscounts, textMemberCount, imageHeadrInvite, imageHeaderback, showroomCoverImage, imageProfilePic,
                                textActionbarJoinUnJoin, textActionbarShowroomName, imageActionbarBack, imageActionabrInvite,
                                response, access_token, event, linearMemberCount, getActivity(), share_icon_image, share_icon,
                                fragmentManager, layoutProgress, lock_linear, imageActionbarLock, rule_linear, this, upliftViewModals);
                    } else {
                        // A failed status shows the not-found text and hides the description,
                        // name, join and member rows.
                        show_lay.setVisibility(View.VISIBLE);
                        txt_noshowroomfound.setVisibility(View.VISIBLE);
                        textShowroomDesc.setVisibility(View.GONE);
                        name_layout.setVisibility(View.GONE);
                        rl_join_unjoin.setVisibility(View.GONE);
                        rl_mint_member.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (APITag.equalsIgnoreCase("RequestShow")) {
                // The join reply ends the spinner and any refresh indicator before parsing.
                layoutProgress.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonobj = new JSONObject(response);
                    // Any reply with a status message is treated as a sent request, so the status
                    // becomes "pending" locally and the next tap shows a toast instead of sending
                    // again.
                    if (jsonobj.has("StatusMsg")) {
                        req_join.setText("Request Pending");
                        showroom_request_status = "pending";
                        CommanFun.mintshowToast(getActivity(), jsonobj.getString("StatusMsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Helper method to run on UI thread
    private void runOnUiThread(Runnable action) {
        // Does nothing when the fragment is not attached, so a late reply cannot reach a missing
        // activity.
        if (getActivity() != null) {
            getActivity().runOnUiThread(action);
        }
    }

    /**
     * Back, close and go-back taps pop this fragment; the join button acts on the status from the
     * header reply.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeButton:
            case R.id.close_button:
            case R.id.imageView1:
                fragmentManager.popBackStack();
                break;
            case R.id.str_close:
                fragmentManager.popBackStack();
                break;
            case R.id.go_back:
                fragmentManager.popBackStack();
                break;
            case R.id.req_join:
                // Only a pending request is refused with a toast; "no_request", "declined" and any
                // other status send a new request.
                if (showroom_request_status.equalsIgnoreCase("no_request")) {
                    requestShowroom();
                } else if (showroom_request_status.equalsIgnoreCase("pending")) {
                    CommanFun.mintshowToast(getActivity(), "you have already requested");
                } else if (showroom_request_status.equalsIgnoreCase("declined")) {
                    requestShowroom();
                } else {
                    requestShowroom();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the rules in a full-screen dialog when rule text exists, or a toast when it is empty.
     */
    public void ShowrulesDialog() {
        if (!showroom_rules.isEmpty()) {
            // The no-title theme makes the dialog cover the whole screen.
            Dialog rules_dialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
            rules_dialog.setContentView(R.layout.show_rules_list_popup);
            rules_dialog.show();
            ImageView back = rules_dialog.findViewById(R.id.back);
            LinearLayout rules_list_linear = rules_dialog.findViewById(R.id.rules_list_linear);
            ShowRules(showroom_rules, rules_list_linear);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rules_dialog.dismiss();
                }
            });
        } else {
            CommanFun.showCurtonToast(getActivity(), "No Showroom Rules Found!");
        }
    }

    /**
     * Adds one numbered row per rule to the given container, so the header panel and the dialog
     * use the same layout of rows.
     */
    private void ShowRules(String showroom_rules, LinearLayout rules_list_linear) {
        try {
            // The rule text is a JSON array, so it is wrapped as the "data" member of an object;
            // for example [{"questions":"Q","answer":"A"}] gives one row numbered 1.
            String rulejobj = "{\"data\":" + showroom_rules + "}";
            JSONObject jobject = new JSONObject(rulejobj);
            JSONArray jsonArray = jobject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                // Inflated without a parent, then added to the container at the end of each pass.
                View rules_vies = LayoutInflater.from(getActivity()).inflate(R.layout.show_rules_child_two, null);
                TextView textPosition = rules_vies.findViewById(R.id.textPosition);
                TextView title_txt = rules_vies.findViewById(R.id.title_txt);
                TextView desc_txt = rules_vies.findViewById(R.id.desc_txt);
                textPosition.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
                title_txt.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
                desc_txt.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
                // Rows are numbered from 1, so the third rule shows "3".
                textPosition.setText("" + (i + 1));
                // unescapeJava turns escape sequences such as \n in the stored text into the real
                // characters before display.
                title_txt.setText(StringEscapeUtils.unescapeJava(jsonArray.getJSONObject(i).getString("questions")));
                desc_txt.setText(StringEscapeUtils.unescapeJava(jsonArray.getJSONObject(i).getString("answer")));
                rules_list_linear.addView(rules_vies);
            }
        } catch (Exception e) {
            // A parse error stops the loop; rows already added stay in the container.
            e.printStackTrace();
        }
    }

    /**
     * Each holder is called only when set, since either list screen may not have registered one.
     */
    private void checkMintdetailVideoPlay() {
        if (Home_SingleColumnMintsList.videoState != null) {
            Home_SingleColumnMintsList.videoState.VideoState(false);
        }
        if (SingleColumnMintsList.videoState != null) {
            SingleColumnMintsList.videoState.VideoState(false);
        }
    }





    // Broadcast receiver for refreshing
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        // Registered in onResume and unregistered in onPause, so broadcasts reach it only while
        // the fragment is resumed.
        @Override
        public void onReceive(Context context, Intent intent) {
            // Resets to page 1 and clears the last-page flag so the endless listener can page
            // again from the start.
            if (intent.getAction().equals("REFRESH_SHOWROOM")) {
                if (mintsViewModals != null) {
                    mintsViewModals.setPageNumber(1);
                    mintsViewModals.setLastPage(false);
                    refreshHeader();
                    // The list is cleared and the grid notified before the request, so old items
                    // disappear while the refresh spinner shows.
                    mintsViewModals.getDetailedMintList().clear();
                    adapter.notifyDataSetChanged();
                    swipeRefreshLayout.setRefreshing(true);
                    getMintListAPICALL(ShowroomTag, 1, false);

                }
            }
        }
    };

    /**
     * Registers the refresh receiver, reloads when needed, sends the user home if the tag or flag
     * is missing, and handles the flag set after a showroom is deleted or edited.
     */
    @Override
    public void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter("REFRESH_SHOWROOM");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver, intentFilter);
        // The mints are reloaded when the list is empty or the tag or private flag is missing. The
        // request starts after 100 ms; the header is loaded once, in onViewCreated.
        if (mintsViewModals != null &&
                (mintsViewModals.getDetailedMintList().isEmpty() ||
                        ShowroomTag == null ||
                        isPrivateMint == null)) {
            // The reload resets paging and empties the grid before the delayed request, matching a
            // fresh first load.
            mintsViewModals.setPageNumber(1);
            mintsViewModals.setLastPage(false);
            mintsViewModals.getDetailedMintList().clear();
            adapter.notifyDataSetChanged();
            layoutProgress.setVisibility(View.VISIBLE);
            new Handler().postDelayed(() -> {
                getMintListAPICALL(ShowroomTag, 1, false);
            }, 100);
        } else if (showroom_found != null) {
            // Fragment already has data and required fields, hide the empty-state texts
            showroom_found.setVisibility(View.GONE);
            txt_noshowroomfound.setVisibility(View.GONE);
        }
        // Runs after the reload check, so a missing tag or flag always ends with a move to the
        // home mints screen.
        if (ShowroomTag == null || isPrivateMint == null) {
            ComanMethods.gotoHomeMints(getActivity());
        }

        try {
            // The flag is set back to "no" before acting, so the pop happens once; with a stored
            // back tag that showroom is opened after the pop, otherwise only the pop happens.
            if (SharedPreferencesData.getShowroomDeleteoredit(getActivity()).equalsIgnoreCase("yes")) {
                SharedPreferencesData.setShowroomDeleteoredit(getActivity(), "no");
                if (!SharedPreferencesData.getShowroomTag_back(getActivity()).equalsIgnoreCase("")) {
                    fragmentManager.popBackStack();
                    ComanMethods.gotoParticularShowroom(getActivity(), SharedPreferencesData.getShowroomTag_back(getActivity()));
                } else {
                    fragmentManager.popBackStack();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reloads the header only when a tag is known and shows the name already held, which the new
     * header reply may replace.
     */
    private void refreshHeader() {
        if (ShowroomTag != null) {
            loadheadr(ShowroomTag);
            if (textActionbarShowroomName != null && showroomname != null) {
                textActionbarShowroomName.setText(showroomname);
            }
        }
    }
    /**
     * Pairs with the registration in onResume so the receiver is not left registered while the
     * fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
    }
    /**
     * Restores the shared UI state that this screen changed and drops its ViewModel.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the store removes MintsViewModals and its list, so the next view creation
        // starts with an empty list and loads page 1.
        getViewModelStore().clear();
        // The floating menu is hidden again when the search screen is open, because InitCreate
        // made it visible.
        if (NewSearchFeature.issearchOpen) {
            mainActivity.hideshowFlaotingMenu(View.GONE);
        }
        ComanMethods.Visiblebottomandfloat(getActivity());
        // Passes true back to the video state holders that checkMintdetailVideoPlay set to false
        // when this screen opened.
        if (Home_SingleColumnMintsList.videoState != null) {
            Home_SingleColumnMintsList.videoState.VideoState(true);
        }
        if (SingleColumnMintsList.videoState != null) {
            SingleColumnMintsList.videoState.VideoState(true);
        }
    }
}
