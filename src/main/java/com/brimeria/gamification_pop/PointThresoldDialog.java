/*
 * Shows a full-screen translucent dialog that loads a GIF from app storage, sets up a sound clip,
 * and fades a title and a styled subtitle using two CountDownTimers that start each other, then
 * closes itself from a delayed Handler runnable. pointThresoldDialog does all of the setup. Its
 * timers, the runnable and the dismiss listener share the counter, handler and runnable fields,
 * and the dismiss listener cancels the timers and the queued runnable however the dialog closes.
 * After setup the method posts a pointthreshold update through MintShowRequestHandler, and the
 * auto-close runnable posts a second request before dismissing. isMuted, the player's mute setting
 * and the mute icon are always changed together.
 */
package com.brimeria.gamification_pop;

import android.app.Activity;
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
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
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
import com.brimeria.downloader.dataprovider.MyDataBuild;
import com.brimeria.gamification_pop.music.MintShowPlayer;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.CustomTypefaceSpan;
import com.brimeria.utils.glide_tranforms.RoundedCornersTransformation;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.HashMap;
import java.util.Map;

public class PointThresoldDialog implements MintShowResponseHandler {

    private Context mContext;
    private SharedPreferences prefs;
    private ImageView mute_unmute_uplift,imageView,close_img;
    private Dialog pop_up_dialog;
    private MintShowRequestHandler requestHandler;
    private MintShowResponseHandler responseHandler;
    private GifDrawable gifDrawable;
    private Animation fade_in, fade_out;
    private CountDownTimer fadInCountDown, fadOutCountDown;
    /**
     * Reset on every call. countfadin decides whether a fade-in finish restarts the fade-out
     * timer.
     */
    private int countfadout = 0, countfadin = 0;
    TextView textviewSubTitle;
    TextView textviewTitle;
    private  int  points;
    private int gifItteration = 0;
    String subTitle;
    String funWordTitle;
    /**
     * Hold the most recently queued auto-close runnable and its Handler so that the dismiss
     * listener can remove it. Each fade-in finish replaces both.
     */
    Runnable runnable;
    Handler handler;
    /**
     * In this class, true goes with setMuteMusic(true) and the un_mute_white icon, and false goes
     * with setMuteMusic(false) and the mute_white icon.
     */
    boolean isMuted = true;
    MintShowPlayer mintShowPlayer;


