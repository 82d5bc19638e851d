/*
 * Describes a showroom by id, name, image and privacy flags, all as strings, and makes it a
 * Parcelable so it can travel in Intents or Bundles. Both constructors fill from the same six
 * fields, and the Parcel constructor reads them back in the order writeToParcel writes them.
 */
package com.brimeria.models;

import android.os.Parcel;
import android.os.Parcelable;

public class star_showrooms implements Parcelable {
    /**
     * These fields are package-private, so classes in this package can read or change them
     * directly without the accessors.
     */
    String id,name,image,is_private,privacy_type,is_signatureshowrooms;

    /**
     * Leaves privacy_type and is_signatureshowrooms null. They are still parcelled, written as
     * null and read back as null.
     */
    public star_showrooms(String id, String name, String image, String is_private) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.is_private = is_private;
    }

    public star_showrooms(String id, String name, String image, String is_private,String privacy_type,String is_signatureshowrooms) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.is_private = is_private;
        this.privacy_type = privacy_type;
        this.is_signatureshowrooms = is_signatureshowrooms;
    }

    public String getIs_signatureshowrooms() {
        return is_signatureshowrooms;
    }

    public void setIs_signatureshowrooms(String is_signatureshowrooms) {
        this.is_signatureshowrooms = is_signatureshowrooms;
    }

    public String getPrivacy_type() {
        return privacy_type;
    }

    public void setPrivacy_type(String privacy_type) {
        this.privacy_type = privacy_type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getIs_private() {
        return is_private;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_private(String is_private) {
        this.is_private = is_private;
    }

    /**
     * The order must match writeToParcel field for field, since the parcel holds only a positional
     * sequence of strings.
     */
    protected star_showrooms(Parcel in) {
        id = in.readString();
        name = in.readString();
        image = in.readString();
        is_private = in.readString();
        privacy_type = in.readString();
        is_signatureshowrooms = in.readString();
    }

    /**
     * Parcelable requires this field under this exact public static name. It rebuilds instances
     * through the Parcel constructor.
     */
    public static final Creator<star_showrooms> CREATOR = new Creator<star_showrooms>() {
        @Override
        public star_showrooms createFromParcel(Parcel in) {
            return new star_showrooms(in);
        }

        @Override
        public star_showrooms[] newArray(int size) {
            return new star_showrooms[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(image);
        parcel.writeString(is_private);
        parcel.writeString(privacy_type);
        parcel.writeString(is_signatureshowrooms);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
