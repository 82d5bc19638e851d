/*
 * Holds one feed post as it is passed around the app: the poster, the post content, counts, the
 * current user's like, inspire and nominate flags, its comments, and remint details. It can also
 * hold one entry of a high-five user list. There are three constructors: the four-field high-five
 * entry, the full feed constructor and an empty one for filling through setters. Every field not
 * set by the chosen constructor stays null, and remint stays false. Counts and flags are kept as
 * strings, and nothing here parses or checks them.
 */
package com.brimeria.utils;

import com.brimeria.complimint.modal.Comment;

import java.util.ArrayList;

public class Item {

    /**
     * Package-private fields, so other classes in com.brimeria.utils can read and write them
     * without the accessors.
     */
    String user_id, user_name, user_thumb_image, feed_id, feed_type, feed_title, feed_posted_time, feed_text, feed_thumb_image,
            feed_comment_count, feed_like_count, is_user_liked, feed_inspiration_number, is_user_inspired,
            feed_nomination_number, is_user_nominated, category_type, feed_mintType, location_id, achievement_type,
            media_id, you_tube_id, isvideo;

    /**
     * No constructor sets this list; it stays null until setComments_array is called.
     */
    ArrayList<String> comments_array;
    /**
     * Public, so callers can replace or change the comment list without going through setComment.
     */
    public ArrayList<Comment> comment;

    //High five user list
    String userId_highfivedUsers, userImage_highfivedUsers, firstName_highfivedUsers, lastName_highfivedUsers;
    /**
     * mintType is separate from feed_mintType; no constructor sets it, and only setMintType writes
     * it.
     */
    String zencoder_progress_status, original_mint_id, mintType;

    //remint
    String re_user_id, re_name, re_userlink, re_message, re_userimg;
    /**
     * Defaults to false when an Item is built by the high-five or empty constructor.
     */
    boolean remint;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMedia_id() {
        return media_id;
    }

    /**
     * Writes the same media_id field as setMedia_id below; the two are interchangeable.
     */
    public void setmedia_id(String media_id) {
        this.media_id = media_id;
    }

    /**
     * Reads the same you_tube_id field as getYou_tube_id below.
     */
    public String getYoutube_id() {
        return you_tube_id;
    }

