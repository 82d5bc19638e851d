/*
 * Holds the one pending upload as class-wide static state, so every instance and every caller
 * reads and writes the same values. Each setter replaces its field outright and each getter hands
 * back the stored object itself, not a copy. Callers that change a returned list or map therefore
 * change what every later reader sees. A value stays set until some caller sets it again; nothing
 * here clears it between uploads.
 */
package com.brimeria.video_image_uploading;

import android.graphics.Bitmap;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The upload that is waiting for UploadingTask. Every value is static: the posting screen and the
 * uploader each make their own instance and share the data through it.
 */
public class DataSharing {
    /**
     * All three flags start false until a caller sets them.
     */
    private static boolean isCall, isWelcomeMint, isUplaodProfileImage;
    /**
     * Every string starts as "" so readers can test it without a null check; profileImageUrl is
     * the exception and stays null until it is set.
     */
    private static String filePath = "", contentType = "", isVideoOrImage = "", fileHashkey = "", posttime = "", profileImageUrl;
    /**
     * Starts empty rather than null; setPostAchivmentPara may later replace it with any map, null
     * included.
     */
    private static HashMap<String, String> postAchivmentPara = new HashMap<>();
    /**
     * Both lists start empty; the setters swap in the caller's own list object, so a reader still
     * holding the old list keeps the old contents.
     */
    private static ArrayList<String> imagelist = new ArrayList<>(), keylist = new ArrayList<>();
    private static RequestParams fileUploadPara;
    private static Bitmap profileBitmap;

    public static boolean isCall() {
        return isCall;
    }

    public static void setIsCall(boolean call) {
        isCall = call;
    }

    public static String getFilePath() {
        return filePath;
    }

    public static void setFilePath(String path) {
        filePath = path;
    }

    public static String getContentType() {
        return contentType;
    }

    public static void setContentType(String type) {
        contentType = type;
    }

    /**
     * "SingleMedia", "MultiImage", "Image" or another kind of upload.
     */
    public static String getIsVideoOrImage() {
        return isVideoOrImage;
    }

    public static void setIsVideoOrImage(String kind) {
        isVideoOrImage = kind;
    }

    /**
     * Returns the live map, so a put by one caller is seen by every later reader.
     */
    public static HashMap<String, String> getPostAchivmentPara() {
        return postAchivmentPara;
    }

    /**
     * Replaces the map reference; passing null makes getPostAchivmentPara return null afterwards.
     */
    public static void setPostAchivmentPara(HashMap<String, String> para) {
        postAchivmentPara = para;
    }

    public static void setFileUploadPara(RequestParams para) {
        fileUploadPara = para;
    }

    /**
     * Returns the live list, not a snapshot.
     */
    public static ArrayList<String> getImagelist() {
        return imagelist;
    }

    public static void setImagelist(ArrayList<String> list) {
        imagelist = list;
    }

    public static String getFileHashkey() {
        return fileHashkey;
    }

    public static void setFileHashkey(String key) {
        fileHashkey = key;
    }

    public static ArrayList<String> getKeylist() {
        return keylist;
    }

    public static void setKeylist(ArrayList<String> list) {
        keylist = list;
    }

    public static String getPosttime() {
        return posttime;
    }

    public static void setPosttime(String time) {
        posttime = time;
    }

    public static boolean isWelcomeMint() {
        return isWelcomeMint;
    }

    public static void setIsWelcomeMint(boolean welcomeMint) {
        isWelcomeMint = welcomeMint;
    }

    public static void setProfileBitmap(Bitmap bitmap) {
        profileBitmap = bitmap;
    }

    public static void setProfileImageUrl(String url) {
        profileImageUrl = url;
    }

    public static void setIsUplaodProfileImage(boolean upload) {
        isUplaodProfileImage = upload;
    }
}
