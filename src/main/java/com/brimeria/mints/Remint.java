/*
 * Screen that previews a post handed in through intent extras (text with an optional background
 * colour, a collage of two or more items, a single image, a streamed video with its own controls,
 * or a video id shown by the NextFrag fragment) and lets the user write accompanying text with *,
 * @ and # tags before posting it again. Typing drives a TextWatcher that colours the current tag,
 * limits showroom tags to one and loads suggestion lists through Volley into the
 * MultiAutoCompleteTextView, recording picked users in atMentionsArrayList. Submitting checks
 * length and tag count, then chains asynchronous requests whose replies all arrive in response(),
 * keyed by request code: CHECK_TAG may lead to ShowroomHeader, and either can end in remintMethod
 * and POST_REMINT. Later steps post the text captured in remint_txt at submit time. The close
 * button, back handling, the login redirect, a successful post and onDestroy each reset
 * ComanMethods.isOpenRemint to false.
 */
package com.brimeria.mints;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jpeng.progress.CircleProgress;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.brimeria.MainActivity;
import com.brimeria.MintShowApplication;
import com.brimeria.R;
import com.brimeria.adapters.HashSuggestAdapter;
import com.brimeria.adapters.ShowroomSuggestAdapter;
import com.brimeria.adapters.UserSuggestAdapter;
import com.brimeria.add_mint_showroom.MultiImageSelection.AddMintSelectedImageList;
import com.brimeria.add_mint_showroom.MultiImageSelection.CollageMediaList;
import com.brimeria.add_mint_showroom.add_mint_utils.ShowRoomBean;
import com.brimeria.dialogs.AddMintFeatureCheckDialog;
import com.brimeria.dialogs.AddThreeCharDialog;
import com.brimeria.fragments.NextFrag;
import com.brimeria.models.MultiMediaMints;
import com.brimeria.onborading.Global_Discover_Login;
import com.brimeria.profile.model.AtMentions;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.EventUpdate;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.MyUtils;
import com.brimeria.utils.ScaleImageView;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.utils.SpaceTokenizer;
import com.brimeria.web_apis.HttpUrls;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import im.ene.lab.toro.widget.ToroVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own MintShowResponseHandler, so every reply from MintShowRequestHandler comes back
 * to response() with the request code it was sent with. Suggestion lookups are the exception: they
 * go straight through Volley and are handled in getListData.
 */
public class Remint extends FragmentActivity implements MintShowResponseHandler {

    /**
     * Limit passed to CommanFun.getTypedCountTemp at submit time and used as the base of
     * remaining_count and in the "more than" dialog text. The live counter in afterTextChanged
     * passes the literal 150 instead, so changing this constant does not change that counter.
     */
    public static final int MAX_TEXT_LENTH = 150;
    Typeface HelveticaNeueRegular;
    public  ListView listView;
    private LinearLayout layoutYoutubeMint, lineaVideoControlls, layoutProgress;
    LinearLayout collage_linear_two,collage_linear_three,collage_linear_four,collage_linear_five;
    /**
     * Collage tiles named by layout and slot: collag_three_two is the second tile of the
     * three-tile row. Only the row that matches the list size is made visible in onCreate.
     */
    SimpleDraweeView collag_two_one,collag_two_two,collag_three_one,collag_three_two,collag_three_three,collag_four_one,collag_four_two,collag_four_three,collag_four_four,collag_five_one,collag_five_two,collag_five_three,collag_five_four,collag_five_five;
    /**
     * Play overlays, one per collage tile. Each is shown only when the item in that slot has file
     * type "video".
     */
    ImageView collag_two_one_play,collag_two_two_play,collag_three_one_play,collag_three_two_play,collag_three_three_play,collag_four_one_play,collag_four_two_play,collag_four_three_play,collag_four_four_play,collag_five_one_play,collag_five_two_play,collag_five_three_play,collag_five_four_play,collag_five_five_play;
    RelativeLayout transparent_rela;
    TextView remaining_imagecount;
    /**
     * Both hold the default SharedPreferences. prefs supplies user_id for the tag check and prefs1
     * supplies the avatar URL.
     */
    private SharedPreferences prefs,prefs1;
    private DisplayImageOptions options;
    private DisplayImageOptions options1;
    /**
     * The showroom-related public fields here and below are not assigned in this class; only
     * selectedPrivateShowroom is read, through isContainPrivateShowRoom.
     */
    public String showroom_name;
    public String showroom_img;
    ImageView remint_user_profile,close;
    TextView text_remint_count, remint_btn, remint_header, tagshow_txt;
    ScaleImageView feed_img;
    TextView feedtext;
    ScrollView parent_scroll_view;
    String user_profile;
    MultiAutoCompleteTextView remint_text;
    String feed_image;
    Intent in;
    public String showroom_id;
    String feed_type;
    String category_type;
    String feed_id;
    String is_private_show;
    public String livestreamShowTag;
    private String Original_Poster;
    RelativeLayout relativeTagShowroom;
    RelativeLayout remint_it;
    RelativeLayout layoutImageMint;
    RelativeLayout layoutVideoMint;
    private ImageView imageVideoThumb;
    ToroVideoView play_video_texture;
    RelativeLayout layoutMultiMediaMint;
    ImageView imagePlayPause;
    ImageView imagePlay;
    ImageView imageMuteUnmute;
    ImageView imageMultiImageMint;
    private LinearLayout videoClick;
    ImageView youtube_icon;
    public static String category_id;
    /**
     * Assigned only inside the submit click: ccount is the CommanFun.getTypedCountTemp result and
     * remaining_count is MAX_TEXT_LENTH minus it, which picks the dialog branch.
     */
    int ccount,remaining_count;
    /**
     * Recomputed in afterTextChanged on every edit. The watcher's onTextChanged has its own count
     * parameter, so the assignment in afterTextChanged is what reaches this field.
     */
    int count;
    /**
     * Number of showroom tags, found by splitting on one or more '*' followed by a letter or digit
     * and subtracting one. For "hi *art and *music" the split gives "hi ", "rt and ", "usic", so
     * the count is 2. The -1 limit keeps trailing empty pieces, so a tag at the very end still
     * counts ("x *a" gives 2 pieces, count 1).
     */
    int containShowrooms;
    public String member_count;
    public String mint_count;
    public ImageView smiley_icon_list;
    /**
     * Read from the "hasPrivateShowroom" extra and defaults to false when the extra is absent.
     */
    public boolean isMinthasPrivateShowroom = false;
    public ArrayList<String> parts1 = new ArrayList<>();
    /**
     * Stays "" unless assigned from outside; while it is empty, isContainPrivateShowRoom returns
     * false.
     */
    public String selectedPrivateShowroom = "";
    /**
     * Holds "*"+name for each suggestion picked from the showroom list whose privacy status is
     * "on". At submit it is passed through ComanMethods.getfilerPrivateShowRooms together with the
     * text field.
     */
    private HashSet<String> onlySelectedPrivateShowroom;
    /**
     * Stays null unless the native-video branch resolves a source. Both places that start playback
     * check for null first.
     */
    String videoPath = null;
    boolean search_status_flag = true;
    /**
     * Every showroom suggestion received so far, rebuilt through a HashSet after each response.
     * While it is empty, isTextDataContain always answers false, so every suggestion is offered.
     */
    ArrayList<ShowRoomBean> list = new ArrayList<>();
    TypedArray testArrayIcon;
    /**
     * Text lengths captured by the watcher before and after each edit. afterTextChanged compares
     * them, so its tag and suggestion logic only runs when characters were added.
     */
    int beforTextChange = 0;
    int afterTextChange = 0;
    boolean isVideoClicked = false;
    private String blockCharacterSet = "*";
    /**
     * Installed only when is_private_show is "Yes". It compares the whole inserted chunk against
     * "*", so a lone typed star is replaced by nothing while longer text containing a star (a
     * paste, or setText with "*tag") passes. Returning null keeps the input unchanged.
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
    private String remint_username = "";
    /**
     * Token between the last space before the cursor and the cursor, trimmed. The watcher rebuilds
     * it on every edit to decide colouring and suggestion lookups.
     */
    private String lastcursorSubString = "";
    /**
     * Progress-polling task for the native video. It is created in onCreate's video branch and
     * re-posted by itself and by the play/pause control.
     */
    Runnable onEverySecond;
    /**
     * Number of images in the "imageList" extra, or 0. It is sent with the post's analytics call
     * after success.
     */
    int multiImageCount = 0;
    private String media_type = "";
    int startPos;
    /**
     * Position of the original post in its list, from the "index" extra (default 0). It is echoed
     * back in the sticky EventUpdate after a successful post.
     */
    int feedIndex = 0;
    boolean isPause = false;
    /**
     * Playback starts muted: onPrepared sets volume 0 and this flag reads true, so the first tap
     * on mute or on the video area turns sound on.
     */
    boolean isMute = true;
    /**
     * Used once to pick a random placeholder background for the collage tiles.
     */
    Random randomColor = new Random();
    int imageid;
    /**
     * Built once in onCreate and reused for every over-limit warning. Callers dismiss it when it
     * is already showing and then call show again.
     */
    Dialog fiveShowroomAlert;
    String previous_page;
    SeekBar vcv_seekbar;
    TextView vcv_txt_elapsed, vcv_txt_total;
    RelativeLayout seekbar_lay;
    ProgressBar progressVideo;
    RequestQueue queue;
    String original_mint_id;
    /**
     * Text captured when submit is tapped. The "Yes" dialog button, the CHECK_TAG and
     * ShowroomHeader replies and CheckValidTags's fallback all post this value, not the live
     * field.
     */
    private String remint_txt;
    /**
     * Replaced in onCreate by the "multimintlist" extra, which must be present because isEmpty is
     * called on it straight away.
     */
    ArrayList<MultiMediaMints>multiMediaMintslist=new ArrayList<>();
    MyUtils myUtils;
    AddMintFeatureCheckDialog addMintFeatrueCheckDailog;
    private MintShowRequestHandler requesthandler;
    private MintShowResponseHandler responseHandler;
    MixPanelEvents event;
    /**
     * Users picked from @ suggestions. getAtJsonFormat drops entries whose name no longer appears
     * as an @ word and serialises the rest for the post.
     */
    ArrayList<AtMentions> atMentionsArrayList=new ArrayList<>();

