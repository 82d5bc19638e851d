/*
 * Runs the screen for editing an existing mint's text, or for posting it as a mint of the day,
 * using the Detailed_Mint_list parcelable passed in the launching intent. onCreate copies that
 * object into fields, shows one media preview (single photo, photo collage, video, multimedia
 * collage, embedded video, or a coloured text card) and wires the buttons. The showRooms text box
 * is the editor: its TextWatcher colours @, # and * tokens, enforces the character and
 * showroom-tag limits, and asks getSusggetion for suggestions; getListData fills the dropdown and
 * the list, atlist and atMentionsArrayList caches that later build the request payloads.
 * Submitting runs callApiFORCheckShowRoom, then CheckValidTags, then an optional showroom
 * permission check, then finalPostMint, which calls remintMethod or adminPostMintDay. Each reply
 * comes back through response() and is dispatched on its case string; a successful edit stores its
 * results in static fields on ComanMethods and closes the screen.
 */
package com.brimeria.mints;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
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

import androidx.cardview.widget.CardView;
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
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.jpeng.progress.CircleProgress;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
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
import com.brimeria.dialogs.CancelDialogAddMint;
import com.brimeria.fragments.NextFrag;
import com.brimeria.models.Detailed_Mint_list;
import com.brimeria.models.MultiImagesMint;
import com.brimeria.models.MultiMediaMints;
import com.brimeria.models.star_showrooms;
import com.brimeria.onborading.Global_Discover_Login;
import com.brimeria.profile.model.AtMentions;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.AspectRatioCalculator;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.MyUtils;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.utils.SpaceTokenizer;
import com.brimeria.utils.UserIndex;
import com.brimeria.utils.UserProfileInformation;
import com.brimeria.web_apis.HttpUrls;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import im.ene.lab.toro.widget.ToroVideoView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Random;

import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class is its own MintShowResponseHandler, so each requestHandler call below passes this
 * activity and its reply lands in response() with the case string given at the call. The
 * LocationListener callbacks are empty.
 */
@SuppressWarnings(value = { "unchecked", "deprecation" })
public class EditMintDetail extends FragmentActivity implements LocationListener,TextureView.SurfaceTextureListener ,MintShowResponseHandler {
	
	// Universal Image Loader options built in onCreate and used when loading the video thumbnail
	// and the tall-photo fallback into image_VideoTumb.
	private DisplayImageOptions options;
	// One dialog instance is reused for two purposes: listing tags the server did not recognise,
	// and showing showroom permission messages. Its yes and no buttons are wired once in onCreate.
	private AddMintFeatureCheckDialog addMintFeatrueCheckDailog;
    private SharedPreferences prefs1;
	// Always this activity; it is handed to every requestHandler call so that replies reach
	// response().
	private MintShowResponseHandler responseHandler;
	private MintShowRequestHandler requestHandler;
	// Ids of @-mentioned users, filled in remintMethod from getAtJsonFormat and passed to
	// ComanMethods.afterPostMint when the edit succeeds.
	private ArrayList<String> users_id;
	// Holds "*name" entries for private showrooms picked from the suggestion dropdown. editMint
	// refilters it against the current text through ComanMethods.getfilerPrivateShowRooms.
	private HashSet<String> onlySelectedPrivateShowroom;
	LinearLayout layoutProgress;
	// Volley queue for the suggestion lookups; DestroyApiCall cancels everything in it.
	RequestQueue queue;
	MyUtils myUtils;
    // list accumulates every showroom bean returned by showroom searches, and getJsonFormat
    // matches * tokens against it. atlist accumulates user beans from @ searches. hashlist is the
    // list that isHASHTextDataContain checks. list and atlist are deduplicated through a HashSet
    // after each search.
    ArrayList<ShowRoomBean> list,atlist,hashlist;
    ArrayList<String> selecteGridItem;
	// Characters left, computed as MAX_TEXT_LENTH minus the text length in afterTextChanged. It
	// goes negative once the text is over the cap, and checkColorTextCount compares it against
	// 1049 and 1050.
	int count=0;
    LinearLayout videoClick;
	// containShowrooms is the number of * tags counted by the regex split in the watcher and the
	// upload handler; remaining_count is computed in editMint.
	int remaining_count,finalcount=0,containShowrooms;
	RelativeLayout transparent_rela;
	RelativeLayout rootView;
	ImageView image_VideoTumb;
	// mintFor comes from the intent and picks both the title and which submit runs in
	// finalPostMint: "edit" edits, "mintday" posts. Any other value gets the mint-of-the-day
	// title, and finalPostMint then does nothing.
	String mintFor="",pagecomingfrom="";
	public String lastcursorSubString;
	public ListView listView;
	// Tag strings consulted by the delete-key handler, which removes an entry once the matching
	// token is deleted; index selects the entry it compares against.
	public ArrayList<String> parts1 = new ArrayList<String>();
	int index;
	TextView remaining_imagecount,tagshow_txt,post_category_text,upload_post_mint,post_mint_text;
	ShowroomSuggestAdapter adapteref;
    // Built once in onCreate from showtag_limit and re-shown whenever the watcher strips a '*'
    // typed past the limit.
    Dialog fiveShowroomAlert;
	// Extra showroom beans that getJsonFormat merges with list before matching * tokens.
	ArrayList<ShowRoomBean> showroomGridSelection;
    private Random randomColor;
	// Random placeholder drawable chosen in onCreate and set as the background of each collage
	// cell, so empty cells are coloured while their thumbnails load.
	int imageid;
	String feed_type,feed_text,feed_id,orginalFeedId,user_profile,
			feed_image,category_type,achievementCatId;
    String prevScreen="";
    // Compared against the text by isContainPrivateShowRoom; the empty default means no private
    // showroom is considered chosen.
    public String selectedPrivateShowroom="";
    public String str,TAG="";
    // selectedColor is the theme colour currently applied. It is set only by setMintTheme, cleared
    // to empty when the plain white card is shown, and sent as background_theme_color. whiteColor
    // is the colour of the plain card.
    public String selectedColor="",whiteColor="#ffffff";
    LinearLayout layoutYoutubeMint;
    TypedArray testArrayIcon;
    // startPos records where the last edit began. beforTextChange and afterTextChange record the
    // text length before and after the edit, so the watcher can tell insertions (length grew) from
    // deletions.
    int textCounts=0,startPos,strsize=0;
    MultiAutoCompleteTextView showRooms;
    Intent intent;
    ImageView post_icon_camera_new,post_icon_photo,post_icon_video,
		    post_icon_youtube,smiley_icon_list,imagePlayPause,
            imageMuteUnmute,imageMultiImageMint;
    // MAX_TEXT_LENTH caps the text at 1200 characters. showtag_limit is the number of * tags
    // allowed, set to 1 or 5 in onCreate.
    int MAX_TEXT_LENTH =1200,mwidth,showtag_limit=0,beforTextChange=0,afterTextChange=0;
    ToroVideoView mintVideoPlayerViw;
	ProgressBar progressVideo,bottom_pb;
	RelativeLayout foto_video_lay,post_root_layout; 
	RelativeLayout seekbar_lay;
	SeekBar vcv_seekbar;
	TextView vcv_txt_elapsed;
	TextView vcv_txt_total;
	TextView textCount;
	RelativeLayout relativeTagShowroom;
	LinearLayout lineaVideoControlls;
	ScrollView parent_scroll_view;
	ImageView photo_view,video_play_btn;
	ImageView post_back_arrow,youtube_icon;
	// isMute starts true because onPrepared starts playback at volume 0. isPause is toggled by the
	// play/pause button. isNeedTocallSuggetion records whether the word before the cursor starts
	// with @, # or *. is_key_enter is set when the text ends in a newline and is consumed on the
	// next insertion.
	boolean isMute=true,search_status_flag=true,
			isPause,isNeedTocallSuggetion,
			is_key_enter=false,buttionClicked=false;
	// Set to true after getListData has processed a suggestion reply, including replies that
	// produced no list.
	public boolean isApiFlag=false;
	// colorThemeSelected becomes true the first time setMintTheme applies a colour, and
	// setMintTheme never resets it, so checkColorTextCount can put the colour back later.
	// colorApplied tracks whether the colour is showing right now; span colours and the request
	// payload follow it.
	boolean colorThemeSelected=false,colorApplied=false;
    CancelDialogAddMint mCancelDialogAddMint;
    AddThreeCharDialog addThreeCharDialog;
	RelativeLayout upload_post_mint_layout;
	LinearLayout post_video;
	CardView writeCardView;
	RelativeLayout write_something_text_lay_post;
	FrameLayout youtube_fragment2;
	// media_type selects the preview branch in onCreate: photo, video, multimedia, embed, or
	// anything else for a text card. heights and widths are numeric strings parsed for photos.
	// backgroundThemeColor is a colour string accepted by Color.parseColor, or empty. pos_mint is
	// handed back through ComanMethods.pos_mint.
	String media_type,youtubeid,heights,widths,
			backgroundThemeColor,pos_mint;
	// When true, remintMethod appends one space to the escaped description before sending it.
	boolean mintsHaingPrivtaeShowroom=false;
	AspectRatioCalculator mAspectRatioCalculator;
	LinearLayout collage_linear_two,collage_linear_three,collage_linear_four,collage_linear_five;
	// Address that the video view plays when the play button is tapped. onSurfaceTextureAvailable
	// also uses it as a file name under the MintShowVideos folder.
	public String video_recored_path;
	File mediaStorageDir;
	private MediaPlayer mMediaPlayer;
	// Progress tick for the video seek bar. It reposts itself every 1000 ms only while the player
	// is playing, so pausing or finishing ends the loop until play posts it again.
	Runnable onEverySecond;
	SimpleDraweeView image_mint,collag_two_one,collag_two_two,
						collag_three_one,collag_three_two,collag_three_three,
						collag_four_one,collag_four_two,collag_four_three,collag_four_four,
						collag_five_one,collag_five_two,collag_five_three,collag_five_four,collag_five_five;
	ImageView collag_two_one_play,collag_two_two_play,collag_three_one_play
			,collag_three_two_play,collag_three_three_play,collag_four_one_play
			,collag_four_two_play,collag_four_three_play,collag_four_four_play,collag_five_one_play,
			collag_five_two_play,collag_five_three_play,collag_five_four_play,collag_five_five_play;

	// checkNewLine and checkThemeOne to checkThemeFour record which branch of checkColorTextCount
	// last ran, so each theme switch happens once per transition instead of on every keystroke.
	private boolean checkNewLine=false,checkThemeOne=false,checkThemeTwo=false,checkThemeThree=false,checkThemeFour=false;
	// Copied from the mint in onCreate; collageViewMultimedia lays it out and
	// movemultimediamintlist passes it on.
	ArrayList<MultiMediaMints> multiMediaMintslist = new ArrayList<>();
	ArrayList<MultiImagesMint> imageList = new ArrayList<>();
	// Seeded from the mint's existing mentions and extended when a user suggestion is picked.
	// getAtJsonFormat prunes it to the names still present in the text and turns it into the
	// at_feature_mentioned_users payload.
	ArrayList<AtMentions> atMentionsArrayList = new ArrayList<>();


