/*
 * Maps each pager position to a new onboarding fragment, and getItemCount fixes the page count at
 * 7. Positions 0 to 6 give Start, Minttype, Image, Desc, Show, Post and Profile, in that order.
 * FragmentStateAdapter calls createFragment only when a page needs a fragment it does not already
 * hold, so this order is the order in which users swipe through.
 */
package com.brimeria.onborading.login_onbording_new;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.brimeria.onborading.login_onbording_new.fragments.NewOnboardingDesc;
import com.brimeria.onborading.login_onbording_new.fragments.NewOnboardingImage;
import com.brimeria.onborading.login_onbording_new.fragments.NewOnboardingMinttype;
import com.brimeria.onborading.login_onbording_new.fragments.NewOnboardingPost;
import com.brimeria.onborading.login_onbording_new.fragments.NewOnboardingProfile;
import com.brimeria.onborading.login_onbording_new.fragments.NewOnboardingShow;
import com.brimeria.onborading.login_onbording_new.fragments.NewOnboardingStart;

public class NewOnBordingMainAdapter extends FragmentStateAdapter {

    Context context;

    public NewOnBordingMainAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, Context context) {
        super(fragmentManager, lifecycle);
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Every index allowed by getItemCount has a case, so the pager never asks for a position
        // outside 0 to 6.
        switch (position) {
            case 0:
                return NewOnboardingStart.newInstance();
            case 1:
                return NewOnboardingMinttype.newInstance();
            case 2:
                return NewOnboardingImage.newInstance();
            case 3:
                return NewOnboardingDesc.newInstance();
            case 4:
                return NewOnboardingShow.newInstance();
            case 5:
                return NewOnboardingPost.newInstance();
            case 6:
                return NewOnboardingProfile.newInstance();
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Changing this count also needs a matching case in createFragment and a matching
        // setPageSize in NewOnBordingMain.
        return 7;
    }
}
