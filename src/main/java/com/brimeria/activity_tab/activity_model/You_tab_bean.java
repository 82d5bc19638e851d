/*
 * Holds the values of one activity record as a plain mutable bean: a single positional constructor
 * fills the fields from caller-supplied values, and paired getters and setters read or replace
 * them afterwards. Apart from the two mention lists and the boolean _joined_, every field is a
 * String, so counts, page totals and flags stay unparsed until a reader converts them. No method
 * validates or derives anything; each getter returns exactly what was last stored, null included.
 */
package com.brimeria.activity_tab.activity_model;

import com.brimeria.models.star_showrooms;
import com.brimeria.utils.UserProfileInformation;

import java.util.ArrayList;

public class You_tab_bean
{

    /**
     * Fields other than is_video have package access, so classes in
     * com.brimeria.activity_tab.activity_model can read and write them without the accessors
     * below.
     */
    String feed_id;
    String feed_thumb_image;
    String showroom_name;
    String showroom_id;
    String showroom_tag;
    String showroom_thumb_image;
    String activity_type;
    String type;
    String activity_time;
    String activity_image;
    String activity_text;
    String user_id;
    String user_name;
    String streak_day_delete;
    String status_code;
    String status;
    /**
     * Capitalised unlike its neighbours; its setter assigns it without this. because the parameter
     * name statusMsg differs in case.
     */
    String StatusMsg;
    /**
     * total_pages and total_count are Strings like the rest; a caller paging with them must parse
     * them, and gets null here if the constructor was given null.
     */
    String total_pages;
    String total_count;
    String type_streak_day;
    String feed_txt;
    String mint_count;
    String streak_day;
    String medal;
    String second_user_id;
    String second_user_name;
    String streak_start_alert_day;
    String upliftCount;
    /**
     * Both lists are kept by reference: the constructor and setters store the caller's list, so
     * later changes to that list show through this bean and its getters.
     */
    ArrayList<UserProfileInformation> at_mention;
    ArrayList<star_showrooms> star_mentioned_showrooms;
    String uplift_type;
    String activity_is_seen;
    String activity_id;
    /**
     * Neither the constructor nor any accessor touches _joined_, so it stays false unless
     * same-package code assigns it directly.
     */
    boolean _joined_;
    /**
     * The only public field, so is_video can be changed without setIs_video; both paths write the
     * same value.
     */
    public String is_video;

    /**
     * Returns the stored list itself, so a caller that modifies it changes this bean.
     */
    public ArrayList<UserProfileInformation> getAt_mention() {
        return at_mention;
    }

    public void setAt_mention(ArrayList<UserProfileInformation> at_mention) {
        this.at_mention = at_mention;
    }

    public ArrayList<star_showrooms> getStar_mentioned_showrooms() {
        return star_mentioned_showrooms;
    }

    public void setStar_mentioned_showrooms(ArrayList<star_showrooms> star_mentioned_showrooms) {
        this.star_mentioned_showrooms = star_mentioned_showrooms;
    }

    public String getUplift_type() {
        return uplift_type;
    }

    public void setUplift_type(String uplift_type) {
        this.uplift_type = uplift_type;
    }

    public String getUpliftCount() {
        return upliftCount;
    }

    public void setUpliftCount(String upliftCount) {
        this.upliftCount = upliftCount;
    }

    /**
     * Arguments are positional and all Strings except the two lists near the end, so swapping two
     * neighbours compiles silently; the parameter order (total_pages before total_count,
     * status_code before status, is_video after showroom_thumb_image) does not follow the field
     * declarations, so match callers against this list, not the fields.
     */
    public You_tab_bean(String total_pages, String total_count, String status_code, String status, String statusMsg, String activity_type,
                        String type, String activity_time, String activity_image, String activity_text, String user_id,
                        String user_name, String second_user_id, String second_user_name, String feed_id, String feed_thumb_image,
                        String showroom_name, String showroom_id, String showroom_tag, String showroom_thumb_image, String is_video,
                        String feed_txt, String mint_count, String streak_day, String medal, String type_streak_day, String streak_day_delete, String streak_start_alert_day, String activity_is_seen, String activity_id,
                        ArrayList<UserProfileInformation> at_mention, ArrayList<star_showrooms> star_mentioned_showrooms, String uplift_type, String upliftCount) {
        // Each field is assigned once and nothing reads another field, so the assignment order
        // here is free to differ from the parameter order.
        this.total_count = total_count;
        this.total_pages = total_pages;
        this.status = status;
        this.status_code = status_code;
        this.StatusMsg = statusMsg;
        this.type = type;
        this.activity_image = activity_image;
        this.activity_text = activity_text;
        this.activity_time = activity_time;
        this.activity_type = activity_type;
        this.user_id = user_id;
        this.user_name = user_name;
        this.feed_id = feed_id;
        this.feed_thumb_image = feed_thumb_image;
        this.showroom_name = showroom_name;
        this.showroom_id = showroom_id;
        this.showroom_tag = showroom_tag;
        this.showroom_thumb_image = showroom_thumb_image;
        this.is_video=is_video;
        this.second_user_id=second_user_id;
        this.second_user_name=second_user_name;
        this.feed_txt=feed_txt;
        this.mint_count=mint_count;
        this.streak_day=streak_day;
        this.medal=medal;
        this.type_streak_day=type_streak_day;
        this.streak_day_delete=streak_day_delete;
        this.streak_start_alert_day=streak_start_alert_day;
        this.activity_is_seen=activity_is_seen;
        this.activity_id=activity_id;
        // Null lists are stored as null; getAt_mention and getStar_mentioned_showrooms then return
        // null, not an empty list.
        this.at_mention=at_mention;
        this.star_mentioned_showrooms=star_mentioned_showrooms;
        this.uplift_type=uplift_type;
        this.upliftCount=upliftCount;
    }

