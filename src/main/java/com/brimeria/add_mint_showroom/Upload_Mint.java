/*
 * Lets a signed-in user compose a mint and post it. A mint is text with @user, #hashtag and
 * *showroom words, an optional place, and one of: camera or gallery media held in the static
 * CommanFun.upload_media_lists, a YouTube video id, or a finished livestream. onCreate must call
 * initiate before InitialView and OnCreate, because both read showRooms, and OnCreate before
 * OnClickListener, which wires dialogs that OnCreate builds. Replies to requests sent through
 * requestHandler come back to response() under their method tag, and the tag-check replies lead
 * through CheckValidTags to finalPostMint. From there media is written to MintShowDB after a
 * hash-key request and StartUpload is called, while text, YouTube and livestream mints are posted
 * directly and the screen closes on success. The draft text, location and category are kept in
 * SharedPreferencesData while the user visits the camera, gallery or YouTube screens, and onResume
 * applies the CommanFun flags those screens set.
 */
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
import com.brimeria.MintShowApplication;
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
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import com.brimeria.R;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.Common_fonts;
import android.graphics.drawable.Drawable;
import android.os.StrictMode;
import android.text.Html;
import android.view.MotionEvent;
import android.view.ViewGroup;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.brimeria.add_mint_showroom.MultiImageSelection.upload_media_list;
import com.brimeria.mints.FullScreenVideo;
import com.brimeria.utils.ErrorDialogPopUp;
import android.os.Looper;
import androidx.fragment.app.FragmentManager;
import com.brimeria.SecondActivity;
import com.brimeria.multi_media_picker.activity.Gallery;
import android.app.Activity;
import android.content.res.Resources;
import android.database.Cursor;
import android.view.inputmethod.InputMethodManager;
import androidx.fragment.app.Fragment;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brimeria.add_mint_showroom.MultiImageSelection.CollageMediaList;
import com.brimeria.add_mint_showroom.MultiImageSelection.SingleImageVideo;
import com.brimeria.fragments.NextFrag;
import com.brimeria.multi_media_picker.crop.MediaCrop;
import com.brimeria.web_apis.HttpUrls;
import java.util.HashMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.net.Uri;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.WindowManager.LayoutParams;
import android.widget.Toast;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import java.util.Map;
import com.brimeria.MainActivity;
import com.brimeria.adapters.HashSuggestAdapter;
import com.brimeria.adapters.UserSuggestAdapter;
import com.brimeria.mints.Home_SingleColumnMintsList;
import com.brimeria.utils.SpaceTokenizer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import org.apache.commons.lang.StringEscapeUtils;
import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.provider.Settings;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.brimeria.add_mint_showroom.map.MintShowMapActivity;
import com.brimeria.mints.SingleColumnMintsList;
import com.brimeria.onborading.Global_Discover_Login;
import java.io.File;
import java.util.Set;
import android.util.Base64;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import java.io.UnsupportedEncodingException;
import android.content.IntentFilter;
import android.location.Location;
import android.view.Gravity;
import android.view.LayoutInflater;

/**
 * Screen for composing and uploading a mint. It also serves as its own location listener and as
 * the response handler for its API requests.
 *
 * Activity for composing a mint. Only view setup is shown here: InitialView binds the layout's
 * views, applies fonts, shows the admin switch based on stored status, and prefills a showroom tag
 * from the launching intent.
 *
 * Screen for composing and posting a mint from a captured photo, a recorded video, a video id or a
 * finished livestream. It listens for location updates and receives web API responses through
 * MintShowResponseHandler.
 *
 * Screen for composing a mint: text with showroom tags, location, photos, video or a YouTube link.
 *
 * Screen for composing and posting a mint. Each request passes a tag such as "getMintTypeByAPI",
 * "MintTheme" or "ApiFORCheckShowRoom", which identifies the response when it returns to this
 * class as the response handler.
 *
 * Screen for writing a post of up to 1200 characters. Words starting with @, # or * are
 * highlighted while typed, and suggestions are fetched for them.
 *
 * This screen composes a mint, which can be text, media or a YouTube link, and sends it to the
 * server. Media posts are queued instead: they go into the local upload table and are handed to
 * the background uploader.
 *
 * Screen for composing a mint. The public static location fields can be changed by any class
 * between calls, and LivestreamMint reads them only at send time.
 *
 * Activity for composing and posting a mint. Every server reply arrives in response(), which
 * branches on the method tag of the call that produced it.
 */
public class Upload_Mint extends FragmentActivity implements LocationListener , MintShowResponseHandler {
    /**
     * Static, so the reference is shared and can be read or set outside this instance. Its text
     * picks the location branch at send time: the placeholder "Choose a Location" sends no
     * location, and any other text is sent as achievement_location_text.
     */
    public static TextView location_list_textView;
    GPSTracker gps;
    /**
     * Place text for the mint. onCreate resets it to "", and so does every text, YouTube and
     * livestream reply. At send time this one value fills location_name, location_address,
     * location_city and location_zipcode, or it becomes location_id when is_new_location is "-1".
     */
    public static String location_address = "";
    public static String location_name = "";
    /**
     * Seeded in OnCreate from a GPSTracker fix. Its latitude and longitude are sent as
     * achievement_lat and achievement_long, and copied into the upload row, only on the branch
     * where is_new_location is not "-1".
     */
    public static LatLng locationInfo;
    /**
     * Request code for the coarse-location prompt started from location_lay. When it is granted,
     * onRequestPermissionsResult opens the map, or offers GPS settings when no fix is possible.
     */
    public static final int location_perm = 50;
    protected LocationManager mLocationManager;
    /**
     * Chooses how a picked location is sent. "-1" sends only the label and location_id. Any other
     * value, including the starting "", sends the label, the address fields and the coordinates.
     * The value is also copied into is_newlocation and stored in the upload row.
     */
    public static String is_new_location = "";
    RelativeLayout image_coachtip;
    TextView tip_maintxt , try_it;
    ImageView textClose;
    TextView textGotit;
    /**
     * Set true by onProviderEnabled, and refreshed from the GPS provider state when the settings
     * screen returns with request code 5.
     */
    boolean isGPSEnabled;
    ConnectionDetector cd;
    /**
     * Empty unless the launching intent carries "pageflag". "livestream" sends the post button to
     * checkLivestreamPrivateTag and finalPostMint to Livestreampostdatas, and it skips the theme
     * request in OnCreate.
     */
    String pageflag = "";
    /**
     * Text lengths taken by beforeTextChanged and onTextChanged. afterTextChanged runs
     * highlighting, suggestion lookups and the Enter-space rule only when afterTextChange is
     * larger, so a deletion never starts them.
     */
    int beforTextChange = 0;
    int afterTextChange = 0;
    boolean isPrivateShowRoom;
    /**
     * Livestream room id from the "roomid" extra. Both livestream requests send it as roomid.
     */
    String room_id;
    /**
     * Number of upload_media_lists entries whose origin is "capture". Each camera photo or video
     * raises it. CheckRemovedIsCapturedMedia lowers it before an item is removed. ClearArrays
     * zeroes it, and so does onCreate when the shared list is empty.
     */
    public static int captured_count = 0;
    public static final String PAGEFLAG = "ADDMINT";
    private SharedPreferences prefs, prefs1;
    Editable editables;
    /**
     * Request code that onActivityResult checks for the tag-a-showroom result. That result carries
     * "MESSAGE" and the space-separated selected tags in "data".
     */
    public static final int TAG_A_SHOwROOM_CODE = 1001;
    MyUtils myUtils;
    private String Youid = "";
    /**
     * Collage rows for two, three, four and five-or-more items. CreateCollagView shows one of
     * them, or single_rela for one item, and hides the rest.
     */
    LinearLayout collage_linear_five,collage_linear_four,collage_linear_two, collage_linear_three;

    RelativeLayout collag_three_one_rela , collag_three_two_rela ;
    ImageView collag_three_one_gif , collag_three_two_gif ;
    RoundedImageView  collag_three_one ,  collag_three_two  , photo_view;
    ImageView single_gif, play_btn;
    /**
     * Crop, trash and GIF views for each tile. CreateCollagView gives each trash icon a handler
     * for its fixed index and each crop icon a goforCrop call with that index. SetCollagImage
     * hides the crop icon for GIFs and videos.
     */
    ImageView collag_three_one_crop, collag_three_two_crop, collag_three_three_crop, collag_four_one_crop, collag_four_two_crop, collag_four_three_crop, collag_four_four_crop, collag_five_one_crop, collag_five_two_crop, collag_five_three_crop, collag_five_four_crop, collag_five_five_crop, collag_two_one_crop, collag_two_two_crop, collag_three_one_trash, collag_three_two_trash, collag_three_three_trash, collag_four_one_trash, collag_four_two_trash, collag_four_three_trash, collag_four_four_trash, collag_five_one_trash, collag_five_two_trash, collag_five_three_trash, collag_five_four_trash, collag_five_five_trash, collag_two_one_trash, collag_two_two_trash, collag_three_three_gif, collag_four_one_gif , collag_four_two_gif, collag_four_three_gif, collag_four_four_gif, collag_five_one_gif, collag_five_two_gif, collag_five_three_gif, collag_five_four_gif, collag_five_five_gif, collag_two_one_gif, collag_two_two_gif ;
    ImageView collag_three_one_play, collag_three_two_play, collag_three_three_play, collag_four_one_play, collag_four_two_play, collag_four_three_play, collag_four_four_play,collag_two_one_play, collag_two_two_play ,collag_five_one_play, collag_five_two_play, collag_five_three_play, collag_five_four_play, collag_five_five_play;

    RelativeLayout collag_three_three_rela , collag_four_one_rela, collag_four_two_rela , collag_four_three_rela ,
            collag_four_four_rela, collag_five_one_rela , collag_five_two_rela , collag_five_three_rela ,
            collag_five_four_rela, collag_five_five_rela ,  collag_two_one_rela , collag_two_two_rela ;
    /**
     * Showrooms loaded from SharedPreferencesData only when a saved draft exists. getJsonFormat
     * merges them with list, so tags restored from a draft still resolve to showroom details.
     */
    ArrayList<ShowRoomBean> showroomGridSelection;
    RoundedImageView collag_four_one,collag_four_two,collag_four_three ,collag_four_four;
    RoundedImageView collag_three_three;
    RoundedImageView collag_five_one, collag_five_two ,collag_five_three , collag_five_four, collag_five_five ;
    RoundedImageView collag_two_one, collag_two_two ;
    RelativeLayout single_rela ;
    /**
     * Index into upload_media_lists of the tile sent to MediaCrop. onResume writes the cropped
     * path back at this index, so the list must keep its order until the crop screen returns.
     */
    public int crop_select_pos;
    /**
     * Number of *name tags in the text. It is counted by splitting on one or more asterisks
     * followed by a letter or digit, with limit -1 so trailing pieces count. For "hi *a *b" the
     * split yields three pieces, so the count is 2, and the post button shows the limit alert
     * instead of posting.
     */
    public int containShowrooms;
    public static final String DBFlag = "ADDMINT";
    /**
     * Set in onResume to the Gallery.imagesSelected list itself, then walked to merge newly picked
     * gallery paths into upload_media_lists.
     */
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
    /**
     * Shown only to admins. Its checked state sets is_pinned_mint to "1" or "0".
     */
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

    /**
     * Main-thread handler created in onCreate. It carries the thumbnail retries and the delayed
     * suggestion refresh, and onDestroy clears everything queued on it.
     */
    Handler hanlder;
    /**
     * Collects "*" plus the name of a private showroom chosen from the showroom dropdown.
     */
    private HashSet<String> onlySelectedPrivateShowroom;
    /**
     * Characters left out of 1200, set by the text watcher. checkColorTextCount compares it with
     * 1049 and 1050, so a value of 1050 or more means the text has at most 150 characters. Below
     * zero, the watcher deletes the character just typed.
     */
    int count = 0;
    /**
     * Discard dialog. Its yes and keep buttons are wired each time cancelDialog shows it.
     */
    private CancelDialogAddMint mCancelDialogAddMint;
    /**
     * Current text length, shown by the watcher in front of "/1200".
     */
    int textCounts = 0;
    /**
     * Mint types shown in minttype_grid. They come from the local cache or the "getMintTypeByAPI"
     * reply, and the first entry is marked selected and stored as the current category.
     */
    ArrayList<MintTypeBean> listMintType;
    MintTypesAdapter mintTypesAdapter;
    /**
     * Analytics helper. It logs the screen view in OnCreate and a post event from the analytics
     * object of each post reply.
     */
    MixPanelEvents event;
    boolean flagCancelDialog=false;
    boolean search_status_flag = true;
    /**
     * The word ending at the cursor, taken from the last space before it and trimmed. The watcher
     * reads it for highlighting and suggestions, and the over-limit check reads it too.
     */
    String lastcursorSubString;
    int startPos;
    String selectedPrivateShowroom = "";
    private TextView mint_day_txt;
    MarshMallowPermission marshMallowPermission;
    /**
     * Local database. It caches mint types under the "ADDMINT" tag and receives one row per queued
     * media post.
     */
    MintShowDB mMintShowDB;
    String mint_description = "";
    String typename = "";
    /**
     * contentType is set just before a post is sent: "Text", "YouTube", "Gallery Photo", "Gallery
     * Video" or "multimedia". It is sent as MintContentType and passed to the analytics post
     * event. mediaType is the matching mint_media_type value.
     */
    String contentType = "";
    /**
     * Livestream id from the "streamid" extra. It names the thumbnail and video addresses and the
     * video_filename that LivestreamMint sends.
     */
    String stream_id;
    /**
     * Category id, re-read from SharedPreferencesData at several points. postMint and YouTubeMint
     * send it as achievement_category_id.
     */
    private String cat_id = "";
    MintTypeAddMintAdapter adapterMintType;
    ShowroomSuggestAdapter adapteref;
    /**
     * Alert shown whenever the text would hold more than one showroom tag.
     */
    Dialog fiveShowroomAlert;
    public ArrayList<String> parts1 = new ArrayList<>();
    /**
     * Every showroom bean received from suggestion lookups, kept free of duplicates. getJsonFormat
     * looks tags up in it. Once it is non-empty, the dropdown leaves out showrooms already written
     * in the text.
     */
    ArrayList<ShowRoomBean> list;
    /**
     * Users picked from the @ dropdown, each with id, name and avatar. The list is carried to and
     * from the YouTube screen through ComanMethods.atMentionsArrayList, and getAtJsonFormat prunes
     * it to the names still present in the text.
     */
    ArrayList<AtMentions> atMentionsArrayList = new ArrayList<>();
    /**
     * Set by the video button. In permission result 3 it sends the flow to the gallery instead of
     * the camera.
     */
    boolean for_video = false;
    /**
     * Blocks a second Gallery launch for 2000 ms after one starts, so a double tap opens only one
     * picker.
     */
    boolean is_gallery_open = false;
    private AddThreeCharDialog addThreeCharDialog;
    AddMintFeatureCheckDialog addMintFeatrueCheckDailog;
    CochingTipUpdateValue cochingTipObj;
    /**
     * is_livestreamLoading stays true until the stream thumbnail loads; meanwhile cancelDialog
     * shows a buffering toast instead of the discard dialog. colorThemeSelected records that a
     * swatch was picked, and checkColorTextCount uses it to bring that colour back.
     */
    boolean is_livestreamLoading = false, colorThemeSelected = false;
    /**
     * Copy of setMintTheme's enableTheme argument. Swatch taps and the revert icon do nothing
     * while it is false.
     */
    boolean colorEnable = true;
    /**
     * True while a colour background is shown. Highlight spans then use white, and postMint adds
     * background_theme_color.
     */
    boolean colorApplied=false;
    /**
     * Latches for checkColorTextCount. Each marks the theme state last applied, so setMintTheme
     * runs once when the state changes rather than on every keystroke.
     */
    boolean checkNewLine = false;
    boolean checkThemeOne = false;
    boolean checkThemeTwo = false;
    boolean checkThemeThree = false;
    boolean checkThemeFour = false;
    /**
     * Hash keys returned for a multi-item post. They are joined into keyhases and handed to
     * DataSharing.
     */
    private ArrayList<String> keylist=new ArrayList<>();
    /**
     * Key for a single-item post, from the "value" string of the hash-key reply.
     */
    private String FileHashkey = "";
    /**
     * keylist joined with commas, for the upload row.
     */
    private String keyhases = "";
    /**
     * Cropped paths of all items joined with commas, for the upload row.
     */
    private String  local_imglist="";
    String category_id="";
    /**
     * Child index in themeLinearList of the marked swatch, or -1 for none.
     */
    int selectedThemePosition;
    /**
     * Last word starting with * in a private livestream's text. A private livestream post must tag
     * exactly this showroom.
     */
    String livestreamShowTag;
    /**
     * is_loca_avail, is_newlocation and the location fields below hold copies of the values sent;
     * getPost_Achievement writes them into the upload row.
     */
    String is_loca_avail="";
    String is_newlocation="";
    String loc_text="";
    String loc_address="";

