/*
 * Shows the home feed of mints as one vertical RecyclerView list over the list held in
 * MintsViewModals, which MintDetailAdapter_two draws. apicall requests pages, response() parses
 * them into that shared list, and the endless scroll listener asks for later pages. A connectivity
 * receiver, registered in onCreate, fills an empty list from the local cache, requests the first
 * page and opens a WebSocket whose new-mint notices trigger a refresh. When scrolling stops, the
 * first mostly visible video is chosen and played through CommonPlayer, and the sticky header is
 * redrawn from the first visible mint on every scroll frame. Stored uploads resume into the swipe
 * card, and the MintsListUpdate callbacks patch entries after edits, likes, comments, blocks,
 * mutes and deletes made elsewhere. Once Intials has run, the static hooks startUpload,
 * callHomeApi, mintsListUpdate and videoState point at the newest instance.
 */
package com.brimeria.mints;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.grabner.circleprogress.CircleProgressView;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.daimajia.swipe.SwipeLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.brimeria.MainActivity;
import com.brimeria.R;
import com.brimeria.add_mint_showroom.MultiImageSelection.SingleImageVideo;
import com.brimeria.complimint.modal.Comment;
import com.brimeria.database.MintShowDB;
import com.brimeria.dialogs.BlockReportDialog;
import com.brimeria.dialogs.CancelDialogAddMint;
import com.brimeria.dialogs.GuestAccessDialog;
import com.brimeria.gamification_pop.MintStreakCoachtipPopUp;
import com.brimeria.interfaces.CallHomeApi;
import com.brimeria.interfaces.MintsListUpdate;
import com.brimeria.interfaces.ScrollPos;
import com.brimeria.interfaces.StartUpload;
import com.brimeria.interfaces.VideoState;
import com.brimeria.mints.adapters.MintDetailAdapter_two;
import com.brimeria.mints.firstmint.FirstMint;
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
import com.brimeria.video_image_uploading.DataSharing;
import com.brimeria.video_image_uploading.UploadingTask;
import com.brimeria.view_modals.MintsViewModals;
import com.brimeria.web_apis.HttpUrls;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import im.ene.lab.toro.widget.ToroVideoView;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.java_websocket.client.DefaultSSLWebSocketClientFactory;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Home_SingleColumnMintsList extends Fragment implements View.OnClickListener, MintShowResponseHandler, CallHomeApi, ScrollPos, StartUpload, VideoState, MintsListUpdate {

    /**
     * Player for the video mint chosen by videoPlay. Every videoPlay call that lands on a video
     * item builds a new one, and the field stays null until the first. PauseVideo therefore tests
     * it for null, and the scroll and refresh paths only touch it after finding current_videoview
     * playing.
     */
    CommonPlayer commonPlayer;
    /**
     * Built in Start over the very list object returned by mintsViewModals.getDetailedMintList().
     * Any change made to that list here must be followed by notifyDataSetChanged, whether
     * directly, through notifyDatachange or through the isMintsNeedToNotify observer.
     */
    public MintDetailAdapter_two adapter; // Adapter
    /**
     * Index that headerview last drew into the sticky header. mintFollowUpdate and
     * userBlockApiCall pass it back to CheckMints to redraw the same mint after its follow or
     * block state changes.
     */
    public int header_pos = 0; //Header view Pos
    /**
     * Set to the dialog most recently built by showMintOptionsDialog. The dual_pane click
     * dismisses it one second after opening the double-column list, together with the adapter's
     * own options dialog.
     */
    public MintDetailMuteUnMuteDialog optionsDialog;
    FrameLayout header_back; //Header View
    View top_ora_view;
    ImageView weekly_gold_image;
    /**
     * True for two seconds after a tap on the header's more button, and taps in that window are
     * ignored. A quick double tap therefore opens one options dialog instead of two.
     */
    private boolean is_moreclick = false;
    MintsViewModals mintsViewModals;
    MintShowDB myshowDB;
    LinearLayoutManager layoutManager;
    MixPanelEvents event;
    MintShowResponseHandler responseHandler;
    MintShowRequestHandler requestHandler;
    LinearLayout header_rela;
    TextView txtMintHading;
    ImageView back, userProfileImg, more_t;
    BlockReportDialog blockReportDialog;
    CircleProgressView circleView, profileHeaderCircleView;
    TextView category, location, username_t, follow_unfollow, time,
            mint_noavail_txt,
            username,
            end_of_page, netlost_txt, cancel_txt, titleName;
    public TextView mint_streak_txt_t, mint_streak_txt_power_t, mint_streak_txt_last_t;
    View divider;
    ImageView streak_icon_t;
    RelativeLayout mint_streak_layy;
    RelativeLayout home_header;
    FragmentManager fragmentManager;
    CardView mint_not_available, swipecradview;
    SwipeLayout swipelayout;
    /**
     * dialogwidth and dialogheight hold the display size read in Start and go to the adapter and
     * the options dialog. mint_position is the start index given to newInstance, scrolled to in
     * Start. strick_count is the streak number last shown in the header.
     */
    int dialogwidth, dialogheight, mint_position = 0, strick_count = 0;
    /**
     * First visible adapter position, updated on every onScrolled call. The dual-pane button hands
     * it to DoubleColumnMintsList.
     */
    int scrollpos = 0;
    /**
     * View of the video that is playing, or null. It is cleared whenever playback is paused for
     * scrolling, refresh or CheckVideoPlay, and ResumeVideo needs it non-null to resume the same
     * video rather than search again.
     */
    ToroVideoView current_videoview;
    ImageView single_pane;
    private String hashTagUserId;
    private StrckDisplay mStrckDisplay;
    MintStreakCoachtipPopUp mintStreakCoachtipPopUp;
    /**
     * Feed key passed to both ComanMethods.parseMints and ComanMethods.getMintsFromLocal, so
     * server pages and cached local mints are handled under the same name.
     */
    private String feedFlag = "HomeMints";
    /**
     * The default is an empty string, so only a null passed to newInstance switches the fragment
     * off. onCreate, onViewCreated, onResume, onPause and onDestroy each test it for null, and on
     * null they skip their work or send the user to home mints.
     */
    private String mintType = "";
    RecyclerView mStickyListview;
    private LinearLayout bottom_pb_layout, layoutProgress;
    /**
     * Streak suffix and in-streak flag of the mint last drawn in the header. They come from the
     * reminter's fields for a remint and from the owner's fields otherwise, and are then handed to
     * StrckDisplay.MintStreakCount.
     */
    private String user_streak_suffix = "", is_user_in_mint_streak = "";
    //Colapse Navigation Layout
    private LinearLayout colapse_linear, yaac_ic_lay, moneyceo_lay, aclub_lay;
    FrameLayout profileFramImage;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Logged-in user id, read once in Intials. headerview and showMintOptionsDialog compare it
     * with mint owner and reminter ids to decide which buttons and rows to show.
     */
    private String app_logged_user = "";
    private ImageView colapse_ic, appswitch_close_ic, signature_icon, arrow, dual_pane;
    private NavigationDrawerHelper navigationDrawerHelper;
    private SimpleDraweeView profile_image;
    /**
     * deepLinkApp records which partner app an SSO token was requested for, so the SSOTOKEN
     * response knows where to navigate. api_call_from holds the tag of the latest apicall, and
     * response reads it to decide whether to clear the list or show the new-update banner.
     */
    private String deepLinkApp = "", api_call_from;
    RelativeLayout new_update;
    /**
     * dragCall is the from_drag flag of the latest request and is passed to parseMints.
     * blockAPIcall is false only while a load-more request is outstanding, and every response sets
     * it back to true, so the scroll listener cannot queue a second page in the meantime.
     * apicallhappen becomes true after the first home-mints response and stops the network
     * receiver from loading page one again. loadMoreTried marks a load-more that fired while
     * offline, so the receiver retries it once the connection returns.
     */
    private boolean dragCall = false, blockAPIcall = true, apicallhappen = false, loadMoreTried = false;
    /**
     * Static flag set when new mints were announced or fetched while the double-column detail
     * screen was open on top. CallHomeApi(true) clears it when it fetches page one again.
     */
    public static boolean newmint_notify;//new Mint Notify
    /**
     * Holds only the socket built last. GetnewMintNotification closes the previous socket before
     * replacing it, and onDestroy and the offline branch of the network receiver close it too.
     */
    private WebSocketClient mWebSocketClient;
    /**
     * Kept so that onDestroyView can remove the same listener Start added to the activity's tab
     * layout.
     */
    private TabLayout.OnTabSelectedListener tabListener;

    /**
     * Static hooks that Intials points at the newest instance so other screens can reach it. Each
     * new view overwrites them.
     */
    public static StartUpload startUpload;
    public static CallHomeApi callHomeApi;
    public static MintsListUpdate mintsListUpdate;
    public ScrollPos scrollPos;
    /**
     * Volley queue created for each view in Intials, used by apicall and reportMint, and stopped
     * in onDestroyView.
     */
    private RequestQueue queue;
    /**
     * Header avatar options: the default user image shows while loading, on failure and for an
     * empty URI. Bitmaps are cached in memory and on disk and drawn as a circle.
     */
    private DisplayImageOptions options1;
    private SharedPreferences prefs;
    //Upload Media
    RelativeLayout relativeL4Progress, relativeProgress_two, linearL4Progress;
    private ProgressBar uploadProgressbar;
    private ImageView imageviewThumb, imagevideoPlayIcon;
    private TextView textpercentRatio;
    private RelativeLayout netlost_rela;
    // Upload media
    private DataSharing mDataSharing;
    /**
     * Current upload, null until the first one starts. The trash and cancel handlers and the
     * network receiver call into it, and each new upload replaces it.
     */
    private UploadingTask mUploadingTask;
    MainActivity mainActivity;

    private LinearLayout layoutHeader;
    /**
     * Header slide distance in pixels. The resource dimension is cut to an int before it is
     * stored, and cast to int again when the animators are built.
     */
    float topTabHeight;
    private ImageView imageBack;
    private RelativeLayout imagesettings;

    /**
     * Values are written straight into fields, not into an arguments Bundle. An instance made by
     * the no-argument constructor therefore keeps mint_position 0, an empty mintType and a null
     * hashTagUserId.
     */
    public static Home_SingleColumnMintsList newInstance(int mint_position, String mintType, String hashTagUserId) {
        Home_SingleColumnMintsList fragment = new Home_SingleColumnMintsList();
        fragment.mint_position = mint_position;
        fragment.mintType = mintType;
        fragment.hashTagUserId = hashTagUserId;
        return fragment;
    }

    /**
     * Set by VideoState(false) and cleared by VideoState(true). onResume resumes playback only
     * while it is false, so a pause requested by another screen outlasts a resume of this
     * fragment.
     */
    boolean interVideoPaused = false;

    /**
     * The connectivity receiver is registered here, before any view exists, and onDestroy
     * unregisters it under the same null test on mintType.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mintType != null)
            registerNetworkBroadcastForNougat();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; all binding and wiring wait for onViewCreated.
        View view = inflater.inflate(R.layout.single_column_mints, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With a null mintType nothing is bound and the user is sent to home mints instead. Every
        // later lifecycle method applies the same test before touching views.
        if (mintType != null) {
            Intials(view);
        } else {
            ComanMethods.gotoHomeMints(getActivity());
        }
    }

    /**
     * Order matters here. The view model must exist before Start builds the adapter over its list,
     * and InitialViews must bind views before Start, MintUploadFunctions and the animators use
     * them.
     */
    private void Intials(View v) {
        event = new MixPanelEvents(getActivity());
        myshowDB = new MintShowDB(getActivity());
        queue = Volley.newRequestQueue(getContext());

        // From here on, the static hooks and scrollPos all point at this instance. Uploads, home
        // refreshes, list updates and video pauses raised elsewhere therefore land on the newest
        // view.
        startUpload = this;
        callHomeApi = this;
        scrollPos = this;
        videoState = this;
        mintsListUpdate = this;
        mDataSharing = new DataSharing();
        mStrckDisplay = new StrckDisplay();

        mainActivity = (MainActivity) getActivity();
        // The view model is scoped to the fragment, not to its view, so the mint list and paging
        // state survive a view being destroyed and rebuilt while the fragment lives.
        mintsViewModals = new ViewModelProvider(this).get(MintsViewModals.class);
        mainActivity.hideshowFlaotingMenu(0);
        mainActivity.showhidebottomtabs(View.VISIBLE, 26);
        ComanMethods.Visiblebottomandfloat(getActivity());
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        requestHandler = new MintShowRequestHandler();
        responseHandler = this;
        // getDimension returns pixels as a float and the int cast drops the fraction; for example,
        // 160.5 becomes 160.
        topTabHeight = (int) getResources().getDimension(R.dimen.sixtyoneDP);
        app_logged_user = SharedPreferencesData.getUserId(getActivity());
        mintStreakCoachtipPopUp = new MintStreakCoachtipPopUp();
        options1 = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.defaul_user_img)
                .showImageOnFail(R.drawable.defaul_user_img)
                .showImageOnLoading(R.drawable.defaul_user_img)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new CircleBitmapDisplayer(Integer.valueOf(0), 0.0f))
                .build();

        // Recorded once per view creation, because Intials runs from onViewCreated.
        event.ViewScreen("Home", "Home Mint Details");
        InitialViews(v);
        Start();
        MintUploadFunctions();
        navigationDrawerHelper = new NavigationDrawerHelper(getActivity(), v);

        // Videos start muted when the device volume check returns 0. The value is passed to every
        // CommonPlayer built in videoPlay.
        if (ComanMethods.checkDeviceVolume(getActivity()) == 0) boolVideoMuteUnmute = true;
        else boolVideoMuteUnmute = false;
    }

    /**
     * Valid only after Intials has built navigationDrawerHelper. Before that, or when mintType is
     * null, the helper is null.
     */
    public boolean checkSideOpened() {
        return navigationDrawerHelper.isDrawerOpen();
    }

    public void handleBackPress() {
        navigationDrawerHelper.closeDrawer();
    }

    /**
     * Binds every view, sets fonts, routes clicks to onClick and sets the starting visibility. The
     * sticky header stays hidden until headerview runs on the first scroll or CheckMints call.
     */
    private void InitialViews(View v) {
        new_update = (RelativeLayout) v.findViewById(R.id.new_update);
        header_back = v.findViewById(R.id.header_back);
        top_ora_view = v.findViewById(R.id.top_ora_view);
        header_rela = (LinearLayout) v.findViewById(R.id.header_rela);
        category = (TextView) v.findViewById(R.id.category_text);
        location = (TextView) v.findViewById(R.id.location_text);
        divider = v.findViewById(R.id.view5);
        username_t = (TextView) v.findViewById(R.id.user_name);
        userProfileImg = (ImageView) v.findViewById(R.id.user_image);
        time = (TextView) v.findViewById(R.id.time);
        follow_unfollow = (TextView) v.findViewById(R.id.follow);
        back = v.findViewById(R.id.back);
        mint_streak_txt_t = v.findViewById(R.id.mint_streak_txt);
        mint_streak_txt_power_t = v.findViewById(R.id.mint_streak_txt_power);
        mint_streak_txt_last_t = v.findViewById(R.id.mint_streak_txt_last);
        streak_icon_t = v.findViewById(R.id.streak_icon);
        mint_streak_layy = v.findViewById(R.id.mint_streak_lay);
        weekly_gold_image = v.findViewById(R.id.weekly_gold_image);
        circleView = (CircleProgressView) v.findViewById(R.id.circleView);
        more_t = v.findViewById(R.id.more);
        swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout);
        layoutProgress = (LinearLayout) v.findViewById(R.id.layoutProgress);
        bottom_pb_layout = (LinearLayout) v.findViewById(R.id.bottom_pb_layout);
        mint_not_available = (CardView) v.findViewById(R.id.mint_not_available);
        end_of_page = (TextView) v.findViewById(R.id.end_of_page);
        mint_noavail_txt = (TextView) v.findViewById(R.id.mint_noavail_txt);
        mStickyListview = (RecyclerView) v.findViewById(R.id.sticky_list);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // setHasFixedSize tells RecyclerView that its own size does not depend on the adapter's
        // contents. Nested scrolling is off, so the list scrolls by itself rather than with a
        // parent.
        mStickyListview.setLayoutManager(layoutManager);
        mStickyListview.setHasFixedSize(true);
        mStickyListview.smoothScrollToPosition(0);
        mStickyListview.setNestedScrollingEnabled(false);

        //profile header info
        titleName = (TextView) v.findViewById(R.id.profile_title);
        username = (TextView) v.findViewById(R.id.textname);
        imagesettings = (RelativeLayout) v.findViewById(R.id.settings);
        imageBack = (ImageView) v.findViewById(R.id.imageBack);
        arrow = (ImageView) v.findViewById(R.id.arrow);
        profileHeaderCircleView = (CircleProgressView) v.findViewById(R.id.profileHeaderCircleView);
        profile_image = (SimpleDraweeView) v.findViewById(R.id.profile_image);
        profileFramImage = (FrameLayout) v.findViewById(R.id.profileFramImage);
        home_header = v.findViewById(R.id.layouttop);
        layoutHeader = (LinearLayout) v.findViewById(R.id.layoutHeader);
        signature_icon = (ImageView) v.findViewById(R.id.signature_icon);
        //Custom navigation
        colapse_ic = (ImageView) v.findViewById(R.id.colapse_ic);
        appswitch_close_ic = (ImageView) v.findViewById(R.id.appswitch_close_ic);
        colapse_linear = (LinearLayout) v.findViewById(R.id.colapse_linear);
        yaac_ic_lay = (LinearLayout) v.findViewById(R.id.yaac_ic_lay);
        moneyceo_lay = (LinearLayout) v.findViewById(R.id.moneyceo_lay);
        aclub_lay = (LinearLayout) v.findViewById(R.id.aclub_lay);

        single_pane = (ImageView) v.findViewById(R.id.single_pane);
        dual_pane = (ImageView) v.findViewById(R.id.dual_pane);
        end_of_page.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        mint_noavail_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        titleName.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        username.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        ComanMethods.setTypefaceHeader(getActivity(), titleName);

        CommonStyle.mintDetailHeaderStyle(getActivity(), category, location, divider, username_t, time, follow_unfollow, mint_streak_txt_t, mint_streak_txt_last_t);
        swipeRefreshLayout.setColorSchemeResources(R.color.loader_orange);
        swipeRefreshLayout.setRefreshing(false);
        // Only these views are routed through onClick. single_pane is hidden and gets no listener,
        // and the header's own buttons get theirs in headerview.
        new_update.setOnClickListener(this);
        imagesettings.setOnClickListener(this);
        imageBack.setOnClickListener(this);
        layoutHeader.setOnClickListener(this);
        colapse_ic.setOnClickListener(this);
        appswitch_close_ic.setOnClickListener(this);
        moneyceo_lay.setOnClickListener(this);
        yaac_ic_lay.setOnClickListener(this);
        aclub_lay.setOnClickListener(this);
        dual_pane.setOnClickListener(this);

        // Starting state: the banner, app-switch panel, progress, sticky header, single-pane icon,
        // profile header and signature icon are hidden, while the collapse and dual-pane icons are
        // shown.
        new_update.setVisibility(View.GONE);
        colapse_ic.setVisibility(View.VISIBLE);
        colapse_linear.setVisibility(View.GONE);
        layoutProgress.setVisibility(View.GONE);
        header_rela.setVisibility(View.GONE);
        home_header.setVisibility(View.VISIBLE);
        single_pane.setVisibility(View.GONE);
        dual_pane.setVisibility(View.VISIBLE);
        layoutHeader.setVisibility(View.GONE);
        signature_icon.setVisibility(View.GONE);

        swipecradview = (CardView) v.findViewById(R.id.swipe_card_view);

        // LayDown mode leaves the view tagged Bottom2 in place under the upload card and uncovers
        // it when the card is dragged from the right edge. The progress views bound below all live
        // inside this swipe layout.
        swipelayout = (SwipeLayout) v.findViewById(R.id.swiplayout);
        swipelayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        swipelayout.addDrag(SwipeLayout.DragEdge.Right, swipelayout.findViewWithTag("Bottom2"));
        relativeL4Progress = (RelativeLayout) swipelayout.findViewById(R.id.relativeProgress);
        relativeProgress_two = (RelativeLayout) swipelayout.findViewById(R.id.relativeProgress_two);
        imageviewThumb = (ImageView) swipelayout.findViewById(R.id.imageviewThumb);
        uploadProgressbar = (ProgressBar) swipelayout.findViewById(R.id.progressBarUpload);
        textpercentRatio = (TextView) swipelayout.findViewById(R.id.textpercentRatio);
        imagevideoPlayIcon = (ImageView) swipelayout.findViewById(R.id.imagevideoPlayIcon);
        txtMintHading = (TextView) swipelayout.findViewById(R.id.txtMintHading);
        linearL4Progress = (RelativeLayout) swipelayout.findViewById(R.id.linearL4Progress);
        netlost_rela = (RelativeLayout) swipelayout.findViewById(R.id.netlost_rela);
        cancel_txt = (TextView) swipelayout.findViewById(R.id.cancel_txt);
        netlost_txt = (TextView) swipelayout.findViewById(R.id.netlost_txt);
        Typeface face = Common_fonts.getHelveticaNeueLTStd55Roman(getActivity());
        txtMintHading.setTypeface(face);
        netlost_txt.setTypeface(face);
        textpercentRatio.setTypeface(face);
        Typeface face1 = Common_fonts.getHelveticaNeueLTStd45(getActivity());
        cancel_txt.setTypeface(face1);

        // Animators that slide header_back between topTabHeight and 0. They are static, so each
        // new view replaces the pair, and the new_update click starts the show animation.
        animSetHideTop = ComanMethods.initAnimationObject(header_back, (int) topTabHeight, 0);
        animSetShowTop = ComanMethods.initAnimationObject(header_back, 0, (int) topTabHeight);
    }

    /**
     * Builds the adapter and the scroll, refresh and tab listeners, and starts observing the
     * list's notify flag. It needs InitialViews and the view model to be ready.
     */
    private void Start() {
        WindowManager w = (WindowManager) getActivity()
                .getSystemService(Context.WINDOW_SERVICE);
        Display d = w.getDefaultDisplay();
        dialogwidth = d.getWidth();
        dialogheight = d.getHeight();

        // Fragment manager of the host activity, passed to the adapter and used by the header's
        // back button.
        fragmentManager = ((AppCompatActivity) getActivity()).getSupportFragmentManager();
        // The adapter receives the view model's list itself, the view model and this fragment, so
        // both sides act on one list object.
        adapter = new MintDetailAdapter_two(getActivity(), mintsViewModals.getDetailedMintList(), dialogwidth, dialogheight, fragmentManager, mintType, mint_position, hashTagUserId, null, this, "HOME", mintsViewModals, null);
        mStickyListview.setAdapter(adapter);
        // The list opens at the position passed to newInstance, which is 0 by default.
        mStickyListview.scrollToPosition(mint_position);
        // The base listener decides from layoutManager's positions when onLoadMore fires. The
        // overrides also drive video playback when scrolling stops, and the header and bottom bars
        // while scrolling.
        mStickyListview.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Offline, nothing is sent; loadMoreTried lets the network receiver call
                // callLoadMore once the connection returns. Online, a request already in flight
                // leaves blockAPIcall false and the call is skipped.
                if (ComanMethods.isNetworkOnline1(getActivity())) {
                    if (blockAPIcall) callLoadMore();
                } else {
                    loadMoreTried = true;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Playback is re-decided only once scrolling stops, not on every frame. pos is -1
                // when nothing is visible, and then nothing changes.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int pos = ((LinearLayoutManager) mStickyListview.getLayoutManager()).findFirstVisibleItemPosition();

                    if (pos >= 0) {
                        // A playing video keeps going while 30 to 100 percent of it shows. Below
                        // that, it is paused, the play flags are reset and the search starts again
                        // from the first visible item. For example, at 25 percent with row 4 first
                        // visible, videoPlay(4) runs.
                        if (current_videoview != null && current_videoview.isPlaying()) {
                            int x = CommanFun.getVisibilityPercents(current_videoview);
                            if (x >= 30 && x <= 100) {
                                // Keep playing while enough of the video is visible
                            } else {
                                commonPlayer.pauseVideoPlay();
                                current_videoview = null;
                                CommanFun.home_currentVideoPlayed = false;
                                CommanFun.home_videoPause = false;
                                videoPlay(pos);
                            }
                        } else {
                            // No video is playing, so the flags are reset and videoPlay searches
                            // from the first visible item.
                            CommanFun.home_currentVideoPlayed = false;
                            CommanFun.home_videoPause = false;
                            videoPlay(pos);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll frame records the first visible position and redraws the sticky
                // header for it. header_rela is hidden first, and headerview shows it again when
                // the list is not empty.
                int pos = layoutManager.findFirstVisibleItemPosition();
                scrollpos = pos;
                header_rela.setVisibility(View.GONE);
                headerview(pos, 1);
                // && binds tighter than ||, so the test holds for any negative dy. Scrolling up by
                // 3 pixels already shows the bottom tabs and the floating menu, each only when its
                // state getter calls for it.
                if (dy < -20 && dy > -26 || dy < 0) {
                    if (!mainActivity.getbottomhidenstate()) {
                        mainActivity.showhidebottomtabs(View.VISIBLE, 27);
                    }
                    if (!mainActivity.getFloatHidenStatus()) {
                        mainActivity.floatShowAnimation();
                    }
                } else if (dy > 20 && dy < 26 || dy > 300 && pos != 0) {
                    if (mainActivity.getbottomhidenstate()) {
                        mainActivity.showhidebottomtabs(View.GONE, 28);
                    }
                    if (mainActivity.getFloatHidenStatus()) {
                        mainActivity.floatHideAnimation();
                    }
                }
            }

        });

        // Pull-to-refresh stops any playing video, hides the new-mints banner and requests page 1
        // as a drag call tagged auto1. response() turns the spinner off.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (current_videoview != null && current_videoview.isPlaying()) {
                    commonPlayer.pauseVideoPlay();
                    current_videoview = null;
                    CommanFun.home_currentVideoPlayed = false;
                    CommanFun.home_videoPause = false;
                }
                new_update.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout.bringToFront();
                apicall(1, true, "auto1");
            }
        });

        // The settings button shows only when the stored user id matches hashTagUserId, ignoring
        // case. A null hashTagUserId makes equalsIgnoreCase return false, so the button is hidden.
        if (prefs.getString("user_id", "").equalsIgnoreCase(hashTagUserId)) {
            imagesettings.setVisibility(View.VISIBLE);
        } else {
            imagesettings.setVisibility(View.GONE);
        }
        ((MainActivity) getActivity()).tabLayout.addOnTabSelectedListener(tabListener = new TabLayout.OnTabSelectedListener() {
            // Stored in tabListener and removed in onDestroyView. Choosing any tab other than 0
            // collapses the app-switch panel. Choosing tab 0 asks the server for the account
            // status, which is stored when the STATUS response arrives.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() != 0) {
                    colapse_ic.setVisibility(View.VISIBLE);
                    colapse_linear.setVisibility(View.GONE);
                }
                if (tab.getPosition() == 0)
                    CheckStatus();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Observed with the view lifecycle as owner, so the observer lives as long as this view.
        // The flag is reset after each notify so a single request
        // causes one refresh.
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
     * Welcome-mint receiver, kept so that onDestroy can unregister the same object from
     * LocalBroadcastManager.
     */
    BroadcastReceiver receiver;

    /**
     * The welcome-mint receiver is created and registered here. Pending uploads left in the local
     * table resume as soon as the view is set up; with none, the upload card is hidden.
     */
    private void MintUploadFunctions() {
        // Broadcast receiver for the welcome mint upload
        receiver = new BroadcastReceiver() {
            // Handles only the WelcomeMint type. If DataSharing flags an upload, the card is shown
            // and a new UploadingTask is built with check_value_data false; otherwise the card is
            // hidden.
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                String type = arg1.getStringExtra("com.mintshow.type");
                if (type.equalsIgnoreCase("WelcomeMint")) {
                    if (mDataSharing.isCall()) {
                        swipecradview.setVisibility(View.VISIBLE);
                        mUploadingTask = new UploadingTask(getActivity(), relativeL4Progress, relativeProgress_two, uploadProgressbar, imageviewThumb, textpercentRatio, swipecradview, imagevideoPlayIcon, txtMintHading, Home_SingleColumnMintsList.this, linearL4Progress, netlost_rela, false);
                    } else {
                        swipecradview.setVisibility(View.GONE);
                    }
                }
            }
        };
        // Registered for FirstMint.NOTIFY_WELCOMEMINT_POST. The resume of a stored upload just
        // below passes true for check_value_data, while later resumes through Checkforupload pass
        // false.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, new IntentFilter(FirstMint.NOTIFY_WELCOMEMINT_POST));

        // Upload from local
        if (myshowDB.getfileuploadsCount() > 0)
            UploadfromLocal(true);
        else
            swipecradview.setVisibility(View.GONE);

        // Previews the uploading file: SingleImageVideo gets the local path from DataSharing, type
        // video, source local and an empty video URL.
        imagevideoPlayIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SingleImageVideo.class);
                intent.putExtra("type", "video");
                intent.putExtra("path", mDataSharing.getFilePath());
                intent.putExtra("from", "local");
                intent.putExtra("videourl", "");
                startActivity(intent);
            }
        });
        // Trash clears both upload flags and cancels the running task. If that upload was the
        // welcome mint, it also resets the welcome-mint flag. Checkforupload then starts the next
        // stored upload, or deletes the temp folders when none are left. mUploadingTask must
        // already be set, since the card becomes visible only alongside building one.
        swipelayout.findViewById(R.id.trash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.is_mint_uploading = false;
                mDataSharing.setIsCall(false);
                mUploadingTask.cancelTask(getActivity(), false, true);
                if (DataSharing.isWelcomeMint())
                    SharedPreferencesData.setWelcomeMint(getActivity(), 0);
                Checkforupload();
            }
        });
        // Runs the same steps as trash; cancelTask gets true as its first argument here and false
        // there, and that is the only difference.
        cancel_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.is_mint_uploading = false;
                mDataSharing.setIsCall(false);
                mUploadingTask.cancelTask(getActivity(), true, true);
                if (DataSharing.isWelcomeMint())
                    SharedPreferencesData.setWelcomeMint(getActivity(), 0);
                Checkforupload();

            }
        });
    }

    /**
     * An empty list shows the no-mints card and hides the header; otherwise the header is redrawn
     * for pos. Any exception is printed and swallowed.
     */
    public void CheckMints(int pos) {
        try {
            if (mintsViewModals.getDetailedMintList().size() == 0) {
                mint_not_available.setVisibility(View.VISIBLE);
                header_rela.setVisibility(View.GONE);
            } else {
                headerview(pos, 3);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends a GET with headers, tagged STATUS; the STATUS branch of response stores what comes
     * back.
     */
    private void CheckStatus() {
        String api_url = "https://api.app.example/auth/account-status?user_id=" + prefs.getString("user_id", "");
        requestHandler.getRequestWithHeader(api_url, "STATUS", getActivity(), responseHandler, 0);
    }

    /**
     * Clears the retry flag and blocks further load-more calls until response() runs. It then
     * shows the bottom spinner and asks for the view model's current page number as a non-drag
     * request tagged auto2.
     */
    private void callLoadMore() {
        try {
            loadMoreTried = false;
            blockAPIcall = false;
            bottom_pb_layout.setVisibility(View.VISIBLE);
            apicall(mintsViewModals.getPageNumber(), false, "auto2");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Page 1 is requested without next_id. Later pages send the view model's next page id, so page
     * numbers above 1 depend on a previous page having been parsed. dragCall and api_call_from are
     * kept for response().
     */
    public void apicall(int pagenumber, boolean from_drag, String call_from) {
        // Stored before sending because the response callback carries only the result, type and
        // page, and response() reads them back. A second apicall before the first one answers
        // overwrites them.
        this.dragCall = from_drag;
        this.api_call_from = call_from;
        String api_url = "";
        // For example, page 1 sends user_id, page=1 and service_type, while page 3 also adds
        // next_id from the view model.
        if (pagenumber == 1) {
            api_url = "https://api.app.example/auth/home-mints-v4?user_id=" + prefs.getString("user_id", "") + "&page=" + pagenumber + "&service_type=microservice";
        } else {
            api_url = "https://api.app.example/auth/home-mints-v4?user_id=" + prefs.getString("user_id", "") + "&page=" + pagenumber + "&next_id=" + mintsViewModals.getNextPageId() + "&service_type=microservice";
        }
        Log.e("Home", "Api>>>" + api_url);
        // The page number rides along as the position argument and comes back as pos in response.
        // parseMints and the page-1 autoplay both use it.
        requestHandler.getRequestWithHeader(api_url, "homemints", getActivity(), responseHandler, pagenumber, queue);
    }

    /**
     * Handles clicks from the views wired in InitialViews; ids with no case here do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Toggles the navigation drawer; the null test covers a click that arrives before
            // Intials has finished.
            case R.id.colapse_ic:
                if (navigationDrawerHelper != null) {
                    if (navigationDrawerHelper.isDrawerOpen()) {
                        navigationDrawerHelper.closeDrawer();
                    } else {
                        navigationDrawerHelper.openDrawer();
                    }
                }
                break;
            case R.id.appswitch_close_ic:
                colapse_ic.setVisibility(View.VISIBLE);
                colapse_linear.setVisibility(View.GONE);
                break;
            // Each app-switch entry asks for an SSO token for its target app and collapses the
            // panel at once. Navigation happens when the SSOTOKEN response arrives.
            case R.id.moneyceo_lay:
                ssoTokenApiCall("money");
                colapse_ic.setVisibility(View.VISIBLE);
                colapse_linear.setVisibility(View.GONE);
                break;
            // The new-mints banner jumps to the top and redraws the list. When getbottomhidenstate
            // reports false, it slides the header in and shows the bottom tabs. When
            // getFloatHidenStatus reports false, it shows the floating menu.
            case R.id.new_update:
                new_update.setVisibility(View.GONE);
                mStickyListview.scrollToPosition(0);
                notifyDatachange();
                if (!mainActivity.getbottomhidenstate()) {
                    animSetShowTop.start();
                    mainActivity.showhidebottomtabs(View.VISIBLE, 29);
                }
                if (!mainActivity.getFloatHidenStatus()) {
                    mainActivity.floatShowAnimation();
                }
                break;
            case R.id.aclub_lay:
                ssoTokenApiCall("aclub");
                colapse_ic.setVisibility(View.VISIBLE);
                colapse_linear.setVisibility(View.GONE);
                break;
            case R.id.yaac_ic_lay:
                ssoTokenApiCall("yaac");
                colapse_ic.setVisibility(View.VISIBLE);
                colapse_linear.setVisibility(View.GONE);
                break;
            // With mints loaded, playback is paused through the static videoState hook and the
            // double-column list opens at scrollpos. A second later, any options dialog still
            // open, from this fragment or from the adapter, is dismissed; this step runs even when
            // the list is empty.
            case R.id.dual_pane:
                if (mintsViewModals.getDetailedMintList().size() > 0) {
                    videoState.VideoState(false);
                    gotoMintDetail(getActivity(), mintsViewModals, hashTagUserId, scrollpos, scrollPos);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (optionsDialog != null)
                            optionsDialog.dismissDailog();
                        if (adapter.optionsDialog != null)
                            adapter.optionsDialog.dismissDailog();
                    }
                }, 1000);
                break;
        }
    }

    /**
     * The double-column list is added on top of framMain rather than replacing this fragment, so
     * this view and its list stay alive underneath. While it is open, ismintdetailopenfromhome
     * makes home-mints responses wait behind newmint_notify. Keyboard hiding has its own try, so a
     * failure there still leaves the transaction committed.
     */
    public void gotoMintDetail(Context context, MintsViewModals mintsViewModals, String hashTagUserId, int scrollpos, ScrollPos scrollPos) {
        try {
            MainActivity.ismintdetailopenfromhome = true;
            FragmentTransaction ft = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
            ft.add(R.id.framMain, DoubleColumnMintsList.newInstance(mintsViewModals, "HomeDoubleColumnMnts", hashTagUserId, scrollpos, scrollPos));
            ft.addToBackStack("HomeDoubleColumnMnts");
            ft.commit();
            try {
                AppCommon.hide_keyboard((Activity) context);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * deepLinkApp is set before the request so the SSOTOKEN branch of response knows where to go.
     * The progress layout stays visible until that response arrives, and the login email is
     * trimmed before it is sent.
     */
    private void ssoTokenApiCall(String from) {
        deepLinkApp = from;
        layoutProgress.setVisibility(View.VISIBLE);
        String api_url = "https://sso.partner.example/moneyceo/yaac-sso-token";
        HashMap<String, String> params = new HashMap<>();
        params.put("email", prefs.getString("user_login_name", "").trim());
        params.put("from", "uplift");

        requestHandler.postRequest(api_url, params, "SSOTOKEN", getActivity(), responseHandler, 0);
    }

    /**
     * Shared callback for every request sent through requestHandler. Whatever the type, it calls
     * ComanMethods.clearMeroyGlide and clearCacheGlide, hides the bottom and pull-to-refresh
     * spinners, and at the end sets blockAPIcall back to true. Types with no branch here, such as
     * MuteUser, MuteMint, UserReport, UserBlock and notificationON-OFF, get only these shared
     * steps.
     */
    @Override
    public void response(String result, String requestType, int pos) {
        ComanMethods.clearMeroyGlide(getActivity());
        ComanMethods.clearCacheGlide(getActivity());

        bottom_pb_layout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        header_rela.bringToFront();
        // The result is parsed before the stores are cleared, so a logout answer that is not JSON
        // throws first and leaves every store as it was.
        if (requestType.equalsIgnoreCase("Logout")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                SharedPreferencesData.clearAppPreferencesData(getActivity());
                SharedPreferencesData.clearDetailShowRoomList(getActivity());
                SharedPreferencesData.clearDetailProfileMintsList(getActivity());
                SharedPreferencesData.clearMyShowList(getActivity());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else if (result.equalsIgnoreCase("homemintserror")) {
            // Not re-sent at once, so a failing server is not asked again without end; a swipe,
            // a scroll or the network receiver asks again.
        } else if (requestType.equalsIgnoreCase("homemints")) {
            // Marked even while the detail screen is open, so the network receiver will not load
            // page 1 again.
            apicallhappen = true;
            layoutProgress.setVisibility(View.GONE);
            // While the double-column detail is open on top, the parsed page is dropped and
            // newmint_notify is set. CallHomeApi(true) later fetches page 1 afresh.
            if (!MainActivity.ismintdetailopenfromhome) {
                try {
                    if (dragCall) {
                        header_rela.setVisibility(View.GONE);
                    }
                    // A call tagged isOnline first empties the list, so cached rows loaded offline
                    // are not kept beside the server page. A call tagged websocket shows the
                    // banner, because it is sent only when the user is scrolled away from the top.
                    if (api_call_from.equalsIgnoreCase("isOnline")) {
                        mintsViewModals.getDetailedMintList().clear();
                    } else if (api_call_from.equalsIgnoreCase("websocket")) {
                        new_update.setVisibility(View.VISIBLE);
                    }
                    JSONObject response = new JSONObject(result);
                    // parseMints fills the view model's list from the response, using the page
                    // number and dragCall, and also receives the view model and the user id.
                    ComanMethods.parseMints(response, mintsViewModals.getDetailedMintList(), pos, getContext(), feedFlag, mintsViewModals, SharedPreferencesData.getUserId(getActivity()), dragCall);

                    event.MintsLoaded(mintsViewModals.getDetailedMintList().size(), "Home Mint Details");

                    // Autoplay of row 0 runs a second later, and only for page 1, only when mints
                    // exist and only while CommanFun.isMainHomeTab is true. The delay leaves time
                    // for the new rows to be laid out before videoPlay measures their visibility.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("isMainHomeTab", ">>>>" + CommanFun.isMainHomeTab);
                            if (mintsViewModals.getDetailedMintList().size() > 0 && pos == 1 && CommanFun.isMainHomeTab)
                                videoPlay(0);
                        }
                    }, 1000);
                } catch (final JSONException e) {
                    e.printStackTrace();
                } catch (Exception es) {
                    es.printStackTrace();
                }
            } else {
                newmint_notify = true;
            }

        } else if (requestType.equalsIgnoreCase("STATUS")) {
            // The stores are written only after every field has been read: deactivate_account,
            // user_membership_status, user_member_type, and an acl array whose entry 0 holds
            // livestream and entry 1 holds private_showroom. A missing key or a shorter acl throws
            // before any setter runs, so nothing is stored in part.
            try {
                final JSONObject jsonOBJ = new JSONObject(result);
                if (jsonOBJ.has("Status")) {
                    if (jsonOBJ.getString("Status").equalsIgnoreCase("Success")) {
                        if (jsonOBJ.has("deactivate_account")) {
                            int deactivate_account = jsonOBJ.getInt("deactivate_account");
                            int user_membership_status = jsonOBJ.getInt("user_membership_status");
                            String uerMemtype = jsonOBJ.getString("user_member_type");

                            JSONArray acl = jsonOBJ.getJSONArray("acl");
                            String liveStreamStatus = acl.getJSONObject(0).getString("livestream");
                            String privateShowStatus = acl.getJSONObject(1).getString("private_showroom");

                            SharedPreferencesData.setDeactivateAcctStatus(getActivity(), deactivate_account);
                            SharedPreferencesData.setMembershipAcctStatus(getActivity(), user_membership_status);
                            SharedPreferencesData.setACLLiveStream(getActivity(), liveStreamStatus);
                            SharedPreferencesData.setACLPrivateShow(getActivity(), privateShowStatus);
                            SharedPreferencesData.setUserMembType(getActivity(), uerMemtype);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestType.equalsIgnoreCase("SSOTOKEN")) {
            // First hides the spinner shown by ssoTokenApiCall. Navigation uses sso_token and
            // app_token only when error is false.
            layoutProgress.setVisibility(View.GONE);
            try {
                JSONObject jsonObject = new JSONObject(result);
                boolean eroStatus = jsonObject.getBoolean("error");
                if (!eroStatus)
                    ComanMethods.deepLinkNavigate(getActivity(), deepLinkApp, jsonObject.getString("sso_token"), jsonObject.getString("app_token"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached on every path, including the homemintserror case, so load-more is never left
        // blocked after an answer.
        blockAPIcall = true;
    }


    /**
     * The null test covers update callbacks that arrive before Start has built the adapter; they
     * only change the list.
     */
    private void notifyDatachange() {
        try {
            if(adapter != null)
                adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the receivers registered in MintUploadFunctions and onCreate; the network one is
     * removed under the same mintType test used to register it. Any open socket is closed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        if (mintType != null)
            unregisterNetworkChanges();
        if (mWebSocketClient != null)
            mWebSocketClient.close();
    }

    /**
     * Request code 109 with RESULT_OK writes the returned mint_text as the re message of the mint
     * at the returned position, which is 0 when absent. An index outside the list is caught and
     * printed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 109) {
            if (resultCode == Activity.RESULT_OK) {
                String message = data.getStringExtra("mint_text");
                int position = data.getIntExtra("position", 0);
                try {
                    mintsViewModals.getDetailedMintList().get(position).setRe_message(message);
                    notifyDatachange();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static ArrayList<UserProfileInformation> getting_originallist(String input, ArrayList<UserProfileInformation> list_of_user) {
        ArrayList<UserProfileInformation> original_list = new ArrayList<UserProfileInformation>();

        String[] split_text = input.split("\\s");

        for (int j = 0; j < split_text.length; j++) {
            try {
                String text = split_text[j];
                if (text.charAt(0) == '@') {
                    for (int m = 0; m < list_of_user.size(); m++) {
                        if (text.equalsIgnoreCase("@" + list_of_user.get(m).getUserName())) {
                            original_list.add(list_of_user.get(m));
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return original_list;
    }

    /**
     * Runs the same scan as getting_originallist, with * as the marker and showroom names in place
     * of user names. For example, "see *Art" with showrooms Art and Music returns only Art.
     */
    public static ArrayList<star_showrooms> getting_originallist_showrooms(String input, ArrayList<star_showrooms> list_of_user) {
        ArrayList<star_showrooms> original_list = new ArrayList<star_showrooms>();

        String[] split_text = input.split("\\s");

        for (int j = 0; j < split_text.length; j++) {
            try {
                String text = split_text[j];
                if (text.charAt(0) == '*') {
                    for (int m = 0; m < list_of_user.size(); m++) {
                        if (text.equalsIgnoreCase("*" + list_of_user.get(m).getName())) {
                            original_list.add(list_of_user.get(m));
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return original_list;
    }

    /**
     * Builds the socket address from the stored user id. A URISyntaxException leaves any existing
     * socket untouched and returns.
     */
    public void newMintNotification() {
        URI uri;
        try {
            uri = new URI("wss://notify.app.example/v1/notifications/" + prefs.getString("user_id", ""));
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return;
        }
        GetnewMintNotification(uri, new_update);
    }

    /**
     * The previous client is closed before a new one is built, so mWebSocketClient never holds
     * more than one socket.
     */
    private void GetnewMintNotification(URI uri, RelativeLayout new_update) {
        if (mWebSocketClient != null)
            mWebSocketClient.close();
        mWebSocketClient = new WebSocketClient(uri) {

            @Override
            public void onOpen(ServerHandshake serverHandshake) {
                Log.i("Websocket_newmint", "Opened");
            }

            @Override
            public void onMessage(final String s) {
                Log.d("Websocket_newmint", "Server Message " + s);
                if (s.equalsIgnoreCase("New mint notfication received")) {
                    // Socket callbacks arrive off the main thread, so list and view work is posted
                    // to the UI thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // While the detail screen is open, only newmint_notify is set.
                            // Otherwise, at the top of the list page 1 reloads as auto_refresh,
                            // and further down it reloads as websocket, whose response shows the
                            // new-mints banner.
                            int position = layoutManager.findFirstVisibleItemPosition();
                            Log.d("position", "Position:" + position);
                            if (MainActivity.ismintdetailopenfromhome) {
                                newmint_notify = true;
                            } else {
                                if (position == 0)
                                    apicall(1, true, "auto_refresh");
                                else apicall(1, true, "websocket");
                            }
                        }
                    });


                } else if (s.startsWith("privateMint_")) {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The id is the text after the first underscore and before any
                                // second one; for example, privateMint_abc gives abc.
                                String[] idMint = s.split("_");
                                String mintId = idMint[1];
                                Log.e("mintid", ">>>>" + mintId);
                                removeMintFromSocket(mintId);
                            }
                        });
                    }
                }
            }

            @Override
            public void onClose(int i, String s, boolean b) {
                Log.i("Websocket_newmint Close", "Closed " + s);
            }

            @Override
            public void onError(Exception e) {

            }

        };
        // The default SSLContext is used for the socket factory. If this throws, the error is
        // printed and connect still runs.
        try {
            SSLContext sslContext = SSLContext.getDefault();
            mWebSocketClient.setWebSocketFactory(new DefaultSSLWebSocketClientFactory(sslContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mWebSocketClient.connect();
    }

    /**
     * Removes entries whose feed id equals id, ignoring case, and then notifies the adapter. An
     * empty list skips both steps.
     */
    private void removeMintFromSocket(String id) {
        if (mintsViewModals.getDetailedMintList().size() > 0) {
            for (int i = 0; i < mintsViewModals.getDetailedMintList().size(); i++) {
                if (mintsViewModals.getDetailedMintList().get(i).getFeed_id().equalsIgnoreCase(id)) {
                    mintsViewModals.getDetailedMintList().remove(i);
                }
            }
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    /**
     * Called after trash or cancel and from StartUpload. If rows are left in the upload table, the
     * next one starts with check_value_data false. If none are left, the temp folders are deleted
     * and the uploading flag is cleared.
     */
    public void Checkforupload() {
        if (myshowDB.getfileuploadsCount() > 0) {
            UploadfromLocal(false);
        } else {
            ComanMethods.DeleteAllTempFolders(getActivity());
            MainActivity.is_mint_uploading = false;
        }
    }

    /**
     * Resumes the first row of the local upload table. Columns are read by fixed index, 1 to 20,
     * so the table's column order must match. An empty table makes getString throw, and the catch
     * then clears the uploading flag. The cursor is closed in every case.
     */
    private void UploadfromLocal(boolean check_value_data) {
        Cursor c = null;
        try {
            c = myshowDB.getfileuploads();
            c.moveToFirst();
            String uplo_achieve_text = c.getString(1);
            String uplo_achieve_name = c.getString(2);
            String uplo_content_type = c.getString(3);
            String uplo_category_id = c.getString(4);
            String uplo_location_select = c.getString(5);
            String uplo_location_id = c.getString(6);
            String uplo_location_text = c.getString(7);
            String uplo_location_name = c.getString(8);
            String uplo_latitude = c.getString(9);
            String uplo_longitude = c.getString(10);
            String uplo_remshowids = c.getString(11);
            String uplo_remuserids = c.getString(12);
            String uplo_mediatype = c.getString(13);
            String uplo_key = c.getString(14);
            String upload_keys = c.getString(15);
            String uplo_filepath = c.getString(16);
            String uplo_imagePath = c.getString(17);
            String uplo_audioPath = c.getString(18);
            String post_time = c.getString(19);
            String uplo_is_pinned_mint = c.getString(20);

            // A row goes ahead only when its media is still on disk: a SingleMedia file must
            // exist, and for MultiImage every comma-separated path must exist. For example,
            // "a.jpg,b.jpg" with b.jpg gone stops it. Any other media type also stops it, and a
            // stopped row is deleted by its post_time.
            boolean proceed = false;
            if (uplo_mediatype.equalsIgnoreCase("SingleMedia")) {
                File file = new File(uplo_filepath);
                if (file.exists()) {
                    proceed = true;
                }
            } else if (uplo_mediatype.equalsIgnoreCase("MultiImage")) {
                String[] imagelists_split = uplo_imagePath.split(",");
                proceed = true;
                for (int i = 0; i < imagelists_split.length; i++) {
                    File file = new File(imagelists_split[i]);
                    if (!file.exists()) {
                        proceed = false;
                    }
                }
            }

            if (proceed) {
                mDataSharing.setIsCall(true);
                mDataSharing.setFilePath(uplo_filepath);
                mDataSharing.setContentType(uplo_content_type);
                HashMap<String, String> postAchivmentparams = new HashMap<>();
                postAchivmentparams.put("is_pinned_mint", uplo_is_pinned_mint);
                // The token comes from preferences; a missing accesstoken falls back to "none".
                postAchivmentparams.put("access_token", prefs.getString("accesstoken", prefs.getString("accesstoken", "none")));
                postAchivmentparams.put("achievement_text", uplo_achieve_text);
                postAchivmentparams.put("achievement_name", uplo_achieve_name);
                if (uplo_location_select.equalsIgnoreCase("yes")) {
                    // A location id of "-1" sends only the location text plus location_id. Any
                    // other id sends the full set of location fields.
                    if (!uplo_location_id.equalsIgnoreCase("-1")) {
                        postAchivmentparams.put("achievement_location_text", uplo_location_text);
                        postAchivmentparams.put("location_name", uplo_location_name);
                        postAchivmentparams.put("location_address", uplo_location_name);
                        postAchivmentparams.put("achievement_lat", uplo_latitude);
                        postAchivmentparams.put("achievement_long", uplo_longitude);
                        postAchivmentparams.put("location_city", uplo_location_name);
                        postAchivmentparams.put("location_zipcode", "" + uplo_location_name);
                    } else {
                        postAchivmentparams.put("achievement_location_text", uplo_location_text);
                        postAchivmentparams.put("location_id", "" + uplo_location_name);
                    }
                }
                postAchivmentparams.put("achievement_category_id", uplo_category_id);
                postAchivmentparams.put("device_type", "android");
                // Mention lists stored as "[]" mean there are none, and they are left out of the
                // request.
                if (!uplo_remshowids.equalsIgnoreCase("[]"))
                    postAchivmentparams.put("star_feature_mentioned_showroom", uplo_remshowids);
                if (!uplo_remuserids.equalsIgnoreCase("[]"))
                    postAchivmentparams.put("at_feature_mentioned_users", uplo_remuserids);

                // A .gif is sent as an image without the helper check. Otherwise CheckImageorVideo
                // decides between image and video; the third test is the second one negated, so
                // one branch always applies.
                if (uplo_mediatype.equalsIgnoreCase("SingleMedia")) {
                    String verify_imageType = "";
                    if (uplo_filepath.endsWith(".gif")) {
                        mDataSharing.setIsVideoOrImage("SingleMedia");
                        verify_imageType = "image";
                    } else if (ComanMethods.CheckImageorVideo(uplo_filepath)) {
                        mDataSharing.setIsVideoOrImage("SingleMedia");
                        verify_imageType = "image";
                    } else if (!ComanMethods.CheckImageorVideo(uplo_filepath)) {
                        verify_imageType = "video";
                        mDataSharing.setIsVideoOrImage("SingleMedia");
                    }
                    // The single-media hash key goes into a static on DataSharing instead of the
                    // request parameters.
                    DataSharing.setFileHashkey(uplo_key);
                    postAchivmentparams.put("mint_media_type", verify_imageType);
                    postAchivmentparams.put("MintContentType", uplo_content_type);
                } else if (uplo_mediatype.equalsIgnoreCase("MultiImage")) {
                    // Multi-image uploads store their upload keys and their image paths in
                    // DataSharing's static lists. Both are split from comma-separated columns and
                    // keep the same order.
                    mDataSharing.setIsVideoOrImage("MultiImage");
                    ArrayList<String> keylist = new ArrayList<>();
                    String[] keylists_split = upload_keys.split(",");
                    for (int i = 0; i < keylists_split.length; i++) {
                        keylist.add(keylists_split[i]);
                    }
                    DataSharing.setKeylist(keylist);
                    ArrayList<String> imagelist = new ArrayList<>();
                    String[] imagelists_split = uplo_imagePath.split(",");
                    for (int i = 0; i < imagelists_split.length; i++) {
                        imagelist.add(imagelists_split[i]);
                    }
                    DataSharing.setImagelist(imagelist);
                }

                // from_live is no for the QA API type and yes for any other.
                if (HttpUrls.API_TYPE.equalsIgnoreCase("QA"))
                    postAchivmentparams.put("from_live", "no");
                else postAchivmentparams.put("from_live", "yes");
                mDataSharing.setPostAchivmentPara(postAchivmentparams);
                DataSharing.setPosttime(post_time);

                // Flags the upload as running and shows the card. The UploadingTask constructor
                // receives the progress views and this fragment as its callback, and
                // check_value_data is passed through unchanged.
                MainActivity.is_mint_uploading = true;
                swipecradview.setVisibility(View.VISIBLE);
                mUploadingTask = new UploadingTask(getActivity(), relativeL4Progress, relativeProgress_two, uploadProgressbar, imageviewThumb, textpercentRatio, swipecradview, imagevideoPlayIcon, txtMintHading, this, linearL4Progress, netlost_rela, check_value_data);
            } else {
                //Remove failed Call from DB
                myshowDB.deletefileuploads(post_time);
                MainActivity.is_mint_uploading = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            MainActivity.is_mint_uploading = false;
        } finally {
            if (c != null) c.close();
        }
    }

    /**
     * Connectivity receiver registered in onCreate and removed in onDestroy. On every connectivity
     * broadcast it updates the upload task, the swipe lock, the new-mint socket, and any first or
     * pending loads.
     */
    private final BroadcastReceiver mNetworkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            try {
                // An active upload that was not cancelled for lost network is told the new
                // connection state. An upload that was already cancelled for lost network has its
                // uploaded file deleted from the bucket instead.
                if (mDataSharing.isCall() && mUploadingTask != null && !mUploadingTask.netlost_cancel) {
                    boolean isConnected = isOnline(context);
                    mUploadingTask.networkCallBack(isConnected);
                } else {
                    if (mUploadingTask != null && mUploadingTask.netlost_cancel) {
                        mUploadingTask.DeleteUploadedfilefromBucket(false);
                    }
                }

                // Swipe enabled only while online
                if (isOnline(context)) {
                    swipelayout.setSwipeEnabled(true);
                } else {
                    swipelayout.setSwipeEnabled(false);
                }

                // Home mints
                if (isOnline(context)) {
                    // Every connectivity broadcast received while online closes the previous
                    // WebSocketClient, then builds and connects a new one. mWebSocketClient keeps
                    // only the latest one, and that is the one closed when going offline.
                    newMintNotification();
                    // Runs only for the first load: while no home-mints response has arrived and
                    // the list is empty, cached mints are shown and page 1 is requested with the
                    // isOnline tag. That response clears the cached rows before parsing.
                    if (apicallhappen == false && (mintsViewModals.getDetailedMintList().size() == 0)) {
                        getLocalHomeMintsData();
                        apicall(1, false, "isOnline");
                    }

                    // Retries now a load-more that fired while offline; callLoadMore clears the
                    // flag.
                    if (loadMoreTried) {
                        callLoadMore();
                    }

                } else {
                    // Offline, cached mints fill an empty list (a shown list is kept, not doubled) and the
                    // new-mint socket is closed.
                    if (mintsViewModals.getDetailedMintList().size() == 0) getLocalHomeMintsData();
                    if (mWebSocketClient != null) {
                        mWebSocketClient.close();
                    }
                }
            } catch (NullPointerException ex) {
                // Covers a broadcast that arrives before Intials has created the views, the view
                // model and DataSharing.
                ex.printStackTrace();
            }
        }

        // Counts as online only when an active network exists and reports itself connected. No
        // active network gives false.
        private boolean isOnline(Context c) {
            try {
                ConnectivityManager cm =
                        (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                return (netInfo != null && netInfo.isConnected());
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }

            return false;
        }

    };

    /**
     * Registered on the host activity, so getActivity must be non-null; onCreate is the only
     * caller.
     */
    private void registerNetworkBroadcastForNougat() {
        getActivity().registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException, which is
     * printed and ignored.
     */
    protected void unregisterNetworkChanges() {
        try {
            getActivity().unregisterReceiver(mNetworkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds cached mints for feedFlag to the list and redraws it. With nothing cached, the
     * full-screen progress stays visible until a server page arrives.
     */
    private void getLocalHomeMintsData() {
        ComanMethods.getMintsFromLocal(getActivity(), feedFlag, mintsViewModals.getDetailedMintList());
        if (mintsViewModals.getDetailedMintList().size() > 0) {
            layoutProgress.setVisibility(View.GONE);
            notifyDatachange();

        } else {
            layoutProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Entry point for other screens through the static callHomeApi hook. Only a true isNewData
     * clears newmint_notify and reloads page 1, tagged auto_refresh at the top or websocket
     * further down.
     */
    @Override
    public void CallHomeApi(boolean isNewData) {
        if (isNewData) {
            newmint_notify = false;
            int position = layoutManager.findFirstVisibleItemPosition();
            if (position == 0)
                apicall(1, true, "auto_refresh");
            else
                apicall(1, true, "websocket");
        }
    }

    /**
     * The double-column list calls this to bring this list to the position the user reached there.
     */
    @Override
    public void ScrollPos(int pos) {
        layoutManager.scrollToPosition(pos);
    }

    /**
     * Starts a stored upload only when one was requested and none is running. Both flags flip
     * before Checkforupload runs, so a second call in between does nothing.
     */
    @Override
    public void StartUpload() {
        if (MainActivity.is_upload_call && !MainActivity.is_mint_uploading) {
            MainActivity.is_upload_call = false;
            MainActivity.is_mint_uploading = true;
            Checkforupload();
        }
    }

    /**
     * Shared by all instances; InitialViews of the newest view replaces them.
     */
    public static AnimatorSet animSetHideTop, animSetShowTop;

    /**
     * Applies an edit made elsewhere to every entry with feedId, reading the new text, colour,
     * privacy, users and showrooms from ComanMethods statics. isPublicShowroom 0 marks the mint
     * private. New showrooms are appended to the entry's list, which is then replaced by the list
     * ComanMethods.getting_originallist_showrooms builds from the edited text and that combined
     * list.
     */
    @Override
    public void mintEditUpdate(String feedId) {
        for (int i = 0; i < mintsViewModals.getDetailedMintList().size(); i++) {
            if (mintsViewModals.getDetailedMintList().get(i).getFeed_id().equalsIgnoreCase(feedId)) {
                mintsViewModals.getDetailedMintList().get(i).setMint_txt(ComanMethods.str);
                mintsViewModals.getDetailedMintList().get(i).setMint_feed_posted_edited_text("edited");
                mintsViewModals.getDetailedMintList().get(i).setBackground_theme_color(ComanMethods.selectedColor);
                if (ComanMethods.isPublicShowroom == 0) {
                    mintsViewModals.getDetailedMintList().get(i).setIs_private_showroom_mint("Yes");
                } else {
                    mintsViewModals.getDetailedMintList().get(i).setIs_private_showroom_mint("No");
                }
                if (ComanMethods.user_infos.size() > 0) {
                    mintsViewModals.getDetailedMintList().get(i).setUsersProfiles(ComanMethods.user_infos);
                }
                for (int j = 0; j < ComanMethods.start_showroms.size(); j++) {
                    mintsViewModals.getDetailedMintList().get(i).getStar_showrooms().add(ComanMethods.start_showroms.get(j));
                }
                if (ComanMethods.start_showroms.size() > 0) {
                    ArrayList<star_showrooms> original_list2 = ComanMethods.getting_originallist_showrooms(ComanMethods.str, mintsViewModals.getDetailedMintList().get(i).getStar_showrooms());
                    mintsViewModals.getDetailedMintList().get(i).setStar_showrooms(original_list2);
                }
            }
        }
        notifyDatachange();
    }

    /**
     * Copies the edited remint text and remint users from ComanMethods statics onto every entry
     * with feedId.
     */
    @Override
    public void remintEditUpdate(String feedId) {
        for (int i = 0; i < mintsViewModals.getDetailedMintList().size(); i++) {
            if (mintsViewModals.getDetailedMintList().get(i).getFeed_id().equalsIgnoreCase(feedId)) {
                mintsViewModals.getDetailedMintList().get(i).setRe_message(ComanMethods.remint_txt);
                mintsViewModals.getDetailedMintList().get(i).setRemintInformations(ComanMethods.remint_user_infos);
            }
        }
        notifyDatachange();
    }

    /**
     * Sets the favourite value on every entry with feedId, then redraws.
     */
    @Override
    public void mintFavupdate(String feedId, int isfav) {
        for (int i = 0; i < mintsViewModals.getDetailedMintList().size(); i++) {
            if (mintsViewModals.getDetailedMintList().get(i).getFeed_id().equalsIgnoreCase(feedId))
                mintsViewModals.getDetailedMintList().get(i).setIs_favorite(isfav);
        }
        notifyDatachange();
    }

    /**
     * Writes the like state as "1" or "0" and the count as text. For example, isclicked true with
     * count 12 stores "1" and "12".
     */
    @Override
    public void mintHifiUpdate(String feedId, boolean isclicked, int count) {
        for (int i = 0; i < mintsViewModals.getDetailedMintList().size(); i++) {
            if (mintsViewModals.getDetailedMintList().get(i).getFeed_id().equalsIgnoreCase(feedId)) {
                if (isclicked)
                    mintsViewModals.getDetailedMintList().get(i).setIs_user_liked("1");
                else mintsViewModals.getDetailedMintList().get(i).setIs_user_liked("0");
                mintsViewModals.getDetailedMintList().get(i).setMint_like_count(count + "");
            }
        }
        notifyDatachange();
    }

    /**
     * Stores the comment state, count and list on every entry with feedId.
     */
    @Override
    public void mintCommentUpdate(String feedId, boolean isClicked, int count, ArrayList<Comment> commentList) {
        for (int i = 0; i < mintsViewModals.getDetailedMintList().size(); i++) {
            if (mintsViewModals.getDetailedMintList().get(i).getFeed_id().equalsIgnoreCase(feedId)) {
                mintsViewModals.getDetailedMintList().get(i).setIsCommented(isClicked);
                mintsViewModals.getDetailedMintList().get(i).setMint_comment_count(count);
                mintsViewModals.getDetailedMintList().get(i).setComment(commentList);
            }
        }
        notifyDatachange();
    }

    /**
     * The value 2000 stays when no feed id matches, and playback is then re-chosen only if
     * current_play_pos is itself 2000. When the playing mint is removed, CheckVideoPlay starts its
     * search at the same index, which now holds the next mint. For example, if mint 3 is playing
     * and is deleted, the search starts from the mint that moved into index 3.
     */
    @Override
    public void mintDeleteUpdate(String feedId) {
        int pos = 2000;
        for (int i = 0; i < mintsViewModals.getDetailedMintList().size(); i++) {
            if (mintsViewModals.getDetailedMintList().get(i).getFeed_id().equalsIgnoreCase(feedId)) {
                mintsViewModals.getDetailedMintList().remove(i);
                pos = i;
            }
        }
        if (current_play_pos == pos) {
            CheckVideoPlay(pos);
        }
        notifyDatachange();
    }

    /**
     * Every remint of the deleted original loses one from its remint count; for example, "5"
     * becomes "4". Its remint icon goes back to inactive and clickable, and the user is marked as
     * not having reminted it.
     */
    @Override
    public void mintOrginalDeletedReMintUpdate(String mintId) {
        for (int i = 0; i < mintsViewModals.getDetailedMintList().size(); i++) {
            if (mintsViewModals.getDetailedMintList().get(i).getOriginal_feed_id().trim().equalsIgnoreCase(mintId)) {
                int user_rem = Integer.parseInt(mintsViewModals.getDetailedMintList().get(i).getMint_remint_count()) - 1;
                mintsViewModals.getDetailedMintList().get(i).setMint_remint_count(String.valueOf(user_rem));
                mintsViewModals.getDetailedMintList().get(i).setRe_icon_active(0);
                mintsViewModals.getDetailedMintList().get(i).setRe_icon_clickable(1);
                mintsViewModals.getDetailedMintList().get(i).setIs_user_riminted("0");
            }
        }
        notifyDatachange();
    }

    /**
     * Iterates over a copy and removes from the real list, so removals do not disturb the loop.
     * Mints with this user as owner or reminter are removed unless pinned with value 1.
     */
    @Override
    public void mintRemoveBlockedUserMints(String userId) {
        ArrayList<Detailed_Mint_list> mintsList = new ArrayList<>(mintsViewModals.getDetailedMintList());
        for (Detailed_Mint_list mintObj : mintsList) {
            if (userId.trim().equalsIgnoreCase(mintObj.getUser_id().trim()) || userId.equalsIgnoreCase(mintObj.getRe_user_id().trim())) {
                if (mintObj.getIs_pinned_mint() != 1) {
                    mintsViewModals.getDetailedMintList().remove(mintObj);
                }
            }
        }
        notifyDatachange();
    }

    /**
     * A block sets the follow status to "2" and the blocked flag to "3"; an unblock sets both to
     * "0". A blocked flag already at "2" is kept either way. The owner is checked before the
     * reminter, so each entry gets at most one change.
     */
    @Override
    public void mintUpdateBlockStatus(String userID, boolean isblock) {
        if (isblock) {
            for (int i = 0; i < mintsViewModals.getDetailedMintList().size(); i++) {
                if (userID.equalsIgnoreCase(mintsViewModals.getDetailedMintList().get(i).getUser_id())) {
                    mintsViewModals.getDetailedMintList().get(i).setUser_follow_status("2");
                    if (!mintsViewModals.getDetailedMintList().get(i).getIs_user_blocked().equalsIgnoreCase("2")) {
                        mintsViewModals.getDetailedMintList().get(i).setIs_user_blocked("3");
                    }
                } else if (userID.equalsIgnoreCase(mintsViewModals.getDetailedMintList().get(i).getRe_user_id())) {
                    mintsViewModals.getDetailedMintList().get(i).setRe_is_follow_status("2");
                    if (!mintsViewModals.getDetailedMintList().get(i).getRe_is_user_blocked().equalsIgnoreCase("2")) {
                        mintsViewModals.getDetailedMintList().get(i).setRe_is_user_blocked("3");
                    }
                }
            }
        } else {
            for (int i = 0; i < mintsViewModals.getDetailedMintList().size(); i++) {
                if (userID.equalsIgnoreCase(mintsViewModals.getDetailedMintList().get(i).getUser_id())) {
                    mintsViewModals.getDetailedMintList().get(i).setUser_follow_status("0");
                    if (!mintsViewModals.getDetailedMintList().get(i).getIs_user_blocked().equalsIgnoreCase("2")) {
                        mintsViewModals.getDetailedMintList().get(i).setIs_user_blocked("0");
                    }
                } else if (userID.equalsIgnoreCase(mintsViewModals.getDetailedMintList().get(i).getRe_user_id())) {
                    mintsViewModals.getDetailedMintList().get(i).setRe_is_follow_status("0");
                    if (!mintsViewModals.getDetailedMintList().get(i).getRe_is_user_blocked().equalsIgnoreCase("2")) {
                        mintsViewModals.getDetailedMintList().get(i).setRe_is_user_blocked("0");
                    }
                }
            }
        }
        notifyDatachange();
    }

    /**
     * Performs the same removal as mintRemoveBlockedUserMints, for a muted user; pinned mints with
     * value 1 stay.
     */
    @Override
    public void mintUpdateMuteUsermints(String userId) {
        ArrayList<Detailed_Mint_list> mintsList = new ArrayList<>(mintsViewModals.getDetailedMintList());
        for (Detailed_Mint_list mintObj : mintsList) {
            if (userId.trim().equalsIgnoreCase(mintObj.getUser_id().trim()) || userId.equalsIgnoreCase(mintObj.getRe_user_id().trim())) {
                if (mintObj.getIs_pinned_mint() != 1)
                    mintsViewModals.getDetailedMintList().remove(mintObj);
            }
        }
        notifyDatachange();
    }

    /**
     * For remints, the reminter is matched first and then the owner; plain mints match only the
     * owner. The header is redrawn for header_pos before the list.
     */
    @Override
    public void mintFollowUpdate(String userId, String follow_status) {
        for (int i = 0; i < mintsViewModals.getDetailedMintList().size(); i++) {
            if (mintsViewModals.getDetailedMintList().get(i).isRemint()) {
                if (userId.equalsIgnoreCase(mintsViewModals.getDetailedMintList().get(i).getRe_user_id())) {
                    mintsViewModals.getDetailedMintList().get(i).setRe_is_follow_status(follow_status);
                } else if (userId.equalsIgnoreCase(mintsViewModals.getDetailedMintList().get(i).getUser_id())) {
                    mintsViewModals.getDetailedMintList().get(i).setUser_follow_status(follow_status);
                }
            } else {
                if (userId.equalsIgnoreCase(mintsViewModals.getDetailedMintList().get(i).getUser_id())) {
                    mintsViewModals.getDetailedMintList().get(i).setUser_follow_status(follow_status);
                }
            }
        }

        CheckMints(header_pos);
        notifyDatachange();
    }


    /**
     * Index that videoPlay last started. The deletion and mute paths compare against it to decide
     * whether playback must move.
     */
    public int current_play_pos = 0;

    /**
     * Pauses a playing video and clears its view and flags, then searches for a video starting
     * from pos.
     */
    public void CheckVideoPlay(int pos) {
        if (current_videoview != null && current_videoview.isPlaying()) {
            commonPlayer.pauseVideoPlay();
            current_videoview = null;
            CommanFun.home_currentVideoPlayed = false;
            CommanFun.home_videoPause = false;
        }
        videoPlay(pos);
    }

    /**
     * Builds a CommonPlayer for pos and starts it when more than 70 percent of its view shows.
     * Otherwise, or when pos is not a video, it moves on to pos + 1, but only if that item is a
     * video. For example, with 2 an image, 3 a video half shown and 4 a video 80 percent shown,
     * videoPlay(2) ends up playing 4. Starting a video needs more than 70 percent, while the
     * scroll listener keeps one playing down to 30 percent.
     */
    private void videoPlay(int pos) {
        if (pos < mintsViewModals.getDetailedMintList().size()) {
            if (mintsViewModals.getDetailedMintList().get(pos).getMedia_type().equalsIgnoreCase("video")) {
                commonPlayer = new CommonPlayer(getActivity(), pos, mintsViewModals.getDetailedMintList(), mStickyListview, "home", boolVideoMuteUnmute);
                int x = CommanFun.getVisibilityPercents(commonPlayer.getCurrentVideoView());
                if (x > 70 && x <= 100) {
                    current_videoview = commonPlayer.getCurrentVideoView();
                    commonPlayer.startVideo(pos);
                    current_play_pos = pos;
                } else if (pos + 1 < mintsViewModals.getDetailedMintList().size()) {
                    if (mintsViewModals.getDetailedMintList().get(pos + 1).getMedia_type().equalsIgnoreCase("video")) {
                        videoPlay(pos + 1);
                    }
                }
            } else {
                if (pos + 1 < mintsViewModals.getDetailedMintList().size()) {
                    if (mintsViewModals.getDetailedMintList().get(pos + 1).getMedia_type().equalsIgnoreCase("video")) {
                        videoPlay(pos + 1);
                    }
                }

            }
        }
    }

    /**
     * Marks the home page as paused and pauses the current player when there is one.
     * current_videoview is kept, so ResumeVideo can continue the same video.
     */
    private void PauseVideo() {
        Log.e("MintVideo", "paused");
        CommanFun.homepage_paused = true;
        if (commonPlayer != null) {
            commonPlayer.pauseVideoPlay();
        }
    }

    /**
     * Resumes the same video when one was playing. Otherwise, a second later and only once a
     * home-mints response has arrived, it starts a search from current_play_pos.
     */
    private void ResumeVideo() {
        Log.e("MintVideo", "ResumeVideo");
        CommanFun.homepage_paused = false;
        CommanFun.home_videoPause = false;
        try {
            if (current_videoview != null && CommanFun.home_currentVideoPlayed) {
                Log.e("MintVideo", "ResumeVideo>>>>>If");
                commonPlayer.resumeVideoPlay();
            } else {
                Log.e("MintVideo", "ResumeVideo>>>>>Else");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (apicallhappen) {
                                videoPlay(current_play_pos);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                }, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static VideoState videoState;
    /**
     * True means videos start muted. Intials sets it from the device volume, and videoPlay passes
     * it to each new player.
     */
    boolean boolVideoMuteUnmute = true;

    /**
     * false pauses playback and records the pause in interVideoPaused. true clears it and resumes
     * only on tab 0 with the screen on.
     */
    @Override
    public void VideoState(boolean state) {
        Log.e("MintVideo", "VideoState>>>>" + state);
        Log.e("MintVideo", "VideoState_currentTab>>>>" + ComanMethods.currentTab);
        if (!state) {
            interVideoPaused = true;
            PauseVideo();
        } else {
            interVideoPaused = false;
            if (ComanMethods.currentTab == 0) {
                PowerManager pm = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
                if (pm.isScreenOn())
                    ResumeVideo();
            }
        }
    }

    /**
     * Acts only while a video is playing, calling muteVideo on its player.
     */
    @Override
    public void videoAudioState(boolean mute) {
        if (current_videoview != null && current_videoview.isPlaying()) {
            commonPlayer.muteVideo();
        }
    }

    // Fills the sticky header with the details of the mint at the given position
    public void headerview(final int position, int callFrom) {
        // The listeners set below capture position, so taps act on the mint shown when the header
        // was last drawn. Pinned value 1 shows the top bar and keeps the more button only for the
        // user's own remint or a mint whose user name reads you. Other values hide the bar and
        // show the button.
        header_pos = position;
        if (mintsViewModals.getDetailedMintList().size() > 0) {
            header_rela.setVisibility(View.VISIBLE);
            back.setVisibility(View.GONE);
            if (position < mintsViewModals.getDetailedMintList().size()) {
                if (mintsViewModals.getDetailedMintList().get(position).getIs_pinned_mint() == 1) {
                    top_ora_view.setVisibility(View.VISIBLE);
                    if (mintsViewModals.getDetailedMintList().get(position).getIs_mint_reminted().equalsIgnoreCase("yes")
                            && app_logged_user.equalsIgnoreCase(mintsViewModals.getDetailedMintList().get(position).getRe_user_id().trim())) {
                        more_t.setVisibility(View.VISIBLE);
                    } else if (mintsViewModals.getDetailedMintList().get(position).getMint_user_name().equalsIgnoreCase("you")) {
                        more_t.setVisibility(View.VISIBLE);
                    } else {
                        more_t.setVisibility(View.INVISIBLE);
                    }
                } else if (mintsViewModals.getDetailedMintList().get(position).getIs_pinned_mint() == 2) {
                    top_ora_view.setVisibility(View.GONE);
                    more_t.setVisibility(View.VISIBLE);
                } else {
                    top_ora_view.setVisibility(View.GONE);
                    more_t.setVisibility(View.VISIBLE);
                }
                // Read once per redraw; the listeners below use it to choose between reminter and
                // owner.
                final String isReminted = mintsViewModals.getDetailedMintList().get(position).getIs_mint_reminted();
                username_t.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isReminted.equalsIgnoreCase("yes")) {
                            ComanMethods.gotoProfile(mintsViewModals.getDetailedMintList().get(position).getRe_user_id().trim(), getActivity());
                        } else {
                            ComanMethods.gotoProfile(mintsViewModals.getDetailedMintList().get(position).getUser_id().trim(), getActivity());
                        }
                    }
                });
                userProfileImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isReminted.equalsIgnoreCase("yes")) {
                            ComanMethods.gotoProfile(mintsViewModals.getDetailedMintList().get(position).getRe_user_id().trim(), getActivity());
                        } else {
                            ComanMethods.gotoProfile(mintsViewModals.getDetailedMintList().get(position).getUser_id().trim(), getActivity());
                        }
                    }
                });
                more_t.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the options dialog for the mint at position, passing its owner id,
                        // and ignores further taps for 2 seconds.
                        if (!is_moreclick) {
                            is_moreclick = true;
                            String user_id = mintsViewModals.getDetailedMintList().get(position).getUser_id();
                            showMintOptionsDialog(position, user_id);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    is_moreclick = false;
                                }
                            }, 2000);
                        }
                    }
                });
                // The streak text gets a listener only when the owner's streak count is non-zero,
                // while the whole streak layout below always gets one. Both open the coach tip for
                // the logged-in user's own streak and the profile page for anyone else.
                if (mintsViewModals.getDetailedMintList().get(position).getStreak_days() != 0) {
                    mint_streak_txt_t.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String streakSuffix = "";
                            String streakUserId;
                            String streakCount;
                            String inStreak;
                            if (isReminted.equalsIgnoreCase("YES")) {
                                streakCount = "" + mintsViewModals.getDetailedMintList().get(position).getRe_user_streak();
                                streakSuffix = mintsViewModals.getDetailedMintList().get(position).getRe_streak_days_suffix();
                                streakUserId = mintsViewModals.getDetailedMintList().get(position).getRe_user_id().trim();
                                inStreak = mintsViewModals.getDetailedMintList().get(position).getIs_re_user_in_streak();
                            } else {
                                streakCount = "" + mintsViewModals.getDetailedMintList().get(position).getStreak_days();
                                streakSuffix = mintsViewModals.getDetailedMintList().get(position).getStreak_days_suffix();
                                streakUserId = mintsViewModals.getDetailedMintList().get(position).getUser_id().trim();
                                inStreak = mintsViewModals.getDetailedMintList().get(position).getIs_user_in_streak();
                            }
                            if (streakUserId.equalsIgnoreCase(app_logged_user)) {
                                mintStreakCoachtipPopUp.MintStreakCoachtipPopUp(getActivity(), streakCount, true, inStreak, streakSuffix);
                            } else {
                                ComanMethods.gotoProfile(streakUserId, getActivity());
                            }
                        }
                    });
                }
                mint_streak_layy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String streakSuffix = "";
                        String streakUserId;
                        String streakCount;
                        String inStreak;
                        if (isReminted.equalsIgnoreCase("YES")) {
                            streakCount = "" + mintsViewModals.getDetailedMintList().get(position).getRe_user_streak();
                            streakSuffix = mintsViewModals.getDetailedMintList().get(position).getRe_streak_days_suffix();
                            streakUserId = mintsViewModals.getDetailedMintList().get(position).getRe_user_id().trim();
                            inStreak = mintsViewModals.getDetailedMintList().get(position).getIs_re_user_in_streak();
                        } else {
                            streakCount = "" + mintsViewModals.getDetailedMintList().get(position).getStreak_days();
                            streakSuffix = mintsViewModals.getDetailedMintList().get(position).getStreak_days_suffix();
                            streakUserId = mintsViewModals.getDetailedMintList().get(position).getUser_id().trim();
                            inStreak = mintsViewModals.getDetailedMintList().get(position).getIs_user_in_streak();
                        }
                        if (streakUserId.equalsIgnoreCase(app_logged_user)) {
                            mintStreakCoachtipPopUp.MintStreakCoachtipPopUp(getActivity(), streakCount, true, inStreak, streakSuffix);
                        } else {
                            ComanMethods.gotoProfile(streakUserId, getActivity());
                        }
                    }
                });
                // Remint header: shows the reminter's avatar, name, time, streak and zone, and
                // hides the medal, location, category and divider. The follow button is hidden for
                // the user's own remint.
                if (isReminted.equalsIgnoreCase("YES")) {
                    String re_user_id = mintsViewModals.getDetailedMintList().get(position).getRe_user_id();
                    weekly_gold_image.setVisibility(View.GONE);
                    strick_count = mintsViewModals.getDetailedMintList().get(position).getRe_user_streak();
                    user_streak_suffix = mintsViewModals.getDetailedMintList().get(position).getRe_streak_days_suffix();
                    is_user_in_mint_streak = mintsViewModals.getDetailedMintList().get(position).getIs_re_user_in_streak();
                    location.setVisibility(View.GONE);
                    category.setVisibility(View.INVISIBLE);
                    divider.setVisibility(View.INVISIBLE);
                    ImageLoader.getInstance().displayImage(mintsViewModals.getDetailedMintList().get(position).getRe_userimg(), userProfileImg, options1);
                    username_t.setText(Html.fromHtml("<font color='#6BC7E7'><b>ReMint by </b></font>" + mintsViewModals.getDetailedMintList().get(position).getRe_name()));
                    time.setText(mintsViewModals.getDetailedMintList().get(position).getRe_posted_time());
                    if (app_logged_user.equalsIgnoreCase(re_user_id)) {
                        follow_unfollow.setVisibility(View.GONE);
                    } else {
                        follow_unfollow.setVisibility(View.VISIBLE);
                    }
                    // Follow button rule, shared by both branches: status "2" or blocked "2" hides
                    // it, status "0" shows FOLLOW, and any other status shows IN CIRCLE.
                    if (!mintsViewModals.getDetailedMintList().get(position).getRe_is_follow_status().equalsIgnoreCase("2")
                            && !mintsViewModals.getDetailedMintList().get(position).getRe_is_user_blocked().equalsIgnoreCase("2")) {
                        if (mintsViewModals.getDetailedMintList().get(position).getRe_is_follow_status().equalsIgnoreCase("0")) {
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
                    } else {
                        follow_unfollow.setVisibility(View.GONE);
                    }
                    mStrckDisplay.setProfilezonecolor(getActivity(), circleView, mintsViewModals.getDetailedMintList().get(position).getReuser_uplift_zone(), mintsViewModals.getDetailedMintList().get(position).getRe_user_id());
                } else {
                    // Medal for weekly gold mints: Gold, Silver or Bronze picks the drawable, and
                    // any other value leaves the image as it was.
                    if (mintsViewModals.getDetailedMintList().get(position).getIs_weekly_gold().equalsIgnoreCase("yes")) {
                        String weekly_gold = mintsViewModals.getDetailedMintList().get(position).getWeekly_gold();
                        if (weekly_gold.equalsIgnoreCase("Gold")) {
                            weekly_gold_image.setImageResource(R.drawable.gold_medal);
                            weekly_gold_image.setVisibility(View.VISIBLE);
                        } else if (weekly_gold.equalsIgnoreCase("Silver")) {
                            weekly_gold_image.setImageResource(R.drawable.silver_medal);
                            weekly_gold_image.setVisibility(View.VISIBLE);
                        } else if (weekly_gold.equalsIgnoreCase("Bronze")) {
                            weekly_gold_image.setImageResource(R.drawable.bronze_medal);
                            weekly_gold_image.setVisibility(View.VISIBLE);
                        }
                    } else {
                        weekly_gold_image.setVisibility(View.GONE);
                    }
                    strick_count = mintsViewModals.getDetailedMintList().get(position).getStreak_days();
                    user_streak_suffix = mintsViewModals.getDetailedMintList().get(position).getStreak_days_suffix();
                    is_user_in_mint_streak = mintsViewModals.getDetailedMintList().get(position).getIs_user_in_streak();
                    category.setText(mintsViewModals.getDetailedMintList().get(position).getCategory_type());
                    category.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                    if (!mintsViewModals.getDetailedMintList().get(position).getFeed_posted_location().trim().isEmpty()) {
                        location.setVisibility(View.GONE);
                        location.setText("" + mintsViewModals.getDetailedMintList().get(position).getFeed_posted_location());
                    } else {
                        location.setVisibility(View.GONE);
                    }
                    // The user's own mint shows You and makes the follow button INVISIBLE, which
                    // keeps its space; other mints show the owner's name.
                    if (mintsViewModals.getDetailedMintList().get(position).getUser_id().equalsIgnoreCase(app_logged_user)) {
                        follow_unfollow.setVisibility(View.INVISIBLE);
                        username_t.setText("You");
                    } else {
                        follow_unfollow.setVisibility(View.VISIBLE);
                        username_t.setText("" + mintsViewModals.getDetailedMintList().get(position).getMint_user_name());
                    }
                    time.setText(mintsViewModals.getDetailedMintList().get(position).getMint_post_time());
                    ImageLoader.getInstance().displayImage(mintsViewModals.getDetailedMintList().get(position).getMint_user_img(), userProfileImg, options1);
                    if (!mintsViewModals.getDetailedMintList().get(position).getUser_follow_status().equalsIgnoreCase("2")
                            && !mintsViewModals.getDetailedMintList().get(position).getIs_user_blocked().equalsIgnoreCase("2")) {
                        if (mintsViewModals.getDetailedMintList().get(position).getUser_follow_status().equalsIgnoreCase("0")) {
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
                    } else {
                        follow_unfollow.setVisibility(View.GONE);
                    }
                    mStrckDisplay.setProfilezonecolor(getActivity(), circleView, mintsViewModals.getDetailedMintList().get(position).getUser_uplift_zone(), mintsViewModals.getDetailedMintList().get(position).getUser_id());
                }
                // Draws the streak area from the count, suffix and flag chosen by the branch
                // above.
                mStrckDisplay.MintStreakCount(getActivity(), "" + strick_count, mint_streak_txt_t, streak_icon_t, mint_streak_txt_power_t, mint_streak_txt_last_t, user_streak_suffix, is_user_in_mint_streak, mint_streak_layy);
                // Follow taps go to ComanMethods.followUnfollowStatus with the list and position.
                // The button is then redrawn from the owner's follow status, and the adapter is
                // refreshed 100 ms later.
                follow_unfollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ComanMethods.followUnfollowStatus(follow_unfollow, mintsViewModals.getDetailedMintList(), position, getActivity(), "MintDetail", mintType, "Remint");
                        if (mintsViewModals.getDetailedMintList().get(position).getUser_follow_status().equalsIgnoreCase("0")) {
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
                                if (adapter != null)
                                    adapter.notifyDataSetChanged();
                            }
                        }, 100);
                    }
                });
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fragmentManager.popBackStack();
                    }
                });
                // The category opens the signature showroom only when the mint has a non-empty
                // link; errors are printed.
                category.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (!mintsViewModals.getDetailedMintList().get(position).getSignature_shlink().equalsIgnoreCase("")) {
                                String signature_shlink = mintsViewModals.getDetailedMintList().get(position).getSignature_shlink();
                                ComanMethods.gotoSignatureShowroom(getActivity(), signature_shlink);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } else if (mintsViewModals.getDetailedMintList().size() == 0) {
            // An empty list hides the header; nothing else is reset.
            header_rela.setVisibility(View.GONE);
        }
    }

    // Shows the options dialog of the mint at the given position
    private void showMintOptionsDialog(final int position, String userId) {
        // Values are read once when the dialog opens and are captured by the row listeners. Rows
        // are chosen by three cases for remints (the user's own remint, an admin, anyone else) and
        // three for plain mints (the user's own mint, an admin, anyone else).
        final String apiUserId = mintsViewModals.getDetailedMintList().get(position).getRe_user_id().trim();
        final String user_id = mintsViewModals.getDetailedMintList().get(position).getUser_id().trim();
        final String feed_id = mintsViewModals.getDetailedMintList().get(position).getFeed_id();
        final String feed_Type = mintsViewModals.getDetailedMintList().get(position).getFeed_type();
        final String userWho = mintsViewModals.getDetailedMintList().get(position).getMint_user_name();
        int complimint_status = mintsViewModals.getDetailedMintList().get(position).getComplimint_status();
        mintsViewModals.getDetailedMintList().get(position).getMint_remint_count();
        final String Mint_Id = mintsViewModals.getDetailedMintList().get(position).getOriginal_feed_id();
        mintsViewModals.getDetailedMintList().get(position).getRe_icon_active();
        MintDetailMuteUnMuteDialog dialog = new MintDetailMuteUnMuteDialog(getActivity(), dialogwidth, dialogheight);
        optionsDialog = dialog;
        // complimint_status 2 hides the notification row; 0 labels it OFF and any other value
        // labels it ON.
        if (complimint_status != 2) {
            if (complimint_status == 0) {
                dialog.textviewNotification.setText("Notifications for this Mint OFF");
            } else {
                dialog.textviewNotification.setText("Notifications for this Mint ON");
            }
            optionsDialog.tabRowNotificSetting.setVisibility(View.VISIBLE);
            optionsDialog.tabRowNotiDiv.setVisibility(View.VISIBLE);
        } else {
            dialog.tabRowNotificSetting.setVisibility(View.GONE);
            optionsDialog.tabRowNotiDiv.setVisibility(View.GONE);
        }
        if (mintsViewModals.getDetailedMintList().get(position).getIs_mint_reminted().equalsIgnoreCase("yes")) {
            // On the user's own remint, only the edit-remint and delete-remint rows remain.
            if (app_logged_user.equalsIgnoreCase(apiUserId)) {
                optionsDialog.tabRowNotificSetting.setVisibility(View.GONE);
                optionsDialog.tabRowNotiDiv.setVisibility(View.GONE);
                optionsDialog.rowMintssDiv.setVisibility(View.GONE);
                optionsDialog.tabRowDeleteMintDiv.setVisibility(View.GONE);
                optionsDialog.tabRowEditRemint.setVisibility(View.VISIBLE);
                optionsDialog.tabRowDeleteRemint.setVisibility(View.VISIBLE);
                optionsDialog.tabMuteUser.setVisibility(View.GONE);
                optionsDialog.tabRowMuteMint.setVisibility(View.GONE);
                optionsDialog.tabMuteUser.setVisibility(View.GONE);
                optionsDialog.tabRowReportInap.setVisibility(View.GONE);
                optionsDialog.tabRowEditMint.setVisibility(View.GONE);
                optionsDialog.tabRowDeleteMint.setVisibility(View.GONE);
                optionsDialog.rowMint.setVisibility(View.GONE);
                optionsDialog.rowMintReportLable.setVisibility(View.GONE);
                optionsDialog.rowMuteUserLable.setVisibility(View.GONE);
                optionsDialog.rowMintssDiv.setVisibility(View.GONE);
                optionsDialog.tabRowDeleteMintDiv.setVisibility(View.GONE);
                optionsDialog.rowReportUserLable.setVisibility(View.GONE);
                optionsDialog.tabRowReportUser.setVisibility(View.GONE);
                optionsDialog.rowBlockUserLable.setVisibility(View.GONE);
                optionsDialog.tabRowBlockUser.setVisibility(View.GONE);
                optionsDialog.rowMintDayLable.setVisibility(View.GONE);
                optionsDialog.tabMintDay.setVisibility(View.GONE);
            } else if (SharedPreferencesData.getAdminStatus(getActivity()).equalsIgnoreCase("yes")) {
                optionsDialog.tabRowMuteMint.setVisibility(View.VISIBLE);
                optionsDialog.tabMuteUser.setVisibility(View.VISIBLE);
                optionsDialog.tabRowDeleteRemint.setVisibility(View.VISIBLE);
                optionsDialog.tabRowReportInap.setVisibility(View.GONE);
                optionsDialog.tabRowEditMint.setVisibility(View.GONE);
                optionsDialog.tabRowDeleteMint.setVisibility(View.GONE);
                optionsDialog.tabRowEditRemint.setVisibility(View.GONE);
                optionsDialog.rowMintssDiv.setVisibility(View.VISIBLE);
                optionsDialog.tabRowDeleteReMintDiv.setVisibility(View.GONE);
                optionsDialog.rowMint.setVisibility(View.GONE);
                optionsDialog.tabRowDeleteMintDiv.setVisibility(View.GONE);
                optionsDialog.rowReportUserLable.setVisibility(View.VISIBLE);
                optionsDialog.tabRowReportUser.setVisibility(View.VISIBLE);
                optionsDialog.rowBlockUserLable.setVisibility(View.VISIBLE);
                optionsDialog.tabRowBlockUser.setVisibility(View.VISIBLE);
                optionsDialog.rowMintDayLable.setVisibility(View.GONE);
                optionsDialog.tabMintDay.setVisibility(View.GONE);
            } else {
                // Other users see mute, mute user, report, report user and block user on a remint.
                optionsDialog.tabRowMuteMint.setVisibility(View.VISIBLE);
                optionsDialog.tabMuteUser.setVisibility(View.VISIBLE);
                optionsDialog.tabRowReportInap.setVisibility(View.VISIBLE);
                optionsDialog.tabRowEditMint.setVisibility(View.GONE);
                optionsDialog.tabRowDeleteMint.setVisibility(View.GONE);
                optionsDialog.tabRowEditRemint.setVisibility(View.GONE);
                optionsDialog.tabRowDeleteRemint.setVisibility(View.GONE);
                optionsDialog.rowMintssDiv.setVisibility(View.GONE);
                optionsDialog.tabRowDeleteReMintDiv.setVisibility(View.GONE);
                optionsDialog.rowMint.setVisibility(View.GONE);
                optionsDialog.tabRowDeleteMintDiv.setVisibility(View.GONE);
                optionsDialog.rowReportUserLable.setVisibility(View.VISIBLE);
                optionsDialog.tabRowReportUser.setVisibility(View.VISIBLE);
                optionsDialog.rowBlockUserLable.setVisibility(View.VISIBLE);
                optionsDialog.tabRowBlockUser.setVisibility(View.VISIBLE);
                optionsDialog.rowMintDayLable.setVisibility(View.GONE);
                optionsDialog.tabMintDay.setVisibility(View.GONE);
            }
            optionsDialog.rowRemoveShowLable.setVisibility(View.GONE);
            optionsDialog.tabRemoveShow.setVisibility(View.GONE);
            // The block row reads Unblock User when the follow status is "2" and Block User
            // otherwise; remints use the reminter's status.
            if (mintsViewModals.getDetailedMintList().get(position).getRe_is_follow_status().equalsIgnoreCase("2")) {
                optionsDialog.textviewBlockUser.setText("Unblock User");
            } else {
                optionsDialog.textviewBlockUser.setText("Block User");
            }
        } else {
            // On the user's own mint, only the edit and delete rows remain.
            if (userWho.equalsIgnoreCase("you")) {
                mintsViewModals.getDetailedMintList().get(position).getMint_post_time();
                optionsDialog.tabRowNotificSetting.setVisibility(View.GONE);
                optionsDialog.tabRowNotiDiv.setVisibility(View.GONE);
                optionsDialog.rowMintssDiv.setVisibility(View.GONE);
                optionsDialog.rowMint.setVisibility(View.GONE);
                optionsDialog.tabRowDeleteReMintDiv.setVisibility(View.GONE);
                optionsDialog.tabRowEditMint.setVisibility(View.VISIBLE);
                optionsDialog.tabRowDeleteMint.setVisibility(View.VISIBLE);
                optionsDialog.tabMuteUser.setVisibility(View.GONE);
                optionsDialog.tabRowMuteMint.setVisibility(View.GONE);
                optionsDialog.tabMuteUser.setVisibility(View.GONE);
                optionsDialog.tabRowReportInap.setVisibility(View.GONE);
                optionsDialog.tabRowEditRemint.setVisibility(View.GONE);
                optionsDialog.tabRowDeleteRemint.setVisibility(View.GONE);
                optionsDialog.rowMintReportLable.setVisibility(View.GONE);
                optionsDialog.rowMuteUserLable.setVisibility(View.GONE);
                optionsDialog.rowMintssDiv.setVisibility(View.GONE);
                optionsDialog.tabRowDeleteReMintDiv.setVisibility(View.GONE);
                optionsDialog.rowMint.setVisibility(View.GONE);
                optionsDialog.rowReportUserLable.setVisibility(View.GONE);
                optionsDialog.tabRowReportUser.setVisibility(View.GONE);
                optionsDialog.rowBlockUserLable.setVisibility(View.GONE);
                optionsDialog.tabRowBlockUser.setVisibility(View.GONE);
                optionsDialog.rowMintDayLable.setVisibility(View.GONE);
                optionsDialog.tabMintDay.setVisibility(View.GONE);
            } else if (SharedPreferencesData.getAdminStatus(getActivity()).equalsIgnoreCase("yes")) {
                optionsDialog.tabRowMuteMint.setVisibility(View.VISIBLE);
                optionsDialog.tabMuteUser.setVisibility(View.VISIBLE);
                optionsDialog.tabRowDeleteMint.setVisibility(View.VISIBLE);
                optionsDialog.tabRowReportInap.setVisibility(View.GONE);
                optionsDialog.tabRowEditMint.setVisibility(View.GONE);
                optionsDialog.rowMint.setVisibility(View.VISIBLE);
                optionsDialog.tabRowEditRemint.setVisibility(View.GONE);
                optionsDialog.tabRowDeleteRemint.setVisibility(View.GONE);
                optionsDialog.rowMintssDiv.setVisibility(View.GONE);
                optionsDialog.tabRowDeleteReMintDiv.setVisibility(View.GONE);
                optionsDialog.tabRowDeleteMintDiv.setVisibility(View.GONE);
                optionsDialog.rowReportUserLable.setVisibility(View.VISIBLE);
                optionsDialog.tabRowReportUser.setVisibility(View.VISIBLE);
                optionsDialog.rowBlockUserLable.setVisibility(View.VISIBLE);
                optionsDialog.tabRowBlockUser.setVisibility(View.VISIBLE);
                optionsDialog.rowMintDayLable.setVisibility(View.VISIBLE);
                optionsDialog.tabMintDay.setVisibility(View.VISIBLE);
            } else {
                // Other users see mute, mute user, report, report user and block user on a plain
                // mint.
                optionsDialog.tabRowMuteMint.setVisibility(View.VISIBLE);
                optionsDialog.tabMuteUser.setVisibility(View.VISIBLE);
                optionsDialog.tabRowReportInap.setVisibility(View.VISIBLE);
                optionsDialog.tabRowEditMint.setVisibility(View.GONE);
                optionsDialog.tabRowDeleteMint.setVisibility(View.GONE);
                optionsDialog.rowMint.setVisibility(View.GONE);
                optionsDialog.tabRowEditRemint.setVisibility(View.GONE);
                optionsDialog.tabRowDeleteRemint.setVisibility(View.GONE);
                optionsDialog.rowMintssDiv.setVisibility(View.GONE);
                optionsDialog.tabRowDeleteReMintDiv.setVisibility(View.GONE);
                optionsDialog.tabRowDeleteMintDiv.setVisibility(View.GONE);
                optionsDialog.rowReportUserLable.setVisibility(View.VISIBLE);
                optionsDialog.tabRowReportUser.setVisibility(View.VISIBLE);
                optionsDialog.rowBlockUserLable.setVisibility(View.VISIBLE);
                optionsDialog.tabRowBlockUser.setVisibility(View.VISIBLE);
                optionsDialog.rowMintDayLable.setVisibility(View.GONE);
                optionsDialog.tabMintDay.setVisibility(View.GONE);
            }
            optionsDialog.rowRemoveShowLable.setVisibility(View.GONE);
            optionsDialog.tabRemoveShow.setVisibility(View.GONE);
            if (mintsViewModals.getDetailedMintList().get(position).getUser_follow_status().equalsIgnoreCase("2")) {
                optionsDialog.textviewBlockUser.setText("Unblock User");
            } else {
                optionsDialog.textviewBlockUser.setText("Block User");
            }
        }
        // Guests get the guest access dialog instead of the edit screen; the options dialog closes
        // either way.
        optionsDialog.tabRowEditRemint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!SharedPreferencesData.getUserMembType(getActivity()).equalsIgnoreCase("guest")) {
                    EditRemint(position);
                } else {
                    new GuestAccessDialog(getActivity(), ComanMethods.guest);
                }
                optionsDialog.dismissDailog();
            }
        });
        // Deleting a remint asks for confirmation first; Yes calls deleteMyMint with delete type 1
        // and the reminter id.
        optionsDialog.tabRowDeleteRemint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!SharedPreferencesData.getUserMembType(getActivity()).equalsIgnoreCase("guest")) {
                    final CancelDialogAddMint deleteDialog = new CancelDialogAddMint(getActivity());
                    deleteDialog.displayDialog();
                    deleteDialog.edit_list_title.setText("Delete this ReMint?");
                    deleteDialog.edit_list_subtitle.setVisibility(View.VISIBLE);
                    if (app_logged_user.equalsIgnoreCase(apiUserId)) {
                        deleteDialog.edit_list_subtitle.setText("Your ReMint will be deleted.");
                    } else if (SharedPreferencesData.getAdminStatus(getActivity()).equalsIgnoreCase("yes")) {
                        deleteDialog.edit_list_subtitle.setText("This ReMint will no longer available after deleting in Brightside.");
                    } else {
                        deleteDialog.edit_list_subtitle.setText("Your ReMint will be deleted.");
                    }
                    deleteDialog.keep.setText("Keep");
                    deleteDialog.yes.setText("Yes");
                    deleteDialog.yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view1) {
                            deleteDialog.dissmisDialog();
                            deleteMyMint(feed_id, position, 1, Mint_Id, mintType, apiUserId);
                        }
                    });
                    deleteDialog.keep.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view1) {
                            deleteDialog.dissmisDialog();
                        }
                    });
                } else {
                    new GuestAccessDialog(getActivity(), ComanMethods.guest);
                }
                optionsDialog.dismissDailog();
            }
        });
        // Guests get the guest access dialog instead of the edit screen for the mint.
        optionsDialog.tabRowEditMint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!SharedPreferencesData.getUserMembType(getActivity()).equalsIgnoreCase("guest")) {
                    gotoEditMint(position);
                } else {
                    new GuestAccessDialog(getActivity(), ComanMethods.guest);
                }
                optionsDialog.dismissDailog();
            }
        });
        // Mutes the reminter for remints and the owner otherwise.
        optionsDialog.tabMuteUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mintsViewModals.getDetailedMintList().get(position).getIs_mint_reminted().equalsIgnoreCase("yes")) {
                    setMuteUser(apiUserId, mintType, position);
                } else {
                    setMuteUser(user_id, mintType, position);
                }
                optionsDialog.dismissDailog();
            }
        });
        optionsDialog.tabRowMuteMint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setMuteMint(feed_id, feed_Type, position, mintType);
                optionsDialog.dismissDailog();
            }
        });
        // Deleting a mint asks for confirmation first; Yes calls deleteMyMint with delete type 0
        // and the owner id.
        optionsDialog.tabRowDeleteMint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!SharedPreferencesData.getUserMembType(getActivity()).equalsIgnoreCase("guest")) {
                    final CancelDialogAddMint deleteDialog = new CancelDialogAddMint(getActivity());
                    deleteDialog.displayDialog();
                    deleteDialog.edit_list_title.setText("Delete this Mint?");
                    deleteDialog.edit_list_subtitle.setVisibility(View.VISIBLE);
                    if (userWho.equalsIgnoreCase("you")) {
                        deleteDialog.edit_list_subtitle.setText("Your Mint will be deleted.");
                    } else if (SharedPreferencesData.getAdminStatus(getActivity()).equalsIgnoreCase("yes")) {
                        deleteDialog.edit_list_subtitle.setText("This Mint will no longer available after deleting in Brightside.");
                    } else {
                        deleteDialog.edit_list_subtitle.setText("Your Mint will be deleted.");
                    }
                    deleteDialog.keep.setText("Keep");
                    deleteDialog.yes.setText("Yes");
                    deleteDialog.yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view1) {
                            deleteDialog.dissmisDialog();
                            deleteMyMint(feed_id, position, 0, Mint_Id, mintType, user_id);
                        }
                    });
                    deleteDialog.keep.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view1) {
                            deleteDialog.dissmisDialog();
                        }
                    });
                } else {
                    new GuestAccessDialog(getActivity(), ComanMethods.guest);
                }
                optionsDialog.dismissDailog();
            }
        });
        // Reports with the access token and mint id; reportMint removes the mint only after a
        // Success answer.
        optionsDialog.tabRowReportInap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> params = new HashMap<>();
                params.put("access_token", "" + AppCommon.getAccessToken(getActivity()));
                params.put("mint_id", "" + feed_id);
                reportMint(params, position, mintType, feed_id);
                optionsDialog.dismissDailog();
            }
        });
        // Status 0 sends action 1 and becomes 1; any other status sends action 0 and becomes 0.
        // The local status and the toast change right away, before the server answers.
        optionsDialog.tabRowNotificSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> params = new HashMap<>();
                params.put("mint_id", "" + feed_id);
                params.put("user_id", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("user_id", ""));
                int currentStatus = mintsViewModals.getDetailedMintList().get(position).getComplimint_status();
                int newStatus = 1;
                if (currentStatus == 0) {
                    params.put("action", "1");
                    Toast.makeText(getActivity(), "Conversation alerts are turned on for this mint.", Toast.LENGTH_LONG).show();
                } else {
                    params.put("action", "0");
                    Toast.makeText(getActivity(), "Conversation alerts are turned off for this mint.", Toast.LENGTH_LONG).show();
                    newStatus = 0;
                }
                MintNotificationON_OFF(params, position);
                optionsDialog.dismissDailog();
                mintsViewModals.getDetailedMintList().get(position).setComplimint_status(newStatus);
            }
        });
        // Reports the reminter for remints and the owner otherwise, after a confirmation; the
        // reason is sent empty.
        optionsDialog.tabRowReportUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optionsDialog.dismissDailog();
                String reportName;
                String reportUserId;
                if (mintsViewModals.getDetailedMintList().get(position).getIs_mint_reminted().equalsIgnoreCase("yes")) {
                    reportName = mintsViewModals.getDetailedMintList().get(position).getRe_name();
                    reportUserId = mintsViewModals.getDetailedMintList().get(position).getRe_user_id();
                } else {
                    reportName = mintsViewModals.getDetailedMintList().get(position).getMint_user_name();
                    reportUserId = mintsViewModals.getDetailedMintList().get(position).getUser_id();
                }
                blockReportDialog = new BlockReportDialog(getActivity());
                blockReportDialog.showDialog("report", reportName);
                blockReportDialog.getBinding().reportCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {
                        blockReportDialog.dismiss();
                    }
                });
                blockReportDialog.getBinding().reportConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {
                        blockReportDialog.dismiss();
                        HashMap<String, String> params = new HashMap<>();
                        params.put("user_id", SharedPreferencesData.getUserId(getActivity()));
                        params.put("other_user_id", reportUserId);
                        params.put("reason", "");
                        userReportApiCall(params, position);
                    }
                });
            }
        });
        // Status "2" offers unblock and returns; any other status offers block. Both ask for
        // confirmation before calling userBlockApiCall.
        optionsDialog.tabRowBlockUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String blockName;
                String blockUserId;
                String followStatus;
                if (mintsViewModals.getDetailedMintList().get(position).getIs_mint_reminted().equalsIgnoreCase("yes")) {
                    blockName = mintsViewModals.getDetailedMintList().get(position).getRe_name();
                    blockUserId = mintsViewModals.getDetailedMintList().get(position).getRe_user_id();
                    followStatus = mintsViewModals.getDetailedMintList().get(position).getRe_is_follow_status();
                } else {
                    blockName = mintsViewModals.getDetailedMintList().get(position).getMint_user_name();
                    blockUserId = mintsViewModals.getDetailedMintList().get(position).getUser_id();
                    followStatus = mintsViewModals.getDetailedMintList().get(position).getUser_follow_status();
                }
                optionsDialog.dismissDailog();
                if (followStatus.equalsIgnoreCase("2")) {
                    blockReportDialog = new BlockReportDialog(getActivity());
                    blockReportDialog.showDialog("unblock", blockName);
                    blockReportDialog.getBinding().unBlockCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view1) {
                            blockReportDialog.dismiss();
                        }
                    });
                    blockReportDialog.getBinding().unBlockConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view1) {
                            blockReportDialog.dismiss();
                            HashMap<String, String> params = new HashMap<>();
                            params.put("user_id", SharedPreferencesData.getUserId(getActivity()));
                            params.put("other_user_id", blockUserId);
                            userBlockApiCall(params, blockUserId, position, blockName, false);
                        }
                    });
                    return;
                }
                blockReportDialog = new BlockReportDialog(getActivity());
                blockReportDialog.showDialog("block", blockName);
                blockReportDialog.getBinding().blockCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {
                        blockReportDialog.dismiss();
                    }
                });
                blockReportDialog.getBinding().blockOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {
                        blockReportDialog.dismiss();
                        HashMap<String, String> params = new HashMap<>();
                        params.put("user_id", SharedPreferencesData.getUserId(getActivity()));
                        params.put("other_user_id", blockUserId);
                        userBlockApiCall(params, blockUserId, position, blockName, true);
                    }
                });
            }
        });
        // Opens the edit screen in mintday mode, marked NOTHOME, for the mint at position.
        optionsDialog.tabMintDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optionsDialog.dismissDailog();
                gotoPostMintDay(position);
            }
        });
    }

    private void EditRemint(int position) {
        ComanMethods.gotoReditRemint(getActivity(), mintsViewModals.getDetailedMintList(), position, "HOME");
    }

    private void gotoEditMint(int position) {
        ComanMethods.gotoEditMintDetail(getActivity(), "edit", mintsViewModals.getDetailedMintList(), position, mintType, "HOME");
    }

    private void gotoPostMintDay(int position) {
        ComanMethods.gotoEditMintDetail(getActivity(), "mintday", mintsViewModals.getDetailedMintList(), position, mintType, "NOTHOME");
    }

    /**
     * Local state changes only when position is inside the list. In that case the deleted mint is
     * recorded through ComanMethods.updateDeletedMints, playback moves if it was on that index,
     * and the header is redrawn. For a remint (type 1), every entry of the same original also
     * loses one remint. The server call is made either way.
     */
    private void deleteMyMint(final String feed_id, int position, final int delete_type, String mintId, String mint_Type, final String mintownerid) {
        if (mintsViewModals.getDetailedMintList().size() > position) {
            ComanMethods.updateDeletedMints(mint_Type, feed_id);
            if (current_play_pos == position) {
                CheckVideoPlay(position);
            }
            CheckMints(position);
            if (delete_type == 1) {
                for (int i = 0; i < mintsViewModals.getDetailedMintList().size(); i++) {
                    if (mintsViewModals.getDetailedMintList().get(i).getOriginal_feed_id().trim().equalsIgnoreCase(mintId)) {
                        int user_rem = Integer.parseInt(mintsViewModals.getDetailedMintList().get(i).getMint_remint_count()) - 1;
                        mintsViewModals.getDetailedMintList().get(i).setMint_remint_count(String.valueOf(user_rem));
                        mintsViewModals.getDetailedMintList().get(i).setRe_icon_active(0);
                        mintsViewModals.getDetailedMintList().get(i).setRe_icon_clickable(1);
                        mintsViewModals.getDetailedMintList().get(i).setIs_user_riminted("0");
                    }
                }
            }
        }
        // OkHttp's execute blocks, so the DELETE runs on its own thread. On 200 with Success, any
        // uplift_zone_block value is stored and the delete event is logged; otherwise StatusMsg is
        // shown.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpClient client = new OkHttpClient();
                    String accessToken = AppCommon.getAccessToken(getActivity());
                    String fromLive = HttpUrls.API_TYPE.equalsIgnoreCase("QA") ? "no" : "yes";
                    JSONObject bodyJson = new JSONObject();
                    bodyJson.put("feed_id", feed_id);
                    bodyJson.put("deletetype", delete_type);
                    bodyJson.put("from_live", fromLive);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json"), bodyJson.toString());
                    Request request = new Request.Builder()
                            .url("https://api.app.example/auth/mint?service_type=mint")
                            .delete(body)
                            .addHeader("content-type", "application/json")
                            .addHeader("token", accessToken)
                            .build();
                    Response response = client.newCall(request).execute();
                    String responseBody = response.body().string();
                    try {
                        if (response.code() == 200) {
                            JSONObject jsonObject = new JSONObject(responseBody);
                            if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                                if (jsonObject.has("uplift_zone_block")) {
                                    int upliftBlocks = jsonObject.getInt("uplift_zone_block");
                                    SharedPreferencesData.setUpliftBlocks(getActivity(), upliftBlocks);
                                }
                                event.DeleteMint(feed_id, mintownerid, prefs.getString("user_id", ""));
                            } else {
                                CommanFun.mintshowToast(getActivity(), jsonObject.getString("StatusMsg"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * The mute request is sent, and the user's mints are removed locally without waiting for its
     * answer; pinned mints with value 1 stay. Setting the notify flag makes the observer set up in
     * Start refresh the adapter and reset the flag.
     */
    private void setMuteUser(String muteUserId, String mint_Type, int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", prefs.getString("accesstoken", ""));
        params.put("type", "1");
        params.put("mute_user_id", muteUserId);
        requestHandler.postRequestWithHeader("https://api.app.example/auth/showrooms-mute_user", params, "MuteUser", getActivity(), responseHandler, 1);
        try {
            ArrayList<Detailed_Mint_list> mintsList = new ArrayList<>(mintsViewModals.getDetailedMintList());
            for (Detailed_Mint_list mintObj : mintsList) {
                if (muteUserId.trim().equalsIgnoreCase(mintObj.getUser_id().trim()) || muteUserId.equalsIgnoreCase(mintObj.getRe_user_id().trim())) {
                    if (mintObj.getIs_pinned_mint() != 1)
                        mintsViewModals.getDetailedMintList().remove(mintObj);
                }
            }
            mintsViewModals.setIsMintsNeedToNotify(true);
            CheckMints(position);
            ComanMethods.updateMutedUserMints(mint_Type, muteUserId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the mint at position locally right after sending the mute request. The observer
     * redraws the list, and playback moves if it was on that index.
     */
    private void setMuteMint(String mintId, String feedType, int position, String mint_Type) {
        feedType.equalsIgnoreCase("Achievement");
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", prefs.getString("accesstoken", ""));
        params.put("mint_id", mintId);
        requestHandler.postRequestWithHeader("https://api.app.example/auth/showrooms-mute_mint", params, "MuteMint", getActivity(), responseHandler, 1);
        if (mintsViewModals.getDetailedMintList().size() > position) {
            mintsViewModals.getDetailedMintList().remove(position);
        }
        mintsViewModals.setIsMintsNeedToNotify(true);
        ComanMethods.updateDeletedMints(mint_Type, mintId);
        if (current_play_pos == position) {
            CheckVideoPlay(position);
        }
        CheckMints(position);
    }

    /**
     * Null values become empty strings before the JSON body is built. On Success, the mint at
     * position is removed and recorded as deleted; any other status shows a toast.
     */
    private void reportMint(final HashMap<String, String> userparams, final int position, final String mint_Type, final String feed_id) {
        RequestQueue requestQueue = queue;
        for (Map.Entry<String, String> entry : userparams.entrySet()) {
            if (entry.getValue() == null) {
                userparams.put(entry.getKey(), "");
            }
        }
        JSONObject params = new JSONObject(userparams);
        requestQueue.add(new JsonObjectRequest("https://api.app.example/auth/showrooms-feed_inappropriate", params,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.getString("Status").equals("Success")) {
                                mintsViewModals.getDetailedMintList().remove(position);
                                mintsViewModals.setIsMintsNeedToNotify(true);
                                if (current_play_pos == position) {
                                    CheckVideoPlay(position);
                                }
                                CheckMints(position);
                                ComanMethods.updateDeletedMints(mint_Type, feed_id);
                            } else {
                                Toast.makeText(getActivity(), "You marked already", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.e("Error: ", error.getMessage());
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                String accessToken = AppCommon.getAccessToken(getActivity());
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("token", accessToken);
                return headers;
            }
        }).setRetryPolicy(new RetryPolicy() {
            // A failed attempt is not retried; the error is passed back to the queue.
            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }

            @Override
            public int getCurrentRetryCount() {
                return 20000;
            }

            // Each attempt times out after 20000 ms.
            @Override
            public int getCurrentTimeout() {
                return 20000;
            }
        });
    }

    private void MintNotificationON_OFF(HashMap<String, String> params, int position) {
        requestHandler.postRequestWithHeader("https://api.app.example/auth/complimint-notification?service_type=activity", params, "notificationON-OFF", getActivity(), responseHandler, position);
    }

    /**
     * The toast is shown before the request is sent, whatever the server later answers.
     */
    private void userReportApiCall(HashMap<String, String> params, int position) {
        Toast.makeText(getActivity(), "User Reported Successfully", Toast.LENGTH_SHORT).show();
        requestHandler.postRequestWithHeader("https://api.app.example/auth/profile-report", params, "UserReport", getActivity(), responseHandler, position);
    }

    /**
     * The block or unblock is applied to the list, the header and the shared mint lists first. For
     * a block, the blocked confirmation is shown next. Only then is the request sent.
     */
    private void userBlockApiCall(HashMap<String, String> params, String userID, int position, String userName, boolean isblock) {
        if (isblock) {
            for (int i = 0; i < mintsViewModals.getDetailedMintList().size(); i++) {
                if (userID.equalsIgnoreCase(mintsViewModals.getDetailedMintList().get(i).getUser_id())) {
                    mintsViewModals.getDetailedMintList().get(i).setUser_follow_status("2");
                    if (!mintsViewModals.getDetailedMintList().get(i).getIs_user_blocked().equalsIgnoreCase("2")) {
                        mintsViewModals.getDetailedMintList().get(i).setIs_user_blocked("3");
                    }
                } else if (userID.equalsIgnoreCase(mintsViewModals.getDetailedMintList().get(i).getRe_user_id())) {
                    mintsViewModals.getDetailedMintList().get(i).setRe_is_follow_status("2");
                    if (!mintsViewModals.getDetailedMintList().get(i).getRe_is_user_blocked().equalsIgnoreCase("2")) {
                        mintsViewModals.getDetailedMintList().get(i).setRe_is_user_blocked("3");
                    }
                }
            }
        } else {
            for (int i = 0; i < mintsViewModals.getDetailedMintList().size(); i++) {
                if (userID.equalsIgnoreCase(mintsViewModals.getDetailedMintList().get(i).getUser_id())) {
                    mintsViewModals.getDetailedMintList().get(i).setUser_follow_status("0");
                    if (!mintsViewModals.getDetailedMintList().get(i).getIs_user_blocked().equalsIgnoreCase("2")) {
                        mintsViewModals.getDetailedMintList().get(i).setIs_user_blocked("0");
                    }
                } else if (userID.equalsIgnoreCase(mintsViewModals.getDetailedMintList().get(i).getRe_user_id())) {
                    mintsViewModals.getDetailedMintList().get(i).setRe_is_follow_status("0");
                    if (!mintsViewModals.getDetailedMintList().get(i).getRe_is_user_blocked().equalsIgnoreCase("2")) {
                        mintsViewModals.getDetailedMintList().get(i).setRe_is_user_blocked("0");
                    }
                }
            }
        }
        mintsViewModals.setIsMintsNeedToNotify(true);
        CheckMints(header_pos);
        ComanMethods.updateBlockedUserFollowStatus(mintType, userID, isblock);
        if (isblock) {
            blockReportDialog.showDialog("blocked", userName);
        }
        requestHandler.postRequestWithHeader("https://api.app.example/auth/profile-block", params, "UserBlock", getActivity(), responseHandler, position);
    }

    /**
     * Applies changes that other screens left in ComanMethods and MainActivity statics. Each flag
     * is cleared before use, so each change is applied once. Playback resumes on tab 0 unless
     * VideoState paused it.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e("MintVideo", "onResume");
        Log.e("MintVideo", "onResume_currentTab>>>>" + ComanMethods.currentTab);

        if (mintType == null) ComanMethods.gotoHomeMints(getActivity());
        else {
            if (ComanMethods.currentTab == 0 && !interVideoPaused) {
                ResumeVideo();
            }

            // Remint edited elsewhere
            if (ComanMethods.isfromeditremmintminthome) {
                // remint_position indexes the list directly; an index now out of range is caught
                // and printed.
                ComanMethods.isfromeditremmintminthome = false;

                try {
                    mintsViewModals.getDetailedMintList().get(ComanMethods.remint_position).setRe_message(ComanMethods.remint_txt);
                    mintsViewModals.getDetailedMintList().get(ComanMethods.remint_position).setRemintInformations(ComanMethods.remint_user_infos);
                    notifyDatachange();
                    ComanMethods.updateRemintEditedTextMints(mintType, mintsViewModals.getDetailedMintList().get(ComanMethods.remint_position).getFeed_id());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            // Mint edited elsewhere
            if (ComanMethods.isfromeditminthome) {

                // pos_mint is parsed as an int at each use. A non-numeric value or a bad index is
                // caught and printed, and the steps after it are skipped.
                ComanMethods.isfromeditminthome = false;

                try {
                    mintsViewModals.getDetailedMintList().get(Integer.parseInt(ComanMethods.pos_mint)).setMint_txt(ComanMethods.str);
                    mintsViewModals.getDetailedMintList().get(Integer.parseInt(ComanMethods.pos_mint)).setMint_feed_posted_edited_text("edited");
                    mintsViewModals.getDetailedMintList().get(Integer.parseInt(ComanMethods.pos_mint)).setBackground_theme_color(ComanMethods.selectedColor);
                    if (ComanMethods.isPublicShowroom == 0) {
                        mintsViewModals.getDetailedMintList().get(Integer.parseInt(ComanMethods.pos_mint)).setIs_private_showroom_mint("Yes");
                    } else {
                        mintsViewModals.getDetailedMintList().get(Integer.parseInt(ComanMethods.pos_mint)).setIs_private_showroom_mint("No");
                    }
                    if (ComanMethods.user_infos.size() > 0) {
                        mintsViewModals.getDetailedMintList().get(Integer.parseInt(ComanMethods.pos_mint)).setUsersProfiles(ComanMethods.user_infos);
                    }

                    // Here the local getting_originallist_showrooms keeps only the showrooms
                    // written as *Name in the edited text.
                    for (int j = 0; j < ComanMethods.start_showroms.size(); j++) {
                        mintsViewModals.getDetailedMintList().get(Integer.parseInt(ComanMethods.pos_mint)).getStar_showrooms().add(ComanMethods.start_showroms.get(j));
                    }
                    if (ComanMethods.start_showroms.size() > 0) {
                        ArrayList<star_showrooms> original_list2 = getting_originallist_showrooms(ComanMethods.str, mintsViewModals.getDetailedMintList().get(Integer.parseInt(ComanMethods.pos_mint)).getStar_showrooms());
                        mintsViewModals.getDetailedMintList().get(Integer.parseInt(ComanMethods.pos_mint)).setStar_showrooms(original_list2);

                    }

                    notifyDatachange();
                    ComanMethods.updateEditedTextMints(mintType, mintsViewModals.getDetailedMintList().get(Integer.parseInt(ComanMethods.pos_mint)).getFeed_id());

                } catch (Exception ex) {
                    ex.printStackTrace();
                }


            }

            // Mint-of-the-week returns and text or YouTube uploads jump to the top and reload page
            // 1 as a drag call; the upload case also shows the refresh spinner.
            if (ComanMethods.isForMintOfTheWeek) {
                ComanMethods.isForMintOfTheWeek = false;
                mStickyListview.scrollToPosition(0);
                apicall(1, true, "auto4");
            }


            if (MainActivity.is_text_youtube_upload) {
                swipeRefreshLayout.bringToFront();
                swipeRefreshLayout.setRefreshing(true);
                MainActivity.is_text_youtube_upload = false;
                mStickyListview.scrollToPosition(0);
                apicall(1, true, "auto5");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback whenever the fragment leaves the foreground, unless mintType is null and
        // nothing was set up.
        if (mintType != null) PauseVideo();
    }


    @Override
    public void onDestroyView() {
        // The queue is stopped along with the view, and Intials makes a new one when the view is
        // rebuilt. The tab listener is removed so tab changes no longer reach this view.
        super.onDestroyView();
        if (queue != null) queue.stop();
        if (tabListener != null)
            ((MainActivity) getActivity()).tabLayout.removeOnTabSelectedListener(tabListener);
    }
}
