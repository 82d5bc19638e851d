/*
 * Shows the second onboarding page: an image loaded through Glide, a headline, and a description
 * in which the phrase "Moments in Time" is made larger, black and bold. The login button stores
 * "0" under the sliding_status key in the default shared preferences and then starts
 * Global_Discover_Login, the same steps as the first page. is_clicklogin is raised after the
 * launch and lowered in onResume, so one tap gets through each time the page is resumed. The
 * shared preferences field is filled in onCreateView and read in onClick.
 */
package com.brimeria.onborading.new_onboarding.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.brimeria.R;
import com.brimeria.onborading.Global_Discover_Login;
import com.brimeria.utils.Common_fonts;

public class OnBordingSlidingSecond extends Fragment implements View.OnClickListener {

    private TextView login_btn,text_already;
    private SharedPreferences sharedPreferences;
    // Prevents the login screen from being opened twice before the fragment resumes
    private boolean is_clicklogin = false;

    public static OnBordingSlidingSecond newInstance() {
        OnBordingSlidingSecond fragment = new OnBordingSlidingSecond();
        return fragment;
    }

    public OnBordingSlidingSecond() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.onboarding_sliding2, container, false);
        ImageView imageView=view.findViewById(R.id.imageView);

        // Using the same drawable as its own placeholder shows the image at once while Glide
        // finishes the request.
        Glide.with(getActivity()).load(R.drawable.sliding2).placeholder(R.drawable.sliding2).into(imageView);
        TextView textMint=view.findViewById(R.id.textMint);
        textMint.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()), Typeface.NORMAL);
        TextView textDesc=view.findViewById(R.id.textDesc);
        textDesc.setTypeface(Common_fonts.getHelveticaNeueLTStdRoman(getActivity()), Typeface.NORMAL);

        // Emphasise the key phrase inside the description text
        String textToSpan = textDesc.getText().toString();
        String textToSpan2 = "Moments in Time";
        // Needs the exact phrase in the layout text, because indexOf returns -1 when it is absent
        // and setSpan refuses a negative start. The phrase has 15 characters, so a match at index
        // 12 gives end 27 and styles characters 12 to 26.
        int start = textToSpan.indexOf(textToSpan2);
        int end = start + textToSpan2.length();
        SpannableString spannableString = new SpannableString(textToSpan);
        StyleSpan fontBold = new StyleSpan(Typeface.BOLD);
        // 1.1f scales the phrase to 110% of the surrounding size, so 16sp text becomes 17.6sp.
        RelativeSizeSpan fontSize = new RelativeSizeSpan(1.1f);
        ForegroundColorSpan fontForeGround = new ForegroundColorSpan(Color.BLACK);
        spannableString.setSpan(fontSize, start, end, 0);
        spannableString.setSpan(fontForeGround, start, end, 0);
        spannableString.setSpan(fontBold, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textDesc.setText(spannableString);

        login_btn=view.findViewById(R.id.login_btn);
        text_already=view.findViewById(R.id.text_already);

        login_btn.setTypeface(Common_fonts.getHelveticaNeueLTStdMD(getActivity()));
        text_already.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));

        sharedPreferences= PreferenceManager.getDefaultSharedPreferences(getActivity());
        login_btn.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.login_btn){
                if (!is_clicklogin){
                    // commit is synchronous, so the value is stored before the activity below
                    // starts.
                    sharedPreferences.edit().putString("sliding_status","0").commit();
                    Intent intent =new Intent(getActivity(), Global_Discover_Login.class);
                    startActivity(intent);
                    is_clicklogin = true;
                }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared so that Login works again once this page is back in the foreground.
        is_clicklogin = false;
    }
}
