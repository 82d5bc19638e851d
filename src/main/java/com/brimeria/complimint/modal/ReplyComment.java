/*
 * Plain data holder for one reply: the constructor takes all twenty values by position, and
 * getters and setters read or change them afterwards. Only some fields have setters (id, text,
 * time, author name and thumbnail, from, the four size values and the mentions), so the rest keep
 * their constructor values. Sizes are held as strings and is_edited is a string rather than a
 * boolean, so any numeric or true/false use means parsing them.
 */
package com.brimeria.complimint.modal;

import com.google.firebase.firestore.DocumentSnapshot;

import java.util.ArrayList;

/**
 * One reply to a complimint (Comment), kept in the comment's replyComments list. from is "res" for a
 * reply read from Firestore and "local" for one just posted; document is the Firestore snapshot it was
 * read from (null for a local one); fromList is true for a reply read with its parent comment.
 */
public class ReplyComment {

    private String parent_comment_id;
    private String comment_id;
    private String comment_text;
    private String comment_time;
    private String user_id;
    private String is_edited;
    private String user_name;
    private String user_thumb_image;
    private String mint_owner_id;
    /**
     * A plain string marker, not an enum, so any value is accepted and callers compare the text.
     */
    private String from;
    private String media_url;
    private String media_from;
    /**
     * Four size values held as text; each setter replaces one value only, so changing a size means
     * calling both setters of its pair.
     */
    private String width;
    private String height;
    private String original_width;
    private String original_height;
    private String media_type;
    /**
     * Held by reference: the constructor, getter and setter all pass the same list object, so
     * adding to the returned list changes this reply's mentions.
     */
    private ArrayList<CommentUser> usersMentioned;
    /**
     * Stored as given with no check, so getDocument returns null for a reply built without a
     * snapshot.
     */
    private DocumentSnapshot document;
    private boolean fromList;

    /**
     * Many adjacent parameters are Strings, so swapping two of them, for example width and height,
     * still compiles and stores each value in the other's field; callers must follow the field
     * order above.
     */
    public ReplyComment(String parent_comment_id, String comment_id, String comment_text, String comment_time, String user_id, String is_edited, String user_name, String user_thumb_image, String mint_owner_id, String from, String media_url, String media_from, String width, String height, String original_width, String original_height, String media_type, ArrayList<CommentUser> usersMentioned, DocumentSnapshot document, boolean fromList) {
        this.parent_comment_id = parent_comment_id;
        this.comment_id = comment_id;
        this.comment_text = comment_text;
        this.comment_time = comment_time;
        this.user_id = user_id;
        this.is_edited = is_edited;
        this.user_name = user_name;
        this.user_thumb_image = user_thumb_image;
        this.mint_owner_id = mint_owner_id;
        this.from = from;
        this.media_url = media_url;
        this.media_from = media_from;
        this.width = width;
        this.height = height;
        this.original_width = original_width;
        this.original_height = original_height;
        this.media_type = media_type;
        this.usersMentioned = usersMentioned;
        this.document = document;
        this.fromList = fromList;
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

    public String getComment_time() {
        return comment_time;
    }

    public void setComment_time(String comment_time) {
        this.comment_time = comment_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getIs_edited() {
        return is_edited;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_thumb_image() {
        return user_thumb_image;
    }

    public void setUser_thumb_image(String user_thumb_image) {
        this.user_thumb_image = user_thumb_image;
    }

    public String getMint_owner_id() {
        return mint_owner_id;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getMedia_url() {
        return media_url;
    }

    public String getMedia_from() {
        return media_from;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getOriginal_width() {
        return original_width;
    }

    public void setOriginal_width(String original_width) {
        this.original_width = original_width;
    }

    public String getOriginal_height() {
        return original_height;
    }

    public void setOriginal_height(String original_height) {
        this.original_height = original_height;
    }

    public String getMedia_type() {
        return media_type;
    }

    public ArrayList<CommentUser> getUsersMentioned() {
        return usersMentioned;
    }

    public void setUsersMentioned(ArrayList<CommentUser> usersMentioned) {
        this.usersMentioned = usersMentioned;
    }

    public DocumentSnapshot getDocument() {
        return document;
    }
}
