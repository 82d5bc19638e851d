package com.brimeria.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brimeria.R;

/**
 * The fonts and colours of the mint, follower and showroom rows: counts the user took part in
 * are highlighted in orange, the others grey.
 */
public class CommonStyle {

    public static void HighLightColor(Context context, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, R.color.orange));
    }

    public static void NonHighLightColorDoublecolumn(Context context, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, R.color.gray_color));
    }

    public static void NonHighlightcolor(Context context, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, R.color.dark_gray));
    }

    /** The first text gets the medium font, the others the regular one. */
    private static void style(Context context, View... views) {
        for (int i = 0; i < views.length; i++) {
            if (views[i] instanceof TextView) {
                ((TextView) views[i]).setTypeface(i == 0 ? Common_fonts.getHelveticaNeueLTStdMD(context)
                        : Common_fonts.getHelveticaNeueLTStd55Roman(context));
            }
        }
    }

    public static void StyleforFollowers(Context context, View... views) {
        style(context, views);
    }

    public static void StyleforShowrooms(Context context, View... views) {
        style(context, views);
    }

    public static void getDoubleMintStyle(Context context, View... views) {
        style(context, views);
    }

    public static void getSinglemintStyle(Context context, View... views) {
        style(context, views);
    }

    /** Category, location, divider, user name, time, follow button and streak texts of a mint header. */
    public static void mintDetailHeaderStyle(Context context, View... views) {
        style(context, views);
    }
}
