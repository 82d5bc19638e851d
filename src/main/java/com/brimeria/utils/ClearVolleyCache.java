/*
 * Empties the app's cache directory by deleting its contents depth-first, leaving the directory
 * itself in place.
 */
package com.brimeria.utils;

import android.content.Context;

import java.io.File;

/**
 * Empties the app's cache folder (the Volley and image caches live there).
 */
public class ClearVolleyCache {

    public static void deleteCache(Context context) {
        try {
            deleteDir(context.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void deleteDir(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        // listFiles gives null for a non-directory or an unreadable one, so the walk stops there.
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Emptied first, since File.delete cannot remove a non-empty directory.
            if (child.isDirectory()) {
                deleteDir(child);
            }
            child.delete();
        }
    }
}
