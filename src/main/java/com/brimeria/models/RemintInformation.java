/*
 * Parcelable, so a mention can travel in Intent extras or Bundles. The parcel holds the two
 * strings in a fixed order: userName, then userId.
 */
package com.brimeria.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user @mentioned in a remint's text: the name as typed after '@' and the user's id.
 */
public class RemintInformation implements Parcelable {

    String userName, userId;

    public RemintInformation(String userName, String userId) {
        this.userName = userName;
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Reads in the same order writeToParcel writes. Reordering either side would swap the name and
     * the id.
     */
    protected RemintInformation(Parcel in) {
        userName = in.readString();
        userId = in.readString();
    }

    /**
     * Android looks up CREATOR by name when unparcelling, so it must stay public, static and
     * final.
     */
    public static final Creator<RemintInformation> CREATOR = new Creator<RemintInformation>() {
        @Override
        public RemintInformation createFromParcel(Parcel in) {
            return new RemintInformation(in);
        }

        @Override
        public RemintInformation[] newArray(int size) {
            return new RemintInformation[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(userName);
        parcel.writeString(userId);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }
}
