/*
 * Shows a full-screen level-up dialog that types "Level N" out one character at a time, then fades
 * in the score and stage details, and replays that sequence on a fixed timer a limited number of
 * times. levelReachPopup builds the dialog, binds the views, picks the sound player and mute state
 * from the froms value, formats the score, loads a looping GIF and starts the timing chain through
 * RunHandlers. RunHandlers posts level_runnable after 3.5 s, which restarts both typing runnables
 * and posts score_runnable 1.3 s later, while an 8.4 s countdown calls RunHandlers again until
 * tot_count reaches loop_count. Dismissing cancels the timer and pending runnables, mutes the
 * player and clears the shared open flag, and for "socket" posts an update request.
 */
package com.brimeria.gamification_pop;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.brimeria.downloader.dataprovider.MyDataBuild;
import com.brimeria.gamification_pop.music.MintShowPlayer;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.glide_tranforms.RoundedCornersTransformation;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * The instance passes itself as responseHandler for the request sent on dismiss; response below
 * ignores the result.
 */
public class LevelReachPopup implements MintShowResponseHandler {
    public LevelReachPopup(){
    }
    /**
     * Each pair drives one step of the sequence; RunHandlers recreates all four on every cycle,
     * and the dismiss listener removes their pending callbacks.
     */
    Handler anim_handler, anim_handler2, score_handler, level_handler;
    Runnable anim_runnable, anim_runnable2, score_runnable, level_runnable;
    ImageView close_img,mute_unmute_uplift,trophy_icon;
    RelativeLayout got_it;
    TextView level_txt,level_shad_txt,crt_score_txt,score_txt,crt_stage_txt,stage_txt;
    Animation fade_out,fade_in;
    SharedPreferences prefs;
    /**
     * A radius of 0 is passed to RoundedCornersTransformation for the GIF.
     */
    int corner = 0;

    private Context mContext;
    private Dialog pop_up_dialog;
    String levels,scores,froms,stage_names;
    LinearLayout layoutPoint;
    MintShowPlayer mintShowPlayer;
    MintShowRequestHandler requestHandler;
    MintShowResponseHandler responseHandler;

    /**
     * mText and nText hold the full level strings copied from the views before the typing
     * runnables clear them.
     */
    private CharSequence mText,nText;
    /**
     * One character per 50 ms, so "Level 12" (8 characters) takes about 9 posts, roughly 450 ms,
     * to type out.
     */
    private long mDelay = 50; // Milliseconds
    private long nDelay = 50;

    /**
     * Count of characters currently shown; level_runnable resets both to 0 at the start of every
     * cycle.
     */
    private int mIndex = 0;
    private int nIndex = 0;

    MyCountDownTimer myCountDownTimer;
    /**
     * Length of one animation cycle; the 100 ms tick passed with it does nothing, because onTick
     * is empty.
     */
    long millisInFuture = 8400;
    /**
     * tot_count is the number of RunHandlers calls so far in this popup, and loop_count caps it in
     * MyCountDownTimer.onFinish.
     */
    int tot_count = 0;

    /**
     * Mirrors the player's mute state; the icon is un_mute_white while muted and mute_white while
     * sound plays.
     */
    boolean isMuted = true;

    int loop_count = 0;

