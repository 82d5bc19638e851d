/*
 * Shows one bio entry's image and description, and can play the entry's video inline. onCreate
 * reads the visited user id, the mint type and the description from shared preferences. It hides
 * the edit icon when the visited profile is not the logged-in user's. When the intent carries
 * media extras, it loads the image with Glide and wires a play button to videoFun. videoFun starts
 * the video; once it is prepared, the still image is swapped for playback controls, playback
 * starts muted, and a self-reposting runnable drives the seek bar. A static reference to the
 * latest instance lets dismissActivity close it from elsewhere, and upload posts the description
 * and type, with the response callback finishing the screen.
 */
package com.brimeria.profile_tab.bio_module;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brimeria.MintShowApplication;
import com.brimeria.R;
import com.brimeria.RequestPermissions.MarshMallowPermission;
import com.brimeria.add_mint_showroom.Mint;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import im.ene.lab.toro.widget.ToroVideoView;

import java.util.HashMap;
import java.util.Map;


/**
 * Acts as its own click listener, whose onClick runs the permission chain, and as its own response
 * handler, so network results from upload arrive in response().
 */
public class view_image_video_Activity extends Activity implements View.OnClickListener, MintShowResponseHandler {

    private SharedPreferences prefs;
    public RoundedImageView image_video_edit;
    ImageView back_to_bio, imageEdit, imagePlayPause, imageMuteUnmute, play_btn;
    MintShowRequestHandler requestHandler;
    MintShowResponseHandler responseHandler;
    SharedPreferencesData preferencesData;
    TextView desc_text_edit, vcv_txt_elapsed, vcv_txt_total;
    ToroVideoView gallery_videoview;
    MarshMallowPermission marshMallowPermission;
    LinearLayout lineaVideoControlls;
    SeekBar vcv_seekbar;
    RelativeLayout framMedia;
    RelativeLayout seekbar_lay;
    FrameLayout framVideo;
    ProgressBar progressVideo;

    String desc;
    String mintType;
    String loggedInUserId;
    String visitedUserId = "";
    /**
     * isPause and isMute are shared by the play/pause, mute and touch listeners and by onPause, so
     * the icons and player state stay in step.
     */
    boolean isPause = false;
    boolean isMute = false;

    //    ----------video
    Runnable onEverySecond;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces a non-fullscreen window with a drawn, non-translucent status bar for this screen;
        // onStop re-applies the fullscreen flags when the screen leaves view.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(Color.parseColor("#091A35"));
        // Stored before any layout work so dismissActivity can reach this instance as soon as it
        // exists.
        activity = this;
        setContentView(R.layout.activity_view_image_video);
        ComanMethods.statusBarUpdate(getWindow(), this);
        responseHandler = this;
        requestHandler = new MintShowRequestHandler();
        preferencesData = new SharedPreferencesData();
        progressVideo = (ProgressBar) this.findViewById(R.id.progressVideo);
        gallery_videoview = (ToroVideoView) this.findViewById(R.id.gallery_videoview);
        back_to_bio = (ImageView) this.findViewById(R.id.back_to_bio);
        imageEdit = (ImageView) this.findViewById(R.id.imageEdit);
        play_btn = (ImageView) this.findViewById(R.id.play_btn);
        imagePlayPause = (ImageView) this.findViewById(R.id.imagePlayPause);
        imageMuteUnmute = (ImageView) this.findViewById(R.id.imageMuteUnmute);
        lineaVideoControlls = (LinearLayout) this.findViewById(R.id.lineaVideoControlls);
        framMedia = (RelativeLayout) this.findViewById(R.id.framMedia);
        image_video_edit = (RoundedImageView) this.findViewById(R.id.image_video_edit);
        marshMallowPermission = new MarshMallowPermission(view_image_video_Activity.this);
        ScrollView mainScrollView = (ScrollView) findViewById(R.id.scrollMain);
        mainScrollView.scrollTo(0, mainScrollView.getBottom());
        desc_text_edit = (TextView) this.findViewById(R.id.desc_text_edit);
        TextView edit_page_title = (TextView) this.findViewById(R.id.edit_page_title);
        seekbar_lay = (RelativeLayout) this.findViewById(R.id.seekbar_lay);
        vcv_seekbar = (SeekBar) this.findViewById(R.id.vcv_seekbar);
        vcv_txt_elapsed = (TextView) this.findViewById(R.id.vcv_txt_elapsed);
        vcv_txt_total = (TextView) this.findViewById(R.id.vcv_txt_total);
        // Spinner, video controls, play button and seek bar all stay hidden until a video is
        // chosen and prepared.
        progressVideo.setVisibility(View.GONE);
        /////----------defalt
        lineaVideoControlls.setVisibility(View.GONE);
        play_btn.setVisibility(View.GONE);
        seekbar_lay.setVisibility(View.GONE);
//-----------typefaces
        ComanMethods.setTypefaceHeader(view_image_video_Activity.this, edit_page_title);
        Typeface helveticaNeueLtstd65Medium = Common_fonts.getHelveticaNeueLtstd65Medium(view_image_video_Activity.this);
        desc_text_edit.setTypeface(helveticaNeueLtstd65Medium);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        visitedUserId = SharedPreferencesData.getBioVisitedUserId(view_image_video_Activity.this);
        loggedInUserId = prefs.getString("user_id", "");
        mintType = SharedPreferencesData.getBioMintType(view_image_video_Activity.this);
        SharedPreferencesData.getBioMintLable(view_image_video_Activity.this);
        String bioMintDesc = SharedPreferencesData.getBioMintDesc(view_image_video_Activity.this);
        // unescapeText turns escape sequences in the stored text back into characters (a malformed
        // one is shown as stored); the "" + prefix turns a null description into the text "null".
        desc_text_edit.setText(BioRecyclerViewAdapter.unescapeText("" + bioMintDesc));
        image_video_edit.setVisibility(View.VISIBLE);