    /**
     * Runs on every return to the screen: if the stored access token is blank it opens the login
     * screen with NEW_TASK and CLEAR_TOP, closes this one and clears the open flag.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (AppCommon.getAccessToken(Remint.this).trim().isEmpty()) {
            startActivity(new Intent(Remint.this, Global_Discover_Login.class).setFlags(Intent
                    .FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
            ComanMethods.isOpenRemint = false;
        }

    }

    /**
     * Builds the whole screen in order: helpers and dialogs, view lookups, the preview chosen from
     * the intent extras, then the listeners for submit, the confirmation dialog, scrolling, typing
     * and the extra buttons. mint_txt, backgroundColor, is_private_show, feed_type and
     * multimintlist must be present in the intent because they are dereferenced without null
     * checks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remint_layout);
        ComanMethods.statusBarUpdate(getWindow(),Remint.this);
        event=new MixPanelEvents(this);
        /*********Initiailize variable ********/
        myUtils = new MyUtils();
        prefs = PreferenceManager.getDefaultSharedPreferences(Remint.this);
        // Picks a random index from 0 to 10 in the random_images array. getResourceId returns 1
        // when that slot holds no resource, and the TypedArray must be recycled once read.
        testArrayIcon = getResources().obtainTypedArray(R.array.random_images);
        imageid = testArrayIcon.getResourceId(randomColor.nextInt(11), 1);
        testArrayIcon.recycle();
        // The activity registers itself as the response handler, so replies to requesthandler
        // calls come back to response().
        responseHandler = Remint.this;
        requesthandler = new MintShowRequestHandler();
        lastcursorSubString="";
        // The second argument 1 is passed to CommanFun.showtagLimit; the same dialog serves both
        // the submit-time and the typing-time showroom limit.
        fiveShowroomAlert=CommanFun.showtagLimit(Remint.this, 1);
        queue = Volley.newRequestQueue(Remint.this);
        /*******************************************/
        prefs1 = PreferenceManager.getDefaultSharedPreferences(Remint.this);
        // Options for the post image and the video thumbnail: an orange_light colour while
        // loading, on an empty URI and on failure, memory and disk caching, EXIF rotation
        // honoured, and RGB_565 decoding, which uses two bytes per pixel instead of four.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.color.orange_light).showImageForEmptyUri(R.color.orange_light).showImageOnFail(R.color.orange_light).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        // Options for the round avatar: the loading_image drawable on empty or failed URIs and a
        // circle displayer. No caching flags are set here.
        options1 = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.loading_image).showImageOnFail(R.drawable.loading_image).considerExifParams(true).displayer(new CircleBitmapDisplayer(0, 0)).build();
        // Declared final because the submit listener and its nested OK-button listeners all reuse
        // this one dialog.
        final AddThreeCharDialog addThreeCharDialog = new AddThreeCharDialog(Remint.this);
        addMintFeatrueCheckDailog = new AddMintFeatureCheckDialog(Remint.this);
        onlySelectedPrivateShowroom=new HashSet<String>();

        /*********initialize view ********/
        HelveticaNeueRegular = Typeface.createFromAsset(Remint.this.getAssets(), "HelveticaNeue.ttf");
        videoClick = (LinearLayout) findViewById(R.id.videoClick);
        remint_user_profile = (ImageView) findViewById(R.id.remint_user_profile);
        remint_header = (TextView) findViewById(R.id.remint_header);
        text_remint_count = (TextView) findViewById(R.id.text_remint_count);
        tagshow_txt = (TextView) findViewById(R.id.tagshow_txt);
        feed_img = (ScaleImageView) findViewById(R.id.feed_img);
        feedtext = (TextView) findViewById(R.id.feed_txt);
        parent_scroll_view = (ScrollView) findViewById(R.id.parent_scroll_view);
        close = (ImageView) findViewById(R.id.close);
        remint_btn = (TextView) findViewById(R.id.remint_btn);
        remint_text = (MultiAutoCompleteTextView) findViewById(R.id.remint_text);
        layoutYoutubeMint = (LinearLayout) findViewById(R.id.layoutYoutubeMint);
        lineaVideoControlls = (LinearLayout) findViewById(R.id.lineaVideoControlls);
        layoutImageMint = (RelativeLayout) findViewById(R.id.layoutImageMint);
        layoutVideoMint = (RelativeLayout) findViewById(R.id.layoutVideoMint);
        layoutProgress = (LinearLayout) findViewById(R.id.layoutProgress);
        layoutMultiMediaMint = (RelativeLayout) findViewById(R.id.layoutMultiMediaMint);
        imagePlayPause = (ImageView) findViewById(R.id.imagePlayPause);
        imagePlay = (ImageView) findViewById(R.id.imagePlay);
        imageMuteUnmute = (ImageView) findViewById(R.id.imageMuteUnmute);
        youtube_icon = (ImageView) findViewById(R.id.imageviewYoutuneLogo);
        remint_it = (RelativeLayout)findViewById(R.id.remint_btn_layout);
        play_video_texture = (ToroVideoView)findViewById(R.id.videoView);
        imageVideoThumb = (ImageView) findViewById(R.id.imageVideoThumb);
        relativeTagShowroom = (RelativeLayout) findViewById(R.id.relativeTagShowroom);
        smiley_icon_list = (ImageView) findViewById(R.id.smiley_icon_list);
        // The smiley button is found but hidden for the screen's whole life.
        smiley_icon_list.setVisibility(View.GONE);
        imageMultiImageMint=(ImageView)findViewById(R.id.imageMultiImageMint);
        collage_linear_two=(LinearLayout)findViewById(R.id.collage_linear_two);
        collage_linear_three=(LinearLayout)findViewById(R.id.collage_linear_three);
        collage_linear_four=(LinearLayout)findViewById(R.id.collage_linear_four);
        collage_linear_five=(LinearLayout)findViewById(R.id.collage_linear_five);
        collag_two_one= (SimpleDraweeView) findViewById(R.id.collag_two_one);
        collag_two_two= (SimpleDraweeView) findViewById(R.id.collag_two_two);
        collag_three_one= (SimpleDraweeView) findViewById(R.id.collag_three_one);
        collag_three_two= (SimpleDraweeView) findViewById(R.id.collag_three_two);
        collag_three_three= (SimpleDraweeView) findViewById(R.id.collag_three_three);
        collag_four_one= (SimpleDraweeView) findViewById(R.id.collag_four_one);
        collag_four_two= (SimpleDraweeView) findViewById(R.id.collag_four_two);
        collag_four_three= (SimpleDraweeView) findViewById(R.id.collag_four_three);
        collag_four_four= (SimpleDraweeView) findViewById(R.id.collag_four_four);
        collag_five_one= (SimpleDraweeView) findViewById(R.id.collag_five_one);
        collag_five_two= (SimpleDraweeView) findViewById(R.id.collag_five_two);
        collag_five_three= (SimpleDraweeView) findViewById(R.id.collag_five_three);
        collag_five_four= (SimpleDraweeView) findViewById(R.id.collag_five_four);
        collag_five_five= (SimpleDraweeView) findViewById(R.id.collag_five_five);

        collag_two_one_play= (ImageView) findViewById(R.id.collag_two_one_play);
        collag_two_two_play= (ImageView) findViewById(R.id.collag_two_two_play);
        collag_three_one_play= (ImageView) findViewById(R.id.collag_three_one_play);
        collag_three_two_play= (ImageView) findViewById(R.id.collag_three_two_play);
        collag_three_three_play= (ImageView) findViewById(R.id.collag_three_three_play);
        collag_four_one_play= (ImageView) findViewById(R.id.collag_four_one_play);
        collag_four_two_play= (ImageView) findViewById(R.id.collag_four_two_play);
        collag_four_three_play= (ImageView) findViewById(R.id.collag_four_three_play);
        collag_four_four_play= (ImageView) findViewById(R.id.collag_four_four_play);
        collag_five_one_play= (ImageView) findViewById(R.id.collag_five_one_play);
        collag_five_two_play= (ImageView) findViewById(R.id.collag_five_two_play);
        collag_five_three_play= (ImageView) findViewById(R.id.collag_five_three_play);
        collag_five_four_play= (ImageView) findViewById(R.id.collag_five_four_play);
        collag_five_five_play= (ImageView) findViewById(R.id.collag_five_five_play);
        transparent_rela=(RelativeLayout)findViewById(R.id.transparent_rela);
        remaining_imagecount=(TextView)findViewById(R.id.remaining_imagecount);

        /*****video controll******/

        seekbar_lay=(RelativeLayout)findViewById(R.id.seekbar_lay);
        vcv_seekbar=(SeekBar)findViewById(R.id.vcv_seekbar);
        vcv_txt_elapsed=(TextView)findViewById(R.id.vcv_txt_elapsed);
        vcv_txt_total=(TextView)findViewById(R.id.vcv_txt_total);
        progressVideo=(ProgressBar)findViewById(R.id.progressVideo);

        // The video controls, spinner and seek bar stay hidden until onPrepared shows them; the
        // completion listener hides them again.
        lineaVideoControlls.setVisibility(View.GONE);
        progressVideo.setVisibility(View.GONE);
        seekbar_lay.setVisibility(View.GONE);

        /***********set typeface**********/
        text_remint_count.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(Remint.this));
        tagshow_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(Remint.this));
        remint_btn.setTypeface(HelveticaNeueRegular);
        ComanMethods.setTypefaceHeader(Remint.this, remint_header);
        feedtext.setTypeface(HelveticaNeueRegular);
        remint_text.setTypeface(AppCommon.getTypeface(Remint.this));
        /*********request focus keyboard**********/
        remint_text.requestFocus();
        // Asks for the soft keyboard to show on entry, together with the requestFocus call above.
        Remint.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // Tapping the text field gives it focus back and shows the keyboard, because touching the
        // scroll view hides the keyboard. Returning false lets the field still handle the touch,
        // for example to place the cursor.
        remint_text.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    remint_text.setFocusableInTouchMode(true);
                    remint_text.setFocusable(true);
                    remint_text.requestFocus();
                    showKeyboard(remint_text);
                }
                return false;
            }
        });

		/*********Fetch intent data***********/

         in = getIntent();

        // Position of the post in the caller's list, default 0, returned in the EventUpdate after
        // posting.
        feedIndex = in.getIntExtra("index", 0);
        user_profile = prefs1.getString("user_image", "");
        String mint_txt = in.getStringExtra("mint_txt");
        feed_type = in.getStringExtra("feed_type");
        category_type = in.getStringExtra("category_type");
        feed_id = in.getStringExtra("feed_id");
        remint_username = in.getStringExtra("mint_user_name");
        Original_Poster = in.getStringExtra("Original_Poster");
        String is_youtube = in.getStringExtra("is_youtube");
        String mint_from=in.getStringExtra("Mint_from");
        String video_url=in.getStringExtra("video_url");
        String AppConnection=in.getStringExtra("AppConnection");
        String media_id ;
        // media_id and achievement_type fall back to "" when missing, so the later contains, split
        // and equalsIgnoreCase calls are safe on them.
        if(in.getStringExtra("media_id")==null){
             media_id ="";
        }else{
             media_id =in.getStringExtra("media_id");
        }
        String achievement_type;
        if(in.getStringExtra("achievement_type")==null){
            achievement_type ="";
        }else{
            achievement_type =in.getStringExtra("achievement_type");
        }

        original_mint_id = in.getStringExtra("original_mint_id");
        previous_page = in.getStringExtra("remint_from");
        media_type = in.getStringExtra("media_type");
        isMinthasPrivateShowroom=in.getBooleanExtra("hasPrivateShowroom",false);
        is_private_show = in.getStringExtra("is_private_show");
        String background_clr = in.getStringExtra("backgroundColor");
        multiMediaMintslist=getIntent().getParcelableArrayListExtra("multimintlist");
        ArrayList imageList=getIntent().getParcelableArrayListExtra("imageList");
        // An empty mint_txt hides the text preview entirely. Otherwise the styling depends on
        // whether a background colour was supplied.
        if (mint_txt.isEmpty()) {
            feedtext.setVisibility(View.GONE);
        } else {
            feedtext.setVisibility(View.VISIBLE);
            String text;
            // A coloured post is shown as a centred 22sp card with 25dp padding and at least 300dp
            // of height. The dp value becomes pixels by multiplying by density and adding 0.5
            // before truncating: at density 2.0, 25*2+0.5 = 50.5, giving 50 px. Color.parseColor
            // throws on a string it cannot read, so the extra must hold a valid colour such as
            // "#RRGGBB".
            if (!background_clr.isEmpty()) {
                int dps = 25;
                final float scale = getResources().getDisplayMetrics().density;
                int padding_in_px = (int) (dps * scale + 0.5f);

                feedtext.setPadding(padding_in_px, padding_in_px, padding_in_px, padding_in_px);
                feedtext.setGravity(Gravity.CENTER);
                feedtext.setTextSize(22);
                feedtext.setMinimumHeight(AppCommon.getDP2PX(this,
                        300));
                feedtext.setBackgroundColor(Color.parseColor(background_clr));
                // The third argument to getcolordata is true for the coloured card and false for
                // plain text.
                text = ComanMethods.getcolordata(mint_txt, true, true);
            } else {
                // Plain posts use 5dp padding (10 px at density 2.0 after the same rounding),
                // start gravity, 18sp text and a white background.
                int dps = 5;
                final float scale = getResources().getDisplayMetrics().density;
                int padding_in_px = (int) (dps * scale + 0.5f);

                feedtext.setPadding(padding_in_px, padding_in_px, padding_in_px, padding_in_px);
                feedtext.setGravity(Gravity.START);
                feedtext.setTextSize(18);
                feedtext.setBackgroundColor(ContextCompat.getColor(this, R.color.white_color));
                text = ComanMethods.getcolordata(mint_txt, true, false);
            }
            String formatedString = StringEscapeUtils.unescapeJava(text);
            feedtext.setText(Html.fromHtml(formatedString));
            // Receives the raw mint_txt and the colour string, not the unescaped HTML set on the
            // line above.
            myUtils.setTextWithColorOnlyNoReiction4EmojiExploview(feedtext, mint_txt, this,
                    background_clr);
        }
        // Posts marked "Yes" hide the tag-a-showroom button, block typing a lone '*', and pre-fill
        // the text with the post's own showroom tag.
        if (is_private_show.equalsIgnoreCase("Yes")) {
            remint_text.setFilters(new InputFilter[]{filter});
            relativeTagShowroom.setVisibility(View.GONE);

      /**********Format Live Stream tag showrom*********/
            String ToplivestreamShowTag = mint_txt;
            // Splits on single spaces, so runs of spaces produce empty tokens; those are skipped
            // before charAt(0). The loop keeps the last star word: "a *x b *y" leaves "*y".
            String temp[] = ToplivestreamShowTag.split(" ");
            for (int i = 0; i < temp.length; i++) {
                if (!temp[i].isEmpty()) {
                    if (temp[i].charAt(0) == '*') {
                        livestreamShowTag = temp[i];
                    }
                }
            }

            // When the post has no star word the field stays empty.
            if (livestreamShowTag != null && !livestreamShowTag.isEmpty()) {
                remint_text.setText(Html.fromHtml(ComanMethods.makeColorText(livestreamShowTag)));
            }

        } else {
            relativeTagShowroom.setVisibility(View.VISIBLE);
        }

        ImageLoader.getInstance().displayImage(user_profile, remint_user_profile, options1);
        // A non-empty imageList shows the multi-image button and records its size for analytics;
        // otherwise the button is hidden and the count is 0.
        if(imageList!=null&&imageList.size()>0){
            imageMultiImageMint.setVisibility(View.VISIBLE);
            multiImageCount = imageList.size();

        }else{
        imageMultiImageMint.setVisibility(View.GONE);
        multiImageCount = 0;}

        // A non-empty multimedia list takes priority over the achievement preview. Sizes 2, 3 and
        // 4 use their own rows and any size of five or more uses the five-tile row. A one-item
        // list shows the container but matches no branch, so no row visibility is set here.
        if (!multiMediaMintslist.isEmpty()) {
            layoutMultiMediaMint.setVisibility(View.VISIBLE);
            layoutYoutubeMint.setVisibility(View.GONE);
            layoutImageMint.setVisibility(View.GONE);
            layoutVideoMint.setVisibility(View.GONE);
         if(multiMediaMintslist.size()==2){
             collage_linear_two.setVisibility(View.VISIBLE);
             collage_linear_three.setVisibility(View.GONE);
             collage_linear_four.setVisibility(View.GONE);
             collage_linear_five.setVisibility(View.GONE);
             // Each tile gets a layout pass and the random placeholder background, so something
             // shows behind the image while it loads.
             collag_two_one.requestLayout();
             collag_two_one.setBackgroundResource(imageid);
             collag_two_two.requestLayout();
             collag_two_two.setBackgroundResource(imageid);
             // Builder settings (radius 90 and the progress colour from the hex string) are
             // shared; injectProgress builds a separate progress instance from them for each tile.
             CircleProgress.Builder builder = new CircleProgress.Builder();
             builder.setCircleRadius(90).setProgressColor(Color.parseColor("#e16a2c"));
             CircleProgress circleProgress = builder.build();
             builder.build().setTextShow(false);
             injectProgress(builder, collag_two_one);
             injectProgress(builder, collag_two_two);
             // The thumbnail URL is passed as both arguments to CommanFun.imageLoader for every
             // tile.
             CommanFun.imageLoader(multiMediaMintslist.get(0).getFeed_thumb_image(), multiMediaMintslist.get(0).getFeed_thumb_image(), collag_two_one);
             CommanFun.imageLoader(multiMediaMintslist.get(1).getFeed_thumb_image(), multiMediaMintslist.get(1).getFeed_thumb_image(), collag_two_two);
             // A file type of "image" hides the tile's play overlay and "video" shows it. Any
             // other value leaves the overlay's visibility as the layout sets it.
             if(multiMediaMintslist.get(0).getMultimedia_file_type().equalsIgnoreCase("image")){
                 collag_two_one_play.setVisibility(View.GONE);
             }else if(multiMediaMintslist.get(0).getMultimedia_file_type().equalsIgnoreCase("video")){
                 collag_two_one_play.setVisibility(View.VISIBLE);
             }

             if(multiMediaMintslist.get(1).getMultimedia_file_type().equalsIgnoreCase("image")){
                 collag_two_two_play.setVisibility(View.GONE);
             }else if(multiMediaMintslist.get(1).getMultimedia_file_type().equalsIgnoreCase("video")){
                 collag_two_two_play.setVisibility(View.VISIBLE);
             }

             // Tapping a tile opens the full media list positioned at that tile's index.
             collag_two_one.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     movemultimediamintlist(0);
                 }
             });
             collag_two_two.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     movemultimediamintlist(1);
                 }
             });

         }

         else if(multiMediaMintslist.size()==3){
             collage_linear_two.setVisibility(View.GONE);
             collage_linear_three.setVisibility(View.VISIBLE);
             collage_linear_four.setVisibility(View.GONE);
             collage_linear_five.setVisibility(View.GONE);
             collag_three_one.requestLayout();
             collag_three_one.setBackgroundResource(imageid);
             collag_three_two.requestLayout();
             collag_three_two.setBackgroundResource(imageid);
             collag_three_three.requestLayout();
             collag_three_three.setBackgroundResource(imageid);
             CircleProgress.Builder builder = new CircleProgress.Builder();
             builder.setCircleRadius(90).setProgressColor(Color.parseColor("#e16a2c"));
             CircleProgress circleProgress = builder.build();
             builder.build().setTextShow(false);
             injectProgress(builder, collag_three_one);
             injectProgress(builder, collag_three_two);
             injectProgress(builder, collag_three_three);
             CommanFun.imageLoader(multiMediaMintslist.get(0).getFeed_thumb_image(), multiMediaMintslist.get(0).getFeed_thumb_image(), collag_three_one);
             CommanFun.imageLoader(multiMediaMintslist.get(1).getFeed_thumb_image(), multiMediaMintslist.get(1).getFeed_thumb_image(), collag_three_two);
             CommanFun.imageLoader(multiMediaMintslist.get(2).getFeed_thumb_image(), multiMediaMintslist.get(2).getFeed_thumb_image(), collag_three_three);
             if(multiMediaMintslist.get(0).getMultimedia_file_type().equalsIgnoreCase("image")){
                 collag_three_one_play.setVisibility(View.GONE);
             }else if(multiMediaMintslist.get(0).getMultimedia_file_type().equalsIgnoreCase("video")){
                 collag_three_one_play.setVisibility(View.VISIBLE);
             }

             if(multiMediaMintslist.get(1).getMultimedia_file_type().equalsIgnoreCase("image")){
                 collag_three_two_play.setVisibility(View.GONE);
             }else if(multiMediaMintslist.get(1).getMultimedia_file_type().equalsIgnoreCase("video")){
                 collag_three_two_play.setVisibility(View.VISIBLE);
             }

             if(multiMediaMintslist.get(2).getMultimedia_file_type().equalsIgnoreCase("image")){
                 collag_three_three_play.setVisibility(View.GONE);
             }else if(multiMediaMintslist.get(2).getMultimedia_file_type().equalsIgnoreCase("video")){
                 collag_three_three_play.setVisibility(View.VISIBLE);
             }

             collag_three_one.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     movemultimediamintlist(0);
                 }
             });
             collag_three_two.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     movemultimediamintlist(1);
                 }
             });
             collag_three_three.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     movemultimediamintlist(2);
                 }
             });



         }else if(multiMediaMintslist.size()==4){
             collage_linear_two.setVisibility(View.GONE);
             collage_linear_three.setVisibility(View.GONE);
             collage_linear_four.setVisibility(View.VISIBLE);
             collage_linear_five.setVisibility(View.GONE);
             collag_four_one.requestLayout();
             collag_four_one.setBackgroundResource(imageid);
             collag_four_two.requestLayout();
             collag_four_two.setBackgroundResource(imageid);
             collag_four_three.requestLayout();
             collag_four_three.setBackgroundResource(imageid);
             collag_four_four.requestLayout();
             collag_four_four.setBackgroundResource(imageid);
             CircleProgress.Builder builder = new CircleProgress.Builder();
             builder.setCircleRadius(90).setProgressColor(Color.parseColor("#e16a2c"));
             CircleProgress circleProgress = builder.build();
             builder.build().setTextShow(false);
             injectProgress(builder, collag_four_one);
             injectProgress(builder, collag_four_two);
             injectProgress(builder, collag_four_three);
             injectProgress(builder, collag_four_four);
             CommanFun.imageLoader(multiMediaMintslist.get(0).getFeed_thumb_image(), multiMediaMintslist.get(0).getFeed_thumb_image(), collag_four_one);
             CommanFun.imageLoader(multiMediaMintslist.get(1).getFeed_thumb_image(), multiMediaMintslist.get(1).getFeed_thumb_image(), collag_four_two);
             CommanFun.imageLoader(multiMediaMintslist.get(2).getFeed_thumb_image(), multiMediaMintslist.get(2).getFeed_thumb_image(), collag_four_three);
             CommanFun.imageLoader(multiMediaMintslist.get(3).getFeed_thumb_image(), multiMediaMintslist.get(3).getFeed_thumb_image(), collag_four_four);
             if(multiMediaMintslist.get(0).getMultimedia_file_type().equalsIgnoreCase("image")){
                 collag_four_one_play.setVisibility(View.GONE);
             }else if(multiMediaMintslist.get(0).getMultimedia_file_type().equalsIgnoreCase("video")){
                 collag_four_one_play.setVisibility(View.VISIBLE);
             }

             if(multiMediaMintslist.get(1).getMultimedia_file_type().equalsIgnoreCase("image")){
                 collag_four_two_play.setVisibility(View.GONE);
             }else if(multiMediaMintslist.get(1).getMultimedia_file_type().equalsIgnoreCase("video")){
                 collag_four_two_play.setVisibility(View.VISIBLE);
             }

             if(multiMediaMintslist.get(2).getMultimedia_file_type().equalsIgnoreCase("image")){
                 collag_four_three_play.setVisibility(View.GONE);
             }else if(multiMediaMintslist.get(2).getMultimedia_file_type().equalsIgnoreCase("video")){
                 collag_four_three_play.setVisibility(View.VISIBLE);
             }

             if(multiMediaMintslist.get(3).getMultimedia_file_type().equalsIgnoreCase("image")){
                 collag_four_four_play.setVisibility(View.GONE);
             }else if(multiMediaMintslist.get(3).getMultimedia_file_type().equalsIgnoreCase("video")){
                 collag_four_four_play.setVisibility(View.VISIBLE);
             }

             collag_four_one.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     movemultimediamintlist(0);
                 }
             });
             collag_four_two.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     movemultimediamintlist(1);
                 }
             });

             collag_four_three.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     movemultimediamintlist(2);
                 }
             });
             collag_four_four.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     movemultimediamintlist(3);
                 }
             });
         }
         else if(multiMediaMintslist.size()==5||multiMediaMintslist.size()>5){
             collage_linear_two.setVisibility(View.GONE);
             collage_linear_three.setVisibility(View.GONE);
             collage_linear_four.setVisibility(View.GONE);
             collage_linear_five.setVisibility(View.VISIBLE);
             collag_five_one.requestLayout();
             collag_five_one.setBackgroundResource(imageid);
             collag_five_two.requestLayout();
             collag_five_two.setBackgroundResource(imageid);
             collag_five_three.requestLayout();
             collag_five_three.setBackgroundResource(imageid);
             collag_five_four.requestLayout();
             collag_five_four.setBackgroundResource(imageid);
             collag_five_five.requestLayout();
             collag_five_five.setBackgroundResource(imageid);
             CircleProgress.Builder builder = new CircleProgress.Builder();
             builder.setCircleRadius(90).setProgressColor(Color.parseColor("#e16a2c"));
             CircleProgress circleProgress = builder.build();
             builder.build().setTextShow(false);
             injectProgress(builder, collag_five_one);
             injectProgress(builder, collag_five_two);
             injectProgress(builder, collag_five_three);
             injectProgress(builder, collag_five_four);
             injectProgress(builder, collag_five_five);
             CommanFun.imageLoader(multiMediaMintslist.get(0).getFeed_thumb_image(), multiMediaMintslist.get(0).getFeed_thumb_image(), collag_five_one);
             CommanFun.imageLoader(multiMediaMintslist.get(1).getFeed_thumb_image(), multiMediaMintslist.get(1).getFeed_thumb_image(), collag_five_two);
             CommanFun.imageLoader(multiMediaMintslist.get(2).getFeed_thumb_image(), multiMediaMintslist.get(2).getFeed_thumb_image(), collag_five_three);
             CommanFun.imageLoader(multiMediaMintslist.get(3).getFeed_thumb_image(), multiMediaMintslist.get(3).getFeed_thumb_image(), collag_five_four);
             CommanFun.imageLoader(multiMediaMintslist.get(4).getFeed_thumb_image(), multiMediaMintslist.get(4).getFeed_thumb_image(), collag_five_five);
             if(multiMediaMintslist.get(0).getMultimedia_file_type().equalsIgnoreCase("image")){
                 collag_five_one_play.setVisibility(View.GONE);
             }else if(multiMediaMintslist.get(0).getMultimedia_file_type().equalsIgnoreCase("video")){
                 collag_five_one_play.setVisibility(View.VISIBLE);
             }

             if(multiMediaMintslist.get(1).getMultimedia_file_type().equalsIgnoreCase("image")){
                 collag_five_two_play.setVisibility(View.GONE);
             }else if(multiMediaMintslist.get(1).getMultimedia_file_type().equalsIgnoreCase("video")){
                 collag_five_two_play.setVisibility(View.VISIBLE);
             }

             if(multiMediaMintslist.get(2).getMultimedia_file_type().equalsIgnoreCase("image")){
                 collag_five_three_play.setVisibility(View.GONE);
             }else if(multiMediaMintslist.get(2).getMultimedia_file_type().equalsIgnoreCase("video")){
                 collag_five_three_play.setVisibility(View.VISIBLE);
             }

             if(multiMediaMintslist.get(3).getMultimedia_file_type().equalsIgnoreCase("image")){
                 collag_five_four_play.setVisibility(View.GONE);
             }else if(multiMediaMintslist.get(3).getMultimedia_file_type().equalsIgnoreCase("video")){
                 collag_five_four_play.setVisibility(View.VISIBLE);
             }

             if(multiMediaMintslist.get(4).getMultimedia_file_type().equalsIgnoreCase("image")){
                 collag_five_five_play.setVisibility(View.GONE);
             }else if(multiMediaMintslist.get(4).getMultimedia_file_type().equalsIgnoreCase("video")){
                 collag_five_five_play.setVisibility(View.VISIBLE);
             }

             // The overlay shows how many items are not drawn: a list of 8 gives 8-5 = 3 and the
             // label "+3". With exactly five the overlay is hidden.
             if(multiMediaMintslist.size()>5){
                 transparent_rela.setVisibility(View.VISIBLE);
               int totalremaining_value=  multiMediaMintslist.size()-5;
                 String totalremaining=  String.valueOf(totalremaining_value);
                 remaining_imagecount.setText("+"+totalremaining);
             }else{
                 transparent_rela.setVisibility(View.GONE);
             }

             collag_five_one.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     movemultimediamintlist(0);
                 }
             });
             collag_five_two.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     movemultimediamintlist(1);
                 }
             });

             collag_five_three.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     movemultimediamintlist(2);
                 }
             });
             collag_five_four.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     movemultimediamintlist(3);
                 }
             });
             collag_five_five.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     movemultimediamintlist(4);
                 }
             });



         }
        } else {
            // Without multimedia, a non-empty achievement_type picks the single preview: "0" shows
            // an image, any other value shows a video. An empty type hides every media view.
            if(!achievement_type.equalsIgnoreCase("")){
                layoutMultiMediaMint.setVisibility(View.VISIBLE);
                if(achievement_type.equalsIgnoreCase("0")){ //image achievment
                    layoutYoutubeMint.setVisibility(View.GONE);
                    layoutVideoMint.setVisibility(View.GONE);
                    layoutImageMint.setVisibility(View.VISIBLE);
                    imagePlay.setVisibility(View.GONE);
                    play_video_texture.setVisibility(View.GONE);
                    imageVideoThumb.setVisibility(View.GONE);
                    layoutYoutubeMint.setVisibility(View.GONE);
                    feed_img.setVisibility(View.VISIBLE);
                    // The "mint_img" extra is the image URL for image achievements and the
                    // thumbnail for native video.
                    feed_image = in.getStringExtra("mint_img");
                    ImageLoader.getInstance().displayImage(feed_image, feed_img, options);
                }else{ //video achievment
                    // An empty is_youtube selects the built-in player; otherwise the value is
                    // handed to Initilize as a video id. The extra must be present here, since
                    // equalsIgnoreCase is called on it.
                    if(is_youtube.equalsIgnoreCase("")){  //video
                        layoutYoutubeMint.setVisibility(View.GONE);
                        layoutVideoMint.setVisibility(View.VISIBLE);
                        layoutImageMint.setVisibility(View.GONE);
                        imagePlay.setVisibility(View.VISIBLE);
                        layoutYoutubeMint.setVisibility(View.GONE);
                        feed_img.setVisibility(View.GONE);
                        imageVideoThumb.setVisibility(View.VISIBLE);
                        play_video_texture.setVisibility(View.VISIBLE);

                        /******FEED IMAGE*********/
                        feed_image = in.getStringExtra("mint_img");
                        ImageLoader.getInstance().displayImage(feed_image, imageVideoThumb, options);
                        // For posts from "live" the video source is AppConnection when it is set.
                        // Otherwise it is built from media_id as an .mp4 address: the whole
                        // trimmed id when there is no '|', or the second piece when there is
                        // ("abc|def" uses "def"). An empty second piece leaves videoPath null, so
                        // nothing plays.
                        if (mint_from != null && !mint_from.equalsIgnoreCase("") && mint_from.equalsIgnoreCase("live")) {

                            if (  AppConnection != null&&!AppConnection.isEmpty()){
                                videoPath   =AppConnection;
                            }else{

                                boolean m = media_id.contains("|");
                                if (!m) {
                                    String videoIDVal = media_id.trim();
                                    videoPath = "https://videos.example/" + videoIDVal + ".mp4";
                                } else {
                                    String[] splits = media_id.split("\\|");
                                    if (splits.length > 1 && !splits[1].equalsIgnoreCase("")) {
                                        String videoIDVal = splits[1];
                                        videoPath = "https://videos.example/" + videoIDVal + ".mp4";
                                    }
                                }
                            }
                        } else {
                            // Non-live posts play video_url directly, which may be null.
                            videoPath = video_url;
                        }

                        /*******Play Video*********/
                        if (videoPath != null) {
                            play_video_texture.setVideoURI(Uri.parse(videoPath));
                            play_video_texture.start();
                        }
                        // Every 1000 ms, moves the seek bar to the current position in
                        // milliseconds and updates the elapsed label. It re-posts itself only
                        // while the video is playing, so pausing ends the loop and resuming must
                        // post it again, as the play/pause control does.
                        onEverySecond = new Runnable() {
                            @Override
                            public void run() {
                                vcv_seekbar.setProgress(play_video_texture.getCurrentPosition());

                                if (play_video_texture.isPlaying()) {
                                    vcv_seekbar.postDelayed(onEverySecond, 1000);
                                }
                                ComanMethods.updateCounter(play_video_texture.getCurrentPosition(),vcv_txt_elapsed);
                            }
                        };

                        vcv_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                // Only drags by the user seek. The runnable's own setProgress
                                // calls report fromUser false, so they cannot feed back into
                                // seekTo.
                                if(fromUser)
                                {
                                    play_video_texture.seekTo(progress);
                                }
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {

                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {

                            }
                        });
                        // Runs on every prepare, including restarts from the play button. It mutes
                        // the player, swaps the thumbnail for the controls and sets the seek bar
                        // maximum to the duration, so progress and seekTo share millisecond units.
                        // The listeners installed here capture this MediaPlayer, so mute toggles
                        // act on the current player.
                        play_video_texture.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(final MediaPlayer mp) {
                               progressVideo.setVisibility(View.GONE);
                                mp.setVolume(0f, 0f);
                                lineaVideoControlls.setVisibility(View.VISIBLE);
                                imageVideoThumb.setVisibility(View.GONE);
                                imagePlay.setVisibility(View.GONE);
                                seekbar_lay.setVisibility(View.VISIBLE);
                                vcv_seekbar.setMax(play_video_texture.getDuration());
                                vcv_seekbar.postDelayed(onEverySecond, 1000);
                                ComanMethods.updateCounter(play_video_texture.getDuration(),vcv_txt_total);
                                imagePlayPause.setImageResource(R.drawable.playback_pause);
                                imagePlayPause.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Toggles between playing and paused. Resuming re-posts
                                        // onEverySecond because the runnable stops re-posting
                                        // while the video is paused.
                                        if (isPause) {
                                            isPause = false;
                                            play_video_texture.start();
                                            imagePlayPause.setImageResource(R.drawable.playback_pause);
                                            vcv_seekbar.postDelayed(onEverySecond, 1000);
                                        } else {
                                            isPause = true;
                                            play_video_texture.pause();
                                            imagePlayPause.setImageResource(R.drawable.playback_play);

                                        }
                                    }
                                });
                                // The icon shows the next action: when sound is turned on it shows
                                // mute_audio, and unmute_audio while silent. isMute and the volume
                                // change together.
                                imageMuteUnmute.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (isMute) {
                                            imageMuteUnmute.setImageResource(R.drawable.mute_audio);
                                            isMute = false;
                                            mp.setVolume(1.0f, 1.0f);
                                        } else {
                                            isMute = true;
                                            imageMuteUnmute.setImageResource(R.drawable.unmute_audio);
                                            mp.setVolume(0.0f, 0.0f);

                                        }
                                    }
                                });
                                // Tapping the video area performs the same mute toggle as the mute
                                // button, with any exception caught and logged.
                                videoClick.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if (isMute) {
                                                imageMuteUnmute.setImageResource(R.drawable.mute_audio);
                                                isMute = false;
                                                mp.setVolume(1.0f, 1.0f);
                                            } else {
                                                isMute = true;
                                                imageMuteUnmute.setImageResource(R.drawable.unmute_audio);
                                                mp.setVolume(0.0f, 0.0f);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        });

                        // At the end of playback the thumbnail and play button return and the
                        // controls hide; the spinner is not shown again.
                        play_video_texture.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                imagePlay.setVisibility(View.VISIBLE);
                                imageVideoThumb.setVisibility(View.VISIBLE);
                                lineaVideoControlls.setVisibility(View.GONE);
                                seekbar_lay.setVisibility(View.GONE);
                            }
                        });

                        // Replay sets the URI again and restarts, so the player prepares once more
                        // and onPrepared hides the spinner shown here.
                        imagePlay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                imagePlay.setVisibility(View.GONE);
                                imageVideoThumb.setVisibility(View.GONE);
                                progressVideo.setVisibility(View.VISIBLE);
                                if (videoPath != null) {
                                    play_video_texture.setVideoURI(Uri.parse(videoPath));
                                    play_video_texture.start();
                                }
                            }
                        });

                    }else{     //youtueb video
                        // The video id goes to Initilize, which places the NextFrag fragment in
                        // youtube_fragment2; the native player views are hidden.
                        layoutYoutubeMint.setVisibility(View.VISIBLE);
                        layoutVideoMint.setVisibility(View.GONE);
                        layoutImageMint.setVisibility(View.GONE);
                        imagePlay.setVisibility(View.GONE);
                        play_video_texture.setVisibility(View.GONE);
                        imageVideoThumb.setVisibility(View.GONE);
                        layoutYoutubeMint.setVisibility(View.VISIBLE);
                        feed_img.setVisibility(View.GONE);
                        Initilize(is_youtube);
                    }


                }
            }else{
                imagePlay.setVisibility(View.GONE);
                play_video_texture.setVisibility(View.GONE);
                imageVideoThumb.setVisibility(View.GONE);
                layoutYoutubeMint.setVisibility(View.GONE);
                feed_img.setVisibility(View.GONE);
                layoutMultiMediaMint.setVisibility(View.GONE);
            }



        }

        // Any feed_type other than "2" hides the post image, even if the image branch above showed
        // it. feed_type must be present in the intent.
        if (!feed_type.equalsIgnoreCase("2")) {
            feed_img.setVisibility(View.GONE);
        }


        /*********Close remint activity***********/
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Remint.this.finish();
                ComanMethods.isOpenRemint = false;
            }
        });

        /*********Remint API hit*/
        remint_it.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutProgress.setVisibility(View.VISIBLE);
               // The text is captured once here; the later asynchronous steps post this copy.
               remint_txt=remint_text.getText().toString();
                containShowrooms = remint_txt.split("\\*+[a-zA-Z0-9]", -1).length - 1;

                // Zero or one showroom tag is allowed; two or more show the limit dialog and
                // nothing is sent.
                if (containShowrooms <= 1) {

                    // Disabled to block repeat taps. It is enabled again by the dialog OK buttons,
                    // the "No" button, failed tag checks, a private-tag rejection and any text
                    // edit through onTextChanged.
                    remint_it.setEnabled(false);
                    // Counts of *, @ and # anywhere in the text. Any of them being non-zero lets a
                    // short text still go to the tag check.
                    int startShoCount = StringUtils.countMatches("" + remint_text.getText().toString(), "*");
                    int atCount = StringUtils.countMatches("" + remint_text.getText().toString(), "@");
                    int hashCount = StringUtils.countMatches("" + remint_text.getText().toString(), "#");
                    // The set of picked private showrooms is replaced by what
                    // ComanMethods.getfilerPrivateShowRooms returns for the current field.
                    onlySelectedPrivateShowroom = ComanMethods.getfilerPrivateShowRooms(onlySelectedPrivateShowroom, remint_text);
                    ccount = CommanFun.getTypedCountTemp(remint_text.getText().toString(), MAX_TEXT_LENTH);
                    // Worked case: if getTypedCountTemp returned 148, remaining_count is 2, which
                    // takes the under-3 branch below. A negative ccount would push remaining_count
                    // above MAX_TEXT_LENTH and take the "more than" branch.
                    remaining_count = MAX_TEXT_LENTH - ccount;
                    int wordToSpan = remint_text.getText().toString().length();


                    // Whitespace-only text shows the dialog with its existing message and returns
                    // before any length checks; its OK button re-enables submit.
                    if (remint_text.getText().toString().trim().isEmpty()) {
                        addThreeCharDialog.displayCharDialog();
                        layoutProgress.setVisibility(View.GONE);
                        addThreeCharDialog.btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                addThreeCharDialog.dissmisCharDialog();
                                remint_it.setEnabled(true);
                            }
                        });
                        return;
                    }

                    // Raw length counts every character including spaces, so "a b" (length 3)
                    // passes this check.
                    if (wordToSpan >= 3) {

                        if (remaining_count <= MAX_TEXT_LENTH) {

                            // With remaining_count under 3, a text that is only "*", "#" or "@"
                            // gets the minimum-length dialog. A text containing any tag symbol is
                            // still sent for checking. Anything else gets the dialog.
                            if (remaining_count < 3) {
                                layoutProgress.setVisibility(View.GONE);
                                addThreeCharDialog.setText("Please enter minimum 3 character");
                                addThreeCharDialog.btn_ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        addThreeCharDialog.dissmisCharDialog();
                                        remint_it.setEnabled(true);
                                    }
                                });
                                if (remint_text.getText().toString().equals("*") || remint_text.getText().toString().equals("#") || remint_text.getText().toString().equals("@")) {
                                    layoutProgress.setVisibility(View.GONE);
                                    addThreeCharDialog.setText("Please enter minimum 3 character");
                                    addThreeCharDialog.displayCharDialog();

                                } else if (startShoCount > 0 || atCount > 0 || hashCount > 0) {
                                    callApiFORCheckShowRoom(remint_text.getText().toString());
                                } else {
                                    addThreeCharDialog.displayCharDialog();
                                }
                            } else {
                                callApiFORCheckShowRoom(remint_text.getText().toString());
                            }

                        } else {
                            // Reached only when remaining_count exceeds MAX_TEXT_LENTH, which
                            // happens only for a negative ccount.
                            layoutProgress.setVisibility(View.GONE);
                            addThreeCharDialog.setText("Characters are more then " + MAX_TEXT_LENTH + "!");
                            addThreeCharDialog.displayCharDialog();
                            addThreeCharDialog.btn_ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    addThreeCharDialog.dissmisCharDialog();
                                    remint_it.setEnabled(true);
                                }
                            });
                        }

                    }else{
                        layoutProgress.setVisibility(View.GONE);
                        addThreeCharDialog.setText("Please enter minimum 3 character");
                        addThreeCharDialog.displayCharDialog();
                        addThreeCharDialog.btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                addThreeCharDialog.dissmisCharDialog();
                                remint_it.setEnabled(true);
                            }
                        });
                    }
                } else {
                    // More than one showroom tag: hide progress and show the shared limit dialog.
                    // The submit button stays enabled in this case.
                    layoutProgress.setVisibility(View.GONE);
                    fiveShowroomAlert.show();
                }

            }
        });

		/*******Dialog yes remint second hit********/
        addMintFeatrueCheckDailog.button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addMintFeatrueCheckDailog.button_yes.setEnabled(false);
                if (feed_type.equalsIgnoreCase("1")) {
                    remintMethod(feed_id, "1", original_mint_id, remint_txt);
                } else {
                    remintMethod(feed_id, "2", original_mint_id, remint_txt);
                }
            }

        });
        // "No" closes the dialog and enables submit again so the user can edit the text.
        addMintFeatrueCheckDailog.button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remint_it.setEnabled(true);
                addMintFeatrueCheckDailog.dismissDialog();
            }
        });


		/*******make scroll smooth (stop edit text focuse)*********/
        parent_scroll_view.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        parent_scroll_view.setFocusable(true);
        parent_scroll_view.setFocusableInTouchMode(true);
        parent_scroll_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AppCommon.hide_keyboard(Remint.this);
                return false;
            }
        });


        /********MultiAutoTextView Attachment********/
        remint_text.addTextChangedListener(new TextWatcher() {
            int posOflastSpace = -1;
            int cusrsorPos;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit enables submit again and records the new length for the insertion
                // check.
                startPos = start;
                remint_it.setEnabled(true);
                afterTextChange = s.length();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                startPos = start;
                beforTextChange = s.length();
            }

            @Override
            public void afterTextChanged(Editable editable) {


                // getSelectionStart returns -1 when there is no selection, so the code falls back
                // to the last character index.
                cusrsorPos = remint_text.getSelectionStart();
                if (cusrsorPos == -1)
                    cusrsorPos = remint_text.getText().toString().length() - 1;
                // Builds the token under the cursor. For "hello *ar" with the cursor at 9: the
                // prefix is "hello *ar", the last space is at 5, and substring(5,9) trimmed is
                // "*ar". With no space, lastSpaceIndex keeps -1 for the check further down while
                // posOflastSpace becomes 0.
                String cursorTextSubString = remint_text.getText().toString().substring(0, cusrsorPos);
                posOflastSpace = cursorTextSubString.lastIndexOf(" ");
                int lastSpaceIndex = posOflastSpace;
                posOflastSpace = (posOflastSpace == -1) ? 0 : posOflastSpace;
                lastcursorSubString = cursorTextSubString.substring(posOflastSpace, cusrsorPos).trim();

                count = CommanFun.getTypedCountTemp(remint_text.getText().toString(), MAX_TEXT_LENTH);
                // Recounted from the editable itself, using the same split rule as at submit.
                containShowrooms = editable.toString().split("\\*+[a-zA-Z0-9]", -1).length - 1;


                // alert propup showroom count *

                if(containShowrooms>=1){
                    if(remint_text.getText().length() > 1){
                        int wordToSpan = remint_text.getSelectionEnd();
                        if (wordToSpan>0){

                            if(remint_text.getText().charAt(wordToSpan-1) == '*') {
                                remint_text.getText().delete(wordToSpan - 1, wordToSpan);

                                // Dismissing before show means a warning that is already open is
                                // replaced rather than stacked.
                                if (fiveShowroomAlert.isShowing()) {
                                    fiveShowroomAlert.dismiss();
                                }
                                fiveShowroomAlert.show();
                            }

                        }
                    }
                }



                // The dropdown is closed on every edit; a suggestion response opens it again.
                remint_text.dismissDropDown();
                // Everything below runs only when the text grew, so deletions never trigger
                // suggestions or colouring.
                if (afterTextChange > beforTextChange ) {

                    if(containShowrooms>=2){
                        if (fiveShowroomAlert.isShowing()) {
                            fiveShowroomAlert.dismiss();
                        }
                        fiveShowroomAlert.show();
                    }
                    // When the cursor sits just after a space the token is empty. If the whole
                    // prefix starts with a tag symbol and has no inner spaces, the tag just
                    // finished becomes the token again. For "*art " with the cursor at 5: the
                    // token is "", the split gives ["*art"], the token becomes "*art",
                    // posOflastSpace becomes -1 and cusrsorPos becomes 4.
                    if (lastcursorSubString != null && cursorTextSubString.length() > 0) {

                        if (lastcursorSubString.equalsIgnoreCase("") && (cursorTextSubString.charAt(0) == '@' || cursorTextSubString.charAt(0) == '*'||cursorTextSubString.charAt(0) == '#') && beforTextChange < afterTextChange) {
                            String[] cursorlist = cursorTextSubString.split(" ");
                            if (cursorlist.length <= 1 && cursorlist.length > 0) {
                                this.posOflastSpace = -1;
                                lastcursorSubString = cursorlist[0];
                                this.cusrsorPos = lastcursorSubString.length();
                            }

                        }

						/// gets @name and calls user api
                        if (lastcursorSubString.length() > 1  && AppCommon.containsSpecialCharacter("" + lastcursorSubString.charAt(1)) && (lastcursorSubString.charAt(0) == '@' || lastcursorSubString.charAt(0) == '*'||lastcursorSubString.charAt(0) == '#')
                                ) {
                            if (lastcursorSubString.charAt(0) == '@') {
                                editable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_bold)), posOflastSpace + 1, this.cusrsorPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }else if(lastcursorSubString.charAt(0) == '#'){
                                editable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_bold)), posOflastSpace + 1, this.cusrsorPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                editable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)), posOflastSpace + 1, this.cusrsorPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            editable.setSpan(new StyleSpan(Typeface.BOLD), posOflastSpace + 1, this.cusrsorPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // Requests suggestions for the token. getAtJsonFormat is called only
                            // for its side effect of pruning mentions no longer in the text; its
                            // return value is ignored here.
                            setFilter(lastcursorSubString);
                            getAtJsonFormat();

                        } else {
                            remint_text.dismissDropDown();

                            if (lastcursorSubString.length() > 0) {
                                // A star token while the chosen private showroom is still in the
                                // text shows a toast and nothing else.
                                if (lastcursorSubString.charAt(0) == '*' && isContainPrivateShowRoom()) {
                                    showToast("You have already chosen a private showroom");
                                }
                            }
                        }

                    }
                    // When the text has no space, posOflastSpace was normalised to 0 and the span
                    // above starts at 1, missing the first character. This block colours and bolds
                    // index 0..1 separately so a leading tag symbol is styled too.
                    if (editable != null && editable.length() > 0 && lastcursorSubString.length() > 1) {
                        if (editable.length() >= 2 && lastSpaceIndex == -1) {
                            if ((editable.charAt(0) == '*' || editable.charAt(0) == '@'||editable.charAt(0) == '#') && AppCommon.containsSpecialCharacter("" + lastcursorSubString.charAt(1))) {
                                try {
                                    if (editable.charAt(0) == '*') {
                                        editable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    } else {
                                        editable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_bold)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }

                                    editable.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }

                // Collapses double spaces: if the two characters before the cursor are both
                // spaces, the second is deleted. With the cursor at 0 or 1 the substring start is
                // negative and throws, and the catch leaves the text unchanged.
                try {   //remove double space
                    String textLoop = remint_text.getText().toString().substring(cusrsorPos - 1, cusrsorPos);
                    AppCommon.containsSpecialCharacter(textLoop);

                    if (remint_text.getText().toString().length() >= 1) {
                        String text = remint_text.getText().toString().substring(cusrsorPos - 2, cusrsorPos);
                        if (text.equalsIgnoreCase("  ")) {
                            remint_text.getText().delete(cusrsorPos - 1, cusrsorPos);
                        }
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }


				/*****count char********/

                int megnaCouner = CommanFun.getTypedCount(editable.toString(), 150);

                boolean megnaCounter = CommanFun.getLastWord(editable.toString());


                if (megnaCouner < 0) {
                    text_remint_count.setText("0");
                    if (megnaCounter == false) {
                        remint_text.getText().delete(remint_text.getText().length() - 1, remint_text.getText().length());
                    }
                } else {
                    text_remint_count.setText("" + megnaCouner);
                }


            }
        });

        // A space is appended first when the text does not already end in one. On empty text
        // charAt(-1) throws and is caught, so no space is added. gotoTagAShowroom receives the
        // text as it was before the append, with "remint" and 1.
        relativeTagShowroom.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String checktext = remint_text.getText().toString();
                try {
                    int checkcharcter = checktext.length();
                    Character getCharauter = checktext.charAt(checkcharcter - 1);
                    if (checkcharcter > 0 && getCharauter != ' ') {
                        remint_text.append(" ");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ComanMethods.gotoTagAShowroom(Remint.this, checktext, "remint", 1);
            }
        });

        // Opens the selected-image list at position 0 with the same imageList extra this screen
        // received.
        imageMultiImageMint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Remint.this, AddMintSelectedImageList.class);
                intent.putExtra("from","viewMint");
                intent.putExtra("childpos",0);
                intent.putParcelableArrayListExtra("imageList",imageList);
                startActivity(intent);
            }
        });


    }

    /**
     * Sends the typed text and the user id to the tag-check endpoint with request code
     * "CHECK_TAG". from_live is "no" only when HttpUrls.API_TYPE equals "QA" ignoring case, and
     * "yes" otherwise. The local remint_text string hides the view field of the same name inside
     * this method.
     */
    private void callApiFORCheckShowRoom(String mintText) {

         layoutProgress.setVisibility(View.VISIBLE);
        String remint_text = mintText;
        Map<String, String> params = new HashMap<>();
        params.put("user_id",prefs.getString("user_id", ""));
        params.put("achievement_text",remint_text);
        if(HttpUrls.API_TYPE.equalsIgnoreCase("QA")) {
            params.put("from_live","no");
        }else {
            params.put("from_live","yes");
        }

        String url = "https://api.example/auth/check-tags?service_type=mint";
        requesthandler.postRequestWithHeader(url, params, "CHECK_TAG", Remint.this, responseHandler, 1);


    }

    /**
     * Passes the video id under "VIDEO_ID" to a new NextFrag and swaps it into youtube_fragment2
     * with slide animations, adding the change to the back stack as "cat1".
     */
    private void Initilize(String URL) {
        Resources res = getResources();
        Bundle bundle = new Bundle();
        bundle.putString("VIDEO_ID", URL);
        Fragment nextFrag = NextFrag.newInstance(res, getApplicationContext());
        nextFrag.setArguments(bundle);
        if (nextFrag != null) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
                    .replace(R.id.youtube_fragment2, nextFrag).addToBackStack("cat1").commit();
        }
    }


    /**
     * Builds a dialog without a title and with a transparent background showing msg in the orange
     * text colour. It runs on the UI thread, so the Handler created here posts to the main looper
     * and closes the dialog 3000 ms later. Tapping outside or pressing back cancels it sooner.
     */
    public void showDialog(final Context context, final String msg) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                final Dialog acknowledge_dialog = new Dialog(context);
                acknowledge_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                acknowledge_dialog.setContentView(R.layout.mintshow_dialog);
                acknowledge_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                acknowledge_dialog.setCancelable(true);
                TextView content = (TextView) acknowledge_dialog.findViewById(R.id.content);
                content.setTypeface(AppCommon.getTypeface(Remint.this));
                content.setTextColor(Color.parseColor("#e16a2c"));
                content.setText("" + msg);
                if (acknowledge_dialog.isShowing()) {
                    acknowledge_dialog.dismiss();
                }
                acknowledge_dialog.show();

                final Handler handler = new Handler();
                final Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        acknowledge_dialog.dismiss();


                    }
                };

                handler.postDelayed(runnable, 3000);
                acknowledge_dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                });
            }
        });


    }


    /**
     * Uses the application context, so the toast does not hold a reference to this activity.
     */
    private void showToast(String msg) {


        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Each tile gets its own progress instance, built from the shared builder settings with the
     * text label off, and attached to that Fresco view.
     */
    private void injectProgress(CircleProgress.Builder builder, SimpleDraweeView view) {
        CircleProgress progress = builder.build();
        progress.setTextShow(false);
        progress.injectFresco(view);
    }

    /**
     * True only when a private showroom name has been set and the current text still contains it.
     */
    public boolean isContainPrivateShowRoom() {
        return (selectedPrivateShowroom.length() > 0 && remint_text.getText().toString().contains(selectedPrivateShowroom));
    }


    /**
     * Tokens not starting with @, * or # just close the dropdown. Tokens of two or more characters
     * clear the old adapter and dropdown first, so stale results do not show while the new lookup
     * runs.
     */
    public void setFilter(String lastcursorSubString) {

        if (!(lastcursorSubString.charAt(0) == '@'||lastcursorSubString.charAt(0) == '*'||lastcursorSubString.charAt(0)=='#'))
        {
            remint_text.dismissDropDown();
            return;
        }
        if (lastcursorSubString.length() >= 2) {
            remint_text.setAdapter(null);
            remint_text.dismissDropDown();
            getSusggetion(Remint.this, "" + lastcursorSubString);
        }

    }


    /**
     * Drops the leading symbol and URI-encodes the rest, so "*art" searches for "art". The symbol
     * picks the showroom, user or hashtag endpoint; setFilter passes only tokens starting with one
     * of these, so a URL is always chosen. The GET goes on the application-wide queue with the
     * access token as a "token" header, and the reply is parsed by getListData.
     */
    private void getSusggetion(final Remint activity, final String search_key) {

        String textNew = Uri.encode(search_key.substring(1, search_key.length()));
        String url = "";
        if (search_key.charAt(0) == '*') {
            url = "https://api.example/auth/search-showrooms"+ "?service_type=microservice&search_text="+textNew+"&page_number=1";
        }
        if(search_key.charAt(0) == '@'){
            url = "https://api.example/auth/search-users"+ "?service_type=microservice&search_text="+textNew+"&page_number=1";
        }
        if(search_key.charAt(0) == '#'){
            url  ="https://api.example/auth/search-hashtags"+ "?service_type=microservice&search_text="+textNew+"&page_number=1";
        }

        StringRequest jsonReq = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        getListData(response, search_key);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                error.printStackTrace();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                String token = AppCommon.getAccessToken(Remint.this);
                Map<String, String> map = new HashMap<String, String>();
                map.put("Content-Type", "application/json");
                map.put("token", token);
                return map;
            }

        };
        MintShowApplication.getInstance().addToRequestQueue(jsonReq);

    }

    /**
     * Parses a suggestion reply according to the token's first character and shows the results in
     * the dropdown. Hashtag replies without "hashtag_list" show nothing. A user reply without
     * "users_list" and a showroom reply whose StatusMsg differs are dropped, with exceptions
     * logged by the surrounding catches.
     */
    private void getListData(String result, final String search_key) {
        try {
            if(search_key.charAt(0) == '#')
            {
                JSONObject jsonObject = new JSONObject(result);

                if(jsonObject.has("hashtag_list"))
                {
                    JSONArray jsonArray = jsonObject.getJSONArray("hashtag_list");
                    final ShowRoomBean[] photos = new ShowRoomBean[jsonArray.length()];

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject3 = jsonArray.getJSONObject(i);
                        ShowRoomBean showRoomBean = new ShowRoomBean();
                        showRoomBean.setAvatar( "");
                        // Hashtag entries reuse ShowRoomBean, filling only id and name and leaving
                        // the other fields "".
                        showRoomBean.setShowRoomId(""+jsonObject3.getString("id"));
                        showRoomBean.setPrivateMode_Status("");
                        showRoomBean.setShowRoomName(""+ AppCommon.replaceTexts(jsonObject3.getString("name")));
                        showRoomBean.setIsMemberStatus("");
                        showRoomBean.setSessionType("");
                        photos[i] = showRoomBean;
                    }
                    final HashSuggestAdapter adapter = new HashSuggestAdapter(Remint.this, R.layout.list_item_cell, photos);
                    search_status_flag = false;
                    // The tokenizer and adapter are set again on every reply, then the dropdown is
                    // opened and the adapter notified.
                    remint_text.setTokenizer(new SpaceTokenizer());
                    remint_text.setAdapter(adapter);
                    remint_text.showDropDown();
                    adapter.notifyDataSetChanged();
                    remint_text.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                                int position, long id) {
                            remint_text.requestFocus();
                            adapter.notifyDataSetChanged();
                        }
                    });

                }
            }else if(search_key.charAt(0) == '@'){
                JSONObject jsonObject = new JSONObject(result);
                JSONArray jsonArray = jsonObject.getJSONArray("users_list");
                final ShowRoomBean[] photos = new ShowRoomBean[jsonArray.length()];

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject3 = jsonArray.getJSONObject(i);
                    ShowRoomBean showRoomBean = new ShowRoomBean();
                    showRoomBean.setAvatar( jsonObject3.getString("image_url"));
                    showRoomBean.setShowRoomId(jsonObject3.getString("ID"));
                    showRoomBean.setPrivateMode_Status("");
                    // FirstName and LastName are joined without a space. getAtJsonFormat compares
                    // names with spaces removed, so a typed "@AnnLee" matches a stored "AnnLee" or
                    // "Ann Lee".
                    showRoomBean.setShowRoomName(AppCommon.replaceTexts(jsonObject3.getString("FirstName")+jsonObject3.getString("LastName")));
                    showRoomBean.setIsMemberStatus("");
                    showRoomBean.setSessionType("");
                    photos[i] = showRoomBean;
                }

                final UserSuggestAdapter adapter = new UserSuggestAdapter(Remint.this, R.layout.list_item_cell, photos);
                search_status_flag = false;
                remint_text.setTokenizer(new SpaceTokenizer());
                remint_text.setAdapter(adapter);
                remint_text.showDropDown();
                adapter.notifyDataSetChanged();


                remint_text.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {

                        // Every pick appends a mention, so picking the same user twice adds two
                        // entries, and getAtJsonFormat keeps both while the name stays in the
                        // text.
                        AtMentions mentions=new AtMentions(photos[position].showRoomId,photos[position].showRoomName,photos[position].avatar);
                        atMentionsArrayList.add(mentions);
                        remint_text.requestFocus();
                        adapter.notifyDataSetChanged();
                    }
                });
            }else {  //showroom
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Showroom suggestions are used only when StatusMsg matches the success text,
                    // compared ignoring case.
                    if (jsonObject.getString("StatusMsg").compareToIgnoreCase("Suggestion Listed successfully") == 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("showroom_list");


                        List<ShowRoomBean> suggestionList = new ArrayList<>();

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject3 = jsonArray.getJSONObject(i);
                            ShowRoomBean showRoomBean = new ShowRoomBean();
                            showRoomBean.setAvatar("" + jsonObject3.getString("showroom_img_small"));
                            showRoomBean.setShowRoomId("" + jsonObject3.getString("showroom_id"));
                            showRoomBean.setPrivateMode_Status("" + jsonObject3.getString("privacy_settings"));
                            showRoomBean.setShowRoomName("" + AppCommon.replaceTexts(jsonObject3.getString("showroom_tag")));
                            showRoomBean.setIsMemberStatus("" + jsonObject3.getString("is_member"));
                            showRoomBean.setSessionType("" + jsonObject3.getString("privacy_type"));//privacy_type

                            // Once earlier suggestions exist, names already tagged in the text are
                            // left out of the dropdown. The first reply is shown unfiltered.
                            if (list.size() > 0) { // remove same showtag
                                if (!isTextDataContain(showRoomBean.getShowRoomName())) {
                                    suggestionList.add(showRoomBean);
                                }
                            } else {
                                suggestionList.add(showRoomBean);
                            }

                            // The running list grows with each new bean and is then rebuilt from a
                            // HashSet. That removes duplicates according to ShowRoomBean's equals
                            // and hashCode and does not keep the insertion order.
                            if (list.size() > 0) {
                                if (!list.contains(showRoomBean)) { // remove same suggestion
                                    list.add(showRoomBean);
                                }
                            } else {
                                list.add(showRoomBean);
                            }

                        }


                        final ShowRoomBean[] photos = suggestionList.toArray(new ShowRoomBean[suggestionList.size()]);
                        HashSet<ShowRoomBean> set = new HashSet<ShowRoomBean>();
                        set.addAll(list);
                        list.clear();
                        list.addAll(set);

                        final ShowroomSuggestAdapter adapter = new ShowroomSuggestAdapter(Remint.this, R.layout.list_item_cell, photos);
                        search_status_flag = false;
                        remint_text.setTokenizer(new SpaceTokenizer());
                        remint_text.setAdapter(adapter);
                        remint_text.showDropDown();
                        adapter.notifyDataSetChanged();


                        remint_text.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view,
                                                    int position, long id) {
                                // Picking a showroom whose privacy status is "on" records "*"+name
                                // as a selected private showroom.
                                if (photos[position].getPrivateMode_Status().equalsIgnoreCase("on")) {
                                    onlySelectedPrivateShowroom.add("*" + photos[position].getShowRoomName());
                                }

                                remint_text.requestFocus();
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Reports whether searchText already appears as a star word in the field, ignoring case: text
     * "*Art now" matches "art". It returns false whenever the suggestion list is empty.
     */
    public boolean isTextDataContain(String searchText) {

        boolean isContainTag = false;
        String[] splitedString = remint_text.getText().toString().split("\\s+");

        try {
            if (list.size() > 0) {
                for (String str : splitedString) {
                    if (str.length() > 0) {
                        if (str.charAt(0) == '*') {
                            if (searchText.compareToIgnoreCase(str.substring(1, str.length())) == 0) {
                                isContainTag = true;
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isContainTag;
    }

    public void remintMethod(String feed_id, final String type, final String original_mint_id, final String remint_txt) {
        layoutProgress.setVisibility(View.VISIBLE);
        SharedPreferencesData.setIsAlReadyPostedMintCopy(Remint.this,"yes");

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("original_id", original_mint_id);
        params.put("feed_type", type);
        params.put("mint_text", StringEscapeUtils.escapeJava(remint_txt));
        params.put("feed_id", (feed_id));
        params.put("source", "Android");
        if(!getAtJsonFormat().equalsIgnoreCase("[]")) {
            params.put("at_feature_mentioned_users", getAtJsonFormat());
        }

        if(HttpUrls.API_TYPE.equalsIgnoreCase("QA")) {
            params.put("from_live","no");
        }else {
            params.put("from_live","yes");
        }
        String url = "https://api.example/auth/remint?service_type=mint";
        requesthandler.postRequestWithHeader(url, params, "POST_REMINT", Remint.this, responseHandler, 1);
    }


    /**
     * The back key finishes the screen, resets three stored draft values to their placeholder
     * strings and clears the open flag. Returning true consumes the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            SharedPreferencesData.setWriteSomething(this,"");
            SharedPreferencesData.setlocation(this,"Choose a Location");
            SharedPreferencesData.setCategory(this,"Choose Category");
            ComanMethods.isOpenRemint = false;
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public String getAtJsonFormat(){
        JSONArray jsonArray=new JSONArray();
        String getRemoveString = remint_text.getText().toString().trim();


        String[] test = getRemoveString.split("\\s+");

        List<Integer> removeList=new ArrayList<>();
        for (int i = 0; i<atMentionsArrayList.size();i++){
            boolean is_some_str=false;  //if user delete @ 
            for (String a : test) {

                if(a.charAt(0) == '@'){
                    if(atMentionsArrayList.get(i).getName().replace(" ","").equalsIgnoreCase(a.replace("@",""))){
                        is_some_str=true;
                    }
                }

            }
            if(!is_some_str){
                removeList.add(i);
            }
        }

        if(!removeList.isEmpty()) { // if there is any value in removelist
            // remove from the end so earlier indices stay valid
            for (int i = removeList.size() - 1; i >= 0; i--) {
                atMentionsArrayList.remove(Integer.parseInt(removeList.get(i).toString()));

            }
        }

        for (int i = 0; i <atMentionsArrayList.size() ; i++) {
            try {
                JSONObject jsonObject=new JSONObject();
                jsonObject.put("id", atMentionsArrayList.get(i).getUserId());
                jsonObject.put("name", atMentionsArrayList.get(i).getName());
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray.toString();
    }



    /**
     * Finishes the activity and clears the open flag after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

        ComanMethods.isOpenRemint = false;
    }



    /**
     * Single callback for requesthandler replies, branching on the request code passed when the
     * request was sent.
     */
    @Override
    public void response(String response, String requestCode, int requestNum) {
        // Tag-check reply. "Valid Tags" posts straight away. "Not able to tag private showroom"
        // together with is_private "yes" re-enables submit and shows an alert. "Not able to tag
        // public showroom" goes on to CheckValidTags. Any other message lists the unknown tags in
        // the feature dialog.
        if(requestCode.equalsIgnoreCase("CHECK_TAG")){

            layoutProgress.setVisibility(View.GONE);
            try {
                JSONObject jsonObject = new JSONObject(response);
                String StatusMsg = jsonObject.getString("StatusMsg");
                String is_private="";
                if(jsonObject.has("is_private")){
                    is_private=jsonObject.getString("is_private");
                }

                if(StatusMsg.equalsIgnoreCase("Valid Tags")){

                    if (feed_type.equalsIgnoreCase("1")) {
                        remintMethod(feed_id, "1", original_mint_id, remint_txt);
                    } else {
                        remintMethod(feed_id, "2", original_mint_id, remint_txt);
                    }
                }
                else if(StatusMsg.equalsIgnoreCase("Not able to tag private showroom")&&is_private.equalsIgnoreCase("yes")){
                    remint_it.setEnabled(true);
                    ComanMethods.Alert_Tag_popup(Remint.this, "Private showtag not allowed for this Remint");
                } else if(StatusMsg.equalsIgnoreCase("Not able to tag public showroom")){
                    CheckValidTags();
                }
                else {
                    // Unknown names are joined as "*name" separated by commas: [art, bob] becomes
                    // "*art,*bob". The dialog's Yes button can still post.
                    JSONArray jsonArray = jsonObject.getJSONArray("features");
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        stringBuffer.append("*" + jsonArray.getJSONObject(i).getString("name"));
                        if (i < jsonArray.length() - 1) {
                            stringBuffer.append(",");
                        }
                    }
                    addMintFeatrueCheckDailog.dismissDialog();
                    addMintFeatrueCheckDailog.displayMsg("Below showroom\nor user does not exist.", stringBuffer.toString());

                }
            } catch (JSONException e) {
                e.printStackTrace();
                remint_it.setEnabled(true);
                showToast("Unable to check tags, please try again");
            }
            return;
        }else if(requestCode.equalsIgnoreCase("POST_REMINT")) {
            try {
                String responseStr = new String(response);
                try {
                    layoutProgress.setVisibility(View.GONE);
                    JSONObject jsonObject = new JSONObject(responseStr);
                    String Status = jsonObject.getString("Status");
                    if (Status.equalsIgnoreCase("Success")) {
                        SharedPreferencesData.setUpliftBlocks(Remint.this,jsonObject.getInt("uplift_zone_block"));
                        Intent intent = new Intent("point-animation-event");
                        intent.putExtra("message", "ReMint");
                        LocalBroadcastManager.getInstance(Remint.this).sendBroadcast(intent);
                        final JSONObject jsonObject1 = jsonObject.getJSONObject("mixpanel");
                        final String remint_count = jsonObject1.getString("Total Re-Mints");
                        final String date_of_last_remint = jsonObject1.getString("Date of Last Re-Mint");
                        final String total_category = jsonObject1.getString("Total Category");
                        final String category_of_remint = jsonObject1.getString("Category Of ReMint");
                        final String contentType = jsonObject1.getString("Content Type");
                        if (Status.equalsIgnoreCase("Success")) {
                            event.ReMint(remint_username, Original_Poster, category_of_remint, remint_count, date_of_last_remint, total_category, contentType, multiImageCount, media_type);

                            ArrayList<String> bean = new ArrayList<>();
                            // After recording the post, the screen closes and sets flags, then a
                            // background thread waits 1000 ms and posts a sticky EventUpdate with
                            // feedIndex. Being sticky, it still reaches a subscriber that
                            // registers after this screen has closed.
                            ComanMethods.afterRemint(jsonObject.getString("remint_id"), Remint.this, bean, "Remint");
                            AppCommon.activityFlag = "MINTS";
                            MainActivity.is_text_youtube_upload = true;
                            Remint.this.finish();
                            ComanMethods.isOpenRemint = false;
                            new Thread() {
                                @Override
                                public void run() {
                                    try {
                                        sleep(1000);
                                        EventBus.getDefault().postSticky(new EventUpdate("Remint", true, feedIndex));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }.start();
                        } else {
                            CommanFun.mintshowToast(Remint.this, jsonObject.getString("StatusMsg"));
                        }

                    } else {
                        CommanFun.mintshowToast(Remint.this, jsonObject.getString("StatusMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(requestCode.equalsIgnoreCase("ShowroomHeader")){


            try {
                JSONObject jsonObject = new JSONObject(response);
                String Status = jsonObject.getString("Status");
                if (Status.equalsIgnoreCase("Success")) {
                    String privacy_settings =  jsonObject.getString("privacy_settings");
                    String showOption = jsonObject.getString("show_option");
                    String is_collaborator = jsonObject.getString("is_collaborator");
                    String privacy_type = jsonObject.getString("privacy_type");
                    String user_can_access = jsonObject.getString("user_can_access");
                    String is_user_joined = jsonObject.getString("is_user_joined");


                    if (showOption.equalsIgnoreCase("owner")) {
                        if (feed_type.equalsIgnoreCase("1")) {
                            remintMethod(feed_id, "1", original_mint_id, remint_txt);
                        } else {
                            remintMethod(feed_id, "2", original_mint_id, remint_txt);
                        }

                    } else if (is_collaborator.equalsIgnoreCase("YES") && !privacy_type.equalsIgnoreCase("owner_only")) {
                        if (feed_type.equalsIgnoreCase("1")) {
                            remintMethod(feed_id, "1", original_mint_id, remint_txt);
                        } else {
                            remintMethod(feed_id, "2", original_mint_id, remint_txt);
                        }

                    } else if (is_user_joined.equalsIgnoreCase("YES") && (privacy_type.equalsIgnoreCase("memb_only")||privacy_type.equalsIgnoreCase("anyone"))) {

                            if (feed_type.equalsIgnoreCase("1")) {

                                remintMethod(feed_id, "1", original_mint_id, remint_txt);
                            } else {
                                remintMethod(feed_id, "2", original_mint_id, remint_txt);
                            }

                    } else {
                        // Example: privacy_type "owner_and_collab" for a user who is not a
                        // collaborator gives "Only owners and collaborators can post in this
                        // showroom". An unlisted privacy_type leaves the message empty. The title
                        // depends on privacy_settings being "on".
                        layoutProgress.setVisibility(View.GONE);
                        String message="";
                        if(privacy_type.equalsIgnoreCase("noone")||privacy_type.equalsIgnoreCase("owner_only")){
                            message="Only owner can post in this showroom";
                        } else if(privacy_type.equalsIgnoreCase("owner_and_collab")){
                            message="Only owners and collaborators can post in this showroom";
                        } else if(privacy_type.equalsIgnoreCase("memb_only")||privacy_type.equalsIgnoreCase("anyone")){
                            message="Only members can post in this showroom";
                        }
                        addMintFeatrueCheckDailog.button_yes.setEnabled(true);
                        addMintFeatrueCheckDailog.dismissDialog();

                        if (privacy_settings.equalsIgnoreCase("on")) {

                            addMintFeatrueCheckDailog.displayMsg("Private ShowTag", message);
                        } else {
                            addMintFeatrueCheckDailog.displayMsg("Public ShowTag", message);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * SHOW_IMPLICIT asks for the keyboard without forcing it. Failures are only logged.
     */
    public void showKeyboard(View view) {

        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Request 1001 carries "MESSAGE" and a space-separated "data" list of checked tags. A null
     * intent throws inside the outer try and is logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intentData) {
        super.onActivityResult(requestCode, resultCode, intentData);

        if(requestCode==1001){
            try {
                String message="";
                String message1="";
                message=intentData.getStringExtra("MESSAGE");
                if(message.equalsIgnoreCase("Success")){
                    String mint_text=remint_text.getText().toString();
                    String checkedTags=intentData.getStringExtra("data");
                    // Each tag from the text that is missing from the checked list is removed with
                    // getTagSkeepedStr, and the field is reset after each removal. Comparisons
                    // trim and ignore case.
                    String[] main_mint_tags=ComanMethods.getTags(mint_text);
                    String tag_checked[]=checkedTags.split(" ");
                    if(main_mint_tags.length>0){
                        for (int i = 0; i < main_mint_tags.length; i++) {
                           String tag_value=main_mint_tags[i].trim();
                            boolean is_exist=false;
                            for (int j = 0; j <tag_checked.length ; j++) {
                                if(tag_value.equalsIgnoreCase(tag_checked[j].trim())){
                                    is_exist=true;
                                }
                            }
                            if(!is_exist){
                                 message1=ComanMethods.getTagSkeepedStr(remint_text.getText().toString(),tag_value);
                                remint_text.setText(message1);
                            }
                        }
                    }
                    String remint_msg=remint_text.getText().toString().trim();
                    String[] remint_text_msg=ComanMethods.getTags(remint_text.getText().toString());
                    // Tags returned by ComanMethods.geInverInterSection are appended with a
                    // trailing space, except those the text had before the removals. If the text
                    // now holds no tags, every returned tag is appended.
                    String[] new_show_tags=ComanMethods.geInverInterSection(tag_checked, remint_text_msg);
                    for (int i = 0; i <new_show_tags.length ; i++) {
                        String new_tags_checked=new_show_tags[i].trim();
                        if(remint_text_msg.length>0){
                            boolean is_exit=false;
                            for (int j = 0; j <main_mint_tags.length ; j++) {
                                if(new_tags_checked.equalsIgnoreCase(main_mint_tags[j].trim())){
                                    is_exit=true;
                                }
                            }
                            if(!is_exit) {
                                remint_text.append(new_tags_checked);
                                remint_text.append(" ");
                            }
                        }else{
                            remint_text.append(new_show_tags[i]);
                            remint_text.append(" ");
                        }
                    }
                    try {
                        remint_text.requestFocus();
                        // Recolours the tags and moves the cursor to the end; failures are only
                        // logged.
                        myUtils.setTextColorNoReDirection(Remint.this,remint_text, false);
                        remint_text.setSelection(remint_text.getText().length());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    remint_text.requestFocus();
                    remint_text.setFocusable(true);
                    remint_text.setEnabled(true);

                }

                // Leaves the field ending in a space, so the next word typed starts a new token.
                try { //check space

                    int checktext=remint_text.getText().length();
                    if(checktext>0) {
                        Character getCharauter = remint_text.getText().toString().charAt(checktext -1);
                        if (checktext > 0 && getCharauter != ' ') {
                            remint_text.append(" ");
                        }
                    }
                }catch (Exception e){e.printStackTrace();}
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    /**
     * Opens the collage media list at the tapped position, passing the post id and the full
     * multimedia list.
     */
    private void movemultimediamintlist(int pos) {
        Intent intent=new Intent(Remint.this, CollageMediaList.class);
        intent.putExtra("from","viewMint");
        intent.putExtra("childpos",pos);
        intent.putExtra("mintid",feed_id);
        intent.putParcelableArrayListExtra("imageList",multiMediaMintslist);
        startActivity(intent);
    }

    /**
     * Finds the last star word in the live text, not in remint_txt. If there is one, it fetches
     * that showroom's permissions with code "ShowroomHeader", sending the tag without stars and
     * URI-encoded, with the token as a query parameter. If there is none, it posts directly.
     */
    private void CheckValidTags(){


        String remint_msg=remint_text.getText().toString();
        String[] splittext = remint_msg.split(" ");
        String getShowroomTag="";
        for (int i = 0; i <splittext.length ; i++) {
            if(!splittext[i].isEmpty()){
                if(splittext[i].charAt(0)=='*'){
                    getShowroomTag=splittext[i];
                }
            }
        }
        if(!getShowroomTag.isEmpty()){
            layoutProgress.setVisibility(View.VISIBLE);
            String url = "https://api.example/auth/showrooms?";
            String access_token = AppCommon.getAccessToken(Remint.this);
            String tag = Uri.encode(getShowroomTag.replace("*", ""));
            url = url + "access_token=" + access_token + "&showroom_tag=" + tag;
            requesthandler.getRequestWithHeader(url, "ShowroomHeader", Remint.this, responseHandler, 1);
        }else{

            if (feed_type.equalsIgnoreCase("1")) {
                remintMethod(feed_id, "1", original_mint_id, remint_txt);
            } else {
                remintMethod(feed_id, "2", original_mint_id, remint_txt);
            }
        }

    }

    /**
     * A playing video is paused and the thumbnail and play button shown again, so returning to the
     * screen needs a tap on play, which reloads the URI.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try{
            if(play_video_texture!=null&&play_video_texture.isPlaying()){
                play_video_texture.pause();
                imageVideoThumb.setVisibility(View.VISIBLE);
                imagePlay.setVisibility(View.VISIBLE);
                isVideoClicked = false;
                imagePlayPause.setImageResource(R.drawable.playback_play);
                isPause = true;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Clears the open flag whenever the activity is destroyed, covering exits that skip the other
     * handlers.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ComanMethods.isOpenRemint =false;
        finish();
    }
}