    /**
     * scores must parse as an int. Otherwise Integer.parseInt throws after the dialog is already
     * shown, the outer catch prints it, and the rest of the setup, listeners included, is skipped.
     */
    public void levelReachPopup(Context mContext_, final String levels, String stage_names, String scores, String froms,
                                MintShowPlayer mintShowPlayer_, boolean isMuted_) {
        try {
            mContext = mContext_;
            this.levels = levels;
            this.stage_names = stage_names;
            this.scores = scores;
            this.froms = froms;

            // Global flag raised while the popup is up; onDismiss and both button handlers lower
            // it.
            ComanMethods.isOpenCongrtulationPop=true;
            prefs = PreferenceManager.getDefaultSharedPreferences(mContext);

            requestHandler = new MintShowRequestHandler();
            responseHandler=this;
            // Counters are reset so a second call on the same instance starts its cycle count from
            // zero.
            tot_count = 0;
            loop_count = 0;

            // A full-screen theme with a transparent window background and match-parent size makes
            // the layout cover the whole screen.
            pop_up_dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            pop_up_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pop_up_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pop_up_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            pop_up_dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            pop_up_dialog.setContentView(R.layout.level_reach_popup);
            pop_up_dialog.show();

            ComanMethods.mintsListVideoSoundOff();

            fade_out = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
            fade_in = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);

            layoutPoint = (LinearLayout) pop_up_dialog.findViewById(R.id.layoutPoint);
            imageView = (ImageView) pop_up_dialog.findViewById(R.id.gif_root);
            level_txt = (TextView) pop_up_dialog.findViewById(R.id.level_txt);
            level_shad_txt = (TextView) pop_up_dialog.findViewById(R.id.level_shad_txt);
            crt_score_txt = (TextView) pop_up_dialog.findViewById(R.id.crt_score_txt);
            score_txt = (TextView) pop_up_dialog.findViewById(R.id.score_txt);
            crt_stage_txt = (TextView) pop_up_dialog.findViewById(R.id.crt_stage_txt);
            stage_txt = (TextView) pop_up_dialog.findViewById(R.id.stage_txt);
            trophy_icon = (ImageView) pop_up_dialog.findViewById(R.id.trophy_icon);
            got_it = (RelativeLayout) pop_up_dialog.findViewById(R.id.got_it);
            mute_unmute_uplift = (ImageView) pop_up_dialog.findViewById(R.id.mute_unmute_uplift);
            close_img = (ImageView) pop_up_dialog.findViewById(R.id.close_img);
            // The close image starts hidden and nothing here shows it, so got_it is the visible
            // way out.
            close_img.setVisibility(View.GONE);

            // For "you" the popup owns a new level_up.mp3 player and follows the global mute
            // setting. The first setMuteMusic(true) is then overridden by the branch below.
            if (froms.equalsIgnoreCase("you")) {
                loop_count = 3;
                mintShowPlayer = new MintShowPlayer();
                mintShowPlayer.setMediafile("level_up.mp3", mContext);
                mintShowPlayer.setMuteMusic(true);
                if (ComanMethods.CheckGlobal_MuteUnmute(mContext)) {
                    mintShowPlayer.setMuteMusic(true);
                    isMuted = true;
                    mute_unmute_uplift.setImageResource(R.drawable.un_mute_white);
                } else {
                    mintShowPlayer.setMuteMusic(false);
                    isMuted = false;
                    mute_unmute_uplift.setImageResource(R.drawable.mute_white);
                }

            } else {
                // For any other froms value the caller's player and mute flag are reused. Trace:
                // the first RunHandlers sets tot_count to 1, onFinish sees 1 < 2 and runs a second
                // cycle, then 2 < 2 fails, so there are two cycles here and three for "you".
                loop_count = 2;
                mintShowPlayer = mintShowPlayer_;
                isMuted = isMuted_;
                if (isMuted) {
                    mute_unmute_uplift.setImageResource(R.drawable.un_mute_white);
                } else {
                    mute_unmute_uplift.setImageResource(R.drawable.mute_white);
                }
            }

            Typeface typeFace_cartrone = Common_fonts.getCarteroneRegular(mContext);
            Typeface typeFace_heavy = Common_fonts.getHelveticaNeueLTStd85Heavy(mContext);
            Typeface typeFace_roman = Common_fonts.getHelveticaNeueLTStd55Roman(mContext);

            level_txt.setTypeface(typeFace_cartrone);
            level_shad_txt.setTypeface(typeFace_cartrone);
            score_txt.setTypeface(typeFace_heavy);
            stage_txt.setTypeface(typeFace_heavy);
            crt_score_txt.setTypeface(typeFace_roman);
            crt_stage_txt.setTypeface(typeFace_roman);

            level_txt.setText("Level " + levels);
            level_shad_txt.setText("Level " + levels);

            // Pattern comes from ComanMethods.numberFormat; the formatted score is set once and
            // only shown or hidden afterwards.
            DecimalFormat formatter = new DecimalFormat(ComanMethods.numberFormat);
            String yourFormattedString = formatter.format(Integer.parseInt(scores));

            score_txt.setText(yourFormattedString);
            stage_txt.setText(stage_names);

            // Everything starts hidden; level_runnable and score_runnable reveal it on schedule.
            level_txt.setVisibility(View.GONE);
            level_shad_txt.setVisibility(View.GONE);
            crt_score_txt.setVisibility(View.GONE);
            score_txt.setVisibility(View.GONE);
            crt_stage_txt.setVisibility(View.GONE);
            stage_txt.setVisibility(View.GONE);
            trophy_icon.setVisibility(View.GONE);
            layoutPoint.setVisibility(View.GONE);

            // Captured after setText so the runnables can re-type the text from these copies after
            // clearing the views.
            mText = level_txt.getText().toString();
            nText = level_shad_txt.getText().toString();

            // The timers start before the GIF request, so the 3.5 s delay counts from here, not
            // from when the GIF loads.
            RunHandlers();

            // The GIF is read from the app's files directory; with DiskCacheStrategy.NONE Glide
            // decodes it from that file on each load.
            final String gifPath = mContext.getFilesDir() + "/" + MyDataBuild.IMAGE_DIR + "/level_reach_two.gif";

            Glide.with(mContext)
                    .load(gifPath)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(corner, 0)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Only an animated result gets the loop count, so the GIF plays as
                            // many times as the text cycle repeats. Returning false lets Glide put
                            // the drawable into imageView itself.
                            if (resource instanceof GifDrawable) {
                                GifDrawable gifDrawable = (GifDrawable) resource;

                                gifDrawable.setLoopCount(loop_count);

                            }
                            return false;
                        }
                    }).into(imageView);

            // Runs for every dismissal: got_it, close_img, dissMissDialog or a back press. The
            // timer and handlers it cancels already exist because RunHandlers ran earlier in
            // setup.
            pop_up_dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                    myCountDownTimer.cancel();
                    anim_handler.removeCallbacks(anim_runnable);
                    anim_handler2.removeCallbacks(anim_runnable2);
                    score_handler.removeCallbacks(score_runnable);
                    level_handler.removeCallbacks(level_runnable);

                    ComanMethods.isOpenCongrtulationPop=false;

                    mintShowPlayer.setMuteMusic(true);
                    isMuted = true;
                    mute_unmute_uplift.setImageResource(R.drawable.un_mute_white);
                    // Only popups opened with "socket" send the popup update; the "refresh_uplift"
                    // tag and 1 are passed through to the request handler.
                    if(LevelReachPopup.this.froms.equalsIgnoreCase("socket")) {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("type", "levelstage");
                        requestHandler.postRequestWithHeader("https://api.app.example/auth/popup-update?service_type=microservice", params, "refresh_uplift", mContext, responseHandler, 1);
                    }
                }
            });

            // The flag is cleared here as well as in onDismiss, so it drops even when the dialog
            // is no longer showing.
            got_it.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pop_up_dialog != null && pop_up_dialog.isShowing()) {
                        pop_up_dialog.dismiss();
                    }
                    ComanMethods.isOpenCongrtulationPop=false;
                }
            });
            mute_unmute_uplift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the player and keeps isMuted and the icon in step with it.
                    if (isMuted) {
                        isMuted = false;
                        mintShowPlayer.setMuteMusic(false);
                        mute_unmute_uplift.setImageResource(R.drawable.mute_white);
                    } else {
                        mintShowPlayer.setMuteMusic(true);
                        isMuted = true;
                        mute_unmute_uplift.setImageResource(R.drawable.un_mute_white);
                    }
                }
            });

            close_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pop_up_dialog != null && pop_up_dialog.isShowing()) {
                        pop_up_dialog.dismiss();
                    }
                    ComanMethods.isOpenCongrtulationPop=false;
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates new handlers and runnables, schedules the level reveal at 3500 ms, starts a fresh
     * 8400 ms countdown and counts the cycle. Callers must cancel the previous timer and callbacks
     * first, as onFinish does.
     */
    private void RunHandlers() {
        anim_handler = new Handler();
        anim_runnable = new Runnable() {
            @Override
            public void run() {
                // subSequence uses the value before the increment, so the first run shows "" and
                // each later run adds one character. For "Level 5" (length 7) runs use 0 to 7,
                // then mIndex is 8 and posting stops.
                level_txt.setText(mText.subSequence(0, mIndex++));
                if (mIndex <= mText.length()) {
                    anim_handler.postDelayed(anim_runnable, mDelay);
                }
            }
        };

        anim_handler2 = new Handler();
        anim_runnable2 = new Runnable() {
            @Override
            public void run() {
                level_shad_txt.setText(nText.subSequence(0, nIndex++));
                if (nIndex <= nText.length()) {
                    anim_handler2.postDelayed(anim_runnable2, nDelay);
                }
            }
        };

        score_handler = new Handler();
        score_runnable = new Runnable() {
            @Override
            public void run() {
                got_it.setVisibility(View.VISIBLE);
                crt_score_txt.setVisibility(View.VISIBLE);
                score_txt.setVisibility(View.VISIBLE);
                crt_stage_txt.setVisibility(View.VISIBLE);
                stage_txt.setVisibility(View.VISIBLE);
                trophy_icon.setVisibility(View.VISIBLE);
                layoutPoint.setVisibility(View.VISIBLE);

                crt_score_txt.startAnimation(fade_in);
                score_txt.startAnimation(fade_in);
                crt_stage_txt.startAnimation(fade_in);
                stage_txt.startAnimation(fade_in);
                trophy_icon.startAnimation(fade_in);
                layoutPoint.startAnimation(fade_in);
            }
        };
        level_handler = new Handler();
        level_runnable = new Runnable() {
            @Override
            public void run() {
                // From here the cycle types out the shadow text as the visible line; level_txt
                // keeps typing in the background while hidden.
                level_txt.setVisibility(View.GONE);
                level_shad_txt.setVisibility(View.VISIBLE);
                got_it.setVisibility(View.VISIBLE);

                // Clearing the text and indices first lets each cycle type from the start, and
                // removing pending callbacks before posting keeps two typing chains from running
                // at once.
                level_txt.setText("");
                level_shad_txt.setText("");
                mIndex = 0;
                nIndex = 0;
                anim_handler.removeCallbacks(anim_runnable);
                anim_handler.postDelayed(anim_runnable, mDelay);
                anim_handler2.removeCallbacks(anim_runnable2);
                anim_handler2.postDelayed(anim_runnable2, nDelay);
                // The details appear 1300 ms after typing restarts, 4800 ms into the cycle, with
                // 3600 ms left before onFinish.
                score_handler.postDelayed(score_runnable, 1300);
            }
        };
        level_handler.postDelayed(level_runnable, 3500);

        myCountDownTimer = new MyCountDownTimer(millisInFuture, 100);
        myCountDownTimer.start();

        tot_count = tot_count + 1;
    }

    /**
     * Mutes first, then dismisses, which triggers the dismiss listener and its cleanup. A null
     * player skips only the muting.
     */
    public void dissMissDialog() {
        try {
            if (mintShowPlayer != null) {
                mintShowPlayer.setMuteMusic(true);
                isMuted = true;
                mute_unmute_uplift.setImageResource(R.drawable.un_mute_white);
            }
            if (pop_up_dialog != null) {
                pop_up_dialog.dismiss();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mutes the shared player without closing the dialog; a NullPointerException, for example
     * before the views are bound, is caught and printed.
     */
    public void muteDialog() {
        try {
            if (mintShowPlayer != null) {
                mintShowPlayer.setMuteMusic(true);
                isMuted = true;
                mute_unmute_uplift.setImageResource(R.drawable.un_mute_white);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only onFinish does anything: it decides whether another cycle runs.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onTick(long millis) {
        }
        @Override
        public void onFinish() {
            // While cycles remain, all details are hidden again and pending callbacks are cleared
            // before RunHandlers starts the next cycle. When the cap is reached the last frame
            // stays on screen until dismissed.
            if (tot_count < loop_count) {

                got_it.setVisibility(View.VISIBLE);
                level_txt.setVisibility(View.GONE);
                level_shad_txt.setVisibility(View.GONE);
                crt_score_txt.setVisibility(View.GONE);
                score_txt.setVisibility(View.GONE);
                crt_stage_txt.setVisibility(View.GONE);
                stage_txt.setVisibility(View.GONE);
                trophy_icon.setVisibility(View.GONE);
                layoutPoint.setVisibility(View.GONE);

                crt_score_txt.startAnimation(fade_in);
                score_txt.startAnimation(fade_in);
                crt_stage_txt.startAnimation(fade_in);
                stage_txt.startAnimation(fade_in);
                trophy_icon.startAnimation(fade_in);
                layoutPoint.startAnimation(fade_in);

                myCountDownTimer.cancel();
                anim_handler.removeCallbacks(anim_runnable);
                score_handler.removeCallbacks(score_runnable);
                level_handler.removeCallbacks(level_runnable);
                RunHandlers();
            }


        }
    }

    /**
     * Bound in levelReachPopup and used as the Glide target for the GIF.
     */
    private ImageView imageView;
    private GifDrawable gifDrawable;

    /**
     * The reply to the dismiss request is not used.
     */
    @Override
    public void response(String Response, String from, int statusCode) {

    }
}
