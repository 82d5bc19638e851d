/*
 * Shows one media item full screen, picking a layout from the "from" intent extra. "comment" and
 * "viewMint" load the path into a zoomable image; "local" shows a video with custom controls, a
 * still image or a GIF, depending on "type". Each view is sized to the screen by CheckCommentMedia
 * or CheckLocalMedia, which feed source pixel dimensions to the shared AspectRatioCalculator.
 * onConfigurationChanged reruns that sizing, and onPause silences and pauses a prepared local
 * video. The shared isMute and isPause flags must stay in step with the player volume and the
 * control icons.
 */
package com.brimeria.add_mint_showroom.MultiImageSelection;

import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brimeria.R;
import com.brimeria.utils.AspectRatioCalculator;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.zoomImage.ZoomableImageView;

import im.ene.lab.toro.widget.ToroVideoView;

import java.io.File;
import java.util.Random;

public class SingleImageVideo extends AppCompatActivity {

    /**
     * Held only while one resource id is read from R.array.random_images, then recycled.
     */
    TypedArray testArrayIcon;
    /**
     * Starts true because onPrepared sets volume to 0; each toggle flips the flag, the icon and
     * the volume together.
     */
    boolean isMute = true;
    boolean isPause = false;
    /**
     * width and height are the raw "width"/"height" extras stored in "viewMint" mode;
     * CheckCommentMedia re-reads the extras itself.
     */
    String width, height, video_url;
    Random rand = new Random();
    String comingFrom, type, path;

    /**
     * Index drawn from 0 to 10 by rand.nextInt(11); 1 is the fallback if that slot has no
     * resource.
     */
    int imageid;
    /**
     * Only assigned in "viewMint" mode, where 0f * scale + 0.5f truncates to 0; otherwise it keeps
     * the default 0, so sizing uses the full screen edge.
     */
    int marginPixels;
    private AspectRatioCalculator mAspectRatioCalculator;

    ZoomableImageView gif_res_image;
    ImageView gif_res_close;

    /**
     * Player captured in onPrepared; stays null until the video is prepared, which is what onPause
     * checks before touching it.
     */
    MediaPlayer mediaPlayers;

    RelativeLayout video_rela, image_rela, seekbar_lay, loc_rela, gif_res_rela;
    ToroVideoView gallery_video_view;

    ImageView imageMuteUnmute, imagePlayPause, video_play_btn, roundedImageView,
            loc_video_close,img_gif;

