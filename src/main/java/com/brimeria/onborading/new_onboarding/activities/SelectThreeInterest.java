package com.brimeria.onborading.new_onboarding.activities;

import android.app.Activity;
import android.os.Bundle;

import com.brimeria.onborading.new_onboarding.fragments.Select3InterestCochingTip;
import com.brimeria.utils.ComanMethods;

/**
 * Hosts the three-interests picker (a platform Fragment), which reads this screen's "from" extra
 * (login or facebook_register).
 */
public class SelectThreeInterest extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComanMethods.statusBarUpdate(getWindow(), this);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new Select3InterestCochingTip()).commit();
        }
    }
}
