/*
 * Builds and shows a coach-tip dialog about a user's weekly medal progress. It parses the numeric
 * strings it receives, composes a progress sentence, and chooses between a medal-count summary and
 * an introductory header depending on whether the total medal count is above zero. UI_Init must
 * run after setContentView and before any view field is used, because every later step depends on
 * the views it looks up. A MintShowPlayer sound starts in the global mute state, is toggled by the
 * mute icon and stops when the dialog is dismissed. dissMissDialog resets that sound state from
 * outside.
 */
package com.brimeria.gamification_pop;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimeria.R;
import com.brimeria.gamification_pop.music.MintShowPlayer;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;

public class Weekly_gold_coachTip {

    private Dialog mintStreakCoachtipDialog;
    private Context Mcontext;



    TextView streakcount_txt,blue_layer,btn_got_it,achieve_txt,medal_txt,silver_count_txt,gold_count_txt
            ,bronze_count_txt,post_at_txt,five_mint, per_week,post_at_gold,ten_mints,textView12,post_at_bronze,two_mints,per_week_bronze,
        weekly_gold_dummy_header,close;
    private ImageView mute_unmute;
    ImageView imageView17,imageView9,imageView18;

    String mintcount_thisweek,mintcount_beforeweek,daysleft,weekly_gold,is_weekly_gold;
    String silver,gold,popup_message,bronze;

    /**
     * Stays 0 when total_medal_count cannot be parsed, which sends the dialog into the no-medals
     * layout.
     */
    private int total_medal_count_show=0;

    private MintShowPlayer mintShowPlayer;
    /**
     * Kept in step with the player: true goes with setMuteMusic(true) and un_mute_white, false
     * with setMuteMusic(false) and mute_white.
     */
    private boolean isMuted = true;

