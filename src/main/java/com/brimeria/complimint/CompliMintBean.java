/*
 * Holds one comment as plain strings plus a list of CommentUser entries, all set at once by the
 * constructor and then read or replaced through getters and setters. No field is checked or
 * converted, so ids, dates and the edited flag keep whatever text form the caller supplied.
 */
package com.brimeria.complimint;

import com.brimeria.complimint.modal.CommentUser;

import java.util.ArrayList;

public class CompliMintBean {
    String comment_id;
    String comment_text;
    String comment_date;
    String cuser_id;
    String cuser_name;
    String cuser_thumb_image;
    /**
     * Kept as a String rather than a boolean, so callers must compare its text themselves.
     */
    String is_edited;
    /**
     * The constructor always overwrites this empty list, so users becomes null if a null list is
     * passed in.
     */
    ArrayList<CommentUser> users = new ArrayList<>();

    public CompliMintBean(String comment_id, String comment_text, String comment_date, String cuser_id, String cuser_name, String cuser_thumb_image, String is_edited, ArrayList<CommentUser> users) {
        this.comment_id = comment_id;
        this.comment_text = comment_text;
        this.comment_date = comment_date;
        this.cuser_id = cuser_id;
        this.cuser_name = cuser_name;
        this.cuser_thumb_image = cuser_thumb_image;
        this.is_edited = is_edited;
        this.users = users;
    }

    public ArrayList<CommentUser> getUsers() {
        return users;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getUsers.
     */
    public void setUsers(ArrayList<CommentUser> users) {
        this.users = users;
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getComment_text() {
        return comment_text;
    }

    public void setComment_text(String comment_text) {
        this.comment_text = comment_text;
    }

    public String getComment_date() {
        return comment_date;
    }

    public void setComment_date(String comment_date) {
        this.comment_date = comment_date;
    }

    public String getCuser_id() {
        return cuser_id;
    }

    public void setCuser_id(String cuser_id) {
        this.cuser_id = cuser_id;
    }

    public String getCuser_name() {
        return cuser_name;
    }

    public void setCuser_name(String cuser_name) {
        this.cuser_name = cuser_name;
    }

    public String getCuser_thumb_image() {
        return cuser_thumb_image;
    }

    public void setCuser_thumb_image(String cuser_thumb_image) {
        this.cuser_thumb_image = cuser_thumb_image;
    }

    public String getIs_edited() {
        return is_edited;
    }

    public void setIs_edited(String is_edited) {
        this.is_edited = is_edited;
    }
}