    LinearLayout lineaVideoControlls;
    Runnable onEverySecond;
    SeekBar vcv_seekbar;
    TextView vcv_txt_elapsed, vcv_txt_total;
    /**
     * Source pixel size of the local media, from the MediaPlayer for video or from decoded bounds
     * for images.
     */
    int local_width,local_height;
    /**
     * Captured once here; rotations pass an explicit flag to the sizing methods instead of
     * updating this field.
     */
    boolean is_orientation_port=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singleimagevideo);

        ComanMethods.statusBarUpdate(getWindow(), SingleImageVideo.this);

        loc_rela = findViewById(R.id.loc_rela);
        gif_res_rela = findViewById(R.id.gif_res_rela);

        comingFrom = getIntent().getStringExtra("from");
        type = getIntent().getStringExtra("type");
        path = getIntent().getStringExtra("path");

        mAspectRatioCalculator = new AspectRatioCalculator();
        video_rela = findViewById(R.id.video_rela);
        image_rela = findViewById(R.id.image_rela);
        gallery_video_view = findViewById(R.id.gallery_video_view);

        lineaVideoControlls = findViewById(R.id.lineaVideoControlls);
        seekbar_lay = findViewById(R.id.seekbar_lay);
        vcv_seekbar = findViewById(R.id.vcv_seekbar);
        vcv_txt_elapsed = findViewById(R.id.vcv_txt_elapsed);
        vcv_txt_total = findViewById(R.id.vcv_txt_total);

        loc_video_close = findViewById(R.id.loc_video_close);
        gif_res_image =  findViewById(R.id.gif_res_image);
        imageMuteUnmute = findViewById(R.id.imageMuteUnmute);
        imagePlayPause = findViewById(R.id.imagePlayPause);
        video_play_btn = findViewById(R.id.play_btn);
        roundedImageView = findViewById(R.id.img_v);
        img_gif = findViewById(R.id.img_gif);

        gif_res_close = findViewById(R.id.gif_res_close);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            is_orientation_port=true;
        }else {
            is_orientation_port=false;
        }

        // comingFrom must be non-null; any value other than the three handled ones leaves the
        // default layout with no content loaded.
        if (comingFrom.equalsIgnoreCase("comment")) {
            loc_rela.setVisibility(View.GONE);
            gif_res_rela.setVisibility(View.VISIBLE);
            CheckCommentMedia(is_orientation_port);
            // Memory and disk caching are both disabled, so each open decodes the file again.
            Glide.with(this).load(path).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(gif_res_image);

            gif_res_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

        } else if (comingFrom.equalsIgnoreCase("viewMint")) {
            loc_rela.setVisibility(View.GONE);
            gif_res_rela.setVisibility(View.VISIBLE);

            testArrayIcon = getResources().obtainTypedArray(R.array.random_images);
            // Index 0 to 10 assumes the array has at least eleven entries; a missing id yields the
            // default 1.
            imageid = testArrayIcon.getResourceId(rand.nextInt(11), 1);
            testArrayIcon.recycle();
            float scale = getResources().getDisplayMetrics().density;
            marginPixels = (int) (0f * scale + 0.5f);
            width = getIntent().getStringExtra("width");
            height = getIntent().getStringExtra("height");


            video_url = getIntent().getStringExtra("videourl");

            CheckCommentMedia(is_orientation_port);
            Glide.with(this).load(path).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(gif_res_image);

            gif_res_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else if (comingFrom.equalsIgnoreCase("local")) {
            loc_rela.setVisibility(View.VISIBLE);
            gif_res_rela.setVisibility(View.GONE);
            if (type.equalsIgnoreCase("video")) {

                video_rela.setVisibility(View.VISIBLE);
                image_rela.setVisibility(View.GONE);

                // Updates the seek bar and elapsed time once a second while playing
                onEverySecond = new Runnable() {
                    // The runnable reschedules itself only while playing, so after a pause or
                    // completion the next tick updates once and the loop stops.
                    public void run() {
                        vcv_seekbar.setProgress(gallery_video_view.getCurrentPosition());
                        if (gallery_video_view.isPlaying()) {
                            vcv_seekbar.postDelayed(onEverySecond, 1000);
                        }

                        ComanMethods.updateCounter(gallery_video_view.getCurrentPosition(), vcv_txt_elapsed);
                    }
                };


                vcv_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                        // Only user drags seek; the runnable's own setProgress calls arrive with b
                        // false and so never seek back.
                        if (b) {
                            gallery_video_view.seekTo(i);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });

                gallery_video_view.setVideoURI(Uri.parse(path));
                gallery_video_view.start();
                gallery_video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {


                        // Real video dimensions are known only once prepared, so local video
                        // sizing is deferred to here.
                        local_width=mediaPlayer.getVideoWidth();
                        local_height=mediaPlayer.getVideoHeight();

                        CheckLocalMedia(is_orientation_port);


                        mediaPlayers = mediaPlayer;

                        lineaVideoControlls.setVisibility(View.VISIBLE);
                        // Playback starts silent to match isMute = true.
                        mediaPlayer.setVolume(0, 0);

                        // Seek bar range is the duration in milliseconds, matching
                        // getCurrentPosition values set by the runnable.
                        vcv_seekbar.setMax(gallery_video_view.getDuration());
                        vcv_seekbar.postDelayed(onEverySecond, 1000);

                        ComanMethods.updateCounter(gallery_video_view.getDuration(),vcv_txt_total);

                        imageMuteUnmute.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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

                        gallery_video_view.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if (isMute) {
                                    imageMuteUnmute.setImageResource(R.drawable.mute_audio);
                                    isMute = false;
                                    mediaPlayer.setVolume(1, 1);
                                } else {
                                    isMute = true;
                                    imageMuteUnmute.setImageResource(R.drawable.unmute_audio);
                                    mediaPlayer.setVolume(0, 0);
                                }
                                // Returning false leaves the touch unconsumed, so the view's own
                                // touch handling still runs.
                                return false;
                            }
                        });

                        imagePlayPause.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                video_play_btn.setVisibility(View.GONE);
                                if (isPause) {
                                    isPause = false;
                                    gallery_video_view.start();
                                    // Removing any pending tick before posting keeps a single
                                    // update loop running after resume.
                                    vcv_seekbar.removeCallbacks(onEverySecond);
                                    vcv_seekbar.postDelayed(onEverySecond, 1000);
                                    imagePlayPause.setImageResource(R.drawable.playback_pause);
                                } else {
                                    isPause = true;
                                    gallery_video_view.pause();
                                    imagePlayPause.setImageResource(R.drawable.playback_play);
                                }
                            }
                        });

                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                // Shows the overlay play button; its click restarts playback and
                                // the tick loop.
                                video_play_btn.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });

                video_play_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        video_play_btn.setVisibility(View.GONE);
                        imagePlayPause.setImageResource(R.drawable.playback_pause);
                        gallery_video_view.start();
                        // Restarts the progress loop, which stopped itself when playback ended.
                        vcv_seekbar.postDelayed(onEverySecond, 1000);
                    }
                });
            } else if (type.equalsIgnoreCase("image")) {

                video_rela.setVisibility(View.GONE);
                image_rela.setVisibility(View.VISIBLE);
                roundedImageView.setVisibility(View.VISIBLE);
                img_gif.setVisibility(View.GONE);


                // Read only the image dimensions, without decoding the bitmap
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                // With inJustDecodeBounds set, decodeFile fills only outWidth/outHeight and
                // returns no bitmap; on failure both are -1.
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(new File(path).getAbsolutePath(), bounds);

               local_height= bounds.outHeight;
               local_width=bounds.outWidth;

                // Unlike video, image bounds are known synchronously, so sizing runs before
                // loading.
                CheckLocalMedia(is_orientation_port);

                try {
                    Glide.with(this).load(path).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(roundedImageView);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (type.equalsIgnoreCase("gif")) {
                video_rela.setVisibility(View.GONE);
                image_rela.setVisibility(View.VISIBLE);
                roundedImageView.setVisibility(View.GONE);
                img_gif.setVisibility(View.VISIBLE);

                // CheckLocalMedia has no GIF branch, so the GIF keeps its layout-defined size.
                Glide.with(SingleImageVideo.this).load("file://" + path).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(img_gif);
            }
            loc_video_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

    }


    /**
     * Sizes gif_res_image from the "width"/"height" extras, fitting screen width in portrait and
     * screen height in landscape.
     */
    private void CheckCommentMedia(boolean is_orientation) {
        int widthT=0,heightT=0;
        try {
            // Height is parsed first: if it fails, width is never parsed and both stay 0; if only
            // width fails, the height is kept.
            heightT=Integer.parseInt(getIntent().getStringExtra("height"));
            widthT=Integer.parseInt(getIntent().getStringExtra("width"));
        }catch (Exception e){
            e.printStackTrace();
        }

        mAspectRatioCalculator.AspectRatioCalculatorT(widthT, heightT);

        ViewGroup.LayoutParams params1 =  gif_res_image.getLayoutParams();

        // Example in portrait on a 1080-pixel-wide screen with margin 0: width is 1080 and height
        // comes from getHeightBy(1080).
        if (is_orientation){
            int width = gif_res_image.getResources().getDisplayMetrics().widthPixels - marginPixels;
            int height = mAspectRatioCalculator.getHeightBy(width);

            // The existing LayoutParams object is edited in place; no setLayoutParams call
            // follows.
            params1.width = width;
            params1.height = height;
        }else {

            int height =  gif_res_image.getResources().getDisplayMetrics().heightPixels - marginPixels;
            int width = mAspectRatioCalculator.getWidthBy(height);
            params1.width = width;
            params1.height = height;
        }

    }

    /**
     * Same fitting rule as CheckCommentMedia, using local_width/local_height and the video or
     * image view chosen by type.
     */
    private void CheckLocalMedia(boolean is_orientation) {
        // For video this must run after onPrepared has filled local_width/local_height; before
        // that both are 0.
        if (type.equalsIgnoreCase("video")) {
            mAspectRatioCalculator.AspectRatioCalculatorT(local_width, local_height);

            if (is_orientation){
                int width = gallery_video_view.getResources().getDisplayMetrics().widthPixels - marginPixels;
                int height = mAspectRatioCalculator.getHeightBy(width);

                ViewGroup.LayoutParams params1 = gallery_video_view.getLayoutParams();
                params1.width = width;
                params1.height = height;
            }else {

                int height = gallery_video_view.getResources().getDisplayMetrics().heightPixels - marginPixels;
                int width = mAspectRatioCalculator.getWidthBy(height);

                ViewGroup.LayoutParams params1 = gallery_video_view.getLayoutParams();
                params1.width = width;
                params1.height = height;

            }

        } else if (type.equalsIgnoreCase("image")) {
            mAspectRatioCalculator.AspectRatioCalculatorT(local_width, local_height);

            if (is_orientation){
                int width = roundedImageView.getResources().getDisplayMetrics().widthPixels - marginPixels;
                int height = mAspectRatioCalculator.getHeightBy(width);

                ViewGroup.LayoutParams params1 = roundedImageView.getLayoutParams();
                params1.width = width;
                params1.height = height;
            }else {

                int height = roundedImageView.getResources().getDisplayMetrics().heightPixels - marginPixels;
                int width = mAspectRatioCalculator.getWidthBy(height);

                ViewGroup.LayoutParams params1 = roundedImageView.getLayoutParams();
                params1.width = width;
                params1.height = height;
            }

        } else if (type.equalsIgnoreCase("gif")) {

        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The new orientation is passed directly, since is_orientation_port is not updated on
        // rotation.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            if (comingFrom.equalsIgnoreCase("comment")) {
                loc_rela.setVisibility(View.GONE);
                gif_res_rela.setVisibility(View.VISIBLE);
                CheckCommentMedia(false);
            } else if (comingFrom.equalsIgnoreCase("viewMint")) {
                // In "viewMint" mode the image is resized only when the "type" extra is "gif".
                if (type.equalsIgnoreCase("gif")){
                    CheckCommentMedia(false);
                }
            } else if (comingFrom.equalsIgnoreCase("local")) {
                CheckLocalMedia(false);
            }

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

            if (comingFrom.equalsIgnoreCase("comment")) {
                loc_rela.setVisibility(View.GONE);
                gif_res_rela.setVisibility(View.VISIBLE);
                CheckCommentMedia(true);
            } else if (comingFrom.equalsIgnoreCase("viewMint")) {
                if (type.equalsIgnoreCase("gif")){
                    CheckCommentMedia(true);
                }
            } else if (comingFrom.equalsIgnoreCase("local")) {
                CheckLocalMedia(true);
            }

        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // "viewMint" never plays a video, so only the other modes pause here.
        if (!comingFrom.equalsIgnoreCase("viewMint")) {
            if (type.equalsIgnoreCase("video")) {
                // mediaPlayers is null until onPrepared runs, so a pause before preparation does
                // nothing.
                if (gallery_video_view != null && mediaPlayers != null) {
                    mediaPlayers.pause();
                    isPause = true;
                    // Resets to the silent, paused state so flags, icons and volume agree on
                    // return.
                    isMute = true;
                    imageMuteUnmute.setImageResource(R.drawable.unmute_audio);
                    imagePlayPause.setImageResource(R.drawable.playback_play);
                    mediaPlayers.setVolume(0, 0);
                }
            }
        }
    }
}
