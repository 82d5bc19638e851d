/*
 * Keeps the app's offline cache in one SQLite file: feed posts with their comments, images, media
 * and mentions, discover showrooms and trending hashtags, activity entries, a profile snapshot,
 * notification messages, queued file uploads and two contact lists. As an SQLiteOpenHelper, the
 * class builds every table in onCreate the first time a database is opened and extends the schema
 * in onUpgrade when DATABASE_VERSON rises. Each public method opens the helper's database and runs
 * one insert, select or delete, building its SQL from string constants that name the tables and
 * columns; most methods catch failures and only print the stack trace. Feed rows and their child
 * rows share FEED_ID and FEED_FLAG values, so one feed's children can be fetched by that pair.
 * Showroom rows of different kinds share one table and are told apart by TABLE_FLAG. Getters that
 * return a Cursor hand it to the caller to close, while list getters read and close their own
 * cursor.
 */
package com.brimeria.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.brimeria.discover_tab.Beans.DiscoverShowroom;
import com.brimeria.invite_and_share.Contacts_Share.ContactBean;
import com.brimeria.utils.MintTypeBean;
import com.brimeria.utils.upload_mint_list;

import java.util.ArrayList;

public class MintShowDB extends SQLiteOpenHelper {
    /**
     * Shared by all instances: each constructor call adds one and each finalize call subtracts
     * one. It therefore counts helpers created minus helpers finalized. Finalization happens
     * whenever the garbage collector gets to it, so helpers that are already unreachable can still
     * be counted for some time.
     */
    static int objectCount = 0;

    /**
     * SQLiteOpenHelper opens the file by this name. Giving it another name makes the helper build
     * a fresh file through onCreate; the old file stays on disk and is never read again.
     */
    public static final String DATABASE_NAME = "MintShowBDV24.db";
    /**
     * The helper compares this number with the version stored in the file. A higher value here
     * calls onUpgrade with the stored number as oldVersion. A lower value calls onDowngrade, whose
     * default implementation throws. Any schema change made in onCreate therefore also needs a new
     * onUpgrade branch and a higher number.
     */
    public static final int DATABASE_VERSON = 37;

    /*
     * TABLES In Mint Show DB
     */

    private final String MYSHOW_FEED = "MYSHOW_FEED";//Offline MyshowFeed
    private final String MYSHOW_COMMENTS = "MYSHOW_COMMENTS";//To store the comments of the Myshows post
    private final String MYSHOW_STAR_MENTIONEDSHOWROOM = "MYSHOW_STAR_MENTIONEDSHOWROOM";//To store the Star Mentioned Showroom
    private final String MYSHOW_AT_MENTIONED_USER = "MYSHOW_AT_MENTIONED_USER";
    /**
     * One physical table holds several kinds of showroom rows at once, including full showroom
     * rows and category rows. Every reader and the flagged delete filter on TABLE_FLAG so that the
     * kinds do not mix.
     */
    private final String DISCOVERSHOWROOMTABLE = "DISCOVERSHOWROOMS";
    /**
     * Rows here are written by insertYouFeeds and are selected and deleted by their FRAGMENT_TYPE
     * value.
     */
    private final String ACTIVITY_YOUREQUEST_TABLE = "YOUREQUEST_TABLE";
    private final String DISCOVER_TRENDINGTAG_TABLE = "DISCOVER_TRENDINGTAG_TABLE";
    private final String PROFILE_OFFLINE = "PROFILE_OFFLINE";
    private final String NOTIFICATION_GROUPING = "NOTIFICATION_GROUPING";
    private final String MYSHOW_MULTIIMAGE = "MYSHOW_MULTIIMAGE";
    private final String MINTS_MULTIMEDIA = "MINTS_MULTIMEDIA";
    /**
     * Works as a queue of pending uploads. getfileuploadsCount reports its length, and
     * deletefileuploads removes one entry per call.
     */
    private final String FILEUPLOAD = "FILEUPLOAD";
    private final String REMENTION_USER = "REMENTION_USER";
    private final String REMENTION_SHOWROOM = "REMENTION_SHOWROOM";

    /**
     * These constants are pasted into the CREATE TABLE statements and also used as ContentValues
     * keys and WHERE columns, so both sides must agree. Changing a constant's text changes the
     * column name only for newly created files. Older files keep the old name, and the inserts,
     * filters and getColumnIndex lookups that use the new name would then fail or find nothing.
     */
    private final String ROW_ID = "ROW_ID";
    private final String FEED_ID = "FEED_ID";
    private final String USER_ID = "USER_ID";
    private final String USER_NAME = "USER_NAME";
    private final String USER_THUMB_IMAGE = "USER_THUMB_IMAGE";
    private final String USER_THUMB_ROTATE = "USER_THUMB_ROTATE";
    private final String FEED_TEXT = "FEED_TEXT";
    private final String FEED_TITLE = "FEED_TITLE";
    private final String FEED_TYPE = "FEED_TYPE";
    private final String SHOWROOM_ID = "SHOWROOM_ID";
    private final String IS_PRIVATE_SHOWROOM_MINT = "IS_PRIVATE_SHOWROOM_MINT";
    private final String SHOWROOM_NAME = "SHOWROOM_NAME";
    private final String FEED_THUMB_EXTRA = "FEED_THUMB_EXTRA";
    private final String FEED_THUMB_IMAGE = "FEED_THUMB_IMAGE";
    private final String ORG_HEIGHT = "ORG_HEIGHT";
    private final String ORG_WIDTH = "ORG_WIDTH";
    private final String HEIGHT_SMALL = "HEIGHT_SMALL";
    private final String WIDTH_SMALL = "WIDTH_SMALL";
    private final String HEIGHT = "HEIGHT";
    private final String WIDTH = "WIDTH";
    private final String FEED_THUMB_IMAGE_SMALL = "FEED_THUMB_IMAGE_SMALL";
    private final String FEED_POSTED_LOCATION = "FEED_POSTED_LOCATION";
    private final String MEDIA_ID = "MEDIA_ID";
    private final String YOUTUBE_ID = "YOUTUBE_ID";
    private final String FEED_COMMENT_COUNT = "FEED_COMMENT_COUNT";
    private final String CATEGORY_TYPE = "CATEGORY_TYPE";
    private final String FEED_LIKE_COUNT = "FEED_LIKE_COUNT";
    private final String IS_USER_LIKED = "IS_USER_LIKED";
    private final String FEED_NOMINATION_NUMBER = "FEED_NOMINATION_NUMBER";
    private final String ACHIEVMENT_TYPE = "ACHIEVMENT_TYPE";
    private final String IS_VIDEO_STATUS = "IS_VIDEO_STATUS";
    private final String IS_USER_REMINTED = "IS_USER_REMINTED";
    private final String ORIGNAL_MINT_ID = "ORIGNAL_MINT_ID";
    private final String ISMINTREMINTED = "ISMINTREMINTED";
    private final String APP_CONNECTION_URL = "APP_CONNECTION_URL";
    private final String RE_USER_ID = "RE_USER_ID";
    private final String RE_USER_NAME = "RE_USER_NAME";
    private final String RE_MESSAGE = "RE_MESSAGE";
    private final String RE_USER_IMAGE = "RE_USER_IMAGE";
    private final String RE_PODTED_TIME = "RE_PODTED_TIME";
    private final String REMINT_COUNT = "REMINT_COUNT";
    private final String FEED_POSTED_TIME = "FEED_POSTED_TIME";
    private final String FEED_POSTED_EDITED_TEXT = "FEED_POSTED_EDITED_TEXT";
    private final String MINTDETAIL_URL = "MINTDETAIL_URL";
    private final String MEDIA_TYPE = "MEDIA_TYPE";
    private final String REMINT = "REMINT";
    /**
     * Partitions the cached rows of the feed table and of every child table into independent sets.
     * Each child getter matches on FEED_ID and this flag together, and the flagged deletes clear
     * one whole set at a time.
     */
    private final String FEED_FLAG = "FEED_FLAG";
    private final String RE_ICON_ACTIVE = "RE_ICON_ACTIVE";
    private final String RE_ICON_CLICKABLE = "RE_ICON_CLICKABLE";
    private final String MINT_FROM = "MINT_FROM";
    private final String VIDEO_URL = "VIDEO_URL";
    private final String IMAGE_MEDIUM = "IMAGE_MEDIUM";
    private final String IMAGE_240 = "IMAGE_240";
    private final String RE_USER_STREAK = "RE_USER_STREAK";
    private final String SIGNATURE_SHLINK = "SIGNATURE_SHLINK";
    private final String STREAK_DAYS = "STREAK_DAYS";
    private final String STREAK_DAYS_SUFFIX = "STREAK_DAYS_SUFFIX";
    private final String IS_USER_IN_STREAK = "IS_USER_IN_STREAK";
    private final String IS_WEEKLY_GOLD = "IS_WEEKLY_GOLD";
    private final String USER_UPLIFT_ZONE = "USER_UPLIFT_ZONE";
    private final String USER_FOLLOW_STATUS = "USER_FOLLOW_STATUS";
    private final String IS_USER_BLOCKED = "IS_USER_BLOCKED";
    private final String IS_FAVOURITE = "IS_FAVOURITE";
    private final String COMPLIMINT_STATUS = "COMPLIMINT_STATUS";
    private final String FIRST_MEDIA_TYPE = "FIRST_MEDIA_TYPE";
    private final String FIRST_TIME_HIGHFIVE = "FIRST_TIME_HIGHFIVE";
    private final String IS_LIVE = "IS_LIVE";
    private final String RE_IS_FOLLOW_STATUS = "RE_IS_FOLLOW_STATUS";
    private final String RE_IS_USER_BLOCKED = "RE_IS_USER_BLOCKED";
    private final String REUSER_UPLIFT_ZONE = "REUSER_UPLIFT_ZONE";

