/*
 * Holds one follower entry as mutable Strings: ids, names, image, location and three status
 * values, plus a type. The constructor sets eight of the nine fields, and type keeps its
 * empty-string default until setType is called.
 */
package com.brimeria.profile.model;

public class Followers_List {
    /**
     * These empty defaults survive only for type, because the constructor overwrites the rest;
     * passing null to the constructor stores null, not an empty string.
     */
    String user_id="";
    String user_name="";
    String name="";
    String user_thumb_image="";
    String user_location="";
    String follow_status="";
    String refer_status="";
    /**
     * This is held separately from follow_status, and no rule here ties the two together.
     */
    String user_follow_status="";
    String type="";

    /**
     * Takes eight Strings in declaration order from user_id to user_follow_status, so swapped
     * arguments still compile but land in the wrong fields.
     */
    public Followers_List(String user_id, String user_name, String name, String user_thumb_image, String user_location, String follow_status, String refer_status, String user_follow_status) {
        this.user_id = user_id;
        this.user_name = user_name;
        this.name = name;
        this.user_thumb_image = user_thumb_image;
        this.user_location = user_location;
        this.follow_status = follow_status;
        this.refer_status = refer_status;
        this.user_follow_status = user_follow_status;
    }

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUser_thumb_image() {
        return user_thumb_image;
    }

    public void setUser_thumb_image(String user_thumb_image) {
        this.user_thumb_image = user_thumb_image;
    }

    public String getUser_location() {
        return user_location;
    }

    public void setUser_location(String user_location) {
        this.user_location = user_location;
    }

    public String getFollow_status() {
        return follow_status;
    }

    public void setFollow_status(String follow_status) {
        this.follow_status = follow_status;
    }

    public String getRefer_status() {
        return refer_status;
    }

    public void setRefer_status(String refer_status) {
        this.refer_status = refer_status;
    }

    public String getUser_follow_status() {
        return user_follow_status;
    }

    public void setUser_follow_status(String user_follow_status) {
        this.user_follow_status = user_follow_status;
    }

    public String getType() {
        return type;
    }

    /**
     * This is the only way to give type a value other than the empty string.
     */
    public void setType(String type) {
        this.type = type;
    }
}
