/*
 * Holds one record's values as plain fields and moves them between Android components through a
 * Parcel. An instance comes either from the long public constructor, which sets every field except
 * videoProgres, or from CREATOR, which calls the protected Parcel constructor. writeToParcel and
 * that Parcel constructor must stay in step: both handle the same fields in one fixed order. That
 * order is the strings, then the ints, then the booleans as bytes, then two more strings, then the
 * typed lists, and videoProgres last. Getters and setters read and replace fields directly, and
 * toString renders every field except videoProgres.
 */
package com.brimeria.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.brimeria.utils.UserProfileInformation;

import java.util.ArrayList;

/**
 * Parcelable holder for one mint's data, so it can be passed in an Intent or Bundle. Fields
 * prefixed re_ form a second user block alongside the main author fields: id, name, image, streak,
 * zone, and follow and blocked status. Fields are package-private, so classes in
 * com.brimeria.models can read and write them directly without the setters.
 */
public class Detailed_Mint_list implements Parcelable {
    /**
     * Most values here are typed as String, including width, height and several counts. Code that
     * does arithmetic on them must parse them first and handle null or non-numeric text. The
     * declaration order of these fields does not set the parcel order; writeToParcel and the
     * Parcel constructor fix that order on their own.
     */
    String feed_id;
    String mint_from;
    String video_url;
    String media_type;
    String mint_img;
    String imageLarge;
    String imagemedium;
    String imagefeed_thumb_image_240;
    String width;
    String height;
    String org_heightt;
    String signature_shlink;
    /**
     * Although declared among the string fields, streak_days is an int. It is written and read in
     * the int block, after all the leading strings, not at this position.
     */
    int streak_days;
    String streak_days_suffix;
    String is_user_in_streak;
    String is_weekly_gold;
    String weekly_gold;
    /**
     * Both of these are ints and travel in the parcel's int block. re_icon_active is third there
     * and re_icon_clickable fourth, after streak_days.
     */
    int re_icon_active;
    int re_icon_clickable;
    String mint_txt;
    String mint_user_img;
    String user_id;
    int user_uplift_zone;
    String mint_user_name;
    String mint_title;
    String mint_post_time;
    String mint_feed_posted_edited_text;
    /**
     * mint_like_count and mint_remint_count are Strings, while mint_comment_count just below is an
     * int. Code that increments them must handle each type differently, for example by parsing
     * "12" to 12 and writing back "13".
     */
    String mint_like_count;
    int mint_comment_count;
    String mint_remint_count;
    String mint_youtube;
    String feed_nomination_number;
    String video_status;
    String is_user_liked;
    String is_user_riminted;
    String is_mint_reminted;
    String feed_type;
    String category_type;

    /**
     * The accessors in this class do no validation or conversion. A setter stores whatever it is
     * given, null included, and the matching getter returns that same value.
     */
    public String getWeekly_gold() {
        return weekly_gold;
    }

    public void setWeekly_gold(String weekly_gold) {
        this.weekly_gold = weekly_gold;
    }

    public String getStreak_days_suffix() {
        return streak_days_suffix;
    }

    public void setStreak_days_suffix(String streak_days_suffix) {
        this.streak_days_suffix = streak_days_suffix;
    }

    public String getIs_user_in_streak() {
        return is_user_in_streak;
    }

    public void setIs_user_in_streak(String is_user_in_streak) {
        this.is_user_in_streak = is_user_in_streak;
    }

    public String getIs_weekly_gold() {
        return is_weekly_gold;
    }

    public void setIs_weekly_gold(String is_weekly_gold) {
        this.is_weekly_gold = is_weekly_gold;
    }

    /**
     * Returns the int streak count; its text suffix is kept apart in streak_days_suffix, so a
     * display string has to combine the two.
     */
    public int getStreak_days() {
        return streak_days;
    }

    public void setStreak_days(int streak_days) {
        this.streak_days = streak_days;
    }

    public String getImagemedium() {
        return imagemedium;
    }

