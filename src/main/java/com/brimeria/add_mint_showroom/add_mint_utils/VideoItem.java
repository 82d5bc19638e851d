/*
 * Holds one result of YoutubeConnector.search, filled in once from the search snippet and the
 * video details, with private fields and no setters.
 */
package com.brimeria.add_mint_showroom.add_mint_utils;

/**
 * One video search result: its id, title, description, thumbnail and duration ("m:ss").
 */
public class VideoItem {
    private String id, title, description, thumbnailURL, videoDuration;

    public VideoItem(String id, String title, String description, String thumbnailURL, String videoDuration) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.thumbnailURL = thumbnailURL;
        // An empty string when the details response had no entry with this id; otherwise a clock
        // form such as "4:05" or "1:02:03".
        this.videoDuration = videoDuration;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnailURL() {
        return thumbnailURL;
    }

    public String getVideoDuration() {
        return videoDuration;
    }
}
