package com.brimeria.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.brimeria.web_apis.MintShowRequestHandler;

import java.util.HashMap;

/**
 * App-wide values (query parameter names, notification counters, the current activity flag) and
 * small helpers: the stored access token, network state, fonts, keyboard, text checks.
 */
public class AppCommon {

    // query / body parameter names
    public static final String APP_TOKEN = "access_token";
    public static final String FAV_TOKEN = "token";
    public static final String LAST_ID = "last_id";
    public static final String LIMIT = "limit";
    public static final String MORE_LIST_TYPE = "more_list_type";
    public static final String PAGE_NUMBER = "page_number";
    public static final String SHOW_ROOM_PAGE_NO = "page_no";
    public static final String SHOW_ROOM_SEARCH_TEXT = "search_text";
    public static final String USER_ID = "user_id";

    /** "MINTS" or "SHOWROOM": what the user last posted or created. */
    public static String activityFlag = "MINTS";
    public static int notification_total_count = 0;
    public static int notification_youcount = 0;
    public static int notification_requestcount = 0;
    public static boolean you_seen = false;
    public static boolean request_seen = false;
    /** Feed video height in dp. */
    public static int videoHeight = 200;

    /** The stored access token, "" when nobody is logged in. */
    public static String getAccessToken(Context context) {
        return SharedPreferencesData.getAccessToken(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static Typeface getTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "HelveticaNeue.ttf");
    }

    public static Typeface getTypeface_MediumHelveticaNeue(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "HelveticaNeueLTStd-Md.otf");
    }

    public static void hide_keyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Activity activity, EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static boolean emailValidator(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * True when the text is made of letters and digits only: the characters that may follow the
     * '@', '*' or '#' of a mention, showroom or hashtag.
     */
    public static boolean containsSpecialCharacter(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isLetterOrDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** Names go into mint text with non-breaking spaces, so a name stays one word. */
    public static String replaceTexts(String text) {
        return text == null ? null : text.replace(' ', '\u00A0');
    }

    /** Undoes replaceTexts: the name as shown and as sent. */
    public static String reverseReplaceTexts(String text) {
        return text == null ? null : text.replace('\u00A0', ' ');
    }

    public static View createView(Activity activity, int layout) {
        return LayoutInflater.from(activity).inflate(layout, null);
    }

    public static int getDP2PX(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Asks the backend to push the pending gamification popups (the streak notices among them). */
    public static void getStreakLossPopUpUpdate(Context context) {
        new MintShowRequestHandler().postRequestWithHeader("https://api.prod.backend.example/auth/popup-push?service_type=microservice",
                new HashMap<String, String>(), "refresh_uplift", context, (response, tag, code) -> { }, 1);
    }

    /**
     * Keeps a link opened before log-in: MainActivity opens it once the user is in (type "showroom"
     * opens the showroom of the link's last path segment, any other type the mint).
     */
    public static void setDeepLinkingPrivillege(Activity activity, String type, String url) {
        SharedPreferencesData.setPensingType(activity, type.equalsIgnoreCase("showroom") ? "1" : "0");
        SharedPreferencesData.setPensingMntId(activity, Uri.parse(url).getLastPathSegment());
        SharedPreferencesData.setPensingMnDetailTransection(activity, "Y");
    }

    public static void updateBedgeCount(Context context, int count) {
        notification_total_count = count;
    }

    /** New activity may have come in: the You and Request lists count as unseen again. */
    public static void updatenotificationBooleanFlag() {
        you_seen = false;
        request_seen = false;
    }
}
