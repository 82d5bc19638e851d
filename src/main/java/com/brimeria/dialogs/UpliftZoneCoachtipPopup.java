/*
 * Builds and shows a coach-tip dialog for the uplift zone. showDialog inflates the layout and
 * shows it, loads the profile picture and zone colouring, applies two typefaces to the text views,
 * and wires a mute toggle and a dismiss button. A MintShowPlayer is loaded with "uplift_zone.mp3",
 * starts muted, and then follows the app-wide mute setting. The isMuted field, the player's mute
 * flag and the mute_unmute icon are kept in step by showDialog, the toggle listener and
 * dissMissDialog. Closing the dialog by any route stops the player through the dismiss listener.
 */
package com.brimeria.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brimeria.R;
import com.brimeria.gamification_pop.music.MintShowPlayer;
import com.brimeria.profile.StrckDisplay;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;

public class UpliftZoneCoachtipPopup {
    /**
     * Set on each showDialog call; the button listener dismisses whatever dialog this field holds
     * at click time.
     */
    Dialog comment_dialog;
    /**
     * Mirrors the player's mute flag: true pairs with setMuteMusic(true) and the un_mute_white
     * icon, false pairs with setMuteMusic(false) and mute_white.
     */
    boolean isMuted = true;
    SimpleDraweeView profile_img_round;
    CircleProgressView profileCircleView;
    MintShowPlayer mintShowPlayer;
    TextView gotit_button;
    ImageView mute_unmute;
    TextView title_txt,header_txt1,header_txt2,header_txt3,header_txt4;
    TextView textHeaderTxt;
    TextView uplift_txt_one, uplift_content_one, uplift_txt_two, uplift_content_two,
            uplift_txt_three, uplift_content_three, uplift_txt_four, uplift_content_four, uplift_txt_five, uplift_content_five,
            tip_txt_one, tip_txt_two, tip_txt_three,
            btm_txt_one, btm_txt_two, btm_txt_three;
    StrckDisplay mStrckDisplay;
    public void showDialog(Context context, String profile_image, int zoneType, String zonetitle)
    {
        comment_dialog = new Dialog(context);
        // Android requires window features to be requested before setContentView, otherwise it
        // throws; this one removes the title bar.
        comment_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        comment_dialog.setContentView(R.layout.upliftzone_coachtip);
        // A transparent window background means only the layout's own drawing shows around the
        // content.
        comment_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        comment_dialog.show();
        mStrckDisplay = new StrckDisplay();
        mintShowPlayer = new MintShowPlayer();
        mintShowPlayer.setMediafile("uplift_zone.mp3", context);
        // The player starts muted; the global setting check further down decides the final state.
        mintShowPlayer.setMuteMusic(true);
        profileCircleView = (CircleProgressView)comment_dialog.findViewById(R.id.profileCircleView);
        profile_img_round = (SimpleDraweeView)comment_dialog.findViewById(R.id.round_image_work);
        mStrckDisplay.setProfilezonecolor(context,profileCircleView,zoneType,zonetitle);
        CommanFun.imageLoader(profile_image,profile_image,profile_img_round);


        mute_unmute = (ImageView)comment_dialog.findViewById(R.id.mute_unmute);
        gotit_button = (TextView) comment_dialog.findViewById(R.id.gotit_button);

        title_txt = (TextView)comment_dialog.findViewById(R.id.title_txt);
        header_txt1 = (TextView)comment_dialog.findViewById(R.id.header_txt1);
        header_txt2 = (TextView)comment_dialog.findViewById(R.id.header_txt2);
        header_txt3 = (TextView)comment_dialog.findViewById(R.id.header_txt3);
        header_txt4 = (TextView)comment_dialog.findViewById(R.id.header_txt4);

        uplift_txt_one = (TextView) comment_dialog.findViewById(R.id.uplift_txt_one);
        uplift_content_one = (TextView) comment_dialog.findViewById(R.id.uplift_content_one);
        uplift_txt_two = (TextView) comment_dialog.findViewById(R.id.uplift_txt_two);
        uplift_content_two = (TextView) comment_dialog.findViewById(R.id.uplift_content_two);
        uplift_txt_three = (TextView) comment_dialog.findViewById(R.id.uplift_txt_three);
        uplift_content_three = (TextView) comment_dialog.findViewById(R.id.uplift_content_three);
        uplift_txt_four = (TextView) comment_dialog.findViewById(R.id.uplift_txt_four);
        uplift_content_four = (TextView) comment_dialog.findViewById(R.id.uplift_content_four);
        uplift_txt_five = (TextView) comment_dialog.findViewById(R.id.uplift_txt_five);
        uplift_content_five = (TextView) comment_dialog.findViewById(R.id.uplift_content_five);

        tip_txt_one = (TextView) comment_dialog.findViewById(R.id.tip_txt_one);
        tip_txt_two = (TextView) comment_dialog.findViewById(R.id.tip_txt_two);
        tip_txt_three = (TextView) comment_dialog.findViewById(R.id.tip_txt_three);

        btm_txt_one = (TextView) comment_dialog.findViewById(R.id.btm_txt_one);
        btm_txt_two = (TextView) comment_dialog.findViewById(R.id.btm_txt_two);
        btm_txt_three = (TextView) comment_dialog.findViewById(R.id.btm_txt_three);

        // Two fonts are used: face goes on the title, headers, uplift rows, tips and the button,
        // while btmFace goes only on the three btm_txt views.
        Typeface face = Common_fonts.getHelveticaNeueLtstd65Medium(context);
        Typeface btmFace = Common_fonts.getHelveticaNeueLTStd45(context);

        title_txt.setTypeface(face);

        header_txt1.setTypeface(face);
        header_txt2.setTypeface(face);
        header_txt3.setTypeface(face);
        header_txt4.setTypeface(face);

        uplift_txt_one.setTypeface(face);
        uplift_content_one.setTypeface(face);
        uplift_txt_two.setTypeface(face);
        uplift_content_two.setTypeface(face);
        uplift_txt_three.setTypeface(face);
        uplift_content_three.setTypeface(face);
        uplift_txt_four.setTypeface(face);
        uplift_content_four.setTypeface(face);
        uplift_txt_five.setTypeface(face);
        uplift_content_five.setTypeface(face);

        tip_txt_one.setTypeface(face);
        tip_txt_two.setTypeface(face);
        tip_txt_three.setTypeface(face);

        btm_txt_one.setTypeface(btmFace);
        btm_txt_two.setTypeface(btmFace);
        btm_txt_three.setTypeface(btmFace);




        gotit_button.setTypeface(face);

        // When the global check returns true the popup opens muted; otherwise sound is enabled.
        // For example, with global mute on, isMuted becomes true and the icon becomes
        // un_mute_white; with it off, isMuted is false and the icon is mute_white.
        if (ComanMethods.CheckGlobal_MuteUnmute(context)) {
            mintShowPlayer.setMuteMusic(true);
            isMuted = true;
            mute_unmute.setImageResource(R.drawable.un_mute_white);
        } else {
            mintShowPlayer.setMuteMusic(false);
            isMuted = false;
            mute_unmute.setImageResource(R.drawable.mute_white);
        }
        // This listener only dismisses the dialog; stopping the player is left to the dismiss
        // listener below.
        gotit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                comment_dialog.dismiss();
            }
        });

        // Flips only the local state, player and icon, and never writes back to the global mute
        // setting, so the next popup reads the global value again.
        mute_unmute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMuted) {
                    isMuted = false;
                    mintShowPlayer.setMuteMusic(false);
                    mute_unmute.setImageResource(R.drawable.mute_white);
                } else {
                    isMuted = true;
                    mintShowPlayer.setMuteMusic(true);
                    mute_unmute.setImageResource(R.drawable.un_mute_white);
                }
            }
        });


        // Dismiss fires for the button, for a back-press cancel and for any other dismiss() call,
        // so the player is stopped whenever the dialog closes.
        comment_dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mintShowPlayer.stopPlaying();
            }
        });
    }
    /**
     * Forces the muted state and icon without closing the dialog. If showDialog has not run yet,
     * mintShowPlayer is null and nothing happens. Any exception is printed rather than thrown.
     */
    public void dissMissDialog() {
        try {
            if (mintShowPlayer != null) {
                mintShowPlayer.setMuteMusic(true);
                isMuted = true;
                mute_unmute.setImageResource(R.drawable.un_mute_white);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
