/*
 * Shows a vertically scrolling, single-column list of mints for many entry points, with a sticky
 * header, paging, video autoplay and a per-mint action menu. The list lives in
 * MintsViewModals.getDetailedMintList(): the adapter reads it directly (or holds a one-item copy
 * in DiscoverDoubleMints mode), and every action edits it in place before raising the view model's
 * notify flag. The mintType string picks the header layout, the request URL and the request tag,
 * and response() dispatches on that tag to choose a parser. Scroll callbacks drive three loops:
 * onLoadMore pages through apicall, onScrolled redraws the header through headerview, and the idle
 * state restarts videoPlay. The static videoState and followUpdate fields give other code the
 * latest instance, so it can push visibility and follow changes into it.
 */
package com.brimeria.mints;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.grabner.circleprogress.CircleProgressView;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.brimeria.MainActivity;
import com.brimeria.MintShowApplication;
import com.brimeria.R;
import com.brimeria.add_mint_showroom.create_showroom.AddEditShowroom;
import com.brimeria.complimint.ComplimintPopup;
import com.brimeria.database.MintShowDB;
import com.brimeria.dialogs.BlockReportDialog;
import com.brimeria.dialogs.CancelDialogAddMint;
import com.brimeria.dialogs.GuestAccessDialog;
import com.brimeria.gamification_pop.MintStreakCoachtipPopUp;
import com.brimeria.global_search.Global_search_Mints;
import com.brimeria.interfaces.FollowUpdate;
import com.brimeria.interfaces.OnhandleListener;
import com.brimeria.interfaces.VideoState;
import com.brimeria.invite_and_share.mint_showroom_share.Mint_Showroom_External_Share;
import com.brimeria.invite_and_share.mint_showroom_share.Mint_Showroom_Internal_Share;
import com.brimeria.mints.adapters.MintDetailAdapter_two;
import com.brimeria.mints.videoplayer.CommonPlayer;
import com.brimeria.models.Detailed_Mint_list;
import com.brimeria.models.star_showrooms;
import com.brimeria.profile.StrckDisplay;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.CommonStyle;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.EndlessRecyclerViewScrollListener;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.utils.UserProfileInformation;
import com.brimeria.view_modals.MintsViewModals;
import com.brimeria.view_modals.UpliftViewModals;
import com.brimeria.web_apis.GetStreamAPICalls;
import com.brimeria.web_apis.HttpUrls;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import im.ene.lab.toro.widget.ToroVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that is its own click listener, network response handler, video visibility listener and
 * follow listener, so all four kinds of event act on the same shared list and header state. Build
 * it through newInstance, because onViewCreated expects mintType, the view models and the start
 * position to be set before the view exists.
 */
public class SingleColumnMintsList extends Fragment implements View.OnClickListener, MintShowResponseHandler, VideoState, FollowUpdate
{
    /**
     * Assigned to this in createView, so it refers to the fragment whose view was created most
     * recently; callers use it to report visibility, which VideoState turns into a pause or a
     * resume.
     */
    public static VideoState videoState;
    /**
     * Assigned to this in createView; callers reach mintFollowUpdate through it to copy a follow
     * change into every matching mint and redraw the header and rows.
     */
    public static FollowUpdate followUpdate;
    private RecyclerView mStickyListview;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Built in createView and null before then, which is why notifyDatachange, the view-model
     * observer and the delayed refresh after a follow tap all check it first.
     */
    public MintDetailAdapter_two adapter;
    /**
     * Index in the shared list to open at. In DiscoverDoubleMints mode it also identifies the
     * single mint shown, because the adapter then holds a one-item copy while videoPlay and
     * onScrolled keep using this index.
     */
    private int mint_position = 0;
    /**
     * mintType picks the layout, URL and parser, and a null value makes the fragment pop itself.
     * hashTagUserId means different things per mode: hashtag text, the profile user id, the mint
     * id for ACTIVITY_SINGLE_MINT and DeepLinking, or, after Initial, the showroom tag. An empty
     * isShowroomMember skips the private-showroom check in response().
     */
    public String mintType = "", hashTagUserId, showroomid = "", ShowroomTag, userCanAccess = "", privacySettings = "", isShowroomMember = "";
    private String showroomName;
    /**
     * layoutProgress covers a first-page load, bottom_pb_layout shows while later pages load;
     * response() and the no-URL exit of apicall hide both.
     */
    private LinearLayout layoutProgress, bottom_pb_layout, layoutHeader;
    /**
     * is_mintloading blocks overlapping page requests from onLoadMore until response() or
     * apicall's early return clears it; isDragCall remembers whether the last request came from
     * pull-to-refresh and is handed to parseMints; is_moreclick drops header-menu taps for 2 s
     * after one is accepted.
     */
    private boolean is_mintloading = false, isDragCall = false, isHashTagBackActive = false, is_moreclick = false;
    /**
     * Parsed from member_count in the showroom header reply and passed to the member list when the
     * button reads MANAGE.
     */
    private int memberCount;
    /**
     * previlAccess keeps the privileges_access JSON array as text and is checked with
     * CommanFun.checkAccessAvailable for all, edit and remove_mint; it stays null when the key is
     * missing. The two streak strings belong to whichever mint headerview drew last.
     */
    private String previlAccess, user_streak_suffix = "", is_user_in_mint_streak = "";
    private CardView mint_not_available, swipecradview;
    private TextView end_of_page, titleName, show_title, mint_noavail_txt, username;
    private TextView time, category, location, follow_unfollow, textviewJoinUnJOin, member_count_global;
    public TextView mint_streak_txt_t, mint_streak_txt_last_t;
    private View divider, top_ora_view;
    private ImageView share_icon, invite_icon, lock_icon, signature_icon, more_t;
    private ImageView back, arrow, streak_icon_t, appswitch_close_ic, colapse_ic, single_pane, dual_pane;
    private CircleProgressView profileHeaderCircleView;
    private RelativeLayout home_header;
    private LinearLayout colapse_linear, moneyceo_lay, yaac_ic_lay;
    private SimpleDraweeView profile_image;
    private FrameLayout profileFramImage, header_back;
    /**
     * Created in createView and stopped in onDestroyView.
     */
    private RequestQueue queue;
    /**
     * Logs a deletion once the server confirms it in deleteMyMint.
     */
    MixPanelEvents event;
    private MainActivity mainActivity;
    MintShowDB myshowDB, mintShowDB;
    /**
     * Full display width and height in pixels, read in createView and passed to the adapter and to
     * the mint menu dialog.
     */
    private int dialogwidth, dialogheight;
    /**
     * Round avatar settings for the header image: the default user picture is shown while loading,
     * for an empty URI and on failure, and loaded images are cached in memory and on disk.
     */
    private DisplayImageOptions options1;
    /**
     * Index headerview drew last; mintFollowUpdate and userBlockApiCall redraw this position after
     * changing follow flags.
     */
    public int header_pos = 0;
    /**
     * Draws the zone ring around avatars and the streak row in the header, both here and in
     * setProfiledata.
     */
    private StrckDisplay mStrckDisplay;
    private RelativeLayout new_update;
    /**
     * Refreshed from preferences each time showMintMenu runs and compared there with the mint's
     * owner to decide on the remove-from-showroom row.
     */
    String logedInUserId;
    /**
     * Read once in createView; apicall compares it with hashTagUserId to tell the user's own
     * profile from someone else's.
     */
    private String logedInuserId;
    /**
     * The activity's support manager, taken in createView; CheckMints, the header back button and
     * private-showroom redirects pop from it.
     */
    private FragmentManager fragmentManager;
    /**
     * Video view that videoPlay last started, or null; the scroll, pause, resume and mute paths
     * test it before calling into commonPlayer.
     */
    ToroVideoView current_videoview;
    /**
     * Player built by the latest videoPlay call for a video row, including calls that measured the
     * row and chose not to start it.
     */
    CommonPlayer commonPlayer;
    /**
     * Position of the video last started; ResumeVideo retries it, and deleting, muting or
     * reporting the mint at this index triggers CheckVideoPlay.
     */
    public int current_play_pos = 0;
    private MintsViewModals mintsViewModals;
    private UpliftViewModals upliftViewModals;
    /**
     * Kept in a field because the confirm and cancel listeners dismiss it and userBlockApiCall
     * reuses it to show the blocked notice.
     */
    private BlockReportDialog blockReportDialog;
    private MintStreakCoachtipPopUp mintStreakCoachtipPopUp;


    /**
     * Host activity captured in createView; menu handlers use it for guest checks, dialogs and
     * preferences.
     */
    private Activity activity;
    /**
     * Slide animations for header_back between 0 and the top-tab height, built in createView.
     */
    public AnimatorSet animSetHideTop, animSetShowTop;

    /**
     * Bound in loadheadr and shown by ForShowroom, so it is only set in ShowroomDoubleMinte mode.
     */
    LinearLayout join_linear;

    /**
     * Stores the arguments straight into fields rather than an arguments bundle. mintsViewModals
     * may be null, in which case Initial gets one scoped to this fragment; upliftViewModals may be
     * null, and the calls made on it here sit behind null checks. For the two showroom modes
     * hashTagUserId must hold a tag and a name separated by a vertical bar.
     */
    public static SingleColumnMintsList newInstance(MintsViewModals mintsViewModals, int mint_position, String mintType, String hashTagUserId, UpliftViewModals upliftViewModals, String isShowroomMember) {
        SingleColumnMintsList fragmentProfile = new SingleColumnMintsList();
        fragmentProfile.mintsViewModals = mintsViewModals;
        fragmentProfile.mint_position = mint_position;
        fragmentProfile.mintType = mintType;
        fragmentProfile.hashTagUserId = hashTagUserId;
        fragmentProfile.upliftViewModals = upliftViewModals;
        fragmentProfile.isShowroomMember =isShowroomMember;
        return fragmentProfile;
    }

    /**
     * Only inflates the layout; binding waits for onViewCreated so the fragment can bail out there
     * when mintType is null.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.single_column_mints, container, false);
    }

    /**
     * Order matters: Initial must split the showroom argument before createView, because the
     * header setup reads showroomName and loadheadr reads ShowroomTag; the observer comes last,
     * once the adapter exists.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // No mode was given, so the fragment removes itself instead of binding any view.
        if (mintType == null) {
            getActivity().getSupportFragmentManager().popBackStack();
        } else {
            // The cast fails unless the host is MainActivity; createView, onScrolled and
            // onDestroyView call its bottom-tab and floating-menu methods.
            mainActivity=(MainActivity) getActivity();
            Initial();
            createView(view);
            // The observer is tied to this view's lifecycle, so it is removed when the view is
            // destroyed. The flag is reset before notifying so each request refreshes the list
            // only once.
            mintsViewModals.isMintsNeedToNotify().observe(getViewLifecycleOwner(), needToNotify -> {
                if (adapter != null && needToNotify) {
                    mintsViewModals.setIsMintsNeedToNotify(false);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Completes what newInstance leaves open: a view model when none was passed, and the showroom
     * tag and name for the two showroom modes.
     */
    private void Initial() {
        if (mintsViewModals == null) {
            mintsViewModals = new ViewModelProvider(this).get(MintsViewModals.class);
        }
        // Example: "travel|Travel Club" sets hashTagUserId and ShowroomTag to "travel" and
        // showroomName to "Travel Club". A value without the bar splits into one element, so s[1]
        // throws ArrayIndexOutOfBoundsException.
        if (mintType.equalsIgnoreCase("ShowroomDoubleMinte") || mintType.equalsIgnoreCase("SignatureShowroom")) {
            String s[] = hashTagUserId.split("\\|");
            hashTagUserId = ShowroomTag = s[0];
            showroomName = s[1];
        }
        mStrckDisplay = new StrckDisplay();
    }