        // For another user's profile the edit icon is removed and a screen view named "Profile Bio
        // " plus the mint type is logged; on the user's own profile the icon stays. Both branches
        // show the mint type as the title.
        if (!visitedUserId.equalsIgnoreCase(loggedInUserId)) {
            imageEdit.setVisibility(View.GONE);
            edit_page_title.setText(mintType);
            MintShowApplication.getMixpanelObj().ViewScreen("Profile Bio " + mintType, "");
        } else {
            edit_page_title.setText(mintType);
        }
        final Intent intent = getIntent();
        // Media extras are read only when "coming_from" is present; ImageUrl and smallImageUrl are
        // trimmed, so both extras must be set, while videoUrl is used as given.
        if (intent.hasExtra("coming_from")) {
            final String ImageUrl = intent.getStringExtra("ImageUrl").trim();
            final String smallImageUrl = intent.getStringExtra("smallImageUrl").trim();
            final String videoUrl = intent.getStringExtra("videoUrl");
            final String strheight = intent.getStringExtra("height");
            image_video_edit.setVisibility(View.VISIBLE);
            // With both URLs empty the whole media frame is hidden; an image with an empty video
            // URL shows the image without a play button.
            if (ImageUrl.equalsIgnoreCase("") && videoUrl.equalsIgnoreCase("")) {
                framMedia.setVisibility(View.GONE);
            } else {
                framMedia.setVisibility(View.VISIBLE);
                // The height extra picks the image height in dp: "600" gives 600, "5000" gives
                // 2048, "0" gives 350, and a non-numeric or missing value throws inside the try
                // and keeps the default 350.
                int h = 350;
                try {
                    int strheightIn = Integer.parseInt(strheight);
                    if (strheightIn != 0) {
                        if (strheightIn <= 4000) {
                            h = strheightIn;
                        } else {
                            // heights above 4000 fall back to 2048
                            h = 2048;
                        }
                    } else {
                        h = 350;
                    }
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }

                int height = h;
                int width = 250;

                // Width 250 goes to Glide as pixels unchanged, while the height is converted from
                // dp using the display density; on a density-2 screen, 350 dp becomes 700 px.
                final float scalew = width;
                final float scaleh = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, getResources().getDisplayMetrics());
                Glide.with(view_image_video_Activity.this).load(ImageUrl).override((int) scalew, (int) scaleh).into(image_video_edit);

                // Tapping play hides the button for good and starts inline playback of the video
                // URL.
                if (!videoUrl.isEmpty()) {
                    play_btn.setVisibility(View.VISIBLE);
                    play_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            play_btn.setVisibility(View.GONE);
                            videoFun(Uri.parse(videoUrl));

                        }
                    });
                }
            }

            // The edit screen receives the same URLs and the raw height string, so it can rebuild
            // the same media view.
            imageEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(view_image_video_Activity.this, Edit_image_video_Activity.class);
                    intent.putExtra("coming_from", "bio");
                    intent.putExtra("videoUrl", videoUrl);
                    intent.putExtra("ImageUrl", ImageUrl);
                    intent.putExtra("smallImageUrl", smallImageUrl);
                    intent.putExtra("height", strheight);
                    startActivity(intent);
                }
            });
        }
        back_to_bio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Prepares and starts the video, then wires the seek bar, playback controls, looping and
     * muting once the player reports it is prepared.
     */
    private void videoFun(Uri videoUrl) {
        try {
            // The spinner stays visible until onPrepared hides it.
            progressVideo.setVisibility(View.VISIBLE);
            gallery_videoview.setVisibility(View.VISIBLE);
            gallery_videoview.setVideoURI(videoUrl);
            gallery_videoview.start();

            // Each tick moves the seek bar to the current position and reposts itself one second
            // later only while the video is playing. Pausing therefore ends the chain after one
            // more tick, and resuming has to post it again.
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
            // Only drags by the user seek the video; the runnable's own setProgress calls arrive
            // with fromUser false, so they do not trigger a seek.
            vcv_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        gallery_videoview.seekTo(progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });

            // Runs once the video can play: hides the still image, shows the controls, and starts
            // muted by setting both channels to zero.
            gallery_videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(final MediaPlayer mediaPlayer) {
                    image_video_edit.setVisibility(View.GONE);
                    lineaVideoControlls.setVisibility(View.VISIBLE);
                    seekbar_lay.setVisibility(View.VISIBLE);
                    progressVideo.setVisibility(View.GONE);
                    mediaPlayer.setVolume(0f, 0f);
                    isMute = true;
                    // The seek bar maximum is the duration in milliseconds, the same unit
                    // getCurrentPosition returns, so a progress value maps directly to a seek
                    // position; a 90 000 ms clip gives a 0 to 90 000 range.
                    vcv_seekbar.setMax(gallery_videoview.getDuration());
                    // Starts the once-per-second tick chain and fills in the total-time label from
                    // the duration.
                    vcv_seekbar.postDelayed(onEverySecond, 1000);
                    ComanMethods.updateCounter(gallery_videoview.getDuration(), vcv_txt_total);

                    // Resuming reposts the tick because the chain stopped while the video was not
                    // playing; pausing only flips the state and the icon.
                    imagePlayPause.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isPause) {
                                isPause = false;
                                gallery_videoview.start();
                                imagePlayPause.setImageResource(R.drawable.playback_pause);
                                vcv_seekbar.postDelayed(onEverySecond, 1000);

                            } else {
                                isPause = true;
                                gallery_videoview.pause();
                                imagePlayPause.setImageResource(R.drawable.playback_play);

                            }
                        }
                    });

                    // Uses the MediaPlayer captured from onPrepared to switch volume between 0 and
                    // 1 on both channels; the icon shown is mute_audio while sound is on and
                    // unmute_audio while it is off.
                    imageMuteUnmute.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isMute) {
                                imageMuteUnmute.setImageResource(R.drawable.mute_audio);
                                isMute = false;
                                mediaPlayer.setVolume(1f, 1f);


                            } else {
                                isMute = true;
                                imageMuteUnmute.setImageResource(R.drawable.unmute_audio);
                                mediaPlayer.setVolume(0f, 0f);
                            }

                        }
                    });
                    // Touching the video toggles sound in the same way as the mute button. It
                    // returns false, so the event is not consumed and still reaches the view.
                    gallery_videoview.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {

                            if (isMute) {
                                imageMuteUnmute.setImageResource(R.drawable.mute_audio);
                                isMute = false;
                                mediaPlayer.setVolume(1f, 1f);
                            } else {
                                isMute = true;
                                imageMuteUnmute.setImageResource(R.drawable.unmute_audio);
                                mediaPlayer.setVolume(0f, 0f);
                            }
                            return false;
                        }
                    });
                }
            });

            // Restarting on completion makes the video loop.
            gallery_videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    gallery_videoview.start();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the camera, record and external-storage permissions in order and requests only the
     * first one missing, so each click advances at most one step. Once all are granted, it opens
     * the Mint screen in camera mode marked as coming from bio editing, with the front camera off.
     * NO_HISTORY keeps that screen out of the back stack once the user leaves it.
     */
    @Override
    public void onClick(View view) {
        if (!marshMallowPermission.checkPermissionForCamera()) {
            marshMallowPermission.requestPermissionForCamera();
        } else if (!marshMallowPermission.checkPermissionForRecord()) {
            marshMallowPermission.requestPermissionForRecord();
        } else if (!marshMallowPermission.checkPermissionForExternalStorage()) {
            marshMallowPermission.requestPermissionForExternalStorage();
        } else if (!marshMallowPermission.checkPermissionForRecord()) {
            marshMallowPermission.requestPermissionForRecord();
        } else {
            Intent intent = new Intent(view_image_video_Activity.this, Mint.class);
            intent.putExtra("video_camera", "camera");
            intent.putExtra("COMING_FROM", "bio_edit");
            intent.putExtra("is_front", false);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Pauses a playing video when the screen loses focus and sets isPause and the play icon, so
     * the play/pause button resumes correctly. The try guards calls on a player that may not be
     * set up.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (gallery_videoview != null && gallery_videoview.isPlaying()) {
                isPause = true;
                gallery_videoview.pause();
                imagePlayPause.setImageResource(R.drawable.playback_play);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    /**
     * Clears the static reference only when it still points to this instance, so destroying an
     * older instance does not drop a newer one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activity == this) {
            activity = null;
        }
    }

    /**
     * Posts the description and mint type with is_type "1" and the stored access token under the
     * identifier "BioEditMint"; the result comes back through response().
     */
    public void upload() {
        Map<String, String> map = new HashMap<>();
        map.put("is_type", "1");
        map.put("mintText", desc);
        map.put("mint_type", mintType);
        map.put("access_token", AppCommon.getAccessToken(view_image_video_Activity.this));
        requestHandler.postRequestWithHeader("https://api.prod.example/auth/profile-bio", map, "BioEditMint", this, responseHandler, 1);

    }

    /**
     * Closes the screen on any reply, whatever its code or content.
     */
    @Override
    public void response(String response, String identifier, int responseCode) {
        finish();
    }

    /**
     * Holds the most recently created instance; it is set in onCreate and cleared in onDestroy.
     */
    private static Activity activity;

    /**
     * Finishes the last created instance while it lives; with none, the null access throws, and
     * the exception is caught and logged.
     */
    public static void dismissActivity() {
        try {
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
