/*
 * Shows a countdown dialog that says how long remains before the user's streak is lost. The
 * constructor builds and shows the dialog at once, styles its text, starts a one-second
 * CountDownTimer from streak_time, picks a background from the streak count and then lets a
 * non-empty color replace it. When the timer runs out it closes the dialog, and the dismiss
 * listener then cancels the timer and clears ComanMethods.isOpenCongrtulationPop, so every way out
 * passes through that listener. The post button resets draft values, opens Upload_Mint and sends
 * an empty POST whose reply is ignored.
 */
package com.brimeria.gamification_pop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.brimeria.R;
import com.brimeria.add_mint_showroom.Upload_Mint;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Implements the response callback so that it can pass itself to requestHandler as the handler for
 * its own POST.
 */
public class MintStreak_Loss_PopUp implements MintShowResponseHandler {

    TextView blue_layer;
    TextView txt_msg;
    TextView txt_msg2;
    TextView txt_last_msg;
    TextView txt_timer_value;
    TextView txt_you_have;
    TextView btn_post_mint_now;
    /**
     * Kept as a field so both onFinish and the dismiss listener can reach it; cancelling it in
     * onDismiss stops ticks from writing to the views of a closed dialog.
     */
    private CountDownTimer timer;
    Context mContext;
    Dialog streak_loss_dialog;
    SharedPreferences prefs;
    MintShowRequestHandler requestHandler;
    MintShowResponseHandler responseHandler;


    /**
     * All the work happens here, and each new instance shows a new dialog. streak_time must be a
     * decimal count of seconds, because its parse is not caught and a bad value throws out of the
     * constructor. color must be non-null, because isEmpty is called on it. streak_status is not
     * read.
     */
    public MintStreak_Loss_PopUp(Context context, String color, String streak_count, String streak_time, final String streak_status) {
        mContext = context;
        requestHandler = new MintShowRequestHandler();
        responseHandler = this;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        streak_loss_dialog = new Dialog(context);
        streak_loss_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        streak_loss_dialog.setContentView(R.layout.mint_streak_loss_pop_up);
        streak_loss_dialog.show();
        // Replaces the window's default background with a transparent one, so only the areas the
        // layout draws are visible.
        streak_loss_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ComanMethods.mintsListVideoSoundOff();
        blue_layer = (TextView) streak_loss_dialog.findViewById(R.id.blue_layer);
        txt_msg = (TextView) streak_loss_dialog.findViewById(R.id.txt_msg);
        txt_msg2 = (TextView) streak_loss_dialog.findViewById(R.id.txt_msg2);
        txt_last_msg = (TextView) streak_loss_dialog.findViewById(R.id.txt_last_msg);
        txt_timer_value = (TextView) streak_loss_dialog.findViewById(R.id.txt_timer_value);
        txt_you_have = (TextView) streak_loss_dialog.findViewById(R.id.txt_you_have);
        btn_post_mint_now = (TextView) streak_loss_dialog.findViewById(R.id.btn_post_mint_now);

        // Runs on every dismissal, whether it comes from the timer, the post button or the user,
        // so it is the one place that stops the timer and clears the shared popup flag.
        streak_loss_dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                if (timer != null) {
                    timer.cancel();
                }
                ComanMethods.isOpenCongrtulationPop=false;


            }
        });

        Typeface font_Light = Common_fonts.getHelveticaNeueLtstd65Medium(context);

        blue_layer.setTypeface(font_Light);
        txt_msg.setTypeface(font_Light);
        txt_msg2.setTypeface(font_Light);
        txt_last_msg.setTypeface(font_Light);
        txt_timer_value.setTypeface(font_Light);
        txt_you_have.setTypeface(font_Light);
        btn_post_mint_now.setTypeface(font_Light);

        // Converts seconds to milliseconds; for example "3723" gives 3,723,000 ms.
        long millisInFuture = Long.parseLong(streak_time) * 1000;

        if (timer != null) {
            timer.cancel();
        }


        // Ticks once a second for the whole remaining time. CountDownTimer passes the time left to
        // onTick and calls onFinish when it reaches zero.
        timer = new CountDownTimer(millisInFuture, 1000) {

            public void onTick(long millisUntilFinished) {
                // Total hours, then the remaining minutes and seconds
                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                // Minutes and seconds are remainders within the hour and within the minute. For
                // 3,723,000 ms, hours is 1, minutes is 62 − 60 = 2 and seconds is 3723 − 3720 = 3,
                // shown as " 1h  2m  3s " because %2d pads each value to two places.
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));

                txt_timer_value.setText(String.format("%2dh %2dm %2ds ", hours, minutes, seconds));

            }

            // mContext must be an Activity here or the cast throws; dismissing then fires the
            // dismiss listener above.
            public void onFinish() {
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        streak_loss_dialog.dismiss();
                    }
                });
            }
        };

        timer.start();

        // Stays 0 when streak_count is not a number, which keeps the layout's own background
        // unless color sets one.
        int streak_count_int = 0;

        try {
            streak_count_int = Integer.parseInt(streak_count);

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Picks the background from the streak length: 2 to 7 days gives streak_pop, 8 to 14 gives
        // green_pop and 15 or more gives blue_pop, while 0 or 1 keeps the layout default. For
        // example, 10 picks green_pop.
        if (streak_count_int >= 2) {
            if (streak_count_int <= 7) {
                blue_layer.setBackgroundResource(R.drawable.streak_pop);

            } else {
                if (streak_count_int <= 14) {
                    blue_layer.setBackgroundResource(R.drawable.green_pop);

                } else {
                    if (streak_count_int > 14) {
                        blue_layer.setBackgroundResource(R.drawable.blue_pop);

                    }
                }
            }
        }


        // Applied after the count-based choice, so a recognised color name (orange, green or blue,
        // in any case) replaces it; any other non-empty value keeps the count-based background.
        if (!color.isEmpty()) {
            if (color.equalsIgnoreCase("orange")) {
                blue_layer.setBackgroundResource(R.drawable.streak_pop);

            } else {
                if (color.equalsIgnoreCase("green")) {
                    blue_layer.setBackgroundResource(R.drawable.green_pop);

                } else {
                    if (color.equalsIgnoreCase("blue")) {
                        blue_layer.setBackgroundResource(R.drawable.blue_pop);

                    }
                }
            }
        }


        btn_post_mint_now
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Resets the upload draft state before Upload_Mint opens: grace value "1",
                        // the location placeholder text and empty category fields.
                        SharedPreferencesData.setGraceValue(mContext, "1");
                        SharedPreferencesData.setlocation(mContext, "Choose a Location");
                        SharedPreferencesData.setCategoryId1(mContext, "");
                        SharedPreferencesData.setCategory(mContext, "");

                        Intent intent = new Intent(mContext, Upload_Mint.class);
                        mContext.startActivity(intent);
                        // Dismissing here also runs the dismiss listener, which cancels the timer;
                        // the flag is then cleared again on the next line.
                        streak_loss_dialog.dismiss();
                        ComanMethods.isOpenCongrtulationPop=false;
                        HashMap<String, String> post_params = new HashMap<>();

                        // Sends an empty parameter map with request code 1 and the tag "Socket
                        // Refresh"; the reply goes to response(), which does nothing with it.
                        requestHandler.postRequestWithHeader("https://api.prod.example/auth/popup-push?service_type=microservice", post_params, "Socket Refresh", mContext, responseHandler, 1);

                    }
                });

    }

    @Override
    public void response(String response, String data, int REQUEST_CODE) {

    }
}
