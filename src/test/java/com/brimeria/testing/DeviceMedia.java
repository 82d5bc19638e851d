/*
 * Answers every query from the FILES list, one row per file, for any uri and projection, ignoring
 * selection, arguments and sort order; insert, update, delete and getType change nothing and
 * return null or 0.
 */
package com.brimeria.testing;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The device's media store as the gallery reads it: the files put here, in one "Camera" album. */
public class DeviceMedia extends ContentProvider {
    /**
     * Tests fill this static list; it stays filled across tests in the JVM unless cleared, and its
     * order is the row order.
     */
    public static final List<File> FILES = new ArrayList<>();

    @Override
    public boolean onCreate() { return true; }

    @Override
    public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
        MatrixCursor c = new MatrixCursor(columns);
        for (File f : FILES) {
            Object[] row = new Object[columns.length];
            // The _data column gets the file's path, bucket_display_name gets "Camera", and any
            // other column gets the file name; for /x/a.jpg, columns {_id, _data} give the row
            // {a.jpg, /x/a.jpg}.
            for (int k = 0; k < columns.length; k++)
                row[k] = columns[k].equals("_data") ? f.getPath() : columns[k].equals("bucket_display_name") ? "Camera" : f.getName();
            c.addRow(row);
        }
        return c;
    }

    @Override
    public String getType(Uri uri) { return null; }

    @Override
    public Uri insert(Uri uri, ContentValues values) { return null; }

    @Override
    public int delete(Uri uri, String where, String[] args) { return 0; }

    @Override
    public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
}
