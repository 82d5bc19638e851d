/*
 * Drives two profile widgets. setProfilezonecolor maps a count into one of five seven-step zones
 * and sets the ring's maximum and colour for that zone. It then posts an animated fill to the UI
 * thread, and the percent and activity fields carry its result to that Runnable. MintStreakCount
 * splits a streak label into digits and other characters. It shows the streak layout only when the
 * digits parse to at least 1 and the show flag is yes.
 */
package com.brimeria.profile;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import com.brimeria.R;
import com.brimeria.utils.SharedPreferencesData;

public class StrckDisplay {

    /**
     * Kept as a field so the posted Runnable can read it when it runs.
     */
    int percent =0;

final int[] orange_array ={Color.parseColor("#f8c100"),Color.parseColor("#fb6e00"),Color.parseColor("#d23400")};
    final int[] green_array ={Color.parseColor("#63ed0c"),Color.parseColor("#319811"),Color.parseColor("#146515")};
    final int[] blue_array ={Color.parseColor("#00affe"),Color.parseColor("#004abf"),Color.parseColor("#00168e")};

Activity activity;



public void setProfilezonecolor(Context mactivity, final CircleProgressView progressBar2, int i, String user_id) {
    // mactivity must be an Activity, or this cast throws ClassCastException.
    activity = (Activity) mactivity;
    progressBar2.setValue(0);
    progressBar2.setBarColor(Color.parseColor("#D8D8D8"), Color.parseColor("#D8D8D8"));

    // For the signed-in user with a guest membership type, the count is forced to 0.
    if (SharedPreferencesData.getUserId(mactivity).equalsIgnoreCase(user_id)) {
        String type = SharedPreferencesData.getUserMembType(mactivity);
        if (type.equalsIgnoreCase("guest")) {
            i = 0;
        }
    }

if(i==0){
    progressBar2.setMaxValue(1);
    percent = 0;
    progressBar2.setValue(1);

}else if(i>=1 && i<=7){
    progressBar2.setMaxValue(7);

    percent = i;
    progressBar2.setBarColor(mactivity.getResources().getColor(R.color.color_upliftzone1));

} else if (i>=8&&i<=14){
    progressBar2.setMaxValue(14);
    // Zone n uses maximum 7n and value (i - 7(n-1))*n, so the fill is the number of steps into the
    // zone over 7; for i=10 that is 6 of 14, or 3/7.
    percent = (i-7)*2;
    progressBar2.setBarColor(mactivity.getResources().getColor(R.color.color_upliftzone2));



}else if(i>=15&&i<=21){
    progressBar2.setMaxValue(21);

    percent = (i-14)*3;
    progressBar2.setBarColor(mactivity.getResources().getColor(R.color.color_upliftzone3));



}else if(i>=22&&i<=28){
    progressBar2.setMaxValue(28);
    percent = (i-21)*4;
    progressBar2.setBarColor(mactivity.getResources().getColor(R.color.color_upliftzone4));


}

else if(i>=29&&i<=35){
    progressBar2.setMaxValue(35);

    percent = (i-28)*5;
    progressBar2.setBarColor(mactivity.getResources().getColor(R.color.color_upliftzone5));

}

else if(i>=35){
    // 35 is already matched by the branch above, so this branch takes 36 and up and shows a full
    // ring of maximum 1.
    progressBar2.setMaxValue(1);

    percent = 1;
    progressBar2.setBarColor(mactivity.getResources().getColor(R.color.color_upliftzone5));
}

    activity.runOnUiThread(new Runnable() {
        @Override
        public void run()
        {
            progressBar2.setValueAnimated(percent, 3500);


        }
    });


}


    // Splits the streak value into its digits and its text and shows them if the streak is enabled.
    public void MintStreakCount(Context mContext, String mintStreakc, TextView streakIndicator, ImageView streakIndicatorImg, final TextView txt_beforeStreak_count, final TextView txt_streak_name,
                                String mintStreakType, String is_show_mint_streak, final RelativeLayout LayoutStreakIndicator){


        int sktreakCount = 0;

        if(mintStreakType == null || mintStreakType.isEmpty() || mintStreakType.equalsIgnoreCase("")){

            LayoutStreakIndicator.setVisibility(View.GONE);

        }else{

            String gettextvalue = "";
            String getnumbervalue = "";

            // Digits anywhere in the label are joined in order, and so are the other characters:
            // "Day12" gives text "Day" and number "12", and "a1b2" gives "ab" and "12".
            for(int i=0; i<mintStreakType.length(); i++){
                char c = mintStreakType.charAt(i);

                if(Character.isDigit(c)){
                    getnumbervalue =getnumbervalue+c;
                }else{
                    gettextvalue =gettextvalue+c;
                }
            }

            // A label with no digits, or a number past int range, throws here; the count then
            // stays 0 and the layout is hidden.
            try {

                sktreakCount =Integer.parseInt(getnumbervalue);

            }catch (Exception e){
                e.printStackTrace();
            }

            if (sktreakCount >= 1) {
                if(is_show_mint_streak.equalsIgnoreCase("yes")){

                    LayoutStreakIndicator.setVisibility(View.VISIBLE);
                    txt_beforeStreak_count.setText(gettextvalue);
                    streakIndicator.setText(getnumbervalue);


                }else{

                    LayoutStreakIndicator.setVisibility(View.GONE);
                }


            } else {
                LayoutStreakIndicator.setVisibility(View.GONE);

            }


        }
    }
}
