/*
 * Shows the splash layout, then starts a background thread that resets launch-time flags, creates
 * the notification channel, subscribes to push messages, clears the disk cache and records install
 * and open counts with Mixpanel in this activity's private preferences. Partway through, the
 * thread calls initiate(), which posts a runnable to the main looper that fires after TIMEOUT
 * milliseconds. The runnable picks the next screen from the deep-link data, the stored terms
 * answer, the interest flag and the stored access token. Logged-in paths go through
 * loggedInAlready(), which initialises analytics before opening MainActivity.
 */
package com.brimeria;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.brimeria.R;
import com.brimeria.activity_tab.ActivityFragment;
import com.brimeria.downloader.dataprovider.MyDataBuild;
import com.brimeria.onborading.AcceptTermCond;
import com.brimeria.onborading.Global_Discover_Login;
import com.brimeria.onborading.new_onboarding.OnBordingSlidingMainActivity;
import com.brimeria.onborading.new_onboarding.activities.SelectThreeInterest;
import com.brimeria.pushnotifications.CommonConstants;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.SharedPreferencesData;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends Activity implements CommonConstants {


    /**
     * Assigned on the worker thread; the static setters and getters on SharedPreferencesData are
     * what this class actually calls.
     */
    private SharedPreferencesData myshredPrefrences;
    /**
     * Last-modified time in milliseconds of the installed package file, read only on first run.
     */
    private long installed;
    /**
     * formatted_date stays null if the install lookup fails; android_id is read by
     * loggedInAlready(), so it must be set before the delayed navigation runs.
     */
    private String formatted_date, android_id = "";
    /**
     * Stays empty unless this is the first run; either value is written back, so the key exists
     * after any launch.
     */
    private String KEY_FIRST_RUN = "";
    private SharedPreferences prefs;
    private SplashScreen mContext;
    MixPanelEvents event;
    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;
    private AppCommon appCommon =new AppCommon() ;
    /**
     * Milliseconds the splash stays visible before initiate() navigates.
     */
    private final long TIMEOUT = 2000;
    private MixpanelAPI mixpanel;
    public static boolean newOnboardingOn = true;
    ComanMethods mComanMethods;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        ComanMethods.statusBarUpdate(getWindow(), SplashScreen.this);
        mContext = SplashScreen.this;

        event = new MixPanelEvents(this);
        mComanMethods = new ComanMethods();


        // The setup runs off the main thread; only the navigation in initiate() is posted back to
        // the main looper.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                // Static flag cleared on every cold start so the tab screen does not treat this
                // launch as coming from a notification.
                ActivityFragment.fromNotificatoin = false;


                // Default preferences hold the access token checked in initiate(); they must be
                // loaded before initiate() is called below.
                prefs = PreferenceManager.getDefaultSharedPreferences(SplashScreen.this);
                android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

                // Notification channels exist only from Android O onward; older versions skip
                // channel creation.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    NotificationManager notificationManager =
                            (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                    NotificationChannel mChannel = new NotificationChannel("my_channel_01", "Simplified Coding Notification", NotificationManager.IMPORTANCE_HIGH);
                    mChannel.setDescription("www.simplifiedcoding.net");
                    mChannel.enableLights(true);
                    mChannel.setLightColor(Color.RED);
                    mChannel.enableVibration(true);
                    // The array alternates wait and vibrate durations in milliseconds, starting
                    // with a wait.
                    mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                    notificationManager.createNotificationChannel(mChannel);
                }
                FirebaseMessaging.getInstance().subscribeToTopic("notifications");

                mComanMethods.clearDisckCache(SplashScreen.this);

                myshredPrefrences = new SharedPreferencesData();
                event.ViewScreen("Splash Screen", "");
                // Static app-wide flags are reset so each launch begins from the mints screen with
                // no pending transaction.
                AppCommon.you_seen = false;
                AppCommon.request_seen = false;
                SharedPreferencesData.setCategory(SplashScreen.this, "Choose Mint Type");
                // getPreferences gives a file private to this activity, separate from the default
                // preferences read in initiate().
                sharedPreferences = getPreferences(Context.MODE_PRIVATE);
                AppCommon.activityFlag = "MINTS";
                SharedPreferencesData.setPensingMnDetailTransection(SplashScreen.this, "N");
                // Only schedules navigation; the analytics below keep running on this thread
                // during the delay.
                initiate();

                mixpanel = MixpanelAPI.getInstance(mContext, "YOUR_MIXPANEL_TOKEN");
                editor = sharedPreferences.edit();


                try {
                    PackageInfo info = getPackageManager().getPackageInfo(
                            "com.brimeria",
                            PackageManager.GET_SIGNATURES);
                    // Logs a Base64 SHA-1 digest of each signing certificate; lookup failures are
                    // ignored because nothing later depends on it.
                    for (Signature signature : info.signatures) {
                        MessageDigest md = MessageDigest.getInstance("SHA");
                        md.update(signature.toByteArray());
                        Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
                    }
                } catch (PackageManager.NameNotFoundException e) {

                } catch (NoSuchAlgorithmException e) {

                }


                // The marker key is written at the end of every launch, so this branch runs only
                // until the first commit succeeds.
                if (!sharedPreferences.contains("KEY_FIRST_RUN")) {

                    KEY_FIRST_RUN = "FIRST_RUN";

                    try {
                        ApplicationInfo app = getPackageManager().getApplicationInfo("com.brimeria", 0);
                        String filePath = app.sourceDir;
                        // The package file's modification time is used as the install time.
                        installed = new File(filePath).lastModified();

                        java.util.Date date = new Date(installed);


                        DateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                        // The install date is formatted in UTC, while later open dates use the
                        // device time zone.
                        formate.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));
                        formatted_date = formate.format(date);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();

                    } catch (NullPointerException e)
                    {
                        e.printStackTrace();
                    }

                    try {

                        // track app install


                        JSONObject propertiesMain = new JSONObject();
                        propertiesMain.put("Attribution Source", "Android");
                        // If the install time could not be read, formatted_date is null, and
                        // org.json's put with a null value leaves the key out.
                        propertiesMain.put("Install Date", formatted_date);
                        mixpanel.track("App Install", propertiesMain);


                        // The count starts at 1 because this first launch counts as an open.
                        editor.putInt("APP_OPENED_COUNT", 1);
                        editor.putString("Last_App_opened_Date", formatted_date);

                        // track app open

                        JSONObject properties = new JSONObject();
                        properties.put("Total App Opens", 1);
                        properties.put("Last App Open Date", formatted_date);
                        mixpanel.track("App Open", properties);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // not first run
                    int oldCount = sharedPreferences.getInt("APP_OPENED_COUNT", 0);
                    // Example: a stored count of 4 gives 5, which is both reported and saved.
                    int newCount = oldCount + 1;


                    long yourmilliseconds = System.currentTimeMillis();
                    try {
                        JSONObject propertiesOhterwise = new JSONObject();

                        propertiesOhterwise.put("Total App Opens", newCount);
                        // Reports the previously stored open date rather than the current time,
                        // then replaces it with now below; the fallback text is used only if no
                        // date was saved.
                        propertiesOhterwise.put("Last App Open Date", sharedPreferences.getString("Last_App_opened_Date", "dateString"));
                        mixpanel.track("App Open", propertiesOhterwise);
                        editor.putInt("APP_OPENED_COUNT", newCount);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

                        String timeString = sdf.format(yourmilliseconds);

                        editor.putString("Last_App_opened_Date", timeString);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }


                // Written on both branches, so later launches find the key and take the
                // not-first-run path.
                editor.putString("KEY_FIRST_RUN", KEY_FIRST_RUN);
                // commit writes synchronously, which suits this background thread.
                editor.commit();


                // Runs after the preferences are saved, still on the worker thread.
                MyDataBuild.getInstance().checkGIFsDownlodable(getApplicationContext());



            }
        });
        thread.start();

    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

    public void initiate() {
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i;
                // A deep link takes priority over the terms and onboarding checks.
                if (getIntent().getData() != null) {
                    Log.e("Splash", ">>>Intent");
                    Uri data = getIntent().getData();
                    // getQueryParameter returns null for a missing parameter, and that null is
                    // passed on as the extra.
                    String appToken = data.getQueryParameter("app_token");
                    Log.e("Splash", "app_token>>>" + (appToken != null));
                    String ssoToken = data.getQueryParameter("sso_token");
                    Log.e("Splash", "sso_token>>>" + (ssoToken != null));
                    // "none" is the sentinel meaning no access token has been stored.
                    String token = prefs.getString("accesstoken", "none");
                    if (token.equals("none")) {
                        i = new Intent(SplashScreen.this, Global_Discover_Login.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        // setFlags replaces the no-animation flag added just before, leaving only
                        // new-task and clear-top.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        i.putExtra("from", "sso");
                        i.putExtra("appToken", appToken);
                        i.putExtra("ssoToken", ssoToken);
                        startActivity(i);
                        finish();
                    } else {
                        loggedInAlready();
                    }


                } else if (SharedPreferencesData.getAcceptedTerms(SplashScreen.this).equalsIgnoreCase("no")) {
                    Log.e("Splash", ">>>Else-If");
                    i = new Intent(SplashScreen.this, AcceptTermCond.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(i);
                    overridePendingTransition(0, 0);
                    finish();
                    return;
                } else {
                    Log.e("Splash", ">>>Else");

                    // On this path the splash is not finished, so it remains in the back stack
                    // under the interest screen.
                    if (SharedPreferencesData.isThreeInspiratinSelected(SplashScreen.this)) {
                        SharedPreferencesData.setThreeInspiratinSelected(SplashScreen.this, true);

                        i = new Intent(SplashScreen.this, SelectThreeInterest.class);
                        i.putExtra("from", "login");
                        startActivity(i);
                    } else {

                        String token = prefs.getString("accesstoken", "none");
                        // With no token the user sees the sliding onboarding; otherwise they go to
                        // the main screen.
                        if (token.equals("none")) {
                            i = new Intent(SplashScreen.this, OnBordingSlidingMainActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(i);
                            overridePendingTransition(0, 0);
                            finish();
                        } else {
                            loggedInAlready();
                        }
                    }
                }
            }


        }, TIMEOUT);
    }

    /**
     * Shared by the deep-link and normal paths whenever a token is already stored.
     */
    private void loggedInAlready() {


        try {
            // A status of "0" also sets the user profile and initialises with an empty id; any
            // other status initialises with the device's Android id.
            if (SharedPreferencesData.getFCMStatus(SplashScreen.this).equalsIgnoreCase("0")) {
                event.setUserProfile_main();
                event.firstTimeInitilization("");

            } else {
                event.firstTimeInitilization(android_id);
            }

        } catch (Exception exp) {
            exp.printStackTrace();
        }


        Intent i = new Intent(SplashScreen.this, MainActivity.class);
        // No animation and no pending transition, so the splash is replaced without a visible
        // transition, and finish removes it from the back stack.
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        overridePendingTransition(0, 0);
        finish();
    }


}
