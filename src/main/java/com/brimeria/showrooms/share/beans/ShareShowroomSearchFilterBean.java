/*
 * Carries one user result for a showroom share search as nine String values, supplied together to
 * the constructor, with a getter and setter for each. Nothing is validated or converted, and
 * follow_status and user_follow_status are two separate values that callers must not merge.
 */
package com.brimeria.showrooms.share.beans;

public class ShareShowroomSearchFilterBean {

    /**
     * These fields are package-private, so classes in this package can reach them directly without
     * the accessors.
     */
    String user_id, user_name, name ,user_thumb_image, user_loacation, follow_status,
            refer_status, user_follow_status, app_name;

    /**
     * The body assigns fields in a different order than the parameters arrive, but each field
     * takes the parameter of the same name. Meaning therefore rests only on argument position at
     * the call site, with user_id first and app_name ninth. Because all nine are Strings, a
     * misordered call still compiles.
     */
    public ShareShowroomSearchFilterBean(String user_id, String user_name, String name , String user_thumb_image,
                                         String user_loacation, String follow_status, String refer_status,
                                         String user_follow_status, String app_name) {
        this.user_name = user_name;
        this.user_id = user_id;
        this.name = name;
        this.app_name = app_name;
        this.follow_status = follow_status;
        this.refer_status = refer_status;
        this.user_loacation = user_loacation;
        this.user_follow_status = user_follow_status;
        this.user_thumb_image = user_thumb_image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getRefer_status() {
        return refer_status;
    }

    public void setRefer_status(String refer_status) {
        this.refer_status = refer_status;
    }

    public String getUser_loacation() {
        return user_loacation;
    }

    public void setUser_loacation(String user_loacation) {
        this.user_loacation = user_loacation;
    }

    public String getFollow_status() {
        return follow_status;
    }

    public void setFollow_status(String follow_status) {
        this.follow_status = follow_status;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getUser_follow_status() {
        return user_follow_status;
    }

    public void setUser_follow_status(String user_follow_status) {
        this.user_follow_status = user_follow_status;
    }

    public String getUser_thumb_image() {
        return user_thumb_image;
    }

    public void setUser_thumb_image(String user_thumb_image) {
        this.user_thumb_image = user_thumb_image;
    }
}
