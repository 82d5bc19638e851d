/*
 * Scrapes the app's Play Store page on an AsyncTask background thread, compares the version found
 * there with the installed versionName, and posts a sticky UpdatePopupEvent over EventBus when the
 * store's version is newer. doInBackground reads the installed version, downloads and searches the
 * page, then calls needToUpdate. A sticky post keeps the event, so a subscriber that registers
 * afterwards still receives it. The scraped string is also the task result, and it stays "" when
 * the connection check fails or no version text is found.
 */
package com.brimeria.version_update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;

import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.ConnectionDetector;
import com.brimeria.utils.UpdatePopupEvent;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GetVersionCode extends AsyncTask<Void, String, String> {
    private ConnectionDetector connectionDetector;
    private String currentVersion;
    private Context context;
    /**
     * Holds the scraped store version; because it starts as "", doInBackground returns "" rather
     * than null when nothing is fetched.
     */
    String newVersion = "";

    public GetVersionCode(Context context) {
        this.context = context;
        connectionDetector = new ConnectionDetector(this.context);
    }

    @Override
    protected String doInBackground(Void... voids) {
        // Everything, including reading the installed version, is skipped unless
        // ComanMethods.isInternetAvailable returns true; the task then just returns "".
        if (ComanMethods.isInternetAvailable(context)) {
            try {
                currentVersion = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            try {
                Document document = Jsoup
                        .connect("https://play.google.com/store/apps/details?id="
                                + context.getPackageName() + "&hl=en")
                        .timeout(30000)
                        .userAgent(
                                "Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com").get();
                if (document != null) {
                    // Collects every element whose own text contains "Current Version" and takes
                    // the text of each of its siblings; each assignment overwrites the one before,
                    // so the last sibling of the last match wins.
                    Elements element = document.getElementsContainingOwnText("Current Version");
                    for (Element ele : element) {
                        if (ele.siblingElements() != null) {
                            Elements sibElemets = ele.siblingElements();
                            for (Element sibElemet : sibElemets) {
                                newVersion = sibElemet.text();
                            }
                        }
                    }
                }
                Log.d("VERSION", "playstore " + newVersion);
                Log.d("VERSION", "install " + currentVersion);
                boolean localAndPlayStoreVersion = needToUpdate(newVersion, currentVersion);
                Log.d("VERSION", "localAndPlayStoreVersion " + localAndPlayStoreVersion);

                if (localAndPlayStoreVersion) {
                    EventBus.getDefault().postSticky(new UpdatePopupEvent(newVersion));
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Returns the scraped text even when no update is needed; onPostExecute only passes it to
        // the base implementation.
        return newVersion;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
    }

    /**
     * Compares the dot-separated numbers pairwise up to the shorter length and returns true only
     * when the first part that differs is larger in newvserion: "1.3.0" against "1.2.9" stops at 3
     * > 2 and gives true.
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
        int checkv = 0, v1 = 0, v2 = 0;
        /* LOOPING UNTIL THE FIRST DIFFERING NUMBER IS FOUND */
        for (int i = 0; i < arrylenght; i++) {

         /*CHECKING WITHIN DOT(.), EMPTY PARTS KEEP THE PREVIOUS VALUE */
            if (!Arry1[i].equalsIgnoreCase("")) {
                v1 = Integer.parseInt(Arry1[i]);
            }
            if (!Arry2[i].equalsIgnoreCase("")) {
                v2 = Integer.parseInt(Arry2[i]);
            }

            if (v1 > v2) {
                checkv = checkv + 1;
                break;
            }
            if (v1 < v2) {
                break;
            }
        }


        /* COMPARING THE FIRST ARRAY [0] POSITION BEFORE  (.), SKIPPED WHEN A PART IS EMPTY */
        if (!Arry1[0].equalsIgnoreCase("") && !Arry2[0].equalsIgnoreCase("")
                && Integer.parseInt(Arry1[0]) < Integer.parseInt(Arry2[0])) {
            /*RETURN FALSE IF THE NEW MAJOR VERSION IS LOWER THAN THE INSTALLED ONE  */
            return false;
        }

        /*UPDATE IF THE FIRST DIFFERING PART OF THE NEW VERSION IS GREATER */
        if (checkv >= 1) {
            return true;
        }
        return false;
    }
}
