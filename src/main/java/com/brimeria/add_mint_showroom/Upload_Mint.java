package com.brimeria.add_mint_showroom;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.maps.model.LatLng;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brimeria.RequestPermissions.MarshMallowPermission;
import com.brimeria.adapters.MintTypeAddMintAdapter;
import com.brimeria.adapters.ShowroomSuggestAdapter;
import com.brimeria.add_mint_showroom.add_mint_utils.ShowRoomBean;
import com.brimeria.coaching_tips.CochingTipUpdateValue;
import com.brimeria.database.MintShowDB;
import com.brimeria.dialogs.AddMintFeatureCheckDialog;
import com.brimeria.dialogs.AddThreeCharDialog;
import com.brimeria.dialogs.CancelDialogAddMint;
import com.brimeria.profile.model.AtMentions;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.ConnectionDetector;
import com.brimeria.utils.DeniedPermisionDialog;
import com.brimeria.utils.GPSTracker;
import com.brimeria.utils.MintTypeBean;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.MyUtils;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.video_image_uploading.DataSharing;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * Screen for composing and uploading a mint. It also serves as its own location listener and as
 * the response handler for its API requests.
 */
public class Upload_Mint extends FragmentActivity implements LocationListener , MintShowResponseHandler {
    /**
     * These static fields are shared by every instance of this activity and survive recreation of
     * the activity.
     */
    public static TextView location_list_textView;
    GPSTracker gps;
    public static String location_address = "";
    public static String location_name = "";
    public static LatLng locationInfo;
    /**
     * Request code for the location permission.
     */
    public static final int location_perm = 50;
    protected LocationManager mLocationManager;
    public static String is_new_location = "";
    RelativeLayout image_coachtip;
    TextView tip_maintxt , try_it;
    ImageView textClose;
    TextView textGotit;
    boolean isGPSEnabled;
    ConnectionDetector cd;
    String pageflag = "";
    int beforTextChange = 0;
    int afterTextChange = 0;
    boolean isPrivateShowRoom;
    String room_id;
    public static int captured_count = 0;
    /**
     * "ADDMINT" is also sent as the COMING_FROM extra when opening the camera, and DBFlag holds
     * the same value.
     */
    public static final String PAGEFLAG = "ADDMINT";
    private SharedPreferences prefs, prefs1;
    Editable editables;
    /**
     * Request code used when tagging a showroom.
     */
    public static final int TAG_A_SHOwROOM_CODE = 1001;
    MyUtils myUtils;
    private String Youid = "";
    LinearLayout collage_linear_five,collage_linear_four,collage_linear_two, collage_linear_three;

    RelativeLayout collag_three_one_rela , collag_three_two_rela ;
    ImageView collag_three_one_gif , collag_three_two_gif ;
    RoundedImageView  collag_three_one ,  collag_three_two  , photo_view;
    ImageView single_gif, play_btn;
    ImageView collag_three_one_crop, collag_three_two_crop, collag_three_three_crop, collag_four_one_crop, collag_four_two_crop, collag_four_three_crop, collag_four_four_crop, collag_five_one_crop, collag_five_two_crop, collag_five_three_crop, collag_five_four_crop, collag_five_five_crop, collag_two_one_crop, collag_two_two_crop, collag_three_one_trash, collag_three_two_trash, collag_three_three_trash, collag_four_one_trash, collag_four_two_trash, collag_four_three_trash, collag_four_four_trash, collag_five_one_trash, collag_five_two_trash, collag_five_three_trash, collag_five_four_trash, collag_five_five_trash, collag_two_one_trash, collag_two_two_trash, collag_three_three_gif, collag_four_one_gif , collag_four_two_gif, collag_four_three_gif, collag_four_four_gif, collag_five_one_gif, collag_five_two_gif, collag_five_three_gif, collag_five_four_gif, collag_five_five_gif, collag_two_one_gif, collag_two_two_gif ;
    ImageView collag_three_one_play, collag_three_two_play, collag_three_three_play, collag_four_one_play, collag_four_two_play, collag_four_three_play, collag_four_four_play,collag_two_one_play, collag_two_two_play ,collag_five_one_play, collag_five_two_play, collag_five_three_play, collag_five_four_play, collag_five_five_play;