    /**
     * train_word becomes the title, subtitle is styled around its first occurrence of tab_word,
     * and points is only stored.
     */
    public void pointThresoldDialog(Context context, String train_word, String subtitle, int points, String tab_word){
        try {
            mContext = context;
            funWordTitle = train_word;
            this.subTitle = subtitle;
            this.points = points;
            // The counters are reset because the countfadin == 1 test assumes counting starts from
            // zero, even when the same instance is shown again.
            gifItteration = 0;
            countfadout = 0;
            countfadin = 0;
            prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            requestHandler = new MintShowRequestHandler();
            responseHandler = this;
            // The translucent theme and the MATCH_PARENT window size make the dialog cover the
            // whole screen. The size is set before the content view is attached.
            pop_up_dialog = new Dialog(mContext,android.R.style.Theme_Holo_Light_NoActionBar_TranslucentDecor);
            pop_up_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pop_up_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pop_up_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            pop_up_dialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            pop_up_dialog.setContentView(R.layout.point_thresold_dialog);
            pop_up_dialog.show();

            //player
            ComanMethods.mintsListVideoSoundOff();
            mintShowPlayer = new MintShowPlayer();
            mintShowPlayer.setMediafile("point_threshold.mp3", context);
            mintShowPlayer.setMuteMusic(true);

            imageView = (ImageView) pop_up_dialog.findViewById(R.id.imageView);
            textviewSubTitle = (TextView) pop_up_dialog.findViewById(R.id.textviewSubTitle);
            textviewTitle = (TextView) pop_up_dialog.findViewById(R.id.textviewTitle);
            textviewSubTitle.setVisibility(View.GONE);
            textviewTitle.setVisibility(View.GONE);
            mute_unmute_uplift = pop_up_dialog.findViewById(R.id.mute_unmute_uplift);
            // This icon is provisional; the global-setting branch below sets the final one.
            mute_unmute_uplift.setImageResource(R.drawable.un_mute_white);

            close_img = pop_up_dialog.findViewById(R.id.close_img);

            // When the global check returns true, the dialog starts with isMuted true; otherwise
            // it starts with isMuted false. The player and the icon follow the pairing on the
            // field.
            if (ComanMethods.CheckGlobal_MuteUnmute(mContext)) {
                mintShowPlayer.setMuteMusic(true);
                isMuted = true;
                mute_unmute_uplift.setImageResource(R.drawable.un_mute_white);
            } else {
                mintShowPlayer.setMuteMusic(false);
                isMuted = false;
                mute_unmute_uplift.setImageResource(R.drawable.mute_white);
            }

            Typeface bebasNewRegular = Common_fonts.getBebasNewRegular(mContext);
            Typeface helvetica_neue_roman = Common_fonts.getHelveticaNeueLTStd55Roman(mContext);
            Typeface helvetica_neue_mdiume = Common_fonts.getHelveticaNeueLtstd65Medium(mContext);

            // When tab_word is absent from subtitle, the whole subtitle gets roman. The roman
            // ranges are clamped to the subtitle bounds when tab_word begins or ends it.
            // Example: subtitle "You reached Gold level" with tab_word "Gold" gives start 12 and
            // end 16. Characters 12–16 get medium bold, 17–22 and 0–11 get roman, and the spaces
            // at 11 and 16 keep the default.
            int start = subtitle.indexOf(tab_word);
            // When tab_word is absent, end is computed from start -1 but is only read inside the
            // start >= 0 branch.
            int end = start + tab_word.length();
            SpannableStringBuilder str = new SpannableStringBuilder( subtitle);
            if (start >= 0) {
                str.setSpan (new CustomTypefaceSpan("", helvetica_neue_mdiume), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                str.setSpan (new CustomTypefaceSpan("", helvetica_neue_roman), Math.min(end + 1, subtitle.length()), subtitle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                str.setSpan (new CustomTypefaceSpan("", helvetica_neue_roman), 0, Math.max(start - 1, 0), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                // Uses EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the tab_word range
                // is not bolded.
                str.setSpan (new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                str.setSpan (new CustomTypefaceSpan("", helvetica_neue_roman), 0, subtitle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            textviewSubTitle.setText(str);
            textviewTitle.setTypeface(bebasNewRegular);
            textviewTitle.setText(train_word);

            fade_out = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
            fade_in = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);

            // Starts immediately. In the usual run: at 4.5 s the hidden texts appear, fade_out
            // runs and fadInCountDown starts. At 8.5 s (countfadin 1) fade_in runs, this timer
            // restarts, and the auto-close runnable is queued for 16.5 s. At 13 s fade_out runs
            // again and fadInCountDown restarts. The dismissal at 16.5 s cancels that timer before
            // its second finish.
            fadOutCountDown = new CountDownTimer(4500, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    }

                @Override
                public void onFinish() {
                    countfadout++;
                    textviewSubTitle.setVisibility(View.VISIBLE);
                    textviewTitle.setVisibility(View.VISIBLE);
                    textviewSubTitle.startAnimation(fade_out);
                    textviewTitle.startAnimation(fade_out);
                    // fadInCountDown is assigned just below. This runs 4.5 s after start, by which
                    // time the field is set.
                    fadInCountDown.start();
                    }
            }.start();

            fadInCountDown = new CountDownTimer(4000, 1000) {
                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    countfadin++;
                    if (countfadin == 1) {
                        textviewSubTitle.startAnimation(fade_in);
                        textviewTitle.startAnimation(fade_in);
                        fadOutCountDown.start();
                    } else {
                        textviewSubTitle.setVisibility(View.VISIBLE);
                        textviewTitle.setVisibility(View.VISIBLE);
                    }

                    // A new Handler and runnable replace the fields on each finish, so the dismiss
                    // listener can remove only the most recently queued one.
                    handler = new Handler();
                    runnable = new Runnable() {
                        public void run() {
                                ComanMethods.isOpenCongrtulationPop = false;
                                Map<String, String> myParams = new HashMap<>();
                                requestHandler.postRequestWithHeader("https://api.prod.app.example/auth/popup-push?service_type=microservice",
                                        myParams,"Socket Refresh",mContext,responseHandler,1);

                            Activity activity = (Activity) context;
                            // The dismissal is skipped while the Activity is finishing. The
                            // request above is sent either way.
                            if (activity != null && !activity.isFinishing()) {
                                if (pop_up_dialog != null) {
                                    if (pop_up_dialog != null && pop_up_dialog.isShowing()) {
                                        pop_up_dialog.dismiss();
                                    }
                                }
                            }
                        }
                    };
                    // Queued 8 s after the fade-in finish, which is about 16.5 s after opening in
                    // the usual run.
                    handler.postDelayed(runnable, 8000);
                }
            };
            // The GIF is read from a file in the app's internal files directory. If the file
            // cannot be loaded, onLoadFailed returns false and Glide applies its default failure
            // handling.
            String gif_path = context.getFilesDir() + "/" + MyDataBuild.IMAGE_DIR + "/point_thresolt.gif";

            Glide.with(context)
                    .load(gif_path)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(0, 0)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Limits GIF playback to 2 loops.
                            if (resource instanceof GifDrawable) {
                                ((GifDrawable) resource).setLoopCount(2);
                            }
                            return false;
                        }
                    }).into(imageView);

            // Runs however the dialog closes, whether through close_img, the runnable or
            // dissMissDialog. It clears the static ComanMethods.isOpenCongrtulationPop, cancels
            // both timers and the latest runnable so that none of them fires against the dismissed
            // views, and restores the isMuted-true pairing.
            pop_up_dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ComanMethods.isOpenCongrtulationPop = false;
                    fadInCountDown.cancel();
                    fadOutCountDown.cancel();
                    if(handler!=null) {
                        handler.removeCallbacks(runnable);
                    }
                    mintShowPlayer.setMuteMusic(true);
                    isMuted = true;
                    mute_unmute_uplift.setImageResource(R.drawable.un_mute_white);
                }
            });

            mute_unmute_uplift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips to the other pairing described on isMuted. For example, starting from
                    // isMuted true, a tap calls setMuteMusic(false) and shows mute_white.
                    if (isMuted) {
                        isMuted = false;
                        mintShowPlayer.setMuteMusic(false);
                        mute_unmute_uplift.setImageResource(R.drawable.mute_white);
                    } else {
                        isMuted = true;
                        mintShowPlayer.setMuteMusic(true);
                        mute_unmute_uplift.setImageResource(R.drawable.un_mute_white);
                    }
                }
            });

            close_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The isShowing check avoids dismissing a dialog that is already closed. The
                    // dismiss listener then does the cleanup.
                    if (pop_up_dialog != null && pop_up_dialog.isShowing()) {
                        pop_up_dialog.dismiss();
                    }
                }
            });


        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Runs after the try block, so the update of type pointthreshold is posted even when part
        // of the setup failed, provided requestHandler was created.
        Map<String, String> myParams = new HashMap<>();
        myParams.put("type","pointthreshold");
        requestHandler.postRequestWithHeader("https://api.prod.app.example/auth/popup-update?service_type=microservice", myParams, "pointthreshold", mContext, responseHandler, 1);

    }

    /**
     * Takes no action on the results of either request.
     */
    @Override
    public void response(String result, String whichApi, int responseCode) {

    }

    /**
     * Restores the isMuted-true pairing and then dismisses the dialog. The dismiss listener
     * applies the same pairing again and cancels the timers and the runnable.
     */
    public void dissMissDialog(){
        try {
            if (mintShowPlayer!=null){
                mintShowPlayer.setMuteMusic(true);
                isMuted = true;
                mute_unmute_uplift.setImageResource(R.drawable.un_mute_white);
            }
            if (pop_up_dialog!=null){
                pop_up_dialog.dismiss();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
    /**
     * Applies the isMuted-true pairing without closing the dialog. Only a NullPointerException,
     * such as one from a missing icon view, is caught.
     */
    public void muteDialog(){
        try {
            if (mintShowPlayer!=null){
                mintShowPlayer.setMuteMusic(true);
                isMuted = true;
                mute_unmute_uplift.setImageResource(R.drawable.un_mute_white);
            }
        }catch (NullPointerException ex){
            ex.printStackTrace();
        }
    }

}
