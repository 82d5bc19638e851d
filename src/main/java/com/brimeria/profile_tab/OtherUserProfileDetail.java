/*
 * Shows a user's profile as a collapsing header above a five-page tab pager, using one layout for
 * the viewer's own profile and another for anyone else. onCreateView binds views, builds the tabs
 * and pager, wires the scroll listeners and then requests the profile. Every network reply comes
 * back through response(), keyed by request code. parse_profile_data picks one of four layouts
 * (invalid id, blocked relationship, deactivated, normal), stores the parsed strings in fields
 * that later click handlers read, and then runs shared header code. Taps open coach tips, toggle
 * follow, or open a settings popup whose block and unblock requests reload the profile when their
 * replies arrive. The countdown timer and popups are torn down in onDestroyView and onPause.
 */
package com.brimeria.profile_tab;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.SpannableString;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import at.grabner.circleprogress.CircleProgressView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.brimeria.MainActivity;
import com.brimeria.R;
import com.brimeria.coaching_tips.ProfileCoachTipPopUp;
import com.brimeria.complimint.ComplimintPopup;
import com.brimeria.database.MintShowDB;
import com.brimeria.dialogs.BlockReportDialog;
import com.brimeria.dialogs.CancelDialogAddMint;
import com.brimeria.dialogs.UpliftZoneCoachtipPopup;
import com.brimeria.gamification_pop.MintStreakCoachtipPopUp;
import com.brimeria.gamification_pop.NewUpliftScroePopup;
import com.brimeria.gamification_pop.Weekly_gold_coachTip;
import com.brimeria.interfaces.OnhandleListener;
import com.brimeria.interfaces.ProfileRefresh;
import com.brimeria.livestream.main.PlayerView;
import com.brimeria.mints.Home_SingleColumnMintsList;
import com.brimeria.mints.SingleColumnMintsList;
import com.brimeria.profile.EditProfile;
import com.brimeria.profile.StrckDisplay;
import com.brimeria.suggest_friend.Find_Friends.ExpandableListTestActivity;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.Mint_Utilities;
import com.brimeria.utils.MintshowBrowserActivity;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.OnFlingOverListener;
import ru.noties.scrollable.OnScrollChangedListener;
import ru.noties.scrollable.ScrollableLayout;

/**
 * The class has three roles: click listener for its own views, response handler that receives
 * every request it sends, and ProfileRefresh, which it passes to the mints page so that page can
 * call profRefresh and reload this profile.
 */
public class OtherUserProfileDetail extends Fragment implements View.OnClickListener, MintShowResponseHandler, ProfileRefresh {
    TextView count_down;
    /**
     * Static so the static otherFollowUiUpdate can restyle the button without an instance. It
     * holds the button of whichever instance last ran initailizeProfile, and it stays null until
     * one has.
     */
    public static TextView follow_or_incircle;
    /**
     * These strings are filled from the profile JSON in parse_profile_data. Some are later parsed
     * as integers (uplift_zone_block, streak days, total_medals). A few start as "" so that
     * coach-tip taps made before any reply pass empty strings rather than null, and so
     * status.isEmpty() in the settings tap cannot throw.
     */
    String user_thumb_image, first_name, last_name, location, achieving_text, website,
            followstatus, is_user_in_streak = "", profile_mint_count, profile_showroom_count,
            profile_followers_count, user_id, created_count,
            joined_count, profile_type, profile_url, uplift_zone_block, total_medals,
            is_weekly_gold, weekly_gold, user_status, user_name, count_down_end, daysleft, mintcount_thisweek, popup_message,
            mintcount_beforeweek, streak_count = "", uplift_score, profile_circle_count, streak_days_suffix = "", status = "",
            level_count, level = "", is_admin, goldCount;

    /**
     * Set true only in the normal success branch of parse_profile_data. gotoEditProfile does
     * nothing until then, so the edit screen is not opened with unfilled fields.
     */
    boolean response_received;

    FragmentManager fragmentMang;
    TextView pageTitle, textSuffix, textuplift, textStreak, textmedal, text_location, text_website, textStreakLebal, textmedalLebal,
            textupliftLebal, firstname, lastname, tabMintCount, tabshowroomCount,
            tabFollowerCount, tabMintText, tabShowroomText, tabFollowersText,
            pro_mint_streak, username, blockStatus, gotoHome, level_count_txt, stripe_level_txt,textNomedalLebal,textNoupliftLebal,
            textNoStreakLebal,textNoStreak,textNomedal,textNouplift,textNomedal2,textNouplift2,textNoStreak2, text_achievemt, uplift_zone_txt;
    RelativeLayout circle_level, level_strip_rela, live_rela,linColorStrak;
    com.facebook.drawee.view.SimpleDraweeView userImage;
    TextView deactivate_txt,user_txt;
    ImageView image_frnd, prof_share;
    FrameLayout frame;
    ImageView imageback, text_edit, count_img, mint_streak_img, uplift_img, gold_prize_image, streak_flame;
    /**
     * When profile_backbutton is true, the back tap finishes the activity and clears the flag
     * instead of popping the back stack. is_live_open records that the live player was launched,
     * so onResume reloads the profile. is_streak_opened and is_liveclicked block repeat taps and
     * are cleared by delayed Handler posts.
     */
    boolean profile_backbutton = false, is_live_open = false,is_streak_opened = false,is_liveclicked = false;
    private RelativeLayout settings;
    LinearLayout blockedLinear,linColorUplift,linColorMedal,linNoColorStrak,linNoColorUplift,linNoColorMedal,linearhideshow;
    FrameLayout profileblock;
    private FrameLayout profileblockHeader;
    LinearLayout profileblockLin;
    private CountDownTimer timer;
    /**
     * other_userid comes from the arguments and logedin_userid from default shared preferences.
     * Comparing the two case-insensitively decides, all through the class, whether this is the
     * viewer's own profile.
     */
    private String other_userid;
    private String logedin_userid;
    private SharedPreferences prefs;
    MainActivity mainActivity;
    String access_token;
    BlockReportDialog blockReportDialog;
    ProfileRefresh profileRefresh;

    private ProfileCoachTipPopUp coachTipPopUp;
    /**
     * Static flag read by onResume: when it is true, onResume clears it and reloads the profile at
     * once.
     */
    public static boolean isEditedProfile;
    public String full_name;


    ScrollableLayout scrollableLayout;
    ViewPager viewPager;
    TabLayout tabLayout;
    View tabOne, tabTwo, tabThree, tabFour, tabFive, viewWebSiteDevider;

    OnhandleListener onhandleListener;
    LinearLayout layoutScroll,layoutProgress;
    MixPanelEvents event;
    private MintShowResponseHandler responseHandler;
    private MintShowRequestHandler requestHandler;
    MintShowDB myshowDB;
    /**
     * check is set only by newInstance, and onCreateView treats null as a reason to pop the back
     * stack. bronze_count and silver_count are filled from the reply and passed to the weekly gold
     * tip.
     */
    String check,bronze_count,silver_count;
    private StrckDisplay mStrckDisplay;
    /**
     * Holds "1" when the follow tap asks to follow and "0" otherwise. It is passed to
     * ComanMethods.updateFollowStatus.
     */
    String follow = "0";

    /**
     * Stores the value only in check. The caller must still attach an arguments bundle holding
     * "user_id", because onCreateView reads it with getArguments() and this factory sets none.
     */
    public static OtherUserProfileDetail newInstance(String value) {
        OtherUserProfileDetail pageFragment = new OtherUserProfileDetail();
        pageFragment.check = value;
        return pageFragment;
    }

    NewUpliftScroePopup mNewUpliftScroePopup;
    MintStreakCoachtipPopUp mintStreakCoachtipPopUp;
    Weekly_gold_coachTip weekly_gold_coachTip;
    UpliftZoneCoachtipPopup upliftZoneCoachtipPopup;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root layout params are not applied until the
        // fragment system attaches the view.
        View view = inflater.inflate(R.layout.profile_2, null);
        ComanMethods.Visiblebottomandfloat(getActivity());
        // The cast below requires the host activity to be a MainActivity that also implements
        // OnhandleListener. Any other host throws ClassCastException here.
        mainActivity = (MainActivity) getActivity();


        myshowDB = new MintShowDB(getActivity());
        event = new MixPanelEvents(getActivity());
        mNewUpliftScroePopup = new NewUpliftScroePopup();
        mintStreakCoachtipPopUp = new MintStreakCoachtipPopUp();
        weekly_gold_coachTip = new Weekly_gold_coachTip();
        onhandleListener = (OnhandleListener) getActivity();
        onhandleListener.ongetEvent();
        profileRefresh = this;
        mainActivity.hideshowFlaotingMenu(0);
        mainActivity.showhidebottomtabs(View.VISIBLE, 57);
        fragmentMang = getActivity().getSupportFragmentManager();
        // Passes false to the video-state callbacks of the two feed lists. onDestroyView passes
        // true to the same callbacks when this screen goes away.
        checkMintdetailVideoPlay();

        // The back-stack pop is only requested. The method still builds and returns the whole
        // view.
        if (check == null) {
            fragmentMang.popBackStack();
        }

        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        logedin_userid = prefs.getString("user_id", "");
        requestHandler = new MintShowRequestHandler();
        responseHandler = this;
        mStrckDisplay = new StrckDisplay();

        upliftZoneCoachtipPopup = new UpliftZoneCoachtipPopup();
        // Every later identity check calls equalsIgnoreCase on this value without a null check, so
        // the arguments must carry "user_id".
        other_userid = getArguments().getString("user_id");
        access_token = AppCommon.getAccessToken(getActivity());


        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        layoutScroll = (LinearLayout) view.findViewById(R.id.layoutScroll);
        // The header content and the spinner stay hidden until getProfileData shows the spinner
        // and the reply decides what to reveal.
        layoutScroll.setVisibility(View.GONE);
        layoutProgress = (LinearLayout) view.findViewById(R.id.layoutProgress);
        layoutProgress.setVisibility(View.GONE);
        // setupTabIcons writes into tabLayout, so it must run after tabLayout has been found.
        setupTabIcons();

