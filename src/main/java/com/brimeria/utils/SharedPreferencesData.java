/*
 * Stores the app's settings and session values as key-value pairs in Android SharedPreferences,
 * with a static setter and getter for each key so callers pass only a context and a value. Nearly
 * every method opens the default preferences file for the given context. A setter writes through
 * an editor and apply(), and a getter reads with a fixed fallback that is returned when the key
 * was never written. The onboarding and interest-selection methods use a separate private file
 * named "Mintshow" instead. apply() updates the shared in-memory map before returning and writes
 * to disk in the background, so a getter called right after a setter in the same process sees the
 * new value. Showroom lists are kept as JSON text through Gson, and clearAppPreferencesData wipes
 * the default file but writes back the accepted-terms flag and, for non-"FB" logins, the saved
 * login details.
 */
package com.brimeria.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brimeria.add_mint_showroom.add_mint_utils.ShowRoomBean;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Holds no instance state. Every member is static except the constructor and
 * saveShowroomList4Page1, so that one method needs an instance before it can be called.
 */
public class SharedPreferencesData {

    /**
     * No method of this class reads or writes this field. Because it is public, static and not
     * final, any caller can reassign its value.
     */
    public static String TOKEN="facebook_token";

    public SharedPreferencesData() {

    }


    /**
     * Writes key "writesomething". Like every setter here, it commits to memory inside apply(), so
     * getWriteSomething returns the new text at once.
     */
    public static void setWriteSomething(Context context, String WriteSomething){
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("writesomething",WriteSomething);
        editor.apply();

    }
    public static String getWriteSomething(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        // Returns "" when nothing was stored, so a caller cannot tell an unset value from one
        // deliberately set to the empty string. Most getters in this class share that limit.
        return pref.getString("writesomething","");
    }

    /**
     * Writes "device_id", one of the few default-file keys that clearAppPreferencesData puts back
     * after its wipe, and then only when the stored login source is not "FB".
     */
    public static void setDeviceId(Context context,String device_id)
    {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("device_id",device_id);
        editor.apply();

    }

    /**
     * Writes "user_id". clearAppPreferencesData does not restore this key, so it reads as "" after
     * a wipe until it is set again.
     */
    public static void setUserId(Context context,String user_id)
    {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("user_id",user_id);
        editor.apply();
    }

    public static String getUserId(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("user_id","");
    }
    /**
     * The token lives in the default file under "accesstoken". clearAppPreferencesData erases it
     * and does not restore it.
     */
    public static void setAccessToken(Context context,String accesstoken)
    {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("accesstoken",accesstoken);
        editor.apply();
    }



    public static String getAccessToken(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("accesstoken","");
    }

    /**
     * Despite the parameter name, the value goes to key "user_login_name". That is the same key
     * clearAppPreferencesData saves as the login name and rewrites after clearing for non-"FB"
     * logins.
     */
    public static void setUserEmail(Context context,String user_email)
    {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("user_login_name",user_email);
        editor.apply();
    }

    /**
     * Returns "" until setUserEmail runs. It also returns "" after a wipe that followed an "FB"
     * login, because that path skips restoring "user_login_name".
     */
    public static String getUserEmail(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("user_login_name","");
    }

    /**
     * Stored under its own key "yaac_user_id", so setUserId and this setter never overwrite each
     * other.
     */
    public static void setYaacUserId(Context context, String user_id) {

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("yaac_user_id",user_id);
        editor.apply();

    }

    public static String getYaacUserId(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("yaac_user_id","");
    }
    /**
     * Key "UserName" is case-sensitive and separate from "user_login_name", so the display name
     * and the login name are kept apart.
     */
    public static void setUserName(Context context, String user_name) {

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("UserName",user_name);
        editor.apply();

    }

    public static String getUserName(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("UserName","");
    }

    /**
     * Three unrelated keys hold category ids: "category_id" here, "CatId" in setCatId and
     * "category_id1" in setCategoryId1. Writing one leaves the other two unchanged, so callers
     * must read the same key they wrote.
     */
    public static void setCategoryId(Context context, String cat_id) {

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("category_id",cat_id);
        editor.apply();

    }
    public static String getCategoryId(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("category_id","");
    }
    public static String getDeviceId(Context context)
    {
        // Returns "" before setDeviceId has run. After a wipe it also returns "" if the stored
        // login source was "FB".
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("device_id","");
    }

