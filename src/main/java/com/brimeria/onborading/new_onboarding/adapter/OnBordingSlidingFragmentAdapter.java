/*
 * Supplies the five welcome slides to a ViewPager by position; FragmentPagerAdapter creates each
 * page when the pager first asks for it. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the
 * visible slide reach RESUMED, while the others stop at STARTED.
 */
package com.brimeria.onborading.new_onboarding.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brimeria.onborading.new_onboarding.fragments.OnBoardingSlidingFifth;
import com.brimeria.onborading.new_onboarding.fragments.OnBordingSlidingFirst;
import com.brimeria.onborading.new_onboarding.fragments.OnBordingSlidingFourth;
import com.brimeria.onborading.new_onboarding.fragments.OnBordingSlidingSecond;
import com.brimeria.onborading.new_onboarding.fragments.OnBordingSlidingThird;

/**
 * The welcome slides, in order. The fourth and fifth get the pager, so their buttons can move it.
 */
public class OnBordingSlidingFragmentAdapter extends FragmentPagerAdapter {
    private final ViewPager mPager;

    public OnBordingSlidingFragmentAdapter(FragmentManager fm, ViewPager mPager) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mPager = mPager;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return OnBordingSlidingFirst.newInstance();
            case 1:
                return OnBordingSlidingSecond.newInstance();
            case 2:
                return OnBordingSlidingThird.newInstance();
            case 3:
                // Only slides four and five receive the pager. Any position from 4 up falls into
                // default and gets the fifth slide.
                return OnBordingSlidingFourth.newInstance(mPager);
            default:
                return OnBoardingSlidingFifth.newInstance(mPager);
        }
    }

    @Override
    public int getCount() {
        // This count must match the cases in getItem. Raising it without a new case would repeat
        // the fifth slide.
        return 5;
    }
}
