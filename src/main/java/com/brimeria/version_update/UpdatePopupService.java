/*
 * Decides on a worker thread whether to announce an app update, and requires two sources to agree:
 * the version scraped from the app's Play Store page and the "droid" version returned by a
 * settings endpoint. onHandleIntent reads the endpoint from the intent and the installed
 * versionName, checks that mobile data or Wi-Fi is connected, then calls getPlayStorverson. That
 * method scrapes the page, compares the versions and queues a Volley request through
 * MintShowApplication. A sticky UpdatePopupEvent carrying the Play Store version is posted only
 * when the response succeeds and both versions are newer than the installed one.
 */
package com.brimeria.version_update;

import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brimeria.MintShowApplication;
import com.brimeria.utils.UpdatePopupEvent;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class UpdatePopupService extends IntentService {
    /**
     * Replaced in onHandleIntent by the intent's "url" extra before any request is built from it.
     */
    String URL = "http://203.0.113.10:2001/settings/build_details";
    String playStoreVersion = "";
    private String installedAppVersoion = "";

    public UpdatePopupService() {
        super("UpdatePopupService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // The caller must put the endpoint under the "url" extra; getStringExtra gives null
            // when that extra is absent.
            URL = intent.getStringExtra("url");
            try {
                installedAppVersoion = getPackageManager()
                        .getPackageInfo(getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }


            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);


            // getNetworkInfo returns null for a network type the device lacks, so that type is
            // treated as not connected.
            if ((connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
                    && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) ||
                    (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null
                    && connectivityManager
                            .getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)) {
                // Runs only when the connection check passes; with no connection the intent is
                // handled without any fetch or event.
                getPlayStorverson();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same pairwise comparison as GetVersionCode but does not handle empty parts.
     * Integer.parseInt throws NumberFormatException on "" or on non-digits, as with "1.2-beta".
     * "2.0" against "1.9" gives true at the first part.
     */
    private boolean needToUpdate(String newvserion, String oldversion) {

        Log.e("inside for Method ", "Inside for Method " + oldversion);
        /* CONVERTING STRING TO ARRAY BASED ON (.) */
        String[] Arry1 = newvserion.split("\\.");
        String[] Arry2 = oldversion.split("\\.");
        int arrylenght = 0;
        /* GETTING SMALLEST LENGTH  */
        if (Arry1.length > Arry2.length)
            arrylenght = Arry2.length;
        else {
            arrylenght = Arry1.length;
        }
        int checkv = 0;
        /* LOOPING UNTIL THE FIRST DIFFERING NUMBER IS FOUND */
        for (int i = 0; i < arrylenght; i++) {

         /*CHECKING WITHIN DOT(.) */
            if (Integer.parseInt(Arry1[i]) > Integer.parseInt(Arry2[i])) {
                checkv = checkv + 1;
                break;
            }
            if (Integer.parseInt(Arry1[i]) < Integer.parseInt(Arry2[i])) {
                break;
            }
        }
        /* COMPARING THE FIRST ARRAY [0] POSITION BEFORE  (.)*/
        if (Integer.parseInt(Arry1[0]) < Integer.parseInt(Arry2[0])) {
            /*RETURN FALSE IF THE NEW MAJOR VERSION IS LOWER THAN THE INSTALLED ONE  */
            return false;
        }
        /*UPDATE IF THE FIRST DIFFERING PART OF THE NEW VERSION IS GREATER */
        return checkv >= 1;
    }

    public void getPlayStorverson() {

        try {
            Document document = Jsoup
                    .connect("https://play.google.com/store/apps/details?id="
                            + this.getPackageName() + "&hl=en")
                    .timeout(30000)
                    .userAgent(
                            "Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                    .referrer("http://www.google.com").get();
            if (document != null) {
                Elements element = document.getElementsContainingOwnText("Current Version");
                for (Element ele : element) {
                    if (ele.siblingElements() != null) {
                        Elements sibElemets = ele.siblingElements();
                        for (Element sibElemet : sibElemets) {
                            playStoreVersion = sibElemet.text();
                        }
                    }
                }
            }

            // If no version text was found, playStoreVersion is "" and needToUpdate throws
            // NumberFormatException. That is not an IOException, so it leaves this method before
            // the request is queued and is caught in onHandleIntent.
            final boolean localAndPlayStoreVersion = needToUpdate(playStoreVersion, installedAppVersoion);
            Log.d("VERSION", "localAndPlayStoreVersion " + localAndPlayStoreVersion);

            // The listener runs when Volley delivers the response, which can be after
            // onHandleIntent has returned. It reads the fields and the captured final result of
            // the Play Store comparison.
            StringRequest jr = new StringRequest(URL, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    try {
                        JSONObject gson = new JSONObject(response);

                        // Expects a JSON object with "Status" and a nested "build_version" object
                        // holding "droid". A missing key throws JSONException, which is caught and
                        // ends the handling without posting.
                        String Status = gson.getString("Status");

                        if (Status.equalsIgnoreCase("Success")) {

                            JSONObject build_version = gson.getJSONObject("build_version");

                            String droid = build_version.getString("droid");

                            Log.d("VERSION", "playstore " + playStoreVersion);
                            Log.d("VERSION", "API " + droid);
                            Log.d("VERSION", "install " + installedAppVersoion);

                            boolean localAndAPIAppVersion = needToUpdate(droid, installedAppVersoion);
                            Log.d("VERSION", "localAndAPIAppVersion " + localAndAPIAppVersion);

                            // Both the endpoint's version and the store version must be newer than
                            // the installed one. The event carries the store version, and the
                            // sticky post keeps it for subscribers that register later.
                            if (localAndAPIAppVersion && localAndPlayStoreVersion) {

                                EventBus.getDefault().postSticky(new UpdatePopupEvent(playStoreVersion));
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a request error only a log line is written, so no event is posted.
                    Log.d("onErrorResponse", "onErrorResponse :" + error);
                }
            });

            MintShowApplication.getInstance().addToRequestQueue(jr);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