    /**
     * Stores the chosen category text under "category", which getCategory reads back with a
     * non-empty fallback.
     */
    public static void setCategory(Context context,String Category) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("category", Category);
        editor.apply();
    }

    public static String getCategory(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        // Unlike most getters, falls back to the literal "Choose Category" rather than "". An
        // unset category therefore compares equal to that placeholder text, not to the empty
        // string.
        return pref.getString("category","Choose Category");
    }
    /**
     * The parameter is named Category, but the value is stored under key "location", not
     * "category".
     */
    public static void setlocation(Context context,String Category) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("location", Category);
        editor.apply();
    }

    public static String getlocation(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        // Returns "" when no location was stored.
        return pref.getString("location","");
    }

    /**
     * Writes "CatId", which is separate from both "category_id" and "category_id1".
     */
    public static void setCatId(Context context,String s) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("CatId", s);
        editor.apply();
    }
    public static String getCatId(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("CatId","");
    }

    /**
     * Blanks the list by writing "" instead of removing the key. getSelectedShowroomList then
     * gives Gson an empty string, and Gson returns null for empty input.
     */
    public static void clearSelectedShowRoomList(Context context)
    {
        SharedPreferences  pref = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = pref.edit();
             editor.putString("UploadMintSelectedShowRoom", "");
             editor.apply();
         }

    /**
     * Rebuilds the selected showrooms from the JSON array under "UploadMintSelectedShowRoom".
     * Returns null when the key is absent or was blanked by clearSelectedShowRoomList, so callers
     * must check for null before iterating. Text that is not valid JSON makes Gson throw.
     */
    public static ArrayList<ShowRoomBean> getSelectedShowroomList(Context context) {

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps ArrayList<ShowRoomBean> available at runtime.
        // Without it, erasure would leave Gson unable to build ShowRoomBean elements.
        Type type = new TypeToken<ArrayList<ShowRoomBean>>() {
        }.getType();
        // A null fallback sends an absent key straight into fromJson, which returns null for null
        // input.
        String json = pref.getString("UploadMintSelectedShowRoom", null);
        return gson.fromJson(json, type);
    }

    /**
     * Unlike the clear methods that write "", this one serializes an empty list, so
     * "MyShowListedMints" holds "[]". A Gson reader of that key then gets an empty list rather
     * than null.
     */
    public static void clearMyShowList(Context context)
    {
        ArrayList<Object> showroomMintItems = new ArrayList<>();
        SharedPreferences  pref = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("MyShowListedMints", gson.toJson(showroomMintItems).toString());
        editor.apply();
    }
    /**
     * Writes "" under "MyShowRoomListedMints", a different key from "MyShowListedMints". A Gson
     * parse of this value yields null, not an empty list.
     */
    public static void clearDetailShowRoomList(Context context)
    {
        SharedPreferences  pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("MyShowRoomListedMints", "");
        editor.apply();
    }


    /**
     * Leaves "MyProfileMints" present with an empty value rather than removing it.
     */
    public static void clearDetailProfileMintsList(Context context)
    {
        SharedPreferences  pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("MyProfileMints", "");
        editor.apply();
    }

    /**
     * Reads "hash_key" from the default file and returns "" when it was never stored.
     * clearAppPreferencesData erases it without restoring it.
     */
    public static String getKeyHash(Context context)
    {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("hash_key","");
    }
    /**
     * Resets the stored state in three steps. It sets four static pause flags on CommanFun back to
     * false, erases every key in the default preferences file, and writes back a few values read
     * beforehand. The "Mintshow" file used by the onboarding methods is a different file and is
     * not cleared, so its values survive. The reads must come before clear(), because apply()
     * empties the in-memory map at once and later reads would only see fallbacks.
     */
    public static void clearAppPreferencesData(Context context)
    {

        CommanFun.home_videoPause= false;
        CommanFun.single_videoPause= false;
        CommanFun.homepage_paused= false;
        CommanFun.singlepage_paused = false;
        SharedPreferences  pref = PreferenceManager.getDefaultSharedPreferences(context);

        // Snapshot taken before the wipe. "loginFrom" falls back to "none" when absent, and "none"
        // counts as a non-"FB" login, so the login details are then restored.
        String deviceId = pref.getString("device_id", "");
        boolean rem_me = pref.getBoolean("remeber_me", false);
        String unm = pref.getString("user_login_name", "");
        String passw = pref.getString("password", "");
        String loginFrom = pref.getString("loginFrom", "none");
        // The accepted-terms flag is captured too and restored whatever the login source. If it
        // was never set, the fallback "no" is read here and "no" is written back.
        String acceptedTerms = SharedPreferencesData.getAcceptedTerms(context);
        SharedPreferences.Editor editor = pref.edit();
        // clear() marks every key in the default file for removal. apply() carries that out in
        // memory before setAcceptedTerms runs.
        editor.clear();
        editor.apply();
        // Uses its own editor after the wipe has been applied, so the restored flag is not removed
        // by the clear.
        SharedPreferencesData.setAcceptedTerms(context,acceptedTerms);
        // Login details are kept only for non-Facebook logins
        if(!loginFrom.equalsIgnoreCase("FB")) {
            // Reuses the editor that did the wipe to put back the login name, password,
            // remember-me flag and device id, then applies again. The test uses equalsIgnoreCase,
            // so a source of "fb" or "Fb" also skips this block, and those four keys then read as
            // their fallbacks.
            editor.putString("user_login_name", unm);
            editor.putString("password", passw);
            editor.putBoolean("remeber_me", rem_me);
            editor.putString("device_id", deviceId);
            editor.apply();
        }
    }



    /**
     * The first-visit markers are free-form strings. Each getter returns "" until one is stored,
     * and clearAppPreferencesData returns them to that state.
     */
    public static void setMintDetailFirstVisit(Context context,String s) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("MintDetailFirstVisit", s);
        editor.apply();
    }

    public static String getMintDetailFirstVisit(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("MintDetailFirstVisit","");
    }



    /**
     * Stored under "ShowRoomFirstVisit", separate from the mint-detail and discover markers.
     */
    public static void setShowRoomFirstVisit(Context context,String s) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("ShowRoomFirstVisit", s);
        editor.apply();
    }

    public static String getShowRoomFirstVisit(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("ShowRoomFirstVisit","");
    }



    /**
     * Stored under "DiscoverAllFirstVisit". It reads "" again after a wipe.
     */
    public static void setDiscoverAllFirstVisit(Context context,String s) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("DiscoverAllFirstVisit", s);
        editor.apply();
    }

    public static String getDiscoverAllFirstVisit(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("DiscoverAllFirstVisit","");
    }
    /**
     * Writes "IsAlReadyPostedMint". The similarly named "IsAlReadyPostedMintCopy" is a separate
     * key and is not changed here.
     */
    public static void setIsAlReadyPostedMint(Context context,String s) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("IsAlReadyPostedMint", s);
        editor.apply();
    }

    public static String getIsAlReadyPostedMint(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("IsAlReadyPostedMint","");
    }

    /**
     * Writes only the "Copy" key, so the two posted-mint values can hold different strings.
     */
    public static void setIsAlReadyPostedMintCopy(Context context,String s) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("IsAlReadyPostedMintCopy", s);
        editor.apply();
    }

    public static String getIsAlReadyPostedMintCopy(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("IsAlReadyPostedMintCopy","");
    }

    /**
     * Writes "IsJoinShowroom", which is the key getIsJoinShowroomt reads despite the extra letter
     * in that getter's name.
     */
    public static void setIsJoinShowroom(Context context,String s) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("IsJoinShowroom", s);
        editor.apply();
    }

    public static String getIsJoinShowroomt(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("IsJoinShowroom","");
    }

    /**
     * Writes "category_id1", leaving "category_id" and "CatId" as they were.
     */
    public static void setCategoryId1(Context context, String cat_id) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("category_id1", cat_id);
        editor.apply();
    }
    public static String getCategoryId1(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("category_id1","");
    }

    /**
     * Caches one edit-profile field per key, here "EditProfileuserThumb". Each of these getters
     * falls back to "", and clearAppPreferencesData erases all of them.
     */
    public static void setEditProfileuserThumb(Context context,String s) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("EditProfileuserThumb", s);
        editor.apply();
    }
    public static String getEditProfileuserThumb(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("EditProfileuserThumb","");
    }



    /**
     * First name, last name, level, location, achieving text and website are separate keys. Each
     * one is updated by its own apply(), not as one unit.
     */
    public static void setEditProfilePageFname(Context context,String s) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("EditProfilePageFname", s);
        editor.apply();
    }
    public static String getEditProfilePageFname(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("EditProfilePageFname","");
    }
    /**
     * Writes "EditProfilePageLname". It reads "" after a wipe.
     */
    public static void setEditProfilePageLname(Context context,String s) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("EditProfilePageLname", s);
        editor.apply();
    }
    public static String getEditProfilePageLname(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("EditProfilePageLname","");
    }
    /**
     * The level is kept as a string, so any numeric meaning is up to the reader.
     */
    public static void setEditProfilePageLevel(Context context,String s) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("EditProfilePageLevel", s);
        editor.apply();
    }
    public static String getEditProfilePageLevel(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("EditProfilePageLevel","");
    }
    /**
     * This key is separate from the plain "location" key written by setlocation.
     */
    public static void setEditProfilePageLocation(Context context,String s) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("EditProfilePageLocation", s);
        editor.apply();
    }
    public static String getEditProfilePageLocation(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("EditProfilePageLocation","");
    }
    /**
     * Key "EditProfilePageAchivingText" is spelled as shown, and the getter uses the same
     * spelling.
     */
    public static void setEditProfilePageAchivingText(Context context,String s) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("EditProfilePageAchivingText", s);
        editor.apply();
    }
    public static String getEditProfilePageAchivingText(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("EditProfilePageAchivingText","");
    }
    /**
     * Writes "EditProfilePageWebSite". The text is stored as given, without checking that it is a
     * URL.
     */
    public static void setEditProfilePageWebSite(Context context,String s) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("EditProfilePageWebSite", s);
        editor.apply();
    }
    public static String getEditProfilePageWebSite(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("EditProfilePageWebSite","");
    }


    /**
     * Serializes the list to a JSON array with Gson and stores it under "Showroomlist". This is
     * the only instance method, so it needs a SharedPreferencesData object. Gson writes a null
     * list as the text "null".
     */
    public void saveShowroomList4Page1(ArrayList<upload_mint_list> obj, Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        Gson gson = new Gson();
        String json = gson.toJson(obj);
        editor.putString("Showroomlist",json);
        editor.apply();
    }