    /**
     * Binds every view, wires the listeners and starts loading, once per created view. Its order
     * carries weight: makeHeaderContentAsperTheDetail and the adapter need the views and display
     * size found before them, and the first requests go out only at the end.
     */
    private void createView(@NonNull View view) {
        activity = getActivity();
        myshowDB = new MintShowDB(getActivity());
        event = new MixPanelEvents(getActivity());
        queue = Volley.newRequestQueue(getActivity());
        // The host must implement OnhandleListener or this cast throws ClassCastException;
        // ongetEvent is called once per created view.
        onhandleListener = (OnhandleListener) getActivity();
        onhandleListener.ongetEvent();
        // Opening this screen makes the floating menu and bottom tabs visible; the second argument
        // is passed through as given.
        mainActivity.hideshowFlaotingMenu(View.VISIBLE);
        mainActivity.showhidebottomtabs(View.VISIBLE,30);
        ComanMethods.Visiblebottomandfloat(getActivity());
        // prefs is first assigned here, and apicall, setMuteUser, setMuteMint and deleteMyMint
        // read it, so none of them may run before createView. A missing user id reads as an empty
        // string.
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        logedInuserId = prefs.getString("user_id", "");
        // From here on, callbacks sent through the two statics and through responseHandler reach
        // this instance.
        videoState = this;
        followUpdate = this;
        requestHandler = new MintShowRequestHandler();
        responseHandler = this;
        header_back = view.findViewById(R.id.header_back);
        // The dimension is kept as a float in topTabHeight and cast to int pixels for both
        // animations.
        topTabHeight = (int) getResources().getDimension(R.dimen.detailpage_top_height);
        animSetHideTop = ComanMethods.initAnimationObject(header_back, (int) topTabHeight, 0);
        animSetShowTop = ComanMethods.initAnimationObject(header_back, 0, (int) topTabHeight);

        // app_logged_user decides ownership in headerview and showMintMenu, for example showing
        // You instead of a name and hiding the follow button.
        app_logged_user = SharedPreferencesData.getUserId(activity);
        mintStreakCoachtipPopUp = new MintStreakCoachtipPopUp();
        // Placeholders for loading, empty URI and failure are the same default picture, so a
        // missing avatar looks like one still loading.
        options1 = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.defaul_user_img)
                .showImageOnFail(R.drawable.defaul_user_img)
                .showImageOnLoading(R.drawable.defaul_user_img)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new CircleBitmapDisplayer(Color.TRANSPARENT, 0))
                .build();
        // Hidden until headerview finds at least one item to show.
        header_rela = view.findViewById(R.id.header_rela);
        header_rela.setVisibility(View.GONE);
        top_ora_view = view.findViewById(R.id.top_ora_view);
        category = view.findViewById(R.id.category_text);
        location = view.findViewById(R.id.location_text);
        divider = view.findViewById(R.id.view5);
        username_t = view.findViewById(R.id.user_name);
        userProfileImg = view.findViewById(R.id.user_image);
        time = view.findViewById(R.id.time);
        follow_unfollow = view.findViewById(R.id.follow);
        back = view.findViewById(R.id.back);
        mint_streak_txt_t = view.findViewById(R.id.mint_streak_txt);
        mint_streak_txt_power_t = view.findViewById(R.id.mint_streak_txt_power);
        mint_streak_txt_last_t = view.findViewById(R.id.mint_streak_txt_last);
        streak_icon_t = view.findViewById(R.id.streak_icon);
        mint_streak_layy = view.findViewById(R.id.mint_streak_lay);
        weekly_gold_image = view.findViewById(R.id.weekly_gold_image);
        circleView = view.findViewById(R.id.circleView);
        more_t = view.findViewById(R.id.more);
        CommonStyle.mintDetailHeaderStyle(activity, category, location, divider, username_t, time, follow_unfollow, mint_streak_txt_t, mint_streak_txt_last_t);
        // Vertical linear layout; the same LinearLayoutManager is handed to the endless-scroll
        // listener so it can count items and find the first visible row.
        mStickyListview = view.findViewById(R.id.sticky_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mStickyListview.setLayoutManager(layoutManager);
        mStickyListview.setHasFixedSize(true);
        mStickyListview.smoothScrollToPosition(0);
        mStickyListview.setNestedScrollingEnabled(false);
        new_update = view.findViewById(R.id.new_update);
        new_update.setVisibility(View.GONE);
        swipecradview = view.findViewById(R.id.swipe_card_view);
        swipecradview.setVisibility(View.GONE);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.loader_orange);
        swipeRefreshLayout.setRefreshing(false);

        layoutProgress = view.findViewById(R.id.layoutProgress);
        layoutProgress.setVisibility(View.GONE);
        bottom_pb_layout = view.findViewById(R.id.bottom_pb_layout);
        mint_not_available = view.findViewById(R.id.mint_not_available);
        end_of_page = view.findViewById(R.id.end_of_page);
        end_of_page.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        mint_noavail_txt = view.findViewById(R.id.mint_noavail_txt);
        mint_noavail_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));

        titleName = view.findViewById(R.id.profile_title);
        show_title = view.findViewById(R.id.show_title);
        titleName.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        show_title.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        show_title.setVisibility(View.GONE);
        ComanMethods.setTypefaceHeader(getActivity(), titleName);
        username = view.findViewById(R.id.textname);
        username.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        imagesettings = view.findViewById(R.id.settings);
        imagesettings.setOnClickListener(this);
        imageBack = view.findViewById(R.id.imageBack);
        imageBack.setOnClickListener(this);
        arrow = view.findViewById(R.id.arrow);
        profileHeaderCircleView = view.findViewById(R.id.profileHeaderCircleView);
        profile_image = view.findViewById(R.id.profile_image);
        profileFramImage = view.findViewById(R.id.profileFramImage);
        home_header = view.findViewById(R.id.layouttop);
        layoutHeader = view.findViewById(R.id.layoutHeader);
        signature_icon = view.findViewById(R.id.signature_icon);
        layoutHeader.setOnClickListener(this);

        colapse_ic = view.findViewById(R.id.colapse_ic);
        appswitch_close_ic = view.findViewById(R.id.appswitch_close_ic);
        colapse_linear = view.findViewById(R.id.colapse_linear);
        moneyceo_lay = view.findViewById(R.id.moneyceo_lay);
        yaac_ic_lay = view.findViewById(R.id.yaac_ic_lay);
        single_pane = view.findViewById(R.id.single_pane);
        dual_pane = view.findViewById(R.id.dual_pane);
        colapse_ic.setVisibility(View.GONE);

        dual_pane.setOnClickListener(this);
        colapse_ic.setOnClickListener(this);
        appswitch_close_ic.setOnClickListener(this);
        moneyceo_lay.setOnClickListener(this);
        yaac_ic_lay.setOnClickListener(this);

        // Runs after the header views are bound and after Initial set showroomName, because it
        // writes titles, widths and visibilities into them.
        makeHeaderContentAsperTheDetail();
        // getDefaultDisplay().getWidth() and getHeight() give the whole display in pixels; the
        // adapter and the menu dialog size themselves from these.
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        dialogwidth = wm.getDefaultDisplay().getWidth();
        dialogheight = wm.getDefaultDisplay().getHeight();
        fragmentManager = ((AppCompatActivity) getActivity()).getSupportFragmentManager();
        // Videos start muted when the media volume reads 0 and unmuted otherwise; the flag goes to
        // every CommonPlayer built in videoPlay.
        if (ComanMethods.checkDeviceVolume(activity)==0){
            boolVideoMuteUnmute=true;
        }else {
            boolVideoMuteUnmute=false;
        }
        // Discover mode gives the adapter a new one-item list, e.g. mint_position 4 gives
        // [list[4]] at row 0, so later edits to the shared list do not change its rows. Every
        // other mode passes the shared list itself, so an edit there shows as soon as the adapter
        // is notified.
        if (mintType.equalsIgnoreCase("DiscoverDoubleMints")) {
            ArrayList<Detailed_Mint_list> detailed_mint_lists = new ArrayList<>();
            detailed_mint_lists.add(mintsViewModals.getDetailedMintList().get(mint_position));
            adapter = new MintDetailAdapter_two(getActivity(), detailed_mint_lists, dialogwidth, dialogheight, fragmentManager, mintType, mint_position, hashTagUserId, this, null, "NOTHOME",mintsViewModals,upliftViewModals);
        } else {
            adapter = new MintDetailAdapter_two(getActivity(), mintsViewModals.getDetailedMintList(), dialogwidth, dialogheight, fragmentManager, mintType, mint_position, hashTagUserId, this, null, "NOTHOME",mintsViewModals,upliftViewModals);
        }
        mStickyListview.setAdapter(adapter);
        // Jumps to the opened mint without animation.
        mStickyListview.scrollToPosition(mint_position);
        // Autoplay waits 2000 ms so the rows are laid out when videoPlay measures how much of a
        // row is visible. Discover mode passes row 0, its only row, while others pass
        // mint_position; nothing plays when the shared list is empty.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mintsViewModals.getDetailedMintList().size() > 0) {
                    if (mintType.equalsIgnoreCase("DiscoverDoubleMints")) {
                        videoPlay(0, 0);
                    } else {
                        videoPlay(mint_position, 1);
                    }
                }
            }
        }, 2000);
        // Only the paged modes fetch more; the single-mint, discover and deep-link views hide the
        // bottom spinner instead. The next page number and the last-page flag come from the view
        // model, and is_mintloading stops a second request while one is in flight.
        mStickyListview.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (!mintType.equalsIgnoreCase("ACTIVITY_SINGLE_MINT") && !mintType.equalsIgnoreCase("DiscoverDoubleMints") && !mintType.equalsIgnoreCase("DeepLinking")) {
                    if (!is_mintloading && !mintsViewModals.getLastPage()) {
                        try {
                            apicall(mintsViewModals.getPageNumber(), false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    bottom_pb_layout.setVisibility(View.GONE);
                }
            }

            // When scrolling stops, a playing video is paused and forgotten if under 30 percent of
            // it shows; e.g. a video 25 percent visible is paused and videoPlay then looks from
            // the first visible row for a video over 70 percent visible. With nothing playing,
            // playback is tried from the first visible row.
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        LinearLayoutManager layoutManager2 = (LinearLayoutManager) mStickyListview.getLayoutManager();
                        int pos = layoutManager2.findFirstVisibleItemPosition();
                        // findFirstVisibleItemPosition returns -1 when no row is laid out, which
                        // skips both paths.
                        if (pos >= 0) {
                            if (current_videoview != null && current_videoview.isPlaying()) {
                                int percent = CommanFun.getVisibilityPercents(current_videoview);
                                if (percent < 30 || percent > 100) {
                                    commonPlayer.pauseVideoPlay();
                                    current_videoview = null;
                                    CommanFun.single_currentVideoPlayed =false;
                                    CommanFun.single_videoPause =true;
                                    videoPlay(pos, 2);
                                }
                            } else {
                                CommanFun.single_currentVideoPlayed =false;
                                CommanFun.single_videoPause =true;
                                videoPlay(pos, 3);
                            }
                        }
                        break;
                }
            }

            // Runs on every scroll step, so the header follows the mint at the top of the list, or
            // mint_position in discover mode where the list has one row.
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mintType.equalsIgnoreCase("DiscoverDoubleMints")) {
                    header_sscroll_position = mint_position;
                } else {
                    header_sscroll_position = layoutManager.findFirstVisibleItemPosition();
                }
                header_rela.setVisibility(View.GONE);
                headerview(header_sscroll_position, 1);

                // Any upward step (negative dy) may show the bottom tabs and floating menu; a
                // downward step hides them only when dy is 21 to 25 or above 300, so dy = 100
                // changes nothing. Each call is guarded by the activity's matching state getter.
                if ((dy < -20 && dy > -26) || dy < 0) {
                    if (!mainActivity.getbottomhidenstate()) {
                        mainActivity.showhidebottomtabs(View.VISIBLE,31);
                    }
                    if (!mainActivity.getFloatHidenStatus()) {
                        mainActivity.floatShowAnimation();
                    }
                } else if ((dy > 20 && dy < 26) || dy > 300) {
                    if (mainActivity.getbottomhidenstate()) {
                        mainActivity.showhidebottomtabs(View.GONE,32);
                    }
                    if (mainActivity.getFloatHidenStatus()) {
                        mainActivity.floatHideAnimation();
                    }
                }

            }
        });

        // Modes with a fixed set of mints (discover, deep link, hashtag) just cancel the spinner.
        // Others pause the video and reload page 1 as a drag call, so the full-screen progress
        // stays hidden and parseMints later receives isDragCall true.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mintType.equalsIgnoreCase("DiscoverDoubleMints") || mintType.equalsIgnoreCase("DeepLinking") || mintType.equalsIgnoreCase("HASHTAG_MINTS")) {
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    PauseVideo();
                    swipeRefreshLayout.setRefreshing(true);
                    // bringToFront raises the swipe layout above its siblings so the spinner is
                    // drawn over the header views.
                    swipeRefreshLayout.bringToFront();
                    apicall(1, true);
                }
            }
        });

        // Profile modes fetch the owner's details; the reply is tagged PROFILE_DETAILS and handled
        // by setProfiledata.
        if (mintType!= null && (mintType.equalsIgnoreCase("ProfileSingleMintsList") || mintType.equalsIgnoreCase("OtherUserProfileMints"))) {
            String url = "https://api.backend.example/auth/stage-user-details?user_id=" + hashTagUserId + "&service_type=microservice";
            requestHandler.getRequestWithHeader(url, "PROFILE_DETAILS", getActivity(), responseHandler, 1);
        }
        // These modes request page 1 right away; the other modes show what the shared list already
        // holds until paging or a refresh runs.
        if (mintType!=null && (mintType.equalsIgnoreCase("ACTIVITY_SINGLE_MINT") || mintType.equalsIgnoreCase("HASHTAG_MINTS") || mintType.equalsIgnoreCase("DeepLinking"))) {
            apicall(1, false);
        }

        // The showroom header with its join, share, invite and lock controls is loaded only for
        // ShowroomDoubleMinte, not for SignatureShowroom.
        if (mintType!= null && (mintType.equalsIgnoreCase("ShowroomDoubleMinte"))) {
            loadheadr(view, ShowroomTag);
        }
        // This runs after makeHeaderContentAsperTheDetail and overrides the settings visibility it
        // set, showing the button only when hashTagUserId equals the logged-in user id.
        if (prefs.getString("user_id", "").equalsIgnoreCase(hashTagUserId)) {
            imagesettings.setVisibility(View.VISIBLE);
        } else {
            imagesettings.setVisibility(View.GONE);
        }
    }

    /**
     * Called after the list changes. In discover mode the screen shows one mint, so deleting,
     * muting or reporting it pops the fragment, and muting its user pops too unless setMuteUser
     * found the shown mint pinned, since pinned mints survive that mute. Other modes show the
     * not-available card when the list is now empty, else redraw the header for pos; exceptions
     * are printed.
     */
    public void CheckMints(int pos, String type) {
        try {
            if (mintType.equalsIgnoreCase("DiscoverDoubleMints") && type.equalsIgnoreCase("muteUser")) {
                if (!shownMintPinned) {
                    fragmentManager.popBackStack();
                }
            } else if (mintType.equalsIgnoreCase("DiscoverDoubleMints") && (type.equalsIgnoreCase("delete") || type.equalsIgnoreCase("muteMint") || type.equalsIgnoreCase("report"))) {
                fragmentManager.popBackStack();
            } else {
                if (mintsViewModals.getDetailedMintList().isEmpty()) {
                    mint_not_available.setVisibility(View.VISIBLE);
                    header_rela.setVisibility(View.GONE);
                } else {
                    headerview(pos, 3);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the header widgets from mintType alone. HomeSingleMintsList shows the home header with
     * the app switcher collapsed; hashtag and showroom modes show a back button and a title with
     * fixed widths of 250, 130 and 160 dp; profile modes show the user's name, avatar and
     * settings. A type matching no branch keeps the layout's defaults for the inner widgets.
     */
    private void makeHeaderContentAsperTheDetail() {
        if (mintType!= null) {
            if (mintType.equalsIgnoreCase("HomeSingleMintsList")) {
                home_header.setVisibility(View.VISIBLE);
                colapse_ic.setVisibility(View.VISIBLE);
                colapse_linear.setVisibility(View.GONE);
                single_pane.setVisibility(View.GONE);
                dual_pane.setVisibility(View.VISIBLE);

            } else {
                home_header.setVisibility(View.GONE);
            }

            // Home and search hide the inner title bar completely; every other mode falls to the
            // chain below.
            if (mintType.equalsIgnoreCase("HomeSingleMintsList") || mintType.equalsIgnoreCase("SearchMints")) {
                layoutHeader.setVisibility(View.GONE);
                signature_icon.setVisibility(View.GONE);
                show_title.setVisibility(View.GONE);
            } else {
                if (mintType.equalsIgnoreCase("HASHTAG_MINTS")) {

                    imageBack.setVisibility(View.VISIBLE);
                    layoutHeader.setVisibility(View.VISIBLE);
                    titleName.setVisibility(View.VISIBLE);
                    username.setVisibility(View.GONE);
                    profileFramImage.setVisibility(View.GONE);
                    imagesettings.setVisibility(View.GONE);
                    titleName.getLayoutParams().width = ComanMethods.dpToPx(250, getActivity());
                    // e.g. hashTagUserId "travel" shows "#travel".
                    titleName.setText("#" + hashTagUserId); //hashtag
                    signature_icon.setVisibility(View.GONE);
                    show_title.setVisibility(View.GONE);

                } else if (mintType.equalsIgnoreCase("ACTIVITY_SINGLE_MINT") || mintType.equalsIgnoreCase("DiscoverDoubleMints")) {

                    layoutHeader.setVisibility(View.GONE);
                    signature_icon.setVisibility(View.GONE);
                    show_title.setVisibility(View.GONE);

                } else {
                    if (mintType.equalsIgnoreCase("ProfileSingleMintsList") || mintType.equalsIgnoreCase("OtherUserProfileMints")) {

                        signature_icon.setVisibility(View.GONE);
                        imageBack.setVisibility(View.GONE);
                        layoutHeader.setVisibility(View.VISIBLE);
                        titleName.setVisibility(View.GONE);
                        username.setVisibility(View.VISIBLE);
                        profileFramImage.setVisibility(View.VISIBLE);
                        imagesettings.setVisibility(View.VISIBLE);
                        show_title.setVisibility(View.GONE);

                    } else {
                        if (mintType.equalsIgnoreCase("ShowroomDoubleMinte")) {

                            signature_icon.setVisibility(View.GONE);
                            imageBack.setVisibility(View.VISIBLE);
                            layoutHeader.setVisibility(View.VISIBLE);
                            titleName.setVisibility(View.GONE);
                            show_title.setVisibility(View.VISIBLE);
                            username.setVisibility(View.GONE);
                            profileFramImage.setVisibility(View.GONE);
                            profile_image.setVisibility(View.GONE);
                            imagesettings.setVisibility(View.GONE);
                            // The width is set in pixels converted from 130 dp before the name is
                            // written.
                            show_title.getLayoutParams().width = ComanMethods.dpToPx(130, getActivity());
                            show_title.setText("" + showroomName);

                        } else {
                            if (mintType.equalsIgnoreCase("SignatureShowroom")) {

                                signature_icon.setVisibility(View.VISIBLE);
                                layoutHeader.setVisibility(View.VISIBLE);
                                imageBack.setVisibility(View.VISIBLE);
                                username.setVisibility(View.GONE);
                                profileFramImage.setVisibility(View.GONE);
                                imagesettings.setVisibility(View.GONE);
                                show_title.setVisibility(View.GONE);
                                titleName.getLayoutParams().width = ComanMethods.dpToPx(160, getActivity());
                                titleName.setVisibility(View.VISIBLE);
                                titleName.setText("" + showroomName);

                            } else if (mintType.equalsIgnoreCase("DeepLinking")) {

                                signature_icon.setVisibility(View.GONE);
                                layoutHeader.setVisibility(View.GONE);
                                show_title.setVisibility(View.GONE);

                            } else if (mintType.equalsIgnoreCase("Notification")) {

                                signature_icon.setVisibility(View.GONE);
                                layoutHeader.setVisibility(View.GONE);
                                show_title.setVisibility(View.GONE);

                            }
                        }
                    }
                }
            }
        } else {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Dispatches the header buttons registered in createView; ids not listed fall through with no
     * effect.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                // The usual back path raises the notify flag so the screen underneath redraws from
                // the shared list, broadcasts REFRESH_SHOWROOM through LocalBroadcastManager, pops
                // this fragment, then resumes the popup registered under the tag complimint; when
                // there is none, the null dereference is caught and printed.
                if (!isHashTagBackActive) {
                    mintsViewModals.setIsMintsNeedToNotify(true);
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(
                            new Intent("REFRESH_SHOWROOM"));
                    getActivity().getSupportFragmentManager().popBackStack();
                    try {
                        ComplimintPopup dialogFragment = (ComplimintPopup) getActivity().getSupportFragmentManager().findFragmentByTag("complimint");
                        dialogFragment.customResume();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    isHashTagBackActive = false;
                    getActivity().finish();
                }
                break;
            // The two icons toggle between the collapsed icon and the expanded app-switch row.
            case R.id.colapse_ic:
                colapse_ic.setVisibility(View.GONE);
                colapse_linear.setVisibility(View.VISIBLE);
                break;
            case R.id.appswitch_close_ic:
                colapse_ic.setVisibility(View.VISIBLE);
                colapse_linear.setVisibility(View.GONE);
                break;
            // Builds a full-screen, title-less dialog with a transparent background and the
            // keyboard hidden; showPopup then chooses which rows show.
            case R.id.settings:
                Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.FILL_PARENT);
                dialog.setContentView(R.layout.layout);
                showPopup(dialog);
                break;
            // Tries the partner app link first; if no activity can take it, startActivity throws
            // and the store page opens instead. Either way the switcher collapses back.
            case R.id.yaac_ic_lay:
                Intent yaacint = new Intent(Intent.ACTION_VIEW);
                yaacint.setData(Uri.parse("https://applink.partner.example/app"));
                yaacint.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(yaacint);
                } catch (Exception e) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.partnerapp"));
                    startActivity(i);
                }
                colapse_ic.setVisibility(View.VISIBLE);
                colapse_linear.setVisibility(View.GONE);
                break;

            // Same pattern with a custom-scheme link, which only an installed app can resolve; the
            // store page is the fallback.
            case R.id.moneyceo_lay:
                Intent moneyceoint = new Intent(Intent.ACTION_VIEW);
                moneyceoint.setData(Uri.parse("financeapp://applink"));
                moneyceoint.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(moneyceoint);
                } catch (Exception e) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.financeapp"));
                    startActivity(i);
                }
                colapse_ic.setVisibility(View.VISIBLE);
                colapse_linear.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shows the dialog before finding its rows, then hides logout, block, report and every
     * divider, so only the settings row and the tap-outside areas respond.
     */
    private void showPopup(Dialog dialog) {
        dialog.show();
        RelativeLayout layout_dialog = dialog.findViewById(R.id.layout_popup);
        RelativeLayout rela = dialog.findViewById(R.id.rela);

        TextView txt_logout = dialog.findViewById(R.id.txt_logout);
        TextView txt_setting = dialog.findViewById(R.id.txt_setting);
        TextView txt_block = dialog.findViewById(R.id.txt_block);
        TextView txt_userBlock = dialog.findViewById(R.id.userBlock);
        TextView txt_userReport = dialog.findViewById(R.id.userReport);

        View view_one = dialog.findViewById(R.id.view_one);
        View view_two = dialog.findViewById(R.id.view_two);
        View view_three = dialog.findViewById(R.id.view_three);
        View view_four = dialog.findViewById(R.id.view_four);

        txt_block.setVisibility(View.GONE);
        txt_logout.setVisibility(View.GONE);
        txt_userBlock.setVisibility(View.GONE);
        txt_userReport.setVisibility(View.GONE);

        view_one.setVisibility(View.GONE);
        view_two.setVisibility(View.GONE);
        view_three.setVisibility(View.GONE);
        view_four.setVisibility(View.GONE);

        txt_setting.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        txt_logout.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        // The confirmation belongs to the logout row hidden above; its keep button, relabelled No,
        // just closes it.
        final CancelDialogAddMint mSureLogoutDialog = new CancelDialogAddMint(getActivity());
        txt_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSureLogoutDialog.displayDialog();
                mSureLogoutDialog.edit_list_title.setText("Continue to Logout?");
                mSureLogoutDialog.edit_list_subtitle.setVisibility(View.GONE);
                mSureLogoutDialog.keep.setText("No");
                mSureLogoutDialog.yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                mSureLogoutDialog.keep.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mSureLogoutDialog.dissmisDialog();
                    }
                });
            }
        });

        // Opens the settings screen and closes this dialog.
        txt_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComanMethods.gotoSettings(getActivity(), "Settings");
                dialog.dismiss();
            }
        });

        // Tapping either the outer layout or the inner container closes the dialog.
        layout_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends one mints request for page pos and has the reply come back to response() under the tag
     * mintType, with pos echoed as current_pos. is_mintloading is set first and is cleared only by
     * response() or by the early return when no URL applies.
     */
    private void apicall(int pos, boolean is_drag_call) {
        is_mintloading = true;
        isDragCall = is_drag_call;
        // A first-page load outside a refresh shows the full-screen progress; later pages and
        // refreshes show the bottom spinner instead, except in the single-mint modes, which do not
        // page.
        if (pos == 1 && !is_drag_call) {
            layoutProgress.setVisibility(View.VISIBLE);
        } else {
            if (mintType.equalsIgnoreCase("ACTIVITY_SINGLE_MINT") || mintType.equalsIgnoreCase("DiscoverDoubleMints") || mintType.equalsIgnoreCase("DeepLinking")) {
            } else
                bottom_pb_layout.setVisibility(View.VISIBLE);
        }

        String url = "";
        // ACTIVITY_SINGLE_MINT and DeepLinking fetch one mint by id, sending hashTagUserId as
        // mint_id and no page number.
        if (mintType.equalsIgnoreCase("DeepLinking")) {
            url = "https://api.backend.example/trending/v1/" + prefs.getString("user_id", "") + "/mintdetail/?mint_id=" + hashTagUserId;
        } else if (mintType.equalsIgnoreCase("HASHTAG_MINTS")) {

            // The hashtag is inserted as stored, e.g. "travel" on page 2 sends hash_key=travel and
            // page_number=2.
            url = "https://api.backend.example/auth/hash-mint-v2?hash_key=" + hashTagUserId + "&page_number=" + pos + "&service_type=microservice";
        } else if (mintType.equalsIgnoreCase("ACTIVITY_SINGLE_MINT")) {

            url = "https://api.backend.example/trending/v1/" + prefs.getString("user_id", "") + "/mintdetail/?mint_id=" + hashTagUserId;
        } else if (mintType.equalsIgnoreCase("ProfileSingleMintsList") || mintType.equalsIgnoreCase("OtherUserProfileMints")) {

            // Own profile and another user's profile differ only in profile_user_id. From page 2
            // on, the view model's next-page id is added as next_id; e.g. user u1 viewing u7 on
            // page 2 sends user_id=u1, profile_user_id=u7, page=2 and next_id.
            if (logedInuserId.equalsIgnoreCase(hashTagUserId)) {
                if (pos == 1) {
                    url = "https://api.backend.example/auth/profile-mints-v2?user_id=" + logedInuserId + "&page=" + pos + "&service_type=microservice";
                } else {
                    url = "https://api.backend.example/auth/profile-mints-v2?user_id=" + logedInuserId + "&page=" + pos + "&next_id=" + mintsViewModals.getNextPageId() + "&service_type=microservice";
                }

            } else {
                if (pos == 1) {
                    url = "https://api.backend.example/auth/profile-mints-v2?user_id=" + logedInuserId + "&profile_user_id=" + hashTagUserId + "&page=" + pos + "&service_type=microservice";
                } else {
                    url = "https://api.backend.example/auth/profile-mints-v2?user_id=" + logedInuserId + "&profile_user_id=" + hashTagUserId + "&page=" + pos + "&next_id=" + mintsViewModals.getNextPageId() + "&service_type=microservice";
                }
            }
            Log.e("Profile_one", "ApiUrl>>>" + url);
        } else if (mintType.equalsIgnoreCase("ShowroomDoubleMinte") || mintType.equalsIgnoreCase("SignatureShowroom")) {
            // Showroom modes send the token and page under AppCommon's key names, with the tag
            // split out in Initial.
            url = "https://api.backend.example/auth/showrooms-mints?" + AppCommon.APP_TOKEN +
                    "=" + AppCommon.getAccessToken(getActivity()) + "&showroom_tag=" + hashTagUserId + "&" + AppCommon.SHOW_ROOM_PAGE_NO + "=" + pos;
        } else if (mintType.equalsIgnoreCase("SearchMints")) {
            // The query comes from Global_search_Mints.query_String and is percent-encoded by
            // Uri.encode, e.g. "red car" becomes red%20car.
            url = "https://api.backend.example/auth/search-mint-v2?" + AppCommon.APP_TOKEN + "=" + AppCommon.getAccessToken(getActivity()) + "&" + AppCommon.SHOW_ROOM_SEARCH_TEXT + "=" + Uri.encode(Global_search_Mints.query_String) + "&" + AppCommon.SHOW_ROOM_PAGE_NO + "=" + pos + "&service_type=microservice";
        }
        // mintType is the request tag, and response() uses it to pick a parser. A type with no
        // branch above leaves url empty, and then no request is sent.
        if (url.isEmpty()) {
            is_mintloading = false;
            layoutProgress.setVisibility(View.GONE);
            bottom_pb_layout.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // pos travels with the request and returns as current_pos, which parseMints receives as
        // the page number.
        requestHandler.getRequestWithHeader(url, mintType, getActivity(), responseHandler, pos);

    }

    /**
     * Receives the replies to every request this fragment sends through requestHandler, including
     * the mute, block, report, untag and notification posts; tags without a branch below only
     * parse the JSON and clear is_mintloading. Each call first clears the image caches through
     * ComanMethods and hides all three progress indicators.
     */
    @Override
    public void response(String response, String s1, int current_pos) {
        ComanMethods.clearMeroyGlide(getActivity());
        ComanMethods.clearCacheGlide(getActivity());
        layoutProgress.setVisibility(View.GONE);
        bottom_pb_layout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        header_rela.bringToFront();
        // The showroom header reply is not a page of mints, so it goes to ForShowroom without
        // touching is_mintloading.
        if (s1.equalsIgnoreCase("ShowroomHeader")) {
            ForShowroom(response);
        } else {
            is_mintloading = false;
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Hashtag replies go to parseHashMints together with the shared list, the view
                // model and the user id.
                if (s1.equalsIgnoreCase("HASHTAG_MINTS")) {
                    ComanMethods.parseHashMints(jsonObject, mintsViewModals.getDetailedMintList(), getActivity(), mintsViewModals, SharedPreferencesData.getUserId(getActivity()));
                } else if (s1.equalsIgnoreCase("ACTIVITY_SINGLE_MINT")) {
                    // A StatusMsg of "No more mints" shows the not-available card and hides the
                    // header instead of parsing.
                    String status = jsonObject.getString("StatusMsg");
                    if (status.equalsIgnoreCase("No more mints")) {
                        mint_not_available.setVisibility(View.VISIBLE);
                        header_rela.setVisibility(View.GONE);
                    } else if(!isShowroomMember.equalsIgnoreCase("") && !isShowroomMember.equalsIgnoreCase("yes")){
                        if (jsonObject.getJSONObject("feeds").getString("is_private_showroom_mint").equalsIgnoreCase("Yes")
                                && jsonObject.getJSONObject("feeds").getString("is_showroom_member").equalsIgnoreCase("No")
                                && !jsonObject.getJSONObject("feeds").getString("showroom_name").isEmpty()){
                            String s = jsonObject.getJSONObject("feeds").getString("showroom_name");
                            fragmentManager.popBackStack();
                            ComanMethods.gotoParticularShowroomForPrivate(getActivity(),s);

                        } else {
                            mintsViewModals.getDetailedMintList().clear();
                            ComanMethods.parseSingleMint(jsonObject, mintsViewModals.getDetailedMintList(), getActivity(),mintsViewModals, SharedPreferencesData.getUserId(getActivity()));
                        }
                    } else {
                        mintsViewModals.getDetailedMintList().clear();
                        ComanMethods.parseSingleMint(jsonObject, mintsViewModals.getDetailedMintList(), getActivity(),mintsViewModals, SharedPreferencesData.getUserId(getActivity()));
                    }
                } else if (s1.equalsIgnoreCase("DeepLinking")) {
                    // Deep links run the private-showroom check on every found mint, whatever
                    // isShowroomMember holds and without requiring a non-empty showroom_name.
                    String status = jsonObject.getString("StatusMsg");
                    if (status.equalsIgnoreCase("No more mints")) {
                        mint_not_available.setVisibility(View.VISIBLE);
                        header_rela.setVisibility(View.GONE);
                    } else {

                        if (jsonObject.getJSONObject("feeds").getString("is_private_showroom_mint").equalsIgnoreCase("Yes")&&
                                jsonObject.getJSONObject("feeds").getString("is_showroom_member").equalsIgnoreCase("No")     ){
                            String s = jsonObject.getJSONObject("feeds").getString("showroom_name");
                            fragmentManager.popBackStack();
                            ComanMethods.gotoParticularShowroomForPrivate(getActivity(),s);
                        }else {
                            mintsViewModals.getDetailedMintList().clear();
                            ComanMethods.parseSingleMint(jsonObject, mintsViewModals.getDetailedMintList(), getActivity(),mintsViewModals, SharedPreferencesData.getUserId(getActivity()));
                        }
                    }
                } else if (s1.equalsIgnoreCase("ProfileSingleMintsList") || s1.equalsIgnoreCase("OtherUserProfileMints") || s1.equalsIgnoreCase("ShowroomDoubleMinte") || s1.equalsIgnoreCase("SignatureShowroom") || s1.equalsIgnoreCase("SearchMints")) {
                    // Paged modes go to parseMints with the page number echoed by the request
                    // handler and the refresh flag of the latest request.
                    ComanMethods.parseMints(jsonObject, mintsViewModals.getDetailedMintList(), current_pos, getActivity(),"", mintsViewModals, SharedPreferencesData.getUserId(getActivity()),isDragCall);
                } else if (s1.equalsIgnoreCase("PROFILE_DETAILS")) {
                    setProfiledata(response);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every key is read before any view changes, so a reply missing any of them, including
     * streak_days, whose value is not kept, throws and leaves the header as it was. The name is
     * first and last name joined by a space, and the zone value colours the ring through
     * StrckDisplay.
     */
    private void setProfiledata(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);

            String first_name = jsonObject.getString("first_name");
            String last_name = jsonObject.getString("last_name");
            String uri = jsonObject.getString("user_thumb_image");
            jsonObject.getInt("streak_days");
            int zone = jsonObject.getInt("uplift_zone_block");
            String userid = jsonObject.getString("user_id");
            username.setVisibility(View.VISIBLE);
            username.setText(first_name + " " + last_name);
            CommanFun.imageLoader(uri,uri,profile_image);
            mStrckDisplay.setProfilezonecolor(getActivity(), profileHeaderCircleView, zone, userid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws every row; called after each local edit of the shared list.
     */
    private void notifyDatachange() {
        try {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles request code 109 only with RESULT_OK: the returned mint_text becomes the ReMint
     * message of the item at the position extra (default 0), e.g. position 3 updates list[3]. An
     * out-of-range position is caught and printed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (requestCode == 109 && resultCode == Activity.RESULT_OK) {
            String comment = data.getStringExtra("mint_text");
            data.getStringExtra("feed_id");
            int pos = data.getIntExtra("position", 0);
            try {
                mintsViewModals.getDetailedMintList().get(pos).setRe_message(comment);
                notifyDatachange();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Binds the join, invite, share and lock views before asking for the showroom by tag, because
     * ForShowroom writes to them when the reply tagged ShowroomHeader arrives.
     */
    public void loadheadr(View view, String showroomTag) {
        join_linear = (LinearLayout) view.findViewById(R.id.join_linear);
        textviewJoinUnJOin = view.findViewById(R.id.textviewJoinUnJOin);
        invite_icon = view.findViewById(R.id.invite_icon);
        share_icon = view.findViewById(R.id.share_icon);
        lock_icon = view.findViewById(R.id.lock_icon);

        lock_icon.setVisibility(View.GONE);

        String jsonUrl = "https://api.backend.example/auth/showrooms?access_token=" + AppCommon.getAccessToken(getActivity()) + "&showroom_tag=" + showroomTag;
        requestHandler.getRequestWithHeader(jsonUrl, "ShowroomHeader", activity, responseHandler, 1);
    }

    /**
     * Fills the showroom header and sets the fields showroomid, userCanAccess, privacySettings,
     * memberCount and previlAccess that JoinUnJoin and the member list use later. All required
     * keys are read with getString before any view changes, so a missing one throws and leaves the
     * lock and button as they were.
     */
    public void ForShowroom(String response) {
        join_linear.setVisibility(View.VISIBLE);
        String showroom_tag = null, showroomcreatedby_user_id = null, showroomname = null, showroomdescription = null, showroomimgsmall = null, showroomImg = null, user_name = null;
        String str_share = null, show_option = null, is_collaborator = null, is_user_joined = null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Status is compared without regard to case; any other status leaves the header
            // controls as laid out.
            if (jsonObject.getString("Status").compareToIgnoreCase("Success") == 0) {

                showroomid = jsonObject.getString("showroom_id");
                show_option = jsonObject.getString("show_option");
                jsonObject.getString("invite_settings");
                is_user_joined = jsonObject.getString("is_user_joined");
                is_collaborator = jsonObject.getString("is_collaborator");
                showroom_tag = jsonObject.getString("showroom_tag");
                showroomcreatedby_user_id = jsonObject.getString("showroom_createdby_user_id");
                user_name = jsonObject.getString("showroom_createdby_username");
                showroomname = jsonObject.getString("showroom_name");
                showroomdescription = jsonObject.getString("showroom_description");
                showroomimgsmall = jsonObject.getString("small_cover");
                showroomImg = jsonObject.getString("medium_cover");
                jsonObject.getString("privacy_type");
                jsonObject.getString("showroom_category_ids");
                jsonObject.getString("showroom_category");
                jsonObject.getString("showroom_keywords");

                userCanAccess = jsonObject.getString("user_can_access");
                privacySettings = jsonObject.getString("privacy_settings");
                // member_count arrives as text and must parse as an int, e.g. "42" gives 42;
                // anything else throws NumberFormatException, caught below.
                memberCount = Integer.parseInt(String.valueOf(Integer.parseInt(jsonObject.getString("member_count"))));
                jsonObject.getJSONArray("collab_lists").toString();
                if (jsonObject.has("privileges_access")) {
                    previlAccess = jsonObject.getJSONArray("privileges_access").toString();
                }

                // A private showroom shows the lock and limits sharing: the owner shares
                // internally and everyone else gets None. For a public showroom str_share stays
                // null and reaches the share screen as null.
                if (privacySettings.equalsIgnoreCase("on")) {
                    lock_icon.setVisibility(View.VISIBLE);
                    str_share = "None";
                    if (show_option.equalsIgnoreCase("owner") && (is_collaborator.equalsIgnoreCase("no") || is_collaborator.equalsIgnoreCase("yes")))
                        str_share = "Internal";

                } else {
                    lock_icon.setVisibility(View.GONE);
                }


                // Button label, e.g. show_option owner with is_user_joined YES shows EDIT; a
                // joined collaborator sees MANAGE unless the privileges include all or edit, then
                // EDIT; followers and everyone else see JOIN or JOINED by is_user_joined. The
                // spaces around JOIN and EDIT pad the pill, and JoinUnJoin trims them before
                // comparing.
                if (show_option.equalsIgnoreCase("follower") && is_collaborator.equalsIgnoreCase("NO")) {
                    if (is_user_joined.equalsIgnoreCase("no")) {
                        textviewJoinUnJOin.setText("  JOIN  ");
                        textviewJoinUnJOin.setCompoundDrawablePadding(0);
                        textviewJoinUnJOin.setBackgroundResource(R.drawable.btn_round);
                        textviewJoinUnJOin.setTextColor(Color.parseColor("#ffffff"));

                    } else {
                        textviewJoinUnJOin.setText("JOINED");
                        textviewJoinUnJOin.setGravity(Gravity.CENTER_HORIZONTAL);
                        textviewJoinUnJOin.setCompoundDrawablePadding(0);
                        textviewJoinUnJOin.setBackgroundResource(R.drawable.back_mint_circle);
                        textviewJoinUnJOin.setTextColor(Color.parseColor("#e16a2c"));

                    }
                } else if (show_option.equalsIgnoreCase("owner") && is_user_joined.equalsIgnoreCase("YES")) {
                    textviewJoinUnJOin.setText("   EDIT   ");
                    textviewJoinUnJOin.setCompoundDrawablePadding(0);
                    textviewJoinUnJOin.setBackgroundResource(R.drawable.btn_round);
                    textviewJoinUnJOin.setTextColor(Color.parseColor("#ffffff"));

                } else if (is_collaborator.equalsIgnoreCase("YES") && is_user_joined.equalsIgnoreCase("YES")) {
                    if (!CommanFun.checkAccessAvailable(previlAccess, "all") &&
                            !CommanFun.checkAccessAvailable(previlAccess, "edit")) {
                        textviewJoinUnJOin.setText("MANAGE");
                        textviewJoinUnJOin.setCompoundDrawablePadding(0);
                        textviewJoinUnJOin.setBackgroundResource(R.drawable.btn_round);
                        textviewJoinUnJOin.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        textviewJoinUnJOin.setText("   EDIT   ");
                        textviewJoinUnJOin.setCompoundDrawablePadding(0);
                        textviewJoinUnJOin.setBackgroundResource(R.drawable.btn_round);
                        textviewJoinUnJOin.setTextColor(Color.parseColor("#ffffff"));
                    }
                } else {
                    if (is_user_joined.equalsIgnoreCase("no")) {
                        textviewJoinUnJOin.setText("  JOIN  ");
                        textviewJoinUnJOin.setCompoundDrawablePadding(0);
                        textviewJoinUnJOin.setBackgroundResource(R.drawable.btn_round);
                        textviewJoinUnJOin.setTextColor(Color.parseColor("#ffffff"));

                    } else {
                        textviewJoinUnJOin.setText("JOINED");
                        textviewJoinUnJOin.setGravity(Gravity.CENTER_HORIZONTAL);
                        textviewJoinUnJOin.setCompoundDrawablePadding(0);
                        textviewJoinUnJOin.setBackgroundResource(R.drawable.back_mint_circle);
                        textviewJoinUnJOin.setTextColor(Color.parseColor("#e16a2c"));
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listeners are attached after the try block, so they are set even when parsing
        // failed; the captured values are then whatever was read before the failure and null for
        // the rest, while showroomid keeps its field value.
        final String finalShowroomid = showroomid;
        final String finalShowroomtag = showroom_tag;
        final String finalShowroomcreatedby_user_id = showroomcreatedby_user_id;
        final String finalShowroomImg = showroomImg;
        final String finalUser_name = user_name;
        final String finalShowroomname = showroomname;
        final String finalStr_share = str_share;
        final String finalShowroomdescription = showroomdescription;
        final String finalShowroomimgsmall = showroomimgsmall;
        invite_icon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                inviteShowroom(finalShowroomtag);
            }
        });
        share_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share_showroom(finalShowroomcreatedby_user_id, finalShowroomtag, finalShowroomImg, finalShowroomid, finalUser_name, finalShowroomname, finalStr_share, finalShowroomdescription, finalShowroomimgsmall);
            }
        });
        // The whole reply string is captured as well, because the edit screen is opened with it as
        // show_response.
        final String finalShow_option = show_option;
        final String finalIs_collaborator = is_collaborator;
        final String finalIs_user_joined = is_user_joined;
        textviewJoinUnJOin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JoinUnJoin(finalShow_option, finalIs_collaborator, finalIs_user_joined, finalShowroomid, finalShowroomtag, response);
            }
        });
    }

    /**
     * Sets the share flag to "no" before opening the internal share screen with the tag as id.
     * startActivityForResult is called on the activity with request code 5, so the result goes to
     * the activity rather than this fragment's onActivityResult.
     */
    private void inviteShowroom(String id) {
        Intent goshare = new Intent(getActivity(), Mint_Showroom_Internal_Share.class);
        goshare.putExtra("Type", "invite_showroom");
        SharedPreferencesData.setShowroom_Share(getActivity(), "no");
        goshare.putExtra("id", id);
        getActivity().startActivityForResult(goshare, 5);
    }

    /**
     * Sets the share flag to "yes" and opens the external share screen, sending the tag as both
     * showroomTag and id. Description and small cover are joined to an empty string, so a null
     * arrives as the text "null".
     */
    public void share_showroom(String showroomcreatedby_user_id, String showroom_tag, String showroomImg, String showroomid, String user_name, String showroomname, String str_share, String showroomdescription, String showroomimgsmall) {
        SharedPreferencesData.setShowroom_Share(getActivity(), "yes");
        Intent goshare = new Intent(getActivity(), Mint_Showroom_External_Share.class);
        goshare.putExtra("Type", "share_showroom");
        goshare.putExtra("showRoomCreatorId", showroomcreatedby_user_id);
        goshare.putExtra("showroomTag", showroom_tag);
        goshare.putExtra("id", showroom_tag);
        goshare.putExtra("image_url", showroomImg);
        goshare.putExtra("showroom_id", showroomid);
        goshare.putExtra("userName", user_name);
        goshare.putExtra("showroom_name", showroomname);
        goshare.putExtra("share", str_share);
        goshare.putExtra("text", "" + showroomdescription);
        goshare.putExtra("smallCover", "" + showroomimgsmall);
        getActivity().startActivity(goshare);
    }

    /**
     * Acts on the button's current text, which ForShowroom or getApiCall last set: EDIT opens the
     * editor, MANAGE the member list, and any other label, such as JOIN or JOINED, toggles
     * membership through getApiCall.
     */
    private void JoinUnJoin(String show_option, String is_collaborator, String is_user_joined, String showroomid, String showroomTag, String response) {
        // Trimming turns "   EDIT   " into "EDIT"; "JOINED" and "  JOIN  " fall through to the
        // toggle.
        String text = textviewJoinUnJOin.getText().toString().trim();
        if (text.equalsIgnoreCase("EDIT")) {
            // EDIT still checks the role captured from the header reply, and guest members get the
            // guest dialog instead of the editor.
            if (show_option.equalsIgnoreCase("owner") || (is_collaborator.equalsIgnoreCase("YES") && is_user_joined.equalsIgnoreCase("yes"))) {
                if (!SharedPreferencesData.getUserMembType(activity).equalsIgnoreCase("guest")) {
                    Bundle bundle = new Bundle();
                    FragmentManager fragmentManager = ((AppCompatActivity) activity).getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // The editor is added on top of framMain rather than replacing its contents,
                    // and goes on the back stack under its class tag so back returns here.
                    Fragment addEditShowroom = AddEditShowroom.newInstance(null, "check",upliftViewModals);
                    bundle.putString("Flag", "Edit");
                    bundle.putString("show_response", response);
                    addEditShowroom.setArguments(bundle);
                    fragmentTransaction.add(R.id.framMain, addEditShowroom, AddEditShowroom.CLASS_TAG);
                    fragmentTransaction.addToBackStack(AddEditShowroom.CLASS_TAG);
                    fragmentTransaction.commit();
                } else {
                    new GuestAccessDialog(getActivity(), ComanMethods.guest);
                }
            }
        } else if (text.equalsIgnoreCase("MANAGE")) {
            // isEdit compares the untrimmed label, which in this branch reads MANAGE, so the
            // member list opens with isEdit false.
            String is_join = textviewJoinUnJOin.getText().toString();
            boolean isEdit = is_join.equalsIgnoreCase("Edit") || is_join.equalsIgnoreCase("Joined") ? true : false;
            ComanMethods.gotoMemberList(requireActivity(), showroomid, showroomTag, memberCount, isEdit, show_option, is_collaborator, privacySettings, upliftViewModals, member_count_global,previlAccess);
        } else {
            // The token is read here for the body; getApiCall reads it again for the header.
            String access_token = AppCommon.getAccessToken(getActivity());
            getApiCall(access_token, showroomid, showroomTag);
        }
    }

    /**
     * Posts the access token and showroom tag as a JSON object on the application-wide Volley
     * queue. showroomId is not sent; it is used only for the local bookkeeping in
     * aftrShowroomJoin.
     */
    private void getApiCall(final String access_token, final String showroomId, final String showroomTag) {
        JSONObject jsonBody = null;
        HashMap<String, String> parmas = new HashMap<>();
        parmas.put("access_token", access_token);
        parmas.put("showroom_tag", showroomTag);
        jsonBody = new JSONObject(parmas);
        // The server toggles the join. The exact StatusMsg text picks the join bookkeeping, and
        // any other successful answer the unjoin bookkeeping; follow_message picks the new label.
        // The token is sent both in the body
        // and as a header.
        JsonObjectRequest request_json = new JsonObjectRequest("https://api.backend.example/auth/showrooms-join", jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Status and StatusMsg are read first, so a reply lacking either jumps
                            // to the catch and changes nothing.
                            String status = response.getString("Status");
                            String status_message = response.getString("StatusMsg");
                            if (status_message.equalsIgnoreCase("You Successfully follow this showroom!")) {
                                ComanMethods.aftrShowroomJoin(getActivity(), showroomId, "join");
                            } else if (status.equalsIgnoreCase("Success")) {
                                ComanMethods.aftrShowroomJoin(getActivity(), showroomId, "unjoin");
                            }
                            // follow_message is read after the bookkeeping above, so a reply
                            // without it still records the join or unjoin but leaves the button
                            // and the origin lists unchanged.
                            boolean follow_message = response.getBoolean("follow_message");
                            if (status.equalsIgnoreCase("Success")) {
                                if (follow_message) {
                                    textviewJoinUnJOin.setText("JOINED");
                                    textviewJoinUnJOin.setGravity(Gravity.CENTER_HORIZONTAL);
                                    textviewJoinUnJOin.setCompoundDrawablePadding(0);
                                    textviewJoinUnJOin.setBackgroundResource(R.drawable.back_mint_circle);
                                    textviewJoinUnJOin.setTextColor(Color.parseColor("#e16a2c"));
                                    // Tells the screen that opened this showroom to redraw its own
                                    // join state.
                                    if (upliftViewModals!=null){
                                        upliftViewModals.showHeaderJoinNeedToNotify(true);
                                    }
                                } else {
                                    textviewJoinUnJOin.setText("  JOIN  ");
                                    textviewJoinUnJOin.setCompoundDrawablePadding(0);
                                    textviewJoinUnJOin.setBackgroundResource(R.drawable.btn_round);
                                    textviewJoinUnJOin.setTextColor(Color.parseColor("#ffffff"));
                                    if (upliftViewModals!=null){
                                        upliftViewModals.showHeaderJoinNeedToNotify(true);
                                    }
                                }
                                // Mirrors the new state into the list the showroom was opened
                                // from, at the saved position: filter and recent rows get
                                // show_option follower or follow, while the profile list of joined
                                // showrooms drops the row whatever follow_message says.
                                if (upliftViewModals!=null){
                                    if (upliftViewModals.getShowroomFrom().equalsIgnoreCase("filter")) {
                                        if (follow_message) {
                                            upliftViewModals.getFilterShowRooms().get(upliftViewModals.getShowroomPos()).setShow_option("follower");
                                        } else {
                                            upliftViewModals.getFilterShowRooms().get(upliftViewModals.getShowroomPos()).setShow_option("follow");
                                        }
                                        upliftViewModals.filterNeedToNotify(true);
                                    } else if (upliftViewModals.getShowroomFrom().equalsIgnoreCase("recent")) {
                                        if (follow_message) {
                                            upliftViewModals.getRecentSearchData().get(upliftViewModals.getShowroomPos()).setShow_option("follower");
                                        } else {
                                            upliftViewModals.getRecentSearchData().get(upliftViewModals.getShowroomPos()).setShow_option("follow");
                                        }
                                        upliftViewModals.recentNeedToNotify(true);
                                    }else if (upliftViewModals.getShowroomFrom().equalsIgnoreCase("profile")) {
                                        upliftViewModals.getJoinedUploadeList().remove(upliftViewModals.getShowroomPos());
                                        upliftViewModals.joinedNeedToNotify(true);
                                    }
                                }

                            }
                        } catch (Exception e) {
                            try {
                                e.printStackTrace();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }

                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error: ", error.getMessage());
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
        // Queued on the queue held by MintShowApplication, not on the queue field created in
        // createView.
        MintShowApplication.getInstance().addToRequestQueue(request_json);

    }

    public ArrayList<UserProfileInformation> getting_originallist(String original_mint, ArrayList<UserProfileInformation> user_infos) {
        ArrayList<UserProfileInformation> sectionOneValues = new ArrayList<>();
        String[] arr = original_mint.split("\\s");
        String after_split = "";
        for (int i = 0; i < arr.length; i++) {
            after_split = arr[i];
            try {
                if (after_split.charAt(0) == '@') {
                    for (int j = 0; j < user_infos.size(); j++) {
                        String username_string = "@" + user_infos.get(j).getUserName();
                        if (after_split.equalsIgnoreCase(username_string)) {
                            sectionOneValues.add(user_infos.get(j));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sectionOneValues;
    }


    /**
     * Same matching with a leading * and the showroom name: "see *Books" with showrooms [Books,
     * Art] returns [Books]. onResume uses it to keep only the star showrooms still named in an
     * edited text.
     */
    public ArrayList<star_showrooms> getting_originallist_showrooms(String original_mint, ArrayList<star_showrooms> user_infos) {
        ArrayList<star_showrooms> sectionOneValues = new ArrayList<>();
        String[] arr = original_mint.split("\\s");
        String after_split = "";
        for (int i = 0; i < arr.length; i++) {
            after_split = arr[i];
            try {
                if (after_split.charAt(0) == '*') {
                    for (int j = 0; j < user_infos.size(); j++) {
                        String username_string = "*" + user_infos.get(j).getName();
                        if (after_split.equalsIgnoreCase(username_string)) {
                            sectionOneValues.add(user_infos.get(j));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sectionOneValues;
    }

    /**
     * Called after the item at current_play_pos left the list: a playing video is paused and
     * forgotten, and playback is retried from the same index, which now holds the following mint.
     */
    public void CheckVideoPlay(int pos) {
        if (current_videoview != null && current_videoview.isPlaying()) {
            commonPlayer.pauseVideoPlay();
            current_videoview = null;
            CommanFun.single_currentVideoPlayed =false;
            CommanFun.single_videoPause =true;
        }
        videoPlay(pos, 4);
    }

    /**
     * Starts at most one video, the first video row from pos onward that is over 70 and at most
     * 100 percent visible. A non-video row or an under-visible video passes to pos+1 only when
     * that row is a video, so the chain stops at the first non-video; with row 3 text, row 4 a
     * video 50 percent visible and row 5 a video 80 percent visible, videoPlay(3) plays row 5.
     * Both shared play flags are cleared first.
     */
    private void videoPlay(int pos, int stateNo) {
        CommanFun.single_currentVideoPlayed =false;
        CommanFun.single_videoPause =false;
        // Discover mode skips the visibility test and plays the single shown mint when it is a
        // video; the player is built for row pos and started with mint_position.
        if (mintType.equalsIgnoreCase("DiscoverDoubleMints")) {
            if (mintsViewModals.getDetailedMintList().get(mint_position).getMedia_type().equalsIgnoreCase("video")) {
                commonPlayer = new CommonPlayer(getActivity(),pos, mintsViewModals.getDetailedMintList(), mStickyListview, "single",boolVideoMuteUnmute);
                current_videoview = commonPlayer.getCurrentVideoView();
                commonPlayer.startVideo(mint_position);
                current_play_pos = pos;
            }
        } else {
            // Guards against an empty list, a pos past the end and a null row before any field of
            // the row is read.
            if (!mintsViewModals.getDetailedMintList().isEmpty() && pos < mintsViewModals.getDetailedMintList().size() && mintsViewModals.getDetailedMintList().get(pos) != null) {
                if (pos < mintsViewModals.getDetailedMintList().size() &&
                        mintsViewModals.getDetailedMintList().get(pos).getMedia_type() != null &&
                        mintsViewModals.getDetailedMintList().get(pos).getMedia_type().equalsIgnoreCase("video")) {
                    commonPlayer = new CommonPlayer(getActivity(),pos, mintsViewModals.getDetailedMintList(), mStickyListview, "single",boolVideoMuteUnmute);
                    // A new CommonPlayer is built for each candidate row to measure its view;
                    // current_videoview and current_play_pos change only when the row is actually
                    // started.
                    int percent = CommanFun.getVisibilityPercents(commonPlayer.getCurrentVideoView());
                    if (percent > 70 && percent <= 100) {
                        current_videoview = commonPlayer.getCurrentVideoView();
                        commonPlayer.startVideo(pos);
                        current_play_pos = pos;
                    } else {
                        int pos_one = pos + 1;
                        if (pos_one < mintsViewModals.getDetailedMintList().size() &&
                                mintsViewModals.getDetailedMintList().get(pos_one).getMedia_type() != null &&
                                mintsViewModals.getDetailedMintList().get(pos_one).getMedia_type().equalsIgnoreCase("video")) {
                            videoPlay(pos_one, 5);
                        }
                    }
                } else {
                    int pos_one = pos + 1;
                    if (pos_one < mintsViewModals.getDetailedMintList().size() &&
                            mintsViewModals.getDetailedMintList().get(pos_one).getMedia_type() != null &&
                            mintsViewModals.getDetailedMintList().get(pos_one).getMedia_type().equalsIgnoreCase("video")) {
                        videoPlay(pos_one, 6);
                    }
                }
            }
        }
    }

    /**
     * With a live video view the player pauses it; otherwise the page-level paused flag in
     * CommanFun is set, which ResumeVideo clears.
     */
    private void PauseVideo() {
        if (current_videoview != null) {
            commonPlayer.pauseVideoPlay();
        } else {
            CommanFun.singlepage_paused =true;

        }
    }

    /**
     * Does nothing while VideoState has marked the screen hidden. A video that was started and is
     * still tracked resumes through the player; otherwise videoPlay retries current_play_pos after
     * 1000 ms. Errors in either path are printed.
     */
    private void ResumeVideo() {
        CommanFun.singlepage_paused =false;
        try {
            if (!isVideoStatePaused) {
                if (current_videoview!= null &&  CommanFun.single_currentVideoPlayed) {
                    commonPlayer.resumeVideoPlay();
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                videoPlay(current_play_pos, 7);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 1000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Set only by VideoState; it stops onResume from restarting playback while the screen is
     * reported hidden.
     */
    boolean isVideoStatePaused = false;

    /**
     * Other screens call this through the static videoState to say whether this list is visible;
     * the flag changes before the pause or resume so ResumeVideo sees the new value.
     */
    @Override
    public void VideoState(boolean isVisible) {
        if (isVisible) {
            isVideoStatePaused = false;
            ResumeVideo();
        } else {
            isVideoStatePaused = true;
            PauseVideo();
        }
    }
    /**
     * Acts only on a video that is playing, leaving the mute change to the current player.
     */
    @Override
    public void videoAudioState(boolean boolVideoMuteUnmute) {
        if (current_videoview!=null&&current_videoview.isPlaying()){
            commonPlayer.muteVideo();
        }
    }

    /**
     * Copies a follow change into every mint in the shared list. For a ReMint the reminter's id is
     * checked first and updates the ReMint follow field, and only when it does not match is the
     * author checked; e.g. user u7 on u7's ReMint of u2's mint updates only the ReMint field. The
     * header at header_pos and all rows are redrawn afterwards.
     */
    @Override
    public void mintFollowUpdate(String user_id, String user_follow_status) {
        for (int i=0;mintsViewModals.getDetailedMintList().size()>i;i++) {
            if (mintsViewModals.getDetailedMintList().get(i).isRemint()) {
                if (user_id.equalsIgnoreCase(mintsViewModals.getDetailedMintList().get(i).getRe_user_id())){
                    mintsViewModals.getDetailedMintList().get(i).setRe_is_follow_status(user_follow_status);
                }else if (user_id.equalsIgnoreCase(mintsViewModals.getDetailedMintList().get(i).getUser_id())) {
                    mintsViewModals.getDetailedMintList().get(i).setUser_follow_status(user_follow_status);
                }
            }else {
                if (user_id.equalsIgnoreCase(mintsViewModals.getDetailedMintList().get(i).getUser_id())) {
                    mintsViewModals.getDetailedMintList().get(i).setUser_follow_status(user_follow_status);
                }
            }
        }
        CheckMints(header_pos,"");
        notifyDatachange();
    }

    /**
     * Draws the sticky header for the mint at pos and rebinds all of its listeners with that
     * index, so a later tap acts on whichever mint sits at pos at that moment. header_pos changes
     * even when pos is past the end; the header is then shown with its previous contents.
     */
    public void headerview(int pos, int isFrom) {
        header_pos = pos;

        if (mintsViewModals.getDetailedMintList().size() > 0) {
            header_rela.setVisibility(View.VISIBLE);
            // Modes whose top bar already has a back button hide the one in the sticky header.
            if (mintType.equalsIgnoreCase("HASHTAG_MINTS")||mintType.equalsIgnoreCase("SignatureShowroom")
                    ||mintType.equalsIgnoreCase("ShowroomDoubleMinte")) {
                back.setVisibility(View.GONE);
            } else {
                back.setVisibility(View.VISIBLE);
            }

            if (pos < mintsViewModals.getDetailedMintList().size()) {
                // is_pinned_mint 1 shows top_ora_view and keeps the menu button only for the
                // user's own mint or own ReMint, making it INVISIBLE (space kept) otherwise; any
                // other value hides top_ora_view and shows the menu button.
                if (mintsViewModals.getDetailedMintList().get(pos).getIs_pinned_mint() == 1) {
                    top_ora_view.setVisibility(View.VISIBLE);
                    if (mintsViewModals.getDetailedMintList().get(pos).getIs_mint_reminted().equalsIgnoreCase("yes") && app_logged_user.equalsIgnoreCase(mintsViewModals.getDetailedMintList().get(pos).getRe_user_id().trim())) {
                        more_t.setVisibility(View.VISIBLE);
                    } else if (mintsViewModals.getDetailedMintList().get(pos).getMint_user_name().equalsIgnoreCase("you")) {
                        more_t.setVisibility(View.VISIBLE);
                    } else {
                        more_t.setVisibility(View.INVISIBLE);
                    }

                } else if (mintsViewModals.getDetailedMintList().get(pos).getIs_pinned_mint() == 2) {
                    top_ora_view.setVisibility(View.GONE);
                    more_t.setVisibility(View.VISIBLE);

                } else {
                    top_ora_view.setVisibility(View.GONE);
                    more_t.setVisibility(View.VISIBLE);
                }
                // Captured once, so the name and avatar taps open the reminter's profile for a
                // ReMint and the author's otherwise.
                final String isReminted = mintsViewModals.getDetailedMintList().get(pos).getIs_mint_reminted();
                username_t.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        if (isReminted.equalsIgnoreCase("yes")) {
                            ComanMethods.gotoProfile(mintsViewModals.getDetailedMintList().get(pos).getRe_user_id().trim(), getActivity());
                        } else {
                            ComanMethods.gotoProfile(mintsViewModals.getDetailedMintList().get(pos).getUser_id().trim(), getActivity());
                        }
                    }
                });
                userProfileImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        if (isReminted.equalsIgnoreCase("yes")) {
                            ComanMethods.gotoProfile(mintsViewModals.getDetailedMintList().get(pos).getRe_user_id().trim(), getActivity());
                        } else {
                            ComanMethods.gotoProfile(mintsViewModals.getDetailedMintList().get(pos).getUser_id().trim(), getActivity());
                        }
                    }
                });
                more_t.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // Taps within 2 s of an accepted one are dropped, so a double tap opens
                        // one menu.
                        if (!is_moreclick) {
                            is_moreclick = true;
                            String more_mint_userid = mintsViewModals.getDetailedMintList().get(pos).getUser_id();
                            showMintMenu(pos, more_mint_userid);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    is_moreclick = false;
                                }
                            }, 2000);
                        }
                    }
                });

                // The streak tap is bound only when the mint has streak days. The user's own
                // streak opens the coach tip; anyone else's opens the profile of the user whose
                // streak is shown (the reminter for a ReMint).
                if( mintsViewModals.getDetailedMintList().get(pos).getStreak_days() != 0) {
                    mint_streak_txt_t.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            String streak_count_user = "";
                            String strick_logedin_user_name = "";
                            String is_users_logedin_streak = "";
                            String streak_suffix = "";
                            if (isReminted.equalsIgnoreCase("YES")) {
                                streak_count_user = "" + mintsViewModals.getDetailedMintList().get(pos).getRe_user_streak();
                                streak_suffix = mintsViewModals.getDetailedMintList().get(pos).getRe_streak_days_suffix();
                                strick_logedin_user_name = mintsViewModals.getDetailedMintList().get(pos).getRe_user_id().trim();
                                is_users_logedin_streak = mintsViewModals.getDetailedMintList().get(pos).getIs_re_user_in_streak();
                            } else {
                                streak_count_user = "" + mintsViewModals.getDetailedMintList().get(pos).getStreak_days();
                                streak_suffix = mintsViewModals.getDetailedMintList().get(pos).getStreak_days_suffix();
                                strick_logedin_user_name = mintsViewModals.getDetailedMintList().get(pos).getUser_id().trim();
                                is_users_logedin_streak = mintsViewModals.getDetailedMintList().get(pos).getIs_user_in_streak();
                            }
                            if (strick_logedin_user_name.equalsIgnoreCase(app_logged_user)) {
                                mintStreakCoachtipPopUp.MintStreakCoachtipPopUp(getActivity(), streak_count_user, true, is_users_logedin_streak, streak_suffix);
                            } else {
                                ComanMethods.gotoProfile(strick_logedin_user_name, getActivity());
                            }
                        }
                    });
                }

                // The streak layout gets the same routing as the streak text but is bound whatever
                // the streak count.
                mint_streak_layy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        String streak_count_user = "";
                        String strick_logedin_user_name = "";
                        String is_users_logedin_streak = "";
                        String streak_suffix = "";
                        if (isReminted.equalsIgnoreCase("YES")) {
                            streak_count_user = "" + mintsViewModals.getDetailedMintList().get(pos).getRe_user_streak();
                            streak_suffix = mintsViewModals.getDetailedMintList().get(pos).getRe_streak_days_suffix();
                            strick_logedin_user_name = mintsViewModals.getDetailedMintList().get(pos).getRe_user_id().trim();
                            is_users_logedin_streak = mintsViewModals.getDetailedMintList().get(pos).getIs_re_user_in_streak();
                        } else {
                            streak_count_user = "" + mintsViewModals.getDetailedMintList().get(pos).getStreak_days();
                            streak_suffix = mintsViewModals.getDetailedMintList().get(pos).getStreak_days_suffix();
                            strick_logedin_user_name = mintsViewModals.getDetailedMintList().get(pos).getUser_id().trim();
                            is_users_logedin_streak = mintsViewModals.getDetailedMintList().get(pos).getIs_user_in_streak();
                        }
                        if (strick_logedin_user_name.equalsIgnoreCase(app_logged_user)) {
                            mintStreakCoachtipPopUp.MintStreakCoachtipPopUp(getActivity(), streak_count_user, true, is_users_logedin_streak, streak_suffix);
                        } else {
                            ComanMethods.gotoProfile(strick_logedin_user_name, getActivity());
                        }
                    }
                });
                // ReMints show the reminter: avatar, the ReMint-by label, ReMint time, follow
                // state and zone ring, with the medal and location hidden and category and divider
                // left INVISIBLE.
                if (isReminted.equalsIgnoreCase("YES")) {
                    String remint_user_id = mintsViewModals.getDetailedMintList().get(pos).getRe_user_id();
                    weekly_gold_image.setVisibility(View.GONE);
                    strick_count = mintsViewModals.getDetailedMintList().get(pos).getRe_user_streak();
                    user_streak_suffix = mintsViewModals.getDetailedMintList().get(pos).getRe_streak_days_suffix();
                    is_user_in_mint_streak = mintsViewModals.getDetailedMintList().get(pos).getIs_re_user_in_streak();


                    location.setVisibility(View.GONE);
                    category.setVisibility(View.INVISIBLE);
                    divider.setVisibility(View.INVISIBLE);

                    ImageLoader.getInstance().displayImage(mintsViewModals.getDetailedMintList().get(pos).getRe_userimg(), userProfileImg, options1);
                    username_t.setText(Html.fromHtml("<font color='" + "#6BC7E7" + "'><b>ReMint by </b></font>" + mintsViewModals.getDetailedMintList().get(pos).getRe_name()));

                    // On dense screens (density 2.8 or more) the single-mint modes fix the name
                    // width at 180 dp, e.g. density 3.0 applies it and 2.0 does not.
                    final float density = getActivity().getResources().getDisplayMetrics().density;
                    if (mintType.equalsIgnoreCase("ACTIVITY_SINGLE_MINT") || mintType.equalsIgnoreCase("DiscoverDoubleMints") || mintType.equalsIgnoreCase("DeepLinking")) {
                        if (density >= 2.8) {
                            username_t.getLayoutParams().width = ComanMethods.dpToPx(180, getActivity());
                        }
                    }

                    time.setText(mintsViewModals.getDetailedMintList().get(pos).getRe_posted_time());
                    // The follow button is hidden for the user's own ReMint; the status check
                    // below can only hide it further or change its text: "2" in the follow or the
                    // blocked field hides it, "0" shows FOLLOW and any other value IN CIRCLE.
                    if (app_logged_user.equalsIgnoreCase(remint_user_id)) {
                        follow_unfollow.setVisibility(View.GONE);
                    } else {
                        follow_unfollow.setVisibility(View.VISIBLE);
                    }
                    if (mintsViewModals.getDetailedMintList().get(pos).getRe_is_follow_status().equalsIgnoreCase("2") || mintsViewModals.getDetailedMintList().get(pos).getRe_is_user_blocked().equalsIgnoreCase("2")) {
                        follow_unfollow.setVisibility(View.GONE);
                    } else {
                        if (mintsViewModals.getDetailedMintList().get(pos).getRe_is_follow_status().equalsIgnoreCase("0")) {
                            follow_unfollow.setText("FOLLOW");
                            follow_unfollow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            follow_unfollow.setCompoundDrawablePadding(0);
                            follow_unfollow.setBackgroundResource(R.drawable.btn_round);
                            follow_unfollow.setTextColor(Color.parseColor("#ffffff"));
                        } else {
                            follow_unfollow.setText("IN CIRCLE");
                            follow_unfollow.setGravity(Gravity.CENTER_HORIZONTAL);
                            follow_unfollow.setCompoundDrawablePadding(3);
                            follow_unfollow.setBackgroundResource(R.drawable.back_mint_circle);
                            follow_unfollow.setTextColor(Color.parseColor("#e16a2c"));
                        }
                    }

                    mStrckDisplay.setProfilezonecolor(getActivity(), circleView, mintsViewModals.getDetailedMintList().get(pos).getReuser_uplift_zone(), mintsViewModals.getDetailedMintList().get(pos).getRe_user_id());
                } else {

                    // A yes flag picks the gold, silver or bronze image by name; a yes with
                    // another name leaves the image as it was.
                    if (mintsViewModals.getDetailedMintList().get(pos).getIs_weekly_gold().equalsIgnoreCase("yes")) {
                        String check_wgold = mintsViewModals.getDetailedMintList().get(pos).getWeekly_gold();
                        if (check_wgold.equalsIgnoreCase("Gold")) {
                            weekly_gold_image.setImageResource(R.drawable.gold_medal);
                            weekly_gold_image.setVisibility(View.VISIBLE);
                        } else if (check_wgold.equalsIgnoreCase("Silver")) {
                            weekly_gold_image.setImageResource(R.drawable.silver_medal);
                            weekly_gold_image.setVisibility(View.VISIBLE);
                        } else if (check_wgold.equalsIgnoreCase("Bronze")) {
                            weekly_gold_image.setImageResource(R.drawable.bronze_medal);
                            weekly_gold_image.setVisibility(View.VISIBLE);
                        }
                    } else {
                        weekly_gold_image.setVisibility(View.GONE);
                    }
                    strick_count = mintsViewModals.getDetailedMintList().get(pos).getStreak_days();
                    user_streak_suffix = mintsViewModals.getDetailedMintList().get(pos).getStreak_days_suffix();
                    is_user_in_mint_streak = mintsViewModals.getDetailedMintList().get(pos).getIs_user_in_streak();

                    category.setText(mintsViewModals.getDetailedMintList().get(pos).getCategory_type());
                    category.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);

                    String locn = mintsViewModals.getDetailedMintList().get(pos).getFeed_posted_location().trim();
                    if (!locn.isEmpty()) {
                        location.setVisibility(View.GONE);
                        location.setText("" + mintsViewModals.getDetailedMintList().get(pos).getFeed_posted_location());
                    } else {
                        location.setVisibility(View.GONE);
                    }

                    // The user's own mint reads You and the follow button becomes INVISIBLE,
                    // keeping its space, unlike the GONE used for a ReMint.
                    if (mintsViewModals.getDetailedMintList().get(pos).getUser_id().equalsIgnoreCase(app_logged_user)) {
                        follow_unfollow.setVisibility(View.INVISIBLE);
                        username_t.setText("You");
                    } else {
                        follow_unfollow.setVisibility(View.VISIBLE);
                        username_t.setText("" + mintsViewModals.getDetailedMintList().get(pos).getMint_user_name());
                    }
                    time.setText(mintsViewModals.getDetailedMintList().get(pos).getMint_post_time());
                    ImageLoader.getInstance().displayImage(mintsViewModals.getDetailedMintList().get(pos).getMint_user_img(), userProfileImg, options1);
                    if (mintsViewModals.getDetailedMintList().get(pos).getUser_follow_status().equalsIgnoreCase("2") || mintsViewModals.getDetailedMintList().get(pos).getIs_user_blocked().equalsIgnoreCase("2")) {
                        follow_unfollow.setVisibility(View.GONE);
                    } else {
                        if (mintsViewModals.getDetailedMintList().get(pos).getUser_follow_status().equalsIgnoreCase("0")) {
                            follow_unfollow.setText("FOLLOW");
                            follow_unfollow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            follow_unfollow.setCompoundDrawablePadding(0);
                            follow_unfollow.setBackgroundResource(R.drawable.btn_round);
                            follow_unfollow.setTextColor(Color.parseColor("#ffffff"));
                        } else {
                            follow_unfollow.setText("IN CIRCLE");
                            follow_unfollow.setGravity(Gravity.CENTER_HORIZONTAL);
                            follow_unfollow.setCompoundDrawablePadding(3);
                            follow_unfollow.setBackgroundResource(R.drawable.back_mint_circle);
                            follow_unfollow.setTextColor(Color.parseColor("#e16a2c"));
                        }
                    }

                    mStrckDisplay.setProfilezonecolor(getActivity(), circleView, mintsViewModals.getDetailedMintList().get(pos).getUser_uplift_zone(), mintsViewModals.getDetailedMintList().get(pos).getUser_id());

                }

                // Count, suffix and in-streak flag come from whichever branch ran above.
                mStrckDisplay.MintStreakCount(getActivity(), strick_count + "", mint_streak_txt_t, streak_icon_t, mint_streak_txt_power_t, mint_streak_txt_last_t, user_streak_suffix, is_user_in_mint_streak, mint_streak_layy);
                follow_unfollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // followUnfollowStatus updates the list entry first; the label is then
                        // read back from the author's follow status, and all rows are redrawn 100
                        // ms later.
                        ComanMethods.followUnfollowStatus(follow_unfollow, mintsViewModals.getDetailedMintList(), pos, getActivity(), "MintDetail",mintType,"Remint");
                        if (mintsViewModals.getDetailedMintList().get(pos).getUser_follow_status().equalsIgnoreCase("0")) {
                            follow_unfollow.setText("FOLLOW");
                            follow_unfollow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            follow_unfollow.setCompoundDrawablePadding(0);
                            follow_unfollow.setBackgroundResource(R.drawable.btn_round);
                            follow_unfollow.setTextColor(Color.parseColor("#ffffff"));
                        } else {
                            follow_unfollow.setText("IN CIRCLE");
                            follow_unfollow.setGravity(Gravity.CENTER_HORIZONTAL);
                            follow_unfollow.setCompoundDrawablePadding(3);
                            follow_unfollow.setBackgroundResource(R.drawable.back_mint_circle);
                            follow_unfollow.setTextColor(Color.parseColor("#e16a2c"));
                        }

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }, 100);

                    }
                });

                // Pops this fragment; the button is hidden in modes whose top bar has its own
                // back.
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragmentManager.popBackStack();
                    }
                });

                // Opens the signature showroom only when the mint carries a non-empty signature
                // link; a null link is caught.
                category.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (!mintsViewModals.getDetailedMintList().get(pos).getSignature_shlink().equalsIgnoreCase("")) {
                                String shlink = mintsViewModals.getDetailedMintList().get(pos).getSignature_shlink();
                                ComanMethods.gotoSignatureShowroom(getActivity(), shlink);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } else if (mintsViewModals.getDetailedMintList().size() == 0) {
            header_rela.setVisibility(View.GONE);
        }
    }

    // Post dialog to show mints menu.
    private void showMintMenu(int pos, String more_mint_userid) {
        // Builds the per-mint menu from ownership, ReMint state and the admin flag, then wires
        // each row. For someone else's mint, admins get mute mint, mute user, delete, report user
        // and block user, plus mint-day for an original mint; other users get mute mint, mute
        // user, report inappropriate, report user and block user. The user's own mint or ReMint
        // shows only its edit and delete rows.
        String mint_user_id_re = mintsViewModals.getDetailedMintList().get(pos).getRe_user_id().trim();
        String mint_user_id = mintsViewModals.getDetailedMintList().get(pos).getUser_id().trim();
        String feed_id = mintsViewModals.getDetailedMintList().get(pos).getFeed_id();
        String mint_feedtype = mintsViewModals.getDetailedMintList().get(pos).getFeed_type();
        String user_who = mintsViewModals.getDetailedMintList().get(pos).getMint_user_name();
        int compliment_status = mintsViewModals.getDetailedMintList().get(pos).getComplimint_status();
        String mint_remint_count = mintsViewModals.getDetailedMintList().get(pos).getMint_remint_count();
        String Mint_Id = mintsViewModals.getDetailedMintList().get(pos).getOriginal_feed_id();
        int re_icon_active = mintsViewModals.getDetailedMintList().get(pos).getRe_icon_active();

        final MintDetailMuteUnMuteDialog editMenu = new MintDetailMuteUnMuteDialog(getActivity(), dialogwidth, dialogheight);
        // Status 2 hides the notifications row; 0 labels it OFF and any other value ON.
        if (compliment_status != 2) {
            if (compliment_status == 0) {
                editMenu.textviewNotification.setText("Notifications for this Mint OFF");
            } else {
                editMenu.textviewNotification.setText("Notifications for this Mint ON");
            }
            editMenu.tabRowNotificSetting.setVisibility(View.VISIBLE);
            editMenu.tabRowNotiDiv.setVisibility(View.VISIBLE);
        } else {
            editMenu.tabRowNotificSetting.setVisibility(View.GONE);
            editMenu.tabRowNotiDiv.setVisibility(View.GONE);
        }
        // For a ReMint, ownership is checked against the reminter's id, not the author's.
        if (mintsViewModals.getDetailedMintList().get(pos).getIs_mint_reminted().equalsIgnoreCase("yes")) {
            if (app_logged_user.equalsIgnoreCase(mint_user_id_re)) {
                editMenu.tabRowNotificSetting.setVisibility(View.GONE);
                editMenu.tabRowNotiDiv.setVisibility(View.GONE);

                editMenu.rowMintssDiv.setVisibility(View.GONE);
                editMenu.tabRowDeleteMintDiv.setVisibility(View.GONE);
                editMenu.tabRowEditRemint.setVisibility(View.VISIBLE);
                editMenu.tabRowDeleteRemint.setVisibility(View.VISIBLE);

                editMenu.tabMuteUser.setVisibility(View.GONE);
                editMenu.tabRowMuteMint.setVisibility(View.GONE);
                editMenu.tabMuteUser.setVisibility(View.GONE);
                editMenu.tabRowReportInap.setVisibility(View.GONE);
                editMenu.tabRowEditMint.setVisibility(View.GONE);
                editMenu.tabRowDeleteMint.setVisibility(View.GONE);

                editMenu.rowMint.setVisibility(View.GONE);
                editMenu.rowMintReportLable.setVisibility(View.GONE);
                editMenu.rowMuteUserLable.setVisibility(View.GONE);
                editMenu.rowMintssDiv.setVisibility(View.GONE);
                editMenu.tabRowDeleteMintDiv.setVisibility(View.GONE);
                editMenu.rowReportUserLable.setVisibility(View.GONE);
                editMenu.tabRowReportUser.setVisibility(View.GONE);
                editMenu.rowBlockUserLable.setVisibility(View.GONE);
                editMenu.tabRowBlockUser.setVisibility(View.GONE);
                editMenu.rowMintDayLable.setVisibility(View.GONE);
                editMenu.tabMintDay.setVisibility(View.GONE);
            } else {
                // The admin flag comes from SharedPreferencesData and swaps the
                // inappropriate-report row for a delete row.
                if (SharedPreferencesData.getAdminStatus(getActivity()).equalsIgnoreCase("yes")) {

                    editMenu.tabRowMuteMint.setVisibility(View.VISIBLE);
                    editMenu.tabMuteUser.setVisibility(View.VISIBLE);
                    editMenu.tabRowDeleteRemint.setVisibility(View.VISIBLE);
                    editMenu.tabRowReportInap.setVisibility(View.GONE);
                    editMenu.tabRowEditMint.setVisibility(View.GONE);
                    editMenu.tabRowDeleteMint.setVisibility(View.GONE);
                    editMenu.tabRowEditRemint.setVisibility(View.GONE);

                    editMenu.rowMintssDiv.setVisibility(View.VISIBLE);
                    editMenu.tabRowDeleteReMintDiv.setVisibility(View.GONE);

                    editMenu.rowMint.setVisibility(View.GONE);
                    editMenu.tabRowDeleteMintDiv.setVisibility(View.GONE);
                    editMenu.rowReportUserLable.setVisibility(View.VISIBLE);
                    editMenu.tabRowReportUser.setVisibility(View.VISIBLE);
                    editMenu.rowBlockUserLable.setVisibility(View.VISIBLE);
                    editMenu.tabRowBlockUser.setVisibility(View.VISIBLE);
                    editMenu.rowMintDayLable.setVisibility(View.GONE);
                    editMenu.tabMintDay.setVisibility(View.GONE);
                } else {
                    editMenu.tabRowMuteMint.setVisibility(View.VISIBLE);
                    editMenu.tabMuteUser.setVisibility(View.VISIBLE);

                    editMenu.tabRowReportInap.setVisibility(View.VISIBLE);
                    editMenu.tabRowEditMint.setVisibility(View.GONE);
                    editMenu.tabRowDeleteMint.setVisibility(View.GONE);
                    editMenu.tabRowEditRemint.setVisibility(View.GONE);
                    editMenu.tabRowDeleteRemint.setVisibility(View.GONE);
                    editMenu.rowMintssDiv.setVisibility(View.GONE);
                    editMenu.tabRowDeleteReMintDiv.setVisibility(View.GONE);
                    editMenu.rowMint.setVisibility(View.GONE);
                    editMenu.tabRowDeleteMintDiv.setVisibility(View.GONE);
                    editMenu.rowReportUserLable.setVisibility(View.VISIBLE);
                    editMenu.tabRowReportUser.setVisibility(View.VISIBLE);
                    editMenu.rowBlockUserLable.setVisibility(View.VISIBLE);
                    editMenu.tabRowBlockUser.setVisibility(View.VISIBLE);
                    editMenu.rowMintDayLable.setVisibility(View.GONE);
                    editMenu.tabMintDay.setVisibility(View.GONE);
                }
            }

            // The block row reads Unblock when the relevant follow status is "2", the value
            // userBlockApiCall writes on block.
            if (mintsViewModals.getDetailedMintList().get(pos).getRe_is_follow_status().equalsIgnoreCase("2")) {
                editMenu.textviewBlockUser.setText("Unblock User");
            } else {
                editMenu.textviewBlockUser.setText("Block User");
            }
        } else {
            // For an original mint, ownership is tested by the display name "you" rather than by
            // comparing ids.
            if (user_who.equalsIgnoreCase("you")) {
                mintsViewModals.getDetailedMintList().get(pos).getMint_post_time();
                editMenu.tabRowNotificSetting.setVisibility(View.GONE);
                editMenu.tabRowNotiDiv.setVisibility(View.GONE);

                editMenu.rowMintssDiv.setVisibility(View.GONE);
                editMenu.rowMint.setVisibility(View.GONE);
                editMenu.tabRowDeleteReMintDiv.setVisibility(View.GONE);
                editMenu.tabRowEditMint.setVisibility(View.VISIBLE);
                editMenu.tabRowDeleteMint.setVisibility(View.VISIBLE);

                editMenu.tabMuteUser.setVisibility(View.GONE);
                editMenu.tabRowMuteMint.setVisibility(View.GONE);
                editMenu.tabMuteUser.setVisibility(View.GONE);
                editMenu.tabRowReportInap.setVisibility(View.GONE);
                editMenu.tabRowEditRemint.setVisibility(View.GONE);
                editMenu.tabRowDeleteRemint.setVisibility(View.GONE);
                editMenu.rowMintReportLable.setVisibility(View.GONE);
                editMenu.rowMuteUserLable.setVisibility(View.GONE);
                editMenu.rowMintssDiv.setVisibility(View.GONE);
                editMenu.rowMint.setVisibility(View.GONE);
                editMenu.tabRowDeleteReMintDiv.setVisibility(View.GONE);
                editMenu.rowReportUserLable.setVisibility(View.GONE);
                editMenu.tabRowReportUser.setVisibility(View.GONE);
                editMenu.rowBlockUserLable.setVisibility(View.GONE);
                editMenu.tabRowBlockUser.setVisibility(View.GONE);
                editMenu.rowMintDayLable.setVisibility(View.GONE);
                editMenu.tabMintDay.setVisibility(View.GONE);
            } else {

                if (SharedPreferencesData.getAdminStatus(getActivity()).equalsIgnoreCase("yes")) {

                    editMenu.tabRowMuteMint.setVisibility(View.VISIBLE);
                    editMenu.tabMuteUser.setVisibility(View.VISIBLE);
                    editMenu.tabRowDeleteMint.setVisibility(View.VISIBLE);
                    editMenu.tabRowReportInap.setVisibility(View.GONE);
                    editMenu.tabRowEditMint.setVisibility(View.GONE);
                    editMenu.rowMint.setVisibility(View.VISIBLE);
                    editMenu.tabRowEditRemint.setVisibility(View.GONE);
                    editMenu.tabRowDeleteRemint.setVisibility(View.GONE);
                    editMenu.rowMintssDiv.setVisibility(View.GONE);
                    editMenu.tabRowDeleteReMintDiv.setVisibility(View.GONE);
                    editMenu.tabRowDeleteMintDiv.setVisibility(View.GONE);
                    editMenu.rowReportUserLable.setVisibility(View.VISIBLE);
                    editMenu.tabRowReportUser.setVisibility(View.VISIBLE);
                    editMenu.rowBlockUserLable.setVisibility(View.VISIBLE);
                    editMenu.tabRowBlockUser.setVisibility(View.VISIBLE);
                    editMenu.rowMintDayLable.setVisibility(View.VISIBLE);
                    editMenu.tabMintDay.setVisibility(View.VISIBLE);

                } else {

                    editMenu.tabRowMuteMint.setVisibility(View.VISIBLE);
                    editMenu.tabMuteUser.setVisibility(View.VISIBLE);
                    editMenu.tabRowReportInap.setVisibility(View.VISIBLE);
                    editMenu.tabRowEditMint.setVisibility(View.GONE);
                    editMenu.tabRowDeleteMint.setVisibility(View.GONE);
                    editMenu.rowMint.setVisibility(View.GONE);
                    editMenu.tabRowEditRemint.setVisibility(View.GONE);
                    editMenu.tabRowDeleteRemint.setVisibility(View.GONE);
                    editMenu.rowMintssDiv.setVisibility(View.GONE);
                    editMenu.tabRowDeleteReMintDiv.setVisibility(View.GONE);
                    editMenu.tabRowDeleteMintDiv.setVisibility(View.GONE);
                    editMenu.rowReportUserLable.setVisibility(View.VISIBLE);
                    editMenu.tabRowReportUser.setVisibility(View.VISIBLE);
                    editMenu.rowBlockUserLable.setVisibility(View.VISIBLE);
                    editMenu.tabRowBlockUser.setVisibility(View.VISIBLE);
                    editMenu.rowMintDayLable.setVisibility(View.GONE);
                    editMenu.tabMintDay.setVisibility(View.GONE);
                }

            }
            if (mintsViewModals.getDetailedMintList().get(pos).getUser_follow_status().equalsIgnoreCase("2")) {
                editMenu.textviewBlockUser.setText("Unblock User");
            } else {
                editMenu.textviewBlockUser.setText("Block User");
            }
        }

        // Re-reads the user id for the remove-from-showroom check below.
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        logedInUserId = prefs.getString("user_id", "");
        // Remove-from-showroom appears only in ShowroomDoubleMinte. It is hidden when the
        // logged-in user is the reminter (for a ReMint) or the author (otherwise), and shown for
        // the showroom owner or a collaborator holding the all or remove_mint privilege. These
        // view-model values are read with getValue(), so they must be set before this menu opens
        // in that mode.
        if (mintType.equalsIgnoreCase("ShowroomDoubleMinte")) {
            if (mintsViewModals.getDetailedMintList().get(pos).getIs_mint_reminted().equalsIgnoreCase("yes")) {
                if (mint_user_id_re.equalsIgnoreCase(logedInUserId)) {
                    editMenu.rowRemoveShowLable.setVisibility(View.GONE);
                    editMenu.tabRemoveShow.setVisibility(View.GONE);
                } else if (mintsViewModals.getShowOption().getValue().equalsIgnoreCase("owner")) {
                    editMenu.rowRemoveShowLable.setVisibility(View.VISIBLE);
                    editMenu.tabRemoveShow.setVisibility(View.VISIBLE);
                } else if (mintsViewModals.isCollaborator().getValue().equalsIgnoreCase("yes") &&
                        (CommanFun.checkAccessAvailable(mintsViewModals.getPrevAccess().getValue(), "all") ||
                                CommanFun.checkAccessAvailable(mintsViewModals.getPrevAccess().getValue(), "remove_mint"))) {
                    editMenu.rowRemoveShowLable.setVisibility(View.VISIBLE);
                    editMenu.tabRemoveShow.setVisibility(View.VISIBLE);
                } else {
                    editMenu.rowRemoveShowLable.setVisibility(View.GONE);
                    editMenu.tabRemoveShow.setVisibility(View.GONE);
                }
            } else {
                if (mint_user_id.equalsIgnoreCase(logedInUserId)) {
                    editMenu.rowRemoveShowLable.setVisibility(View.GONE);
                    editMenu.tabRemoveShow.setVisibility(View.GONE);
                } else if (mintsViewModals.getShowOption().getValue().equalsIgnoreCase("owner")) {
                    editMenu.rowRemoveShowLable.setVisibility(View.VISIBLE);
                    editMenu.tabRemoveShow.setVisibility(View.VISIBLE);
                } else if (mintsViewModals.isCollaborator().getValue().equalsIgnoreCase("yes") &&
                        (CommanFun.checkAccessAvailable(mintsViewModals.getPrevAccess().getValue(), "all") ||
                                CommanFun.checkAccessAvailable(mintsViewModals.getPrevAccess().getValue(), "remove_mint"))) {
                    editMenu.rowRemoveShowLable.setVisibility(View.VISIBLE);
                    editMenu.tabRemoveShow.setVisibility(View.VISIBLE);
                } else {
                    editMenu.rowRemoveShowLable.setVisibility(View.GONE);
                    editMenu.tabRemoveShow.setVisibility(View.GONE);
                }
            }
        } else {
            editMenu.rowRemoveShowLable.setVisibility(View.GONE);
            editMenu.tabRemoveShow.setVisibility(View.GONE);
        }

        // Each row closes the menu after acting, and guest members get the guest dialog in place
        // of edit or delete.
        final MintDetailMuteUnMuteDialog remintEditMenu = editMenu;
        editMenu.tabRowEditRemint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SharedPreferencesData.getUserMembType(activity).equalsIgnoreCase("guest")) {
                    EditRemint(pos);
                } else {
                    new GuestAccessDialog(activity, ComanMethods.guest);
                }
                remintEditMenu.dismissDailog();
            }
        });

        final MintDetailMuteUnMuteDialog deleteReMintMenu = editMenu;
        editMenu.tabRowDeleteRemint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SharedPreferencesData.getUserMembType(activity).equalsIgnoreCase("guest")) {

                    final CancelDialogAddMint mSureLogoutDialog = new CancelDialogAddMint(getActivity());
                    mSureLogoutDialog.displayDialog();
                    mSureLogoutDialog.edit_list_title.setText("Delete this ReMint?");
                    mSureLogoutDialog.edit_list_subtitle.setVisibility(View.VISIBLE);
                    // The confirmation wording depends on whose ReMint it is and on the admin
                    // flag.
                    if (app_logged_user.equalsIgnoreCase(mint_user_id_re)) {
                        mSureLogoutDialog.edit_list_subtitle.setText("Your ReMint will be deleted.");
                    } else {
                        if (SharedPreferencesData.getAdminStatus(getActivity()).equalsIgnoreCase("yes")) {
                            mSureLogoutDialog.edit_list_subtitle.setText("This ReMint will no longer available after deleting in Sparkle.");
                        } else {
                            mSureLogoutDialog.edit_list_subtitle.setText("Your ReMint will be deleted.");
                        }
                    }

                    mSureLogoutDialog.keep.setText("Keep");
                    mSureLogoutDialog.yes.setText("Yes");
                    mSureLogoutDialog.yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            mSureLogoutDialog.dissmisDialog();
                            // delete_type 1, passed only from this ReMint row, makes deleteMyMint
                            // also lower the remint count on the rows of the original mint.
                            deleteMyMint(feed_id, pos, 1, Mint_Id, mintType, mint_user_id_re);
                        }
                    });

                    mSureLogoutDialog.keep.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            mSureLogoutDialog.dissmisDialog();
                        }
                    });

                } else {
                    new GuestAccessDialog(activity, ComanMethods.guest);
                }
                deleteReMintMenu.dismissDailog();
            }
        });

        final MintDetailMuteUnMuteDialog finalEditMenu = editMenu;
        editMenu.tabRowEditMint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SharedPreferencesData.getUserMembType(activity).equalsIgnoreCase("guest")) {
                    gotoEditMint(pos);
                } else {
                    new GuestAccessDialog(activity, ComanMethods.guest);
                }
                finalEditMenu.dismissDailog();
            }
        });

        editMenu.tabMuteUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mutes the reminter for a ReMint and the author otherwise.
                if (mintsViewModals.getDetailedMintList().get(pos).getIs_mint_reminted().equalsIgnoreCase("yes")) {
                    setMuteUser(mint_user_id_re, mintType, pos);
                } else {
                    setMuteUser(mint_user_id, mintType, pos);
                }
                finalEditMenu.dismissDailog();
            }
        });

        final MintDetailMuteUnMuteDialog finalEditMenu1 = editMenu;
        final String finalFeed_id = feed_id;
        editMenu.tabRowMuteMint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMuteMint(finalFeed_id, mint_feedtype, pos, mintType);
                finalEditMenu1.dismissDailog();
            }
        });

        final MintDetailMuteUnMuteDialog finalEditMenu2 = editMenu;
        editMenu.tabRowDeleteMint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SharedPreferencesData.getUserMembType(activity).equalsIgnoreCase("guest")) {

                    final CancelDialogAddMint mSureLogoutDialog = new CancelDialogAddMint(getActivity());
                    mSureLogoutDialog.displayDialog();
                    mSureLogoutDialog.edit_list_title.setText("Delete this Mint?");
                    mSureLogoutDialog.edit_list_subtitle.setVisibility(View.VISIBLE);
                    if (user_who.equalsIgnoreCase("you")) {
                        mSureLogoutDialog.edit_list_subtitle.setText("Your Mint will be deleted.");
                    } else {
                        if (SharedPreferencesData.getAdminStatus(getActivity()).equalsIgnoreCase("yes")) {
                            mSureLogoutDialog.edit_list_subtitle.setText("This Mint will no longer available after deleting in Sparkle.");
                        } else {
                            mSureLogoutDialog.edit_list_subtitle.setText("Your Mint will be deleted.");
                        }
                    }

                    mSureLogoutDialog.keep.setText("Keep");
                    mSureLogoutDialog.yes.setText("Yes");
                    mSureLogoutDialog.yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            mSureLogoutDialog.dissmisDialog();
                            // delete_type 0 skips the remint-count update.
                            deleteMyMint(finalFeed_id, pos, 0, Mint_Id, mintType, mint_user_id);
                        }
                    });

                    mSureLogoutDialog.keep.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            mSureLogoutDialog.dissmisDialog();
                        }
                    });

                } else {
                    new GuestAccessDialog(activity, ComanMethods.guest);
                }
                finalEditMenu2.dismissDailog();
            }
        });

        final MintDetailMuteUnMuteDialog editMenu_in = editMenu;
        // Sends the token and feed id; reportMint removes the row only after the server answers
        // Success.
        editMenu.tabRowReportInap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                HashMap<String, String> userparams = new HashMap<>();
                userparams.put("access_token", "" + AppCommon.getAccessToken(getActivity()));
                userparams.put("mint_id", "" + finalFeed_id);
                reportMint(userparams,pos,mintType,finalFeed_id);
                editMenu_in.dismissDailog();
            }
        });

        // Sends action 1 when the status is 0 and action 0 otherwise, shows the toast at once and
        // flips the local status right after sending, without waiting for the reply.
        editMenu.tabRowNotificSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> userparams = new HashMap<>();
                userparams.put("mint_id", "" + finalFeed_id);
                userparams.put("user_id", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("user_id", ""));
                int complimint_status = mintsViewModals.getDetailedMintList().get(pos).getComplimint_status();
                if (complimint_status == 0) {
                    userparams.put("action", "1");
                    Toast.makeText(getActivity(), "Conversation alerts are turned on for this mint.", Toast.LENGTH_LONG).show();
                } else {
                    userparams.put("action", "0");
                    Toast.makeText(getActivity(), "Conversation alerts are turned off for this mint.", Toast.LENGTH_LONG).show();
                }
                MintNotificationON_OFF(userparams, pos);
                editMenu_in.dismissDailog();
                mintsViewModals.getDetailedMintList().get(pos).setComplimint_status(complimint_status == 0 ? 1 : 0);

            }
        });

        // Reports the reminter for a ReMint and the author otherwise, with an empty reason.
        editMenu.tabRowReportUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editMenu_in.dismissDailog();
                String reported_userName = "";
                String profile_userId = "";
                if (mintsViewModals.getDetailedMintList().get(pos).getIs_mint_reminted().equalsIgnoreCase("yes")) {
                    reported_userName = mintsViewModals.getDetailedMintList().get(pos).getRe_name();
                    profile_userId = mintsViewModals.getDetailedMintList().get(pos).getRe_user_id();
                } else {
                    reported_userName = mintsViewModals.getDetailedMintList().get(pos).getMint_user_name();
                    profile_userId = mintsViewModals.getDetailedMintList().get(pos).getUser_id();
                }
                blockReportDialog = new BlockReportDialog(getActivity());
                blockReportDialog.showDialog("report", reported_userName);
                blockReportDialog.getBinding().reportCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        blockReportDialog.dismiss();
                    }
                });
                String finalProfile_userId1 = profile_userId;
                blockReportDialog.getBinding().reportConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        blockReportDialog.dismiss();
                        HashMap<String, String> userparams = new HashMap<>();
                        userparams.put("user_id", SharedPreferencesData.getUserId(getActivity()));
                        userparams.put("other_user_id", finalProfile_userId1);
                        userparams.put("reason", "");
                        userReportApiCall(userparams, pos);
                    }
                });
            }
        });

        // user_id here holds a follow status, not an id: "2" opens the unblock confirmation and
        // anything else the block confirmation, both ending in userBlockApiCall with the matching
        // flag.
        editMenu.tabRowBlockUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mintBlockUserName = "";
                String profile_userId = "";
                String user_id = "";
                if (mintsViewModals.getDetailedMintList().get(pos).getIs_mint_reminted().equalsIgnoreCase("yes")) {
                    mintBlockUserName = mintsViewModals.getDetailedMintList().get(pos).getRe_name();
                    profile_userId = mintsViewModals.getDetailedMintList().get(pos).getRe_user_id();
                    user_id = mintsViewModals.getDetailedMintList().get(pos).getRe_is_follow_status();
                } else {
                    mintBlockUserName = mintsViewModals.getDetailedMintList().get(pos).getMint_user_name();
                    profile_userId = mintsViewModals.getDetailedMintList().get(pos).getUser_id();
                    user_id = mintsViewModals.getDetailedMintList().get(pos).getUser_follow_status();
                }
                editMenu_in.dismissDailog();
                if (user_id.equalsIgnoreCase("2")) {
                    blockReportDialog = new BlockReportDialog(getActivity());
                    blockReportDialog.showDialog("unblock", mintBlockUserName);
                    blockReportDialog.getBinding().unBlockCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            blockReportDialog.dismiss();
                        }
                    });
                    String finalProfile_userId = profile_userId;
                    String finalMintBlockUserName = mintBlockUserName;
                    blockReportDialog.getBinding().unBlockConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            blockReportDialog.dismiss();
                            HashMap<String, String> userparams = new HashMap<>();
                            userparams.put("user_id", SharedPreferencesData.getUserId(getActivity()));
                            userparams.put("other_user_id", finalProfile_userId);
                            userBlockApiCall(userparams, finalProfile_userId, pos, finalMintBlockUserName, false);
                        }
                    });
                } else {
                    blockReportDialog = new BlockReportDialog(getActivity());
                    blockReportDialog.showDialog("block", mintBlockUserName);
                    blockReportDialog.getBinding().blockCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            blockReportDialog.dismiss();
                        }
                    });
                    String finalProfile_userId = profile_userId;
                    String finalMintBlockUserName = mintBlockUserName;
                    blockReportDialog.getBinding().blockOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            blockReportDialog.dismiss();
                            HashMap<String, String> userparams = new HashMap<>();
                            userparams.put("user_id", SharedPreferencesData.getUserId(getActivity()));
                            userparams.put("other_user_id", finalProfile_userId);
                            userBlockApiCall(userparams, finalProfile_userId, pos, finalMintBlockUserName, true);
                        }
                    });
                }
            }
        });

        editMenu.tabMintDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editMenu_in.dismissDailog();
                gotoPostMintDay(pos);
            }
        });

        // Reachable only when the row was shown by the showroom check above.
        editMenu.tabRemoveShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editMenu_in.dismissDailog();
                removeShowroomMint(finalFeed_id, pos);
            }
        });

    }

    /**
     * The edit screens get the shared list and the index; onResume copies the edited values back
     * from ComanMethods' static fields when their flags are set.
     */
    private void EditRemint(int pos) {
        ComanMethods.gotoReditRemint(getActivity(), mintsViewModals.getDetailedMintList(), pos, "NOTHOME");
    }

    private void gotoEditMint(int pos) {
        ComanMethods.gotoEditMintDetail(getActivity(), "edit", mintsViewModals.getDetailedMintList(), pos, mintType, "NOTHOME");
    }

    /**
     * Same edit screen, opened in mintday mode.
     */
    private void gotoPostMintDay(int pos) {
        ComanMethods.gotoEditMintDetail(getActivity(), "mintday", mintsViewModals.getDetailedMintList(), pos, mintType, "NOTHOME");
    }

    /**
     * Removes the mint locally first when pos is still in range, then sends the delete on a
     * background thread whatever the local step did. The local step raises the notify flag,
     * restarts video if the removed row was playing, and lets CheckMints pop or redraw.
     */
    private void deleteMyMint(final String feed_id, final int pos, final int delete_type, final String Mint_Id, String mintType, String mintownerid) {
        if (mintsViewModals.getDetailedMintList().size() > pos) {
            mintsViewModals.getDetailedMintList().remove(pos);
            mintsViewModals.setIsMintsNeedToNotify(true);
            notifyDatachange();
            ComanMethods.updateDeletedMints(mintType, feed_id);
            if (!mintType.equalsIgnoreCase("DiscoverDoubleMints") && current_play_pos==pos)
                CheckVideoPlay(pos);
            CheckMints(pos, "delete");
            // For a ReMint delete, every remaining row of the original mint loses one remint and
            // gets its ReMint icon reset, e.g. a count of "3" becomes "2".
            if (delete_type == 1) {
                for (int j = 0; j < mintsViewModals.getDetailedMintList().size(); j++) {
                    if (mintsViewModals.getDetailedMintList().get(j).getOriginal_feed_id().trim().equalsIgnoreCase(Mint_Id)) {
                        int mint_remint_count_int = Integer.parseInt(mintsViewModals.getDetailedMintList().get(j).getMint_remint_count());
                        mint_remint_count_int = mint_remint_count_int - 1;
                        mintsViewModals.getDetailedMintList().get(j).setMint_remint_count(String.valueOf(mint_remint_count_int));
                        mintsViewModals.getDetailedMintList().get(j).setRe_icon_active(0);
                        mintsViewModals.getDetailedMintList().get(j).setRe_icon_clickable(1);
                        mintsViewModals.getDetailedMintList().get(j).setIs_user_riminted("0");
                    }
                }
            }
        }

        // OkHttp's execute blocks, so the call runs on its own thread; its results only update
        // preferences, log an event or show a message.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpClient client = new OkHttpClient();
                    String accessToken = AppCommon.getAccessToken(getActivity());
                    String live_flag = "yes";
                    // from_live is no when HttpUrls.API_TYPE is QA and yes otherwise.
                    if (HttpUrls.API_TYPE.equalsIgnoreCase("QA")) {
                        live_flag = "no";
                    } else {
                        live_flag = "yes";
                    }
                    String urlstring = "https://api.backend.example/auth/mint?service_type=mint";
                    // The JSON body is assembled by string concatenation with feed_id inserted as
                    // given.
                    String json = "{\"feed_id\":\"" + feed_id + "\",\"deletetype\":" + delete_type + ", \"from_live\":\"" + live_flag + "\"}";
                    RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
                    Request request = new Request.Builder().url(urlstring)
                            .delete(body)
                            .addHeader("content-type", "application/json")
                            .addHeader("token", accessToken)
                            .build();
                    okhttp3.Response response = client.newCall(request).execute();
                    String responseString = response.body().string();
                    try {
                        // Only HTTP 200 replies are inspected; a Success reply may carry a new
                        // uplift_zone_block, which is stored in preferences.
                        if (response.code() == 200) {
                            JSONObject jo = new JSONObject(responseString);
                            String status = jo.getString("Status");
                            if (status.equalsIgnoreCase("Success")) {
                                if (jo.has("uplift_zone_block")) {
                                    int uplifts_blocks = jo.getInt("uplift_zone_block");
                                    SharedPreferencesData.setUpliftBlocks(getActivity(), uplifts_blocks);
                                }
                                event.DeleteMint(feed_id, mintownerid, prefs.getString("user_id", ""));
                            } else {
                                CommanFun.mintshowToast(getActivity(), jo.getString("StatusMsg"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    /**
     * Removes the row, lowers the showroom's mint count by one (e.g. "12" becomes "11"; the stored
     * value must be numeric) and posts the untag with the showroom id from the view model. The
     * reply, tagged ShowroomRemove, has no branch in response().
     */
    private void removeShowroomMint(String mintid, int pos) {
        mintsViewModals.getDetailedMintList().remove(pos);
        notifyDatachange();
        mintsViewModals.setIsMintsNeedToNotify(true);
        int cont = Integer.parseInt(mintsViewModals.getShowMintCount().getValue()) - 1;
        mintsViewModals.setShowMintCount(cont + "");
        HashMap<String, String> userparams = new HashMap<>();
        userparams.put("access_token", SharedPreferencesData.getAccessToken(activity));
        userparams.put("showroom_id", mintsViewModals.getShowRoomId().getValue());
        userparams.put("mint_id", mintid);
        String removeshowroom = "https://api.backend.example/auth/showroom_mint_untag";
        requestHandler.postRequestWithHeader(removeshowroom, userparams, "ShowroomRemove", activity, responseHandler, 0);
    }

    /**
     * Posts the mute, then removes every mint written or ReMinted by that user except rows with
     * is_pinned_mint 1, iterating a copy because removing from the list being iterated throws
     * ConcurrentModificationException. shownMintPinned is worked out first, from the row at pos,
     * so CheckMints knows whether the opened mint stays.
     */
    private void setMuteUser(String mint_user_id, String mintType, int pos) {
        HashMap<String, String> mute_user = new HashMap<>();
        mute_user.put("access_token", prefs.getString("accesstoken", ""));
        mute_user.put("type", "1");
        mute_user.put("mute_user_id", mint_user_id);
        String muteUserUrl = "https://api.backend.example/auth/showrooms-mute_user";
        requestHandler.postRequestWithHeader(muteUserUrl, mute_user, "MuteUser", getActivity(), responseHandler, 1);
        try {
            shownMintPinned = mintsViewModals.getDetailedMintList().size() > pos && mintsViewModals.getDetailedMintList().get(pos).getIs_pinned_mint() == 1;
            List<Detailed_Mint_list> copy = new ArrayList<>(mintsViewModals.getDetailedMintList());
            for (Detailed_Mint_list element : copy) {
                if (mint_user_id.trim().equalsIgnoreCase(element.getUser_id().trim()) || mint_user_id.equalsIgnoreCase(element.getRe_user_id().trim())) {
                    if (element.getIs_pinned_mint() != 1) {
                        mintsViewModals.getDetailedMintList().remove(element);
                    }
                }
            }
            mintsViewModals.setIsMintsNeedToNotify(true);
            notifyDatachange();
            CheckMints(pos, "muteUser");
            ComanMethods.updateMutedUserMints(mintType, mint_user_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the mute for one mint, removes its row when pos is in range, then runs the same
     * follow-up as a delete: notify, ComanMethods.updateDeletedMints, a video restart when needed
     * and CheckMints.
     */
    private void setMuteMint(String mint_id, String mint_feedtype, int pos, String mintType) {
        if (mint_feedtype.equalsIgnoreCase("Achievement")) {
        }
        HashMap<String, String> mute_mint = new HashMap<>();
        mute_mint.put("access_token", prefs.getString("accesstoken", ""));
        mute_mint.put("mint_id", mint_id);
        String muteMintUrl = "https://api.backend.example/auth/showrooms-mute_mint";
        requestHandler.postRequestWithHeader(muteMintUrl, mute_mint, "MuteMint", getActivity(), responseHandler, 1);
        if (mintsViewModals.getDetailedMintList().size() > pos) {
            mintsViewModals.getDetailedMintList().remove(pos);
        }
        mintsViewModals.setIsMintsNeedToNotify(true);
        notifyDatachange();
        ComanMethods.updateDeletedMints(mintType, mint_id);
        if (!mintType.equalsIgnoreCase("DiscoverDoubleMints") && current_play_pos==pos)
            CheckVideoPlay(pos);
        CheckMints(pos, "muteMint");
    }

    /**
     * Null values become empty strings; replacing the value of an existing key does not change the
     * map's structure, so iterating entrySet meanwhile does not throw.
     */
    private void reportMint(HashMap<String, String> userparams, final int pos, final String Mint_Type, final String feed_id) {
        for (Map.Entry<String, String> entry : userparams.entrySet()) {
            String key = entry.getKey();
            if (entry.getValue() == null) {
                userparams.put(key, "");
            }
        }
        JSONObject jsonBody = null;
        jsonBody = new JSONObject(userparams);
        String reportUrl = "https://api.backend.example/auth/showrooms-feed_inappropriate";
        JsonObjectRequest request_json = new JsonObjectRequest(reportUrl, jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String status_val = response.getString("Status");
                            // Status is compared case-sensitively here; any other status shows the
                            // already-reported toast and leaves the list alone.
                            if (status_val.equals("Success")) {
                                // pos is the index captured when the menu opened, and the row is
                                // removed only after the server's reply.
                                mintsViewModals.getDetailedMintList().remove(pos);
                                mintsViewModals.setIsMintsNeedToNotify(true);
                                notifyDatachange();
                                if (!mintType.equalsIgnoreCase("DiscoverDoubleMints") && current_play_pos==pos)
                                    CheckVideoPlay(pos);
                                CheckMints(pos, "report");
                                ComanMethods.updateDeletedMints(Mint_Type, feed_id);
                            } else {
                                Toast.makeText(getActivity(), "You marked already", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error: ", error.getMessage());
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
        MintShowApplication.getInstance().addToRequestQueue(request_json);
        // The timeout is 20000 ms. When Volley calls retry() after a timeout or error, the error
        // is rethrown, so the request is not sent again.
        request_json.setRetryPolicy(new RetryPolicy() {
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
                throw error;
            }
        });
    }

    //Mint Notification change
    private void MintNotificationON_OFF(HashMap<String, String> userparams, int pos) {
        // Tagged notificationON-OFF, which response() parses no further.
        requestHandler.postRequestWithHeader("https://api.backend.example/auth/complimint-notification?service_type=activity", userparams, "notificationON-OFF", getActivity(), responseHandler, pos);
    }

    /**
     * The success toast is shown before the request is sent.
     */
    private void userReportApiCall(HashMap<String, String> userparams, int pos) {
        Toast.makeText(getActivity(), "User Reported Successfully", Toast.LENGTH_SHORT).show();
        requestHandler.postRequestWithHeader("https://api.backend.example/auth/profile-report", userparams, "UserReport", getActivity(), responseHandler, pos);
    }

    /**
     * Applies the block or unblock to every row before posting: rows by that author get follow
     * status "2" on block or "0" on unblock, and the blocked field "3" or "0" unless it already
     * reads "2"; rows where only the reminter matches get the same on the ReMint fields. A row
     * matched as author is not checked as reminter.
     */
    private void userBlockApiCall(HashMap<String, String> userparams, String profile_userId, int pos, String block_user, boolean isBlocked) {
        if (isBlocked) {
            for (int i = 0; i < mintsViewModals.getDetailedMintList().size(); i++) {
                if (profile_userId.equalsIgnoreCase(mintsViewModals.getDetailedMintList().get(i).getUser_id())) {
                    mintsViewModals.getDetailedMintList().get(i).setUser_follow_status("2");
                    if (!mintsViewModals.getDetailedMintList().get(i).getIs_user_blocked().equalsIgnoreCase("2")) {
                        mintsViewModals.getDetailedMintList().get(i).setIs_user_blocked("3");
                    }
                } else if (profile_userId.equalsIgnoreCase(mintsViewModals.getDetailedMintList().get(i).getRe_user_id())) {
                    mintsViewModals.getDetailedMintList().get(i).setRe_is_follow_status("2");
                    if (!mintsViewModals.getDetailedMintList().get(i).getRe_is_user_blocked().equalsIgnoreCase("2")) {
                        mintsViewModals.getDetailedMintList().get(i).setRe_is_user_blocked("3");
                    }
                }
            }
        } else {
            for (int i = 0; i < mintsViewModals.getDetailedMintList().size(); i++) {
                if (profile_userId.equalsIgnoreCase(mintsViewModals.getDetailedMintList().get(i).getUser_id())) {
                    mintsViewModals.getDetailedMintList().get(i).setUser_follow_status("0");
                    if (!mintsViewModals.getDetailedMintList().get(i).getIs_user_blocked().equalsIgnoreCase("2")) {
                        mintsViewModals.getDetailedMintList().get(i).setIs_user_blocked("0");
                    }
                } else if (profile_userId.equalsIgnoreCase(mintsViewModals.getDetailedMintList().get(i).getRe_user_id())) {
                    mintsViewModals.getDetailedMintList().get(i).setRe_is_follow_status("0");
                    if (!mintsViewModals.getDetailedMintList().get(i).getRe_is_user_blocked().equalsIgnoreCase("2")) {
                        mintsViewModals.getDetailedMintList().get(i).setRe_is_user_blocked("0");
                    }
                }
            }
        }
        // Redraws the header at header_pos so its follow button and menu label pick up the new
        // status, then passes the change to the other lists through ComanMethods.
        mintsViewModals.setIsMintsNeedToNotify(true);
        notifyDatachange();
        CheckMints(header_pos,"");
        ComanMethods.updateBlockedUserFollowStatus(mintType, profile_userId, isBlocked);
        // The blocked notice reuses the dialog object the menu created.
        if (isBlocked) {
            blockReportDialog.showDialog("blocked", block_user);
        }
        requestHandler.postRequestWithHeader("https://api.backend.example/auth/profile-block", userparams, "UserBlock", getActivity(), responseHandler, pos);
    }

    /**
     * Without a mode, the home mints screen opens instead. Otherwise playback resumes and edits
     * made in the edit screens are copied into the shared list when their ComanMethods flags are
     * set; each flag is cleared before use, so a failed copy is not retried.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mintType == null) {
            ComanMethods.gotoHomeMints(getActivity());
        } else {
            ResumeVideo();
            if (ComanMethods.isfromeditremmintmintnothome) {
                ComanMethods.isfromeditremmintmintnothome = false;
                try {
                    mintsViewModals.getDetailedMintList().get(ComanMethods.remint_position).setRe_message(ComanMethods.remint_txt);
                    mintsViewModals.getDetailedMintList().get(ComanMethods.remint_position).setRemintInformations(ComanMethods.remint_user_infos);
                    notifyDatachange();
                    ComanMethods.updateRemintEditedTextMints(mintType, mintsViewModals.getDetailedMintList().get(ComanMethods.remint_position).getFeed_id());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (ComanMethods.isfromeditmintnothome) {
                ComanMethods.isfromeditmintnothome = false;
                try {
                    // pos_mint is stored as text and parsed on each access.
                    mintsViewModals.getDetailedMintList().get(Integer.parseInt(ComanMethods.pos_mint)).setMint_txt(ComanMethods.str);
                    mintsViewModals.getDetailedMintList().get(Integer.parseInt(ComanMethods.pos_mint)).setMint_feed_posted_edited_text("edited");
                    mintsViewModals.getDetailedMintList().get(Integer.parseInt(ComanMethods.pos_mint)).setBackground_theme_color(ComanMethods.selectedColor);

                    // isPublicShowroom 0 stores "Yes" in the private-showroom field and any other
                    // value stores "No".
                    if (ComanMethods.isPublicShowroom == 0) {
                        mintsViewModals.getDetailedMintList().get(Integer.parseInt(ComanMethods.pos_mint)).setIs_private_showroom_mint("Yes");
                    } else {
                        mintsViewModals.getDetailedMintList().get(Integer.parseInt(ComanMethods.pos_mint)).setIs_private_showroom_mint("No");
                    }

                    // Tagged users are replaced only when the edit returned some; star showrooms
                    // are appended, then filtered against the new text with
                    // getting_originallist_showrooms, e.g. "see *Books" with [Books, Art] keeps
                    // [Books].
                    if (ComanMethods.user_infos.size() > 0)
                        mintsViewModals.getDetailedMintList().get(Integer.parseInt(ComanMethods.pos_mint)).setUsersProfiles(ComanMethods.user_infos);
                    for (int i = 0; i < ComanMethods.start_showroms.size(); i++) {
                        mintsViewModals.getDetailedMintList().get(Integer.parseInt(ComanMethods.pos_mint)).getStar_showrooms().add(ComanMethods.start_showroms.get(i));
                    }

                    if (ComanMethods.start_showroms.size() > 0) {
                        ArrayList<star_showrooms> sectionOneValues = getting_originallist_showrooms(ComanMethods.str, mintsViewModals.getDetailedMintList().get(Integer.parseInt(ComanMethods.pos_mint)).getStar_showrooms());
                        mintsViewModals.getDetailedMintList().get(Integer.parseInt(ComanMethods.pos_mint)).setStar_showrooms(sectionOneValues);
                    }
                    notifyDatachange();
                    ComanMethods.updateEditedTextMints(mintType, mintsViewModals.getDetailedMintList().get(Integer.parseInt(ComanMethods.pos_mint)).getFeed_id());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Closes the floating add menu through MainActivity's static menu_add and pauses playback,
     * only when a mode was set.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mintType!= null) {
            MainActivity.menu_add.close(true);
            PauseVideo();
        }
    }

    /**
     * Stops this fragment's Volley queue, restores the bottom bar and floating menu, and for deep
     * links refreshes the unread counters. For the listed modes it raises the notify flag so the
     * screen that comes back into view redraws from the shared list.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (queue != null) {
            queue.stop();
        }
        if (mintType!= null) {
            // While the complimint popup is open, the floating menu and bottom tabs are set GONE
            // before Visiblebottomandfloat runs.
            if (ComplimintPopup.isComplimintOpen) {
                mainActivity.hideshowFlaotingMenu(View.GONE);
                mainActivity.showhidebottomtabs(View.GONE,33);

            }
            ComanMethods.Visiblebottomandfloat(getActivity());
            if (mintType != null && mintType.equalsIgnoreCase("DeepLinking")) {

                if (upliftViewModals!=null){
                    upliftViewModals.updateNotificationCount(false);
                }
                HashMap<String, String> userparmas = new HashMap<>();
                userparmas.put("user_id", prefs.getString("user_id", ""));
                // Both counter requests use the tag YouTabCount and send only the user id.
                new GetStreamAPICalls(getActivity(), "https://api.backend.example/auth/message-count?", userparmas, "YouTabCount");
                new GetStreamAPICalls(getActivity(), "https://api.backend.example/auth/you-unseen-count?service_type=activity", userparmas, "YouTabCount");
            }

            if (mintType != null && (mintType.equalsIgnoreCase("DiscoverDoubleMints") || mintType.equalsIgnoreCase("SearchMints") ||
                    mintType.equalsIgnoreCase("ProfileSingleMintsList") || mintType.equalsIgnoreCase("OtherUserProfileMints") || mintType.equalsIgnoreCase("ShowroomDoubleMinte") || mintType.equalsIgnoreCase("SignatureShowroom"))) {
                mintsViewModals.setIsMintsNeedToNotify(true);
                notifyDatachange();
            }
        }
    }
    /**
     * Starts true and is replaced in createView by the device-volume check.
     */
    boolean boolVideoMuteUnmute = true;
    /**
     * Set by setMuteUser for the mint at the tapped index and read by CheckMints in discover mode.
     */
    private boolean shownMintPinned = false;
    private RelativeLayout imagesettings;
    private ImageView userProfileImg, imageBack;
    private TextView username_t;
    public TextView mint_streak_txt_power_t;
    /**
     * Height of the top tab area in pixels, read from R.dimen.detailpage_top_height in createView.
     */
    private float topTabHeight = 0;
    /**
     * header_sscroll_position holds the index onScrolled last passed to headerview, and 2000 is
     * only its starting value; strick_count is the streak the header shows.
     */
    private int header_sscroll_position = 2000, strick_count = 0;
    private RelativeLayout mint_streak_layy;
    private ImageView weekly_gold_image;
    private LinearLayout header_rela;
    private CircleProgressView circleView;
    /**
     * Default shared preferences, assigned in createView and again in showMintMenu.
     */
    private SharedPreferences prefs;
    /**
     * Logged-in user id from SharedPreferencesData, compared with mint owners in the header and
     * the menu.
     */
    String app_logged_user = "";
    /**
     * Sends the GET and POST requests and passes each reply, with the tag it was given, to
     * responseHandler, which is this fragment.
     */
    MintShowRequestHandler requestHandler;
    MintShowResponseHandler responseHandler;
    /**
     * The host activity, cast in createView.
     */
    private OnhandleListener onhandleListener;

}
