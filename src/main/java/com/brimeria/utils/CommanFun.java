package com.brimeria.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.widget.Toast;

import com.brimeria.add_mint_showroom.MultiImageSelection.upload_media_list;
import com.brimeria.add_mint_showroom.add_mint_utils.ShowRoomBean;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

import im.ene.lab.toro.widget.ToroVideoView;

/**
 * State shared by the screens (the media picked for a mint, the video playing in each feed, the
 * tab to open) and small helpers for images, toasts, dialogs and typed-text limits.
 */
public class CommanFun {

    /** The media picked for the mint being written. */
    public static ArrayList<upload_media_list> upload_media_lists = new ArrayList<>();

    public static String notificationTabOpenTo = "activity";
    public static String update_attach_path = "";
    public static String croppe_for = "";
    public static String path_selected_from = "";

    public static boolean isMainHomeTab, ismainprofiletab, issubfollowtab;
    public static boolean filepathselected, is_cropped, iscamera_open, cmtpathselected;
    public static boolean home_videoPause, single_videoPause, homepage_paused, singlepage_paused;
    public static boolean home_currentVideoPlayed, single_currentVideoPlayed;
    public static boolean isReplyComplimintPageOpen, isBioVideoSelected;
    public static boolean Update_collagview, Update_gallery_collageview;
    public static int home_videoProg, single_videoProg;

    /** Shows the small image first, then the full one. */
    public static void imageLoader(String lowUrl, String highUrl, SimpleDraweeView view) {
        view.setController(Fresco.newDraweeControllerBuilder()
                .setLowResImageRequest(ImageRequest.fromUri(lowUrl == null ? null : Uri.parse(lowUrl)))
                .setImageRequest(ImageRequest.fromUri(highUrl == null ? null : Uri.parse(highUrl)))
                .setOldController(view.getController())
                .build());
    }

    public static void imageLoaderForMintAdapter(Activity activity, String lowUrl, String highUrl, SimpleDraweeView view) {
        imageLoader(lowUrl, highUrl, view);
    }

    public static void showCurtonToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void mintshowToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /** True when the showroom privileges (a JSON array of names) hold the given one. */
    public static boolean checkAccessAvailable(String prevAccess, String access) {
        if (prevAccess == null || prevAccess.isEmpty()) {
            return false;
        }
        try {
            JSONArray array = new JSONArray(prevAccess);
            for (int i = 0; i < array.length(); i++) {
                if (array.optString(i).equalsIgnoreCase(access)) {
                    return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /** "5 minutes ago" becomes "5m", "2 hours ago" "2h", "3 days ago" "3d"; zero minutes "Just now"; a time stamp counts from now. */
    public static String TimeFormat(String time) {
        if (time == null) {
            return "";
        }
        String t = time.trim().toLowerCase();
        if (t.matches("\\d{10,13}")) { // a Firestore time stamp (cmt_time), in seconds or milliseconds
            long minutes = Math.max(0, (System.currentTimeMillis() - Long.parseLong(t) * (t.length() > 11 ? 1 : 1000)) / 60000);
            t = (minutes < 60 ? minutes + " minutes" : minutes < 1440 ? minutes / 60 + " hours" : minutes / 1440 + " days") + " ago";
        }
        if (t.equals("0 minutes ago") || t.equals("in 0 minutes") || t.contains("second")) {
            return "Just now";
        }
        String[] parts = t.split(" ");
        if (parts.length >= 2 && parts[0].matches("\\d+")) {
            String unit = parts[1];
            if (unit.startsWith("minute")) return parts[0] + "m";
            if (unit.startsWith("hour")) return parts[0] + "h";
            if (unit.startsWith("day")) return parts[0] + "d";
            if (unit.startsWith("week")) return parts[0] + "w";
            if (unit.startsWith("month")) return parts[0] + "mo";
            if (unit.startsWith("year")) return parts[0] + "y";
        }
        return time;
    }

    private static boolean isFeature(String word) {
        return word.length() > 0 && (word.charAt(0) == '@' || word.charAt(0) == '*' || word.charAt(0) == '#');
    }

    /** The text without its @user, *showroom and #hashtag words: they do not count to a limit. */
    private static String withoutFeatures(String text) {
        StringBuilder sb = new StringBuilder();
        for (String word : text.split(" ", -1)) {
            if (!isFeature(word)) {
                if (sb.length() > 0) sb.append(' ');
                sb.append(word);
            }
        }
        return sb.toString();
    }

    /** True when the text's last word is an @user, *showroom or #hashtag. */
    public static boolean getLastWord(String text) {
        String t = text == null ? "" : text.trim();
        int space = Math.max(t.lastIndexOf(' '), t.lastIndexOf('\n'));
        return isFeature(t.substring(space + 1));
    }

    /** True when the character starts an @user, *showroom or #hashtag. */
    public static boolean getLastWordIsFeature(String lastChar) {
        return lastChar != null && isFeature(lastChar);
    }

    /** What is left of the limit, the @user, *showroom and #hashtag words not counted. */
    public static int getTypedCount(String text, int limit) {
        return limit - withoutFeatures(text).length();
    }

    /** What is left of the limit. */
    public static int getTypedCountTemp(String text, int limit) {
        return limit - text.length();
    }

    /** The part of the welcome mint's text that counts to its limit. */
    public static String getTypedCountWelcomeMint(String text, int limit) {
        return withoutFeatures(text);
    }

    /** How many *showrooms the text tags. */
    public static int getstartcount(String text) {
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '*') count++;
        }
        return count;
    }

    /** How much of the video view shows on screen, in percent of its height. */
    public static int getVisibilityPercents(ToroVideoView view) {
        if (view == null || view.getHeight() == 0) {
            return 0;
        }
        Rect rect = new Rect();
        if (!view.getLocalVisibleRect(rect)) {
            return 0;
        }
        return rect.height() * 100 / view.getHeight();
    }

    /** The file's size in MB. */
    public static long getFileSize(String path) {
        return new File(path).length() / (1024 * 1024);
    }

    /** The alert shown when more showrooms are tagged than allowed. */
    public static Dialog showtagLimit(Context context, int limit) {
        return new AlertDialog.Builder(context)
                .setMessage("You can tag up to " + limit + (limit == 1 ? " showroom." : " showrooms."))
                .setPositiveButton("OK", null)
                .create();
    }

    public static void getAlertDialogWithMessage(Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton("OK", null).show();
    }

    public static void getAlertDialogWithbothMessage(Context context, String title, String message) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Tells the user that the welcome mint is posted. */
    public static void welcomeMint(Activity activity) {
        mintshowToast(activity, "Your welcome mint is posted!");
    }

    /** The {id, name, is_private} entry of the showroom a "*name" tag points to (empty if none). */
    public static JSONObject getShowroomDetailsJson(ArrayList<ShowRoomBean> showrooms, String tag) {
        JSONObject json = new JSONObject();
        for (ShowRoomBean bean : showrooms) {
            if (tag.equalsIgnoreCase("*" + bean.getShowRoomName())) {
                try {
                    json.put("id", bean.getShowRoomId());
                    json.put("name", AppCommon.reverseReplaceTexts(bean.getShowRoomName()));
                    json.put("is_private", bean.getPrivateMode_Status());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        return json;
    }
}