    public String getStreak_start_alert_day() {
        return streak_start_alert_day;
    }

    public void setStreak_start_alert_day(String streak_start_alert_day) {
        this.streak_start_alert_day = streak_start_alert_day;
    }

    public String getActivity_is_seen() {
        return activity_is_seen;
    }

    public void setActivity_is_seen(String activity_is_seen) {
        this.activity_is_seen = activity_is_seen;
    }

    /**
     * streak_day_delete, type_streak_day, streak_day and streak_start_alert_day are four separate
     * Strings; setting one never updates the others.
     */
    public String getStreak_day_delete() {
        return streak_day_delete;
    }

    public void setStreak_day_delete(String streak_day_delete) {
        this.streak_day_delete = streak_day_delete;
    }

    public String getType_streak_day() {
        return type_streak_day;
    }

    public void setType_streak_day(String type_streak_day) {
        this.type_streak_day = type_streak_day;
    }

    public String getMedal() {
        return medal;
    }

    public void setMedal(String medal) {
        this.medal = medal;
    }

    public String getSecond_user_id() {
        return second_user_id;
    }

    public void setSecond_user_id(String second_user_id) {
        this.second_user_id = second_user_id;
    }

    public String getSecond_user_name() {
        return second_user_name;
    }

    public void setSecond_user_name(String second_user_name) {
        this.second_user_name = second_user_name;
    }

    /**
     * Reads the same public field that same-package or outside code may write directly.
     */
    public String getIs_video() {
        return is_video;
    }

    public void setIs_video(String is_video) {
        this.is_video = is_video;
    }

    public String getTotal_pages() {
        return total_pages;
    }

    public void setTotal_pages(String total_pages) {
        this.total_pages = total_pages;
    }

    public String getTotal_count() {
        return total_count;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

    public String getStatus_code() {
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusMsg() {
        return StatusMsg;
    }

    public void setStatusMsg(String statusMsg) {
        StatusMsg = statusMsg;
    }

    public String getFeed_thumb_image() {
        return feed_thumb_image;
    }

    public void setFeed_thumb_image(String feed_thumb_image) {
        this.feed_thumb_image = feed_thumb_image;
    }

    public String getFeed_id() {
        return feed_id;
    }

    public void setFeed_id(String feed_id) {
        this.feed_id = feed_id;
    }

    public String getShowroom_name() {
        return showroom_name;
    }

    public void setShowroom_name(String showroom_name) {
        this.showroom_name = showroom_name;
    }

    public String getShowroom_id() {
        return showroom_id;
    }

    public void setShowroom_id(String showroom_id) {
        this.showroom_id = showroom_id;
    }

    public String getShowroom_tag() {
        return showroom_tag;
    }

    public void setShowroom_tag(String showroom_tag) {
        this.showroom_tag = showroom_tag;
    }

    public String getShowroom_thumb_image() {
        return showroom_thumb_image;
    }

    public void setShowroom_thumb_image(String showroom_thumb_image) {
        this.showroom_thumb_image = showroom_thumb_image;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    /**
     * type and activity_type are distinct fields filled from distinct constructor arguments;
     * getType does not fall back to activity_type.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getActivity_time() {
        return activity_time;
    }

    public void setActivity_time(String activity_time) {
        this.activity_time = activity_time;
    }

    public String getActivity_image() {
        return activity_image;
    }

    public void setActivity_image(String activity_image) {
        this.activity_image = activity_image;
    }

    public String getActivity_text() {
        return activity_text;
    }

    public void setActivity_text(String activity_text) {
        this.activity_text = activity_text;
    }

    /**
     * user_id and second_user_id are independent; nothing here checks that they differ or that
     * either is set.
     */
    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getFeed_txt() {
        return feed_txt;
    }

    public void setFeed_txt(String feed_txt) {
        this.feed_txt = feed_txt;
    }

    /**
     * mint_count is returned as stored; an empty or non-numeric value reaches the caller
     * unchanged.
     */
    public String getMint_count() {
        return mint_count;
    }

    public void setMint_count(String mint_count) {
        this.mint_count = mint_count;
    }

    public String getStreak_day() {
        return streak_day;
    }

    public void setStreak_day(String streak_day) {
        this.streak_day = streak_day;
    }

    /**
     * activity_id is set only by the constructor or this setter; the bean defines no equals or
     * hashCode, so two beans with the same activity_id are still different objects in lists and
     * sets.
     */
    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }


}
