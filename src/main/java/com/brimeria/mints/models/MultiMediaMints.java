/*
 * Holds eleven string fields for one multimedia item, including multimedia_file_type and video_url
 * alongside thumbnail, media id and size fields. The item is passed between Android components as
 * a Parcelable. Instances come from the full constructor or from a Parcel, and writeToParcel
 * writes the fields in the same order the Parcel constructor reads them. Accessors do no
 * validation or parsing.
 */
package com.brimeria.mints.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MultiMediaMints implements Parcelable {
    private String feed_thumb_extra;
    private String feed_thumb_image;
    private String feed_thumb_image_240;
    private String feed_thumb_image_medium;
    private String media_id;
    private String multimedia_file_type;
    /**
     * Unlike MultiImagesMint, width comes before height here, and the constructor and both parcel
     * methods use that order. Sizes stay strings and need parsing before use.
     */
    private String width;
    private String height;
    private String org_width;
    private String org_height;
    private String video_url;


    /**
     * Arguments are stored unchecked in the listed order. With eleven adjacent String parameters,
     * swapping two of them, for example width and height, compiles silently and yields a wrong
     * item.
     */
    public MultiMediaMints(String feed_thumb_extra, String feed_thumb_image, String feed_thumb_image_240, String feed_thumb_image_medium, String media_id, String multimedia_file_type, String width, String height, String org_width, String org_height, String video_url) {
        this.feed_thumb_extra = feed_thumb_extra;
        this.feed_thumb_image = feed_thumb_image;
        this.feed_thumb_image_240 = feed_thumb_image_240;
        this.feed_thumb_image_medium = feed_thumb_image_medium;
        this.media_id = media_id;
        this.multimedia_file_type = multimedia_file_type;
        this.width = width;
        this.height = height;
        this.org_width = org_width;
        this.org_height = org_height;
        this.video_url = video_url;
    }

    /**
     * The eleven readString calls mirror the eleven writeString calls in writeToParcel one to one.
     * A mismatch in count or order misassigns every later field; for example, dropping media_id on
     * write would put multimedia_file_type into media_id on read.
     */
    protected MultiMediaMints(Parcel in) {
        feed_thumb_extra = in.readString();
        feed_thumb_image = in.readString();
        feed_thumb_image_240 = in.readString();
        feed_thumb_image_medium = in.readString();
        media_id = in.readString();
        multimedia_file_type = in.readString();
        width = in.readString();
        height = in.readString();
        org_width = in.readString();
        org_height = in.readString();
        video_url = in.readString();
    }

    /**
     * Android finds this required static CREATOR by name to unparcel instances; newArray returns
     * an array of nulls of the requested size.
     */
    public static final Creator<MultiMediaMints> CREATOR = new Creator<MultiMediaMints>() {
        @Override
        public MultiMediaMints createFromParcel(Parcel in) {
            return new MultiMediaMints(in);
        }

        @Override
        public MultiMediaMints[] newArray(int size) {
            return new MultiMediaMints[size];
        }
    };

    /**
     * Getters and setters access fields directly; a setter change affects only this object, not
     * copies already rebuilt from a parcel.
     */
    public String getFeed_thumb_image() {
        return feed_thumb_image;
    }

    public void setFeed_thumb_image(String feed_thumb_image) {
        this.feed_thumb_image = feed_thumb_image;
    }

    public String getFeed_thumb_image_240() {
        return feed_thumb_image_240;
    }

    public void setFeed_thumb_image_240(String feed_thumb_image_240) {
        this.feed_thumb_image_240 = feed_thumb_image_240;
    }

    public String getFeed_thumb_image_medium() {
        return feed_thumb_image_medium;
    }

    public void setFeed_thumb_image_medium(String feed_thumb_image_medium) {
        this.feed_thumb_image_medium = feed_thumb_image_medium;
    }

    public String getMedia_id() {
        return media_id;
    }

    public void setMedia_id(String media_id) {
        this.media_id = media_id;
    }

    public String getMultimedia_file_type() {
        return multimedia_file_type;
    }

    public void setMultimedia_file_type(String multimedia_file_type) {
        this.multimedia_file_type = multimedia_file_type;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getOrg_width() {
        return org_width;
    }

    public void setOrg_width(String org_width) {
        this.org_width = org_width;
    }

    public String getOrg_height() {
        return org_height;
    }

    public void setOrg_height(String org_height) {
        this.org_height = org_height;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    @Override
    public int describeContents() {
        // Only strings are written and no file descriptors, so the content flags are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes feed_thumb_extra first and video_url last; keep this sequence identical to the
        // Parcel constructor whenever a field is added.
        parcel.writeString(feed_thumb_extra);
        parcel.writeString(feed_thumb_image);
        parcel.writeString(feed_thumb_image_240);
        parcel.writeString(feed_thumb_image_medium);
        parcel.writeString(media_id);
        parcel.writeString(multimedia_file_type);
        parcel.writeString(width);
        parcel.writeString(height);
        parcel.writeString(org_width);
        parcel.writeString(org_height);
        parcel.writeString(video_url);
    }


}