    RelativeLayout collag_three_three_rela , collag_four_one_rela, collag_four_two_rela , collag_four_three_rela ,
            collag_four_four_rela, collag_five_one_rela , collag_five_two_rela , collag_five_three_rela ,
            collag_five_four_rela, collag_five_five_rela ,  collag_two_one_rela , collag_two_two_rela ;
    ArrayList<ShowRoomBean> showroomGridSelection;
    RoundedImageView collag_four_one,collag_four_two,collag_four_three ,collag_four_four;
    RoundedImageView collag_three_three;
    RoundedImageView collag_five_one, collag_five_two ,collag_five_three , collag_five_four, collag_five_five ;
    RoundedImageView collag_two_one, collag_two_two ;
    RelativeLayout single_rela ;
    public int crop_select_pos;
    public int containShowrooms;
    public static final String DBFlag = "ADDMINT";
    private ArrayList<String> finalmultiimagelist;
    Intent intents;
    private TextView upload_post_mint_layout;
    private LinearLayout post_photo_linear, post_video_linear, post_mint_camera_linear, post_youtube_linear;
    private TextView post_photo, post_video_text, post_camera_text, post_youtube_text;
    private ImageView post_icon_photo, post_icon_video, post_icon_camera_new, post_icon_youtube, post_back_arrow;
    private TextView post_mint_text, post_category_text;
    private MultiAutoCompleteTextView showRooms;
    private RelativeLayout foto_video_lay, write_something_text_lay_post;
    private ImageView leftArrow, rightArrow, edit_youtubemint;
    private ImageView smiley_icon_list;
    private TextView textCount;
    private LinearLayout youtub_layout2;
    FrameLayout youtube_fragment2;
    ImageView img_crop, img_trash;
    private GridView minttype_grid;
    private RelativeLayout online_status_rela;
    TextView remaining_imagecount;
    private LinearLayout option_linear;
    private TextView choose_mint_txt;
    RequestQueue queue;
    RelativeLayout progress_lays;
    LinearLayout progress_layout_center;
    ProgressBar progressbar;
    boolean pictureUploadBool;
    CheckBox Admin_switchOnOff;
    String mintdetail_url = "";
    private RelativeLayout isadmin_switch_rela;
    private RelativeLayout relativeTagShowroom;
    private HorizontalScrollView themeHorizontal;
    private RelativeLayout themeLinear;
    private LinearLayout themeLinearList;
    private RelativeLayout location_lay;
    private TextView location_optional;
    private CardView writeCardView;
    private RelativeLayout post_root_layout;
    RelativeLayout to_most_root_layout;
    RelativeLayout transparent_rela;

    Handler hanlder;
    private HashSet<String> onlySelectedPrivateShowroom;
    int count = 0;
    private CancelDialogAddMint mCancelDialogAddMint;
    int textCounts = 0;
    ArrayList<MintTypeBean> listMintType;
    MintTypesAdapter mintTypesAdapter;
    MixPanelEvents event;
    boolean flagCancelDialog=false;
    boolean search_status_flag = true;
    String lastcursorSubString;
    int startPos;
    String selectedPrivateShowroom = "";
    private TextView mint_day_txt;
    MarshMallowPermission marshMallowPermission;
    MintShowDB mMintShowDB;
    String mint_description = "";
    String typename = "";
    String contentType = "";
    String stream_id;
    private String cat_id = "";
    MintTypeAddMintAdapter adapterMintType;
    ShowroomSuggestAdapter adapteref;
    Dialog fiveShowroomAlert;
    public ArrayList<String> parts1 = new ArrayList<>();
    ArrayList<ShowRoomBean> list;
    ArrayList<AtMentions> atMentionsArrayList = new ArrayList<>();
    boolean for_video = false;
    boolean is_gallery_open = false;
    private AddThreeCharDialog addThreeCharDialog;
    AddMintFeatureCheckDialog addMintFeatrueCheckDailog;
    CochingTipUpdateValue cochingTipObj;
    boolean is_livestreamLoading = false, colorThemeSelected = false;
    boolean colorEnable = true;
    boolean colorApplied=false;
    boolean checkNewLine = false;
    boolean checkThemeOne = false;
    boolean checkThemeTwo = false;
    boolean checkThemeThree = false;
    boolean checkThemeFour = false;
    private ArrayList<String> keylist=new ArrayList<>();
    private String FileHashkey = "";
    private String keyhases = "";
    private String  local_imglist="";
    String category_id="";
    int selectedThemePosition;
    String livestreamShowTag;
    String is_loca_avail="";
    String is_newlocation="";
    String loc_text="";
    String loc_address="";

