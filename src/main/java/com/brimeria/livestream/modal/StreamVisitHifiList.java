/*
 * Immutable holder of three strings set once in the constructor and returned unchanged by the
 * getters, with no null checks.
 */
package com.brimeria.livestream.modal;

/**
 * A user in a live stream's viewers or high fives list.
 */
public class StreamVisitHifiList {

    private final String userid;
    private final String username;
    private final String userimage;

    public StreamVisitHifiList(String userid, String username, String userimage) {
        this.userid = userid;
        this.username = username;
        this.userimage = userimage;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getUserimage() {
        return userimage;
    }
}
