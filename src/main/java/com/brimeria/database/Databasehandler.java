/*
 * Wraps an SQLite database that ships as an asset file: creatDataBase copies that file to a fixed
 * path when it is missing, and the other methods read and write its tables. The helper defines no
 * tables itself, so the query methods rely on that copy being in place. Each query method opens a
 * connection through the helper, does its work and closes the connection once the work succeeds.
 * Results come back as a return value or through a CustomLocationCallBack. Most errors are printed
 * and swallowed, so callers get zero, an empty list or no callback instead of an exception.
 */
package com.brimeria.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.brimeria.utils.CustomLocationCallBack;
import com.brimeria.utils.Item;
import com.brimeria.utils.Top_mints_list;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * this class used for database related operations
 */
public class Databasehandler extends SQLiteOpenHelper {

    private static String TAG = "DataBase Handler";
    private static String DB_PATH = "/data/data/com.mintshow/databases/";
    private static String DB_NAME = "yaac.sqlite";
    /**
     * Built once when the class loads from the two fields above, so assigning DB_PATH or DB_NAME
     * later does not change it; openDatabase reads only this value.
     */
    private static String myPath = DB_PATH + DB_NAME;
    static int version = 2;



    /**
     * @param context constructor  overriden
     */
    public Databasehandler(Context context) {
        super(context, DB_NAME, null, version);
    }

    /**
     * Opens the file at myPath directly, without the helper's version handling.
     * NO_LOCALIZED_COLLATORS means no locale collator is set up. The caller must close the
     * returned database.
     */
    public SQLiteDatabase openDatabase() {
        return SQLiteDatabase.openDatabase(myPath, null,
                SQLiteDatabase.NO_LOCALIZED_COLLATORS);

    }



    /**
     * @param context
     * @return boolean
     * @throws IOException create database if not avaliable or copy db ffrom assests to path
     */
    public boolean creatDataBase(Context context) throws IOException {

        // The result is true on both branches below, so it does not show whether a copy took
        // place; the copy path catches its own IOExceptions and only logs them.
        boolean isExist = checkDataBase();

        if (isExist) {
            Log.d(TAG, "DATABASE EXIST");


        } else {

            copyDataBase(context);
            isExist = true;
        }

        return isExist;
    }

    /**
     * @param context copy schema file from assets
     */
    private void copyDataBase(Context context) {

        Log.d(TAG, "Copying Database");

        InputStream inputStream = null;
        OutputStream outputstream = null;

        try {
            // Looks for an asset with the same name as the database file; the copy loop below
            // reads from this stream.
            inputStream = context.getAssets().open(DB_NAME);
        } catch (IOException e) {
            Log.d(TAG, "No database file in assets");
            e.printStackTrace();
        }

        // mkdirs returns false both when it fails and when the directory already exists, so the
        // second log line also appears when the folder is already there.
        boolean mkdir = new File(DB_PATH).mkdirs();

        if (mkdir)
            Log.d(TAG, "Directory Created");
        else
            Log.d(TAG, "Unable to create directory");

        String outfileName = DB_PATH + DB_NAME;

        try {
            // append false truncates any file already at this path, so the copy starts from an
            // empty target.
            outputstream = new FileOutputStream(outfileName, false);
        } catch (FileNotFoundException e) {
            Log.d(TAG, "Unable to write target Database file");
            e.printStackTrace();
        }

        // Copies in 1 KB chunks, and read returns -1 at the end of the stream, which ends the
        // loop. The last short chunk is written with its real length: a 2500-byte asset goes out
        // as 1024, 1024 and 452 bytes.
        byte[] buffer = new byte[1024];
        int length;
        try {
            while ((length = inputStream.read(buffer)) > 0) {
                outputstream.write(buffer, 0, length);
            }
            outputstream.flush();
            outputstream.close();
            inputStream.close();
        } catch (IOException e) {
            Log.d(TAG, "Unable to write target Database file");
            e.printStackTrace();
        }
    }

    /**
     * @return boolean
     * check wether DB exist or not
     */
    private boolean checkDataBase() {

        // Only checks that the file exists, not that it holds a valid or complete database.
        File dbFile = new File(DB_PATH + DB_NAME);
        return dbFile.exists();
    }

