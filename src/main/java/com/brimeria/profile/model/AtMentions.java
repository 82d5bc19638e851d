package com.brimeria.profile.model;

/**
 * A user (or showroom) picked from the @ suggestions while writing: its id and name go into the
 * at_feature_mentioned_users JSON of the post; the avatar is kept with them.
 */
public class AtMentions {
    String userId;
    String name;
    String avatar;

    public AtMentions(String userId, String name, String avatar) {
        this.userId = userId;
        this.name = name;
        this.avatar = avatar;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }
}
