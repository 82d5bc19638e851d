/*
 * Shows a full-screen, transparent dialog that plays a zone GIF three times with music, then
 * closes it and posts an "upliftzone" update. upliftZone_Popup builds the dialog, takes the
 * starting mute state from the global setting, picks the GIF by zone number and wires every
 * listener. The GIF end, an image tap (only when the source is "you"), close_img and
 * dissMissDialog all lead to a dismissal. The single dismiss listener then sends the request and
 * mutes. isMuted, the player and the icon are shared by the toggle, the dismiss listener,
 * dissMissDialog and muteDialog.
 */
package com.brimeria.gamification_pop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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

public class UpliftZone_Popup implements MintShowResponseHandler {
    Context mcontext;
    String zone_numb, from;
    private ImageView imageView, mute_unmute_mintstreak, close_img;
    private Dialog pop_up_dialog;
    int corner = 0;
    /**
     * Kept in step with the player and the icon: muted shows un_mute_white and unmuted shows
     * mute_white.
     */
    boolean isMuted = true;
    String zonegif;
    MintShowPlayer mintShowPlayer;
    MintShowRequestHandler requestHandler;
    MintShowResponseHandler responseHandler;
    private GifDrawable gifDrawable;

    /**
     * Entry point that must run before dissMissDialog or muteDialog. Any exception during setup is
     * printed and skips every listener set after the failing line, including the close_img
     * listener.
     */
    public void upliftZone_Popup(Context context, String zone_num, String from0) {
        try {
            mcontext = context;
            zone_numb = zone_num;
            from = from0;
            requestHandler = new MintShowRequestHandler();
            responseHandler = this;
            // The full-screen theme, transparent background and MATCH_PARENT layout let the GIF
            // fill the screen with no visible dialog frame.
            pop_up_dialog = new Dialog(mcontext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            pop_up_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pop_up_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pop_up_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            pop_up_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            pop_up_dialog.setContentView(R.layout.upliftzone_popup);
            pop_up_dialog.show();
            ComanMethods.mintsListVideoSoundOff();
            /*----- Audio */
            mintShowPlayer = new MintShowPlayer();
            mintShowPlayer.setMediafile("uplift_zone.mp3", mcontext);
            // Muted by default. The global check below then sets the real starting state.
            mintShowPlayer.setMuteMusic(true);
            imageView = (ImageView) pop_up_dialog.findViewById(R.id.gif_root);
            mute_unmute_mintstreak = (ImageView) pop_up_dialog.findViewById(R.id.mute_unmute_mintstreak);
            mute_unmute_mintstreak.setImageResource(R.drawable.un_mute_white);
            close_img = (ImageView) pop_up_dialog.findViewById(R.id.close_img);

            // A true result starts muted with the un_mute_white icon. A false result starts
            // playing with the mute_white icon.
            if (ComanMethods.CheckGlobal_MuteUnmute(mcontext)) {
                mintShowPlayer.setMuteMusic(true);
                isMuted = true;
                mute_unmute_mintstreak.setImageResource(R.drawable.un_mute_white);
            } else {
                mintShowPlayer.setMuteMusic(false);
                isMuted = false;
                mute_unmute_mintstreak.setImageResource(R.drawable.mute_white);
            }

            // Zones "1" to "5" map to the orange, yellow, green, blue and power GIFs under
            // IMAGE_DIR in getFilesDir(). Any other value leaves zonegif unchanged.
            if (zone_numb.equalsIgnoreCase("1")) {
                zonegif = mcontext.getFilesDir() + "/" + MyDataBuild.IMAGE_DIR + "/upliftzone_popup_orange.gif";
            } else if (zone_numb.equalsIgnoreCase("2")) {
                zonegif = mcontext.getFilesDir() + "/" + MyDataBuild.IMAGE_DIR + "/upliftzone_popup_yellow.gif";
            } else if (zone_numb.equalsIgnoreCase("3")) {
                zonegif = mcontext.getFilesDir() + "/" + MyDataBuild.IMAGE_DIR + "/upliftzone_popup_green.gif";
            } else if (zone_numb.equalsIgnoreCase("4")) {
                zonegif = mcontext.getFilesDir() + "/" + MyDataBuild.IMAGE_DIR + "/upliftzone_popup_blue.gif";
            } else if (zone_numb.equalsIgnoreCase("5")) {
                zonegif = mcontext.getFilesDir() + "/" + MyDataBuild.IMAGE_DIR + "/upliftzone_popup_power.gif";
            }
            // Only for the source "you" (case-insensitive) does tapping the GIF close the dialog
            // early. Other sources get no tap handler on the image.
            if (from.equalsIgnoreCase("you")) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pop_up_dialog != null && pop_up_dialog.isShowing()) {
                            pop_up_dialog.dismiss();
                        }
                    }
                });
            }

            // Disk caching is off, so the file is decoded from the path on every load.
            Glide.with(mcontext)
                    .load(zonegif)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(corner, 0)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                            // Returning false leaves failure handling to Glide. No end callback
                            // exists in this case, so the dialog stays open until it is closed by
                            // hand.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {

                            // Only an animated GifDrawable gets the loop count and end callback;
                            // any other drawable stays on screen until closed.
                            if (drawable instanceof GifDrawable) {
                                GifDrawable gifDrawable = (GifDrawable) drawable;
                                // Fixed at three plays for every caller, after which
                                // onAnimationEnd fires.
                                gifDrawable.setLoopCount(3);
                                gifDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                    @Override
                                    public void onAnimationStart(Drawable drawable) {
                                        super.onAnimationStart(drawable);
                                    }

                                    @Override
                                    public void onAnimationEnd(Drawable drawable) {
                                        super.onAnimationEnd(drawable);
                                        // Dismisses only when the context is an Activity that is
                                        // not finishing, posting the dismiss through
                                        // runOnUiThread. With any other Context the dialog stays
                                        // open after the animation until close_img or
                                        // dissMissDialog closes it.
                                        if (mcontext instanceof Activity && !((Activity) mcontext).isFinishing()) {
                                            ((Activity) mcontext).runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    pop_up_dialog.dismiss();
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                            // False lets Glide still set the drawable on imageView.
                            return false;
                        }
                    })
                    .into(imageView);

            // Each dismissal, whatever its trigger, clears the global popup flag and posts an
            // "upliftzone" type update tagged "pointthreshold" with request id 1. It then returns
            // the player, the flag and the icon to the muted state.
            pop_up_dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    ComanMethods.isOpenCongrtulationPop = false;
                    Map<String, String> hasMap = new HashMap<>();
                    hasMap.put("type", "upliftzone");
                    requestHandler.postRequestWithHeader("https://api.popups.example/auth/popup-update?service_type=microservice",
                            hasMap, "pointthreshold", mcontext, responseHandler, 1);
                    mintShowPlayer.setMuteMusic(true);
                    isMuted = true;
                    mute_unmute_mintstreak.setImageResource(R.drawable.un_mute_white);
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

            // Checks isShowing before dismissing, so a tap on an already closed dialog does
            // nothing.
            close_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pop_up_dialog != null && pop_up_dialog.isShowing()) {
                        pop_up_dialog.dismiss();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Mutes first and then dismisses. The dismiss listener then mutes again and sends the update
     * request. Assumes mute_unmute_mintstreak is set whenever the player is; any exception is
     * printed.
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
     * Applies the same muting as dissMissDialog while keeping the dialog open.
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

    @Override
    public void response(String success, String message, int whichAPI) {

    }
}
