/*
 * Holds one media entry chosen for upload: its original path, cropped path, media kind and the
 * source it was picked from, exposed through plain getters and setters.
 */
package com.brimeria.add_mint_showroom.MultiImageSelection;

public class upload_media_list {

    String filepath;
    String cropped_filepath;
    String image_or_video;
    String from;

    /**
     * Values are stored as given, with no null or format checks.
     */
    public upload_media_list(String filepath, String cropped_filepath, String image_or_video, String from) {
        this.filepath = filepath;
        this.cropped_filepath = cropped_filepath;
        this.image_or_video = image_or_video;
        this.from = from;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getCropped_filepath() {
        return cropped_filepath;
    }

    public void setCropped_filepath(String cropped_filepath) {
        this.cropped_filepath = cropped_filepath;
    }

    public String getImage_or_video() {
        return image_or_video;
    }

    public void setImage_or_video(String image_or_video) {
        this.image_or_video = image_or_video;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
