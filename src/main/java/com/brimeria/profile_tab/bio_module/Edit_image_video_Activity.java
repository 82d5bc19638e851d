/*
 * Shows one bio entry's media (an image or a video) with its text description, and lets the owner
 * replace or delete the media and edit the text; other users see it read-only. onCreate loads the
 * entry from SharedPreferencesData and the launching intent. A freshly recorded video arrives
 * through the MEDIA_TYPE extra and goes to VideoSelected; existing server media is shown through
 * Glide and videoFun. New media is picked through the gotoChooMedia permission chain, which opens
 * the Mint screen, and onResume later collects the chosen file from CommanFun static fields into
 * imageSelected. On save, a new local file is sent through ImageVideoUplaod; otherwise upload()
 * posts the text and delete flag, and response() closes the screen. The fields path, isVideoImage
 * and is_delete carry the edit state between these steps.
 */
package com.brimeria.profile_tab.bio_module;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daimajia.swipe.SwipeLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brimeria.MintShowApplication;
import com.brimeria.R;
import com.brimeria.RequestPermissions.MarshMallowPermission;
import com.brimeria.add_mint_showroom.Mint;
import com.brimeria.multi_media_picker.crop.CropConfirmDialog;
import com.brimeria.profile_tab.BioFragmentCopy;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.DeniedPermisionDialog;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import im.ene.lab.toro.widget.ToroVideoView;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;

public class Edit_image_video_Activity extends AppCompatActivity implements View.OnClickListener, MintShowResponseHandler {

    /**
     * Created only when saving with a new local file; the trash button on the progress card
     * cancels the transfer through it.
     */
    ImageVideoUplaod uplaodObj;

    /**
     * Intent extra key; its presence means the intent also carries a "VideoPath" extra for a newly
     * chosen video, which skips the existing-media branch in onCreate.
     */
    public static final String MEDIA_TYPE = "MEDIA_TYPE";

    private String mediaType;
    EditText desc_text_edit;
    public RoundedImageView image_video_edit;
    MarshMallowPermission marshMallowPermission;
    TextView txt_save;

    MintShowResponseHandler responseHandler;
    MintShowRequestHandler requestHandler;
    private SharedPreferences prefs;
    SharedPreferencesData preferencesData;
    ImageView back_to_bio;
    FrameLayout framVideo;

    ImageView imagePlayPause, imageMuteUnmute ,imageDelete,imageEdit;
    ToroVideoView gallery_videoview;
    ImageView imagecapture;
    LinearLayout lineaVideoControlls;
    ProgressBar progressVideo;
    TextView tetCount;
    /**
     * Either "image" or "video" once media is loaded or picked; it picks the thumbnail branch on
     * save and the is_type value that upload() sends for a delete.
     */
    String isVideoImage = "";
    /**
     * Local file path of newly picked media. Empty means nothing new was picked, so save goes
     * through upload() with text only; imageSelected and VideoSelected set it, and delete clears
     * it.
     */
    String path = "";
    ImageView imagevideoPlayIcon, imageviewThumb, trash;

    TextView txtMintHading;

    ProgressBar progressBarUpload;
    TextView textpercentRatio;

    CardView cardViewHideShowPro;

    String visitedUserId = "";
    String loggedInUserId="";

    RelativeLayout seekbar_lay;
    SeekBar vcv_seekbar;
    TextView vcv_txt_elapsed, vcv_txt_total;
    /**
     * Seekbar ticker shared by both video paths; it reposts itself every 1000 ms only while the
     * video is playing.
     */
    Runnable onEverySecond;
    RelativeLayout relLyout4Update;

    String mintType;
    String desc="";

    SwipeLayout swiplayout;
    /**
     * 1 after the delete button is tapped, reset to 0 when media is loaded or picked; sent to the
     * server as is_delete and decides is_type in upload().
     */
    private int is_delete = 0;

    /**
     * Server URLs of the existing media, read from the intent extras when the screen opens from an
     * existing entry; both stay empty otherwise.
     */
    private String ImageUrl="",videoUrl="";

    /**
     * Shared by the play/pause and mute toggles of whichever video is loaded; isMute starts true
     * and isPause starts false, so the first play/pause tap pauses.
     */
    boolean isPause=false,isMute=true;
    private Uri lowResUri,highResUri;

