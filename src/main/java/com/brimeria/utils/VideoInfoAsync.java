/*
 * Fetches the header video settings from the admin API and publishes the thumbnail, title, type
 * and playable path into static fields that other code reads. doInBackground only queues Volley
 * requests, so the values arrive in callbacks after the task has returned. A Vimeo-type entry
 * starts a second request to that video's player config to get a direct file URL. Both branches of
 * a parsed Success reply then call DoubleColumnMintsList.notifyAdapter so the list can re-read the
 * fields.
 */
package com.brimeria.utils;

import android.os.AsyncTask;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brimeria.MintShowApplication;
import com.brimeria.mints.DoubleColumnMintsList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The generic result and progress types carry nothing, because doInBackground never produces a
 * value of its own.
 */
public class VideoInfoAsync extends AsyncTask<String, Boolean, Boolean> {

    @Override
    protected Boolean doInBackground(String... strings) {
        try {
            String headervideo_URL = "https://api.service.example/admin-api/v1/admin/header-video";
            StringRequest req_header_video = new StringRequest(headervideo_URL, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.e("header_video", "res--->>" + response);
                    try {
                        JSONObject jsonObj = new JSONObject(response);
                        String status = jsonObj.getString("Status");
                        // Fields change only when Status is "Success" in any letter case; any
                        // other status keeps the previous values and skips the adapter
                        // notification.
                        if (status.equalsIgnoreCase("Success")) {
                            JSONObject data_object = jsonObj.getJSONObject("data");
                            vimeoVideoThumb = data_object.getString("video_thumb");
                            vimeoVideoTitle = data_object.getString("title");
                            header_video_type = data_object.getString("header_video_type");
                            if (data_object.getString("header_video_type").equalsIgnoreCase("vimeo")) {
                                String vimeoUrl = data_object.getString("video_url");
                                // The video ID is the text after the last slash, so ".../12345"
                                // gives "12345"; a URL with no slash gives back the whole string,
                                // since lastIndexOf returns -1.
                                String videoID = vimeoUrl.substring(vimeoUrl.lastIndexOf("/") + 1);
                                Log.e("VideoInfoAsync_vimeo", "--->" + videoID);

                                // The player config holds the direct progressive file URLs
                                String vimeo_url = "https://player.vimeo.com/video/" + videoID + "/config";
                                StringRequest req_vimeoDynamic_video = new StringRequest(vimeo_url, new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject jsonObj = new JSONObject(response);
                                            JSONArray pro_arry=jsonObj.getJSONObject("request").getJSONObject("files").getJSONArray("progressive");
                                            if(pro_arry.length()>0){
                                                // Takes the entry at index 1, the second progressive
                                                // rendition in the array.
                                                JSONObject json=pro_arry.getJSONObject(1);
                                                vimeoVideoPath=json.getString("url");
                                            }
                                            // Runs even when the array is empty, in which case
                                            // vimeoVideoPath keeps its earlier value.
                                            DoubleColumnMintsList.notifyAdapter();
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                    }
                                });
                                // This request is queued from inside the first callback, so the
                                // Vimeo path is set only after two network round trips.
                                MintShowApplication.getInstance().addToRequestQueue(req_vimeoDynamic_video);
                            } else {
                                // Other video types use video_url as given; without that key, the
                                // earlier path is kept.
                                if(data_object.has("video_url")){
                                    vimeoVideoPath=data_object.getString("video_url");
                                }
                                DoubleColumnMintsList.notifyAdapter();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
            MintShowApplication.getInstance().addToRequestQueue(req_header_video);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null in every case; results reach callers only through the static fields.
        return null;
    }

    /**
     * Static fields are shared by every instance and every reader, and they hold empty strings
     * until a Success response fills them.
     */
    public static String header_video_type = "";
    public static String vimeoVideoPath = "";
    public static String vimeoVideoThumb = "";
    public static String vimeoVideoTitle = "";
}
