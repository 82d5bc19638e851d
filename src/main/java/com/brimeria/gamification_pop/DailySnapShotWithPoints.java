/*
 * Builds and shows a daily summary dialog of points earned. It shows the total with number
 * formatting, one inflated row per direct and per indirect point entry, an animated image and a
 * background track with a mute toggle. dailySnapShotWithPoints must run first: it copies its
 * arguments into fields, builds the dialog and registers listeners that share the dialog, the
 * player and the isMuted flag. The confirm button dismisses, stops the player and posts a
 * "dailyuplift" popup update whose reply reaches the empty response callback. dissMissDialog and
 * muteDialog let outside code silence the player and close the dialog.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.brimeria.activity_tab.you_model_data.DirectPoint;
import com.brimeria.activity_tab.you_model_data.IndirectPoint;
import com.brimeria.gamification_pop.music.MintShowPlayer;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.glide_tranforms.RoundedCornersTransformation;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DailySnapShotWithPoints implements MintShowResponseHandler {


    private Dialog pop_up_dialog;
    private Context mContext;
    /**
     * The direct and indirect totals decide whether each list section is drawn or replaced by its
     * "no activity" text; the list sizes only decide how many rows are drawn.
     */
    private int total_points_earned, total_direct_points, total_indirect_points;
    private ArrayList<DirectPoint> direct_points;
    private ArrayList<IndirectPoint> indirect_points;
    private LinearLayout layoutYourActivity, layoutActivityInspired;
    private TextView total_points, no_direct_point, no_indirect_point;
    private ImageView close_img, mute_unmute_uplift;
    private MintShowPlayer mintPlayer;
    private TextView texttitlemain, upliftMessage1, textday, direct_title, indirect_title, gotit_button;
    private ImageView imageView;
    private GifDrawable gifDrawable;
    /**
     * In this class false goes with setMuteMusic(true) and the un_mute_white icon, and true goes
     * with setMuteMusic(false) and mute_white; every place that changes one of the three changes
     * all of them.
     */
    private boolean isMuted = false;
    /**
     * Corner radius passed to RoundedCornersTransformation for the animated image.
     */
    int corner = 15;
    SharedPreferences prefs;
    MintShowRequestHandler requestHandler;
    /**
     * Holds this object, so replies to the popup-update posts come back to response().
     */
    MintShowResponseHandler responseHandler;

    /**
     * backView may be null; when given, it is re-enabled once the dialog is dismissed.
     */
    public void dailySnapShotWithPoints(Context mContext, int total_points_earned, int total_direct_points, int total_indirect_points, ArrayList<DirectPoint> direct_points, ArrayList<IndirectPoint> indirect_points, String id, View backView) {
        try {
            this.mContext = mContext;
            this.total_points_earned = total_points_earned;
            this.total_direct_points = total_direct_points;
            this.total_indirect_points = total_indirect_points;
            this.direct_points = direct_points;
            this.indirect_points = indirect_points;

            pop_up_dialog = new Dialog(mContext);
            pop_up_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pop_up_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pop_up_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            pop_up_dialog.setContentView(R.layout.dialysnapshot_withpoints);
            ComanMethods.mintsListVideoSoundOff();
            Typeface light = Common_fonts.getHelveticaNeueLTStd55Roman(mContext);
            Typeface medium = Common_fonts.getHelveticaNeueLtstd65Medium(mContext);
            Common_fonts.getHelveticaNeueLTStd45(mContext);
            Typeface bold = Common_fonts.getHelveticaNeueLTStdBold75(mContext);


            layoutYourActivity = (LinearLayout) pop_up_dialog.findViewById(R.id.layoutYourActivity);
            layoutActivityInspired = (LinearLayout) pop_up_dialog.findViewById(R.id.layoutActivityInspired);
            texttitlemain = (TextView) pop_up_dialog.findViewById(R.id.texttitlemain);
            upliftMessage1 = (TextView) pop_up_dialog.findViewById(R.id.upliftMessage1);

            textday = (TextView) pop_up_dialog.findViewById(R.id.textday);
            direct_title = (TextView) pop_up_dialog.findViewById(R.id.direct_title);
            indirect_title = (TextView) pop_up_dialog.findViewById(R.id.indirect_title);
            gotit_button = (TextView) pop_up_dialog.findViewById(R.id.gotit_button);

            total_points = (TextView) pop_up_dialog.findViewById(R.id.textPoints);
            no_direct_point = (TextView) pop_up_dialog.findViewById(R.id.textNoAcitvity);
            no_indirect_point = (TextView) pop_up_dialog.findViewById(R.id.textNoAcitvityInspired);


            mute_unmute_uplift = (ImageView) pop_up_dialog.findViewById(R.id.mute_unmute_uplift);
            close_img = (ImageView) pop_up_dialog.findViewById(R.id.close_img);

            // With the close image hidden, the dialog is left through the confirm button, a back
            // press or dissMissDialog.
            close_img.setVisibility(View.GONE);

            prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            requestHandler = new MintShowRequestHandler();
            responseHandler = this;
            texttitlemain.setTypeface(bold);
            upliftMessage1.setTypeface(medium);
            textday.setTypeface(medium);
            direct_title.setTypeface(medium);
            indirect_title.setTypeface(medium);

            total_points.setTypeface(bold);
            no_indirect_point.setTypeface(light);
            no_direct_point.setTypeface(light);
            gotit_button.setTypeface(medium);

            // The content view is already inflated, so the lookups that follow find their views
            // even though the dialog is already showing.
            pop_up_dialog.show();
            imageView = (ImageView) pop_up_dialog.findViewById(R.id.anim_root);

            // setup format number comas
            DecimalFormat formatter = new DecimalFormat(ComanMethods.numberFormat);
            // The int is turned into a double so DecimalFormat.format(double) can apply
            // ComanMethods.numberFormat; with a grouping pattern such as #,###, 1234 becomes
            // "1,234" and the label reads "1,234 Points".
            String output = formatter.format(Double.parseDouble(Integer.toString(total_points_earned)));
            total_points.setText(output + " Points");

            // The raw resource is decoded fresh each time because the disk cache is disabled.
            Glide.with(mContext)
                    .load(R.raw.snapshot_img)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(corner, 0)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false leaves failure handling to Glide's default
                            // behaviour.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // A GIF is limited to 20 loops; returning false lets Glide still put
                            // the drawable into imageView.
                            if (resource instanceof GifDrawable) {
                                ((GifDrawable) resource).setLoopCount(20);
                            }
                            return false;
                        }
                    })
                    .into(imageView);

        } catch (Exception e) {
            // Any setup failure is only logged, and the code below still runs with whatever fields
            // were set before it.
            e.printStackTrace();
        }


        // The check uses the total, not the list: a total of 0 with a non-empty list shows the
        // empty message and no rows, and a non-zero total with an empty list shows neither.
        if (total_direct_points != 0) {
            no_direct_point.setVisibility(View.GONE);
            for (int i = 0; i < direct_points.size(); i++) {
                // Inflating with a null parent means the row's root layout_ attributes are not
                // applied; addView then gives it the LinearLayout's default parameters.
                View view = LayoutInflater.from(mContext).inflate(R.layout.points_cell_layout, null);
                // initialize all texts
                TextView txtname = (TextView) view.findViewById(R.id.txtname);
                TextView txtpoints = (TextView) view.findViewById(R.id.txtpoints);

                txtname.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
                txtpoints.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));

                // String concatenation turns the values into text, so a null action shows as
                // "null".
                txtname.setText("" + direct_points.get(i).getAction());
                txtpoints.setText("" + direct_points.get(i).getValue());

                // Inserting at index i keeps the rows in list order, ahead of any children the
                // layout already holds.
                layoutYourActivity.addView(view, i);
            }
        } else {
            no_direct_point.setVisibility(View.VISIBLE);
        }

        // Same gating as the direct section: the indirect total, not the list size, picks rows or
        // the empty message.
        if (total_indirect_points != 0) {
            no_indirect_point.setVisibility(View.GONE);
            for (int i = 0; i < indirect_points.size(); i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.points_cell_layout, null);
                // initialize all texts
                TextView txtname = (TextView) view.findViewById(R.id.txtname);
                TextView txtpoints = (TextView) view.findViewById(R.id.txtpoints);

                txtname.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
                txtpoints.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));

                txtname.setText("" + indirect_points.get(i).getAction());
                txtpoints.setText("" + indirect_points.get(i).getValue());

                layoutActivityInspired.addView(view, i);
            }
        } else {
            no_indirect_point.setVisibility(View.VISIBLE);
        }

        mintPlayer = new MintShowPlayer();
        mintPlayer.setMediafile("uplift.mp3", mContext);
        // This first setting is always replaced by the global mute check below.
        mintPlayer.setMuteMusic(true);

        // A true global setting leaves the player at setMuteMusic(true) with the un_mute icon;
        // false gives setMuteMusic(false) with the mute icon.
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
                // Each tap flips the flag, the player setting and the icon together, so they stay
                // paired as set up above.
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
                // Dismissing also triggers the dismiss listener, which stops the player too, so
                // stopPlaying runs twice on this path.
                pop_up_dialog.dismiss();
                mintPlayer.stopPlaying();

                Map<String, String> map = new HashMap<>();
                map.put("type", "dailyuplift");
                // The request is tagged "refresh_uplift" with request type 1; its result goes to
                // response(), which ignores it.
                requestHandler.postRequestWithHeader("https://api.prod.app-backend.example/auth/popup-update?service_type=microservice", map, "refresh_uplift", mContext, responseHandler, 1);

            }
        });

        pop_up_dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (backView != null) {
                    backView.setEnabled(true);
                }
                mintPlayer.stopPlaying();
                // Clearing the shared flag is the last step of every dismissal, including a back
                // press.
                ComanMethods.isOpenCongrtulationPop = false;
            }
        });

        // Same steps as the confirm button, though the image was hidden during setup.
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_up_dialog.dismiss();
                mintPlayer.stopPlaying();

                Map<String, String> map = new HashMap<>();
                map.put("type", "dailyuplift");
                requestHandler.postRequestWithHeader("https://api.prod.app-backend.example/auth/popup-update?service_type=microservice", map, "refresh_uplift", mContext, responseHandler, 1);

            }
        });
    }

    /**
     * Popup-update replies are received here and dropped.
     */
    @Override
    public void response(String result, String URL_Type, int reqType) {

    }

    /**
     * The player is reset to the un_mute pairing before dismissing; the dismiss listener then
     * stops it and clears the shared flag.
     */
    public void dissMissDialog() {
        try {
            if (mintPlayer != null) {
                mintPlayer.setMuteMusic(true);
                isMuted = false;
                mute_unmute_uplift.setImageResource(R.drawable.un_mute_white);
            }
            if (pop_up_dialog != null) {
                pop_up_dialog.dismiss();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same reset as dissMissDialog but the dialog stays open.
     */
    public void muteDialog() {
        try {
            if (mintPlayer != null) {
                mintPlayer.setMuteMusic(true);
                isMuted = false;
                mute_unmute_uplift.setImageResource(R.drawable.un_mute_white);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
