/*
 * Holds a mentioned user's id and display name, set in the constructor, with getters and no
 * setters.
 */
package com.brimeria.activity_tab.you_model_data;

/**
 * A user @mentioned in an activity-feed entry.
 */
public class AtMentionedUser {

    String id;
    String name;

    public AtMentionedUser(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