    /**
     * Second step of the storage request chain: a grant of the image permission goes on to request
     * the video permission through videoStorageCall, while a denial shows the denied-permission
     * dialog.
     */
    private final ActivityResultLauncher<String> request_permissions_launcher_image_storage = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {

        if (isGranted) {
            videoStorageCall();
        } else {
            DeniedPermisionDialog show = new DeniedPermisionDialog(this);
            show.displayMsg("External Storage");
        }

    });

    /**
     * A grant of the video storage permission opens the Mint capture screen with the same extras
     * and flags that gotoChooMedia and onRequestPermissionsResult use.
     */
    private final ActivityResultLauncher<String> request_permissions_launcher_video_storage = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {

        if (isGranted) {
            Intent intent = new Intent(this, Mint.class);
            intent.putExtra("video_camera", "camera");
            intent.putExtra("COMING_FROM", "bio_edit");
            intent.putExtra("is_front", false);
            // NO_HISTORY keeps Mint off the back stack; the chosen file is picked up later in
            // onResume through the CommanFun fields rather than an activity result.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } else {
            DeniedPermisionDialog show = new DeniedPermisionDialog(this);
            show.displayMsg("External Storage");
        }

    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Forces a visible, non-translucent status bar with a fixed colour; onStop reverses the
        // two fullscreen flags when the screen leaves the foreground.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(Color.parseColor("#091A35"));

        setContentView(R.layout.activity_edit_image_video);
        ComanMethods.statusBarUpdate(getWindow(), Edit_image_video_Activity.this);

        imagePlayPause = findViewById(R.id.imagePlayPause);
        imageMuteUnmute = findViewById(R.id.imageMuteUnmute);

        lineaVideoControlls = findViewById(R.id.lineaVideoControlls);
        lineaVideoControlls.setVisibility(View.GONE);

        progressVideo = findViewById(R.id.progressVideo);
        progressVideo.setVisibility(View.GONE);
        tetCount = findViewById(R.id.tetCount);

        gallery_videoview = findViewById(R.id.gallery_videoview);

        imagecapture = findViewById(R.id.imagecapture);
        back_to_bio = findViewById(R.id.back_to_bio);
        txt_save = findViewById(R.id.txt_save);
        framVideo = findViewById(R.id.framVideo);
        preferencesData = new SharedPreferencesData();
        txt_save.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(Edit_image_video_Activity.this));
        responseHandler = this;
        requestHandler = new MintShowRequestHandler();

        imageEdit = findViewById(R.id.imageEdit);
        imageDelete = findViewById(R.id.imageDelete);

        imageEdit.setOnClickListener(this);
        imageDelete.setOnClickListener(this);

        relLyout4Update = findViewById(R.id.relLyout4Update);

        image_video_edit = findViewById(R.id.image_video_edit);

        marshMallowPermission = new MarshMallowPermission(Edit_image_video_Activity.this);
        ScrollView scroll = (ScrollView)findViewById(R.id.scrollMain);
        scroll.scrollTo(0,scroll.getBottom());
        desc_text_edit = (EditText) findViewById(R.id.desc_text_edit);
        TextView txt_to = (TextView) findViewById(R.id.image_title);
        TextView descTitle = (TextView) findViewById(R.id.desc_title);
        seekbar_lay = (RelativeLayout) findViewById(R.id.seekbar_lay);
        vcv_seekbar = (SeekBar) findViewById(R.id.vcv_seekbar);
        vcv_txt_elapsed = (TextView) findViewById(R.id.vcv_txt_elapsed);
        vcv_txt_total = (TextView) findViewById(R.id.vcv_txt_total);
        txt_to.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(Edit_image_video_Activity.this));
        descTitle.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(Edit_image_video_Activity.this));
        desc_text_edit.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(Edit_image_video_Activity.this));
        // Focuses the description and asks for the keyboard to be shown as soon as the screen
        // opens.
        desc_text_edit.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        TextView title = (TextView) findViewById(R.id.edit_page_title);
        ComanMethods.setTypefaceHeader(this,title);
        TextView pageTitle= (TextView) findViewById(R.id.page_title);
        pageTitle.setTypeface(Common_fonts.getHelveticaNeueLTStdBold(this));

        prefs = PreferenceManager.getDefaultSharedPreferences(Edit_image_video_Activity.this);
        visitedUserId = SharedPreferencesData.getBioVisitedUserId(Edit_image_video_Activity.this);
        // The logged-in id defaults to "" when absent; the comparison below against the visited
        // user's id decides edit mode.
        loggedInUserId = prefs.getString("user_id", "");

        mintType = SharedPreferencesData.getBioMintType(Edit_image_video_Activity.this);

        String bioMintLable = SharedPreferencesData.getBioMintLable(Edit_image_video_Activity.this);

        desc = SharedPreferencesData.getBioMintDesc(Edit_image_video_Activity.this);

        pageTitle.setText(bioMintLable + " ");
        // The description is stored escaped (upload() sends it through escapeJava), so it is
        // unescaped for editing. A stored "\n" shows as a real line break; a malformed escape is
        // shown as stored.
        desc_text_edit.setText(BioRecyclerViewAdapter.unescapeText(""+desc));
        // Places the caret after the loaded text so typing appends.
        desc_text_edit.setSelection(desc_text_edit.getText().length());

        // Counter shown as typed length over 150, e.g. a 12-character description shows "12/150";
        // the watcher below keeps it current.
        tetCount.setText(desc_text_edit.getText().toString().length()+"/150");

        image_video_edit.setVisibility(View.VISIBLE);

        // Case-insensitive id match; viewing another user's bio hides save and the capture button
        // and locks the description field.
        if (!visitedUserId.equalsIgnoreCase(loggedInUserId)) {
            txt_save.setVisibility(View.GONE);
            desc_text_edit.setEnabled(false);
            txt_save.setEnabled(false);
            desc_text_edit.setFocusable(false);
            imagecapture.setVisibility(View.GONE);
            title.setText(mintType+"");

        } else {
            title.setText("Edit " + mintType);
        }

        // Analytics call with "no" for an empty entry. At this point ImageUrl and videoUrl still
        // hold their initial "", because the intent extras are read further down, so the flag
        // follows the description length alone.
        if (desc.length()==0&&videoUrl.equalsIgnoreCase("")&&ImageUrl.equalsIgnoreCase(""))
            MintShowApplication.getMixpanelObj().EditBio(mintType,"no");
        else
            MintShowApplication.getMixpanelObj().EditBio(mintType,"yes");

        Intent intent = getIntent();
        // A newly chosen video: its path comes from the "VideoPath" extra and replaces whatever
        // the entry held.
        if (intent!=null&&intent.hasExtra(MEDIA_TYPE)) {

            Bundle params = getIntent().getExtras();
            String filepath = params.getString("VideoPath");

            VideoSelected(filepath);


        } else {

            // Opening from an existing entry: the stored URLs and height come from the intent
            // extras.
            if (intent.hasExtra("coming_from")) {
                is_delete = 0;
                ImageUrl = ""+intent.getStringExtra("ImageUrl").trim();
                String smallImageUrl = ""+intent.getStringExtra("smallImageUrl").trim();
                videoUrl = intent.getStringExtra("videoUrl");
                String height =""+intent.getStringExtra("height");


                image_video_edit.setVisibility(View.VISIBLE);
                gallery_videoview.setVisibility(View.GONE);

                // No stored media shows the capture button; otherwise the edit/delete row replaces
                // it.
                if (ImageUrl.equalsIgnoreCase("")&&videoUrl.equalsIgnoreCase("")){
                    relLyout4Update.setVisibility(View.GONE);
                    imagecapture.setVisibility(View.VISIBLE);
                }else {

                    imagecapture.setVisibility(View.GONE);
                    relLyout4Update.setVisibility(View.VISIBLE);

                }


                // Display height in dp: a stored height that parses and is non-zero is used,
                // capped at 4000; otherwise 350 remains. Examples: "5200" gives 4000, "0" gives
                // 350, and a missing extra becomes the string "null" through concatenation, fails
                // parsing and gives 350.
                int imageheight = 350;
                try {
                    int iHeight = Integer.parseInt(height);

                    if (iHeight != 0) {
                        imageheight = iHeight;
                        if (iHeight > 4000)
                            imageheight = 4000;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                int imagewidth = 300;
                // Converts the dp height to pixels for the Glide override; at density 2.0, 350 dp
                // becomes 700 px, while the width stays a fixed 300 px.
                float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, imageheight, getResources().getDisplayMetrics());

                // An empty video URL marks an image entry, so all video controls stay hidden.
                if (videoUrl.equalsIgnoreCase("")){  //image
                    lineaVideoControlls.setVisibility(View.GONE);
                    seekbar_lay.setVisibility(View.GONE);
                    gallery_videoview.setVisibility(View.GONE);

                    // Disk and memory caches are both disabled, so each opening fetches the image
                    // again rather than reusing a cached copy.
                    if (!ImageUrl.equalsIgnoreCase(""))

                        Glide.with(Edit_image_video_Activity.this).load(ImageUrl)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .override(imagewidth, (int) px)
                                .into(image_video_edit);

                    isVideoImage = "image";

                }else {

                    // For a video, ImageUrl is drawn into the image view while the player
                    // prepares; onPrepared in videoFun hides that view once playback can start.
                    isVideoImage = "video";

                    if (!ImageUrl.equalsIgnoreCase(""))

                        Glide.with(Edit_image_video_Activity.this).load(ImageUrl)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .override(imagewidth, (int) px)
                                .into(image_video_edit);


                    // Playback errors are only logged, so a bad URL leaves the image showing and
                    // the video controls hidden.
                    try {
                          framVideo.setVisibility(View.VISIBLE);
                          videoFun(Uri.parse(videoUrl));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }


        }



        imagecapture.setOnClickListener(this);

        back_to_bio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing by the back arrow also clears ComanMethods.isOpenBioEdit, as
                // onBackPressed and response() do.
                finish();
                ComanMethods.isOpenBioEdit=false;
            }
        });


        // Upload progress card, hidden until save starts a file upload.
        cardViewHideShowPro = (CardView) findViewById(R.id.swipe_card_view);
        cardViewHideShowPro.setVisibility(View.GONE);

        swiplayout = (SwipeLayout) findViewById(R.id.swiplayout);
        imageviewThumb = (ImageView) swiplayout.findViewById(R.id.imageviewThumb);
        imageviewThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        trash = (ImageView) swiplayout.findViewById(R.id.trash);
        imagevideoPlayIcon = (ImageView) swiplayout.findViewById(R.id.imagevideoPlayIcon);

        progressBarUpload = (ProgressBar) swiplayout.findViewById(R.id.progressBarUpload);
        textpercentRatio = (TextView) swiplayout.findViewById(R.id.textpercentRatio);
        txtMintHading = (TextView) swiplayout.findViewById(R.id.txtMintHading);
        txtMintHading.setText("Uploading...");

        swiplayout.setShowMode(SwipeLayout.ShowMode.LayDown);


        // Drag From Right
        swiplayout.addDrag(SwipeLayout.DragEdge.Right, swiplayout.findViewWithTag("Bottom2"));

        // Cancels the running upload and re-enables every control that save disabled; an exception
        // from the cancel is logged and skips the re-enabling.
        swiplayout.findViewById(R.id.trash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(Edit_image_video_Activity.this, "canceled", Toast.LENGTH_LONG).show();
                cardViewHideShowPro.setVisibility(View.GONE);

                try {
                    uplaodObj.cancelCall();
                    desc_text_edit.setEnabled(true);
                    txt_save.setEnabled(true);
                    desc_text_edit.setFocusable(true);
                    imagecapture.setEnabled(true);
                    imageEdit.setEnabled(true);
                    imageDelete.setEnabled(true);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        // Save reads the current text into desc. With a new local file it locks the controls,
        // shows the progress card and hands file, type, text, mintType and is_delete to
        // ImageVideoUplaod; otherwise upload() sends the text and any delete flag on its own.
        txt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                desc = desc_text_edit.getText().toString();

                if (!path.equalsIgnoreCase("")) {

                    cardViewHideShowPro.setVisibility(View.VISIBLE);
                    desc_text_edit.setEnabled(false);
                    txt_save.setEnabled(false);
                    desc_text_edit.setFocusable(false);
                    imagecapture.setEnabled(false);
                    imageEdit.setEnabled(false);
                    imageDelete.setEnabled(false);


                    uplaodObj = new ImageVideoUplaod(Edit_image_video_Activity.this, path, isVideoImage, progressBarUpload, textpercentRatio, cardViewHideShowPro,txtMintHading,mintType,desc,is_delete);

                    if (isVideoImage.equalsIgnoreCase("image")) {
                        // The card thumbnail is a full decode of the picked image, or a micro-size
                        // frame taken from the picked video with the play icon shown over it.
                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                        imageviewThumb.setImageBitmap(bitmap);
                        imagevideoPlayIcon.setVisibility(View.GONE);
                    } else {

                        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MICRO_KIND);
                        imageviewThumb.setVisibility(View.VISIBLE);
                        imageviewThumb.setImageBitmap(bitmap);
                        imagevideoPlayIcon.setVisibility(View.VISIBLE);
                    }



                } else {

                    upload();

                }
            }
        });
        // Keeps the description free of a leading space and of double spaces, and updates the
        // counter.
        desc_text_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Any text that starts with a space is cleared entirely, so pasting " hello"
                // leaves an empty field.
                if (desc_text_edit.getText().toString().startsWith(" ")) {
                    desc_text_edit.setText("");
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // One replace pass turns each pair of spaces into one, and setText calls the
                // watcher again until no pair is left: "a    b" becomes "a  b", then "a b". The
                // caret is moved to the end after each pass.
                if(desc_text_edit.getText().toString().contains("  ")){
                    desc_text_edit.setText(desc_text_edit.getText().toString().replace("  ", " "));
                    desc_text_edit.setSelection(desc_text_edit.getText().length());
                }
                // setText installs a new Editable, so an outer watcher pass still holding the old
                // one skips the counter and the innermost pass sets it.
                if (editable == desc_text_edit.getEditableText()) {
                    tetCount.setText(editable.length()+"/150");
                }

            }
        });

    }



    /**
     * Plays a remote video after a 500 ms delay on a Handler bound to the calling thread's looper.
     * It starts the seekbar ticker, seeks on user drags, wires the mute, touch and play/pause
     * controls to the MediaPlayer once prepared, and restarts playback on completion so the clip
     * loops.
     */
    private void videoFun(Uri isVideo){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {

                    gallery_videoview.setVisibility(View.VISIBLE);

                    progressVideo.setVisibility(View.VISIBLE);
                    seekbar_lay.setVisibility(View.VISIBLE);
                    gallery_videoview.setVideoURI(isVideo);
                    gallery_videoview.start();

                    // Copies the position in ms to the seekbar and elapsed label each second; it
                    // stops reposting once playback is not running, so play/pause and completion
                    // must post it again.
                    onEverySecond = new Runnable() {
                        @Override
                        public void run() {
                            vcv_seekbar.setProgress(gallery_videoview.getCurrentPosition());
                            if (gallery_videoview.isPlaying()) {
                                vcv_seekbar.postDelayed(onEverySecond, 1000);
                            }
                            ComanMethods.updateCounter(gallery_videoview.getCurrentPosition(), vcv_txt_elapsed);
                        }
                    };
                    vcv_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress,
                                                      boolean fromUser) {

                            // The ticker's own setProgress also fires this callback with fromUser
                            // false; only drags seek, so the ticker never seeks to the position it
                            // just read.
                            if (fromUser) {
                                gallery_videoview.seekTo(progress);
                            }

                        }
                    });

                    gallery_videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {

                            progressVideo.setVisibility(View.GONE);
                            lineaVideoControlls.setVisibility(View.VISIBLE);
                            image_video_edit.setVisibility(View.GONE);
                            // The volume follows isMute, which starts true, so playback starts
                            // muted and the first mute tap turns sound on.
                            mp.setVolume(isMute ? 0.0f : 1.0f, isMute ? 0.0f : 1.0f);
                            // Max and progress are both in milliseconds; a 42-second clip gives a
                            // max of 42000.
                            vcv_seekbar.setMax(gallery_videoview.getDuration());
                            vcv_seekbar.postDelayed(onEverySecond, 1000);
                            ComanMethods.updateCounter(gallery_videoview.getDuration(), vcv_txt_total);

                            // Each tap flips isMute and the icon and sets both channels to full or
                            // zero volume on the prepared player.
                            imageMuteUnmute.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (isMute){
                                        imageMuteUnmute.setImageResource(R.drawable.mute_audio);
                                        isMute=false;
                                        mp.setVolume(1.0f,1.0f);
                                    }else{
                                        isMute=true;
                                        imageMuteUnmute.setImageResource(R.drawable.unmute_audio);
                                        mp.setVolume(0.0f,0.0f);
                                    }
                                }
                            });

                            // Touching the video toggles mute exactly like the mute button;
                            // returning false leaves the event unconsumed.
                            gallery_videoview.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {

                                    if (isMute){
                                        imageMuteUnmute.setImageResource(R.drawable.mute_audio);
                                        isMute=false;
                                        mp.setVolume(1.0f,1.0f);
                                    }else{
                                        isMute=true;
                                        imageMuteUnmute.setImageResource(R.drawable.unmute_audio);
                                        mp.setVolume(0.0f,0.0f);
                                    }
                                    return false;
                                }
                            });


                            // Resuming posts the ticker again, because the ticker stopped
                            // reposting itself while the video was paused.
                            imagePlayPause.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    if (isPause){
                                        isPause=false;
                                        gallery_videoview.start();
                                        imagePlayPause.setImageResource(R.drawable.playback_pause);
                                        vcv_seekbar.postDelayed(onEverySecond, 1000);
                                    }else{
                                        isPause=true;
                                        gallery_videoview.pause();
                                        imagePlayPause.setImageResource(R.drawable.playback_play);
                                    }

                                }
                            });

                        }
                    });


                    // On completion the ticker is posted and playback starts over from the
                    // beginning.
                    gallery_videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            vcv_seekbar.postDelayed(onEverySecond, 1000);
                            gallery_videoview.start();
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        },500);
    }


    /**
     * Shows a locally picked image: it sets the edit state to a new image (is_delete 0, type
     * "image"), hides the video controls, and records the path that save will upload.
     */
    private void imageSelected(String img_path) {
        relLyout4Update.setVisibility(View.VISIBLE);
        mediaType = getIntent().getStringExtra(MEDIA_TYPE);
        imagecapture.setVisibility(View.GONE);
        seekbar_lay.setVisibility(View.GONE);
        lineaVideoControlls.setVisibility(View.GONE);
        gallery_videoview.setVisibility(View.GONE);
        is_delete =0;
        isVideoImage = "image";
        gallery_videoview.setVisibility(View.GONE);
        framVideo.setVisibility(View.VISIBLE);
        image_video_edit.setVisibility(View.VISIBLE);

        // The image is loaded 100 ms later without animation or caching, so a file rewritten at
        // the same path, e.g. after cropping, is read fresh.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Glide.with(Edit_image_video_Activity.this).load(img_path)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(image_video_edit);

            }
        },100);

        path = img_path;
    }

    /**
     * Shows a locally recorded video and starts it right away from its file path; it sets the same
     * edit state as imageSelected, but with type "video", and clears CommanFun.isBioVideoSelected.
     */
    private void VideoSelected(String path) {
        CommanFun.isBioVideoSelected=false;
        relLyout4Update.setVisibility(View.VISIBLE);
        mediaType = getIntent().getStringExtra(MEDIA_TYPE);
        imagecapture.setVisibility(View.GONE);
        is_delete =0;
        isVideoImage = "video";
        gallery_videoview.setVisibility(View.VISIBLE);
        framVideo.setVisibility(View.VISIBLE);
        image_video_edit.setVisibility(View.GONE);
        this.path = path;

        try {

            framVideo.setVisibility(View.VISIBLE);
            gallery_videoview.setVisibility(View.VISIBLE);

            progressVideo.setVisibility(View.VISIBLE);
            seekbar_lay.setVisibility(View.VISIBLE);

            gallery_videoview.setVideoPath(this.path);

            gallery_videoview.start();

            onEverySecond = new Runnable() {
                @Override
                public void run() {
                    vcv_seekbar.setProgress(gallery_videoview.getCurrentPosition());
                    if (gallery_videoview.isPlaying()) {
                        vcv_seekbar.postDelayed(onEverySecond, 1000);
                    }
                    ComanMethods.updateCounter(gallery_videoview.getCurrentPosition(), vcv_txt_elapsed);

                }
            };
            vcv_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress,
                                              boolean fromUser) {

                    if (fromUser) {
                        gallery_videoview.seekTo(progress);
                    }

                }
            });


            // Unlike videoFun, this listener sets the volume to 0 without reading isMute; the
            // toggles that follow do read and flip isMute.
            gallery_videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    progressVideo.setVisibility(View.GONE);
                    lineaVideoControlls.setVisibility(View.VISIBLE);
                    image_video_edit.setVisibility(View.GONE);
                    mp.setVolume(0.0f,0.0f);
                    vcv_seekbar.setMax(gallery_videoview.getDuration());
                    vcv_seekbar.postDelayed(onEverySecond, 1000);
                    ComanMethods.updateCounter(gallery_videoview.getDuration(), vcv_txt_total);
                    imageMuteUnmute.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isMute){
                                imageMuteUnmute.setImageResource(R.drawable.mute_audio);
                                isMute=false;
                                mp.setVolume(1.0f,1.0f);
                            }else{
                                isMute=true;
                                imageMuteUnmute.setImageResource(R.drawable.unmute_audio);
                                mp.setVolume(0.0f,0.0f);
                            }
                        }
                    });

                    gallery_videoview.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {

                            if (isMute){
                                imageMuteUnmute.setImageResource(R.drawable.mute_audio);
                                isMute=false;
                                mp.setVolume(1.0f,1.0f);
                            }else{
                                isMute=true;
                                imageMuteUnmute.setImageResource(R.drawable.unmute_audio);
                                mp.setVolume(0.0f,0.0f);
                            }
                            return false;
                        }
                    });


                    imagePlayPause.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (isPause){
                                isPause=false;
                                gallery_videoview.start();
                                imagePlayPause.setImageResource(R.drawable.playback_pause);
                                vcv_seekbar.postDelayed(onEverySecond, 1000);
                            }else{
                                isPause=true;
                                gallery_videoview.pause();
                                imagePlayPause.setImageResource(R.drawable.playback_play);
                            }

                        }
                    });
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The capture and edit buttons both start media picking.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imagecapture:
                gotoChooMedia();
                break;
            case R.id.imageEdit:
                gotoChooMedia();
                break;
            // Delete sets is_delete to 1 and clears path, so the next save goes through upload()
            // and sends the delete; the view resets to the empty state and any playing video
            // stops.
            case R.id.imageDelete:
                is_delete =1;
                path = "";
                image_video_edit.setImageBitmap(null);
                framVideo.setVisibility(View.INVISIBLE);
                relLyout4Update.setVisibility(View.GONE);
                progressVideo.setVisibility(View.GONE);
                imagecapture.setVisibility(View.VISIBLE);

                try {
                    if(gallery_videoview!=null){
                        if(gallery_videoview.isPlaying()) {
                            gallery_videoview.stopPlayback();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Requests camera, then record, then storage permission, one per call.
     * onRequestPermissionsResult continues the chain, and the Mint screen opens only when all
     * three are held.
     */
    private void gotoChooMedia() {
        if (!marshMallowPermission.checkPermissionForCamera()) {
            marshMallowPermission.requestPermissionForCamera();
        } else if (!marshMallowPermission.checkPermissionForRecord()) {
            marshMallowPermission.requestPermissionForRecord();
        } else if (!marshMallowPermission.checkPermissionForExternalStorage()) {
            marshMallowPermission.requestPermissionForExternalStorage();
        } else {
            if (!marshMallowPermission.checkPermissionForRecord()) {
                marshMallowPermission.requestPermissionForRecord();
            } else {
                Intent intent = new Intent(Edit_image_video_Activity.this, Mint.class);
                intent.putExtra("video_camera", "camera");
                intent.putExtra("COMING_FROM", "bio_edit");
                intent.putExtra("is_front", false);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

        }
        // Stores the typed text whether or not Mint opened, so onCreate reloads it if this
        // activity is created again.
        SharedPreferencesData.setBioMintDesc(Edit_image_video_Activity.this, desc_text_edit.getText().toString());
    }



    /**
     * Undoes the fullscreen changes made in onCreate.
     */
    @Override
    protected void onStop() {
        super.onStop();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);


    }

    /**
     * Posts the text-only edit. A mintType matching "fulfillMint" in any case is rewritten to
     * "fullfillmint", and the rewrite stays in the field. is_type is "1" when nothing is deleted,
     * and for a delete it is "2" for an image or "3" for a video; a deleted video sends is_delete
     * "1" and is_type "3".
     */
    public void upload() {

        if (mintType.equalsIgnoreCase("fulfillMint")) {
            mintType = "fullfillmint";
        }

        Map<String, String> parameters = new HashMap<>();
        parameters.put("is_delete", is_delete+"");

        if (is_delete ==1) {
            if (isVideoImage.equalsIgnoreCase("image"))
                parameters.put("is_type", "2");
            else
                parameters.put("is_type", "3");
        }else
            parameters.put("is_type", "1");

        // escapeJava turns a line break into backslash-n and a quote into backslash-quote;
        // onCreate reverses this through unescapeText.
        parameters.put("mintText",  StringEscapeUtils.escapeJava(desc));

        parameters.put("mint_type", mintType);
        parameters.put("access_token", AppCommon.getAccessToken(this));

        // "BioEditMint" is handed back as webServiceType in response().
        requestHandler.postRequestWithHeader("https://api.bioapp.example/auth/profile-bio", parameters, "BioEditMint", this, responseHandler, 1);

    }


    /**
     * Runs the same steps for every response text and status code: it closes
     * view_image_video_Activity and this screen, sets BioFragmentCopy.needtocallAPI and clears the
     * open-editor flag.
     */
    @Override
    public void response(String responseText, String webServiceType, int statusCode) {
        view_image_video_Activity.dismissActivity();
        finish();

        BioFragmentCopy.needtocallAPI=true;
        ComanMethods.isOpenBioEdit=false;

    }

    @Override
    public void onBackPressed() {
        finish();
        ComanMethods.isOpenBioEdit = false;
    }

    /**
     * Continues the gotoChooMedia chain. A grant for code 1 checks storage before opening Mint,
     * and a grant for code 3 checks record and then storage. For code 2, a grant opens Mint, and a
     * denial starts the READ_MEDIA_IMAGES launcher, whose grant leads to the READ_MEDIA_VIDEO
     * request. Denials for codes 1 and 3 do nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {


        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                    marshMallowPermission.requestPermissionForExternalStorage();
                } else {
                    Intent intent = new Intent(Edit_image_video_Activity.this, Mint.class);
                    intent.putExtra("video_camera", "camera");
                    intent.putExtra("COMING_FROM", "bio_edit");
                    intent.putExtra("is_front", false);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        } else if (requestCode == 2) {


            if ((grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

                Intent intent = new Intent(Edit_image_video_Activity.this, Mint.class);
                intent.putExtra("video_camera", "camera");
                intent.putExtra("COMING_FROM", "bio_edit");
                intent.putExtra("is_front", false);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            } else {

                request_permissions_launcher_image_storage.launch(Manifest.permission.READ_MEDIA_IMAGES);
            }


        } else if (requestCode == 3) {

            if ((grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

                if (!marshMallowPermission.checkPermissionForRecord()) {
                    marshMallowPermission.requestPermissionForRecord();
                } else if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                    marshMallowPermission.requestPermissionForExternalStorage();
                } else {
                    Intent intent = new Intent(Edit_image_video_Activity.this, Mint.class);
                    intent.putExtra("video_camera", "camera");
                    intent.putExtra("COMING_FROM", "bio_edit");
                    intent.putExtra("is_front", false);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (CommanFun.filepathselected) {
            CommanFun.filepathselected = false;
            CommanFun.is_cropped = false;
            CommanFun.croppe_for = "";

            if (CommanFun.path_selected_from.equalsIgnoreCase("camera")) {
                imageSelected(CommanFun.update_attach_path);
                new CropConfirmDialog(this, "bio", "file://" +CommanFun.update_attach_path);
            } else if (CommanFun.path_selected_from.equalsIgnoreCase("gallery")) {
                imageSelected(CommanFun.update_attach_path);
                new CropConfirmDialog(this, "bio", "file://" +CommanFun.update_attach_path);

            } else if (CommanFun.path_selected_from.equalsIgnoreCase("cropped")) {
                imageSelected(CommanFun.update_attach_path);
            }
        }


    }

    /**
     * Pauses a playing video when the screen leaves the foreground; isPause and the play/pause
     * icon are left unchanged.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            if(gallery_videoview!=null){
                if(gallery_videoview.isPlaying()) {
                    gallery_videoview.pause();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Requests the video storage permission after the image permission was granted; its launcher
     * opens Mint on a grant.
     */
    private void videoStorageCall() {
        request_permissions_launcher_video_storage.launch(Manifest.permission.READ_MEDIA_VIDEO);
    }
}
