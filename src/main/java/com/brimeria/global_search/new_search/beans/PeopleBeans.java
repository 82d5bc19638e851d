package com.brimeria.global_search.new_search.beans;

/**
 * Plain holder of one people search result. type marks "RECENT" entries, which suppresses the
 * adapter footer.
 */
public class PeopleBeans {
    String user_id, user_image, user_name, type;

    public PeopleBeans(String user_id, String user_image, String user_name, String type) {
        this.user_id = user_id;
        this.user_image = user_image;
        this.user_name = user_name;
        this.type = type;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_image() {
        return user_image;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getType() {
        return type;
    }
}
