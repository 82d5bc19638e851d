/*
 * Holds one chat comment: the sender's id, name and picture plus the text, all fixed in the
 * constructor and read through getters, the text through getMessaage.
 */
package com.brimeria;

/**
 * A comment received in the socket room of PresenterStreamPage and ViewerStreamPage.
 */
public class StreamBeanList {

    private final String userid;
    private final String username;
    private final String userimage;
    private final String message;

    public StreamBeanList(String userid, String username, String userimage, String message) {
        this.userid = userid;
        this.username = username;
        this.userimage = userimage;
        this.message = message;
    }

    public String getUsername() {
        return username;
    }

    public String getUserimage() {
        return userimage;
    }

    public String getMessaage() {
        return message;
    }
}
