/*
 * Holds a user id paired with a follow flag, both kept as plain strings; the constructor sets
 * both, and each has a getter and a setter.
 */
package com.brimeria.suggest_friend.Find_Friends_Model;

public class Facebook_friends_bean {
    String User_id;

    public String getUser_id() {
        return User_id;
    }

    public void setUser_id(String user_id) {
        User_id = user_id;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    String is_follow;

    public Facebook_friends_bean(String user_id, String is_follow) {
        User_id = user_id;
        this.is_follow = is_follow;
    }
}