    /**
     * These hold the showroom and mention JSON, the media kind and the file path, as stored in the
     * upload row.
     */
    String star_feature_mentioned_showroom="";
    String at_feature_mentioned_users="";
    String image_or_video="";
    String filepath="";  String mintdesc="";  String post_time="";
    String mediaType="" ; private DataSharing mDataSharing;
    String loc_lat="";
    String loc_long="";
    /**
     * permission_for_camera records which button started a permission request, so the grant
     * callbacks resume the same flow. is_key_enter marks an Enter press; the watcher turns it into
     * a trailing space on the next edit that lengthens the text.
     */
    boolean permission_for_camera=false;boolean is_key_enter=false;boolean is_specialchar=false;
    /**
     * Counterpart of permission_for_camera for the photo button; exactly one of the two is set on
     * each tap.
     */
    boolean permission_for_gallery=false;
    /**
     * Static flag. While it is true, the next back key-up clears it instead of showing the discard
     * dialog.
     */
    public static boolean is_youtubePage_open;
    private TextView tag_showroom;
    private TextView tag_optional;
    private ScrollView parent_scroll_view;
    /**
     * Mint of the Day flag sent with every post. A value of "1" also turns a private-showroom
     * refusal into a hard stop in response().
     */
    String is_pinned_mint="0";
    /**
     * Plain background passed to setMintTheme whenever the colour theme is cleared, and offered as
     * the first swatch.
     */
    String whiteColor="#ffffff";
    /**
     * Colour last picked from the swatches. It is restored by checkColorTextCount and sent by
     * postMint while colorApplied is true.
     */
    String selectedColor="";
    /**
     * Value of the "isprivate" extra for a livestream. "yes" hides the tag button and enforces
     * livestreamShowTag.
     */
    String isprivatelive;
    private String blockCharacterSet = "*";
    /**
     * Used only for private livestreams. "*".contains(source) holds when the inserted text is
     * exactly "*" or empty. So a lone typed asterisk is replaced by "", while other input,
     * including pasted text that contains an asterisk, passes through unchanged via the null
     * result.
     */
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source != null && blockCharacterSet.contains(("" + source))) {
                return "";
            }
            return null;
        }
    };
    /**
     * requestHandler sends the API calls. responseHandler is this activity, so each reply returns
     * to response() with the tag given when the request was sent.
     */
    MintShowRequestHandler requestHandler;
    MintShowResponseHandler responseHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The matching unregister happens in onDestroy through unregisterNetworkChanges.
        registerNetworkBroadcastForNougat();
        setContentView(com.brimeria.R.layout.post_mint_redesign);
        ComanMethods.statusBarUpdate(getWindow(), this);

        final Intent intent = getIntent();
        intent.getAction();
        intent.getType();
        mMintShowDB = new MintShowDB(this);
        myUtils = new MyUtils();
        event = new MixPanelEvents(this);
        // prefs and prefs1 both refer to the default SharedPreferences, so reads through either
        // see the same values.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs1 = PreferenceManager.getDefaultSharedPreferences(this);
        finalmultiimagelist = new ArrayList<String>();
        cochingTipObj = new CochingTipUpdateValue(this);
        // Built once and reused. The watcher and the post button show it when more than one
        // showroom tag is present.
        fiveShowroomAlert = CommanFun.showtagLimit(Upload_Mint.this, 1);
        hanlder = new Handler();
        location_address = "";

        // This activity's own Volley queue. Within this class only the suggestion lookups are
        // added to it, and DestroyApiCall cancels everything in it.
        queue = Volley.newRequestQueue(this);
        marshMallowPermission = new MarshMallowPermission(this);
        responseHandler = this;
        requestHandler = new MintShowRequestHandler();
        onlySelectedPrivateShowroom = new HashSet<String>();
        mDataSharing = new DataSharing();
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // upload_media_lists is static and survives between screens. An empty list means no
        // captures remain, so the count restarts at zero; a null list skips the reset.
        if (CommanFun.upload_media_lists != null && CommanFun.upload_media_lists.size() == 0) {
            captured_count = 0;
        }
        // initiate binds showRooms, which InitialView and OnCreate both use. OnCreate builds the
        // dialogs whose buttons OnClickListener wires. The four calls must therefore keep this
        // order.
        initiate();
        InitialView();
        OnCreate();
        OnClickListener();
    }

    /**
     * Hides both progress overlays when connectivity drops, so a spinner does not stay up for a
     * request that cannot finish.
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

        // Treats the device as offline when there is no active network, since getActiveNetworkInfo
        // then returns null.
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
     * Reached after permission result 2 is denied and READ_MEDIA_IMAGES is requested. A grant
     * chains to the READ_MEDIA_VIDEO request in videoStorageCall; a denial shows the
     * denied-permission dialog.
     */
    private final ActivityResultLauncher<String> request_permissions_launcher_image_storage = registerForActivityResult(new ActivityResultContracts.RequestPermission()
            , isGranted -> {
                if (isGranted) {
                    videoStorageCall();
                } else {
                    new DeniedPermisionDialog(this).displayMsg("External Storage");
                }
            });
    /**
     * Second step of that chain. A grant resumes the flow recorded in permission_for_camera or
     * permission_for_gallery. For the camera, the draft text and location are saved right after
     * the capture screen is launched, so they can be restored on return.
     */
    private final ActivityResultLauncher<String> request_permissions_launcher_video_storage = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                if (isGranted) {
                    if (permission_for_camera) {
                        // Camera permission may still be missing. Asking for it here leaves the
                        // launch to the later permission callback.
                        if (!marshMallowPermission.checkPermissionForCamera()) {
                            marshMallowPermission.requestPermissionForCamera();
                        } else {
                            DestroyApiCall();
                            Intent intent = new Intent(Upload_Mint.this, Mint.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("video_camera", "camera");
                            intent.putExtra("is_front", false);
                            intent.putExtra("COMING_FROM", "ADDMINT");
                            startActivity(intent);
                            SharedPreferencesData.setWriteSomething(Upload_Mint.this, showRooms.getText().toString());
                            SharedPreferencesData.setlocation(Upload_Mint.this, location_list_textView.getText().toString());
                        }
                    } else if (permission_for_gallery) {
                        SharedPreferencesData.setWriteSomething(Upload_Mint.this, showRooms.getText().toString().trim());
                        SharedPreferencesData.setlocation(Upload_Mint.this, location_list_textView.getText().toString());
                        DestroyApiCall();
                        fromGallery();
                    }
                } else {
                    new DeniedPermisionDialog(this).displayMsg("External Storage");
                }
            });


    /**
     * Binds every view of the screen except showRooms, textCount and the smiley icon, which
     * initiate has already bound. The typeface call on showRooms below depends on that.
     */
    private void InitialView() {
        post_root_layout = (RelativeLayout) findViewById(R.id.post_root_layout);
        post_back_arrow = findViewById(R.id.post_back_arrow);
        post_mint_text = findViewById(R.id.post_mint_text);
        parent_scroll_view = findViewById(R.id.parent_scroll_view);
        option_linear = findViewById(R.id.option_linear);
        post_mint_camera_linear = findViewById(R.id.post_mint_camera_linear);
        post_icon_camera_new = findViewById(R.id.post_icon_camera_new);
        post_camera_text = findViewById(R.id.post_camera_text);


        post_photo_linear = findViewById(R.id.post_photo_linear);
        post_icon_photo = findViewById(R.id.post_icon_photo);
        post_photo = findViewById(R.id.post_photo);

        post_video_linear = findViewById(R.id.post_video_linear);
        post_icon_video = findViewById(R.id.post_icon_video);
        post_video_text = findViewById(R.id.post_video);

        post_youtube_linear = findViewById(R.id.post_youtube_linear);
        post_icon_youtube = findViewById(R.id.post_icon_youtube);
        post_youtube_text = findViewById(R.id.post_youtube_text);

        /// Single photo / video viewer
        foto_video_lay = findViewById(R.id.foto_video_lay);
        single_rela = findViewById(R.id.single_rela);
        photo_view = findViewById(R.id.photo_view);
        single_gif = findViewById(R.id.single_gif);
        img_crop = findViewById(R.id.img_crop);
        img_trash = findViewById(R.id.img_trash);
        play_btn = findViewById(R.id.play_btn);

        /// Collages Linear
        collage_linear_two = findViewById(R.id.collage_linear_two);
        collage_linear_three = findViewById(R.id.collage_linear_three);
        collage_linear_four = findViewById(R.id.collage_linear_four);
        collage_linear_five = findViewById(R.id.collage_linear_five);

        /// Two Collage
        collag_two_one_rela = findViewById(R.id.collag_two_one_rela);
        collag_two_two_rela = findViewById(R.id.collag_two_two_rela);
        collag_two_one = findViewById(R.id.collag_two_one);
        collag_two_two = findViewById(R.id.collag_two_two);

        collag_two_one_gif = findViewById(R.id.collag_two_one_gif);
        collag_two_two_gif = findViewById(R.id.collag_two_two_gif);

        collag_two_one_crop = findViewById(R.id.collag_two_one_crop);
        collag_two_two_crop = findViewById(R.id.collag_two_two_crop);

        collag_two_one_trash = findViewById(R.id.collag_two_one_trash);
        collag_two_two_trash = findViewById(R.id.collag_two_two_trash);

        collag_two_one_play = findViewById(R.id.collag_two_one_play);
        collag_two_two_play = findViewById(R.id.collag_two_two_play);

        /// Three Collage
        collag_three_one_rela = findViewById(R.id.collag_three_one_rela);
        collag_three_two_rela = findViewById(R.id.collag_three_two_rela);
        collag_three_three_rela = findViewById(R.id.collag_three_three_rela);
        collag_three_one = findViewById(R.id.collag_three_one);
        collag_three_two = findViewById(R.id.collag_three_two);
        collag_three_three = findViewById(R.id.collag_three_three);

        collag_three_one_gif = findViewById(R.id.collag_three_one_gif);
        collag_three_two_gif = findViewById(R.id.collag_three_two_gif);
        collag_three_three_gif = findViewById(R.id.collag_three_three_gif);

        collag_three_one_crop = findViewById(R.id.collag_three_one_crop);
        collag_three_two_crop = findViewById(R.id.collag_three_two_crop);
        collag_three_three_crop = findViewById(R.id.collag_three_three_crop);

        collag_three_one_trash = findViewById(R.id.collag_three_one_trash);
        collag_three_two_trash = findViewById(R.id.collag_three_two_trash);
        collag_three_three_trash = findViewById(R.id.collag_three_three_trash);

        collag_three_one_play = findViewById(R.id.collag_three_one_play);
        collag_three_two_play = findViewById(R.id.collag_three_two_play);
        collag_three_three_play = findViewById(R.id.collag_three_three_play);

        /// Four Collage
        collag_four_one_rela = findViewById(R.id.collag_four_one_rela);
        collag_four_two_rela = findViewById(R.id.collag_four_two_rela);
        collag_four_three_rela = findViewById(R.id.collag_four_three_rela);
        collag_four_four_rela = findViewById(R.id.collag_four_four_rela);
        collag_four_one = findViewById(R.id.collag_four_one);
        collag_four_two = findViewById(R.id.collag_four_two);
        collag_four_three = findViewById(R.id.collag_four_three);
        collag_four_four = findViewById(R.id.collag_four_four);

        collag_four_one_gif = findViewById(R.id.collag_four_one_gif);
        collag_four_two_gif = findViewById(R.id.collag_four_two_gif);
        collag_four_three_gif = findViewById(R.id.collag_four_three_gif);
        collag_four_four_gif = findViewById(R.id.collag_four_four_gif);

        collag_four_one_crop = findViewById(R.id.collag_four_one_crop);
        collag_four_two_crop = findViewById(R.id.collag_four_two_crop);
        collag_four_three_crop = findViewById(R.id.collag_four_three_crop);
        collag_four_four_crop = findViewById(R.id.collag_four_four_crop);

        collag_four_one_trash = findViewById(R.id.collag_four_one_trash);
        collag_four_two_trash = findViewById(R.id.collag_four_two_trash);
        collag_four_three_trash = findViewById(R.id.collag_four_three_trash);
        collag_four_four_trash = findViewById(R.id.collag_four_four_trash);

        collag_four_one_play = findViewById(R.id.collag_four_one_play);
        collag_four_two_play = findViewById(R.id.collag_four_two_play);
        collag_four_three_play = findViewById(R.id.collag_four_three_play);
        collag_four_four_play = findViewById(R.id.collag_four_four_play);

        /// Five Collage
        collag_five_one_rela = findViewById(R.id.collag_five_one_rela);
        collag_five_two_rela = findViewById(R.id.collag_five_two_rela);
        collag_five_three_rela = findViewById(R.id.collag_five_three_rela);
        collag_five_four_rela = findViewById(R.id.collag_five_four_rela);
        collag_five_five_rela = findViewById(R.id.collag_five_five_rela);
        collag_five_one = findViewById(R.id.collag_five_one);
        collag_five_two = findViewById(R.id.collag_five_two);
        collag_five_three = findViewById(R.id.collag_five_three);
        collag_five_four = findViewById(R.id.collag_five_four);
        collag_five_five = findViewById(R.id.collag_five_five);

        collag_five_one_gif = findViewById(R.id.collag_five_one_gif);
        collag_five_two_gif = findViewById(R.id.collag_five_two_gif);
        collag_five_three_gif = findViewById(R.id.collag_five_three_gif);
        collag_five_four_gif = findViewById(R.id.collag_five_four_gif);
        collag_five_five_gif = findViewById(R.id.collag_five_five_gif);

        collag_five_one_crop = findViewById(R.id.collag_five_one_crop);
        collag_five_two_crop = findViewById(R.id.collag_five_two_crop);
        collag_five_three_crop = findViewById(R.id.collag_five_three_crop);
        collag_five_four_crop = findViewById(R.id.collag_five_four_crop);
        collag_five_five_crop = findViewById(R.id.collag_five_five_crop);

        collag_five_one_trash = findViewById(R.id.collag_five_one_trash);
        collag_five_two_trash = findViewById(R.id.collag_five_two_trash);
        collag_five_three_trash = findViewById(R.id.collag_five_three_trash);
        collag_five_four_trash = findViewById(R.id.collag_five_four_trash);
        collag_five_five_trash = findViewById(R.id.collag_five_five_trash);

        collag_five_one_play = findViewById(R.id.collag_five_one_play);
        collag_five_two_play = findViewById(R.id.collag_five_two_play);
        collag_five_three_play = findViewById(R.id.collag_five_three_play);
        collag_five_four_play = findViewById(R.id.collag_five_four_play);
        collag_five_five_play = findViewById(R.id.collag_five_five_play);

        /// Transpernt Layout For Other image View
        transparent_rela = findViewById(R.id.transparent_rela);
        remaining_imagecount = findViewById(R.id.remaining_imagecount);
        leftArrow = findViewById(R.id.leftArrow);
        rightArrow = findViewById(R.id.rightArrow);


        ///// Set The Write Something Text //////
        writeCardView = findViewById(R.id.writeCardView);
        /// For YouTube Mint
        youtub_layout2 = (LinearLayout) findViewById(R.id.layoutYoutubeMint);
        edit_youtubemint = findViewById(R.id.edit_youtubemint);
        youtube_fragment2 = (FrameLayout) findViewById(R.id.youtube_fragment2);

        //// Set The Write Something Layout ////
        write_something_text_lay_post = findViewById(R.id.write_something_text_lay_post);

        //// For Theme Image List


        themeLinear = findViewById(R.id.themeLinear);
        themeHorizontal = findViewById(R.id.themeHorizontal);
        themeLinearList = findViewById(R.id.themeLinearList);


        relativeTagShowroom = findViewById(R.id.relativeTagShowroom);
        tag_showroom = findViewById(R.id.tag_showroom);

        post_category_text = findViewById(R.id.post_category_text);


        location_lay = findViewById(R.id.location_lay);
        location_list_textView = findViewById(R.id.location_list_textView);

        minttype_grid = findViewById(R.id.minttype_grid);

        ///// admin switch views
        isadmin_switch_rela = findViewById(R.id.isadmin_switch_rela);
        Admin_switchOnOff = findViewById(R.id.Admin_switchOnOff);
        mint_day_txt = (TextView) findViewById(R.id.mint_day_txt);
        online_status_rela = findViewById(R.id.online_status_rela);
        //// show the admin switch only when the admin status is "yes"
        if (SharedPreferencesData.getAdminStatus(this).equalsIgnoreCase("yes")) {
            isadmin_switch_rela.setVisibility(View.VISIBLE);
        } else {
            isadmin_switch_rela.setVisibility(View.GONE);
        }

        upload_post_mint_layout = findViewById(R.id.upload_post_mint_layout);
        choose_mint_txt = findViewById(R.id.choose_mint_txt);

        tag_optional = findViewById(R.id.tag_optional);
        location_optional = findViewById(R.id.location_optional);

        progress_lays = findViewById(R.id.progress_lays);
        to_most_root_layout = (RelativeLayout) findViewById(R.id.layoutrel);
        textClose = (ImageView) findViewById(R.id.textClose);
        progress_layout_center = findViewById(R.id.progress_layout_center);

        progressbar = (ProgressBar) findViewById(R.id.progressbar);

        textGotit = (TextView) findViewById(R.id.textGotit);
        image_coachtip = findViewById(R.id.image_coachtip);
        tip_maintxt = findViewById(R.id.tip_maintxt);
        try_it = findViewById(R.id.try_it);

        ComanMethods.setTypefaceHeader(this, post_mint_text);
        upload_post_mint_layout.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
        post_camera_text.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
        post_photo.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
        post_video_text.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
        post_youtube_text.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
        tag_showroom.setTypeface(Common_fonts.getHelveticaNeueLTStdBold(this));
        showRooms.setTypeface(AppCommon.getTypeface(this));
        location_list_textView.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
        choose_mint_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
        post_category_text.setTypeface(Common_fonts.getHelveticaNeueLTStdBold(this));
        tag_optional.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
        location_optional.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
        mint_day_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
        Typeface coachtip_font = Common_fonts.getHelveticaNeueLtstd65Medium(this);
        tip_maintxt.setTypeface(coachtip_font);
        try_it.setTypeface(coachtip_font);


        /////  check the tag to be prefilled ///////----
        String showroom = getIntent().getStringExtra("showroom_tag");
        String showroomId = getIntent().getStringExtra("showroom_id");

        Log.e("UploadMintDebug", "Showroom Tag: " + showroom);
        Log.e("UploadMintDebug", "Showroom ID: " + showroomId);

        if (showroom != null && !showroom.isEmpty()) {
            String taggedShowroom = "*" + showroom;

            SpannableString spannable = new SpannableString(taggedShowroom);
            spannable.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#e16a2c")),
                    0,
                    taggedShowroom.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            spannable.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    0,
                    taggedShowroom.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            showRooms.setText(spannable);
            showRooms.append(" ");
            showRooms.setSelection(showRooms.getText().length());
        }



    }

    private void OnCreate() {
        listMintType = new ArrayList<>();

        // The overlay starts hidden and is shown only while the already-posted flag is "yes".
        // textClose sets the flag to "no".
        to_most_root_layout.setVisibility(View.GONE);
        if (SharedPreferencesData.getIsAlReadyPostedMint(this).equalsIgnoreCase("yes")) {
            to_most_root_layout.setVisibility(View.VISIBLE);
            showRooms.setBackground(null);
        }

        /*MixPanel*/
        event.ViewScreen("PostMint", "");

        // The dialogs are built here, before OnClickListener wires their buttons.
        addMintFeatrueCheckDailog = new AddMintFeatureCheckDialog(this);
        mCancelDialogAddMint = new CancelDialogAddMint(this);

        addThreeCharDialog = new AddThreeCharDialog(this);

        // Gives locationInfo a value from the first GPSTracker fix, so the send paths can read
        // coordinates even if the map was never opened.
        GPSTracker gpsTracker = new GPSTracker(this);
        locationInfo = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());


        //for addmint coachtip
        RelativeLayout relCochtipMain = (RelativeLayout) findViewById(R.id.relCochtipMain);
        relCochtipMain.setVisibility(View.GONE);
        if (SharedPreferencesData.getTagAShowroomAddMintCoachtip(this).equalsIgnoreCase("yes")) {
            relCochtipMain.setVisibility(View.VISIBLE);
            showRooms.setBackground(null);
            textGotit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    relCochtipMain.setVisibility(View.GONE);
                    cochingTipObj.updateFlag(11);
                    SharedPreferencesData.setTagAShowroomAddMintCoachtip(Upload_Mint.this, "no");
                    String showTxt = showRooms.getText().toString();
                    try {
                        // A space is appended when the text does not end with one, so the tags the
                        // tag screen adds do not join the last word. showTxt was read before the
                        // append, so the tag screen receives the text without that space.
                        int showTextPos = showTxt.length();
                        if (showTextPos > 0) {
                            if (showTxt.charAt(showTextPos - 1) != ' ') {
                                showRooms.append(" ");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ComanMethods.gotoTagAShowroom(Upload_Mint.this, showTxt, "post", 1);
                }
            });
        }


        // Suggestions may appear after a single typed character.
        showRooms.setThreshold(1);

        // Replaces the UI thread's StrictMode policy with one that permits every operation, so
        // StrictMode reports nothing run on that thread afterwards.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        cd = new ConnectionDetector(getApplicationContext());
        upload_post_mint_layout.setEnabled(true);
        // The label only displays the location. location_lay handles taps and opens the map.
        location_list_textView.setEnabled(false);
        themeLinear.setVisibility(View.GONE);
        youtube_fragment2.setVisibility(View.GONE);
        leftArrow.setVisibility(View.GONE);
        rightArrow.setVisibility(View.GONE);


        cat_id = SharedPreferencesData.getCategoryId1(this);
        String str = showRooms.getText().toString();
        String[] parts;
        parts = str.toString().split("\\s+");

        for (int i = 0; i < parts1.size(); i++) {
            for (int j = 0; j < parts.length; j++) {

                try {
                    if (parts[j].equals(parts1.get(i))) {
                        str = str.replace(parts1.get(i), " <font color='#e16a2c'>" + parts1.get(i) + "</font> ");
                        showRooms.setText(Html.fromHtml(str));
                    } else if (parts[j].equals(parts1.get(i)))
                        parts1.remove(i);
                } catch (Exception e) {

                }
            }
        }


        // Restores the saved category name and location label. OnClickListener later overwrites
        // the category text, and onResume puts it back when a category id is stored.
        post_category_text.setText(SharedPreferencesData.getCategory(this));
        location_list_textView.setText(SharedPreferencesData.getlocation(this));
        parent_scroll_view.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        parent_scroll_view.setFocusable(true);
        parent_scroll_view.setFocusableInTouchMode(true);
        // Any touch on the scroll area hides the keyboard. Returning false lets the scroll view
        // still handle the touch.
        parent_scroll_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    AppCommon.hide_keyboard(Upload_Mint.this);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return false;
            }
        });
        AppCommon.hide_keyboard(Upload_Mint.this);
        showroomGridSelection = new ArrayList<>();

        // A non-empty saved draft means the user went to the camera, gallery or YouTube screen and
        // came back. The showroom selection and the text are restored, with tags recoloured by
        // setReTainedData.
        if (SharedPreferencesData.getWriteSomething(this).isEmpty()) {
        } else {

            showroomGridSelection = SharedPreferencesData.getSelectedShowroomList(this);
            setReTainedData(SharedPreferencesData.getWriteSomething(this));
            cat_id = SharedPreferencesData.getCategoryId1(this);
        }


        post_category_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMintTypesInList();
            }
        });


        intents = getIntent();



        // Return from the YouTube screen with a video id. At-mentions come back from the shared
        // static list, and ClearArrays drops any pending media so the mint carries only the video.
        if (intents.getStringExtra("VIDEO_ID") != null) {
            atMentionsArrayList = ComanMethods.atMentionsArrayList;//to show atmentions people
            ClearArrays();


            flagCancelDialog = true;
            Youid = intents.getExtras().getString("VIDEO_ID");
            cat_id = SharedPreferencesData.getCategoryId1(this).trim();
            // An empty id leaves the layout unchanged. Otherwise the YouTube row is shown, its
            // icon selected, and Initilize loads the player fragment.
            if (!Youid.isEmpty()) {
                post_root_layout.setVisibility(View.VISIBLE);
                foto_video_lay.setVisibility(View.VISIBLE);
                youtube_fragment2.setVisibility(View.VISIBLE);
                youtub_layout2.setVisibility(View.VISIBLE);
                ImageSelection(4);
                Initilize();
            }




        } else
            if (getIntent().hasExtra("pageflag")) {
            pageflag = getIntent().getExtras().getString("pageflag");
            // Camera photo: the image goes through ComanMethods.CheckImageSizeandReduce, is
            // counted in captured_count, is appended as a "capture" item, and the collage is
            // redrawn.
            if (pageflag.equalsIgnoreCase("camera")) {
                option_linear.setVisibility(View.VISIBLE);
                youtub_layout2.setVisibility(View.GONE);
                String path = getIntent().getStringExtra("gallery_image_path");
                path = ComanMethods.CheckImageSizeandReduce(Upload_Mint.this, path);
                captured_count++;
                CommanFun.upload_media_lists.add(new upload_media_list(path, path, "image", "capture"));
                CreateCollagView();
            } else if (pageflag.equalsIgnoreCase("Video")) {
                option_linear.setVisibility(View.VISIBLE);
                youtub_layout2.setVisibility(View.GONE);
                String path = intents.getStringExtra("VideoPath");
                long size = CommanFun.getFileSize(path);
                // A video whose CommanFun.getFileSize value is above 1500 is not added, and an
                // error is shown. CreateCollagView runs either way and redraws the items already
                // in the list.
                if (size <= 1500) {
                    captured_count++;
                    CommanFun.upload_media_lists.add(new upload_media_list(path, path, "video", "capture"));
                } else
                    new ErrorDialogPopUp(this).ErrorDialog("Please select Video less than 1.5 gb!!");
                CreateCollagView();
            } else if(pageflag.equalsIgnoreCase("livestream")){
                // Finished livestream: the room id, stream id, suggested text and privacy come
                // from the intent extras.
                room_id = getIntent().getStringExtra("roomid");

                stream_id = getIntent().getStringExtra("streamid");
                String mint_text = getIntent().getStringExtra("mint_text");
                isprivatelive = getIntent().getStringExtra("isprivate");
                // For a private stream the tag button is hidden and a typed asterisk is filtered
                // out, so the only tag possible is the one already in mint_text. The loop keeps
                // the last * word: for "Live *club *team", livestreamShowTag becomes "*team".
                if(isprivatelive.equalsIgnoreCase("yes")){
                    relativeTagShowroom.setVisibility(View.GONE);
                    showRooms.setFilters(new InputFilter[]{filter});
                    String[] words = mint_text.split(" ");
                    for(int i = 0; i < words.length; i++){
                        if(!words[i].isEmpty()) {
                            if (words[i].charAt(0) == '*') {
                                livestreamShowTag = words[i];
                            }
                        }
                    }
                } else {
                    relativeTagShowroom.setVisibility(View.VISIBLE);
                }
                // A livestream mint carries no other media. The media buttons are hidden, and the
                // single-tile viewer shows the stream thumbnail without crop or trash icons.
                option_linear.setVisibility(View.GONE);
                foto_video_lay.setVisibility(View.VISIBLE);
                // OnCreate already runs on the UI thread, so this block runs at once.
                this.runOnUiThread(new Runnable() {
                    public void run() {
                        img_trash.setVisibility(View.GONE);
                        img_crop.setVisibility(View.GONE);
                        single_rela.setVisibility(View.VISIBLE);
                        collage_linear_two.setVisibility(View.GONE);
                        collage_linear_three.setVisibility(View.GONE);
                        collage_linear_four.setVisibility(View.GONE);
                        collage_linear_five.setVisibility(View.GONE);
                        play_btn.setVisibility(View.VISIBLE);


                        // The thumbnail gets a fixed height of 700 pixels.
                        photo_view.getLayoutParams().height = 700;
                        loadstreamimage();

                    }
                });



            }
        }
        // The adapter is attached before getnewmintslist fills listMintType, so that method's
        // notifyDataSetChanged calls reach the grid.
        mintTypesAdapter = new MintTypesAdapter(this, listMintType);
        minttype_grid.setAdapter(mintTypesAdapter);
        getnewmintslist();



            // Colour themes are not fetched for livestreams, so themeLinear stays hidden for them.
            if (!pageflag.equalsIgnoreCase("livestream")) {
                getMintThemeApi();
        }



    }

    /**
     * Shows the stream thumbnail in photo_view, and makes both the thumbnail and play_btn open
     * FullScreenVideo with the stream's video. Until a load succeeds, is_livestreamLoading stays
     * true and the centre progress shows; success clears both and hides the offline banner.
     */
    private void loadstreamimage(){
        is_livestreamLoading = true;
        progress_layout_center.setVisibility(View.VISIBLE);
        // Thumbnail address built from stream_id. The same value is passed to the player as img
        // and img_large.
        String thumb = "https://media-images.example/video/"+stream_id+".jpg";

        try {
            Glide.with(Upload_Mint.this)
                    .load(thumb)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                            Log.e("image_load", "again_calling");
                            // Every failure schedules the same load again after 1000 ms on
                            // hanlder, and this repeats until one succeeds or onDestroy drops it.
                            // The offline banner is shown only while the device has no network.
                            hanlder.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadstreamimage();
                                }
                            },1000);

                            if(!ComanMethods.isNetworkOnline1(Upload_Mint.this)){
                                online_status_rela.setVisibility(View.VISIBLE);
                            }
                            // Returning false lets Glide finish the failure on the target as it
                            // normally would.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            is_livestreamLoading = false;
                            progress_layout_center.setVisibility(View.GONE);
                            online_status_rela.setVisibility(View.GONE);

                            Log.e("image_load", "success");
                            return false;
                        }
                    })
                    .into(photo_view);
        } catch (IllegalStateException e){
            e.printStackTrace();
            Log.e("image_load_Exception", "again_calling");
            hanlder.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadstreamimage();
                }
            },1000);
        }


        // Both handlers are set again on every retry. Each call replaces the previous listener, so
        // one tap opens one player.
        play_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Upload_Mint.this, FullScreenVideo.class);
                intent.putExtra("from", "postmint");
                intent.putExtra("islive", false);



                intent.putExtra("mintid", "");
                intent.putExtra("width", "");
                intent.putExtra("height", "");
                intent.putExtra("videourl", "http://media-videos.example/original/streams/"+stream_id+".mp4");

                intent.putExtra("img", thumb);
                intent.putExtra("img_large", thumb);

                startActivity(intent);
            }
        });
        photo_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Upload_Mint.this, FullScreenVideo.class);
                intent.putExtra("from", "postmint");
                intent.putExtra("islive", false);



                intent.putExtra("mintid", "");
                intent.putExtra("width", "");
                intent.putExtra("height", "");
                intent.putExtra("videourl", "http://media-videos.example/original/streams/"+stream_id+".mp4");

                intent.putExtra("img", thumb);
                intent.putExtra("img_large", thumb);

                startActivity(intent);
            }
        });

    }

    private void OnClickListener() {
        // Closing the already-posted overlay clears its flag and records tip 4 through
        // cochingTipObj.
        textClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                to_most_root_layout.setVisibility(View.GONE);
                SharedPreferencesData.setIsAlReadyPostedMint(Upload_Mint.this, "no");
                cochingTipObj.updateFlag(4);
            }
        });

        // Before leaving for the YouTube fragment, the draft text, location and category id are
        // saved and the at-mentions are put in the shared static list. The VIDEO_ID branch of
        // OnCreate and the draft restore read them back.
        post_youtube_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppCommon.hideSoftKeyboard(Upload_Mint.this);
                SharedPreferencesData.setWriteSomething(Upload_Mint.this, showRooms.getText().toString());
                SharedPreferencesData.setlocation(Upload_Mint.this, location_list_textView.getText().toString());
                SharedPreferencesData.setCatId(Upload_Mint.this, cat_id);
                ComanMethods.atMentionsArrayList = atMentionsArrayList;
                FragmentManager fm = getSupportFragmentManager();
                // post_root_layout is hidden while the fragment fills youtube_fragment1. The
                // transaction is added to the back stack under "cat".
                PhraseYoutub_fragment youtub_fragment = PhraseYoutub_fragment.newInstance(post_root_layout);
                if (youtub_fragment != null) {
                    post_root_layout.setVisibility(View.GONE);
                    fm.beginTransaction().setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
                            .replace(R.id.youtube_fragment1, youtub_fragment).addToBackStack("cat")
                            .commit();
                }
            }
        });

        // Coach-tip button. It records tip 13 and sets the multi-image coach flag to "0", so
        // fromGallery stops showing the tip and opens the picker. After one second it hides the
        // tip and clears the media button highlight.
        try_it.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cochingTipObj.updateFlag(13);

                SharedPreferencesData.setMultiimageCoachtipforuser(Upload_Mint.this, "0");
                fromGallery();
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        image_coachtip.setVisibility(View.GONE);
                        ImageSelection(5);
                    }
                }, 1000);
            }
        });
        // Each tap asks for the first missing permission: camera, then record, then storage. Only
        // when all are granted does it save the draft, cancel suggestion requests and open
        // SecondActivity marked as coming from ADDMINT.
        post_video_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for_video = true;
                if (!marshMallowPermission.checkPermissionForCamera()) {
                    marshMallowPermission.requestPermissionForCamera();
                } else if (!marshMallowPermission.checkPermissionForRecord()) {
                    marshMallowPermission.requestPermissionForRecord();
                } else if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                    marshMallowPermission.requestPermissionForExternalStorage();
                } else if (!marshMallowPermission.checkPermissionForRecord()) {
                    marshMallowPermission.requestPermissionForRecord();
                } else {
                    SharedPreferencesData.setWriteSomething(Upload_Mint.this, showRooms.getText().toString());
                    SharedPreferencesData.setlocation(Upload_Mint.this, location_list_textView.getText().toString());

                    DestroyApiCall();
                    Intent intent = new Intent(Upload_Mint.this, SecondActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("COMING_FROM", "ADDMINT");
                    startActivity(intent);
                }
            }
        });
        // Edits the chosen video: the draft is saved the same way, and the YouTube fragment opens
        // again over the screen.
        edit_youtubemint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppCommon.hideSoftKeyboard(Upload_Mint.this);
                SharedPreferencesData.setWriteSomething(Upload_Mint.this, showRooms.getText().toString());
                SharedPreferencesData.setlocation(Upload_Mint.this, location_list_textView.getText().toString());
                SharedPreferencesData.setCatId(Upload_Mint.this, cat_id);
                FragmentManager fm = getSupportFragmentManager();
                PhraseYoutub_fragment youtub_fragment = PhraseYoutub_fragment.newInstance(post_root_layout);
                if (youtub_fragment != null) {
                    post_root_layout.setVisibility(View.GONE);
                    fm.beginTransaction().setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
                            .replace(R.id.youtube_fragment1, youtub_fragment).addToBackStack("cat")
                            .commit();
                }
            }
        });
        // Camera button, refused with a toast once the list holds 30 items. Otherwise it asks for
        // storage, camera and record permission in turn, one per tap, and opens the capture screen
        // in camera mode with is_front false once all are granted. permission_for_camera lets the
        // grant callbacks resume this flow.
        post_mint_camera_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permission_for_camera = true;
                permission_for_gallery = false;
                if (CommanFun.upload_media_lists.size() < 30) {
                    if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                        marshMallowPermission.requestPermissionForExternalStorage();
                    } else if (!marshMallowPermission.checkPermissionForCamera()) {
                        marshMallowPermission.requestPermissionForCamera();
                    } else if (!marshMallowPermission.checkPermissionForRecord()) {
                        marshMallowPermission.requestPermissionForRecord();
                    } else {

                        // Pending suggestion requests are cancelled before leaving. The draft text
                        // and location are saved after startActivity, while this screen still
                        // exists.
                        DestroyApiCall();
                        Intent intent = new Intent(Upload_Mint.this, Mint.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("video_camera", "camera");
                        intent.putExtra("is_front",false);
                        intent.putExtra("COMING_FROM","ADDMINT");
                        startActivity(intent);
                        SharedPreferencesData.setWriteSomething(Upload_Mint.this, showRooms.getText().toString());
                        SharedPreferencesData.setlocation(Upload_Mint.this, location_list_textView.getText().toString());
                    }
                } else {
                    CommanFun.showCurtonToast(Upload_Mint.this, "You have selected 30 files, Limit is Reached");
                }

            }
        });
        // Gallery button. It needs storage permission only; with it, the trimmed draft and the
        // location are saved and the picker opens.
        post_photo_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permission_for_camera = false;
                permission_for_gallery = true;
                if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                    marshMallowPermission.requestPermissionForExternalStorage();
                } else {
                    SharedPreferencesData.setWriteSomething(Upload_Mint.this, showRooms.getText().toString().trim());
                    SharedPreferencesData.setlocation(Upload_Mint.this, location_list_textView.getText().toString());
                    DestroyApiCall();
                    fromGallery();
                }
            }
        });

        // The screen's back arrow goes through the same discard confirmation as the back key.
        post_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog();
            }
        });

        // Confirms posting from the feature-check dialog. The yes button is disabled so a second
        // tap cannot post twice. The "Invalid Tags" reply and a refused "ShowroomHeader" reply
        // enable it again.
        addMintFeatrueCheckDailog.button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ComanMethods.isNetworkOnline1(Upload_Mint.this)) {
                    addMintFeatrueCheckDailog.dismissDialog();
                    addMintFeatrueCheckDailog.button_yes.setEnabled(false);
                    finalPostMint();
                } else {
                    CommanFun.showCurtonToast(Upload_Mint.this, "Please check Internet Connection !!!");
                }
            }
        });
        // Declining re-enables the post button that was disabled when it was tapped.
        addMintFeatrueCheckDailog.button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addMintFeatrueCheckDailog.dismissDialog();
                upload_post_mint_layout.setEnabled(true);
            }
        });
        // Runs after OnCreate, so it replaces the restored category name. onResume sets the name
        // back when a category id is stored.
        post_category_text.setText("Choose Mint Type");

        // Opens the tag screen with the trimmed text. For non-empty text a space is appended
        // first. For empty text, charAt(-1) throws, and the catch skips the append.
        relativeTagShowroom.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String editTextvalue = showRooms.getText().toString().trim();
                try {
                    char lastCharacter = editTextvalue.charAt(editTextvalue.length() - 1);
                    if (editTextvalue.length() > 0 && lastCharacter != ' ') {
                        showRooms.append(" ");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ComanMethods.gotoTagAShowroom(Upload_Mint.this, editTextvalue, "post", 1);

            }
        });


        Admin_switchOnOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Admin_switchOnOff.isChecked()) {
                    is_pinned_mint = "1";
                } else {
                    is_pinned_mint = "0";
                }
            }
        });

        // Post button. It needs a network and allows at most one showroom tag. The button is
        // disabled while the checks run, and each refusal path shown here enables it again.
        upload_post_mint_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ComanMethods.isNetworkOnline1(Upload_Mint.this)) {
                    String editTextvalue = showRooms.getText().toString();
                Log.e("post", "editTextvalue>>>>" + editTextvalue);
                containShowrooms = editTextvalue.split("\\*+[a-zA-Z0-9]", -1).length - 1;
                if (containShowrooms <= 1) {

                    upload_post_mint_layout.setEnabled(false);
                    // Livestream posts go to checkLivestreamPrivateTag, which enforces the
                    // stream's private tag before the same server tag check.
                    if(pageflag.equalsIgnoreCase("livestream")) { // livestream posts go through the private tag check
                        checkLivestreamPrivateTag();
                    } else {
                        // With media or a YouTube id, empty text is posted directly, and any text
                        // is first checked for valid tags by the server.
                        if (CommanFun.upload_media_lists.size() > 0 || (Youid != null && Youid.length() != 0)) {
                            if (editTextvalue.length() == 0) {
                                finalPostMint();
                            } else {
                                callApiFORCheckShowRoom(editTextvalue);
                            }
                        } else {
                            // A text-only mint needs at least 3 characters after trimming. "ab "
                            // fails and shows the three-character dialog.
                            if (showRooms.getText().toString().trim().length() >= 3) {
                                callApiFORCheckShowRoom(editTextvalue);
                            } else {
                                addThreeCharDialog.setText("Please enter minimum 3 characters");
                                addThreeCharDialog.displayCharDialog();
                                upload_post_mint_layout.setEnabled(true);
                            }
                        }
                    }
                } else {
                    // More than one showroom tag: the limit alert is shown and nothing is sent.
                    fiveShowroomAlert.show();
                }
            } else {
                CommanFun.showCurtonToast(Upload_Mint.this, "Please check Internet Connection !!!");
            }
        }
        });

        // Each arrow scrolls the swatch row by 200 pixels; smoothScrollTo stops at either end.
        leftArrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                themeHorizontal.smoothScrollTo(themeHorizontal.getScrollX() - 200, 0);

            }
        });
        rightArrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                themeHorizontal.smoothScrollTo(themeHorizontal.getScrollX() + 200, 0);

            }
        });

    }

    /**
     * Keeps captured_count in step. It must run before the item at position is removed, because it
     * reads that item's origin.
     */
    private void CheckRemovedIsCapturedMedia(int position) {

        if (CommanFun.upload_media_lists.get(position).getFrom().equalsIgnoreCase("capture")) {
            captured_count = captured_count - 1;
        }
    }

    /**
     * Also drops the path from Gallery.imagesSelected, so onResume's gallery merge does not add
     * the removed item back.
     */
    private void RemovefromGallery(String filepath) {
        if (Gallery.imagesSelected != null) {
            for (int i = 0; i < Gallery.imagesSelected.size(); i++) {
                if (Gallery.imagesSelected.get(i).equalsIgnoreCase(filepath)) {
                    Gallery.imagesSelected.remove(i);
                }
            }
        }
    }

    /**
     * Highlights the Photo button when any item came from the gallery, and the Camera button
     * otherwise.
     */
    private void CheckmediahasGallery() {
        int item = 0;
        for (int i = 0; i < CommanFun.upload_media_lists.size(); i++) {
            if (CommanFun.upload_media_lists.get(i).getFrom().equalsIgnoreCase("gallery")) {
                item = 1;
            }
        }

        if (item != 0) {
            ImageSelection(2);
        } else {
            ImageSelection(1);

        }
    }

    // Holds the view fields and the method that lays out the selected media as a collage,
    // wiring each tile's crop and trash controls.
    // Members used from the rest of the class:
    //   private void CheckmediahasGallery()
    //   private void CheckRemovedIsCapturedMedia(int i)
    //   private void RemovefromGallery(String s)
    //   private void SetCollagImage(String filepath, RoundedImageView roundedImageView, ImageView gif_imageView, ImageView play_btn, String from, ImageView crop_img)
    //   private void goforCrop(int crop_select_pos)
    //   public void ImageSelection(int i)
    //   private void setMintTheme(boolean z, String selectedColor, boolean colorEnable, int i)
    private void CreateCollagView() {
        // While media is present, the background stays white and the swatch row is disabled.
        setMintTheme(false, whiteColor, false, 1);
        youtub_layout2.setVisibility(View.GONE);
        // CheckmediahasGallery runs on this worker thread. The view changes below are posted with
        // runOnUiThread.
        new Thread() {
            @Override
            public void run() {
                CheckmediahasGallery();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // With no selected or listed media, the media area is hidden and the
                            // button highlight cleared.
                            if (Gallery.imagesSelected.isEmpty() && CommanFun.upload_media_lists.isEmpty()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        foto_video_lay.setVisibility(View.GONE);
                                        ImageSelection(5);
                                    }
                                });
                            } else {
                                foto_video_lay.setVisibility(View.VISIBLE);
                                // Layout by item count: 1 uses the single viewer, 2 to 4 use their
                                // own rows, and 5 or more use the five-tile row.
                                if (CommanFun.upload_media_lists.size() == 1) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            single_rela.setVisibility(View.VISIBLE);
                                            collage_linear_two.setVisibility(View.GONE);
                                            collage_linear_three.setVisibility(View.GONE);
                                            collage_linear_four.setVisibility(View.GONE);
                                            collage_linear_five.setVisibility(View.GONE);
                                            SetCollagImage(CommanFun.upload_media_lists.get(0).getCropped_filepath(), photo_view, single_gif, play_btn, CommanFun.upload_media_lists.get(0).getFrom(), img_crop);

                                            // Removing the only item restores the plain background
                                            // with the swatch row enabled again, and recolours the
                                            // tags if there is text.
                                            img_trash.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    CheckRemovedIsCapturedMedia(0);
                                                    RemovefromGallery(CommanFun.upload_media_lists.get(0).getFilepath());
                                                    CommanFun.upload_media_lists.remove(0);
                                                    single_rela.setVisibility(View.GONE);
                                                    foto_video_lay.setVisibility(View.GONE);
                                                    ImageSelection(5);
                                                    setMintTheme(false, whiteColor, true, 8);
                                                    if (!showRooms.getText().toString().trim().isEmpty()) {
                                                        myUtils.setTextColorNoReDirection(Upload_Mint.this, showRooms, false);
                                                        showRooms.setSelection(showRooms.getText().length());
                                                    }
                                                }
                                            });

                                            img_crop.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    goforCrop(0);
                                                }
                                            });

                                        }
                                    });

                                } else if (CommanFun.upload_media_lists.size() == 2) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            single_rela.setVisibility(View.GONE);
                                            collage_linear_two.setVisibility(View.VISIBLE);
                                            collage_linear_three.setVisibility(View.GONE);
                                            collage_linear_four.setVisibility(View.GONE);
                                            collage_linear_five.setVisibility(View.GONE);

                                            SetCollagImage(CommanFun.upload_media_lists.get(0).getCropped_filepath(), collag_two_one, collag_two_one_gif, collag_two_one_play, CommanFun.upload_media_lists.get(0).getFrom(), collag_two_one_crop);
                                            SetCollagImage(CommanFun.upload_media_lists.get(1).getCropped_filepath(), collag_two_two, collag_two_two_gif, collag_two_two_play, CommanFun.upload_media_lists.get(1).getFrom(), collag_two_two_crop);

                                            collag_two_one_trash.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // The capture count and gallery selection are
                                                    // updated from the item before it is removed, and
                                                    // then the layout is rebuilt for the shorter list.
                                                    CheckRemovedIsCapturedMedia(0);
                                                    RemovefromGallery(CommanFun.upload_media_lists.get(0).getFilepath());
                                                    CommanFun.upload_media_lists.remove(0);
                                                    CreateCollagView();
                                                }
                                            });

                                            collag_two_two_trash.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    CheckRemovedIsCapturedMedia(1);
                                                    RemovefromGallery(CommanFun.upload_media_lists.get(1).getFilepath());
                                                    CommanFun.upload_media_lists.remove(1);
                                                    CreateCollagView();
                                                }
                                            });

                                            collag_two_one_crop.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    goforCrop(0);
                                                }
                                            });
                                            collag_two_two_crop.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    goforCrop(1);
                                                }
                                            });
                                        }
                                    });

                                } else if (CommanFun.upload_media_lists.size() == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            single_rela.setVisibility(View.GONE);
                                            collage_linear_two.setVisibility(View.GONE);
                                            collage_linear_three.setVisibility(View.VISIBLE);
                                            collage_linear_four.setVisibility(View.GONE);
                                            collage_linear_five.setVisibility(View.GONE);

                                            SetCollagImage(CommanFun.upload_media_lists.get(0).getCropped_filepath(), collag_three_one, collag_three_one_gif, collag_three_one_play, CommanFun.upload_media_lists.get(0).getFrom(), collag_three_one_crop);
                                            SetCollagImage(CommanFun.upload_media_lists.get(1).getCropped_filepath(), collag_three_two, collag_three_two_gif, collag_three_two_play, CommanFun.upload_media_lists.get(1).getFrom(), collag_three_two_crop);
                                            SetCollagImage(CommanFun.upload_media_lists.get(2).getCropped_filepath(), collag_three_three, collag_three_three_gif, collag_three_three_play, CommanFun.upload_media_lists.get(2).getFrom(), collag_three_three_crop);
                                            collag_three_one_trash.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    CheckRemovedIsCapturedMedia(0);
                                                    RemovefromGallery(CommanFun.upload_media_lists.get(0).getFilepath());
                                                    CommanFun.upload_media_lists.remove(0);
                                                    CreateCollagView();
                                                }
                                            });

                                            collag_three_two_trash.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    CheckRemovedIsCapturedMedia(1);
                                                    RemovefromGallery(CommanFun.upload_media_lists.get(1).getFilepath());
                                                    CommanFun.upload_media_lists.remove(1);
                                                    CreateCollagView();
                                                }
                                            });

                                            collag_three_three_trash.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    CheckRemovedIsCapturedMedia(2);
                                                    RemovefromGallery(CommanFun.upload_media_lists.get(2).getFilepath());
                                                    CommanFun.upload_media_lists.remove(2);
                                                    CreateCollagView();
                                                }
                                            });

                                            collag_three_one_crop.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    goforCrop(0);
                                                }
                                            });

                                            collag_three_two_crop.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    goforCrop(1);
                                                }
                                            });

                                            collag_three_three_crop.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    goforCrop(2);
                                                }
                                            });

                                        }
                                    });


                                } else if (CommanFun.upload_media_lists.size() == 4) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            single_rela.setVisibility(View.GONE);
                                            collage_linear_two.setVisibility(View.GONE);
                                            collage_linear_three.setVisibility(View.GONE);
                                            collage_linear_four.setVisibility(View.VISIBLE);
                                            collage_linear_five.setVisibility(View.GONE);

                                            SetCollagImage(CommanFun.upload_media_lists.get(0).getCropped_filepath(), collag_four_one, collag_four_one_gif, collag_four_one_play, CommanFun.upload_media_lists.get(0).getFrom(), collag_four_one_crop);
                                            SetCollagImage(CommanFun.upload_media_lists.get(1).getCropped_filepath(), collag_four_two, collag_four_two_gif, collag_four_two_play, CommanFun.upload_media_lists.get(1).getFrom(), collag_four_two_crop);
                                            SetCollagImage(CommanFun.upload_media_lists.get(2).getCropped_filepath(), collag_four_three, collag_four_three_gif, collag_four_three_play, CommanFun.upload_media_lists.get(2).getFrom(), collag_four_three_crop);
                                            SetCollagImage(CommanFun.upload_media_lists.get(3).getCropped_filepath(), collag_four_four, collag_four_four_gif, collag_four_four_play, CommanFun.upload_media_lists.get(3).getFrom(), collag_four_four_crop);


                                            collag_four_one_trash.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    CheckRemovedIsCapturedMedia(0);
                                                    RemovefromGallery(CommanFun.upload_media_lists.get(0).getFilepath());
                                                    CommanFun.upload_media_lists.remove(0);
                                                    CreateCollagView();
                                                }
                                            });

                                            collag_four_two_trash.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    CheckRemovedIsCapturedMedia(1);
                                                    RemovefromGallery(CommanFun.upload_media_lists.get(1).getFilepath());
                                                    CommanFun.upload_media_lists.remove(1);
                                                    CreateCollagView();
                                                }
                                            });

                                            collag_four_three_trash.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    CheckRemovedIsCapturedMedia(2);
                                                    RemovefromGallery(CommanFun.upload_media_lists.get(2).getFilepath());
                                                    CommanFun.upload_media_lists.remove(2);
                                                    CreateCollagView();
                                                }
                                            });

                                            collag_four_four_trash.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    CheckRemovedIsCapturedMedia(3);
                                                    RemovefromGallery(CommanFun.upload_media_lists.get(3).getFilepath());
                                                    CommanFun.upload_media_lists.remove(3);
                                                    CreateCollagView();
                                                }
                                            });

                                            collag_four_one_crop.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    goforCrop(0);
                                                }
                                            });

                                            collag_four_two_crop.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    goforCrop(1);
                                                }
                                            });

                                            collag_four_three_crop.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    goforCrop(2);
                                                }
                                            });

                                            collag_four_four_crop.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    goforCrop(3);
                                                }
                                            });

                                        }
                                    });

                                } else if (CommanFun.upload_media_lists.size() == 5 || CommanFun.upload_media_lists.size() > 5) {
                                    // Only the first five items get tiles; the remaining ones are
                                    // counted on the overlay.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            single_rela.setVisibility(View.GONE);
                                            collage_linear_two.setVisibility(View.GONE);
                                            collage_linear_three.setVisibility(View.GONE);
                                            collage_linear_four.setVisibility(View.GONE);
                                            collage_linear_five.setVisibility(View.VISIBLE);

                                            SetCollagImage(CommanFun.upload_media_lists.get(0).getCropped_filepath(), collag_five_one, collag_five_one_gif, collag_five_one_play, CommanFun.upload_media_lists.get(0).getFrom(), collag_five_one_crop);
                                            SetCollagImage(CommanFun.upload_media_lists.get(1).getCropped_filepath(), collag_five_two, collag_five_two_gif, collag_five_two_play, CommanFun.upload_media_lists.get(1).getFrom(), collag_five_two_crop);
                                            SetCollagImage(CommanFun.upload_media_lists.get(2).getCropped_filepath(), collag_five_three, collag_five_three_gif, collag_five_three_play, CommanFun.upload_media_lists.get(2).getFrom(), collag_five_three_crop);
                                            SetCollagImage(CommanFun.upload_media_lists.get(3).getCropped_filepath(), collag_five_four, collag_five_four_gif, collag_five_four_play, CommanFun.upload_media_lists.get(3).getFrom(), collag_five_four_crop);
                                            SetCollagImage(CommanFun.upload_media_lists.get(4).getCropped_filepath(), collag_five_five, collag_five_five_gif, collag_five_five_play, CommanFun.upload_media_lists.get(4).getFrom(), collag_five_five_crop);

                                            collag_five_one_trash.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    CheckRemovedIsCapturedMedia(0);
                                                    RemovefromGallery(CommanFun.upload_media_lists.get(0).getFilepath());
                                                    CommanFun.upload_media_lists.remove(0);
                                                    CreateCollagView();
                                                }
                                            });

                                            collag_five_two_trash.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    CheckRemovedIsCapturedMedia(1);
                                                    RemovefromGallery(CommanFun.upload_media_lists.get(1).getFilepath());
                                                    CommanFun.upload_media_lists.remove(1);
                                                    CreateCollagView();
                                                }
                                            });

                                            collag_five_three_trash.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    CheckRemovedIsCapturedMedia(2);
                                                    RemovefromGallery(CommanFun.upload_media_lists.get(2).getFilepath());
                                                    CommanFun.upload_media_lists.remove(2);
                                                    CreateCollagView();
                                                }
                                            });

                                            collag_five_four_trash.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    CheckRemovedIsCapturedMedia(3);
                                                    RemovefromGallery(CommanFun.upload_media_lists.get(3).getFilepath());
                                                    CommanFun.upload_media_lists.remove(3);
                                                    CreateCollagView();
                                                }
                                            });

                                            collag_five_five_trash.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    CheckRemovedIsCapturedMedia(4);
                                                    RemovefromGallery(CommanFun.upload_media_lists.get(4).getFilepath());
                                                    CommanFun.upload_media_lists.remove(4);
                                                    CreateCollagView();
                                                }
                                            });

                                            collag_five_one_crop.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    goforCrop(0);
                                                }
                                            });

                                            collag_five_two_crop.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    goforCrop(1);
                                                }
                                            });

                                            collag_five_three_crop.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    goforCrop(2);
                                                }
                                            });

                                            collag_five_four_crop.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    goforCrop(3);
                                                }
                                            });

                                            collag_five_five_crop.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    goforCrop(4);
                                                }
                                            });

                                            // Overlay the fifth tile with the count of media beyond the first five
                                            if (CommanFun.upload_media_lists.size() > 5) {
                                                transparent_rela.setVisibility(View.VISIBLE);
                                                // For 8 items the overlay reads "+3".
                                                final int remaining = CommanFun.upload_media_lists.size() - 5;
                                                remaining_imagecount.setText("+" + remaining);
                                            } else {
                                                transparent_rela.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }.start();
    }


    /**
     * Fills one tile according to the file kind. A .gif path goes to the GIF view with the crop
     * icon hidden. A path CheckImageorVideo accepts goes to the rounded view with crop shown. Any
     * other path is shown as a video, with the play icon and no crop. Taps open the single viewer
     * when there is one item, or the collage list when there are more.
     */
    private void SetCollagImage(final String filepath, final RoundedImageView rmedia_icon, final ImageView gif_imageView, final ImageView play_btn, final String from, final ImageView crop_img) {

        if (filepath.endsWith(".gif")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    play_btn.setVisibility(View.GONE);
                    rmedia_icon.setVisibility(View.GONE);
                    gif_imageView.setVisibility(View.VISIBLE);
                    crop_img.setVisibility(View.GONE);
                    // Both Glide caches are skipped, so each redraw reads the file from disk as it
                    // is now, for example after a crop.
                    Glide.with(Upload_Mint.this)
                            .load("file://" + filepath)
                            .placeholder(R.drawable.gallery_placeholder)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                            .into(gif_imageView);
                }
            });

        } else if (ComanMethods.CheckImageorVideo(filepath)) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    gif_imageView.setVisibility(View.GONE);
                    rmedia_icon.setVisibility(View.VISIBLE);
                    play_btn.setVisibility(View.GONE);
                    crop_img.setVisibility(View.VISIBLE);
                    // Gallery and capture items load the same way.
                    if (from.equalsIgnoreCase("gallery")) {
                        Glide.with(Upload_Mint.this)
                                .load("file://" + filepath)
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                                .into(rmedia_icon);
                    } else {

                        Glide.with(Upload_Mint.this)
                                .load("file://" + filepath)
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                                .into(rmedia_icon);
                    }

                }
            });


        } else if (!ComanMethods.CheckImageorVideo(filepath)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    play_btn.setVisibility(View.VISIBLE);
                    crop_img.setVisibility(View.GONE);

                    if (from.equalsIgnoreCase("gallery")) {
                        Glide.with(Upload_Mint.this)
                                .load("file://" + filepath)
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                                .into(rmedia_icon);
                    } else {

                        Glide.with(Upload_Mint.this)
                                .load("file://" + filepath)
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                                .into(rmedia_icon);
                    }

                }
            });

        }


        rmedia_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With one item, the single viewer receives the path and a type of "image" or
                // "video". With more items, the collage list opens instead.
                if (CommanFun.upload_media_lists.size() == 1) {

                    Intent singleintent = new Intent(Upload_Mint.this, SingleImageVideo.class);
                    if (ComanMethods.CheckImageorVideo(filepath)) {
                        singleintent.putExtra("type", "image");

                    } else if (!ComanMethods.CheckImageorVideo(filepath)) {

                        singleintent.putExtra("type", "video");
                    }
                    singleintent.putExtra("path", filepath);
                    singleintent.putExtra("from", "local");
                    singleintent.putExtra("videourl", "");
                    startActivity(singleintent);

                } else {

                    Intent intent = new Intent(Upload_Mint.this, CollageMediaList.class);
                    intent.putExtra("from", "local");
                    intent.putExtra("mintid", "");
                    startActivity(intent);
                }
            }
        });

        gif_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (CommanFun.upload_media_lists.size() == 1) {
                    Intent singleintent = new Intent(Upload_Mint.this, SingleImageVideo.class);
                    singleintent.putExtra("type", "gif");
                    singleintent.putExtra("path", filepath);
                    singleintent.putExtra("from", "local");
                    singleintent.putExtra("videourl", "");
                    startActivity(singleintent);

                } else {

                    Intent intent = new Intent(Upload_Mint.this, CollageMediaList.class);
                    intent.putExtra("from", "local");
                    intent.putExtra("mintid", "");
                    startActivity(intent);
                }
            }
        });


    }

    /**
     * Remembers the tile index for onResume and opens MediaCrop on the item's original path, not
     * its cropped one. Each crop therefore starts from the source file.
     */
    private void goforCrop(int pos) {
        crop_select_pos = pos;
        Intent intent = new Intent(Upload_Mint.this, MediaCrop.class);
        intent.putExtra("from", "mint");
        intent.putExtra("filepath", "file://" + CommanFun.upload_media_lists.get(pos).getFilepath());
        startActivity(intent);

    }


    /**
     * Highlights one media button: 1 camera, 2 photo, 3 video, 4 YouTube, 5 none. Icons and label
     * colours are updated together; any other value changes nothing.
     */
    public void ImageSelection(int pos) {
        try {

            switch (pos) {

                case 1: // Camera
                    post_icon_camera_new.setImageResource(R.drawable.camera_icon_selected);
                    post_icon_photo.setImageResource(R.drawable.photo_icon_deselect);
                    post_icon_video.setImageResource(R.drawable.video_icon_deselect);
                    post_icon_youtube.setImageResource(R.drawable.youtube_icon_deselect);
                    break;
                case 2: // Photo
                    post_icon_camera_new.setImageResource(R.drawable.camera_icon_deselect);
                    post_icon_photo.setImageResource(R.drawable.photo_icon_selected);
                    post_icon_video.setImageResource(R.drawable.video_icon_deselect);
                    post_icon_youtube.setImageResource(R.drawable.youtube_icon_deselect);
                    break;
                case 3: // video
                    post_icon_camera_new.setImageResource(R.drawable.camera_icon_deselect);
                    post_icon_photo.setImageResource(R.drawable.photo_icon_deselect);
                    post_icon_video.setImageResource(R.drawable.video_icon_selected);
                    post_icon_youtube.setImageResource(R.drawable.youtube_icon_deselect);
                    break;
                case 4: // youtube
                    post_icon_camera_new.setImageResource(R.drawable.camera_icon_deselect);
                    post_icon_photo.setImageResource(R.drawable.photo_icon_deselect);
                    post_icon_video.setImageResource(R.drawable.video_icon_deselect);
                    post_icon_youtube.setImageResource(R.drawable.youtube_icon_selected);
                    break;
                case 5:   // none selected
                    post_icon_camera_new.setImageResource(R.drawable.camera_icon_deselect);
                    post_icon_photo.setImageResource(R.drawable.photo_icon_deselect);
                    post_icon_video.setImageResource(R.drawable.video_icon_deselect);
                    post_icon_youtube.setImageResource(R.drawable.youtube_icon_deselect);
                    break;
            }
            // Text Color show
            setTextSelector(pos);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called before the hash-key request, so the camera, photo and YouTube buttons and all fifteen
     * trash icons cannot change the media list while its upload is prepared.
     */
    private void disableClicks() {
        post_mint_camera_linear.setEnabled(false);
        post_photo_linear.setEnabled(false);
        post_youtube_linear.setEnabled(false);
        img_trash.setEnabled(false);
        collag_two_one_trash.setEnabled(false);
        collag_two_two_trash.setEnabled(false);
        collag_three_one_trash.setEnabled(false);
        collag_three_two_trash.setEnabled(false);
        collag_three_three_trash.setEnabled(false);
        collag_four_one_trash.setEnabled(false);
        collag_four_two_trash.setEnabled(false);
        collag_four_three_trash.setEnabled(false);
        collag_four_four_trash.setEnabled(false);
        collag_five_one_trash.setEnabled(false);
        collag_five_two_trash.setEnabled(false);
        collag_five_three_trash.setEnabled(false);
        collag_five_four_trash.setEnabled(false);
        collag_five_five_trash.setEnabled(false);

    }

    /**
     * Label colours matching ImageSelection: the selected label gets #1c7aa2 and the others black.
     */
    public void setTextSelector(int pos) {

        try {

            switch (pos) {

                case 1: // Camera
                    post_camera_text.setTextColor(Color.parseColor("#1c7aa2"));
                    post_photo.setTextColor(Color.BLACK);
                    post_video_text.setTextColor(Color.BLACK);
                    post_youtube_text.setTextColor(Color.BLACK);
                    break;
                case 2: // Photo
                    post_camera_text.setTextColor(Color.BLACK);
                    post_photo.setTextColor(Color.parseColor("#1c7aa2"));
                    post_video_text.setTextColor(Color.BLACK);
                    post_youtube_text.setTextColor(Color.BLACK);
                    break;
                case 3: // video
                    post_camera_text.setTextColor(Color.BLACK);
                    post_photo.setTextColor(Color.BLACK);
                    post_video_text.setTextColor(Color.parseColor("#1c7aa2"));
                    post_youtube_text.setTextColor(Color.BLACK);
                    break;
                case 4: // youtube
                    post_camera_text.setTextColor(Color.BLACK);
                    post_photo.setTextColor(Color.BLACK);
                    post_video_text.setTextColor(Color.BLACK);
                    post_youtube_text.setTextColor(Color.parseColor("#1c7aa2"));
                    break;
                case 5:
                    post_camera_text.setTextColor(Color.BLACK);
                    post_photo.setTextColor(Color.BLACK);
                    post_video_text.setTextColor(Color.BLACK);
                    post_youtube_text.setTextColor(Color.BLACK);
                    break;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Uses the cached types when at least 9 rows are stored under "ADDMINT". With fewer rows, or
     * any failure while reading them, the types are fetched from the API, whose reply rebuilds the
     * cache.
     */
    private void getnewmintslist() {
        try {

            Cursor cursor = mMintShowDB.getDiscovershowrooms("ADDMINT");
            if (cursor.getCount() >= 9) {
                cursor.moveToFirst();
                getMintTypeFromLocalDB(cursor);
            } else {
                getMintTypeByAPI();
            }
        } catch (Exception e) {
            getMintTypeByAPI();
            e.printStackTrace();
        }
    }

    /**
     * Builds the list from columns 1, 2 and 21 of the cursor, which must already be on its first
     * row. The first type is selected and saved as the current category, replacing any earlier
     * choice.
     */
    private void getMintTypeFromLocalDB(Cursor cursor) {
        listMintType.clear();
        do {
            String ShowRoomID = cursor.getString(1);
            String ShowRoomName = cursor.getString(2);
            String imageURL = cursor.getString(21);
            listMintType.add(new MintTypeBean(ShowRoomID, ShowRoomName, imageURL, false));
        } while (cursor.moveToNext());
        listMintType.get(0).setItemSelected(true);
        SharedPreferencesData.setCategoryId1(Upload_Mint.this, listMintType.get(0).getId());
        SharedPreferencesData.setCategory(Upload_Mint.this, listMintType.get(0).getName());
        mintTypesAdapter.notifyDataSetChanged();

    }

    /**
     * The reply comes back to response() tagged "getMintTypeByAPI".
     */
    private void getMintTypeByAPI() {
        String url = "https://api.app.example/auth/mint-type-v2?service_type=microservice";
        requestHandler.getRequestWithHeader(url, "getMintTypeByAPI", Upload_Mint.this, responseHandler, 0);
    }

    /**
     * The reply, tagged "MintTheme", builds the swatch row.
     */
    private void getMintThemeApi() {
        String url = "https://api.app.example/auth/mint-theme";
        requestHandler.getRequestWithHeader(url, "MintTheme", Upload_Mint.this, responseHandler, 0);
    }

    /**
     * Shows the full-screen progress and sends the text, user id and pinned flag for a server-side
     * tag check. from_live is "no" for the QA API type and "yes" otherwise. The reply is tagged
     * "ApiFORCheckShowRoom".
     */
    private void callApiFORCheckShowRoom(String text) {
        progress_lays.setVisibility(View.VISIBLE);
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", prefs.getString("user_id", ""));
        map.put("achievement_text", text);
        map.put("is_pinned_mint",is_pinned_mint);
        if (HttpUrls.API_TYPE.equalsIgnoreCase("QA")) {
            map.put("from_live", "no");
        } else {
            map.put("from_live", "yes");
        }
        String url = "https://api.app.example/auth/check-tags?service_type=mint";
        requestHandler.postRequestWithHeader(url, map, "ApiFORCheckShowRoom", Upload_Mint.this, responseHandler, 0);

    }

    /**
     * Requests upload keys before media is queued. For several items, the count parameter asks for
     * one key per item, and the reply's "value" array is appended to keylist. For one item,
     * "value" is a single key. Either way, getPost_Achievement is then called with the first
     * item's cropped path.
     */
    private void getfileHashKey(final Activity activity, final boolean is_multi) {
        disableClicks();
        if (ComanMethods.isNetworkOnline1(Upload_Mint.this)) {
            upload_post_mint_layout.setEnabled(false);
            progress_lays.setVisibility(View.VISIBLE);
            String Haskurl = "";
            if(is_multi){
                Haskurl = "https://api.app.example/hashkey"+"?count="+CommanFun.upload_media_lists.size();
            }else {
                  Haskurl = "https://api.app.example/hashkey";
            }
            StringRequest stringRequest = new StringRequest(Haskurl,
                    response -> {
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.has("success")) {
                                if (object.getString("success").equalsIgnoreCase("true")) {
                                    // Keys are used only if media is still in the list. Otherwise
                                    // the reply falls through to the failure handling below.
                                    if (CommanFun.upload_media_lists.size() > 0) {
                                        if(is_multi){
                                            JSONArray objectarray = object.getJSONArray("value");
                                            for (int i=0; i<objectarray.length(); i++){
                                                keylist.add(objectarray.get(i).toString());
                                            }
                                            getPost_Achievement(CommanFun.upload_media_lists.get(0).getCropped_filepath(), false, CommanFun.upload_media_lists);
                                        }else{
                                            FileHashkey = object.getString("value");
                                            getPost_Achievement(CommanFun.upload_media_lists.get(0).getCropped_filepath(), false, CommanFun.upload_media_lists);
                                        }
                                        return;

                                    }
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // a reply without success, or one that does not parse, ends as a failed
                        // request does, so the post can be tapped again
                        progress_lays.setVisibility(View.GONE);
                        upload_post_mint_layout.setEnabled(true);
                        CommanFun.showCurtonToast(Upload_Mint.this, "Something went wrong, please try again");

                    }, error -> {
                // a failed request ends as the offline branch below does; the next tap asks again
                progress_lays.setVisibility(View.GONE);
                upload_post_mint_layout.setEnabled(true);
                CommanFun.showCurtonToast(Upload_Mint.this, "Please check Internet Connection !!!");
            });

            MintShowApplication.getInstance().addToRequestQueue(stringRequest);
        } else {
            progress_lays.setVisibility(View.GONE);
            upload_post_mint_layout.setEnabled(true);
            CommanFun.showCurtonToast(Upload_Mint.this, "Please check Internet Connection !!!");
        }
    }

    /**
     * Routes the post: livestream first, then media, then YouTube, then text. Media goes through
     * the hash-key request and the local queue; the others are sent directly. Both already-posted
     * flags are set to "no" on every branch.
     */
    private void finalPostMint() {

        if (pageflag.equalsIgnoreCase("livestream")) {
            Log.e("post", ">>>>>1");
            Livestreampostdatas();
        } else {

            if (CommanFun.upload_media_lists.size() > 0) {
                Log.e("post", ">>>>>2");
                try {
                // One item uses a single key; more than one item asks for a key per item.
                if (CommanFun.upload_media_lists.size() == 1) {
                    getfileHashKey(Upload_Mint.this, false);
                } else if(CommanFun.upload_media_lists.size() > 1){
                    getfileHashKey(Upload_Mint.this, true);
                }
                }catch (Exception e){
                    e.printStackTrace();
                }

            } else if (Youid != null && Youid.length() != 0) {
                Log.e("post", ">>>>>3");
                // A YouTube id with no media posts as a YouTube mint.
                contentType = "YouTube";
                mediaType = "youtube";
                YouTubeMint();
            } else {
                Log.e("post", ">>>>>4");
                // Neither media nor a video id: a plain text mint.
                mediaType = "text";
                contentType = "Text";
                postMint();
            }
        }
        SharedPreferencesData.setIsAlReadyPostedMint(Upload_Mint.this, "no");
        SharedPreferencesData.setIsAlReadyPostedMintCopy(Upload_Mint.this, "no");
    }

    public static String getcolorfulldata(String data) {

        StringBuffer finalstring = new StringBuffer();
        String word[];
        if (data.contains(" ") && data.length() > 0) {

            word = data.split(" ");

            for (int i = 0; i < word.length; i++) {

                String wordd = word[i];

                if (wordd.length() > 0) {

                    if (word[i].charAt(0) == '@' || word[i].charAt(0) == '#' || word[i].charAt(0) == '*') {

                        finalstring.append("<font color='#e16a2c'>" + word[i] + "</font>");
                    } else {

                        finalstring.append(wordd);
                    }
                } else {
                    finalstring.append(" ");
                }
                finalstring.append(" ");
            }

        } else if (data.length() > 0) {

            // A single word with no spaces keeps its trailing space inside the font tag when it is
            // marked.
            if (data.charAt(0) == '@' || data.charAt(0) == '#' || data.charAt(0) == '*') {

                finalstring.append("<font color='#e16a2c'>" + data + " </font>");
            } else {
                finalstring.append(data + " ");
            }
        }

        return finalstring.toString();
    }

    /**
     * Re-renders saved draft text with styled tags: * words bold in #e16a2c, @ and # words bold in
     * #000000, other words plain. Words are split on any whitespace and rejoined with single
     * spaces, so line breaks in the draft become spaces. The cursor is left at the end.
     */
    public void setReTainedData(final String text) {

        try {

            if (text.length() > 0) {

                // One special character is removed everywhere before splitting.
                String word[] = text.toString().trim().replaceAll("˙", "").split("\\s+");
                String finalstring = "";

                for (int i = 0; i < word.length; i++) {

                    if (word[i].length() > 0) {
                        if (word[i].charAt(0) == '*') {
                            // trim() applies only to the closing-tag literal; each word is
                            // followed by one space. "hi *club" becomes "hi ", then the styled
                            // *club, then a space.
                            finalstring += "<b><font color='#e16a2c'>" + word[i] + "</font></b>".trim() + " ";
                        } else if (word[i].charAt(0) == '@') {
                            finalstring += "<b><font color='#000000'>" + word[i] + "</font></b>".trim() + " ";
                        } else if (word[i].charAt(0) == '#') {
                            finalstring += "<b><font color='#000000'>" + word[i] + "</font></b>".trim() + " ";
                        } else {
                            finalstring += word[i] + " ";
                        }
                    }
                }


                showRooms.setText(Html.fromHtml("" + finalstring));
                showRooms.setSelection(showRooms.getText().length());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks the input method to show the soft keyboard for the given view; failures are only
     * logged.
     */
    public void showKeyboard(View view) {

        try {

            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads NextFrag into youtube_fragment2 with the video id under "VIDEO_ID". The theme is reset
     * to plain and the swatch row disabled, so a YouTube mint keeps the plain background.
     */
    private void Initilize() {

        Resources resource = getResources();
        Bundle bundle = new Bundle();
        bundle.putString("VIDEO_ID", Youid);
        Fragment fragment = NextFrag.newInstance(resource, Upload_Mint.this);
        fragment.setArguments(bundle);
        colorThemeSelected = false;
        setMintTheme(false, whiteColor, false, 2);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
                    .replace(R.id.youtube_fragment2, fragment)
                    .addToBackStack("cat")
                    .commit();
        }

    }
	/**
	 * Binds the text field and its counter, and installs the touch, Enter and text-change
	 * handlers. Those handlers drive highlighting, suggestions, the one-tag rule and the
	 * 1200-character limit.
	 */
	public void initiate()
	{
		smiley_icon_list = (ImageView)findViewById(R.id.smiley_icon_list);
		smiley_icon_list.setVisibility(View.GONE);
		showRooms = (MultiAutoCompleteTextView) findViewById(R.id.suggestList);
		// The field takes focus, and the window asks for the keyboard as soon as the screen opens.
		showRooms.requestFocus();
		getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		showRooms.setFocusable(true);
		showRooms.setEnabled(true);

		textCount = (TextView) findViewById(R.id.character_count);
		textCount.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
		showRooms.dismissDropDown();


		list = new ArrayList<ShowRoomBean>();

		list = new ArrayList<ShowRoomBean>();

		// A touch focuses the field and shows the keyboard. Returning false keeps normal cursor
		// handling.
		showRooms.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					showRooms.setFocusableInTouchMode(true);
					showRooms.setFocusable(true);
					showRooms.requestFocus();
					showKeyboard(showRooms);
				}
				return false;
			}
		});
		// Enter from a key event sets is_key_enter, and the watcher then appends a space on the
		// next edit that lengthens the text. Returning false keeps the default editor action.
		showRooms.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

				if (keyEvent != null && ((keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
					if (is_specialchar) {
						is_specialchar = false;
						is_key_enter = true;
					} else {
						is_key_enter = true;
					}
				}
				return false;
			}
		});

// The watcher's callbacks share startPos and the before and after lengths; afterTextChanged does
// all the work.
showRooms.addTextChangedListener(new TextWatcher()
{
	// Positions for the word at the cursor. cusrsorPos is the cursor, cursorPosInLastWord is the
	// last space before it or -1, and posOflastSpace is that value clamped to 0.
	int posOflastSpace , cusrsorPos, cursorPosInLastWord;
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		startPos = start;
		// Any edit re-enables the post button, even after a refusal disabled it.
		upload_post_mint_layout.setEnabled(true);
		afterTextChange = s.length();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
		startPos = start;
		beforTextChange = s.length();
	}
	@Override
	public void afterTextChanged(Editable edts)
	{
		editables = edts;
		try
		{
			// A newline typed as the last character counts as Enter.
			if(edts.length()>0 && edts.charAt(edts.length()-1) == '\n')
			{
				is_key_enter = true;
			}
			cusrsorPos = showRooms.getSelectionStart();
			// With no selection, the cursor is taken to be the last character's index.
			if (cusrsorPos == -1) {
				cusrsorPos = edts.toString().length() - 1;
			}
			String str = showRooms.getText().toString();
			str = str.substring(0, cusrsorPos);

			// word under the cursor, starting after the last space before it
			cursorPosInLastWord = str.lastIndexOf(" ");
			// Example: for "hello @jo" with the cursor at 9, the last space is at 5, so the word
			// is "@jo". With no space, the word runs from index 0.
			posOflastSpace = (cursorPosInLastWord == -1) ? 0 : cursorPosInLastWord;
			lastcursorSubString = str.substring(posOflastSpace, cusrsorPos).trim();

			// Remaining count and current length. Above 1200 characters the count goes negative,
			// and the block at the end drops the new character.
			count = 1200 - edts.toString().length();
			textCounts = edts.toString().length();
			// Recounted on every edit, using the same rule as the post button.
			containShowrooms = edts.toString().split("\\*+[a-zA-Z0-9]", -1).length - 1;

			// a second showroom marker is removed again and the limit alert is shown
			if(CommanFun.getstartcount(edts.toString()) >= 2 && showRooms.getText().length() > 1) {
				// Only an asterisk right before the cursor is removed, which undoes the new tag
				// marker and leaves earlier text alone. The alert is dismissed first, so it shows
				// only once.
				int end = showRooms.getSelectionEnd();
				if(end>0) {
					if (showRooms.getText().charAt(end - 1) == '*') {
						showRooms.getText().delete(end - 1, end);
						if (fiveShowroomAlert.isShowing())
							fiveShowroomAlert.dismiss();
						fiveShowroomAlert.show();
					}
				}
			}


			// The dropdown closes on every edit and reopens only when a suggestion reply arrives.
			showRooms.dismissDropDown();
			if(afterTextChange > beforTextChange)
			{
				// When the text grew, the alert shows again while CommanFun.getstartcount still
				// counts two or more tags.
				if(CommanFun.getstartcount(edts.toString()) >= 2) {


					if (fiveShowroomAlert.isShowing())
						fiveShowroomAlert.dismiss();
					fiveShowroomAlert.show();
				}

				if(is_key_enter)
				{
					is_key_enter = false;
					edts.append(" ");
				}
				if(lastcursorSubString != null && str.length() > 0)
				{
					// Right after a space ends the first word, lastcursorSubString is empty. If
					// the text starts with @, * or # and has only one word, that word is used
					// again with its span starting at 0: for "@amy " the word is "@amy" and the
					// cursor position 4.
					if(lastcursorSubString.equalsIgnoreCase("") && (str.charAt(0) == '@' || str.charAt(0) == '*' || str.charAt(0) == '#'))
					{
						String[] firstStr = str.split(" ");
						if(firstStr.length <= 1 && firstStr.length>0)
						{
							posOflastSpace = -1;
							lastcursorSubString = firstStr[0];
							cusrsorPos = lastcursorSubString.length();
						}
					}
					// highlight @user, #hashtag and *showroom words and look up suggestions
					if(lastcursorSubString.length() > 1 && AppCommon.containsSpecialCharacter(""+lastcursorSubString.charAt(1)) && (lastcursorSubString.charAt(0) == '@' || lastcursorSubString.charAt(0) == '*' || lastcursorSubString.charAt(0) == '#') )
					{
						// Highlighting needs a marker followed by a character for which
						// AppCommon.containsSpecialCharacter returns true. The span runs from
						// after the last space to the cursor. With a colour theme it is white;
						// otherwise @ and # get black_bold and * gets orange, and the word is
						// always made bold.
						is_specialchar = true;
						if (lastcursorSubString.charAt(0) == '@' )
						{
							if(colorApplied)
								edts.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), posOflastSpace+1, cusrsorPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							else
								edts.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_bold)), posOflastSpace+1, cusrsorPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						} else if (lastcursorSubString.charAt(0) == '#')
						{

							if(colorApplied)
								edts.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), posOflastSpace+1, cusrsorPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							else
								edts.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_bold)), posOflastSpace+1, cusrsorPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

							edts.setSpan(new StyleSpan(Typeface.BOLD), posOflastSpace+1, cusrsorPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						}
						else if(lastcursorSubString.charAt(0) == '*')
						{

							if(colorApplied)
								edts.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), posOflastSpace+1, cusrsorPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							else
								edts.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)), posOflastSpace+1, cusrsorPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						}
						edts.setSpan(new StyleSpan(Typeface.BOLD), posOflastSpace+1, cusrsorPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						// Starts a lookup for the word under the cursor; the dropdown opens when
						// its reply arrives.
						setFilter(lastcursorSubString);
						// Called for the pruning of atMentionsArrayList, which drops mentions no
						// longer in the text; the JSON it returns is discarded here.
						getAtJsonFormat();
					}
					else
					{
						// Any other word closes the dropdown. A new * word while
						// selectedPrivateShowroom is in the text shows a toast.
						is_specialchar = false;
						showRooms.dismissDropDown();
						if(lastcursorSubString.length()>0 && lastcursorSubString.charAt(0) == '*' && isContainPrivateShowRoom())
						{
							showToast("You have already chosen a private showroom");
						}
					}
				}
				// First word of the text. The span above starts at posOflastSpace+1, which is 1
				// when there is no space, so the marker at index 0 is coloured and made bold here
				// separately.
				if((edts != null & edts.length() >0) && lastcursorSubString.length() > 0 && (edts != null & edts.length() >=2) && cursorPosInLastWord == -1)
				{
					if(  (edts.charAt(0) == '*' || edts.charAt(0) == '@' || edts.charAt(0) == '#') && ((lastcursorSubString.length() > 1)&&(AppCommon.containsSpecialCharacter(""+lastcursorSubString.charAt(1)))))
					{
						try
						{
							if(edts.charAt(0) == '*')
							{

								if(colorApplied)
									edts.setSpan(new ForegroundColorSpan( getResources().getColor(R.color.white)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
								else
									edts.setSpan(new ForegroundColorSpan( getResources().getColor(R.color.orange)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							}
							else
							{
								if(colorApplied)
									edts.setSpan(new ForegroundColorSpan( getResources().getColor(R.color.white)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
								else
									edts.setSpan(new ForegroundColorSpan( getResources().getColor(R.color.black_bold)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							}
							edts.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						}catch (Exception e)
						{
							e.printStackTrace();
						}

					}

				}
			}



		}catch (Resources.NotFoundException e)
		{
			e.printStackTrace();
			return;
		}
		try
		{
			// Second pass after the highlighting. It uses cusrsorPos from above, which the
			// first-word case may have moved to the end of that word.
			String lastChar = "";
			boolean lastCharIsSpecial = false;

			try
			{
				// If the cursor is 0, this substring throws. The catch below leaves lastChar as ""
				// and lastCharIsSpecial as false.
				lastChar = showRooms.getText().toString().substring(cusrsorPos - 1, cusrsorPos);
				lastCharIsSpecial = AppCommon.containsSpecialCharacter(lastChar);

				// collapse a double space before the cursor
				if(showRooms.getText().toString().length() >= 1)
				{
					String secondLastChar = "";
					// Two spaces right before the cursor are collapsed: "hi  " with the cursor at
					// 4 loses the character at index 3.
					if(cusrsorPos-2 >= 0)
					{
						secondLastChar = showRooms.getText().toString().substring(cusrsorPos-2, cusrsorPos);
					}
					if(secondLastChar.equalsIgnoreCase("  "))
						showRooms.getText().delete(cusrsorPos-1,cusrsorPos);
				}
			}catch (Exception e)
			{
				e.printStackTrace();
			}

			// Over the limit, the counter shows 0 and the character before the cursor is deleted.
			// It is kept when lastcursorSubString is empty, when CommanFun.getLastWord accepts it,
			// or when CommanFun.getLastWordIsFeature accepts lastChar and lastChar is not special.
			if (count < 0) {
				// over the limit: drop the character just typed
				textCount.setText("0");
				if(!((CommanFun.getLastWordIsFeature(lastChar) && !lastCharIsSpecial) || lastcursorSubString.equalsIgnoreCase("") || CommanFun.getLastWord(lastcursorSubString)))
				{
					showRooms.getText().delete(cusrsorPos-1, cusrsorPos);
				}
			} else {
				// Within the limit, the counter shows the length formatted by
				// ComanMethods.commaseprateforint followed by "/1200", and the colour theme is
				// re-evaluated for the new length.
				textCount.setText(ComanMethods.commaseprateforint(textCounts)+"/1200");

				checkColorTextCount(1);
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}
});

	}
	/**
	 * Starts a lookup only for a word that begins with @, * or # and has at least one character
	 * after the marker.
	 */
	public void setFilter(String key)
	{
		try
		{
			if(key!=null && key.length()>0)
			{
				if(key.charAt(0) == '@' ||key.charAt(0) == '*' || key.charAt(0) == '#')
				{
					if(key.length()>=2 && (key.charAt(0) == '@' ||key.charAt(0) == '*' || key.charAt(0) == '#'))
					{
						showRooms.dismissDropDown();
						getSusggetion(Upload_Mint.this,"" + key);
					}
				}
				else
				{
					showRooms.setAdapter(null);
					showRooms.dismissDropDown();
					Toast.makeText(this,"Mint@",Toast.LENGTH_LONG).show();
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * Strips the marker, URI-encodes the rest, and picks the showroom, user or hashtag search by
	 * the marker; page 1 is always requested. The request sends the access token in a "token"
	 * header and goes on this activity's queue. Its reply goes to getListData together with the
	 * original word; errors are only logged.
	 */
	private void getSusggetion(Upload_Mint mAddMint, final String key) {
		// For "*my club" the search text becomes "my%20club".
		String key1 = Uri.encode(key.substring(1, key.length()));
		String url = "";

		if (key.charAt(0) == '*')
		{
			url="https://api.service.example/auth/search-showrooms?service_type=" + "microservice" + "&search_text=" + key1 + "&page_number=1";
		}
		if (key.charAt(0) == '@') {
			url="https://api.service.example/auth/search-users?service_type=" + "microservice" + "&search_text=" + key1 + "&page_number=1";
		}
		if (key.charAt(0) == '#') {
			url="https://api.service.example/auth/search-hashtags?service_type=" + "microservice" + "&search_text=" + key1 + "&page_number=1";
		}

		StringRequest stringrequest = new StringRequest(Request.Method.GET,
				url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				getListData(response, key);

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				error.printStackTrace();
			}
		}) {
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {

				String accessToken = AppCommon.getAccessToken(Upload_Mint.this);
				Map<String, String> params = new HashMap<String, String>();
				params.put("Content-Type", "application/json");
				params.put("token", accessToken);
				return params;
			}
		};
		queue.add(stringrequest);
		// Each attempt times out after 20000 ms.
		stringrequest.setRetryPolicy(new RetryPolicy() {
			@Override
			public int getCurrentTimeout() {
				return 20000;
			}

			@Override
			public int getCurrentRetryCount() {
				return 20000;
			}

			// a failed request is not repeated; the error goes back to the queue
			@Override
			public void retry(VolleyError error) throws VolleyError {
				throw error;
			}
		});

	}

    /**
     * Turns a search reply into dropdown rows, choosing the format by the word's marker: # reads
     * hashtag_list, @ reads users_list, and anything else is read as a showroom reply. Each branch
     * attaches a new adapter with a SpaceTokenizer, so completion follows the token boundaries
     * that tokenizer defines.
     */
    private void getListData(final String response, final String getText) {
        String etText;
        try {
            etText = getText;
            if (etText.charAt(0) == '#') {
                JSONObject json = new JSONObject(response);
                if (json.has("hashtag_list")) {
                    final JSONArray explrObjects = json.getJSONArray("hashtag_list");
                    // Hashtag rows keep only the id and name; the other bean fields are left
                    // empty.
                    final ShowRoomBean[] showRoomsList = new ShowRoomBean[explrObjects.length()];
                    for (int i = 0; i < explrObjects.length(); i++) {
                        JSONObject jsonChildObject = explrObjects.getJSONObject(i);
                        ShowRoomBean showroomBean = new ShowRoomBean();
                        showroomBean.setAvatar("" + "");
                        showroomBean.setShowRoomId("" + jsonChildObject.getString("id"));
                        showroomBean.setPrivateMode_Status("" + "");
                        showroomBean.setShowRoomName("" + AppCommon.replaceTexts(jsonChildObject.getString("name")));
                        showroomBean.setIsMemberStatus("" + "");
                        showroomBean.setSessionType("" + "");
                        showRoomsList[i] = showroomBean;
                    }

                    HashSuggestAdapter adapter = new HashSuggestAdapter(Upload_Mint.this, com.brimeria.R.layout.list_item_cell, showRoomsList);
                    search_status_flag = false;
                    showRooms.setTokenizer(new SpaceTokenizer());
                    showRooms.setAdapter(adapter);
                    showRooms.showDropDown();
                    adapter.notifyDataSetChanged();
                    showRooms.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                            showRooms.requestFocus();
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }
            else if (etText.charAt(0) == '@') {
                try {
                    JSONObject mainObject = new JSONObject(String.valueOf(response));
                    final JSONArray explrObjects = mainObject.getJSONArray("users_list");
                    final ShowRoomBean[] showRoomsList = new ShowRoomBean[explrObjects.length()];
                    for (int i = 0; i < explrObjects.length(); i++) {
                        JSONObject jsonChildObject = explrObjects.getJSONObject(i);
                        ShowRoomBean showroomBean = new ShowRoomBean();
                        showroomBean.setAvatar("" + jsonChildObject.getString("image_url"));
                        showroomBean.setShowRoomId("" + jsonChildObject.getString("ID"));
                        showroomBean.setPrivateMode_Status("" + "");
                        // First and last names are joined without a space. getAtJsonFormat
                        // compares mentions with spaces removed, so a user named Amy Lee matches a
                        // typed "@AmyLee".
                        showroomBean.setShowRoomName("" + AppCommon.replaceTexts(jsonChildObject.getString("FirstName")+""+jsonChildObject.getString("LastName")));
                        showroomBean.setIsMemberStatus("" + "");
                        showroomBean.setSessionType("" + "");
                        showRoomsList[i] = showroomBean;

                    }
                    UserSuggestAdapter adapter = new UserSuggestAdapter(Upload_Mint.this, com.brimeria.R.layout.list_item_cell, showRoomsList);
                    search_status_flag = false;
                    showRooms.setTokenizer(new SpaceTokenizer());
                    showRooms.setAdapter(adapter);
                    showRooms.showDropDown();
                    showRooms.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                            // Choosing a user records the mention, so it is sent as
                            // at_feature_mentioned_users as long as the name stays in the text.
                            atMentionsArrayList.add(new AtMentions(showRoomsList[position].showRoomId,showRoomsList[position].showRoomName,showRoomsList[position].avatar));
                            showRooms.requestFocus();
                            adapter.notifyDataSetChanged();
                        }
                    });
                    // A second refresh of the adapter 50 ms later, on the main handler.
                    hanlder.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    }, 50);

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
            else{

                try {
                    // Showroom results are parsed on the UI thread, which also reads list and
                    // the typed text, so runOnUiThread here and below runs its block at once.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!Thread.currentThread().isInterrupted()) {

                                try {
                                    JSONObject mainObject = new JSONObject(response);
                                    String statusMsg = mainObject.getString("StatusMsg");
                                    // Rows are built only when StatusMsg equals "Suggestion Listed
                                    // successfully", ignoring case.
                                    if (statusMsg.compareToIgnoreCase("Suggestion Listed successfully") == 0) {
                                        JSONArray explrObjects = mainObject.getJSONArray("showroom_list");
                                        List<ShowRoomBean> tempList = new ArrayList<>();
                                        for (int i = 0; i < explrObjects.length(); i++) {
                                            JSONObject jsonChildObject = explrObjects.getJSONObject(i);
                                            ShowRoomBean showroomBean = new ShowRoomBean();
                                            showroomBean.setAvatar("" + jsonChildObject.getString("showroom_img_small"));
                                            showroomBean.setShowRoomId("" + jsonChildObject.getString("showroom_id"));
                                            showroomBean.setPrivateMode_Status("" + jsonChildObject.getString("privacy_settings"));
                                            showroomBean.setShowRoomName("" + AppCommon.replaceTexts(jsonChildObject.getString("showroom_tag")));
                                            showroomBean.setIsMemberStatus("" + jsonChildObject.getString("is_member"));
                                            showroomBean.setSessionType("" + jsonChildObject.getString("privacy_type"));
                                            // Once list holds anything, showrooms already tagged
                                            // in the text are left out of the dropdown. Every
                                            // showroom still joins list, unless ShowRoomBean's
                                            // equals finds it already there.
                                            if (list.size() > 0) {
                                                if (!isTextDataContain(showroomBean.getShowRoomName())) {
                                                    tempList.add(showroomBean);
                                                }
                                            } else {
                                                tempList.add(showroomBean);
                                            }

                                            if (list.size() > 0) {
                                                if (!list.contains(showroomBean)) {
                                                    list.add((showroomBean));
                                                }
                                            } else {
                                                list.add(showroomBean);
                                            }

                                        }
                                        final ShowRoomBean[] beans = tempList.toArray(new ShowRoomBean[tempList.size()]);

                                        try {
                                            // Passing list through a HashSet drops duplicates but
                                            // loses their order.
                                            HashSet<ShowRoomBean> hashSet = new HashSet<ShowRoomBean>();
                                            hashSet.addAll(list);
                                            list.clear();
                                            list.addAll(hashSet);
                                        }catch (java.util.ConcurrentModificationException e){
                                            e.printStackTrace();
                                        }
                                        final ShowRoomBean[] showRoomsList = beans;

                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                final ShowroomSuggestAdapter adapter = new ShowroomSuggestAdapter(Upload_Mint.this, com.brimeria.R.layout.list_item_cell, showRoomsList);
                                                adapteref = adapter;
                                                search_status_flag = false;
                                                try {
                                                    showRooms.setTokenizer(new SpaceTokenizer());
                                                    showRooms.setAdapter(adapter);
                                                }catch (Exception e){e.printStackTrace();}
                                                try {
                                                    // The dropdown opens only when there is at least one
                                                    // row; an empty result closes it.
                                                    if (showRoomsList.length > 0) {
                                                        showRooms.showDropDown();
                                                        adapter.notifyDataSetChanged();
                                                    } else {
                                                        showRooms.dismissDropDown();
                                                        adapter.notifyDataSetChanged();
                                                    }
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }

                                                showRooms.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                                                        try {
                                                            if (showRoomsList[position].getShowRoomName().equalsIgnoreCase("")
                                                                    || showRoomsList[position].getShowRoomName()
                                                                    .equalsIgnoreCase(null)) {

                                                                try {
                                                                    if (showRoomsList[position].getPrivateMode_Status()
                                                                            .equalsIgnoreCase("on")) {
                                                                        onlySelectedPrivateShowroom.add("*"+showRoomsList[position].getShowRoomName());
                                                                    }
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                                showRooms.requestFocus();
                                                                adapter.notifyDataSetChanged();
                                                            }

                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }


                                                    }
                                                });
                                            }
                                        });

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }catch (Exception e){e.printStackTrace();}
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showToast(String message) {
        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }
    /**
     * Queues a media mint instead of uploading it here. It sets the content and media types and
     * gives DataSharing the keys, file paths and request parameters. It then clears the saved
     * draft, writes one row to MintShowDB, raises the MainActivity upload flags, empties the
     * shared media lists, calls StartUpload and closes the screen.
     */
    private void getPost_Achievement(final String filepath, final boolean uploadFlag, ArrayList<upload_media_list> upload_media_list_lists) {
        ArrayList FileList = new ArrayList();
        try {
            // One item: the single key is used, and the type comes from the path. A GIF or image
            // becomes "Gallery Photo" with media type "image", and a video becomes "Gallery
            // Video". More than one item: both types are "multimedia", and the key list is used.
            if (CommanFun.upload_media_lists.size() == 1) {
                DataSharing.setFileHashkey(FileHashkey);
                image_or_video = "SingleMedia";
                mDataSharing.setIsVideoOrImage("SingleMedia");
                if (filepath.endsWith(".gif")) {
                    contentType = "Gallery Photo";
                    mediaType = "image";
                } else if (ComanMethods.CheckImageorVideo(filepath)) {
                    contentType = "Gallery Photo";
                    mediaType = "image";
                } else if (!ComanMethods.CheckImageorVideo(filepath)) {
                    contentType = "Gallery Video";
                    mediaType = "video";
                }
            } else if (CommanFun.upload_media_lists.size() > 1) {
                contentType = "multimedia";
                mediaType = "multimedia";
                DataSharing.setKeylist(keylist);
                image_or_video = "MultiImage";
                mDataSharing.setIsVideoOrImage("MultiImage");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        progress_layout_center.setVisibility(View.VISIBLE);
        pictureUploadBool = uploadFlag;
        mDataSharing.setIsCall(true);
        mDataSharing.setFilePath(filepath);
        mDataSharing.setContentType(contentType);
        // FileList is a separate new list of the cropped paths, so ClearArrays below does not
        // empty what was handed to DataSharing.
        for (int i = 0; i < upload_media_list_lists.size(); i++) {
            FileList.add(upload_media_list_lists.get(i).getCropped_filepath());
        }
        DataSharing.setImagelist(FileList);
        this.filepath = filepath;

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("is_pinned_mint",is_pinned_mint );
        String str = showRooms.getText().toString();
        // The text is escaped with escapeJava, and then spaces become %20. Say "hi" is sent as
        // Say%20\"hi\" for both achievement_text and achievement_name.
        String escapedString = StringEscapeUtils.escapeJava(str);
        escapedString = escapedString.replace(" ", "%20");

        params.put("achievement_text", escapedString);
        params.put("achievement_name", escapedString);
        params.put("MintContentType", contentType);
        // mint_media_type is sent only for a single item.
        if (CommanFun.upload_media_lists.size() == 1) {
            params.put("mint_media_type", mediaType);
        }
        // Location branches. The placeholder label sends nothing and marks the row "no". Otherwise
        // is_new_location chooses between full address plus coordinates and just the label plus
        // location_id. The chosen values are also copied into the fields stored in the row.
        if (location_list_textView.getText().toString().equalsIgnoreCase("Choose a Location") && !location_list_textView.getText().toString().equalsIgnoreCase("")) {
            is_loca_avail = "no";
        } else if (!is_new_location.equalsIgnoreCase("-1")) {
            is_loca_avail = "yes";
            is_newlocation = is_new_location;
            loc_text = location_list_textView.getText().toString();
            loc_address = location_address;
            loc_lat = "" + locationInfo.latitude;
            loc_long = "" + locationInfo.longitude;

            params.put("achievement_location_text", location_list_textView.getText().toString());
            params.put("location_name", location_address);
            params.put("location_address", location_address);
            params.put("achievement_lat", "" + locationInfo.latitude);
            params.put("achievement_long", "" + locationInfo.longitude);
            params.put("location_city", "" + location_address);
            params.put("location_zipcode", "" + location_address);


        } else {
            is_loca_avail = "yes";
            is_newlocation = is_new_location;
            loc_text = location_list_textView.getText().toString();
            loc_address = location_address;

            params.put("achievement_location_text", location_list_textView.getText().toString());
            params.put("location_id", "" + location_address);

        }
        // The category id is read and trimmed before the draft keys are cleared below.
        category_id = SharedPreferencesData.getCategoryId1(Upload_Mint.this).trim();
        params.put("achievement_category_id", SharedPreferencesData.getCategoryId1(Upload_Mint.this).trim());
        params.put("device_type", "android");

        // Showroom and mention JSON are added only when they are not "[]". The same strings are
        // stored in the row.
        String gson = getJsonFormat();
        if (!gson.equalsIgnoreCase("[]")) {
            params.put("star_feature_mentioned_showroom", gson);
            star_feature_mentioned_showroom = gson;
        }

        if (!getAtJsonFormat().equalsIgnoreCase("[]")) {
            params.put("at_feature_mentioned_users", getAtJsonFormat());
            at_feature_mentioned_users = getAtJsonFormat();

        }

        mDataSharing.setPostAchivmentPara(params);

        // The draft is cleared now, because the mint is queued and the screen closes below.
        SharedPreferencesData.clearSelectedShowRoomList(Upload_Mint.this);
        SharedPreferencesData.setWriteSomething(Upload_Mint.this, "");
        SharedPreferencesData.setlocation(Upload_Mint.this, "Choose a Location");
        SharedPreferencesData.setCategory(Upload_Mint.this, "Choose Mint Type");
        SharedPreferencesData.setCategoryId(Upload_Mint.this, "");
        SharedPreferencesData.setCategoryId1(Upload_Mint.this, "");
        ComanMethods.atMentionsArrayList.clear();

        progress_layout_center.setVisibility(View.GONE);
        progress_lays.setVisibility(View.GONE);
        // Post time as 14 digits, from year down to seconds. It is kept in DataSharing and in the
        // row.
        post_time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        DataSharing.setPosttime(post_time);
        // Keys are joined with commas and the trailing comma removed: ["k1","k2"] gives "k1,k2".
        if (keylist.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < keylist.size(); i++) {
                sb.append(keylist.get(i));
                sb.append(",");
            }
            keyhases = sb.deleteCharAt(sb.length() - 1).toString();
        }
        if (FileList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < FileList.size(); i++) {
                sb.append(FileList.get(i));
                sb.append(",");
            }
            local_imglist = sb.deleteCharAt(sb.length() - 1).toString();
        }
        Log.e("MintParams", ">>>>"+params.toString());
        // One row holds everything the later upload needs. It is written before the MainActivity
        // flags are raised and before StartUpload is called.
        mMintShowDB.insertfileuploads(escapedString, escapedString, contentType, category_id, is_loca_avail, is_new_location, loc_text, loc_address, loc_lat, loc_long, star_feature_mentioned_showroom, at_feature_mentioned_users, image_or_video, FileHashkey, keyhases, this.filepath, local_imglist, mintdesc, post_time,is_pinned_mint);
        MainActivity.is_upload_call=true;
        MainActivity.is_media_uploading=true;
        // Runs after FileList and the row are built, so emptying the shared lists loses nothing
        // the queued post needs.
        ClearArrays();
        Home_SingleColumnMintsList.startUpload.StartUpload();
        finish();
    }

    /**
     * Sends a text mint straight to the API, with the reply tagged "post_text_mint". The text is
     * escaped in the same way as in getPost_Achievement.
     */
    private void postMint() {
        progress_lays.setVisibility(View.VISIBLE);
        cat_id = SharedPreferencesData.getCategoryId1(Upload_Mint.this);
        String str = showRooms.getText().toString();
        String escapedString = StringEscapeUtils.escapeJava(str);
        escapedString = escapedString.replace(" ", "%20");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("is_pinned_mint",is_pinned_mint );
        params.put("achievement_text", escapedString);
        params.put("achievement_category_id", cat_id);
        params.put("achievement_category_id", SharedPreferencesData.getCategoryId1(Upload_Mint.this));
        params.put("device_type", "android");
        params.put("MintContentType", contentType);
        params.put("mint_media_type", mediaType);
        // Location fields are sent for any label except "Choose a Location".
        if (!(location_list_textView.getText().toString().equalsIgnoreCase("Choose a Location")) || location_list_textView.getText().toString().equalsIgnoreCase("")) {
            if (!is_new_location.equalsIgnoreCase("-1")) {
                params.put("achievement_location_text", location_list_textView.getText().toString());
                params.put("location_name", location_address);
                params.put("location_address", location_address);
                params.put("achievement_lat", "" + locationInfo.latitude);
                params.put("achievement_long", "" + locationInfo.longitude);
                params.put("location_city", "" + location_address);
                params.put("location_zipcode", "" + location_address);

            } else {
                params.put("achievement_location_text", location_list_textView.getText().toString());
                params.put("location_id", "" + location_address);
            }

        }
        try {
            // The showroom JSON is parsed, so an empty array is left out and a non-empty one is
            // sent after re-serialising.
            String gson= getJsonFormat();
            JSONArray jsonArray = new JSONArray(gson);
            if (!(jsonArray.length() == 0)) {
                params.put("star_feature_mentioned_showroom", jsonArray.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (!getAtJsonFormat().equalsIgnoreCase("[]")) {
            params.put("at_feature_mentioned_users", getAtJsonFormat());
        }

        if (HttpUrls.API_TYPE.equalsIgnoreCase("QA"))
        {
            params.put("from_live", "no");
        }
        else
        {
            params.put("from_live", "yes");
        }
        // With a colour theme, the chosen colour is sent as background_theme_color. Only this
        // request sends it.
        if(colorApplied) {
            params.put("background_theme_color", selectedColor);
        }

        Log.e("textmint", "params>>>>"+params.toString());
        requestHandler.postRequestWithHeader("https://api.mintservice.example/auth/mint?service_type=mint", params, "post_text_mint", this, responseHandler, 0);
    }

    /**
     * Sends a YouTube mint directly, with the video id placed in a YouTube watch address, and the
     * reply tagged "youtube_upload". Text, location and mention handling match postMint.
     */
    private void YouTubeMint()
    {
        cat_id = SharedPreferencesData.getCategoryId1(Upload_Mint.this);
        String str = showRooms.getText().toString();
        String escapedString = StringEscapeUtils.escapeJava(str);
        escapedString = escapedString.replace(" ", "%20");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("is_pinned_mint",is_pinned_mint );
        params.put("achievement_text", escapedString);
        params.put("achievement_category_id", cat_id);
        params.put("device_type", "android");
        params.put("MintContentType", contentType);
        params.put("mint_media_type", mediaType);
        if (!(location_list_textView.getText().toString().equalsIgnoreCase("Choose a Location")) || location_list_textView.getText().toString().equalsIgnoreCase("")) {
            if (!is_new_location.equalsIgnoreCase("-1")) {
                params.put("achievement_location_text", location_list_textView.getText().toString());
                params.put("location_name", location_address);
                params.put("location_address", location_address);
                params.put("achievement_lat", "" + locationInfo.latitude);
                params.put("achievement_long", "" + locationInfo.longitude);
                params.put("location_city", "" + location_address);
                params.put("location_zipcode", "" + location_address);

            } else {
                params.put("achievement_location_text", location_list_textView.getText().toString());
                params.put("location_id", "" + location_address);
            }

        }

        params.put("achievement_youtube_code", "https://www.youtube.com/watch?v=" + Youid);

        if (!getJsonFormat().equalsIgnoreCase("[]")) {
            params.put("star_feature_mentioned_showroom", getJsonFormat());
        }

        if (!getAtJsonFormat().equalsIgnoreCase("[]")) {
            params.put("at_feature_mentioned_users", getAtJsonFormat());
        }

        params.put("achievement_youtube_code", "https://www.youtube.com/watch?v=" + Youid);
        if (HttpUrls.API_TYPE.equalsIgnoreCase("QA"))
        {
            params.put("from_live", "no");
        }
        else
        {
            params.put("from_live", "yes");
        }
        Log.e("Youtube-MintParams",">>>>"+ params.toString());
        progress_layout_center.setVisibility(View.VISIBLE);
        requestHandler.postRequestWithHeader("https://api.mintservice.example/auth/mint?service_type=mint", params, "youtube_upload", this, responseHandler, 0);
    }


    /**
     * First livestream step: sends the access token and the room id. Any reply tagged
     * "livestreampostdatas" that parses as JSON starts LivestreamMint.
     */
    private void Livestreampostdatas() {
        progress_layout_center.setVisibility(View.VISIBLE);
        HashMap<String, String> hashMap = new HashMap<>();
        // The inner getString supplies the fallback, so a missing token is sent as "none".
        hashMap.put("access_token", prefs.getString("accesstoken", prefs.getString("accesstoken", "none")));
        hashMap.put("roomid", room_id);
        requestHandler.postRequest("https://api.streamhost.example/livestream/v1/stream/data", hashMap, "livestreampostdatas", Upload_Mint.this, responseHandler, 0);

    }

    /**
     * Second livestream step: posts the mint for the stream's recording, named stream_id plus
     * ".mp4", as a video. The text is only escaped with escapeJava, so spaces are sent as they
     * are. The reply is tagged "livestream_mint".
     */
    private void LivestreamMint() {
        progress_layout_center.setVisibility(View.VISIBLE);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("is_pinned_mint",is_pinned_mint);
        hashMap.put("access_token", prefs1.getString("accesstoken", prefs1.getString("accesstoken", "none")));
        String mint_text = StringEscapeUtils.escapeJava(showRooms.getText().toString());
        hashMap.put("achievement_text", mint_text);
        hashMap.put("achievement_name", mint_text);
        hashMap.put("MintContentType", "video");

        // Same location rule as getPost_Achievement.
        if (location_list_textView.getText().toString().equalsIgnoreCase("Choose a Location") && !(location_list_textView.getText().toString().equalsIgnoreCase(""))) {
            is_loca_avail = "no";
        } else {
            is_loca_avail = "yes";
            is_newlocation = is_new_location;
            if (!is_newlocation.equalsIgnoreCase("-1")) {
                loc_text = location_list_textView.getText().toString();
                loc_address = location_address;
                loc_lat = locationInfo.latitude + "";
                loc_long = locationInfo.longitude + "";

                hashMap.put("achievement_location_text", location_list_textView.getText().toString());
                hashMap.put("location_name", location_address);
                hashMap.put("location_address", location_address);
                hashMap.put("achievement_lat", locationInfo.latitude + "");
                hashMap.put("achievement_long", locationInfo.longitude + "");
                hashMap.put("location_city", "" + location_address);
                hashMap.put("location_zipcode", "" + location_address);
            } else {
                loc_text = location_list_textView.getText().toString();
                loc_address = location_address;
                hashMap.put("achievement_location_text", location_list_textView.getText().toString());
                hashMap.put("location_id", "" + location_address);
            }

        }

        hashMap.put("achievement_category_id", SharedPreferencesData.getCategoryId1(Upload_Mint.this).trim());
        hashMap.put("device_type", "android");
        String starredRoomJson = getJsonFormat();
        if (!starredRoomJson.equalsIgnoreCase("[]")) {
            hashMap.put("star_feature_mentioned_showroom", starredRoomJson);
        }
        String atMentionRoomJson = getAtJsonFormat();
        if (!atMentionRoomJson.equalsIgnoreCase("[]")) {
            hashMap.put("at_feature_mentioned_users", getAtJsonFormat());
        }
        hashMap.put("video_filename", stream_id + ".mp4");
        hashMap.put("media_type", "video");
        hashMap.put("mint_media_type", "video");
        hashMap.put("roomid", room_id);

        // from_live is "no" only for the QA API type; every other type sends "yes".
        if (HttpUrls.API_TYPE.equalsIgnoreCase("QA")) {
            hashMap.put("from_live", "no");
        } else if ((HttpUrls.API_TYPE.equalsIgnoreCase("dev"))) {
            hashMap.put("from_live", "yes");
        } else {
            hashMap.put("from_live", "yes");
        }
        requestHandler.postRequestWithHeader("https://api.streamhost.example/auth/mint?service_type=mint", hashMap, "livestream_mint", Upload_Mint.this, responseHandler, 0);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        cancelDialog();
    }

    /**
     * Every key-up is consumed. For back, an open YouTube page flag or camera flag is cleared
     * first; only when neither is set does the discard dialog show.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (is_youtubePage_open) {
                is_youtubePage_open = false;
            } else if (CommanFun.iscamera_open) {
                CommanFun.iscamera_open = false;
            } else if (!is_youtubePage_open) {
                cancelDialog();
            }
        }
        return true;
    }

    /**
     * Discard confirmation. While the stream thumbnail is loading, only a toast shows. Yes deletes
     * temporary folders unless a mint upload is running, clears the saved draft and shared
     * mentions, cancels suggestion requests, deletes the files under MintShowVideos, empties the
     * media lists and closes. Keep only dismisses the dialog.
     */
    private void cancelDialog() {
        if (is_livestreamLoading) {
            CommanFun.mintshowToast(Upload_Mint.this, "Streaming Video is Buffering...");
        } else {
            mCancelDialogAddMint.displayDialog();
            mCancelDialogAddMint.yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!MainActivity.is_mint_uploading) {
                        ComanMethods.DeleteAllTempFolders(Upload_Mint.this);
                    }
                    mCancelDialogAddMint.dissmisDialog();
                    SharedPreferencesData.clearSelectedShowRoomList(Upload_Mint.this);
                    SharedPreferencesData.setWriteSomething(Upload_Mint.this, "");
                    SharedPreferencesData.setlocation(Upload_Mint.this, "Choose a Location");
                    SharedPreferencesData.setCategory(Upload_Mint.this, "Choose Mint Type");
                    SharedPreferencesData.setCatId(Upload_Mint.this, "");
                    SharedPreferencesData.setCategoryId(Upload_Mint.this, "");
                    SharedPreferencesData.setCategoryId1(Upload_Mint.this, "");

                    ComanMethods.atMentionsArrayList.clear();
                    // cancel any api call still in progress

                    DestroyApiCall();
                    String mintShowDirectoryPath=ComanMethods.getRootFile(Upload_Mint.this).toString() + "/MintShowVideos/";
                    File f = new File(mintShowDirectoryPath);
                    try {
                        if (f.exists()) {
                            f.delete();
                            File[] files = f.listFiles();
                            if (files.length > 0) {
                                for (File file : files) {
                                    file.delete(); //delete individual files
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ClearArrays();
                    finish();
                }
            });
            mCancelDialogAddMint.keep.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCancelDialogAddMint.dissmisDialog();

                }
            });
        }

    }


    @Override
    public void onProviderEnabled(String provider) {
        isGPSEnabled = true;
    }

    /**
     * Offers the system location settings. On return, request code 5 makes onActivityResult
     * re-read whether the GPS provider is on.
     */
    public void askUserToOpenGPS() {
        new AlertDialog.Builder(this)
                .setTitle("Location not available, Open GPS?")
                .setMessage("Activate GPS to  use location services?")
                .setPositiveButton("Open Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 5);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5) {
            isGPSEnabled = mLocationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
        } else {
            try {
                // Tag-screen result with MESSAGE "Success": the text's tags are made to match the
                // selection in "data". Each item from ComanMethods.getTags that matches no
                // selected item, ignoring case, is cut out with getTagSkeepedStr. Each item from
                // geInverInterSection that matches nothing in the original tags is appended with a
                // space. The text is then recoloured and the cursor moved to the end.
                if (requestCode == TAG_A_SHOwROOM_CODE) {
                    String message = data.getStringExtra("MESSAGE");
                    if (message.equalsIgnoreCase("Success")) {
                        String mintdata = showRooms.getText().toString();
                        String showroomseleted = data.getStringExtra("data");
                        //Remove unselected items
                        //geting all item from the mintshowcontent data
                        String[] mintshowStrArray = ComanMethods.getTags(mintdata);
                        //spliting the selected items
                        String[] showroomarray = showroomseleted.split(" ");
                        if (mintshowStrArray.length > 0) {
                            for (int i = 0; i < mintshowStrArray.length; i++) {
                                String mintshowitem = mintshowStrArray[i].trim();
                                boolean containcheck = false;
                                for (int k = 0; k < showroomarray.length; k++) {
                                    String selectedItem = showroomarray[k].trim();
                                    if (mintshowitem.equalsIgnoreCase(selectedItem)) {
                                        containcheck = true;
                                    }
                                }
                                if (!containcheck) {
                                    //removing unwanted showroom tags
                                    String ftext = ComanMethods.getTagSkeepedStr(showRooms.getText().toString(), mintshowitem);
                                    showRooms.setText(ftext);
                                }
                            }
                        }
                        //Add new selection Items
                        String mint_show_text = showRooms.getText().toString().trim();
                        String[] mintshowStrArrayadd = ComanMethods.getTags(showRooms.getText().toString());
                        String[] unique_showroomItems = ComanMethods.geInverInterSection(showroomarray, mintshowStrArrayadd);
                        for (int s = 0; s < unique_showroomItems.length; s++) {
                            String unique_showroom_item = unique_showroomItems[s].trim();
                            if (mintshowStrArrayadd.length > 0) {
                                boolean iscontain=false;
                                for (int m = 0; m < mintshowStrArray.length; m++) {
                                    String items = mintshowStrArray[m].trim();
                                    if (unique_showroom_item.equalsIgnoreCase(items)) {
                                        iscontain = true;
                                    }
                                }
                                if (!iscontain){
                                    showRooms.append(unique_showroom_item);
                                    showRooms.append(" ");
                                }

                            }else{
                                // When the text has no tags left, every item from
                                // geInverInterSection is appended.
                                showRooms.append(unique_showroomItems[s]);
                                showRooms.append(" ");
                            }

                        }

                        try {
                            showRooms.requestFocus();
                            myUtils.setTextColorNoReDirection(Upload_Mint.this, showRooms, colorApplied);
                            showRooms.setSelection(showRooms.getText().length());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        showRooms.requestFocus();
                        showRooms.setFocusable(true);
                        showRooms.setEnabled(true);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Applies what other screens left in CommanFun flags: a changed media list, new gallery picks,
     * or a finished crop. Each redraws the collage once and clears its flag. Then a user without
     * an access token is sent to login, the category name is restored, and the tap handlers for
     * the field, the text card and the location are set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //for collageview displaying
        if (CommanFun.Update_collagview) {
            CommanFun.Update_collagview = false;
            CreateCollagView();
        }
        //for collageview displaying
        if (CommanFun.Update_gallery_collageview) {
            // Gallery picks are merged without duplicates, comparing paths ignoring case, and each
            // is typed as gif, image or video. Items already present keep their place, and new
            // ones go to the end.
            finalmultiimagelist = Gallery.imagesSelected;
            for (int k = 0; k < finalmultiimagelist.size(); k++) {
                String path = finalmultiimagelist.get(k);
                boolean iscontain = false;
                for (int g = 0; g < CommanFun.upload_media_lists.size(); g++) {
                    if (CommanFun.upload_media_lists.get(g).getFilepath().equalsIgnoreCase(path)) {
                        iscontain = true;
                    }
                }
                if (!iscontain) {
                    if (path.endsWith(".gif")) {
                        CommanFun.upload_media_lists.add(new upload_media_list(path, path, "gif", "gallery"));
                    } else if (ComanMethods.CheckImageorVideo(path)) {
                        CommanFun.upload_media_lists.add(new upload_media_list(path, path, "image", "gallery"));
                    } else if (!ComanMethods.CheckImageorVideo(path)) {
                        CommanFun.upload_media_lists.add(new upload_media_list(path, path, "video", "gallery"));
                    }
                }
            }
            CommanFun.Update_gallery_collageview = false;
            CreateCollagView();
        }

        // A crop result is applied only when both flags are set and it came from the cropper. The
        // new path replaces the cropped path at crop_select_pos; the original path is kept.
        if (CommanFun.filepathselected && CommanFun.is_cropped) {
            //initilise all the flasg
            CommanFun.filepathselected = false;
            CommanFun.is_cropped = false;
            CommanFun.croppe_for = "";
            if (CommanFun.path_selected_from.equalsIgnoreCase("cropped")) {
                CommanFun.upload_media_lists.get(crop_select_pos).setCropped_filepath(CommanFun.update_attach_path);
                CreateCollagView();
            }

        }
        AppCommon.updatenotificationBooleanFlag();

        // checking the user loged in or not
        String accesstoken= AppCommon.getAccessToken(Upload_Mint.this);
        if (accesstoken.trim().isEmpty()) {
            Intent loginintend = new Intent(Upload_Mint.this, Global_Discover_Login.class);
            loginintend.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(loginintend);
            finish();
        }
        cat_id = SharedPreferencesData.getCategoryId1(Upload_Mint.this);
        if (cat_id != null && !cat_id.equalsIgnoreCase("")) {
            post_category_text.setText(SharedPreferencesData.getCategory(Upload_Mint.this));
        }
        showRooms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRooms.setFocusableInTouchMode(true);
                showRooms.setFocusable(true);
                showRooms.requestFocus();
                showKeyboard(showRooms);
            }
        });
        write_something_text_lay_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRooms.setFocusableInTouchMode(true);
                showRooms.setFocusable(true);
                showRooms.requestFocus();
                showKeyboard(showRooms);
            }
        });
        location_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks repeat taps while the map or permission flow starts. The next onResume
                // calls setOnClickListener, which makes the view clickable again.
                location_lay.setClickable(false);
                // With coarse location granted, a fresh GPSTracker chooses between the map and the
                // GPS-settings prompt. Otherwise coarse and fine location are requested with codes
                // location_perm and 101, and only location_perm's result is handled.
                if (ContextCompat.checkSelfPermission(Upload_Mint.this,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    gps = new GPSTracker(Upload_Mint.this);
                    gps.getLocation();
                    gps.getLatitude();
                    gps.getLongitude();
                    if (gps.canGetLocation()) {
                        Intent myintent = new Intent(Upload_Mint.this, MintShowMapActivity.class);
                        startActivity(myintent);
                    } else {
                        // Can't get location.
                        // GPS or network is not enabled.
                        // Ask user to enable GPS/network in settings.
                        askUserToOpenGPS();
                    }

                } else {
                    ActivityCompat.requestPermissions(Upload_Mint.this,
                            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                            location_perm);
                    ActivityCompat.requestPermissions(Upload_Mint.this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            101);
                }
            }
        });
    }


    /**
     * Builds the star_feature_mentioned_showroom JSON: one entry per word starting with * in the
     * trimmed text, in text order. Each entry is looked up by CommanFun.getShowroomDetailsJson
     * among the suggested and restored showrooms, de-duplicated through a HashSet. If either
     * source list is null, the result is "[]".
     */
    public String getJsonFormat() {
        String jsonString = "";
        JSONArray jsonArray = new JSONArray();
        String poststring = showRooms.getText().toString().trim();
        String[] stringarray = poststring.split("\\s+");
        ArrayList<ShowRoomBean> showRoomswithdatas = new ArrayList<>();
        if (list != null && showroomGridSelection!= null){
            showRoomswithdatas.addAll(list);
            //mintshow showroom displaing column grid showrooms
            showRoomswithdatas.addAll(showroomGridSelection);
        }else{
            return jsonArray.toString();
        }
        //Removing the duplicates and to get unique values
        Set<ShowRoomBean> set = new HashSet<>();
        set.addAll(showRoomswithdatas);
        showRoomswithdatas.clear();
        showRoomswithdatas.addAll(set);
        if (stringarray.length > 0) {
            for (int i = 0; i < stringarray.length; i++) {
                String tagString = stringarray[i];
                if (tagString.length() > 0 && tagString.charAt(0) == '*') {
                    jsonArray.put(CommanFun.getShowroomDetailsJson(showRoomswithdatas, tagString));
                }
            }
        }
        jsonString = jsonArray.toString();
        return jsonString;
    }


    public String getAtJsonFormat() {
        String jsonString = "";
        JSONArray jsonArray = new JSONArray();
        String poststring = showRooms.getText().toString();
        String[] stringarray = poststring.split("\\s+");
        ArrayList<Integer> removedCharIndex = new ArrayList<>();
        for (int m = 0; m < atMentionsArrayList.size(); m++) {
            boolean stillMentioned = false;
            for (String val : stringarray) {
                if (val.length() > 0 && val.charAt(0) == '@') {
                    if (atMentionsArrayList.get(m).getName().replace(" ", "").equalsIgnoreCase(val.replace("@", ""))) {
                        stillMentioned = true;
                    }
                }
            }
            if (!stillMentioned) {
                removedCharIndex.add(m);
            }
        }
        if (!removedCharIndex.isEmpty()) {
            // remove from the highest index down so earlier removals don't shift later ones
            for (int i = removedCharIndex.size() - 1; i >= 0; i--) {
                // parseInt makes this call remove(int), which removes by index rather than by
                // object.
                atMentionsArrayList.remove(Integer.parseInt(removedCharIndex.get(i).toString()));
            }
        }
        for (int i = 0; i < atMentionsArrayList.size(); i++) {
            try {
                JSONObject object = new JSONObject();
                object.put("id", atMentionsArrayList.get(i).getUserId());
                object.put("name", atMentionsArrayList.get(i).getName());
                jsonArray.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        jsonString = jsonArray.toString();
        return jsonString;
    }

    /**
     * True when showRoom equals, ignoring case, some * word of the text without its marker. Always
     * false while list is empty.
     */
    public boolean isTextDataContain(String showRoom) {
        String poststring = showRooms.getText().toString();
        String[] stringarray = poststring.split("\\s+");
        try {
            if (list.size() > 0) {
                for (String tagString : stringarray) {
                    if (tagString.charAt(0) == '*') {
                        if (showRoom.compareToIgnoreCase(tagString.substring(1, tagString.length()))==0) {
                            return true;
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Re-renders the text keeping, coloured, only the * words whose name matches showRoom ignoring
     * case; other * words are dropped. @ and # words are coloured and plain words kept. Returns
     * the HTML that was set.
     */
    public String removeShowRooms(String showRoom) {
        String poststring = "";
        try {
            if (showRooms.getText().length() > 0) {
                String text = showRooms.getText().toString();
                String[] stringarray = text.split("\\s+");
                for (int i = 0; i < stringarray.length; i++) {
                    if (stringarray[i].charAt(0) == '*') {
                        if (stringarray[i].substring(1, stringarray[i].length()).compareToIgnoreCase(showRoom)==0) {
                            poststring = poststring + "<font color='#e16a2c'>" + stringarray[i] + "</font> ";
                        }
                    } else if (stringarray[i].charAt(0) == '@') {
                        poststring = poststring + "<font color='#e16a2c'>" + stringarray[i] + "</font> ";
                    } else if (stringarray[i].charAt(0) == '#') {
                        poststring = poststring + "<font color='#e16a2c'>" + stringarray[i] + "</font> ";
                    } else {
                        poststring = poststring + stringarray[i] + " ";
                    }
                }
                CharSequence formatedString = Html.fromHtml(poststring);
                showRooms.setText(formatedString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return poststring;
    }

    /**
     * True only when selectedPrivateShowroom is non-empty and appears in the text.
     */
    public boolean isContainPrivateShowRoom() {
        if (selectedPrivateShowroom.length() > 0 && showRooms.getText().toString().contains(selectedPrivateShowroom))
            return true;
        else
            return false;

    }

    /**
     * Back key-down cancels this activity's queued suggestion requests and is consumed; onKeyUp
     * then decides whether the dialog shows.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DestroyApiCall();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Cancels every request in this activity's queue. Within this class, only getSusggetion adds
     * requests to it.
     */
    public void DestroyApiCall() {
        queue.cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                return true;
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // the livestream thumbnail's pending retry is dropped with the screen
        hanlder.removeCallbacksAndMessages(null);
        unregisterNetworkChanges();
        // Calls VideoState(true) on the two feed lists' static listeners when they are set.
        if (Home_SingleColumnMintsList.videoState != null) {
            Home_SingleColumnMintsList.videoState.VideoState(true);
        }
        if (SingleColumnMintsList.videoState != null) {
            SingleColumnMintsList.videoState.VideoState(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Every reply first hides all three progress views, then is handled by its method tag.
     */
    @Override
    public void response(String response, String method, int statusCode) {
        progressbar.setVisibility(View.GONE);
        progress_layout_center.setVisibility(View.GONE);
        progress_lays.setVisibility(View.GONE);

        if (method == "getMintTypeByAPI") {

            // The cached types are deleted before parsing. Each parsed type is stored again with
            // its description under "ADDMINT", where getnewmintslist finds it next time.
            mMintShowDB.deleteDiscoverShowrooms("ADDMINT");
            try {
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.getString("Status");
                JSONArray jsonArray = jsonObject.getJSONArray("list");

                if (jsonArray.length() > 0) {


                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObjectrooms = jsonArray.getJSONObject(i);

                        String id = jsonObjectrooms.getString("id").trim();
                        String type_name = jsonObjectrooms.getString("type_name");

                        typename = type_name;


                        // Known type names get a fixed description; unknown names get an empty
                        // one.
                        if (type_name.equalsIgnoreCase("AchieveMint")) {
                            mint_description = "Mints about achieving a personal goal or mission.";
                        } else if (type_name.equalsIgnoreCase("AccomplishMint")) {
                            mint_description = "Triumphs and successes that impact others.";
                        } else if (type_name.equalsIgnoreCase("AcknowledgeMint")) {
                            mint_description = "Acknowledge or express appreciation for the people or situations that have created a positive impact on you and others.";
                        } else if (type_name.equalsIgnoreCase("AgreeMint")) {
                            mint_description = "Mints about a statement, action, or purpose that you agree with.";
                        } else if (type_name.equalsIgnoreCase("AmazeMint")) {
                            mint_description = "Something so great, beautiful, or impactful it leaves you feeling amazed.";
                        } else if (type_name.equalsIgnoreCase("AmuseMint")) {
                            mint_description = "Mints that make you smile or laugh.";
                        } else if (type_name.equalsIgnoreCase("AstonishMint")) {
                            mint_description = "A surprise that is so extraordinary and awesome it leaves you speechless.";
                        } else if (type_name.equalsIgnoreCase("CommitMint")) {
                            mint_description = "Showing dedication to a cause, mission, or goal.";
                        } else if (type_name.equalsIgnoreCase("EmpowerMint")) {
                            mint_description = "Mints about helping someone to better themselves.";
                        } else if (type_name.equalsIgnoreCase("EncourageMint")) {
                            mint_description = "Offering support, confidence, or hope.";
                        } else if (type_name.equalsIgnoreCase("EnrichMint")) {
                            mint_description = "Things that improve our quality of life and make us feel more enlightened.";
                        } else if (type_name.equalsIgnoreCase("EntertainMint")) {
                            mint_description = "Interesting and engaging topics, trends, or people.";
                        } else if (type_name.equalsIgnoreCase("EnvironMint")) {
                            mint_description = "Inspiring places or situations.";
                        } else if (type_name.equalsIgnoreCase("FulfillMint")) {
                            mint_description = "Moments of satisfaction and happiness.";
                        } else if (type_name.equalsIgnoreCase("InvestMint")) {
                            mint_description = "Dedicating time, effort, or money into something.";
                        } else if (type_name.equalsIgnoreCase("MoMint")) {
                            mint_description = "Sharing a gratifying or noteworthy point in time that will not be forgotten.";
                        } else if (type_name.equalsIgnoreCase("MoveMint")) {
                            mint_description = "People working together for a cause or toward a state of change that makes the world better.";
                        } else if (type_name.equalsIgnoreCase("StateMint")) {
                            mint_description = "Expressing thoughts and ideas that inspire and encourage us.";
                        } else if (type_name.equalsIgnoreCase("ExciteMint")) {
                            mint_description = "Moments that make you feel enthused, happy, and/or excited.";
                        } else if (type_name.equalsIgnoreCase("ImproveMint")) {
                            mint_description = "Things that promote growth, advancement and progress.";
                        } else if (type_name.equalsIgnoreCase("None: My Circle Only")) {
                            mint_description = "This Mint will only be seen by those who follow you.";
                        } else if (type_name.equalsIgnoreCase("None: My Followers Only")) {
                            mint_description = "This Mint will only be seen by those who follow you.";
                        } else {
                            mint_description = "";
                        }

                        listMintType.add(new MintTypeBean(id, type_name, mint_description, false));
                        mMintShowDB.insertShowroomsData(id, type_name, "", "", "", "", "", "", "", "ADDMINT",mint_description);
                    }
                    // The first type becomes the default category.
                    listMintType.get(0).setItemSelected(true);
                    SharedPreferencesData.setCategoryId1(this, listMintType.get(0).getId());
                    SharedPreferencesData.setCategory(this, listMintType.get(0).getName());
                    mintTypesAdapter.notifyDataSetChanged();


                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (method.equalsIgnoreCase("MintTheme")) {
            ArrayList<String> arrcolor = new ArrayList<>();
            try {
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.getString("Status");
                if (status.equalsIgnoreCase("Success")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    if (jsonArray.length() > 0) {

                        // white is always offered as the first theme colour
                        arrcolor.add(whiteColor);
                        // White comes first, so swatch 0 is the revert icon and the server colours
                        // start at index 1.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObjectmint = jsonArray.getJSONObject(i);
                            String color_code = jsonObjectmint.getString("color_code");
                            arrcolor.add(color_code);

                        }
                        themeLinear.setVisibility(View.VISIBLE);
                        mintThemeView(arrcolor);
                        // More than 8 server colours show the scroll arrows: 10 colours mean 11
                        // swatches, with arrows.
                        if (jsonArray.length() > 8) {
                            leftArrow.setVisibility(View.VISIBLE);
                            rightArrow.setVisibility(View.VISIBLE);
                        } else {
                            leftArrow.setVisibility(View.GONE);
                            rightArrow.setVisibility(View.GONE);
                        }
                    } else {
                        themeLinear.setVisibility(View.GONE);
                    }


                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (method == "ApiFORCheckShowRoom") {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String statusMsg = jsonObject.getString("StatusMsg");
                // Tag-check outcomes. Valid tags and both "not able to tag" statuses continue to
                // CheckValidTags, except that tagging a private showroom on a Mint of the Day
                // stops with an alert. Invalid tags list the unknown names. A blocked user is
                // stopped.
                if (statusMsg.equalsIgnoreCase("Valid Tags")) {
                    CheckValidTags();
                } else if (statusMsg.equalsIgnoreCase("Invalid Tags")) {
                    // Unknown names are joined as "*x,*y" for the dialog.
                    StringBuffer invalidshowroomname = new StringBuffer();
                    JSONArray jsonArray = jsonObject.getJSONArray("features");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObjectfeatures = jsonArray.getJSONObject(i);
                        String name = jsonObjectfeatures.getString("name");
                        invalidshowroomname.append("*" + name);
                        if (i < jsonArray.length() - 1)
                            invalidshowroomname.append(",");
                    }
                    addMintFeatrueCheckDailog.button_yes.setEnabled(true);

                    addMintFeatrueCheckDailog.dismissDialog();

                    addMintFeatrueCheckDailog.displayMsg("Below showroom\nor user does not exist.", invalidshowroomname.toString());

                } else if (statusMsg.equalsIgnoreCase("Not able to tag private showroom")) {
                    if (is_pinned_mint.equals("1")) {

                        upload_post_mint_layout.setEnabled(true);
                        ComanMethods.Alert_Tag_popup(Upload_Mint.this, "Private showtag not allowed for 'Mint of the Day'");
                    } else {
                        CheckValidTags();
                    }
                } else if (statusMsg.equalsIgnoreCase("Not able to tag public showroom")) {

                    CheckValidTags();
                } else if (statusMsg.equalsIgnoreCase("you are blocked")) {

                    upload_post_mint_layout.setEnabled(true);
                    ComanMethods.Alert_Tag_popup(Upload_Mint.this, "you can't post mint to this showroom right now");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (method == "post_text_mint") {

            // A grace value of "1" becomes "-1" once a post reply arrives.
            String isgraceValue = SharedPreferencesData.getGraceValue(Upload_Mint.this);
            ArrayList<String> allmentions = new ArrayList<>();

            if (isgraceValue.equalsIgnoreCase("1")) {
                SharedPreferencesData.setGraceValue(Upload_Mint.this, "-1");
            }
            try {
                JSONObject jsonOneMint = new JSONObject(response);
                // uplift_zone_block and feed_id are read first. A missing key throws and skips the
                // rest of the block, including the success handling.
                int uplift_zone_block = jsonOneMint.getInt("uplift_zone_block");
                SharedPreferencesData.setUpliftBlocks(Upload_Mint.this, uplift_zone_block);

                String feed_id = jsonOneMint.getString("feed_id");
                ComanMethods.afterPostMint(feed_id, Upload_Mint.this, allmentions, "add_mint");
                // Analytics fields are read only when the reply has a non-null analytics object.
                if (jsonOneMint.has("mixpanel")) {
                    if (jsonOneMint.getString("mixpanel") != null && !jsonOneMint.getString("mixpanel").equalsIgnoreCase("null")) {

                        JSONObject jsonObject = jsonOneMint.getJSONObject("mixpanel");
                        String mintlink = jsonObject.getString("Mint Link");
                        String mint_id = jsonObject.getString("Mint Id");
                        String mint_type = jsonObject.getString("Mint Type");
                        String total_posts = jsonObject.getString("Total Posts");
                        String total_post_desc = jsonObject.getString("Description");
                        String last_posted_date = jsonObject.getString("Date of last Post");
                        String minttypepost = jsonObject.getString("Total Minttype Posts");
                        JSONArray arrShowroomName = jsonObject.getJSONArray("Showroom Name");
                        String user_name = prefs.getString("UserName", "");

                        event.PostMint(location_address, "false", "User", mint_id, mintlink, total_post_desc, contentType, mint_type, String.valueOf(arrShowroomName), "", user_name, total_posts, last_posted_date, minttypepost, 0);

                    }
                }


                String status = jsonOneMint.getString("Status");

                // On success the draft, category and mentions are cleared, suggestion requests
                // cancelled, MainActivity told that a text or YouTube mint was posted, and the
                // screen closed. Any other status shows StatusMsg.
                if (status.equalsIgnoreCase("Success")) {
                    mintdetail_url = jsonOneMint.getString("mintdetail_url");
                    AppCommon.activityFlag = "MINTS";
                    SharedPreferencesData.clearSelectedShowRoomList(Upload_Mint.this);
                    SharedPreferencesData.setWriteSomething(Upload_Mint.this, "");
                    SharedPreferencesData.setlocation(Upload_Mint.this, "Choose a Location");
                    SharedPreferencesData.setCategory(Upload_Mint.this, "Choose Mint Type");
                    SharedPreferencesData.setCategoryId(Upload_Mint.this, "");
                    SharedPreferencesData.setCategoryId1(Upload_Mint.this, "");
                    ComanMethods.atMentionsArrayList.clear();
                    DestroyApiCall();
                    MainActivity.is_text_youtube_upload = true;
                    ClearArrays();
                    finish();
                } else {
                    String msg = "" + jsonOneMint.getString("StatusMsg");
                    CommanFun.getAlertDialogWithMessage(this, msg);
                }
                location_address = "";
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The point-animation broadcast goes out after every reply to this request, whether it
            // succeeded or not.
            Intent mRegistrationComplete = new Intent("point-animation-event");
            mRegistrationComplete.putExtra("message", "MintPost");
            LocalBroadcastManager.getInstance(Upload_Mint.this).sendBroadcast(mRegistrationComplete);
        } else if (method == "youtube_upload") {
            String isgraceValue = SharedPreferencesData.getGraceValue(Upload_Mint.this);
            ArrayList<String> allmentions = new ArrayList<>();

            if (isgraceValue.equalsIgnoreCase("1")) {
                SharedPreferencesData.setGraceValue(Upload_Mint.this, "-1");
            }
            try {
                JSONObject jsonOneMint = new JSONObject(response);
                int uplift_zone_block = jsonOneMint.getInt("uplift_zone_block");
                SharedPreferencesData.setUpliftBlocks(Upload_Mint.this, uplift_zone_block);

                String feed_id = jsonOneMint.getString("feed_id");
                ComanMethods.afterPostMint(feed_id, Upload_Mint.this, allmentions, "add_mint");
                if (jsonOneMint.has("mixpanel")) {
                    if (jsonOneMint.getString("mixpanel") != null && !jsonOneMint.getString("mixpanel").equalsIgnoreCase("null")) {

                        JSONObject jsonObject = jsonOneMint.getJSONObject("mixpanel");
                        String mintlink = jsonObject.getString("Mint Link");
                        String mint_id = jsonObject.getString("Mint Id");
                        String mint_type = jsonObject.getString("Mint Type");
                        String total_posts = jsonObject.getString("Total Posts");
                        String total_post_desc = jsonObject.getString("Description");
                        String last_posted_date = jsonObject.getString("Date of last Post");
                        String minttypepost = jsonObject.getString("Total Minttype Posts");
                        JSONArray arrShowroomName = jsonObject.getJSONArray("Showroom Name");
                        String user_name = prefs.getString("UserName", "");

                        event.PostMint(location_address, "false", "User", mint_id, mintlink, total_post_desc, contentType, mint_type, String.valueOf(arrShowroomName), "", user_name, total_posts, last_posted_date, minttypepost, 0);

                    }
                }
                String status = jsonOneMint.getString("Status");

                if (status.equalsIgnoreCase("Success")) {

                    String user_id = prefs1.getString("user_id", "");
                    String actualuser_id = prefs1.getString("UserName", "").replace(" ", "%20");
                    byte[] data = new byte[0];
                    try {
                        data = user_id.getBytes("UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    String userid = Base64.encodeToString(data, Base64.DEFAULT).replace(" ", "%20").replace("\n", "%0A");
                    String mintdetail_url = jsonOneMint.getString("mintdetail_url");

                    SharedPreferencesData.setWriteSomething(Upload_Mint.this, "");
                    SharedPreferencesData.setlocation(Upload_Mint.this, "Choose a Location");
                    SharedPreferencesData.setCategory(Upload_Mint.this, "Choose Mint Type");
                    SharedPreferencesData.setCatId(Upload_Mint.this, "");
                    SharedPreferencesData.setCategoryId(Upload_Mint.this, "");
                    SharedPreferencesData.setCategoryId1(Upload_Mint.this, "");
                    ComanMethods.atMentionsArrayList.clear();
                    DestroyApiCall();
                    AppCommon.activityFlag = "MINTS";
                    MainActivity.is_text_youtube_upload = true;
                    ClearArrays();
                    finish();
                } else {
                    String msg = "" + jsonOneMint.getString("StatusMsg");
                    CommanFun.getAlertDialogWithMessage(this, msg);
                }
                location_address = "";
            } catch (Exception e) {

            }
            Intent mRegistrationComplete = new Intent("point-animation-event");
            mRegistrationComplete.putExtra("message", "MintPost");
            LocalBroadcastManager.getInstance(Upload_Mint.this).sendBroadcast(mRegistrationComplete);
        } else if (method.equalsIgnoreCase("livestreampostdatas")) {
            try {
                JSONObject jsonobj = new JSONObject(response);
                // Any reply that parses as JSON starts the second livestream request.
                LivestreamMint();

            } catch (Exception e) {

            }

        } else if (method.equalsIgnoreCase("livestream_mint")) {
            // Handled the same way as the text-mint reply.
            String isgraceValue = SharedPreferencesData.getGraceValue(Upload_Mint.this);
            ArrayList<String> allmentions = new ArrayList<>();

            if (isgraceValue.equalsIgnoreCase("1")) {
                SharedPreferencesData.setGraceValue(Upload_Mint.this, "-1");
            }
            try {
                JSONObject jsonOneMint = new JSONObject(response);
                int uplift_zone_block = jsonOneMint.getInt("uplift_zone_block");
                SharedPreferencesData.setUpliftBlocks(Upload_Mint.this, uplift_zone_block);

                String feed_id = jsonOneMint.getString("feed_id");
                ComanMethods.afterPostMint(feed_id, Upload_Mint.this, allmentions, "add_mint");
                if (jsonOneMint.has("mixpanel")) {
                    if (jsonOneMint.getString("mixpanel") != null && !jsonOneMint.getString("mixpanel").equalsIgnoreCase("null")) {

                        JSONObject jsonObject = jsonOneMint.getJSONObject("mixpanel");
                        String mintlink = jsonObject.getString("Mint Link");
                        String mint_id = jsonObject.getString("Mint Id");
                        String mint_type = jsonObject.getString("Mint Type");
                        String total_posts = jsonObject.getString("Total Posts");
                        String total_post_desc = jsonObject.getString("Description");
                        String last_posted_date = jsonObject.getString("Date of last Post");
                        String minttypepost = jsonObject.getString("Total Minttype Posts");
                        JSONArray arrShowroomName = jsonObject.getJSONArray("Showroom Name");
                        String user_name = prefs.getString("UserName", "");

                        event.PostMint(location_address, "false", "User", mint_id, mintlink, total_post_desc, contentType, mint_type, String.valueOf(arrShowroomName), "", user_name, total_posts, last_posted_date, minttypepost, 0);

                    }
                }
                String status = jsonOneMint.getString("Status");

                if (status.equalsIgnoreCase("Success")) {

                    String user_id = prefs1.getString("user_id", "");
                    String actualuser_id = prefs1.getString("UserName", "").replace(" ", "%20");
                    byte[] data = new byte[0];
                    try {
                        data = user_id.getBytes("UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    String userid = Base64.encodeToString(data, Base64.DEFAULT).replace(" ", "%20").replace("\n", "%0A");
                    String mintdetail_url = jsonOneMint.getString("mintdetail_url");

                    SharedPreferencesData.setWriteSomething(Upload_Mint.this, "");
                    SharedPreferencesData.setlocation(Upload_Mint.this, "Choose a Location");
                    SharedPreferencesData.setCategory(Upload_Mint.this, "Choose Mint Type");
                    SharedPreferencesData.setCatId(Upload_Mint.this, "");
                    SharedPreferencesData.setCategoryId(Upload_Mint.this, "");
                    SharedPreferencesData.setCategoryId1(Upload_Mint.this, "");
                    ComanMethods.atMentionsArrayList.clear();
                    DestroyApiCall();
                    AppCommon.activityFlag = "MINTS";
                    MainActivity.is_text_youtube_upload = true;
                    ClearArrays();
                    finish();
                } else {
                    String msg = "" + jsonOneMint.getString("StatusMsg");
                    CommanFun.getAlertDialogWithMessage(this, msg);
                }
                location_address = "";
            } catch (Exception e) {

            }
            Intent mRegistrationComplete = new Intent("point-animation-event");
            mRegistrationComplete.putExtra("message", "MintPost");
            LocalBroadcastManager.getInstance(Upload_Mint.this).sendBroadcast(mRegistrationComplete);
        } else if (method.equalsIgnoreCase("ShowroomHeader")) {

            try {
                JSONObject jsonObject = new JSONObject(response);

                String status = jsonObject.getString("Status");
                if (status.equalsIgnoreCase("Success")) {
                    String privacy_settings = jsonObject.getString("privacy_settings");
                    String show_option = jsonObject.getString("show_option");
                    String is_collaborator = jsonObject.getString("is_collaborator");
                    String privacy_type = jsonObject.getString("privacy_type");
                    String user_can_access = jsonObject.getString("user_can_access");
                    String is_user_joined = jsonObject.getString("is_user_joined");

                    // Posting rules from the showroom header. The owner may always post. A
                    // collaborator may post unless privacy_type is owner_only. A joined member may
                    // post when it is memb_only or anyone. Otherwise the dialog explains who may
                    // post, titled private or public by privacy_settings, and its yes button is
                    // enabled again.
                    if (show_option.equalsIgnoreCase("owner")) {

                        finalPostMint();
                    } else if (is_collaborator.equalsIgnoreCase("YES") && !privacy_type.equalsIgnoreCase("owner_only")) {
                        finalPostMint();
                    } else if (is_user_joined.equalsIgnoreCase("YES") && (privacy_type.equalsIgnoreCase("memb_only") || privacy_type.equalsIgnoreCase("anyone"))) {
                        finalPostMint();
                    } else {
                        // For memb_only without membership, the message is "Only members can post
                        // in this showroom".
                        String sMsg = "";
                        if (privacy_type.equalsIgnoreCase("noone") || privacy_type.equalsIgnoreCase("owner_only")) {
                            sMsg = "Only owner can post in this showroom";
                        } else if (privacy_type.equalsIgnoreCase("owner_and_collab")) {
                            sMsg = "Only owners and collaborators can post in this showroom";

                        } else if (privacy_type.equalsIgnoreCase("memb_only") || privacy_type.equalsIgnoreCase("anyone")) {
                            sMsg = "Only members can post in this showroom";
                        }
                        addMintFeatrueCheckDailog.button_yes.setEnabled(true);

                        addMintFeatrueCheckDailog.dismissDialog();
                        if (privacy_settings.equalsIgnoreCase("on")) {
                            addMintFeatrueCheckDailog.displayMsg("Private ShowTag", sMsg);
                        } else {
                            addMintFeatrueCheckDailog.displayMsg("Public ShowTag", sMsg);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Adds one swatch per colour to themeLinearList, in order, so each child index equals its
     * colour index. Index 0 shows the revert icon, which clears the theme; the others select their
     * colour. Taps are ignored while colorEnable is false, and no swatch starts selected.
     */
    private void mintThemeView(ArrayList<String> colorCodes) {
        Log.e("ColorCode", "Size>>>>" + colorCodes.size());
        for (int i = 0; i < colorCodes.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.color_view, null);
            CardView colorView = view.findViewById(R.id.colorView);
            CardView colorCard = view.findViewById(R.id.colorCard);
            ImageView revertIcon = view.findViewById(R.id.revertIcon);

            if (i == 0) {
                colorView.setVisibility(View.GONE);
                revertIcon.setVisibility(View.VISIBLE);
                revertIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (colorEnable) {
                            updateSelectedView(-1);
                            colorThemeSelected = false;
                            setMintTheme(false,whiteColor,true,3);
                            if (!showRooms.getText().toString().trim().isEmpty()) {
                                myUtils.setTextColorNoReDirection(Upload_Mint.this, showRooms, false);
                                showRooms.setSelection(showRooms.getText().length());
                            }
                        }
                    }
                });
            } else {
                colorView.setVisibility(View.VISIBLE);
                revertIcon.setVisibility(View.GONE);
                // Each server colour must be a string Color.parseColor accepts, or this call
                // throws.
                colorCard.setCardBackgroundColor(Color.parseColor(colorCodes.get(i)));
                int finalI = i;
                colorCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (colorEnable) {

                            // The colour applies at once with the swatch row enabled, and
                            // non-empty text is recoloured for it.
                            updateSelectedView(finalI);
                            selectedColor = colorCodes.get(finalI);
                            colorThemeSelected = true;
                            setMintTheme(true,selectedColor,true,4);
                            if (!showRooms.getText().toString().trim().isEmpty()) {
                                myUtils.setTextColorNoReDirection(Upload_Mint.this, showRooms, true);
                                showRooms.setSelection(showRooms.getText().length());
                            }
                        }
                    }
                });
            }

            themeLinearList.addView(view);
        }
        selectedThemePosition = -1;
    }

    /**
     * Marks the selection by size: the previous card goes back to 26 dp and the new one becomes 23
     * dp. getChildAt returns null for -1, so the revert icon only un-marks the old card.
     */
    private void updateSelectedView(int newSelectedPosition) {
        View previousSelectedView = themeLinearList.getChildAt(selectedThemePosition);
        if (previousSelectedView != null) {
            CardView previousColorCard = previousSelectedView.findViewById(R.id.colorCard);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) previousColorCard.getLayoutParams();
            layoutParams.width = ComanMethods.dpToPx(26, Upload_Mint.this);
            layoutParams.height = ComanMethods.dpToPx(26, Upload_Mint.this);
            previousColorCard.setLayoutParams(layoutParams);
        }
        View newSelectedView = themeLinearList.getChildAt(newSelectedPosition);
        if (newSelectedView != null) {
            CardView newColorCard = newSelectedView.findViewById(R.id.colorCard);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) newColorCard.getLayoutParams();
            layoutParams.width = ComanMethods.dpToPx(23, Upload_Mint.this);
            layoutParams.height = ComanMethods.dpToPx(23, Upload_Mint.this);
            newColorCard.setLayoutParams(layoutParams);
        }
        selectedThemePosition = newSelectedPosition;
    }

    /**
     * Keeps the colour theme in step with the text. With more than two line breaks, the plain
     * theme is forced and the swatches disabled. Otherwise, for a text-only mint, colour is
     * allowed only while the text has at most 150 characters (count 1050 or more). Typing the
     * 151st character gives count 1049 and hides a picked colour; deleting back to 150 restores
     * it.
     */
    private void checkColorTextCount(int str) {

        int countLine = 0;
        for (int i = 0; i < showRooms.getText().length(); i++) {
            if (showRooms.getText().charAt(i) == '\n') {
                countLine++;
            }
        }
        if (countLine > 2) {
            if (!checkNewLine) {
                checkNewLine = true;
                checkThemeOne = false;
                checkThemeTwo = false;
                checkThemeThree = false;
                checkThemeFour = false;
                setMintTheme(false,whiteColor,false,5);

                if (!showRooms.getText().toString().trim().isEmpty()) {
                    myUtils.setTextColorNoReDirection(Upload_Mint.this, showRooms, false);
                    showRooms.setSelection(showRooms.getText().length());
                }
            }
        } else {
            checkNewLine = false;
            // Skipped entirely while media or a YouTube id is present.
            if (CommanFun.upload_media_lists.isEmpty() && Youid.isEmpty()) {
                if (colorThemeSelected && count<=1049 && !checkThemeOne) {
                    Log.e("setMint", ">>>1");
                    checkThemeOne = true;
                    checkThemeTwo = false;
                    checkThemeThree = false;
                    checkThemeFour = false;
                    setMintTheme(false,whiteColor,false,6);
                    if (!showRooms.getText().toString().trim().isEmpty()) {
                        myUtils.setTextColorNoReDirection(Upload_Mint.this, showRooms, false);
                        showRooms.setSelection(showRooms.getText().length());
                    }
                } else if (colorThemeSelected && count>=1050 &&  !checkThemeTwo) {
                    Log.e("setMint", ">>>2");
                    checkThemeOne = false;
                    checkThemeTwo = true;
                    checkThemeThree = false;
                    checkThemeFour = false;
                    setMintTheme(true,selectedColor,true,7);
                    if (!showRooms.getText().toString().trim().isEmpty()) {
                        myUtils.setTextColorNoReDirection(Upload_Mint.this, showRooms, true);
                        showRooms.setSelection(showRooms.getText().length());
                    }

                } else if (!colorThemeSelected && count<=1049 && !checkThemeThree) {
                    Log.e("setMint", ">>>3");
                    checkThemeOne = false;
                    checkThemeTwo = false;
                    checkThemeThree = true;
                    checkThemeFour = false;
                    setMintTheme(false,whiteColor,false,8);
                    if (!showRooms.getText().toString().trim().isEmpty()) {
                        myUtils.setTextColorNoReDirection(Upload_Mint.this, showRooms, false);
                        showRooms.setSelection(showRooms.getText().length());
                    }
                } else if (!colorThemeSelected && count >=1050 && !checkThemeFour) {
                    Log.e("setMint", ">>>4");
                    checkThemeOne = false;
                    checkThemeTwo = false;
                    checkThemeThree = false;
                    checkThemeFour = true;
                    setMintTheme(false,whiteColor,true,9);
                    if (!showRooms.getText().toString().trim().isEmpty()) {
                        myUtils.setTextColorNoReDirection(Upload_Mint.this, showRooms, false);
                        showRooms.setSelection(showRooms.getText().length());
                    }
                }
            }
        }
    }

    /**
     * Applies a theme. With isTextColor, the card and field take colorCode; text, hint and counter
     * turn white; text is 22 sp and centred with 25 dp padding; the media row is dimmed with
     * camera, photo and YouTube disabled. Otherwise the plain layout returns: 18 sp, top-start, 6
     * px padding, media buttons enabled. enableTheme sets colorEnable and dims or enables the
     * swatch row; pos is only logged.
     */
    private void setMintTheme(boolean isTextColor, String colorCode,boolean enableTheme , int pos) {
        Log.e("enableTheme", ">>>" + enableTheme);
        Log.e("pos", ">>>>" + pos);
        colorEnable = enableTheme;
        if (isTextColor) {
            colorApplied = true;
            selectedColor = colorCode;
            colorThemeSelected = true;
            writeCardView.setCardBackgroundColor(Color.parseColor(colorCode));
            showRooms.setBackgroundColor(Color.parseColor(colorCode));
            showRooms.setTextColor(ContextCompat.getColor(Upload_Mint.this, R.color.white));
            showRooms.setHintTextColor(ContextCompat.getColor(Upload_Mint.this, R.color.white));
            textCount.setTextColor(ContextCompat.getColor(Upload_Mint.this, R.color.white));
            // Converts 25 dp to pixels with rounding: at density 2.0 this is 50.5, cast to 50.
            int padding = (int) (25 * getResources().getDisplayMetrics().density + 0.5f);
            showRooms.setPadding(padding, padding, padding, padding);
            showRooms.setTextSize(22);
            showRooms.setTypeface(null, Typeface.NORMAL);
            showRooms.setGravity(Gravity.CENTER);
            option_linear.setAlpha(0.5f);
            post_mint_camera_linear.setEnabled(false);
            post_photo_linear.setEnabled(false);
            post_youtube_linear.setEnabled(false);

        } else {
            colorApplied = false;
            writeCardView.setCardBackgroundColor(Color.parseColor(colorCode));
            showRooms.setBackgroundColor(Color.parseColor(colorCode));
            showRooms.setTextColor(ContextCompat.getColor(Upload_Mint.this, R.color.blacks));
            showRooms.setHintTextColor(ContextCompat.getColor(Upload_Mint.this, R.color.blacks));
            textCount.setTextColor(ContextCompat.getColor(Upload_Mint.this, R.color.blacks));
            showRooms.setPadding(6, 6, 6, 6);
            showRooms.setTextSize(18);
            showRooms.setTypeface(null, Typeface.NORMAL);
            showRooms.setGravity(Gravity.START | Gravity.TOP);
            option_linear.setAlpha(1.0f);
            option_linear.setEnabled(true);
            post_mint_camera_linear.setEnabled(true);
            post_photo_linear.setEnabled(true);
            post_youtube_linear.setEnabled(true);
        }

        if (enableTheme){
            themeLinear.setAlpha(1.0f);
            themeLinear.setEnabled(true);
        }else {
            themeLinear.setAlpha(0.5f);
            themeLinear.setEnabled(false);
        }

     }

    /**
     * Handles the results for request codes 1, 2 and 3 and for location_perm. A grant resumes the
     * flow that asked. For code 2, a denial falls back to requesting READ_MEDIA_IMAGES through the
     * launcher.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // A code 1 grant saves the draft and opens the capture screen in camera mode.
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    SharedPreferencesData.setWriteSomething(Upload_Mint.this, showRooms.getText().toString().trim());
                    SharedPreferencesData.setlocation(Upload_Mint.this, location_list_textView.getText().toString());
                    DestroyApiCall();
                    Intent intent = new Intent(this, Mint.class);
                    intent.putExtra("video_camera", "camera");
                    intent.putExtra("is_front", false);
                    intent.putExtra("COMING_FROM", "ADDMINT");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            }
            // A code 2 grant resumes the camera or gallery flow recorded by permission_for_camera
            // or permission_for_gallery.
            case 2: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("Permission", ">>>>IF");
                    if (permission_for_camera) {
                        if (!marshMallowPermission.checkPermissionForCamera()) {
                            marshMallowPermission.requestPermissionForCamera();
                        } else {
                            DestroyApiCall();
                            Intent cameraIntent = new Intent(this, Mint.class);
                            cameraIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
                            cameraIntent.putExtra("video_camera", "camera");
                            cameraIntent.putExtra("is_front", false);
                            cameraIntent.putExtra("COMING_FROM", "ADDMINT");
                            startActivity(cameraIntent);
                            SharedPreferencesData.setWriteSomething(Upload_Mint.this, showRooms.getText().toString());
                            SharedPreferencesData.setlocation(Upload_Mint.this, location_list_textView.getText().toString());

                        }
                    }else if (permission_for_gallery) {
                        SharedPreferencesData.setWriteSomething(Upload_Mint.this, showRooms.getText().toString().trim());
                        SharedPreferencesData.setlocation(Upload_Mint.this, location_list_textView.getText().toString());
                        DestroyApiCall();
                        fromGallery();
                    }

                } else {
                    Log.e("Permission", ">>>>ELSE");
                    request_permissions_launcher_image_storage.launch(android.Manifest.permission.READ_MEDIA_IMAGES);
                }
                break;
            }
            // A code 3 grant still needs record permission; after that, for_video chooses the
            // gallery, and otherwise the camera.
            case 3: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (for_video) {
                        if (!marshMallowPermission.checkPermissionForRecord()) {
                            marshMallowPermission.requestPermissionForRecord();
                        } else {
                            SharedPreferencesData.setWriteSomething(Upload_Mint.this, showRooms.getText().toString());
                            SharedPreferencesData.setlocation(Upload_Mint.this, location_list_textView.getText().toString());
                            DestroyApiCall();
                            fromGallery();
                        }
                    } else {
                        if (!marshMallowPermission.checkPermissionForRecord()) {
                            marshMallowPermission.requestPermissionForRecord();
                        } else {
                            SharedPreferencesData.setWriteSomething(Upload_Mint.this, showRooms.getText().toString().trim());
                            SharedPreferencesData.setlocation(Upload_Mint.this, location_list_textView.getText().toString());
                            DestroyApiCall();
                            Intent cameraIntent = new Intent(this, Mint.class);
                            cameraIntent.putExtra("video_camera", "camera");
                            cameraIntent.putExtra("is_front", false);
                            cameraIntent.putExtra("COMING_FROM", "ADDMINT");
                            cameraIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(cameraIntent);
                        }
                    }
                }
                break;
            }

            // Location grant: the map opens when GPSTracker can get a fix, and GPS settings are
            // offered otherwise.
            case location_perm: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    gps = new GPSTracker(Upload_Mint.this);
                    gps.getLocation();
                    gps.getLatitude();
                    gps.getLongitude();
                    if (gps.canGetLocation()) {
                        Intent map = new Intent(Upload_Mint.this, MintShowMapActivity.class);
                        startActivity(map);

                    } else {
                        askUserToOpenGPS();
                    }
                }
                break;
            }
        }
    }


    /**
     * While the multi-image coach flag is "2", the coach tip is shown and the Photo button
     * highlighted instead; the tip's try-it button changes the flag and calls this again.
     * Otherwise Gallery opens in mode 1, at most once per 2000 ms.
     */
    private void fromGallery() {

        if (SharedPreferencesData.getMultiimageCoachtipforuser(Upload_Mint.this).equalsIgnoreCase("2")){
            image_coachtip.setVisibility(View.VISIBLE);
            ImageSelection(2);
            return;
        }
        if (!is_gallery_open) {
            is_gallery_open = true;
            Intent i2 = new Intent(Upload_Mint.this, Gallery.class);
            i2.putExtra("from", "");
            i2.putExtra("mode", 1);
            startActivity(i2);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    is_gallery_open = false;
                }
            }, 2000);
        }
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    /**
     * Empties the shared media state: the capture count, the upload list and the gallery's
     * selection. It runs when a post is queued or succeeds, on discard, and on return with a
     * YouTube id.
     */
    private void ClearArrays() {
        captured_count = 0;
        CommanFun.upload_media_lists.clear();
        if (Gallery.imagesSelected != null) {
            Gallery.imagesSelected.clear();
        }
    }

    /**
     * Listens for connectivity changes for the life of the screen.
     */
    private void registerNetworkBroadcastForNougat() {
        registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException, which is
     * caught here.
     */
    protected void unregisterNetworkChanges() {
        try {
            unregisterReceiver(mNetworkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the last word starting with *. If there is one, the showroom header is fetched for
     * that tag with all asterisks removed, and the "ShowroomHeader" reply decides. If there is
     * none, the mint is posted.
     */
    private void CheckValidTags(){
        String[] spliturl = showRooms.getText().toString().split(" ");
        String firsttag="";
        for (int i=0;i<spliturl.length;i++){
            if (!spliturl[i].isEmpty() && spliturl[i].charAt(0) == '*') {
                // This will check content have tag or not
                firsttag = spliturl[i];
            }
        }
        if (!firsttag.isEmpty()) {
            progress_layout_center.setVisibility(View.VISIBLE);
            String url = "https://api.showroom.example/auth/showrooms?access_token=" + AppCommon.getAccessToken(Upload_Mint.this)+"&showroom_tag="+firsttag.replace("*","");
            requestHandler.getRequestWithHeader(url,"ShowroomHeader",Upload_Mint.this,responseHandler,1);

        } else finalPostMint();
    }

    /**
     * A private livestream's text must contain a * word, and the last one must equal
     * livestreamShowTag, ignoring case; otherwise a dialog asks for it and re-enables the post
     * button. Public livestreams, and private ones that pass, go through the same server tag check
     * as other mints, or post directly when the text is empty.
     */
    private void checkLivestreamPrivateTag(){
        String str = showRooms.getText().toString();
        String[] spliturl = str.split(" ");
        if (isprivatelive.equalsIgnoreCase("yes")){

            boolean checktag = false;
            String firsttag = "";
            for (int i = 0; i < spliturl.length; i++) {
                if (!spliturl[i].isEmpty() && spliturl[i].charAt(0) == '*') {
                    // This will check content have tag or not
                    firsttag = spliturl[i];
                    checktag = true;
                }

            }
            if (!checktag) {
                String msg = "Please add your livestream private showroom "+livestreamShowTag;
                addThreeCharDialog.setText(Html.fromHtml(ComanMethods.makeColorText(msg)));
                addThreeCharDialog.displayCharDialog();
                addThreeCharDialog.btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addThreeCharDialog.dissmisCharDialog();
                        upload_post_mint_layout.setEnabled(true);
                    }
                });

            } else {
                if (firsttag.equalsIgnoreCase(livestreamShowTag)) {
                    String content = showRooms.getText().toString();
                    if (content.length() == 0) {
                        finalPostMint();
                    } else {
                        callApiFORCheckShowRoom(content);
                    }
                }
                else{
                    String msg = "Please add your livestream private showroom "+livestreamShowTag;
                    addThreeCharDialog.setText(Html.fromHtml(ComanMethods.makeColorText(msg)));
                    addThreeCharDialog.displayCharDialog();
                    addThreeCharDialog.btn_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addThreeCharDialog.dissmisCharDialog();
                            upload_post_mint_layout.setEnabled(true);
                        }

                    });
                }
            }
        }
        else{
            String content = showRooms.getText().toString();
            if (content.length() == 0) {
                finalPostMint();
            } else {
                callApiFORCheckShowRoom(content);
            }
        }
    }

    /**
     * Second permission step, started once READ_MEDIA_IMAGES has been granted.
     */
    private void videoStorageCall() {
        request_permissions_launcher_video_storage.launch(android.Manifest.permission.READ_MEDIA_VIDEO);
    }

    private void getMintTypesInList(){
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
