/*
 * Immutable holder: all five values are set once in the constructor and read through getters, with
 * no null checks.
 */
package com.brimeria.livestream.modal;

/**
 * A complimint sent to a live stream: its author and text, and the comment's id.
 */
public class StreamCmtBeanList {

    private final String userid;
    private final String username;
    private final String userimage;
    private final String message;
    private final String cmtid;

    public StreamCmtBeanList(String userid, String username, String userimage, String message, String cmtid) {
        this.userid = userid;
        this.username = username;
        this.userimage = userimage;
        this.message = message;
        this.cmtid = cmtid;
    }

    public String getUsername() {
        return username;
    }

    public String getUserimage() {
        return userimage;
    }

    /**
     * Returns the comment's message text.
     */
    public String getMessaage() {
        return message;
    }

    /**
     * Returns cmtid, the id of the comment itself, not of its author.
     */
    public String getCmt_id() {
        return cmtid;
    }
}
