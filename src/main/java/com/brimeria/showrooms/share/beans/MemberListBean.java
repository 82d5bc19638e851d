/*
 * Holds one showroom member entry as ten plain String values, set together through the constructor
 * and read or replaced one at a time through getter and setter pairs. No value is checked, parsed
 * or converted, so flags such as the follow status or collaborator marker stay as whatever text
 * the caller passed, nulls included.
 */
package com.brimeria.showrooms.share.beans;

public class MemberListBean {
    /**
     * These fields are package-private, so other classes in this package can read or write them
     * directly and bypass the setters.
     */
    String user_id, showroom_owner, name, user_image_url, user_location, mute_options, profilelink, follow_status, show_option, is_collaborator;


    /**
     * All ten parameters are Strings taken by position, so swapping two arguments still compiles
     * and silently stores values under the wrong fields; keep call sites in this exact order, with
     * show_option ninth and is_collaborator tenth.
     */
    public MemberListBean(String user_id, String showroom_owner, String name, String user_image_url,
                          String user_location, String mute_options, String profilelink, String follow_status,
                          String show_option, String is_collaborator) {

        this.user_id = user_id;
        this.showroom_owner = showroom_owner;
        this.name = name;
        this.user_image_url = user_image_url;
        this.user_location = user_location;
        this.mute_options = mute_options;
        this.profilelink = profilelink;
        this.follow_status = follow_status;
        this.show_option = show_option;
        this.is_collaborator = is_collaborator;

    }

    /**
     * Each getter returns the stored reference unchanged, which is null if null was passed in.
     */
    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getShowroom_owner() {
        return showroom_owner;
    }

    public void setShowroom_owner(String showroom_owner) {
        this.showroom_owner = showroom_owner;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUser_image_url() {
        return user_image_url;
    }

    public void setUser_image_url(String user_image_url) {
        this.user_image_url = user_image_url;
    }

    public String getUser_location() {
        return user_location;
    }

    public void setUser_location(String user_location) {
        this.user_location = user_location;
    }

    public String getMute_options() {
        return mute_options;
    }

    public void setMute_options(String mute_options) {
        this.mute_options = mute_options;
    }

    public String getProfilelink() {
        return profilelink;
    }

    public void setProfilelink(String profilelink) {
        this.profilelink = profilelink;
    }

    public String getFollow_status() {
        return follow_status;
    }

    public void setFollow_status(String follow_status) {
        this.follow_status = follow_status;
    }

    public String getIs_collaborator() {
        return is_collaborator;
    }

    public void setIs_collaborator(String is_collaborator) {
        this.is_collaborator = is_collaborator;
    }

    public String getShow_option() {
        return show_option;
    }

    public void setShow_option(String show_option) {
        this.show_option = show_option;
    }
}
