/*
 * Holds one user record from a search listing: identifiers, display names, thumbnail, location,
 * follow and refer statuses, an app name and a sharing flag. The two constructors fill different
 * subsets of these fields, so a field the chosen constructor skips stays null (or false for the
 * flag) until its setter is called. Getters and setters read and write the fields directly, with
 * no checks.
 */
package com.brimeria.invite_and_share.beans;

public class UserSearchFilterBean {
    String user_name,user_id,user_thumb_image,follow_status,name,user_loacation,user_follow_status,app_name,followstatus,refer_status;
    /**
     * Set only by the four-argument constructor or setIs_sharing; the nine-argument constructor
     * leaves it false.
     */
    boolean is_sharing;

    /**
     * The getter is named after the field itself, not getIs_sharing or isSharing.
     */
    public boolean is_sharing() {
        return is_sharing;
    }

    public void setIs_sharing(boolean is_sharing) {
        this.is_sharing = is_sharing;
    }

    /**
     * The user id comes before the name, which is the opposite of the field order. Only id, user
     * name, thumbnail and the sharing flag are set here, and the other string fields stay null.
     */
    public UserSearchFilterBean(String user_id, String user_name, String user_thumb_image, boolean is_sharing) {
        this.user_name = user_name;
        this.user_id = user_id;
        this.user_thumb_image = user_thumb_image;
        this.is_sharing = is_sharing;

    }

    /**
     * Arguments are positional and all of them are strings, so swapping neighbours such as
     * follow_status and user_follow_status, or user_name and name, still compiles but fills the
     * wrong fields. This constructor sets every field the getters expose except is_sharing.
     */
    public UserSearchFilterBean(String user_id, String user_name,String name, String user_thumb_image, String user_loacation, String follow_status, String refer_status, String user_follow_status, String app_name) {
        this.user_name = user_name;
        this.user_id = user_id;
        this.name=name;
        this.app_name=app_name;
        this.follow_status=follow_status;
        this.refer_status=refer_status;
        this.user_loacation=user_loacation;
        this.user_follow_status=user_follow_status;
        this.user_thumb_image = user_thumb_image;

    }



    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getUser_follow_status() {
        return user_follow_status;
    }

    public void setUser_follow_status(String user_follow_status) {
        this.user_follow_status = user_follow_status;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getUser_thumb_image() {
        return user_thumb_image;
    }

    public void setUser_thumb_image(String user_thumb_image) {
        this.user_thumb_image = user_thumb_image;
    }


    public String getFollow_status() {
        return follow_status;
    }

    public void setFollow_status(String follow_status) {
        this.follow_status = follow_status;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

}
