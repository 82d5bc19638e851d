/*
 * Describes a friend found through a social account: its social id, name and profile string, plus
 * follow state, a type string and a flag for showing a button. Only the three social fields come
 * in through the constructor, and the rest are set afterwards through setters.
 */
package com.brimeria.suggest_friend.Find_Friends_Model;

public class UserFriends {
    /**
     * is_follow and the separate isfollow field below are independent; setting one through its
     * setter leaves the other unchanged.
     */
    String social_id,social_name,social_profile,is_follow;
    String isfollow;
    String type;

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getSocial_profile() {
        return social_profile;
    }

    public void setSocial_profile(String social_profile) {
        this.social_profile = social_profile;
    }

    public String getSocial_name() {
        return social_name;
    }

    public void setSocial_name(String social_name) {
        this.social_name = social_name;
    }

    public String getSocial_id() {
        return social_id;
    }

    public void setSocial_id(String social_id) {
        this.social_id = social_id;
    }

    /**
     * The follow fields and type start as null, and isbuttonShow starts as false until their
     * setters run.
     */
    public UserFriends(String social_id, String social_name, String social_profile) {
        this.social_id = social_id;
        this.social_name = social_name;
        this.social_profile = social_profile;
    }

    public String getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(String isfollow) {
        this.isfollow = isfollow;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isbuttonShow() {
        return isbuttonShow;
    }

    public void setIsbuttonShow(boolean isbuttonShow) {
        this.isbuttonShow = isbuttonShow;
    }

    boolean isbuttonShow;

}
