package com.brimeria.version_update;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import com.brimeria.utils.ConnectionDetector;

import org.jsoup.Jsoup;

/**
 * Checks the installed version name against the one scraped from the Play Store page. When the
 * store one is newer, it shows the update dialog on the UI thread. The context must be an
 * Activity, since the dialog is posted through runOnUiThread.
 */
public class CheckVersionCodeRunnable implements Runnable {
    Context context;
    String currentVersion;
    private volatile boolean flag = true;
    ConnectionDetector connectionDetector;

    public CheckVersionCodeRunnable(Context context) {
        /*SET CONTEXT*/
        this.context = context;
        /* INTIALIZE CONNECTION DETECTOR */
        connectionDetector = new ConnectionDetector(this.context);
    }

    public void stopRunning() {
        flag = false;
    }

    @Override
    public void run() {

        // If the package lookup fails, currentVersion stays null and the later split throws. The
        // catch around the comparison absorbs it, so no dialog appears.
        try {
            /** Storing Current App Version name in variable**/
            currentVersion = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Log.e("Do in Background ", "Do in Background");
        // Stays null when offline, so the comparison block below is skipped.
        String newVersion = null;
        try {
           /*IF INTERNET IS AVAILABEL ONLY THEN UPDATE DIALOG WILL APPEAR  */
            if (connectionDetector.isNetworkAvailable()) {
                /** Connecting to Play Store and storing the version listed there**/
                newVersion = Jsoup
                        .connect(
                                "https://play.google.com/store/apps/details?id="
                                        + context.getPackageName() + "&hl=it")
                        .timeout(3000)
                        .userAgent(
                                "Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com").get()
                        .select("div[itemprop=softwareVersion]").first()
                        .ownText();

            } else {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any scrape failure ends here, including a page without the selected element. The
            // empty string skips the comparison just as null does.
            newVersion = "";
        }
        try {

           /*IF VERSION NAME IS NOT NULL AND IS NOT EMPTY*/
            if (newVersion != null && !newVersion.isEmpty()) {

                // Copied to a final local so the anonymous Runnable can capture it.
                final String finalvserion = newVersion;
            /*  CHECKING WHICH VERSION NAME IS LATEST AND RETURNS TRUE AND FALSE  */
                if (needToUpdate(newVersion, currentVersion)) {
                    /*IF THE PLAY STORE VERSION IS NEWER IT RETURNS TRUE*/


                   /* CALLING FUNCTION TO SHOW THE DIALOG ON THE TOP */
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Connectivity is checked again because it may have dropped before the
                            // UI thread runs this.
                            if (connectionDetector.isNetworkAvailable()) {
                                CallingPopup(finalvserion);
                            } else {
                                Toast.makeText(context, "Please Check Your network connection", Toast.LENGTH_SHORT).show();

                            }
                        }
                    });
                } else {
                    Log.e("Do in else  ", "Do in else ");
                }


            }
            stopRunning();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the first dot-separated part that differs is greater in the new version
     * than in the old one. Only parts present in both are compared: new
     * "1.10" against old "1.9" gives true, and new "2.0.1" against old "2.0" gives false. A
     * non-numeric part throws NumberFormatException.
     */
    public boolean needToUpdate(String newvserion, String oldversion) {

        Log.e("inside for Method ", "Inside for Method " + oldversion);
        /* CONVERTING STRING TO ARRAY BASED ON (.) */
        String[] Arry1 = newvserion.split("\\.");
        Log.e("Arry 1 Length ", String.valueOf(Arry1.length));
        String[] Arry2 = oldversion.split("\\.");
        Log.e("Arry 2 Length ", String.valueOf(Arry2.length));
        int arrylenght = 0;
        /* GETTING SMALLEST LENGTH  */
        if (Arry1.length > Arry2.length) {
            arrylenght = Arry2.length;
        } else {
            arrylenght = Arry1.length;
        }
        int checkv = 0;
        /* LOOPING UNTIL THE FIRST NUMBER THAT DIFFERS IS FOUND */
        for (int i = 0; i < arrylenght; i++) {

         /*CHECKING WITHIN DOT(.) */
            if (Integer.parseInt(Arry1[i]) > Integer.parseInt(Arry2[i])) {

                checkv = checkv + 1;
                break;
            } else if (Integer.parseInt(Arry1[i]) < Integer.parseInt(Arry2[i])) {
                break;
            }
        }
        /* COMPARING THE FIRST ARRAY [0] POSITION BEFORE  (.)*/
        if (Integer.parseInt(Arry1[0]) < Integer.parseInt(Arry2[0])) {
            /*RETURN FALSE IF THE NEW MAJOR VERSION IS LOWER THAN THE INSTALLED ONE  */
            return false;
        }

        /*UPDATE IF THE FIRST DIFFERING PART OF THE NEW VERSION IS GREATER */
        if (checkv >= 1) {
            return true;
        }
        return false;
    }

    //Trigger Showing UpDate POpup
    public void CallingPopup(String ver_code) {
        Showing_update_popup update_popup = new Showing_update_popup(context,
                ver_code);

        if (update_popup.isShowing()) {
            update_popup.dismiss();
        }
        update_popup.show();
    }
}
