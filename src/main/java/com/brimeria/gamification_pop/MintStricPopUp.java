/*
 * Shows a celebration dialog for the user's current posting streak, with an animated GIF, an
 * ordinal day count and optional background music. Nothing is built until showMintStricPopUp runs.
 * That method creates the MintShowPlayer, inflates the dialog, keeps the text hidden for 200 ms
 * before revealing it, and sets the mute state from the global setting. The dismiss and cancel
 * listeners both re-enable the caller's stop_music view, mute the player and clear
 * ComanMethods.isOpenCongrtulationPop, and the gotit and close handlers also send an empty POST.
 * dissmissDilaog and muteDialog let outside code close or silence the popup while keeping isMuted
 * and the icon in step.
 */
package com.brimeria.gamification_pop;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.brimeria.profile_tab.LogedInUserProfileDetail;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.glide_tranforms.RoundedCornersTransformation;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.HashMap;
import java.util.InputMismatchException;

public class MintStricPopUp implements MintShowResponseHandler {
    private TextView txt_streak_cnt;
    private TextView txt_streak_days_cnt;
    String streak_count;
    String streak_countt = "";
    TextView txt_streak_pop_cancel;
    TextView txt_streak_days_power, txt_streak_days_last;
    Dialog comment_dialog;
    private ImageView imageView;
    private ImageView close_img;
    TextView posted, keepitup;
    Context mContext;
    MintShowResponseHandler responseHandler;
    MintShowRequestHandler requestHandler;
    GifDrawable gifDrawable;
    String streakDaysText;
    /**
     * Corner radius passed to RoundedCornersTransformation for the GIF, used with a margin of 0.
     */
    int corner = 15;
    private MintShowPlayer mintShowPlayer;
    private ImageView mute_unmute_mintstreak;
    /**
     * Starts true to match the player, which is muted as soon as it is created. The toggle handler
     * and the two public methods keep this value equal to the player's state and to the icon
     * shown.
     */
    private boolean isMuted = true;

