/*
 * Shows the uplift-zone coach tip as a title-less dialog with a transparent window. It loads the
 * zone colour and profile image into the dialog, styles its text and plays an audio clip whose
 * mute state starts from the global setting. showDialog builds the dialog, a MintShowPlayer and
 * every view reference into the fields. The click listeners then flip isMuted together with the
 * player and the icon, and closing the dialog by any route stops playback. dissMissDialog relies
 * on fields that showDialog fills, and it forces the muted state without closing the dialog.
 */
package com.brimeria.upliftzone;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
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
     * Replaced by each showDialog call; the anonymous listeners read this field when they fire, so
     * they act on the newest dialog rather than the one they were attached to.
     */
    Dialog comment_dialog;

    StrckDisplay mStrckDisplay;
    MintShowPlayer mintShowPlayer;
    CircleProgressView profileCircleView;
    SimpleDraweeView profile_img_round;
    ImageView mute_unmute;
    TextView gotit_button,title_txt,header_txt1,header_txt2,header_txt3,header_txt4;
    TextView uplift_txt_one,uplift_content_one,uplift_txt_two,uplift_content_two,uplift_txt_three,uplift_content_three,uplift_txt_four,uplift_content_four,uplift_txt_five,uplift_content_five;
    TextView tip_txt_one,tip_txt_two,tip_txt_three;
    TextView btm_txt_one,btm_txt_two,btm_txt_three;

    /**
     * Kept in step with the player's mute flag and the icon: every place that changes one of the
     * three changes all of them, using un_mute_white while muted and mute_white while sound plays.
     */
    boolean isMuted = true;

    TextView textHeaderTxt;

    /**
     * Builds and shows the dialog straight away; first_name is passed as both of the first two
     * arguments to the image loader, and zonecolor goes unchanged to StrckDisplay for the progress
     * circle.
     */
    public void showDialog(Context mContext, final String first_name, int zonecolor){

        comment_dialog = new Dialog(mContext);
        comment_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        comment_dialog.setContentView(R.layout.upliftzone_coachtip);

        comment_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog is shown before its views are looked up; findViewById still works because
        // setContentView has already inflated the layout.
        comment_dialog.show();

        mStrckDisplay=new StrckDisplay();


        mintShowPlayer=new MintShowPlayer();

        mintShowPlayer.setMediafile("uplift_zone.mp3",mContext);
        // Playback starts muted; the global-setting check further down sets the real state once
        // the icon view has been found.
        mintShowPlayer.setMuteMusic(true);


        profileCircleView = (CircleProgressView) comment_dialog.findViewById(R.id.profileCircleView);
        profile_img_round =(SimpleDraweeView)comment_dialog.findViewById(R.id.round_image_work);

        mStrckDisplay.setProfilezonecolor(mContext, profileCircleView, zonecolor);



        CommanFun.imageLoader(first_name, first_name, profile_img_round);


        mute_unmute=(ImageView)comment_dialog.findViewById(R.id.mute_unmute);
        gotit_button=(TextView)comment_dialog.findViewById(R.id.gotit_button);

        title_txt=(TextView)comment_dialog.findViewById(R.id.title_txt);

        //Header
        header_txt1=(TextView)comment_dialog.findViewById(R.id.header_txt1);
        header_txt2=(TextView)comment_dialog.findViewById(R.id.header_txt2);
        header_txt3=(TextView)comment_dialog.findViewById(R.id.header_txt3);
        header_txt4=(TextView)comment_dialog.findViewById(R.id.header_txt4);

        //Content
        uplift_txt_one=(TextView)comment_dialog.findViewById(R.id.uplift_txt_one);
        uplift_content_one=(TextView)comment_dialog.findViewById(R.id.uplift_content_one);

        uplift_txt_two=(TextView)comment_dialog.findViewById(R.id.uplift_txt_two);
        uplift_content_two=(TextView)comment_dialog.findViewById(R.id.uplift_content_two);

        uplift_txt_three=(TextView)comment_dialog.findViewById(R.id.uplift_txt_three);
        uplift_content_three=(TextView)comment_dialog.findViewById(R.id.uplift_content_three);

        uplift_txt_four=(TextView)comment_dialog.findViewById(R.id.uplift_txt_four);
        uplift_content_four=(TextView)comment_dialog.findViewById(R.id.uplift_content_four);

        uplift_txt_five=(TextView)comment_dialog.findViewById(R.id.uplift_txt_five);
        uplift_content_five=(TextView)comment_dialog.findViewById(R.id.uplift_content_five);


        //Tip
        tip_txt_one=(TextView)comment_dialog.findViewById(R.id.tip_txt_one);
        tip_txt_two=(TextView)comment_dialog.findViewById(R.id.tip_txt_two);
        tip_txt_three=(TextView)comment_dialog.findViewById(R.id.tip_txt_three);

        //Below
        btm_txt_one=(TextView)comment_dialog.findViewById(R.id.btm_txt_one);
        btm_txt_two=(TextView)comment_dialog.findViewById(R.id.btm_txt_two);
        btm_txt_three=(TextView)comment_dialog.findViewById(R.id.btm_txt_three);


        // Two typefaces are loaded once and shared: the 65 Medium face for the title, headers,
        // uplift rows, tips and button, and the 45 face only for the three bottom lines.
        Typeface typeface_helveticaNeueLtstd65Medium=Common_fonts.getHelveticaNeueLtstd65Medium(mContext);
        Typeface typeface_helveticaNeueBtstd45=Common_fonts.getHelveticaNeueLTStd45(mContext);


        title_txt.setTypeface(typeface_helveticaNeueLtstd65Medium);

        header_txt1.setTypeface(typeface_helveticaNeueLtstd65Medium);
        header_txt2.setTypeface(typeface_helveticaNeueLtstd65Medium);
        header_txt3.setTypeface(typeface_helveticaNeueLtstd65Medium);
        header_txt4.setTypeface(typeface_helveticaNeueLtstd65Medium);

        uplift_txt_one.setTypeface(typeface_helveticaNeueLtstd65Medium);
        uplift_content_one.setTypeface(typeface_helveticaNeueLtstd65Medium);

        uplift_txt_two.setTypeface(typeface_helveticaNeueLtstd65Medium);
        uplift_content_two.setTypeface(typeface_helveticaNeueLtstd65Medium);

        uplift_txt_three.setTypeface(typeface_helveticaNeueLtstd65Medium);
        uplift_content_three.setTypeface(typeface_helveticaNeueLtstd65Medium);

        uplift_txt_four.setTypeface(typeface_helveticaNeueLtstd65Medium);
        uplift_content_four.setTypeface(typeface_helveticaNeueLtstd65Medium);


        uplift_txt_five.setTypeface(typeface_helveticaNeueLtstd65Medium);
        uplift_content_five.setTypeface(typeface_helveticaNeueLtstd65Medium);

        tip_txt_one.setTypeface(typeface_helveticaNeueLtstd65Medium);
        tip_txt_two.setTypeface(typeface_helveticaNeueLtstd65Medium);
        tip_txt_three.setTypeface(typeface_helveticaNeueLtstd65Medium);

        btm_txt_one.setTypeface(typeface_helveticaNeueBtstd45);
        btm_txt_two.setTypeface(typeface_helveticaNeueBtstd45);
        btm_txt_three.setTypeface(typeface_helveticaNeueBtstd45);

        gotit_button.setTypeface(typeface_helveticaNeueLtstd65Medium);


        // The stored global preference decides the opening state: true means muted, so the player,
        // isMuted and the icon all start muted; otherwise sound plays and the icon shows
        // mute_white.
        if(ComanMethods.CheckGlobal_MuteUnmute(mContext)){

            mintShowPlayer.setMuteMusic(true);
            isMuted = true;
            mute_unmute.setImageResource(R.drawable.un_mute_white);
        }else{

            mintShowPlayer.setMuteMusic(false);
            isMuted = false;
            mute_unmute.setImageResource(R.drawable.mute_white);
        }


        gotit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                comment_dialog.dismiss();

            }
        });

        mute_unmute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Flips only the local state; nothing in this listener writes the change back to
                // the global preference, so the next showDialog reads the stored value again.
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


        // Runs for the Got it button, a back press or any other dismissal, so this is the single
        // place where the clip is stopped.
        comment_dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mintShowPlayer.stopPlaying();

            }
        });

    }


    /**
     * Mutes the running clip and resets the icon rather than closing the dialog. The null check
     * skips the case where showDialog never ran, and the catch swallows any other exception,
     * printing only its stack trace.
     */
    public void dissMissDialog(){

        try {

            if (mintShowPlayer != null) {

                    mintShowPlayer.setMuteMusic(true);
                    isMuted = true;
                    mute_unmute.setImageResource(R.drawable.un_mute_white);

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
