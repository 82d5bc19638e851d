/*
 * Holds the data for one feed entry: its text, images, video, location, counts, like, comment and
 * follow flags, streak and badge values, a second set of re_-prefixed author fields, and paging
 * values kept alongside each entry. Two constructors fill different subsets of the fields, and
 * getters and setters then read and replace single values; no method checks, parses or converts
 * what it stores. Lists are kept by reference, so a caller that changes a returned list changes
 * the list this object holds. Several fields have two accessor names that read or write the same
 * value.
 */
package com.brimeria.mints.models;

import com.brimeria.complimint.modal.Comment;
import com.brimeria.models.MultiImagesMint;
import com.brimeria.models.MultiMediaMints;
import com.brimeria.models.RemintInformation;
import com.brimeria.models.star_showrooms;
import com.brimeria.utils.UserProfileInformation;

import java.util.ArrayList;

/**
 * A plain mutable holder with no synchronization; a caller that shares one instance across threads
 * must coordinate its own writes. Every String, list and boolean is stored exactly as passed, null
 * included.
 */
public class Detailed_Mint_list {

    /**
     * Set by both constructors and by its setter; no method reads it except its getter.
     */
    private String signature_shlink;
    /**
     * Kept as an int while the like and remint counts are Strings. getMint_comment_count returns
     * it directly, but getMintComplimintCounts returns it only while the comment list is non-null.
     */
    private int mint_comment_count;
    private String mint_img;
    private String mintdetail_url;
    private String reTime;
    /**
     * The like count is stored as text, so a caller needing arithmetic must parse it; nothing in
     * this class does.
     */
    private String mint_like_count;
    private String mint_post_time;
    /**
     * Like the like count, the remint count is text and is never parsed here.
     */
    private String mint_remint_count;
    private String mint_title;
    private String mint_txt;
    private String mint_user_img;
    private String mint_user_name;
    private String mint_youtube;
    /**
     * Width and height are text from the constructors; the separate int width_small and
     * height_small fields start at 0 and are not derived from these.
     */
    private String width;
    private String height;
    private String video_status;
    private String feed_id;
    private String is_user_liked;
    private String feed_type;
    private String category_type;
    /**
     * Besides holding the comments, the nullness of this list decides what getMintComplimintCounts
     * returns.
     */
    private ArrayList<Comment> comment;
    /**
     * The field shares its name with its element type; in a type position such as the generic
     * argument, Java still resolves the name to the type, so both compile side by side.
     */
    private ArrayList<star_showrooms> star_showrooms;
    private String showroom_name;
    private String is_mint_reminted;
    private String mint_image_large;
    private String feed_nomination_number;
    private String original_feed_id;
    private String user_id;
    private String re_user_id;
    private String re_name;
    private String re_message;
    private String re_userimg;
    /**
     * Set by both constructors, so every instance starts with the value the caller chose rather
     * than the false default.
     */
    private boolean remint;
    private boolean isClicked;
    private boolean is_commented;
    /**
     * One declaration covers ten String fields. The second constructor sets all of them except
     * feed_test_check, which stays null until setFeed_test_check runs.
     */
    private String mint_row_id, latitude, longitude, media_id, feed_posted_location, achievement_type, user_follow_status, is_user_Riminted, feed_test_check, mint_feed_posted_edited_text;
    /**
     * Only the first constructor takes this flag; instances from the second one start with false.
     */
    private boolean isMint_HasPrivateShowroom;
    /**
     * Both constructors set these three Strings, so no default applies after construction.
     */
    private String is_mint_streak, is_weekly_gold, weekly_gold;
    private int streak_days;
    /**
     * Both constructors take these two ints; no method interprets their values.
     */
    private int re_icon_active, re_icon_clickable;
    /**
     * Filled only by the second constructor or its setter; after the first constructor it is null.
     */
    private String is_user_commented;
    /**
     * Set only by the second constructor and its setter; null after the first constructor.
     */
    private String mint_from;
    private String video_url;
    /**
     * Neither constructor sets this, so it is false until setPrivateMint runs.
     */
    private boolean isPrivateMint;
    /**
     * No constructor takes this URL; getAppConnection returns null until setAppConnectionUrl runs.
     */
    private String app_connection_url;
    /**
     * No constructor fills this list, so getUserProfile returns null until setUserProfile is
     * called.
     */
    private ArrayList<UserProfileInformation> userProfileInformations;
    private String imagefeed_thumb_image_240;
    private String image_medium;
    /**
     * A list separate from star_showrooms; it starts null and only setRemitShowRooms fills it.
     */
    private ArrayList<star_showrooms> RemitShowRooms;
    /**
     * Starts as "" rather than null, so its getter can be compared against a value before any
     * setter runs.
     */
    private String re_is_follow_status = "";
    private int re_user_streak;
    /**
     * Starts null; only setRemintUserInformations fills it.
     */
    private ArrayList<RemintInformation> remintUserInformations;
    private boolean isvideoPlayed;
    /**
     * The first constructor overwrites this default with its mediaType argument; the second leaves
     * it as "".
     */
    private String mediaType="";
    /**
     * Starts true for every new instance; only setLoadMore changes it.
     */
    private boolean loadMore = true;
    /**
     * Starts at 1, not 0, for every instance until setComplimintNotificationStatus runs.
     */
    private int ComplimintNotificationStatus = 1;
    /**
     * No initializer, so it holds 0 until setMintPageNumber runs.
     */
    private int mintPageNumber;
    /**
     * Starts as "" so getNextId never returns null unless a caller sets null.
     */
    private String nextId = "";
    /**
     * All four streak Strings start as "" and no constructor touches them; only their setters
     * change them.
     */
    private String streak_days_suffix ="",is_user_in_streak = "",is_re_user_in_streak="",re_streak_days_suffix="";
    /**
     * Starts false; only setFollowLoading changes it.
     */
    private boolean isFollowLoading = false;

