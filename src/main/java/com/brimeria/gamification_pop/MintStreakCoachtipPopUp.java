/*
 * Shows a streak tip dialog with a sound whose mute state starts from a global setting. The single
 * setup method builds the dialog, then either splits a suffixed day count into a number and its
 * suffix or, when there is no streak or is_mint_streak is not "yes", hides the streak views and
 * shows the non_user text. The got-it button dismisses, and every dismissal stops the player,
 * while dissMissDialog only mutes it. Setup runs entirely inside one catch-all, so any failure is
 * logged and the dialog may not appear.
 */
package com.brimeria.gamification_pop;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimeria.R;
import com.brimeria.gamification_pop.music.MintShowPlayer;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.MixPanelEvents;

/**
 * MintStreakCoachtipPopUp below has a void return type, so it is an ordinary method: new
 * MintStreakCoachtipPopUp() shows nothing until that method is called.
 */
public class MintStreakCoachtipPopUp {
    private Context Mcontext;
    private Dialog mintStreakCoachtipDialog;
    MixPanelEvents event;

    private ImageView mute_unmute, coach_streak_flame;
    private MintShowPlayer mintShowPlayer;
    /**
     * True while muted; kept in step with the player and the mute_unmute icon.
     */
    private boolean isMuted = true;
    private TextView streakcount_txt, streakcount_power;
    private TextView congratulations;
    private TextView pop_up_title;
    private TextView textView26, streakcount_last_txt;
    private TextView textView24;
    private TextView textView25;
    private TextView btn_got_it;
    private TextView non_user;

    RelativeLayout header, header2;
    ImageView flame_icon_p;
    String streakDays, is_mint_streak, streak_days_suffix;

