package com.brimeria.complimint.modal;

/**
 * A user @mentioned in a complimint or reply: the name as typed after '@' and the user's id.
 */
public class CommentUser {

    private final String userName;
    private final String userId;

    public CommentUser(String userName, String userId) {
        this.userName = userName;
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }
}