    String star_feature_mentioned_showroom="";
    String at_feature_mentioned_users="";
    String image_or_video="";
    String filepath="";  String mintdesc="";  String post_time="";
    String mediaType="" ; private DataSharing mDataSharing;
    String loc_lat="";
    String loc_long="";
    boolean permission_for_camera=false;boolean is_key_enter=false;boolean is_specialchar=false;
    boolean permission_for_gallery=false;
    public static boolean is_youtubePage_open;
    private TextView tag_showroom;
    private TextView tag_optional;
    private ScrollView parent_scroll_view;
    String is_pinned_mint="0";
    String whiteColor="#ffffff";
    String selectedColor="";
    String isprivatelive;
    /**
     * Characters listed here are blocked by the filter below.
     */
    private String blockCharacterSet = "*";
    /**
     * Input is dropped only when the whole inserted text occurs inside blockCharacterSet, as when
     * typing a lone "*". Returning null keeps the insertion unchanged.
     */
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The text is built with "" + source so that contains() gets a String even for spanned
            // input.
            if (source != null && blockCharacterSet.contains(("" + source))) {
                return "";
            }
            return null;
        }
    };
    MintShowRequestHandler requestHandler;
    MintShowResponseHandler responseHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered before setContentView, so it can fire while progress_lays is
        // still unbound. onReceive catches the resulting NullPointerException.
        registerNetworkBroadcastForNougat();
        setContentView(com.brimeria.R.layout.post_mint_redesign);
        ComanMethods.statusBarUpdate(getWindow(), this);

        final Intent intent = getIntent();
        // The action and type are read, but the results are not used.
        intent.getAction();
        intent.getType();
        mMintShowDB = new MintShowDB(this);
        myUtils = new MyUtils();
        event = new MixPanelEvents(this);
        // prefs and prefs1 both refer to the same default preferences file.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs1 = PreferenceManager.getDefaultSharedPreferences(this);
        finalmultiimagelist = new ArrayList<String>();
        cochingTipObj = new CochingTipUpdateValue(this);
        // The tag-limit dialog is built once here and reused rather than being created on each
        // attempt.
        fiveShowroomAlert = CommanFun.showtagLimit(Upload_Mint.this, 1);
        hanlder = new Handler();
        // location_address is static and would otherwise keep the address from an earlier instance
        // of this screen.
        location_address = "";

        queue = Volley.newRequestQueue(this);
        marshMallowPermission = new MarshMallowPermission(this);
        responseHandler = this;
        requestHandler = new MintShowRequestHandler();
        onlySelectedPrivateShowroom = new HashSet<String>();
        mDataSharing = new DataSharing();
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // captured_count is static, so it outlives this instance. It is reset only when the media
        // list exists and is empty; a null list leaves the count unchanged.
        if (CommanFun.upload_media_lists != null && CommanFun.upload_media_lists.size() == 0) {
            captured_count = 0;
        }
        // These calls run only after the helpers above (queue, requestHandler, mDataSharing,
        // mLocationManager and so on) have been assigned.
        initiate();
        InitialView();
        OnCreate();
        OnClickListener();
    }

    /**
     * Losing connectivity hides both progress overlays so the screen is not left blocked by a
     * spinner.
     */
    private final BroadcastReceiver mNetworkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (!isOnline(context)) {
                    progress_lays.setVisibility(View.GONE);
                    progress_layout_center.setVisibility(View.GONE);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        private boolean isOnline(Context context) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                //should check null because in airplane mode it will be null
                return (netInfo != null && netInfo.isConnected());
            } catch (NullPointerException e) {
                e.printStackTrace();
                return false;
            }
        }
    };

    /**
     * Launchers are registered in field initializers because registerForActivityResult must be
     * called before the activity reaches STARTED.
     */
    private final ActivityResultLauncher<String> request_permissions_launcher_image_storage = registerForActivityResult(new ActivityResultContracts.RequestPermission()
            , isGranted -> {
                if (isGranted) {
                    videoStorageCall();
                } else {
                    // The denial message is shown for storage only. The video or gallery flow is
                    // not started.
                    new DeniedPermisionDialog(this).displayMsg("External Storage");
                }
            });
    /**
     * This one launcher handles both the camera and the gallery flows. permission_for_camera is
     * checked first, so if both flags are set only the camera path runs.
     */
    private final ActivityResultLauncher<String> request_permissions_launcher_video_storage = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                if (isGranted) {
                    if (permission_for_camera) {
                        // When the camera permission is missing, this only requests it and
                        // returns. Mint is not opened in that case.
                        if (!marshMallowPermission.checkPermissionForCamera()) {
                            marshMallowPermission.requestPermissionForCamera();
                        } else {
                            DestroyApiCall();
                            Intent intent = new Intent(Upload_Mint.this, Mint.class);
                            // With NO_HISTORY the Mint screen is not kept on the back stack once
                            // the user leaves it.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("video_camera", "camera");
                            intent.putExtra("is_front", false);
                            intent.putExtra("COMING_FROM", "ADDMINT");
                            startActivity(intent);
                            // The draft text and location are stored after startActivity. The new
                            // screen starts asynchronously, so this still runs before this
                            // activity pauses.
                            SharedPreferencesData.setWriteSomething(Upload_Mint.this, showRooms.getText().toString());
                            SharedPreferencesData.setlocation(Upload_Mint.this, location_list_textView.getText().toString());
                        }
                    } else if (permission_for_gallery) {
                        // Unlike the camera path, the gallery path stores the draft text trimmed.
                        SharedPreferencesData.setWriteSomething(Upload_Mint.this, showRooms.getText().toString().trim());
                        SharedPreferencesData.setlocation(Upload_Mint.this, location_list_textView.getText().toString());
                        DestroyApiCall();
                        fromGallery();
                    }
                } else {
                    new DeniedPermisionDialog(this).displayMsg("External Storage");
                }
            });
}
