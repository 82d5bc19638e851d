/*
 * Builds the last onboarding page: it inflates its layout, sets fonts on eight text views and
 * routes clicks on two of them, Back and Login, to one handler. Back moves the hosting ViewPager
 * to page index 3, and Login starts the Global_Discover_Login activity. mPager is filled by the
 * factory or in onCreateView, and onClick reads it later. The is_clicklogin flag is raised when
 * Login fires and lowered in onResume, so Login starts at most one activity each time the page is
 * resumed.
 */
package com.brimeria.onborading.new_onboarding.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brimeria.R;
import com.brimeria.onborading.Global_Discover_Login;
import com.brimeria.utils.Common_fonts;

public class OnBoardingSlidingFifth extends Fragment implements View.OnClickListener {

    ViewPager mPager;
    TextView txtone, txttwo, txtthree, txtfour, txtfive, txtsix, back, login;
    // Prevents the login screen from being opened twice before the fragment resumes
    private boolean is_clicklogin = false;

    public OnBoardingSlidingFifth() {

    }

    /**
     * mPager is assigned by this factory, or from the containing pager in onCreateView when the
     * fragment is restored. The no-argument constructor leaves it null, and
     * Back calls setCurrentItem on it.
     */
    public static OnBoardingSlidingFifth newInstance(ViewPager mPager) {
        OnBoardingSlidingFifth fragment = new OnBoardingSlidingFifth();
        fragment.mPager = mPager;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.onboarding_sliding5, container, false);
        // Runs only when the factory gave no pager. The container is the parent the fragment's
        // view will join, and when that parent is a ViewPager it becomes the target for Back.
        if (mPager == null && container instanceof ViewPager) {
            mPager = (ViewPager) container;
        }

        txtone = view.findViewById(R.id.txtone);
        txttwo = view.findViewById(R.id.txttwo);
        txtthree = view.findViewById(R.id.txtthree);
        txtfour = view.findViewById(R.id.txtfour);
        txtfive = view.findViewById(R.id.txtfive);
        txtsix = view.findViewById(R.id.txtsix);
        back = view.findViewById(R.id.textback);
        login = view.findViewById(R.id.textLogin);

        txtone.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        txttwo.setTypeface(Common_fonts.getHelveticaNeueLTStdBold(getActivity()));
        txtthree.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        txtfour.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        txtfive.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        txtsix.setTypeface(Common_fonts.getHelveticaNeueLTStdBold(getActivity()));
        back.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        login.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));

        back.setOnClickListener(this);
        login.setOnClickListener(this);
        return view;
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.textback) {
            // setCurrentItem takes a zero-based index, so 3 selects the fourth page of the pager.
            mPager.setCurrentItem(3);
        } else if (id == R.id.textLogin) {
            if (!is_clicklogin) {
                Intent intent = new Intent(getActivity(), Global_Discover_Login.class);
                startActivity(intent);
                is_clicklogin = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared here because coming back from the login screen resumes this fragment. Without
        // this reset, Login would stay disabled for the rest of the fragment's life.
        is_clicklogin = false;
    }
}
