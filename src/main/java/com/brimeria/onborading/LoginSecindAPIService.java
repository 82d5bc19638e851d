/*
 * Runs a second-stage login call on an IntentService worker thread. onHandleIntent reads the user
 * and device extras from the Intent and passes them to downloadImages, which builds a JSON body,
 * posts it synchronously with OkHttp and parses the reply. When the reply's message equals "Login
 * Successfully!" (case ignored), it stores the returned flags through SharedPreferencesData, puts
 * the notification counts into static AppCommon fields and the email into default preferences, and
 * posts the Gson-parsed SeconLoginAPIResponse as a sticky EventBus event. When the reply also has
 * a mixpanel object, it records the login through MixPanelEvents. Each exception is caught and
 * printed, so the sticky event is the only result a caller can observe.
 */
package com.brimeria.onborading;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.google.gson.Gson;
import com.brimeria.onborading.bean.SeconLoginAPIResponse;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.web_apis.HttpUrls;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * IntentService runs onHandleIntent on one worker thread, one Intent at a time, so the blocking
 * network call in downloadImages stays off the main thread.
 */
public class LoginSecindAPIService extends IntentService {

    /**
     * Default shared preferences, fetched at the start of each downloadImages call; they receive
     * the user's email on success.
     */
    SharedPreferences prefs;
    /**
     * Created only when the reply contains a mixpanel object; it stays null otherwise.
     */
    MixPanelEvents events;

    public LoginSecindAPIService() {
        super("LoginSecindAPIService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {

            String fcm_token = intent.getStringExtra("fcm_token");
            // A missing extra gives 0, which is sent as the text "0" for app_version.
            int versioncode = intent.getIntExtra("app_versioncode",0);
            // The old_deviceid extra becomes device_id here and is used only to choose the
            // expired_token value.
            String device_id = intent.getStringExtra("old_deviceid");
            String access_token = intent.getStringExtra("access_token");

            String userid = intent.getStringExtra("userid");
            String firstname = intent.getStringExtra("firstname");
            String secondname = intent.getStringExtra("secondname");
            String mail = intent.getStringExtra("mail");
            String gender = intent.getStringExtra("gender");
            String created_date = intent.getStringExtra("created_date");
            String invited_by = intent.getStringExtra("invited_by");

            // The version code becomes a String by concatenation, so 42 is passed as "42".
            downloadImages(fcm_token,""+versioncode,device_id,access_token,
                    userid,firstname,secondname,mail,gender,created_date,invited_by);
        }
    }

