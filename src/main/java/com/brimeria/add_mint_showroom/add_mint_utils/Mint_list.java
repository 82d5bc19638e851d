/*
 * Holds the values of one feed entry, called a mint here, as plain fields with getters and setters
 * and no logic of its own. Four overloaded constructors take long positional argument lists, and
 * each fills a different subset of fields. Anything a constructor omits stays null, 0 or false
 * until a setter writes it. Counts, sizes and yes/no flags are kept as Strings exactly as given,
 * so readers parse them. Lists passed in are stored by reference, so the object and whoever built
 * it share the same list.
 */
package com.brimeria.add_mint_showroom.add_mint_utils;

import com.brimeria.complimint.modal.Comment;
import com.brimeria.models.RemintInformation;
import com.brimeria.models.star_showrooms;
import com.brimeria.utils.UserProfileInformation;

import java.util.ArrayList;

/**
 * The fields have package access, so other classes in this package can read or write them directly
 * without going through the accessors below.
 */
public class Mint_list {
    String timeposted;
    String mint_img;
    String mint_txt;
    String mint_user_img;
    String mint_user_name;
    String mint_title;
    String mint_post_time;
    /**
     * The like, comment and remint counts are Strings and nothing here parses them. A value such
     * as "12" must be converted by the reader, and a null or non-numeric value passes through
     * unchanged.
     */
    String mint_like_count;
    String mint_comment_count;
    String mint_remint_count;
    String mint_row_id;
    String imageLarge;

    String mint_youtube;
    /**
     * Width and height are also kept as Strings, with no numeric check or conversion in this
     * class.
     */
    String width;
    String height;
    String video_status;
    String feed_id;
    /**
     * This flag is a String, not a boolean, so whatever marker the caller supplies is stored and
     * returned as is.
     */
    String is_user_liked;
    String feed_type;
    String category_type;

    /**
     * These lists are assigned, not copied, so adding to the list returned by a getter changes the
     * one held here.
     */
    ArrayList<Comment> comment;
    ArrayList<star_showrooms> star_showrooms;
    ArrayList<star_showrooms> remintShowroos;

    String showroom_name;
    String is_mint_reminted;
    String original_feed_id;
    /**
     * The re_ group is filled side by side in every constructor, each field from its like-named
     * parameter.
     */
    String user_id, re_user_id;
    String re_name, re_userlink, re_message, re_userimg;
    String re_time;
    /**
     * This boolean is separate from the String fields is_mint_reminted, is_user_reminted and
     * remint_val. No code here keeps them in step, so they can disagree.
     */
    boolean remint;

    String re_posted_time;
    String is_user_commented;

    String is_user_nominated;
    String remint_val;
    String mint_feed_posted_edited_text;
    String is_user_reminted;
    String achievement_type;
    String mintdetail_url;
    /**
     * mediaType and media_type are two separate fields. Only mediaType has a getter and setter,
     * and only the second constructor fills it.
     */
    String mediaType;
    String media_id;
    String app_connection_url;
    String user_follow_status;
    /**
     * Both icon ints stay 0 when the first or third constructor is used, because only the second
     * and fourth take them.
     */
    int re_icon_active;
    int re_icon_clickable;



    /**
     * Neither list is set by any constructor. They are null until setRemintUserInformations or
     * setUserProfile is called.
     */
    ArrayList<RemintInformation> remintUserInformations;
    ArrayList<UserProfileInformation> userProfileInformations;
    String media_type;

    /**
     * No constructor takes this flag, so it starts false and only setPrivateMint changes it.
     */
    boolean isPrivateMint;
    /**
     * The explicit false matches the default. Only the fourth constructor and
     * setIsMint_HasPrivateShowroom change it.
     */
    boolean isMint_HasPrivateShowroom = false;

    /**
     * remintShowroos is not set by any constructor, so this returns null until setRemintShowroos
     * has run, and after that it returns the same list that was passed in.
     */
    public ArrayList<star_showrooms> getRemintShowroos() {
        return remintShowroos;
    }

    public void setRemintShowroos(ArrayList<star_showrooms> remintShowroos) {
        this.remintShowroos = remintShowroos;
    }

    public void setRemintUserInformations(ArrayList<RemintInformation> remintUserInformations){
        this.remintUserInformations = remintUserInformations;
    }

