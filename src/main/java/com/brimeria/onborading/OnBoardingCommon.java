/*
 * Inflates a layout resource with the activity's own inflater and returns its root view without
 * attaching it to any parent.
 */
package com.brimeria.onborading;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

public class OnBoardingCommon {


    public static View createView(Activity activity, int layout_value) {

        LayoutInflater mInflater = activity.getLayoutInflater();
        @SuppressLint("InflateParams")
        View mView = mInflater.inflate(layout_value, null, true);
        return mView;
    }


}
