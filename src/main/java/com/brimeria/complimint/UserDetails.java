package com.brimeria.complimint;

/**
 * A user's profile as read from the Firestore "users" collection, used to fill the names and
 * avatars of comment and reply authors.
 */
public class UserDetails {

    private final String gender;
    private final String user_id;
    private final String last_name;
    private final String avatar;
    private final String first_name;

    public UserDetails(String gender, String user_id, String last_name, String avatar, String first_name) {
        this.gender = gender;
        this.user_id = user_id;
        this.last_name = last_name;
        this.avatar = avatar;
        this.first_name = first_name;
    }

    public String getGender() {
        return gender;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getFirst_name() {
        return first_name;
    }
}