    public ArrayList<RemintInformation> getRemintUserInformations(){
        return remintUserInformations;
    }

    public void setPrivateMint(boolean privateMint){
        this.isPrivateMint = privateMint;
    }

    /**
     * This accessor uses a get prefix rather than is, and it reads isPrivateMint.
     */
    public boolean getPrivateMint(){
        return isPrivateMint;
    }

    public String getAchievement_type() {
        return achievement_type;
    }

    public String getApp_connection_url() {
        return app_connection_url;
    }

    public void setApp_connection_url(String app_connection_url) {
        this.app_connection_url = app_connection_url;
    }

    public void setAchievement_type(String achievement_type) {
        this.achievement_type = achievement_type;
    }

    public String getMedia_id() {
        return media_id;
    }

    public void setMedia_id(String media_id) {
        this.media_id = media_id;
    }

    public void setIs_user_commented(String is_user_commented) {
        this.is_user_commented = is_user_commented;
    }

    public String getIs_user_commented() {
        return is_user_commented;
    }

    public String getMintdetail_url() {
        return mintdetail_url;
    }

    public void setMintdetail_url(String mintdetail_url) {
        this.mintdetail_url = mintdetail_url;
    }

    public String getMint_row_id() {
        return mint_row_id;
    }

    public void setMint_row_id(String mint_row_id) {
        this.mint_row_id = mint_row_id;
    }

    public String getRemint_val() {
        return remint_val;
    }

    public void setRemint_val(String remint_val) {
        this.remint_val = remint_val;
    }

    public String getIs_user_nominated() {
        return is_user_nominated;
    }

    public void setIs_user_nominated(String is_user_nominated) {
        this.is_user_nominated = is_user_nominated;
    }

    public boolean isMint_HasPrivateShowroom() {
        return isMint_HasPrivateShowroom;
    }

    /**
     * The setter keeps the is prefix in its name, while the getter is isMint_HasPrivateShowroom.
     * Both address the same field.
     */
    public void setIsMint_HasPrivateShowroom (boolean isMint_HasPrivateShowroom ) {
        this.isMint_HasPrivateShowroom = isMint_HasPrivateShowroom;
    }

    public String getMint_feed_posted_edited_text() {
        return mint_feed_posted_edited_text;
    }

    public void setMint_feed_posted_edited_text(String mint_feed_posted_edited_text) {
        this.mint_feed_posted_edited_text = mint_feed_posted_edited_text;
    }

    public String getIs_user_reminted() {
        return is_user_reminted;
    }

    public void setIs_user_reminted(String is_user_reminted) {
        this.is_user_reminted = is_user_reminted;
    }

    /**
     * First form, with 39 positional arguments, nearly all Strings, so two swapped arguments of
     * the same type still compile. It leaves mintdetail_url, media_id, app_connection_url,
     * user_follow_status, mediaType and media_type null, and both icon ints at 0.
     */
    public Mint_list(String timeposted,  String mint_row_id,String mint_img, String mint_txt, String mint_user_img, String mint_user_name, String mint_title, String mint_post_time, String mint_like_count, String mint_comment_count, String mint_remint_count,   String mint_youtube, String width, String height, String video_status, String feed_id, String is_user_liked, String feed_type, String category_type, ArrayList<Comment> comment, ArrayList<star_showrooms> star_showrooms, String showroom_name, String is_mint_reminted, String original_feed_id, String user_id, String re_user_id, String re_name, String re_userlink, String re_message, String re_userimg, String re_time, boolean remint, String re_posted_time,String is_user_commented, String imageLarge, String is_user_nominated, String remint_val,String mint_feed_posted_edited_text, String is_user_reminted) {
        this.is_user_commented= is_user_commented;
        this.imageLarge = imageLarge;
        this.timeposted = timeposted;
        this.mint_comment_count = mint_comment_count;
        this.mint_img = mint_img;
        this.mint_like_count = mint_like_count;
        this.mint_post_time = mint_post_time;
        this.mint_remint_count = mint_remint_count;
        this.mint_title = mint_title;
        this.mint_row_id = mint_row_id;
        this.mint_txt = mint_txt;
        this.mint_user_img = mint_user_img;
        this.mint_user_name = mint_user_name;
        this.mint_youtube = mint_youtube;
        this.width =width;
        this.height=height;
        this.video_status=video_status;
        this.feed_id = feed_id;
        this.is_user_liked = is_user_liked;
        this.feed_type=feed_type;
        this.category_type = category_type;
        this.comment=comment;

        this.star_showrooms =star_showrooms;
        this.showroom_name = showroom_name;
        this.is_mint_reminted = is_mint_reminted;

        this.re_posted_time = re_posted_time;

        this.original_feed_id = original_feed_id;
        this.user_id = user_id;
        this.re_user_id = re_user_id;
        this.re_name = re_name;
        this.re_userlink = re_userlink;
        this.re_message = re_message;
        this.re_userimg = re_userimg;
        this.remint = remint;
        this.re_time = re_time;
        this.is_user_nominated = is_user_nominated;
        this.remint_val = remint_val;
        this.mint_feed_posted_edited_text = mint_feed_posted_edited_text;
        this.is_user_reminted = is_user_reminted;

        // no achievement_type parameter here, so the field keeps its own value
        this.achievement_type = achievement_type;

    }

