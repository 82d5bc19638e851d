/*
 * Shows a full-screen, transparent dialog that plays a stage GIF from the app's files directory
 * while music plays. When the GIF ends or the dialog closes, it either hands the dialog over to an
 * OpenLevelStage or posts an update request. stagePopup builds the dialog, sets the mute state
 * from the global setting, picks the GIF by stage number and the loop count by flag, and wires the
 * listeners. Everything after that runs from callbacks. The GIF-end callback, the dismiss listener
 * and the close button share iscompleted and openLevelStages to decide which of openlevelstage or
 * apicall runs. dissMissDialog and muteDialog rely on the player and views that stagePopup sets.
 */
package com.brimeria.gamification_pop;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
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

public class StagePopup implements MintShowResponseHandler {
    private Context mContext;
    OpenLevelStage openLevelStages;
    String stages;
    private ImageView imageView, mute_unmute_mintstreak, close_img;
    private Dialog pop_up_dialog;
    int corner = 0;
    /**
     * Mirrors the last value given to setMuteMusic. The icon follows it: muted shows un_mute_white
     * and unmuted shows mute_white, and every mute path below updates all three together.
     */
    boolean isMuted = true;
    String stagegif, flag;
    MintShowPlayer mintShowPlayer;
    MintShowRequestHandler requestHandler;
    MintShowResponseHandler responseHandler;
    /**
     * Set true only when openlevelstage has been called. This stops the dismiss listener from
     * handing off to the level stage a second time.
     */
    boolean iscompleted = false;
    private GifDrawable gifDrawable;

    /**
     * Read by the Glide callback, which runs after stagePopup returns, so it must be set before
     * the load starts: 3 for the "YouFeed" flag and 1 otherwise.
     */
    int loop_count = 0;