    /**
     * An ordinary method, not a constructor, so it does nothing until called. The gold, silver and
     * bronze counts are shown as given, without parsing. total_medal_count only controls the
     * layout choice and the medal line.
     */
    public void Weekly_gold_coachTip(Context context,String mintcount_thisweek,String daysleft,String is_weekly_gold,String weekly_gold,String popup_message,String mintcount_beforeweek,
                                     String gold_count, String silver_count, String bronze_count,String total_medal_count){

        this.Mcontext = context;
        this.mintcount_thisweek = mintcount_thisweek;
        this.daysleft = daysleft;
        this.is_weekly_gold = is_weekly_gold;
        this.weekly_gold = weekly_gold;
        this.popup_message = popup_message;
        this.mintcount_beforeweek = mintcount_beforeweek;


        mintStreakCoachtipDialog = new Dialog(Mcontext);
        mintStreakCoachtipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent background shows the layout's own shape, and the soft keyboard stays
        // hidden while the tip is open.
        mintStreakCoachtipDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mintStreakCoachtipDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mintStreakCoachtipDialog.setContentView(R.layout.wg_coachtip_usersprofile);

        mintShowPlayer = new MintShowPlayer();
        mintShowPlayer.setMediafile("weekly_gold.mp3",Mcontext);

        // Must follow setContentView, since it looks up views in the dialog content, and must
        // precede the mute check that sets the icon.
        UI_Init();

        // Chooses the starting pairing from the global setting. The mute icon's click listener
        // then flips between the two pairings.
        if(ComanMethods.CheckGlobal_MuteUnmute(Mcontext)){

            mintShowPlayer.setMuteMusic(true);
            isMuted = true;
            mute_unmute.setImageResource(R.drawable.un_mute_white);
        }else {
            mintShowPlayer.setMuteMusic(false);
            isMuted = false;
            mute_unmute.setImageResource(R.drawable.mute_white);
        }

        // Both counts default to 0, so a failed parse leaves them at 0. If the first parse
        // succeeds and the second fails, only mint_count_beforeweek keeps its parsed value.
        int mint_count_beforeweek=0,mint_count_thisweek=0;

        if((mintcount_beforeweek != null || mintcount_beforeweek!="") && (mintcount_thisweek != null || mintcount_thisweek!="")){
            try {

                mint_count_beforeweek = Integer.parseInt(mintcount_beforeweek);
                mint_count_thisweek = Integer.parseInt(mintcount_thisweek);


            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }


        // This branch needs both weeks to have at least 2 Mints. For example, counts of 2 and 3
        // take it, while 1 and 5 take the else branch.
        if(mint_count_beforeweek >1 && mint_count_thisweek > 1){

            // The raw strings go straight into the text. With mintcount_thisweek "5" and daysleft
            // "3", this gives "As of this week you have posted \n5 Mints and have 3 days left
            // \nbefore your next Medal.", and the span offsets below are found by searching for
            // words in this wording.
            silver = "As of this week you have posted \n"+mintcount_thisweek+" Mints and have "+daysleft+" days left \n" +
                    "before your next Medal.";

            gold =  "As of this week you have posted \n"+mintcount_thisweek+" Mints and have "+daysleft+" days left \n" +
                    "before your next Medal.";

            bronze = "As of this week you have posted \n"+mintcount_thisweek+" Mints and have "+daysleft+" days left \n" +
                    "before your next Medal.";

        }

        else{

            silver =  "As of this week you have posted \n"+mintcount_thisweek+" Mints and have "+daysleft+" days left \n" +
                    "before your next Medal.";


            gold =  "As of this week you have posted \n"+mintcount_thisweek+" Mints and have "+daysleft+" days left \n" +
                    "before your next Medal.";

            bronze =  "As of this week you have posted \n"+mintcount_thisweek+" Mints and have "+daysleft+" days left \n" +
                    "before your next Medal.";

        }



        try {
            // Integer.parseInt also throws NumberFormatException on null, so a null total ends up
            // as 0 as well.
            total_medal_count_show = Integer.parseInt(total_medal_count);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if(total_medal_count_show > 0){

            // Medal view: the introductory header is hidden, and the three medal icons and their
            // counts are filled in.
            weekly_gold_dummy_header.setVisibility(View.GONE);

            imageView17=(ImageView)mintStreakCoachtipDialog.findViewById(R.id.imageView17);
            imageView9=(ImageView)mintStreakCoachtipDialog.findViewById(R.id.imageView9);
            imageView18=(ImageView)mintStreakCoachtipDialog.findViewById(R.id.imageView18);

            imageView17.setImageDrawable(Mcontext.getResources().getDrawable(R.drawable.vcoachsilver ));
            imageView9.setImageDrawable(Mcontext.getResources().getDrawable(R.drawable.vcoachgold ));
            imageView18.setImageDrawable(Mcontext.getResources().getDrawable(R.drawable.vcoachbronze ));

            silver_count_txt.setText(silver_count);
            gold_count_txt.setText(gold_count);
            bronze_count_txt.setText(bronze_count);

            achieve_txt.setText("You've achieved");
            // For example, a total of "7" displays as "7 Medals".
            medal_txt.setText(total_medal_count+" Medals");

            StyleSpan composeSpan = new StyleSpan(android.graphics.Typeface.BOLD);
            StyleSpan composeSpan1 = new StyleSpan(android.graphics.Typeface.BOLD);
            StyleSpan composeSpan3 = new StyleSpan(android.graphics.Typeface.BOLD);
            StyleSpan composeSpan4 = new StyleSpan(android.graphics.Typeface.BOLD);
            // Trace with the sample text. lastIndexOf("posted")+6 lands just past "posted", and
            // indexOf("and") finds the first "and" in " Mints and", so the first range is " \n5
            // Mints ". lastIndexOf("have") finds the second "have", the one in "and have", so +4
            // lands after it. lastIndexOf("days")+4 lands past "days", so the second range is " 3
            // days".
            int here_start = gold.lastIndexOf("posted")+6;
            int here_end = gold.indexOf("and");
            int here_start_1 = gold.lastIndexOf("have")+4;
            int here_end_1 = gold.lastIndexOf("days")+4;




            SpannableString str3 = new SpannableString(gold);
            // Each range gets 1.2x size, white colour and bold. Size and colour use flag 0, while
            // bold is inclusive at both ends, so it would spread to text inserted at the range
            // edges.
            str3.setSpan(new RelativeSizeSpan(1.2f), here_start_1, here_end_1, 0);
            str3.setSpan(new ForegroundColorSpan(Color.WHITE), here_start_1, here_end_1, 0);
            str3.setSpan(composeSpan, here_start_1, here_end_1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);


            str3.setSpan(new RelativeSizeSpan(1.2f), here_start, here_end, 0);
            str3.setSpan(new ForegroundColorSpan(Color.WHITE), here_start, here_end, 0);
            str3.setSpan(composeSpan3, here_start, here_end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            streakcount_txt.setText(str3);

            blue_layer.setBackgroundResource(R.drawable.gold_pop_gold);

        }
        else{

            // No medals yet: generic wording is shown, the introductory header becomes visible,
            // and the progress sentence is hidden.
            achieve_txt.setText("You can achieve");
            medal_txt.setText("Gold, Silver, or Bronze");

            blue_layer.setBackgroundResource(R.drawable.gold_pop_gold);

            weekly_gold_dummy_header.setVisibility(View.VISIBLE);
            streakcount_txt.setVisibility(View.GONE);

        }



        // Shown only after all text, spans and visibility have been set.
        mintStreakCoachtipDialog.show();

        btn_got_it.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing triggers the OnDismissListener below, which stops the player.
                mintStreakCoachtipDialog.dismiss();

            }
        });

        mute_unmute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Flips isMuted, the icon and the player argument together, so all three stay in
                // the same pairing.
                if (isMuted){

                    isMuted = false;
                    mute_unmute.setImageResource(R.drawable.mute_white);
                    mintShowPlayer.setMuteMusic(false);

                }else{

                    mintShowPlayer.setMuteMusic(true);
                    isMuted = true;
                    mute_unmute.setImageResource(R.drawable.un_mute_white);
                }
            }
        });

        // Every close path ends here, so playback stops however the tip is closed.
        mintStreakCoachtipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mintShowPlayer.stopPlaying();
            }
        });


    }

    /**
     * Looks up each view in the dialog content and applies fonts and text colours. It depends on
     * setContentView having run on mintStreakCoachtipDialog first.
     */
    private void UI_Init(){


        mute_unmute = (ImageView) mintStreakCoachtipDialog.findViewById(R.id.mute_unmute);
        streakcount_txt = (TextView) mintStreakCoachtipDialog.findViewById(R.id.streakcount_txt);
        blue_layer = (TextView) mintStreakCoachtipDialog.findViewById(R.id.blue_layer);
        btn_got_it = (TextView) mintStreakCoachtipDialog.findViewById(R.id.btn_got_it);
        achieve_txt = (TextView) mintStreakCoachtipDialog.findViewById(R.id.achieve_txt);
        medal_txt = (TextView) mintStreakCoachtipDialog.findViewById(R.id.medal_txt);
        silver_count_txt = (TextView) mintStreakCoachtipDialog.findViewById(R.id.silver_count_txt);
        gold_count_txt = (TextView) mintStreakCoachtipDialog.findViewById(R.id.gold_count_txt);
        bronze_count_txt = (TextView) mintStreakCoachtipDialog.findViewById(R.id.bronze_count_txt);
        post_at_txt = (TextView) mintStreakCoachtipDialog.findViewById(R.id.post_at_txt);
        five_mint = (TextView) mintStreakCoachtipDialog.findViewById(R.id.five_mint);
        per_week = (TextView) mintStreakCoachtipDialog.findViewById(R.id.per_week);
        post_at_gold = (TextView) mintStreakCoachtipDialog.findViewById(R.id.post_at_gold);
        ten_mints = (TextView) mintStreakCoachtipDialog.findViewById(R.id.ten_mints);
        textView12 = (TextView) mintStreakCoachtipDialog.findViewById(R.id.textView12);
        post_at_bronze = (TextView) mintStreakCoachtipDialog.findViewById(R.id.post_at_bronze);
        two_mints = (TextView) mintStreakCoachtipDialog.findViewById(R.id.two_mints);
        per_week_bronze = (TextView) mintStreakCoachtipDialog.findViewById(R.id.per_week_bronze);
        weekly_gold_dummy_header = (TextView) mintStreakCoachtipDialog.findViewById(R.id.weekly_gold_du_header);


        imageView17=(ImageView)mintStreakCoachtipDialog.findViewById(R.id.imageView17);
        imageView9=(ImageView)mintStreakCoachtipDialog.findViewById(R.id.imageView9);
        imageView18=(ImageView)mintStreakCoachtipDialog.findViewById(R.id.imageView18);


        Typeface custom_font_meduim = Common_fonts.getHelveticaNeueLtstd65Medium(Mcontext);
        Typeface custom_font_bold = Common_fonts.getHelveticaNeueLTStdBold(Mcontext);
        Common_fonts.GetTyface_HelveticalNeue_Light(Mcontext);

        streakcount_txt.setTypeface(custom_font_meduim);
        achieve_txt.setTypeface(custom_font_meduim);
        medal_txt.setTypeface(custom_font_bold);
        post_at_txt.setTypeface(custom_font_meduim);
        post_at_gold.setTypeface(custom_font_meduim);
        post_at_bronze.setTypeface(custom_font_meduim);
        per_week.setTypeface(custom_font_meduim);
        textView12.setTypeface(custom_font_meduim);
        per_week_bronze.setTypeface(custom_font_meduim);
        weekly_gold_dummy_header.setTypeface(custom_font_meduim);

        silver_count_txt.setTypeface(custom_font_meduim);
        gold_count_txt.setTypeface(custom_font_meduim);
        bronze_count_txt.setTypeface(custom_font_meduim);

        btn_got_it.setTypeface(custom_font_meduim);

        five_mint.setTypeface(custom_font_bold);
        ten_mints.setTypeface(custom_font_bold);
        two_mints.setTypeface(custom_font_bold);

        // The colour is read from resources, so labels and week hints share the same dark_gray
        // value.
        achieve_txt.setTextColor(Mcontext.getResources().getColor(R.color.dark_gray));
        per_week_bronze.setTextColor(Mcontext.getResources().getColor(R.color.dark_gray));
        per_week.setTextColor(Mcontext.getResources().getColor(R.color.dark_gray));
        textView12.setTextColor(Mcontext.getResources().getColor(R.color.dark_gray));


        post_at_txt.setTextColor(Mcontext.getResources().getColor(R.color.dark_gray));
        post_at_gold.setTextColor(Mcontext.getResources().getColor(R.color.dark_gray));
        post_at_bronze.setTextColor(Mcontext.getResources().getColor(R.color.dark_gray));


    }

    /**
     * Returns the sound to the setMuteMusic(true) state with the un_mute_white icon, without
     * closing the dialog. Any exception is printed and swallowed.
     */
    public void dissMissDialog() {
        try {
            if (mintShowPlayer!=null)
            {
                mintShowPlayer.setMuteMusic(true);
                isMuted = true;
                mute_unmute.setImageResource(R.drawable.un_mute_white);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