    /**
     * Empty because the tables come from the copied asset; the helper still calls it for a
     * database whose stored version is 0.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * Also empty, so raising version alters no table; the helper then records the new version
     * number in the file.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

}

    /**
     * @param table_name
     * delete all rows from table
     */

    public void deletetable(String table_name) {
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            // Doubling each single quote keeps the name inside one quoted identifier, so ab'c
            // becomes 'ab''c'. The statement removes every row and keeps the table.
            db.execSQL("Delete" + " " + "from" + " '" + table_name.replace("'", "''") + "'");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @return int
     * check custom location data updated or not
     */
    public int checkCustomlocation_entry() {
        int custom_location_entry = 0;
        try {

            SQLiteDatabase db = this.getReadableDatabase();
            // strftime with '%d-%m-%Y ' reduces both sides to day, month and year, so any row
            // whose created_on falls on the current day matches whatever its time. In SQLite,
            // 'now' is the current UTC time. A created_on value that SQLite can't parse gives NULL
            // and never matches.
            Cursor cursor = db.rawQuery(
                    "Select count(1) from custom_location where strftime('%d-%m-%Y ',created_on) = strftime('%d-%m-%Y ','now')",
                    null);

            // count(1) always yields exactly one row, so the loop reads a single value; 0 is also
            // what an exception leaves in place.
            while (cursor.moveToNext()) {
                custom_location_entry = cursor.getInt(0);
            }
            cursor.close();
            db.close();
// if custom_location_entry number is zero data is not updated
        } catch (Exception e) {
            e.printStackTrace();
        }
        return custom_location_entry;
    }

    /**
     * @return int
     * check category list data updated or not
     */
    public int checkCategory_entry() {
        int custom_location_entry = 0;
        try {

            SQLiteDatabase db = this.getReadableDatabase();
            // Same day-level check as checkCustomlocation_entry, applied to Category_list; 0 means
            // no row dated today or a failed query.
            Cursor cursor = db.rawQuery(
                    "Select count(1) from Category_list where strftime('%d-%m-%Y ',created_on) = strftime('%d-%m-%Y ','now')",
                    null);

            while (cursor.moveToNext()) {
                custom_location_entry = cursor.getInt(0);
            }
            cursor.close();
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return custom_location_entry;
    }

    /**
     * @param values
     * @param table_name
     * @return long
     * save obj to db
     */
    public long save(ContentValues values, String table_name) {

        System.out.println("values " + values);

        // Opened before the try, so a failure to open escapes this method; the close after the
        // catch still runs when insert itself throws.
        SQLiteDatabase db = this.getWritableDatabase();

        // insert row
        long timeStamp = 0;
        boolean success = false;
        try {
            // This returns 1 only when insert stored a row. The row id in timeStamp is not passed
            // back to the caller.
            timeStamp = db.insert(table_name, null, values);
            success = timeStamp != -1;

            System.out.println("Inserted succesfully........................... ");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // close db connection
        db.close();

        return success == true ? 1 : 0;
    }


    /**
     * @param customLocationCallBack
     * get list of cutom locations from db and save to callback object
     */
    public void getCustom_location(CustomLocationCallBack customLocationCallBack) {
        ArrayList<Top_mints_list> customLocationArrayList = new ArrayList<Top_mints_list>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String query = "select location,vicinity from custom_location";

            Cursor cursor = db.rawQuery(query, null);
            while (cursor.moveToNext()) {
                Top_mints_list topMintsAddListModel =
                        new Top_mints_list(cursor.getString(0), cursor.getString(1), null);
                customLocationArrayList.add(topMintsAddListModel);
            }
            cursor.close();
            db.close();

            // Reached only after the cursor and database are closed and only if nothing above
            // threw; an empty table still produces a call with an empty list.
            customLocationCallBack.onShopUpdated(customLocationArrayList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same flow as getCustom_location, but reads Cat_id and Cat_Name into the two-argument
     * Top_mints_list constructor and reports through the same onShopUpdated method.
     */
    public void getCategory_list(CustomLocationCallBack categoryCallBack) {
        ArrayList<Top_mints_list> categoryArrayList = new ArrayList<Top_mints_list>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String query = "select Cat_id,Cat_Name from Category_list";
            Cursor cursor = db.rawQuery(query, null);
            while (cursor.moveToNext()) {

                Top_mints_list topMintsAddListModel =
                        new Top_mints_list(cursor.getString(0), cursor.getString(1));
                categoryArrayList.add(topMintsAddListModel);
            }
            cursor.close();
            db.close();
// return trigered on call back abstraxt method of custom_location_callback
            categoryCallBack.onShopUpdated(categoryArrayList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param like
     * @return ArrayList
     * get user names from db
     */
    public ArrayList getUser_Names(String like) {
        // Raw list that holds one Item per matching user, so callers must cast its elements.
        ArrayList item_list = new ArrayList();

        try {
            SQLiteDatabase db = this.getReadableDatabase();
            // Matches against the joined full name, first and last with one space between, so a
            // search term can span both parts; if either part is NULL the joined name is NULL and
            // never matches.
            String query = "Select First_name||' '||Last_name,Id,image_url from yaac_users where First_name||' '||Last_name like ? ";
            System.out.println(query);
            // The term is bound as a parameter and wrapped in % on both sides: ab becomes %ab% and
            // matches any full name containing ab. SQLite's LIKE ignores ASCII case.
            Cursor cursor = db.rawQuery(query, new String[]{"%" + like + "%"});

            while (cursor.moveToNext()) {
                System.out.println("cursor.getInt(0) " + cursor.getString(0));

                Item item = new Item();
                item.setUser_name(cursor.getString(0));
                item.setUser_id(cursor.getString(1));
                item.setUser_thumb_image(cursor.getString(2));

                item_list.add(item);


            }
            cursor.close();
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return item_list;
    }

    /**
     * @param user_ids
     * @return ArrayList
     * get details of users based on user ids
     */
    public ArrayList getUser_details(String user_ids) {
        ArrayList item_list = new ArrayList();

        try {
            SQLiteDatabase db = this.getReadableDatabase();
            ArrayList<String> idArgs = new ArrayList<String>();
            StringBuilder placeholders = new StringBuilder();
            // Splits the comma list, trims each piece, drops one surrounding pair of quotes and
            // skips blanks. For example, the input '12', 34,,"56" yields the placeholders ?,?,?
            // and the arguments 12, 34 and 56.
            for (String id : user_ids.split(",")) {
                String value = stripQuotes(id.trim());
                if (value.length() == 0) {
                    continue;
                }
                // A comma goes before every placeholder except the first, so the list never starts
                // or ends with one.
                if (placeholders.length() > 0) {
                    placeholders.append(",");
                }
                placeholders.append("?");
                idArgs.add(value);
            }
            String query = "Select First_name||' '||Last_name,Id,image_url from yaac_users where Id in (" + placeholders + ") ";
            System.out.println(query);
            // Rows come back in whatever order SQLite returns them, not necessarily the order of
            // user_ids, and an id listed twice still yields one row.
            Cursor cursor = db.rawQuery(query, idArgs.toArray(new String[0]));

            while (cursor.moveToNext()) {
                System.out.println("cursor.getInt(0) " + cursor.getString(0));

                Item item = new Item();
                item.setUser_name(cursor.getString(0));
                item.setUser_id(cursor.getString(1));
                item.setUser_thumb_image(cursor.getString(2));

                item_list.add(item);


            }
            cursor.close();
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return item_list;
    }

    /**
     * Removes one pair of matching quotes, single or double, only when they enclose the whole
     * value. 'ab' and "ab" both give ab, while 'ab" and a lone ' stay as they are; '' gives an
     * empty string, which the caller skips.
     */
    private static String stripQuotes(String value) {
        int len = value.length();
        if (len >= 2) {
            char first = value.charAt(0);
            char last = value.charAt(len - 1);
            if ((first == '\'' && last == '\'') || (first == '"' && last == '"')) {
                return value.substring(1, len - 1);
            }
        }
        return value;
    }
}
