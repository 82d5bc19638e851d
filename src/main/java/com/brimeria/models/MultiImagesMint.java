/*
 * Holds the size and thumbnail address strings for one image of a multi-image mint, and can be
 * passed between Android components as a Parcelable. The Parcel constructor reads the ten fields
 * in the same fixed order that writeToParcel writes them. CREATOR rebuilds instances through that
 * constructor, so the two field lists must always change together.
 */
package com.brimeria.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MultiImagesMint implements Parcelable {

    private String feed_thumb_image;
    private String feed_thumb_image_medium;
    private String feed_thumb_image_small;
    /**
     * Dimensions are kept as strings exactly as given. Callers must parse them before doing
     * arithmetic, and a null or non-numeric value fails at that point, not here.
     */
    private String height;
    private String height_small;
    private String media_id;
    private String org_height;
    private String org_width;
    private String width;
    private String width_small;

    /**
     * Parameters are assigned by position and all share the String type, so swapping two arguments
     * still compiles but stores the values in the wrong fields.
     */
    public MultiImagesMint (String feed_thumb_image, String feed_thumb_image_medium, String feed_thumb_image_small, String height, String height_small, String media_id, String org_height, String org_width, String width, String width_small) {
        this.feed_thumb_image = feed_thumb_image;
        this.feed_thumb_image_medium = feed_thumb_image_medium;
        this.feed_thumb_image_small = feed_thumb_image_small;
        this.height = height;
        this.height_small = height_small;
        this.media_id = media_id;
        this.org_height = org_height;
        this.org_width = org_width;
        this.width = width;
        this.width_small = width_small;
    }

    /**
     * Parcel data carries no field names, so each readString takes the next value in writing
     * order. A null written by writeToParcel comes back as null.
     */
    protected MultiImagesMint(Parcel in) {
        feed_thumb_image = in.readString();
        feed_thumb_image_medium = in.readString();
        feed_thumb_image_small = in.readString();
        height = in.readString();
        height_small = in.readString();
        media_id = in.readString();
        org_height = in.readString();
        org_width = in.readString();
        width = in.readString();
        width_small = in.readString();
    }

    /**
     * The flags argument is ignored. Every field is written as a plain string, in the order the
     * Parcel constructor reads it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(feed_thumb_image);
        dest.writeString(feed_thumb_image_medium);
        dest.writeString(feed_thumb_image_small);
        dest.writeString(height);
        dest.writeString(height_small);
        dest.writeString(media_id);
        dest.writeString(org_height);
        dest.writeString(org_width);
        dest.writeString(width);
        dest.writeString(width_small);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks this field up by the name CREATOR when unparcelling, so it must stay public
     * and static and keep that name.
     */
    public static final Creator<MultiImagesMint> CREATOR = new Creator<MultiImagesMint>() {
        @Override
        public MultiImagesMint createFromParcel(Parcel in) {
            return new MultiImagesMint(in);
        }

        @Override
        public MultiImagesMint[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new MultiImagesMint[size];
        }
    };

    public String getFeed_thumb_image() {
        return feed_thumb_image;
    }

    public void setFeed_thumb_image(String feed_thumb_image) {
        this.feed_thumb_image = feed_thumb_image;
    }

    public String getFeed_thumb_image_medium() {
        return feed_thumb_image_medium;
    }

    public void setFeed_thumb_image_medium(String feed_thumb_image_medium) {
        this.feed_thumb_image_medium = feed_thumb_image_medium;
    }

    public String getFeed_thumb_image_small() {
        return feed_thumb_image_small;
    }

    public void setFeed_thumb_image_small(String feed_thumb_image_small) {
        this.feed_thumb_image_small = feed_thumb_image_small;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getHeight_small() {
        return height_small;
    }

    public void setHeight_small(String height_small) {
        this.height_small = height_small;
    }

    public String getMedia_id() {
        return media_id;
    }

    public void setMedia_id(String media_id) {
        this.media_id = media_id;
    }

    public String getOrg_height() {
        return org_height;
    }

    public void setOrg_height(String org_height) {
        this.org_height = org_height;
    }

    public String getOrg_width() {
        return org_width;
    }

    public void setOrg_width(String org_width) {
        this.org_width = org_width;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getWidth_small() {
        return width_small;
    }

    public void setWidth_small(String width_small) {
        this.width_small = width_small;
    }
}