	// Builds the screen in a fixed order. InitFind must bind the views before initiate attaches
	// listeners and before any view is touched. Retained draft text is then restored, the mint is
	// read from the "object" extra, the tag limit is derived, a preview branch is chosen by
	// media_type, and finally the buttons are wired.
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_mint);
		ComanMethods.statusBarUpdate(getWindow(), EditMintDetail.this);
		// Static flag raised while this screen is open; every exit path below (back key, cancel,
		// successful edit, logout in onResume, onPause, onDestroy) lowers it again.
		MainActivity.ismintdetailopenfromhome=true;
        randomColor =new Random();
        testArrayIcon = getResources().obtainTypedArray(R.array.random_images);
        // nextInt(11) yields an index from 0 to 10, so R.array.random_images needs at least eleven
        // entries. getResourceId falls back to 1 when the entry is not a resource. The typed array
        // is recycled right after, as TypedArray requires.
        imageid= testArrayIcon.getResourceId(randomColor.nextInt(11), 1);
        testArrayIcon.recycle();
		// The loading image covers the loading, empty-address and failure states. Images are
		// cached in memory and on disk, EXIF orientation is honoured, and RGB_565 uses two bytes
		// per pixel instead of the four of ARGB_8888.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loading_image).showImageForEmptyUri(R.drawable.loading_image)
				.showImageOnFail(R.drawable.loading_image).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        
        
		responseHandler = EditMintDetail.this;
		queue = Volley.newRequestQueue(this);
		this.myUtils = new MyUtils();
		this.requestHandler = new MintShowRequestHandler();
		mAspectRatioCalculator=new AspectRatioCalculator();
		mCancelDialogAddMint = new CancelDialogAddMint(EditMintDetail.this);
        addMintFeatrueCheckDailog = new AddMintFeatureCheckDialog(EditMintDetail.this);
		addThreeCharDialog = new AddThreeCharDialog(EditMintDetail.this);
        this.onlySelectedPrivateShowroom = new HashSet<String>();
		prefs1 = PreferenceManager.getDefaultSharedPreferences(EditMintDetail.this);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		mwidth = metrics.widthPixels;
		InitFind();
        initiate();
        // Replaces the thread policy with one that permits every operation on this thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
		// A non-empty saved draft is reloaded through setReTainedData, which rebuilds it as
		// coloured HTML. onKeyDown clears the saved draft, so the next open starts without it.
		if (!SharedPreferencesData.getWriteSomething(EditMintDetail.this).isEmpty()){
			showroomGridSelection = SharedPreferencesData.getSelectedShowroomList(EditMintDetail.this);
			setReTainedData(SharedPreferencesData.getWriteSomething(EditMintDetail.this));
		}
		intent = getIntent();
		// The "object" extra is read unconditionally; every field below comes from it.
		final Detailed_Mint_list mintPostResult = intent.getParcelableExtra("object");
        Log.e("description", ">>>"+mintPostResult.getMint_txt());
        mintFor=intent.getStringExtra("mintfor");
		pagecomingfrom=intent.getStringExtra("pagecomingfrom");
        prevScreen=intent.getStringExtra("last_screen");
        pos_mint=intent.getStringExtra("position");

		media_type = mintPostResult.getMedia_type();
        String from_msg = mintPostResult.getMint_from();
		String video_url = mintPostResult.getVideo_url();
		String app_connetion_url = mintPostResult.getApp_connetion_url();

		user_profile = mintPostResult.getMint_user_img();
		mintsHaingPrivtaeShowroom = mintPostResult.isMint_hasprivateShowroom();
        feed_text = mintPostResult.getMint_txt();
		String feed_video = mintPostResult.getMedia_id();
		feed_type = mintPostResult.getFeed_type();
		category_type = mintPostResult.getCategory_type();
		feed_id = mintPostResult.getFeed_id();
		orginalFeedId = mintPostResult.getOriginal_feed_id();
		achievementCatId = mintPostResult.getCategory_id();
		youtubeid = mintPostResult.getMint_youtube();
		feed_image = mintPostResult.getImagemedium();
		widths = mintPostResult.getWidth();
		heights = mintPostResult.getHeight();
		multiMediaMintslist=mintPostResult.getMultiMediaMintsList();
		imageList=mintPostResult.getMultiImagesList();
		backgroundThemeColor=mintPostResult.getBackground_theme_color();

		// Existing mentions are added with an empty avatar, so getAtJsonFormat can keep them as
		// long as their @name is still in the text.
		for(int i=0;i<mintPostResult.getUsersProfiles().size();i++){
			atMentionsArrayList.add(new AtMentions(mintPostResult.getUsersProfiles().get(i).getUserId(),
					mintPostResult.getUsersProfiles().get(i).getUserName(),
					""));
		}

		String text=mintFor.equalsIgnoreCase("edit")?"Edit Mint":"Post Mint of the Day";
		post_mint_text.setText(text);

		// Counts the index entries whose type starts with '*' in the existing text. Zero or one
		// tag allows only one; two or more allow five. For example, a text with "*cars" and
		// "*bikes" gives strsize 2 and a limit of 5.
		ArrayList<UserIndex> userindx = MyUtils.getIndexes(feed_text);
		for(int i=0;i<userindx.size();i++){
			if(userindx.get(i).getType().startsWith("*")){
				strsize=strsize+1;
			}
		}
		if(strsize==1||strsize==0){
			showtag_limit=1;
		}
		else{
			showtag_limit=5;
		}

		fiveShowroomAlert = CommanFun.showtagLimit(EditMintDetail.this, showtag_limit);
		post_category_text.setText(category_type);
		// Existing text is coloured by MyUtils using the mint's theme colour; empty or null text
		// only logs.
		if (feed_text != null && !feed_text.equalsIgnoreCase("")) {
			myUtils.setTextWithColorOnlyNoReiction(showRooms, feed_text,backgroundThemeColor,EditMintDetail.this);
		} else
			Log.e("Feed Text  is having ", "");

		// Places the cursor after the loaded text so typing continues at the end.
		showRooms.setSelection(showRooms.getText().length());
		this.getWindow().setSoftInputMode(1044);
		// showroomGridSelection is replaced here with an empty list, so getJsonFormat matches only
		// against list from this point on.
		showroomGridSelection = new ArrayList<ShowRoomBean>();
		// Photo mint: the video controls, embed area and play button are hidden. A non-empty
		// imageList gives a collage; otherwise the single image is shown.
		if (media_type.equalsIgnoreCase("photo")) {
            rootView.setVisibility(View.GONE);
			foto_video_lay.setVisibility(View.VISIBLE);
			image_VideoTumb.setVisibility(View.GONE);
            lineaVideoControlls.setVisibility(View.GONE);
            layoutYoutubeMint.setVisibility(View.GONE);
			video_play_btn.setVisibility(View.GONE);
			// collageViewImages lays out lists of two or more images, using the five-cell layout
			// for anything over four.
			if(imageList.size()>0){
				photo_view.setVisibility(View.GONE);
				image_mint.setVisibility(View.GONE);
				collageViewImages();
			}else {
				photo_view.setVisibility(View.VISIBLE);
				image_mint.setVisibility(View.VISIBLE);
				int height,width;
				// When both dimensions are missing, the photo is treated as 350 by 350; otherwise
				// both strings are parsed as integers.
				if(widths==null&&heights==null){
					height=350;
					width=350;
				}else {
					height = Integer.parseInt(heights);
					width = Integer.parseInt(widths);
				}
				mAspectRatioCalculator.AspectRatioCalculatorT(width, height);

				// Images taller than 5000 px are decoded through Fresco resized to 350 wide and
				// half of 200 dp tall (at density 2.0, 200 dp is 400 px, so the decode height is
				// 200). The same image is also loaded into image_VideoTumb with the UIL options.
				if(height>5000){
					int ip_width=350;
					int resixels = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,200, getResources().getDisplayMetrics() );
					float disHeight=resixels/2;

					ImageRequest imageRequest =
							ImageRequestBuilder.newBuilderWithSource(Uri.parse(feed_image))
									.setResizeOptions(new ResizeOptions(ip_width, (int) disHeight))
									.build();
					AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
							.setAutoPlayAnimations(true)
							.setImageRequest(imageRequest)
							.setOldController(image_mint.getController())
							.build();
					image_mint.setController(draweeController);
					ImageLoader.getInstance().displayImage(feed_image,image_VideoTumb,options);
				}
				else
				{
					CommanFun.imageLoader(feed_image,feed_image,image_mint);
				}
				// A radius-90 progress ring in #e16a2c is attached to image_mint through
				// injectProgress, which builds its own ring with the text hidden.
				CircleProgress.Builder builder = new CircleProgress.Builder().setCircleRadius(90).setProgressColor(Color.parseColor("#e16a2c"));
				builder.build();
				builder.build().setTextShow(false);
				injectProgress(builder, image_mint);

			}
		} else if (media_type.equalsIgnoreCase("video")) {
            rootView.setVisibility(View.VISIBLE);
			image_VideoTumb.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(feed_image,image_VideoTumb,options);
			lineaVideoControlls.setVisibility(View.GONE);
			photo_view.setVisibility(View.VISIBLE);
            layoutYoutubeMint.setVisibility(View.GONE);
			video_play_btn.setVisibility(View.VISIBLE);
			image_mint.setVisibility(View.GONE);
			// For mints from "live", a non-empty app_connetion_url wins. Otherwise the address is
			// built from the media id: the whole trimmed id when it has no '|', or the second
			// '|'-separated segment when it has one. For example, "a|b" plays b.mp4.
			if(from_msg!=null&&from_msg.equalsIgnoreCase("live"))
			{
				if(app_connetion_url!=null&&!app_connetion_url.isEmpty()){
					video_recored_path=app_connetion_url;
				}else {
					boolean isID = feed_video.contains("|");
					String trimmedVideo = feed_video.trim();
					if (!isID){
						video_recored_path = "https://media.mintapp.example/" + trimmedVideo + ".mp4";
					}else{
						// media id may hold several ids separated by '|'; the second one is the video
						String[] videoIds = feed_video.split("\\|");
						if(videoIds.length>1){
							if(!videoIds[1].equalsIgnoreCase("")){
								video_recored_path = "https://media.mintapp.example/" + videoIds[1] + ".mp4";
							}
						}
					}
				}
			}
			else
			{
				// Mints not from "live" play video_url as given.
				video_recored_path=video_url;
			}
			foto_video_lay.setVisibility(View.VISIBLE);
			foto_video_lay.setBackgroundColor(Color.parseColor("#000000"));
			onEverySecond = new Runnable() {
				@Override
				public void run() {
					// Seek bar progress and the elapsed label are both in milliseconds, matching
					// the duration used as the bar's maximum in onPrepared.
					vcv_seekbar.setProgress(mintVideoPlayerViw.getCurrentPosition());
					if (mintVideoPlayerViw.isPlaying()) {
						vcv_seekbar.postDelayed(onEverySecond, 1000);
					}
					ComanMethods.updateCounter(mintVideoPlayerViw.getCurrentPosition(),vcv_txt_elapsed);
				}
			};

			// Only drags by the user seek the player; the progress set by onEverySecond arrives
			// with fromUser false, so it does not seek back into the video.
			vcv_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onProgressChanged(SeekBar seekBar,int progress, boolean fromUser) {
					if(fromUser)
					{
						mintVideoPlayerViw.seekTo(progress);
					}
				}
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {

				}
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
				}
			});
			// Runs once the video address is prepared. Playback starts silent to match isMute, the
			// seek bar's maximum becomes the duration, the first tick is posted, and the play,
			// mute and tap listeners are bound here because they need the prepared MediaPlayer.
			mintVideoPlayerViw.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(final MediaPlayer mp) {
					progressVideo.setVisibility(View.GONE);
					mp.setVolume(0,0);
					lineaVideoControlls.setVisibility(View.VISIBLE);
					seekbar_lay.setVisibility(View.VISIBLE);
					vcv_seekbar.setMax(mintVideoPlayerViw.getDuration());
					vcv_seekbar.postDelayed(onEverySecond, 1000);
					ComanMethods.updateCounter(mintVideoPlayerViw.getDuration(),vcv_txt_total);
                    imagePlayPause.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Resuming removes any pending tick before posting a new one, so only
							// one onEverySecond loop runs; pausing simply lets the loop stop on
							// its next check.
							if (isPause) {
								isPause = false;
								mintVideoPlayerViw.start();
								vcv_seekbar.removeCallbacks(onEverySecond);
								vcv_seekbar.postDelayed(onEverySecond, 1000);
								imagePlayPause.setImageResource(R.drawable.playback_pause);
							} else {
								isPause = true;
								mintVideoPlayerViw.pause();
								imagePlayPause.setImageResource(R.drawable.playback_play);
							}
						}
					});
					imageMuteUnmute.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Toggles between volume 0 and 1 on both channels and swaps the icon
							// to match.
							if (isMute) {
								imageMuteUnmute.setImageResource(R.drawable.mute_audio);
								isMute = false;
								mp.setVolume(1,1);
							} else {
								isMute = true;
								imageMuteUnmute.setImageResource(R.drawable.unmute_audio);
								mp.setVolume(0,0);
							}
						}
					});
					// Tapping the video area does the same mute toggle as the mute button.
					videoClick.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							try {
								if (isMute) {
									imageMuteUnmute.setImageResource(R.drawable.mute_audio);
									isMute = false;
									mp.setVolume(1,1);
								} else {
									isMute = true;
									imageMuteUnmute.setImageResource(R.drawable.unmute_audio);
									mp.setVolume(0,0);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
				}
			});
			// When playback finishes, the thumbnail and play button return and the controls hide,
			// so play can start the video again.
			mintVideoPlayerViw.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					video_play_btn.setVisibility(View.VISIBLE);
					image_VideoTumb.setVisibility(View.VISIBLE);
					lineaVideoControlls.setVisibility(View.GONE);
					seekbar_lay.setVisibility(View.GONE);
				}
			});
			// Each tap sets the address again before start; the view prepares it, and onPrepared
			// then shows the controls.
			video_play_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					video_play_btn.setVisibility(View.GONE);
					image_VideoTumb.setVisibility(View.GONE);
					progressVideo.setVisibility(View.VISIBLE);
					mintVideoPlayerViw.setVideoURI(Uri.parse(video_recored_path));
					mintVideoPlayerViw.start();
				}
			});
		}else if(media_type.equalsIgnoreCase("multimedia")){
            rootView.setVisibility(View.GONE);
            foto_video_lay.setVisibility(View.VISIBLE);
            image_VideoTumb.setVisibility(View.GONE);
            lineaVideoControlls.setVisibility(View.GONE);
            photo_view.setVisibility(View.GONE);
            image_mint.setVisibility(View.GONE);
            layoutYoutubeMint.setVisibility(View.GONE);
            video_play_btn.setVisibility(View.GONE);
			collageViewMultimedia();
		}else if (media_type.equalsIgnoreCase("embed")) {
            rootView.setVisibility(View.GONE);
			image_VideoTumb.setVisibility(View.GONE);
			layoutYoutubeMint.setVisibility(View.VISIBLE);
			image_mint.setVisibility(View.VISIBLE);
            lineaVideoControlls.setVisibility(View.GONE);
            photo_view.setVisibility(View.GONE);
			Initilize(youtubeid);
			video_play_btn.setVisibility(View.GONE);
		} else {
            rootView.setVisibility(View.GONE);
            image_VideoTumb.setVisibility(View.GONE);
            layoutYoutubeMint.setVisibility(View.GONE);
            lineaVideoControlls.setVisibility(View.GONE);
            photo_view.setVisibility(View.GONE);
			image_mint.setVisibility(View.GONE);
			video_play_btn.setVisibility(View.GONE);
			if(!backgroundThemeColor.isEmpty()) {
				checkThemeTwo=true;
                setMintTheme(true,backgroundThemeColor,1);
				if (!showRooms.getText().toString().isEmpty()) {
					myUtils.setTextColorNoReDirection(EditMintDetail.this, showRooms,true);
					showRooms.setSelection(showRooms.getText().length());
				}
			}else{
                setMintTheme(false,whiteColor,2);
                if (!showRooms.getText().toString().isEmpty()) {
                    myUtils.setTextColorNoReDirection(EditMintDetail.this, showRooms,false);
                    showRooms.setSelection(showRooms.getText().length());
                }
			}
        }
		// The back arrow asks for confirmation through cancelDialog, whereas the hardware back key
		// in onKeyDown closes at once and clears the saved draft.
		post_back_arrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancelDialog();
			}
		});
		upload_post_mint_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // Counts * tags with the regex \*+ followed by one letter or digit; a -1 limit
                // keeps trailing empty pieces, so pieces minus one equals the number of matches.
                // For example, "hi *cars and *bikes" splits into three pieces, giving 2; "**a"
                // counts once because \*+ takes the whole run.
                String[] arr=showRooms.getText().toString().split("\\*+[a-zA-Z0-9]",-1);
                containShowrooms = arr.length - 1;
                // Within the limit, non-text mints with empty text skip the tag check and submit
                // directly, while text mints need at least three non-blank characters. Disabling
                // the button blocks double submits; the failure paths re-enable it.
                if (containShowrooms<=showtag_limit) {
                    if (!(media_type.equalsIgnoreCase("text"))) {
                        upload_post_mint_layout.setEnabled(false);
                        if(showRooms.getText().toString().isEmpty()){
                            finalPostMint();
                        }else {
                            callApiFORCheckShowRoom(showRooms.getText().toString());
                        }
                    } else if (!showRooms.getText().toString().trim().isEmpty() && showRooms.getText().toString().trim().length() >= 3) {
                        upload_post_mint_layout.setEnabled(false);
                        callApiFORCheckShowRoom(showRooms.getText().toString());
                    } else {
                        addThreeCharDialog.setText("Please enter minimum 3 characters");
                        addThreeCharDialog.displayCharDialog();
                    }
                }else {
                    CommanFun.showtagLimit(EditMintDetail.this, showtag_limit);
                }
			}
		});

		// Yes in the unknown-tags dialog submits anyway; the button disables itself, and the
		// ShowroomHeader denial path re-enables it.
		addMintFeatrueCheckDailog.button_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addMintFeatrueCheckDailog.button_yes.setEnabled(false);
				finalPostMint();
				addMintFeatrueCheckDailog.dismissDialog();
			}
		});

		// No abandons this submit and gives the upload button back.
		addMintFeatrueCheckDailog.button_no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				upload_post_mint_layout.setEnabled(true);
				addMintFeatrueCheckDailog.dismissDialog();
			}
		});

		// Adds a trailing space when the text does not end with one, then opens the tag picker
		// with the text read before that space and the tag limit. Empty text makes charAt(-1)
		// throw, which is caught, so nothing is appended.
		relativeTagShowroom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String str = showRooms.getText().toString();
				try {
					char c = showRooms.getText().toString().charAt(str.length() - 1);
					if (str.length() > 0 && c != ' ') {
						showRooms.append(" ");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
                ComanMethods.gotoTagAShowroom(EditMintDetail.this, str, "editmint", showtag_limit);
			}
		});
        // Opens AddMintSelectedImageList on the first image with the whole imageList.
        imageMultiImageMint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(EditMintDetail.this, AddMintSelectedImageList.class);
                in.putExtra("from", "viewMint");
                in.putExtra("childpos", 0);
                in.putParcelableArrayListExtra("imageList", imageList);
                startActivity(in);
            }
        });
	}
	