//******************************************fb info******************************************************************

    public static void setFBfirstName(Activity activity,String received_from_fb){
        // The FB profile setters take an Activity, while the matching getters accept any Context.
        // Both go through the same default file, so a value written with an Activity can be read
        // back through any Context.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("firstName",received_from_fb);
        editor.apply();
    }

    /**
     * Writes the generic key "lastName", which this class also reads in getFBlastName.
     */
    public static void setFBlastName(Activity activity,String received_from_fb){
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("lastName",received_from_fb);
        editor.apply();
    }

    /**
     * Key "fb_fEmail" is separate from "user_login_name", so storing the FB email does not change
     * what getUserEmail returns.
     */
    public static void setFBemail(Activity activity,String received_from_fb){
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("fb_fEmail",received_from_fb);
        editor.apply();
    }
    /**
     * Writes "fb_user_gender" with the string exactly as received.
     */
    public static void setFBGender(Activity activity,String received_from_fb){
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("fb_user_gender",received_from_fb);
        editor.apply();
    }

    /**
     * Returns "" until setFBfirstName stores a name, and again after a wipe.
     */
    public static String getFBfirstName(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("firstName","");
    }

    public static String getFBlastName(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("lastName","");
    }

    /**
     * Reads "fb_fEmail" and returns "" when nothing is stored.
     */
    public static String getFBemail(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("fb_fEmail","");
    }

    public static String getFBGender(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("fb_user_gender","");
    }

    /**
     * Reads from the private "Mintshow" file rather than the default one, so the value outlives
     * clearAppPreferencesData. The Context is cast to Activity, so passing any other Context
     * throws ClassCastException, and passing null throws NullPointerException on the call.
     */
    public static String isOnBoradingAlreadySeen(Context activity) {
        SharedPreferences pref=((Activity)activity).getSharedPreferences("Mintshow",Context.MODE_PRIVATE);
        return pref.getString("nBoradingSeen","");
    }



    /**
     * Writes the onboarding marker to "Mintshow" under key "nBoradingSeen", spelled as here, which
     * is the key isOnBoradingAlreadySeen reads.
     */
    public static void setIsOnBoradingAlreadySeen(Activity activity, String s) {
        SharedPreferences pref=activity.getSharedPreferences("Mintshow",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("nBoradingSeen",s);
        editor.apply();
    }

    /**
     * Stores the selected ids as one string in "Mintshow". This method neither joins nor splits
     * several ids.
     */
    public static void setShowRoomIdsForSelectedThreeInterest(Activity activity, String s) {
        SharedPreferences pref=activity.getSharedPreferences("Mintshow",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("ShowRoomIdsForSelectedThreeInterest",s);
        editor.apply();
    }

    /**
     * Like isOnBoradingAlreadySeen, casts the Context to Activity before opening "Mintshow", so
     * the caller must pass an Activity.
     */
    public static String getShowRoomIdsForSelectedThreeInterest(Context activity) {
        SharedPreferences pref=((Activity)activity).getSharedPreferences("Mintshow",Context.MODE_PRIVATE);
        return pref.getString("ShowRoomIdsForSelectedThreeInterest","");
    }

    /**
     * The names go in "Mintshow" beside the ids, under a separate key.
     */
    public static void setShowRoomNamesForSelectedThreeInterest(Activity activity, String s) {
        SharedPreferences pref=activity.getSharedPreferences("Mintshow",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("ShowRoomNamesForSelectedThreeInterest",s);
        editor.apply();
    }

    /**
     * Also casts to Activity, and returns "" when no names were stored.
     */
    public static String getShowRoomNamesForSelectedThreeInterest(Context activity) {
        SharedPreferences pref=((Activity)activity).getSharedPreferences("Mintshow",Context.MODE_PRIVATE);
        return pref.getString("ShowRoomNamesForSelectedThreeInterest","");
    }


    /**
     * Only the ids key is blanked. The names key in the same file keeps whatever it held.
     */
    public static void clearOnBoradingSeletedShowrooms(Activity activity) {
        SharedPreferences pref=activity.getSharedPreferences("Mintshow",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("ShowRoomIdsForSelectedThreeInterest","");
        editor.apply();
    }


    /**
     * Auto-join flag stored as a string, where "" means it was never set.
     */
    public static void set_IS_Auto_Join(Context context, String s) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("Is_Auto_Join",s);
        editor.apply();
    }
    public static String get_Is_Auto_Join(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("Is_Auto_Join","");
    }


    /**
     * Stores the count as given and does no increment. To count a visit, a caller reads
     * getHomeVisitCount, adds one and writes the sum. For example, stored 2 becomes 2 + 1 = 3 on
     * the next read.
     */
    public static void setHomeVisitCount(Context context,int i) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("HomeVisitCount", i);
        editor.apply();
    }

    public static int getHomeVisitCount(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        // Returns 0 before the first write and after clearAppPreferencesData.
        return pref.getInt("HomeVisitCount",0);
    }

    /**
     * Writes "DisplayFindFriend" as a string. It reads "" after a wipe.
     */
    public static void setDisplayFindFriend(Context context,String s) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("DisplayFindFriend",s);
        editor.apply();
    }

    public static String getDisplayFindFriend(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("DisplayFindFriend","");
    }

    /**
     * Stored under the lowercase key "showroom_invite".
     */
    public static void setIsShowroom_Invite(Context context,String s) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("showroom_invite",s);
        editor.apply();
    }



    public static String getIsShowroom_Invite(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("showroom_invite","");
    }


    /**
     * The setter and the getter use different method names (setShowroom_Share, getShowroomShare)
     * but the same key, "showroom_share".
     */
    public static void setShowroom_Share(Context context,String s) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("showroom_share",s);
        editor.apply();
    }

    public static String getShowroomShare(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("showroom_share","");
    }



    /**
     * One string key, "showroom_delete_edit", holds whichever value the caller uses for delete or
     * edit.
     */
    public static void setShowroomDeleteoredit(Context context,String s) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("showroom_delete_edit",s);
        editor.apply();
    }

    public static String getShowroomDeleteoredit(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("showroom_delete_edit","");
    }

    /**
     * The method name says "Tag_back", but the key is "Tag_Showroom".
     */
    public static void setShowroomTag_back(Context context,String s) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("Tag_Showroom",s);
        editor.apply();
    }

    public static String getShowroomTag_back(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("Tag_Showroom","");
    }

    /**
     * Writes the lowercase key "profilefirsttimevisit".
     */
    public static void setProfileFirstTimeVisit(Context context,String s) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("profilefirsttimevisit",s);
        editor.apply();
    }

    public static String getProfileFirstTimeVisit(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("profilefirsttimevisit","");
    }

    /**
     * Key "SigantureShowRoomFirstTimeVisit" is spelled as shown here, and the getter uses the same
     * spelling.
     */
    public static void setSigantureShowRoomFirstTimeVisit(Context context,String s) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("SigantureShowRoomFirstTimeVisit",s);
        editor.apply();
    }

    public static String getSigantureShowRoomFirstTimeVisit(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("SigantureShowRoomFirstTimeVisit","");
    }

    /**
     * Three pending values, "PensingMnDetailTransection", "PensingMntId" and "PensingType", are
     * written by separate calls. Each apply() stands alone, so a read between calls can see a mix
     * of old and new values.
     */
    public static void setPensingMnDetailTransection(Context context,String s) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("PensingMnDetailTransection",s);
        editor.apply();
    }

    public static String getPensingMnDetailTransection(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("PensingMnDetailTransection","");
    }

    /**
     * Stores the pending id as a string. It reads "" when none is pending or after a wipe.
     */
    public static void setPensingMntId(Context context,String s) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("PensingMntId",s);
        editor.apply();
    }

    public static String getPensingMntId(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("PensingMntId","");
    }

    /**
     * Writes "PensingType", the third of the pending keys.
     */
    public static void setPensingType(Context context,String s) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("PensingType",s);
        editor.apply();
    }

    public static String getPensingType(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("PensingType","");
    }

    /**
     * The grace value is kept as text under "gracevalue", so any number must be parsed by the
     * reader.
     */
    public static void setGraceValue(Context context,String s) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("gracevalue",s);
        editor.apply();
    }

    public static String getGraceValue(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("gracevalue","");
    }

    /**
     * Stored as an int under "welcome_mint".
     */
    public static void setWelcomeMint(Context context,int i) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("welcome_mint",i);
        editor.apply();
    }

    public static int getWelcomeMint(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        // Falls back to 2, not 0, when "welcome_mint" was never stored, so the unset state cannot
        // be found by checking for 0. After clearAppPreferencesData it reads 2 again.
        return pref.getInt("welcome_mint",2);
    }

    /**
     * The bio type, label, description and visited user id are four separate string keys, each set
     * by its own apply().
     */
    public static void setBioMintType(Context context,String s){
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("BioMintType",s);
        editor.apply();
    }

    public static String getBioMintType(Context context){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("BioMintType","");
    }

    public static void setBioMintLable(Context context,String s){
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("BioMintLable",s);
        editor.apply();
    }

    public static String getBioMintLable(Context context){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("BioMintLable","");
    }

    public static void setBioMintDesc(Context context,String s){
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("BioMintDesc",s);
        editor.apply();
    }

    public static String getBioMintDesc(Context context){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("BioMintDesc","");
    }

    /**
     * Writes "BioVisitedUserId", which is separate from "user_id" and "yaac_user_id".
     */
    public static void setBioVisitedUserId(Context context,String s){
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("BioVisitedUserId",s);
        editor.apply();
    }

    public static String getBioVisitedUserId(Context context){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("BioVisitedUserId","");
    }


    public static void setTagAShowroomFilterCoachtip(Context context,String s){
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("TagAShowroomFilterCoachtip",s);
        editor.apply();
    }

    public static String getTagAShowroomFilterCoachtip(Context context){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        // Falls back to "No" with a capital N, while the admin, FCM and ACL getters further down
        // use a lowercase "no". String.equals treats the two spellings as different.
        return pref.getString("TagAShowroomFilterCoachtip","No");
    }

    public static void setTagAShowroomAddMintCoachtip(Context context,String s){
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("TagAShowroomAddMintCoachtip",s);
        editor.apply();
    }

    public static String getTagAShowroomAddMintCoachtip(Context context){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        // Also falls back to a capitalized "No" when the add-mint coach tip was never marked.
        return pref.getString("TagAShowroomAddMintCoachtip","No");
    }

    /**
     * The id is stored as a string, so comparing it with another id is a text comparison, not a
     * numeric one.
     */
    public static void setLastNotificationId(Context context,String s){
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("LastNotificationId",s);
        editor.apply();
    }

    public static String getLastNotificationId(Context context){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("LastNotificationId","");
    }

    /**
     * Stored as an int under "UpliftBlocks".
     */
    public static void setUpliftBlocks(Context context,int i){
        SharedPreferences pref=PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor=pref.edit();
        editor.putInt("UpliftBlocks",i);
        editor.apply();
    }

    public static int getUpliftBlocks(Context context){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        // Returns 0 when no count was stored.
        return pref.getInt("UpliftBlocks",0);
    }

    /**
     * Takes a boxed Boolean while putBoolean expects a primitive, so passing null throws a
     * NullPointerException on unboxing.
     */
    public static void setGlobalMute_Unmute(Context context,Boolean i){
        SharedPreferences pref=PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor=pref.edit();
        editor.putBoolean("GlobalMute",i);
        editor.apply();
    }

    public static Boolean getGlobalMute_Unmute(Context context){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        // Never returns null, because getBoolean yields a primitive with false as the fallback
        // before boxing.
        return pref.getBoolean("GlobalMute",false);
    }

    /**
     * A mute setting kept as a string under "StartMute", separate from the boolean "GlobalMute".
     */
    public static void setStartingMuteValue(Context context,String s){
        SharedPreferences pref=PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor=pref.edit();
        editor.putString("StartMute",s);
        editor.apply();
    }
    public static String getStartingMuteValue(Context context){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("StartMute","");
    }

    /**
     * The parameter is named isShown, but the value is stored under "is_select_three_inspiration".
     * The getter returns false until it is set.
     */
    public static void setThreeInspiratinSelected(Context context,boolean isShown){
        SharedPreferences pref=PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor=pref.edit();
        editor.putBoolean("is_select_three_inspiration",isShown);
        editor.apply();
    }
    public static boolean isThreeInspiratinSelected(Context context){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean("is_select_three_inspiration",false);
    }
    public static void setUserSubscriptionStatus(Context context,int status){
        // Unlike the plain setters, skips the write when the context is null and prints any
        // exception instead of throwing, so a failed store is silent to the caller. The matching
        // getter has no such guard.
        try {
            if (context != null) {
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("UserSubscriptionStatus", status);
                editor.apply();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    public static int getUserSubscriptionStatus(Context context){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        // Falls back to 1, not 0, so an unset or wiped subscription status reads as 1.
        return pref.getInt("UserSubscriptionStatus",1);
    }
    /**
     * Same null check and exception handling as setUserSubscriptionStatus.
     */
    public static void setDeactivateAcctStatus(Context context,int status){
        try {
            if (context != null) {
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("DeactivateAcctStatus", status);
                editor.apply();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    public static int getDeactivateAcctStatus(Context context){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        // Returns 0 when no deactivation status was stored.
        return pref.getInt("DeactivateAcctStatus",0);
    }
    /**
     * Another guarded int setter, writing "MembershipAcctStatus".
     */
    public static void setMembershipAcctStatus(Context context,int status){
        try {
            if (context != null) {
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("MembershipAcctStatus", status);
                editor.apply();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    public static int getMembershipAcctStatus(Context context){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        // Falls back to 0, unlike the subscription status fallback of 1.
        return pref.getInt("MembershipAcctStatus",0);
    }
    /**
     * A guarded setter like the account-status ones, but it stores a string.
     */
    public static void setFCMStatus(Context context,String status){
        try {
            if (context != null) {
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("FCMStatus", status);
                editor.apply();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    public static String getFCMStatus(Context context){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        // Falls back to the string "0" rather than "", so an unset status compares equal to "0".
        return pref.getString("FCMStatus","0");
    }
    public static void setMultiimageCoachtipforuser(Context context,String status){
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("MultiimageCoachtipforuser", status);
        editor.apply();
    }
    public static String getMultiimageCoachtipforuser(Context context){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        // Also falls back to "0" when the coach tip was never recorded.
        return pref.getString("MultiimageCoachtipforuser","0");
    }
    public static void setWelcomePopup(Context context,String status){
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("is_welcome_popup", status);
        editor.apply();
    }
    public static String getWelcomePopup(Context context){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        // Returns "0" when the welcome popup flag was never written.
        return pref.getString("is_welcome_popup","0");
    }
    public static void setAdminStatus(Context context,String status){
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("is_Admin", status);
        editor.apply();
    }
    public static String getAdminStatus(Context context){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        // Returns lowercase "no" when unset. Any string can be stored, and this getter does not
        // check it.
        return pref.getString("is_Admin","no");
    }
    public static void setLoginFCM(Context context,String FCM){
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("LoginFCM", FCM);
        editor.apply();
    }
    public static String getLoginFCM(Context context){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        // "LoginFCM" and "MigrationFCM" are separate keys, and both fall back to "no".
        return pref.getString("LoginFCM","no");
    }
    public static void setMigrationFCM(Context context,String FCM){
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("MigrationFCM", FCM);
        editor.apply();
    }
    public static String getMigrationFCM(Context context){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        // Returns "no" until setMigrationFCM stores another value.
        return pref.getString("MigrationFCM","no");
    }
    public static void setMintDbClear(Context context,String s){
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("MintDbClear", s);
        editor.apply();
    }
    public static String getMintDbClear(Context context){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        // Returns "no" when "MintDbClear" was never written, and again after a wipe.
        return pref.getString("MintDbClear","no");
    }
    public static void setACLLiveStream(Context context,String s){
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("ACLLiveStream", s);
        editor.apply();
    }
    public static String getACLLiveStream(Context context){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        // The ACL live-stream flag reads "no" when unset.
        return pref.getString("ACLLiveStream","no");
    }
    public static void setACLPrivateShow(Context context,String s){
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("ACLPrivateShow", s);
        editor.apply();
    }
    public static String getACLPrivateShow(Context context){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        // The ACL private-show flag reads "no" when unset.
        return pref.getString("ACLPrivateShow","no");
    }
    /**
     * clearAppPreferencesData reads this value before its wipe and always writes it back
     * afterwards. That makes "AcceptedTerms" the one default-file key that survives every wipe.
     */
    public static void setAcceptedTerms(Context context,String Terms){
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("AcceptedTerms", Terms);
        editor.apply();
    }
    public static String getAcceptedTerms(Context context){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        // Returns "no" when terms were never recorded.
        return pref.getString("AcceptedTerms","no");
    }
	/**
	 * Writes key "UserMemberType", spelled differently from the method name.
	 */
	public static void setUserMembType(Context context,String s) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("UserMemberType", s);
        editor.apply();
    }
    public static String getUserMembType(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        // An unset membership type reads as "no", not "".
        return pref.getString("UserMemberType","no");
    }

    /** The *showroom tag a showroom detail screen opens when its intent names none. */
    public static void setStarAtHashName(Context context, String s) {
        // Stored in the default file, so clearAppPreferencesData erases it and getStarAtHashName
        // then returns "".
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("StarAtHashName", s);
        editor.apply();
    }

    public static String getStarAtHashName(Context context) {
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("StarAtHashName","");
    }

    /** "yes" once a showroom was created or edited, "no" before the request. */
    public static void setShowTab(Context context, String s) {
        // Stored as text, not as a boolean, under "ShowTab" in the default file.
        // clearAppPreferencesData removes it.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("ShowTab", s);
        editor.apply();
    }

    /** The tag of the showroom last created or edited. */
    public static void setShowTagName(Context context, String s) {
        // Written separately from setShowTab, so the two keys are updated by separate apply()
        // calls and a read between them can see only one change.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("ShowTagName", s);
        editor.apply();
    }
}
