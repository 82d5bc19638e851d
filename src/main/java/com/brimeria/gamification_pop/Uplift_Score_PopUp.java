/*
 * Builds and shows a modal pop-up that reports a user's uplift score, with an animated image, a
 * background sound and a mute toggle. A caller runs showUplift_Score_PopUp, which creates the
 * dialog and calls Ui_init to bind views, styles, sound and listeners. It then fills the texts for
 * one of three cases, picked by the from argument and the formatted score. Closing through the
 * button, the close image, dismiss or cancel resets the sound, re-enables the calling view and
 * clears the shared ComanMethods.isOpenCongrtulationPop flag. dissmissDialog and muteDialog let
 * outside code force the sound state, and the class receives its own server responses through
 * response.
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
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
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

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as its own response handler, so both posts sent when the pop-up closes report back to the
 * response method below.
 */
public class Uplift_Score_PopUp implements MintShowResponseHandler {

    /**
     * Recreated on each call to showUplift_Score_PopUp; all view lookups and listeners hang off
     * this instance, so the other methods need it set first.
     */
    private Dialog pop_up_dialog;
    private TextView uplift_count,gotit_button,bottom_txt,bottom_txt_2,bottom_txt_3,bottom_txt_4,awesome,measures,comm_txt;
    private Context mContext;
    private TextView congratulations_txt;
    private GifDrawable gifDrawable;
    /**
     * Passed as the first argument of every rounded-corner transformation applied to the
     * animation.
     */
    int corner=15;
    private ImageView imageView;
    /**
     * Tracks which icon the mute button shows: false goes with the un_mute_white icon and
     * setMuteMusic(true), true goes with mute_white and setMuteMusic(false).
     */
    private boolean isMuted = true;
    private MintShowPlayer mintPlayer;
    private ImageView mute_unmute_uplift;
    private ImageView close_img;
    SharedPreferences prefs;
    MintShowRequestHandler requestHandler;
    /**
     * Holds this instance once showing starts, and is handed to every post request.
     */
    MintShowResponseHandler responseHandler;

    /**
     * Either "one" or "two" selects the text layout; any other value leaves the layout's own texts
     * in place.
     */
    String from;

    /**
     * Shows the pop-up: from picks the message case, UpliftScore is a numeric string, and
     * callingView is re-enabled whenever the pop-up closes. Any exception, such as a null from or
     * a score that is not a number, is caught and printed. By then the dialog is already on screen
     * and styled; only its case texts and animation are skipped.
     */
    public void showUplift_Score_PopUp(Context context,String from, String UpliftScore,View callingView) {
        try {
            this.mContext=context;
            this.from=from;
            pop_up_dialog = new Dialog(mContext);
            // The no-title feature must be requested before setContentView, as Android rejects
            // window features once content is added.
            pop_up_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pop_up_dialog.setContentView(R.layout.uplift_score_popup);
            pop_up_dialog.show();
            // Makes the window behind the layout see-through, so only the layout's own shape
            // shows.
            pop_up_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            requestHandler = new MintShowRequestHandler();
            responseHandler = Uplift_Score_PopUp.this;
            ComanMethods.mintsListVideoSoundOff();
            // Must run after setContentView, since it looks up every view inside the dialog.
            Ui_init(callingView);

            // A null score stays at zero and is shown as "0".
            double number = 0;

            if (UpliftScore != null) {

                number = Double.parseDouble(UpliftScore);

            }



            // US grouping uses commas, e.g. "1234567" parses to 1234567.0 and formats as
            // "1,234,567"; at most three fraction digits are kept, so "12.5" stays "12.5".
            NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);

            // Any whitespace is stripped, so the later check against "0" compares only the
            // formatted digits.
            String UpliftScore_commas = formatter.format(number).replaceAll("\\s","");



            ////// from= one : first time uplift score, from=two : already uplift score

            if (from.equalsIgnoreCase("one")) {

                // First-time case: shows the congratulation, the community line and the score
                // line, and hides the awesome text.
                bottom_txt.setVisibility(View.VISIBLE);
                uplift_count.setVisibility(View.VISIBLE);
                congratulations_txt.setVisibility(View.VISIBLE);
                comm_txt.setVisibility(View.VISIBLE);

                awesome.setVisibility(View.GONE);

                congratulations_txt.setText("Congratulations,");
                comm_txt.setText("you've uplifted the community!");
                uplift_count.setText("Your Uplift Score is "+UpliftScore_commas);

                bottom_txt.setText("Your Uplift Score measures the positive impact");
                bottom_txt_2.setText("    you've had on the MintShow community.");
                bottom_txt_3.setText(" Check out your Uplift Score on your Profile.");

                // The same raw animation is used in every case; DiskCacheStrategy.NONE keeps it
                // off the disk cache, and the transformation rounds its corners.
                RequestBuilder<Drawable> gifRequestBuilder;
                gifRequestBuilder = Glide
                        .with(mContext)
                        .load(R.raw.uplift_first_time)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(corner, 0)))
                        .diskCacheStrategy(DiskCacheStrategy.NONE);

