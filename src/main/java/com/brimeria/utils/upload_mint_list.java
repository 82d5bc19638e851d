/*
 * Carries one showroom row's texts between the code that parses them and the lists that show them.
 * The short constructor fills the display fields. The long one also sets the created/joined state,
 * collaborator flag and privileges. showroom_id can only be set afterwards through its setter.
 */
package com.brimeria.utils;

/**
 * A showroom row of the profile's created / joined lists and of the add-mint showroom picker.
 */
public class upload_mint_list {

    /**
     * All values are kept as strings, counts included, so callers parse them if they need numbers.
     */
    String tag_img, tag_text, mint_count, member_count, privacy_settings, privacy_type, show_option, showroom_tag;
    /**
     * These start as "" rather than null, so rows built with the short constructor return empty
     * strings from their getters.
     */
    String is_created = "", is_collaborator = "", prevAccess = "", showroom_id = "";

    /**
     * Leaves is_created, is_collaborator, prevAccess and showroom_id at "".
     */
    public upload_mint_list(String tag_img, String tag_text, String mint_count, String member_count, String privacy_settings,
                            String privacy_type, String show_option, String showroom_tag) {
        this.tag_img = tag_img;
        this.tag_text = tag_text;
        this.mint_count = mint_count;
        this.member_count = member_count;
        this.privacy_settings = privacy_settings;
        this.privacy_type = privacy_type;
        this.show_option = show_option;
        this.showroom_tag = showroom_tag;
    }

    /** is_created is "created" or "joined"; prevAccess the JSON array of the user's privileges. */
    public upload_mint_list(String tag_img, String tag_text, String mint_count, String member_count, String privacy_settings,
                            String privacy_type, String show_option, String showroom_tag, String is_created,
                            String is_collaborator, String prevAccess) {
        // Chains to the short constructor, then overwrites the three defaults; showroom_id still
        // stays "".
        this(tag_img, tag_text, mint_count, member_count, privacy_settings, privacy_type, show_option, showroom_tag);
        this.is_created = is_created;
        this.is_collaborator = is_collaborator;
        this.prevAccess = prevAccess;
    }

    public String getTag_img() {
        return tag_img;
    }

    public String getTag_text() {
        return tag_text;
    }

    public String getMint_count() {
        return mint_count;
    }

    public String getMember_count() {
        return member_count;
    }

    /**
     * member_count and show_option are the only display fields with setters, so a row can be
     * updated in place without rebuilding it.
     */
    public void setMember_count(String member_count) {
        this.member_count = member_count;
    }

    public String getPrivacy_settings() {
        return privacy_settings;
    }

    public String getPrivacy_type() {
        return privacy_type;
    }

    public String getShow_option() {
        return show_option;
    }

    public void setShow_option(String show_option) {
        this.show_option = show_option;
    }

    public String getShowroom_tag() {
        return showroom_tag;
    }

    public String getIs_created() {
        return is_created;
    }

    public String getIs_collaborator() {
        return is_collaborator;
    }

    public String getPrevAccess() {
        return prevAccess;
    }

    public String getShowroom_id() {
        return showroom_id;
    }

    /**
     * Neither constructor takes an id, so a row has one only after this setter runs.
     */
    public void setShowroom_id(String showroom_id) {
        this.showroom_id = showroom_id;
    }
}