    /**
     * Writes the same field as setYou_tube_id, so either setter's value is seen by both getters.
     */
    public void setYoutube_id(String you_tube_id) {
        this.you_tube_id = you_tube_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_thumb_image() {
        return user_thumb_image;
    }

    public void setUser_thumb_image(String user_thumb_image) {
        this.user_thumb_image = user_thumb_image;
    }

    public String getFeed_id() {
        return feed_id;
    }

    public void setFeed_id(String feed_id) {
        this.feed_id = feed_id;
    }

    public String getFeed_text() {
        return feed_text;
    }

    public void setFeed_text(String feed_text) {
        this.feed_text = feed_text;
    }

    public String getFeed_title() {
        return feed_title;
    }

    public void setFeed_title(String feed_title) {
        this.feed_title = feed_title;
    }

    public String getFeed_type() {
        return feed_type;
    }

    public void setFeed_type(String feed_type) {
        this.feed_type = feed_type;
    }

    public String getFeed_thumb_image() {
        return feed_thumb_image;
    }

    public void setFeed_thumb_image(String feed_thumb_image) {
        this.feed_thumb_image = feed_thumb_image;
    }

    public String getFeed_posted_time() {
        return feed_posted_time;
    }

    public void setFeed_posted_time(String feed_posted_time) {
        this.feed_posted_time = feed_posted_time;
    }

    /**
     * The count is returned exactly as stored, as a string; callers must parse it themselves if
     * they need a number.
     */
    public String getFeed_comment_count() {
        return feed_comment_count;
    }

    public void setFeed_comment_count(String feed_comment_count) {
        this.feed_comment_count = feed_comment_count;
    }

    public String getFeed_like_count() {
        return feed_like_count;
    }

    public void setFeed_like_count(String feed_like_count) {
        this.feed_like_count = feed_like_count;
    }

    /**
     * This is a string flag, not a boolean; its allowed values are not checked here.
     */
    public String getIs_user_liked() {
        return is_user_liked;
    }

    public void setIs_user_liked(String is_user_liked) {
        this.is_user_liked = is_user_liked;
    }

    public String getFeed_inspiration_number() {
        return feed_inspiration_number;
    }

    public void setFeed_inspiration_number(String feed_inspiration_number) {
        this.feed_inspiration_number = feed_inspiration_number;
    }

    public String getIs_user_inspired() {
        return is_user_inspired;
    }


    //mintType
    public String getMintType() {
        return mintType;
    }

    public void setMintType(String mintType) {
        this.mintType = mintType;
    }

    public void setIs_user_inspired(String is_user_inspired) {
        this.is_user_inspired = is_user_inspired;
    }

    public String getLocation_id() {
        return location_id;
    }

    public void setLocation_id(String location_id) {
        this.location_id = location_id;
    }

    public String getFeed_nomination_number() {
        return feed_nomination_number;
    }

    public void setFeed_nomination_number(String feed_nomination_number) {
        this.feed_nomination_number = feed_nomination_number;
    }

    public String getIs_user_nominated() {
        return is_user_nominated;
    }

    public void setIs_user_nominated(String is_user_nominated) {
        this.is_user_nominated = is_user_nominated;
    }

    /**
     * Builds a high-five list entry; only these four fields are set, and every feed field stays
     * null.
     */
    public Item(String userId_highfivedUsers, String userImage_highfivedUsers, String firstName_highfivedUsers, String lastName_highfivedUsers) {

        this.userId_highfivedUsers = userId_highfivedUsers;
        this.userImage_highfivedUsers = userImage_highfivedUsers;
        this.firstName_highfivedUsers = firstName_highfivedUsers;
        this.lastName_highfivedUsers = lastName_highfivedUsers;
    }

    public String getUserId_highfivedUsers() {
        return userId_highfivedUsers;
    }

    public void setUserId_highfivedUsers(String userId_highfivedUsers) {
        this.userId_highfivedUsers = userId_highfivedUsers;
    }

    public String getUserImage_highfivedUsers() {
        return userImage_highfivedUsers;
    }

    public void setUserImage_highfivedUsers(String userImage_highfivedUsers) {
        this.userImage_highfivedUsers = userImage_highfivedUsers;
    }

    public String getFirstName_highfivedUsers() {
        return firstName_highfivedUsers;
    }

    public void setFirstName_highfivedUsers(String firstName_highfivedUsers) {
        this.firstName_highfivedUsers = firstName_highfivedUsers;
    }

    public String getLastName_highfivedUsers() {
        return lastName_highfivedUsers;
    }

    public void setLastName_highfivedUsers(String lastName_highfivedUsers) {
        this.lastName_highfivedUsers = lastName_highfivedUsers;
    }

    public String getFeed_mintType() {
        return feed_mintType;
    }

    public void setFeed_mintType(String feed_mintType) {
        this.feed_mintType = feed_mintType;
    }

    public String getAchievement_type() {
        return achievement_type;
    }

    public void setAchievement_type(String achievement_type) {
        this.achievement_type = achievement_type;
    }

    public String getZencoder_progress_status() {
        return zencoder_progress_status;
    }

    public void setZencoder_progress_status(String zencoder_progress_status) {
        this.zencoder_progress_status = zencoder_progress_status;
    }

    /**
     * Parameters are positional and do not follow the field declaration order: feed_text comes
     * before location_id and feed_title, and category_type comes late. A shifted argument
     * therefore lands silently in the wrong string field. This constructor does not set
     * comments_array, mintType or the four high-five fields.
     */
    public Item(String user_id, String user_name,
                String user_thumb_image,
                String feed_id,
                String feed_text,
                String location_id,
                String feed_title,
                String feed_type,
                String feed_thumb_image,
                String feed_posted_time,
                String feed_comment_count,
                String feed_like_count,
                String is_user_liked,
                String feed_inspiration_number,
                String is_user_inspired,
                String feed_nomination_number,
                String is_user_nominated,
                ArrayList<Comment> comment,
                String achievement_type,
                String media_id,
                String you_tube_id,
                String zencoder_progress_status,
                String category_type,
                String original_mint_id, String feed_mintType, String isvideo,
                String re_user_id, String re_name, String re_userlink, String re_message, String re_userimg,
                boolean remint, String comment_length) {

        this.achievement_type = achievement_type;
        // The caller's list is stored by reference, so later changes to that list show through
        // getComment.
        this.comment = comment;
        this.user_id = user_id;
        this.user_name = user_name;
        this.user_thumb_image = user_thumb_image;
        this.location_id = location_id;
        this.feed_id = feed_id;
        this.media_id = media_id;
        this.you_tube_id = you_tube_id;
        this.feed_text = feed_text;
        this.feed_title = feed_title;
        this.feed_type = feed_type;
        this.feed_thumb_image = feed_thumb_image;
        this.category_type = category_type;
        this.feed_posted_time = feed_posted_time;
        this.feed_comment_count = feed_comment_count;
        this.feed_like_count = feed_like_count;
        this.is_user_liked = is_user_liked;
        this.original_mint_id = original_mint_id;
        this.feed_inspiration_number = feed_inspiration_number;
        this.is_user_inspired = is_user_inspired;
        this.feed_nomination_number = feed_nomination_number;
        this.is_user_nominated = is_user_nominated;
        this.zencoder_progress_status = zencoder_progress_status;
        this.feed_mintType = feed_mintType;

        this.isvideo = isvideo;
        this.re_user_id = re_user_id;
        this.re_name = re_name;
        this.re_userlink = re_userlink;
        this.re_message = re_message;
        this.re_userimg = re_userimg;
        this.remint = remint;
        // comment_length is declared further down the class; Java allows a field to be used before
        // its declaration inside a constructor.
        this.comment_length = comment_length;
    }

    public String getOriginal_mint_id() {
        return original_mint_id;
    }

    public void setOriginal_mint_id(String original_mint_id) {
        this.original_mint_id = original_mint_id;
    }

    /**
     * Like the counts, the comment length is kept as a string.
     */
    public String getComment_length() {
        return comment_length;
    }

    public void setComment_length(String comment_length) {
        this.comment_length = comment_length;
    }


    /**
     * Set only by the full constructor's last argument or by setComment_length.
     */
    String comment_length;

    public String getRe_user_id() {
        return re_user_id;
    }

    public void setRe_user_id(String re_user_id) {
        this.re_user_id = re_user_id;
    }

    public String getRe_name() {
        return re_name;
    }

    public void setRe_name(String re_name) {
        this.re_name = re_name;
    }

    public String getRe_userlink() {
        return re_userlink;
    }

    /**
     * Returns false for items built by the high-five or empty constructor unless setRemint was
     * called.
     */
    public boolean isRemint() {
        return remint;
    }

    public void setRemint(boolean remint) {
        this.remint = remint;
    }

    public void setRe_userlink(String re_userlink) {
        this.re_userlink = re_userlink;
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

    /**
     * Leaves every reference field null and remint false, so callers must fill what they read
     * through setters.
     */
    public Item() {
    }

    public String getCategory_type() {
        return category_type;
    }

    public void setCategory_type(String category_type) {
        this.category_type = category_type;
    }

    /**
     * Returns the raw isvideo string, not a boolean.
     */
    public String getIsVideo() {
        return isvideo;
    }

    public void setIsVideo(String isvideo) {
        this.isvideo = isvideo;
    }

    public String getYou_tube_id() {
        return you_tube_id;
    }

    public void setYou_tube_id(String you_tube_id) {
        this.you_tube_id = you_tube_id;
    }

    /**
     * Returns the stored list itself, not a copy; it may be null.
     */
    public ArrayList<Comment> getComment() {
        return comment;
    }

    public void setComment(ArrayList<Comment> comment) {
        this.comment = comment;
    }

    public void setMedia_id(String media_id) {
        this.media_id = media_id;
    }

    /**
     * Null unless setComments_array has been called; it is independent of the comment list.
     */
    public ArrayList<String> getComments_array() {
        return comments_array;
    }

    public void setComments_array(ArrayList<String> comments_array) {
        this.comments_array = comments_array;
    }

}
