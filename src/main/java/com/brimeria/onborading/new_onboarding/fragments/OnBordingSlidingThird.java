/*
 * Shows the third onboarding page, built like the second: an image loaded through Glide, a
 * headline, and a description whose phrase "mind fitness and success" is made larger, black and
 * bold. Fonts are applied to the headline and description before the spans are built, and to the
 * login button and its caption after. Tapping the login button writes "0" to sliding_status in the
 * default shared preferences, then starts Global_Discover_Login. is_clicklogin blocks further taps
 * until onResume clears it.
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

public class OnBordingSlidingThird extends Fragment implements View.OnClickListener {

    private TextView login_btn,text_already;
    private SharedPreferences sharedPreferences;
    // Prevents the login screen from being opened twice before the fragment resumes
    private boolean is_clicklogin = false;

    public static OnBordingSlidingThird newInstance() {
        OnBordingSlidingThird fragment = new OnBordingSlidingThird();
        return fragment;
    }

    public OnBordingSlidingThird() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.onboarding_sliding3, container, false);

        ImageView imageView=view.findViewById(R.id.imageView);

        // with(getActivity()) ties this load to the hosting activity's lifecycle. The placeholder
        // is the same drawable, so the slot is filled immediately.
        Glide.with(getActivity()).load(R.drawable.sliding3).placeholder(R.drawable.sliding3).into(imageView);

        TextView textShowroom=view.findViewById(R.id.textShowroom);
        TextView textDesc=view.findViewById(R.id.textDesc);

        textShowroom.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()), Typeface.NORMAL);
        textDesc.setTypeface(Common_fonts.getHelveticaNeueLTStdRoman(getActivity()), Typeface.NORMAL);

        // Emphasise the key phrase inside the description text
        String textToSpan = textDesc.getText().toString();
        String textToSpan2 = "mind fitness and success";
        // The description must contain the phrase word for word, because a miss gives -1 and
        // setSpan throws on a negative start. The phrase is 24 characters long, so a match at
        // index 40 gives end 64 and styles characters 40 to 63.
        int start = textToSpan.indexOf(textToSpan2);
        int end = start + textToSpan2.length();
        SpannableString spannableString = new SpannableString(textToSpan);
        StyleSpan fontBold = new StyleSpan(Typeface.BOLD);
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

        // Stored in a field because onClick writes through it, so clicks rely on onCreateView
        // having run first.
        sharedPreferences= PreferenceManager.getDefaultSharedPreferences(getActivity());
        login_btn.setOnClickListener(this);
        return view;
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.login_btn){
                if (!is_clicklogin){
                    // commit blocks until the value is written, so it is in place before the login
                    // activity is launched.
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
        // Lets the login button fire again after the user comes back to this page.
        is_clicklogin = false;
    }
}
