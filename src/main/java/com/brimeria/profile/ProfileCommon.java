package com.brimeria.profile;

import android.graphics.Bitmap;

public class ProfileCommon {

/**
 * Public, so it can be assigned directly. getProfilePicture returns the last direct assignment, or
 * null.
 */
public static Bitmap profilePicture;

    public static Bitmap getProfilePicture() {
        return profilePicture;
    }

    // Does not store the given bitmap.
    public static void setProfilePicture(Bitmap profilePicture) {
    }
}