    /**
     * These two ints and is_favorite start at 0 and are never written by a constructor.
     */
    private int height_small = 0;
    private int width_small = 0;
    /**
     * Held as an int rather than a boolean; its setter accepts any int.
     */
    private int is_favorite = 0;
    public int getRe_user_streak() {
        return re_user_streak;
    }

    public void setRe_user_streak(int re_user_streak) {
        this.re_user_streak = re_user_streak;
    }

    public String getRe_is_follow_status() {
        return re_is_follow_status;
    }

    public void setRe_is_follow_status(String re_is_follow_status) {
        this.re_is_follow_status = re_is_follow_status;
    }
    /**
     * Declared after some methods, yet like every field initializer it runs before either
     * constructor body, so both values are 0 at construction.
     */
    private int uplift_zone_block=0,re_uplift_zone_block=0;
    private ArrayList<MultiImagesMint> multiple_images;
    /**
     * These public fields can be read and written directly as well as through getFirst_media_type
     * and getFirst_time_highfive; both paths see the same value.
     */
    public String first_media_type,first_time_highfive;
    /**
     * Public, so it can be changed without setIs_live; only the first constructor sets it.
     */
    public boolean is_live;


    /**
     * Returns "" for instances from the second constructor unless setMediaType has run.
     */
    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getWeekly_gold() {
        return weekly_gold;
    }

    public void setWeekly_gold(String weekly_gold) {
        this.weekly_gold = weekly_gold;
    }

    public String getIs_weekly_gold() {
        return is_weekly_gold;
    }

    public void setIs_weekly_gold(String is_weekly_gold) {
        this.is_weekly_gold = is_weekly_gold;
    }

    public String getIs_mint_streak() {
        return is_mint_streak;
    }

    public void setIs_mint_streak(String is_mint_streak) {
        this.is_mint_streak = is_mint_streak;
    }

    public int getStreak_days() {
        return streak_days;
    }

    public void setStreak_days(int streak_days) {
        this.streak_days = streak_days;
    }

    public String getSignature_shlink() {
        return signature_shlink;
    }

    public void setSignature_shlink(String signature_shlink) {
        this.signature_shlink = signature_shlink;
    }

    public ArrayList<RemintInformation> getRemintUserInformations() {
        return remintUserInformations;
    }

    public void setRemintUserInformations(ArrayList<RemintInformation> remintUserInformations) {
        this.remintUserInformations = remintUserInformations;
    }