// Binds every view used by the class, sets the fonts, and sets the starting state: a threshold of
// 1 so the suggestion dropdown can appear after one character, focus in the editor, smiley, video
// spinner and seek bar hidden, and the upload button enabled.
private void InitFind()
{
	layoutProgress=(LinearLayout)findViewById(R.id.layoutProgress);
	relativeTagShowroom=(RelativeLayout)findViewById(R.id.relativeTagShowroom);
    rootView=(RelativeLayout)findViewById(R.id.rootView);
	youtube_icon=(ImageView)findViewById(R.id.imageviewYoutuneLogo);
	imagePlayPause=(ImageView)findViewById(R.id.imagePlayPause);
	imageMuteUnmute=(ImageView)findViewById(R.id.imageMuteUnmute);
	lineaVideoControlls=(LinearLayout)findViewById(R.id.lineaVideoControlls);
	videoClick=(LinearLayout)findViewById(R.id.videoClick);
	layoutYoutubeMint =(LinearLayout)findViewById(R.id.layoutYoutubeMint);

	post_icon_camera_new = (ImageView) findViewById(R.id.post_icon_camera_new);
	post_icon_photo = (ImageView) findViewById(R.id.post_icon_photo);
	post_icon_video = (ImageView) findViewById(R.id.post_icon_video);
	post_icon_youtube = (ImageView) findViewById(R.id.post_icon_youtube);
    imageMultiImageMint= (ImageView) findViewById(R.id.imageMultiImageMint);
    smiley_icon_list = (ImageView) findViewById(R.id.smiley_icon_list);
	showRooms = (MultiAutoCompleteTextView) findViewById(R.id.suggestList);
	textCount = (TextView) findViewById(R.id.character_count);

	post_root_layout=(RelativeLayout)findViewById(R.id.post_root_layout);
	mintVideoPlayerViw= (ToroVideoView) findViewById(R.id.play_video_texture);
	progressVideo = (ProgressBar)findViewById(R.id.progressVideo);
	bottom_pb=(ProgressBar)findViewById(R.id.bottom_pb);
	foto_video_lay=(RelativeLayout)findViewById(R.id.foto_video_lay);

    post_back_arrow = (ImageView) findViewById(R.id.post_back_arrow);

	seekbar_lay=(RelativeLayout)findViewById(R.id.seekbar_lay);

	vcv_seekbar=(SeekBar)findViewById(R.id.vcv_seekbar);
	vcv_txt_elapsed=(TextView)findViewById(R.id.vcv_txt_elapsed);
	vcv_txt_total=(TextView)findViewById(R.id.vcv_txt_total);
	post_mint_text=(TextView)findViewById(R.id.post_mint_text);
	photo_view = (ImageView) findViewById(R.id.photo_view);

	parent_scroll_view =(ScrollView)findViewById(R.id.parent_scroll_view);

	video_play_btn=(ImageView)findViewById(R.id.play_btn);
	tagshow_txt = (TextView) findViewById(R.id.tagshow_txt);
    post_category_text= (TextView) findViewById(R.id.post_category_text);
	upload_post_mint = (TextView) findViewById(R.id.upload_post_mint);
	post_video = (LinearLayout) findViewById(R.id.post_video_linear);
	youtube_fragment2=(FrameLayout)findViewById(R.id.youtube_fragment2);
	upload_post_mint_layout =(RelativeLayout)findViewById(R.id.upload_post_mint_layout);
	writeCardView =(CardView)findViewById(R.id.writeCardView);
	write_something_text_lay_post =(RelativeLayout)findViewById(R.id.write_something_text_lay_post);

	image_mint=(SimpleDraweeView)findViewById(R.id.image_mint);
	image_VideoTumb=(ImageView)findViewById(R.id.image_VideoTumb);
	collage_linear_two=(LinearLayout)findViewById(R.id.collage_linear_two);
	collage_linear_three=(LinearLayout)findViewById(R.id.collage_linear_three);
	collage_linear_four=(LinearLayout)findViewById(R.id.collage_linear_four);
	collage_linear_five=(LinearLayout)findViewById(R.id.collage_linear_five);
	collag_two_one=(SimpleDraweeView)findViewById(R.id.collag_two_one);
	collag_two_two=(SimpleDraweeView)findViewById(R.id.collag_two_two);
	collag_three_one=(SimpleDraweeView)findViewById(R.id.collag_three_one);
	collag_three_two=(SimpleDraweeView)findViewById(R.id.collag_three_two);
	collag_three_three=(SimpleDraweeView)findViewById(R.id.collag_three_three);
	collag_four_one=(SimpleDraweeView)findViewById(R.id.collag_four_one);
	collag_four_two=(SimpleDraweeView)findViewById(R.id.collag_four_two);
	collag_four_three=(SimpleDraweeView)findViewById(R.id.collag_four_three);
	collag_four_four=(SimpleDraweeView)findViewById(R.id.collag_four_four);
	collag_five_one=(SimpleDraweeView)findViewById(R.id.collag_five_one);
	collag_five_two=(SimpleDraweeView)findViewById(R.id.collag_five_two);
	collag_five_three=(SimpleDraweeView)findViewById(R.id.collag_five_three);
	collag_five_four=(SimpleDraweeView)findViewById(R.id.collag_five_four);
	collag_five_five=(SimpleDraweeView)findViewById(R.id.collag_five_five);
	collag_two_one_play=(ImageView)findViewById(R.id.collag_two_one_play);
	collag_two_two_play=(ImageView)findViewById(R.id.collag_two_two_play);
	collag_three_one_play=(ImageView)findViewById(R.id.collag_three_one_play);
	collag_three_two_play=(ImageView)findViewById(R.id.collag_three_two_play);
	collag_three_three_play=(ImageView)findViewById(R.id.collag_three_three_play);
	collag_four_one_play=(ImageView)findViewById(R.id.collag_four_one_play);
	collag_four_two_play=(ImageView)findViewById(R.id.collag_four_two_play);
	collag_four_three_play=(ImageView)findViewById(R.id.collag_four_three_play);
	collag_four_four_play=(ImageView)findViewById(R.id.collag_four_four_play);
	collag_five_one_play=(ImageView)findViewById(R.id.collag_five_one_play);
	collag_five_two_play=(ImageView)findViewById(R.id.collag_five_two_play);
	collag_five_three_play=(ImageView)findViewById(R.id.collag_five_three_play);
	collag_five_four_play=(ImageView)findViewById(R.id.collag_five_four_play);
	collag_five_five_play=(ImageView)findViewById(R.id.collag_five_five_play);
	transparent_rela=(RelativeLayout)findViewById(R.id.transparent_rela);
	remaining_imagecount=(TextView)findViewById(R.id.remaining_imagecount);

	textCount.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(EditMintDetail.this));
	showRooms.setTypeface(AppCommon.getTypeface(EditMintDetail.this));
	ComanMethods.setTypefaceHeader(EditMintDetail.this,post_mint_text);
	tagshow_txt.setTypeface(Common_fonts.getHelveticaNeueLTStdBold(EditMintDetail.this));
	post_category_text.setTypeface(Common_fonts.getHelveticaNeueLTStdBold(EditMintDetail.this));
	upload_post_mint.setTypeface(Common_fonts.getHelveticaNeueLTStdBold(EditMintDetail.this));
	showRooms.setThreshold(1);
	showRooms.requestFocus();
	smiley_icon_list.setVisibility(View.GONE);

	progressVideo.setVisibility(View.GONE);
	seekbar_lay.setVisibility(View.GONE);
	upload_post_mint_layout.setEnabled(true);
}

	// Creates the suggestion caches and attaches the editor's touch and text listeners; it needs
	// InitFind to have bound showRooms first.
	public void initiate() {
		selecteGridItem = new ArrayList<String>();
		this.list = new ArrayList<>();
		this.atlist = new ArrayList<>();
		this.hashlist = new ArrayList<>();

		// Forces focus and the soft keyboard on touch, and returns false so the default touch
		// handling (such as placing the cursor) still runs.
		showRooms.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					showRooms.setFocusableInTouchMode(true);
				}
				showRooms.setFocusable(true);
				showRooms.requestFocus();
				showKeyboard(showRooms);
				return false;
			}
		});


		// Runs on every edit. It works out the word before the cursor, colours tag tokens,
		// enforces the tag limit and the 1200-character cap, updates the counter and theme, and
		// requests suggestions.
		showRooms.addTextChangedListener(new TextWatcher() {
			String dataStr="";
			String[] splitData;


			// afterTextChange is the length after the edit; afterTextChanged compares it with
			// beforTextChange.
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				startPos = start;
				afterTextChange = s.length();
			}

			public void beforeTextChanged(CharSequence s, int start,int count, int after) {
				startPos = start;
				beforTextChange = s.length();
			}

			public void afterTextChanged(final Editable s) {
				int lastindex = 0, selectionindex = 0;
				// A trailing newline is remembered so the next insertion can append a space after
				// it.
				if (s.length() > 0 && s.charAt(s.length() - 1) == '\n') {
					is_key_enter = true;
				}
				// If there is no selection, the last character is used as the cursor position.
				selectionindex = showRooms.getSelectionStart();
				if (selectionindex == -1) {
					selectionindex = s.toString().length() - 1;
				}
				// The word before the cursor runs from the last space before it up to the cursor,
				// trimmed. For example, "hi @jo" with the cursor at the end gives a space index of
				// 2, substring(2, 6) is " @jo", and the trimmed result is "@jo".
				String beforeCursor = s.toString().substring(0, selectionindex);
				int spaceIndex = beforeCursor.lastIndexOf(" ");
				lastindex = spaceIndex;
				if (lastindex == -1) {
					lastindex = 0;
				}
				lastcursorSubString = beforeCursor.substring(lastindex, selectionindex).trim();
				if (lastcursorSubString.length() > 0 && (lastcursorSubString.charAt(0) == '@' || lastcursorSubString.charAt(0) == '#' || lastcursorSubString.charAt(0) == '*')) {
					isNeedTocallSuggetion = true;
				} else {
					isNeedTocallSuggetion = false;
				}
				// For example, 1210 characters gives count = 1200 - 1210 = -10, which triggers the
				// trimming branch below.
				count = MAX_TEXT_LENTH - s.toString().length();
				textCounts = s.toString().length();

                String[] arr=s.toString().split("\\*+[a-zA-Z0-9]",-1);
                containShowrooms = arr.length - 1;

                // block typing another '*' once the showroom tag limit is reached
                if(containShowrooms>=showtag_limit) {
                    if (showRooms.getText().length() > 1) {
                        int cursorposition = showRooms.getSelectionEnd();
                        if (cursorposition > 0) {
                            if (showRooms.getText().charAt(cursorposition - 1) == '*') {
                                showRooms.getText().delete(cursorposition - 1, cursorposition);
                                if (fiveShowroomAlert.isShowing()) {
                                    fiveShowroomAlert.dismiss();
                                }
                                fiveShowroomAlert.show();
                            }
                        }
                    }
                }

				// The colouring and suggestion steps run only when the text grew, so deletions do
				// not re-colour or trigger lookups.
				if(afterTextChange>beforTextChange){
					// The appended space is itself an edit and runs this watcher again.
					if (is_key_enter) {
						is_key_enter = false;
						s.append(" ");
					}
					if(lastcursorSubString!=null&&beforeCursor.length()>0) {
						// When the cursor word is empty but the text is a single word starting
						// with @, * or #, that word is used instead, with lastindex -1 so the
						// spans below start at offset 0.
						if (lastcursorSubString.equalsIgnoreCase("") && (beforeCursor.charAt(0) == '@' || beforeCursor.charAt(0) == '*' || beforeCursor.charAt(0) == '#')) {
							String[] splitted = beforeCursor.split(" ");
							if (splitted.length > 0 && splitted.length <= 1) {
								lastcursorSubString = splitted[0];
								selectionindex=lastcursorSubString.length();
								lastindex=-1;
							}
						}
						// Runs when the token's second character passes
						// AppCommon.containsSpecialCharacter. The span runs from just after the
						// last space to the cursor: white on a themed card, otherwise black_bold
						// for @ and #, and orange for *. All are bold. setFilter then fetches
						// suggestions, and getAtJsonFormat is called for its side effect of
						// pruning atMentionsArrayList; its returned string is not used here.
						if (lastcursorSubString.length() > 1 && AppCommon.containsSpecialCharacter("" + lastcursorSubString.charAt(1)) && (lastcursorSubString.charAt(0) == '@' || lastcursorSubString.charAt(0) == '*' || lastcursorSubString.charAt(0) == '#')){
							if (lastcursorSubString.charAt(0) == '@') {
								if(colorApplied){
									s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), lastindex + 1, selectionindex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
								}else {
									s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_bold)), lastindex + 1, selectionindex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
								}
							} else if (lastcursorSubString.charAt(0) == '#') {
								if(colorApplied){
									s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), lastindex + 1, selectionindex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
								}else {
									s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_bold)), lastindex + 1, selectionindex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
								}
							} else {
								if (colorApplied){
									s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), lastindex + 1, selectionindex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
								}else{
									s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)), lastindex + 1, selectionindex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
								}
							}
							s.setSpan(new StyleSpan(Typeface.BOLD), lastindex+1, selectionindex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
							setFilter(lastcursorSubString);
							getAtJsonFormat();
						}else{
							// Otherwise the dropdown closes. If a * token is being typed while the
							// chosen private showroom is already in the text, a toast says so.
							showRooms.dismissDropDown();
                            if(lastcursorSubString.length()>0&&lastcursorSubString.charAt(0)=='*' && isContainPrivateShowRoom()){
                                showToast("You have already chosen a private showroom");
                            }
						}
					}
					// For a tag at the very start of the text with no space before the cursor,
					// only its first character is coloured and bolded here: white on a themed
					// card, orange for *, black_bold otherwise.
					if(s!=null&s.length()>0&&lastcursorSubString.length()>0){
						if(s.length()>=2&&(spaceIndex==-1&&(s.charAt(0) == '*' || s.charAt(0) == '@' || s.charAt(0) == '#'))){
							try {
								if(colorApplied){
									s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)),0,1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
								}else {
									if (lastcursorSubString.charAt(0) == '*') {
										s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
									} else {
										s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_bold)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
									}
								}
								s.setSpan(new StyleSpan(Typeface.BOLD), 0,1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
                boolean isLastWordIsFeature = false;
                boolean isSpecialChar = false;
                String lastCharExe="";
                try {
                    // The character before the cursor; at position 0 the substring throws and the
                    // caught exception leaves it as "".
                    lastCharExe = showRooms.getText().toString().substring(selectionindex - 1, selectionindex);
                    isSpecialChar= AppCommon.containsSpecialCharacter(lastCharExe);
                } catch (Exception e) {
                    e.printStackTrace();
                }

				// Over the cap, the counter shows 0 and the character before the cursor is
				// deleted, unless CommanFun reports the last character or last word as a feature.
				// The deletion runs this watcher again, so each extra character typed past 1200 is
				// removed.
				if (count < 0) {
					finalcount = 0;
					textCount.setText("0");
                    isLastWordIsFeature = CommanFun.getLastWordIsFeature(lastCharExe);
					boolean isLstWordFeature=CommanFun.getLastWord(lastcursorSubString);
					if(!isLastWordIsFeature||isSpecialChar) {
						if(!(lastcursorSubString.equalsIgnoreCase(""))&&!isLstWordFeature) {
							showRooms.getText().delete(selectionindex - 1, selectionindex);
						}
					}
				} else {
					// Shows the count as, for example, "1,050/1200" through
					// ComanMethods.commaseprateforint, then lets checkColorTextCount switch the
					// card theme.
					textCount.setText(ComanMethods.commaseprateforint(textCounts) + "/" + MAX_TEXT_LENTH);
					checkColorTextCount();


				}
				// Suggestion replies arrive later from getSusggetion and reopen the dropdown in
				// getListData.
				showRooms.dismissDropDown();
				// The key listener is replaced on every text change. On a DEL press it works on
				// the token under the cursor together with parts1, rebuilding the text as HTML
				// with tags in #e16a2c, and every path returns false so the normal delete still
				// happens.
				showRooms.setOnKeyListener(new View.OnKeyListener() {
					public boolean onKey(View v, int keyCode, KeyEvent event) {
						if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
							try {
								if(splitData.length>0) {
									if (splitData[splitData.length - 1].charAt(0) == '*' && splitData[splitData.length - 1].charAt(splitData[splitData.length - 1].length() - 1) != ' ') {
										int cursor = showRooms.getSelectionStart();
										// Finds the word around the cursor: i is the last space
										// before the cursor and j the next space after it. For
										// example, in "a *cars b" with the cursor at 7, i is 1, j
										// is 7 and sTemp is "*cars".
										int i = showRooms.getText().toString().lastIndexOf(" ", cursor - 1);
										String sTemp = "";
										String sText = showRooms.getText().toString();
										int j = sText.indexOf(" ", i + 1);
										sTemp = showRooms.getText().toString().substring(i + 1, j == -1 ? showRooms.getText().toString().length() : j);
										String sText2 = showRooms.getText().toString();
										ListIterator<String> it = parts1.listIterator();
										int cursorpo=0;
										while(it.hasNext()) {
											String temp=it.next();
											if (!sTemp.equals(temp)) {
												if (!sTemp.equals(parts1.get(index))) {
													cursorpo = showRooms.getSelectionStart();
													sText2 = sText2.replace(temp, "<font color='#e16a2c'>" + temp + "</font> ");
												}
											} else {
												cursorpo = showRooms.getSelectionStart();
												sText2 = sText2.replace(sTemp, " ");
												showRooms.setText(Html.fromHtml(sText2));
												it.remove();
												break;
											}
										}
										for (int k = 0; k < parts1.size(); k++) {
											String s1 = parts1.get(k);
											if (sTemp.equals(parts1.get(k))) {
												cursorpo = showRooms.getSelectionStart();
												sText2 = sText2.replace(sTemp, " ");
												showRooms.setText(Html.fromHtml(sText2));
												return false;
											}
											if (!sTemp.equals(parts1.get(k))) {
                                                    cursorpo = showRooms.getSelectionStart();
													sText2 = sText2.replace(parts1.get(k), "<font color='#e16a2c'>" + parts1.get(k) + "</font> ");
											}
											if (cursorpo == 1 && sTemp.equals("*")) {
												sTemp = " ";
											}
										}
										return false;
								}
								}
							}catch(Exception e){
									e.printStackTrace();
								}
						}
						return false;
					}
				});
			}
		});
	}

	// Places a NextFrag built with the given video id in the youtube_fragment2 container, with
	// slide animations, and adds the change to the back stack as "cat1".
	private void Initilize(String video_id) {
		final Resources res = getResources();
		final Bundle bundle = new Bundle();
		bundle.putString("VIDEO_ID", video_id);
		Fragment next = NextFrag.newInstance(res, getApplicationContext());
		next.setArguments(bundle);
		if (next != null) {
			getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right).replace(R.id.youtube_fragment2, next).addToBackStack("cat1").commit();
		}
	}

	// Shows the container that matches the image count, gives each cell the random placeholder,
	// hides every play overlay since all items are images, attaches progress rings and loads the
	// thumbnails; the cell click handlers do nothing.
	private void collageViewImages(){
		if(imageList.size()==2){
			collage_linear_two.setVisibility(View.VISIBLE);
			collage_linear_three.setVisibility(View.GONE);
			collage_linear_four.setVisibility(View.GONE);
			collage_linear_five.setVisibility(View.GONE);
			collag_two_one.requestLayout();
			collag_two_one.setBackgroundResource(imageid);
			collag_two_two.requestLayout();
			collag_two_two.setBackgroundResource(imageid);
			collag_two_one_play.setVisibility(View.GONE);
			collag_two_two_play.setVisibility(View.GONE);
			CircleProgress.Builder builder2 = new CircleProgress.Builder().setCircleRadius(90).setProgressColor(Color.parseColor("#e16a2c"));
			builder2.build();
			builder2.build().setTextShow(false);
			injectProgress(builder2, collag_two_one);
			injectProgress(builder2, collag_two_two);
			CommanFun.imageLoader(imageList.get(0).getFeed_thumb_image(), imageList.get(0).getFeed_thumb_image(), collag_two_one);
			CommanFun.imageLoader(imageList.get(1).getFeed_thumb_image(), imageList.get(1).getFeed_thumb_image(), collag_two_two);
			collag_two_one.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {

				}
			});

			collag_two_two.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
				}
			});

		}else if(imageList.size()==3){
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
			collag_three_one_play.setVisibility(View.GONE);
			collag_three_two_play.setVisibility(View.GONE);
			collag_three_three_play.setVisibility(View.GONE);
			CircleProgress.Builder builder2 = new CircleProgress.Builder().setCircleRadius(90).setProgressColor(Color.parseColor("#e16a2c"));
			builder2.build();
			builder2.build().setTextShow(false);
			injectProgress(builder2, collag_three_one);
			injectProgress(builder2, collag_three_two);
			injectProgress(builder2, collag_three_three);
			CommanFun.imageLoader(imageList.get(0).getFeed_thumb_image(), imageList.get(0).getFeed_thumb_image(), collag_three_one);
			CommanFun.imageLoader(imageList.get(1).getFeed_thumb_image(), imageList.get(1).getFeed_thumb_image(), collag_three_two);
			CommanFun.imageLoader(imageList.get(2).getFeed_thumb_image(), imageList.get(2).getFeed_thumb_image(), collag_three_three);
			collag_three_one.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {

				}
			});

			collag_three_two.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
				}
			});

			collag_three_three.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
				}
			});

		}else if(imageList.size()==4){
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
			collag_four_one_play.setVisibility(View.GONE);
			collag_four_two_play.setVisibility(View.GONE);
			collag_four_three_play.setVisibility(View.GONE);
			collag_four_four_play.setVisibility(View.GONE);
			CircleProgress.Builder builder2 = new CircleProgress.Builder().setCircleRadius(90).setProgressColor(Color.parseColor("#e16a2c"));
			builder2.build();
			builder2.build().setTextShow(false);
			injectProgress(builder2, collag_four_one);
			injectProgress(builder2, collag_four_two);
			injectProgress(builder2, collag_four_three);
			injectProgress(builder2, collag_four_four);
			CommanFun.imageLoader(imageList.get(0).getFeed_thumb_image(), imageList.get(0).getFeed_thumb_image(), collag_four_one);
			CommanFun.imageLoader(imageList.get(1).getFeed_thumb_image(), imageList.get(1).getFeed_thumb_image(), collag_four_two);
			CommanFun.imageLoader(imageList.get(2).getFeed_thumb_image(), imageList.get(2).getFeed_thumb_image(), collag_four_three);
			CommanFun.imageLoader(imageList.get(3).getFeed_thumb_image(), imageList.get(3).getFeed_thumb_image(), collag_four_four);
			collag_four_one.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {

				}
			});

			collag_four_two.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
				}
			});

			collag_four_three.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
				}
			});
			collag_four_four.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
				}
			});

		}else if(imageList.size()==5||imageList.size()>5){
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
			collag_five_one_play.setVisibility(View.GONE);
			collag_five_two_play.setVisibility(View.GONE);
			collag_five_three_play.setVisibility(View.GONE);
			collag_five_four_play.setVisibility(View.GONE);
			collag_five_five_play.setVisibility(View.GONE);
			CircleProgress.Builder builder2 = new CircleProgress.Builder().setCircleRadius(90).setProgressColor(Color.parseColor("#e16a2c"));
			builder2.build();
			builder2.build().setTextShow(false);
			injectProgress(builder2, collag_five_one);
			injectProgress(builder2, collag_five_two);
			injectProgress(builder2, collag_five_three);
			injectProgress(builder2, collag_five_four);
			injectProgress(builder2, collag_five_five);
			CommanFun.imageLoader(imageList.get(0).getFeed_thumb_image(), imageList.get(0).getFeed_thumb_image(), collag_five_one);
			CommanFun.imageLoader(imageList.get(1).getFeed_thumb_image(), imageList.get(1).getFeed_thumb_image(), collag_five_two);
			CommanFun.imageLoader(imageList.get(2).getFeed_thumb_image(), imageList.get(2).getFeed_thumb_image(), collag_five_three);
			CommanFun.imageLoader(imageList.get(3).getFeed_thumb_image(), imageList.get(3).getFeed_thumb_image(), collag_five_four);
			CommanFun.imageLoader(imageList.get(4).getFeed_thumb_image(), imageList.get(4).getFeed_thumb_image(), collag_five_five);
			// More than five images still show only the first five, with an overlay counting the
			// rest. For example, eight images show "+3".
			if(imageList.size()>5){
				transparent_rela.setVisibility(View.VISIBLE);
				int remain_image_count=imageList.size()-5;
				remaining_imagecount.setText("+"+remain_image_count);
			}else{
				transparent_rela.setVisibility(View.GONE);
			}
			collag_five_one.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {

				}
			});

			collag_five_two.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
				}
			});

			collag_five_three.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
				}
			});

			collag_five_four.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
				}
			});

			collag_five_five.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
				}
			});

		}
	}

	// Opens CollageMediaList at the tapped position with the full multimedia list and this mint's
	// id.
	private void movemultimediamintlist(int selectedpos){
		Intent in=new Intent(EditMintDetail.this, CollageMediaList.class);
		in.putExtra("from","viewMint");
		in.putExtra("childpos",selectedpos);
		in.putExtra("mintid",feed_id);
		in.putParcelableArrayListExtra("imageList",multiMediaMintslist);
		startActivity(in);
	}
	// Same layout as collageViewImages, but each cell's play overlay follows its item type: shown
	// for "video", hidden for "image", and left unchanged for any other type. Tapping a cell opens
	// movemultimediamintlist at that index.
	private void collageViewMultimedia(){
		if(multiMediaMintslist.size()==2){
			collage_linear_two.setVisibility(View.VISIBLE);
			collage_linear_three.setVisibility(View.GONE);
			collage_linear_four.setVisibility(View.GONE);
			collage_linear_five.setVisibility(View.GONE);
			collag_two_one.requestLayout();
			collag_two_one.setBackgroundResource(imageid);
			collag_two_two.requestLayout();
			collag_two_two.setBackgroundResource(imageid);
			CircleProgress.Builder builder2 = new CircleProgress.Builder().setCircleRadius(90).setProgressColor(Color.parseColor("#e16a2c"));
			builder2.build();
			builder2.build().setTextShow(false);
			injectProgress(builder2, collag_two_one);
			injectProgress(builder2, collag_two_two);
			CommanFun.imageLoader(multiMediaMintslist.get(0).getFeed_thumb_image(), multiMediaMintslist.get(0).getFeed_thumb_image(), collag_two_one);
			CommanFun.imageLoader(multiMediaMintslist.get(1).getFeed_thumb_image(), multiMediaMintslist.get(1).getFeed_thumb_image(), collag_two_two);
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
			collag_two_one.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					movemultimediamintlist(0);
				}
			});

			collag_two_two.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					movemultimediamintlist(1);
				}
			});

		}else if(multiMediaMintslist.size()==3){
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
			CircleProgress.Builder builder2 = new CircleProgress.Builder().setCircleRadius(90).setProgressColor(Color.parseColor("#e16a2c"));
			builder2.build();
			builder2.build().setTextShow(false);
			injectProgress(builder2, collag_three_one);
			injectProgress(builder2, collag_three_two);
			injectProgress(builder2, collag_three_three);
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
				@Override public void onClick(View v) {
					movemultimediamintlist(0);
				}
			});

			collag_three_two.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					movemultimediamintlist(1);
				}
			});

			collag_three_three.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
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
			CircleProgress.Builder builder2 = new CircleProgress.Builder().setCircleRadius(90).setProgressColor(Color.parseColor("#e16a2c"));
			builder2.build();
			builder2.build().setTextShow(false);
			injectProgress(builder2, collag_four_one);
			injectProgress(builder2, collag_four_two);
			injectProgress(builder2, collag_four_three);
			injectProgress(builder2, collag_four_four);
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
				@Override public void onClick(View v) {
					movemultimediamintlist(0);
				}
			});

			collag_four_two.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					movemultimediamintlist(1);
				}
			});

			collag_four_three.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					movemultimediamintlist(2);
				}
			});

			collag_four_four.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					movemultimediamintlist(3);
				}
			});

		}else if(multiMediaMintslist.size()==5||multiMediaMintslist.size()>5){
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
			CircleProgress.Builder builder2 = new CircleProgress.Builder().setCircleRadius(90).setProgressColor(Color.parseColor("#e16a2c"));
			builder2.build();
			builder2.build().setTextShow(false);
			injectProgress(builder2, collag_five_one);
			injectProgress(builder2, collag_five_two);
			injectProgress(builder2, collag_five_three);
			injectProgress(builder2, collag_five_four);
			injectProgress(builder2, collag_five_five);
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
			// As with images, items beyond the fifth are represented by a "+N" overlay on the last
			// cell.
			if(multiMediaMintslist.size()>5){
				transparent_rela.setVisibility(View.VISIBLE);
				int remain_image_count=multiMediaMintslist.size()-5;
				remaining_imagecount.setText("+"+remain_image_count);
			}else{
				transparent_rela.setVisibility(View.GONE);
			}
			collag_five_one.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					movemultimediamintlist(0);
				}
			});

			collag_five_two.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					movemultimediamintlist(1);
				}
			});

			collag_five_three.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					movemultimediamintlist(2);
				}
			});

			collag_five_four.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					movemultimediamintlist(3);
				}
			});

			collag_five_five.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					movemultimediamintlist(4);
				}
			});

		}
	}
	
	// Shows the progress overlay and posts the current text with the stored user_id for tag
	// validation; from_live is "no" when HttpUrls.API_TYPE is QA and "yes" otherwise. The reply
	// arrives in response() as CHECK_TAG.
	private void callApiFORCheckShowRoom(String comment)
	{
		layoutProgress.setVisibility(View.VISIBLE);
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id", prefs1.getString("user_id", ""));
		params.put("achievement_text", comment);
		if(HttpUrls.API_TYPE.equalsIgnoreCase("QA")){
			params.put("from_live", "no");
		}else{
			params.put("from_live", "yes");
		}
		requestHandler.postRequestWithHeader(
				"https://api.mintapp.example/auth/check-tags?service_type=mint", params, "CHECK_TAG",
				EditMintDetail.this, responseHandler,1);
	}
	
	// Builds a fresh ring from the shared builder for each view, hides its text, and injects it
	// into that Fresco view.
	private void injectProgress(CircleProgress.Builder builder, SimpleDraweeView view) {
		CircleProgress progress = builder.build();
		progress.setTextShow(false);
		progress.injectFresco(view);
	}

	// Chooses the submit by mintFor: "edit" goes to editMint and "mintday" to adminPostMintDay;
	// any other value sends nothing.
	private void finalPostMint()
	{
		if (mintFor.equalsIgnoreCase("edit"))
		{
			editMint();
		}
		else
		if (mintFor.equalsIgnoreCase("mintday"))
		{
			adminPostMintDay();
		}
	}
	
	private void editMint()
	{
		remaining_count = 600 - finalcount;
        // Keeps only the private showroom picks that ComanMethods.getfilerPrivateShowRooms still
        // finds in the text.
        onlySelectedPrivateShowroom=ComanMethods.getfilerPrivateShowRooms(onlySelectedPrivateShowroom, showRooms);
		addThreeCharDialog.setText("Please enter minimum 3 characters");
		// OK on the three-character dialog re-enables the upload button, so the user can correct
		// the text and submit again.
		addThreeCharDialog.btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				upload_post_mint_layout.setEnabled(true);
				addThreeCharDialog.dissmisCharDialog();
			}
		});
		// A text-only mint with blank text is stopped here with the three-character dialog.
		if(showRooms.getText().toString().trim().isEmpty() && media_type.equalsIgnoreCase("text")){
            addThreeCharDialog.displayCharDialog();
        }else {
            if (!(remaining_count <= 600)) {
                upload_post_mint_layout.setEnabled(true);
                addThreeCharDialog.setText("Characters are more then 1200!");
                addThreeCharDialog.displayCharDialog();
            } else {
                // When the photo or video area is visible, the edit is sent without further text
                // checks.
                if (foto_video_lay.getVisibility() == View.VISIBLE) {
                    remintMethod(feed_id, "2", pos_mint);
                } else if (!(remaining_count >= 3 && (foto_video_lay.getVisibility() == View.GONE || photo_view.getVisibility() == View.GONE))) {
                    if (!(remaining_count <= 1) || !(showRooms.getText().toString().contains("#") || showRooms.getText().toString().contains("@") || showRooms.getText().toString().contains("*"))) {
                        if (!(showRooms.getText().toString().contains("#") || showRooms.getText().toString().contains("@") || showRooms.getText().toString().contains("*"))) {
                            upload_post_mint_layout.setEnabled(true);
                            addThreeCharDialog.setText("Please enter minimum 3 characters");
                            addThreeCharDialog.displayCharDialog();
                            addThreeCharDialog.btn_ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    addThreeCharDialog.dissmisCharDialog();
                                    upload_post_mint_layout.setEnabled(true);
                                }
                            });
                        } else {
                            remintMethod(feed_id, "2", pos_mint);
                        }
                    } else if (!showRooms.getText().toString().equals("#") && !showRooms.getText().toString().equals("@") && !showRooms.getText().toString().equals("*")) {
                        remintMethod(feed_id, "2", pos_mint);
                    } else {
                        upload_post_mint_layout.setEnabled(true);
                        addThreeCharDialog.setText("Please enter minimum 3 characters");
                        addThreeCharDialog.displayCharDialog();
                    }
                } else {
                    remintMethod(feed_id, "2", pos_mint);
                }
            }
        }
	}

    // Builds the edit request: mint_id, the Java-escaped text (a newline becomes the two
    // characters \n and a quote becomes \"), the showroom JSON only when it is not "[]", the
    // at-users JSON with their ids copied to users_id, from_live, and the theme colour or an empty
    // string. The reply arrives as EDIT_MINT.
    private void remintMethod(String feed_ids, String feed_filter_id, final String poss) {

        layoutProgress.setVisibility(View.VISIBLE);
        String jsonFormat="";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mint_id", feed_ids);
        // Kept in the str field because response() publishes it to ComanMethods.str after a
        // successful edit.
        str = StringEscapeUtils.escapeJava(showRooms.getText().toString());
        if(mintsHaingPrivtaeShowroom) {
			str = str + " ";
			params.put("mint_desc", str);
		}else
		{
			params.put("mint_desc", str);
		}

        jsonFormat=getJsonFormat();
        if(!jsonFormat.equalsIgnoreCase("[]"))
        {
            params.put("star_feature_mentioned_showroom", jsonFormat);
        }

		// Each getAtJsonFormat call prunes the same list against the same text, so the three calls
		// here return the same array.
		if(!getAtJsonFormat().equalsIgnoreCase("[]")){
			params.put("at_feature_mentioned_users",getAtJsonFormat());

			JSONArray new_at_format_user=null;
			try {
				new_at_format_user = new JSONArray(getAtJsonFormat().toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			users_id = new ArrayList<String>();
			for (int i=0;i<new_at_format_user.length();i++)
			{
				try {
					if(new_at_format_user.getJSONObject(i)!=null){
						users_id.add(new_at_format_user.getJSONObject(i).getString("id"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

        if(HttpUrls.API_TYPE.equalsIgnoreCase("QA")){
            params.put("from_live", "no");
        }else{
            params.put("from_live", "yes");
        }

        // The colour is sent only while a theme is showing; otherwise an empty string is sent.
        if(colorApplied) {
			params.put("background_theme_color",selectedColor);
		}else
		{
			params.put("background_theme_color","");
		}


        requestHandler.putRequestWithHeader(
                "https://api.mintapp.example/auth/mint?service_type=mint", params, "EDIT_MINT",
				EditMintDetail.this, responseHandler,1);
    }

	// Posts the text as a mint of the day with the access token, the feed and category ids, and
	// the Android source label; from_live follows HttpUrls.API_TYPE as elsewhere. The reply
	// arrives as mintDay.
	private void adminPostMintDay() {
		layoutProgress.setVisibility(View.VISIBLE);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("access_token", AppCommon.getAccessToken(EditMintDetail.this));
		params.put("original_id", orginalFeedId);
		params.put("achievement_category_id", achievementCatId);
		params.put("mint_text", StringEscapeUtils.escapeJava(showRooms.getText().toString()));
		params.put("mint_post_source", "Android");
		if(HttpUrls.API_TYPE.equalsIgnoreCase("QA")){
			params.put("from_live", "no");
		}else{
			params.put("from_live", "yes");
		}
		requestHandler.postRequestWithHeader(
				"https://api.mintapp.example/auth/mint-of-week", params, "mintDay",
				EditMintDetail.this, responseHandler,0);
	}


// Rebuilds a saved draft as HTML and puts it in the editor with the cursor at the end. Words are
// split on any whitespace and rejoined with single spaces, so runs of spaces and newlines
// collapse. # tokens are coloured #e16a2c. * and @ tokens are split on "˙", and each piece, the
// last included, is coloured and followed by a white "˙". A * token equal to the whole draft is
// left out. Any exception aborts the rebuild and leaves the editor unchanged.
private void setReTainedData(String rettext){
	try {
		if (rettext.length() > 0) {
			String[] splitData = rettext.toString().split("\\s+");
			String str = "";
			for (int k = 0; k < splitData.length; k++) {
				if (splitData[k].charAt(0) == '*') {
					String subData = splitData[k];
					String newSub = subData.substring(0, subData.length());
					if (newSub.compareToIgnoreCase(rettext) != 0) {
						String[] unData = splitData[k].split("˙");
						if (unData.length>0) {
							int count = unData.length;
							String str1="";
							for(int i=0;i<count;i++) {
								str1+="<font color='#e16a2c'>" + unData[i] + "</font>"+"<font color='#ffffff'>" + "˙" + "</font>";
							}
								str = str + str1+" ";
						} else {
								str = str + "<font color='#e16a2c'>" + splitData[k] + "</font> ";
							}
					}
				} else if (splitData[k].charAt(0) == '@') {
					String[] unData = splitData[k].split("˙");
					if (unData.length>0) {
						int count = unData.length;
						String str1="";
						for(int i=0;i<count;i++) {
							str1+="<font color='#e16a2c'>" + unData[i] + "</font>"+"<font color='#ffffff'>" + "˙" + "</font>";
						}
						str = str + str1+" ";
					} else {
						str = str + "<font color='#e16a2c'>" + splitData[k] + "</font> ";
					}
				} else if (splitData[k].charAt(0) == '#') {
					str = str + "<font color='#e16a2c'>" + splitData[k] + "</font> ";
				} else {
					str = str + splitData[k] + " ";
				}
			}
				showRooms.setText(Html.fromHtml(str + ""));
				showRooms.setSelection(showRooms.getText().length());

		}
	} catch (Exception e) {
		e.printStackTrace();
	}

}
	

	// SHOW_IMPLICIT asks for the keyboard without forcing it; any failure is only printed.
	private void showKeyboard(View v) {
		try {
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			mInputMethodManager.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


// Only tag words of at least two characters (the prefix plus one character) trigger a lookup. The
// adapter is cleared first, so old suggestions do not show while the new request is in flight.
private void setFilter(String lastcursorSubString) {
if (lastcursorSubString.length() > 0 && (lastcursorSubString.charAt(0) == '@' || lastcursorSubString.charAt(0) == '*' || lastcursorSubString.charAt(0) == '#')) {
	if(lastcursorSubString.length()>=2){
		showRooms.setAdapter(null);
		showRooms.dismissDropDown();
		getSusggetion(EditMintDetail.this,"" + lastcursorSubString);
	}
} else {
	showRooms.setAdapter(null);
	showRooms.dismissDropDown();
}
}


	// Strips the prefix character, URL-encodes the rest and picks the search endpoint from it: *
	// for showrooms, @ for users, # for hashtags. The request is a GET carrying the access token
	// header, and the reply goes to getListData with the original key. Errors are only printed.
	// For example, "@jo" searches for "jo" on page 1.
	private void getSusggetion(EditMintDetail feeds,final String search_key) {
		// Each lookup uses the activity's queue, so DestroyApiCall, which cancels on queue,
		// also reaches these requests.
		final RequestQueue queue = this.queue;
		String url="";
        String search_for=Uri.encode(search_key.substring(1,search_key.length()));
        if(search_key.charAt(0) == '*'){
            url ="https://api.mintapp.example/auth/search-showrooms?service_type=microservice&"+"search_text="+ search_for +"&page_number="+1;
        }
		if(search_key.charAt(0) == '@'){
			url ="https://api.mintapp.example/auth/search-users?service_type=microservice&"+"search_text="+ search_for +"&page_number="+1;
		}
		if(search_key.charAt(0) == '#'){
			url ="https://api.mintapp.example/auth/search-hashtags?service_type=microservice&"+"search_text="+ search_for +"&page_number="+1;
		}
        StringRequest postRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						getListData(response,search_key);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						error.printStackTrace();
					}
				}) {
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				String access_token = AppCommon.getAccessToken(EditMintDetail.this);
				Map<String, String> params = new HashMap<String, String>();
				params.put("Content-Type", "application/json");
				params.put("token", access_token);
				return params;
			}
		};
		queue.add(postRequest);
		// retry rethrows the error, so a failed lookup is not retried, and the timeout is 20000
		// ms.
		postRequest.setRetryPolicy(new RetryPolicy() {
			@Override
			public void retry(VolleyError error) throws VolleyError {
				throw error;
			}
			@Override
			public int getCurrentRetryCount() {
				return 20000;
			}
			@Override
			public int getCurrentTimeout() {
				return 20000;
			}
		});
	}


	// Turns a search reply into a dropdown adapter chosen by the key's prefix, attaches it with a
	// space tokenizer so completions replace only the current word, and shows it. A JSON error in
	// any branch is printed and leaves the dropdown as it was.
	private void getListData(String array,String search_key) {
		try {
			// Hashtag replies are used only when they contain hashtag_list.
			if(search_key.charAt(0) == '#'){
				JSONObject jsonObject = new JSONObject(array);
				if(jsonObject.has("hashtag_list")){
					final JSONArray jsonArray = jsonObject.getJSONArray("hashtag_list");
					ShowRoomBean[] showRoomsList = new ShowRoomBean[jsonArray.length()];
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json_event = jsonArray.getJSONObject(i);
						ShowRoomBean showRooms = new ShowRoomBean();
						showRooms.setAvatar("");
						showRooms.setShowRoomId("" + json_event.getString("id"));
						showRooms.setPrivateMode_Status("");
						showRooms.setShowRoomName("" + AppCommon.replaceTexts(json_event.getString("name")));
						showRooms.setIsMemberStatus("");
						showRooms.setSessionType("");
						showRoomsList[i] = showRooms;
					}
					final HashSuggestAdapter adapter = new HashSuggestAdapter(EditMintDetail.this, R.layout.list_item_cell, showRoomsList);
					search_status_flag = false;
					showRooms.setTokenizer(new SpaceTokenizer());
					showRooms.setAdapter(adapter);
					showRooms.showDropDown();
					adapter.notifyDataSetChanged();
					showRooms.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
							showRooms.requestFocus();
							adapter.notifyDataSetChanged();
						}
					});
				}
			}else if(search_key.charAt(0) == '@'){
				JSONObject jsonObject = new JSONObject(array);
				final JSONArray jsonArray = jsonObject.getJSONArray("users_list");
				final ShowRoomBean[] showRoomsList = new ShowRoomBean[jsonArray.length()];
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject json_event = jsonArray.getJSONObject(i);
					ShowRoomBean showRooms = new ShowRoomBean();
					showRooms.setAvatar(json_event.getString("image_url"));
					showRooms.setShowRoomId(json_event.getString("ID"));
					showRooms.setPrivateMode_Status("");
					// FirstName and LastName are joined without a space; getAtJsonFormat strips
					// spaces from stored names before matching @ tokens, so a mention kept as "Jo
					// Ann" still matches "@JoAnn".
					showRooms.setShowRoomName(AppCommon.replaceTexts(json_event.getString("FirstName")+json_event.getString("LastName")));
					showRooms.setIsMemberStatus("");
					showRooms.setSessionType("");
					showRoomsList[i] = showRooms;
					atlist.add(showRooms);
				}
				// Deduplication through a HashSet relies on ShowRoomBean's equals and hashCode,
				// and it does not keep the list's order.
				HashSet<ShowRoomBean> listToSet = new HashSet<>(atlist);
				atlist.clear();
				atlist.addAll(listToSet);

				final UserSuggestAdapter adapter = new UserSuggestAdapter(EditMintDetail.this, R.layout.list_item_cell, showRoomsList);
				search_status_flag = false;
				showRooms.setTokenizer(new SpaceTokenizer());
				showRooms.setAdapter(adapter);
				showRooms.showDropDown();
				adapter.notifyDataSetChanged();
				showRooms.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
						// Picking a user records the mention so getAtJsonFormat can send its id
						// for as long as the @name stays in the text.
						atMentionsArrayList.add(new AtMentions(showRoomsList[position].showRoomId,showRoomsList[position].showRoomName,showRoomsList[position].avatar));
						showRooms.requestFocus();
						adapter.notifyDataSetChanged();
					}
				});
			}else {
				try {
					JSONObject jsonObject = new JSONObject(array);
					// Showroom replies are used only when StatusMsg is exactly "Suggestion Listed
					// successfully", ignoring case.
					if (jsonObject.getString("StatusMsg").compareToIgnoreCase("Suggestion Listed successfully") == 0) {
						final JSONArray jsonArray = jsonObject.getJSONArray("showroom_list");
						List<ShowRoomBean> showRoomsArray = new ArrayList<>();
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject json_event = jsonArray.getJSONObject(i);
							ShowRoomBean showRooms = new ShowRoomBean();
							showRooms.setAvatar("" + json_event.getString("showroom_img_small"));
							showRooms.setShowRoomId("" + json_event.getString("showroom_id"));
							showRooms.setPrivateMode_Status("" + json_event.getString("privacy_settings"));
							showRooms.setShowRoomName("" + AppCommon.replaceTexts(json_event.getString("showroom_tag")));
							showRooms.setIsMemberStatus("" + json_event.getString("is_member"));
							showRooms.setSessionType("" + json_event.getString("privacy_type"));

							// Once list has entries, showrooms already tagged in the text are left
							// out of the dropdown through isTextDataContain. Every result is still
							// added to list, so getJsonFormat can resolve the tag later.
							if (list.size() > 0) {
								if (!isTextDataContain(showRooms.getShowRoomName())) {
									showRoomsArray.add(showRooms);
								}
							} else {
								showRoomsArray.add(showRooms);
							}

							if (list.size() > 0) {
								if (!list.contains(showRooms)) {
									list.add(showRooms);
								}
							} else {
								list.add(showRooms);
							}
						}
						final ShowRoomBean[] showRoomsList = showRoomsArray.toArray(new ShowRoomBean[showRoomsArray.size()]);
						HashSet<ShowRoomBean> listToSet = new HashSet<>(list);
						list.clear();
						list.addAll(listToSet);
						final ShowroomSuggestAdapter adapter = new ShowroomSuggestAdapter(this, R.layout.list_item_cell, showRoomsList);
						adapteref = adapter;
						search_status_flag = false;
						showRooms.setTokenizer(new SpaceTokenizer());
						showRooms.setAdapter(adapter);
						showRooms.showDropDown();
						adapter.notifyDataSetChanged();
						showRooms.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
								// Picking a showroom whose privacy setting is "on" records "*name"
								// in onlySelectedPrivateShowroom.
								if (showRoomsList[position].getPrivateMode_Status().equalsIgnoreCase("on")) {
									onlySelectedPrivateShowroom.add("*" + showRoomsList[position].getShowRoomName());
								}
								showRooms.requestFocus();
								adapter.notifyDataSetChanged();
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			isApiFlag=true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}



	private void showToast(String toastmessage) {
		Toast.makeText(getApplicationContext(), toastmessage, Toast.LENGTH_SHORT).show();
	}

	// Handles the tag picker's result, request code 1001 with MESSAGE "Success", where data holds
	// the chosen tags separated by spaces. First, old tags absent from the new set are cut out of
	// the text. Then the tags returned by ComanMethods.geInverInterSection are appended unless
	// they were among the old tags. Finally the tokens are re-coloured for the current theme and a
	// trailing space is ensured. For example, old tags *a and *b with data "*b *c" remove *a.
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == 1001){
			try {
				if(data.getStringExtra("MESSAGE").equalsIgnoreCase("Success")){
					String oldValues = showRooms.getText().toString();
					String newValues = data.getStringExtra("data");
					String[] oldArray = ComanMethods.getTags(oldValues);
					String[] newArray = newValues.split(" ");
					if(oldArray.length>0) {
						for(int i=0;i<oldArray.length;i++) {
							String oldTag = oldArray[i].trim();
							boolean tagContain = false;
							for (int j = 0; j < newArray.length; j++) {
								if (oldTag.equalsIgnoreCase(newArray[j].trim())) {
									tagContain = true;
								}
							}
							if (!tagContain) {
								String removedString = ComanMethods.getTagSkeepedStr(showRooms.getText().toString(),oldTag);
								showRooms.setText(removedString);
							}
						}
					}
					oldValues = showRooms.getText().toString();
					String[] uniqOldArray  = ComanMethods.getTags(oldValues);
					String[] xorArray = ComanMethods.geInverInterSection(newArray,uniqOldArray);
					for(int i=0;i < xorArray.length;i++){
						String tag = xorArray[i].trim();
						if(uniqOldArray.length>0){
							boolean tagContain = false;
							for (int j = 0; j < oldArray.length; j++) {
								if (tag.equalsIgnoreCase(oldArray[j].trim())) {
									tagContain = true;
								}
							}
							if(!tagContain){
								showRooms.append(tag);
								showRooms.append(" ");
							}
						}else {
							showRooms.append(xorArray[i]);
							showRooms.append(" ");
						}
					}
					try {
						showRooms.requestFocus();
						if(colorApplied){
							myUtils.setTextColorNoReDirection(EditMintDetail.this, showRooms,true);
						}else {
							myUtils.setTextColorNoReDirection(EditMintDetail.this, showRooms,false);
						}
						showRooms.setSelection(showRooms.getText().length());
					}catch (Exception e){
						e.printStackTrace();
					}
					showRooms.requestFocus();
					showRooms.setFocusable(true);
					showRooms.setEnabled(true);
				}
				try {
					int strlength = showRooms.getText().length();
					if(strlength>0&&showRooms.getText().toString().charAt(strlength-1)!=' ') {
						showRooms.append(" ");
					}
					// strlength was read before the space was appended, so +1 places the cursor
					// after that space.
					showRooms.setSelection(strlength+1);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	// Plays a local file named video_recored_path from the MintShowVideos folder on the new
	// surface, preparing it asynchronously and starting it in onPrepared. Setup errors are only
	// logged, under an empty tag.
	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
		Surface s = new Surface(surface);
		String root = ComanMethods.getRootFile(EditMintDetail.this).toString();
		mediaStorageDir = new File(root+"/MintShowVideos/");
		try {
			mMediaPlayer = new MediaPlayer();
			mMediaPlayer.setDataSource(mediaStorageDir + "/" + video_recored_path);
			mMediaPlayer.setSurface(s);
			mMediaPlayer.prepareAsync();
			mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(final MediaPlayer mp) {
					mp.start();
				}
			});

		} catch (IllegalArgumentException e) {
			Log.d(TAG, e.getMessage());
		} catch (SecurityException e) {
			Log.d(TAG, e.getMessage());
		} catch (IllegalStateException e) {
			Log.d(TAG, e.getMessage());
		} catch (IOException e) {
			Log.d(TAG, e.getMessage());
		}

	}


	// Returning false tells the platform that the app will release the SurfaceTexture itself.
	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {

		return false;
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {

	}

	// With no access token, the login screen starts with NEW_TASK and CLEAR_TOP, this screen
	// returns RESULT_CANCELED and closes. The write area is then given an empty click handler,
	// which makes it clickable so taps there do nothing else.
	@Override
	protected void onResume() {
		super.onResume();
		if (AppCommon.getAccessToken(EditMintDetail.this).trim().isEmpty()) {
			startActivity(new Intent(EditMintDetail.this, Global_Discover_Login.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
			setResult(Activity.RESULT_CANCELED, new Intent());
			finish();
			MainActivity.ismintdetailopenfromhome = false;
		}
		write_something_text_lay_post.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}


	// Returns a JSON array string of {id, name, is_private} for each whitespace-separated * token
	// whose text equals "*" plus a known showroom name, ignoring case. Names come from list merged
	// with showroomGridSelection and deduplicated, and each is passed through
	// AppCommon.reverseReplaceTexts, the counterpart of the replaceTexts applied in getListData.
	// No matches gives "[]", which callers test for. A tag written twice yields two entries.
	public String getJsonFormat() {
		JSONArray new_format = new JSONArray();
		String[] arr = showRooms.getText().toString().trim().split("\\s+");
		ArrayList<ShowRoomBean> lis = new ArrayList<>();
		lis.addAll(list);
		lis.addAll(showroomGridSelection);
		HashSet<ShowRoomBean> listToSet = new HashSet<>(lis);
		lis.clear();
		lis.addAll(listToSet);
		for (int i = 0; i < arr.length; i++) {
			String at_feat_mentioned_user = arr[i];
			if (at_feat_mentioned_user.length() > 0 && at_feat_mentioned_user.charAt(0) == '*') {
				try {
					for (int n = 0; n < lis.size(); n++) {
						if (at_feat_mentioned_user.equalsIgnoreCase("*" + lis.get(n).getShowRoomName())) {
							JSONObject jsonObject = new JSONObject();
							jsonObject.put("id", lis.get(n).getShowRoomId());
							jsonObject.put("name", AppCommon.reverseReplaceTexts(lis.get(n).getShowRoomName()));
							jsonObject.put("is_private", lis.get(n).getPrivateMode_Status());
							new_format.put(jsonObject);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return new_format.toString();
	}

	// Removes each stored mention whose name, spaces stripped, matches no @ token ignoring case,
	// then returns the remaining mentions as a JSON array of {id, name}, or "[]". Indexes are
	// removed from the highest down so earlier indexes stay valid. Calling it changes
	// atMentionsArrayList, and every call site relies on that pruning.
	public String getAtJsonFormat() {
		JSONArray at_users = new JSONArray();
		String[] arr = showRooms.getText().toString().trim().split("\\s+");
		List<Integer> indexremove=new ArrayList<>();
		// drop mentions whose @name is no longer in the text
		for (int i = 0; i < atMentionsArrayList.size(); i++) {
			boolean isAND = false;
			for (String s : arr) {
				Log.e("At-Item",">>>>"+s);
				if(s.length()>0&&s.charAt(0)=='@'&&atMentionsArrayList.get(i).getName().replace(" ","").equalsIgnoreCase(s.replace("@",""))){
					isAND=true;
				}
			}
			if (!(isAND)) {
				indexremove.add(i);
			}
		}
		if(!indexremove.isEmpty()){
			for(int j=indexremove.size()-1;j>=0;j--){
				atMentionsArrayList.remove(Integer.parseInt(indexremove.get(j).toString()));
			}
		}

		for (int i = 0; i < atMentionsArrayList.size(); i++) {
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("id", atMentionsArrayList.get(i).getUserId());
				jsonObject.put("name", atMentionsArrayList.get(i).getName());
				at_users.put(jsonObject);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return at_users.toString();
	}
	// True when any * token in the text, without its '*', equals addstr ignoring case. It is
	// checked only while list has entries; an empty token from leading whitespace throws, and the
	// catch returns false.
	public boolean isTextDataContain(String addstr) {
		String[] splitData = showRooms.getText().toString().split("\\s+");
		try {
			if (list.size() > 0) {
				for (int k = 0; k < splitData.length; k++) {
					if (splitData[k].charAt(0) == '*') {
						String subData = splitData[k];
						String newSub = subData.substring(1, subData.length());
						if (addstr.compareToIgnoreCase(newSub) == 0) {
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

	// Rewrites the text as HTML: a * token is kept only when it equals removetext, so every other
	// * tag is dropped; @ and # tokens are coloured #e16a2c and plain words kept. Words are
	// rejoined with single spaces. The HTML string is returned, or "" for empty text.
	public String removeShowRooms(String removetext) {
		String str = "";
		try {
			if (showRooms.getText().length() > 0) {
				String[] splitData = showRooms.getText().toString().split("\\s+");
				for (int k = 0; k < splitData.length; k++) {
					if (splitData[k].charAt(0) == '*') {
						String subData = splitData[k];
						String newSub = subData.substring(1, subData.length());
						if (newSub.compareToIgnoreCase(removetext) == 0) {
							str = str + "<font color='#e16a2c'>" + splitData[k] + "</font> ";
						}
					} else if (splitData[k].charAt(0) == '@') {
						str = str + "<font color='#e16a2c'>" + splitData[k] + "</font> ";
					} else if (splitData[k].charAt(0) == '#') {
						str = str + "<font color='#e16a2c'>" + splitData[k] + "</font> ";
					} else {
						str = str + splitData[k] + " ";
					}
				}
				showRooms.setText(Html.fromHtml(str));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}
    // True only when a private showroom has been recorded and its text appears anywhere in the
    // editor.
    public boolean isContainPrivateShowRoom() {
        boolean isContain=false;
        if (selectedPrivateShowroom.length()>0) {
            if(showRooms.getText().toString().contains(selectedPrivateShowroom)){
                isContain=true;
            }
        }
        return isContain;
    }

	// Same check as isTextDataContain but for @ tokens, and only while atlist has entries.
	public boolean isATTextDataContain(String addstr) {
		String[] splitData = showRooms.getText().toString().split("\\s+");
		try {
			if (atlist.size() > 0) {
				for (int k = 0; k < splitData.length; k++) {
					if (splitData[k].charAt(0) == '@') {
						String subData = splitData[k];
						String newSub = subData.substring(1, subData.length());
						if (addstr.compareToIgnoreCase(newSub) == 0) {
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

	// Same check for # tokens, and only while hashlist has entries.
	public boolean isHASHTextDataContain(String addstr) {
		String[] splitData = showRooms.getText().toString().split("\\s+");
		try {
			if (hashlist.size() > 0) {
				for (int k = 0; k < splitData.length; k++) {
					if (splitData[k].charAt(0) == '#') {
						String subData = splitData[k];
						String newSub = subData.substring(1, subData.length());
						if (addstr.compareToIgnoreCase(newSub) == 0) {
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

	// Back cancels pending suggestion requests, closes with RESULT_CANCELED and resets the saved
	// draft, location and category. Clearing the draft stops onCreate from restoring it next time.
	// Returning true consumes the key.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			DestroyApiCall();
			setResult(Activity.RESULT_CANCELED, new Intent());
			finish();
			MainActivity.ismintdetailopenfromhome=false;
            SharedPreferencesData.setWriteSomething(EditMintDetail.this,"");
            SharedPreferencesData.setlocation(EditMintDetail.this, "Choose a Location");
            SharedPreferencesData.setCategory(EditMintDetail.this, "Choose Category");
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// The filter accepts every request, so all requests in this activity's queue are cancelled.
	public void DestroyApiCall() {
		queue.cancelAll(new RequestQueue.RequestFilter() {
			public boolean apply(Request<?> request) {
				return true;
			}
		});
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	// Dispatches each reply from requestHandler on the case string given at the request:
	// EDIT_MINT, CHECK_TAG, ShowroomHeader or mintDay.
	@Override
	public void response(String string, String responseCase, int statusCase) {
		JSONObject object = null;
		String response = string;
		String status = "";
		int  is_public_showroom;
		if (responseCase.equalsIgnoreCase("EDIT_MINT")) {
			try {
				layoutProgress.setVisibility(View.GONE);

				object = new JSONObject(response);
				status = object.getString("Status");
				// is_public_showroom is read only after Status reports success.
				if (status.equalsIgnoreCase("Success")) {
					is_public_showroom = object.getInt("is_public_showroom");
					ComanMethods.afterPostMint(feed_id,EditMintDetail.this,users_id,"edit_mint");

					// getString returns the array's JSON text, which is why an empty list compares
					// equal to "[]".
					String at_mentioned_users=object.getString("at_mentioned_users");
					// The showroom list stored after the edit is rebuilt from the local text
					// through getJsonFormat rather than from the reply.
					String star = getJsonFormat();
					ArrayList<UserProfileInformation> userProfilesList = new ArrayList<>();
					ArrayList<star_showrooms> startsrooms = new ArrayList<>();
					try{
						if(!at_mentioned_users.equalsIgnoreCase("[]")){
							JSONArray userjsonarray = object.getJSONArray("at_mentioned_users");
							for(int j=0;j<userjsonarray.length();j++) {
								try {
									if(userjsonarray.getJSONObject(j)!=null){
										String userid = userjsonarray.getJSONObject(j).getString("id");
										String username = userjsonarray.getJSONObject(j).getString("name");
										userProfilesList.add(new UserProfileInformation(username, userid, "", ""));
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}
					}catch(JSONException e){
						e.printStackTrace();
					}

					try{
						if(!star.equalsIgnoreCase("[]")){
							JSONArray starjsonarray=new JSONArray(star);
							for(int j=0;j<starjsonarray.length();j++) {
								try {
									if(starjsonarray.getJSONObject(j)!=null){
										String showroomid = starjsonarray.getJSONObject(j).getString("id");
										String showroomname = starjsonarray.getJSONObject(j).getString("name");
										String private_mode = starjsonarray.getJSONObject(j).getString("is_private");
										startsrooms.add(new star_showrooms(showroomid,showroomname,"",private_mode));
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}
					}catch(JSONException e){
						e.printStackTrace();
					}
					if(pagecomingfrom.equalsIgnoreCase("HOME"))
					{
						ComanMethods.isfromeditminthome=true;
					}
					else
					{
						ComanMethods.isfromeditmintnothome=true;
					}
					ComanMethods.pos_mint=pos_mint;
					ComanMethods.str=str;
					ComanMethods.user_infos=userProfilesList;
					ComanMethods.start_showroms=startsrooms;
					ComanMethods.isPublicShowroom=is_public_showroom;
					ComanMethods.selectedColor=selectedColor;
					finish();
					MainActivity.ismintdetailopenfromhome=false;

				} else {
					upload_post_mint_layout.setEnabled(true);
					status = object.getString("StatusMsg");
					CommanFun.mintshowToast(EditMintDetail.this, status);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else if ("CHECK_TAG".equalsIgnoreCase(responseCase)) {
			try {
				JSONObject jsonObject = new JSONObject(response);
				String statusMsg = jsonObject.getString("StatusMsg");
				layoutProgress.setVisibility(View.GONE);
				// The three listed messages all continue to CheckValidTags. Any other message
				// lists the server's "features" names as "*a,*b" in the dialog, whose yes button
				// still posts the mint.
				if(statusMsg.equalsIgnoreCase("Valid Tags")){
					CheckValidTags();
				}else if(statusMsg.equalsIgnoreCase("Not able to tag private showroom")){
					CheckValidTags();
				}else if(statusMsg.equalsIgnoreCase("Not able to tag public showroom")){
					CheckValidTags();
				}else{
					JSONArray features = jsonObject.getJSONArray("features");
					StringBuffer buffer = new StringBuffer();
					for (int i=0;i<features.length();i++){
						buffer.append("*"+features.getJSONObject(i).getString("name"));
						if(i<features.length()-1) {
							buffer.append(",");
						}
					}
					addMintFeatrueCheckDailog.dismissDialog();
					addMintFeatrueCheckDailog.displayMsg("Below showroom or user\ndoes not exist.", buffer.toString());
				}
			} catch (JSONException e) {
				e.printStackTrace();
				layoutProgress.setVisibility(View.GONE);
				upload_post_mint_layout.setEnabled(true);
				CommanFun.mintshowToast(EditMintDetail.this, "Unable to check tags, please try again");
			}
		}else if(responseCase.equalsIgnoreCase("ShowroomHeader")){
			try {
				JSONObject jsonObject = new JSONObject(response);
				String Status = jsonObject.getString("Status");
				if(Status.equalsIgnoreCase("Success")){
					String privacy_settings = jsonObject.getString("privacy_settings");
					String showOption = jsonObject.getString("show_option");
					String is_collaborator = jsonObject.getString("is_collaborator");
					String privacyType = jsonObject.getString("privacy_type");
					String user_can_access = jsonObject.getString("user_can_access");
					String is_user_joined = jsonObject.getString("is_user_joined");
					// Posting is allowed for the showroom owner; for a collaborator unless the
					// privacy type is owner_only; and for a joined user when it is memb_only or
					// anyone. Otherwise the message matching the privacy type is shown, titled
					// Private or Public by privacy_settings.
					if(showOption.equalsIgnoreCase("owner")){
						finalPostMint();
					}else if(is_collaborator.equalsIgnoreCase("YES")&&!privacyType.equalsIgnoreCase("owner_only")){
						finalPostMint();
					}else if(is_user_joined.equalsIgnoreCase("YES")&&(privacyType.equalsIgnoreCase("memb_only")||privacyType.equalsIgnoreCase("anyone"))){
						finalPostMint();
					}else{
						layoutProgress.setVisibility(View.GONE);
						String msg="";
						if(privacyType.equalsIgnoreCase("noone")||privacyType.equalsIgnoreCase("owner_only")){
							msg="Only owner can post in this showroom";
						}else if(privacyType.equalsIgnoreCase("owner_and_collab")){
							msg="Only owners and collaborators can post in this showroom";
						}else if(privacyType.equalsIgnoreCase("memb_only")||privacyType.equalsIgnoreCase("anyone")){
							msg="Only members can post in this showroom";
						}
						addMintFeatrueCheckDailog.button_yes.setEnabled(true);
						addMintFeatrueCheckDailog.dismissDialog();
						if(privacy_settings.equalsIgnoreCase("on")){
							addMintFeatrueCheckDailog.displayMsg("Private ShowTag",msg);
						}else{
							addMintFeatrueCheckDailog.displayMsg("Public ShowTag",msg);
						}
					}
				}
			}catch (Exception e){
				e.printStackTrace();
			}
		}
		else if (responseCase.equalsIgnoreCase("mintDay")) {
			Log.e("mintDay","res>>>"+response);
			layoutProgress.setVisibility(View.GONE);
			try {
				// A reply whose Status is missing or "Success" counts as success. The flag is set
				// and the screen closes.
				JSONObject mintDay_jsonObject = new JSONObject(response);
				if (mintDay_jsonObject.optString("Status", "Success").equalsIgnoreCase("Success")) {
					ComanMethods.isForMintOfTheWeek = true;
					finish();
				} else {
					upload_post_mint_layout.setEnabled(true);
					CommanFun.mintshowToast(EditMintDetail.this, mintDay_jsonObject.optString("StatusMsg"));
				}

			} catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onLocationChanged(Location arg0) {

	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	// Asks for confirmation before closing. Yes closes without clearing the saved draft, unlike
	// the back key. The listeners are set again on each call.
	private void cancelDialog() {
		mCancelDialogAddMint.edit_list_subtitle.setText("Are you sure want to cancel this mint.");
		mCancelDialogAddMint.displayDialog();
		mCancelDialogAddMint.yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mCancelDialogAddMint.dissmisDialog();
				finish();
				MainActivity.ismintdetailopenfromhome=false;
			}
		});

		mCancelDialogAddMint.keep.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mCancelDialogAddMint.dissmisDialog();
			}
		});
	}

	// Splits the text on single spaces and keeps only the last * token. If there is one, its
	// showroom details are fetched (the tag with every '*' removed) and the reply arrives as
	// ShowroomHeader; with no * token, the mint is submitted directly. For example, "*cars hi
	// *bikes" checks bikes only.
	private void CheckValidTags(){
		String[] arr = showRooms.getText().toString().split(" ");
		String text="";
		for (int i = 0; i < arr.length; i++) {
			if(!arr[i].isEmpty()&&arr[i].charAt(0)=='*') {
				text = arr[i];
			}
		}
		if(!text.isEmpty()){
			layoutProgress.setVisibility(View.VISIBLE);
			String url = "https://api.mintapp.example/auth/showrooms?access_token="+AppCommon.getAccessToken(EditMintDetail.this)+"&showroom_tag="+Uri.encode(text.replace("*",""));
			requestHandler.getRequestWithHeader(url,"ShowroomHeader",EditMintDetail.this, responseHandler,1);
		}else{
			finalPostMint();
		}
	}

	// Switches the card between coloured and plain as the text grows. Once a colour has been
	// applied, more than three newlines force the plain card, once. Otherwise count at or below
	// 1049 (151 or more characters) gives the plain card, and 1050 or more (150 characters or
	// fewer) brings backgroundThemeColor back. Without a colour, both ranges keep the plain card.
	// For example, 150 characters gives count 1050 and the coloured card.
	private void checkColorTextCount(){
		int lineCount=0;
		for (int i = 0; i < showRooms.getText().length(); i++) {
			if(showRooms.getText().charAt(i)=='\n'){
				lineCount++;
			}
		}
        if(colorThemeSelected&&lineCount>3){
            if(!checkNewLine){
                checkNewLine=true;
                checkThemeOne=false;
                checkThemeTwo=false;
                checkThemeThree=false;
                checkThemeFour=false;
                setMintTheme(false,whiteColor,3);
                if (!showRooms.getText().toString().isEmpty()) {
                myUtils.setTextColorNoReDirection(EditMintDetail.this, showRooms,false);
                showRooms.setSelection(showRooms.getText().length());
                }
            }
        }else{
			checkNewLine=false;
			if(colorThemeSelected&&count<=1049&&!checkThemeOne){
				checkThemeOne=true;
				checkThemeTwo=false;
				checkThemeThree=false;
				checkThemeFour=false;
				setMintTheme(false,whiteColor,4);
				if (!showRooms.getText().toString().isEmpty()) {
					myUtils.setTextColorNoReDirection(EditMintDetail.this, showRooms,false);
					showRooms.setSelection(showRooms.getText().length());
				}
			}else if(colorThemeSelected&&count>=1050&&!checkThemeTwo){
				checkThemeOne=false;
				checkThemeTwo=true;
				checkThemeThree=false;
				checkThemeFour=false;
				setMintTheme(true,backgroundThemeColor,5);
				if (!showRooms.getText().toString().isEmpty()) {
					myUtils.setTextColorNoReDirection(EditMintDetail.this, showRooms,true);
					showRooms.setSelection(showRooms.getText().length());
				}
			}else if(!colorThemeSelected&&count<=1049&&!checkThemeThree){
				checkThemeOne=false;
				checkThemeTwo=false;
				checkThemeThree=true;
				checkThemeFour=false;
				setMintTheme(false,whiteColor,6);
				if (!showRooms.getText().toString().isEmpty()) {
					myUtils.setTextColorNoReDirection(EditMintDetail.this, showRooms,false);
					showRooms.setSelection(showRooms.getText().length());
				}
			}else if(!colorThemeSelected&&count>=1050&&!checkThemeFour){
				checkThemeOne=false;
				checkThemeTwo=false;
				checkThemeThree=false;
				checkThemeFour=true;
				setMintTheme(false,whiteColor,7);
				if (!showRooms.getText().toString().isEmpty()) {
					myUtils.setTextColorNoReDirection(EditMintDetail.this, showRooms,false);
					showRooms.setSelection(showRooms.getText().length());
				}
			}

		}

	}
    // The coloured card uses white text, 25 dp padding converted to pixels and rounded (at density
    // 3.0, 75.5 becomes 75), 22 sp text and centred gravity, and it records colorApplied,
    // colorThemeSelected and selectedColor. The plain card uses black text, 6 px padding, 18 sp
    // text and top-start gravity, and it clears colorApplied and selectedColor. Color.parseColor
    // throws on a string it cannot parse.
    private void setMintTheme(boolean theme,String color,int caseId){

        if(theme){
            colorApplied=true;
            colorThemeSelected=true;
            selectedColor=color;
            writeCardView.setCardBackgroundColor(Color.parseColor(color));
            showRooms.setBackgroundColor(Color.parseColor(color));
            showRooms.setTextColor(ContextCompat.getColor(EditMintDetail.this, R.color.white));
            showRooms.setHintTextColor(ContextCompat.getColor(EditMintDetail.this, R.color.white));
            textCount.setTextColor(ContextCompat.getColor(EditMintDetail.this, R.color.white));
            final float densityMultiplier = this.getResources().getDisplayMetrics().density;
            int  h= (int)(25 * densityMultiplier + 0.5f);
            showRooms.setPadding(h,h,h,h);
            showRooms.setTextSize(22);
            showRooms.setTypeface(null, Typeface.NORMAL);
            showRooms.setGravity(Gravity.CENTER);
        }else{
            colorApplied=false;
            selectedColor="";
            writeCardView.setCardBackgroundColor(Color.parseColor(color));
            showRooms.setBackgroundColor(Color.parseColor(color));
            showRooms.setTextColor(ContextCompat.getColor(EditMintDetail.this, R.color.blacks));
            showRooms.setHintTextColor(ContextCompat.getColor(EditMintDetail.this, R.color.blacks));
            textCount.setTextColor(ContextCompat.getColor(EditMintDetail.this, R.color.blacks));
            showRooms.setPadding(6,6,6,6);
            showRooms.setTextSize(18);
            showRooms.setTypeface(null, Typeface.NORMAL);
            showRooms.setGravity(Gravity.TOP|Gravity.START);
        }
    }
	// Pausing the screen also pauses a playing video and sets the controls to their paused state
	// (play icon, isPause true), so playback does not continue in the background.
	protected void onPause() {
		super.onPause();
		MainActivity.ismintdetailopenfromhome=false;
		try{
			if(mintVideoPlayerViw!=null &&mintVideoPlayerViw.isPlaying()){
				mintVideoPlayerViw.pause();
				buttionClicked = false;
				video_play_btn.setVisibility(View.VISIBLE);
				image_mint.setVisibility(View.VISIBLE);
				imagePlayPause.setImageResource(R.drawable.playback_play);
				image_VideoTumb.setVisibility(View.GONE);
				isPause = true;
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}
    

	// Clears the open-screen flag once more, since destruction can happen without any of the other
	// exit paths running.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		MainActivity.ismintdetailopenfromhome=false;
		finish();
	}
}
