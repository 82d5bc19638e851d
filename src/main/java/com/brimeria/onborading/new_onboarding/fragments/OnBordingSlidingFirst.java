/*
 * Shows the first onboarding page, with an image loaded through Glide and a login button. Tapping
 * the button stores "0" under the sliding_status key in the default shared preferences and then
 * starts the Global_Discover_Login activity. is_clicklogin is set after the launch and cleared in
 * onResume, which keeps repeat taps from starting a second copy.
 */
package com.brimeria.onborading.new_onboarding.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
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

public class OnBordingSlidingFirst extends Fragment implements View.OnClickListener {

    private ImageView imageSlide1;
    private TextView login_btn,text_already;
    private SharedPreferences sharedPreferences;
    // Prevents the login screen from being opened twice before the fragment resumes
    private boolean is_clicklogin = false;

    public static OnBordingSlidingFirst newInstance() {
        OnBordingSlidingFirst fragment = new OnBordingSlidingFirst();
        return fragment;
    }

    public OnBordingSlidingFirst() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.onboarding_sliding1, container, false);

        imageSlide1=view.findViewById(R.id.imageSlide1);
        login_btn=view.findViewById(R.id.login_btn);
        text_already=view.findViewById(R.id.text_already);

        login_btn.setTypeface(Common_fonts.getHelveticaNeueLTStdMD(getActivity()));
        text_already.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));

        // Fetched each time the view is created and kept in a field so that onClick can write
        // through it. Clicks therefore rely on onCreateView having run first.
        sharedPreferences= PreferenceManager.getDefaultSharedPreferences(getActivity());
        login_btn.setOnClickListener(this);
        // The same drawable serves as both placeholder and source, so the slot is not empty while
        // Glide decodes. centerCrop scales the image to fill the ImageView and crops whatever
        // overflows.
        Glide.with(getActivity()).load(R.drawable.sliding1).centerCrop().placeholder(R.drawable.sliding1).into(imageSlide1);
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.login_btn){
                if (!is_clicklogin){
                    // commit writes synchronously, so the value is stored before the login
                    // activity is started on the next lines.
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
        is_clicklogin = false;
    }
}