    /**
     * Must be called on a thread with a Looper, normally the main thread, because it creates a
     * Handler and a Dialog. stop_music may be null; when it is present, it is re-enabled on every
     * way out of the dialog.
     */
    public void showMintStricPopUp(final Context context, String streak_count, final ImageView stop_music) {
        this.streak_count = streak_count;
        // A new player is made on each call, loaded with the streak track and muted at once, so no
        // sound plays until the global setting or the toggle unmutes it.
        mintShowPlayer=new MintShowPlayer();
        mintShowPlayer.setMediafile("mint_streak.mp3",context);
        mintShowPlayer.setMuteMusic(true);
        responseHandler = this;
        requestHandler = new MintShowRequestHandler();
        mContext = context;
        comment_dialog = new Dialog(context);
        comment_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        comment_dialog.setContentView(R.layout.mint_streak_popup);
        comment_dialog.show();
        comment_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ComanMethods.mintsListVideoSoundOff();

        txt_streak_cnt = (TextView) comment_dialog.findViewById(R.id.txt_streak_cnt);
        txt_streak_days_cnt = (TextView) comment_dialog.findViewById(R.id.txt_streak_days_cnt);
        txt_streak_pop_cancel = (TextView) comment_dialog.findViewById(R.id.gotit);
        posted = (TextView) comment_dialog.findViewById(R.id.posted);
        keepitup = (TextView) comment_dialog.findViewById(R.id.keepitup);
        txt_streak_days_power = (TextView) comment_dialog.findViewById(R.id.txt_streak_days_power);
        txt_streak_days_last = (TextView) comment_dialog.findViewById(R.id.txt_streak_days_last);
        ImageView flame_img = (ImageView) comment_dialog.findViewById(R.id.flame_img);
        mute_unmute_mintstreak = (ImageView) comment_dialog.findViewById(R.id.mute_unmute_mintstreak);

        this.close_img = (ImageView) comment_dialog.findViewById(R.id.close_img);
        // These views start hidden and are shown by the delayed runnable below.
        close_img.setVisibility(View.GONE);
        txt_streak_cnt.setVisibility(View.GONE);
        txt_streak_days_cnt.setVisibility(View.GONE);
        posted.setVisibility(View.GONE);
        keepitup.setVisibility(View.GONE);
        txt_streak_pop_cancel.setVisibility(View.GONE);

        Handler handler = new Handler();
        // After 200 ms, the count, the labels, the gotit button and the flame image become visible
        // together, so the dialog appears before its contents.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                txt_streak_cnt.setVisibility(View.VISIBLE);
                posted.setVisibility(View.VISIBLE);
                txt_streak_days_cnt.setVisibility(View.VISIBLE);
                keepitup.setVisibility(View.VISIBLE);
                txt_streak_pop_cancel.setVisibility(View.VISIBLE);
                txt_streak_days_power.setVisibility(View.VISIBLE);
                txt_streak_days_last.setVisibility(View.VISIBLE);
                flame_img.setVisibility(View.VISIBLE);
            }
        }, 200);

        Typeface font_Light = Common_fonts.getHelveticaNeueLtstd65Medium(context);
        Typeface font_Bold = Common_fonts.getHelveticaNeueLTStdBold75(context);

        txt_streak_cnt.setTypeface(font_Bold);
        posted.setTypeface(font_Light);
        txt_streak_days_cnt.setTypeface(font_Light);
        txt_streak_days_power.setTypeface(font_Light);
        txt_streak_days_last.setTypeface(font_Light);
        keepitup.setTypeface(font_Light);
        txt_streak_pop_cancel.setTypeface(font_Light);
        imageView = comment_dialog.findViewById(R.id.imageview);
        int streak_pop_count;
        // A non-numeric streak_count falls back to 0, which later skips filling in the counts and
        // loading the GIF.
        try {
            streak_pop_count = Integer.parseInt(streak_count);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            streak_pop_count = 0;
        }
        // Ordinal suffix for the streak day (st, nd, rd, th)
        try {
            // Picks the suffix from the last digit, except that a tens digit of 1 always gives
            // "th": 1 gives st, 3 gives rd, 21 gives st, 11 gives th, 112 gives th and 0 gives th.
            streakDaysText = String.valueOf(streak_pop_count);
            if (streakDaysText.length() - 1 == 0) {
                char c = streakDaysText.charAt(streakDaysText.length() - 1);
                if (c == '1') {
                    txt_streak_days_power.setText("st");
                } else if (c == '2') {
                    txt_streak_days_power.setText("nd");
                } else if (c == '3') {
                    txt_streak_days_power.setText("rd");
                } else {
                    txt_streak_days_power.setText("th");
                }
            } else if (streakDaysText.length() - 1 > 0) {
                // For two or more digits, c is the last digit and c1 is the digit before it, which
                // turns 11, 12, 13, 111 and 212 into "th".
                char c = streakDaysText.charAt(streakDaysText.length() - 1);
                char c1 = streakDaysText.charAt(streakDaysText.length() - 2);
                if (c == '1' && c1 != '1') {
                    txt_streak_days_power.setText("st");
                } else if (c == '2' && c1 != '1') {
                    txt_streak_days_power.setText("nd");
                } else if (c == '3' && c1 != '1') {
                    txt_streak_days_power.setText("rd");
                } else {
                    txt_streak_days_power.setText("th");

                }
            }
        } catch (InputMismatchException ie) {

        }


        // Only a positive count fills in the numbers, colours them orange and starts the GIF.
        if (streak_pop_count > 0) {

            // txt_streak_cnt shows the raw string while txt_streak_days_cnt shows the parsed
            // value, so "007" appears as "007" and as "7".
            txt_streak_cnt.setText(streak_count + "");
            txt_streak_days_cnt.setText(streakDaysText+"");
            txt_streak_cnt.setTextColor(Color.parseColor("#e16a2c"));
            txt_streak_days_cnt.setTextColor(Color.parseColor("#e16a2c"));
            txt_streak_pop_cancel.setTextColor(Color.parseColor("#e16a2c"));

            // Loads the raw GIF with rounded corners and no disk cache. The listener caps it at 20
            // loops, and returning false from both callbacks lets Glide carry on with its default
            // handling, which puts the image into imageView.
            Glide.with(mContext).load(R.raw.orange)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(corner, 0))).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (resource instanceof GifDrawable) {
                                GifDrawable gifDrawable = (GifDrawable) resource;
                                gifDrawable.setLoopCount(20);
                            }
                            return false;
                        }
                    }).into(imageView);

        }

        txt_streak_pop_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (stop_music != null) {
                    stop_music.setEnabled(true);
                }
                // Dismissing also fires the dismiss listener, which repeats the re-enable, mute
                // and flag steps.
                comment_dialog.dismiss();
                mintShowPlayer.setMuteMusic(true);
                // Sets a static flag on LogedInUserProfileDetail before the empty POST with
                // request code 1 goes out; its reply reaches response(), which does nothing with
                // it.
                LogedInUserProfileDetail.isEditedProfile = true;

                PreferenceManager.getDefaultSharedPreferences(mContext);

                ComanMethods.isOpenCongrtulationPop = false;

                HashMap<String, String> post_params = new HashMap<>();

                requestHandler.postRequestWithHeader("https://api.prod.example/auth/popup-push?service_type=microservice", post_params, "Socket Refresh", mContext, responseHandler, 1);
            }
        });

        // The global mute setting decides the starting state. When it returns true, the player
        // stays muted and the un_mute_white icon is shown; otherwise music plays and mute_white is
        // shown.
        if(ComanMethods.CheckGlobal_MuteUnmute(context)){
            mintShowPlayer.setMuteMusic(true);
            isMuted=true;
            mute_unmute_mintstreak.setImageResource(R.drawable.un_mute_white);
        } else {
            mintShowPlayer.setMuteMusic(false);
            isMuted=false;
            mute_unmute_mintstreak.setImageResource(R.drawable.mute_white);
        }

        mute_unmute_mintstreak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips isMuted and updates the player and the icon together, so the three never
                // disagree.
                if(isMuted){
                    isMuted=false;
                    mute_unmute_mintstreak.setImageResource(R.drawable.mute_white);
                    mintShowPlayer.setMuteMusic(false);
                } else {
                    mintShowPlayer.setMuteMusic(true);
                    isMuted=true;
                    mute_unmute_mintstreak.setImageResource(R.drawable.un_mute_white);
                }
            }
        });

        // Every way the dialog closes ends here, including a back press or a tap outside it, so
        // this is where music is silenced and the popup flag is cleared.
        comment_dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                if (stop_music != null) {
                    stop_music.setEnabled(true);
                }
                mintShowPlayer.setMuteMusic(true);
                ComanMethods.isOpenCongrtulationPop = false;
            }
        });

        // A cancel is followed by a dismiss, so these steps run again in onDismiss; both listeners
        // leave the same end state.
        comment_dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (stop_music != null) {
                    stop_music.setEnabled(true);
                }
                mintShowPlayer.setMuteMusic(true);
                ComanMethods.isOpenCongrtulationPop = false;
            }
        });

        // Takes the same steps as the gotit button.
        close_img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (stop_music != null) {
                    stop_music.setEnabled(true);
                }
                comment_dialog.dismiss();
                mintShowPlayer.setMuteMusic(true);
                LogedInUserProfileDetail.isEditedProfile = true;

                PreferenceManager.getDefaultSharedPreferences(mContext);

                ComanMethods.isOpenCongrtulationPop = false;

                HashMap<String, String> post_params = new HashMap<>();

                requestHandler.postRequestWithHeader("https://api.prod.example/auth/popup-push?service_type=microservice", post_params, "Socket Refresh", mContext, responseHandler, 1);

            }
        });


    }

    @Override
    public void response(String response, String data, int REQUEST_CODE) {

    }

    /**
     * Can be called before showMintStricPopUp: the null checks skip the player and the dialog when
     * they have not been created, and the NullPointerException catch covers a null icon view.
     */
    public void dissmissDilaog() {
        try {
            if (mintShowPlayer != null) {
                isMuted=true;
                mintShowPlayer.setMuteMusic(true);
                mute_unmute_mintstreak.setImageResource(R.drawable.un_mute_white);
            }
            if (comment_dialog != null) {
                comment_dialog.dismiss();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
    /**
     * Silences the music without closing the dialog, and updates isMuted and the icon so that a
     * later tap on the toggle unmutes rather than muting again.
     */
    public void muteDialog(){
        try {
            if (mintShowPlayer!=null){
                mintShowPlayer.setMuteMusic(true);
                isMuted=true;
                mute_unmute_mintstreak.setImageResource(R.drawable.un_mute_white);
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }
}
