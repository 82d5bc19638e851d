/*
 * Builds the fourth onboarding page: an image, a styled headline and description, and Login and
 * Get Started actions. The flagging sentence inside the description is found by exact text match
 * and given size, colour and bold spans before fonts are applied. Login starts
 * Global_Discover_Login at most once each time the page is resumed, guarded by is_clicklogin. Get
 * Started starts Global_Signup_Web on every tap. Unlike the first three pages, this page writes no
 * shared preference.
 */
package com.brimeria.onborading.new_onboarding.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.brimeria.R;
import com.brimeria.onborading.Global_Discover_Login;
import com.brimeria.onborading.Global_Signup_Web;
import com.brimeria.utils.Common_fonts;

public class OnBordingSlidingFourth extends Fragment implements View.OnClickListener {

    ViewPager mPager;
    public OnBordingSlidingFourth(){
    }

    public static OnBordingSlidingFourth newInstance(ViewPager mPager) {
        OnBordingSlidingFourth fragment = new OnBordingSlidingFourth();
        fragment.mPager=mPager;
        return fragment;
    }

    // Prevents the login screen from being opened twice before the fragment resumes
    private boolean is_clicklogin = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.onboarding_sliding4, container, false);
        ImageView imageView=view.findViewById(R.id.imageView);

        Glide.with(getActivity()).load(R.drawable.sliding4).placeholder(R.drawable.sliding4).into(imageView);
        TextView textLogin=view.findViewById(R.id.textLogin);
        TextView textGetStart=view.findViewById(R.id.textGetStart);
        TextView textPostive=view.findViewById(R.id.textPostive);
        TextView textDesc=view.findViewById(R.id.textDesc);

        // Emphasise the flagging rule inside the description text
        String textToSpan = textDesc.getText().toString();
        String textToSpan2 = "If any post is flagged 3 times, it will be removed";
        // The layout text must contain this sentence exactly, because indexOf returns -1 when it
        // is absent and setSpan rejects a negative start. The sentence is 50 characters long, so a
        // match at index 20 gives end 70 and styles characters 20 to 69.
        int start = textToSpan.indexOf(textToSpan2);
        int end = start + textToSpan2.length();
        SpannableString spannableString = new SpannableString(textToSpan);
        StyleSpan fontBold = new StyleSpan(Typeface.BOLD);
        // 0.8f shrinks the phrase relative to its surroundings: text at 16sp would render at
        // 12.8sp.
        RelativeSizeSpan fontSize = new RelativeSizeSpan(0.8f);
        ForegroundColorSpan fontForeGround = new ForegroundColorSpan(Color.BLACK);
        spannableString.setSpan(fontSize, start, end, 0);
        spannableString.setSpan(fontForeGround, start, end, 0);
        spannableString.setSpan(fontBold, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textDesc.setText(spannableString);

        // Typeface.NORMAL asks for no synthetic bold or italic on top of the given font. The spans
        // set above stay in the text and still apply over it.
        textPostive.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()), Typeface.NORMAL);
        textDesc.setTypeface(Common_fonts.getHelveticaNeueLTStdRoman(getActivity()), Typeface.NORMAL);
        textGetStart.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        textLogin.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        // The size is in scale-independent pixels, so it follows the user's font-size setting, and
        // it replaces any size set in the layout.
        textGetStart.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);

        textLogin.setOnClickListener(this);
        textGetStart.setOnClickListener(this);
        return view;
    }



    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.textLogin){
                if (!is_clicklogin){
                    Intent intent =new Intent(getActivity(), Global_Discover_Login.class);
                    startActivity(intent);
                    is_clicklogin = true;
                }
        } else if (id == R.id.textGetStart){
                startActivity(new Intent(getActivity(), Global_Signup_Web.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables Login when this page returns to the foreground, for example after the login
        // screen is closed.
        is_clicklogin = false;
    }
}