    private final String COOMMENT_ID = "COOMMENT_ID";
    private final String COOMMENT_TEXT = "COOMMENT_TEXT";
    private final String IS_EDITED = "IS_EDITED";
    private final String COMMENT_TIME = "COMMENT_TIME";
    private final String USER_LINK = "USER_LINK";


    private final String ID = "ID";
    private final String NAME = "NAME";
    private final String IS_PRIVATE = "IS_PRIVATE";
    private final String PRIVACY_TYPE = "PRIVACY_TYPE";
    private final String ACCESS_KEY = "ACCESS_KEY";
    private final String SHOWROOM_EXIT = "SHOWROOM_EXIT";
    private final String IS_SIGNATURESHOWROOM = "IS_SIGNATURESHOWROOM";


    private final String SHOWROOM_TAG = "SHOWROOM_TAG";
    private final String SHOWROOM_DESCRITION = "SHOWROOM_DESCRITION";
    private final String SHOWROOM_CREATEDBY_USERNAME = "SHOWROOM_CREATEDBY_USERNAME";
    private final String SHOWROOM_CREATEDBY_USERIMAGE = "SHOWROOM_CREATEDBY_USERIMAGE";
    private final String SHOWROOM_CREATEDBY_USERLINK = "SHOWROOM_CREATEDBY_USERLINK";
    private final String SHOWROOM_IMAGE_BIG = "SHOWROOM_IMAGE_BIG";
    private final String SHOWROOM_IMAGE_SMALL = "SHOWROOM_IMAGE_SMALL";
    private final String SHOWROOM_CATEGORY = "SHOWROOM_CATEGORY";
    private final String SHOWROOM_CATEGORY_IDS = "SHOWROOM_CATEGORY_IDS";
    private final String SHOWROOM_KEYWORDS = "SHOWROOM_KEYWORDS";
    private final String IS_MEMBER = "IS_MEMBER";
    private final String MINT_COUNT = "MINT_COUNT";
    private final String MEMBER_COUNT = "MEMBER_COUNT";
    private final String PRIVACY_SETTING = "PRIVACY_SETTING";
    private final String PRIVACY_TYEP = "PRIVACY_TYEP";
    private final String SHOW_OPTION = "SHOW_OPTION";
    private final String MINT_DESCRIPTION = "MINT_DESCRIPTION";
    private final String IS_COLLABORATOR = "IS_COLLABORATOR";


    /**
     * Carries the kind of row stored in the shared showroom table; every showroom reader and the
     * flagged delete select on it.
     */
    private final String TABLE_FLAG = "TABLE_FLAG";


    private final String ACTIVTIY_TYPE = "ACTIVTIY_TYPE";
    private final String TYPE = "TYPE";
    private final String ACTIVITY_TIME = "ACTIVITY_TIME";
    private final String ACTIVITY_IMAGE = "ACTIVITY_IMAGE";
    private final String ACTIVITY_TEXT = "ACTIVITY_TEXT";
    private final String DATA = "DATA";
    private final String FRAGMENT_TYPE = "FRAGMENT_TYPE";
    private final String ACTIVITY_IS_SEEN = "ACTIVITY_IS_SEEN";
    private final String ACTIVITY_ID = "ACTIVITY_ID";

    private final String HASHTAG_KEY = "HASHTAG_KEY";
    private final String HASHTAG_ID = "HASHTAG_ID";
    private final String HASHTAG_COUNT = "HASHTAG_COUNT";
    private final String HASHTAG_MINT_COUNT = "HASHTAG_MINT_COUNT";
    private final String HASHTAG_IMG = "HASHTAG_IMG";
    private final String HASHTAG_TEXT = "HASHTAG_TEXT";
    private final String HASHTAG_ATMENTIONED_USER = "HASHTAG_ATMENTIONED_USER";

    private final String FIRST_NAME = "FIRST_NAME";
    private final String LAST_NAME = "LAST_NAME";
    private final String STREAK = "STREAK";
    private final String ACHIVEMENT = "ACHIVEMENT";
    private final String LOCATION = "LOCATION";
    private final String WEBSITE = "WEBSITE";
    private final String WEEKLY_GOLD = "WEEKLY_GOLD";

    private final String MESSAGE = "MESSAGE";
    private final String ACTION = "ACTION";

    private final String FEED_THUMB_IMAGE_MEDIUM = "FEED_THUMB_IMAGE_MEDIUM";

    private final String ACHIEVEMENT_TEXT = "ACHIEVEMENT_TEXT";
    private final String ACHIEVEMENT_NAME = "ACHIEVEMENT_NAME";
    private final String MINTCONTENT_TYPE = "MINTCONTENT_TYPE";
    private final String ACHIEVEMENT_CATEGORYID = "ACHIEVEMENT_CATEGORYID";
    private final String IS_LOCA_AVAILABLE = "IS_LOCA_AVAILABLE";
    private final String IS_NEWLOCATION = "IS_NEWLOCATION";

    private final String LOCATION_TEXT = "LOCATION_TEXT";
    private final String LOCATION_ADDRESS = "LOCATION_ADDRESS";
    private final String ACHIEVEMENT_LAT = "ACHIEVEMENT_LAT";
    private final String ACHIEVEMNT_LONG = "ACHIEVEMNT_LONG";
    /**
     * SQL only ever sees the string value, so the stored column name is the text on the right, not
     * the field name. A query written by hand must use that text.
     */
    private final String STAR_FEATURE_MENTIONED_SHOWROOM = "START_FEATURE_MENTIONED_SHOWROOM";
    private final String AT_FEATURE_MENTIONED_USERS = "AT_FEATURE_MENTIONED_USERS";
    private final String VIDEO_OR_IMAGE = "VIDEO_OR_IMAGE";
    private final String FILEHASHKEY = "FILEHASHKEY";
    private final String KEYLIST = "KEYLIST";
    private final String FILEPATH = "FILEPATH";
    private final String IMAGELIST = "IMAGELIST";
    private final String MINTDESC = "MINTDESC";
    private final String POST_TIME = "POST_TIME";
    private final String IS_PINNED_MINT = "IS_PINNED_MINT";
    private final String IS_COMMENTED = "IS_COMMENTED";
    private final String IS_MINTHASPRIVATESHOW = "IS_MINTHASPRIVATESHOW";
    private final String MEDIA_FILE_TYPE = "MEDIA_FILE_TYPE";
    private final String RE_STREAK_DAYS_SUFFIX = "RE_STREAK_DAYS_SUFFIX";
    private final String IS_RE_USER_IN_STREAK = "IS_RE_USER_IN_STREAK";
    private final String CATEGORY_ID = "CATEGORY_ID";

    /**
     * Exists in the feed table from onCreate on new files. Files created under an older version
     * gain it through the ALTER in onUpgrade.
     */
    private final String BACKGROUND_THEME = "BACKGROUND_THEME";

