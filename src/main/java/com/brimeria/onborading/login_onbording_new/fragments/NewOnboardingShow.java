/*
 * Shows the static onboarding page at pager position 4 by inflating newonboard_five; it keeps no
 * state and sets no listeners.
 */
package com.brimeria.onborading.login_onbording_new.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brimeria.R;

public class NewOnboardingShow extends Fragment {
    public static NewOnboardingShow newInstance(){return new NewOnboardingShow();}
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // attachToRoot is false because the FragmentManager attaches the returned view; attaching
        // it here as well would add it twice.
        return inflater.inflate(R.layout.newonboard_five, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
