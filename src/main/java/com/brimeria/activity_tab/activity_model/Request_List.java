/*
 * Carries one activity row as fifteen strings, all supplied through a single constructor, with a
 * getter and setter for each. Flag-like values such as activity_is_seen, is_follow_status and
 * is_user_joined stay strings, with no conversion or checks. There is no no-argument constructor,
 * so every instance needs all fifteen values up front.
 */
package com.brimeria.activity_tab.activity_model;

public class Request_List {
    /**
     * The fields are package-private, so other classes in this package can read or overwrite them
     * directly without going through the accessors.
     */
    String activity_id,activity_type,activity_text,activity_image,activity_time,activity_is_seen,req_user_id,user_name,
    showroom_id,showroom_name,showroom_tag,showroom_thumb_image,is_follow_status,is_user_joined,video_url;

    /**
     * The parameter order differs from the field declaration order: activity_time comes third,
     * ahead of activity_image and activity_text, and showroom_tag comes before showroom_name.
     * Because every parameter is a String, a mis-ordered call still compiles. For example, passing
     * (id, type, text, image, time, ...) in declaration order stores the text in activity_time and
     * the time in activity_text.
     */
    public Request_List(String activity_id, String activity_type, String activity_time, String activity_image,
                        String activity_text, String activity_is_seen, String req_user_id, String user_name,
                        String showroom_id, String showroom_tag, String showroom_name, String showroom_thumb_image,
                        String is_follow_status, String is_user_joined, String video_url) {
        // Each argument is stored by reference exactly as given. Nulls are accepted, and nothing
        // is trimmed or validated.
        this.activity_id = activity_id;
        this.activity_type = activity_type;
        this.activity_time = activity_time;
        this.activity_image = activity_image;
        this.activity_text = activity_text;
        this.activity_is_seen = activity_is_seen;
        this.req_user_id = req_user_id;
        this.user_name = user_name;
        this.showroom_id = showroom_id;
        this.showroom_tag = showroom_tag;
        this.showroom_name = showroom_name;
        this.showroom_thumb_image = showroom_thumb_image;
        // These two flags remain strings. Any test of their value is a string comparison and needs
        // equals rather than ==.
        this.is_follow_status = is_follow_status;
        this.is_user_joined = is_user_joined;
        // video_url is the last argument and may be null or empty for rows that carry no video,
        // since nothing here requires it.
        this.video_url = video_url;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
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

    public String getActivity_is_seen() {
        return activity_is_seen;
    }

    public void setActivity_is_seen(String activity_is_seen) {
        this.activity_is_seen = activity_is_seen;
    }

    public String getReq_user_id() {
        return req_user_id;
    }

    public void setReq_user_id(String req_user_id) {
        this.req_user_id = req_user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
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

    public String getShowroom_name() {
        return showroom_name;
    }

    public void setShowroom_name(String showroom_name) {
        this.showroom_name = showroom_name;
    }

    public String getShowroom_thumb_image() {
        return showroom_thumb_image;
    }

    public void setShowroom_thumb_image(String showroom_thumb_image) {
        this.showroom_thumb_image = showroom_thumb_image;
    }

    public String getIs_follow_status() {
        return is_follow_status;
    }

    public void setIs_follow_status(String is_follow_status) {
        this.is_follow_status = is_follow_status;
    }

    public String getIs_user_joined() {
        return is_user_joined;
    }

    public void setIs_user_joined(String is_user_joined) {
        this.is_user_joined = is_user_joined;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
