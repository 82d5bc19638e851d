/*
 * Shows a daily snapshot pop-up: a dialog with styled texts, an image loaded by Glide, and music
 * from MintShowPlayer with a mute toggle. dailySnapShotEmptyPopoup builds and shows everything in
 * one call, storing the dialog, player and mute icon in fields that dissMissDialog and muteDialog
 * use later from outside. Every dismissal runs the dismiss listener, which stops the player,
 * clears ComanMethods.isOpenCongrtulationPop and re-enables the anchor view. The got-it and close
 * handlers also post a "dailyuplift" update when coming_from is "any_screen". The class acts as
 * its own response handler, and response() ignores what comes back.
 */
package com.brimeria.gamification_pop;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.brimeria.R;
import com.brimeria.gamification_pop.music.MintShowPlayer;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.glide_tranforms.RoundedCornersTransformation;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.HashMap;
import java.util.Map;

public class DailySnapShotEmptyPopoup implements MintShowResponseHandler {

    Dialog pop_up_dialog;
    SharedPreferences prefs;
    ImageView mute_unmute_uplift, close_img;
    /**
     * Starts true but is overwritten during setup. It is always set to the opposite of the value
     * passed to setMuteMusic, so false goes with setMuteMusic(true) and the un_mute_white icon.
     */
    boolean isMuted = true;
    MintShowPlayer mintPlayer;
    String coming_from;
    /**
     * Set to this object at the start of setup and passed as the callback for every request.
     */
    MintShowResponseHandler responseHandler;
    MintShowRequestHandler requestHandler;


