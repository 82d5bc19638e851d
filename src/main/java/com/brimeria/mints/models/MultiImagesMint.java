package com.brimeria.mints.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds ten string fields, named for feed thumbnails, a media id and dimensions, that can cross
 * Android component boundaries as a Parcelable. Instances come from the full constructor or from
 * reading a Parcel. writeToParcel emits the fields in the same fixed order that the Parcel
 * constructor reads them. Getters and setters expose each field with no checks or conversion.
 */
public class MultiImagesMint implements Parcelable {
    private String feed_thumb_image;
    private String feed_thumb_image_medium;
    private String feed_thumb_image_small;
    /**
     * Dimensions are kept as strings, so callers must parse them before doing arithmetic; null or
     * non-numeric values pass through unchanged.
     */
    private String height;
    private String height_small;
    private String media_id;
    private String org_height;
    private String org_width;
    private String width;
    private String width_small;


    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Parcel values carry no
     * names, so adding, removing or reordering a field on only one side shifts every later value
     * into the wrong field. readString gives back null where null was written.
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
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel, so
     * unparceling fails without it. newArray only allocates a null-filled array of the given size.
     */
    public static final Creator<MultiImagesMint> CREATOR = new Creator<MultiImagesMint>() {
        @Override
        public MultiImagesMint createFromParcel(Parcel in) {
            return new MultiImagesMint(in);
        }

        @Override
        public MultiImagesMint[] newArray(int size) {
            return new MultiImagesMint[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, which holds because every field is a
        // string.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must match the Parcel constructor field for field; the flags argument
        // does not change the output.
        parcel.writeString(feed_thumb_image);
        parcel.writeString(feed_thumb_image_medium);
        parcel.writeString(feed_thumb_image_small);
        parcel.writeString(height);
        parcel.writeString(height_small);
        parcel.writeString(media_id);
        parcel.writeString(org_height);
        parcel.writeString(org_width);
        parcel.writeString(width);
        parcel.writeString(width_small);

    }

    /**
     * Stores each argument unchecked, so nulls and empty strings are kept and later parceled as
     * they are. Positional callers must follow this order: each size comes before its _small
     * variant, and widths come last.
     */
    public MultiImagesMint(String feed_thumb_image, String feed_thumb_image_medium, String feed_thumb_image_small, String height, String height_small, String media_id, String org_height, String org_width, String width, String width_small) {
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
     * Accessors read and write fields directly, so a later setter call does not reach copies
     * already rebuilt from a parcel.
     */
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
