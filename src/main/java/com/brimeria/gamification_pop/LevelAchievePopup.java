/*
 * Shows a full-screen level-up animation, loaded as a GIF from the app's files directory, with a
 * sound track and a mute toggle, then hands off to an OpenLevelStage callback. levelAchievePopup
 * must run first; it builds the dialog, player and listeners, which share pop_up_dialog,
 * mintShowPlayer, isMuted and iscompleted. When the single-loop GIF ends, or when the dialog is
 * dismissed before that handoff, the callback receives the dialog, the player and the mute state.
 * Without a callback, including after the close button clears it, dismissal posts a "levelstage"
 * popup update and resets the player to setMuteMusic(true).
 */
package com.brimeria.gamification_pop;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.brimeria.R;
import com.brimeria.downloader.dataprovider.MyDataBuild;
import com.brimeria.gamification_pop.music.MintShowPlayer;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.glide_tranforms.RoundedCornersTransformation;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.HashMap;
import java.util.Map;

public class LevelAchievePopup implements MintShowResponseHandler {


    private Dialog pop_up_dialog;
    private Context mContext;

    private ImageView close_img, mute_unmute_mintstreak;

    private ImageView imageView;
    private GifDrawable gifDrawable;

    /**
     * A radius of 0 keeps the image corners square.
     */
    int corner = 0;

    MintShowPlayer mintShowPlayer;
    /**
     * Here true goes with setMuteMusic(true) and the un_mute_white icon, the reverse of the
     * pairing in DailySnapShotWithPoints. iscompleted records that the callback has already been
     * handed the dialog.
     */
    boolean isMuted = true, iscompleted = false;
    /**
     * Set by the caller and cleared by the close button, which switches dismissal from handoff to
     * the API call.
     */
    OpenLevelStage openLevelStages;

    MintShowRequestHandler requestHandler;
    MintShowResponseHandler responseHandler;