                // Returning false from both callbacks leaves Glide to handle the failure or
                // display the image itself; the listener only caps an animated result at 20 loops.
                gifRequestBuilder.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {

                        if (resource instanceof GifDrawable) {
                            ((GifDrawable) resource).setLoopCount(20);
                        }
                        return false;
                    }
                })
                        .into(imageView);


            } else if (from.equalsIgnoreCase("two") && UpliftScore_commas.equalsIgnoreCase("0")) {

                // Zero case for a returning user: any score that formats to "0", such as "0" or
                // "0.0", lands here and shows "0 times last week" with the prompt to post. This
                // branch must stay before the plain "two" branch, which would otherwise catch it.
                Common_fonts.getHelveticaNeueLTStdBold(mContext);
                // Overrides the dark gray that Ui_init gave bottom_txt, because here it carries
                // the score.
                bottom_txt.setTextColor(mContext.getResources().getColor(R.color.upliftscore));
                comm_txt.setVisibility(View.GONE);
                congratulations_txt.setVisibility(View.VISIBLE);
                awesome.setVisibility(View.VISIBLE);

                // setTextSize with a bare number uses scaled pixels, the TextView default unit.
                bottom_txt.setTextSize(20);

                congratulations_txt.setText("You're Just a Post Away!");
                awesome.setText("You've uplifted people");
                bottom_txt.setText(UpliftScore_commas+" times last week");
                bottom_txt_2.setText("  Post a Mint to inspire others and ");
                bottom_txt_3.setText("    see your score go up!");

                RequestBuilder<Drawable> gifRequestBuilder;
                gifRequestBuilder = Glide
                        .with(mContext)
                        .load(R.raw.uplift_first_time)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(corner, 0)))
                        .diskCacheStrategy(DiskCacheStrategy.NONE);

                gifRequestBuilder.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {

                        if (resource instanceof GifDrawable) {
                            ((GifDrawable) resource).setLoopCount(20);
                        }
                        return false;
                    }
                }).into(imageView);


            } else if (from.equalsIgnoreCase("two")) {

                // Non-zero returning case, e.g. "1500" shows "1,500 times last week";
                // congratulations_txt is hidden and bottom_txt_2 keeps its layout text.
                Common_fonts.getHelveticaNeueLTStdBold(mContext);
                bottom_txt.setTextColor(mContext.getResources().getColor(R.color.upliftscore));
                comm_txt.setVisibility(View.GONE);
                congratulations_txt.setVisibility(View.GONE);
                awesome.setVisibility(View.VISIBLE);

                bottom_txt.setTextSize(20);

                awesome.setText("Awesome! You've uplifted people");
                bottom_txt.setText(UpliftScore_commas+" times last week");
                bottom_txt_3.setText("That's Minty! Keep it up!");

                RequestBuilder<Drawable> gifRequestBuilder;
                gifRequestBuilder = Glide
                        .with(mContext)
                        .load(R.raw.uplift_first_time)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(corner, 0)))
                        .diskCacheStrategy(DiskCacheStrategy.NONE);

                gifRequestBuilder.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {

                        if (resource instanceof GifDrawable) {
                            ((GifDrawable) resource).setLoopCount(20);
                        }
                        return false;
                    }
                }).into(imageView);


            }

        }catch (Exception e){
           // Errors are only printed; the caller gets no signal, and a dialog already shown stays
           // open.
           e.printStackTrace();
        }
    }

    /**
     * Binds every view of the dialog, applies fonts and colours, creates the sound player and
     * attaches all close and mute listeners, which capture callingView.
     */
    private void Ui_init(View callingView) {
        // sound player
        mintPlayer = new MintShowPlayer();
        // The player is pointed at the bundled sound file and first given setMuteMusic(true); the
        // global mute check further down then sets its final state.
        mintPlayer.setMediafile("uplift.mp3", mContext);
        mintPlayer.setMuteMusic(true);

        imageView=pop_up_dialog.findViewById(R.id.anim_root);
        uplift_count=pop_up_dialog.findViewById(R.id.uplift_count);
        congratulations_txt=pop_up_dialog.findViewById(R.id.congratulations_txt);
        comm_txt=pop_up_dialog.findViewById(R.id.comm_txt);
        bottom_txt=pop_up_dialog.findViewById(R.id.bottom_txt);
        bottom_txt_2=pop_up_dialog.findViewById(R.id.bottom_txt_2);
        bottom_txt_3=pop_up_dialog.findViewById(R.id.bottom_txt_3);
        bottom_txt_4=pop_up_dialog.findViewById(R.id.bottom_txt_4);
        awesome=pop_up_dialog.findViewById(R.id.awesome);
        measures=pop_up_dialog.findViewById(R.id.measures);
        gotit_button=pop_up_dialog.findViewById(R.id.gotit_button);
        mute_unmute_uplift=pop_up_dialog.findViewById(R.id.mute_unmute_uplift);
        close_img=pop_up_dialog.findViewById(R.id.close_img);
        // The close image starts hidden, so the got-it button is the visible way out.
        close_img.setVisibility(View.GONE);

        // Each font is fetched once and shared across the views.
        Typeface medium_typeface = Common_fonts.getHelveticaNeueLtstd65Medium(mContext);
        Typeface boldTypeface = Common_fonts.getHelveticaNeueLTStdBold(mContext);
        congratulations_txt.setTypeface(medium_typeface);
        comm_txt.setTypeface(medium_typeface);
        bottom_txt.setTypeface(medium_typeface);
        bottom_txt_2.setTypeface(medium_typeface);
        bottom_txt_3.setTypeface(medium_typeface);
        bottom_txt_4.setTypeface(medium_typeface);
        measures.setTypeface(medium_typeface);
        uplift_count.setTypeface(boldTypeface);
        awesome.setTypeface(medium_typeface);
        gotit_button.setTypeface(medium_typeface);

        congratulations_txt.setTextColor(mContext.getResources().getColor(R.color.white));
        comm_txt.setTextColor(mContext.getResources().getColor(R.color.white));
        uplift_count.setTextColor(mContext.getResources().getColor(R.color.upliftscore));
        bottom_txt.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
        bottom_txt_2.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
        bottom_txt_3.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
        measures.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
        bottom_txt_4.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
        awesome.setTextColor(mContext.getResources().getColor(R.color.dark_gray));

        // Reports the pop-up as seen with type FirstUplift, closes it, then asks for a socket
        // refresh. Both posts go to response, which ignores their results.
        gotit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                prefs = PreferenceManager.getDefaultSharedPreferences(mContext);


                // notify update api
                Map<String, String> postParam = new HashMap<>();
                postParam.put("type", "FirstUplift");
                requestHandler.postRequestWithHeader("https://api.prod.scoreservice.example/auth/popup-update?service_type=microservice", postParam, "uplift_update", mContext, responseHandler, 1);

                // dismiss also fires the dismiss listener below, so the sound, view and flag
                // resets here run twice and leave the same state.
                if (pop_up_dialog != null) {
                    if (pop_up_dialog.isShowing()) {
                        pop_up_dialog.dismiss();
                    }
                }
                mintPlayer.setMuteMusic(true);
                if (callingView != null) {
                    callingView.setEnabled(true);
                }
                ComanMethods.isOpenCongrtulationPop = false;

                // ask the server to push a socket refresh
                HashMap<String, String> postParams = new HashMap<>();
                requestHandler.postRequestWithHeader("https://api.prod.scoreservice.example/auth/popup-push?service_type=microservice",
                        postParams, "Socket Refresh", mContext, responseHandler, 1);
            }
        });

        // The starting icon and sound follow ComanMethods.CheckGlobal_MuteUnmute. When it returns
        // true, the player gets setMuteMusic(true) with the un-mute icon; when it returns false,
        // it gets setMuteMusic(false) with the mute icon.
        if (ComanMethods.CheckGlobal_MuteUnmute(mContext)) {
            mintPlayer.setMuteMusic(true);
            isMuted = false;
            mute_unmute_uplift.setImageResource(R.drawable.un_mute_white);
        } else {
            mintPlayer.setMuteMusic(false);
            isMuted = true;
            mute_unmute_uplift.setImageResource(R.drawable.mute_white);
        }
        // Each tap flips isMuted and switches the player call and the icon together, keeping them
        // in the same pairing set above.
        mute_unmute_uplift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // Runs on every dismissal, including the buttons, back-press cancel and dissmissDialog.
        // This resets the player state, the calling view and the shared flag however the pop-up
        // closes.
        pop_up_dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mintPlayer.setMuteMusic(true);
                if (callingView != null) {
                    callingView.setEnabled(true);
                }
                ComanMethods.isOpenCongrtulationPop = false;
                ComanMethods.isOpenCongrtulationPop = false;
            }
        });

        // Cancelling by back press or outside touch also dismisses the dialog, so this cleanup and
        // the dismiss listener both run.
        pop_up_dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mintPlayer.setMuteMusic(true);
                if (callingView != null) {
                    callingView.setEnabled(true);
                }
                ComanMethods.isOpenCongrtulationPop = false;
                ComanMethods.isOpenCongrtulationPop = false;
            }
        });

        // Does exactly what the got-it button does, sending the same two posts before and after
        // closing.
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                prefs = PreferenceManager.getDefaultSharedPreferences(mContext);

                // notify update api

                Map<String, String> postParam = new HashMap<>();
                postParam.put("type", "FirstUplift");
                requestHandler.postRequestWithHeader("https://api.prod.scoreservice.example/auth/popup-update?service_type=microservice", postParam, "uplift_update", mContext, responseHandler, 1);

                if (pop_up_dialog != null) {
                    if (pop_up_dialog.isShowing()) {
                        pop_up_dialog.dismiss();
                    }
                }
                mintPlayer.setMuteMusic(true);
                if (callingView != null) {
                    callingView.setEnabled(true);
                }
                ComanMethods.isOpenCongrtulationPop = false;

                // ask the server to push a socket refresh
                HashMap<String, String> postParams = new HashMap<>();
                requestHandler.postRequestWithHeader("https://api.prod.scoreservice.example/auth/popup-push?service_type=microservice",
                        postParams, "Socket Refresh", mContext, responseHandler, 1);

            }
        });
    }

    /**
     * Lets outside code close the pop-up. It first puts the sound and icon into the
     * setMuteMusic(true) pairing, and dismiss then fires the dismiss listener. Before the first
     * show, both fields are null and nothing happens.
     */
    public void dissmissDialog() {
        try {
            if (mintPlayer != null) {
                isMuted = false;
                mintPlayer.setMuteMusic(true);
                mute_unmute_uplift.setImageResource(R.drawable.un_mute_white);
            }
            if (pop_up_dialog != null) {
                pop_up_dialog.dismiss();
            }
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Applies the same sound and icon reset as dissmissDialog without closing; it does nothing
     * before the pop-up has been shown.
     */
    public void muteDialog() {
        try {
            if (mintPlayer != null) {
                isMuted = false;
                mintPlayer.setMuteMusic(true);
                mute_unmute_uplift.setImageResource(R.drawable.un_mute_white);
            }
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Receives the results of the update and socket-refresh posts; the empty body means neither
     * result changes the pop-up.
     */
    @Override
    public void response(String url, String message, int responseCode) {

    }
}
