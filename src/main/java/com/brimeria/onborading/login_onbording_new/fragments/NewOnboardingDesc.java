/*
 * Shows the static onboarding page at pager position 3 by inflating newonboard_four; it keeps no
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

public class NewOnboardingDesc extends Fragment {
    public static NewOnboardingDesc newInstance(){return new NewOnboardingDesc();}
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // attachToRoot is false because the pager's FragmentManager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.newonboard_four, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