    /**
     * Second form. It takes the first form's 39 arguments plus achievement_type, media_id,
     * app_connection_url, user_follow_status, mintdetail_url, two icon ints and mediaType. It
     * fills mediaType, not media_type, and leaves isMint_HasPrivateShowroom false.
     */
    public Mint_list(String timeposted,  String mint_row_id, String mint_img, String mint_txt, String mint_user_img, String mint_user_name, String mint_title, String mint_post_time, String mint_like_count, String mint_comment_count, String mint_remint_count,   String mint_youtube, String width, String height, String video_status, String feed_id,
                     String is_user_liked, String feed_type, String category_type,
                     ArrayList<Comment> comment, ArrayList<star_showrooms> star_showrooms,
                     String showroom_name, String is_mint_reminted, String original_feed_id,
                     String user_id, String re_user_id, String re_name, String re_userlink,
                     String re_message, String re_userimg, String re_time, boolean remint,
                     String re_posted_time,String is_user_commented, String imageLarge, String is_user_nominated,
                     String remint_val,String mint_feed_posted_edited_text, String is_user_reminted, String achievement_type, String media_id, String app_connection_url, String user_follow_status, String mintdetail_url, int re_icon_active, int re_icon_clickable, String mediaType) {
        // No assignment here reads another field, so the order of these lines does not change the
        // result.
        this.mediaType = mediaType;
        this.is_user_commented= is_user_commented;
        this.imageLarge = imageLarge;
        this.timeposted = timeposted;
        this.mint_comment_count = mint_comment_count;
        this.mint_img = mint_img;
        this.mint_like_count = mint_like_count;
        this.mint_post_time = mint_post_time;
        this.mint_remint_count = mint_remint_count;
        this.mint_title = mint_title;
        this.mint_row_id = mint_row_id;
        this.mint_txt = mint_txt;
        this.mint_user_img = mint_user_img;
        this.mint_user_name = mint_user_name;
        this.mint_youtube = mint_youtube;
        this.width =width;
        this.height=height;
        this.video_status=video_status;
        this.feed_id = feed_id;
        this.is_user_liked = is_user_liked;
        this.feed_type=feed_type;
        this.category_type = category_type;
        this.comment=comment;

        this.star_showrooms =star_showrooms;
        this.showroom_name = showroom_name;
        this.is_mint_reminted = is_mint_reminted;

        this.re_posted_time = re_posted_time;

        this.original_feed_id = original_feed_id;
        this.user_id = user_id;
        this.re_user_id = re_user_id;
        this.re_name = re_name;
        this.re_userlink = re_userlink;
        this.re_message = re_message;
        this.re_userimg = re_userimg;
        this.remint = remint;
        this.re_time = re_time;
        this.is_user_nominated = is_user_nominated;
        this.remint_val = remint_val;
        this.mint_feed_posted_edited_text = mint_feed_posted_edited_text;
        this.is_user_reminted = is_user_reminted;
        this.achievement_type = achievement_type;
        this.media_id = media_id;
        this.app_connection_url = app_connection_url;
        this.user_follow_status = user_follow_status;
        this.mintdetail_url = mintdetail_url;
        this.re_icon_active = re_icon_active;
        this.re_icon_clickable = re_icon_clickable;


    }

