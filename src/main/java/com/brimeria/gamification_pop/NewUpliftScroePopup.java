/*
 * Shows a dialog that reports an uplift score, loads an animated raw GIF with Glide and sets up a
 * MintShowPlayer on uplift.mp3 that the user can toggle from a mute icon. showNewUpliftScroePopup
 * does all of the work: it builds the dialog, sets fonts, fills the points line from the score
 * string, starts the image load, and then wires the player to the mute icon and the dismiss
 * handling. The isMuted field, the player's mute setting and the icon are always changed together,
 * so the three stay in step. Closing the dialog by any route stops the player and re-enables the
 * view the caller passed in.
 */
package com.brimeria.gamification_pop;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import com.brimeria.web_apis.MintShowResponseHandler;

public class NewUpliftScroePopup implements MintShowResponseHandler{
    private Dialog pop_up_dialog;
    private Context mContext;
    private TextView gotit_button, textTitle, textTitlee, texttitlemain, upliftMessage4, upliftMessage3, upliftMessage2, upliftMessage1,upliftMessage0,upliftMessage00, textPoints;
    private ImageView imageView,mute_unmute_uplift;
    private String uplift_score, is_uplift;
    /**
     * Radius argument given to RoundedCornersTransformation when the GIF is loaded.
     */
    int corner = 15;
    private MintShowPlayer mintPlayer;
    private GifDrawable gifDrawable;
    /**
     * In this class, false goes with setMuteMusic(true) and the un_mute_white icon, and true goes
     * with setMuteMusic(false) and the mute_white icon.
     */
    private boolean isMuted = true;

    /**
     * Dialog construction, fonts, score text and image loading sit inside the try, so a failure
     * there is logged rather than thrown. The player, the click listeners and the dismiss listener
     * are set up after the catch and use the dialog and views found inside it. linColorUplift is
     * only touched again when the dialog is dismissed.
     */
    public void showNewUpliftScroePopup(Context context, final String uplift_score, View linColorUplift){
        try {
            mContext = context;
            this.uplift_score = uplift_score;
            pop_up_dialog = new Dialog(context);
            pop_up_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pop_up_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pop_up_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            pop_up_dialog.setContentView(R.layout.new_uplift_scorepopup);

            Typeface profile_font = Common_fonts.getHelveticaNeueLTStd55Roman(mContext);
            Typeface popup_font = Common_fonts.getHelveticaNeueLtstd65Medium(mContext);
            Typeface poinntDetail_font = Common_fonts.getHelveticaNeueLTStdBold75(mContext);
            Typeface textTitle = Common_fonts.getHelveticaNeueLTStd45(mContext);

            textTitlee = (TextView) pop_up_dialog.findViewById(R.id.textTitle);
            texttitlemain = (TextView) pop_up_dialog.findViewById(R.id.texttitlemain);
            upliftMessage4 = (TextView) pop_up_dialog.findViewById(R.id.upliftMessage4);
            upliftMessage3 = (TextView) pop_up_dialog.findViewById(R.id.upliftMessage3);
            upliftMessage00 = (TextView) pop_up_dialog.findViewById(R.id.upliftMessage00);
            upliftMessage2 = (TextView) pop_up_dialog.findViewById(R.id.upliftMessage2);
            upliftMessage0 = (TextView) pop_up_dialog.findViewById(R.id.upliftMessage0);
            textPoints = (TextView) pop_up_dialog.findViewById(R.id.textPoints);
            upliftMessage1 = (TextView) pop_up_dialog.findViewById(R.id.upliftMessage1);
            // this. is required because the local Typeface named textTitle, declared above,
            // shadows the field of the same name.
            this.textTitle = (TextView) pop_up_dialog.findViewById(R.id.textCreateShowroom);
            gotit_button = (TextView) pop_up_dialog.findViewById(R.id.gotit_button);
            mute_unmute_uplift = pop_up_dialog.findViewById(R.id.mute_unmute_uplift);

            //set fonts
            upliftMessage2.setTypeface(popup_font);
            textTitlee.setTypeface(popup_font);
            texttitlemain.setTypeface(poinntDetail_font);
            upliftMessage1.setTypeface(popup_font);
            upliftMessage3.setTypeface(popup_font);
            textPoints.setTypeface(poinntDetail_font);
            upliftMessage4.setTypeface(textTitle);
            upliftMessage0.setTypeface(poinntDetail_font);
            upliftMessage00.setTypeface(poinntDetail_font);
            gotit_button.setTypeface(popup_font);

            pop_up_dialog.show();

            imageView = (ImageView) pop_up_dialog.findViewById(R.id.anim_root);
            // Example: a score of "0" or "" hides both the message line and the points line, while
            // "25" shows "25 Points". A null score throws here, and the exception is logged by the
            // catch below.
            if (!uplift_score.isEmpty()) {
                if (uplift_score.equalsIgnoreCase("0")) {
                    upliftMessage1.setVisibility(View.GONE);
                    textPoints.setVisibility(View.GONE);
                } else {
                    textPoints.setText(uplift_score + " Points");
                }
            } else {
                upliftMessage1.setVisibility(View.GONE);
                textPoints.setVisibility(View.GONE);
            }

            //image loader
            Glide.with(context)
                    .load(R.raw.uplift_temp)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(corner, 0)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Limits GIF playback to 20 loops. Other drawable types are left as
                            // Glide loaded them.
                            if (resource instanceof GifDrawable) {
                                ((GifDrawable) resource).setLoopCount(20);
                            }
                            return false;
                        }
                    }).into(imageView);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        mintPlayer = new MintShowPlayer();
        mintPlayer.setMediafile("uplift.mp3", context);
        mintPlayer.setMuteMusic(true);
        // The global setting picks the starting pairing. When the check returns true, the player
        // gets setMuteMusic(true), isMuted is false and the un_mute_white icon is shown; otherwise
        // the opposite pairing is used. This overrides the call just above.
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
                // Flips to the other pairing described on isMuted. For example, starting from
                // isMuted false, a tap sets isMuted to true, calls setMuteMusic(false) and shows
                // mute_white.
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
            public void onClick(View view) {
                // The isShowing check avoids a second dismiss. stopPlaying runs here and again
                // from the dismiss listener.
                if (pop_up_dialog != null && pop_up_dialog.isShowing()) {
                    pop_up_dialog.dismiss();
                }
                mintPlayer.stopPlaying();
            }
        });

        // Fires whatever closes the dialog, including the button or a cancel, so the player stops
        // and linColorUplift is enabled again in every case.
        pop_up_dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mintPlayer.stopPlaying();
                linColorUplift.setEnabled(true);
            }
        });

    }

    /**
     * Takes no action on any result. This class sends no requests of its own.
     */
    @Override
    public void response(String result, String whichApi, int responseCode) {

    }



    /**
     * Leaves the dialog open. When a player exists, it only switches to the isMuted-false pairing
     * (setMuteMusic(true) and the un_mute_white icon). A NullPointerException from a missing icon
     * view is caught and logged.
     */
    public void dissmissDialog(){
        try {
            if (mintPlayer!=null){
                isMuted = false;
                mintPlayer.setMuteMusic(true);
                mute_unmute_uplift.setImageResource(R.drawable.un_mute_white);
            }
        }catch (NullPointerException ex){
            ex.printStackTrace();
        }
    }


}