        profileblockHeader = (FrameLayout) view.findViewById(R.id.profileblockHeader);
        imageback = (ImageView) view.findViewById(R.id.imageback);
        image_frnd = (ImageView) view.findViewById(R.id.image_frnd);
        prof_share = (ImageView) view.findViewById(R.id.prof_share);
        prof_share.setVisibility(View.GONE);

        scrollableLayout = (ScrollableLayout) view.findViewById(R.id.scrollable_layout);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);

        viewPager.bringToFront();
        // With five pages and a limit of five, every page stays attached once created. This lets
        // CurrentFragmentImpl find whichever page is current by its tag.
        viewPager.setOffscreenPageLimit(5);
        MainAdapter adapter = new MainAdapter(getChildFragmentManager(), getActivity());
        viewPager.setAdapter(adapter);
        // This keeps the tabs in step with swipes; the tab listener below does the reverse. Tab
        // order in setupTabIcons must match MainAdapter positions 0 to 4, or a tap lands on the
        // wrong page.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // The pager stays hidden until a normal, non-blocked reply makes it visible.
        viewPager.setVisibility(View.GONE);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ComanMethods.Visiblebottomandfloat(getActivity());
                // Each case sends the pager to the tapped tab's own index, so the switch is the
                // same as setCurrentItem(tab.getPosition()) for the five tabs that exist.
                switch (tab.getPosition()) {
                    case 0:
                        viewPager.setCurrentItem(0);
                        break;
                    case 1:

                        viewPager.setCurrentItem(1);
                        break;
                    case 2:
                        viewPager.setCurrentItem(2);
                        break;
                    case 3:

                        viewPager.setCurrentItem(3);
                        break;
                    case 4:
                        viewPager.setCurrentItem(4);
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

        /**
         * CurrentFragment is used to get the fragment currently shown in the pager.
         */
        final CurrentFragment currentFragment = new CurrentFragmentImpl(viewPager, getChildFragmentManager());
        // The outer layout asks the visible page whether it can still scroll. If no page is found
        // the answer is false, so the outer layout keeps the gesture.
        scrollableLayout.setCanScrollVerticallyDelegate(new CanScrollVerticallyDelegate() {
            @Override
            public boolean canScrollVertically(int direction) {
                FragmentPagerFragment fragment = currentFragment.currentFragment();
                return fragment != null && fragment.canScrollVertically(direction);
            }
        });

        // A fling that runs past the header is handed to the visible page so it keeps scrolling.
        // Nothing happens when no page is found.
        scrollableLayout.setOnFlingOverListener(new OnFlingOverListener() {
            @Override
            public void onFlingOver(int y, long duration) {
                final FragmentPagerFragment fragment = currentFragment.currentFragment();
                if (fragment != null) {
                    fragment.onFlingOver(y, duration);
                }
            }
        });
        // The listener only fires after layout, by which time initailizeProfile has assigned
        // userImage and username, so referring to them here is fine even though they are bound
        // after this registration.
        scrollableLayout.addOnScrollChangedListener(new OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int y, int oldY, int maxY) {

                float heightTextView = 0;
                // layoutScroll moves only by the amount y goes past maxY. For example, y=820 with
                // maxY=800 gives a translation of 20 px, while any y up to 800 gives 0.
                if (y < maxY) {
                    heightTextView = 0;
                } else {
                    heightTextView = y - maxY;
                }
                layoutScroll.setTranslationY(heightTextView);
                // At 500 or more the compact header (small image and name) replaces the title and
                // icons. At 100 or less the full header returns. Between 101 and 499 nothing
                // changes, so the header keeps whichever state it last had and does not flicker
                // around one threshold.
                if (y >= 500) {
                    profileblockHeader.setVisibility(View.VISIBLE);
                    imageback.setVisibility(View.GONE);
                    image_frnd.setVisibility(View.GONE);
                    userImage.setVisibility(View.VISIBLE);
                    username.setVisibility(View.VISIBLE);
                    pageTitle.setVisibility(View.GONE);
                }else if(y<=100){
                    profileblockHeader.setVisibility(View.GONE);
                    username.setVisibility(View.GONE);
                    pageTitle.setVisibility(View.VISIBLE);

                    // Restores the icon that suits the profile: the back arrow for another user,
                    // the find-friends icon for one's own profile.
                    if (!other_userid.equalsIgnoreCase(SharedPreferencesData.getUserId(getActivity()))) {
                        imageback.setVisibility(View.VISIBLE);

                    }else{
                        image_frnd.setVisibility(View.VISIBLE);
                    }

                }
            }
        });
        // Views must be bound before the request, because the reply handler writes into them.
        // scrollableLayout stays hidden until parse_profile_data decides what to show.
        initailizeProfile(view);
        scrollableLayout.setVisibility(View.GONE);
        getProfileData(access_token);
        // Created after the request is sent. onDestroyView dismisses it if it exists.
        coachTipPopUp = new ProfileCoachTipPopUp(getActivity(), this);
        return view;
    }

    /**
     * Binds the profile views and their listeners.
     * @param view
     */

    private void initailizeProfile(View view) {

        // Each stat badge has a coloured container, shown when the value counts, and a grey "No"
        // container otherwise. bottomBarLogic chooses between them, and both versions route taps
        // to onClick.
        linColorStrak = (RelativeLayout) view.findViewById(R.id.linColorStrak);
        linNoColorStrak = (LinearLayout) view.findViewById(R.id.linNoColorStrak);
        linColorUplift = (LinearLayout) view.findViewById(R.id.linColorUplift);
        linNoColorUplift = (LinearLayout) view.findViewById(R.id.linNoColorUplift);
        linColorMedal = (LinearLayout) view.findViewById(R.id.linColorMedal);
        linNoColorMedal = (LinearLayout) view.findViewById(R.id.linNoColorMedal);
        linearhideshow = (LinearLayout) view.findViewById(R.id.linearhideshow);

        textNomedalLebal = (TextView) view.findViewById(R.id.textNomedalLebal);
        textNomedal = (TextView) view.findViewById(R.id.textNomedal1);
        textNomedal2 = (TextView) view.findViewById(R.id.textNomedal2);
        textmedalLebal = (TextView) view.findViewById(R.id.textmedalLebal);
        textmedal = (TextView) view.findViewById(R.id.textmedal);

        textNoupliftLebal = (TextView) view.findViewById(R.id.textNoupliftLebal);
        textNouplift = (TextView) view.findViewById(R.id.textNouplift1);
        textNouplift2 = (TextView) view.findViewById(R.id.textNouplift2);
        textupliftLebal = (TextView) view.findViewById(R.id.textupliftLebal);
        textuplift = (TextView) view.findViewById(R.id.textuplift);

        textNoStreakLebal = (TextView) view.findViewById(R.id.textNoStreakLebal);
        textNoStreak = (TextView) view.findViewById(R.id.textNoStreak1);
        textNoStreak2 = (TextView) view.findViewById(R.id.textNoStreak2);
        textStreakLebal = (TextView) view.findViewById(R.id.textStreakLebal);
        textStreak = (TextView) view.findViewById(R.id.textStreak);
        textSuffix = (TextView) view.findViewById(R.id.text_suffix);
        viewWebSiteDevider = view.findViewById(R.id.viewWebSiteDevider);
        streak_flame = (ImageView) view.findViewById(R.id.streak_flame);

        textStreakLebal.setTypeface(Common_fonts.getHelveticaNeueLTStd45(getActivity()));
        textmedalLebal.setTypeface(Common_fonts.getHelveticaNeueLTStd45(getActivity()));
        textupliftLebal.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));

        textStreak.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        textStreak.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        textmedal.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        textuplift.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        textSuffix.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));

        textNoStreak.setTypeface(Common_fonts.getHelveticaNeueLTStd45(getActivity()));
        textNoStreakLebal.setTypeface(Common_fonts.getHelveticaNeueLTStd45(getActivity()));
        textNoupliftLebal.setTypeface(Common_fonts.getHelveticaNeueLTStd45(getActivity()));
        textNomedal.setTypeface(Common_fonts.getHelveticaNeueLTStd45(getActivity()));
        textNomedalLebal.setTypeface(Common_fonts.getHelveticaNeueLTStd45(getActivity()));
        textNoStreak2.setTypeface(Common_fonts.getHelveticaNeueLTStd45(getActivity()));
        textNomedal2.setTypeface(Common_fonts.getHelveticaNeueLTStd45(getActivity()));


        // All six badge containers share this fragment's onClick, which tells them apart by view
        // id.
        linColorStrak.setOnClickListener(this);
        linNoColorStrak.setOnClickListener(this);
        linColorUplift.setOnClickListener(this);
        linNoColorUplift.setOnClickListener(this);
        linColorMedal.setOnClickListener(this);
        linNoColorMedal.setOnClickListener(this);

        text_edit = (ImageView) view.findViewById(R.id.text_edit);
        // Hidden by default. It is made visible only for the viewer's own profile, here and again
        // by makeVisibleEdit after each reply.
        text_edit.setVisibility(View.GONE);
        firstname = (TextView) view.findViewById(R.id.first_name);
        lastname = (TextView) view.findViewById(R.id.last_name);

        text_achievemt = (TextView) view.findViewById(R.id.text_achievemt);
        text_location = (TextView) view.findViewById(R.id.text_location);
        text_website = (TextView) view.findViewById(R.id.text_website);
        viewWebSiteDevider = view.findViewById(R.id.viewWebSiteDevider);
        count_down = (TextView) view.findViewById(R.id.time_hrs);
        count_img = (ImageView) view.findViewById(R.id.count_img);
        mint_streak_img = (ImageView) view.findViewById(R.id.mint_streak_img);
        uplift_img = (ImageView) view.findViewById(R.id.uplift_img);
        gold_prize_image = (ImageView) view.findViewById(R.id.gold_prize_image);

        // Assigns the static field, so otherFollowUiUpdate from elsewhere now targets this
        // instance's button.
        follow_or_incircle = (TextView) view.findViewById(R.id.following_text);
        follow_or_incircle.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        level_count_txt = (TextView) view.findViewById(R.id.level_count_txt);
        level_strip_rela = (RelativeLayout) view.findViewById(R.id.level_strip_rela);
        circle_level = (RelativeLayout) view.findViewById(R.id.circle_level);
        uplift_zone_txt = (TextView) view.findViewById(R.id.upliftzone_txt);
        stripe_level_txt = (TextView) view.findViewById(R.id.stripe_level_txt);
        uplift_zone_txt.setTypeface(Common_fonts.getHelveticaNeueLTStdBold(getActivity()));
        live_rela = (RelativeLayout) view.findViewById(R.id.live_rela);
        pro_mint_streak = (TextView) view.findViewById(R.id.pro_mint_streak);


        profileblockLin = (LinearLayout) view.findViewById(R.id.profileblock);
        userImage = (com.facebook.drawee.view.SimpleDraweeView) view.findViewById(R.id.profile_image);
        username = (TextView) view.findViewById(R.id.textname);
        pageTitle = (TextView) view.findViewById(R.id.profile_title);
        settings = (RelativeLayout) view.findViewById(R.id.settings);
        settings.setVisibility(View.GONE);
        imageback = (ImageView) view.findViewById(R.id.imageback);
        image_frnd = (ImageView) view.findViewById(R.id.image_frnd);
        // Both icons are made visible here, but the identity check further down keeps only one of
        // them.
        imageback.setVisibility(View.VISIBLE);
        image_frnd.setVisibility(View.VISIBLE);
        profileblock = (FrameLayout) view.findViewById(R.id.profileblockHeader);
        deactivate_txt = (TextView) view.findViewById(R.id.deactivate_txt);
        user_txt = (TextView) view.findViewById(R.id.user_txt);
        blockedLinear = (LinearLayout) view.findViewById(R.id.blockedLinear);

        blockStatus = (TextView) view.findViewById(R.id.blockStatus);
        gotoHome = (TextView) view.findViewById(R.id.gotoHome);

        blockStatus.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()), Typeface.BOLD);
        gotoHome.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        username.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));


        frame = (FrameLayout) view.findViewById(R.id.frame);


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
        settings.setOnClickListener(this);
        text_edit.setOnClickListener(this);

        text_website.setOnClickListener(this);
        pro_mint_streak.setOnClickListener(this);


        follow_or_incircle.setOnClickListener(this);
        uplift_zone_txt.setOnClickListener(this);
        gotoHome.setOnClickListener(this);

        imageback.setVisibility(View.VISIBLE);
        image_frnd.setVisibility(View.VISIBLE);
        /**
         * assigning view of other user profile
         */

        userImage.setVisibility(View.GONE);
        profileblock.setVisibility(View.GONE);
        username.setVisibility(View.GONE);

        // Another user's profile gets only the back arrow. One's own profile gets only the
        // find-friends icon, which overrides the earlier visible settings.
        if (!other_userid.equalsIgnoreCase(SharedPreferencesData.getUserId(getActivity()))) {
            imageback.setImageResource(R.drawable.back_arw);
            imageback.setVisibility(View.VISIBLE);
            image_frnd.setVisibility(View.GONE);
        } else {
            image_frnd.setImageResource(R.drawable.find_friend_icon);
            image_frnd.setVisibility(View.VISIBLE);
            imageback.setVisibility(View.GONE);
        }

        // Own profile: edit icon shown, follow button hidden. Another user: edit icon keeps its
        // space but is invisible, and the streak countdown is hidden. Any exception inside is
        // swallowed, leaving visibility as it was before.
        try {
            if (other_userid.equalsIgnoreCase(SharedPreferencesData.getUserId(getActivity()))) {
                text_edit.setVisibility(View.VISIBLE);  //Setting visibility for edit icon
                follow_or_incircle.setVisibility(View.GONE);
            } else {
                text_edit.setVisibility(View.INVISIBLE); //Setting visibility for edit icon
                follow_or_incircle.setVisibility(View.VISIBLE);
                count_down.setVisibility(View.GONE);
                count_img.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }


    }

    /**
     * Setting tabs
     */
    private void setupTabIcons() {


        // Inflates a custom view for each tab, in this order: mints, bio, stats, followers,
        // showroom. The count TextViews for mints, followers and showroom are kept in fields so
        // parse_profile_data can fill them after each reply.
        tabOne = LayoutInflater.from(getActivity()).inflate(R.layout.profile_mints_custom_tab, null);
        TabLayout.Tab tabmint = tabLayout.newTab();
        tabmint.setCustomView(tabOne);
        tabMintCount = (TextView) tabOne.findViewById(R.id.profile_mints_counts);
        tabMintText = (TextView) tabOne.findViewById(R.id.profile_mints);
        tabMintCount.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        tabMintText.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        tabLayout.addTab(tabmint);

        // The bio tab has no count, so only its label font is set.
        tabFive = LayoutInflater.from(getActivity()).inflate(R.layout.profile_bio_custom_tab, null);
        TabLayout.Tab tabbio = tabLayout.newTab();
        tabbio.setCustomView(tabFive);
        TextView tabBioText = (TextView) tabFive.findViewById(R.id.bio_mints);
        tabBioText.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        tabLayout.addTab(tabbio);

        tabFour = LayoutInflater.from(getActivity()).inflate(R.layout.profile_stats_custom_tab, null);
        TabLayout.Tab tabstats = tabLayout.newTab();
        tabstats.setCustomView(tabFour);
        TextView tabStatsText = (TextView) tabFour.findViewById(R.id.stats_text);
        tabStatsText.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        tabLayout.addTab(tabstats);


        // Added fourth, so it must stay at MainAdapter position 3, the followers page.
        tabThree = LayoutInflater.from(getActivity()).inflate(R.layout.profile_follwers_custom_tab, null);
        TabLayout.Tab tabfollower = tabLayout.newTab();
        tabfollower.setCustomView(tabThree);
        tabFollowerCount = (TextView) tabThree.findViewById(R.id.profile_followers_count);
        tabFollowersText = (TextView) tabThree.findViewById(R.id.follower_mints);
        tabFollowerCount.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        tabFollowersText.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        tabLayout.addTab(tabfollower);

        tabTwo = LayoutInflater.from(getActivity()).inflate(R.layout.profile_showroom_custom_tab, null);
        TabLayout.Tab tabshowroom = tabLayout.newTab();
        tabshowroom.setCustomView(tabTwo);
        tabshowroomCount = (TextView) tabTwo.findViewById(R.id.profile_showroom_counts);
        tabShowroomText = (TextView) tabTwo.findViewById(R.id.showroom_mints);
        tabshowroomCount.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        tabShowroomText.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        tabLayout.addTab(tabshowroom);

    }

    /**
     * Shows the spinner and sends a GET with the viewer's id and the profile id as query
     * parameters. The "PROFILE_DETAILS" code routes the reply back into response(), which hides
     * the spinner and parses it. Several flows call this to reload: block replies, onResume,
     * setUserVisibleHint and profRefresh.
     */
    public void getProfileData(String access_token) {
        layoutProgress.setVisibility(View.VISIBLE);
        String url = "https://api.service.example/auth/stage-user-details?" + "user_id=" + logedin_userid + "&profile_user_id=" + other_userid + "&service_type=microservice";
        Log.e("profile_details_url", ">>>" + url);
        requestHandler.getRequestWithHeader(url, "PROFILE_DETAILS", (Activity) getActivity(), responseHandler, 1);
    }


    /**
     * The request code alone picks the branch. "PROFILE_DETAILS" is matched exactly and the others
     * ignoring case. A "UserReport" reply matches no branch and is dropped.
     */
    @Override
    public void response(String response, String requestCode, int method) {
        if (requestCode.equals("PROFILE_DETAILS")) {
            layoutProgress.setVisibility(View.GONE);

            parse_profile_data(response, true);

        } else if (requestCode.equalsIgnoreCase("Block")) {
            layoutProgress.setVisibility(View.GONE);
            try {
                JSONObject jsonObject = new JSONObject(response);
                // user_status changes only when the message matches exactly, ignoring case. Any
                // other message is still shown as a toast and the profile still reloads. That
                // reload overwrites user_status again if the reply carries the key.
                if (jsonObject.getString("message").equalsIgnoreCase("Blocked successfully")) {
                    user_status = "Blocked";
                }
                getProfileData(access_token);
                Toast.makeText(getActivity(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (requestCode.equalsIgnoreCase("UnBlock")) {
            layoutProgress.setVisibility(View.GONE);
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Same pattern as Block: a matching message sets "Active", which makes the
                // settings popup offer Block User again.
                if (jsonObject.getString("message").equalsIgnoreCase("Unblocked successfully")) {
                    user_status = "Active";
                }
                getProfileData(access_token);
                Toast.makeText(getActivity(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode.equalsIgnoreCase("UserBlock")) {
            layoutProgress.setVisibility(View.GONE);
            try {
                // blockReportDialog was created by the user-block tap in showPopup. Reusing it
                // here shows the "blocked" confirmation for the same name. If that tap never ran,
                // the call throws and the catch only logs it.
                blockReportDialog.showDialog("blocked", full_name);
                ComanMethods.updateBlockedUserFollowStatus("", user_id, true);
                getProfileData(access_token);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    public void onClick(View v) {
        // Taps are told apart by view id. The badge, website and follow cases read fields filled
        // by the last reply, so their results depend on whether a reply has arrived.
        switch (v.getId()) {

            // gotoHome sits on the blocked-relationship screen and simply leaves this profile.
            case R.id.gotoHome:
                fragmentMang.popBackStack();
                break;

            case R.id.image_frnd:

                Bundle b2 = new Bundle();
                b2.putString("from", "Find_Friends_Profile");
                Intent i2 = new Intent(getActivity(), ExpandableListTestActivity.class);
                i2.putExtras(b2);
                startActivity(i2);
                break;

            /**
             * Opens the EditProfile screen.
             */
            case R.id.text_edit:
                gotoEditProfile();
                break;

            case R.id.settings:

                // status starts as "" and is set from "Status" by each reply, so taps before a
                // successful reply do nothing.
                if (!status.isEmpty()) {
                    if (status.equalsIgnoreCase("Success")) {
                        event.ViewScreen("Profile", "Profile Settings");
                        // A full-screen dialog with a transparent background and the keyboard kept
                        // hidden. showPopup then decides which rows it shows and what each row
                        // does.
                        final Dialog _dialog = new Dialog(getActivity(), android.R.style.Theme_Black);
                        //setting custom layout to dialog
                        _dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        _dialog.getWindow().setBackgroundDrawable(
                                new ColorDrawable(Color.TRANSPARENT));
                        _dialog.getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        _dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                        _dialog.setContentView(R.layout.layout);
                        showPopup(getActivity(), _dialog);
                    }
                }

                break;

            case R.id.text_website:
                String websiteUrl = text_website.getText().toString();
                // Only another user's non-empty website opens in the in-app browser. On one's own
                // profile the text may be the "Add Website" placeholder, which is never opened.
                if (!other_userid.equalsIgnoreCase(SharedPreferencesData.getUserId(getActivity()))
                        && websiteUrl.length() != 0) {
                    Intent browserIntent = new Intent(getActivity(), MintshowBrowserActivity.class);
                    browserIntent.putExtra("URL", websiteUrl);
                    startActivity(browserIntent);
                }
                break;


            // -----------	Coach tip--------------------------
            /**
             * Uplift Zone coach tip pop up.
             */

            case R.id.upliftzone_txt:
                // uplift_zone_block must hold a whole number. It stays null until a reply sets it,
                // and until then the tap does nothing.
                if (uplift_zone_block != null)
                    upliftZoneCoachtipPopup.showDialog(getActivity(), user_thumb_image, Integer.parseInt(uplift_zone_block), user_id);
                break;


            // is_streak_opened ignores further taps for 2000 ms after the popup opens. The third
            // argument is true only for one's own profile, checked against the id in default
            // preferences.
            case R.id.linColorStrak:
                if(!is_streak_opened){
                    is_streak_opened = true;
                    if (other_userid.equalsIgnoreCase(prefs.getString("user_id", ""))) {
                        mintStreakCoachtipPopUp.MintStreakCoachtipPopUp(getActivity(), streak_count, true,is_user_in_streak,streak_days_suffix);
                    } else {
                        mintStreakCoachtipPopUp.MintStreakCoachtipPopUp(getActivity(), streak_count, false,is_user_in_streak,streak_days_suffix);
                    }

                    // A Handler built with no looper uses the current thread's looper, here the
                    // main thread, so the flag is cleared on the UI thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            is_streak_opened = false;
                        }
                    }, 2000);
                }

                break;

            case R.id.linNoColorStrak:
                mintStreakCoachtipPopUp.MintStreakCoachtipPopUp(getActivity(), streak_count, false,is_user_in_streak,streak_days_suffix);
                break;

            case R.id.linColorMedal:
                // One's own profile gets the full weekly-gold data from the last reply. Another
                // user's profile gets blank values with "no" and a medal total of "0".
                if (other_userid.equalsIgnoreCase(prefs.getString("user_id", ""))) {
                    weekly_gold_coachTip.Weekly_gold_coachTip(getActivity(), mintcount_thisweek, daysleft, is_weekly_gold, weekly_gold, popup_message, mintcount_beforeweek,goldCount,silver_count,bronze_count,total_medals);

                } else {
                    weekly_gold_coachTip.Weekly_gold_coachTip(getActivity(), "", "", "no", "", "", "", "", "","","0");
                }

                break;

            case R.id.linNoColorMedal:
                weekly_gold_coachTip.Weekly_gold_coachTip(getActivity(), "", "", "no", "", "", "", "", "","","0");
                break;



            case R.id.linColorUplift:
                if (other_userid.equalsIgnoreCase(prefs.getString("user_id", ""))) {
                    // On one's own profile the tap is ignored until a reply has set uplift_score.
                    // The container is disabled before the popup opens and is handed to it;
                    // nothing here enables it again.
                    if(uplift_score !=null){
                        linColorUplift.setEnabled(false);
                        mNewUpliftScroePopup.showNewUpliftScroePopup(getActivity(),uplift_score,linColorUplift);
                    }
                }else{
                    // Another user's uplift popup always gets "0" rather than that user's score.
                    mNewUpliftScroePopup.showNewUpliftScroePopup(getActivity(),"0",linColorUplift);
                }
                break;

            case R.id.linNoColorUplift:
                mNewUpliftScroePopup.showNewUpliftScroePopup(getActivity(),"0",linNoColorUplift);
                break;


            case R.id.pro_mint_streak:
                // Same popup as the coloured streak badge, but without the 2000 ms repeat-tap
                // guard.
                if (other_userid.equalsIgnoreCase(prefs.getString("user_id", ""))) {
                    mintStreakCoachtipPopUp.MintStreakCoachtipPopUp(getActivity(), streak_count, true,is_user_in_streak,streak_days_suffix);
                } else {
                    mintStreakCoachtipPopUp.MintStreakCoachtipPopUp(getActivity(), streak_count, false,is_user_in_streak,streak_days_suffix);
                }

                break;

            // -----------	Coach tip end--------------------------

            case R.id.imageback:
                // On another user's profile, back either pops this fragment or, when
                // profile_backbutton is set, clears the flag and finishes the activity. On one's
                // own profile the same icon opens find-friends instead.
                if (!other_userid.equalsIgnoreCase(SharedPreferencesData.getUserId(getActivity()))) {
                    if (!profile_backbutton) {
                        fragmentMang.popBackStack();
                    } else {
                        profile_backbutton = false;
                        getActivity().finish();

                    }
                    try {
                        ComplimintPopup pop = (ComplimintPopup) getActivity().getSupportFragmentManager().findFragmentByTag("complimint");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }else {

                    Bundle b = new Bundle();
                    b.putString("from", "Find_Friends_Profile");
                    Intent i = new Intent(getActivity(), ExpandableListTestActivity.class);
                    i.putExtras(b);
                    startActivity(i);
                }
                break;

            /**
             * Follow or InCircle button: toggles the follow status of the user.
             */
            case R.id.following_text:
                // parse_profile_data writes "FOLLOW" or "IN CIRCLE", and the case-insensitive
                // match treats "FOLLOW" as a request to follow ("1"). Any other label means
                // unfollow ("0").
                if (follow_or_incircle.getText().toString().equalsIgnoreCase("Follow"))
                //tap on follow
                {
                    follow = "1";
                } else {
                    follow = "0";
                }

                // user_id comes from the last successful reply, so before any reply this passes
                // null. Mint_Utilities.activity is set before unfollow_follow is called on the
                // shared instance.
                ComanMethods.updateFollowStatus("OtherUserProfileMints", user_id, follow);
                Mint_Utilities.getMintUtilsObj();
                Mint_Utilities.activity = getActivity();
                Mint_Utilities.getMintUtilsObj().unfollow_follow(user_id, "1", full_name, "Profile Header", getActivity());


                break;

        }
    }

    /**
     * Updates the follow button for the given follow status
     *
     * @param countFollow
     */
    public static void otherFollowUiUpdate(String countFollow) {


        // Only "1" counts as following, and every other value, including "", gives the FOLLOW
        // style. The static button must already be bound, or this throws.
        if (countFollow.equalsIgnoreCase("1")) {

            follow_or_incircle.setText("IN CIRCLE");
            follow_or_incircle.setGravity(Gravity.CENTER_HORIZONTAL);
            follow_or_incircle.setCompoundDrawablePadding(3);

            follow_or_incircle.setBackgroundResource(R.drawable.back_mint_circle);
            follow_or_incircle.setTextColor(Color.parseColor("#e16a2c"));

        } else {
            follow_or_incircle.setText("FOLLOW");
            follow_or_incircle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            follow_or_incircle.setCompoundDrawablePadding(0);
            follow_or_incircle.setBackgroundResource(R.drawable.btn_round);
            follow_or_incircle.setTextColor(Color.parseColor("#ffffff"));

        }

    }


    /**
     * Does nothing until a successful reply sets response_received, so every extra holds real
     * profile values.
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
     * Parses the profile response and assigns it to the views (counts of mints, showroom, followers).
     *
     * @param j
     * @param fromservice
     */
    private void parse_profile_data(String j, boolean fromservice) {
        try {
            // The branches are checked in order: invalid id, blocked relationship, deactivated,
            // then normal success. A reply with Status "Success" must carry "followstatus",
            // because the blocked test reads it with getString, which throws when the key is
            // missing and jumps to the catch at the end.
            JSONObject jsonObject = new JSONObject(j);
            status = jsonObject.getString("Status");

            // An invalid id hides the profile and shows user_txt. The default values let the
            // shared code after the branches parse a zone of 0, hide the level strip and skip the
            // profile image.
            if (jsonObject.has("StatusMsg") && jsonObject.getString("StatusMsg").equalsIgnoreCase("Invalid User id")) {
                scrollableLayout.setVisibility(View.GONE);

                is_user_in_streak="no";
                level_count = "0";
                uplift_zone_block = "0";
                user_thumb_image = "";

                settings.setVisibility(View.GONE);
                user_txt.setVisibility(View.VISIBLE);

            } else if (status.equalsIgnoreCase("Success") && (jsonObject.getString("followstatus").equalsIgnoreCase("You Blocked This User")
                    || jsonObject.getString("followstatus").equalsIgnoreCase("This User Blocked You") || jsonObject.getString("followstatus").equalsIgnoreCase("Both are blocked"))) {
                // Any of the three block texts hides the whole profile and shows blockedLinear
                // with its gotoHome link. The fields that the shared code below needs are left as
                // they were.
                scrollableLayout.setVisibility(View.GONE);
                blockedLinear.setVisibility(View.VISIBLE);
                settings.setVisibility(View.GONE);

            }else if (jsonObject.has("StatusMsg") && jsonObject.getString("StatusMsg").equalsIgnoreCase("User is deactivated")) {
                // A deactivated account shows only its names. Scrolling, pager and follow button
                // are turned off, and the three stats are shown as grey zeros with grey icons.
                // Zone, level and streak are reset so the shared code shows a grey zone and no
                // level strip.
                scrollableLayout.setVisibility(View.VISIBLE);
                settings.setVisibility(View.GONE);

                first_name = jsonObject.getString("first_name");
                last_name = jsonObject.getString("last_name");

                firstname.setText(first_name);
                lastname.setText(last_name);
                username.setText(first_name+" "+last_name);

                scrollableLayout.setEnabled(false);
                follow_or_incircle.setVisibility(View.GONE);
                layoutScroll.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
                textSuffix.setVisibility(View.GONE);
                deactivate_txt.setVisibility(View.VISIBLE);

                deactivate_txt.setText("Account is Deactivated");


                is_user_in_streak="no";
                level_count = "0";
                uplift_zone_block = "0";

                textStreak.setText("0");
                textStreak.setTextColor(getActivity().getResources().getColor(R.color.gray));

                textuplift.setText("0");
                textuplift.setTextColor(getActivity().getResources().getColor(R.color.gray));

                textmedal.setText("0");
                textmedal.setTextColor(getActivity().getResources().getColor(R.color.gray));

                mint_streak_img.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.profile_streak_grey));
                uplift_img.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.profile_uplift_grey));
                gold_prize_image.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.profile_medal_grey));

            } else if (status.equalsIgnoreCase("Success")) {

                scrollableLayout.setVisibility(View.VISIBLE);
                settings.setVisibility(View.VISIBLE);

                // Only this branch sets response_received, which enables the edit screen.
                response_received = true;
                Log.d("response:", "Success O_Profile response:" + j);
                // The value is thrown away, but getString still requires the key. If it is
                // missing, JSONException ends parsing and the catch skips everything after it.
                jsonObject.getString("is_user_higheststreak");
                String is_user_uplift = jsonObject.getString("is_user_uplift");
                total_medals = jsonObject.getString("total_medals");
                uplift_score = jsonObject.getString("inspiration_score_format");
                streak_days_suffix = jsonObject.getString("streak_days_suffix");
                is_user_in_streak = jsonObject.getString("is_user_in_streak");
                goldCount = jsonObject.getString("gold_count");
                silver_count = jsonObject.getString("silver_count");
                bronze_count = jsonObject.getString("bronze_count");
                // Read as an int and stored app-wide, so a non-numeric value stops the parse here.
                int user_subscription_status = jsonObject.getInt("user_subscription_status");
                SharedPreferencesData.setUserSubscriptionStatus(getActivity(), user_subscription_status);
                streak_count = jsonObject.getString("streak_days");

                user_id = jsonObject.getString("user_id");
                user_name = jsonObject.getString("user_name");
                Log.d("user_name", "" + user_name);
                user_thumb_image = jsonObject.getString("user_thumb_image_large");
                first_name = jsonObject.getString("first_name");
                last_name = jsonObject.getString("last_name");
                // full_name is the name shown by the block and report dialogs and passed to
                // unfollow_follow.
                full_name = first_name + " " + last_name;
                if(jsonObject.has("level")){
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
                is_weekly_gold = jsonObject.getString("is_weekly_gold");
                weekly_gold = jsonObject.getString("weekly_gold");
                count_down_end = jsonObject.getString("streak_countdown");
                mintcount_thisweek = jsonObject.getString("mintcount_thisweek");
                mintcount_beforeweek = jsonObject.getString("mintcount_beforeweek");
                daysleft = jsonObject.getString("daysleft");
                popup_message = jsonObject.getString("popup_message");
                level_count = jsonObject.getString("level_count");
                if(jsonObject.has("uplift_zone_block")){
                    uplift_zone_block = jsonObject.getString("uplift_zone_block");
                } else if (uplift_zone_block == null) {
                    // The shared code after the chain parses it, as for the other branches.
                    uplift_zone_block = "0";
                }

                // As with is_user_higheststreak, only the key's presence matters: a missing key
                // aborts the parse.
                jsonObject.getString("is_grace_period");

                /**
                 * Live stream users
                 */

                String user_livestream_status = jsonObject.getString("user_livestream_status");
                String roomid = jsonObject.getString("roomid");
                String streamid = jsonObject.getString("streamid");

                // The live badge appears only when the status is exactly "1", ignoring case, and
                // the profile is not the viewer's own. checkLivedensity then positions it and
                // binds its tap to these ids.
                if(user_livestream_status.equalsIgnoreCase("1") && !other_userid.equalsIgnoreCase(SharedPreferencesData.getUserId(getActivity()))){
                    live_rela.setVisibility(View.VISIBLE);
                    checkLivedensity(streamid,roomid,first_name+" "+last_name,user_thumb_image);
                }else{
                    live_rela.setVisibility(View.GONE);
                }

                /**
                 * This user status is used for checking user_status Blocked or Active for getting visibility of data's.
                 */
                if( jsonObject.has("user_status")) {
                    user_status = jsonObject.getString("user_status");
                }
                if(jsonObject.has("is_admin")) {
                    is_admin = jsonObject.getString("is_admin");



                    // settings was already made visible at the top of this branch. In effect, this
                    // block only hides it when the profile's is_admin is "yes".
                    if(is_admin.equalsIgnoreCase("yes")) {
                        settings.setVisibility(View.GONE);

                    }else{
                        if (SharedPreferencesData.getAdminStatus(getActivity()).equalsIgnoreCase("yes")) {
                            settings.setVisibility(View.VISIBLE);
                        }
                    }

                }
                // Empty or "0" hides the countdown. Any other value starts a timer, but the
                // countdown is made visible only on one's own profile.
                if (count_down_end.equals("") || count_down_end.equals("0")) {
                    count_down.setVisibility(View.GONE);
                    count_img.setVisibility(View.GONE);

                } else {
                    try {
                        if (other_userid.equalsIgnoreCase(SharedPreferencesData.getUserId(getActivity()))) {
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


                    // The value is in seconds and is multiplied into milliseconds; for example
                    // 5400 becomes 5,400,000. Any running timer is cancelled first, so repeated
                    // reloads do not leave several timers writing to count_down.
                    long countdownTime = jsonObject.getLong("streak_countdown") * 1000;
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new CountDownTimer(countdownTime, 1000) {

                        // Each tick splits the remaining time into hours plus leftover minutes and
                        // seconds. For example, 5,400,000 ms gives hours 1, minutes 90-60=30 and
                        // seconds 5400-5400=0. Under four hours all three parts are shown, so this
                        // reads " 1h 30m  0s left". At 18,000,000 ms only " 5h left" is shown. %2d
                        // pads single digits with a space.
                        public void onTick(long millisUntilFinished) {
                            // converting milliseconds to hours, minutes and seconds
                            long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                            long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
                            long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));

                            if (hours > 0) {
                                if (hours < 4) {
                                    count_down.setText(String.format("%2dh %2dm %2ds left", hours, minutes, seconds));
                                } else {
                                    count_down.setText(String.format("%2dh left", hours));
                                }
                            } else if (hours == 0 && minutes > 0) {
                                count_down.setText(String.format("%2dm %2ds left", minutes, seconds));
                            } else if (hours == 0 && minutes == 0 && seconds > 0) {
                                count_down.setText(String.format("%2ds left", seconds));
                            }
                            count_down.setTextColor(Color.parseColor("#e16a2c"));
                        }

                        public void onFinish() {
                            count_down.setText("Time Expired!!!!");
                        }
                    }.start();
                }


                // The literal comes first, so a null user_status is treated as not blocked. A
                // blocked account gets the same stripped-down view as a deactivated one, with
                // "Account is Blocked" and grey zero stats.
                if ("Blocked".equalsIgnoreCase(user_status)) {
                    scrollableLayout.setEnabled(false);
                    follow_or_incircle.setVisibility(View.GONE);
                    layoutScroll.setVisibility(View.GONE);
                    viewPager.setVisibility(View.GONE);
                    textSuffix.setVisibility(View.GONE);
                    deactivate_txt.setVisibility(View.VISIBLE);
                    deactivate_txt.setText("Account is Blocked");


                    is_user_in_streak="no";
                    level_count = "0";
                    uplift_zone_block = "0";

                    textStreak.setText("0");
                    textStreak.setTextColor(getActivity().getResources().getColor(R.color.gray));

                    textuplift.setText("0");
                    textuplift.setTextColor(getActivity().getResources().getColor(R.color.gray));

                    textmedal.setText("0");
                    textmedal.setTextColor(getActivity().getResources().getColor(R.color.gray));

                    mint_streak_img.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.profile_streak_grey));
                    uplift_img.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.profile_uplift_grey));
                    gold_prize_image.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.profile_medal_grey));
                } else {

                    // A normal account turns scrolling, pager and suffix back on. These may have
                    // been turned off by an earlier blocked reply on this same view.
                    if (other_userid.equalsIgnoreCase(SharedPreferencesData.getUserId(getActivity()))) {
                        follow_or_incircle.setVisibility(View.GONE);
                    } else {
                        follow_or_incircle.setVisibility(View.VISIBLE);
                    }
                    scrollableLayout.setEnabled(true);
                    layoutScroll.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.VISIBLE);
                    textSuffix.setVisibility(View.VISIBLE);

                    deactivate_txt.setVisibility(View.GONE);
                    // loading bottom bar design

                    bottomBarLogic(is_user_in_streak,is_user_uplift,total_medals,uplift_score,streak_days_suffix,streak_count);


                    mint_streak_img.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.profile_streak));
                    uplift_img.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.profile_uplift));
                    gold_prize_image.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.profile_medal));

                    // loading bottom data's end


                }
            }

            // profile picture with the uplift zone circle
            if (user_thumb_image != null && !user_thumb_image.isEmpty()) {
                profileblockLin.removeAllViews();
                View circleView = getActivity().getLayoutInflater().inflate(R.layout.rofile_circle_with_image, null);
                CircleProgressView profileCircleView = (CircleProgressView) circleView.findViewById(R.id.profileCircleView);
                SimpleDraweeView roundImage = (SimpleDraweeView) circleView.findViewById(R.id.round_image_work);
                profileblockLin.addView(circleView);
                mStrckDisplay.setProfilezonecolor(getActivity(), profileCircleView, Integer.parseInt(uplift_zone_block), user_id);
                CommanFun.imageLoader(user_thumb_image, user_thumb_image, roundImage);
            }

            uplift_zone_txt.setVisibility(View.VISIBLE);
            // Zone mapping: 0 is grey "Get in the Zone!", 1-7 is Zone 1, 8-14 is Zone 2, 15-21 is
            // Zone 3, 22-28 is Zone 4, and 29 or more is bold "UPLIFT POWER". For example, 10
            // gives Zone 2. A negative value matches no branch and keeps the previous styling.
            if (Integer.parseInt(uplift_zone_block) == 0) {
                circle_level.setBackground(getResources().getDrawable(R.drawable.labelround_grey));
                level_strip_rela.setBackground(getResources().getDrawable(R.drawable.labelstripe_grey));
                uplift_zone_txt.setTextColor(getResources().getColor(R.color.orange));
                uplift_zone_txt.setText("Get in the Zone!");
            } else if (Integer.parseInt(uplift_zone_block) >= 1 && Integer.parseInt(uplift_zone_block) <= 7) {
                circle_level.setBackground(getResources().getDrawable(R.drawable.labelround_orange));
                level_strip_rela.setBackground(getResources().getDrawable(R.drawable.labelstripe_orange));
                uplift_zone_txt.setTextColor(getResources().getColor(R.color.color_upliftzone1));
                uplift_zone_txt.setText("Uplift Zone 1");
            } else if (Integer.parseInt(uplift_zone_block) >= 8 && Integer.parseInt(uplift_zone_block) <= 14) {
                circle_level.setBackground(getResources().getDrawable(R.drawable.labelround_yellow));
                level_strip_rela.setBackground(getResources().getDrawable(R.drawable.labelstripe_yellow));
                uplift_zone_txt.setTextColor(getResources().getColor(R.color.color_upliftzone2));
                uplift_zone_txt.setText("Uplift Zone 2");
            } else if (Integer.parseInt(uplift_zone_block) >= 15 && Integer.parseInt(uplift_zone_block) <= 21) {
                circle_level.setBackground(getResources().getDrawable(R.drawable.labelround_green));
                level_strip_rela.setBackground(getResources().getDrawable(R.drawable.labelstripe_green));
                uplift_zone_txt.setTextColor(getResources().getColor(R.color.color_upliftzone3));
                uplift_zone_txt.setText("Uplift Zone 3");
            } else if (Integer.parseInt(uplift_zone_block) >= 22 && Integer.parseInt(uplift_zone_block) <= 28) {
                circle_level.setBackground(getResources().getDrawable(R.drawable.labelround_blue));
                level_strip_rela.setBackground(getResources().getDrawable(R.drawable.labelstripe_blue));
                uplift_zone_txt.setTextColor(getResources().getColor(R.color.color_upliftzone4));
                uplift_zone_txt.setText("Uplift Zone 4");
            } else if (Integer.parseInt(uplift_zone_block) >= 29) {
                circle_level.setBackground(getResources().getDrawable(R.drawable.labelround_blue));
                level_strip_rela.setBackground(getResources().getDrawable(R.drawable.labelstripe_blue));
                uplift_zone_txt.setTextColor(getResources().getColor(R.color.color_upliftzone5));
                uplift_zone_txt.setText("UPLIFT POWER");
                uplift_zone_txt.setTypeface(uplift_zone_txt.getTypeface(), Typeface.BOLD);
            }

            checkdensity();

            SharedPreferencesData.getProfileFirstTimeVisit(getActivity());


            makeVisibleEdit();
            if (user_thumb_image != null && !user_thumb_image.isEmpty()) {
                CommanFun.imageLoader(user_thumb_image, user_thumb_image, userImage);
            }

            firstname.setText(first_name);
            lastname.setText(last_name);
            username.setText(first_name + " " + last_name);


            // "0", which the invalid, deactivated and blocked branches set, hides the level strip.
            // Any other text is shown as given.
            if(level_count.equalsIgnoreCase("0")){
                level_strip_rela.setVisibility(View.GONE);
            }else{
                level_strip_rela.setVisibility(View.VISIBLE);
                level_count_txt.setText(level_count);
            }

            // The match is case-sensitive, so only lowercase "yes" shows the flame.
            if (is_user_in_streak.equals("yes")) {
                streak_flame.setVisibility(View.VISIBLE);
            } else {
                streak_flame.setVisibility(View.GONE);
            }
            // One's own profile, checked here against the id from default preferences, shows
            // placeholder prompts for empty location, website and goal, so the viewer is invited
            // to fill them in.
            if(other_userid.equalsIgnoreCase(logedin_userid)){
                viewWebSiteDevider.setVisibility(View.VISIBLE);
                if(!location.equals("")){
                    text_location.setText(location);
                }else{
                    text_location.setText("Add Location");
                }
                if(!website.equals("")){
                    text_website.setText(website);
                    text_website.setTextColor(Color.parseColor("#0e81c4"));
                }else{
                    text_website.setText("Add Website");
                    text_website.setTextColor(Color.parseColor("#0e81c4"));
                }
                if (!achieving_text.equals("")) {
                    // Any run of whitespace, newlines included, becomes one space. For example
                    // "Run\n\n  daily" is shown as "Run daily".
                    String achievingText_Lines = achieving_text.replaceAll("\\s+", " ");
                    text_achievemt.setText(achievingText_Lines);
                } else {
                    text_achievemt.setText("What are you working to achieve now?");
                }
            }else {
                // Another user's profile hides empty fields instead of showing prompts.
                if(!location.equals("")){
                    text_location.setText(location);
                }else{
                    text_location.setVisibility(View.GONE);
                }
                if(!website.equals("")){
                    text_website.setText(website);
                    text_website.setTextColor(Color.parseColor("#0e81c4"));
                }
                else{
                    text_website.setVisibility(View.GONE);
                    viewWebSiteDevider.setVisibility(View.GONE);
                }
                // Divider cases: both empty hides it and both present shows it. Website missing
                // alone was already hidden above. Location missing alone leaves the divider as it
                // was.
                if(location.equals("")&& website.equals("")){
                    viewWebSiteDevider.setVisibility(View.GONE);
                }else if(!location.equals("") && !website.equals("")){
                    viewWebSiteDevider.setVisibility(View.VISIBLE);
                }
                if (!achieving_text.equals("")) {
                    String achievingText_Lines = achieving_text.replaceAll("\\s+", " ");
                    text_achievemt.setText(achievingText_Lines);
                } else {
                    text_achievemt.setVisibility(View.GONE);
                }
            }

            // An empty count string is shown as "0" on the tab.
            if (profile_mint_count.equals("")) {
                tabMintCount.setText("0");
            } else {
                tabMintCount.setText(profile_mint_count);
            }
            if (profile_showroom_count.equals("")) {
                tabshowroomCount.setText("0");
            } else {
                tabshowroomCount.setText(profile_showroom_count);
            }
            if (profile_followers_count.equals("")) {
                tabFollowerCount.setText("0");
            } else {
                tabFollowerCount.setText(profile_followers_count);
            }


            // Only "yes", ignoring case, means the viewer already follows. The background resource
            // set next replaces the plain colour set just before it.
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

        } catch (Exception e) {
            // Any JSON or number error stops partway, so the views keep a mix of new and old
            // state. The caller has already hidden the spinner.
            e.printStackTrace();
        }
    }

    /**
     * Only ever reveals the edit icon for one's own profile. Hiding it for others is left to the
     * other visibility code.
     */
    public void makeVisibleEdit() {
        if (other_userid.equalsIgnoreCase(SharedPreferencesData.getUserId(getActivity())))
            text_edit.setVisibility(View.VISIBLE);


    }


    @Override
    public void onResume() {
        // After returning from the live player, the reload waits 2000 ms. After a profile edit it
        // reloads at once. The LogedInUserProfileDetail flag is false while this screen is
        // resumed, and onDestroyView sets it back to true.
        super.onResume();
        if (is_live_open) {
            Log.e("other", "true");
            is_live_open = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getProfileData(access_token);
                }
            }, 2000);
        }else{
            Log.e("other", "false");
        }

        LogedInUserProfileDetail.isProfileViewPgrFragmnt = false;
        if (isEditedProfile) {
            isEditedProfile = false;
            getProfileData(access_token);
        }

        mainActivity.hideshowFlaotingMenu(0);


    }

    @Override
    public void onDestroy() {
        // Restores the bottom bar and floating button that other screens expect once this one is
        // gone.
        super.onDestroy();
        ComanMethods.Visiblebottomandfloat(getActivity());
    }

    @Override
    public void onDestroyView() {

        // Cancelling the timer stops ticks from writing to the old view. Passing true undoes the
        // false sent to the feed video states by checkMintdetailVideoPlay.
        super.onDestroyView();
        LogedInUserProfileDetail.isProfileViewPgrFragmnt = true;

        if (timer != null)
            timer.cancel();


        if (coachTipPopUp != null)
            coachTipPopUp.dismissDialog();

        if (Home_SingleColumnMintsList.videoState != null)
            Home_SingleColumnMintsList.videoState.VideoState(true);
        if (SingleColumnMintsList.videoState != null)
            SingleColumnMintsList.videoState.VideoState(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        // Becoming visible calls onResume directly and then reloads. access_token is null until
        // onCreateView runs, and that skips the extra load.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onResume();
            if (access_token != null)
                getProfileData(access_token);

        } else {
            Log.d("Profile_onResume", "else condition Profile_onResume");
        }
    }


    /**
     * Each feed list's video-state callback is optional and is called only when set.
     */
    private void checkMintdetailVideoPlay() {

        if (Home_SingleColumnMintsList.videoState != null)
            Home_SingleColumnMintsList.videoState.VideoState(false);
        if (SingleColumnMintsList.videoState != null)
            SingleColumnMintsList.videoState.VideoState(false);
    }



    /**
     * The suffix is split into its digits and the rest. For example "12th" gives "12" for the
     * number and "th" for the suffix, and "1 day 2" gives "12" and " day ". The streak number
     * shown comes from these digits, while streak_days decides only whether the coloured or grey
     * badge is shown.
     */
    private void bottomBarLogic(String is_user_in_streak, String is_user_uplift, String total_medals, String uplift_score, String tag, String streak_days) {

        // the suffix is split into its digits and the remaining text
        String fullSuffix = tag.trim();
        String streakSuffix = "",textOnly = "";
        for (int i = 0; i < fullSuffix.length(); i++)
        {

            char c = fullSuffix.charAt(i);
            if (Character.isDigit(c))
            {
                streakSuffix += c;
            }
            else
                textOnly+=c;
        }

        // streak_days must be a whole number. One or more shows the coloured streak badge with the
        // split digits and text; 0 or less shows the grey one.
        if (Integer.parseInt(streak_days) >= 1) {

            linColorStrak.setVisibility(View.VISIBLE);
            linNoColorStrak.setVisibility(View.GONE);
            SpannableString content = new SpannableString(streakSuffix);
            textStreak.setText(content);
            textSuffix.setText(textOnly);
        } else {
            linColorStrak.setVisibility(View.GONE);
            linNoColorStrak.setVisibility(View.VISIBLE);
        }
        // Only "yes", ignoring case, shows the coloured uplift badge with uplift_score. Anything
        // else shows the grey badge.
        if (is_user_uplift.equalsIgnoreCase("yes")) {
            linColorUplift.setVisibility(View.VISIBLE);
            linNoColorUplift.setVisibility(View.GONE);
            textuplift.setText(uplift_score);

        } else {
            linColorUplift.setVisibility(View.GONE);
            linNoColorUplift.setVisibility(View.VISIBLE);
        }
        // total_medals must be a whole number. A value above 0 shows the coloured medal badge with
        // that count.
        if (Integer.parseInt(total_medals) > 0) {
            linColorMedal.setVisibility(View.VISIBLE);
            linNoColorMedal.setVisibility(View.GONE);
            textmedal.setText(total_medals);
        } else {
            linColorMedal.setVisibility(View.GONE);
            linNoColorMedal.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Provides the five pages in the same order as the tabs. FragmentPagerAdapter calls getItem
     * only when a page is not already in the child fragment manager, so other_userid is read once
     * for each page.
     */
    public class MainAdapter extends FragmentPagerAdapter {
        Context mContext;

        public MainAdapter(FragmentManager mgr, Context context) {
            super(mgr);
            mContext = context;
        }

        @Override
        public int getCount() {
            return (5);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {

                case 0:
                    // Passing profileRefresh, which is this fragment, lets the mints page trigger
                    // profRefresh.
                    return OtherUserProfileMints.newInstance(other_userid,profileRefresh);

                case 1:

                    return BioFragmentCopy.newInstance(null,other_userid);

                case 2:

                    return Profile_Stats.newInstance(other_userid);

                case 3:

                    return OtherUserFollowersFragment.newInstance(other_userid);
                case 4:
                    // The showroom page gets the tab's live count TextView rather than a number.
                    return OtherUserShowroomFragment.newInstance(tabshowroomCount, other_userid);


            }

            // Any position outside 0-4 gives no page.
            return null;

        }

    }

    @Override
    public void profRefresh() {
        getProfileData(access_token);
    }

    /**
     * Finds the visible page by the tag FragmentPagerAdapter gives its pages, "android:switcher:"
     * plus pager id plus item id. With the default getItemId the item id is the position, so page
     * 2 of a pager with id 42 is "android:switcher:42:2". Every page must extend
     * FragmentPagerFragment, or the cast throws.
     */
    private static class CurrentFragmentImpl implements CurrentFragment {

        private final ViewPager mViewPager;
        private final FragmentManager mFragmentManager;
        private final MainAdapter mAdapter;

        CurrentFragmentImpl(ViewPager viewPager, FragmentManager fragmentManager) {
            mViewPager = viewPager;
            mFragmentManager = fragmentManager;
            // The adapter is read when this object is built, so it must already be set on the
            // pager, as it is in onCreateView.
            mAdapter = (MainAdapter) viewPager.getAdapter();
        }

        @Override
        public FragmentPagerFragment currentFragment() {
            final int position = mViewPager.getCurrentItem();
            // Guards against an index the adapter does not cover, returning null as the scroll
            // callbacks expect.
            if (position < 0 || position >= mAdapter.getCount()) {
                return null;
            }

            // here we access current fragment by it's tag
            final String tag = makeFragmentName(mViewPager.getId(), mAdapter.getItemId(position));
            final Fragment fragment = mFragmentManager.findFragmentByTag(tag);
            return fragment != null
                    ? (FragmentPagerFragment) fragment
                    : null;
        }

        private static String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }
    }

    private interface CurrentFragment {
        FragmentPagerFragment currentFragment();
    }

    @Override
    public void onPause() {

        // Closes all four coach-tip popups so none stays open over another screen.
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
     * The dialog is shown first so its views exist, then each row is shown or hidden. Settings
     * appears only on one's own profile and logout stays hidden. Then exactly one of three block
     * setups applies: admin block/unblock, nothing for an admin profile, or user block and report
     * for other users.
     */
    private void showPopup(final Activity context, final Dialog mDialog) {

        mDialog.show();
        RelativeLayout popLayout = (RelativeLayout) mDialog.findViewById(R.id.layout_popup);
        RelativeLayout rela = (RelativeLayout) mDialog.findViewById(R.id.rela);
        TextView txt_logout = (TextView) mDialog.findViewById(R.id.txt_logout);
        TextView txt_setting = (TextView) mDialog.findViewById(R.id.txt_setting);

        TextView txt_block = (TextView) mDialog.findViewById(R.id.txt_block);

        TextView useBlock = (TextView) mDialog.findViewById(R.id.userBlock);
        TextView userReport = (TextView) mDialog.findViewById(R.id.userReport);

        View line_one = mDialog.findViewById(R.id.view_one);
        View line_two = mDialog.findViewById(R.id.view_two);
        View line_three = mDialog.findViewById(R.id.view_three);
        View line_four = mDialog.findViewById(R.id.view_four);

        line_one.setVisibility(View.GONE);
        txt_block.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        txt_setting.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        txt_logout.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        useBlock.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        userReport.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
/**
 ==========================================================================================
 *                                          Settings Pop Up
 ==========================================================================================
 */


        if (!other_userid.equalsIgnoreCase(SharedPreferencesData.getUserId(getActivity()))) {
            txt_setting.setVisibility(View.GONE);
            txt_logout.setVisibility(View.GONE);
            line_two.setVisibility(View.GONE);

        } else {
            line_two.setVisibility(View.GONE);
            txt_setting.setVisibility(View.VISIBLE);
            txt_logout.setVisibility(View.GONE);


        }

        // Applies only when the viewer is an admin and the profile's is_admin is "no". A null
        // is_admin, meaning the key was absent, falls through to the last case.
        if(SharedPreferencesData.getAdminStatus(getActivity()).equalsIgnoreCase("yes") && "no".equalsIgnoreCase(is_admin)) {
            txt_block.setVisibility(View.VISIBLE);
            useBlock.setVisibility(View.GONE);
            userReport.setVisibility(View.GONE);
            line_three.setVisibility(View.GONE);
            line_four.setVisibility(View.GONE);


            // "Active" or no status offers blocking and any other status offers unblocking. The
            // click handler below uses the same test.
            if (user_status == null || user_status.equalsIgnoreCase("Active")) {
                txt_block.setText("Block User");

            } else {
                txt_block.setText("Unblock User");
            }



        }else if("yes".equalsIgnoreCase(is_admin)) {
            txt_block.setVisibility(View.GONE);
            useBlock.setVisibility(View.GONE);
            userReport.setVisibility(View.GONE);
            line_three.setVisibility(View.GONE);
            line_four.setVisibility(View.GONE);

        }else {
            txt_block.setVisibility(View.GONE);
            if (!other_userid.equalsIgnoreCase(SharedPreferencesData.getUserId(getActivity()))) {
                useBlock.setVisibility(View.VISIBLE);
                userReport.setVisibility(View.VISIBLE);
                line_three.setVisibility(View.VISIBLE);
                line_four.setVisibility(View.GONE);
            }else {
                useBlock.setVisibility(View.GONE);
                userReport.setVisibility(View.GONE);
                line_three.setVisibility(View.GONE);
                line_four.setVisibility(View.GONE);
            }
        }


        // One confirmation dialog is shared by logout, block and unblock. Each tap sets new texts
        // and replaces the yes and keep listeners before use.
        final CancelDialogAddMint mSureLogoutDialog = new CancelDialogAddMint(getActivity());

        /**
         * On click of logout, displays the 'Continue to Logout' popup.
         */
        txt_logout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                mSureLogoutDialog.displayDialog();
                mSureLogoutDialog.edit_list_title.setText("Continue to Logout");
                mSureLogoutDialog.edit_list_subtitle.setVisibility(View.GONE);
                mSureLogoutDialog.keep.setText("No");
                mSureLogoutDialog.yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        event.clearData();
                    }
                });
                mSureLogoutDialog.keep.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mSureLogoutDialog.dissmisDialog();
                    }
                });
            }
        });

        txt_setting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens settings and then closes the popup.
                ComanMethods.gotoSettings(getActivity(), "Settings");
                mDialog.dismiss();
            }
        });

        txt_block.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The popup closes first. Then the same test as the label picks block or unblock,
                // so the action always matches the text the admin tapped.
                mDialog.dismiss();

                if (user_status == null || user_status.equalsIgnoreCase("Active")) {

                    mSureLogoutDialog.displayDialog();
                    mSureLogoutDialog.edit_list_title.setText("Block this Member From Uplift?");
                    mSureLogoutDialog.edit_list_subtitle.setVisibility(View.VISIBLE);
                    mSureLogoutDialog.edit_list_subtitle.setText(getActivity().getResources().getString(R.string.User_Block));
                    mSureLogoutDialog.keep.setText("CANCEL");
                    mSureLogoutDialog.yes.setText("BLOCK");
                    mSureLogoutDialog.yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            mSureLogoutDialog.dissmisDialog();

                            // Sends the admin block request. Its "Block" reply updates
                            // user_status, shows the server message and reloads the profile.
                            adminBlockUserApi();

                        }
                    });
                    mSureLogoutDialog.keep.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            mSureLogoutDialog.dissmisDialog();

                        }
                    });
                } else {

                    mSureLogoutDialog.displayDialog();
                    mSureLogoutDialog.edit_list_title.setText("Are you sure to Unblock this user?");
                    mSureLogoutDialog.edit_list_subtitle.setVisibility(View.GONE);
                    mSureLogoutDialog.keep.setText("CANCEL");
                    mSureLogoutDialog.yes.setText("UNBLOCK");
                    mSureLogoutDialog.yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            mSureLogoutDialog.dissmisDialog();

                            // Sends the unblock request. Its "UnBlock" reply sets "Active" on a
                            // matching message and reloads the profile.
                            adminUnBlockUserApi();

                        }
                    });
                    mSureLogoutDialog.keep.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            mSureLogoutDialog.dissmisDialog();

                        }
                    });


                }


            }
        });

        useBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mDialog.dismiss();
                // The dialog is stored in the field because the "UserBlock" reply reuses it to
                // show the "blocked" confirmation.
                blockReportDialog = new BlockReportDialog(getActivity());
                blockReportDialog.showDialog("block", full_name);
                blockReportDialog.getBinding().blockCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        blockReportDialog.dismiss();
                    }
                });
                blockReportDialog.getBinding().blockOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        blockReportDialog.dismiss();
                        HashMap<String, String> block = new HashMap<String, String>();
                        block.put("user_id", SharedPreferencesData.getUserId(getActivity()));
                        // The block is sent from the logged-in user to the profile's user_id from
                        // the last reply.
                        block.put("other_user_id", user_id);
                        otherUserBlockApi(block);
                    }
                });
            }
        });

        userReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mDialog.dismiss();
                blockReportDialog = new BlockReportDialog(getActivity());
                // Opens the report variant for the same user as the block dialog.
                blockReportDialog.showDialog("report", full_name);
                blockReportDialog.getBinding().reportTabUnfollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

                blockReportDialog.getBinding().reportCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        blockReportDialog.dismiss();
                    }
                });
                blockReportDialog.getBinding().reportConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The report goes out with an empty reason. userReportApiCall shows
                        // success at once, since response() has no branch for the "UserReport"
                        // reply.
                        blockReportDialog.dismiss();
                        HashMap<String, String> reportReq = new HashMap<String, String>();
                        reportReq.put("user_id", SharedPreferencesData.getUserId(getActivity()));
                        reportReq.put("other_user_id", user_id);
                        reportReq.put("reason", "");
                        userReportApiCall(reportReq);
                    }
                });

            }
        });


        /* Popup Dialog Box when touching outside the Window */
        popLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        // Taps on the dialog's background layouts close the popup without any action.
        rela.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }


    /**
     * Sends a PUT with the access token and profile id. The "Block" code routes the reply to
     * response().
     */
    private void adminBlockUserApi() {

        layoutProgress.setVisibility(View.VISIBLE);
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("access_token", AppCommon.getAccessToken(getActivity()));
        parameters.put("user_id", user_id);
        requestHandler.putRequestWithHeader("https://api.service.example/auth/admin-user-block", parameters, "Block", getActivity(), responseHandler, 0);


    }

    /**
     * The mirror of adminBlockUserApi, using the "UnBlock" code.
     */
    private void adminUnBlockUserApi() {

        layoutProgress.setVisibility(View.VISIBLE);
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("access_token", AppCommon.getAccessToken(getActivity()));
        parameters.put("user_id", user_id);
        requestHandler.putRequestWithHeader("https://api.service.example/auth/admin-user-unblock", parameters, "UnBlock", getActivity(), responseHandler, 0);


    }

    /**
     * Sends a POST with the map built in showPopup. The "UserBlock" reply shows the blocked dialog
     * and reloads.
     */
    private void otherUserBlockApi(HashMap<String, String> user_block) {
        layoutProgress.setVisibility(View.VISIBLE);
        requestHandler.postRequestWithHeader("https://api.service.example/auth/profile-block", user_block, "UserBlock", getActivity(), responseHandler, 0);

    }

    private void userReportApiCall(HashMap<String, String> userReport) {
        // The toast appears before the request is sent and does not depend on its result.
        Toast.makeText(getActivity(), "User Reported Successfully", Toast.LENGTH_SHORT).show();
        requestHandler.postRequestWithHeader("https://api.service.example/auth/profile-report", userReport, "UserReport", getActivity(), responseHandler, 0);

    }

    private void checkdensity() {

        // Sets the level strip's left margin, in raw pixels, by screen density: at least 4 leaves
        // it unchanged, 3 up to 4 gives 90, 2.5 up to 3 gives 130, 2 up to 2.5 leaves it
        // unchanged, 1.5 up to 2 gives 109, and below 1.5 leaves it unchanged. For example,
        // density 2.75 gets 130. The params are edited in place and applied again.
        float density = getActivity().getResources().getDisplayMetrics().density;
        ViewGroup.MarginLayoutParams newlayout = (ViewGroup.MarginLayoutParams) level_strip_rela.getLayoutParams();

        double densityDpi = density;
        if (densityDpi >= 4) {
        } else if (densityDpi >= 3) {
            newlayout.leftMargin = 90;
            level_strip_rela.setLayoutParams(newlayout);
        } else if (densityDpi >= 2.5) {
            newlayout.leftMargin = 130;
            level_strip_rela.setLayoutParams(newlayout);
        } else if (densityDpi >= 2) {
        } else if (densityDpi >= 1.5) {
            newlayout.leftMargin = 109;
            level_strip_rela.setLayoutParams(newlayout);
        }

    }

    private void checkLivedensity(final String streamid, final String roomid,final String username,final String image) {

        // Same approach for the live badge: 3 up to 4 gives 615, 2.7 up to 3 gives 613, 2.5 up to
        // 2.7 gives 610, 2 up to 2.5 gives 412, and at least 4 or below 2 leaves it unchanged.
        float density = getActivity().getResources().getDisplayMetrics().density;
        ViewGroup.MarginLayoutParams newlayout = (ViewGroup.MarginLayoutParams) live_rela.getLayoutParams();
        Log.e("density","--->"+density);
        double densityDpi = density;
        if (densityDpi >= 4) {
        }else if (densityDpi >= 3) {
            newlayout.leftMargin = 615;
            live_rela.setLayoutParams(newlayout);
        }else if (densityDpi >= 2.7) {
            newlayout.leftMargin = 613;
            live_rela.setLayoutParams(newlayout);
        }else if (densityDpi >= 2.5) {
            newlayout.leftMargin = 610;
            live_rela.setLayoutParams(newlayout);
        }else if (densityDpi >= 2) {
            newlayout.leftMargin = 412;
            live_rela.setLayoutParams(newlayout);
        }

        // Each successful reply binds a new listener with that reply's ids. The tap needs both ids
        // non-empty and ignores repeats for 3000 ms. It also sets is_live_open, so onResume
        // reloads the profile after the player closes.
        live_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!streamid.isEmpty() && !roomid.isEmpty()) {
                    if(!is_liveclicked) {
                        is_liveclicked = true;
                        is_live_open = true;
                        Intent mIntent = new Intent(getActivity(), PlayerView.class);
                        mIntent.putExtra("streamid", streamid);
                        mIntent.putExtra("roomid", roomid);
                        mIntent.putExtra("username", username);
                        mIntent.putExtra("image", image);
                        startActivity(mIntent);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                is_liveclicked = false;
                            }
                        }, 3000);
                    }
                }
            }
        });

    }

}
