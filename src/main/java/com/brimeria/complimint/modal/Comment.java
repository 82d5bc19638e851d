/*
 * Holds one comment on a mint: its text and timing, its author, an edit flag, the owner id,
 * optional media with sizes, mentioned users, replies, a reply count and the Firestore snapshot it
 * may have been built from. The two constructors fill different subsets of fields, and any field a
 * constructor does not take stays null until its setter is called. Parcelable support flattens
 * only the eighteen String fields in one fixed order. Because of that, a copy rebuilt from a
 * Parcel has null usersMentioned, replyComments and document.
 */
package com.brimeria.complimint.modal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.firestore.DocumentSnapshot;

import java.util.ArrayList;

public class Comment implements Parcelable {

    private static final long serialVersionUID = 1L;

    public String comment_id;
    public String comment_text;
    public String comment_time;
    public String user_id;
    public String user_name;
    public String user_thumb_image;
    public String is_edited;
    public String mint_owner_id;
    public String from;
    public String media_url;
    public String media_from;
    /**
     * The four size fields are kept as text exactly as given, with no numeric check here, so any
     * parsing and its failure cases are up to the code reading them.
     */
    public String width;
    public String height;
    public String original_width;
    public String original_height;
    public String media_type;
    /**
     * Neither constructor assigns this list; it is filled only through setUsersMentioned.
     */
    public ArrayList<CommentUser> usersMentioned;
    public String commentposttime;
    public ArrayList<ReplyComment> replyComments;

    /**
     * The snapshot is assigned by the first constructor or setDocument and is never written to a
     * Parcel.
     */
    public DocumentSnapshot document;

    public String cmt_reply_count;

    /**
     * Used when a snapshot and reply count are available; commentposttime and usersMentioned are
     * left null.
     */
    public Comment(String comment_id, String comment_text, String comment_time, String user_id, String user_name, String user_thumb_image,String is_edited,String mint_owner_id,String from,String media_url,String media_from,String width,String height,String original_width,String original_height,String media_type,ArrayList<ReplyComment> replyComments,final DocumentSnapshot documentSnapshot,String cmt_reply_count) {

        this.comment_id = comment_id;
        this.comment_text = comment_text;
        this.comment_time = comment_time;
        this.user_id = user_id;
        this.user_name = user_name;
        this.user_thumb_image = user_thumb_image;
        this.is_edited = is_edited;
        this.mint_owner_id = mint_owner_id;
        this.from = from;
        this.media_url = media_url;
        this.media_from = media_from;
        this.width = width;
        this.height = height;
        this.original_width = original_width;
        this.original_height = original_height;
        this.media_type = media_type;
        this.replyComments = replyComments;
        this.document = documentSnapshot;
        this.cmt_reply_count = cmt_reply_count;
    }

    /**
     * Takes commentposttime in place of a snapshot; document, cmt_reply_count and usersMentioned
     * stay null.
     */
    public Comment(String comment_id, String comment_text, String comment_time, String user_id, String user_name, String user_thumb_image,String is_edited,String mint_owner_id,String from,String media_url,String media_from,String width,String height,String original_width,String original_height,String media_type,String commentposttime,ArrayList<ReplyComment> replyComments) {

        this.comment_id = comment_id;
        this.comment_text = comment_text;
        this.comment_time = comment_time;
        this.user_id = user_id;
        this.user_name = user_name;
        this.user_thumb_image = user_thumb_image;
        this.is_edited = is_edited;
        this.mint_owner_id = mint_owner_id;
        this.from = from;
        this.media_url = media_url;
        this.media_from = media_from;
        this.width = width;
        this.height = height;
        this.original_width = original_width;
        this.original_height = original_height;
        this.media_type = media_type;
        this.commentposttime = commentposttime;
        this.replyComments = replyComments;
    }

    public void setUsersMentioned(ArrayList<CommentUser> usersMentioned) {
        this.usersMentioned = usersMentioned;
    }

    public ArrayList<CommentUser> getUsersMentioned() {
        return usersMentioned;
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

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getIs_edited() {
        return is_edited;
    }

    public void setIs_edited(String is_edited) {
        this.is_edited = is_edited;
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

    public void setMint_owner_id(String mint_owner_id) {
        this.mint_owner_id = mint_owner_id;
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

    public void setMedia_url(String media_url) {
        this.media_url = media_url;
    }

    public String getMedia_from() {
        return media_from;
    }

    public void setMedia_from(String media_from) {
        this.media_from = media_from;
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

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public String getCommentposttime() {
        return commentposttime;
    }

    public void setCommentposttime(String commentposttime) {
        this.commentposttime = commentposttime;
    }

    public DocumentSnapshot getDocument() {
        return document;
    }

    public void setDocument(DocumentSnapshot document) {
        this.document = document;
    }

    public String getCmt_reply_count() {
        return cmt_reply_count;
    }

    public void setCmt_reply_count(String cmt_reply_count) {
        this.cmt_reply_count = cmt_reply_count;
    }

    /**
     * The stored list itself is returned, so adding or removing replies through it changes this
     * comment directly.
     */
    public ArrayList<ReplyComment> getReplyComments() {
        return replyComments;
    }

    public void setReplyComments(ArrayList<ReplyComment> replyComments) {
        this.replyComments = replyComments;
    }

    /**
     * The reads must follow writeToParcel's order one for one. is_edited is read before user_name,
     * unlike the field declarations. If one side were reordered, every later value would move into
     * the wrong field; for example, swapping those two writes would load the author name into
     * is_edited.
     */
    protected Comment(Parcel in) {
        comment_id = in.readString();
        comment_text = in.readString();
        comment_time = in.readString();
        user_id = in.readString();
        is_edited = in.readString();
        user_name = in.readString();
        user_thumb_image = in.readString();
        mint_owner_id = in.readString();
        from = in.readString();
        media_url = in.readString();
        media_from = in.readString();
        width = in.readString();
        height = in.readString();
        original_width = in.readString();
        original_height = in.readString();
        media_type = in.readString();
        commentposttime = in.readString();
        // Nothing past this point is read, so the rebuilt comment has null replyComments,
        // usersMentioned and document whatever the sender held.
        cmt_reply_count = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null and readString returns null for it, so unset fields
        // survive the round trip as null.
        dest.writeString(comment_id);
        dest.writeString(comment_text);
        dest.writeString(comment_time);
        dest.writeString(user_id);
        dest.writeString(is_edited);
        dest.writeString(user_name);
        dest.writeString(user_thumb_image);
        dest.writeString(mint_owner_id);
        dest.writeString(from);
        dest.writeString(media_url);
        dest.writeString(media_from);
        dest.writeString(width);
        dest.writeString(height);
        dest.writeString(original_width);
        dest.writeString(original_height);
        dest.writeString(media_type);
        dest.writeString(commentposttime);
        dest.writeString(cmt_reply_count);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR to rebuild comments from a Parcel, for example
     * when a Comment is passed in an Intent or Bundle. newArray supplies typed arrays for a Parcel
     * that holds several comments.
     */
    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };
}
