/*
 * Runs the app's main screen: five ViewPager2 pages switched only by a custom TabLayout, an
 * overlay container (framMain) whose detail fragments sit on the fragment back stack, a floating
 * action menu and a bottom tab card. routeIntent and deeplink_navigation turn launch intents,
 * Branch links, notification extras and a stored pending item into a tab choice plus an overlay
 * screen. Each connectivity broadcast opens a per-user WebSocket whose messages become
 * gamification popups, gated by ComanMethods.isOpenCongrtulationPop. HTTP calls carry a string tag
 * and all return to response(), which branches on it and saves results to preferences that tab and
 * menu handlers read later.
 */
package com.brimeria;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.collection.SparseArrayCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.iid.FirebaseInstanceId;
import com.brimeria.RequestPermissions.MarshMallowPermission;
import com.brimeria.activity_tab.you_model_data.DirectPoint;
import com.brimeria.activity_tab.you_model_data.IndirectPoint;
import com.brimeria.add_mint_showroom.Mint;
import com.brimeria.add_mint_showroom.Upload_Mint;
import com.brimeria.add_mint_showroom.create_showroom.AddEditShowroom;
import com.brimeria.coaching_tips.CochingTipUpdateValue;
import com.brimeria.complimint.ComplimintPopup;
import com.brimeria.database.MintShowDB;
import com.brimeria.dialogs.GuestAccessDialog;
import com.brimeria.downloader.dataprovider.MyDataBuild;
import com.brimeria.gamification_pop.DailySnapShotEmptyPopoup;
import com.brimeria.gamification_pop.DailySnapShotWithPoints;
import com.brimeria.gamification_pop.LevelAchievePopup;
import com.brimeria.gamification_pop.LevelReachPopup;
import com.brimeria.gamification_pop.MintStreak_Loss_PopUp;
import com.brimeria.gamification_pop.MintStricPopUp;
import com.brimeria.gamification_pop.OpenLevelStage;
import com.brimeria.gamification_pop.PointThresoldDialog;
import com.brimeria.gamification_pop.ShowReportPopup;
import com.brimeria.gamification_pop.StagePopup;
import com.brimeria.gamification_pop.UpliftZone_Popup;
import com.brimeria.gamification_pop.Uplift_Score_PopUp;
import com.brimeria.gamification_pop.music.MintShowPlayer;
import com.brimeria.global_search.new_search.NewSearchFeature;
import com.brimeria.interfaces.MediaPermission;
import com.brimeria.interfaces.MuteDialogs;
import com.brimeria.interfaces.OnhandleListener;
import com.brimeria.livestream.main.PlayerView;
import com.brimeria.livestream.main.PresenterView;
import com.brimeria.mints.DoubleColumnMintsList;
import com.brimeria.mints.Home_SingleColumnMintsList;
import com.brimeria.mints.SingleColumnMintsList;
import com.brimeria.mints.firstmint.FirstMint;
import com.brimeria.multi_media_picker.activity.Gallery;
import com.brimeria.onborading.new_onboarding.OnBordingSlidingMainActivity;
import com.brimeria.profile.tools.ScrollableFragmentListener;
import com.brimeria.profile.tools.ScrollableListener;
import com.brimeria.settings.views.SettingFragment;
import com.brimeria.showrooms.MemberListShowroomDetail;
import com.brimeria.showrooms.ShowRoomDoubleMints;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.DeniedPermisionDialog;
import com.brimeria.utils.ForceLogout;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.utils.UpdatePopupEvent;
import com.brimeria.version_update.PopUpUtils;
import com.brimeria.view_modals.UpliftViewModals;
import com.brimeria.web_apis.HttpUrls;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.intercom.android.sdk.Intercom;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.java_websocket.WebSocket;
import org.java_websocket.client.DefaultSSLWebSocketClientFactory;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the response handler for every request it sends, the media-permission and mute
 * callbacks handed to other screens through static fields, and OpenLevelStage so level popups can
 * call back into openlevelstage.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, ScrollableFragmentListener, MintShowResponseHandler, OnhandleListener, OpenLevelStage, MediaPermission, MuteDialogs {

    /**
     * Set to this in onCreate so popups or pages without a reference to the activity can call
     * muteDialog; it holds whichever instance was created last.
     */
    public static MuteDialogs muteDialogs;
    MainAdapter adapter;
    public static final String CONSTANT_TAG = "MintDetail";
    public static final String DBFlag = "ADDMINT";
    /**
     * Assigned from the layout in onCreate; the static showFloatingMenu checks it for null, so a
     * call made before any onCreate does nothing.
     */
    public static FloatingActionMenu menu_add;
    /**
     * Set to this in onCreate and also passed to MainAdapter and gotoCreateShowRoom, so their
     * screens route storage and camera requests through mediapermission here.
     */
    public static MediaPermission mediaPermission;
    public TabLayout tabLayout;
    /**
     * Written with the selected tab's position on every onTabSelected; 0 is home and 4 is profile,
     * matching the order the tabs are added in onCreate.
     */
    public static int activeMainPage;
    /**
     * Local broadcast action; mMessageReceiver listens for it and plays
     * ComanMethods.pointAnimation on textViewAnim whenever any sender broadcasts it.
     */
    public static final String pointAnimationEvent = "point-animation-event";
    /**
     * Keyed by the position each fragment reports in onFragmentAttached; a second attach at the
     * same position replaces the first, and onFragmentDetached removes the key. Being static, it
     * is shared by all instances.
     */
    public static SparseArrayCompat<ScrollableListener> mScrollableListenerArrays = new SparseArrayCompat<>();
    public static boolean is_upload_call = false;
    public static boolean ismintdetailopenfromhome = false;
    public TextView notificationcount;
    /**
     * Refreshed on every back stack change to the fragment shown in framMain, or null;
     * checkPrivateShowTag casts it to read the open showroom's tag, id and access flags.
     */
    Fragment currentFragment;

    ViewPager2 viewPager;
    /**
     * Set true when a socket message carries level or stage data; openlevelstage consumes it once
     * and clears it, so a second call without new data shows nothing.
     */
    boolean isget_levelandstage;
    /**
     * Last level, score, stage and stage name parsed from a socket message; LevelCompleted and
     * stage_summary store the level name here, level_stage_summary the plain Level value.
     */
    String s_level, s_score, s_stage, s_stage_name;
    OpenLevelStage openLevelStage;
    /**
     * True from onPause to the next onResume and after onDestroy; while true, incoming socket
     * messages are ignored entirely rather than queued.
     */
    boolean inBackgound = false;
    private RelativeLayout relativeMenus;
    private TextView sound_txt, showroom_txt, postmint_txt, live_txt;
    private ImageView float_un_mute, floatlive, floatAddShowroom, floatAddMint;
    private FloatingActionButton floatInviteUser;
    private Animation animShow, animHide;
    /**
     * Request code for the upload screen started by the menu and the coach-tip button;
     * onActivityResult acts only on RC_APP_UPDATE, so results under this code go no further than
     * the superclass call.
     */
    private final int upload_tag = 100;
    MintShowDB mMintShowDB;
    ComanMethods mComanMethods;
    /**
     * Set by routeIntent when the launch came from a complimint link; the next onBackPressed
     * clears it and finishes this activity instead of navigating.
     */
    private boolean comingfromCommentAdapter = false;
    private FragmentManager fragmentManager;
    /**
     * Overlay container above the pager; detail fragments are added here, and removeFragment and
     * setTab clear its views.
     */
    private FrameLayout framMain;
    /**
     * True after floatShowAnimation, every menu toggle and the delayed restore in onResume; false
     * after floatHideAnimation. getFloatHidenStatus returns it as is.
     */
    private boolean flaotStateHide = true;
    /**
     * History of selected tab positions used by the hardware back key; pushToStack caps it at five
     * entries, dropping the oldest.
     */
    private final Stack<Integer> backStack = new Stack<>();
    /**
     * Filled from the Branch session parameters in onStart; "0" relaunches this activity toward a
     * mint, "1" opens a showroom. Both fields keep their last value when a session lacks the key.
     */
    private String deeplink_type = "";
    private String feed_id = "";
    private String access_token;
    public static boolean is_text_youtube_upload = false;
    public static boolean is_media_uploading = false;
    public static boolean is_mint_uploading = false;
    /**
     * Set to 1 when routeIntent opens a mint from a relaunch link or handles the stored pending
     * item.
     */
    int deep_link;
    /**
     * Records which flow asked for media access ("showroom", "bio", "comments") so the permission
     * callbacks and launchers know which screen to open once access is granted.
     */
    String media_permission_from = "";
    SharedPreferences prefs;
    TextView tip_txt;
    TextView try_it;
    RelativeLayout coachtip_existuser;
    String fcm_token;
    /**
     * The live notification socket. Each online broadcast replaces it through
     * GetnewUpliftNotification; offline broadcasts close it and onDestroy sets it to null, which
     * makes a still-connecting socket close itself in onOpen.
     */
    public WebSocketClient UpliftmWebSocketClient;
    private MintStricPopUp mMintStricPopUp;
    Uplift_Score_PopUp mUplift_score_popUp;
    /**
     * Guards the status-0/2 branch in onTabUnselected so that branch starts forceLogoutThread at
     * most once. The deactivation branch uses iscalled for the same purpose.
     */
    private boolean threadSafe = true;
    /**
     * Built once in onCreate around a ForceLogout runnable and started from onTabUnselected; the
     * iscalled and threadSafe flags gate each start call.
     */
    private Thread forceLogoutThread;
    /**
     * Text before the first colon of the last socket message; upliftScore holds the rest. For
     * "FirstUplift: 12" they become "FirstUplift" and "12". A message without a colon leaves both
     * at their earlier values.
     */
    private String upliftMsg;
    private String upliftScore;
    //gamefication pop menues
    LevelAchievePopup mlevelAchievePopup;
    /**
     * These popups, like the other gamification popup fields, are created once in onCreate and
     * reused; dissAllDialogs dismisses them on pause and destroy, and muteDialog mutes them.
     */
    LevelReachPopup mlevelReachPopup;
    StagePopup mstagePopup;
    PointThresoldDialog mpointThresoldDialog;
    UpliftZone_Popup mupliftZone_popup;
    private DailySnapShotEmptyPopoup mDailySnapShotEmptyPopoup;
    private DailySnapShotWithPoints mDailySnapShotWithPoints;
    /**
     * Welcome coach overlay; WelcomePopup shows it when the stored welcome value is "0", and the
     * back key or the got-it button hide it and store "1".
     */
    RelativeLayout welcomepage_rela;
    /**
     * Activity-scoped ViewModel shared with the pager fragments through MainAdapter; its
     * notification-visibility LiveData drives the badge on the activity tab.
     */
    UpliftViewModals upliftViewModals;
    /**
     * Set when the user cancels the immediate update flow; onResume then stops starting update
     * checks for the rest of this instance's life.
     */
    private boolean is_update_canceled = false;
    private AppUpdateManager appUpdateManager;
    /**
     * Request code passed to startUpdateFlowForResult so onActivityResult can tell update results
     * apart from others.
     */
    private static final int RC_APP_UPDATE = 800;
    /**
     * Registered in onCreate for pointAnimationEvent and unregistered in onDestroy, so it stays
     * active while the activity is paused or stopped.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ComanMethods.pointAnimation(textViewAnim, MainActivity.this);
        }
    };
    /**
     * Target of the point animation; it gets the game typeface in onCreate, before the receiver is
     * registered.
     */
    TextView textViewAnim;

    /**
     * Launched when a request under code 2 is denied, to ask for media images; a grant then chains
     * to the video launcher through videoStorageCall, a denial shows the denied-permission dialog.
     * Launchers must be registered before the activity starts, hence the field initializer.
     */
    private final ActivityResultLauncher<String> request_permissions_launcher_image_storage = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
        if (isGranted) {
            videoStorageCall();
        } else {
            new DeniedPermisionDialog(MainActivity.this).displayMsg("External Storage");
        }
    });

    MintShowRequestHandler requestHandler;
    /**
     * Always this activity, set in onCreate; every request passes it, and the tag string given
     * with each request picks the branch in response().
     */
    MintShowResponseHandler responseHandler;

    /**
     * -1 means the next tab selection is pushed onto backStack; onKeyDown sets 0 before selecting
     * the popped tab so that selection is not pushed back. onTabSelected resets it to -1 each
     * time.
     */
    int tabFlg = -1;
    /**
     * Set the first time a deactivation flag of 1 is seen, so that branch starts forceLogoutThread
     * at most once.
     */
    boolean iscalled = false;
    /**
     * Set when the offline banner is shown; the next online broadcast clears it and shows the
     * back-online banner for three seconds, once.
     */
    boolean show_status = false;
    /**
     * True when the overlay on top is a showroom list, recomputed on each back stack change; the
     * add-mint and live buttons then tag the new post with that showroom.
     */
    boolean isShowroomOpened = false;
    TextView online_status_txt;
    RelativeLayout online_status_rela;
    /**
     * Static so setBottomMainTabVisiblity can reach it without an instance; each onCreate assigns
     * it again.
     */
    private static CardView card_view;
    /**
     * Animate card_view's height between the tab-bar height dimension and 0 over 350 ms with a
     * linear interpolator; both are built in onCreate.
     */
    ValueAnimator slideBottomShowAnimator, slideBottomHideAnimator;
    MixPanelEvents event;
    /**
     * True after showhidebottomtabs is given VISIBLE, false after GONE; getbottomhidenstate
     * returns it as is.
     */
    private boolean bottomStateHide = true;

    public MainActivity() {

    }

    /**
     * Result of the media-video request. On grant it continues the flow named in
     * media_permission_from; for flows other than showroom and comments it asks for camera, then
     * recording, one per result, and only with both held opens the camera for "bio".
     */
    private final ActivityResultLauncher<String> request_permissions_launcher_video_storage = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
        if (isGranted) {
            if (media_permission_from.equalsIgnoreCase("showroom")) {
                Intent i = new Intent(MainActivity.this, Gallery.class);
                i.putExtra("from", "addshow");
                i.putExtra("mode", 2);
                startActivity(i);
            } else if (media_permission_from.equalsIgnoreCase("comments")) {
                Intent i = new Intent(MainActivity.this, Gallery.class);
                i.putExtra("from", "comments");
                i.putExtra("mode", 2);
                startActivity(i);

            } else {
                // The lambda runs only when a result arrives, after onCreate has assigned
                // marshMallowPermission, so the field is set by then.
                if (!this.marshMallowPermission.checkPermissionForCamera()) {
                    this.marshMallowPermission.requestPermissionForCamera();
                } else if (!this.marshMallowPermission.checkPermissionForRecord()) {
                    this.marshMallowPermission.requestPermissionForRecord();
                } else {
                    if (media_permission_from.equalsIgnoreCase("bio")) {
                        Intent intent = new Intent(MainActivity.this, Mint.class);
                        intent.putExtra("video_camera", "camera");
                        intent.putExtra("COMING_FROM", "bio_edit");
                        intent.putExtra("is_front", false);
                        // NO_HISTORY removes the camera screen from the back stack as soon as the
                        // user leaves it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            }

        } else {
            new DeniedPermisionDialog(MainActivity.this).displayMsg("External Storage");

        }
    });

    /**
     * Registered in onResume and unregistered in onPause, with RECEIVER_NOT_EXPORTED. Any
     * broadcast carrying extras triggers a popup-feed refresh when notifySocketConnection reports
     * a connection.
     */
    private BroadcastReceiver gifDownloaderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                extras.getString("com.example.sample.myapplication.extra.message");
                extras.getString("com.example.sample.myapplication.action.TYPE");
                if (MyDataBuild.getInstance().notifySocketConnection(MainActivity.this)) {
                    refreshUpliftAPI();
                }
            }
        }
    };

    /**
     * Registers EventBus and the streak receiver on each start, paired with the unregistration in
     * onStop. With a stored access token it starts a Branch session for the intent's data; without
     * one it sends the user to onboarding and finishes.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("com.mintshow.noti"));
        access_token = AppCommon.getAccessToken(MainActivity.this);
        if (!access_token.isEmpty()) {
            // The listener fires later, once the session resolves; this activity is passed as the
            // activity argument.
            Branch.getInstance().initSession(new Branch.BranchReferralInitListener() {
                @Override
                public void onInitFinished(JSONObject referringParams, BranchError error) {

                    if (error == null) {
                        try {
                            // Read again because the callback runs after a delay; if the token is
                            // gone by then the user is sent to onboarding instead of a link
                            // target.
                            access_token = AppCommon.getAccessToken(MainActivity.this);
                            if (access_token.isEmpty()) {
                                startActivity(new Intent(MainActivity.this, OnBordingSlidingMainActivity.class).putExtra("from", "splash"));
                                finish();
                            } else {
                                if (referringParams.has("deeplink_type")) {
                                    deeplink_type = referringParams.getString("deeplink_type");
                                }
                                if (referringParams.has("feed_id")) {
                                    feed_id = referringParams.getString("feed_id");
                                }
                                // Type "0" relaunches this activity with spl_deeplink extras,
                                // which routeIntent turns into a mint detail; type "1" opens the
                                // showroom here. Any other value does nothing.
                                if (deeplink_type.equalsIgnoreCase("0")) {

                                    startActivity(new Intent(MainActivity.this, MainActivity.class).putExtra("from", "spl_deeplink").putExtra("deeplink_type", deeplink_type).putExtra("feed_id", feed_id));
                                    finish();

                                } else if (deeplink_type.equalsIgnoreCase("1")) {
                                    // Opens over the current screen without changing tabs.
                                    ComanMethods.gotoParticularShowroom(MainActivity.this, feed_id);
                                }

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }, this.getIntent().getData(), this);
        } else {
            // Onboarding is told it came from "splash" and this activity finishes, so back cannot
            // return to the tabs without a token.
            Intent i = new Intent(MainActivity.this, OnBordingSlidingMainActivity.class);
            i.putExtra("from", "splash");
            startActivity(i);
            finish();
        }


    }


    /**
     * setIntent is needed because routeIntent reads getIntent(). Without it the link from
     * the original launch intent would be handled again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Overlays go now: routeIntent's setTab(3) pops the back stack again and would take the screen it opens.
        if (intent.hasExtra("from")) getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        routeIntent();

    }

    /**
     * Chooses one target for the current intent in this order: a data URI goes to
     * deeplink_navigation, a "from" extra picks a notification, complimint, activity,
     * relaunch-link or Intercom route, and otherwise a stored pending item is opened. Called from
     * onCreate and onNewIntent; a null intent restarts this activity, or the splash screen when no
     * token is stored.
     */
    private void routeIntent() {
        // A pending item's flag, type and id are kept in preferences; "Y" means an item is waiting
        // to be opened.
        String pensingMnDetail = SharedPreferencesData.getPensingMnDetailTransection(MainActivity.this);
        access_token = AppCommon.getAccessToken(MainActivity.this);

        if (getIntent() != null) {
            if (getIntent().getData() != null) {
                deeplink_navigation();
            } else if (getIntent().hasExtra("from")) {
                // Share notifications are matched on title_key first, all others on title. Most
                // matches clear overlays, open the target and select tab 3 so the activity tab
                // sits beneath the opened screen.
                if (getIntent().getStringExtra("from").equalsIgnoreCase("notificationMintdetail")) {
                    String feed_id = getIntent().getStringExtra("feed_id");
                    String title = getIntent().getStringExtra("title");
                    String title_key = getIntent().getStringExtra("title_key");
                    if (title_key.equalsIgnoreCase("Showroom share")) {
                        // Clears existing overlays first so the opened showroom is the only screen
                        // on top of the tabs.
                        removeFragment(getSupportFragmentManager());
                        ComanMethods.gotoParticularShowroom(MainActivity.this, feed_id);
                        // Set before setTab(3) so the value is in place when tab 3 is selected.
                        CommanFun.notificationTabOpenTo = "activity";
                        setTab(3);
                    } else if (title_key.equalsIgnoreCase("Mint share")) {
                        removeFragment(getSupportFragmentManager());
                        ComanMethods.gotoMintDetail(null, MainActivity.this, "DeepLinking", feed_id, 0, upliftViewModals);
                        CommanFun.notificationTabOpenTo = "activity";
                        setTab(3);
                    } else if (title.equalsIgnoreCase("New Member")) {
                        removeFragment(getSupportFragmentManager());
                        ComanMethods.gotoProfile(feed_id, MainActivity.this);
                        CommanFun.notificationTabOpenTo = "activity";
                        setTab(3);
                    } else if (title.equalsIgnoreCase("Welcome To Your Mind Fitness Journey!")) {

                    } else if (title.equalsIgnoreCase("New Live Stream")) {
                        // Opens nothing yet; the MINTSTATUS response decides between the live
                        // player and the mint detail.
                        CheckLiveStreamStatus(feed_id);
                    } else if (title.equalsIgnoreCase("Showroom Request")) {
                        CommanFun.notificationTabOpenTo = "message";
                        setTab(3);
                    } else if (title.equalsIgnoreCase("You're Approved!")) {
                        CommanFun.notificationTabOpenTo = "activity";
                        setTab(3);
                    } else if (title.equalsIgnoreCase("Showroom Report")) {
                        CommanFun.notificationTabOpenTo = "activity";
                        setTab(3);
                    } else {
                        // "Uplift Score" lands here and opens nothing; any other title opens the
                        // mint detail for feed_id.
                        if (!title.equalsIgnoreCase("Uplift Score")) {
                            removeFragment(getSupportFragmentManager());
                            ComanMethods.gotoMintDetail(null, MainActivity.this, "DeepLinking", feed_id, 0, null);
                            CommanFun.notificationTabOpenTo = "activity";
                            setTab(3);
                        }
                    }

                } else if (getIntent().getStringExtra("from").equalsIgnoreCase("ComplimintAdapter")) {
                    comingfromCommentAdapter = true;
                    String type = getIntent().getStringExtra("type");
                    if (type.equalsIgnoreCase("@")) {
                        ComanMethods.gotoProfile(getIntent().getStringExtra("user_id"), MainActivity.this);
                    } else if (type.equalsIgnoreCase("#")) {
                        ComanMethods.gotoMintDetail(null, MainActivity.this, "HASHTAG_MINTS", getIntent().getStringExtra("hash_tag"), 0, null);
                    } else if (type.equalsIgnoreCase("*")) {


                    }
                } else if (getIntent().getStringExtra("from").equalsIgnoreCase("activityOpen")) {
                    // Category "23" also refreshes the streak-loss popup before the activity tab
                    // is selected.
                    if (getIntent().getStringExtra("category").equalsIgnoreCase("23")) {
                        AppCommon.getStreakLossPopUpUpdate(MainActivity.this);
                    }
                    CommanFun.notificationTabOpenTo = "activity";
                    setTab(3);
                } else if (getIntent().getStringExtra("from").equalsIgnoreCase("spl_deeplink")) {
                    String deeplink_type = getIntent().getStringExtra("deeplink_type");
                    String feed_id = getIntent().getStringExtra("feed_id");
                    if (deeplink_type.equalsIgnoreCase("0")) {
                        deep_link = 1;
                        ComanMethods.gotoMintDetail(null, MainActivity.this, "DeepLinking", feed_id, 0, upliftViewModals);
                    } else if (deeplink_type.equalsIgnoreCase("1")) {
                        ComanMethods.gotoParticularShowroom(MainActivity.this, feed_id);
                    }

                } else if (getIntent().getStringExtra("from").equalsIgnoreCase("Intercom")) {
                    // Opens the Intercom messenger over this screen.
                    Intercom.client().present();
                }
            } else if (pensingMnDetail.equalsIgnoreCase("Y")) {
                String pensingType = SharedPreferencesData.getPensingType(MainActivity.this);
                if (pensingType.equalsIgnoreCase("1")) {
                    ComanMethods.gotoParticularShowroom(MainActivity.this, SharedPreferencesData.getPensingMntId(MainActivity.this));
                    SharedPreferencesData.setPensingMnDetailTransection(MainActivity.this, "N");
                    SharedPreferencesData.setPensingMntId(MainActivity.this, "");
                } else if (pensingType.equalsIgnoreCase("0")) {
                    ComanMethods.gotoMintDetail(null, MainActivity.this, "DeepLinking", SharedPreferencesData.getPensingMntId(MainActivity.this), 0, upliftViewModals);
                    SharedPreferencesData.setPensingMnDetailTransection(MainActivity.this, "N");
                    SharedPreferencesData.setPensingMntId(MainActivity.this, "");
                }
                deep_link = 1;
            }
        } else {
            if (access_token.isEmpty()) {
                // CLEAR_TOP removes activities above the splash screen if it is already in the
                // task.
                startActivity(new Intent(MainActivity.this, SplashScreen.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            } else {
                // NEW_TASK with CLEAR_TASK replaces the whole task with a fresh instance of this
                // activity.
                Intent i = new Intent(MainActivity.this, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        }
    }

    /**
     * Builds the screen in a fixed order: services and popups, then views and tabs, then the pager
     * adapter before routeIntent, because setTab inside routing needs framMain, viewPager and
     * tabLayout. Listeners and startup requests (badge count, FCM login and migration, mint types,
     * account status, permissions) follow.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Registered here and again in each onResume after an unregister, so only one registration
        // is held at a time.
        registerNetworkBroadcastForNougat();
        ComanMethods.statusBarUpdate(getWindow(), MainActivity.this);
        event = new MixPanelEvents(this);
        mMintShowDB = new MintShowDB(MainActivity.this);
        upliftViewModals = new ViewModelProvider(this).get(UpliftViewModals.class);
        fcm_token = FirebaseInstanceId.getInstance().getToken();
        animShow = AnimationUtils.loadAnimation(this, R.anim.float_right);
        animHide = AnimationUtils.loadAnimation(this, R.anim.float_left);
        marshMallowPermission = new MarshMallowPermission(this);
        // The thread is only created here; the tab listener starts it when stored account status
        // calls for a forced logout.
        ForceLogout mForceLogout = new ForceLogout(MainActivity.this);
        forceLogoutThread = new Thread(mForceLogout);
        threadSafe = true;
        requestHandler = new MintShowRequestHandler();
        // Self references handed to request calls, the pager adapter and other screens; they must
        // be set before the adapter and the requests below use them.
        responseHandler = this;
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        openLevelStage = this;
        mediaPermission = this;
        muteDialogs = this;

        // On the first launch the stored value is not "1", so mute is switched on and "1" is
        // saved; later launches keep the user's own mute choice.
        String global_val = SharedPreferencesData.getStartingMuteValue(MainActivity.this);
        // set default value of mute to mute.
        if (!global_val.equalsIgnoreCase("1")) {
            SharedPreferencesData.setGlobalMute_Unmute(MainActivity.this, true);
            SharedPreferencesData.setStartingMuteValue(MainActivity.this, "1");
        }

        cochingTipObj = new CochingTipUpdateValue(MainActivity.this);
        mUplift_score_popUp = new Uplift_Score_PopUp();
        mDailySnapShotWithPoints = new DailySnapShotWithPoints();
        mDailySnapShotEmptyPopoup = new DailySnapShotEmptyPopoup();
        mMintStricPopUp = new MintStricPopUp();
        mupliftZone_popup = new UpliftZone_Popup();
        mpointThresoldDialog = new PointThresoldDialog();
        mlevelAchievePopup = new LevelAchievePopup();
        mlevelReachPopup = new LevelReachPopup();
        mstagePopup = new StagePopup();
        showReportPopup = new ShowReportPopup();
        // This receiver lives until onDestroy, unlike the streak receiver, which follows onStart
        // and onStop.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter(pointAnimationEvent));

        ComplimintPopup.isComplimintOpen = false;
        // Seeds the tab history with home, so backing out of tabs ends on tab 0.
        pushToStack(0);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        fragmentManager = getSupportFragmentManager();
        framMain = findViewById(R.id.framMain);
        // Draws the overlay container above the pager so detail fragments cover the tab pages.
        framMain.bringToFront();
        textViewAnim = findViewById(R.id.textViewAnim);
        textViewAnim.setTypeface(Common_fonts.getGameCuben(MainActivity.this));
        menu_add = findViewById(R.id.menu_add);


        relativeMenus = findViewById(R.id.relativeMenus);
        // The label group stays hidden until the floating menu is opened.
        relativeMenus.setVisibility(View.GONE);
        floatAddShowroom = findViewById(R.id.buttonAddShowroom);
        floatAddMint = findViewById(R.id.buttondAdMint);
        floatInviteUser = findViewById(R.id.buttondInviteuser);
        float_un_mute = findViewById(R.id.buttonmute_unmute);
        floatlive = findViewById(R.id.buttonlive);
        sound_txt = findViewById(R.id.sound_txt);
        showroom_txt = findViewById(R.id.showroom_txt);
        postmint_txt = findViewById(R.id.postmint_txt);
        live_txt = findViewById(R.id.live_txt);

        sound_txt.setTypeface(Common_fonts.getHelveticaNeueLTStdBold(MainActivity.this));
        showroom_txt.setTypeface(Common_fonts.getHelveticaNeueLTStdBold(MainActivity.this));
        postmint_txt.setTypeface(Common_fonts.getHelveticaNeueLTStdBold(MainActivity.this));
        live_txt.setTypeface(Common_fonts.getHelveticaNeueLTStdBold(MainActivity.this));

        card_view = findViewById(R.id.card_view);

        floatAddShowroom.setOnClickListener(this);
        floatAddMint.setOnClickListener(this);
        floatInviteUser.setOnClickListener(this);
        float_un_mute.setOnClickListener(this);
        floatlive.setOnClickListener(this);


        //Initializing the TabLayout
        tabLayout = findViewById(R.id.tab_layout);
        online_status_rela = findViewById(R.id.online_status_rela);
        online_status_txt = findViewById(R.id.online_status_txt);
        //Adding the tabs using addTab() method
        View tabOne_2 = LayoutInflater.from(MainActivity.this).inflate(R.layout.tabs1, null);
        // Tabs are added in the order home, discover, showroom, activity, profile; positions 0 to
        // 4 in setTab, onTabSelected and backStack refer to this order.
        TextView textHome = (TextView) tabOne_2.findViewById(R.id.textHome);
        textHome.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(MainActivity.this));
        TabLayout.Tab tabOne = tabLayout.newTab();
        tabOne.setCustomView(tabOne_2);
        tabLayout.addTab(tabOne);

        View tabDiscover_2 = LayoutInflater.from(MainActivity.this).inflate(R.layout.tabs2, null);
        TextView textDiscover = (TextView) tabDiscover_2.findViewById(R.id.textDiscover);
        textDiscover.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(MainActivity.this));
        TabLayout.Tab tabDiscover = tabLayout.newTab();
        tabDiscover.setCustomView(tabDiscover_2);
        tabLayout.addTab(tabDiscover);

        View tabShowroom_2 = LayoutInflater.from(MainActivity.this).inflate(R.layout.tabs3, null);
        TextView textShowroom = (TextView) tabShowroom_2.findViewById(R.id.textShowroom);
        textShowroom.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(MainActivity.this));
        TabLayout.Tab tabShowroom = tabLayout.newTab();
        tabShowroom.setCustomView(tabShowroom_2);
        tabLayout.addTab(tabShowroom);

        View tabActivity_2 = LayoutInflater.from(MainActivity.this).inflate(R.layout.tabs4, null);
        TextView textActivity = (TextView) tabActivity_2.findViewById(R.id.textActivity);
        // Unread badge on the activity tab, updated by the ACTIVITY_TAB_COUNT response and by the
        // ViewModel observer.
        notificationcount = (TextView) tabActivity_2.findViewById(R.id.notificatin);
        textActivity.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(MainActivity.this));
        notificationcount.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(MainActivity.this));
        TabLayout.Tab tabActivity = tabLayout.newTab();
        tabActivity.setCustomView(tabActivity_2);
        tabLayout.addTab(tabActivity);

        View tabProfile_2 = LayoutInflater.from(MainActivity.this).inflate(R.layout.tabs5, null);
        TextView textProfile = (TextView) tabProfile_2.findViewById(R.id.textProfile);
        textProfile.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(MainActivity.this));
        TabLayout.Tab tabProfile = tabLayout.newTab();
        tabProfile.setCustomView(tabProfile_2);
        tabLayout.addTab(tabProfile);


        viewPager = findViewById(R.id.viewpagerMain);
        adapter = new MainAdapter(getSupportFragmentManager(), getLifecycle(), MainActivity.this, mediaPermission, upliftViewModals);
        // Swipes are turned off so pages change only through tab selection; an offscreen limit of
        // 5 keeps all five pages alive.
        viewPager.setUserInputEnabled(false);
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(adapter);
        // Runs before the tab listener is attached below, so a tab chosen while routing at
        // creation does not run that listener.
        routeIntent();

        // Assigned here, before onStart registers it. A streak-days extra opens the streak popup
        // only when no congratulation popup is open, and marks one as open.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.hasExtra("com.mintshow.STREAKDAYS") && !ComanMethods.isOpenCongrtulationPop) {
                    ComanMethods.isOpenCongrtulationPop = true;
                    String streakCount = intent.getStringExtra("com.mintshow.STREAKDAYS");
                    mMintStricPopUp.showMintStricPopUp(MainActivity.this, streakCount, null);
                }
            }
        };
        // Each selection updates the home and profile flags, syncs the pager, pushes the position
        // onto backStack unless onKeyDown is driving it, and clears all overlays.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // currentTab and activeMainPage both hold the selected position for other screens.
                ComanMethods.currentTab = tab.getPosition();
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        CommanFun.isMainHomeTab = true;
                        CommanFun.ismainprofiletab = false;
                        break;
                    case 1:
                        CommanFun.isMainHomeTab = false;
                        CommanFun.ismainprofiletab = false;
                        break;
                    case 2:
                        CommanFun.isMainHomeTab = false;
                        CommanFun.ismainprofiletab = false;
                        break;
                    case 3:
                        CommanFun.isMainHomeTab = false;
                        CommanFun.ismainprofiletab = false;
                        break;
                    case 4:
                        CommanFun.isMainHomeTab = false;
                        CommanFun.ismainprofiletab = true;
                        break;
                }

                ComanMethods.Visiblebottomandfloat(MainActivity.this);

                activeMainPage = tab.getPosition();
                ComplimintPopup.isComplimintOpen = false;
                // The pager is moved here as well as in setTab, so a direct tab tap also switches
                // pages.
                viewPager.setCurrentItem(tab.getPosition());
                if (tabFlg == -1)
                    pushToStack(tab.getPosition());
                tabFlg = -1;
                // Any overlay left from the previous tab is removed when a tab is picked.
                removeFragment(fragmentManager);
                event.Inapppnotification(MainActivity.this);

                // Leaving home resets the count of consecutive back presses that exits the app
                // from home.
                if (tab.getPosition() != 0) {
                    backPressCount = 0;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clears overlays on the outgoing tab before the account checks below.
                removeFragment(fragmentManager);
                ComplimintPopup.isComplimintOpen = false;

                // Every tab change re-checks the stored account status written by the STATUS
                // response. A deactivation flag of 1 starts the logout thread once. Membership
                // status 0 or 2 starts it only while threadSafe is still true.
                if (SharedPreferencesData.getDeactivateAcctStatus(MainActivity.this) == 1) {
                    if (!iscalled) {
                        iscalled = true;
                        threadSafe = false;
                        forceLogoutThread.start();
                    }
                }

                int status = SharedPreferencesData.getMembershipAcctStatus(MainActivity.this);
                if (status == 0 && threadSafe) {
                    threadSafe = false;
                    forceLogoutThread.start();
                } else if (status == 2) {
                    if (threadSafe) {
                        threadSafe = false;
                        forceLogoutThread.start();
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                ComplimintPopup.isComplimintOpen = false;
                removeFragment(fragmentManager);
            }
        });

        menu_add.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean opened) {
                // Set true before the check below, so the open branch depends only on opened.
                flaotStateHide = true;
                // The mute button icon is refreshed to the stored mute state each time the menu
                // opens or closes.
                if (SharedPreferencesData.getGlobalMute_Unmute(MainActivity.this)) {
                    float_un_mute.setImageDrawable(getResources().getDrawable(R.drawable.soundoff));
                } else {
                    float_un_mute.setImageDrawable(getResources().getDrawable(R.drawable.soundon));

                }

                OvershootInterpolator interpolator = new OvershootInterpolator();

                if (opened && flaotStateHide) {

                    menu_add.setClickable(true);
                    event.ViewScreen("Floating Action Button", "");
                    // Opening spins each action button a full turn over 600 ms with overshoot;
                    // closing turns them back to 0 degrees.
                    ViewCompat.animate(floatInviteUser).rotation(360F).withLayer().setDuration(600L).setInterpolator(interpolator).start();
                    ViewCompat.animate(floatAddMint).rotation(360F).withLayer().setDuration(600L).setInterpolator(interpolator).start();
                    ViewCompat.animate(floatAddShowroom).rotation(360F).withLayer().setDuration(600L).setInterpolator(interpolator).start();
                    ViewCompat.animate(float_un_mute).rotation(360F).withLayer().setDuration(600L).setInterpolator(interpolator).start();
                    ViewCompat.animate(floatlive).rotation(360F).withLayer().setDuration(600L).setInterpolator(interpolator).start();
                    relativeMenus.setVisibility(View.VISIBLE);

                } else {
                    // The menu stops taking clicks while closed.
                    menu_add.setClickable(false);

                    ViewCompat.animate(floatInviteUser).rotation(0F).withLayer().setDuration(600L).setInterpolator(interpolator).start();
                    ViewCompat.animate(floatAddMint).rotation(0F).withLayer().setDuration(600L).setInterpolator(interpolator).start();
                    ViewCompat.animate(floatAddShowroom).rotation(0F).withLayer().setDuration(600L).setInterpolator(interpolator).start();
                    ViewCompat.animate(float_un_mute).rotation(0F).withLayer().setDuration(600L).setInterpolator(interpolator).start();
                    ViewCompat.animate(floatlive).rotation(0F).withLayer().setDuration(600L).setInterpolator(interpolator).start();
                    relativeMenus.setVisibility(View.GONE);

                }

            }
        });


        // First badge count request; the reply arrives in response() under ACTIVITY_TAB_COUNT.
        getUnReadNotificationCode();
        // The disk cache is also cleared from the background thread in each onResume.
        ComanMethods.clearDisckCache(getApplication());
        final int welcomeMint = SharedPreferencesData.getWelcomeMint(MainActivity.this);
        // A stored welcome-mint value of 0 puts FirstMint over the tabs and hides the menu and tab
        // bar; any other value shows both.
        if (welcomeMint == 0) {


            try {
                removeFragment(getSupportFragmentManager());
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                FirstMint mFirstMintPage = new FirstMint();
                // Added under the tag "welcomemint" and put on the back stack so the back key can
                // pop it when FirstMint.backPress allows.
                fragmentTransaction.add(R.id.framMain, mFirstMintPage, "welcomemint");
                fragmentTransaction.addToBackStack("welcomemint");
                fragmentTransaction.commit();

            } catch (Exception e) {
                e.printStackTrace();
            }
            hideshowFlaotingMenu(View.GONE);
            showhidebottomtabs(View.GONE, 1);
        } else {
            hideshowFlaotingMenu(View.VISIBLE);
            showhidebottomtabs(View.VISIBLE, 2);
        }


        // Runs after every back stack change: hides the menu and tab bar when the top entry is a
        // complimint or member list, and recomputes currentFragment and isShowroomOpened.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {

            public void onBackStackChanged() {
                Log.e("backpress", "finished_01");

                FragmentManager fragmentManager_l = MainActivity.this.getSupportFragmentManager();


                int backStackCount = fragmentManager_l.getBackStackEntryCount();
                if (backStackCount > 0) {
                    // getName returns the name given to addToBackStack, so the check matches only
                    // entries added under those names.
                    String top_fragment_tag = fragmentManager_l.getBackStackEntryAt(backStackCount - 1).getName();
                    if ("complimint".equalsIgnoreCase(top_fragment_tag) || "MemberList".equalsIgnoreCase(top_fragment_tag)) {
                        hideshowFlaotingMenu(View.GONE);
                        showhidebottomtabs(View.GONE, 3);
                    }
                }

                currentFragment = getSupportFragmentManager().findFragmentById(R.id.framMain);
                if (currentFragment instanceof DoubleColumnMintsList) {
                    Log.e("backpress", "finished_011");
                }
                // A double-column showroom list, or a single-column list whose mintType is
                // "ShowroomDoubleMinte", counts as an open showroom; anything else, including an
                // empty container, does not.
                if (currentFragment instanceof ShowRoomDoubleMints) {
                    isShowroomOpened = true;
                } else if (currentFragment instanceof SingleColumnMintsList) {
                    if (((SingleColumnMintsList) currentFragment).mintType.equalsIgnoreCase("ShowroomDoubleMinte")) {
                        isShowroomOpened = true;
                    } else {
                        isShowroomOpened = false;
                    }
                } else {
                    isShowroomOpened = false;
                }
            }
        });

        coachtip_existuser = findViewById(R.id.coachtip_existuser);
        tip_txt = findViewById(R.id.tip_txt);
        try_it = findViewById(R.id.try_it);
        tip_txt.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(MainActivity.this));
        try_it.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(MainActivity.this));
        // Coach-tip button: marks tip 13 done, stores "0" so the next add-mint tap opens upload
        // directly, resets the location and category drafts, then opens the upload screen.
        try_it.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cochingTipObj.updateFlag(13);
                SharedPreferencesData.setMultiimageCoachtipforuser(MainActivity.this, "0");
                event.ViewScreen("Floating Action Post Mint", "");
                SharedPreferencesData.setlocation(MainActivity.this, "Choose a Location");
                SharedPreferencesData.setCategoryId1(MainActivity.this, "");
                SharedPreferencesData.setCategory(MainActivity.this, "");
                Intent i = new Intent(MainActivity.this, Upload_Mint.class);
                startActivityForResult(i, upload_tag);
                // The menu closes and the tip hides one second after the upload screen is started.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        menu_add.close(true);
                        coachtip_existuser.setVisibility(View.GONE);
                    }
                }, 1000);

            }
        });

        // Height from the dimension in pixels; hide runs from it to 0 and show from 0 back up.
        int DEFAULT_HEIGHT = (int) getResources().getDimension(R.dimen.tablayout_height);
        slideBottomHideAnimator = ValueAnimator.ofInt(DEFAULT_HEIGHT, 0).setDuration(350);
        slideBottomShowAnimator = ValueAnimator.ofInt(0, DEFAULT_HEIGHT).setDuration(350);

        // Each frame writes the animated value into card_view's height and requests layout, so the
        // bar shrinks or grows with the animation.
        slideBottomShowAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Integer value = (Integer) valueAnimator.getAnimatedValue();
                card_view.getLayoutParams().height = value.intValue();
                card_view.requestLayout();
            }
        });

        slideBottomHideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Integer value = (Integer) valueAnimator.getAnimatedValue();
                card_view.getLayoutParams().height = value.intValue();
                card_view.requestLayout();
            }
        });

        slideBottomHideAnimator.setInterpolator(new LinearInterpolator());
        slideBottomShowAnimator.setInterpolator(new LinearInterpolator());

        // Startup order: welcome overlay, FCM relogin check, FCM token migration, mint type cache,
        // account status, then permission requests.
        WelcomePopup();
        CheckLoginFCM();
        updateFcmToken();
        getnewmintslist();
        CheckStatus();
        checkPhoneStatePermission();
        // Created before onResume, which uses it in CheckAppUpdate.
        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());

        // The badge shows the ViewModel's stored count whenever visibility turns true and hides
        // otherwise; updates arrive on the main thread while the activity is at least started.
        upliftViewModals.getNotificationCountVisibility().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                if (show) {
                    notificationcount.setVisibility(View.VISIBLE);
                    int unReadNotificaton = upliftViewModals.getNotificationCount();
                    notificationcount.setText("" + unReadNotificaton);
                } else {
                    notificationcount.setVisibility(View.GONE);
                }
            }
        });


    }//end of onCreate()

    /**
     * Prepares the welcome overlay: picks text sizes and margins by raw display height, puts the
     * stored user name in the title, and shows the overlay only when its stored value is "0". A
     * height of exactly 1900 matches neither size branch and keeps the layout's defaults.
     */
    private void WelcomePopup() {

        RelativeLayout welcomepage_sub_rela;
        TextView uplift_score_txt, coach_txt1, coach_txt2, coach_txt3, coach_txt4, coach_txt5, coach_txt6, gotit_button;

        final Display display = getWindowManager().getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);
        int devicewidth = size.x;
        int deviceheigth = size.y;
        welcomepage_rela = findViewById(R.id.welcomepage_rela);
        welcomepage_sub_rela = findViewById(R.id.welcomepage_sub_rela);
        uplift_score_txt = findViewById(R.id.uplift_score_txt);
        coach_txt1 = findViewById(R.id.coach_txt1);
        coach_txt2 = findViewById(R.id.coach_txt2);
        coach_txt3 = findViewById(R.id.coach_txt3);
        coach_txt4 = findViewById(R.id.coach_txt4);
        coach_txt5 = findViewById(R.id.coach_txt5);
        coach_txt6 = findViewById(R.id.coach_txt6);
        gotit_button = findViewById(R.id.gotit_button);

        uplift_score_txt.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(MainActivity.this));
        coach_txt1.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(MainActivity.this));
        coach_txt2.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(MainActivity.this));
        coach_txt3.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(MainActivity.this));
        coach_txt4.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(MainActivity.this));
        coach_txt5.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(MainActivity.this));
        coach_txt6.setTypeface(Common_fonts.getHelveticaNeueLTStd45(MainActivity.this));

        // Encoded spaces in the stored name are turned back into spaces, so "first%20last" becomes
        // "first last", followed by a space and the title string.
        String welcomeScoreText = prefs.getString("UserName", "").replace("%20", " ") + " " + String.format(getResources().getString(R.string.congratulations_title1));
        coach_txt1.setText(welcomeScoreText);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Tall displays get 13 sp text (14 for the fifth line) and 95 dp top and bottom margins;
        // shorter ones get 11 sp (12) and 70 dp. Sides are 15 dp in both.
        if (deviceheigth > 1900) {
            coach_txt1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            coach_txt2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            coach_txt3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            coach_txt4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            coach_txt5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            coach_txt6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // applyDimension turns dp into pixels by the display density; at density 3.0, 15 dp
            // becomes 45 px and 95 dp becomes 285 px.
            int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
            int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
            int top = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 95, getResources().getDisplayMetrics());
            int bottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 95, getResources().getDisplayMetrics());
            params.setMargins(left, top, right, bottom);
            welcomepage_sub_rela.setLayoutParams(params);
        } else if (deviceheigth < 1900) {
            coach_txt1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            coach_txt2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            coach_txt3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            coach_txt4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            coach_txt5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            coach_txt6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);

            int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
            int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
            int top = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());
            int bottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());
            params.setMargins(left, top, right, bottom);
            welcomepage_sub_rela.setLayoutParams(params);
        }

        String Welcome_popup = SharedPreferencesData.getWelcomePopup(MainActivity.this);
        if (Welcome_popup.equalsIgnoreCase("0")) {
            welcomepage_rela.setVisibility(View.VISIBLE);
        } else {
            welcomepage_rela.setVisibility(View.GONE);
        }

        // Dismissal marks coach tip 14 done and stores "1" so later launches skip the overlay; the
        // back key does the same.
        gotit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cochingTipObj.updateFlag(14);
                welcomepage_rela.setVisibility(View.GONE);
                SharedPreferencesData.setWelcomePopup(MainActivity.this, "1");
            }
        });
    }

    // Opens mint upload or live stream, tagged with the open showroom when the user may post there
    private void checkPrivateShowTag(String showroomcolumn) {

        Log.e("Show_isShowroomOpened", ">>>>" + isShowroomOpened);
        // For mints, the open showroom's tag and id go to the upload screen only when
        // user_can_access is "YES"; otherwise upload opens untagged.
        if (showroomcolumn.equalsIgnoreCase("mint")) {
            if (isShowroomOpened && currentFragment instanceof ShowRoomDoubleMints && (((ShowRoomDoubleMints) currentFragment).user_can_access).equalsIgnoreCase("YES")) {

                Intent i = new Intent(MainActivity.this, Upload_Mint.class);
                i.putExtra("showroom_tag", ((ShowRoomDoubleMints) currentFragment).ShowroomTag);
                i.putExtra("showroom_id", ((ShowRoomDoubleMints) currentFragment).showroomid);
                startActivity(i);

            } else if (isShowroomOpened && currentFragment instanceof SingleColumnMintsList && (((SingleColumnMintsList) currentFragment).userCanAccess).equalsIgnoreCase("YES")) {

                Intent i = new Intent(MainActivity.this, Upload_Mint.class);
                i.putExtra("showroom_tag", ((SingleColumnMintsList) currentFragment).ShowroomTag);
                i.putExtra("showroom_id", ((SingleColumnMintsList) currentFragment).showroomid);
                startActivity(i);

            } else {
                Intent i = new Intent(MainActivity.this, Upload_Mint.class);
                startActivity(i);
            }

        } else if (showroomcolumn.equalsIgnoreCase("live")) {
            // Live streams need access "YES" and privacy settings "on"; otherwise the presenter
            // opens without a showroom.
            if (isShowroomOpened && currentFragment instanceof ShowRoomDoubleMints && ((ShowRoomDoubleMints) currentFragment).user_can_access.equalsIgnoreCase("YES") && (((ShowRoomDoubleMints) currentFragment).privacy_settings).equalsIgnoreCase("on")) {

                Intent i = new Intent(MainActivity.this, PresenterView.class);
                i.putExtra("showroomId", ((ShowRoomDoubleMints) currentFragment).showroomid);
                i.putExtra("showTag", ((ShowRoomDoubleMints) currentFragment).ShowroomTag);
                startActivity(i);

            } else if (isShowroomOpened && currentFragment instanceof SingleColumnMintsList && ((SingleColumnMintsList) currentFragment).userCanAccess.equalsIgnoreCase("YES") && ((SingleColumnMintsList) currentFragment).privacySettings.equalsIgnoreCase("on")) {

                Intent i = new Intent(MainActivity.this, PresenterView.class);
                i.putExtra("showroomId", ((SingleColumnMintsList) currentFragment).showroomid);
                i.putExtra("showTag", ((SingleColumnMintsList) currentFragment).ShowroomTag);
                startActivity(i);

            } else {
                Intent i = new Intent(MainActivity.this, PresenterView.class);
                startActivity(i);

            }

        }
    }

    /**
     * Builds the socket URI from a fixed address plus the stored user id and hands it to
     * GetnewUpliftNotification; a malformed URI is logged and nothing connects.
     */
    private void newUpliftNotification() {
        URI uri_uplift;
        try {
            uri_uplift = new URI("wss://notify.prod.backend.example/v1/notifications/User_" + prefs.getString("user_id", ""));
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return;
        }
        GetnewUpliftNotification(uri_uplift);
    }

    /**
     * The WebSocket callbacks run on the client thread, so every popup is posted with
     * runOnUiThread. Messages are dropped while the activity is in the background or when
     * notifySocketConnection reports no connection. The socket it replaces is closed here when
     * open; one still connecting closes itself in onOpen.
     */
    private void GetnewUpliftNotification(URI uri) {
        if (UpliftmWebSocketClient != null && UpliftmWebSocketClient.getReadyState() == WebSocket.READYSTATE.OPEN) {
            UpliftmWebSocketClient.close();
        }
        // Each call builds a new client and replaces the reference, so only the newest socket
        // passes the identity check in onOpen.
        UpliftmWebSocketClient = new WebSocketClient(uri) {
            @Override
            public void onOpen(ServerHandshake serverHandshake) {
                Log.i("Websocket_uplift", "Opened");
                // One replaced or released while it was still connecting is closed once it opens.
                if (this != UpliftmWebSocketClient) {
                    close();
                }

            }

            @Override
            public void onMessage(String Notes) {
                // Connection state is checked per message; with no connection, or while in the
                // background, the message is dropped.
                boolean hasConnection = MyDataBuild.getInstance().notifySocketConnection(MainActivity.this);
                if (!inBackgound && hasConnection) {
                    MyDataBuild.getInstance().checkGIFsDownlodable(MainActivity.this);
                    Log.d("Websocket_uplift", "Serer Message " + Notes);
                    // The pattern matches the first colon plus any spaces after it. For
                    // "WeeklyUplift: 40" the split gives "WeeklyUplift" and "40". A JSON message
                    // such as {"stage_summary":{...}} splits at its first colon too, giving
                    // {"stage_summary" as the message, which matches no keyword and so sends the
                    // whole text to the JSON branch.
                    String regex = ": *";
                    Pattern p = Pattern.compile(regex);
                    Matcher m = p.matcher(Notes);
                    if (m.find()) {
                        upliftMsg = Notes.substring(0, m.start());
                        upliftScore = Notes.substring(m.end());
                        Log.d("Uplift..", "upliftMsg:" + upliftMsg + "........upliftScore:" + upliftScore);
                    }
                    // Keyword messages show a popup directly; everything else is parsed as JSON
                    // below.
                    if (upliftMsg != null && !upliftMsg.isEmpty()) {
                        //Points Update
                        if (upliftMsg.equalsIgnoreCase("FirstUplift")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The flag is checked and set on the UI thread before the
                                    // popup opens; when a popup is already marked open, this one
                                    // is dropped, not queued.
                                    if (!ComanMethods.isOpenCongrtulationPop) {
                                        ComanMethods.isOpenCongrtulationPop = true;
                                        mUplift_score_popUp.showUplift_Score_PopUp(MainActivity.this, "one", upliftScore, null);
                                    }
                                }
                            });
                        } else if (upliftMsg.equalsIgnoreCase("WeeklyUplift")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (!ComanMethods.isOpenCongrtulationPop) {
                                        ComanMethods.isOpenCongrtulationPop = true;
                                        mUplift_score_popUp.showUplift_Score_PopUp(MainActivity.this, "two", upliftScore, null);
                                    }
                                }
                            });
                        } else if (upliftMsg.equalsIgnoreCase("graceperiod")) {
                            // The score part is split on "_" into at most five pieces; the first
                            // goes to streak_cd and the second to streak_col for the loss popup.
                            // For "3_7" those are "3" and "7".
                            String[] GraceSplit = upliftScore.split("_", 5);
                            final String streak_cd = GraceSplit[0];
                            final String streak_col = GraceSplit[1];
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (!ComanMethods.isOpenCongrtulationPop) {
                                        ComanMethods.isOpenCongrtulationPop = true;
                                        new MintStreak_Loss_PopUp(MainActivity.this, streak_col, "", streak_cd, "");
                                    }

                                }
                            });
                        } else {
                            try {
                                String REPLACING_STRING = "daily_score_summary:";
                                Notes.replace(REPLACING_STRING, " ");
                                Log.d("ooooo", "" + Notes);

                                //Levels and stage Updating To ------------

                                JSONObject jObject = new JSONObject(Notes);
                                // Only stores the values and sets isget_levelandstage; no popup
                                // opens, and openlevelstage uses them on its next call.
                                if (jObject.has("level_stage_summary")) {

                                    isget_levelandstage = true;
                                    JSONObject Levelandstage_user = jObject.getJSONObject("level_stage_summary");
                                    s_level = Levelandstage_user.getString("Level");
                                    s_stage = Levelandstage_user.getString("Stage");
                                    s_stage_name = Levelandstage_user.getString("Stage_name");
                                    s_score = Levelandstage_user.getString("Total_score");
                                } else if (jObject.has("LevelCompleted")) {

                                    isget_levelandstage = true;
                                    JSONObject Levelandstage_user = jObject.getJSONObject("LevelCompleted");
                                    Levelandstage_user.getString("Funword");
                                    s_level = Levelandstage_user.getString("Level_name");
                                    s_stage = Levelandstage_user.getString("Stage");
                                    s_stage_name = Levelandstage_user.getString("Stage_name");
                                    Levelandstage_user.getString("Notification_text");
                                    s_score = Levelandstage_user.getString("Total_score");

                                    // Passing openLevelStage, this activity, lets the achieve
                                    // popup call openlevelstage, which shows the level-reach popup
                                    // from the values just stored.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!ComanMethods.isOpenCongrtulationPop) {
                                                ComanMethods.isOpenCongrtulationPop = true;
                                                mlevelAchievePopup.levelAchievePopup(MainActivity.this, openLevelStage);
                                            }
                                        }
                                    });
                                } else if (jObject.has("stage_summary")) {

                                    isget_levelandstage = true;
                                    JSONObject Levelandstage_user = jObject.getJSONObject("stage_summary");
                                    Levelandstage_user.getString("Stage_banner_url");
                                    Levelandstage_user.getString("Funword");
                                    s_level = Levelandstage_user.getString("Level_name");
                                    s_stage = Levelandstage_user.getString("Stage");
                                    s_stage_name = Levelandstage_user.getString("Stage_name");
                                    Levelandstage_user.getString("Notification_text");
                                    // The score key here is "totalScore", unlike "Total_score" in
                                    // the two branches above.
                                    s_score = Levelandstage_user.getString("totalScore");

                                    // Guests still get the values stored and the flag set; only
                                    // the popup is skipped.
                                    if (!(SharedPreferencesData.getUserMembType(MainActivity.this).equalsIgnoreCase("guest"))) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (!ComanMethods.isOpenCongrtulationPop) {
                                                    ComanMethods.isOpenCongrtulationPop = true;
                                                    mstagePopup.stagePopup(MainActivity.this, openLevelStage, s_stage, "HomePage");
                                                }
                                            }
                                        });
                                    }

                                } else if (jObject.has("daily_score_summary")) {

                                    JSONObject dailyScoreSummary = jObject.getJSONObject("daily_score_summary");
                                    final int totalPoint = dailyScoreSummary.getInt("total-point");
                                    final int totalPoint_direct = dailyScoreSummary.getInt("total-direct-point");
                                    final int totalPoint_indirect = dailyScoreSummary.getInt("total-Indirect-point");

                                    final ArrayList<DirectPoint> total_direct_points = new ArrayList<>();
                                    final ArrayList<IndirectPoint> tota_indirect_points = new ArrayList<>();

                                    // The point arrays are read only when their totals are
                                    // positive. For totals 5, 5 and 0 only "direct-point" is read
                                    // and the points popup opens with an empty indirect list; a
                                    // total of 0 opens the empty-snapshot popup instead.
                                    if (totalPoint > 0) {
                                        if (totalPoint_direct > 0) {
                                            JSONArray directPoints = dailyScoreSummary.getJSONArray("direct-point");
                                            for (int i = 0; i < directPoints.length(); i++) {
                                                JSONObject objs = directPoints.getJSONObject(i);
                                                total_direct_points.add(new DirectPoint(objs.getString("action"), objs.getInt("value")));
                                            }
                                        }
                                        if (totalPoint_indirect > 0) {
                                            JSONArray indirectPoints = dailyScoreSummary.getJSONArray("indirect-point");
                                            for (int i = 0; i < indirectPoints.length(); i++) {
                                                JSONObject objs = indirectPoints.getJSONObject(i);
                                                tota_indirect_points.add(new IndirectPoint(objs.getString("action"), objs.getInt("value")));
                                            }
                                        }
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (!ComanMethods.isOpenCongrtulationPop) {
                                                    ComanMethods.isOpenCongrtulationPop = true;
                                                    mDailySnapShotWithPoints.dailySnapShotWithPoints(MainActivity.this, totalPoint, totalPoint_direct, totalPoint_indirect, total_direct_points, tota_indirect_points, "any_screen", null);
                                                }

                                            }
                                        });
                                    } else {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (!ComanMethods.isOpenCongrtulationPop) {
                                                    ComanMethods.isOpenCongrtulationPop = true;
                                                    mDailySnapShotEmptyPopoup.dailySnapShotEmptyPopoup(MainActivity.this, null, "any_screen");
                                                }
                                            }
                                        });
                                    }
                                } else if (jObject.has("PointAnimation")) {
                                    try {
                                        JSONObject bObject = jObject.getJSONObject("PointAnimation");
                                        final String Funword = bObject.getString("Funword");
                                        final String Notification_text = bObject.getString("Notification_text");
                                        final int Points = bObject.getInt("Points");
                                        final String highlight_text = bObject.getString("highlight_text");
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (!ComanMethods.isOpenCongrtulationPop) {
                                                    ComanMethods.isOpenCongrtulationPop = true;
                                                    mpointThresoldDialog.pointThresoldDialog(MainActivity.this, Funword, Notification_text, Points, highlight_text);
                                                }
                                            }
                                        });
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else if (jObject.has("uplift_zone")) {

                                    JSONObject upliftZone = jObject.getJSONObject("uplift_zone");

                                    // Only current_zone is kept; the other two getInt calls still
                                    // throw when their keys are missing, which ends handling
                                    // through the catch below.
                                    final int current_zone = upliftZone.getInt("current_zone");
                                    upliftZone.getInt("point_action");
                                    upliftZone.getInt("uplift_zone_block");


                                    // Unlike the other branches, the flag is checked and set here
                                    // on the socket thread before posting, and guests are skipped.
                                    if (!ComanMethods.isOpenCongrtulationPop && !(SharedPreferencesData.getUserMembType(MainActivity.this).equalsIgnoreCase("guest"))) {
                                        ComanMethods.isOpenCongrtulationPop = true;
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mupliftZone_popup.upliftZone_Popup(MainActivity.this, "" + current_zone, "home");
                                            }
                                        });
                                    }
                                } else if (jObject.has("report_summary")) {
                                    // The report id from the message is passed to the report
                                    // popup; any failure reading it is logged and nothing opens.
                                    try {
                                        JSONObject reportSummary = jObject.getJSONObject("report_summary");
                                        final int reportId = reportSummary.getInt("report_id");
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (!ComanMethods.isOpenCongrtulationPop) {
                                                    ComanMethods.isOpenCongrtulationPop = true;
                                                    showReportPopup.showReportPopup(MainActivity.this, reportId, true);
                                                }

                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                return;
                            }

                        }
                    }
                }


            }

            @Override
            public void onClose(int i, String s, boolean b) {

            }

            @Override
            public void onError(Exception e) {
                Log.i("Websocket_uplift", "Error " + e.getMessage());
            }
        };
        // The client is given a TLS factory built from the platform's default SSLContext; if that
        // fails it is logged and the connect still goes ahead.
        try {
            SSLContext sslContext = SSLContext.getDefault();
            UpliftmWebSocketClient.setWebSocketFactory(new DefaultSSLWebSocketClientFactory(sslContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // connect() returns at once; the handshake and all callbacks run on the client's own
        // thread.
        UpliftmWebSocketClient.connect();
    }

    /**
     * Clears the overlay container's views and calls popBackStack once per entry; each pop is
     * queued, so entries leave after the manager runs its pending operations. With three entries,
     * three pops are queued. Errors are logged and ignored.
     */
    private void removeFragment(FragmentManager fm) {
        try {
            framMain.removeAllViews();
            int entryCount = fm.getBackStackEntryCount();
            for (int i = 0; i < entryCount; i++) {
                fm.popBackStack();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonAddShowroom:
                if (!(SharedPreferencesData.getUserMembType(MainActivity.this).equalsIgnoreCase("guest"))) {
                    event.ViewScreen("Floating Action Create Showroom", "");

                    // Playing videos in the home and single-column lists are paused before a new
                    // screen opens.
                    if (Home_SingleColumnMintsList.videoState != null)
                        Home_SingleColumnMintsList.videoState.VideoState(false);

                    if (SingleColumnMintsList.videoState != null)
                        SingleColumnMintsList.videoState.VideoState(false);

                    SharedPreferencesData.setShowroomDeleteoredit(MainActivity.this, "no");
                    // Kept true for three seconds after opening the create-showroom screen, then
                    // cleared on the main looper.
                    ComanMethods.is_createShowOpened = true;
                    ComanMethods.gotoCreateShowRoom(MainActivity.this, "Add", mediaPermission);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ComanMethods.is_createShowOpened = false;
                        }
                    }, 3000);

                } else {
                    new GuestAccessDialog(MainActivity.this, ComanMethods.guest);
                }
                menu_add.close(true);
                break;
            case R.id.buttondAdMint:
                if (!(SharedPreferencesData.getUserMembType(MainActivity.this).equalsIgnoreCase("guest"))) {
                    String multiimageForUser = SharedPreferencesData.getMultiimageCoachtipforuser(this);
                    // A stored "1" shows the multi-image coach tip instead of opening upload; its
                    // try-it button then opens upload and stores "0".
                    if (multiimageForUser.equalsIgnoreCase("1")) {
                        coachtip_existuser.setVisibility(View.VISIBLE);
                        menu_add.setBackgroundDrawable(null);
                    } else {

                        if (Home_SingleColumnMintsList.videoState != null)
                            Home_SingleColumnMintsList.videoState.VideoState(false);

                        if (SingleColumnMintsList.videoState != null)
                            SingleColumnMintsList.videoState.VideoState(false);

                        // Media picked earlier is cleared so the new post starts with nothing
                        // selected.
                        if (CommanFun.upload_media_lists != null) CommanFun.upload_media_lists.clear();
                        if (Gallery.imagesSelected != null) Gallery.imagesSelected.clear();
                        event.ViewScreen("Floating Action Post Mint", "");
                        SharedPreferencesData.setlocation(MainActivity.this, "Choose a Location");
                        SharedPreferencesData.setCategoryId1(MainActivity.this, "");
                        SharedPreferencesData.setCategory(MainActivity.this, "");
                        SharedPreferencesData.setWriteSomething(MainActivity.this, "");

                        // Inside a showroom the post goes through checkPrivateShowTag, started
                        // without a request code; elsewhere the upload opens with upload_tag.
                        if (isShowroomOpened) {
                            checkPrivateShowTag("mint");
                        } else {
                            Intent i = new Intent(MainActivity.this, Upload_Mint.class);
                            startActivityForResult(i, upload_tag);
                        }

                    }


                } else {
                    new GuestAccessDialog(MainActivity.this, ComanMethods.guest);
                }
                menu_add.close(true);
                break;

            case R.id.buttondInviteuser:
                event.ViewScreen("Floating Action Invite", "");
                menu_add.close(true);

                break;
            case R.id.buttonmute_unmute:
                try {
                    event.ViewScreen("Floating Action Sound", "");

                    // Flips the stored global mute and shows the icon for the new state: muted
                    // shows soundoff, unmuted soundon.
                    if (SharedPreferencesData.getGlobalMute_Unmute(MainActivity.this)) {
                        SharedPreferencesData.setGlobalMute_Unmute(MainActivity.this, false);
                        float_un_mute.setImageDrawable(getResources().getDrawable(R.drawable.soundon));
                    } else {
                        SharedPreferencesData.setGlobalMute_Unmute(MainActivity.this, true);
                        float_un_mute.setImageDrawable(getResources().getDrawable(R.drawable.soundoff));
                    }

                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }

                break;


            case R.id.buttonlive:

                if (!(SharedPreferencesData.getUserMembType(MainActivity.this).equalsIgnoreCase("guest"))) {
                    String acllivestream = SharedPreferencesData.getACLLiveStream(MainActivity.this);
                    // Live streaming needs the livestream ACL saved from the STATUS response to be
                    // "yes"; otherwise the ACL variant of the access dialog is shown.
                    if (acllivestream.equalsIgnoreCase("yes")) {
                        if (Home_SingleColumnMintsList.videoState != null)
                            Home_SingleColumnMintsList.videoState.VideoState(false);

                        if (SingleColumnMintsList.videoState != null)
                            SingleColumnMintsList.videoState.VideoState(false);

                        if (isShowroomOpened) {
                            checkPrivateShowTag("live");
                        } else {
                            Intent i = new Intent(MainActivity.this, PresenterView.class);
                            startActivity(i);
                        }
                    } else {
                        new GuestAccessDialog(MainActivity.this, ComanMethods.acl);
                    }


                } else {
                    new GuestAccessDialog(MainActivity.this, ComanMethods.guest);
                }
                menu_add.close(true);
                break;

            default:
                break;
        }
    }

    /**
     * VISIBLE is applied only when no complimint popup is open; GONE is always applied; other
     * values such as INVISIBLE change nothing.
     */
    public void hideshowFlaotingMenu(final int visibility) {


        Log.e("hideshowFlaotingMenu", "visibility>>>>>" + visibility);
        try {
            if (visibility == View.VISIBLE && !ComplimintPopup.isComplimintOpen) {
                menu_add.setVisibility(visibility);
            } else if (visibility == View.GONE) {
                menu_add.setVisibility(visibility);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows or hides the floating add menu, for screens that hold no reference to this activity.
     */
    public static void showFloatingMenu(int visibility) {
        if (menu_add != null) {
            menu_add.setVisibility(visibility);
        }
    }

    /**
     * Shows or hides the bottom tab bar card, for screens that hold no reference to this activity.
     */
    public static void setBottomMainTabVisiblity(int visibility) {
        if (card_view != null) {
            card_view.setVisibility(visibility);
        }
    }

    /**
     * Slides the menu in and makes it visible; skipped while a complimint popup is open.
     */
    public void floatShowAnimation() {
        try {
            if (!ComplimintPopup.isComplimintOpen) {
                flaotStateHide = true;
                menu_add.startAnimation(animShow);
                hideshowFlaotingMenu(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void floatHideAnimation() {
        try {
            if (!ComplimintPopup.isComplimintOpen) {
                flaotStateHide = false;
                menu_add.startAnimation(animHide);
                hideshowFlaotingMenu(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public boolean getFloatHidenStatus() {
        return flaotStateHide;
    }

    public boolean getbottomhidenstate() {


        return bottomStateHide;
    }

    /**
     * hideFrom is only logged, to tell callers apart. Both branches set the visibility first and
     * then slide card_view over its current height in 800 ms; fillAfter keeps the end position.
     * Before the first layout the height is 0 and the slide covers no distance.
     */
    public void showhidebottomtabs(final int visibility, int hideFrom) {
        Log.e("bottom", "hideFrom>>>>" + hideFrom);

        if (visibility == View.VISIBLE) {
            bottomStateHide = true;
            card_view.setVisibility(visibility);
            tabLayout.setVisibility(visibility);

            TranslateAnimation slide = new TranslateAnimation(0, 0, card_view.getHeight(), 0);
            slide.setDuration(800);
            slide.setFillAfter(true);
            card_view.startAnimation(slide);
        } else if (visibility == View.GONE) {
            bottomStateHide = false;
            card_view.setVisibility(visibility);
            tabLayout.setVisibility(visibility);

            TranslateAnimation slide = new TranslateAnimation(0, 0, 0, card_view.getHeight());
            slide.setDuration(800);
            slide.setFillAfter(true);
            card_view.startAnimation(slide);
        }

    }


    /**
     * Registers the connectivity receiver anew in place of the earlier registration, so it is held
     * once, and its sticky broadcast reopens the socket at once when online. A background thread
     * waits one second, then refreshes the popup feed, checks for updates and clears the disk cache
     * off the main thread. A second one-second delay on the main
     * looper restores the floating menu only when the welcome-mint value is not 0 and no overlay
     * screen holds the menu hidden.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.e("mainpage", "onresume");
        unregisterNetworkChanges();
        registerNetworkBroadcastForNougat();
        inBackgound = false;

        try {
            new Thread() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }


                    try {

                        MainActivity.this.refreshUpliftAPI();

                        ComanMethods.checkAppUpdate(MainActivity.this);

                        ComanMethods.clearDisckCache(MainActivity.this);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (SharedPreferencesData.getWelcomeMint(MainActivity.this) != 0 && !AddEditShowroom.hideFloatingButton && !NewSearchFeature.issearchOpen && !SettingFragment.isInnerPaseOpened && !MemberListShowroomDetail.isMemberListOpned && !ComplimintPopup.isComplimintOpen) {
                                hideshowFlaotingMenu(View.VISIBLE);
                                flaotStateHide = true;

                            }
                        }
                    }, 1000);

                }
            }.start();
            // Returns to the home tab after an upload. Only is_media_uploading is reset here;
            // while is_text_youtube_upload stays true, each resume selects home again.
            if (is_text_youtube_upload || is_media_uploading) {
                is_media_uploading = false;
                setTab(0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // RECEIVER_NOT_EXPORTED limits it to broadcasts from this app; onPause unregisters it,
        // keeping the pair balanced.
        this.registerReceiver(this.gifDownloaderReceiver, new IntentFilter("com.example.sample.myapplication.action.DOWNLOAD"), Context.RECEIVER_NOT_EXPORTED);

        // Update checks run only for the PLAY_LIVE API type and stop once the user has cancelled
        // an update.
        if (!is_update_canceled) {
            if (HttpUrls.PLAY_API_TYPE.equalsIgnoreCase("PLAY_LIVE")) {
                CheckAppUpdate();
            }
        }
    }

    /**
     * Asks the server to push pending popups; the request is skipped when notifySocketConnection
     * reports no connection. response() has no branch for the "refresh_uplift" tag, so its reply
     * changes nothing here.
     */
    public void refreshUpliftAPI() {
        if (MyDataBuild.getInstance().notifySocketConnection(this)) {
            HashMap<String, String> param = new HashMap<>();
            String upliftNotificationUpdate = "https://api.prod.backend.example/auth/popup-push?service_type=microservice";
            requestHandler.postRequestWithHeader(upliftNotificationUpdate, param, "refresh_uplift", MainActivity.this, responseHandler, 1);
        }
    }

    /**
     * Shows the overlay container again with no views, moves the pager and selects the tab, which
     * runs the tab listener once it is attached. An out-of-range position yields no tab, and the
     * error is logged.
     */
    public void setTab(int position) {
        try {
            framMain.removeAllViews();
            framMain.setVisibility(View.VISIBLE);
            viewPager.setCurrentItem(position);
            tabLayout.getTabAt(position).select();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
        unregisterNetworkChanges();
        if (UpliftmWebSocketClient != null && UpliftmWebSocketClient.getReadyState() == WebSocket.READYSTATE.OPEN) {
            UpliftmWebSocketClient.close();
        }
        UpliftmWebSocketClient = null;
        inBackgound = true;
        dissAllDialogs();
    }

    @Override
    public void onFragmentAttached(ScrollableListener mScrollableListener, int position) {
        mScrollableListenerArrays.put(position, mScrollableListener);
    }

    @Override
    public void onFragmentDetached(ScrollableListener mScrollableListener, int position) {
        mScrollableListenerArrays.remove(position);
    }

    public SparseArrayCompat<ScrollableListener> getScrollableListeners() {
        return mScrollableListenerArrays;
    }

    /**
     * Requests unread counts for the stored user; the reply sets the badge in response().
     */
    private void getUnReadNotificationCode() {
        String get_unreadcount_activitytab = "https://api.prod.backend.example/auth/activity-count?user_id=" + prefs.getString("user_id", "") + "&service_type=microservice";

        requestHandler.getRequestWithHeader(get_unreadcount_activitytab, "ACTIVITY_TAB_COUNT", MainActivity.this, responseHandler, 1);
    }

    // checking Live stream status
    private void CheckLiveStreamStatus(String room_id) {
        String get_reality_token_url = "https://api.prod.backend.example/livestream/v1/stream/mint-status?room_id=" + room_id;
        requestHandler.getRequest(get_reality_token_url, "MINTSTATUS", MainActivity.this, responseHandler, 0);
    }


    /**
     * Dispatches on the tag given when the request was sent; status is not consulted. Each branch
     * catches its own parse errors, so a bad reply is only logged.
     */
    @Override
    public void response(String response, String TAG, int status) {
        if (TAG.equals("ACTIVITY_TAB_COUNT")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String StatusResponse = jsonObject.getString("Status");
                if (StatusResponse.equalsIgnoreCase("Success")) {

                    // Counts are saved to AppCommon statics; the badge shows total_count when
                    // above 0 and hides at 0.
                    AppCommon.notification_total_count = jsonObject.getInt("total_count");
                    AppCommon.notification_youcount = jsonObject.getInt("you_count");
                    AppCommon.notification_requestcount = jsonObject.getInt("message_count");

                    if (AppCommon.notification_total_count > 0) {
                        notificationcount.setVisibility(View.VISIBLE);
                        notificationcount.setText("" + AppCommon.notification_total_count);
                    } else {
                        notificationcount.setVisibility(View.GONE);
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TAG.equalsIgnoreCase("Logout_FCM")) {
            try {
                JSONObject object = new JSONObject(response);
                String token = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
                int versioncode = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;

                HashMap<String, String> param = new HashMap<>();
                param.put("device_token", "" + token);
                param.put("access_token", "" + access_token);
                param.put("device_type", "android");
                param.put("app_version", "" + versioncode);
                param.put("device_id", "" + fcm_token);
                param.put("app_env", HttpUrls.app_env);
                requestHandler.postRequestWithHeader("https://api.prod.backend.example/trending/login/second", param, "Login_FCM", MainActivity.this, responseHandler, 0);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TAG.equalsIgnoreCase("Login_FCM")) {
            try {
                // The flags are stored only if the reply parses as JSON; a non-JSON reply leaves
                // login marked "no", so CheckLoginFCM repeats the chain on the next creation.
                JSONObject object = new JSONObject(response);
                SharedPreferencesData.setDeviceId(MainActivity.this, fcm_token);
                SharedPreferencesData.setLoginFCM(MainActivity.this, "yes");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TAG.equalsIgnoreCase("Migration_FCM")) {
            try {
                JSONObject object = new JSONObject(response);
                // Stored as "yes" once the migration reply parses, so updateFcmToken sends no more
                // requests.
                SharedPreferencesData.setMigrationFCM(MainActivity.this, "yes");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TAG == "getMintTypeByAPI") {

            try {
                JSONObject object_featured = new JSONObject(response);
                String Status = object_featured.getString("Status");
                JSONArray jArray;

                // Each listed type is cached with a fixed description chosen by name, ignoring
                // case; names not listed get an empty description. Rows carry DBFlag so
                // getnewmintslist can find and clear them.
                jArray = object_featured.getJSONArray("list");
                if (jArray.length() > 0) {

                    for (int i = 0; i < jArray.length(); i++) {

                        JSONObject jsonObject = jArray.getJSONObject(i);
                        String category_id = jsonObject.getString("id").trim();
                        String category_name = jsonObject.getString("type_name");
                        String data_text = "";
                        if (category_name.equalsIgnoreCase("AchieveMint")) {
                            data_text = "Mints about achieving a personal goal or mission.";
                        } else if (category_name.equalsIgnoreCase("AccomplishMint")) {
                            data_text = "Triumphs and successes that impact others.";
                        } else if (category_name.equalsIgnoreCase("AcknowledgeMint")) {
                            data_text = "Acknowledge or express appreciation for the people or situations that have created a positive impact on you and others.";
                        } else if (category_name.equalsIgnoreCase("AgreeMint")) {
                            data_text = "Mints about a statement, action, or purpose that you agree with.";
                        } else if (category_name.equalsIgnoreCase("AmazeMint")) {
                            data_text = "Something so great, beautiful, or impactful it leaves you feeling amazed.";
                        } else if (category_name.equalsIgnoreCase("AmuseMint")) {
                            data_text = "Mints that make you smile or laugh.";
                        } else if (category_name.equalsIgnoreCase("AstonishMint")) {
                            data_text = "A surprise that is so extraordinary and awesome it leaves you speechless.";
                        } else if (category_name.equalsIgnoreCase("CommitMint")) {
                            data_text = "Showing dedication to a cause, mission, or goal.";
                        } else if (category_name.equalsIgnoreCase("EmpowerMint")) {
                            data_text = "Mints about helping someone to better themselves.";
                        } else if (category_name.equalsIgnoreCase("EncourageMint")) {
                            data_text = "Offering support, confidence, or hope.";
                        } else if (category_name.equalsIgnoreCase("EnrichMint")) {
                            data_text = "Things that improve our quality of life and make us feel more enlightened.";
                        } else if (category_name.equalsIgnoreCase("EntertainMint")) {
                            data_text = "Interesting and engaging topics, trends, or people.";
                        } else if (category_name.equalsIgnoreCase("EnvironMint")) {
                            data_text = "Inspiring places or situations.";
                        } else if (category_name.equalsIgnoreCase("FulfillMint")) {
                            data_text = "Moments of satisfaction and happiness.";
                        } else if (category_name.equalsIgnoreCase("InvestMint")) {
                            data_text = "Dedicating time, effort, or money into something.";
                        } else if (category_name.equalsIgnoreCase("MoMint")) {
                            data_text = "Sharing a gratifying or noteworthy point in time that will not be forgotten.";
                        } else if (category_name.equalsIgnoreCase("MoveMint")) {
                            data_text = "People working together for a cause or toward a state of change that makes the world better.";
                        } else if (category_name.equalsIgnoreCase("StateMint")) {
                            data_text = "Expressing thoughts and ideas that inspire and encourage us.";
                        } else if (category_name.equalsIgnoreCase("ExciteMint")) {
                            data_text = "Moments that make you feel enthused, happy, and/or excited.";
                        } else if (category_name.equalsIgnoreCase("ImproveMint")) {
                            data_text = "Things that promote growth, advancement and progress.";
                        } else if (category_name.equalsIgnoreCase("None: My Circle Only")) {
                            data_text = "This Mint will only be seen by those who follow you.";
                        } else if (category_name.equalsIgnoreCase("None: My Followers Only")) {
                            data_text = "This Mint will only be seen by those who follow you.";
                        }

                        mMintShowDB.insertShowroomsData(category_id, category_name, "", "", "", "", "", "", "", DBFlag, data_text);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TAG.equalsIgnoreCase("STATUS")) {

            try {
                JSONObject object_featured = new JSONObject(response);

                if (object_featured.has("Status")) {
                    if (object_featured.getString("Status").equalsIgnoreCase("Success")) {
                        if (object_featured.has("deactivate_account")) {

                            // Saves deactivation, membership status, member type and the two ACL
                            // values to preferences. acl index 0 must hold "livestream" and index
                            // 1 "private_showroom"; any other layout fails the parse and nothing
                            // is stored. Tab changes and the floating menu read these values.
                            int deactivate_account = object_featured.getInt("deactivate_account");
                            int user_membership_status = object_featured.getInt("user_membership_status");
                            String user_member_type = object_featured.getString("user_member_type");
                            JSONArray acl = object_featured.getJSONArray("acl");
                            String livestream_acl = acl.getJSONObject(0).getString("livestream");
                            String privateshowroom_acl = acl.getJSONObject(1).getString("private_showroom");
                            SharedPreferencesData.setDeactivateAcctStatus(MainActivity.this, deactivate_account);
                            SharedPreferencesData.setMembershipAcctStatus(MainActivity.this, user_membership_status);
                            SharedPreferencesData.setACLLiveStream(MainActivity.this, livestream_acl);
                            SharedPreferencesData.setACLPrivateShow(MainActivity.this, privateshowroom_acl);
                            SharedPreferencesData.setUserMembType(MainActivity.this, user_member_type);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TAG.equalsIgnoreCase("MINTSTATUS")) {
            try {
                JSONObject object = new JSONObject(response);
                // Only the first data entry is read. Status "1" opens the live player with stream
                // details taken from the launching intent's extras.
                String mint_status = object.getJSONArray("data").getJSONObject(0).getString("status");
                String mint_id = object.getJSONArray("data").getJSONObject(0).getString("mint_id");
                if (mint_status.equalsIgnoreCase("1")) {
                    Intent intent = new Intent(MainActivity.this, PlayerView.class);
                    intent.putExtra("streamid", getIntent().getStringExtra("streamid"));
                    intent.putExtra("roomid", getIntent().getStringExtra("roomid"));
                    intent.putExtra("username", getIntent().getStringExtra("username"));
                    intent.putExtra("image", getIntent().getStringExtra("image"));
                    startActivity(intent);
                } else {
                    // The tab switch runs now and the detail opens 100 ms later, after the tab
                    // selection has cleared overlays; a mint id of "0" opens nothing.
                    if (!mint_id.equalsIgnoreCase("0")) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ComanMethods.gotoMintDetail(null, MainActivity.this, "ACTIVITY_SINGLE_MINT", mint_id, 0, null);
                            }
                        }, 100);
                        CommanFun.notificationTabOpenTo = "activity";
                        setTab(3);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onStop() {
        // Undoes what onStart registered and closes the Branch session.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        Branch.getInstance(getApplicationContext()).closeSession();
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        Log.e("backpress", "onBackPressed");
        String topfrg = ComanMethods.getTopFragmentTag(MainActivity.this);
        if (comingfromCommentAdapter) {
            comingfromCommentAdapter = false;
            finish();
        } else if (FirstMint.backPress) {
            if (!topfrg.equalsIgnoreCase(AddEditShowroom.CLASS_TAG)) {
                super.onBackPressed();
            }

        }
    }

    /**
     * Pushes a tab position and, when the stack already held five, removes the oldest so five
     * remain: [0,1,2,3,4] plus 2 becomes [1,2,3,4,2].
     */
    private void pushToStack(int tabPos) {
        int size = backStack.size();
        backStack.push(tabPos);
        if (size > 4) {
            backStack.remove(0);
        }
    }

    /**
     * Drops the current tab and returns the one below it; an empty stack, or one left empty,
     * returns 0. [0,3] pops 3 and returns 0.
     */
    private int popFromStack() {
        Log.e("backpress", "finished_02");
        if (!backStack.isEmpty()) {
            backStack.pop();
            if (!backStack.isEmpty()) {
                return backStack.peek();
            }
        }
        return 0;
    }

    /**
     * Counts back presses that land on home; the third one, with the home side panel closed,
     * finishes the activity.
     */
    int backPressCount = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (welcomepage_rela != null && welcomepage_rela.getVisibility() == View.VISIBLE) {
                cochingTipObj.updateFlag(14);
                welcomepage_rela.setVisibility(View.GONE);
                SharedPreferencesData.setWelcomePopup(MainActivity.this, "1");
            } else if (fragmentManager.getBackStackEntryCount() == 0) {
                // Stops onTabSelected from pushing the position just popped.
                tabFlg = 0;
                framMain.removeAllViews();
                int pos = popFromStack();
                viewPager.setCurrentItem(pos);
                tabLayout.getTabAt(pos).select();

                // popFromStack keeps returning 0 once history is spent, so repeated presses on
                // home keep counting toward the exit.
                if (pos == 0) {
                    Log.e("backpress", "finished_03");
                    backPressCount++;

                    // Finds the shown page by the tag "f" plus the current item, e.g. "f0" for
                    // home.
                    String Running_Fragement = "f" + viewPager.getCurrentItem();
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag(Running_Fragement);
                    if (fragment instanceof Home_SingleColumnMintsList) {
                        Home_SingleColumnMintsList h = (Home_SingleColumnMintsList) fragment;

                        // An open side panel is closed first, and that press does not count toward
                        // exiting.
                        if (h.checkSideOpened()) {
                            h.handleBackPress();

                        } else if (backPressCount == 3) {
                            backPressCount = 0;
                            finish();
                        }
                    }
                }

            } else if (FirstMint.backPress) {
                fragmentManager.popBackStack();
            } else {
                finish();
            }
            // popBackStack above is queued, so the count still includes the leaving entry and
            // count - 2 names the screen about to show; a complimint popup there is resumed.
            try {
                int count = fragmentManager.getBackStackEntryCount();
                if (count > 1) {
                    String previousTag = fragmentManager.getBackStackEntryAt(count - 2).getName();
                    if (fragmentManager.findFragmentByTag(previousTag) instanceof ComplimintPopup) {
                        ((ComplimintPopup) getSupportFragmentManager().findFragmentByTag("complimint")).customResume();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Returning true stops the default back handling for every back key press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void ongetEvent() {
        int count = SharedPreferencesData.getHomeVisitCount(MainActivity.this);
        if (count <= 6) {
            count++;
            SharedPreferencesData.setHomeVisitCount(MainActivity.this, count);
        }
    }

    /**
     * Dismisses every gamification popup and the report popup in one try block, so a failure in
     * one dismiss skips the rest.
     */
    private void dissAllDialogs() {
        try {
            mDailySnapShotWithPoints.dissMissDialog();
            mDailySnapShotEmptyPopoup.dissMissDialog();
            mupliftZone_popup.dissMissDialog();
            mpointThresoldDialog.dissMissDialog();
            mlevelAchievePopup.dissMissDialog();
            mlevelReachPopup.dissMissDialog();
            mstagePopup.dissMissDialog();
            showReportPopup.dismissShowReportPopup();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("mainpage", "onPause");
        this.inBackgound = true;
        dissAllDialogs();
        if (ComanMethods.mintShowPlayer != null) {
            ComanMethods.mintShowPlayer.setMuteMusic(true);
        }
        // Unregistering gifDownloaderReceiver
        this.unregisterReceiver(gifDownloaderReceiver);
    }

    @Override
    public void openlevelstage(final Dialog dialog, MintShowPlayer Mintview, boolean getmutevalue) {
        if (isget_levelandstage) {
            isget_levelandstage = false;
            if (!(SharedPreferencesData.getUserMembType(MainActivity.this).equalsIgnoreCase("guest"))) {
                mlevelReachPopup.levelReachPopup(MainActivity.this, s_level, s_stage_name, s_score, "socket", Mintview, getmutevalue);
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });
                }
            }, 500);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdatePopupEvent mEvent) {
        PopUpUtils popUpUtils = new PopUpUtils();
        popUpUtils.CallingPopup(mEvent.getAppVersion(), MainActivity.this);
    }

    /**
     * Reads the link's "key" query parameter: "home" selects tab 0; a key starting "sh" opens a
     * showroom named by the key without "sh_"; "prof" opens a profile the same way; anything else
     * is taken as a mint id. "prof_42" opens user "42". A missing key throws a null pointer error,
     * which is caught, and the link is ignored.
     */
    private void deeplink_navigation() {
        if (getIntent().getData() != null) {
            try {
                String deeplinkURL = getIntent().getData().getQueryParameter("key");
                if (deeplinkURL.equalsIgnoreCase("home")) {
                    setTab(0);
                } else if (deeplinkURL.startsWith("sh")) {
                    String replace = "sh_";
                    String showname = deeplinkURL.replace(replace, "");
                    // The screen opens 100 ms after setTab(3), so the selection clears overlays
                    // first and this screen stays.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ComanMethods.gotoParticularShowroom(MainActivity.this, showname);
                        }
                    }, 100);
                    CommanFun.notificationTabOpenTo = "activity";
                    setTab(3);
                } else if (deeplinkURL.startsWith("prof")) {
                    String replace = "prof_";
                    final String user_id = deeplinkURL.replace(replace, "");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ComanMethods.gotoProfile(user_id, MainActivity.this);
                        }
                    }, 100);
                    CommanFun.notificationTabOpenTo = "activity";
                    setTab(3);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ComanMethods.gotoMintDetail(null, MainActivity.this, "ACTIVITY_SINGLE_MINT", deeplinkURL, 0, null);
                        }
                    }, 100);
                    CommanFun.notificationTabOpenTo = "activity";
                    setTab(3);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Runs only while the stored login flag is "no": logs out the stored device id, and the
     * Logout_FCM reply then logs in again with the current FCM token.
     */
    private void CheckLoginFCM() {
        String loginfcm = SharedPreferencesData.getLoginFCM(MainActivity.this);
        if (loginfcm.equalsIgnoreCase("no")) {
            HashMap<String, String> param = new HashMap<>();
            param.put("device_id", SharedPreferencesData.getDeviceId(MainActivity.this));
            String logout = "https://api.prod.backend.example/auth/logout?service_type=microservice";
            requestHandler.postRequestWithHeader(logout, param, "Logout_FCM", MainActivity.this, responseHandler, 0);
        }
    }

    /**
     * Migrates the push token once, only while the stored flag is "no" and an access token exists.
     * It sends the old device id with the new FCM token, using ANDROID_ID for both device token
     * fields.
     */
    private void updateFcmToken() {
        String migrationfcm = SharedPreferencesData.getMigrationFCM(MainActivity.this);
        if (migrationfcm.equalsIgnoreCase("no") && !(AppCommon.getAccessToken(MainActivity.this).isEmpty())) {
            String token = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
            HashMap<String, String> param = new HashMap<>();
            param.put("access_token", AppCommon.getAccessToken(MainActivity.this));
            param.put("device_id", SharedPreferencesData.getDeviceId(MainActivity.this));
            param.put("device_token", token);
            param.put("new_device_id", fcm_token);
            param.put("new_device_token", token);
            param.put("app_env", HttpUrls.app_env);
            param.put("device_type", "android");

            String migrateFcmTokenUrl = "https://api.prod.backend.example/profile/v2/migrate-fcm-token";
            requestHandler.postRequestWithHeader(migrateFcmTokenUrl, param, "Migration_FCM", MainActivity.this, responseHandler, 0);
        }
    }


    @Override
    public void mediapermission(String permissionFrom) {

        if (permissionFrom.equalsIgnoreCase("showroom")) {
            media_permission_from = "showroom";
            if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                marshMallowPermission.requestPermissionForExternalStorage();
            } else {
                Intent i = new Intent(MainActivity.this, Gallery.class);
                i.putExtra("from", "addshow");
                i.putExtra("mode", 2);
                startActivity(i);
            }
        } else if (permissionFrom.equalsIgnoreCase("bio")) {
            media_permission_from = "bio";
            if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                marshMallowPermission.requestPermissionForExternalStorage();
            } else if (!marshMallowPermission.checkPermissionForCamera()) {
                marshMallowPermission.requestPermissionForCamera();
            } else if (!marshMallowPermission.checkPermissionForRecord()) {
                marshMallowPermission.requestPermissionForRecord();
            } else {
                Intent intent = new Intent(MainActivity.this, Mint.class);
                intent.putExtra("video_camera", "camera");
                intent.putExtra("COMING_FROM", "bio_edit");
                intent.putExtra("is_front", false);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else if (permissionFrom.equalsIgnoreCase("comments")) {
            media_permission_from = "comments";
            if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                marshMallowPermission.requestPermissionForExternalStorage();
            } else {
                Intent i = new Intent(MainActivity.this, Gallery.class);
                i.putExtra("from", "comments");
                i.putExtra("mode", 2);
                startActivity(i);
            }
        }

    }

    MarshMallowPermission marshMallowPermission;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            // Opens the bio camera after a grant, if the bio flow asked.
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (media_permission_from.equalsIgnoreCase("bio")) {
                        Intent intent = new Intent(MainActivity.this, Mint.class);
                        intent.putExtra("video_camera", "camera");
                        intent.putExtra("COMING_FROM", "bio_edit");
                        intent.putExtra("is_front", false);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                    }
                }
                break;
            case 2:
                // A grant continues like the video launcher: gallery for showroom or comments,
                // otherwise camera then recording, then the bio camera.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (media_permission_from.equalsIgnoreCase("showroom")) {
                        Intent i = new Intent(MainActivity.this, Gallery.class);
                        i.putExtra("from", "addshow");
                        i.putExtra("mode", 2);
                        startActivity(i);
                    } else if (media_permission_from.equalsIgnoreCase("comments")) {
                        Intent i = new Intent(MainActivity.this, Gallery.class);
                        i.putExtra("from", "comments");
                        i.putExtra("mode", 2);
                        startActivity(i);

                    } else {
                        if (!marshMallowPermission.checkPermissionForCamera()) {
                            marshMallowPermission.requestPermissionForCamera();
                        } else if (!marshMallowPermission.checkPermissionForRecord()) {
                            marshMallowPermission.requestPermissionForRecord();
                        } else {
                            if (media_permission_from.equalsIgnoreCase("bio")) {
                                Intent intent = new Intent(MainActivity.this, Mint.class);
                                intent.putExtra("video_camera", "camera");
                                intent.putExtra("COMING_FROM", "bio_edit");
                                intent.putExtra("is_front", false);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }
                    }


                } else {

                    // A denial asks again for media images through the image launcher, which
                    // chains to the video request on grant.
                    request_permissions_launcher_image_storage.launch(Manifest.permission.READ_MEDIA_IMAGES);

                }
                break;

            case 3:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // After a grant, asks for recording if missing; with it held, opens the bio
                    // camera for the bio flow.
                    if (!marshMallowPermission.checkPermissionForRecord()) {
                        marshMallowPermission.requestPermissionForRecord();
                    } else {
                        if (media_permission_from.equalsIgnoreCase("bio")) {
                            Intent intent = new Intent(MainActivity.this, Mint.class);
                            intent.putExtra("video_camera", "camera");
                            intent.putExtra("COMING_FROM", "bio_edit");
                            intent.putExtra("is_front", false);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }

                    }
                }
                break;

            case 10:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // S_V2 is API 32, so this runs on Android 13 and later, where posting
                    // notifications needs a runtime grant; the same request appears in
                    // checkPhoneStatePermission.
                    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.S_V2) {
                        if (!marshMallowPermission.checkPermissionForPostNotification()) {
                            marshMallowPermission.requestPermissionForPostNotification();
                        }
                    }

                }
                break;

            case 11:


                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else if (grantResults.length > 0 && shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    // Asked again only after a denial the system would still show; a cancelled
                    // request (no results) or a lasting denial ends here.
                    marshMallowPermission.requestPermissionForPostNotification();
                }

                break;


        }
    }

    /**
     * Called from onCreate and onResume; CONNECTIVITY_ACTION is sticky, so registering delivers
     * the current state to mNetworkReceiver straight away.
     */
    private void registerNetworkBroadcastForNougat() {
        registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException; it is
     * logged, so a second call does no harm.
     */
    protected void unregisterNetworkChanges() {
        try {
            unregisterReceiver(mNetworkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Network Broadcast
     **/
    private final BroadcastReceiver mNetworkReceiver = new BroadcastReceiver() {
        // Online: opens a fresh socket on every broadcast and, after an offline period, shows a
        // back-online banner for three seconds. Offline: shows the offline banner and closes the
        // socket.
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (isOnline(MainActivity.this)) {
                    newUpliftNotification();
                    if (show_status) {
                        show_status = false;
                        online_status_rela.setVisibility(View.VISIBLE);
                        online_status_txt.setText("You are Back to Online!");

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                online_status_rela.setVisibility(View.GONE);
                            }
                        }, 3000);

                    }
                } else {
                    show_status = true;
                    online_status_txt.setText("Please check your internet connection !!!");
                    online_status_rela.setVisibility(View.VISIBLE);
                    if (UpliftmWebSocketClient != null) {
                        UpliftmWebSocketClient.close();
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }

        // Online means an active network exists and reports connected; a missing service counts as
        // offline.
        private boolean isOnline(Context context) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                return netInfo != null && netInfo.isConnected();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            return false;
        }
    };

    /**
     * Mint-type cache: when the stored clear flag is "no", deletes cached rows, marks "yes" and
     * refetches; otherwise fetches only when no rows with DBFlag exist. The reply fills the table
     * in response().
     */
    private void getnewmintslist() {

        try {
            Cursor cursor2 = mMintShowDB.getDiscovershowrooms(DBFlag);
            String type_list = SharedPreferencesData.getMintDbClear(this);
            if (type_list.equalsIgnoreCase("no")) {

                mMintShowDB.deleteDiscoverShowrooms(DBFlag);
                SharedPreferencesData.setMintDbClear(MainActivity.this, "yes");
                getMintTypeByAPI();

            } else {
                if (cursor2.getCount() == 0) {
                    getMintTypeByAPI();
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void getMintTypeByAPI() {
        // The reply arrives under "getMintTypeByAPI" in response().
        String MINT_TYPE_URL = "https://api.prod.backend.example/auth/mint-type-v2?service_type=microservice";
        requestHandler.getRequestWithHeader(MINT_TYPE_URL, "getMintTypeByAPI", MainActivity.this, responseHandler, 0);

    }


    /**
     * Asks Play Core for update info and starts the immediate flow only when an update is
     * available and immediate updates are allowed; the outcome comes back under RC_APP_UPDATE.
     */
    private void CheckAppUpdate() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {

                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, MainActivity.this, RC_APP_UPDATE);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_APP_UPDATE) {
            if (resultCode == RESULT_CANCELED) {
                is_update_canceled = true;
                Toast.makeText(getApplicationContext(), "Update Canceled!", Toast.LENGTH_SHORT).show();
            } else if (resultCode == RESULT_OK) {
                Toast.makeText(getApplicationContext(), "Update success!", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "Update Failed!", Toast.LENGTH_SHORT).show();

            }
        }
    }


    //Check Status
    private void CheckStatus() {
        // The reply arrives under "STATUS" in response(), which stores the account state read by
        // the tab listener and menu.
        String acc_status = "https://api.prod.backend.example/auth/account-status?user_id=" + prefs.getString("user_id", "");
        requestHandler.getRequestWithHeader(acc_status, "STATUS", MainActivity.this, responseHandler, 0);
    }

    /**
     * Asks for phone state first; only when it is already held is notification permission
     * requested here, on Android 13 and later.
     */
    private void checkPhoneStatePermission() {
        if (!marshMallowPermission.checkPermissionForPhoneState()) {
            marshMallowPermission.requestPermissionForReadPhoneState();
        } else {
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.S_V2) {
                if (!marshMallowPermission.checkPermissionForPostNotification()) {
                    marshMallowPermission.requestPermissionForPostNotification();
                }
            }
        }
    }


    /**
     * Created in onCreate; updateFlag marks coach tips 13 and 14 as done from the try-it and
     * welcome buttons.
     */
    CochingTipUpdateValue cochingTipObj;
    /**
     * Streak receiver built in onCreate and registered in onStart.
     */
    BroadcastReceiver receiver;

    ShowReportPopup showReportPopup;
    @Override
    public void muteDialog() {
        try {

            mDailySnapShotWithPoints.muteDialog();
            mDailySnapShotEmptyPopoup.muteDialog();
            mupliftZone_popup.muteDialog();
            mpointThresoldDialog.muteDialog();
            mlevelAchievePopup.muteDialog();
            mlevelReachPopup.muteDialog();
            mstagePopup.muteDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Launches the media-video request; its result is handled by
     * request_permissions_launcher_video_storage.
     */
    private void videoStorageCall() {

        request_permissions_launcher_video_storage.launch(Manifest.permission.READ_MEDIA_VIDEO);

    }


}
