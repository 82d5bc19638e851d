/*
 * Holds the data for a discover-tab item that describes either a showroom or a hashtag tile. The
 * showroom constructor fills the showroom and user fields, and the hashtag constructor fills the
 * hashtag and tile fields plus masHeight. The context constructor fills only mcontext. Every field
 * a constructor skips stays null until its setter or public field is assigned. Values, counts
 * included, are stored as strings with no parsing or checking. Most fields are public as well as
 * having getters and setters, so callers may read or write them either way.
 */
package com.brimeria.discover_tab.Beans;

import android.content.Context;

import com.brimeria.utils.UserProfileInformation;

import java.util.ArrayList;

public class DiscoverShowroom {

    /**
     * Set only by the context constructor; no method here reads it.
     */
    Context mcontext;
    /**
     * These are the hashtag-tile fields. join_unjoin is set by no constructor and changes only
     * through setJoin_unjoin or direct assignment.
     */
    public String tagImg, tagText,hashtag_id,join_unjoin,tag_mint_count,hash_tag_count;
    public String showroom_img,showroom_name,showroom_description,
            showroom_link, mint_count,member_count,privacy_settings,
            follow_status, showroom_id, show_option;
    public String user_link,user_thumb_image,user_name;
    /**
     * No constructor fills this list, so it is null until setUserMentioned is called.
     */
    ArrayList<UserProfileInformation> userMentioned;
    /**
     * This field is package-private, unlike the other showroom fields, so code outside the package
     * reaches it only through getShowroom_tag and setShowroom_tag.
     */
    String showroom_tag;
    public String hashtag_key;
    /**
     * Filled by the hashtag constructor's mashHeight argument or by setMasHeight, and kept as a
     * string with no numeric check.
     */
    String masHeight;

    public String getMasHeight() {
        return masHeight;
    }

    public void setMasHeight(String masHeight) {
        this.masHeight = masHeight;
    }

    /**
     * Leaves every data field null; callers fill them through setters or the public fields.
     */
    public DiscoverShowroom(Context context){
       this.mcontext = context;
    }


    /**
     * showroom_tag is the third argument, between name and description, so callers must pass it in
     * that position. The hashtag fields, masHeight, userMentioned and join_unjoin stay null.
     */
    public DiscoverShowroom(String showroom_img, String showroom_name, String showroom_tag, String showroom_description,
                            String showroom_link, String mint_count, String member_count,
                            String privacy_settings, String follow_status, String showroom_id, String show_option,
                            String user_link,String user_thumb_image,String user_name) {
        this.showroom_img = showroom_img;
        this.showroom_name = showroom_name;
        this.showroom_tag = showroom_tag;
        this.showroom_description = showroom_description;
        this.showroom_link =showroom_link;
        this.mint_count = mint_count;
        this.member_count =member_count;
        this.privacy_settings = privacy_settings;
        this.follow_status = follow_status;
        this.showroom_id = showroom_id;
        this.show_option = show_option;
        this.user_link = user_link;
        this.user_thumb_image = user_thumb_image;
        this.user_name = user_name;

    }

/**
 * The first parameter goes to hashtag_key, not to showroom_tag. The showroom and user fields stay
 * null, so for a hashtag item getters such as getShowroom_name return null.
 */
public DiscoverShowroom(String hashTag, String hashtag_id, String hash_tag_count, String tag_mint_count,String tagImg, String tagText, String mashHeight)
{
    this.hashtag_key = hashTag;
    this.hashtag_id = hashtag_id;
    this.hash_tag_count = hash_tag_count;
    this.tag_mint_count = tag_mint_count;
    this.tagImg = tagImg;
    this.tagText = tagText;
    this.masHeight = mashHeight;
}

public String getShowroom_tag() {
        return showroom_tag;
    }

    public void setShowroom_tag(String showroom_tag) {
        this.showroom_tag = showroom_tag;
    }

    public ArrayList<UserProfileInformation> getUserMentioned() {
        return userMentioned;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getUserMentioned.
     */
    public void setUserMentioned(ArrayList<UserProfileInformation> userMentioned) {
        this.userMentioned = userMentioned;
    }

    public String getShowroom_img() {
        return showroom_img;
    }

    public void setShowroom_img(String showroom_img) {
        this.showroom_img = showroom_img;
    }

    public String getShowroom_name() {
        return showroom_name;
    }

    public void setShowroom_name(String showroom_name) {
        this.showroom_name = showroom_name;
    }

    public String getShowroom_description() {
        return showroom_description;
    }

    public void setShowroom_description(String showroom_description) {
        this.showroom_description = showroom_description;
    }

    public String getShowroom_link() {
        return showroom_link;
    }

    public void setShowroom_link(String showroom_link) {
        this.showroom_link = showroom_link;
    }

    public String getMint_count() {
        return mint_count;
    }

    public void setMint_count(String mint_count) {
        this.mint_count = mint_count;
    }

    public String getMember_count() {
        return member_count;
    }

    public void setMember_count(String member_count) {
        this.member_count = member_count;
    }

    public String getPrivacy_settings() {
        return privacy_settings;
    }

    public void setPrivacy_settings(String privacy_settings) {
        this.privacy_settings = privacy_settings;
    }

    public String getFollow_status() {
        return follow_status;
    }

    public void setFollow_status(String follow_status) {
        this.follow_status = follow_status;
    }

    public String getShowroom_id() {
        return showroom_id;
    }

    public void setShowroom_id(String showroom_id) {
        this.showroom_id = showroom_id;
    }

    public String getShow_option() {
        return show_option;
    }

    public void setShow_option(String show_option) {
        this.show_option = show_option;
    }

    public String getUser_link() {
        return user_link;
    }

    public void setUser_link(String user_link) {
        this.user_link = user_link;
    }

    public String getUser_thumb_image() {
        return user_thumb_image;
    }

    public void setUser_thumb_image(String user_thumb_image) {
        this.user_thumb_image = user_thumb_image;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getHashtag_key() {
        return hashtag_key;
    }

    public void setHashtag_key(String hashtag_key) {
        this.hashtag_key = hashtag_key;
    }

    public String getHashtag_id() {
        return hashtag_id;
    }

    public void setHashtag_id(String hashtag_id) {
        this.hashtag_id = hashtag_id;
    }

    public String getHash_tag_count() {
        return hash_tag_count;
    }

    public void setHash_tag_count(String hash_tag_count) {
        this.hash_tag_count = hash_tag_count;
    }

    public String getTag_mint_count() {
        return tag_mint_count;
    }

    public void setTag_mint_count(String tag_mint_count) {
        this.tag_mint_count = tag_mint_count;
    }

    public String getTagImg() {
        return tagImg;
    }

    public void setTagImg(String tagImg) {
        this.tagImg = tagImg;
    }

    public String getTagText() {
        return tagText;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }

    /**
     * Returns null unless setJoin_unjoin or the public field has been assigned, since no
     * constructor sets it.
     */
    public String getJoin_unjoin() {
        return join_unjoin;
    }

    public void setJoin_unjoin(String join_unjoin) {
        this.join_unjoin = join_unjoin;
    }
}