    public void levelAchievePopup(Context mContext, OpenLevelStage openLevelStages_) {
        try {
            this.mContext = mContext;
            requestHandler = new MintShowRequestHandler();
            responseHandler = this;
            this.openLevelStages = openLevelStages_;

            // The fullscreen theme plus MATCH_PARENT layout makes the animation fill the screen.
            pop_up_dialog = new Dialog(this.mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            pop_up_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pop_up_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pop_up_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            pop_up_dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            pop_up_dialog.setContentView(R.layout.level_achieve_popup);
            pop_up_dialog.show();
            ComanMethods.mintsListVideoSoundOff();
            // Reset so a second call on the same instance starts without a recorded handoff.
            iscompleted = false;
            mintShowPlayer = new MintShowPlayer();
            mintShowPlayer.setMediafile("level_up.mp3", mContext);
            mintShowPlayer.setMuteMusic(true);
            imageView = (ImageView) pop_up_dialog.findViewById(R.id.gif_root);
            mute_unmute_mintstreak = (ImageView) pop_up_dialog.findViewById(R.id.mute_unmute_mintstreak);
            mute_unmute_mintstreak.setImageResource(R.drawable.un_mute_white);
            close_img = (ImageView) pop_up_dialog.findViewById(R.id.close_img);
            close_img.setVisibility(View.VISIBLE);

            // The global setting overrides the icon and player state set just above.
            if (ComanMethods.CheckGlobal_MuteUnmute(mContext)) {
                mintShowPlayer.setMuteMusic(true);
                isMuted = true;
                mute_unmute_mintstreak.setImageResource(R.drawable.un_mute_white);
            } else {
                mintShowPlayer.setMuteMusic(false);
                isMuted = false;
                mute_unmute_mintstreak.setImageResource(R.drawable.mute_white);
            }

            // If this file cannot be loaded, onLoadFailed lets Glide handle it and no animation
            // end fires, so the handoff can only happen through dismissal.
            String rewardImagePath = this.mContext.getFilesDir() + "/" + MyDataBuild.IMAGE_DIR + "/level_banner_minterrrific.gif";
            Glide.with(this.mContext)
                    .load(rewardImagePath)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(corner, 0)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (resource instanceof GifDrawable) {
                                final GifDrawable gifDrawable = (GifDrawable) resource;
                                // One loop makes the animation end exactly once for a given
                                // drawable, which fires the handoff below.
                                gifDrawable.setLoopCount(1);
                                gifDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                    @Override
                                    public void onAnimationStart(Drawable drawable) {
                                        super.onAnimationStart(drawable);
                                    }

                                    @Override
                                    public void onAnimationEnd(Drawable drawable) {
                                        super.onAnimationEnd(drawable);
                                        // With a callback, the dialog is passed on still showing,
                                        // for the callback to manage. Without one, dismissing runs
                                        // the dismiss listener, which posts the API call because
                                        // iscompleted is still false.
                                        if (openLevelStages != null) {
                                            iscompleted = true;
                                            openLevelStages.openlevelstage(pop_up_dialog, mintShowPlayer, isMuted);
                                        } else {
                                            if (pop_up_dialog != null && pop_up_dialog.isShowing()) {
                                                pop_up_dialog.dismiss();
                                            }
                                        }
                                    }
                                });
                            }
                            return false;
                        }
                    })
                    .into(imageView);


            pop_up_dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    try {
                        // Cases: not completed with a callback hands off now; not completed
                        // without one calls the API and resets the player. Completed with a
                        // callback does nothing, because the handoff already happened. Completed
                        // without one (the callback was cleared after the handoff) calls the API.
                        if (!iscompleted) {
                            if (openLevelStages != null) {
                                iscompleted = true;
                                openLevelStages.openlevelstage(pop_up_dialog, mintShowPlayer, isMuted);
                            } else {
                                apicall();
                                mintShowPlayer.setMuteMusic(true);
                                isMuted = true;
                                mute_unmute_mintstreak.setImageResource(R.drawable.un_mute_white);
                            }
                        } else {
                            if (openLevelStages == null) {
                                apicall();
                                mintShowPlayer.setMuteMusic(true);
                                isMuted = true;
                                mute_unmute_mintstreak.setImageResource(R.drawable.un_mute_white);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Each tap flips the flag, the player setting and the icon together.
            mute_unmute_mintstreak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isMuted) {
                        isMuted = false;
                        mintShowPlayer.setMuteMusic(false);
                        mute_unmute_mintstreak.setImageResource(R.drawable.mute_white);
                    } else {
                        mintShowPlayer.setMuteMusic(true);
                        isMuted = true;
                        mute_unmute_mintstreak.setImageResource(R.drawable.un_mute_white);
                    }
                }
            });


        } catch (Exception e) {
            // Failures are only logged; the close listener below is attached only if close_img was
            // found.
            e.printStackTrace();
        }

        // Attached after the try block, and skipped when the try failed before close_img was found.
        if (close_img != null) close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the callback first makes the dismiss listener take its no-callback
                // branch, so closing posts the API call instead of handing off.
                openLevelStages = null;
                if (pop_up_dialog != null && pop_up_dialog.isShowing()) {
                    pop_up_dialog.dismiss();
                }
                ComanMethods.isOpenCongrtulationPop = false;
            }
        });
    }

    /**
     * The dismiss triggers the dismiss listener, so a live callback may still receive the dialog
     * here.
     */
    public void dissMissDialog() {
        try {
            if (mintShowPlayer != null) {
                mintShowPlayer.setMuteMusic(true);
                isMuted = true;
                mute_unmute_mintstreak.setImageResource(R.drawable.un_mute_white);
            }
            if (pop_up_dialog != null) {
                pop_up_dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same player reset as dissMissDialog while the dialog stays open.
     */
    public void muteDialog() {
        try {
            if (mintShowPlayer != null) {
                mintShowPlayer.setMuteMusic(true);
                isMuted = true;
                mute_unmute_mintstreak.setImageResource(R.drawable.un_mute_white);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the "levelstage" popup update tagged "refresh_uplift" with request type 1; the reply
     * goes to response().
     */
    private void apicall() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "levelstage");
        requestHandler.postRequestWithHeader("https://api.prod.app-backend.example/auth/popup-update?service_type=microservice", map, "refresh_uplift", mContext, responseHandler, 1);
    }

    /**
     * Replies to apicall are received here and dropped.
     */
    @Override
    public void response(String result, String URL_Type, int reqType) {

    }

}
