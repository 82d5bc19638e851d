/*
 * Holds one @mentioned user and carries it through a Parcel, so it can travel in an Intent or a
 * Bundle.
 */
package com.brimeria.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user @mentioned in a mint: the name as typed after '@', the user's id and two more texts the
 * callers pass (empty so far).
 */
public class UserProfileInformation implements Parcelable {

    String userName, userId, image, details;

    public UserProfileInformation(String userName, String userId, String image, String details) {
        this.userName = userName;
        this.userId = userId;
        this.image = image;
        this.details = details;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Reads the four strings in the same order writeToParcel writes them; changing one order
     * without the other swaps the fields.
     */
    protected UserProfileInformation(Parcel in) {
        userName = in.readString();
        userId = in.readString();
        image = in.readString();
        details = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<UserProfileInformation> CREATOR = new Creator<UserProfileInformation>() {
        @Override
        public UserProfileInformation createFromParcel(Parcel in) {
            return new UserProfileInformation(in);
        }

        @Override
        public UserProfileInformation[] newArray(int size) {
            return new UserProfileInformation[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(userName);
        parcel.writeString(userId);
        parcel.writeString(image);
        parcel.writeString(details);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }
}
