/*
 * Holds the receiving user's display name, username, thumbnail address and numeric id, set once in
 * the constructor, with getters and no setters.
 */
package com.brimeria.activity_tab.you_model_data;

/**
 * The receiver of an activity-feed entry.
 */
public class Reciever {

    String name;
    String user_name;
    String user_thumb_image;
    Integer user_id;

    public Reciever(String name, String user_name, String user_thumb_image, Integer user_id) {
        this.name = name;
        this.user_name = user_name;
        this.user_thumb_image = user_thumb_image;
        // Boxed Integer, so it may be null, and unboxing it into an int then throws.
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_thumb_image() {
        return user_thumb_image;
    }

    public Integer getUser_id() {
        return user_id;
    }
}
