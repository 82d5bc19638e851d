package com.brimeria.mints;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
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

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jpeng.progress.CircleProgress;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.brimeria.MainActivity;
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
import com.brimeria.models.RemintInformation;
import com.brimeria.onborading.Global_Discover_Login;
import com.brimeria.profile.model.AtMentions;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.MyUtils;
import com.brimeria.utils.ScaleImageView;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.utils.SpaceTokenizer;
import com.brimeria.utils.UserIndex;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditRemint extends FragmentActivity implements MintShowResponseHandler {

    /**
     * Read from the "category_type" extra in onCreate.
     */
    String category_type;
    /**
     * Tag sent with the remint PUT so response() can tell its reply apart from the tag check and
     * the showroom lookup, which share the same callback.
     */
    private final static String REMINT_TAG = "EDIT_REMINT";
    /**
     * Tag sent with the tag-check POST from callApiFORCheckShowRoom; response() uses it to pick
     * the branch that reads "StatusMsg".
     */
    private final static String CHECK_TAG = "CHECK_TAG";
    public static String category_id;
    /**
     * Character count from CommanFun.getTypedCountTemp, taken when the save button is tapped;
     * remaining_count holds 150 minus this value and decides which dialog or request follows.
     */
    public int ccount;
    public int remaining_count;
    /**
     * Taken from the "hasPrivateShowroom" extra and defaults to false when the caller omits it.
     */
    public boolean isMinthasPrivateShowroom = false;
    /**
     * Cleared by every non-blank text change and set to true once getListData has finished parsing
     * a suggestion reply.
     */
    public boolean isApiFlag = false;
    public ImageView youtube_icon;
    public boolean isVideoButtonClicked = false;
    /**
     * Tag words the backspace handler compares with the word at the cursor: a match is rewritten
     * in black and the others in the showroom color before the text is reset from HTML.
     */
    public ArrayList<String> parts1 = new ArrayList<String>();
    Typeface HelveticaNeueRegular;
    ScaleImageView feed_img;
    TextView feedtext;
    RelativeLayout layoutYoutubeMint, layoutImageMint, layoutVideoMint, relativeTagShowroom,
            seekbar_lay, transparent_rela;
    LinearLayout collage_linear_two, collage_linear_three, collage_linear_four, collage_linear_five;
    SimpleDraweeView collag_two_one, collag_two_two;
    SimpleDraweeView collag_three_one, collag_three_two, collag_three_three;
    SimpleDraweeView collag_four_one, collag_four_two, collag_four_three, collag_four_four;
    SimpleDraweeView collag_five_one, collag_five_two, collag_five_three, collag_five_four, collag_five_five;
    ImageView collag_two_one_play, collag_two_two_play;
    ImageView collag_three_one_play, collag_three_two_play, collag_three_three_play;
    ImageView collag_four_one_play, collag_four_two_play, collag_four_three_play, collag_four_four_play;
    ImageView collag_five_one_play, collag_five_two_play, collag_five_three_play, collag_five_four_play,
            collag_five_five_play;
    RelativeLayout layoutMultiMediaMint;
    String tag_name;
    /**
     * strsize counts the entries of the original mint text whose type starts with '*';
     * showtag_limit becomes 1 when that count is 0 or 1 and 5 otherwise, and it caps how many
     * showroom tags the remint text may hold.
     */
    int strsize = 0, showtag_limit = 0;
    /**
     * Number of showroom tokens currently in the text, recomputed on each non-blank change and on
     * save with the same "\\*+[a-zA-Z0-9]" split, and compared with showtag_limit.
     */
    int containShowrooms;
    /**
     * Dialog built by CommanFun.showtagLimit from showtag_limit; it is shown when a '*' is typed
     * at the limit or when save is tapped with too many showroom tags.
     */
    Dialog fiveShowroomAlert;
    /**
     * Set to false each time a suggestion drop-down is filled.
     */
    boolean search_status_flag = true;
    /**
     * Showroom suggestions gathered over every showroom search, kept free of duplicates through a
     * HashSet; isTextDataContain checks the text only while this list is non-empty.
     */
    ArrayList<ShowRoomBean> list = new ArrayList<ShowRoomBean>();
    MultiAutoCompleteTextView remint_text;
    int startPos;
    /**
     * Text lengths recorded just before and just after an edit; afterTextChanged runs its coloring
     * and suggestion logic only when the second is larger, so deletions do not start a search.
     */
    int beforTextChange = 0, afterTextChange = 0;
    /**
     * Showroom tokens removed from the text by filterMintTextasperEditMintWithPrivateShowroom,
     * each followed by a space.
     */
    String textContainOnlyShowrooms = "";
    LinearLayout lineaVideoControlls, videoClick;
    private LinearLayout layoutProgress;
    SeekBar vcv_seekbar;
    TextView vcv_txt_elapsed, vcv_txt_total;
    /**
     * Ticks the seek bar and elapsed label once a second while the video plays; created in
     * onCreate once the video branch is chosen.
     */
    Runnable onEverySecond;
    /**
     * Characters left before the 150 limit, as computed by CommanFun; the TextWatcher also
     * declares a local with the same name.
     */
    public int count;
    /**
     * Drawable resource picked at random from R.array.random_images and used as the background of
     * every collage tile while its thumbnail loads.
     */
    int imageid;
    ToroVideoView play_video_texture;
    Intent in;
    String remint_txt, feed_type, feed_text, user_profile, feed_id, feed_image;
    TextView text_remint_count, remint_header;
    TextView remaining_imagecount;
    TextView remint_btn, tagshow_txt;
    /**
     * The word between the last space before the cursor and the cursor, trimmed; its first
     * character decides whether a user, showroom or hashtag search runs.
     */
    private String lastcursorSubString;
    int position;
    public ListView listView;
    public String showroom_id, showroom_name, showroom_img, member_count, mint_count;
    TypedArray testArrayIcon;
    RelativeLayout remint_it;
    public ImageView smiley_icon_list;
    ImageView imagePlayPause, imageMuteUnmute;
    private ImageView imagePlay, imageVideoThumb;
    private MintShowRequestHandler requestHandler;
    private MintShowResponseHandler responseHandler;
    RequestQueue queue;
    ImageView remint_user_profile, close;
    ScrollView parent_scroll_view;
    MyUtils myUtils;
    private SharedPreferences prefs1;
    String str_remint_text;
    /**
     * "*name" strings for private showrooms picked from the suggestion list; on save
     * ComanMethods.getfilerPrivateShowRooms recomputes the set against the current text.
     */
    private HashSet<String> onlySelectedPrivateShowroom;
    AddMintFeatureCheckDialog addMintFeatrueCheckDailog;
    /**
     * Launching screen's name; after a successful save, "HOME" sets
     * ComanMethods.isfromeditremmintminthome and any other value sets
     * isfromeditremmintmintnothome.
     */
    String pagecomingfrom, previous_page;
    /**
     * When "Yes", showroom tokens are stripped from the editable text, typing '*' is blocked and
     * the tag-showroom button is hidden; the extra must be present because equalsIgnoreCase is
     * called on it.
     */
    String is_private_show;
    /**
     * Name that isContainPrivateShowRoom looks for in the text; while it is empty the check
     * returns false.
     */
    public String selectedPrivateShowroom = "";
    ImageView imageMultiImageMint;
    /**
     * Passed to ComanMethods.afterRemint after a successful save.
     */
    ArrayList<String> selectedShowroom;
    /**
     * Playback URL resolved in onCreate for the video case; while it is null neither autoplay nor
     * the play button starts the video.
     */
    String videoPath = null;
    Random randomColor = new Random();
    /**
     * Replaced in onCreate by the "multimintlist" extra; its size picks the collage layout and it
     * is handed to CollageMediaList when a tile is tapped.
     */
    ArrayList<MultiMediaMints> multiMediaMintslist = new ArrayList<>();
    /**
     * Users already mentioned in the remint, from the "userProfile" extra; onCreate copies them
     * into atMentionsArrayList.
     */
    ArrayList<RemintInformation> reMintUserProfileInformations = new ArrayList<>();
    /**
     * Mentions that may go to the server; suggestion picks add to it and getAtJsonFormat drops
     * those whose name no longer appears as an @ word.
     */
    ArrayList<AtMentions> atMentionsArrayList = new ArrayList<>();

    ProgressBar progressVideo;
    private DisplayImageOptions options;
    private DisplayImageOptions options1;
    /**
     * True while the user has paused the video with the play/pause button; onPause also sets it
     * after pausing playback.
     */
    boolean isPause;
    String original_mint_id;

    /**
     * Builds the whole screen in one pass: views first, then Intent extras, then the preview
     * branch, then listeners. The input filter and the private-showroom text stripping must run
     * before the text is placed in remint_text, and the character count is taken after that so it
     * sees the final text.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_remint_layout);
        ComanMethods.statusBarUpdate(getWindow(), this);
        // Static flag shared with MainActivity; it stays true while this screen is open and is
        // cleared by close, back, onPause, onDestroy, the login redirect and a successful save.
        MainActivity.ismintdetailopenfromhome = true;
        testArrayIcon = getResources().obtainTypedArray(R.array.random_images);
        // nextInt(11) yields an index from 0 to 10 into the typed array, with 1 returned if that
        // entry has no resource; the array is recycled right after because only the id is needed.
        imageid = testArrayIcon.getResourceId(randomColor.nextInt(11), 1);
        testArrayIcon.recycle();
        // The activity handles its own request replies, so every request made through
        // requestHandler calls back into response() with the tag it was sent with.
        responseHandler = this;
        requestHandler = new MintShowRequestHandler();
        myUtils = new MyUtils();
        queue = Volley.newRequestQueue(this);
        prefs1 = PreferenceManager.getDefaultSharedPreferences(this);

        final AddThreeCharDialog addThreeCharDailog = new AddThreeCharDialog(this);
        addMintFeatrueCheckDailog = new AddMintFeatureCheckDialog(this);

        // Options for the mint image and the video thumbnail: a loading drawable for the loading,
        // empty and failed cases, memory and disk caching, and RGB_565 bitmaps, which take two
        // bytes per pixel instead of four.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loading_image)
                .showImageForEmptyUri(R.drawable.loading_image).showImageOnFail(R.drawable.loading_image)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

        // Options for the round user avatar; they set no caching and draw the bitmap through a
        // CircleBitmapDisplayer.
        options1 = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.loading_image)
                .showImageOnFail(R.drawable.loading_image).considerExifParams(true)
                .displayer(new CircleBitmapDisplayer(Integer.valueOf(0), 0)).build();

        selectedShowroom = new ArrayList<String>();
        onlySelectedPrivateShowroom = new HashSet<String>();
        HelveticaNeueRegular = Typeface.createFromAsset(EditRemint.this.getAssets(), "HelveticaNeue.ttf");
        youtube_icon = (ImageView) findViewById(R.id.imageviewYoutuneLogo);
        remint_user_profile = (ImageView) findViewById(R.id.remint_user_profile);
        remint_header = (TextView) findViewById(R.id.remint_header);
        remint_header.setText("Edit Remint");
        feed_img = (ScaleImageView) findViewById(R.id.feed_img);
        feedtext = (TextView) findViewById(R.id.feed_txt);

        layoutYoutubeMint = (RelativeLayout) findViewById(R.id.layoutYoutubeMint);
        layoutImageMint = (RelativeLayout) findViewById(R.id.layoutImageMint);
        layoutVideoMint = (RelativeLayout) findViewById(R.id.layoutVideoMint);
        layoutProgress = (LinearLayout) findViewById(R.id.layoutProgress);
        layoutMultiMediaMint = (RelativeLayout) findViewById(R.id.layoutMultiMediaMint);
        parent_scroll_view = (ScrollView) findViewById(R.id.parent_scroll_view);

        text_remint_count = (TextView) findViewById(R.id.text_remint_count);
        tagshow_txt = (TextView) findViewById(R.id.tagshow_txt);

        close = (ImageView) findViewById(R.id.close);
        remint_btn = (TextView) findViewById(R.id.remint_btn);
        remint_text = (MultiAutoCompleteTextView) findViewById(R.id.remint_text);
        remint_it = (RelativeLayout) findViewById(R.id.remint_btn_layout);
        relativeTagShowroom = (RelativeLayout) findViewById(R.id.relativeTagShowroom);
        smiley_icon_list = (ImageView) findViewById(R.id.smiley_icon_list);
        imageMultiImageMint = (ImageView) findViewById(R.id.imageMultiImageMint);

        collage_linear_two = (LinearLayout) findViewById(R.id.collage_linear_two);
        collage_linear_three = (LinearLayout) findViewById(R.id.collage_linear_three);
        collage_linear_four = (LinearLayout) findViewById(R.id.collage_linear_four);
        collage_linear_five = (LinearLayout) findViewById(R.id.collage_linear_five);

        collag_two_one = (SimpleDraweeView) findViewById(R.id.collag_two_one);
        collag_two_two = (SimpleDraweeView) findViewById(R.id.collag_two_two);
        collag_three_one = (SimpleDraweeView) findViewById(R.id.collag_three_one);
        collag_three_two = (SimpleDraweeView) findViewById(R.id.collag_three_two);
        collag_three_three = (SimpleDraweeView) findViewById(R.id.collag_three_three);
        collag_four_one = (SimpleDraweeView) findViewById(R.id.collag_four_one);
        collag_four_two = (SimpleDraweeView) findViewById(R.id.collag_four_two);
        collag_four_three = (SimpleDraweeView) findViewById(R.id.collag_four_three);
        collag_four_four = (SimpleDraweeView) findViewById(R.id.collag_four_four);
        collag_five_one = (SimpleDraweeView) findViewById(R.id.collag_five_one);
        collag_five_two = (SimpleDraweeView) findViewById(R.id.collag_five_two);
        collag_five_three = (SimpleDraweeView) findViewById(R.id.collag_five_three);
        collag_five_four = (SimpleDraweeView) findViewById(R.id.collag_five_four);
        collag_five_five = (SimpleDraweeView) findViewById(R.id.collag_five_five);

        collag_two_one_play = (ImageView) findViewById(R.id.collag_two_one_play);
        collag_two_two_play = (ImageView) findViewById(R.id.collag_two_two_play);
        collag_three_one_play = (ImageView) findViewById(R.id.collag_three_one_play);
        collag_three_two_play = (ImageView) findViewById(R.id.collag_three_two_play);
        collag_three_three_play = (ImageView) findViewById(R.id.collag_three_three_play);
        collag_four_one_play = (ImageView) findViewById(R.id.collag_four_one_play);
        collag_four_two_play = (ImageView) findViewById(R.id.collag_four_two_play);
        collag_four_three_play = (ImageView) findViewById(R.id.collag_four_three_play);
        collag_four_four_play = (ImageView) findViewById(R.id.collag_four_four_play);
        collag_five_one_play = (ImageView) findViewById(R.id.collag_five_one_play);
        collag_five_two_play = (ImageView) findViewById(R.id.collag_five_two_play);
        collag_five_three_play = (ImageView) findViewById(R.id.collag_five_three_play);
        collag_five_four_play = (ImageView) findViewById(R.id.collag_five_four_play);
        collag_five_five_play = (ImageView) findViewById(R.id.collag_five_five_play);

        imagePlay = (ImageView) findViewById(R.id.imagePlay);
        imagePlayPause = (ImageView) findViewById(R.id.imagePlayPause);
        imageMuteUnmute = (ImageView) findViewById(R.id.imageMuteUnmute);
        play_video_texture = (ToroVideoView) findViewById(R.id.videoView);
        imageVideoThumb = (ImageView) findViewById(R.id.imageVideoThumb);
        lineaVideoControlls = (LinearLayout) findViewById(R.id.lineaVideoControlls);
        videoClick = (LinearLayout) findViewById(R.id.videoClick);

        remaining_imagecount = (TextView) findViewById(R.id.remaining_imagecount);
        transparent_rela = (RelativeLayout) findViewById(R.id.transparent_rela);

        seekbar_lay = (RelativeLayout) findViewById(R.id.seekbar_lay);
        vcv_seekbar = (SeekBar) findViewById(R.id.vcv_seekbar);
        vcv_txt_elapsed = (TextView) findViewById(R.id.vcv_txt_elapsed);
        vcv_txt_total = (TextView) findViewById(R.id.vcv_txt_total);
        progressVideo = (ProgressBar) findViewById(R.id.progressVideo);
        progressVideo.setVisibility(View.GONE);

        seekbar_lay.setVisibility(View.GONE);

        smiley_icon_list.setVisibility(View.GONE);

        text_remint_count.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
        tagshow_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
        remint_btn.setTypeface(HelveticaNeueRegular);
        ComanMethods.setTypefaceHeader(EditRemint.this, remint_header);
        feedtext.setTypeface(HelveticaNeueRegular);
        remint_text.setTypeface(HelveticaNeueRegular);

        // Focusing the text box and asking for a visible soft input makes the keyboard open as
        // soon as the screen appears.
        remint_text.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // Returning false lets the view's own touch handling, such as placing the cursor, run
        // after focus and the keyboard are forced.
        remint_text.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                remint_text.setFocusableInTouchMode(true);
                remint_text.setFocusable(true);
                remint_text.requestFocus();
                showKeyboard(remint_text);
                return false;
            }
        });

        in = getIntent();
        // Most values below come from the launching Intent; the code later calls methods on
        // feed_type, feed_text, is_private_show, backgroundColor and pagecomingfrom without null
        // checks, so the caller must supply them.
        pagecomingfrom = in.getStringExtra("pagecomingfrom");
        position = in.getIntExtra("position", 0);
        String Mint_from = in.getStringExtra("Mint_from");
        String video_url = in.getStringExtra("video_url");
        String AppConnection = in.getStringExtra("AppConnection");
        str_remint_text = in.getStringExtra("remint_text");
        user_profile = prefs1.getString("user_image", "");
        feed_text = in.getStringExtra("mint_txt");
        feed_type = in.getStringExtra("feed_type");
        category_type = in.getStringExtra("category_type");
        feed_id = in.getStringExtra("feed_id");
        String youtubeUrl = in.getStringExtra("is_youtube");
        String achievement_type = "";
        // A missing "achievement_type" becomes an empty string, which later selects the text-only
        // layout unless a collage list is present.
        if (in.getStringExtra("achievement_type") == null) {
            achievement_type = "";
        } else {
            achievement_type = in.getStringExtra("achievement_type");
        }

        if (in.getStringExtra("Appcon") != null) {
            in.getStringExtra("Appcon");
        }

        String image_video = "";
        // A missing "media_id" becomes an empty string; for a live video it is either a whole
        // media id or a pipe-separated pair.
        if (in.getStringExtra("media_id") == null) {
            image_video = "";
        } else {
            image_video = in.getStringExtra("media_id");
        }

        original_mint_id = in.getStringExtra("original_mint_id");
        isMinthasPrivateShowroom = in.getBooleanExtra("hasPrivateShowroom", false);
        is_private_show = in.getStringExtra("is_private_show");
        previous_page = in.getStringExtra("remint_from");

        String backgroundColor = in.getStringExtra("backgroundColor");
        // The collage and user lists are read as parcelable lists and size() is called on both
        // below, so the caller must send them even when empty.
        multiMediaMintslist = getIntent().getParcelableArrayListExtra("multimintlist");
        reMintUserProfileInformations = getIntent().getParcelableArrayListExtra("userProfile");
        final ArrayList<Parcelable> imageList = getIntent().getParcelableArrayListExtra("imageList");

        // The multi-image button appears only when the "imageList" extra holds at least one item.
        if (imageList == null || imageList.isEmpty()) {
            imageMultiImageMint.setVisibility(View.GONE);
        }else {
            imageMultiImageMint.setVisibility(View.VISIBLE);
        }


        // The single-image view stays visible only for feed type "2".
        if (!this.feed_type.equalsIgnoreCase("2")) {
            feed_img.setVisibility(View.GONE);
        }

        // Each existing remint user becomes a mention with an empty avatar, so getAtJsonFormat
        // sends it again as long as its @ word is still in the text.
        for (int i = 0; i < reMintUserProfileInformations.size(); i++) {
            atMentionsArrayList.add(new AtMentions(reMintUserProfileInformations.get(i).getUserId(),
                    reMintUserProfileInformations.get(i).getUserName(), ""));
        }

        // The original mint text is rendered before deciding its style; backgroundColor must be
        // non-null here because isEmpty is called on it.
        myUtils.setTextWithColorOnlyNoReiction4EmojiExploview(feedtext, feed_text, this,backgroundColor);
        if (feed_text.isEmpty()) {
            feedtext.setVisibility(View.GONE);
        } else {
            // With a background color the text is drawn as a large centered card. Padding is 25
            // times the display density, rounded: at density 2.0 that is 50.5, cast to 50 pixels.
            if (!backgroundColor.isEmpty()) {
                int  paddingPixel = 25;
                float density = getResources().getDisplayMetrics().density;
                int paddingDp = (int)((paddingPixel * density) + 0.5f);
                feedtext.setPadding(paddingDp,paddingDp,paddingDp,paddingDp);
                feedtext.setGravity(Gravity.CENTER);
                feedtext.setTextSize(22);
                feedtext.setMinimumHeight(AppCommon.getDP2PX(this, 300));
                feedtext.setBackgroundColor(Color.parseColor(backgroundColor));

            }else {
                // Without a background color the text uses 5 times the density as padding, for
                // example 15.5 cast to 15 pixels at density 3.0, with start gravity and a white
                // background.
                int  paddingPixel = 5;
                float density = getResources().getDisplayMetrics().density;
                int paddingDp = (int)((paddingPixel * density) + 0.5f);
                feedtext.setPadding(paddingDp,paddingDp,paddingDp,paddingDp);
                feedtext.setGravity(Gravity.START);
                feedtext.setTextSize(18);
                feedtext.setBackgroundColor(ContextCompat.getColor(this, R.color.white_color));
            }
        }


        // Counts the '*' entries found in the original mint text; for example two showroom tags
        // give strsize 2 and so a limit of five tags.
        ArrayList<UserIndex> userIndexs = MyUtils.getIndexes(feed_text);
        for (int i = 0; i < userIndexs.size(); i++) {
            if (userIndexs.get(i).getType().startsWith("*")) {
                strsize++;
            }
        }

        if (strsize == 0 || strsize == 1) {
            showtag_limit = 1;
        } else {
            showtag_limit = 5;
        }
        fiveShowroomAlert = CommanFun.showtagLimit(this, showtag_limit);

        // For a private showroom mint the user may not change showroom tags: the filter rejects
        // typing '*', the existing tags are moved out of the editable text, and the tag-showroom
        // button is hidden.
        if (is_private_show.equalsIgnoreCase("Yes")) {
            remint_text.setFilters(new InputFilter[]{filter});
            // filter edit mint according private showroom description
            str_remint_text = filterMintTextasperEditMintWithPrivateShowroom(this.str_remint_text);
            relativeTagShowroom.setVisibility(View.GONE);
        } else {
            relativeTagShowroom.setVisibility(View.VISIBLE);
        }

        // The possibly stripped text is rendered with colored tags into the edit box.
        myUtils.setTextWithColorOnlyNoReiction(remint_text, str_remint_text, "", EditRemint.this);

        // Initialize character limit of the remint
        count = CommanFun.getTypedCount(str_remint_text, 150);
        // A negative count means the text is over the 150 limit; the label shows 0 and one
        // trailing character is removed.
        if (count < 0) {
            text_remint_count.setText("0");
            remint_text.getText().delete(remint_text.getText().length() - 1, remint_text.getText().length());
        } else {
            text_remint_count.setText("" + count);
        }

        // Places the cursor after the last character so typing continues at the end.
        remint_text.setSelection(remint_text.getText().length());

        ImageLoader.getInstance().displayImage(user_profile, remint_user_profile, options1);

        // A non-empty collage list overrides the other preview types; its size picks the two,
        // three, four or five-tile layout and hides the other three.
        if (multiMediaMintslist.size() != 0) {
            // multi media
            layoutMultiMediaMint.setVisibility(View.VISIBLE);
            layoutYoutubeMint.setVisibility(View.GONE);
            layoutImageMint.setVisibility(View.GONE);
            layoutVideoMint.setVisibility(View.GONE);

            if (multiMediaMintslist.size() == 2) {
                collage_linear_two.setVisibility(View.VISIBLE);
                collage_linear_three.setVisibility(View.GONE);
                collage_linear_four.setVisibility(View.GONE);
                collage_linear_five.setVisibility(View.GONE);

                collag_two_one.requestLayout();
                collag_two_one.setBackgroundResource(imageid);
                collag_two_two.requestLayout();
                collag_two_two.setBackgroundResource(imageid);

                // injectProgress builds a fresh CircleProgress from this builder for each tile, so
                // every tile gets its own loading ring.
                CircleProgress.Builder builder = new CircleProgress.Builder().setCircleRadius(90).setProgressColor(Color.parseColor("#e16a2c"));
                builder.build();
                builder.build().setTextShow(false);
                injectProgress(builder, collag_two_one);
                injectProgress(builder, collag_two_two);

                //load images
                CommanFun.imageLoader(multiMediaMintslist.get(0).getFeed_thumb_image(), multiMediaMintslist.get(0).getFeed_thumb_image(), collag_two_one);
                CommanFun.imageLoader(multiMediaMintslist.get(1).getFeed_thumb_image(), multiMediaMintslist.get(1).getFeed_thumb_image(), collag_two_two);

                // The play overlay is shown for "video" items and hidden for "image" items; any
                // other type leaves the overlay as the layout set it.
                if (multiMediaMintslist.get(0).getMultimedia_file_type().equalsIgnoreCase("image")) {
                    collag_two_one_play.setVisibility(View.GONE);
                } else if (multiMediaMintslist.get(0).getMultimedia_file_type().equalsIgnoreCase("video")) {
                    collag_two_one_play.setVisibility(View.VISIBLE);
                }

                if (multiMediaMintslist.get(1).getMultimedia_file_type().equalsIgnoreCase("image")) {
                    collag_two_two_play.setVisibility(View.GONE);
                } else if (multiMediaMintslist.get(1).getMultimedia_file_type().equalsIgnoreCase("video")) {
                    collag_two_two_play.setVisibility(View.VISIBLE);
                }

                // Tapping a tile opens CollageMediaList at that tile's index.
                collag_two_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        movemultimediamintlist(0);
                    }
                });

                collag_two_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        movemultimediamintlist(1);
                    }
                });

            } else if (multiMediaMintslist.size() == 3) {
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

                CircleProgress.Builder builder = new CircleProgress.Builder().setCircleRadius(90).setProgressColor(Color.parseColor("#e16a2c"));
                builder.build();
                builder.build().setTextShow(false);
                injectProgress(builder, collag_three_one);
                injectProgress(builder, collag_three_two);
                injectProgress(builder, collag_three_three);

                //load images
                CommanFun.imageLoader(multiMediaMintslist.get(0).getFeed_thumb_image(), multiMediaMintslist.get(0).getFeed_thumb_image(), collag_three_one);
                CommanFun.imageLoader(multiMediaMintslist.get(1).getFeed_thumb_image(), multiMediaMintslist.get(1).getFeed_thumb_image(), collag_three_two);
                CommanFun.imageLoader(multiMediaMintslist.get(2).getFeed_thumb_image(), multiMediaMintslist.get(2).getFeed_thumb_image(), collag_three_three);

                if (multiMediaMintslist.get(0).getMultimedia_file_type().equalsIgnoreCase("image")) {
                    collag_three_one_play.setVisibility(View.GONE);
                } else if (multiMediaMintslist.get(0).getMultimedia_file_type().equalsIgnoreCase("video")) {
                    collag_three_one_play.setVisibility(View.VISIBLE);
                }

                if (multiMediaMintslist.get(1).getMultimedia_file_type().equalsIgnoreCase("image")) {
                    collag_three_two_play.setVisibility(View.GONE);
                } else if (multiMediaMintslist.get(1).getMultimedia_file_type().equalsIgnoreCase("video")) {
                    collag_three_two_play.setVisibility(View.VISIBLE);
                }
                if (multiMediaMintslist.get(2).getMultimedia_file_type().equalsIgnoreCase("image")) {
                    collag_three_three_play.setVisibility(View.GONE);
                } else if (multiMediaMintslist.get(2).getMultimedia_file_type().equalsIgnoreCase("video")) {
                    collag_three_three_play.setVisibility(View.VISIBLE);
                }

                collag_three_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        movemultimediamintlist(0);
                    }
                });
                collag_three_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        movemultimediamintlist(1);
                    }
                });
                collag_three_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        movemultimediamintlist(2);
                    }
                });
            } else if (multiMediaMintslist.size() == 4) {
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

                CircleProgress.Builder builder = new CircleProgress.Builder().setCircleRadius(90).setProgressColor(Color.parseColor("#e16a2c"));
                builder.build();
                builder.build().setTextShow(false);
                injectProgress(builder, collag_four_one);
                injectProgress(builder, collag_four_two);
                injectProgress(builder, collag_four_three);
                injectProgress(builder, collag_four_four);

                //load images
                CommanFun.imageLoader(multiMediaMintslist.get(0).getFeed_thumb_image(), multiMediaMintslist.get(0).getFeed_thumb_image(), collag_four_one);
                CommanFun.imageLoader(multiMediaMintslist.get(1).getFeed_thumb_image(), multiMediaMintslist.get(1).getFeed_thumb_image(), collag_four_two);
                CommanFun.imageLoader(multiMediaMintslist.get(2).getFeed_thumb_image(), multiMediaMintslist.get(2).getFeed_thumb_image(), collag_four_three);
                CommanFun.imageLoader(multiMediaMintslist.get(3).getFeed_thumb_image(), multiMediaMintslist.get(3).getFeed_thumb_image(), collag_four_four);

                if (multiMediaMintslist.get(0).getMultimedia_file_type().equalsIgnoreCase("image")) {
                    collag_four_one_play.setVisibility(View.GONE);
                } else if (multiMediaMintslist.get(0).getMultimedia_file_type().equalsIgnoreCase("video")) {
                    collag_four_one_play.setVisibility(View.VISIBLE);
                }

                if (multiMediaMintslist.get(1).getMultimedia_file_type().equalsIgnoreCase("image")) {
                    collag_four_two_play.setVisibility(View.GONE);
                } else if (multiMediaMintslist.get(1).getMultimedia_file_type().equalsIgnoreCase("video")) {
                    collag_four_two_play.setVisibility(View.VISIBLE);
                }
                if (multiMediaMintslist.get(2).getMultimedia_file_type().equalsIgnoreCase("image")) {
                    collag_four_three_play.setVisibility(View.GONE);
                } else if (multiMediaMintslist.get(2).getMultimedia_file_type().equalsIgnoreCase("video")) {
                    collag_four_three_play.setVisibility(View.VISIBLE);
                }
                if (multiMediaMintslist.get(3).getMultimedia_file_type().equalsIgnoreCase("image")) {
                    collag_four_four_play.setVisibility(View.GONE);
                } else if (multiMediaMintslist.get(3).getMultimedia_file_type().equalsIgnoreCase("video")) {
                    collag_four_four_play.setVisibility(View.VISIBLE);
                }

                collag_four_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        movemultimediamintlist(0);
                    }
                });

                collag_four_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        movemultimediamintlist(1);
                    }
                });

                collag_four_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        movemultimediamintlist(2);
                    }
                });

                collag_four_four.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        movemultimediamintlist(3);
                    }
                });


            } else if (multiMediaMintslist.size() == 5 || multiMediaMintslist.size() > 5) {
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

                CircleProgress.Builder builder = new CircleProgress.Builder().setCircleRadius(90).setProgressColor(Color.parseColor("#e16a2c"));
                builder.build();
                builder.build().setTextShow(false);
                injectProgress(builder, collag_five_one);
                injectProgress(builder, collag_five_two);
                injectProgress(builder, collag_five_three);
                injectProgress(builder, collag_five_four);
                injectProgress(builder, collag_five_five);

                //load images
                CommanFun.imageLoader(multiMediaMintslist.get(0).getFeed_thumb_image(), multiMediaMintslist.get(0).getFeed_thumb_image(), collag_five_one);
                CommanFun.imageLoader(multiMediaMintslist.get(1).getFeed_thumb_image(), multiMediaMintslist.get(1).getFeed_thumb_image(), collag_five_two);
                CommanFun.imageLoader(multiMediaMintslist.get(2).getFeed_thumb_image(), multiMediaMintslist.get(2).getFeed_thumb_image(), collag_five_three);
                CommanFun.imageLoader(multiMediaMintslist.get(3).getFeed_thumb_image(), multiMediaMintslist.get(3).getFeed_thumb_image(), collag_five_four);
                CommanFun.imageLoader(multiMediaMintslist.get(4).getFeed_thumb_image(), multiMediaMintslist.get(4).getFeed_thumb_image(), collag_five_five);

                if (multiMediaMintslist.get(0).getMultimedia_file_type().equalsIgnoreCase("image")) {
                    collag_five_one_play.setVisibility(View.GONE);
                } else if (multiMediaMintslist.get(0).getMultimedia_file_type().equalsIgnoreCase("video")) {
                    collag_five_one_play.setVisibility(View.VISIBLE);
                }
                if (multiMediaMintslist.get(1).getMultimedia_file_type().equalsIgnoreCase("image")) {
                    collag_five_two_play.setVisibility(View.GONE);
                } else if (multiMediaMintslist.get(1).getMultimedia_file_type().equalsIgnoreCase("video")) {
                    collag_five_two_play.setVisibility(View.VISIBLE);
                }
                if (multiMediaMintslist.get(2).getMultimedia_file_type().equalsIgnoreCase("image")) {
                    collag_five_three_play.setVisibility(View.GONE);
                } else if (multiMediaMintslist.get(2).getMultimedia_file_type().equalsIgnoreCase("video")) {
                    collag_five_three_play.setVisibility(View.VISIBLE);
                }
                if (multiMediaMintslist.get(3).getMultimedia_file_type().equalsIgnoreCase("image")) {
                    collag_five_four_play.setVisibility(View.GONE);
                } else if (multiMediaMintslist.get(3).getMultimedia_file_type().equalsIgnoreCase("video")) {
                    collag_five_four_play.setVisibility(View.VISIBLE);
                }
                if (multiMediaMintslist.get(4).getMultimedia_file_type().equalsIgnoreCase("image")) {
                    collag_five_five_play.setVisibility(View.GONE);
                } else if (multiMediaMintslist.get(4).getMultimedia_file_type().equalsIgnoreCase("video")) {
                    collag_five_five_play.setVisibility(View.VISIBLE);
                }

                // Extra items are shown as a count on the last tile; for example seven items give
                // "+2".
                if (multiMediaMintslist.size() > 5) {
                    transparent_rela.setVisibility(View.VISIBLE);
                    // This local shadows the field of the same name, so the field keeps the value
                    // set when save is tapped.
                    int remaining_count = multiMediaMintslist.size() - 5;
                    remaining_imagecount.setText("+" + remaining_count);
                } else {
                    transparent_rela.setVisibility(View.GONE);
                }

                collag_five_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        movemultimediamintlist(0);
                    }
                });
                collag_five_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        movemultimediamintlist(1);
                    }
                });
                collag_five_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        movemultimediamintlist(2);
                    }
                });
                collag_five_four.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        movemultimediamintlist(3);
                    }
                });
                collag_five_five.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        movemultimediamintlist(4);
                    }
                });
            }
        } else if (!achievement_type.equalsIgnoreCase("")) {
            layoutMultiMediaMint.setVisibility(View.VISIBLE);
            if (achievement_type.equalsIgnoreCase("0")) {
                // image view
                feed_img.setVisibility(View.VISIBLE);
                layoutImageMint.setVisibility(View.VISIBLE);
                layoutVideoMint.setVisibility(View.GONE);
                layoutYoutubeMint.setVisibility(View.GONE);
                imagePlay.setVisibility(View.GONE);
                play_video_texture.setVisibility(View.GONE);
                imageVideoThumb.setVisibility(View.GONE);
                feed_image = in.getStringExtra("mint_img");
                ImageLoader.getInstance().displayImage(feed_image, feed_img, options);
            } else if (youtubeUrl.equalsIgnoreCase("")) {
                // this is for video
                layoutVideoMint.setVisibility(View.VISIBLE);
                layoutImageMint.setVisibility(View.GONE);
                layoutYoutubeMint.setVisibility(View.GONE);
                imagePlay.setVisibility(View.VISIBLE);
                imageVideoThumb.setVisibility(View.VISIBLE);
                play_video_texture.setVisibility(View.VISIBLE);
                feed_image = in.getStringExtra("mint_img");
                ImageLoader.getInstance().displayImage(feed_image, imageVideoThumb, options);

                // For a "live" mint the "AppConnection" URL wins; otherwise a media id without '|'
                // is used whole, and a pair such as "x|y" uses the second piece. If that piece is
                // empty videoPath stays null and nothing plays. Other mints use the "video_url"
                // extra.
                if (Mint_from != null && !Mint_from.equalsIgnoreCase("") && Mint_from.equalsIgnoreCase("live")) {
                    if (AppConnection != null && !AppConnection.isEmpty()) {
                        videoPath = AppConnection;
                    } else {
                        if (!image_video.contains("|")) {
                            String image_video_post = "https://videos.sample.example/" + image_video.trim() + ".mp4";
                            videoPath = image_video_post;
                        } else {
                            String[] piece = image_video.split("\\|");
                            if (piece.length > 1) {
                                if (!piece[1].equalsIgnoreCase("")) {
                                    String image_videoId1 = piece[1];
                                    String image_video_post = "https://videos.sample.example/" + image_videoId1 + ".mp4";
                                    videoPath = image_video_post;
                                }
                            }
                        }
                    }
                } else {
                    videoPath = video_url;
                }

                // Playback starts right away when a path was resolved; the prepared listener below
                // then mutes it and shows the controls.
                if (videoPath != null) {
                    play_video_texture.setVideoURI(Uri.parse(videoPath));
                    play_video_texture.start();
                }

                // The runnable reposts itself every 1000 ms only while the video is playing, so it
                // stops after a pause or completion; the elapsed label is refreshed on every run.
                onEverySecond = new Runnable() {
                    public void run() {
                        vcv_seekbar.setProgress(play_video_texture.getCurrentPosition());
                        if (play_video_texture.isPlaying()) {
                            vcv_seekbar.postDelayed(onEverySecond, 1000);
                        }
                        ComanMethods.updateCounter(play_video_texture.getCurrentPosition(), vcv_txt_elapsed);
                    }
                };

                vcv_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Only drags by the user seek; the runnable's own setProgress calls report
                        // fromUser as false, so they do not seek back into the video.
                        if (fromUser) {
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

                // The controls are wired only once the player is prepared because the mute toggles
                // need its MediaPlayer; the seek bar's maximum is the duration in milliseconds, so
                // progress and positions share one scale.
                play_video_texture.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(final MediaPlayer mediaPlayer) {
                        progressVideo.setVisibility(View.GONE);
                        // The video starts muted, which matches isMute starting as true.
                        mediaPlayer.setVolume(0, 0);
                        lineaVideoControlls.setVisibility(View.VISIBLE);
                        seekbar_lay.setVisibility(View.VISIBLE);
                        vcv_seekbar.setMax(play_video_texture.getDuration());
                        vcv_seekbar.postDelayed(onEverySecond, 1000);
                        ComanMethods.updateCounter(play_video_texture.getDuration(), vcv_txt_total);

                        imagePlayPause.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Toggles between resuming and pausing and swaps the button icon
                                // to show the next action.
                                if (isPause) {
                                    isPause = false;
                                    play_video_texture.start();
                                    imagePlayPause.setImageResource(R.drawable.playback_pause);
                                } else {
                                    isPause = true;
                                    play_video_texture.pause();
                                    imagePlayPause.setImageResource(R.drawable.playback_play);
                                }
                            }
                        });

                        imageMuteUnmute.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Flips between full volume (1, 1) and silence (0, 0) and swaps
                                // the icon; the state lives in the shared isMute field.
                                if (isMute) {
                                    imageMuteUnmute.setImageResource(R.drawable.mute_audio);
                                    isMute = false;
                                    mediaPlayer.setVolume(1, 1);
                                } else {
                                    isMute = true;
                                    imageMuteUnmute.setImageResource(R.drawable.unmute_audio);
                                    mediaPlayer.setVolume(0, 0);
                                }
                            }
                        });

                        // Tapping the video area runs the same mute toggle as the mute button.
                        videoClick.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    if (isMute) {
                                        imageMuteUnmute.setImageResource(R.drawable.mute_audio);
                                        isMute = false;
                                        mediaPlayer.setVolume(1, 1);
                                    } else {
                                        isMute = true;
                                        imageMuteUnmute.setImageResource(R.drawable.unmute_audio);
                                        mediaPlayer.setVolume(0, 0);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    }
                });

                // When playback ends the thumbnail and play button come back and the controls and
                // seek bar are hidden.
                play_video_texture.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        imagePlay.setVisibility(View.VISIBLE);
                        imageVideoThumb.setVisibility(View.VISIBLE);
                        lineaVideoControlls.setVisibility(View.GONE);
                        seekbar_lay.setVisibility(View.GONE);
                    }
                });

                // The play button reloads the URI and starts again, showing the spinner until the
                // prepared listener hides it.
                imagePlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        imagePlay.setVisibility(View.GONE);
                        imageVideoThumb.setVisibility(View.GONE);
                        progressVideo.setVisibility(View.VISIBLE);
                        if (videoPath != null) {
                            play_video_texture.setVideoURI(Uri.parse(videoPath));
                            play_video_texture.start();
                        }
                    }
                });

            } else if (!youtubeUrl.equalsIgnoreCase("")) {
                // youtube video
                layoutVideoMint.setVisibility(View.GONE);
                layoutImageMint.setVisibility(View.GONE);
                imagePlay.setVisibility(View.GONE);
                play_video_texture.setVisibility(View.GONE);
                imageVideoThumb.setVisibility(View.GONE);
                layoutYoutubeMint.setVisibility(View.VISIBLE);
                Initilize(youtubeUrl);
            }
        } else {
            // Plain text remint: every media preview is hidden.
            imagePlay.setVisibility(View.GONE);
            play_video_texture.setVisibility(View.GONE);
            imageVideoThumb.setVisibility(View.GONE);
            layoutYoutubeMint.setVisibility(View.GONE);
            layoutMultiMediaMint.setVisibility(View.GONE);
        }

        // Closing finishes the screen and clears the shared flag; unlike the back key it leaves
        // the shared draft values alone.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                MainActivity.ismintdetailopenfromhome = false;
            }
        });

        // Save flow: check the tag limit, disable the button against double taps, validate length,
        // then ask the server to check the tags. Every rejection dialog re-enables the button from
        // its OK handler.
        remint_it.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String st = remint_text.getText().toString();
                if (containShowrooms <= showtag_limit) {
                    remint_it.setEnabled(false);
                    // Splitting with limit -1 keeps trailing empty pieces, so the piece count
                    // minus one equals the number of matches; for example "hi *ab *cd" gives 3
                    // pieces and a count of 2.
                    containShowrooms = st.split("\\*+[a-zA-Z0-9]", -1).length - 1;
                    // Raw counts of '*', '@' and '#' anywhere in the text, used to decide whether
                    // a short text still has tags worth checking.
                    int showroomCount = StringUtils.countMatches("" + remint_text.getText().toString(), "*");
                    int user_count = StringUtils.countMatches("" + remint_text.getText().toString(), "@");
                    int hastags_count = StringUtils.countMatches("" + remint_text.getText().toString(), "#");
                    onlySelectedPrivateShowroom = ComanMethods.getfilerPrivateShowRooms(onlySelectedPrivateShowroom, remint_text);
                    // ccount is the typed count from CommanFun.getTypedCountTemp against 150, and
                    // remaining_count is 150 minus that value.
                    ccount = CommanFun.getTypedCountTemp(remint_text.getText().toString(), 150);
                    remaining_count = 150 - ccount;
                    int rem_length = remint_text.getText().toString().length();
                    // Blank or whitespace-only text shows the minimum-characters dialog without a
                    // server call.
                    if (remint_text.getText().toString().trim().isEmpty()) {
                        addThreeCharDailog.displayCharDialog();
                        addThreeCharDailog.btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                addThreeCharDailog.dissmisCharDialog();
                                remint_it.setEnabled(true);
                            }
                        });
                    } else if (rem_length >= 3) {
                        if (remaining_count <= 150) {
                            if (remaining_count < 3) {
                                addThreeCharDailog.setText("Please enter minimum 3 character");
                                addThreeCharDailog.btn_ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        addThreeCharDailog.dissmisCharDialog();
                                        remint_it.setEnabled(true);
                                    }
                                });
                                if ((showroomCount > 0 || user_count > 0 || hastags_count > 0)) {
                                    callApiFORCheckShowRoom(remint_text.getText().toString());
                                } else {
                                    addThreeCharDailog.displayCharDialog();
                                }
                            } else {
                                callApiFORCheckShowRoom(remint_text.getText().toString());
                            }
                        } else {
                            addThreeCharDailog.setText("Characters are more then 150!");
                            addThreeCharDailog.displayCharDialog();
                            addThreeCharDailog.btn_ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    addThreeCharDailog.dissmisCharDialog();
                                    remint_it.setEnabled(true);
                                }
                            });
                        }
                    } else {
                        // Texts shorter than three characters get the minimum-characters dialog.
                        addThreeCharDailog.setText("Please enter minimum 3 character");
                        addThreeCharDailog.displayCharDialog();
                        addThreeCharDailog.btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                addThreeCharDailog.dissmisCharDialog();
                                remint_it.setEnabled(true);
                            }
                        });
                    }
                } else {
                    fiveShowroomAlert.show();
                }
            }
        });

        // Handles live editing: tag coloring and suggestions, the showroom tag cap, doubled
        // spaces, backspace recoloring and the character counter.
        remint_text.addTextChangedListener(new TextWatcher() {
            // Per-watcher cursor position and index of the last space before the cursor,
            // recomputed at the start of every afterTextChanged.
            int cusrsorPos, posOflastSpace;

            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                startPos = i;
                beforTextChange = charSequence.length();
            }

            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                startPos = i;
                // Any edit re-enables the save button, so a failed save can be retried after
                // changing the text.
                remint_it.setEnabled(true);
                afterTextChange = charSequence.length();
            }

            public void afterTextChanged(final Editable editable) {

                // get cursor position here and then remove Keyboard

                cusrsorPos = remint_text.getSelectionStart();
                // With no selection the cursor is treated as the last character. For "hi @jo" with
                // the cursor at 6, the text before it is "hi @jo", the last space is at 2, and the
                // trimmed word is "@jo".
                if (cusrsorPos == -1) {
                    cusrsorPos = remint_text.getText().toString().length() - 1;
                }
                String textFromCursor = remint_text.getText().toString().substring(0,
                        cusrsorPos);
                int lastSpaceIndex = textFromCursor.lastIndexOf(" ");
                posOflastSpace = lastSpaceIndex;

                // With no space before the cursor the word starts at the beginning of the text.
                if (posOflastSpace == -1) {
                    posOflastSpace = 0;
                }
                lastcursorSubString = textFromCursor.substring(posOflastSpace, cusrsorPos);
                lastcursorSubString = lastcursorSubString.trim();

                count = CommanFun.getTypedCountTemp(remint_text.getText().toString(), 150);
                // Tag handling runs only when the text has a non-whitespace character.
                if (editable != null & editable.toString().trim().isEmpty() == false) {
                    containShowrooms = editable.toString()
                            .split("\\*+[a-zA-Z0-9]", -1).length - 1;
                    // At or above the limit, a '*' just typed before the cursor is deleted and the
                    // limit dialog is shown; dismissing first keeps a second show from stacking on
                    // an open dialog.
                    if (containShowrooms >= showtag_limit) {
                        if (remint_text.getText().length() > 1) {
                            int cursorPosition = remint_text.getSelectionEnd();
                            if (cursorPosition > 0) {
                                if (remint_text.getText().charAt(cursorPosition - 1) == '*') {
                                    remint_text.getText().delete(cursorPosition - 1, cursorPosition);
                                    if (fiveShowroomAlert.isShowing()) {
                                        fiveShowroomAlert.dismiss();
                                    }
                                    fiveShowroomAlert.show();
                                }
                            }
                        }
                    }

                    if (afterTextChange > beforTextChange) {
                        if (lastcursorSubString != null && textFromCursor.length() > 0) {
                            // Typing a space after a sole first word leaves an empty word; for
                            // "*ab " the split gives ["*ab"], so the word becomes "*ab", the
                            // cursor index 3 and the space index -1, letting that first tag be
                            // colored and searched.
                            if (lastcursorSubString.equalsIgnoreCase("")) {
                                if (textFromCursor.charAt(0) == '@' || textFromCursor.charAt(0) == '*' || textFromCursor.charAt(0) == '#') {
                                    String[] temp = textFromCursor.split(" ");
                                    if (temp.length <= 1 && temp.length > 0) {
                                        posOflastSpace = -1;
                                        lastcursorSubString = temp[0];
                                        cusrsorPos = lastcursorSubString.length();
                                    }
                                }
                            }

                            // A tag word needs a second character that passes
                            // AppCommon.containsSpecialCharacter. @ and # words get black_bold and
                            // * words orange, all bold, from just after the space to the cursor;
                            // when there is no space the span starts at 1, so the prefix character
                            // is colored by the block further down.
                            if (lastcursorSubString.length() > 1 && AppCommon.containsSpecialCharacter("" + lastcursorSubString.charAt(1))
                                    && (lastcursorSubString.charAt(0) == '@' || lastcursorSubString.charAt(0) == '*' || lastcursorSubString.charAt(0) == '#')) {
                                if (lastcursorSubString.charAt(0) == '@') {
                                    editable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_bold)), posOflastSpace + 1, cusrsorPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else if (lastcursorSubString.charAt(0) == '#') {
                                    editable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_bold)), posOflastSpace + 1, cusrsorPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else {
                                    editable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)), posOflastSpace + 1, cusrsorPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                editable.setSpan(new StyleSpan(Typeface.BOLD), posOflastSpace + 1, cusrsorPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // Starts a suggestion search for the word, then prunes mentions
                                // that are no longer in the text; the JSON returned by
                                // getAtJsonFormat is not used here.
                                setFilter(lastcursorSubString);
                                getAtJsonFormat();

                            } else {
                                // For a non-tag word the drop-down is closed, and a '*' word
                                // triggers a toast when a private showroom is already in the text.
                                remint_text.dismissDropDown();
                                if (lastcursorSubString.length() > 0) {
                                    if (lastcursorSubString.charAt(0) == '*') {
                                        if (isContainPrivateShowRoom()) {
                                            showToast("You have already chosen a private showroom");
                                        }
                                    }
                                }
                            }
                        }
                        // Colors the prefix character at index 0 when the first word of the text
                        // is a tag, covering the character the span above skips.
                        if ((editable != null & editable.length() > 0)
                                && lastcursorSubString.length() > 1 && editable.length() >= 2
                                && lastSpaceIndex == -1
                                && (editable.charAt(0) == '*' || editable.charAt(0) == '@' || editable.charAt(0) == '#')
                                && AppCommon.containsSpecialCharacter("" + lastcursorSubString.charAt(1))
                                ) {
                            try {
                                if (editable.charAt(0) == '*') {
                                    editable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else {
                                    editable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_bold)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                editable.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // remove a doubled space before the cursor
                    try {
                        AppCommon.containsSpecialCharacter(remint_text.getText().toString().substring(cusrsorPos - 1, cusrsorPos));
                        if (remint_text.getText().toString().length() >= 1) {
                            String str2 = remint_text.getText().toString().substring(cusrsorPos - 2, cusrsorPos);
                            if (str2.equalsIgnoreCase("  ")) {
                                remint_text.getText().delete(cusrsorPos - 1, cusrsorPos);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String[] output = remint_text.getText().toString().split(" ");
                    isApiFlag = false;

                    final String lastWord = output[output.length - 1];
                    final String[] splitData = editable.toString().split("\\s+");
                    // The key listener is replaced on every change so it sees the latest words. On
                    // backspace after a '*' word it rebuilds the text as HTML with parts1 words
                    // recolored and restores the cursor; returning false lets the delete itself go
                    // through.
                    remint_text.setOnKeyListener(new View.OnKeyListener() {
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                                if (keyCode == KeyEvent.KEYCODE_DEL) {
                                    //this is for backspace
                                    try {
                                        if (splitData.length > 0) {
                                            if (splitData[splitData.length - 1].charAt(0) == '*') {
                                                if (splitData[splitData.length - 1].charAt(splitData[splitData.length - 1].length() - 1) != ' ') {
                                                    int start = remint_text.getSelectionStart();
                                                    String word;
                                                    // The word under the cursor runs from just after the
                                                    // previous space to the next space or the end; for
                                                    // "a *bc" with the cursor at 5 that is "*bc".
                                                    int beforeIndex = remint_text.getText().toString().lastIndexOf(" ", start - 1);
                                                    int nextIndex = remint_text.getText().toString().indexOf(" ", beforeIndex + 1);
                                                    word = remint_text.getText().toString().substring(beforeIndex + 1, nextIndex == -1 ? remint_text.getText().toString().length() : nextIndex);
                                                    String mTxt = remint_text.getText().toString();
                                                    int cur_pos = 0;

                                                    for (int k = 0; k < parts1.size(); k++) {
                                                        if (word.equals(parts1.get(k))) {
                                                            cur_pos = remint_text.getSelectionStart();
                                                            mTxt = mTxt.replace(word, "<font color='" + "#" + "000000'>" + word + "</font>" + " ");
                                                        } else if (!word.equals(parts1.get(k))) {
                                                            cur_pos = remint_text.getSelectionStart();
                                                            String str_tag = parts1.get(k);
                                                            mTxt = mTxt.replace(parts1.get(k), "<font color='" + "#" + "e16a2c'>" + str_tag + "</font>" + " ");
                                                        }

                                                        remint_text.setText(Html.fromHtml(mTxt));
                                                        // If only a lone "*" was left at position 1, the
                                                        // cursor moves to the start.
                                                        if (cur_pos == 1 && word.equals("*")) {
                                                            remint_text.setSelection(0);
                                                            word = " ";
                                                        } else {
                                                            remint_text.setSelection(cur_pos);
                                                        }

                                                    }
                                                }
                                            }
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            return false;
                        }
                    });
                }

                // This local count is separate from the field. When it is negative the label shows
                // 0 and the last character is removed unless CommanFun.getLastWord reports true;
                // otherwise the label is 150 minus the raw length, for example 140 characters give
                // "10".
                int count = CommanFun.getTypedCount(editable.toString(), 150);
                boolean str = CommanFun.getLastWord(editable.toString());
                if (count < 0) {
                    text_remint_count.setText("0");
                    if (!str) {
                        remint_text.getText().delete(remint_text.getText().length() - 1, remint_text.getText().length());
                    }
                } else {
                    int length = editable.toString().length();
                    int count_new = 150 - length;
                    text_remint_count.setText("" + count_new);
                }
            }
        });

        // Confirming the feature dialog disables its yes button so the PUT is sent once, then
        // saves the current text.
        addMintFeatrueCheckDailog.button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addMintFeatrueCheckDailog.button_yes.setEnabled(false);
                remint_txt = remint_text.getText().toString();
                remintMethod(feed_id, remint_txt);
            }
        });

        // Declining re-enables the save button so the user can edit and try again.
        addMintFeatrueCheckDailog.button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remint_it.setEnabled(true);
                addMintFeatrueCheckDailog.dismissDialog();
            }
        });

        relativeTagShowroom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before opening the tag screen a trailing space is added if missing; empty text
                // makes charAt throw and the catch skips the append. The text passed on is the
                // value captured before that append.
                final String st = remint_text.getText().toString();

                try {
                    Character character;
                    int length = st.length();
                    character = st.charAt(length - 1);
                    if (length > 0 && character != ' ') {
                        remint_text.append(" ");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ComanMethods.gotoTagAShowroom(EditRemint.this, st, "editremint", showtag_limit);
            }
        });

        // Opens the selected-image list from the first image, passing the "imageList" extra
        // unchanged.
        imageMultiImageMint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               Intent intent= new Intent(EditRemint.this, AddMintSelectedImageList.class);
                intent.putExtra("from","viewMint");
                intent.putExtra("childpos",0);
                intent.putParcelableArrayListExtra("imageList", imageList);
                startActivity(intent);
            }
        });
    }



    /**
     * Asks for the keyboard with SHOW_IMPLICIT; failures are only logged.
     */
    private void showKeyboard(View view) {
        try {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the progress overlay and posts the user id and full text for a tag check; "from_live"
     * is "no" when HttpUrls.API_TYPE is "QA" and "yes" otherwise. The reply reaches response()
     * under CHECK_TAG.
     */
    private void callApiFORCheckShowRoom(String text) {
        layoutProgress.setVisibility(View.VISIBLE);
        Map<String, String> param = new HashMap<String, String>();
        param.put("user_id", prefs1.getString("user_id", ""));
        param.put("achievement_text", text);
        if(HttpUrls.API_TYPE.equalsIgnoreCase("QA")) {
            param.put("from_live", "no");
        }else{
            param.put("from_live", "yes");
        }
        String url = "https://api.sample.example/auth/check-tags?service_type=mint";
        requestHandler.postRequestWithHeader(url, param, CHECK_TAG, this,
                responseHandler, 1);
    }

    /**
     * Splits on single spaces and routes each word. For "hello *art foo*bar" the text part becomes
     * "hello foo " and textContainOnlyShowrooms becomes "*art *bar "; a word like "a*b*c" keeps
     * "a" and "*b" only, and every kept word gets a trailing space.
     */
    private String filterMintTextasperEditMintWithPrivateShowroom(String resultText) {
        StringBuffer sb_ShowRoomText = new StringBuffer();
        StringBuffer sb_text = new StringBuffer();
        String str = resultText;
        String[] splitedText = str.split(" ");
        for (int i = 0; i < splitedText.length; i++) {

            if (splitedText[i].length() > 0 && splitedText[i].charAt(0) == '*') {
                sb_ShowRoomText.append(splitedText[i] + " ");
            }else if(splitedText[i].length() > 0 &&splitedText[i].contains("*")){
                String [] temp=splitedText[i].split("\\*");
                if(temp[0].length()>0){
                    sb_text.append(temp[0] + " ");
                }
                if(temp.length>1) {
                    if (temp[1].length()>0) {
                        sb_ShowRoomText.append("*"+temp[1] + " ");
                    }
                }
            } else {
                sb_text.append(splitedText[i] + " ");
            }
        }
        textContainOnlyShowrooms = sb_ShowRoomText.toString();

        return sb_text.toString();
    }

    /**
     * Rejects an insertion whose source appears in blockCharacterSet, so typing a single '*'
     * inserts nothing; returning null keeps the insertion as typed.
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
     * Read by the filter only when it runs, after construction has set it.
     */
    private String blockCharacterSet = "*";
    /**
     * Starts true to match the zero volume the prepared listener sets.
     */
    boolean isMute = true;

    private void showToast(String value) {
        Toast.makeText(getApplicationContext(), value, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a new progress ring per view because one ring is injected into one view.
     */
    private void injectProgress(CircleProgress.Builder builder, SimpleDraweeView view) {
        CircleProgress progress = builder.build();
        progress.setTextShow(false);
        progress.injectFresco(view);
    }

    /**
     * A plain substring test of the text against selectedPrivateShowroom.
     */
    public boolean isContainPrivateShowRoom() {
        if (selectedPrivateShowroom.length() > 0 && remint_text.getText().toString().contains(selectedPrivateShowroom)) {
            return true;
        }
        return false;
    }

    /**
     * Needs a prefix character and at least one more; the old adapter and drop-down are cleared
     * first so stale suggestions do not show while the new request runs.
     */
    public void setFilter(String lastcursorSubString) {
        if (lastcursorSubString.charAt(0) == '@' || lastcursorSubString.charAt(0) == '*' || lastcursorSubString.charAt(0) == '#') {
            if (lastcursorSubString.length() >= 2) {
                remint_text.setAdapter(null);
                remint_text.dismissDropDown();
                getSusggetion(this, "" + lastcursorSubString);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Without an access token the user is sent to the login screen in a cleared task and this
        // screen finishes.
        if (AppCommon.getAccessToken(EditRemint.this).trim().isEmpty()) {
            Intent i = new Intent(this, Global_Discover_Login.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
            MainActivity.ismintdetailopenfromhome=false;
        }
    }

    /**
     * Each call uses the activity's RequestQueue. Only page 1 of results is requested, and the access
     * token goes in the "token" header.
     */
    private void getSusggetion(EditRemint fragment, final String search_key) {
        // search_key has at least two characters here, since setFilter checks that before calling.
        String url = "";
        RequestQueue queue = this.queue;
        // The search text is the token minus its prefix character, URL-encoded and appended to
        // the URL; for example, "@jo" searches "jo". A prefix other than '*', '@' or '#' leaves
        // the URL empty.
        final String addr = Uri.encode(search_key.substring(1, search_key.length()));

        if (search_key.charAt(0) == '*') {
            url = "https://api.sample.example/auth/search-showrooms?service_type=microservice&search_text="
                    + addr + "&page_number=1";
        }

        if (search_key.charAt(0) == '@') {
            url = "https://api.sample.example/auth/search-users?service_type=microservice&search_text="
                    + addr + "&page_number=1";

        }

        if (search_key.charAt(0) == '#') {
            url = "https://api.sample.example/auth/search-hashtags?service_type=microservice&search_text="
                    + addr + "&page_number=1";
        }

        // Request a string response from the provided URL.
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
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
                String access_token = AppCommon.getAccessToken(EditRemint.this);
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                headers.put("token", access_token);
                return headers;
            }
        };
        queue.add(request);
        // The policy reports a 20000 ms timeout, and retry() rethrows the error, so a failed
        // request is not retried.
        request.setRetryPolicy(new RetryPolicy() {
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

    /**
     * Hands the video id to NextFrag under "VIDEO_ID" and swaps it into the youtube_fragment2
     * container with slide animations, adding the transaction to the back stack as "cat1".
     */
    private void Initilize(String video_Id) {
        Resources resources = getResources();
        Bundle bundle = new Bundle();
        bundle.putString("VIDEO_ID", video_Id);
        Fragment fragment = NextFrag.newInstance(resources, getApplicationContext());
        fragment.setArguments(bundle);
        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_left,
                            R.anim.slide_out_right)
                    .replace(R.id.youtube_fragment2, fragment)
                    .addToBackStack("cat1")
                    .commit();
        }
    }

    /**
     * True when some '*' word in the text matches data ignoring case, with the '*' left out; it
     * checks only while the suggestion list is non-empty, and a thrown exception is logged and
     * gives false.
     */
    public boolean isTextDataContain(String data) {
        String[] like_list = null;
        like_list = remint_text.getText().toString().split("\\s+");
        try {
            if (list.size() > 0) {
                for (String str : like_list) {
                    if (str.charAt(0) == '*') {
                        if (data.compareToIgnoreCase(str.substring(1, str.length())) == 0) {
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

    private void getListData(String response, String search_key) {
        try {
            // Hashtag replies fill the drop-down only when "hashtag_list" is present; picking an
            // item just refocuses the text box.
            if (search_key.charAt(0) == '#') {
                JSONObject object = new JSONObject(response);
                if (object.has("hashtag_list") == true) {
                    JSONArray jsonArray = object.getJSONArray("hashtag_list");
                    final ShowRoomBean[] showRoomsList = new ShowRoomBean[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        ShowRoomBean showRoomBean = new ShowRoomBean();
                        showRoomBean.setAvatar("");
                        showRoomBean.setShowRoomId("" + jsonObject.getString("id"));
                        showRoomBean.setPrivateMode_Status("");
                        showRoomBean.setShowRoomName("" + AppCommon.replaceTexts(jsonObject.getString("name")));
                        showRoomBean.setIsMemberStatus("");
                        showRoomBean.setSessionType("");
                        showRoomsList[i] = showRoomBean;
                    }
                    final HashSuggestAdapter adapter = new HashSuggestAdapter(EditRemint.this, R.layout.list_item_cell, showRoomsList);
                    search_status_flag = false;
                    remint_text.setTokenizer(new SpaceTokenizer());
                    remint_text.setAdapter(adapter);
                    remint_text.showDropDown();
                    adapter.notifyDataSetChanged();
                    remint_text.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            remint_text.requestFocus();
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            } else if (search_key.charAt(0) == '@') {
                // User replies must carry "users_list"; names join FirstName and LastName without
                // a space, which matches getAtJsonFormat comparing names with spaces removed.
                // Picking a user records the mention.
                JSONObject object = new JSONObject(response);
                JSONArray jsonArray = object.getJSONArray("users_list");
                final ShowRoomBean[] showRoomsList = new ShowRoomBean[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    ShowRoomBean showRoomBean = new ShowRoomBean();
                    showRoomBean.setAvatar("" + jsonObject.getString("image_url"));
                    showRoomBean.setShowRoomId("" + jsonObject.getString("ID"));
                    showRoomBean.setPrivateMode_Status("");
                    showRoomBean.setShowRoomName("" + AppCommon.replaceTexts(jsonObject.getString("FirstName") + jsonObject.getString("LastName")));
                    showRoomBean.setIsMemberStatus("");
                    showRoomBean.setSessionType("");
                    showRoomsList[i] = showRoomBean;
                }
                final UserSuggestAdapter adapter = new UserSuggestAdapter(EditRemint.this, R.layout.list_item_cell, showRoomsList);
                search_status_flag = false;
                remint_text.setTokenizer(new SpaceTokenizer());
                remint_text.setAdapter(adapter);
                remint_text.showDropDown();
                adapter.notifyDataSetChanged();
                remint_text.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        atMentionsArrayList.add(new AtMentions(showRoomsList[i].showRoomId,
                                showRoomsList[i].showRoomName, showRoomsList[i].avatar));
                        remint_text.requestFocus();
                        adapter.notifyDataSetChanged();
                    }
                });
            } else {
                JSONObject object = null;
                try {
                    object = new JSONObject(response);
                    // Showroom replies are used only when "StatusMsg" is exactly "Suggestion
                    // Listed successfully"; showrooms already tagged in the text are left out of
                    // the drop-down.
                    if (object.getString("StatusMsg").compareToIgnoreCase("Suggestion Listed successfully") == 0) {
                        JSONArray jsonArray = object.getJSONArray("showroom_list");

                        List<ShowRoomBean> showRoomList = new ArrayList<ShowRoomBean>();

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            ShowRoomBean showRoomBean = new ShowRoomBean();
                            showRoomBean.setAvatar("" + jsonObject.getString("showroom_img_small"));
                            showRoomBean.setShowRoomId("" + jsonObject.getString("showroom_id"));
                            showRoomBean.setPrivateMode_Status("" + jsonObject.getString("privacy_settings"));
                            showRoomBean.setShowRoomName("" + AppCommon.replaceTexts(jsonObject.getString("showroom_tag")));
                            showRoomBean.setIsMemberStatus("" + jsonObject.getString("is_member"));
                            showRoomBean.setSessionType("" + jsonObject.getString("privacy_type"));

                            if (list.size() > 0) {
                                if (isTextDataContain(showRoomBean.getShowRoomName()) == false) {
                                    showRoomList.add(showRoomBean);
                                }
                            } else {
                                showRoomList.add(showRoomBean);
                            }

                            if (list.size() > 0) {
                                if (list.contains(showRoomBean) == false) {
                                    list.add(showRoomBean);
                                }
                            } else {
                                list.add(showRoomBean);
                            }
                        }
                        final ShowRoomBean[] showRoomsList1 = showRoomList.toArray(new ShowRoomBean[showRoomList.size()]);
                        // Rebuilding the list through a HashSet drops duplicates according to
                        // ShowRoomBean's equals and hashCode, and the list order can change.
                        HashSet<ShowRoomBean> hashSet = new HashSet<ShowRoomBean>();
                        hashSet.addAll(list);
                        list.clear();
                        list.addAll(hashSet);

                        final ShowroomSuggestAdapter adapter = new ShowroomSuggestAdapter(EditRemint.this, R.layout.list_item_cell, showRoomsList1);
                        search_status_flag = false;
                        remint_text.setTokenizer(new SpaceTokenizer());
                        remint_text.setAdapter(adapter);
                        remint_text.showDropDown();
                        adapter.notifyDataSetChanged();
                        remint_text.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // Picking a showroom whose privacy setting is "on" records it as a
                                // selected private showroom.
                                if(showRoomsList1[i].getPrivateMode_Status().equalsIgnoreCase("on")) {
                                    onlySelectedPrivateShowroom.add("*" + showRoomsList1[i].getShowRoomName());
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
            // Reached after any branch that did not throw at the outer level.
            isApiFlag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the edit as a PUT. The text is escaped with StringEscapeUtils.escapeJava, so a newline
     * travels as a backslash and "n"; mentions are added only when the list is not "[]". The
     * second getAtJsonFormat call returns the same array because the first has already pruned the
     * list.
     */
    public void remintMethod(final String feed_id, String remint_txt) {
        this.remint_txt = remint_txt;
        layoutProgress.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<String, String>();
        String out = StringEscapeUtils.escapeJava(remint_txt);
        params.put("mint_text", out);
        params.put("remint_id", feed_id);
        if (!getAtJsonFormat().equalsIgnoreCase("[]")) {
            params.put("at_feature_mentioned_users", getAtJsonFormat());
        }
        if(HttpUrls.API_TYPE.equalsIgnoreCase("QA")) {
            params.put("from_live", "no");
        }else{
            params.put("from_live", "yes");
        }

        String url = "https://api.sample.example/auth/remint?service_type=mint";
        requestHandler.putRequestWithHeader(url, params, REMINT_TAG, this,
                responseHandler, 1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen, clears the shared flag and resets the shared draft, location
        // and category values; returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            MainActivity.ismintdetailopenfromhome = false;
            SharedPreferencesData.setWriteSomething(this, "");
            SharedPreferencesData.setlocation(this, "Choose a Location");
            SharedPreferencesData.setCategory(this, "Choose Category");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public String getAtJsonFormat() {
        JSONArray jsonArray = new JSONArray();
        String remintTxt = remint_text.getText().toString().trim();
        String[] splitArry = remintTxt.split("\\s+");
        ArrayList<Integer> removeIndexlist = new ArrayList<>();
        for (int i = 0; i < atMentionsArrayList.size(); i++) {
            boolean isValid = false;
            for (String item : splitArry) {
                Log.e("At-Item", ">>>>" + item);
                if (item.charAt(0) == '@') {
                    if (atMentionsArrayList.get(i).getName().replace(" ", "")
                            .equalsIgnoreCase(item.replace("@", ""))) {
                        isValid = true;
                    }
                }
            }
            if (!isValid) {
                removeIndexlist.add(i);
            }
        }

        // Indexes were collected in ascending order, so removing from the end keeps the earlier
        // ones valid; the Integer is turned back into an int so the index form of remove() is
        // called.
        if (!removeIndexlist.isEmpty()) {
            // remove from the highest index down so earlier removals do not shift later ones
            for (int i = removeIndexlist.size() - 1; i >= 0; i--) {
                atMentionsArrayList.remove(Integer.parseInt(removeIndexlist.get(i).toString()));
            }
        }

        for (int i = 0; i < atMentionsArrayList.size(); i++) {
            try {

                JSONObject obj = new JSONObject();
                obj.put("id", atMentionsArrayList.get(i).getUserId());
                obj.put("name", atMentionsArrayList.get(i).getName());
                jsonArray.put(obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray.toString();
    }

    @Override
    public void response(String response, String tag, int status_code) {
        // Every remint reply hides the progress overlay and re-enables the save button, whether or
        // not the server accepted it.
        if (REMINT_TAG.equalsIgnoreCase(tag)) {
            try {
                layoutProgress.setVisibility(View.GONE);
                String result = new String(response);
                remint_it.setEnabled(true);
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getString("Status").equalsIgnoreCase("Success")) {
                        ArrayList<RemintInformation> userlists = new ArrayList<>();
                        // Mentioned users from the reply become RemintInformation entries, name
                        // first then id; an entry that fails to parse is skipped.
                        String arrayjson = object.getString("at_mentioned_users");

                        try {
                            if (!arrayjson.equalsIgnoreCase("[]")) {
                                JSONArray jarray = object.getJSONArray("at_mentioned_users");
                                for (int i = 0; i < jarray.length(); i++) {
                                    try {

                                        if (jarray.getJSONObject(i) != null) {
                                            String userid = jarray.getJSONObject(i).getString("id");
                                            String username = jarray.getJSONObject(i).getString("name");
                                            RemintInformation currentobj = new RemintInformation(username, userid);
                                            userlists.add(currentobj);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The results go into static ComanMethods fields, including the list
                        // position, so the screen underneath can update that item after this one
                        // finishes.
                        ComanMethods.afterRemint(feed_id, EditRemint.this, selectedShowroom, "Edit_Remint");
                        if(pagecomingfrom.equalsIgnoreCase("HOME")) {
                            ComanMethods.isfromeditremmintminthome = true;
                        }else {
                            ComanMethods.isfromeditremmintmintnothome = true;
                        }
                        ComanMethods.remint_txt = remint_txt;
                        ComanMethods.remint_position = position;
                        ComanMethods.remint_feed_id = feed_id;
                        ComanMethods.remint_user_infos = userlists;
                        finish();
                        MainActivity.ismintdetailopenfromhome = false;
                    } else {
                        // A rejected save shows the server's "StatusMsg" as a toast and stays on
                        // the screen.
                        String msg = object.getString("StatusMsg");
                        CommanFun.mintshowToast(EditRemint.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (CHECK_TAG.equalsIgnoreCase(tag)) {
            layoutProgress.setVisibility(View.GONE);
            try {
                JSONObject jsonObject = new JSONObject(response);
                String msg = jsonObject.getString("StatusMsg");
                // "Valid Tags" and "Not able to tag public showroom" both continue to
                // CheckValidTags; a private showroom refusal shows an alert and re-enables save.
                if (msg.equalsIgnoreCase("Valid Tags")) {
                    CheckValidTags();
                } else if (msg.equalsIgnoreCase("Not able to tag private showroom")) {
                    remint_it.setEnabled(true);
                    ComanMethods.Alert_Tag_popup(EditRemint.this,"Private showtag not allowed for this Remint");
                } else if (msg.equalsIgnoreCase("Not able to tag public showroom")) {
                    CheckValidTags();
                } else {
                    // Any other message lists the unknown tags from "features", joined as "*a,*b",
                    // in the feature dialog.
                    JSONArray jar = jsonObject.getJSONArray("features");
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < jar.length(); i++) {
                        String name = jar.getJSONObject(i).getString("name");
                        buffer.append("*" + name);
                        if (i < jar.length() - 1) {
                            buffer.append(",");
                        }
                    }
                    addMintFeatrueCheckDailog.dismissDialog();
                    addMintFeatrueCheckDailog.displayMsg("Below showroom\nor user does not exist.", buffer.toString());
                }
            } catch (JSONException e) {
                // A reply that is not valid JSON re-enables save and asks the user to retry.
                e.printStackTrace();
                remint_it.setEnabled(true);
                showToast("Unable to check tags, please try again");
            }
        } else if (tag.equalsIgnoreCase("ShowroomHeader")) {
            try {
                JSONObject object = new JSONObject(response);
                if (object.getString("Status").equalsIgnoreCase("Success")) {
                    String privacy_settings = object.getString("privacy_settings");
                    String show_option = object.getString("show_option");
                    String is_collaborator = object.getString("is_collaborator");
                    String privacy_type = object.getString("privacy_type");
                    object.getString("user_can_access");
                    String is_user_joined = object.getString("is_user_joined");

                    // Posting is allowed for the owner, for a collaborator unless the privacy type
                    // is "owner_only", and for a joined member when the type is "memb_only" or
                    // "anyone".
                    if (show_option.equalsIgnoreCase("owner")) {
                        remintMethod(feed_id, remint_text.getText().toString());
                    } else if (is_collaborator.equalsIgnoreCase("YES") && !privacy_type.equalsIgnoreCase("owner_only")) {
                        remintMethod(feed_id, remint_text.getText().toString());
                    } else if (is_user_joined.equalsIgnoreCase("YES") && (privacy_type.equalsIgnoreCase("memb_only") || privacy_type.equalsIgnoreCase("anyone"))) {
                        remintMethod(feed_id, remint_text.getText().toString());
                    } else {
                        layoutProgress.setVisibility(View.GONE);
                        String msg = "";
                        // Otherwise the message depends on the privacy type and the dialog title
                        // on whether the showroom is private.
                        if (privacy_type.equalsIgnoreCase("noone") || privacy_type.equalsIgnoreCase("owner_only")) {
                            msg = "Only owner can post in this showroom";
                        } else if (privacy_type.equalsIgnoreCase("owner_and_collab")) {
                            msg = "Only owners and collaborators can post in this showroom";
                        } else if (privacy_type.equalsIgnoreCase("memb_only") || privacy_type.equalsIgnoreCase("anyone")) {
                            msg = "Only members can post in this showroom";
                        }

                        addMintFeatrueCheckDailog.button_yes.setEnabled(true);
                        addMintFeatrueCheckDailog.dismissDialog();
                        if (privacy_settings.equalsIgnoreCase("on")) {
                            addMintFeatrueCheckDailog.displayMsg("Private ShowTag", msg);
                        } else {
                            addMintFeatrueCheckDailog.displayMsg("Public ShowTag", msg);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1001 returns the chosen tags in "data". A missing result Intent throws
        // inside the try and is only logged.
        if (requestCode == 1001) {
            try {
                String msg = data.getStringExtra("MESSAGE");
                if (msg.equalsIgnoreCase("Success")) {
                    String tag_key = remint_text.getText().toString();
                    String tag_name = data.getStringExtra("data");
                    String[] results1 = ComanMethods.getTags(tag_key);
                    String[] results2 = tag_name.split(" ");
                    if (results1.length > 0) {
                        // Tags in the text that are not in the returned list are removed through
                        // ComanMethods.getTagSkeepedStr, one at a time.
                        for (int i = 0; i < results1.length; i++) {
                            String str1 = results1[i].trim();
                            boolean flag = false;
                            for (int k = 0; k < results2.length; k++) {
                                String str2 = results2[k].trim();
                                if (str1.equalsIgnoreCase(str2)) {
                                    flag = true;
                                }
                            }
                            if (flag == false) {
                                String temp_keyText = remint_text.getText().toString();
                                String newText = ComanMethods.getTagSkeepedStr(temp_keyText, str1);
                                remint_text.setText(newText);
                            }
                        }
                    }

                    // get new tag names using the inverse intersection
                    remint_text.getText().toString().trim();
                    // The tags ComanMethods.geInverInterSection yields from the returned and
                    // current tags are appended with a space each, unless they were already in the
                    // text before the removals.
                    String[] results3 = ComanMethods.getTags(remint_text.getText().toString());
                    String[] results4;
                    results4 = ComanMethods.geInverInterSection(results2, results3);
                    for (int i = 0; i < results4.length; i++) {
                        String str1 = results4[i].trim();
                        if (results3.length > 0) {
                            boolean flag1 = false;
                            for (int k = 0; k < results1.length; k++) {
                                String str2 = results1[k].trim();
                                if (str1.equalsIgnoreCase(str2)) {
                                    flag1 = true;
                                }
                            }
                            if (flag1 == false) {
                                remint_text.append(str1);
                                remint_text.append(" ");
                            }
                        } else {
                            remint_text.append(results4[i]);
                            remint_text.append(" ");
                        }
                    }
                    try {
                        remint_text.requestFocus();
                        myUtils.setTextColorNoReDirection(this, remint_text, false);
                        remint_text.setSelection(remint_text.getText().length());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    remint_text.requestFocus();
                    remint_text.setFocusable(true);
                    remint_text.setEnabled(true);
                }
                try {
                    // Ends the text with a space so the next typed word starts a new token.
                    int length = remint_text.getText().length();
                    if (length > 0) {
                        if(remint_text.getText().toString().charAt(length-1) != ' ')
                        remint_text.append(" ");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens CollageMediaList at the tapped index with the mint id and the full collage list.
     */
    private void movemultimediamintlist(int postion) {
        Intent intent = new Intent(EditRemint.this, CollageMediaList.class);
        intent.putExtra("from", "viewMint");
        intent.putExtra("childpos", postion);
        intent.putExtra("mintid", feed_id);
        intent.putParcelableArrayListExtra("imageList", multiMediaMintslist);
        startActivity(intent);
    }

    /**
     * Only the last '*' word is checked: for "*a hi *b" the lookup uses "b". Without a showroom
     * tag the remint is sent at once; otherwise the lookup reply arrives in response() as
     * "ShowroomHeader".
     */
    private void CheckValidTags() {
        String str = remint_text.getText().toString();
        String[] hashTags = str.split(" ");
        String showroomTag = "";
        for (int i = 0; i < hashTags.length; i++) {
            if (!hashTags[i].isEmpty()) {
                if (hashTags[i].charAt(0) == '*') {
                    showroomTag = hashTags[i];
                }
            }
        }

        if (!showroomTag.isEmpty()) {
            layoutProgress.setVisibility(View.VISIBLE);
            String url = "https://api.sample.example/auth/showrooms?access_token=" + AppCommon.getAccessToken(EditRemint.this)
                    + "&showroom_tag=" + showroomTag.replace("*", "");
            requestHandler.getRequestWithHeader(url, "ShowroomHeader", EditRemint.this,
                    responseHandler, 1);
        } else {
            remintMethod(feed_id, remint_text.getText().toString());
        }
    }

    @Override
    protected void onPause() {
        // Leaving the screen clears the shared flag and, if the video is playing, pauses it and
        // resets the controls to their paused state.
        super.onPause();
        MainActivity.ismintdetailopenfromhome = false;
        try {
            if (play_video_texture != null && play_video_texture.isPlaying()) {
                play_video_texture.pause();
                imagePlay.setVisibility(View.VISIBLE);
                imageVideoThumb.setVisibility(View.VISIBLE);
                isVideoButtonClicked = false;
                feed_img.setVisibility(View.GONE);
                imageVideoThumb.setVisibility(View.GONE);
                imagePlayPause.setImageResource(R.drawable.playback_play);
                isPause = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the shared flag again in case the screen is destroyed without passing through the
        // other exit paths.
        super.onDestroy();
        MainActivity.ismintdetailopenfromhome = false;
        finish();
    }
}
