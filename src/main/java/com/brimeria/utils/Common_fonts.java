/*
 * Loads typefaces from font files bundled in the app's assets folder, with one static method per
 * file, each taking a Context only to reach its AssetManager. Every call builds a new Typeface
 * through Typeface.createFromAsset, so nothing is cached and callers that reuse a face should keep
 * the result. A missing or unreadable asset makes createFromAsset throw, and only
 * getHelveticaNeueLTStd55Roman catches that.
 */
package com.brimeria.utils;

import android.content.Context;
import android.graphics.Typeface;

public class Common_fonts {

    /**
     * Loads the same asset file as getGothamBook, so the two return equivalent faces.
     */
    public static Typeface GetTyface_GowthamBook(Context context){
        Typeface custom_font = Typeface.createFromAsset(context.getAssets(),  "GothamBook.ttf");
        return  custom_font;
    }
    public static Typeface GetTyface_HelveticalNeue_Light(Context context)
    {
        // Asset names must match the file names in assets exactly, including spaces and case, or
        // createFromAsset throws.
        Typeface custom_font = Typeface.createFromAsset(context.getAssets(),  "HelveticaNeue Light.ttf");
        return  custom_font;

    }
    public static Typeface GetTyface_HelveticalNeue(Context context)
    {

        Typeface custom_font = Typeface.createFromAsset(context.getAssets(),  "HelveticaNeue.ttf");
        return  custom_font;
    }



    public static Typeface getHelveticaNeueLtstd65Medium(Context context){
        return Typeface.createFromAsset(context.getAssets(), "Helvetica-Neue Lt std-65 Medium.otf");
    }

    public static Typeface getHelveticaNeueLTStdRoman(Context context){
        return Typeface.createFromAsset(context.getAssets(), "HelveticaNeueLTStd-Roman.otf");
    }



    public static Typeface getHelveticaNeueRegular(Context context){
        return Typeface.createFromAsset(context.getAssets(), "HelveticaNeue-Regular_22623.ttf");
    }

    public static Typeface getGothamBook(Context context){
        return Typeface.createFromAsset(context.getAssets(), "GothamBook.ttf");
    }

    public static Typeface getHelveticaNeueLTStdMD(Context context){
        return Typeface.createFromAsset(context.getAssets(), "HelveticaNeueLTStd-Md.otf");
    }

    public static Typeface getHelveticaNeueLTStd55Roman(Context context){
        // Starts as null so that a failed load, for instance a missing asset, is only logged and
        // yields null instead of an exception, which callers then have to check for.
        Typeface typeface = null;
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), "HelveticaNeueLTStd55 Roman.ttf");
        }catch(Exception e){
            e.printStackTrace();
            return typeface;
        }
        return typeface;
    }


    public static Typeface getHelveticaNeueLTStd55RomanBold(Context context){
        return Typeface.createFromAsset(context.getAssets(), "HelveticaNeue LT 55 Roman Bold.ttf");
    }

    public static Typeface getHelveticaNeueLTStdBd(Context context) {
        // The asset loaded here is a rounded-face .otf file, not the one
        // getHelveticaNeueLTStdBold75 loads.
        return Typeface.createFromAsset(context.getAssets(), "HelveticaRoundedLTStd-Bd.otf");
    }

    public static Typeface getHelveticaNeueLTStdBold(Context context){
        return Typeface.createFromAsset(context.getAssets(), "HelveticaLTStd-Bold.otf");
    }

    public static Typeface getHelveticaNeueLTStd45(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "Helvetica-Neue-LT-Std-45-Light.ttf");
    }


    public static Typeface getApple_Chncery_Italic(Context context){
        return Typeface.createFromAsset(context.getAssets(), "Apple Chancery Italic.ttf");
    }


    public static Typeface getHelveticaNeueLTStdBold75(Context context){
        return Typeface.createFromAsset(context.getAssets(), "HelveticaNeueLTStd-Bd.otf");
    }

    public static Typeface getchocolatebarfont(Context context){
        return Typeface.createFromAsset(context.getAssets(), "Chocolate Bar Demo.otf");
    }


    /**
     * Loads a .ttf file, while getBebasNewRegular loads an .otf file of similar name, so the two
     * may give different faces.
     */
    public static Typeface getBabasNeueRegular(Context context){ return Typeface.createFromAsset(context.getAssets(), "BebasNeue Regular.ttf");}

    public static Typeface getCarteroneRegular(Context context){return Typeface.createFromAsset(context.getAssets(), "carter-one.regular.ttf"); }

    public static Typeface getHelveticaNeueLTStd85Heavy(Context context){
        return Typeface.createFromAsset(context.getAssets(), "Helvetica-Neue-LT-Std-85-Heavy.ttf");
    }

    public static Typeface getGameCuben(Context context){
        // Loads Double_Bubble_shadow.otf, a file whose name differs from the method's.
        return Typeface.createFromAsset(context.getAssets(), "Double_Bubble_shadow.otf");
    }

    public static Typeface getBebasNewRegular(Context context){return Typeface.createFromAsset(context.getAssets(), "BebasNeue Regular.otf"); }
}