    /**
     * Opening is deferred: SQLiteOpenHelper creates or upgrades the file only on the first
     * getWritableDatabase or getReadableDatabase call. Building an instance therefore touches no
     * disk, and only the shared counter changes here.
     */
    public MintShowDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSON);
        objectCount = objectCount + 1;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // The helper runs onCreate once per new file, inside a transaction it opens itself. If any
        // statement below throws, the whole creation rolls back, the stored version stays unset,
        // and the next open tries again.
        Log.e("DBB", "onCreate");
        // Most columns are TEXT, including counts such as FEED_LIKE_COUNT and REMINT_COUNT, so
        // they come back as strings and would compare as text in SQL. Columns declared BOOLEAN
        // receive the 1 or 0 that ContentValues binds for a Java boolean. Column order does not
        // matter, because every access goes by name.
        db.execSQL("CREATE TABLE " + MYSHOW_FEED + "("
                + ROW_ID + " INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL UNIQUE,"

                + FEED_FLAG + " TEXT,"
                + FEED_ID + " TEXT,"

                + MINT_FROM + " TEXT,"
                + VIDEO_URL + " TEXT,"
                + MEDIA_TYPE + " TEXT,"

                + FEED_THUMB_IMAGE_SMALL + " TEXT,"
                + FEED_THUMB_IMAGE + " TEXT,"

                + IMAGE_MEDIUM + " TEXT,"
                + IMAGE_240 + " TEXT,"

                + WIDTH + " TEXT,"
                + HEIGHT + " TEXT,"

                + ORG_HEIGHT + " TEXT,"

                + SIGNATURE_SHLINK + " TEXT,"

                + STREAK_DAYS + " INTEGER,"
                + STREAK_DAYS_SUFFIX + " TEXT,"
                + IS_USER_IN_STREAK + " TEXT,"
                + IS_WEEKLY_GOLD + " TEXT,"
                + WEEKLY_GOLD + " TEXT,"

                + RE_ICON_ACTIVE + " INTEGER,"
                + RE_ICON_CLICKABLE + " INTEGER,"

                + FEED_TEXT + " TEXT,"

                + USER_THUMB_IMAGE + " TEXT,"
                + USER_ID + " TEXT,"
                + USER_UPLIFT_ZONE + " INTEGER,"
                + USER_NAME + " TEXT,"

                + FEED_TITLE + " TEXT,"

                + FEED_POSTED_TIME + " TEXT,"
                + FEED_POSTED_EDITED_TEXT + " TEXT,"

                + FEED_LIKE_COUNT + " TEXT,"
                + FEED_COMMENT_COUNT + " INTEGER,"
                + REMINT_COUNT + " TEXT,"

                + YOUTUBE_ID + " TEXT,"
                + FEED_NOMINATION_NUMBER + " TEXT,"
                + IS_VIDEO_STATUS + " TEXT,"
                + IS_USER_LIKED + " TEXT,"
                + IS_USER_REMINTED + " TEXT,"
                + ISMINTREMINTED + " TEXT,"
                + FEED_TYPE + " TEXT,"
                + CATEGORY_TYPE + " TEXT,"
                + SHOWROOM_NAME + " TEXT,"
                + ORIGNAL_MINT_ID + " TEXT,"
                + IS_PRIVATE_SHOWROOM_MINT + " TEXT,"
                + APP_CONNECTION_URL + " TEXT,"

                + MEDIA_ID + " TEXT,"
                + FEED_POSTED_LOCATION + " TEXT,"

                + ACHIEVMENT_TYPE + " TEXT,"

                + USER_FOLLOW_STATUS + " TEXT,"
                + IS_USER_BLOCKED + " TEXT,"

                + MINTDETAIL_URL + " TEXT,"
                + IS_FAVOURITE + " INTEGER,"
                + COMPLIMINT_STATUS + " INTEGER,"
                + FIRST_MEDIA_TYPE + " TEXT,"
                + FIRST_TIME_HIGHFIVE + " TEXT,"
                + IS_LIVE + " BOOLEAN,"
                + IS_PINNED_MINT + " INTEGER,"
                + IS_COMMENTED + " BOOLEAN,"
                + IS_MINTHASPRIVATESHOW + " BOOLEAN,"

                + RE_USER_STREAK + " INTEGER,"
                + REUSER_UPLIFT_ZONE + " INTEGER,"
                + RE_STREAK_DAYS_SUFFIX + " TEXT,"
                + IS_RE_USER_IN_STREAK + " TEXT,"
                + RE_USER_ID + " TEXT,"
                + RE_USER_NAME + " TEXT,"
                + RE_MESSAGE + " TEXT,"
                + RE_USER_IMAGE + " TEXT,"
                + RE_PODTED_TIME + " TEXT,"
                + RE_IS_FOLLOW_STATUS + " TEXT,"
                + RE_IS_USER_BLOCKED + " TEXT,"

                + REMINT + " BOOLEAN,"
                + CATEGORY_ID + " TEXT,"

                + BACKGROUND_THEME + " TEXT"
                + ")"
        );


        // One row per at-mentioned user of a feed. A feed with three mentions gets three rows with
        // the same FEED_ID and FEED_FLAG.
        db.execSQL("CREATE TABLE " + MYSHOW_AT_MENTIONED_USER + "("
                + ROW_ID + " INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL UNIQUE,"
                + FEED_ID + " TEXT,"
                + ID + " TEXT,"
                + NAME + " TEXT,"
                + FEED_FLAG + " TEXT"
                + ")"
        );

        // One row per star-mentioned showroom of a feed, carrying its privacy fields and an access
        // key alongside the feed id and flag.
        db.execSQL("CREATE TABLE " + MYSHOW_STAR_MENTIONEDSHOWROOM + "("
                + ROW_ID + " INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL UNIQUE,"
                + FEED_ID + " TEXT,"
                + ID + " TEXT,"
                + NAME + " TEXT,"
                + IS_PRIVATE + " TEXT,"
                + PRIVACY_TYPE + " TEXT,"
                + ACCESS_KEY + " TEXT,"
                + SHOWROOM_EXIT + " TEXT,"
                + FEED_FLAG + " TEXT,"
                + IS_SIGNATURESHOWROOM + " TEXT"
                + ")"
        );

        // One row per cached comment, linked to its feed only through FEED_ID and FEED_FLAG; no
        // foreign key enforces the link.
        db.execSQL("CREATE TABLE " + MYSHOW_COMMENTS + "("
                + ROW_ID + " INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL UNIQUE,"
                + FEED_ID + " TEXT,"
                + COOMMENT_ID + " TEXT,"
                + COOMMENT_TEXT + " TEXT,"
                + IS_EDITED + " TEXT,"
                + COMMENT_TIME + " TEXT,"

                + USER_ID + " TEXT,"
                + USER_LINK + " TEXT,"
                + USER_NAME + " TEXT,"
                + USER_THUMB_IMAGE + " TEXT,"
                + USER_THUMB_ROTATE + " TEXT,"
                + FEED_FLAG + " TEXT"
                + ")"
        );


        // Has the union of the columns every showroom row kind needs. Each insert fills only its
        // own subset, and the columns it leaves out stay NULL.
        db.execSQL("CREATE TABLE " + DISCOVERSHOWROOMTABLE + "("
                + ROW_ID + " INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL UNIQUE,"
                + SHOWROOM_ID + " TEXT,"
                + SHOWROOM_TAG + " TEXT,"
                + SHOWROOM_NAME + " TEXT,"
                + SHOWROOM_DESCRITION + " TEXT,"
                + SHOWROOM_CREATEDBY_USERNAME + " TEXT,"
                + SHOWROOM_CREATEDBY_USERIMAGE + " TEXT,"
                + SHOWROOM_CREATEDBY_USERLINK + " TEXT,"
                + SHOWROOM_IMAGE_BIG + " TEXT,"
                + SHOWROOM_IMAGE_SMALL + " TEXT,"
                + SHOWROOM_CATEGORY + " TEXT,"
                + SHOWROOM_CATEGORY_IDS + " TEXT,"
                + SHOWROOM_KEYWORDS + " TEXT,"
                + IS_MEMBER + " TEXT,"
                + MINT_COUNT + " TEXT,"
                + MEMBER_COUNT + " TEXT,"
                + PRIVACY_SETTING + " TEXT,"
                + PRIVACY_TYEP + " TEXT,"
                + SHOW_OPTION + " TEXT,"
                + IS_COLLABORATOR + " TEXT,"
                + TABLE_FLAG + " TEXT,"
                + MINT_DESCRIPTION + " TEXT"
                + ")"
        );

        // The activity table. Its rows are matched on FRAGMENT_TYPE, which insertYouFeeds fills
        // from its status argument.
        db.execSQL("CREATE TABLE " + ACTIVITY_YOUREQUEST_TABLE + "("
                + ROW_ID + " INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL UNIQUE,"
                + ACTIVTIY_TYPE + " TEXT,"
                + TYPE + " TEXT,"
                + ACTIVITY_TIME + " TEXT,"
                + ACTIVITY_IMAGE + " TEXT,"
                + ACTIVITY_TEXT + " TEXT,"
                + DATA + " TEXT,"
                + FRAGMENT_TYPE + " TEXT,"
                + ACTIVITY_IS_SEEN + " TEXT,"
                + ACTIVITY_ID + " TEXT"
                + ")"
        );

        // Trending hashtags are stored without any flag, so getDiscoverTrendingTag and
        // deleteDiscoverTrendingTags always work on the whole table.
        db.execSQL("CREATE TABLE " + DISCOVER_TRENDINGTAG_TABLE + "("
                + ROW_ID + " INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL UNIQUE,"
                + HASHTAG_KEY + " TEXT,"
                + HASHTAG_ID + " TEXT,"
                + HASHTAG_COUNT + " TEXT,"
                + HASHTAG_MINT_COUNT + " TEXT,"
                + HASHTAG_IMG + " TEXT,"
                + HASHTAG_TEXT + " TEXT,"
                + HASHTAG_ATMENTIONED_USER + " TEXT"
                + ")"
        );

        // Profile fields cached as text. Each profileOffline call appends a row rather than
        // replacing one, so the table keeps a single row only when deleteProfileOffline runs
        // first.
        db.execSQL("CREATE TABLE " + PROFILE_OFFLINE + "("
                + ROW_ID + " INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL UNIQUE,"
                + FIRST_NAME + " TEXT,"
                + LAST_NAME + " TEXT,"
                + STREAK + " TEXT,"
                + ACHIVEMENT + " TEXT,"
                + LOCATION + " TEXT,"
                + WEBSITE + " TEXT,"
                + WEEKLY_GOLD + " TEXT"
                + ")"
        );

        // Notification messages keyed by feed id and action; getnotificationdata needs both to
        // match.
        db.execSQL("CREATE TABLE " + NOTIFICATION_GROUPING + "("
                + ROW_ID + " INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL UNIQUE,"
                + FEED_ID + " TEXT,"
                + MESSAGE + " TEXT,"
                + ACTION + " TEXT"
                + ")"
        );

        // Several rows per feed, one per image, each with three image sizes and their dimensions.
        db.execSQL("CREATE TABLE " + MYSHOW_MULTIIMAGE + "("
                + ROW_ID + " INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL UNIQUE,"
                + FEED_ID + " TEXT,"
                + FEED_THUMB_IMAGE + " TEXT,"
                + FEED_THUMB_IMAGE_MEDIUM + " TEXT,"
                + FEED_THUMB_IMAGE_SMALL + " TEXT,"
                + HEIGHT + " TEXT,"
                + HEIGHT_SMALL + " TEXT,"
                + MEDIA_ID + " TEXT,"
                + ORG_HEIGHT + " TEXT,"
                + ORG_WIDTH + " TEXT,"
                + WIDTH + " TEXT,"
                + WIDTH_SMALL + " TEXT,"
                + FEED_FLAG + " TEXT"
                + ")"
        );

        // Like the multi-image table but per media item, adding a file type, an extra thumbnail
        // and a video URL.
        db.execSQL("CREATE TABLE " + MINTS_MULTIMEDIA + "("
                + ROW_ID + " INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL UNIQUE,"
                + FEED_ID + " TEXT,"
                + FEED_FLAG + " TEXT,"
                + FEED_THUMB_EXTRA + " TEXT,"
                + FEED_THUMB_IMAGE + " TEXT,"
                + FEED_THUMB_IMAGE_SMALL + " TEXT,"
                + FEED_THUMB_IMAGE_MEDIUM + " TEXT,"
                + MEDIA_ID + " TEXT,"
                + MEDIA_FILE_TYPE + " TEXT,"
                + WIDTH + " TEXT,"
                + HEIGHT + " TEXT,"
                + ORG_WIDTH + " TEXT,"
                + ORG_HEIGHT + " TEXT,"
                + VIDEO_URL + " TEXT"
                + ")"
        );

        // A mention made by the user who reshared a post is cached here, apart from the feed's own
        // at-mentions.
        db.execSQL("CREATE TABLE " + REMENTION_USER + "("
                + ROW_ID + " INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL UNIQUE,"
                + FEED_ID + " TEXT,"
                + FEED_FLAG + " TEXT,"
                + NAME + " TEXT,"
                + ID + " TEXT"
                + ")"
        );

        // Showroom mentions on a reshare, with the privacy and signature flags a reader needs to
        // show them.
        db.execSQL("CREATE TABLE " + REMENTION_SHOWROOM + "("
                + ROW_ID + " INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL UNIQUE,"
                + FEED_ID + " TEXT,"
                + FEED_FLAG + " TEXT,"
                + NAME + " TEXT,"
                + ID + " TEXT,"
                + IS_PRIVATE + " TEXT,"
                + PRIVACY_TYPE + " TEXT,"
                + IS_SIGNATURESHOWROOM + " TEXT"
                + ")"
        );

        // Each row holds everything needed to retry one post upload later: text, category,
        // location, mentions, file keys and paths. ROW_ID is AUTOINCREMENT, so ids of deleted
        // entries are not reused and a later entry always gets a higher id.
        db.execSQL("CREATE TABLE " + FILEUPLOAD + "("
                + ROW_ID + " INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL UNIQUE,"
                + ACHIEVEMENT_TEXT + " TEXT,"
                + ACHIEVEMENT_NAME + " TEXT,"
                + MINTCONTENT_TYPE + " TEXT,"
                + ACHIEVEMENT_CATEGORYID + " TEXT,"
                + IS_LOCA_AVAILABLE + " TEXT,"
                + IS_NEWLOCATION + " TEXT,"
                + LOCATION_TEXT + " TEXT,"
                + LOCATION_ADDRESS + " TEXT,"
                + ACHIEVEMENT_LAT + " TEXT,"
                + ACHIEVEMNT_LONG + " TEXT,"
                + STAR_FEATURE_MENTIONED_SHOWROOM + " TEXT,"
                + AT_FEATURE_MENTIONED_USERS + " TEXT,"
                + VIDEO_OR_IMAGE + " TEXT,"
                + FILEHASHKEY + " TEXT,"
                + KEYLIST + " TEXT,"
                + FILEPATH + " TEXT,"
                + IMAGELIST + " TEXT,"
                + MINTDESC + " TEXT,"
                + POST_TIME + " TEXT,"
                + IS_PINNED_MINT + " TEXT"
                + ")"
        );

        // The contact column constants are instance fields declared near the end of the class.
        // They already hold their values here, because onCreate runs only from a get...Database
        // call made after construction has finished.
        db.execSQL("CREATE TABLE " + CONTACTS_FOR_NUMBER + "("
                + ROW_ID + " INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL UNIQUE,"
                + CONTACT_IMAGE + " TEXT,"
                + CONTACT_NAME + " TEXT,"
                + CONTACT_EMAIL + " TEXT,"
                + CONTACT_NUMBER + " TEXT"
                + ")"
        );

        // Same layout and column names as the number table. The two lists are kept apart only by
        // being in different tables.
        db.execSQL("CREATE TABLE " + CONTACTS_FOR_EMAIL + "("
                + ROW_ID + " INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL UNIQUE,"
                + CONTACT_EMAIL_IMAGE + " TEXT,"
                + CONTACT_EMAIL_NAME + " TEXT,"
                + CONTACT_EMAIL_EMAIL + " TEXT,"
                + CONTACT_EMAIL_NUMBER + " TEXT"
                + ")"
        );
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // The helper calls this inside a transaction when the stored version is below
        // DATABASE_VERSON. Tables created by onCreate are not recreated here; only the steps below
        // run.
        Log.e("DBB", "onUpgrade");
        Log.e("DBB", "onUpgrade_oldVersion>>" + oldVersion);
        Log.e("DBB", "onUpgrade_newVersion>>" + newVersion);

        // Worked example: a file stored at version 36 gets oldVersion 36, so the ALTER runs and
        // every existing feed row reads BACKGROUND_THEME as ''. A file already at 37 never reaches
        // onUpgrade. A future schema change needs its own branch, such as oldVersion below the new
        // number, so that upgrades from 36 still run this step as well.
        if (oldVersion < 37) {

            Log.e("DBB", "IF_onUpgrade");
            // The DEFAULT applies to rows already present and to later inserts that leave the
            // column out. insertMyshowFeed always puts the value, so a null backgroundTheme is
            // stored as NULL, not ''.
            db.execSQL("ALTER TABLE "+MYSHOW_FEED+" ADD COLUMN "+BACKGROUND_THEME+ " TEXT DEFAULT ''");

        }
    }

    /**
     * Adds one star-mentioned showroom row for a feed. ACCESS_KEY is filled with the feed id
     * argument and SHOWROOM_EXIT with an empty string; no argument supplies either of them.
     */
    public void insertMyShowFeedMentionedShowroom(String feed_id, String showroom_id, String showroom_name,
                                                  String mention_flag, String show_privacy,
                                                  String privacy_type, String feed_flag,
                                                  String isSignatureShowroom) {

        // Any failure, from opening the file to inserting, lands in the catch below. The row is
        // then simply not written, and the caller is not told.
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            // Creating content values
            ContentValues values = new ContentValues();
            values.put(FEED_ID, feed_id);

            values.put(ID, showroom_id);
            values.put(NAME, showroom_name);
            values.put(IS_PRIVATE, show_privacy);
            values.put(PRIVACY_TYPE, privacy_type);

            values.put(ACCESS_KEY, feed_id);
            values.put(SHOWROOM_EXIT, "");

            values.put(FEED_FLAG, feed_flag);
            values.put(IS_SIGNATURESHOWROOM, isSignatureShowroom);


            // insert row
            db.insert(MYSHOW_STAR_MENTIONEDSHOWROOM, null, values);
            // SQLiteOpenHelper notices the closed connection and opens a new one on the next
            // get...Database call, so later methods keep working.
            db.close(); // Closing database connection

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds one at-mentioned user for a feed. getAtuserMentioned reads it back with the same feed
     * id and flag pair.
     */
    public void insertMyShowAtMentionedUser(String feedId, String at_mentioned_userid, String at_mentioned_userName, String feed_flag) {

        try {
            SQLiteDatabase db = this.getWritableDatabase();

            // Creating content values
            ContentValues values = new ContentValues();
            values.put(FEED_ID, feedId);

            values.put(ID, at_mentioned_userid);
            values.put(NAME, at_mentioned_userName);

            values.put(FEED_FLAG, feed_flag);


            // insert row
            db.insert(MYSHOW_AT_MENTIONED_USER, null, values);
            db.close(); // Closing database connection

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds one cached comment row. getmyshowmintComments returns it only when both the feed id and
     * the flag match the values given here.
     */
    public void insertMyshowComments(String feed_id, String commentId, String comment_text, String comment_time,
                                     String user_id, String user_name, String user_image,
                                     String userlink, String feed_flag) {

        try {
            SQLiteDatabase db = this.getWritableDatabase();

            // Creating content values
            ContentValues values = new ContentValues();
            values.put(FEED_ID, feed_id);

            values.put(COOMMENT_ID, commentId);
            values.put(COOMMENT_TEXT, comment_text);
            values.put(IS_EDITED, userlink);
            values.put(COMMENT_TIME, comment_time);
            values.put(USER_ID, user_id);
            values.put(USER_LINK, "");
            values.put(USER_NAME, user_name);
            values.put(USER_THUMB_IMAGE, user_image);
            values.put(USER_THUMB_ROTATE, "");
            values.put(FEED_FLAG, feed_flag);


            // insert row
            db.insert(MYSHOW_COMMENTS, null, values);
            db.close(); // Closing database connection

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Called once per image. The rows for one feed come back from getmyshowmintmultiimages in
     * whatever order SQLite returns them, because no ORDER BY is used.
     */
    public void insertMyshowMultiImages(String feed_id, String feed_thumb_image, String feed_thumb_image_medium, String feed_thumb_image_small,
                                        String height, String height_small, String media_id, String org_height,
                                        String org_width, String width, String width_small, String feed_flag) {

        try {
            SQLiteDatabase db = this.getWritableDatabase();

            // Creating content values
            ContentValues values = new ContentValues();
            values.put(FEED_ID, feed_id);

            values.put(FEED_THUMB_IMAGE, feed_thumb_image);
            values.put(FEED_THUMB_IMAGE_MEDIUM, feed_thumb_image_medium);
            values.put(FEED_THUMB_IMAGE_SMALL, feed_thumb_image_small);

            values.put(HEIGHT, height);
            values.put(HEIGHT_SMALL, height_small);

            values.put(MEDIA_ID, media_id);
            values.put(ORG_HEIGHT, org_height);
            values.put(ORG_WIDTH, org_width);

            values.put(WIDTH, width);
            values.put(WIDTH_SMALL, width_small);

            values.put(FEED_FLAG, feed_flag);


            // insert row
            db.insert(MYSHOW_MULTIIMAGE, null, values);
            db.close(); // Closing database connection

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Called once per media item of a feed. getmyshowmintmultimedia reads the rows back by feed id
     * and flag.
     */
    public void insertMintMultimedia(String feed_id, String feed_thumb_extra, String feed_thumb_image, String feed_thumb_image_small,
                                     String feed_thumb_image_medium, String media_id, String media_file_type, String width,
                                     String height, String org_width, String org_height, String videoUrl, String feed_flag) {

        try {
            SQLiteDatabase db = this.getWritableDatabase();

            // Creating content values
            ContentValues values = new ContentValues();
            values.put(FEED_ID, feed_id);

            values.put(FEED_THUMB_EXTRA, feed_thumb_extra);

            values.put(FEED_THUMB_IMAGE, feed_thumb_image);
            values.put(FEED_THUMB_IMAGE_SMALL, feed_thumb_image_small);
            values.put(FEED_THUMB_IMAGE_MEDIUM, feed_thumb_image_medium);

            values.put(MEDIA_ID, media_id);
            values.put(MEDIA_FILE_TYPE, media_file_type);

            values.put(WIDTH, width);
            values.put(HEIGHT, height);


            values.put(ORG_WIDTH, org_width);
            values.put(ORG_HEIGHT, org_height);

            values.put(VIDEO_URL, videoUrl);


            values.put(FEED_FLAG, feed_flag);


            // insert row
            db.insert(MINTS_MULTIMEDIA, null, values);
            db.close(); // Closing database connection

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Caches one user mentioned by a reshare. The table is separate from the feed's own
     * at-mentions, and the same flag partitions it.
     */
    public void insertReMentionedUser(String feed_id, String feed_flag, String user_name, String user_id) {

        try {
            SQLiteDatabase db = this.getWritableDatabase();

            // Creating content values
            ContentValues values = new ContentValues();
            values.put(FEED_ID, feed_id);
            values.put(FEED_FLAG, feed_flag);

            values.put(NAME, user_name);
            values.put(ID, user_id);


            // insert row
            db.insert(REMENTION_USER, null, values);
            db.close(); // Closing database connection

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Caches one showroom mentioned by a reshare together with its privacy and signature flags.
     */
    public void insertReMentionedShowroom(String feed_id, String feed_flag,
                                          String show_id, String show_name, String privacy, String privacy_type, String isSignatureShowroom) {

        try {
            SQLiteDatabase db = this.getWritableDatabase();

            // Creating content values
            ContentValues values = new ContentValues();
            values.put(FEED_ID, feed_id);
            values.put(FEED_FLAG, feed_flag);

            values.put(NAME, show_name);
            values.put(ID, show_id);

            values.put(IS_PRIVATE, privacy);
            values.put(PRIVACY_TYPE, privacy_type);
            values.put(IS_SIGNATURESHOWROOM, isSignatureShowroom);


            // insert row
            db.insert(REMENTION_SHOWROOM, null, values);
            db.close(); // Closing database connection

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Takes every feed column as a positional parameter, and many neighbours share the type
     * String. An argument passed in the wrong slot still compiles and quietly lands in the wrong
     * column, so keep the call sites in exactly this order. Each call appends a row; nothing here
     * replaces an existing row with the same FEED_ID.
     */
    public void insertMyshowFeed(String feed_flag,
                                 String feed_id, String mint_from, String video_url, String media_type,
                                 String feed_thumb_image_small, String feed_thumb_image, String image_medium,
                                 String image_240, String width, String height, String org_height, String signatureShlink,
                                 int strakDays, String streakDays_suffix, String isUserInStrak, String isWeeklyGold, String weeklyGold,
                                 int re_icon_active, int re_icon_clickable, String feed_text, String user_thumb_image,
                                 String user_id,
                                 int user_uplift_zone, String user_name, String feed_title, String feed_posted_time,
                                 String feed_posted_edited_text, String feed_like_count, int feed_comment_count,
                                 String remint_count, String youtube_id, String feed_nomination_number, String is_video_status,
                                 String isUserLiked, String isUserReminted, String isMintReminted, String feedType, String categoryType,
                                 String showroom_name, String orignal_mintId, String is_PrivateShowroomMint, String appconnectionUrl,
                                 String media_id, String feedPostedLocation, String achievmentType, String userFollowStatus, String isUserBlocked,
                                 String mintDetailUrl,
                                 int isFavourite, int complimintStatus, String firstMediaType, String firsttimehighfive,
                                 boolean is_live, int isPinnedMint, boolean isCommented, boolean isMintHasPrivateShow, int re_user_streak,
                                 int reUserUpliftZone, String re_streakDays_suffix, String isReUserInStrak, String reUserId, String re_userName,
                                 String re_message, String reUserImage, String re_postedTime, String reIsFollowStatus, String reIsUserBlocked,
                                 boolean isRemint,
                                 String category_ids, String backgroundTheme) {

        try {
            SQLiteDatabase db = this.getWritableDatabase();

            // Creating content values
            ContentValues values = new ContentValues();
            values.put(FEED_FLAG, feed_flag);
            values.put(FEED_ID, feed_id);
            values.put(MINT_FROM, mint_from);
            values.put(VIDEO_URL, video_url);
            values.put(MEDIA_TYPE, media_type);
            values.put(FEED_THUMB_IMAGE_SMALL, feed_thumb_image_small);
            values.put(FEED_THUMB_IMAGE, feed_thumb_image);
            values.put(IMAGE_MEDIUM, image_medium);
            values.put(IMAGE_240, image_240);
            values.put(WIDTH, width);
            values.put(HEIGHT, height);
            values.put(ORG_HEIGHT, org_height);
            values.put(SIGNATURE_SHLINK, signatureShlink);
            // int parameters go into INTEGER columns and read back with getInt. The String counts
            // around them stay text.
            values.put(STREAK_DAYS, strakDays);
            values.put(STREAK_DAYS_SUFFIX, streakDays_suffix);
            values.put(IS_USER_IN_STREAK, isUserInStrak);
            values.put(IS_WEEKLY_GOLD, isWeeklyGold);
            values.put(WEEKLY_GOLD, weeklyGold);
            values.put(RE_ICON_ACTIVE, re_icon_active);
            values.put(RE_ICON_CLICKABLE, re_icon_clickable);
            values.put(FEED_TEXT, feed_text);
            values.put(USER_THUMB_IMAGE, user_thumb_image);
            values.put(USER_ID, user_id);
            values.put(USER_UPLIFT_ZONE, user_uplift_zone);
            values.put(USER_NAME, user_name);
            values.put(FEED_TITLE, feed_title);
            values.put(FEED_POSTED_TIME, feed_posted_time);
            values.put(FEED_POSTED_EDITED_TEXT, feed_posted_edited_text);
            values.put(FEED_LIKE_COUNT, feed_like_count);
            values.put(FEED_COMMENT_COUNT, feed_comment_count);
            values.put(REMINT_COUNT, remint_count);
            values.put(YOUTUBE_ID, youtube_id);
            values.put(FEED_NOMINATION_NUMBER, feed_nomination_number);
            values.put(IS_VIDEO_STATUS, is_video_status);
            values.put(IS_USER_LIKED, isUserLiked);
            values.put(IS_USER_REMINTED, isUserReminted);
            values.put(ISMINTREMINTED, isMintReminted);
            values.put(FEED_TYPE, feedType);
            values.put(CATEGORY_TYPE, categoryType);
            values.put(SHOWROOM_NAME, showroom_name);
            values.put(ORIGNAL_MINT_ID, orignal_mintId);
            values.put(IS_PRIVATE_SHOWROOM_MINT, is_PrivateShowroomMint);
            values.put(APP_CONNECTION_URL, appconnectionUrl);

            values.put(MEDIA_ID, media_id);
            values.put(FEED_POSTED_LOCATION, feedPostedLocation);

            values.put(ACHIEVMENT_TYPE, achievmentType);

            values.put(USER_FOLLOW_STATUS, userFollowStatus);
            values.put(IS_USER_BLOCKED, isUserBlocked);

            values.put(MINTDETAIL_URL, mintDetailUrl);

            values.put(IS_FAVOURITE, isFavourite);
            values.put(COMPLIMINT_STATUS, complimintStatus);
            values.put(FIRST_MEDIA_TYPE, firstMediaType);
            values.put(FIRST_TIME_HIGHFIVE, firsttimehighfive);

            // ContentValues binds a Java boolean as 1 or 0, so readers of IS_LIVE, IS_COMMENTED,
            // IS_MINTHASPRIVATESHOW and REMINT must treat 1 as true.
            values.put(IS_LIVE, is_live);
            values.put(IS_PINNED_MINT, isPinnedMint);
            values.put(IS_COMMENTED, isCommented);
            values.put(IS_MINTHASPRIVATESHOW, isMintHasPrivateShow);

            values.put(RE_USER_STREAK, re_user_streak);
            values.put(REUSER_UPLIFT_ZONE, reUserUpliftZone);
            values.put(RE_STREAK_DAYS_SUFFIX, re_streakDays_suffix);
            values.put(IS_RE_USER_IN_STREAK, isReUserInStrak);
            values.put(RE_USER_ID, reUserId);
            values.put(RE_USER_NAME, re_userName);
            values.put(RE_MESSAGE, re_message);
            values.put(RE_USER_IMAGE, reUserImage);
            values.put(RE_PODTED_TIME, re_postedTime);
            values.put(RE_IS_FOLLOW_STATUS, reIsFollowStatus);
            values.put(RE_IS_USER_BLOCKED, reIsUserBlocked);

            values.put(REMINT, isRemint);
            values.put(CATEGORY_ID, category_ids);

            // BACKGROUND_THEME exists only because onCreate or onUpgrade added it. Writing it to a
            // file that has neither step would make the insert fail and be swallowed by the catch.
            values.put(BACKGROUND_THEME, backgroundTheme);


            // insert row
            db.insert(MYSHOW_FEED, null, values);
            db.close(); // Closing database connection

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Returns every cached feed row with the given flag. The caller owns the cursor and must close
     * it, and gets null if opening or querying failed.
     */
    public Cursor getmyShowMintsFeed(String feed_flag) {
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "SELECT * FROM " + MYSHOW_FEED + " WHERE " + FEED_FLAG + "=?";
            // String.valueOf turns a null flag into the text "null". A row inserted with a null
            // flag holds SQL NULL, so a null flag here does not find it.
            Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(feed_flag)});
            return c;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fetches one feed's comments. Both arguments must match, so a comment cached under another
     * flag stays invisible even when the feed id is the same.
     */
    public Cursor getmyshowmintComments(String feedId, String feedFlag) {
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "SELECT * FROM " + MYSHOW_COMMENTS + " WHERE " + FEED_ID + "=?" +
                    " AND " + FEED_FLAG + "=?";
            Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(feedId), String.valueOf(feedFlag)});
            return c;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same pattern for a feed's images: match on feed id and flag, cursor owned by the caller,
     * null on failure.
     */
    public Cursor getmyshowmintmultiimages(String feedId, String feedFlag) {
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "SELECT * FROM " + MYSHOW_MULTIIMAGE + " WHERE " + FEED_ID + "=?" +
                    " AND " + FEED_FLAG + "=?";
            Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(feedId), String.valueOf(feedFlag)});
            return c;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same pattern for a feed's media items.
     */
    public Cursor getmyshowmintmultimedia(String feedId, String feedFlag) {
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "SELECT * FROM " + MINTS_MULTIMEDIA + " WHERE " + FEED_ID + "=?" +
                    " AND " + FEED_FLAG + "=?";
            Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(feedId), String.valueOf(feedFlag)});
            return c;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same pattern for the users a reshare mentions.
     */
    public Cursor getReMentionUser(String feedId, String feedFlag) {
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "SELECT * FROM " + REMENTION_USER + " WHERE " + FEED_ID + "=?" +
                    " AND " + FEED_FLAG + "=?";
            Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(feedId), String.valueOf(feedFlag)});
            return c;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same pattern for the showrooms a reshare mentions.
     */
    public Cursor getReMentionShowroom(String feedId, String feedFlag) {
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "SELECT * FROM " + REMENTION_SHOWROOM + " WHERE " + FEED_ID + "=?" +
                    " AND " + FEED_FLAG + "=?";
            Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(feedId), String.valueOf(feedFlag)});
            return c;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Same pattern for the star-mentioned showrooms.
     */
    public Cursor getStarMentionedShowrooms(String feedId, String feedFlag) {
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "SELECT * FROM " + MYSHOW_STAR_MENTIONEDSHOWROOM + " WHERE " + FEED_ID + "=?" +
                    " AND " + FEED_FLAG + "=?";
            Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(feedId), String.valueOf(feedFlag)});
            return c;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same pattern for the at-mentioned users.
     */
    public Cursor getAtuserMentioned(String feedId, String feedFlag) {
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "SELECT * FROM " + MYSHOW_AT_MENTIONED_USER + " WHERE " + FEED_ID + "=?" +
                    " AND " + FEED_FLAG + "=?";
            Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(feedId), String.valueOf(feedFlag)});
            return c;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Clears one flag's reshare-mention users. Rows under other flags stay.
     */
    public void deleteReMentionUser(String feedflag) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String selectQuery = "delete from " + REMENTION_USER + " WHERE " + FEED_FLAG + "=?";
            // The flag is bound as an argument rather than pasted into the SQL. Quotes inside it
            // therefore cannot change the statement, and the text "null" is matched for a null
            // flag.
            db.execSQL(selectQuery, new Object[]{String.valueOf(feedflag)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the whole table across all flags. AUTOINCREMENT still does not reuse the ROW_IDs of
     * the deleted rows.
     */
    public void deleteReMentionUser() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String selectQuery = "delete from " + REMENTION_USER;
            db.execSQL(selectQuery);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flag-scoped delete for reshare-mentioned showrooms.
     */
    public void deleteReMentionShowroom(String feedflag) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String selectQuery = "delete from " + REMENTION_SHOWROOM + " WHERE " + FEED_FLAG + "=?";
            db.execSQL(selectQuery, new Object[]{String.valueOf(feedflag)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unscoped delete for reshare-mentioned showrooms.
     */
    public void deleteReMentionShowroom() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String selectQuery = "delete from " + REMENTION_SHOWROOM;
            db.execSQL(selectQuery);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Flag-scoped delete for star-mentioned showrooms.
     */
    public void deleteMyShowFeedMentionedShowroom(String feedflag) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String selectQuery = "delete from " + MYSHOW_STAR_MENTIONEDSHOWROOM + " WHERE " + FEED_FLAG + "=?";
            db.execSQL(selectQuery, new Object[]{String.valueOf(feedflag)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unscoped delete for star-mentioned showrooms.
     */
    public void deleteMyShowFeedMentionedShowroom() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String selectQuery = "delete from " + MYSHOW_STAR_MENTIONEDSHOWROOM;
            db.execSQL(selectQuery);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Removes the feed rows with this id under every flag. Only the feed table is touched: the
     * comments, images, media and mentions with the same FEED_ID stay until a flag-wide or full
     * delete clears them.
     */
    public void deleteMyShowFeedWithId(String feed_id) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String selectQuery = "delete from " + MYSHOW_FEED + " WHERE " + FEED_ID + "=?";
            db.execSQL(selectQuery, new Object[]{String.valueOf(feed_id)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flag-scoped delete for at-mentioned users.
     */
    public void deleteMyShowAtMentionedUser(String feedflag) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String selectQuery = "delete from " + MYSHOW_AT_MENTIONED_USER + " WHERE " + FEED_FLAG + "=?";
            db.execSQL(selectQuery, new Object[]{String.valueOf(feedflag)});
        } catch (java.lang.NullPointerException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unscoped delete for at-mentioned users.
     */
    public void deleteMyShowAtMentionedUser() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String selectQuery = "delete from " + MYSHOW_AT_MENTIONED_USER;
            db.execSQL(selectQuery);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flag-scoped delete for comments.
     */
    public void deleteCommets(String feedflag) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String selectQuery = "delete from " + MYSHOW_COMMENTS + " WHERE " + FEED_FLAG + "=?";
            db.execSQL(selectQuery, new Object[]{String.valueOf(feedflag)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unscoped delete for comments.
     */
    public void deleteCommets() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String selectQuery = "delete from " + MYSHOW_COMMENTS;
            db.execSQL(selectQuery);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flag-scoped delete for images.
     */
    public void deleteMultiImages(String feedflag) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String selectQuery = "delete from " + MYSHOW_MULTIIMAGE + " WHERE " + FEED_FLAG + "=?";
            db.execSQL(selectQuery, new Object[]{String.valueOf(feedflag)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unscoped delete for images.
     */
    public void deleteMultiImages() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String selectQuery = "delete from " + MYSHOW_MULTIIMAGE;
            db.execSQL(selectQuery);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flag-scoped delete for media items.
     */
    public void deleteMultiMedia(String feedflag) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String selectQuery = "delete from " + MINTS_MULTIMEDIA + " WHERE " + FEED_FLAG + "=?";
            db.execSQL(selectQuery, new Object[]{String.valueOf(feedflag)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unscoped delete for media items.
     */
    public void deleteMultiMedia() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String selectQuery = "delete from " + MINTS_MULTIMEDIA;
            db.execSQL(selectQuery);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Clears one flag's feed rows. Refreshing a cached feed takes this call plus the matching
     * flagged deletes on each child table, because none of them cascades.
     */
    public void deleteMyshowfeeds(String feedflag) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String selectQuery = "delete from " + MYSHOW_FEED + " WHERE " + FEED_FLAG + "=?";
            db.execSQL(selectQuery, new Object[]{String.valueOf(feedflag)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the feed table for all flags. The child tables keep their rows until their own
     * deletes run.
     */
    public void deleteMyshowfeeds() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String selectQuery = "delete from " + MYSHOW_FEED;
            db.execSQL(selectQuery);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Removes only the showroom rows of one kind, leaving the other kinds in the shared table.
     */
    public void deleteDiscoverShowrooms(String table_flag) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String selectQuery = "delete from " + DISCOVERSHOWROOMTABLE + " WHERE " + TABLE_FLAG + "=?";
            db.execSQL(selectQuery, new Object[]{String.valueOf(table_flag)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every showroom row of every kind.
     */
    public void deleteDiscoverShowrooms() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String selectQuery = "delete from " + DISCOVERSHOWROOMTABLE;
            db.execSQL(selectQuery);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns one kind of showroom row; the caller closes the cursor, and gets null on failure.
     */
    public Cursor getDiscovershowrooms(String tableFlag) {
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "SELECT * FROM " + DISCOVERSHOWROOMTABLE + " WHERE " + TABLE_FLAG + "=?";
            Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(tableFlag)});
            return c;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the showroom rows of all kinds mixed together. A reader must check TABLE_FLAG itself
     * to tell them apart.
     */
    public Cursor getDiscovershowrooms() {
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "SELECT * FROM " + DISCOVERSHOWROOMTABLE;
            Cursor c = db.rawQuery(selectQuery, null);
            return c;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * The status argument is stored in FRAGMENT_TYPE, the column that getYouFeeds and
     * deleteYOUFeed filter on. Rows are grouped by what is passed as status here.
     */
    public void insertYouFeeds(String actType, String type, String time,
                               String img, String text, String data,
                               String status, String isSeen, String activityId) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            // Creating content values
            ContentValues values = new ContentValues();

            values.put(ACTIVTIY_TYPE, actType);
            values.put(TYPE, type);
            values.put(ACTIVITY_TIME, time);
            values.put(ACTIVITY_IMAGE, img);
            values.put(ACTIVITY_TEXT, text);
            values.put(FRAGMENT_TYPE, status);
            values.put(DATA, data);
            values.put(ACTIVITY_IS_SEEN, isSeen);
            values.put(ACTIVITY_ID, activityId);

            // insert row
            db.insert(ACTIVITY_YOUREQUEST_TABLE, null, values);
            db.close(); // Closing database connection

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the activity rows whose FRAGMENT_TYPE equals the given value; the caller closes the
     * cursor, and gets null on failure.
     */
    public Cursor getYouFeeds(String fragmentFlag) {
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "SELECT * FROM " + ACTIVITY_YOUREQUEST_TABLE + " WHERE " + FRAGMENT_TYPE + "=?";
            Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(fragmentFlag)});
            return c;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Removes the activity rows of one FRAGMENT_TYPE only.
     */
    public void deleteYOUFeed(String fragmentFlag) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String selectQuery = "delete from " + ACTIVITY_YOUREQUEST_TABLE + " WHERE " + FRAGMENT_TYPE + "=?";
            db.execSQL(selectQuery, new Object[]{String.valueOf(fragmentFlag)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteYOUFeed() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String selectQuery = "delete from " + ACTIVITY_YOUREQUEST_TABLE;
            db.execSQL(selectQuery);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Appends one hashtag row. Repeated calls with the same id add duplicates, because nothing is
     * unique apart from ROW_ID.
     */
    public void insertDiscoverTrendingtags(String key, String id, String count,
                                           String mintcount, String hashtagimg, String hashtagtext,
                                           String atmentionedUser) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();

            values.put(HASHTAG_KEY, key);
            values.put(HASHTAG_ID, id);
            values.put(HASHTAG_COUNT, count);
            values.put(HASHTAG_MINT_COUNT, mintcount);
            values.put(HASHTAG_IMG, hashtagimg);
            values.put(HASHTAG_TEXT, hashtagtext);
            values.put(HASHTAG_ATMENTIONED_USER, atmentionedUser);

            // insert row
            db.insert(DISCOVER_TRENDINGTAG_TABLE, null, values);
            db.close(); // Closing database connection

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns all cached hashtags in storage order; the caller closes the cursor.
     */
    public Cursor getDiscoverTrendingTag() {
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "SELECT * FROM " + DISCOVER_TRENDINGTAG_TABLE;
            Cursor c = db.rawQuery(selectQuery, null);
            return c;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Runs the same query as getDiscovershowrooms(String), so both return the same rows for the
     * same flag.
     */
    public Cursor getDiscoverTrenShowrooms(String table_flag) {
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "SELECT * FROM " + DISCOVERSHOWROOMTABLE + " WHERE " + TABLE_FLAG + "=?";
            Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(table_flag)});
            return c;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void deleteDiscoverTrendingTags() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String selectQuery = "delete from " + DISCOVER_TRENDINGTAG_TABLE;
            db.execSQL(selectQuery);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends a profile row. Unlike the other inserts, the connection is left open afterwards. The
     * signature declares Exception, but both catches below absorb everything, so callers must
     * still catch or declare it even though nothing escapes.
     */
    public void profileOffline(String first_name, String last_name, String streak, String achievement,
                               String location, String website, String weekly_gold) throws Exception {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();

            values.put(FIRST_NAME, first_name);
            values.put(LAST_NAME, last_name);
            values.put(STREAK, streak);
            values.put(ACHIVEMENT, achievement);
            values.put(LOCATION, location);
            values.put(WEBSITE, website);
            values.put(WEEKLY_GOLD, weekly_gold);

            db.insert(PROFILE_OFFLINE, null, values);

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteProfileOffline() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String selectQuery = "delete from " + PROFILE_OFFLINE;
            db.execSQL(selectQuery);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns every stored profile row; getting a single snapshot relies on deleteProfileOffline
     * having run before the last insert.
     */
    public Cursor getProfileOffline() {
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "SELECT * FROM " + PROFILE_OFFLINE;
            Cursor c = db.rawQuery(selectQuery, null);
            return c;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }


    /**
     * Appends one notification message for a feed id and action pair; earlier rows for the same
     * pair stay.
     */
    public void notificationdata(String feed_id, String message, String action) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();

            values.put(FEED_ID, feed_id);
            values.put(MESSAGE, message);
            values.put(ACTION, action);

            // insert row
            db.insert(NOTIFICATION_GROUPING, null, values);
            db.close(); // Closing database connection

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both the feed id and the action must match. Several rows can come back when the same pair
     * was stored more than once.
     */
    public Cursor getnotificationdata(String feed_id, String action) {
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "SELECT * FROM " + NOTIFICATION_GROUPING
                    + " WHERE " + FEED_ID + "=?"
                    + " AND " + ACTION + "=?";
            Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(feed_id), String.valueOf(action)});
            return c;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Empties the notification table; only SQLException is caught.
     */
    public void deletenotification() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String selectQuery = "delete from " + NOTIFICATION_GROUPING;
            db.execSQL(selectQuery);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the full-showroom subset of the shared table. The creator, description, big image,
     * category and member-flag columns are left NULL.
     */
    public void insertShowroomsData(String show_id, String show_tag, String show_name, String show_image,
                                    String mint_count, String member_count,
                                    String privacy_type, String privacy_setting,
                                    String show_option, String table_flag, String mintDescription) {

        try {
            SQLiteDatabase db = this.getWritableDatabase();

            // Creating content values
            ContentValues values = new ContentValues();

            values.put(SHOWROOM_ID, show_id);
            values.put(SHOWROOM_TAG, show_tag);
            values.put(SHOWROOM_NAME, show_name);
            values.put(SHOWROOM_IMAGE_SMALL, show_image);
            values.put(MINT_COUNT, mint_count);
            values.put(MEMBER_COUNT, member_count);
            values.put(PRIVACY_TYEP, privacy_type);
            values.put(PRIVACY_SETTING, privacy_setting);
            values.put(SHOW_OPTION, show_option);
            values.put(TABLE_FLAG, table_flag);
            values.put(MINT_DESCRIPTION, mintDescription);

            // insert row
            db.insert(DISCOVERSHOWROOMTABLE, null, values);
            db.close(); // Closing database connection

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds objects from one kind of showroom row. It returns an empty list for no rows and,
     * after a failure, the items read before it.
     */
    public ArrayList<DiscoverShowroom> getTrendingShowRooms(String table_flag) {
        ArrayList<DiscoverShowroom> arrayList = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String selectQuery = "SELECT * FROM " + DISCOVERSHOWROOMTABLE + " WHERE " + TABLE_FLAG + "=?";
            Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(table_flag)});
            // moveToFirst comes before the count check, so the do-while below reads row one at
            // once. The count check stops the loop from reading an empty cursor.
            c.moveToFirst();

            if (c.getCount() > 0) {
                do {

                    // getColumnIndex returns -1 for a column the table lacks, and getString(-1)
                    // then throws. The catch ends the loop early in that case.
                    String show_id = c.getString(c.getColumnIndex(SHOWROOM_ID));
                    String show_tag = c.getString(c.getColumnIndex(SHOWROOM_TAG));
                    String show_name = c.getString(c.getColumnIndex(SHOWROOM_NAME));

                    String show_image = c.getString(c.getColumnIndex(SHOWROOM_IMAGE_SMALL));
                    String mint_count = c.getString(c.getColumnIndex(MINT_COUNT));
                    String member_count = c.getString(c.getColumnIndex(MEMBER_COUNT));
                    String privacy_type = c.getString(c.getColumnIndex(PRIVACY_TYEP));
                    String privacy_setting = c.getString(c.getColumnIndex(PRIVACY_SETTING));
                    String show_option = c.getString(c.getColumnIndex(SHOW_OPTION));
                    // Fields this table never stores are passed as empty strings, so they show up
                    // as "" rather than null in the resulting object.
                    arrayList.add(new DiscoverShowroom(show_image, show_name, show_tag, "", "", mint_count,
                            member_count, privacy_setting, "", show_id, show_option,
                            "", "", ""));

                } while (c.moveToNext());
            }
            c.close();
            return arrayList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }


    /**
     * Same rows as getTrendingShowRooms but mapped into upload_mint_list objects, with the
     * showroom id set through a setter after construction.
     */
    public ArrayList<upload_mint_list> getShowroomAll(String table_flag) {
        ArrayList<upload_mint_list> arrayList = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String selectQuery = "SELECT * FROM " + DISCOVERSHOWROOMTABLE + " WHERE " + TABLE_FLAG + "=?";
            Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(table_flag)});
            c.moveToFirst();

            if (c.getCount() > 0) {
                do {
                    String show_id = c.getString(c.getColumnIndex(SHOWROOM_ID));
                    String show_tag = c.getString(c.getColumnIndex(SHOWROOM_TAG));
                    String show_name = c.getString(c.getColumnIndex(SHOWROOM_NAME));

                    String show_image = c.getString(c.getColumnIndex(SHOWROOM_IMAGE_SMALL));
                    String mint_count = c.getString(c.getColumnIndex(MINT_COUNT));
                    String member_count = c.getString(c.getColumnIndex(MEMBER_COUNT));
                    String privacy_type = c.getString(c.getColumnIndex(PRIVACY_TYEP));
                    String privacy_setting = c.getString(c.getColumnIndex(PRIVACY_SETTING));
                    String show_option = c.getString(c.getColumnIndex(SHOW_OPTION));

                    upload_mint_list list = new upload_mint_list(show_image, show_name,
                            mint_count, member_count, privacy_setting, privacy_type, show_option, show_tag);
                    // The constructor has no id parameter, so the id is set separately before the
                    // item is added.
                    list.setShowroom_id(show_id);
                    arrayList.add(list);

                } while (c.moveToNext());
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned on both paths: the full list on success, or the items read before an exception.
        return arrayList;
    }


    /**
     * Writes a category row into the shared showroom table with only id, tag, image and flag set.
     * MINT_DESCRIPTION stays NULL for these rows.
     */
    public void insertShowroomCategory(String table_flag, String show_id, String show_tag, String show_img) {

        try {
            SQLiteDatabase db = this.getWritableDatabase();

            // Creating content values
            ContentValues values = new ContentValues();

            values.put(SHOWROOM_ID, show_id);
            values.put(SHOWROOM_TAG, show_tag);
            values.put(SHOWROOM_IMAGE_SMALL, show_img);
            values.put(TABLE_FLAG, table_flag);

            // insert row
            db.insert(DISCOVERSHOWROOMTABLE, null, values);
            db.close(); // Closing database connection

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Despite its name, this overload only reads. It returns the rows of the given flag as beans
     * that all start unselected.
     */
    public ArrayList<MintTypeBean> insertShowroomCategory(String table_flag) {
        ArrayList<MintTypeBean> myShowCategoryList = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String selectQuery = "SELECT * FROM " + DISCOVERSHOWROOMTABLE + " WHERE " + TABLE_FLAG + "=?";
            Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(table_flag)});
            c.moveToFirst();

            if (c.getCount() > 0) {
                do {
                    String show_id = c.getString(c.getColumnIndex(SHOWROOM_ID));
                    String show_tag = c.getString(c.getColumnIndex(SHOWROOM_TAG));
                    String show_img = c.getString(c.getColumnIndex(SHOWROOM_IMAGE_SMALL));

                    MintTypeBean mintTypeBean = new MintTypeBean(show_id, show_tag, show_img, false);
                    // Rows written by the four-argument insertShowroomCategory have no
                    // description, so getString returns null and the bean receives null here.
                    mintTypeBean.setDescription(c.getString(c.getColumnIndex(MINT_DESCRIPTION)));
                    myShowCategoryList.add(mintTypeBean);

                } while (c.moveToNext());
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return myShowCategoryList;
    }


    /**
     * Counts rows by running SELECT * and reading the cursor size, so every column of each
     * matching row is fetched just to count them.
     */
    public int recordsCateCount(String tablflag) {
        Cursor c = null;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String selectQuery = "SELECT * FROM " + DISCOVERSHOWROOMTABLE + " WHERE " + TABLE_FLAG + "=?";
            c = db.rawQuery(selectQuery, new String[]{String.valueOf(tablflag)});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return c.getCount();
    }


    /**
     * Queues one pending upload with every field stored as text. Structured values such as lists
     * or coordinates must be serialized by the caller and parsed again when the queue is read.
     */
    public void insertfileuploads(String achievementText, String achievementName, String mintcontentType, String achievementCategoryId,
                                  String isLocaAvailable, String isNewLocation, String locationText, String locationAddress,
                                  String achievementLat, String achievmentLong, String startFeatureMentionedShowroom, String atFeatureMentionedUsers,
                                  String videoOrImage, String filehashkey, String keylist, String filepath,
                                  String imagelist, String mintdesc, String postTime, String isPinnedMint) {

        try {
            SQLiteDatabase db = this.getWritableDatabase();

            // Creating content values
            ContentValues values = new ContentValues();

            values.put(ACHIEVEMENT_TEXT, achievementText);
            values.put(ACHIEVEMENT_NAME, achievementName);
            values.put(MINTCONTENT_TYPE, mintcontentType);
            values.put(ACHIEVEMENT_CATEGORYID, achievementCategoryId);
            values.put(IS_LOCA_AVAILABLE, isLocaAvailable);
            values.put(IS_NEWLOCATION, isNewLocation);

            values.put(LOCATION_TEXT, locationText);
            values.put(LOCATION_ADDRESS, locationAddress);
            values.put(ACHIEVEMENT_LAT, achievementLat);
            values.put(ACHIEVEMNT_LONG, achievmentLong);

            values.put(STAR_FEATURE_MENTIONED_SHOWROOM, startFeatureMentionedShowroom);
            values.put(AT_FEATURE_MENTIONED_USERS, atFeatureMentionedUsers);

            values.put(VIDEO_OR_IMAGE, videoOrImage);
            values.put(FILEHASHKEY, filehashkey);
            values.put(KEYLIST, keylist);
            values.put(FILEPATH, filepath);

            values.put(IMAGELIST, imagelist);
            values.put(MINTDESC, mintdesc);
            values.put(POST_TIME, postTime);
            values.put(IS_PINNED_MINT, isPinnedMint);

            // insert row
            db.insert(FILEUPLOAD, null, values);
            db.close(); // Closing database connection

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Returns the queue length. 0 also comes back when the query fails, so a failure looks the
     * same as an empty queue.
     */
    public int getfileuploadsCount() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String selectQuery = "SELECT * FROM " + FILEUPLOAD;
            Cursor c = db.rawQuery(selectQuery, null);
            int count = c.getCount();
            c.close();
            return count;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns every queued upload in storage order; the caller closes the cursor, and gets null on
     * failure.
     */
    public Cursor getfileuploads() {
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "SELECT * FROM " + FILEUPLOAD;
            Cursor c = db.rawQuery(selectQuery, null);
            return c;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each call removes at most one queued row. With an empty queue the check below is false and
     * nothing is deleted.
     */
    public void deletefileuploads(String rowId) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            // No ORDER BY is given, so the first row is the first one SQLite returns for a full
            // table scan.
            Cursor c = db.query(FILEUPLOAD, null, null, null, null, null, null);
            if (c.getCount() > 0 && c.moveToFirst()) {
                // Removes the first queued upload, whatever row id was passed in
                String temp_id = c.getString(c.getColumnIndex(ROW_ID));
                Log.e("DDDDDBBBBB", "delete_ROWID_ONE--->>"+ ROW_ID);
                Log.e("DDDDDBBBBB", "delete_ROWID_TWO--->>"+ temp_id);
                // The delete uses the ROW_ID read from the cursor; the rowId parameter plays no
                // part in choosing the row.
                db.delete(FILEUPLOAD, ROW_ID + "=?", new String[]{temp_id});
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Column names shared by both contact tables. These fields are package-private and not final,
     * unlike the constants above.
     */
    private String CONTACTS_FOR_NUMBER = "CONTACTS_FOR_NUMBER";
    String CONTACT_IMAGE = "IMAGE";
    String CONTACT_NAME = "NAME";
    String CONTACT_EMAIL = "EMAIL";
    String CONTACT_NUMBER = "NUMBER";

    /**
     * Appends one contact to the number table, closing the connection afterwards like the other
     * inserts.
     */
    public void insertcontactsfornumber(String image, String name, String email, String number) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            // Creating content values
            ContentValues values = new ContentValues();

            values.put(CONTACT_IMAGE, image);
            values.put(CONTACT_NAME, name);
            values.put(CONTACT_EMAIL, email);
            values.put(CONTACT_NUMBER, number);


            // insert row
            db.insert(CONTACTS_FOR_NUMBER, null, values);
            db.close(); // Closing database connection

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Counts the number contacts by SELECT * and cursor size; 0 also signals a failed query.
     */
    public int getcontactsfornumberCount() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String selectQuery = "SELECT * FROM " + CONTACTS_FOR_NUMBER;
            Cursor c = db.rawQuery(selectQuery, null);
            int count = c.getCount();
            c.close();
            return count;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Reads all number contacts into beans. It returns an empty list when the table is empty, and
     * the entries read so far after a failure.
     */
    public ArrayList<ContactBean> getcontactsfornumberAll() {
        ArrayList<ContactBean> contactBeanArrayList = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String selectQuery = "SELECT * FROM " + CONTACTS_FOR_NUMBER;
            Cursor c = db.rawQuery(selectQuery, null);
            c.moveToFirst();

            if (c.getCount() > 0) {
                do {
                    String image = c.getString(c.getColumnIndex(CONTACT_IMAGE));
                    String name = c.getString(c.getColumnIndex(CONTACT_NAME));
                    String email = c.getString(c.getColumnIndex(CONTACT_EMAIL));
                    String number = c.getString(c.getColumnIndex(CONTACT_NUMBER));

                    ContactBean bean = new ContactBean();
                    bean.setImage(image);
                    bean.setName(name);
                    bean.setEmail(email);
                    bean.setPhone_number(number);
                    contactBeanArrayList.add(bean);

                } while (c.moveToNext());
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contactBeanArrayList;
    }


    /**
     * Empties the number contact table; only SQLException is caught.
     */
    public void deletecontactsfornumber() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String selectQuery = "delete from " + CONTACTS_FOR_NUMBER;
            db.execSQL(selectQuery);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    private String CONTACTS_FOR_EMAIL = "CONTACTS_FOR_EMAIL";
    String CONTACT_EMAIL_IMAGE = "IMAGE";
    String CONTACT_EMAIL_NAME = "NAME";
    String CONTACT_EMAIL_EMAIL = "EMAIL";
    String CONTACT_EMAIL_NUMBER = "NUMBER";

    /**
     * Appends one contact to the email table, which has the same columns as the number table.
     */
    public void insertcontactsforemail(String image, String name, String email, String number) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            // Creating content values
            ContentValues values = new ContentValues();

            values.put(CONTACT_EMAIL_IMAGE, image);
            values.put(CONTACT_EMAIL_NAME, name);
            values.put(CONTACT_EMAIL_EMAIL, email);
            values.put(CONTACT_EMAIL_NUMBER, number);


            // insert row
            db.insert(CONTACTS_FOR_EMAIL, null, values);
            db.close(); // Closing database connection

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Counts the email contacts; a failed query also gives 0.
     */
    public int getcontactsforemailCount() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String selectQuery = "SELECT * FROM " + CONTACTS_FOR_EMAIL;
            Cursor c = db.rawQuery(selectQuery, null);
            int count = c.getCount();
            c.close();
            return count;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Maps the email table into beans with the same setters used for the number table, so both
     * lists come out in the same shape.
     */
    public ArrayList<ContactBean> getcontactsforemailAll() {
        ArrayList<ContactBean> contactBeanArrayList = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String selectQuery = "SELECT * FROM " + CONTACTS_FOR_EMAIL;
            Cursor c = db.rawQuery(selectQuery, null);
            c.moveToFirst();

            if (c.getCount() > 0) {
                do {
                    String image = c.getString(c.getColumnIndex(CONTACT_EMAIL_IMAGE));
                    String name = c.getString(c.getColumnIndex(CONTACT_EMAIL_NAME));
                    String email = c.getString(c.getColumnIndex(CONTACT_EMAIL_EMAIL));
                    String number = c.getString(c.getColumnIndex(CONTACT_EMAIL_NUMBER));

                    ContactBean bean = new ContactBean();
                    bean.setImage(image);
                    bean.setName(name);
                    bean.setEmail(email);
                    bean.setPhone_number(number);
                    contactBeanArrayList.add(bean);

                } while (c.moveToNext());
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contactBeanArrayList;
    }


    /**
     * Empties the email contact table; only SQLException is caught.
     */
    public void deletecontactsforemail() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String selectQuery = "delete from " + CONTACTS_FOR_EMAIL;
            db.execSQL(selectQuery);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // Undoes the constructor's increment when the garbage collector finalizes this helper.
        // Calling super afterwards lets the parent class run its own finalization.
        objectCount -= 1;
        super.finalize();
    }

}