    /**
     * Named with get rather than is, though the value is a boolean; it reads isPrivateMint.
     */
    public boolean getPrivateMint() {
        return isPrivateMint;
    }


    public void setPrivateMint(boolean privateMint) {
        isPrivateMint = privateMint;
    }

    public String getMint_feed_posted_edited_text() {
        return mint_feed_posted_edited_text;
    }

    public void setMint_feed_posted_edited_text(String mint_feed_posted_edited_text) {
        this.mint_feed_posted_edited_text = mint_feed_posted_edited_text;
    }


    /**
     * Reads app_connection_url; the matching writer is setAppConnectionUrl, so the two names
     * differ.
     */
    public String getAppConnection() {
        return app_connection_url;
    }

    public void setAppConnectionUrl(String app_connection_url) {
        this.app_connection_url = app_connection_url;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public ArrayList<UserProfileInformation> getUserProfile() {
        return userProfileInformations;
    }


    public void setUserProfile(ArrayList<UserProfileInformation> userProfileInformations) {
        this.userProfileInformations = userProfileInformations;
    }


    public ArrayList<star_showrooms> getRemitShowRooms() {
        return RemitShowRooms;
    }

    /**
     * Despite the parameter name, the list is stored in RemitShowRooms and read back through
     * getRemitShowRooms.
     */
    public void setRemitShowRooms(ArrayList<star_showrooms> likeLists) {
        this.RemitShowRooms = likeLists;
    }


    public boolean isMint_HasPrivateShowroom() {
        return isMint_HasPrivateShowroom;
    }

    public void setIsMint_HasPrivateShowroom(boolean isMint_HasPrivateShowroom) {
        this.isMint_HasPrivateShowroom = isMint_HasPrivateShowroom;
    }


    /**
     * Reads the same field as getFeed_posted_location; the two always agree.
     */
    public String getFeedPostedLocation() {
        return feed_posted_location;
    }


    /**
     * Another name for getCategory_type; both return category_type.
     */
    public String getFeedCategory() {
        return category_type;
    }

    public String getMintdetail_url() {
        return mintdetail_url;
    }

    public void setMintdetail_url(String mintdetail_url) {
        this.mintdetail_url = mintdetail_url;
    }


    /**
     * Stores every one of its arguments, including the media list, the multi-media list and
     * org_height, which the second constructor does not all take.
     */
    public Detailed_Mint_list(String reTime, String mint_img, String mint_txt, String mint_user_img, String mint_user_name, String mint_title,
                              String mint_post_time, String mint_like_count, int mint_comment_count, String mint_remint_count,
                              String mint_youtube, String width, String height, String video_status, String feed_id, String is_user_liked,
                              String feed_type, String category_type, ArrayList<Comment> comment, ArrayList<star_showrooms> star_showrooms,
                              String showroom_name, String is_mint_reminted, String mint_image_large, String feed_nomination_number,
                              String original_feed_id, String user_id, String re_user_id,
                              String re_name, String re_message, String re_userimg, boolean remint, boolean isClicked,
                              boolean is_commented, String mint_row_id, String latitude, String longitude
            , String media_id, String feed_posted_location, String achievement_type, String user_follow_status,
                              String is_user_Riminted, String feed_test_check, String mint_feed_posted_edited_text, String mintdetail_url,
                              boolean isMint_HasPrivateShowroom,String signature_shlink,int streak_days,  String is_mint_streak, String is_weekly_gold, String weekly_gold,
                              int re_icon_active, int re_icon_clickable,String mediaType,ArrayList<MultiImagesMint> multiple_images, String first_media_type,ArrayList<MultiMediaMints> multiMediaMintsList,
                              String first_time_highfive,boolean is_live,String org_height) {

        // Each assignment writes a different field, so their order does not matter; each one
        // replaces whatever default the field initializer set.
        this.is_mint_streak = is_mint_streak;
        this.streak_days = streak_days;


        this.is_weekly_gold = is_weekly_gold;
        this.weekly_gold = weekly_gold;
        this.re_icon_active = re_icon_active;
        this.re_icon_clickable = re_icon_clickable;

        this.signature_shlink = signature_shlink;

        this.mint_comment_count = mint_comment_count;
        this.mint_img = mint_img;
        this.mintdetail_url = mintdetail_url;
        this.reTime = reTime;
        this.mint_like_count = mint_like_count;
        this.mint_post_time = mint_post_time;
        this.mint_remint_count = mint_remint_count;
        this.mint_title = mint_title;
        this.mint_txt = mint_txt;
        this.mint_user_img = mint_user_img;
        this.mint_user_name = mint_user_name;
        this.mint_youtube = mint_youtube;
        this.width = width;
        this.height = height;
        this.video_status = video_status;
        this.feed_id = feed_id;
        this.is_user_liked = is_user_liked;
        this.feed_type = feed_type;
        this.category_type = category_type;
        this.comment = comment;
        this.star_showrooms = star_showrooms;
        this.showroom_name = showroom_name;
        this.is_mint_reminted = is_mint_reminted;
        this.mint_image_large = mint_image_large;
        this.feed_nomination_number = feed_nomination_number;
        this.original_feed_id = original_feed_id;
        this.user_id = user_id;
        this.re_user_id = re_user_id;
        this.re_name = re_name;
        this.re_message = re_message;
        this.re_userimg = re_userimg;
        this.remint = remint;
        this.isClicked = isClicked;
        this.is_commented = is_commented;
        this.mint_row_id = mint_row_id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.media_id = media_id;
        this.feed_posted_location = feed_posted_location;
        this.achievement_type = achievement_type;
        this.user_follow_status = user_follow_status;
        this.is_user_Riminted = is_user_Riminted;
        this.feed_test_check = feed_test_check;
        this.mint_feed_posted_edited_text = mint_feed_posted_edited_text;
        this.isMint_HasPrivateShowroom = isMint_HasPrivateShowroom;
        // This overwrites the "" default of mediaType; a null argument leaves the field null.
        this.mediaType = mediaType;
        this.multiple_images = multiple_images;
        this.first_media_type = first_media_type;
        // Only this constructor fills multiMediaMintsList; the other leaves it null.
        this.multiMediaMintsList = multiMediaMintsList;
        this.first_time_highfive = first_time_highfive;
        this.is_live = is_live;
        // Both constructors end by storing org_height, so its value comes from the caller in
        // either case.
        this.org_height = org_height;
    }

    // Several of the String parameters are accepted but not stored.
    public Detailed_Mint_list(String feed_id, String user_id, String mint_user_name, String mint_user_img, String mint_txt, String mint_title,
                              String feed_type, String mint_img, String mint_post_time, int mint_comment_count, String mint_like_count,
                              String is_user_liked, String is_user_commented, String mint_image_large, String mint_feed_posted_edited_text,
                              String is_mint_reminted, String mint_remint_count, String feed_nomination_number, String mint_youtube,
                              String video_status, String category_type, String original_feed_id, String video_url, String imagefeed_thumb_image_240,
                              String showroom_name, String mint_from, String org_height, String unused1, String unused2, String unused3,
                              String height, String width, String image_medium, String mint_row_id, String latitude, String longitude, String media_id,
                              String feed_posted_location, String achievement_type, String user_follow_status, String is_user_Riminted,
                              String mintdetail_url, String mint_vmoka_available_status, String showroom_assoc, String reTime,
                              ArrayList<Comment> comment, ArrayList<star_showrooms> star_showrooms,String re_user_id,
                              String re_name, String re_message, String re_userimg, boolean remint, boolean isClicked, boolean is_commented,String signature_shlink,
                              int streak_days,String is_mint_streak, String is_weekly_gold,
                              String weekly_gold,int re_icon_active, int re_icon_clickable) {
        // Besides the ignored parameters, this constructor leaves mediaType at its "" default.
        // It never sets feed_test_check, isMint_HasPrivateShowroom,
        // multiple_images, multiMediaMintsList, first_media_type, first_time_highfive or is_live.
        // Their getters return null, false or "" until the matching setter runs.
        this.signature_shlink = signature_shlink;

        // The comment count is stored as given; getMintComplimintCounts can still return 0 if the
        // comment list passed in is null.
        this.mint_comment_count = mint_comment_count;
        this.mint_img = mint_img;
        this.reTime = reTime;
        this.mint_like_count = mint_like_count;
        this.mint_post_time = mint_post_time;
        this.mint_remint_count = mint_remint_count;
        this.mint_title = mint_title;
        this.mint_txt = mint_txt;
        this.mint_user_img = mint_user_img;
        this.mint_user_name = mint_user_name;
        this.mint_youtube = mint_youtube;
        this.width = width;
        this.height = height;
        this.video_status = video_status;
        this.feed_id = feed_id;
        this.is_user_liked = is_user_liked;
        this.feed_type = feed_type;
        this.category_type = category_type;
        // The list is stored by reference, not copied, so later changes to the caller's list show
        // here.
        this.comment = comment;
        this.star_showrooms = star_showrooms;
        this.showroom_name = showroom_name;
        this.is_mint_reminted = is_mint_reminted;
        this.mint_image_large = mint_image_large;
        this.feed_nomination_number = feed_nomination_number;
        this.original_feed_id = original_feed_id;
        this.user_id = user_id;
        this.re_user_id = re_user_id;
        this.re_name = re_name;
        this.re_message = re_message;
        this.re_userimg = re_userimg;
        this.remint = remint;
        this.isClicked = isClicked;
        this.is_commented = is_commented;
        this.mint_row_id = mint_row_id;
        this.latitude = latitude;
        this.longitude = longitude;
        // video_url, mint_from, image_medium and the thumbnail URL are set only by this
        // constructor; the first one leaves all four null.
        this.video_url = video_url;
        this.mint_from = mint_from;
        this.image_medium = image_medium;
        this.imagefeed_thumb_image_240 = imagefeed_thumb_image_240;
        this.media_id = media_id;
        this.feed_posted_location = feed_posted_location;
        this.achievement_type = achievement_type;
        this.user_follow_status = user_follow_status;
        this.is_user_Riminted = is_user_Riminted;
        this.mint_feed_posted_edited_text = mint_feed_posted_edited_text;
        // is_user_commented is set only here; the first constructor leaves it null.
        this.is_user_commented = is_user_commented;
        this.mintdetail_url = mintdetail_url;
        this.streak_days = streak_days;

        this.is_mint_streak = is_mint_streak;
        this.is_weekly_gold = is_weekly_gold;
        this.weekly_gold = weekly_gold;
        this.re_icon_active = re_icon_active;
        this.re_icon_clickable = re_icon_clickable;
        // Stored last, but like every other field it is set before the constructor returns, so no
        // getter sees a partly built object on the same thread.
        this.org_height = org_height;

    }

    /**
     * Returns mint_post_time, the same value as getMint_post_time.
     */
    public String getMintPostedTime() {
        return mint_post_time;
    }

    /**
     * Returns reTime, the same value as getReTime.
     */
    public String getRe_Posted_Time() {
        return reTime;
    }

    public String getVideo_status() {
        return video_status;
    }

    public void setVideo_status(String video_status) {
        this.video_status = video_status;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getMint_youtube() {
        return mint_youtube;
    }

    public void setMint_youtube(String mint_youtube) {
        this.mint_youtube = mint_youtube;
    }

    public String getMint_img() {
        return mint_img;
    }

    public void setMint_img(String mint_img) {
        this.mint_img = mint_img;
    }

    public String getMint_txt() {
        return mint_txt;
    }

    public void setMint_txt(String mint_txt) {
        this.mint_txt = mint_txt;
    }

    public String getMint_user_img() {
        return mint_user_img;
    }

    public void setMint_user_img(String mint_user_img) {
        this.mint_user_img = mint_user_img;
    }

    public String getMint_user_name() {
        return mint_user_name;
    }

    public void setMint_user_name(String mint_user_name) {
        this.mint_user_name = mint_user_name;
    }

    public String getMint_title() {
        return mint_title;
    }

    public void setMint_title(String mint_title) {
        this.mint_title = mint_title;
    }

    public String getMint_post_time() {
        return mint_post_time;
    }

    public void setMint_post_time(String mint_post_time) {
        this.mint_post_time = mint_post_time;
    }

    public String getMint_like_count() {
        return mint_like_count;
    }

    public void setMint_like_count(String mint_like_count) {
        this.mint_like_count = mint_like_count;
    }

    /**
     * Returns the stored count without checking the comment list, unlike getMintComplimintCounts.
     */
    public int getMint_comment_count() {
        return mint_comment_count;
    }

    public void setMint_comment_count(int mint_comment_count) {
        this.mint_comment_count = mint_comment_count;
    }

    /**
     * Returns the stored count only when a comment list exists. For example, with a count of 5 and
     * a null list it returns 0, and with a count of 5 and an empty list it still returns 5, since
     * the list's size is never used.
     */
    public int getMintComplimintCounts() {

        // Only nullness is checked here; the list's contents play no part.
        if (comment == null) {
            return 0;
        } else {
            return mint_comment_count;
        }
    }

    public String getMint_remint_count() {
        return mint_remint_count;
    }

    public void setMint_remint_count(String mint_remint_count) {
        this.mint_remint_count = mint_remint_count;
    }

    public String getFeed_id() {
        return feed_id;
    }

    public void setFeed_id(String feed_id) {
        this.feed_id = feed_id;
    }

    public String getIs_user_liked() {
        return is_user_liked;
    }

    public void setIs_user_liked(String is_user_liked) {
        this.is_user_liked = is_user_liked;
    }

    public String getFeed_type() {
        return feed_type;
    }

    public void setFeed_type(String feed_type) {
        this.feed_type = feed_type;
    }

    public String getCategory_type() {
        return category_type;
    }

    public void setCategory_type(String category_type) {
        this.category_type = category_type;
    }

    /**
     * Returns the list as set, null included. Each call also writes a line to standard output
     * with the list's size, or null while there is no list.
     */
    public ArrayList<Comment> getComment() {
        System.out.println("i'm inside bean class : " + (comment == null ? null : comment.size()));
        return comment;
    }

    /**
     * Replaces the list reference; setting null makes getMintComplimintCounts return 0 from then
     * on.
     */
    public void setComment(ArrayList<Comment> comment) {
        this.comment = comment;
    }

    /**
     * Returns the stored list itself, or null if none was set.
     */
    public ArrayList<star_showrooms> getStar_showrooms() {
        return star_showrooms;
    }

    public void setStar_showrooms(ArrayList<star_showrooms> star_showrooms) {
        this.star_showrooms = star_showrooms;
    }

    public String getShowroom_name() {
        return showroom_name;
    }

    public void setShowroom_name(String showroom_name) {
        this.showroom_name = showroom_name;
    }

    public String getIs_mint_reminted() {
        return is_mint_reminted;
    }

    public void setIs_mint_reminted(String is_mint_reminted) {
        this.is_mint_reminted = is_mint_reminted;
    }

    public String getMint_image_large() {
        return mint_image_large;
    }

    public void setMint_image_large(String mint_image_large) {
        this.mint_image_large = mint_image_large;
    }

    public String getFeed_nomination_number() {
        return feed_nomination_number;
    }

    public void setFeed_nomination_number(String feed_nomination_number) {
        this.feed_nomination_number = feed_nomination_number;
    }

    public String getOriginal_feed_id() {
        return original_feed_id;
    }

    public void setOriginal_feed_id(String original_feed_id) {
        this.original_feed_id = original_feed_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getRe_user_id() {
        return re_user_id;
    }

    public void setRe_user_id(String re_user_id) {
        this.re_user_id = re_user_id;
    }

    /**
     * Reads isFollowLoading, which starts false.
     */
    public boolean getFollowLoading() {
        return isFollowLoading;
    }

    public void setFollowLoading(boolean followLoading) {
        this.isFollowLoading = followLoading;
    }
    public String getRe_name() {
        return re_name;
    }

    public void setRe_name(String re_name) {
        this.re_name = re_name;
    }

    public String getRe_message() {
        return re_message;
    }

    public void setRe_message(String re_message) {
        this.re_message = re_message;
    }

    public String getRe_userimg() {
        return re_userimg;
    }

    public void setRe_userimg(String re_userimg) {
        this.re_userimg = re_userimg;
    }

    public boolean isRemint() {
        return remint;
    }

    public void setRemint(boolean remint) {
        this.remint = remint;
    }

    /**
     * The method shares its name with the boolean field it returns; Java keeps methods and fields
     * in separate namespaces, so both can exist.
     */
    public boolean isClicked() {
        return isClicked;
    }

    public void setIsClicked(boolean isClicked) {
        this.isClicked = isClicked;
    }

    /**
     * Named after its field and returns it without an is or get prefix.
     */
    public boolean is_commented() {
        return is_commented;
    }

    public void setIs_commented(boolean is_commented) {
        this.is_commented = is_commented;
    }

    public String getMint_row_id() {
        return mint_row_id;

    }

    public void setMint_row_id(String mint_row_id) {
        this.mint_row_id = mint_row_id;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getMedia_id() {
        return media_id;
    }

    public void setMedia_id(String media_id) {
        this.media_id = media_id;
    }

    public String getFeed_posted_location() {
        return feed_posted_location;
    }

    public void setFeed_posted_location(String feed_posted_location) {
        this.feed_posted_location = feed_posted_location;
    }

    public String getAchievement_type() {
        return achievement_type;
    }

    public void setAchievement_type(String achievement_type) {
        this.achievement_type = achievement_type;
    }

    /**
     * Writes the same field as setUser_follow_status, so whichever runs last decides what
     * getUser_follow_status returns.
     */
    public void setUserInCircle(String users_circle) {
        this.user_follow_status = users_circle;
    }

    public String getUser_follow_status() {
        return user_follow_status;
    }

    public void setUser_follow_status(String user_follow_status) {
        this.user_follow_status = user_follow_status;
    }

    public String getIs_user_Riminted() {
        return is_user_Riminted;
    }

    public void setIs_user_Riminted(String is_user_Riminted) {
        this.is_user_Riminted = is_user_Riminted;
    }

    /**
     * Null for instances from the second constructor until setFeed_test_check runs.
     */
    public String getFeed_test_check() {
        return feed_test_check;
    }

    public void setFeed_test_check(String feed_test_check) {
        this.feed_test_check = feed_test_check;
    }


    /**
     * Null for instances from the first constructor until its setter runs.
     */
    public String getIs_user_commented() {
        return is_user_commented;
    }

    public void setIs_user_commented(String is_user_commented) {
        this.is_user_commented = is_user_commented;
    }

    /**
     * Returns the same field as getRe_Posted_Time.
     */
    public String getReTime() {
        return reTime;
    }

    public void setReTime(String reTime) {
        this.reTime = reTime;
    }

    public int getRe_icon_active() {
        return re_icon_active;
    }

    public void setRe_icon_active(int re_icon_active) {
        this.re_icon_active = re_icon_active;
    }

    public int getRe_icon_clickable() {
        return re_icon_clickable;
    }

    public void setRe_icon_clickable(int re_icon_clickable) {
        this.re_icon_clickable = re_icon_clickable;
    }

    public String getMint_from() {
        return mint_from;
    }

    public void setMint_from(String mint_from) {
        this.mint_from = mint_from;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getImage_medium() {
        return image_medium;
    }


    public void setImage_medium(String image_medium) {
        this.image_medium = image_medium;
    }

    public String getImagefeed_thumb_image_240() {
        return imagefeed_thumb_image_240;
    }

    public void setImagefeed_thumb_image_240(String imagefeed_thumb_image_240) {
        this.imagefeed_thumb_image_240 = imagefeed_thumb_image_240;
    }


    /**
     * Declared late in the class, but both constructors assign it, so its position has no effect
     * on its value.
     */
    private String org_height;


    /**
     * Starts false; only setIsvideoPlayed changes it.
     */
    public boolean isvideoPlayed() {
        return isvideoPlayed;
    }


    public void setIsvideoPlayed(boolean isvideoPlayed) {
        this.isvideoPlayed = isvideoPlayed;
    }

    /**
     * Returns true for a new instance until setLoadMore(false) runs.
     */
    public boolean isLoadMore() {
        return loadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    /**
     * Returns 0 until a page number is set.
     */
    public int getMintPageNumber() {
        return mintPageNumber;
    }

    public void setMintPageNumber(int mintPageNumber) {
        this.mintPageNumber = mintPageNumber;
    }

    /**
     * Returns "" for a new instance.
     */
    public String getNextId() {
        return nextId;
    }

    public void setNextId(String nextId) {
        this.nextId = nextId;
    }

    /**
     * Returns 0 until set; no constructor or other method writes it.
     */
    public int getHeight_small() {
        return height_small;
    }

    public void setHeight_small(int height_small) {
        this.height_small = height_small;
    }

    public int getWidth_small() {
        return width_small;
    }

    public void setWidth_small(int width_small) {
        this.width_small = width_small;
    }

    /**
     * Returns 0 until set; any int can be stored.
     */
    public int getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }

    /**
     * Returns 1 for a new instance, the field's initial value.
     */
    public int getComplimintNotificationStatus() {
        return ComplimintNotificationStatus;
    }

    public void setComplimintNotificationStatus(int complimintNotificationStatus) {
        ComplimintNotificationStatus = complimintNotificationStatus;
    }

    /**
     * Returns "" until set; neither constructor writes it.
     */
    public String getStreak_days_suffix() {
        return streak_days_suffix;
    }

    public void setStreak_days_suffix(String streak_days_suffix) {
        this.streak_days_suffix = streak_days_suffix;
    }
    public String getRe_streak_days_suffix() {
        return re_streak_days_suffix;
    }

    public void setRe_streak_days_suffix(String re_streak_days_suffix) {
        this.re_streak_days_suffix = re_streak_days_suffix;
    }
    /**
     * Returns "" until set; neither constructor writes it.
     */
    public String getIs_user_in_streak() {
        return is_user_in_streak;
    }

    public void setIs_user_in_streak(String is_user_in_streak) {
        this.is_user_in_streak = is_user_in_streak;
    }
    public String getIs_re_user_in_streak() {
        return is_re_user_in_streak;
    }

    public void setIs_re_user_in_streak(String is_re_user_in_streak) {
        this.is_re_user_in_streak = is_re_user_in_streak;
    }

    /**
     * Returns 0 until set.
     */
    public int getUplift_zone_block() {
        return uplift_zone_block;
    }

    public void setUplift_zone_block(int uplift_zone_block) {
        this.uplift_zone_block = uplift_zone_block;
    }

    public int getRe_uplift_zone_block() {
        return re_uplift_zone_block;
    }

    public void setRe_uplift_zone_block(int re_uplift_zone_block) {
        this.re_uplift_zone_block = re_uplift_zone_block;
    }

    /**
     * Null for instances from the second constructor until the setter runs.
     */
    public ArrayList<MultiImagesMint> getMultiple_images() {
        return multiple_images;
    }

    public void setMultiple_images(ArrayList<MultiImagesMint> multiple_images) {
        this.multiple_images = multiple_images;
    }

    public String getFirst_media_type() {
        return first_media_type;
    }

    public void setFirst_media_type(String first_media_type) {
        this.first_media_type = first_media_type;
    }

    /**
     * Package-private, so classes in the same package can read and replace it without the
     * accessors.
     */
    ArrayList<MultiMediaMints> multiMediaMintsList;

    public ArrayList<MultiMediaMints> getMultiMediaMintsList() {
        return multiMediaMintsList;
    }

    public void setMultiMediaMintsList(ArrayList<MultiMediaMints> multiMediaMintsList) {
        this.multiMediaMintsList = multiMediaMintsList;
    }

    /**
     * Reads a public field that code elsewhere can also change directly.
     */
    public String getFirst_time_highfive() {
        return first_time_highfive;
    }

    public void setFirst_time_highfive(String first_time_highfive) {
        this.first_time_highfive = first_time_highfive;
    }

    /**
     * Returns the public is_live field; only the first constructor or this pair of methods set it
     * through this class.
     */
    public boolean isIs_live() {
        return is_live;
    }

    public void setIs_live(boolean is_live) {
        this.is_live = is_live;
    }
    /**
     * Returns org_height as stored by either constructor or by setOrg_height.
     */
    public String getOrg_height() {
        return org_height;
    }

    public void setOrg_height(String org_height) {
        this.org_height = org_height;
    }
}