    /**
     * is_mint_streak must be non-null when has_streak is true, and streak_days_suffix must be
     * non-null when is_mint_streak is "yes"; otherwise the NullPointerException is caught at the
     * end and the dialog is never shown.
     */
    public void MintStreakCoachtipPopUp(Context context, String streak_days, boolean has_streak, String is_mint_streak, String streak_days_suffix) {
        try {
            Mcontext = context;
            streakDays = streak_days;
            this.is_mint_streak = is_mint_streak;
            this.streak_days_suffix = streak_days_suffix;

            mintStreakCoachtipDialog = new Dialog(Mcontext);
            mintStreakCoachtipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mintStreakCoachtipDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mintStreakCoachtipDialog.setContentView(R.layout.mint_streak_coach_tip);

            // The player is created without a mute state here; the global mute check below sets it
            // before the dialog shows.
            mintShowPlayer = new MintShowPlayer();
            mintShowPlayer.setMediafile("mint_streak.mp3", Mcontext);

            mute_unmute = mintStreakCoachtipDialog.findViewById(R.id.mute_unmute);
            streakcount_txt = mintStreakCoachtipDialog.findViewById(R.id.streakcount_txt);
            congratulations = mintStreakCoachtipDialog.findViewById(R.id.congratulations);
            btn_got_it = mintStreakCoachtipDialog.findViewById(R.id.btn_got_it);
            pop_up_title = mintStreakCoachtipDialog.findViewById(R.id.pop_up_titlee);
            textView26 = mintStreakCoachtipDialog.findViewById(R.id.textView26);
            textView24 = mintStreakCoachtipDialog.findViewById(R.id.textView24);
            textView25 = mintStreakCoachtipDialog.findViewById(R.id.textView25);
            non_user = mintStreakCoachtipDialog.findViewById(R.id.non_user);
            streakcount_power = mintStreakCoachtipDialog.findViewById(R.id.streakcount_power);
            header = mintStreakCoachtipDialog.findViewById(R.id.header);
            flame_icon_p = mintStreakCoachtipDialog.findViewById(R.id.flame_icon_p);
            coach_streak_flame = mintStreakCoachtipDialog.findViewById(R.id.coach_streak_flame);
            streakcount_last_txt = mintStreakCoachtipDialog.findViewById(R.id.streakcount_last_txt);

            Typeface typeface_bold = Common_fonts.getHelveticaNeueLtstd65Medium(Mcontext);
            Typeface typeface_roman = Common_fonts.getHelveticaNeueLTStd45(Mcontext);
            congratulations.setTypeface(typeface_bold);
            streakcount_txt.setTypeface(typeface_bold);
            streakcount_last_txt.setTypeface(typeface_bold);
            pop_up_title.setTypeface(typeface_bold);
            textView26.setTypeface(typeface_bold);
            btn_got_it.setTypeface(typeface_bold);
            textView24.setTypeface(typeface_roman);
            textView25.setTypeface(typeface_roman);
            streakcount_power.setTypeface(typeface_bold);
            non_user.setTypeface(typeface_bold);

            // Muted shows un_mute_white and sound on shows mute_white; the toggle below uses the
            // same pairing.
            boolean isMute = ComanMethods.CheckGlobal_MuteUnmute(Mcontext);
            if (isMute) {
                mintShowPlayer.setMuteMusic(true);
                isMuted = true;
                mute_unmute.setImageResource(R.drawable.un_mute_white);
            } else {
                mintShowPlayer.setMuteMusic(false);
                isMuted = false;
                mute_unmute.setImageResource(R.drawable.mute_white);
            }

            if (has_streak) {
                // The comparison ignores case, so "YES" or "Yes" also count.
                if (is_mint_streak.equalsIgnoreCase("yes")) {
                    non_user.setVisibility(View.GONE);
                    // Split the suffixed day count into its number and its suffix
                    String digits = "";
                    String non_digits = "";
                    // Example: "12th" gives digits "12" and non_digits "th"; "1,024th" gives
                    // "1024" and ",th", since the comma is not a digit.
                    for (int i = 0; i < streak_days_suffix.length(); i++) {
                        char ch = streak_days_suffix.charAt(i);
                        if (Character.isDigit(ch)) {
                            digits += ch;
                        } else {
                            non_digits += ch;
                        }
                    }
                    // The SpannableString carries no spans, so the number is shown as plain text.
                    SpannableString ss = new SpannableString(digits);
                    streakcount_txt.setText(ss);
                    streakcount_power.setText(non_digits);
                } else {
                    // A streak that is not a mint streak gets the same layout as having no streak
                    // at all.
                    congratulations.setVisibility(View.GONE);
                    streakcount_txt.setVisibility(View.GONE);
                    streakcount_power.setVisibility(View.GONE);
                    streakcount_last_txt.setVisibility(View.GONE);
                    coach_streak_flame.setVisibility(View.GONE);
                    non_user.setVisibility(View.VISIBLE);
                }
            } else {
                congratulations.setVisibility(View.GONE);
                streakcount_txt.setVisibility(View.GONE);
                streakcount_power.setVisibility(View.GONE);
                streakcount_last_txt.setVisibility(View.GONE);
                coach_streak_flame.setVisibility(View.GONE);
                non_user.setVisibility(View.VISIBLE);
            }

            // Shown only after every visibility is settled, so the first frame already has the
            // right layout.
            mintStreakCoachtipDialog.show();

            btn_got_it.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissal triggers the listener below, which stops playback.
                    mintStreakCoachtipDialog.dismiss();
                }
            });

            mute_unmute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips isMuted, the icon and the player together.
                    if (isMuted) {
                        isMuted = false;
                        mute_unmute.setImageResource(R.drawable.mute_white);
                        mintShowPlayer.setMuteMusic(false);
                    } else {
                        mintShowPlayer.setMuteMusic(true);
                        isMuted = true;
                        mute_unmute.setImageResource(R.drawable.un_mute_white);
                    }
                }
            });

            mintStreakCoachtipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Stops playback on any dismissal, including a cancel, since cancelling also
                    // dismisses.
                    mintShowPlayer.stopPlaying();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only mutes the player and resets isMuted and the icon; the dialog stays open and playback is
     * not stopped. The null check makes it a no-op before setup has run.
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