    /**
     * Entry point that must run before dissMissDialog or muteDialog. Any exception during setup is
     * printed and ends the try block, so later listeners may stay unset. The close-button hookup
     * sits after the block and checks close_img for null.
     */
    public void stagePopup(Context context, OpenLevelStage openLevelStage, String mstage, String mflag) {
        flag = mflag;
        try {
            mContext = context;
            requestHandler = new MintShowRequestHandler();
            responseHandler = this;
            openLevelStages = openLevelStage;
            stages = mstage;
            // The full-screen theme, transparent window background and MATCH_PARENT layout
            // together let the GIF cover the screen with no visible dialog frame.
            pop_up_dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            pop_up_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pop_up_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pop_up_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            pop_up_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            pop_up_dialog.setContentView(R.layout.stage_popup);
            pop_up_dialog.show();
            ComanMethods.mintsListVideoSoundOff();
            // Reset on every call so that a reused instance does not keep the completed state or
            // loop count of an earlier popup.
            iscompleted = false;
            loop_count = 0;
            /*----- Audio */
            mintShowPlayer = new MintShowPlayer();
            mintShowPlayer.setMediafile("stage.mp3", context);
            // Muted by default. The global check a few lines below then decides the real starting
            // state.
            mintShowPlayer.setMuteMusic(true);
            imageView = (ImageView) pop_up_dialog.findViewById(R.id.gif_root);
            mute_unmute_mintstreak = (ImageView) pop_up_dialog.findViewById(R.id.mute_unmute_mintstreak);
            mute_unmute_mintstreak.setImageResource(R.drawable.un_mute_white);
            close_img = (ImageView) pop_up_dialog.findViewById(R.id.close_img);
            close_img.setVisibility(View.VISIBLE);
            // A true result starts the popup muted with the un_mute_white icon. A false result
            // starts it playing with the mute_white icon.
            if (ComanMethods.CheckGlobal_MuteUnmute(mContext)) {
                mintShowPlayer.setMuteMusic(true);
                isMuted = true;
                mute_unmute_mintstreak.setImageResource(R.drawable.un_mute_white);
            } else {
                mintShowPlayer.setMuteMusic(false);
                isMuted = false;
                mute_unmute_mintstreak.setImageResource(R.drawable.mute_white);
            }

            // Stages "1" to "11" each map to stageN_popup.gif under IMAGE_DIR in getFilesDir();
            // for example, "3" gives <filesDir>/<IMAGE_DIR>/stage3_popup.gif. Any other value
            // leaves stagegif as it was.
            if (stages.equalsIgnoreCase("1")) {
                stagegif = mContext.getFilesDir() + "/" + MyDataBuild.IMAGE_DIR + "/stage1_popup.gif";
            } else if (stages.equalsIgnoreCase("2")) {
                stagegif = mContext.getFilesDir() + "/" + MyDataBuild.IMAGE_DIR + "/stage2_popup.gif";
            } else if (stages.equalsIgnoreCase("3")) {
                stagegif = mContext.getFilesDir() + "/" + MyDataBuild.IMAGE_DIR + "/stage3_popup.gif";
            } else if (stages.equalsIgnoreCase("4")) {
                stagegif = mContext.getFilesDir() + "/" + MyDataBuild.IMAGE_DIR + "/stage4_popup.gif";
            } else if (stages.equalsIgnoreCase("5")) {
                stagegif = mContext.getFilesDir() + "/" + MyDataBuild.IMAGE_DIR + "/stage5_popup.gif";
            } else if (stages.equalsIgnoreCase("6")) {
                stagegif = mContext.getFilesDir() + "/" + MyDataBuild.IMAGE_DIR + "/stage6_popup.gif";
            } else if (stages.equalsIgnoreCase("7")) {
                stagegif = mContext.getFilesDir() + "/" + MyDataBuild.IMAGE_DIR + "/stage7_popup.gif";
            } else if (stages.equalsIgnoreCase("8")) {
                stagegif = mContext.getFilesDir() + "/" + MyDataBuild.IMAGE_DIR + "/stage8_popup.gif";
            } else if (stages.equalsIgnoreCase("9")) {
                stagegif = mContext.getFilesDir() + "/" + MyDataBuild.IMAGE_DIR + "/stage9_popup.gif";
            } else if (stages.equalsIgnoreCase("10")) {
                stagegif = mContext.getFilesDir() + "/" + MyDataBuild.IMAGE_DIR + "/stage10_popup.gif";
            } else if (stages.equalsIgnoreCase("11")) {
                stagegif = mContext.getFilesDir() + "/" + MyDataBuild.IMAGE_DIR + "/stage11_popup.gif";
            }

            // In the "YouFeed" flow the GIF loops three times and a tap on it closes the dialog
            // early. Other flags play the GIF once and set no tap handler on the image.
            if (mflag.equalsIgnoreCase("YouFeed")) {
                loop_count = 3;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pop_up_dialog != null && pop_up_dialog.isShowing()) {
                            pop_up_dialog.dismiss();
                        }
                    }
                });
            } else {
                loop_count = 1;
            }

            // Disk caching is off, so the GIF is decoded from the file path on every load.
            Glide.with(mContext)
                    .load(stagegif)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(corner, 0)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                            // Returning false leaves failure handling to Glide. No animation
                            // callback is registered, so no handoff happens from here.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            // Only an animated GifDrawable gets the loop count and the end
                            // callback. Any other drawable never reaches the end handling, so the
                            // dialog stays until it is closed.
                            if (drawable instanceof GifDrawable) {
                                GifDrawable gifDrawable = (GifDrawable) drawable;
                                gifDrawable.setLoopCount(loop_count);
                                gifDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                    @Override
                                    public void onAnimationStart(Drawable drawable) {
                                        super.onAnimationStart(drawable);
                                    }

                                    @Override
                                    public void onAnimationEnd(Drawable drawable) {
                                        super.onAnimationEnd(drawable);
                                        // Passes the still-open dialog, the player and the current
                                        // mute state to openlevelstage, and marks iscompleted so
                                        // the dismiss listener will not repeat the handoff.
                                        // Without an OpenLevelStage the dialog simply closes.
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
                            // False lets Glide still place the drawable into imageView.
                            return false;
                        }
                    })
                    .into(imageView);

            // Runs for every way the dialog closes: an image tap, close_img, the GIF end, or
            // dissMissDialog.
            pop_up_dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // For "YouFeed", clears the global popup flag and posts a "Socket Refresh"
                    // request with no parameters before the stage logic runs.
                    if (mflag.equalsIgnoreCase("YouFeed")) {
                        ComanMethods.isOpenCongrtulationPop = false;
                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
                        Map<String, String> hasMap = new HashMap<>();
                        requestHandler.postRequestWithHeader("https://api.popups.example/auth/popup-push?service_type=microservice",
                                hasMap, "Socket Refresh", mContext, responseHandler, 1);
                    }
                    // Cases: completed with openLevelStages still set does nothing more; completed
                    // after close_img cleared it calls apicall and mutes; not completed with
                    // openLevelStages hands off now, for example after a tap before the third
                    // loop; not completed without it calls apicall and mutes.
                    if (iscompleted) {
                        // level stage already opened at animation end; only refresh when there is none
                        if (openLevelStages == null) {
                            apicall();
                            // Returns the player, the flag and the icon to the muted state
                            // together.
                            mintShowPlayer.setMuteMusic(true);
                            isMuted = true;
                            mute_unmute_mintstreak.setImageResource(R.drawable.un_mute_white);
                        }
                    } else {
                        if (openLevelStages != null) {
                            iscompleted = true;
                            openLevelStages.openlevelstage(pop_up_dialog, mintShowPlayer, isMuted);
                        } else {
                            apicall();
                            mintShowPlayer.setMuteMusic(true);
                            isMuted = true;
                            mute_unmute_mintstreak.setImageResource(R.drawable.un_mute_white);
                        }
                    }
                }
            });

            // Flips isMuted and applies the new state to the player and the icon in the same step.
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
            e.printStackTrace();
        }

        if (close_img != null) close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before dismissing, so the dismiss listener takes the apicall branch
                // instead of opening the level stage. This holds even after the GIF end has
                // already handed off.
                openLevelStages = null;
                if (pop_up_dialog != null && pop_up_dialog.isShowing()) {
                    pop_up_dialog.dismiss();
                }
                ComanMethods.isOpenCongrtulationPop = false;
            }
        });
    }

    /**
     * Mutes before dismissing, so if the dismiss listener then hands off, openlevelstage receives
     * isMuted as true. Assumes mute_unmute_mintstreak is set whenever the player is; any exception
     * is printed.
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
     * Applies the same muting as dissMissDialog but leaves the dialog open.
     */
    public void muteDialog() {
        try {
            if (mintShowPlayer != null) {
                mintShowPlayer.setMuteMusic(true);
                isMuted = true;
                mute_unmute_mintstreak.setImageResource(R.drawable.un_mute_white);
            }
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }
    }

    /**
     * Posts a "levelstage" type update tagged "refresh_uplift", with this object as the response
     * handler and request id 1.
     */
    private void apicall() {
        Map<String, String> hasMap = new HashMap<>();
        hasMap.put("type", "levelstage");
        requestHandler.postRequestWithHeader("https://api.popups.example/auth/popup-update?service_type=microservice",
                hasMap, "refresh_uplift", mContext, responseHandler, 1);
    }

    @Override
    public void response(String success, String message, int whichAPI) {

    }
}