    /**
     * Third form, with 40 arguments. It differs from the first only by the trailing mintdetail_url
     * String, so dropping that last argument silently selects the first constructor. It leaves
     * achievement_type, media_id, app_connection_url, user_follow_status and both media fields
     * null, and both icon ints at 0.
     */
    public Mint_list(String timeposted,  String mint_row_id, String mint_img, String mint_txt, String mint_user_img, String mint_user_name, String mint_title, String mint_post_time, String mint_like_count, String mint_comment_count, String mint_remint_count,   String mint_youtube, String width, String height, String video_status, String feed_id, String is_user_liked, String feed_type, String category_type, ArrayList<Comment> comment, ArrayList<star_showrooms> star_showrooms, String showroom_name, String is_mint_reminted,  String original_feed_id, String user_id, String re_user_id, String re_name, String re_userlink, String re_message, String re_userimg, String re_time, boolean remint, String re_posted_time, String is_user_commented, String imageLarge, String is_user_nominated, String remint_val,String mint_feed_posted_edited_text, String is_user_reminted_text, String mintdetail_url) {
        this.is_user_commented= is_user_commented;
        this.imageLarge = imageLarge;
        this.timeposted = timeposted;

        this.mintdetail_url = mintdetail_url;

        this.mint_comment_count = mint_comment_count;
        this.mint_img = mint_img;
        this.mint_like_count = mint_like_count;
        this.mint_post_time = mint_post_time;
        this.mint_remint_count = mint_remint_count;
        this.mint_title = mint_title;
        this.mint_row_id = mint_row_id;
        this.mint_txt = mint_txt;
        this.mint_user_img = mint_user_img;
        this.mint_user_name = mint_user_name;
        this.mint_youtube = mint_youtube;
        this.width =width;
        this.height=height;
        this.video_status=video_status;
        this.feed_id = feed_id;
        this.is_user_liked = is_user_liked;
        this.feed_type=feed_type;
        this.category_type = category_type;
        this.comment=comment;

        this.star_showrooms =star_showrooms;
        this.showroom_name = showroom_name;
        this.is_mint_reminted = is_mint_reminted;

        this.re_posted_time = re_posted_time;

        this.original_feed_id = original_feed_id;
        this.user_id = user_id;
        this.re_user_id = re_user_id;
        this.re_name = re_name;
        this.re_userlink = re_userlink;
        this.re_message = re_message;
        this.re_userimg = re_userimg;
        this.remint = remint;
        this.re_time = re_time;
        this.is_user_nominated = is_user_nominated;
        this.remint_val = remint_val;
        this.mint_feed_posted_edited_text = mint_feed_posted_edited_text;
        // is_user_reminted takes the is_user_reminted_text value in this form
        this.is_user_reminted = is_user_reminted_text;

    }

    /**
     * Fourth form. After mintdetail_url it takes the private-showroom boolean, two icon ints and
     * media_type. It writes media_type, so getMediaType still returns null for objects built here
     * unless setMediaType is called. achievement_type also stays null.
     */
    public Mint_list(String timeposted,  String mint_row_id, String mint_img, String mint_txt, String mint_user_img,
                     String mint_user_name, String mint_title, String mint_post_time, String mint_like_count,
                     String mint_comment_count, String mint_remint_count,   String mint_youtube, String width,
                     String height, String video_status, String feed_id, String is_user_liked, String feed_type,
                     String category_type, ArrayList<Comment> comment, ArrayList<star_showrooms> star_showrooms,
                     String showroom_name, String is_mint_reminted,  String original_feed_id, String user_id,
                     String re_user_id, String re_name, String re_userlink, String re_message, String re_userimg,
                     String re_time, boolean remint, String re_posted_time, String is_user_commented,
                     String imageLarge, String is_user_nominated, String remint_val,String mint_feed_posted_edited_text,
                     String is_user_reminted, String mintdetail_url,  boolean isMint_HasPrivateShowroom, int re_icon_active,
                     int re_icon_clickable, String media_type
    ) {
        // Apart from the four trailing arguments, these assignments match the third form,
        // including mintdetail_url.
        this.is_user_commented= is_user_commented;
        this.imageLarge = imageLarge;
        this.timeposted = timeposted;
        this.mintdetail_url = mintdetail_url;
        this.mint_comment_count = mint_comment_count;
        this.mint_img = mint_img;
        this.mint_like_count = mint_like_count;
        this.mint_post_time = mint_post_time;
        this.mint_remint_count = mint_remint_count;
        this.mint_title = mint_title;
        this.mint_row_id = mint_row_id;
        this.mint_txt = mint_txt;
        this.mint_user_img = mint_user_img;
        this.mint_user_name = mint_user_name;
        this.mint_youtube = mint_youtube;
        this.width =width;
        this.height=height;
        this.video_status=video_status;
        this.feed_id = feed_id;
        this.is_user_liked = is_user_liked;
        this.feed_type=feed_type;
        this.category_type = category_type;
        this.comment=comment;
        this.star_showrooms =star_showrooms;
        this.showroom_name = showroom_name;
        this.is_mint_reminted = is_mint_reminted;
        this.re_posted_time = re_posted_time;
        this.original_feed_id = original_feed_id;
        this.user_id = user_id;
        this.re_user_id = re_user_id;
        this.re_name = re_name;
        this.re_userlink = re_userlink;
        this.re_message = re_message;
        this.re_userimg = re_userimg;
        this.remint = remint;
        this.re_time = re_time;
        this.is_user_nominated = is_user_nominated;
        this.remint_val = remint_val;
        this.mint_feed_posted_edited_text = mint_feed_posted_edited_text;
        this.is_user_reminted = is_user_reminted;
        this.isMint_HasPrivateShowroom = isMint_HasPrivateShowroom;
        this.re_icon_active = re_icon_active;
        this.re_icon_clickable = re_icon_clickable;
        this.media_type = media_type;
    }



