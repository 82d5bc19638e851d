/*
 * Shows a user's profile screen as a fragment: a header with name, picture, uplift-zone badge,
 * streak, medal and countdown, above a five-page pager of mints, bio, stats, followers and
 * showrooms. Profile data is requested through MintShowRequestHandler on a shared Volley queue and
 * comes back to response(), which checks for a deactivated user or failed authentication before
 * parseProfileData fills fields and views and hands the raw text to a worker thread for an offline
 * copy. When no network is available, AsyncProfile reads that copy and feeds it to the same parser
 * without storing it again. Reloads come from the back stack emptying, the view model's notify
 * flag, a connectivity broadcast, the edited-profile flag on resume, and the fragment becoming
 * visible. ScrollableLayout asks CurrentFragmentImpl for the visible page so scrolls and flings
 * reach it, and its scroll offset swaps between the full and the compact header.
 */
package com.brimeria.profile_tab;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import at.grabner.circleprogress.CircleProgressView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.brimeria.MainActivity;
import com.brimeria.R;
import com.brimeria.coaching_tips.CochingTipUpdateValue;
import com.brimeria.coaching_tips.ProfileCoachTipPopUp;
import com.brimeria.database.DbWorkerThread;
import com.brimeria.database.MintShowDB;
import com.brimeria.dialogs.CancelDialogAddMint;
import com.brimeria.dialogs.StageChartDialog;
import com.brimeria.dialogs.UpliftZoneCoachtipPopup;
import com.brimeria.gamification_pop.MintStreakCoachtipPopUp;
import com.brimeria.gamification_pop.NewUpliftScroePopup;
import com.brimeria.gamification_pop.Weekly_gold_coachTip;
import com.brimeria.interfaces.MediaPermission;
import com.brimeria.invite_and_share.mint_showroom_share.Mint_Showroom_External_Share;
import com.brimeria.profile.EditProfile;
import com.brimeria.profile.StrckDisplay;
import com.brimeria.suggest_friend.Find_Friends.ExpandableListTestActivity;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.ForceLogout;
import com.brimeria.utils.MintshowBrowserActivity;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.OneSignalEvents;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.view_modals.UpliftViewModals;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.OnFlingOverListener;
import ru.noties.scrollable.OnScrollChangedListener;
import ru.noties.scrollable.ScrollableLayout;

public class LogedInUserProfileDetail extends Fragment implements View.OnClickListener, MintShowResponseHandler {

    public static final String BROADCAST_TYPE = "com.mintshow.type";
    public static final String DELETE_INDEX = "com.mintshow.index_delete";
    public static final String NOTIFY_BROADCAST_EVENT = "com.mintshow.notify";
    /**
     * Static, so the latest parsed first and last name, joined by one space, can be read without
     * an instance; each successful parse overwrites it.
     */
    public static String full_name;
    /**
     * Read and cleared in onResume: while true, the next resume refetches the profile once.
     * Nothing in this class sets it to true.
     */
    public static boolean isEditedProfile;
    public static boolean isProfileViewPgrFragmnt = true;
    FragmentManager fragmentMang;
    /**
     * Profile values copied from the last successful parse and reused later by click handlers and
     * gotoEditProfile. logedin_userid is the stored user_id preference and is the id every profile
     * request asks for. level starts empty, so a response without that key leaves it empty rather
     * than null.
     */
    String logedin_userid, access_token, user_id, user_name, first_name, last_name, level = "", location, achieving_text, website, profile_mint_count, profile_showroom_count, profile_followers_count, profile_url, followstatus, profile_circle_count, created_count, joined_count, profile_type, yaac_user_id;
    /**
     * count_down_end holds the raw streak_countdown text; an empty string or "0" means no
     * countdown is shown.
     */
    private String user_thumb_image, mintcount_thisweek, mintcount_beforeweek, daysleft, popup_message, count_down_end;
    private RelativeLayout settings;
    public TextView tabMintCount;
    TextView count_down, tabshowroomCount, tabFollowerCount, tabFollowersText, tabMintText, tabShowroomText, username, pageTitle, firstname, lastname, level_count_txt, text_achievemt, text_location, text_website, upliftzone_txt, follow_or_incircle, stripe_level_txt, bio_mints, stat_tab, textStreak, textSuffix, chart_tip, textStreakLebal, textmedalLebal, textupliftLebal, textNomedalLebal, textNouplift, textNouplift2, textNoupliftLebal, textuplift, textmedal, textNomedal, textNomedal2, textNoStreak, textNoStreak2, textNoStreakLebal;
    private TextView pro_mint_streak;
    private ProgressBar follow_progress;
    View viewWebSiteDevider, tabOne, tabTwo, tabThree, tabFour, tabFive;
    private LinearLayout loc_web;
    LinearLayout linearhideshow;
    RelativeLayout linColorStrak, level_strip_rela, circle_level, chart_tip_rela;
    LinearLayout linColorMedal, linColorUplift, linNoColorMedal, linNoColorUplift, linNoColorStrak;
    LinearLayout profileblockLin;
    FrameLayout profileblock;
    public EditText stage_num_ed;
    private FrameLayout profileblockHeader;
    LinearLayout layoutScroll, layoutProgress;
    ImageView imageback, image_frnd, gold_prize_image, prof_share, streak_flame;
    SimpleDraweeView userImage;
    /**
     * Medal and level counts kept as strings from the response; a level_count of "0" hides the
     * level strip.
     */
    String level_count, bronze_count, silver_count, goldCount;
    FrameLayout frame;
    ImageView chart_tip_close;
    /**
     * Holds Status or status from the last parsed response; it keeps its old value when a response
     * carries neither key.
     */
    String status;
    public TabLayout tabLayout;
    private CircleProgressView profileHeaderCircleView;
    /**
     * Becomes true on the first successful parse and gates gotoEditProfile, so the edit screen
     * opens only after the fields it sends have been filled.
     */
    boolean response_received;
    MixPanelEvents events;
    UpliftViewModals upliftViewModals;
    OneSignalEvents oneSignalEvents;
    MintShowDB myshowDB;
    private SharedPreferences prefs;
    /**
     * Zone block number kept as text; it is run through Integer.parseInt wherever it is used, so
     * it must hold digits before the badge is drawn or the zone popup opens. Guest members get
     * "0".
     */
    String uplift_zone_block;
    ImageView text_edit, count_img;
    private MintShowRequestHandler requestHandler;
    private MintShowResponseHandler responseHandler;
    private Activity activity;
    public static FragmentManager fragmentManager;
    private StrckDisplay mStrckDisplay;
    private NewUpliftScroePopup mNewUpliftScroePopup;
    String level_chart_firsttime_visit = "";
    MintStreakCoachtipPopUp mintStreakCoachtipPopUp;
    /**
     * One countdown at a time: each parse cancels the previous timer before starting another, and
     * onDestroyView cancels it.
     */
    private CountDownTimer timer;
    private FragmentManager.OnBackStackChangedListener backStackListener;
    /**
     * Seconds left from streak_countdown, turned into milliseconds just before the timer is built;
     * 5400 becomes 5,400,000 ms.
     */
    long count_down_nd = 0;
    /**
     * While isFrstCall is false, becoming visible fetches the profile or reads the offline copy.
     * isTimerAvailable and isMintStreakAvailable record whether a countdown and a streak above one
     * day were found.
     */
    private boolean isTimerAvailable, isMintStreakAvailable, isFrstCall = false;
    UpliftZoneCoachtipPopup upliftZoneCoachtipPopup;
    private String is_mint_streak, streak_days_suffix;
    /**
     * is_user_in_streak starts empty, which makes taps on the colored streak badge do nothing
     * until a response has set it.
     */
    private String streak_count, login_user_streak, is_user_in_streak = "", total_medals, uplift_score;
    private ForceLogout forceLogoutRunnable;
    private Thread forceLogoutThread;
    /**
     * Guards the authentication-failure path so it starts forceLogoutThread at most once per view;
     * onCreateView resets it together with a fresh thread.
     */
    private boolean threadSafe = true;
    /**
     * Set when a profile response is handled; while it is still false, connectivity changes
     * refetch the profile.
     */
    boolean is_apihappening = false;
    /**
     * Debounce flags for the streak badge and the level chart, set on a tap and cleared by a
     * delayed runnable after two and three seconds.
     */
    boolean is_streak_opened = false, is_chartopened = false;
    MediaPermission mediaPermission;
    private ProfileCoachTipPopUp coachTipPopUp;
    private String weekly_gold, is_weekly_gold;
    Weekly_gold_coachTip weekly_gold_coachTip;