    public void setImagemedium(String imagemedium) {
        this.imagemedium = imagemedium;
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

    public String getImagefeed_thumb_image_240() {
        return imagefeed_thumb_image_240;
    }

    public void setImagefeed_thumb_image_240(String imagefeed_thumb_image_240) {
        this.imagefeed_thumb_image_240 = imagefeed_thumb_image_240;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    /**
     * The field keeps the double-t spelling org_heightt. Any code that looks it up by name, in
     * this class or elsewhere, must use that exact spelling.
     */
    public String getOrg_heightt() {
        return org_heightt;
    }

    public void setOrg_heightt(String org_heightt) {
        this.org_heightt = org_heightt;
    }

    public String getSignature_shlink() {
        return signature_shlink;
    }

    public void setSignature_shlink(String signature_shlink) {
        this.signature_shlink = signature_shlink;
    }

    /**
     * This is a second block of fields declared between accessors. They are all still part of the
     * parcel format, and each must also appear in both writeToParcel and the Parcel constructor in
     * matching positions.
     */
    String media_id;
    String feed_posted_location;
    String achievement_type;
    String user_follow_status;
    String is_user_blocked;
    String mintdetail_url;
    /**
     * is_favorite, complimint_status and is_pinned_mint are ints, not booleans. They go through
     * writeInt and readInt in the int block, so any int value round-trips unchanged, not just 0 or
     * 1.
     */
    int is_favorite;
    int complimint_status;
    String first_media_type;
    String  first_time_highfive;
    /**
     * is_live and the other boolean fields are sent as one byte each: 1 for true and 0 for false.
     * On reading, any nonzero byte becomes true.
     */
    boolean is_live;
    int is_pinned_mint;
    String app_connetion_url;
    boolean isCommented;
    boolean isMint_hasprivateShowroom;
    String original_feed_id;
    String is_private_showroom_mint;
    /**
     * videoProgres is not a parameter of the public constructor, so an instance built that way
     * starts with 0 here until setVideoProgres is called. It is the very last value in the parcel,
     * and toString leaves it out.
     */
    int videoProgres;

    /**
     * The getter refers to category_id before its declaration further down; Java allows that
     * because field order in a class does not limit method bodies.
     */
    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    /**
     * category_id and background_theme_color are strings, but they sit in the parcel after the
     * four boolean bytes, not in the leading string block. Moving them in one of the two parcel
     * methods but not the other would shift every later read.
     */
    String category_id;
    String background_theme_color;

    public String getBackground_theme_color() {
        return background_theme_color;
    }

    public void setBackground_theme_color(String background_theme_color) {
        this.background_theme_color = background_theme_color;
    }


    /**
     * The re_ ints, re_user_streak and reuser_uplift_zone, are the last two entries of the
     * parcel's int block. The re_ strings are the last strings of the leading string block.
     */
    int re_user_streak;
    int reuser_uplift_zone;
    String re_streak_days_suffix;
    String is_re_user_in_streak;
    String re_user_id;
    String re_name;
    String re_message;
    String re_userimg;
    String re_posted_time;
    String re_is_follow_status;
    String re_is_user_blocked;


    /**
     * remint is the fourth and last of the boolean bytes, written after isMint_hasprivateShowroom.
     */
    boolean remint;

    /**
     * Each list field holds whatever reference was passed in, with no copy. A caller that changes
     * its list afterwards changes this object's contents too. remintShowroos and star_showrooms
     * share an element type but are separate lists, each with its own parcel position.
     */
    ArrayList<star_showrooms> remintShowroos;
    ArrayList<RemintInformation> remintInformations;
    /**
     * This field has the same simple name as its element type. Inside this class a bare
     * star_showrooms in an expression therefore means the field, so the type's CREATOR has to be
     * reached through its fully qualified name.
     */
    ArrayList<star_showrooms> star_showrooms;
    ArrayList<UserProfileInformation> usersProfiles;
    /**
     * Comment comes from another package and is written fully qualified everywhere in this class
     * rather than imported.
     */
    ArrayList<com.brimeria.complimint.modal.Comment> comment;
    ArrayList<MultiImagesMint> multiImagesList;
    ArrayList<MultiMediaMints> multiMediaMintsList;

    public String getShowroom_name() {
        return showroom_name;
    }

    public void setShowroom_name(String showroom_name) {
        this.showroom_name = showroom_name;
    }

    /**
     * showroom_name is declared after its accessors. In the parcel it is a string that follows
     * category_type.
     */
    String showroom_name;

    /**
     * Sets every field from its argument except videoProgres, which stays 0. The parameter order
     * matches neither the field declarations nor the parcel order. Many neighboring parameters are
     * Strings, so two swapped arguments still compile and silently land in the wrong fields. Lists
     * are stored by reference and may be null; a null list passes through writeToParcel and comes
     * back null.
     */
    public Detailed_Mint_list(String feed_id, String mint_from, String video_url, String media_type, String mint_img, String imageLarge, String imagemedium, String imagefeed_thumb_image_240, String width, String height, String org_heightt, String signature_shlink, int streak_days, String streak_days_suffix, String is_user_in_streak, String is_weekly_gold, String weekly_gold, int re_icon_active, int re_icon_clickable, String mint_txt, String mint_user_img, String user_id, int user_uplift_zone, String mint_user_name, String mint_title, String mint_post_time, String mint_feed_posted_edited_text, String mint_like_count, int mint_comment_count, String mint_remint_count, String mint_youtube, String feed_nomination_number, String video_status, String is_user_liked, String is_user_riminted, String is_mint_reminted, String feed_type, String category_type, String showroom_name, String original_feed_id, String is_private_showroom_mint, String app_connetion_url, String media_id, String feed_posted_location, String achievement_type, String user_follow_status, String is_user_blocked, String mintdetail_url, int is_favorite, int complimint_status, String first_media_type, String first_time_highfive, boolean is_live, int is_pinned_mint, boolean isCommented, boolean isMint_hasprivateShowroom, int re_user_streak, int reuser_uplift_zone, String re_streak_days_suffix, String is_re_user_in_streak, String re_user_id, String re_name, String re_message, String re_userimg, String re_posted_time, String re_is_follow_status, String re_is_user_blocked, boolean remint, String category_id, String background_theme_color, ArrayList<com.brimeria.models.star_showrooms> remintShowroos, ArrayList<com.brimeria.models.RemintInformation> remintInformations, ArrayList<com.brimeria.models.star_showrooms> star_showrooms, ArrayList<com.brimeria.utils.UserProfileInformation> usersProfiles, ArrayList<com.brimeria.complimint.modal.Comment> comment, ArrayList<com.brimeria.models.MultiImagesMint> multiImagesList, ArrayList<com.brimeria.models.MultiMediaMints> multiMediaMintsList) {
        this.feed_id = feed_id;
        this.mint_from = mint_from;
        this.video_url = video_url;
        this.media_type = media_type;
        this.mint_img = mint_img;
        this.imageLarge = imageLarge;
        this.imagemedium = imagemedium;
        this.imagefeed_thumb_image_240 = imagefeed_thumb_image_240;
        this.width = width;
        this.height = height;
        this.org_heightt = org_heightt;
        this.signature_shlink = signature_shlink;
        this.streak_days = streak_days;
        this.streak_days_suffix = streak_days_suffix;
        this.is_user_in_streak = is_user_in_streak;
        this.is_weekly_gold = is_weekly_gold;
        this.weekly_gold = weekly_gold;
        this.re_icon_active = re_icon_active;
        this.re_icon_clickable = re_icon_clickable;
        this.mint_txt = mint_txt;
        this.mint_user_img = mint_user_img;
        this.user_id = user_id;
        this.user_uplift_zone = user_uplift_zone;
        this.mint_user_name = mint_user_name;
        this.mint_title = mint_title;
        this.mint_post_time = mint_post_time;
        this.mint_feed_posted_edited_text = mint_feed_posted_edited_text;
        this.mint_like_count = mint_like_count;
        this.mint_comment_count = mint_comment_count;
        this.mint_remint_count = mint_remint_count;
        this.mint_youtube = mint_youtube;
        this.feed_nomination_number = feed_nomination_number;
        this.video_status = video_status;
        this.is_user_liked = is_user_liked;
        this.is_user_riminted = is_user_riminted;
        this.is_mint_reminted = is_mint_reminted;
        this.feed_type = feed_type;
        this.category_type = category_type;
        this.showroom_name = showroom_name;
        this.original_feed_id = original_feed_id;
        this.is_private_showroom_mint = is_private_showroom_mint;
        this.app_connetion_url = app_connetion_url;
        this.media_id = media_id;
        this.feed_posted_location = feed_posted_location;
        this.achievement_type = achievement_type;
        this.user_follow_status = user_follow_status;
        this.is_user_blocked = is_user_blocked;
        this.mintdetail_url = mintdetail_url;
        this.is_favorite = is_favorite;
        this.complimint_status = complimint_status;
        this.first_media_type = first_media_type;
        this.first_time_highfive = first_time_highfive;
        this.is_live = is_live;
        this.is_pinned_mint = is_pinned_mint;
        this.isCommented = isCommented;
        this.isMint_hasprivateShowroom = isMint_hasprivateShowroom;
        this.re_user_streak = re_user_streak;
        this.reuser_uplift_zone = reuser_uplift_zone;
        this.re_streak_days_suffix = re_streak_days_suffix;
        this.is_re_user_in_streak = is_re_user_in_streak;
        this.re_user_id = re_user_id;
        this.re_name = re_name;
        this.re_message = re_message;
        this.re_userimg = re_userimg;
        this.re_posted_time = re_posted_time;
        this.re_is_follow_status = re_is_follow_status;
        this.re_is_user_blocked = re_is_user_blocked;
        this.remint = remint;
        this.category_id = category_id;
        this.background_theme_color = background_theme_color;
        // These assignments keep the caller's list objects themselves. Later changes through the
        // getters or through the original references are seen by both sides.
        this.remintShowroos = remintShowroos;
        this.remintInformations = remintInformations;
        this.star_showrooms = star_showrooms;
        this.usersProfiles = usersProfiles;
        this.comment = comment;
        this.multiImagesList = multiImagesList;
        this.multiMediaMintsList = multiMediaMintsList;
    }

    public String getFeed_id() {
        return feed_id;
    }

    public void setFeed_id(String feed_id) {
        this.feed_id = feed_id;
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

    public String getMedia_type() {
        return media_type;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public String getMint_img() {
        return mint_img;
    }

    public void setMint_img(String mint_img) {
        this.mint_img = mint_img;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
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

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public String getMint_feed_posted_edited_text() {
        return mint_feed_posted_edited_text;
    }

    public void setMint_feed_posted_edited_text(String mint_feed_posted_edited_text) {
        this.mint_feed_posted_edited_text = mint_feed_posted_edited_text;
    }

    public String getMint_like_count() {
        return mint_like_count;
    }

    public void setMint_like_count(String mint_like_count) {
        this.mint_like_count = mint_like_count;
    }

    public String getMint_remint_count() {
        return mint_remint_count;
    }

    public void setMint_remint_count(String mint_remint_count) {
        this.mint_remint_count = mint_remint_count;
    }

    public String getMint_youtube() {
        return mint_youtube;
    }

    public void setMint_youtube(String mint_youtube) {
        this.mint_youtube = mint_youtube;
    }

    public String getFeed_nomination_number() {
        return feed_nomination_number;
    }

    public void setFeed_nomination_number(String feed_nomination_number) {
        this.feed_nomination_number = feed_nomination_number;
    }

    public String getVideo_status() {
        return video_status;
    }

    public void setVideo_status(String video_status) {
        this.video_status = video_status;
    }

    public String getIs_user_liked() {
        return is_user_liked;
    }

    public void setIs_user_liked(String is_user_liked) {
        this.is_user_liked = is_user_liked;
    }

    public String getIs_user_riminted() {
        return is_user_riminted;
    }

    public void setIs_user_riminted(String is_user_riminted) {
        this.is_user_riminted = is_user_riminted;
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

    public String getUser_follow_status() {
        return user_follow_status;
    }

    public void setUser_follow_status(String user_follow_status) {
        this.user_follow_status = user_follow_status;
    }

    public String getIs_user_blocked() {
        return is_user_blocked;
    }

    public void setIs_user_blocked(String is_user_blocked) {
        this.is_user_blocked = is_user_blocked;
    }

    public int getUser_uplift_zone() {
        return user_uplift_zone;
    }

    public void setUser_uplift_zone(int user_uplift_zone) {
        this.user_uplift_zone = user_uplift_zone;
    }

    /**
     * Returns the live list held by this object, not a copy. Adding or removing items through it
     * changes what writeToParcel will send next.
     */
    public ArrayList<com.brimeria.models.star_showrooms> getRemintShowroos() {
        return remintShowroos;
    }

    public void setRemintShowroos(ArrayList<com.brimeria.models.star_showrooms> remintShowroos) {
        this.remintShowroos = remintShowroos;
    }

    public ArrayList<com.brimeria.models.RemintInformation> getRemintInformations() {
        return remintInformations;
    }

    public void setRemintInformations(ArrayList<com.brimeria.models.RemintInformation> remintInformations) {
        this.remintInformations = remintInformations;
    }

    public ArrayList<com.brimeria.models.MultiImagesMint> getMultiImagesList() {
        return multiImagesList;
    }

    public void setMultiImagesList(ArrayList<com.brimeria.models.MultiImagesMint> multiImagesList) {
        this.multiImagesList = multiImagesList;
    }

    public String getMintdetail_url() {
        return mintdetail_url;
    }

    public void setMintdetail_url(String mintdetail_url) {
        this.mintdetail_url = mintdetail_url;
    }

    public ArrayList<com.brimeria.models.MultiMediaMints> getMultiMediaMintsList() {
        return multiMediaMintsList;
    }

    public void setMultiMediaMintsList(ArrayList<com.brimeria.models.MultiMediaMints> multiMediaMintsList) {
        this.multiMediaMintsList = multiMediaMintsList;
    }

    public int getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }

    public int getComplimint_status() {
        return complimint_status;
    }

    public void setComplimint_status(int complimint_status) {
        this.complimint_status = complimint_status;
    }

    public String getFirst_media_type() {
        return first_media_type;
    }

    public void setFirst_media_type(String first_media_type) {
        this.first_media_type = first_media_type;
    }

    public String getFirst_time_highfive() {
        return first_time_highfive;
    }

    public void setFirst_time_highfive(String first_time_highfive) {
        this.first_time_highfive = first_time_highfive;
    }

    public boolean isIs_live() {
        return is_live;
    }

    public void setIs_live(boolean is_live) {
        this.is_live = is_live;
    }

    /**
     * The getter has the same name as the boolean field, and its setter is named setIsCommented.
     * Tools that infer properties from getter and setter names may therefore pair these
     * differently from the other booleans.
     */
    public boolean isCommented() {
        return isCommented;
    }

    public void setIsCommented(boolean commented) {
        isCommented = commented;
    }

    public int getMint_comment_count() {
        return mint_comment_count;
    }

    public void setMint_comment_count(int mint_comment_count) {
        this.mint_comment_count = mint_comment_count;
    }

    public String getIs_mint_reminted() {
        return is_mint_reminted;
    }

    public void setIs_mint_reminted(String is_mint_reminted) {
        this.is_mint_reminted = is_mint_reminted;
    }

    public ArrayList<com.brimeria.utils.UserProfileInformation> getUsersProfiles() {
        return usersProfiles;
    }

    public void setUsersProfiles(ArrayList<com.brimeria.utils.UserProfileInformation> usersProfiles) {
        this.usersProfiles = usersProfiles;
    }

    public ArrayList<com.brimeria.complimint.modal.Comment> getComment() {
        return comment;
    }

    public void setComment(ArrayList<com.brimeria.complimint.modal.Comment> comment) {
        this.comment = comment;
    }

    public String getImageLarge() {
        return imageLarge;
    }

    public void setImageLarge(String imageLarge) {
        this.imageLarge = imageLarge;
    }

    public int getIs_pinned_mint() {
        return is_pinned_mint;
    }

    public void setIs_pinned_mint(int is_pinned_mint) {
        this.is_pinned_mint = is_pinned_mint;
    }

    public String getApp_connetion_url() {
        return app_connetion_url;
    }

    public void setApp_connetion_url(String app_connetion_url) {
        this.app_connetion_url = app_connetion_url;
    }

    public String getOriginal_feed_id() {
        return original_feed_id;
    }

    public void setOriginal_feed_id(String original_feed_id) {
        this.original_feed_id = original_feed_id;
    }

    /**
     * The getter name matches the field, while the setter further down is
     * setMint_hasprivateShowroom, without the "is" prefix.
     */
    public boolean isMint_hasprivateShowroom() {
        return isMint_hasprivateShowroom;
    }

    /**
     * Reports the remint flag exactly as set by the constructor, by setRemint or by the parcel;
     * nothing in this class derives it from the re_ fields.
     */
    public boolean isRemint() {
        return remint;
    }

    public void setRemint(boolean remint) {
        this.remint = remint;
    }

    public void setMint_hasprivateShowroom(boolean mint_hasprivateShowroom) {
        isMint_hasprivateShowroom = mint_hasprivateShowroom;
    }

    public String getIs_private_showroom_mint() {
        return is_private_showroom_mint;
    }

    public void setIs_private_showroom_mint(String is_private_showroom_mint) {
        this.is_private_showroom_mint = is_private_showroom_mint;
    }

    public int getRe_user_streak() {
        return re_user_streak;
    }

    public void setRe_user_streak(int re_user_streak) {
        this.re_user_streak = re_user_streak;
    }

    public int getReuser_uplift_zone() {
        return reuser_uplift_zone;
    }

    public void setReuser_uplift_zone(int reuser_uplift_zone) {
        this.reuser_uplift_zone = reuser_uplift_zone;
    }

    public String getRe_streak_days_suffix() {
        return re_streak_days_suffix;
    }

    public void setRe_streak_days_suffix(String re_streak_days_suffix) {
        this.re_streak_days_suffix = re_streak_days_suffix;
    }

    public String getIs_re_user_in_streak() {
        return is_re_user_in_streak;
    }

    public void setIs_re_user_in_streak(String is_re_user_in_streak) {
        this.is_re_user_in_streak = is_re_user_in_streak;
    }

    public ArrayList<com.brimeria.models.star_showrooms> getStar_showrooms() {
        return star_showrooms;
    }

    public void setStar_showrooms(ArrayList<com.brimeria.models.star_showrooms> star_showrooms) {
        this.star_showrooms = star_showrooms;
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

    public String getRe_posted_time() {
        return re_posted_time;
    }

    public void setRe_posted_time(String re_posted_time) {
        this.re_posted_time = re_posted_time;
    }

    public String getRe_is_follow_status() {
        return re_is_follow_status;
    }

    public void setRe_is_follow_status(String re_is_follow_status) {
        this.re_is_follow_status = re_is_follow_status;
    }

    public String getRe_is_user_blocked() {
        return re_is_user_blocked;
    }

    public void setRe_is_user_blocked(String re_is_user_blocked) {
        this.re_is_user_blocked = re_is_user_blocked;
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them, since
     * a Parcel has no field names. If writeToParcel gained an extra string right after feed_id
     * that is not read here, mint_from would receive that string and every later field would take
     * its neighbor's value, so ints and lists would read the wrong bytes.
     */
    protected Detailed_Mint_list(Parcel in) {
        feed_id = in.readString();
        mint_from = in.readString();
        video_url = in.readString();
        media_type = in.readString();
        mint_img = in.readString();
        imageLarge = in.readString();
        imagemedium = in.readString();
        imagefeed_thumb_image_240 = in.readString();
        width = in.readString();
        height = in.readString();
        org_heightt = in.readString();
        signature_shlink = in.readString();
        // streak_days_suffix is read here in the string block. Its int partner streak_days is read
        // later, at the start of the int block.
        streak_days_suffix = in.readString();
        is_user_in_streak = in.readString();
        is_weekly_gold = in.readString();
        weekly_gold = in.readString();
        mint_txt = in.readString();
        mint_user_img = in.readString();
        user_id = in.readString();
        mint_user_name = in.readString();
        mint_title = in.readString();
        mint_post_time = in.readString();
        mint_feed_posted_edited_text = in.readString();
        mint_like_count = in.readString();
        mint_remint_count = in.readString();
        mint_youtube = in.readString();
        feed_nomination_number = in.readString();
        video_status = in.readString();
        is_user_liked = in.readString();
        is_user_riminted = in.readString();
        is_mint_reminted = in.readString();
        feed_type = in.readString();
        category_type = in.readString();
        showroom_name = in.readString();
        original_feed_id = in.readString();
        is_private_showroom_mint = in.readString();
        app_connetion_url = in.readString();
        media_id = in.readString();
        feed_posted_location = in.readString();
        achievement_type = in.readString();
        user_follow_status = in.readString();
        is_user_blocked = in.readString();
        mintdetail_url = in.readString();
        first_media_type = in.readString();
        first_time_highfive = in.readString();
        re_streak_days_suffix = in.readString();
        is_re_user_in_streak = in.readString();
        re_user_id = in.readString();
        re_name = in.readString();
        re_message = in.readString();
        re_userimg = in.readString();
        re_posted_time = in.readString();
        re_is_follow_status = in.readString();
        re_is_user_blocked = in.readString();
        // The int block is read in this exact sequence: streak_days, re_icon_active,
        // re_icon_clickable, user_uplift_zone, mint_comment_count, is_favorite, complimint_status,
        // is_pinned_mint, re_user_streak, reuser_uplift_zone.
        streak_days = in.readInt();
        re_icon_active = in.readInt();
        re_icon_clickable = in.readInt();
        user_uplift_zone = in.readInt();
        mint_comment_count = in.readInt();
        is_favorite = in.readInt();
        complimint_status = in.readInt();
        is_pinned_mint = in.readInt();
        re_user_streak = in.readInt();
        reuser_uplift_zone = in.readInt();
        // Each boolean was written as a single byte, so comparing with zero turns 1 back into true
        // and 0 into false.
        is_live = in.readByte() != 0;
        isCommented = in.readByte() != 0;
        isMint_hasprivateShowroom = in.readByte() != 0;
        remint = in.readByte() != 0;
        // These two strings follow the boolean bytes, which mirrors where writeToParcel puts them.
        category_id = in.readString();
        background_theme_color = in.readString();
        // Each list is rebuilt through its element type's CREATOR. A null list written by
        // writeTypedList comes back as null here, not as an empty list. The fully qualified
        // CREATOR is needed because the field named star_showrooms would otherwise hide the type.
        remintShowroos = in.createTypedArrayList(com.brimeria.models.star_showrooms.CREATOR);
        remintInformations = in.createTypedArrayList(RemintInformation.CREATOR);
        star_showrooms = in.createTypedArrayList(com.brimeria.models.star_showrooms.CREATOR);
        usersProfiles = in.createTypedArrayList(UserProfileInformation.CREATOR);
        comment = in.createTypedArrayList(com.brimeria.complimint.modal.Comment.CREATOR);
        multiImagesList = in.createTypedArrayList(MultiImagesMint.CREATOR);
        multiMediaMintsList = in.createTypedArrayList(MultiMediaMints.CREATOR);
        // videoProgres is read last because writeToParcel writes it last; moving either call alone
        // would put this int in the wrong place.
        videoProgres = in.readInt();
    }

    /**
     * Android looks up this static CREATOR when it unmarshals the object; createFromParcel hands
     * the Parcel to the protected constructor.
     */
    public static final Creator<Detailed_Mint_list> CREATOR = new Creator<Detailed_Mint_list>() {
        @Override
        public Detailed_Mint_list createFromParcel(Parcel in) {
            // Builds the instance from the Parcel's current read position, so the Parcel must be
            // positioned at the start of this object's data.
            return new Detailed_Mint_list(in);
        }

        @Override
        public Detailed_Mint_list[] newArray(int size) {
            // Allocates an array of the requested size whose slots are all null; the framework
            // fills them afterwards.
            return new Detailed_Mint_list[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0, reporting that the parcel holds no file descriptors or other special objects.
        return 0;
    }

    /**
     * Writes the fields in a fixed sequence that the Parcel constructor reads back one for one.
     * Any field added, removed or reordered here must be changed the same way there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The leading string block starts here and runs through re_is_user_blocked; its order is
        // not the field declaration order.
        dest.writeString(feed_id);
        dest.writeString(mint_from);
        dest.writeString(video_url);
        dest.writeString(media_type);
        dest.writeString(mint_img);
        dest.writeString(imageLarge);
        dest.writeString(imagemedium);
        dest.writeString(imagefeed_thumb_image_240);
        dest.writeString(width);
        dest.writeString(height);
        dest.writeString(org_heightt);
        dest.writeString(signature_shlink);
        dest.writeString(streak_days_suffix);
        dest.writeString(is_user_in_streak);
        dest.writeString(is_weekly_gold);
        dest.writeString(weekly_gold);
        dest.writeString(mint_txt);
        dest.writeString(mint_user_img);
        dest.writeString(user_id);
        dest.writeString(mint_user_name);
        dest.writeString(mint_title);
        dest.writeString(mint_post_time);
        dest.writeString(mint_feed_posted_edited_text);
        dest.writeString(mint_like_count);
        dest.writeString(mint_remint_count);
        dest.writeString(mint_youtube);
        dest.writeString(feed_nomination_number);
        dest.writeString(video_status);
        dest.writeString(is_user_liked);
        dest.writeString(is_user_riminted);
        dest.writeString(is_mint_reminted);
        dest.writeString(feed_type);
        dest.writeString(category_type);
        dest.writeString(showroom_name);
        dest.writeString(original_feed_id);
        dest.writeString(is_private_showroom_mint);
        dest.writeString(app_connetion_url);
        dest.writeString(media_id);
        dest.writeString(feed_posted_location);
        dest.writeString(achievement_type);
        dest.writeString(user_follow_status);
        dest.writeString(is_user_blocked);
        dest.writeString(mintdetail_url);
        dest.writeString(first_media_type);
        dest.writeString(first_time_highfive);
        dest.writeString(re_streak_days_suffix);
        dest.writeString(is_re_user_in_streak);
        dest.writeString(re_user_id);
        dest.writeString(re_name);
        dest.writeString(re_message);
        dest.writeString(re_userimg);
        dest.writeString(re_posted_time);
        dest.writeString(re_is_follow_status);
        dest.writeString(re_is_user_blocked);
        // The ints follow all the leading strings, in the same order the Parcel constructor reads
        // them.
        dest.writeInt(streak_days);
        dest.writeInt(re_icon_active);
        dest.writeInt(re_icon_clickable);
        dest.writeInt(user_uplift_zone);
        dest.writeInt(mint_comment_count);
        dest.writeInt(is_favorite);
        dest.writeInt(complimint_status);
        dest.writeInt(is_pinned_mint);
        dest.writeInt(re_user_streak);
        dest.writeInt(reuser_uplift_zone);
        // Each boolean becomes a byte, 1 for true and 0 for false, because this code writes them
        // with writeByte, not as a boolean value.
        dest.writeByte((byte) (is_live ? 1 : 0));
        dest.writeByte((byte) (isCommented ? 1 : 0));
        dest.writeByte((byte) (isMint_hasprivateShowroom ? 1 : 0));
        dest.writeByte((byte) (remint ? 1 : 0));
        // These two strings come after the booleans, so they cannot be folded into the leading
        // string block unless the read side is changed the same way.
        dest.writeString(category_id);
        dest.writeString(background_theme_color);
        // writeTypedList writes the list length and then each element through its own
        // writeToParcel. Every element type must therefore be Parcelable with a matching CREATOR,
        // and a null list is written as a marker that reads back as null.
        dest.writeTypedList(remintShowroos);
        dest.writeTypedList(remintInformations);
        dest.writeTypedList(star_showrooms);
        dest.writeTypedList(usersProfiles);
        dest.writeTypedList(comment);
        dest.writeTypedList(multiImagesList);
        dest.writeTypedList(multiMediaMintsList);
        // videoProgres closes the record, since the constructor reads it after the last list.
        dest.writeInt(videoProgres);
    }

    /**
     * Returns the value set by setVideoProgres or read from the parcel, and 0 for an instance
     * built by the public constructor.
     */
    public int getVideoProgres() {
        return videoProgres;
    }

    public void setVideoProgres(int videoProgres) {
        this.videoProgres = videoProgres;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers and booleans are not. A feed_id
        // of "42" prints as feed_id='42', and a null one prints as feed_id='null'. Lists print
        // through their own toString, so each element's toString is called. videoProgres is the
        // one field this text leaves out.
        return "Detailed_Mint_list{" +
                "feed_id='" + feed_id + '\'' +
                ", mint_from='" + mint_from + '\'' +
                ", video_url='" + video_url + '\'' +
                ", media_type='" + media_type + '\'' +
                ", mint_img='" + mint_img + '\'' +
                ", imageLarge='" + imageLarge + '\'' +
                ", imagemedium='" + imagemedium + '\'' +
                ", imagefeed_thumb_image_240='" + imagefeed_thumb_image_240 + '\'' +
                ", width='" + width + '\'' +
                ", height='" + height + '\'' +
                ", org_heightt='" + org_heightt + '\'' +
                ", signature_shlink='" + signature_shlink + '\'' +
                ", streak_days=" + streak_days +
                ", streak_days_suffix='" + streak_days_suffix + '\'' +
                ", is_user_in_streak='" + is_user_in_streak + '\'' +
                ", is_weekly_gold='" + is_weekly_gold + '\'' +
                ", weekly_gold='" + weekly_gold + '\'' +
                ", re_icon_active=" + re_icon_active +
                ", re_icon_clickable=" + re_icon_clickable +
                ", mint_txt='" + mint_txt + '\'' +
                ", mint_user_img='" + mint_user_img + '\'' +
                ", user_id='" + user_id + '\'' +
                ", user_uplift_zone=" + user_uplift_zone +
                ", mint_user_name='" + mint_user_name + '\'' +
                ", mint_title='" + mint_title + '\'' +
                ", mint_post_time='" + mint_post_time + '\'' +
                ", mint_feed_posted_edited_text='" + mint_feed_posted_edited_text + '\'' +
                ", mint_like_count='" + mint_like_count + '\'' +
                ", mint_comment_count=" + mint_comment_count +
                ", mint_remint_count='" + mint_remint_count + '\'' +
                ", mint_youtube='" + mint_youtube + '\'' +
                ", feed_nomination_number='" + feed_nomination_number + '\'' +
                ", video_status='" + video_status + '\'' +
                ", is_user_liked='" + is_user_liked + '\'' +
                ", is_user_riminted='" + is_user_riminted + '\'' +
                ", is_mint_reminted='" + is_mint_reminted + '\'' +
                ", feed_type='" + feed_type + '\'' +
                ", category_type='" + category_type + '\'' +
                ", showroom_name='" + showroom_name + '\'' +
                ", original_feed_id='" + original_feed_id + '\'' +
                ", is_private_showroom_mint='" + is_private_showroom_mint + '\'' +
                ", app_connetion_url='" + app_connetion_url + '\'' +
                ", media_id='" + media_id + '\'' +
                ", feed_posted_location='" + feed_posted_location + '\'' +
                ", achievement_type='" + achievement_type + '\'' +
                ", user_follow_status='" + user_follow_status + '\'' +
                ", is_user_blocked='" + is_user_blocked + '\'' +
                ", mintdetail_url='" + mintdetail_url + '\'' +
                ", is_favorite=" + is_favorite +
                ", complimint_status=" + complimint_status +
                ", first_media_type='" + first_media_type + '\'' +
                ", first_time_highfive='" + first_time_highfive + '\'' +
                ", is_live=" + is_live +
                ", is_pinned_mint=" + is_pinned_mint +
                ", isCommented=" + isCommented +
                ", isMint_hasprivateShowroom=" + isMint_hasprivateShowroom +
                ", re_user_streak=" + re_user_streak +
                ", reuser_uplift_zone=" + reuser_uplift_zone +
                ", re_streak_days_suffix='" + re_streak_days_suffix + '\'' +
                ", is_re_user_in_streak='" + is_re_user_in_streak + '\'' +
                ", re_user_id='" + re_user_id + '\'' +
                ", re_name='" + re_name + '\'' +
                ", re_message='" + re_message + '\'' +
                ", re_userimg='" + re_userimg + '\'' +
                ", re_posted_time='" + re_posted_time + '\'' +
                ", re_is_follow_status='" + re_is_follow_status + '\'' +
                ", re_is_user_blocked='" + re_is_user_blocked + '\'' +
                ", remint=" + remint +
                ", category_id='" + category_id + '\'' +
                ", background_theme_color='" + background_theme_color + '\'' +
                ", remintShowroos=" + remintShowroos +
                ", remintInformations=" + remintInformations +
                ", star_showrooms=" + star_showrooms +
                ", usersProfiles=" + usersProfiles +
                ", comment=" + comment +
                ", multiImagesList=" + multiImagesList +
                ", multiMediaMintsList=" + multiMediaMintsList +
                '}';
    }
}