    /**
     * setUserProfile and getUserProfile read and write userProfileInformations; the list is stored
     * by reference, not copied.
     */
    public void setUserProfile(ArrayList<UserProfileInformation> userProfileInformations){
        this.userProfileInformations = userProfileInformations;
    }

    public ArrayList<UserProfileInformation> getUserProfile(){
        return userProfileInformations;
    }



    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * re_posted_time has no setter, so only a constructor can give it a value.
     */
    public String getRe_posted_time() { return re_posted_time;  }

    public String getRe_time() {
        return re_time;
    }

    public void setRe_time(String re_time) {
        this.re_time = re_time;
    }

    /**
     * timeposted also has no setter. It is separate from mint_post_time, and every constructor
     * fills both from distinct arguments.
     */
    public String getTimePosted() {
        return timeposted;
    }

    /**
     * Writes the same field as setUser_follow_status, so either can be used and the last call
     * wins.
     */
    public void setUserInCircle(String user_follow_status) {
        this.user_follow_status = user_follow_status;
    }

    public String getUser_follow_status() {
        return user_follow_status;
    }

    public void setUser_follow_status(String user_follow_status) {
        this.user_follow_status = user_follow_status;
    }

    public String getImageLarge() {
        return imageLarge;
    }

    public void setImageLarge(String imageLarge) {
        this.imageLarge = imageLarge;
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

    public String getMint_comment_count() {
        return mint_comment_count;
    }

    public void setMint_comment_count(String mint_comment_count) {
        this.mint_comment_count = mint_comment_count;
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

    public ArrayList<Comment> getComment() {
        return comment;
    }

    public void setComment(ArrayList<Comment> comment) {
        this.comment = comment;
    }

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

    public String getRe_name() {
        return re_name;
    }

    public void setRe_name(String re_name) {
        this.re_name = re_name;
    }

    public String getRe_userlink() {
        return re_userlink;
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
     * Returns the boolean given to a constructor or to setRemint, independent of the String remint
     * flags.
     */
    public boolean isRemint() {
        return remint;
    }

    /**
     * Returns 0 unless the second or fourth constructor, or setRe_icon_active, supplied a value.
     */
    public int getRe_icon_active() {
        return re_icon_active;
    }

    public void setRe_icon_active(int re_icon_active) {
        this.re_icon_active = re_icon_active;
    }

    /**
     * Returns 0 unless the second or fourth constructor, or setRe_icon_clickable, supplied a
     * value.
     */
    public int getRe_icon_clickable() {
        return re_icon_clickable;
    }

    public void setRe_icon_clickable(int re_icon_clickable) {
        this.re_icon_clickable = re_icon_clickable;
    }

    /**
     * Changes only the boolean. The String fields such as is_mint_reminted keep their values.
     */
    public void setRemint(boolean remint) {
        this.remint = remint;
    }
}
