package com.brimeria.add_mint_showroom.create_showroom.add_showroom_utils;

import java.io.File;

/**
 * File helpers for the showroom editor.
 */
public class ShowRoomCommon {

    /**
     * Deletes the file at path if it is there.
     */
    public static void deleteImage(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }
}