    /**
     * The connectivity receiver is registered here and unregistered in onDestroy, so it lives as
     * long as the fragment rather than its view; getActivity() must be non-null, which holds once
     * the fragment is attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerNetworkBroadcastForNougat();
    }

    /**
     * Builds the view in an order later steps rely on: helpers and handlers exist before any
     * request, tabs are added before the pager is linked to them, the pager has its adapter before
     * CurrentFragmentImpl reads it, and initailizeProfile finds the header views before
     * getProfileData can deliver a response that fills them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.profile_2, null);
        mediaPermission = MainActivity.mediaPermission;
        upliftViewModals = new ViewModelProvider(this).get(UpliftViewModals.class);
        // A Java Thread can be started only once, so each new view gets a fresh ForceLogout thread
        // and threadSafe is reset with it.
        threadSafe = true;
        forceLogoutRunnable = new ForceLogout(getActivity());
        forceLogoutThread = new Thread(forceLogoutRunnable);

        oneSignalEvents = new OneSignalEvents(getActivity());
        events = new MixPanelEvents(getActivity());
        myshowDB = new MintShowDB(getActivity());
        // Created once for all instances and from the application context, so the shared queue
        // does not hold on to one activity.
        if (queue == null)
            queue = Volley.newRequestQueue(getContext().getApplicationContext());
        fragmentManager = getFragmentManager();

        activity = getActivity();
        requestHandler = new MintShowRequestHandler();
        responseHandler = this;
        mStrckDisplay = new StrckDisplay();
        mNewUpliftScroePopup = new NewUpliftScroePopup();
        upliftZoneCoachtipPopup = new UpliftZoneCoachtipPopup();
        mintStreakCoachtipPopUp = new MintStreakCoachtipPopUp();
        weekly_gold_coachTip = new Weekly_gold_coachTip();
        prefs = PreferenceManager
                .getDefaultSharedPreferences(getActivity());
        // Both ids start as the same stored user id, empty when none is stored; query_user_id
        // later decides own-profile versus other-user behaviour by comparison with the id from
        // SharedPreferencesData.
        query_user_id = logedin_userid = prefs.getString("user_id", "");
        access_token = AppCommon.getAccessToken(getActivity());
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);

        settings = (RelativeLayout) rootView.findViewById(R.id.settings);
        layoutScroll = (LinearLayout) rootView.findViewById(R.id.layoutScroll);
        layoutProgress = (LinearLayout) rootView.findViewById(R.id.layoutProgress);
        // Hidden until a stage chart request shows it; response() hides it again.
        layoutProgress.setVisibility(View.GONE);
        settings.setOnClickListener(this);

        // TabLayoutOnPageChangeListener selects tabs by position, so the tabs must exist before
        // the pager is linked below.
        setupTabIcons();

        profileblockHeader = (FrameLayout) rootView.findViewById(R.id.profileblockHeader);

        imageback = (ImageView) rootView.findViewById(R.id.imageback);
        image_frnd = (ImageView) rootView.findViewById(R.id.image_frnd);
        prof_share = (ImageView) rootView.findViewById(R.id.prof_share);

        ScrollableLayout scrollableLayout = (ScrollableLayout) rootView.findViewById(R.id.scrollable_layout);
        ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
        // There are five pages, so a limit of 5 keeps every page alive once created and switching
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(5);
        // Page order from items() matches the tab order in setupTabIcons: mints, bio, stats,
        // followers, showrooms.
        viewPager.setAdapter(new FragmentPagerAdapter(
                getChildFragmentManager(),
                items(getActivity())
        ));
        // Swipes move the selected tab; the tab listener below moves the pager the other way when
        // a tab is tapped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ComanMethods.Visiblebottomandfloat(getActivity());
                // Position 3 is the followers page, the only one that sets
                // CommanFun.issubfollowtab to true; every other position clears it.
                switch (tab.getPosition()) {
                    case 0:
                        CommanFun.issubfollowtab = false;
                        viewPager.setCurrentItem(0);
                        break;
                    case 1:
                        CommanFun.issubfollowtab = false;
                        viewPager.setCurrentItem(1);
                        break;
                    case 2:
                        CommanFun.issubfollowtab = false;
                        viewPager.setCurrentItem(2);
                        break;
                    case 3:
                        CommanFun.issubfollowtab = true;
                        viewPager.setCurrentItem(3);
                        break;
                    case 4:
                        CommanFun.issubfollowtab = false;
                        viewPager.setCurrentItem(4);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ComanMethods.Visiblebottomandfloat(getActivity());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                ComanMethods.Visiblebottomandfloat(getActivity());
            }
        });
        // Built after setAdapter, because CurrentFragmentImpl reads the adapter once in its
        // constructor.
        CurrentFragment currentFragment = new CurrentFragmentImpl(viewPager, getChildFragmentManager());
        scrollableLayout.setCanScrollVerticallyDelegate(new CanScrollVerticallyDelegate() {
            @Override
            public boolean canScrollVertically(int direction) {
                // With no page found, the delegate reports that content cannot scroll in that
                // direction.
                final FragmentPagerFragment fragment = currentFragment.currentFragment();
                return fragment != null && fragment.canScrollVertically(direction);
            }
        });
        scrollableLayout.setOnFlingOverListener(new OnFlingOverListener() {
            @Override
            public void onFlingOver(int y, long duration) {
                // The leftover fling is forwarded to the visible page, if one is found.
                final FragmentPagerFragment fragment = currentFragment.currentFragment();
                if (fragment != null) {
                    fragment.onFlingOver(y, duration);
                }
            }
        });

        //imageview tabbar Icon Show-Hide
        final MainActivity parentActivity = (MainActivity) getActivity();

        scrollableLayout.addOnScrollChangedListener(new OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int y, int oldY, int maxY) {
                // Content sticks once the header has scrolled away: y=600 with maxY=550 moves it
                // down by 50, and any y below maxY leaves it at 0.
                float translationY = y < maxY ? 0F : y - maxY;
                layoutScroll.setTranslationY(translationY);
                // Two thresholds leave a band between 100 and 500 where nothing changes, so small
                // scrolls do not flip the header. At 500 or more the compact header with picture
                // and name shows and the bottom tabs appear; at 100 or less the full title
                // returns, with back for another user's profile and find-friends for one's own.
                if (y >= 500) {
                    profileblockHeader.setVisibility(View.VISIBLE);
                    imageback.setVisibility(View.GONE);
                    image_frnd.setVisibility(View.GONE);
                    userImage.setVisibility(View.VISIBLE);
                    username.setVisibility(View.VISIBLE);
                    pageTitle.setVisibility(View.GONE);
                    parentActivity.showhidebottomtabs(View.VISIBLE, 44);
                } else if (y <= 100) {
                    profileblockHeader.setVisibility(View.GONE);
                    username.setVisibility(View.GONE);
                    pageTitle.setVisibility(View.VISIBLE);
                    if (!query_user_id.equalsIgnoreCase(SharedPreferencesData.getUserId(getActivity())))
                        imageback.setVisibility(View.VISIBLE);
                    else
                        image_frnd.setVisibility(View.VISIBLE);
                }
            }
        });

        // Views are found before the first fetch so its response has targets to fill.
        initailizeProfile(rootView);
        getProfileData();
        // Adding the Check API call based on Onbackstack changed for Profile
        backStackListener = new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (((AppCompatActivity) getActivity()).getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    getProfileData();
                }
            }
        };
        getActivity().getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);
        stage_num_ed = (EditText) rootView.findViewById(R.id.stage_num_ed);

        // The view's lifecycle is the owner here. Setting the value back to false before
        // fetching means each true triggers one reload.
        upliftViewModals.getProfileApiCallNotify().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    upliftViewModals.profileApiCallNotify(false);
                    getProfileData();
                }
            }
        });


        return rootView;
    }


    /**
     * Finds header views, sets fonts, routes every click to onClick, then applies the own/other
     * layout: another user's profile gets back and follow and hides share, edit and countdown;
     * one's own gets find-friends, share, edit and countdown. parseProfileData and the scroll
     * listener can change these visibilities later.
     */
    private void initailizeProfile(View rootView) {

        loc_web = (LinearLayout) rootView.findViewById(R.id.loc_web);
        linColorStrak = (RelativeLayout) rootView.findViewById(R.id.linColorStrak);
        linNoColorStrak = (LinearLayout) rootView.findViewById(R.id.linNoColorStrak);

        linColorUplift = (LinearLayout) rootView.findViewById(R.id.linColorUplift);
        linNoColorUplift = (LinearLayout) rootView.findViewById(R.id.linNoColorUplift);

        linColorMedal = (LinearLayout) rootView.findViewById(R.id.linColorMedal);
        linNoColorMedal = (LinearLayout) rootView.findViewById(R.id.linNoColorMedal);
        linearhideshow = (LinearLayout) rootView.findViewById(R.id.linearhideshow);

        textNomedalLebal = (TextView) rootView.findViewById(R.id.textNomedalLebal);
        textNomedal = (TextView) rootView.findViewById(R.id.textNomedal1);
        textNomedal2 = (TextView) rootView.findViewById(R.id.textNomedal2);
        textmedalLebal = (TextView) rootView.findViewById(R.id.textmedalLebal);
        textmedal = (TextView) rootView.findViewById(R.id.textmedal);

        textNoupliftLebal = (TextView) rootView.findViewById(R.id.textNoupliftLebal);
        textNouplift = (TextView) rootView.findViewById(R.id.textNouplift1);
        textNouplift2 = (TextView) rootView.findViewById(R.id.textNouplift2);
        textupliftLebal = (TextView) rootView.findViewById(R.id.textupliftLebal);
        textuplift = (TextView) rootView.findViewById(R.id.textuplift);

        textNoStreakLebal = (TextView) rootView.findViewById(R.id.textNoStreakLebal);
        textNoStreak = (TextView) rootView.findViewById(R.id.textNoStreak1);
        textNoStreak2 = (TextView) rootView.findViewById(R.id.textNoStreak2);
        textStreakLebal = (TextView) rootView.findViewById(R.id.textStreakLebal);
        textStreak = (TextView) rootView.findViewById(R.id.textStreak);
        textSuffix = (TextView) rootView.findViewById(R.id.text_suffix);
        streak_flame = (ImageView) rootView.findViewById(R.id.streak_flame);

        textStreakLebal.setTypeface(Common_fonts.getHelveticaNeueLTStd45(getActivity()));
        textSuffix.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        textmedalLebal.setTypeface(Common_fonts.getHelveticaNeueLTStd45(getActivity()));
        textupliftLebal.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        textStreak.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        textmedal.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        textuplift.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        textNoStreak.setTypeface(Common_fonts.getHelveticaNeueLTStd45(getActivity()));
        textNoStreakLebal.setTypeface(Common_fonts.getHelveticaNeueLTStd45(getActivity()));
        textNoupliftLebal.setTypeface(Common_fonts.getHelveticaNeueLTStd45(getActivity()));
        textNomedal.setTypeface(Common_fonts.getHelveticaNeueLTStd45(getActivity()));
        textNomedalLebal.setTypeface(Common_fonts.getHelveticaNeueLTStd45(getActivity()));
        textNoStreak2.setTypeface(Common_fonts.getHelveticaNeueLTStd45(getActivity()));
        textNomedal2.setTypeface(Common_fonts.getHelveticaNeueLTStd45(getActivity()));

        text_edit = (ImageView) rootView.findViewById(R.id.text_edit);

        firstname = (TextView) rootView.findViewById(R.id.first_name);
        lastname = (TextView) rootView.findViewById(R.id.last_name);

        text_achievemt = (TextView) rootView.findViewById(R.id.text_achievemt);
        text_location = (TextView) rootView.findViewById(R.id.text_location);
        text_website = (TextView) rootView.findViewById(R.id.text_website);
        viewWebSiteDevider = rootView.findViewById(R.id.viewWebSiteDevider);


        count_down = (TextView) rootView.findViewById(R.id.time_hrs);
        count_img = (ImageView) rootView.findViewById(R.id.count_img);
        gold_prize_image = (ImageView) rootView.findViewById(R.id.gold_prize_image);
        follow_or_incircle = (TextView) rootView.findViewById(R.id.following_text);
        follow_progress = (ProgressBar) rootView.findViewById(R.id.follow_progress);
        level_count_txt = (TextView) rootView.findViewById(R.id.level_count_txt);
        level_strip_rela = (RelativeLayout) rootView.findViewById(R.id.level_strip_rela);
        circle_level = (RelativeLayout) rootView.findViewById(R.id.circle_level);
        upliftzone_txt = (TextView) rootView.findViewById(R.id.upliftzone_txt);
        stripe_level_txt = (TextView) rootView.findViewById(R.id.stripe_level_txt);

        chart_tip_rela = (RelativeLayout) rootView.findViewById(R.id.chart_tip_rela);
        chart_tip_close = (ImageView) rootView.findViewById(R.id.chart_tip_close);
        upliftzone_txt.setTypeface(Common_fonts.getHelveticaNeueLTStdBold75(getActivity()));
        chart_tip = (TextView) rootView.findViewById(R.id.chart_tip);

        pro_mint_streak = (TextView) rootView.findViewById(R.id.pro_mint_streak);


        profileblockLin = (LinearLayout) rootView.findViewById(R.id.profileblock);
        userImage = rootView.findViewById(R.id.profile_image);
        username = (TextView) rootView.findViewById(R.id.textname);
        pageTitle = (TextView) rootView.findViewById(R.id.profile_title);
        settings = (RelativeLayout) rootView.findViewById(R.id.settings);
        imageback = (ImageView) rootView.findViewById(R.id.imageback);
        image_frnd = (ImageView) rootView.findViewById(R.id.image_frnd);
        // All three start visible; the own/other check below then hides what does not apply.
        settings.setVisibility(View.VISIBLE);
        imageback.setVisibility(View.VISIBLE);
        image_frnd.setVisibility(View.VISIBLE);

        profileblock = (FrameLayout) rootView.findViewById(R.id.profileblockHeader);

        username.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        frame = (FrameLayout) rootView.findViewById(R.id.frame);


        ComanMethods.setTypefaceHeader(getActivity(), pageTitle);


        firstname.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        lastname.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        pro_mint_streak.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        count_down.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));

        text_achievemt.setTypeface(Common_fonts.getHelveticaNeueLTStd45(getActivity()));
        text_location.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        text_website.setTypeface(Common_fonts.getHelveticaNeueLTStd45(getActivity()));
        level_count_txt.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        stripe_level_txt.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));

        imageback.setOnClickListener(this);
        image_frnd.setOnClickListener(this);
        prof_share.setOnClickListener(this);
        settings.setOnClickListener(this);
        text_edit.setOnClickListener(this);
        text_website.setOnClickListener(this);
        pro_mint_streak.setOnClickListener(this);
        follow_or_incircle.setOnClickListener(this);
        linColorStrak.setOnClickListener(this);
        linColorUplift.setOnClickListener(this);
        linColorMedal.setOnClickListener(this);

        linNoColorStrak.setOnClickListener(this);
        linNoColorUplift.setOnClickListener(this);
        linNoColorMedal.setOnClickListener(this);

        upliftzone_txt.setOnClickListener(this);
        level_strip_rela.setOnClickListener(this);
        circle_level.setOnClickListener(this);
        chart_tip_close.setOnClickListener(this);

        showBackButton();
        // Compact-header views stay hidden until the scroll listener shows them at a scroll of 500
        // or more.
        userImage.setVisibility(View.GONE);
        profileblock.setVisibility(View.GONE);
        username.setVisibility(View.GONE);
        /*If profile user id is same logedin user id
         * User wants to view his/her profile(GONE) 
         * Other user may be appear (VISIBLE) */
        if (!query_user_id.equalsIgnoreCase(SharedPreferencesData.getUserId(getActivity()))) {
            imageback.setImageResource(R.drawable.back_48_white);
            imageback.setVisibility(View.VISIBLE);
            image_frnd.setVisibility(View.GONE);
            prof_share.setVisibility(View.GONE);
        } else {
            image_frnd.setImageResource(R.drawable.find_friend_icon);
            imageback.setVisibility(View.GONE);
            image_frnd.setVisibility(View.VISIBLE);
            prof_share.setVisibility(View.VISIBLE);
        }
        // Any exception here is swallowed, leaving the visibilities set above.
        try {
            if (query_user_id.equalsIgnoreCase(SharedPreferencesData.getUserId(getActivity()))) {
                text_edit.setVisibility(View.VISIBLE);
                follow_or_incircle.setVisibility(View.GONE);
                count_down.setVisibility(View.VISIBLE);
                count_img.setVisibility(View.VISIBLE);
            } else {
                text_edit.setVisibility(View.INVISIBLE);
                follow_or_incircle.setVisibility(View.VISIBLE);
                count_down.setVisibility(View.GONE);
                count_img.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Shows the back arrow only for another user's profile; an exception from the comparison is
     * printed and ignored.
     */
    void showBackButton() {
        try {
            if (!query_user_id.equalsIgnoreCase(SharedPreferencesData.getUserId(getActivity()))) {
                imageback.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds five custom-view tabs in the order mints, bio, stats, followers, showrooms; pages in
     * items() must keep this order because tabs and pages are matched by position. The count views
     * for mints, followers and showrooms are kept in fields for parseProfileData to fill.
     */
    private void setupTabIcons() {
        tabOne = LayoutInflater.from(getActivity()).inflate(R.layout.profile_mints_custom_tab, null);
        TabLayout.Tab mintstab = tabLayout.newTab();
        mintstab.setCustomView(tabOne);
        tabMintCount = (TextView) tabOne.findViewById(R.id.profile_mints_counts);
        tabMintText = (TextView) tabOne.findViewById(R.id.profile_mints);
        tabMintCount.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        tabMintText.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        tabLayout.addTab(mintstab);

        tabFive = LayoutInflater.from(getActivity()).inflate(R.layout.profile_bio_custom_tab, null);
        TabLayout.Tab biotab = tabLayout.newTab();
        biotab.setCustomView(tabFive);
        ((TextView) tabFive.findViewById(R.id.bio_mints)).setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        tabLayout.addTab(biotab);

        tabFour = LayoutInflater.from(getActivity()).inflate(R.layout.profile_stats_custom_tab, null);
        TabLayout.Tab statstab = tabLayout.newTab();
        statstab.setCustomView(tabFour);
        ((TextView) tabFour.findViewById(R.id.stats_text)).setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        tabLayout.addTab(statstab);

        tabThree = LayoutInflater.from(getActivity()).inflate(R.layout.profile_follwers_custom_tab, null);
        TabLayout.Tab followerstab = tabLayout.newTab();
        followerstab.setCustomView(tabThree);
        tabFollowerCount = (TextView) tabThree.findViewById(R.id.profile_followers_count);
        tabFollowersText = (TextView) tabThree.findViewById(R.id.follower_mints);
        tabFollowerCount.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        tabFollowersText.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        tabLayout.addTab(followerstab);

        tabTwo = LayoutInflater.from(getActivity()).inflate(R.layout.profile_showroom_custom_tab, null);
        TabLayout.Tab showroomtab = tabLayout.newTab();
        showroomtab.setCustomView(tabTwo);
        tabshowroomCount = (TextView) tabTwo.findViewById(R.id.profile_showroom_counts);
        tabShowroomText = (TextView) tabTwo.findViewById(R.id.showroom_mints);
        tabshowroomCount.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        tabShowroomText.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        tabLayout.addTab(showroomtab);
    }

    /**
     * Static, so every instance shares one queue; the first onCreateView creates it.
     */
    private static RequestQueue queue;

    /**
     * Requests the profile of logedin_userid with tag PROFILE_DETAILS on the shared queue; the
     * answer arrives later through response(), which dispatches on that tag. Several triggers call
     * this and nothing here cancels an earlier request, so calls can overlap.
     */
    public void getProfileData() {
        String url = "https://api.prod.service.example/auth/stage-user-details?user_id=" + logedin_userid + "&service_type=microservice";
        Log.e("profile", "url--->>" + url);

        requestHandler.getRequestWithHeader(url, "PROFILE_DETAILS", activity, responseHandler, 1, queue);

    }

    /**
     * Shows the progress bar, then asks for the level-stage chart with tag stagepoints; response()
     * hides the bar and hands the answer to the chart dialog. Unlike getProfileData, no queue is
     * passed.
     */
    private void getStageChartResponse() {
        layoutProgress.setVisibility(View.VISIBLE);
        String url = "https://api.prod.service.example/auth/user-level-stage?user_id=" + prefs.getString("user_id", "");
        requestHandler.getRequestWithHeader(url, "stagepoints", activity, responseHandler, 0);
    }

    /**
     * Dispatches on the tag sent with each request. A stagepoints answer goes unparsed to
     * StageChartDialog; a PROFILE_DETAILS answer is first checked for a deactivated user or failed
     * authentication, both of which start the force-logout thread and skip parsing. A missing
     * StatusMsg key throws, is printed, and skips parsing too.
     */
    @Override
    public void response(String response, String url, int timeout) {
        // An error marker for the profile call is not re-sent here, so a failing server is not
        // asked again without end; the network receiver fetches again on reconnect.
        if (response.equalsIgnoreCase("profdetail_error")) {
            return;
        }
        if (url.equalsIgnoreCase("stagepoints")) {
            layoutProgress.setVisibility(View.GONE);
            stage_num_ed.setVisibility(View.GONE);
            // The dialog gets the raw response text; no reference to it is kept here.
            StageChartDialog mStageChartDialog = new StageChartDialog(activity, response);
        } else if (url.equals("PROFILE_DETAILS")) {
            // Set before parsing, so even a failed parse stops later connectivity broadcasts from
            // refetching.
            is_apihappening = true;
            try {
                Log.e("profileeee_res", "--->" + response);
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getString("StatusMsg").equalsIgnoreCase("User is deactivated")) {
                    forceLogoutThread.start();
                    return;
                } else if (jsonObject.has("error_message") && jsonObject.getString("error_message").equalsIgnoreCase("Authentication failed") && threadSafe) {
                    threadSafe = false;
                    forceLogoutThread.start();
                    return;
                }
                parseProfileData(response, true);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Single click handler for every listener set in onCreateView and initailizeProfile, switching
     * on the view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.settings:
                // A full-screen, titleless dialog with a transparent background and the keyboard
                // hidden hosts the menu that showPopup fills in.
                final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Black);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                dialog.setContentView(R.layout.layout);
                showPopup(getActivity(), dialog);

                break;

            case R.id.text_edit:
                gotoEditProfile();
                break;

            case R.id.text_website:
                String website = text_website.getText().toString();
                // Opens the in-app browser only on another user's profile and only when text is
                // present; on one's own profile the text can be the Add Website placeholder.
                if (!query_user_id.equalsIgnoreCase(SharedPreferencesData.getUserId(getActivity())) && website.length() != 0) {
                    Intent intent = new Intent(getActivity(), MintshowBrowserActivity.class);
                    intent.putExtra("URL", website);
                    startActivity(intent);
                }
                break;

            case R.id.prof_share:
                // Shares one's own profile with values from the last parse; they are null before
                // any response has been parsed.
                Intent mintProfileIntent = new Intent(getActivity(), Mint_Showroom_External_Share.class);
                mintProfileIntent.putExtra("Type", "profile");
                mintProfileIntent.putExtra("profile_desc", achieving_text);
                mintProfileIntent.putExtra("profile_image", user_thumb_image);
                mintProfileIntent.putExtra("yaac_user_id", yaac_user_id);

                getActivity().startActivity(mintProfileIntent);


                break;
            case R.id.image_frnd:
                Bundle bundle = new Bundle();
                bundle.putString("from", "Find_Friends_Profile");
                Intent intent = new Intent(getActivity(), ExpandableListTestActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.upliftzone_txt:
                // Needs a parsed uplift_zone_block, since parseInt throws on null or non-digit
                // text.
                upliftZoneCoachtipPopup.showDialog(activity, user_thumb_image, Integer.parseInt(uplift_zone_block), user_id);
                break;

            case R.id.pro_mint_streak:
                // The third argument tells the popup whether the streak belongs to the signed-in
                // user.
                if (query_user_id.equalsIgnoreCase(prefs.getString("user_id", ""))) {
                    mintStreakCoachtipPopUp.MintStreakCoachtipPopUp(getActivity(), streak_count, true, is_user_in_streak, streak_days_suffix);
                } else {
                    mintStreakCoachtipPopUp.MintStreakCoachtipPopUp(getActivity(), streak_count, false, is_user_in_streak, streak_days_suffix);
                }

                break;
            case R.id.linColorStrak:
                // Ignored until a response has set is_user_in_streak, and for two seconds after
                // each opening, so a double tap opens one popup.
                if (!is_user_in_streak.isEmpty() && !is_streak_opened) {
                    is_streak_opened = true;
                    try {
                        if (query_user_id.equalsIgnoreCase(prefs.getString("user_id", ""))) {
                            mintStreakCoachtipPopUp.MintStreakCoachtipPopUp(getActivity(), streak_count, true, is_user_in_streak, streak_days_suffix);
                        } else {
                            mintStreakCoachtipPopUp.MintStreakCoachtipPopUp(getActivity(), streak_count, false, is_user_in_streak, streak_days_suffix);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            is_streak_opened = false;
                        }
                    }, 2000);
                }

                break;
            case R.id.linNoColorStrak:
                mintStreakCoachtipPopUp.MintStreakCoachtipPopUp(getActivity(), streak_count, false, is_user_in_streak, streak_days_suffix);
                break;

            case R.id.linColorUplift:
                if (uplift_score != null) {
                    // Disabled before the popup opens, so further taps are ignored; the popup
                    // receives the view itself.
                    linColorUplift.setEnabled(false);
                    mNewUpliftScroePopup.showNewUpliftScroePopup(getActivity(), uplift_score, linColorUplift);
                }
                break;

            case R.id.linNoColorUplift:
                // The grey badge means no score, so the popup is shown with "0".
                mNewUpliftScroePopup.showNewUpliftScroePopup(getActivity(), "0", linNoColorUplift);
                break;


            case R.id.linColorMedal:
                // Only the signed-in user's own medals carry weekly details; other profiles and
                // the grey badge get blank values with is_weekly_gold "no" and a total of "0".
                if (query_user_id.equalsIgnoreCase(prefs.getString("user_id", "")))
                    weekly_gold_coachTip.Weekly_gold_coachTip(getActivity(), mintcount_thisweek, daysleft, is_weekly_gold, weekly_gold, popup_message, mintcount_beforeweek, goldCount, silver_count, bronze_count, total_medals);
                else
                    weekly_gold_coachTip.Weekly_gold_coachTip(getActivity(), "", "", "no", "", "", "", "", "", "", "0");
                break;
            case R.id.linNoColorMedal:
                weekly_gold_coachTip.Weekly_gold_coachTip(getActivity(), "", "", "no", "", "", "", "", "", "", "0");
                break;
            case R.id.chart_tip_close:
                chart_tip_rela.setVisibility(View.GONE);
                // Closing the chart tip also records flag 15 through CochingTipUpdateValue.
                new CochingTipUpdateValue(activity).updateFlag(15);
                break;
            case R.id.circle_level:
            case R.id.level_strip_rela:
                // Both the circle and the strip open the stage chart; a visible tip is hidden and
                // recorded first, and is_chartopened blocks new chart requests for three seconds.
                if (!is_chartopened) {
                    is_chartopened = true;
                    if (chart_tip_rela.getVisibility() == View.VISIBLE) {
                        chart_tip_rela.setVisibility(View.GONE);
                        new CochingTipUpdateValue(activity).updateFlag(15);
                    } else
                        chart_tip_rela.setVisibility(View.GONE);


                    getStageChartResponse();
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            is_chartopened = false;
                        }
                    }, 3000);
                }
                break;


        }
    }


    /**
     * Opens EditProfile prefilled with the parsed profile; before the first successful parse the
     * tap does nothing. On return, onResume refetches only if isEditedProfile has been set.
     */
    public void gotoEditProfile() {
        Intent intent = new Intent(getActivity(), EditProfile.class);
        if (response_received) {
            intent.putExtra(EditProfile.COMING_FROM, "Profile");
            intent.putExtra("user_thumb_image", user_thumb_image);
            intent.putExtra("first_name", first_name);
            intent.putExtra("last_name", last_name);
            intent.putExtra("level", level);
            intent.putExtra("location", location);
            intent.putExtra("achieving_text", achieving_text);
            intent.putExtra("website", website);
            startActivity(intent);
        }
    }


    /**
     * Fills the settings dialog so only the settings row shows: logout, block, report and their
     * dividers are hidden. The settings row opens settings and closes the dialog; taps on
     * layout_popup or rela just close it. The logout listener stays attached to its hidden row
     * and, on confirm, calls events.clearData() before closing.
     */
    private void showPopup(final Activity context, final Dialog dialog) {

        dialog.show();
        final RelativeLayout pop_layout = (RelativeLayout) dialog.findViewById(R.id.layout_popup);
        RelativeLayout rela = (RelativeLayout) dialog.findViewById(R.id.rela);

        TextView txt_logout = (TextView) dialog.findViewById(R.id.txt_logout);
        TextView txt_setting = (TextView) dialog.findViewById(R.id.txt_setting);
        TextView txt_block = (TextView) dialog.findViewById(R.id.txt_block);
        TextView userBlock = (TextView) dialog.findViewById(R.id.userBlock);
        TextView userReport = (TextView) dialog.findViewById(R.id.userReport);
        View view1 = dialog.findViewById(R.id.view_one);
        View view2 = dialog.findViewById(R.id.view_two);
        View view3 = dialog.findViewById(R.id.view_three);
        View view4 = dialog.findViewById(R.id.view_four);
        txt_block.setVisibility(View.GONE);
        txt_logout.setVisibility(View.GONE);
        userBlock.setVisibility(View.GONE);
        userReport.setVisibility(View.GONE);
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);
        view4.setVisibility(View.GONE);

        txt_setting.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        txt_logout.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));

        final CancelDialogAddMint mSureLogoutDialog = new CancelDialogAddMint(getActivity());
        txt_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                mSureLogoutDialog.displayDialog();
                mSureLogoutDialog.edit_list_title.setText("Continue to Logout");
                mSureLogoutDialog.edit_list_subtitle.setVisibility(View.GONE);
                mSureLogoutDialog.keep.setText("No");
                mSureLogoutDialog.yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        events.clearData();
                        mSureLogoutDialog.dissmisDialog();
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
        txt_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComanMethods.gotoSettings(getActivity(), "Settings");
                dialog.dismiss();

            }
        });
        pop_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


    /**
     * Builds the five pages lazily: each Provider creates its fragment only when the adapter asks
     * for it. The mints page receives the view model and this fragment, and the showroom page
     * receives the showroom count view and the tab layout; the other pages get only the user id.
     */
    private List<FragmentPagerAdapter.Item> items(final Context context) {
        final Resources res = context.getResources();
        final List<FragmentPagerAdapter.Item> items = new ArrayList<>(5);

        items.add(new FragmentPagerAdapter.Item(res.getString(R.string.fragment_pager_tab_recycler_view), new FragmentPagerAdapter.Provider() {
            @Override
            public Fragment provide() {
                return LogedInUserProfileMints.newInstance(upliftViewModals, LogedInUserProfileDetail.this);
            }
        }));
        items.add(new FragmentPagerAdapter.Item(res.getString(R.string.fragment_pager_tab_list_view), new FragmentPagerAdapter.Provider() {
            @Override
            public Fragment provide() {
                return BioFragmentCopy.newInstance(mediaPermission, logedin_userid);

            }
        }));
        items.add(new FragmentPagerAdapter.Item(res.getString(R.string.fragment_pager_tab_scroll_view), new FragmentPagerAdapter.Provider() {
            @Override
            public Fragment provide() {
                return Profile_Stats.newInstance(logedin_userid);
            }
        }));
        items.add(new FragmentPagerAdapter.Item(res.getString(R.string.fragment_pager_tab_web_view), new FragmentPagerAdapter.Provider() {
            @Override
            public Fragment provide() {
                return LogedInUserFollowersFragment.newInstance(logedin_userid);
            }
        }));

        items.add(new FragmentPagerAdapter.Item(res.getString(R.string.fragment_pager_tab_web_view), new FragmentPagerAdapter.Provider() {
            @Override
            public Fragment provide() {
                return LogedInUserShowroomFragment.newInstance(tabshowroomCount, mediaPermission, tabLayout, logedin_userid);
            }
        }));
        return items;
    }


    /**
     * Id of the profile being shown, set once in onCreateView; it must be set before any method
     * that compares it runs, since equalsIgnoreCase on a null receiver throws.
     */
    private String query_user_id;


    /**
     * Refetches once if isEditedProfile is set, then either shows the first-visit coach tip on
     * one's own profile or restores the edit button. setUserVisibleHint also calls this, so it can
     * run again while the fragment is already resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isEditedProfile) {
            isEditedProfile = false;
            getProfileData();
        }

        String profileFirstTime = SharedPreferencesData.getProfileFirstTimeVisit(getActivity());

        if (query_user_id.equalsIgnoreCase(prefs.getString("user_id", "")) && profileFirstTime.equalsIgnoreCase("yes")) {
            coachTipPopUp = new ProfileCoachTipPopUp(getActivity(), this);
            // user_thumb_image is still null if no response has been parsed yet.
            coachTipPopUp.displayImage(user_thumb_image);
            coachTipPopUp.showDialog("");
        } else
            makeVisibleEdit();
    }

    /**
     * On becoming visible, runs onResume, then fetches over the network if one is available or
     * else reads the offline copy in AsyncProfile. On becoming hidden, closes the profile coach
     * tip if one was created.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onResume();

            if (!isFrstCall) {
                if (AppCommon.isNetworkAvailable(getActivity()))
                    getProfileData();
                else
                    new AsyncProfile().execute();
            }
        } else {
            if (coachTipPopUp != null) {
                coachTipPopUp.dismissDialog();
            }
        }
    }

    /**
     * Restores the edit button for one's own profile; nothing is hidden for other users.
     */
    public void makeVisibleEdit() {
        if (query_user_id.equalsIgnoreCase(SharedPreferencesData.getUserId(getActivity()))) {
            text_edit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes every popup this fragment may have opened; each is created in onCreateView, hence the
     * null checks for a pause before that.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mNewUpliftScroePopup != null)
            mNewUpliftScroePopup.dissmissDialog();
        if (upliftZoneCoachtipPopup != null)
            upliftZoneCoachtipPopup.dissMissDialog();
        if (mintStreakCoachtipPopUp != null)
            mintStreakCoachtipPopUp.dissMissDialog();
        if (weekly_gold_coachTip != null)
            weekly_gold_coachTip.dissMissDialog();
    }

    /**
     * Sets the level strip's left margin, in raw pixels, from display density: 3.0 up to under 4
     * gives 90, 2.5 up to under 3 gives 130, 1.5 up to under 2 gives 109 and also sets the chart
     * tip to 12 sp. Densities of 4 or more, 2.0 up to under 2.5, and below 1.5 keep the layout's
     * margin. Density 2.75, for instance, lands in the 2.5 branch: margin 130.
     */
    private void checkdensity() {
        float density = getActivity().getResources().getDisplayMetrics().density;
        Log.e("density", "--->" + density);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) level_strip_rela.getLayoutParams();
        if (density >= 4.0) {
            // the layout margin is kept as it is at this density
        } else if (density >= 3.0) {
            params.leftMargin = 90;
            level_strip_rela.setLayoutParams(params);
            Log.e("profile", "inside-->3.0");
        } else if (density >= 2.5) {
            params.leftMargin = 130;
            level_strip_rela.setLayoutParams(params);
            Log.e("profile", "inside-->2.5");
        } else if (density >= 2.0) {
            // the layout margin is kept as it is at this density
        } else if (density >= 1.5) {
            params.leftMargin = 109;
            level_strip_rela.setLayoutParams(params);
            Log.e("profile", "inside-->1.5");
            chart_tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        }
    }

    /**
     * Stops the countdown, whose ticks write to count_down, and detaches the back-stack listener
     * so neither touches this view after it is gone; getActivity() is checked because the fragment
     * may already be detached.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null)
            timer.cancel();
        if (backStackListener != null && getActivity() != null)
            getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
    }

    /**
     * Pairs with the receiver registration in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterNetworkChanges();
    }

    private void registerNetworkBroadcastForNougat() {
        getActivity().registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered; it
     * is caught and printed.
     */
    protected void unregisterNetworkChanges() {
        try {
            getActivity().unregisterReceiver(mNetworkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * On any connectivity change, fetches the profile when a network is connected and no profile
     * response has been handled yet. A NullPointerException inside is caught and printed.
     */
    private final BroadcastReceiver mNetworkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                if (isOnline(context)) {
                    Log.e("profile", "isonline");
                    if (is_apihappening == false) {
                        Log.e("profile", "isonline_apicall");
                        getProfileData();
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        // True only when an active network exists and is connected; a NullPointerException, such
        // as from a null connectivity service, yields false.
        private boolean isOnline(Context context) {
            try {
                ConnectivityManager cm =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                return netInfo != null && netInfo.isConnected();
            } catch (NullPointerException e) {
                e.printStackTrace();

                return false;
            }
        }
    };

    /**
     * Reads the cached profile off the main thread, then parses it on the main thread with
     * isInsertDB false, so the cache is not written back with its own content.
     */
    class AsyncProfile extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            String string = "";
            // Column 1 holds the stored response and the loop keeps the last row's value. An empty
            // cursor returns "", which fails JSON parsing and leaves the screen unchanged.
            Cursor cursor = myshowDB.getProfileOffline();
            if (cursor.getCount() > 0) {
                for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                    string = cursor.getString(1);
                }
            }
            cursor.close();
            return string;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            parseProfileData(s, false);
        }
    }

    /**
     * Turns a profile JSON string, from the network or the cache, into fields and views. On
     * success it copies each value, saves the raw text when isInsertDB is true, draws the bottom
     * badges and starts the countdown. The drawing after the success block runs for any status,
     * using values left by earlier parses; any exception, such as a missing key or a non-numeric
     * count, ends the method and leaves the remaining views untouched.
     */
    private void parseProfileData(String response, boolean isInsertDB) {
        Log.e("profile_res", "--->" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Either key casing is accepted, and the lowercase one wins when both exist. With
            // neither, status keeps its previous value; on a first parse that is null, which
            // throws and ends the method.
            if (jsonObject.has("Status")) {
                status = jsonObject.getString("Status");
            }
            if (jsonObject.has("status")) {
                status = jsonObject.getString("status");
            }
            if (status.equalsIgnoreCase("Success")) {
                response_received = true;
                String is_uplift = jsonObject.getString("is_user_uplift");
                total_medals = jsonObject.getString("total_medals");
                uplift_score = jsonObject.getString("inspiration_score_format");
                streak_days_suffix = jsonObject.getString("streak_days_suffix");
                goldCount = jsonObject.getString("gold_count");
                silver_count = jsonObject.getString("silver_count");
                bronze_count = jsonObject.getString("bronze_count");

                // getInt throws for a missing or non-numeric value, aborting the rest of the
                // parse.
                int user_subscription_status_key = jsonObject.getInt("user_subscription_status");

                user_id = jsonObject.getString("user_id");
                user_name = jsonObject.getString("user_name");
                user_thumb_image = jsonObject.getString("user_thumb_image_large");
                first_name = jsonObject.getString("first_name");
                last_name = jsonObject.getString("last_name");
                full_name = first_name + " " + last_name;

                if (jsonObject.has("level")) {
                    level = jsonObject.getString("level");
                }
                location = jsonObject.getString("location");
                achieving_text = jsonObject.getString("achieving_text");
                website = jsonObject.getString("website");

                profile_mint_count = jsonObject.getString("profile_mint_count");
                profile_showroom_count = jsonObject.getString("profile_showroom_count");
                profile_followers_count = jsonObject.getString("profile_followers_count");
                profile_type = jsonObject.getString("profile_type");
                profile_url = jsonObject.getString("profile_url");

                followstatus = jsonObject.getString("followstatus");
                profile_circle_count = jsonObject.getString("profile_circle_count");
                created_count = jsonObject.getString("profile_showroom_created");
                joined_count = jsonObject.getString("profile_showroom_joined");

                // streak_days must be an integer; it is kept as text for display and parsed again
                // later.
                streak_count = String.valueOf(jsonObject.getInt("streak_days"));

                is_mint_streak = jsonObject.getString("is_mint_streak");
                is_user_in_streak = jsonObject.getString("is_user_in_streak");
                login_user_streak = jsonObject.getString("login_user_streak");

                is_weekly_gold = jsonObject.getString("is_weekly_gold");
                weekly_gold = jsonObject.getString("weekly_gold");

                // Kept as text so "" and "0" can be tested before it is read as a long.
                count_down_end = jsonObject.getString("streak_countdown");

                mintcount_thisweek = jsonObject.getString("mintcount_thisweek");
                mintcount_beforeweek = jsonObject.getString("mintcount_beforeweek");
                daysleft = jsonObject.getString("daysleft");
                popup_message = jsonObject.getString("popup_message");

                level_count = jsonObject.getString("level_count");
                uplift_zone_block = String.valueOf(jsonObject.getInt("uplift_zone_block"));
                jsonObject.getString("streak_countdown");
                // Only a non-empty, non-zero countdown is read as a number; the same test below
                // decides whether the timer runs, so an old count_down_nd is never used.
                if (count_down_end.equals("") || count_down_end.equals("0")) {
                } else {
                    count_down_nd = jsonObject.getLong("streak_countdown");
                }

                // Optional keys: each is saved only when present, otherwise the stored value stays
                // as it was.
                if (jsonObject.has("deactivate_account")) {
                    int deactivate_account = jsonObject.getInt("deactivate_account");
                    SharedPreferencesData.setDeactivateAcctStatus(getActivity(), deactivate_account);
                }
                if (jsonObject.has("is_admin")) {
                    String is_admin = jsonObject.getString("is_admin");
                    SharedPreferencesData.setAdminStatus(getActivity(), is_admin);
                }
                if (jsonObject.has("yaac_user_id")) {
                    SharedPreferencesData.setYaacUserId(getActivity(), jsonObject.getString("yaac_user_id"));
                    yaac_user_id = jsonObject.getString("yaac_user_id");
                }
                if (jsonObject.has("level_chart_firsttime_visit"))
                    level_chart_firsttime_visit = jsonObject.getString("level_chart_firsttime_visit");
                // Network responses are saved on a separate thread for offline use; cached ones
                // are not saved again.
                if (isInsertDB) {
                    DbWorkerThread dbWorkerThread = new DbWorkerThread(getActivity(), "DB_Profile", response, "Profile");
                    Thread thread = new Thread(dbWorkerThread);
                    thread.start();
                }

                SharedPreferencesData.setUserSubscriptionStatus(getActivity(), user_subscription_status_key);
                //For Number Format to Setting Data
                streak_count = ComanMethods.handleNumberFormatExcep(streak_count);

                // Draws the three bottom badges; its parseInt calls can throw and skip everything
                // after this point.
                bottomBarLogic(is_user_in_streak, is_uplift, total_medals, uplift_score, streak_days_suffix, streak_count);
                uplift_zone_block = ComanMethods.handleNumberFormatExcep(uplift_zone_block);


                if (count_down_end.equals("") || count_down_end.equals("0")) {
                    isTimerAvailable = false;
                    count_down.setVisibility(View.GONE);

                    count_img.setVisibility(View.GONE);
                } else {
                    isTimerAvailable = true;

                    count_down.setVisibility(View.VISIBLE);

                    count_img.setVisibility(View.VISIBLE);
                    // Seconds to milliseconds: 7200 s becomes 7,200,000 ms, ticking every 1000 ms.
                    count_down_nd = count_down_nd * 1000;
                    if (timer != null)
                        timer.cancel();
                    timer = new CountDownTimer(count_down_nd, 1000) { // interval
                        // time
                        // to
                        // get
                        // call
                        // on
                        // on
                        // tick
                        // method

                        public void onTick(long millisUntilFinished) {
                            // seconds holds whole hours, minutes the leftover minutes and seconds1
                            // the leftover seconds; 3,725,000 ms gives 1, 2 and 5, shown as " 1h
                            // 2m  5s left" since %2d pads single digits. From 4 hours up only
                            // hours show, from 1 to 3 hours all three parts, under an hour minutes
                            // and seconds, under a minute seconds only.
                            long seconds = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                            long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
                            long seconds1 = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
                            //hours
                            if (seconds > 0) {
                                if (seconds < 4) {
                                    count_down.setText(String.format("%2dh %2dm %2ds left", seconds, minutes, seconds1));
                                } else {
                                    count_down.setText(String.format("%2dh left", seconds));

                                }
                                //Minites
                            } else if (seconds == 0 && minutes > 0) {
                                count_down.setText(String.format("%2dm %2ds left", minutes, seconds1));

                                //Seconds
                            } else if (seconds == 0 && minutes == 0 && seconds1 > 0) {
                                count_down.setText(String.format("%2ds left", seconds1));

                            }
                            count_down.setTextColor(Color.parseColor("#e16a2c"));
                        }

                        // At zero the view is forced visible with the expiry text.
                        public void onFinish() {
                            count_down.setVisibility(View.VISIBLE);
                            count_down.setText("Time Expired!!!!");
                        }
                    }.start();
                }

                //Initialize OneSignal Events
                oneSignalEvents.setKeys(prefs.getString("user_login_name", ""), full_name, user_id);

            }
            // Guest members always get zone 0, overriding the response.
            if (SharedPreferencesData.getUserMembType(getActivity()).equalsIgnoreCase("guest")) {
                uplift_zone_block = "0";
            }
            // The circle view is rebuilt on every parse; clearing first keeps repeated parses from
            // stacking copies.
            profileblockLin.removeAllViews();
            LayoutInflater layoutInflater = getActivity().getLayoutInflater();
            View view = layoutInflater.inflate(R.layout.rofile_circle_with_image, null);
            CircleProgressView circleProgressView = (CircleProgressView)
                    view.findViewById(R.id.profileCircleView);
            SimpleDraweeView simpleDraweeView = view.findViewById(R.id.round_image_work);
            profileblockLin.addView(view);
            // Needs a numeric uplift_zone_block; null before any successful parse throws and ends
            // the method.
            mStrckDisplay.setProfilezonecolor(getActivity(), circleProgressView, Integer.parseInt(uplift_zone_block), user_id);
            if (user_thumb_image != null && !user_thumb_image.isEmpty())
                CommanFun.imageLoader(user_thumb_image, user_thumb_image, simpleDraweeView);
            else
                simpleDraweeView.setImageResource(R.drawable.default_profile_picture);

            upliftzone_txt.setVisibility(View.VISIBLE);
            // Zone blocks map to badges: 0 grey "Get in the Zone!", 1 to 7 zone 1, 8 to 14 zone 2,
            // 15 to 21 zone 3, 22 to 28 zone 4, 29 and above UPLIFT POWER in bold. A block of 10
            // gives the yellow Uplift Zone 2; a negative value matches no branch and keeps the
            // previous badge.
            if (Integer.parseInt(uplift_zone_block) == 0) {
                circle_level.setBackground(getResources().getDrawable(R.drawable.labelround_grey));
                level_strip_rela.setBackground(getResources().getDrawable(R.drawable.labelstripe_grey));
                upliftzone_txt.setTextColor(getResources().getColor(R.color.orange));
                upliftzone_txt.setText("Get in the Zone!");
            } else if (Integer.parseInt(uplift_zone_block) >= 1 && Integer.parseInt(uplift_zone_block) <= 7) {
                circle_level.setBackground(getResources().getDrawable(R.drawable.labelround_orange));
                level_strip_rela.setBackground(getResources().getDrawable(R.drawable.labelstripe_orange));
                upliftzone_txt.setTextColor(getResources().getColor(R.color.color_upliftzone1));
                upliftzone_txt.setText("Uplift Zone 1");
            } else if (Integer.parseInt(uplift_zone_block) >= 8 && Integer.parseInt(uplift_zone_block) <= 14) {
                circle_level.setBackground(getResources().getDrawable(R.drawable.labelround_yellow));
                level_strip_rela.setBackground(getResources().getDrawable(R.drawable.labelstripe_yellow));
                upliftzone_txt.setTextColor(getResources().getColor(R.color.color_upliftzone2));
                upliftzone_txt.setText("Uplift Zone 2");
            } else if (Integer.parseInt(uplift_zone_block) >= 15 && Integer.parseInt(uplift_zone_block) <= 21) {
                circle_level.setBackground(getResources().getDrawable(R.drawable.labelround_green));
                level_strip_rela.setBackground(getResources().getDrawable(R.drawable.labelstripe_green));
                upliftzone_txt.setTextColor(getResources().getColor(R.color.color_upliftzone3));
                upliftzone_txt.setText("Uplift Zone 3");
            } else if (Integer.parseInt(uplift_zone_block) >= 22 && Integer.parseInt(uplift_zone_block) <= 28) {
                circle_level.setBackground(getResources().getDrawable(R.drawable.labelround_blue));
                level_strip_rela.setBackground(getResources().getDrawable(R.drawable.labelstripe_blue));
                upliftzone_txt.setTextColor(getResources().getColor(R.color.color_upliftzone4));
                upliftzone_txt.setText("Uplift Zone 4");
            } else if (Integer.parseInt(uplift_zone_block) >= 29) {
                circle_level.setBackground(getResources().getDrawable(R.drawable.labelround_blue));
                level_strip_rela.setBackground(getResources().getDrawable(R.drawable.labelstripe_blue));
                upliftzone_txt.setTextColor(getResources().getColor(R.color.color_upliftzone5));
                upliftzone_txt.setText("UPLIFT POWER");
                upliftzone_txt.setTypeface(upliftzone_txt.getTypeface(), Typeface.BOLD);
            }
            checkdensity();

            // The compact header image is loaded from user_thumb_image as is, while the circle
            // above falls back to a default picture when it is empty.
            CommanFun.imageLoader(user_thumb_image, user_thumb_image, userImage);
            firstname.setText(first_name);
            lastname.setText(last_name);
            username.setText(first_name + " " + last_name);
            // The joined name is also saved through SharedPreferencesData.
            SharedPreferencesData.setUserName(getActivity(), first_name + " " + last_name);
            // Level 0 hides the strip and the tip inside it; otherwise the tip shows only when
            // level_chart_firsttime_visit is yes.
            if (level_count.equalsIgnoreCase("0")) {
                level_strip_rela.setVisibility(View.GONE);
            } else {
                level_strip_rela.setVisibility(View.VISIBLE);
                level_count_txt.setText(level_count);

                if (level_chart_firsttime_visit.equalsIgnoreCase("yes")) {
                    chart_tip_rela.setVisibility(View.VISIBLE);
                } else {
                    chart_tip_rela.setVisibility(View.GONE);
                }
            }

            // A streak counts as available only above one day; one day still shows the colored
            // badge in bottomBarLogic but leaves this false.
            if (Integer.parseInt(streak_count) > 1) {
                isMintStreakAvailable = true;
            } else
                isMintStreakAvailable = false;

            // The flame shows only for the exact string "yes".
            if (is_user_in_streak.equals("yes"))
                streak_flame.setVisibility(View.VISIBLE);
            else
                streak_flame.setVisibility(View.GONE);

            // Runs of whitespace collapse to one space: "Run   a\n marathon" becomes "Run a
            // marathon".
            if (!achieving_text.equals("")) {
                String one_space_noti_desc = achieving_text.replaceAll("\\s+", " ");
                text_achievemt.setText(one_space_noti_desc);
            } else {
                text_achievemt.setText("What are you working to achieve now?");
            }


            viewWebSiteDevider.setVisibility(View.VISIBLE);
            // One's own profile shows Add Location and Add Website for empty values. Another
            // user's location and website are set only when the streak count is not "0", and when
            // both are empty nothing is changed.
            if (query_user_id.equalsIgnoreCase(prefs.getString("user_id", ""))) {
                if (!location.equals("")) {
                    text_location.setText(location);
                } else {
                    text_location.setText("Add Location");
                }
                if (!website.equals("")) {
                    text_website.setText(website);
                    text_website.setTextColor(Color.parseColor("#0e81c4"));
                } else {
                    text_website.setText("Add Website");
                    text_website.setTextColor(Color.parseColor("#0e81c4"));
                }
            } else {
                if (!streak_count.equalsIgnoreCase("0")) {
                    if (!location.equals("") && !website.equals("")) {
                        text_location.setText(location);
                        text_website.setText(website);
                        text_website.setTextColor(Color.parseColor("#0e81c4"));
                    } else if (!location.equals("") && website.equals("")) {
                        viewWebSiteDevider.setVisibility(View.GONE);
                        text_location.setText(location);
                        text_website.setVisibility(View.GONE);
                    } else if (location.equals("") && !website.equals("")) {
                        viewWebSiteDevider.setVisibility(View.GONE);
                        text_website.setText(website);
                        text_website.setTextColor(Color.parseColor("#0e81c4"));
                        text_location.setVisibility(View.GONE);
                    }
                }
            }
            // Empty counts show as "0".
            if (profile_mint_count.equals(""))
                tabMintCount.setText("0");
            else
                tabMintCount.setText(profile_mint_count);

            if (profile_showroom_count.equals(""))
                tabshowroomCount.setText("0");
            else
                tabshowroomCount.setText(profile_showroom_count);


            if (profile_followers_count.equals(""))
                tabFollowerCount.setText("0");
            else tabFollowerCount.setText(profile_followers_count);

            // Only another user's profile has a follow button; "yes" shows IN CIRCLE, anything
            // else FOLLOW.
            if (!query_user_id.equalsIgnoreCase(prefs.getString("user_id", ""))) {
                if (followstatus.equalsIgnoreCase("yes")) {
                    follow_or_incircle.setText("IN CIRCLE");
                    follow_or_incircle.setTextColor(Color.parseColor("#e16a2c"));
                    follow_or_incircle.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    follow_or_incircle.setBackgroundResource(R.drawable.following_round);
                } else {
                    follow_or_incircle.setText("FOLLOW");
                    follow_or_incircle.setTextColor(Color.parseColor("#ffffff"));
                    follow_or_incircle.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    follow_or_incircle.setBackgroundResource(R.drawable.your_how_orange_rounded_edges);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the colored or grey version of the streak, uplift and medal badges. A colored streak
     * splits the trimmed streak_days_suffix into digits and other characters: " 12 days" gives
     * "12" and " days". Uplift shows the score only when is_uplift_user is yes, in any letter
     * case. Non-numeric streak or medal text makes parseInt throw to the caller.
     */
    private void bottomBarLogic(String bottomTabStreak, String is_uplift_user, String medal, String score, String streak_days_suffix, String streak_count) {
        streak_days_suffix = streak_days_suffix.trim();

        int streak_get = Integer.parseInt(streak_count);// Mint Streak Count is at least One
        if (streak_get >= 1) {
            linColorStrak.setVisibility(View.VISIBLE);
            linNoColorStrak.setVisibility(View.GONE);

            StringBuilder numbers = new StringBuilder();
            StringBuilder letters = new StringBuilder();
            for (int i = 0; i < streak_days_suffix.length(); i++) {
                char c = streak_days_suffix.charAt(i);
                if (Character.isDigit(c)) {
                    numbers.append(c);
                } else
                    letters.append(c);
            }
            SpannableString span = new SpannableString(numbers);
            textStreak.setText(span);
            textSuffix.setText(letters);
        } else {
            linColorStrak.setVisibility(View.GONE);
            linNoColorStrak.setVisibility(View.VISIBLE);
        }
        if (is_uplift_user.equalsIgnoreCase("yes")) {
            linColorUplift.setVisibility(View.VISIBLE);
            linNoColorUplift.setVisibility(View.GONE);
            textuplift.setText(score);

        } else {
            linColorUplift.setVisibility(View.GONE);
            linNoColorUplift.setVisibility(View.VISIBLE);
        }

        int medalget = Integer.parseInt(medal);// medal is greater than Zero
        if (medalget > 0) {
            linColorMedal.setVisibility(View.VISIBLE);
            linNoColorMedal.setVisibility(View.GONE);

            textmedal.setText(medal);

        } else {
            linColorMedal.setVisibility(View.GONE);
            linNoColorMedal.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Finds the fragment for the pager's current page by rebuilding the tag it is stored under in
     * the child fragment manager. Static, so it holds no reference to the outer fragment.
     */
    private static class CurrentFragmentImpl implements CurrentFragment {

        private final ViewPager mViewPager;

        private final FragmentManager mFragmentManager;

        private final FragmentPagerAdapter mAdapter;

        CurrentFragmentImpl(ViewPager pager, FragmentManager manager) {
            this.mViewPager = pager;
            this.mFragmentManager = manager;
            // The adapter is read once here, so the pager must already have it set.
            this.mAdapter = (FragmentPagerAdapter) pager.getAdapter();
        }

        @Override
        public FragmentPagerFragment currentFragment() {
            final int position = mViewPager.getCurrentItem();
            if (position < 0 || position >= mAdapter.getCount()) {
                return null;
            }
            final String name = makeFragmentName(mViewPager.getId(), mAdapter.getItemId(position));
            final Fragment fragment = mFragmentManager.findFragmentByTag(name);
            if (fragment != null) {
                return (FragmentPagerFragment) fragment;
            }
            return null;
        }

        /**
         * The lookup finds a page only if the adapter tags its fragments with this same pattern;
         * pager id 42 and item 3 give "android:switcher:42:3".
         */
        private static String makeFragmentName(int viewId, long position) {
            return "android:switcher:" + viewId + ":" + position;
        }

    }

    /**
     * Lets the scroll callbacks ask for the visible page without knowing how it is found.
     */
    private interface CurrentFragment {
        FragmentPagerFragment currentFragment();
    }
}
