/*
 * Runs a keyword search in two blocking HTTP calls. The first call returns up to 25 videos with
 * their snippets, and the second looks up the durations of all of them at once by id. The two
 * responses are joined by video id into VideoItem objects in search order, with durations turned
 * into clock form. A failure in the network or the JSON ends the search with null, while no hits
 * give an empty list.
 */
package com.brimeria.add_mint_showroom.add_mint_utils;

import android.content.Context;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Searches YouTube videos through the YouTube Data API (search, then videos for the durations).
 * search runs on the calling thread and returns null when the request fails (quota, network).
 */
public class YoutubeConnector {
    private static final String KEY = "YOUR_YOUTUBE_API_KEY";
    private static final String API = "https://www.googleapis.com/youtube/v3/";

    public YoutubeConnector(Context context) {
    }

    public List<VideoItem> search(String keywords) {
        try {
            // The keywords are URL-encoded so that spaces and symbols survive in the query string.
            JSONArray found = new JSONObject(get(API + "search?part=snippet&type=video&maxResults=25&q="
                    + Uri.encode(keywords) + "&key=" + KEY)).getJSONArray("items");
            List<VideoItem> items = new ArrayList<>();
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < found.length(); i++) {
                // Ids are joined with commas, e.g. "a1,b2,c3", so one videos request covers the
                // whole page.
                ids.append(i == 0 ? "" : ",").append(found.getJSONObject(i).getJSONObject("id").getString("videoId"));
            }
            JSONArray details = found.length() == 0 ? new JSONArray()
                    : new JSONObject(get(API + "videos?part=contentDetails&id=" + ids + "&key=" + KEY)).getJSONArray("items");
            for (int i = 0; i < found.length(); i++) {
                JSONObject result = found.getJSONObject(i);
                JSONObject snippet = result.getJSONObject("snippet");
                String id = result.getJSONObject("id").getString("videoId");
                String duration = "";
                // A linear scan for each result; with at most 25 on each side that is at most 625
                // comparisons.
                for (int j = 0; j < details.length(); j++) {
                    if (details.getJSONObject(j).getString("id").equals(id)) {
                        duration = duration(details.getJSONObject(j).getJSONObject("contentDetails").getString("duration"));
                    }
                }
                items.add(new VideoItem(id, snippet.getString("title"), snippet.getString("description"),
                        snippet.getJSONObject("thumbnails").getJSONObject("default").getString("url"), duration));
            }
            return items;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // For an HTTP error status getInputStream throws, and search turns that into null.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    /**
     * ISO 8601 duration to clock form: "PT1H2M3S" gives "1:02:03", "PT4M5S" gives "4:05".
     */
    private static String duration(String iso) {
        long h = part(iso, 'H'), m = part(iso, 'M'), s = part(iso, 'S');
        return h > 0 ? String.format("%d:%02d:%02d", h, m, s) : String.format("%d:%02d", m, s);
    }

    private static long part(String iso, char unit) {
        // Searching from the 'T' reads only the time part, so the M of a month in the date part is
        // not taken for minutes.
        int end = iso.indexOf(unit, iso.indexOf('T'));
        if (end < 0) return 0;
        int start = end;
        while (start > 0 && Character.isDigit(iso.charAt(start - 1))) start--;
        // A unit letter with no digits before it counts as 0.
        return start == end ? 0 : Long.parseLong(iso.substring(start, end));
    }
}
