/*
 * Holds one user for the collaborator picker: id, username and thumbnail address as strings, with
 * no setters. It is Serializable, so a whole list can be passed in an Intent or a Bundle.
 */
package com.brimeria.add_mint_showroom.create_showroom.beans;

import java.io.Serializable;

/**
 * One user who can be picked as a showroom collaborator.
 */
public class collaborator_list implements Serializable {
    String user_id, user_name, user_thumb_image;

    public collaborator_list(String user_id, String user_name, String user_thumb_image) {
        this.user_id = user_id;
        this.user_name = user_name;
        this.user_thumb_image = user_thumb_image;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_thumb_image() {
        return user_thumb_image;
    }
}
