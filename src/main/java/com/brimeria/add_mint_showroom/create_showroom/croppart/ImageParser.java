package com.brimeria.add_mint_showroom.create_showroom.croppart;

import android.graphics.Bitmap;

/**
 * Holds the cropped showroom cover between the crop step and the showroom editor.
 */
public class ImageParser {
    private static Bitmap bitmap;

    public static Bitmap getBitmap() {
        return bitmap;
    }

    public static void setBitmap(Bitmap cover) {
        bitmap = cover;
    }
}