    /**
     * Must run before dissMissDialog or muteDialog have anything to act on; both check mintPlayer
     * for null. An exception at any step is caught and printed, and all later steps, including
     * attaching handlers, are skipped.
     */
    public void dailySnapShotEmptyPopoup(final Context mContext, final View anchor, String coming_from){
        try {
            this.coming_from = coming_from;
            responseHandler = this;
            requestHandler = new MintShowRequestHandler();
            pop_up_dialog = new Dialog(mContext);
            prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            pop_up_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pop_up_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            pop_up_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            pop_up_dialog.setContentView(R.layout.dailysnapshotpop_layout);

            ComanMethods.mintsListVideoSoundOff();

            Common_fonts.getHelveticaNeueLTStd55Roman(mContext);
            Typeface dailyDesc = Common_fonts.getHelveticaNeueLtstd65Medium(mContext);
            Typeface gotitBtn = Common_fonts.getHelveticaNeueLTStdBold75(mContext);

            TextView dailsp_title = (TextView) pop_up_dialog.findViewById(R.id.dailsp_title);
            TextView upliftMessage1 = (TextView) pop_up_dialog.findViewById(R.id.upliftMessage1);
            TextView upliftMessage2 = (TextView) pop_up_dialog.findViewById(R.id.upliftMessage2);
            TextView textPostMint = (TextView) pop_up_dialog.findViewById(R.id.textPostMint);
            TextView textHiFive = (TextView) pop_up_dialog.findViewById(R.id.textHiFive);
            TextView textCompliMint = (TextView) pop_up_dialog.findViewById(R.id.textCompliMint);
            TextView textRemitMint = (TextView) pop_up_dialog.findViewById(R.id.textRemitMint);
            TextView textShare = (TextView) pop_up_dialog.findViewById(R.id.textShare);
            TextView textCreateShowroom = (TextView) pop_up_dialog.findViewById(R.id.textCreateShowroom);
            TextView gotit_button = (TextView) pop_up_dialog.findViewById(R.id.gotit_button);
            mute_unmute_uplift = (ImageView) pop_up_dialog.findViewById(R.id.mute_unmute_uplift);

            close_img = (ImageView) pop_up_dialog.findViewById(R.id.close_img);
            // The close icon is hidden right after lookup, so its click handler below runs only if
            // something makes it visible again. The got-it button is the visible button that
            // closes the pop-up.
            close_img.setVisibility(View.GONE);

            dailsp_title.setTypeface(gotitBtn);
            upliftMessage1.setTypeface(gotitBtn);
            upliftMessage2.setTypeface(dailyDesc);
            textPostMint.setTypeface(dailyDesc);
            textHiFive.setTypeface(dailyDesc);
            textCompliMint.setTypeface(dailyDesc);
            textRemitMint.setTypeface(dailyDesc);
            textShare.setTypeface(dailyDesc);
            textCreateShowroom.setTypeface(dailyDesc);
            gotit_button.setTypeface(dailyDesc);

            // Shown before the image, player and click handlers are set up; all of those attach to
            // the already visible dialog.
            pop_up_dialog.show();

            ImageView image_root = (ImageView) pop_up_dialog.findViewById(R.id.anim_root);
            // Loads a raw resource into anim_root with a rounded-corner transformation and no disk
            // cache, so each opening decodes it again.
            Glide.with(mContext).load(R.raw.snapshot_img)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(15, 0)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false in both callbacks lets Glide go on to put the result
                            // or error on the target itself.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // When the resource decodes as an animated GIF, its loop count is set
                            // to 20.
                            if (resource instanceof GifDrawable) {
                                ((GifDrawable) resource).setLoopCount(20);
                            }
                            return false;
                        }
                    }).into(image_root);

            mintPlayer = new MintShowPlayer();
            // The player is muted with true first, then that value is replaced by the branch on
            // the global mute setting below.
            mintPlayer.setMediafile("uplift.mp3", mContext);
            mintPlayer.setMuteMusic(true);
            // If CheckGlobal_MuteUnmute returns true, the player gets setMuteMusic(true), isMuted
            // becomes false and the un_mute_white icon shows. Otherwise the player gets
            // setMuteMusic(false), isMuted becomes true and mute_white shows.
            if (ComanMethods.CheckGlobal_MuteUnmute(mContext)) {
                mintPlayer.setMuteMusic(true);
                isMuted = false;
                mute_unmute_uplift.setImageResource(R.drawable.un_mute_white);

            } else {
                mintPlayer.setMuteMusic(false);
                isMuted = true;
                mute_unmute_uplift.setImageResource(R.drawable.mute_white);
            }

            mute_unmute_uplift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap flips isMuted and passes its opposite to setMuteMusic with the
                    // matching icon, keeping the same pairing set up above.
                    if (!isMuted) {
                        isMuted = true;
                        mintPlayer.setMuteMusic(false);
                        mute_unmute_uplift.setImageResource(R.drawable.mute_white);
                    } else {
                        isMuted = false;
                        mintPlayer.setMuteMusic(true);
                        mute_unmute_uplift.setImageResource(R.drawable.un_mute_white);
                    }
                }
            });

            gotit_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dismiss() fires the OnDismissListener, which already stops the player and
                    // clears the flag; the calls here repeat those steps.
                    pop_up_dialog.dismiss();
                    mintPlayer.stopPlaying();

                    // Only an "any_screen" caller, compared ignoring case, posts type=dailyuplift
                    // with tag "refresh_uplift" and code 1. The reply goes to response(), which
                    // ignores it.
                    if (coming_from.equalsIgnoreCase("any_screen")) {
                        if (coming_from.equalsIgnoreCase("any_screen")) {
                            Map<String, String> postCongParams = new HashMap<>();
                            postCongParams.put("type", "dailyuplift");
                            requestHandler.postRequestWithHeader(
                                    "https://api.example/auth/popup-update?service_type=microservice",
                                    postCongParams, "refresh_uplift", mContext, responseHandler, 1);

                        }
                    }
                    ComanMethods.isOpenCongrtulationPop = false;
                }
            });

            // Runs for every dismissal, including the back key and dissMissDialog, so it is the
            // one place where the anchor, which may be null, is re-enabled.
            pop_up_dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (anchor != null) {
                        anchor.setEnabled(true);
                    }
                    mintPlayer.stopPlaying();
                    ComanMethods.isOpenCongrtulationPop = false;
                }
            });

            close_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pop_up_dialog.dismiss();
                    mintPlayer.stopPlaying();

                    if (coming_from.equalsIgnoreCase("any_screen")) {
                        if (coming_from.equalsIgnoreCase("any_screen")) {
                            Map<String, String> postCongParams = new HashMap<>();
                            postCongParams.put("type", "dailyuplift");
                            requestHandler.postRequestWithHeader(
                                    "https://api.example/auth/popup-update?service_type=microservice",
                                    postCongParams, "refresh_uplift", mContext, responseHandler, 1);

                        }
                    }
                    ComanMethods.isOpenCongrtulationPop = false;
                    // Unlike the got-it button, closing here also posts an empty parameter map to
                    // the popup-push endpoint with tag "Socket Refresh", whatever coming_from is.
                    HashMap<String, String> ready_params = new HashMap<>();
                    requestHandler.postRequestWithHeader(
                            "https://api.example/auth/popup-push?service_type=microservice",
                            ready_params, "Socket Refresh", mContext, responseHandler, 1);
                }
            });

        }
        catch (Exception e){
            e.printStackTrace();
        }



    }


    /**
     * Puts the player into the setMuteMusic(true) state with the matching icon, then dismisses;
     * the dismiss listener stops playback. The null checks allow calls before setup, and a
     * NullPointerException from the icon is caught and printed.
     */
    public void dissMissDialog(){
        try {
            if (mintPlayer != null) {
                mintPlayer.setMuteMusic(true);
                isMuted = false;
                mute_unmute_uplift.setImageResource(R.drawable.un_mute_white);
            }

            if (pop_up_dialog != null) {
                pop_up_dialog.dismiss();
            }
        }
        catch(NullPointerException e){
            e.printStackTrace();
        }
    }

    /**
     * Same mute change as the first step of dissMissDialog, but the dialog stays open.
     */
    public void muteDialog(){
        try {
            if (mintPlayer != null) {
                mintPlayer.setMuteMusic(true);
                isMuted = false;
                mute_unmute_uplift.setImageResource(R.drawable.un_mute_white);
            }
        }
        catch(NullPointerException e){
            e.printStackTrace();
        }
    }


    /**
     * Both request tags sent from this class land here, and their results are ignored.
     */
    @Override
    public void response(String result, String isWhat, int requestCode) {

    }
}