    /**
     * Builds the request body, posts it and applies the reply, all on the calling worker thread;
     * any argument may be null because the extras are read without checks.
     */
    private void downloadImages(String fcm_token, String versioncode, String device_id, String access_token,
                                String userid, String firstname, String secondname, String mail, String gender,
                                String created_date, String invited_by) {

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            // ANDROID_ID is sent as device_token and is later passed to firstTimeInitilization.
            String android_id = Settings.Secure.getString(this.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            String deviceid = android_id;
            JSONObject jsonObject = new JSONObject();

            // The "" + prefix turns a null argument into the text "null" so the key is still sent;
            // JSONObject.put with a null value would remove the key instead.
            jsonObject.put("device_token", "" + deviceid);
            jsonObject.put("access_token", "" + access_token);
            jsonObject.put("device_type", "android");
            jsonObject.put("app_version", "" + versioncode);
            // The FCM token goes under the device_id key, while ANDROID_ID went under
            // device_token.
            jsonObject.put("device_id", ""+fcm_token);
            jsonObject.put("app_env", HttpUrls.app_env);
            // On Android O and later, report the previous FCM token when it has changed
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On O and later, a null fcm_token extra sends an empty expired_token.
                if (fcm_token != null && !fcm_token.equalsIgnoreCase(device_id)) {
                    // Example: fcm_token "B" with stored token "A" sends expired_token "A", while
                    // equal tokens (case ignored) take the else branch and send an empty value.
                    jsonObject.put("expired_token", "" + device_id);
                }else{
                    jsonObject.put("expired_token", "" + "");
                }
            }else{
                // Before O the key is still present, so every request body carries expired_token.
                jsonObject.put("expired_token", "" + "");
            }


            // A new client is built for each call, with 30-second connect, read and write limits
            // and no automatic retry, so a dropped connection throws and reaches the outer catch.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(false)
                    .build();
            // The JSON text is sent with an octet-stream content type rather than
            // application/json.
            MediaType mediaType = MediaType.parse("application/octet-stream");
            String json = jsonObject.toString();
            RequestBody body = RequestBody.create(mediaType, json);
            Request request = new Request.Builder()
                    .url("https://api.backend.example/trending/login/second")
                    .post(body)
                    .addHeader("cache-control", "no-cache")
                    .addHeader("postman-token", "POSTMAN_TOKEN_PLACEHOLDER")

                    .build();
            // execute() blocks this worker thread until the reply arrives or a timeout throws.
            Response response = client.newCall(request).execute();

            // string() reads the whole body once, and the same text feeds both JSONObject and Gson
            // below.
            String jsonDetails = response.body().string();
            try {
                JSONObject mJsonObject = new JSONObject(jsonDetails);
                if (mJsonObject.has("message")) {
                    // Only this message counts as success; any other message, or none at all,
                    // leaves preferences, counters and events untouched.
                    if (mJsonObject.getString("message").equalsIgnoreCase("Login Successfully!")) {

                        Gson gson = new Gson();
                        // Gson maps matching JSON keys onto SeconLoginAPIResponse fields by name,
                        // and this object is what EventBus subscribers receive.
                        SeconLoginAPIResponse gsonResponse = gson.fromJson(jsonDetails, SeconLoginAPIResponse.class);

                        // getString and getInt throw JSONException when a key is missing, and that
                        // aborts the rest of the block: stores already made stay, and later ones,
                        // the EventBus post and the analytics never run.
                        String showroom_page_first_time_visit = mJsonObject.getString("showroom_page_first_time_visit");
                        String mint_detail_page_first_time_visit = mJsonObject.getString("mint_detail_page_first_time_visit");
                        String discover_all_page_first_time_visit = mJsonObject.getString("discover_all_page_first_time_visit");
                        String addmint_culture_first_time_visit = mJsonObject.getString("addmint_culture_first_time_visit");
                        String is_joined_showrooms = mJsonObject.getString("is_joined_showrooms");
                        String showrooms_first_visit = mJsonObject.getString("showrooms_first_visit");
                        String tag_showrooms = mJsonObject.getString("tag_showrooms");
                        String showrooms_filter = mJsonObject.getString("showrooms_filter");
                        // getInt also accepts a numeric string such as "3".
                        int uplift_zone_block = mJsonObject.getInt("uplift_zone_block");
                        String mixpanel_fcm_status = mJsonObject.getString("mixpanel_fcm_status");
                        SharedPreferencesData.setUpliftBlocks(this, uplift_zone_block);

                        String profile_first_time_visit = mJsonObject.getString("profile_first_time_visit");

                        SharedPreferencesData.setMintDetailFirstVisit(this, mint_detail_page_first_time_visit);
                        SharedPreferencesData.setShowRoomFirstVisit(this, showroom_page_first_time_visit);
                        SharedPreferencesData.setDiscoverAllFirstVisit(this, discover_all_page_first_time_visit);
                        SharedPreferencesData.setIsAlReadyPostedMint(this, addmint_culture_first_time_visit);
                        SharedPreferencesData.setIsJoinShowroom(this, is_joined_showrooms);
                        // The same addmint_culture value is stored both through
                        // setIsAlReadyPostedMint and through setIsAlReadyPostedMintCopy.
                        SharedPreferencesData.setIsAlReadyPostedMintCopy(this, addmint_culture_first_time_visit);

                        SharedPreferencesData.setProfileFirstTimeVisit(this, profile_first_time_visit);


                        SharedPreferencesData.setSigantureShowRoomFirstTimeVisit(this, showrooms_first_visit);

                        SharedPreferencesData.setTagAShowroomAddMintCoachtip(this, tag_showrooms);

                        SharedPreferencesData.setTagAShowroomFilterCoachtip(this, showrooms_filter);

                        SharedPreferencesData.setFCMStatus(this, mixpanel_fcm_status);

                        // The counts are kept in static AppCommon fields, so they live only in
                        // memory and are shared across the process.
                        AppCommon.notification_total_count = mJsonObject.getInt("total_count");
                        AppCommon.notification_youcount = mJsonObject.getInt("you_count");
                        AppCommon.notification_requestcount = mJsonObject.getInt("request_count");

                        // postSticky keeps the last event, so a subscriber that registers after
                        // this point still receives this response.
                        EventBus.getDefault().postSticky(gsonResponse);
                        // apply() writes asynchronously, and both keys get the same email value.
                        SharedPreferences.Editor edit = prefs.edit();
                        edit.putString("user_name", mJsonObject.getString("email"));
                        edit.putString("user_login_name", mJsonObject.getString("email"));
                        edit.apply();

                        // Analytics runs only when a mixpanel key is present and every read and
                        // store above has succeeded.
                        if (mJsonObject.has("mixpanel")) {
                            if (mJsonObject.getJSONObject("mixpanel") != null) {
                                JSONObject mixpanel_jsonObj = mJsonObject.getJSONObject("mixpanel");

                                events = new MixPanelEvents(this);
                                events.signupalias(userid);
                                events.setUserProfile(firstname, secondname, mail, gender, created_date, invited_by, fcm_token);
                                events.trackEvent("Email_Sign_Up");
                                // "Total Logins" and "Date of last login" must exist in the
                                // mixpanel object, otherwise a JSONException skips
                                // firstTimeInitilization.
                                events.userLogin("Email", mixpanel_jsonObj.getInt("Total Logins")
                                        , mixpanel_jsonObj.getString("Date of last login"));
                                events.firstTimeInitilization(android_id);
                            }
                        }
                    }
                }

            } catch (JSONException e) {
                // A malformed body or a missing key lands here and is only printed.
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Network, timeout and body-read failures land here; nothing is retried or reported to
            // the caller.
            e.printStackTrace();
        }
    }
}
